/*
 * Shows each passed item's name in a plain list, then returns the tapped item itself with
 * RESULT_OK and closes. The list and the result share positions because the names are built from
 * the items in their own order.
 */
package com.galdalix.expert.others.tools.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BasePresenter;
import com.common.base.model.cases.MedicalSubject;
import com.galdalix.expert.others.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items passed under "KEY_DATA" with the title "KEY_TITLE"; the tapped item comes back
 * under "RESULT_ITEM".
 */
@Route("SelectCustomList")
public class CustomListActivity extends BaseActivity<BasePresenter> {

    @Override
    @SuppressWarnings("unchecked")
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getIntent().getStringExtra("KEY_TITLE"));
        // A missing extra leaves items null and the list empty.
        List<MedicalSubject> items = (List<MedicalSubject>) getIntent().getSerializableExtra("KEY_DATA");
        // Exactly one name per item, in the same order, so a row's position is also the item's
        // index.
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (MedicalSubject item : items) {
                names.add(item.getName());
            }
        }
        ListView listView = findViewById(R.id.lv_custom_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Indexes items directly by position. With a null items list there are no rows, so
            // this never runs.
            setResult(RESULT_OK, new Intent().putExtra("RESULT_ITEM", items.get(position)));
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_activity_custom_list;
    }
}
