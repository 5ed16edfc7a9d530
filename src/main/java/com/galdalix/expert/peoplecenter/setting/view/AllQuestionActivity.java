/*
 * Router entry point that adds an AllQuestionFragment in initView and asks BaseActivity for a
 * light status bar.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.AllQuestionFragment;

@Route("personalCenter/allQuestion")
public class AllQuestionActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new AllQuestionFragment());

    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Returns 0 instead of a layout resource; the only view this class supplies is the added
     * fragment.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
