/*
 * Receives WeChat's payment callback. onCreate passes the intent to the SDK with this activity as
 * the handler and then closes, and onResp posts a WXPayResultEvent on the default EventBus.
 */
package com.galdalix.expert.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.common.base.event.pay.WXPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页：把支付结果交给收银台（WXPayResultEvent）。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of other command types are dropped without an event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayResultEvent event = new WXPayResultEvent();
            // Only ERR_OK counts as success; a cancelled payment and a failed one both give false,
            // so subscribers cannot tell them apart.
            event.success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(event);
        }
    }
}
