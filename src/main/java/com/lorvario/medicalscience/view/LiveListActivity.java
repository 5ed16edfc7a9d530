/*
 * Routed screen whose content is the LiveListFragment built by newInstance and identified by a
 * fixed tag. ActivityInitializer.init runs before super.initView, so it takes effect before the
 * base setup.
 */
package com.lorvario.medicalscience.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.simple.WithFragmentBaseActivity;
import com.lorvario.medicalscience.view.fragment.LiveListFragment;
import com.galbetra.android.lib.util.ActivityInitializer;

@Route("video/live/newList")
public class LiveListActivity extends WithFragmentBaseActivity {
    private final static String FRAGMENT_TAG = "LiveListFragment";

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityInitializer.init(this);
        super.initView(savedInstanceState);
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public LiveListFragment createFragment() {
        return LiveListFragment.newInstance();
    }

}
