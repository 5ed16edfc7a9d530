/*
 * Routed screen that reads two intent extras and passes them to a new PatientListFragment, using
 * white as its theme color and creating no presenter.
 */
package com.galdalix.expert.healthRecord.view;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.Presenter;
import com.galdalix.expert.healthRecord.R;
import com.galdalix.expert.healthRecord.view.fragment.PatientListFragment;

import router.Route;

@Route("user/patient/list")
public class PatientListActivity extends BaseActivity {

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getThemeColor() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the caller sets no "selectPatient" extra, checking defaults to true; selectPatientId
        // is null when absent and is forwarded as is.
        boolean canCheck = getIntent().getBooleanExtra("selectPatient", true);
        String selectId = getIntent().getStringExtra("selectPatientId");
        addFragment(PatientListFragment.newInstance(selectId, canCheck));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
