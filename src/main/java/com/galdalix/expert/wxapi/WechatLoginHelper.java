/*
 * Asks WeChat for user-info authorization; the reply arrives later through WXEntryActivity, not as
 * a result of login.
 */
package com.galdalix.expert.wxapi;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录（路由 wxLogin）：请求微信授权，应用的 id 由 AppRegister 注册到微信
 */
public class WechatLoginHelper {

    public static void login(Context context, Bundle bundle) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The request time in milliseconds, sent as the state that comes back with the reply.
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }
}
