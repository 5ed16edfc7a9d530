/*
 * Routes "internetHospital/apply" to a host that supplies no presenter and layout id 0, and whose
 * initView adds a new JoinInternetHospitalFragment as its only content.
 */
package com.lorvario.medbrain.view.fragment.internethospital.join;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;

/**
 * @description 申请入驻
 */
@Route("internetHospital/apply")
public class JoinInternetHospitalActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(JoinInternetHospitalFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
