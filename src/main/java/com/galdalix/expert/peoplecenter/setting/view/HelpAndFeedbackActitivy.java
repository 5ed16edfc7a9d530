/*
 * Router entry point that adds a HelpAndFeedbackFragment in initView and requests a light status
 * bar; it provides no layout resource and no presenter of its own.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.HelpAndFeedbackFragment;

@Route("user/helpAndFeedback")
public class HelpAndFeedbackActitivy extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new HelpAndFeedbackFragment());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

}
