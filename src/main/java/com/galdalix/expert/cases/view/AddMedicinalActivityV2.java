/*
 * Hosts AddMedicinalFragmentV2 for adding a medicine. It passes the fragment the stage bean, the
 * isAdd and isShowEffect flags and a list position from the launching intent, with -1 when there
 * is no position, and the fragment handles the back action.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.view.fragment.AddMedicinalFragmentV2;

/**
 * @Description 添加药品
 */
@Route("case/createCase/addMedicinalV2")
public class AddMedicinalActivityV2 extends BaseActivity {
    AddMedicinalFragmentV2 fragment;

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
        boolean show = getIntent().getBooleanExtra("isShowEffect", false);
        boolean isAdd = getIntent().getBooleanExtra("isAdd", false);
        StagesV2Bean stagesV2Bean = (StagesV2Bean) getIntent().getSerializableExtra("stagesV2Bean");
        int position = getIntent().getIntExtra("position", -1);
        fragment = AddMedicinalFragmentV2.newInstance(stagesV2Bean, isAdd, show, position);
        addFragment(fragment);
    }

    @Override
    protected void goBack() {
        // Back goes through the fragment's own back handling; finish() is used only when initView
        // has not yet created the fragment.
        if (fragment != null) {
            fragment.back();
        } else {
            finish();
        }
    }
}
