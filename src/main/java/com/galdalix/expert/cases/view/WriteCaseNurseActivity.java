/*
 * Hosts a nurse-case fragment created from the "spm" extra, forwards activity results to it, and
 * hands the back action to that fragment instead of finishing.
 */
package com.galdalix.expert.cases.view;

import router.ModuleName;
import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.view.fragment.WriteNurseCaseFragment;

@ModuleName(value = "case")
@Route(value = "case/inquire/tmc_nurse")
public class WriteCaseNurseActivity extends BaseActivity {

    WriteNurseCaseFragment nurseFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        nurseFragment = WriteNurseCaseFragment.newInstance(getIntent().getStringExtra("spm"));
        addFragment(nurseFragment);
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
        if (nurseFragment != null) {
            nurseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void goBack() {

        // With a fragment present, back asks it to show its empty state; the activity finishes
        // only when no fragment was created.
        if (nurseFragment != null) {
            nurseFragment.showEmptyState();
        } else {
            finish();
        }
    }
}
