/*
 * Opens the question search screen by adding a SearchQuestionFragment in initView, with no layout
 * id of its own and no presenter.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.SearchQuestionFragment;

@Route("personalCenter/searchQuestion")
public class SearchQuestionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment(new SearchQuestionFragment());
    }
}
