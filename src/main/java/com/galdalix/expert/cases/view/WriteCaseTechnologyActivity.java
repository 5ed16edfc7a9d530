/*
 * Hosts a technology-case fragment created from the "spm" extra, forwards activity results to it,
 * and hands the back action to that fragment instead of finishing.
 */
package com.galdalix.expert.cases.view;

import router.ModuleName;
import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.view.fragment.WriteTechnologyFragment2;

@ModuleName(value = "case")
@Route(value = "case/inquire/wm_technology")
public class WriteCaseTechnologyActivity extends BaseActivity {

    private WriteTechnologyFragment2 technologyFragment;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        technologyFragment = WriteTechnologyFragment2.newInstance(getIntent().getStringExtra("spm"));
        addFragment(technologyFragment);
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
        if (technologyFragment != null) {
            technologyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void goBack() {

        // With a fragment present, back calls its onEmptyState; the activity finishes only when no
        // fragment was created.
        if (technologyFragment != null) {
            technologyFragment.onEmptyState();
        } else {
            finish();
        }
    }
}
