/*
 * Hosts one clinical-case preview fragment. It reads four string extras, creates the fragment once
 * and adds it, then sends activity results and back navigation to that fragment.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.view.fragment.PreviewClinicalCaseFragmentV3;

@Route(value = "case/inquire/wm_clinical/preview")
public class PreviewCaseClinicalActivity extends BaseActivity {
    PreviewClinicalCaseFragmentV3 clinicalFragment;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String spm = getIntent().getStringExtra("spm");
        String id = getIntent().getStringExtra("healthInquiryId");
        String title = getIntent().getStringExtra("fileName");
        // The "id" extra becomes wmBillId, and "healthInquiryId" is the id passed first to
        // newInstance.
        String wmBillId = getIntent().getStringExtra("id");
        // The fragment is created only while the field is still null. An existing instance is
        // added again.
        if(clinicalFragment==null) {
            clinicalFragment = PreviewClinicalCaseFragmentV3.newInstance(id, spm, title, wmBillId);
        }
        addFragment(clinicalFragment);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the fragment handles the requests it started.
        if (clinicalFragment != null) {
            clinicalFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void goBack() {
        // Back is handled by the fragment. The activity finishes directly only when no fragment
        // exists.
        if (clinicalFragment != null) {
            clinicalFragment.back();
        } else {
            finish();
        }
    }
}
