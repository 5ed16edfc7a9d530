/*
 * Opens the permission management screen by adding the fragment from its companion factory. The
 * activity supplies no layout id or presenter; all of its content comes from that fragment.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.PermissionManagementFragment;

@Route("permission/management")
public class PermissionManagementActivity extends BaseActivity {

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
        addFragment(PermissionManagementFragment.Companion.createInstance());
    }
}
