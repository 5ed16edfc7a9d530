/*
 * Shows a fixed layout with a styled, titled header and one tappable view that closes the screen;
 * it uses no presenter because it loads nothing.
 */
package com.galdalix.expert.cases.view.fragment;

import android.view.View;

import com.common.base.base.base.BaseFragment;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.R;

public class CaseSolveSuccessFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_solve_success;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.solve_cases));
        view.findViewById(R.id.tv_see_case).setOnClickListener(this);
        headLayout.applyHeadStyle();
    }

    @Override
    public void onClick(View v) {
        // Only taps on the tv_see_case view finish the fragment; any other id routed here is
        // ignored.
        if (R.id.tv_see_case == v.getId()) {
            finish();
        }
    }
}
