/*
 * Hosts the QR code fragment and passes it the title and description extras from the starting
 * intent. A missing or empty title is replaced by a fixed default title. When the screen is
 * destroyed, the share API instance for this activity is released before the base teardown.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.MyQrCodeFragment;
import com.umeng.socialize.UMShareAPI;

@Route("personalCenter/myQRCode")
public class MyQrCodeActivity extends BaseActivity {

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
        String title = getIntent().getStringExtra("title");
        String codeDescribe = getIntent().getStringExtra("codeDescribe");
        // Only the title gets a default; codeDescribe is passed on as given, even when null.
        addFragment(MyQrCodeFragment.newInstance(TextUtils.isEmpty(title) ? "我的二维码" : title, codeDescribe));
    }

    @Override
    protected void onDestroy() {
        // Release runs before super.onDestroy, while the activity is still valid for the share
        // API.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
