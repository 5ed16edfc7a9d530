/*
 * Routed screen that hosts DoctorCertifyFragment under a fixed tag, built from two boolean extras
 * of the starting intent.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.base.simple.WithFragmentBaseActivity;
import com.galbetra.android.lib.util.ActivityInitializer;
import com.galdalix.expert.peoplecenter.certify.view.fragment.DoctorCertifyFragment;

@Route("certify/doctor")
public class DoctorCertifyActivity extends WithFragmentBaseActivity {
    private static final String FRAGMENT_TAG = "DoctorCertifyFragment";


    @Override
    public void initView(Bundle savedInstanceState) {
        // The initializer runs before the base class's initView.
        ActivityInitializer.initialize(this);
        super.initView(savedInstanceState);
    }

    @Override
    protected String getFragmentTag() {
        // The tag by which the base class identifies the hosted fragment.
        return FRAGMENT_TAG;
    }

    @Override
    public BaseFragment createFragment() {
        // If the extras are missing, ARGUMENT_IS_ONLY_DOCTOR_CERTIFY defaults to true and fromHome
        // defaults to false.
        return DoctorCertifyFragment.newInstance(getIntent().getBooleanExtra("ARGUMENT_IS_ONLY_DOCTOR_CERTIFY", true), getIntent().getBooleanExtra("fromHome", false));
    }
}
