/*
 * Routes "internetHospital/homepage" to a host with no presenter and layout id 0, whose initView
 * adds a fresh PatientServiceFragment as its content.
 */
package com.lorvario.medbrain.view.fragment.internethospital.patientservice;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;

/**
 * 互联网医院首页
 */
@Route("internetHospital/homepage")
public class PatientServiceActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(PatientServiceFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


}
