/*
 * Routes "network/hospital" to a host that reads a PatientServiceBean and a numeric type from its
 * intent and hands both to a new ServerRecordListFragment.
 */
package com.lorvario.medbrain.view.fragment.internethospital.serverlist;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.PatientServiceBean;
import com.common.base.util.StringUtils;
import com.common.base.view.base.BasePresenter;

/**
 * 互联网医院服务记录列表
 */
@Route("network/hospital")
public class ServerRecordListActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PatientServiceBean bean = getIntent().getParcelableExtra("serviceBean");
        String type = getIntent().getStringExtra("type");
        // A missing or empty "type" extra becomes -1, which the fragment's serviceType > 0 guard
        // treats as no fetch; "30" becomes 30, and non-numeric text makes parseInt throw
        // NumberFormatException.
        addFragment(ServerRecordListFragment.newInstance(bean, StringUtils.isEmpty(getIntent().getStringExtra("type")) ? -1 : Integer.parseInt(type)));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
