/*
 * Hosts a medicine-case fragment created from the "spm" extra, forwards activity results to it,
 * and hands the back action to that fragment instead of finishing.
 */
package com.galdalix.expert.cases.view;

import router.ModuleName;
import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.view.fragment.WriteMedicineCaseFragment;

@ModuleName(value = "case")
@Route(value = "case/inquire/medicine")
public class WriteCaseMedicineActivity extends BaseActivity {

    WriteMedicineCaseFragment medicineFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        medicineFragment = WriteMedicineCaseFragment.newInstance(getIntent().getStringExtra("spm"));
        addFragment(medicineFragment);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity are passed explicitly to the fragment it holds.
        if (medicineFragment != null) {
            medicineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void goBack() {

        // With a fragment present, back asks it to show index 0; the activity finishes only when
        // no fragment was created.
        if (medicineFragment != null) {
            medicineFragment.showIndex(0);
        } else {
            finish();
        }

    }
}
