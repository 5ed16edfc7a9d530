/*
 * Hosts the artificial-writing clinical case fragment as the whole screen for the med_brain route
 * case/inquire/wm_clinical_second. initView reads the spm, healthInquiryId and fileName intent
 * extras and passes them, with the fixed key SP_CLINICAL_CASE_TIMING, to the fragment's factory.
 * Back presses and activity results are then forwarded to that fragment, and the activity finishes
 * itself only while the fragment is null.
 */
package com.lorvario.medbrain.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.lorvario.medbrain.view.fragment.medbrainartificial.MedBrainWriteClinicalCaseArtificialFragmentV1;
import com.galdalix.expert.cases.R;

import statusbar.StatusBarHelper;

import router.Route;
import router.ModuleName;

@Route("case/inquire/wm_clinical_second")
@ModuleName(value = "med_brain")
public class MedBrainWriteClinicalCaseArtificialActivity extends BaseActivity {

    /**
     * Stays null until initView builds it; goBack and onActivityResult check it before forwarding.
     */
    private MedBrainWriteClinicalCaseArtificialFragmentV1 artificialFragment;


    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    protected com.common.base.view.base.BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void goBack() {
        // The fragment decides how leaving is handled; finish runs only when no fragment exists.
        if (artificialFragment != null) {
            artificialFragment.back();
        } else {
            finish();
        }
    }


    protected boolean useFragmentContainer() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != artificialFragment) {
            artificialFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra comes back as null and is passed to the fragment unchanged.
        String spm = getIntent().getStringExtra("spm");
        String healthInquiryId = getIntent().getStringExtra("healthInquiryId");
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
        StatusBarHelper.setLightMode(this, true);
        String fileName = getIntent().getStringExtra("fileName");
        // The guard keeps an already built fragment, but addFragment below still runs on every
        // initView call.
        if (artificialFragment == null) {
            artificialFragment = MedBrainWriteClinicalCaseArtificialFragmentV1.newInstance(healthInquiryId,spm,fileName,"SP_CLINICAL_CASE_TIMING");
        }

        addFragment(artificialFragment);
    }


}
