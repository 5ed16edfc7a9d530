/*
 * Activity reached through the "FamilyPhysician" route that hosts FamilyPhysicianFragment. It adds
 * the fragment in initView and supplies layout id 0 and no presenter.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;

import router.Route;

/**
 * 家庭医生沟通
 */
@Route("FamilyPhysician")
public class FamilyPhysicianActivity extends BaseActivity {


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
        addFragment(new FamilyPhysicianFragment());
    }
}
