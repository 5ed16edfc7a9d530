/*
 * Router entry point that forwards two intent extras into ChangeFieldFragment.newInstance and adds
 * the result; it has no layout resource or presenter of its own.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.setting.view.fragment.ChangeFieldFragment;

import java.util.List;

@Route("peopleCenter/setting/changeFields")
public class ChangeFieldActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unchecked raw List from the SETION_LIST extra; it is null when the extra is absent and
        // is passed on unchanged.
        List list = (List) getIntent().getSerializableExtra("SETION_LIST");
        // isMultiselect falls back to false when the caller omits it.
        addFragment(ChangeFieldFragment.newInstance(getIntent().getBooleanExtra("isMultiselect", false), list));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
