/*
 * Router entry point that only adds a BindPhoneFragment in initView, with no layout resource of
 * its own and no presenter, so the fragment carries the whole screen.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.BindPhoneFragment;

@Route("user/bindCellPhone")
public class BindPhoneActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new BindPhoneFragment());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
