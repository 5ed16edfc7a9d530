/*
 * Hosts the internet hospital fragment, passing it the "serviceType" intent extra (-1 when
 * absent), with no presenter and layout id 0.
 */
package com.lorvario.medbrain.view.fragment.internethospital;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;

/**
 * @description 互联网医院二级页面
 */
@Deprecated
public class InternetHospitalActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent key is "serviceType", but the fragment's factory stores the value under
        // "service_type".
        addFragment(InternetHospitalFragment.newInstance(getIntent().getIntExtra("serviceType", -1)));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
