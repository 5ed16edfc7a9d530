/*
 * Shows the second-version western medicine clinical case fragment as the screen for the route
 * case/inquire/wm_clinical. The fragment is built with false in initView, then receives back
 * presses and activity results. The activity finishes itself only while the fragment is null.
 */
package com.lorvario.medbrain.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.lorvario.medbrain.view.fragment.medbrainwrite.MedBrainWriteClinicalWmCaseFragmentV2;

import router.Route;
import router.ModuleName;

@Route("case/inquire/wm_clinical")
@ModuleName(value = "med_brain")
public class WriteCaseWmClinicalActivity extends BaseActivity {

    MedBrainWriteClinicalWmCaseFragmentV2 wmFragment;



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
        // Back handling is left to the fragment whenever one exists.
        if(wmFragment!=null) {
            wmFragment.back();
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
        if(null !=wmFragment){
            wmFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (wmFragment == null) {
            wmFragment = new MedBrainWriteClinicalWmCaseFragmentV2(false);
            // addFragment sits inside the null check, so it runs only on the call that creates the
            // fragment.
            addFragment(wmFragment);
        }
    }


}
