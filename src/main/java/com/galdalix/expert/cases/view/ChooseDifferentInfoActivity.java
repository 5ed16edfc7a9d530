/*
 * Opens the differential-diagnosis screen by copying intent extras into a
 * ChooseDifferentInfoFragment and adding it, with layout id 0 and a null presenter. The back key
 * finishes with a bottom-sliding transition before normal key handling continues.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.os.Bundle;
import android.view.KeyEvent;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.ChooseDifferentInfoFragment;

/**
 * 鉴别诊断
 *
 */
@Route("chooseDifferent/info")
public class ChooseDifferentInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // String extras are null when absent; "id" defaults to -1 and "count" to 0. The extras
        // "disease" and "doubt" are passed on as content and isDoubt.
        String content = getIntent().getStringExtra("disease");
        String type = getIntent().getStringExtra("type");
        int id = getIntent().getIntExtra("id", -1);
        String isDoubt = getIntent().getStringExtra("doubt");
        String caseId = getIntent().getStringExtra("caseId");
        int count = getIntent().getIntExtra("count", 0);
        ChooseDifferentInfoFragment fragment = ChooseDifferentInfoFragment.createWithArgs(content, type, isDoubt, caseId, id, count);
        addFragment(fragment);

    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish and the transition override run before super.onKeyDown, so the closing uses
            // the bottom push animations. The back key still reaches the base handling afterwards.
            finish();
            overridePendingTransition(R.anim.push_bottom_common, R.anim.push_bottom_out_common);
        }
        return super.onKeyDown(keyCode, event);
    }

}
