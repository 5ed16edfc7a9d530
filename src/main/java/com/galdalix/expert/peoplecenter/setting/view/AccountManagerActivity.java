/*
 * Router entry point that only adds an AccountManagerFragment when the view is initialised; it
 * supplies no layout resource and creates no presenter, so everything the screen does beyond
 * BaseActivity comes from that fragment.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.AccountManagerFragment;

@Route("peopleCenter/accountManager")
public class AccountManagerActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new AccountManagerFragment());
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
