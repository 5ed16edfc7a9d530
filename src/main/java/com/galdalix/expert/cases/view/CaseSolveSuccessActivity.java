/*
 * Shows the case-solved success screen by adding a CaseSolveSuccessFragment, with layout id 0, a
 * null presenter and a light status bar.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.view.fragment.CaseSolveSuccessFragment;

/**
 * 病例解决成功
 *
 */
@Route("case/solveSuccess")
public class CaseSolveSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new CaseSolveSuccessFragment());
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }
}
