/*
 * Broadcast receiver that, on every broadcast it receives, creates a WeChat API object from the
 * receiving context and registers the app ID string with it.
 */
package com.galdalix.expert.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 
 *appId注册到微信
 */
public class AppRegister extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
       IWXAPI api = WXAPIFactory.createWXAPI(context, null);
       api.registerApp("YOUR_WECHAT_APP_ID");
    }

}
