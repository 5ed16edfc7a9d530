/*
 * Shows the TCM case writing fragment as the screen for the route case/inquire/tmc_clinical.
 * initView passes the spm intent extra and false to the fragment's factory. Back presses go to the
 * fragment's saveDraft(true) instead of closing the screen directly, and activity results are
 * forwarded to the fragment. The activity finishes itself only when no fragment was created.
 */
package com.lorvario.medbrain.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.lorvario.medbrain.view.fragment.medbrainwrite.MedBrainWriteTCMCaseFragment;

import router.Route;
import router.ModuleName;

// 中医撰写界面 路由 case/inquire/tmc_clinical
@Route("case/inquire/tmc_clinical")
@ModuleName(value = "med_brain")
public class WriteCaseTCMActivity extends BaseActivity {

    MedBrainWriteTCMCaseFragment tcmFragment;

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
        // Leaving goes through saving a draft, so the fragment, not this activity, decides when
        // the screen closes.
        if(tcmFragment!=null) {
            tcmFragment.saveDraft(true);
        }else {
            finish();
        }
    }

    protected boolean useFragmentContainer() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null !=tcmFragment){
            tcmFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String spm = getIntent().getStringExtra("spm");
        if (tcmFragment == null) {
            tcmFragment = MedBrainWriteTCMCaseFragment.newInstance(spm, false);
        }

        addFragment(tcmFragment);
    }
}
