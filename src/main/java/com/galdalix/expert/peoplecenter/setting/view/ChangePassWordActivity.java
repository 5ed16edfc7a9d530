/*
 * Router entry point that only adds a ChangePassWordFragment in initView; it returns 0 for the
 * layout and null for the presenter, so the fragment carries the screen.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.ChangePassWordFragment;

@Route("peopleCenter/setting/changePassWord")
public class ChangePassWordActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new ChangePassWordFragment());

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
