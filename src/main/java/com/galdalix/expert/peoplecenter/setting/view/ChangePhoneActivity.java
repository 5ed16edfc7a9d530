/*
 * Router entry point that only adds a ChangePhoneFragment in initView; it returns 0 for the layout
 * and null for the presenter, so the fragment carries the screen.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.ChangePhoneFragment;

@Route("peopleCenter/setting/changePhone")
public class ChangePhoneActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new ChangePhoneFragment());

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
