/*
 * Hosts the certification result screen by adding RealNameCertifyByPhotoResultFragment in
 * initView. The activity has no presenter, so the fragment supplies the content.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.ActivityInitializer;
import com.galdalix.expert.peoplecenter.certify.view.fragment.RealNameCertifyByPhotoResultFragment;

/**
 * 实名认证结果页面
 */
@Route("certify/realNameResult")
public class RealNameCertifyShowActivity extends BaseActivity {
    public static final String CERTIFY_TYPE_DOCTOR = "doctorcertify";


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle bundle) {
        ActivityInitializer.init(this);

        getIntent().getStringExtra("type");

        addFragment(new RealNameCertifyByPhotoResultFragment());

    }


}
