/*
 * Routed screen that hosts a new DoctorCertifyShowFragment under a fixed tag. It uses the same
 * initializer-then-base setup as the doctor certify screen.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.base.simple.WithFragmentBaseActivity;
import com.galbetra.android.lib.util.ActivityInitializer;
import com.galdalix.expert.peoplecenter.certify.view.fragment.v2.DoctorCertifyShowFragment;

@Route("certify/doctor/info")
public class DoctorCertifyShowActivity extends WithFragmentBaseActivity {
    private static final String FRAGMENT_TAG = "DoctorCertifyShowFragment";


    @Override
    public void initView(Bundle savedInstanceState) {
        // The initializer runs before the base class's initView.
        ActivityInitializer.initialize(this);
        super.initView(savedInstanceState);
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public BaseFragment createFragment() {
        // No intent extras are read; each call builds a fresh fragment.
        return new DoctorCertifyShowFragment();
    }
}
