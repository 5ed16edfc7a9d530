/*
 * Receives the WeChat SDK's callback intent. onCreate hands it to the SDK with this activity as
 * the handler, and onResp turns an authorization reply into a WXEntryEvent posted on the default
 * EventBus. Requests from WeChat and other kinds of reply produce no event.
 */
package com.galdalix.expert.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.common.base.event.WXEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权登录的回调页：把授权码和错误码交给登录页（WXEntryEvent）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // The page has no view of its own and closes at once after handing the intent over.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WXEntryEvent event = new WXEntryEvent();
            event.authCode = ((SendAuth.Resp) resp).code;
            // Sent as text, e.g. "0" for ERR_OK.
            event.errorCode = String.valueOf(resp.errCode);
            EventBus.getDefault().post(event);
        }
    }
}
