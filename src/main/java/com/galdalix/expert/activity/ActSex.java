/*
 * Lists two choices, returns the tapped one to the caller as an int extra, then closes.
 */
package com.galdalix.expert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;

/**
 * Picks a sex and hands it back as the "sex" extra: 1 for 男, 2 for 女.
 */
public class ActSex extends XActivity {

    @Override
    protected void create(Bundle savedInstanceState) {
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.info_nan), getString(R.string.info_nv)}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row index is shifted by one, so row 0 gives 1 and row 1 gives 2; the order of
            // the adapter's array fixes that mapping.
            setResult(Activity.RESULT_OK, new Intent().putExtra("sex", position + 1));
            finish();
        });
        setContentView(list);
    }

    @Override
    protected String getPageName() {
        return getId();
    }
}
