/*
 * Routed screen with a light status bar and no presenter; initView adds an ExpertListFragment to
 * it.
 */
package com.galdalix.expert.healthRecord.view;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.Presenter;
import com.galdalix.expert.healthRecord.view.fragment.ExpertListFragment;

@ModuleName("healthRecord")
@Route("doctor/expert/list")
public class DoctorExpertListActivity extends BaseActivity {
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A new fragment is created each time initView runs, built by newInstance with no
        // arguments.
        addFragment(ExpertListFragment.newInstance());
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
