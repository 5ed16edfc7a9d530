/*
 * Registers the app-level route keys with Routers when map() runs. The wxLogin key is bound to
 * code instead of a screen: it passes a null class and a MethodInvoker that hands the caller's
 * context and bundle to WechatLoginHelper.login. Every other key is bound to an activity class
 * with a null invoker. Each entry gets its own ExtraTypes with a null transfer.
 */
package com.github.mzule.activityrouter.router;

import android.os.Bundle;

public final class RouterMapping_lorvaRio {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // Here the class argument is null and the invoker does the work, the reverse of every other
    // entry in these mappings.
    Routers.map("wxLogin", null,new MethodInvoker() {
      @Override
      public void invoke(android.content.Context context, Bundle bundle) {
        // The context and bundle that invoke receives are forwarded unchanged to the login helper.
        com.galdalix.expert.wxapi.WechatLoginHelper.login( context, bundle);
      }
    },extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("main", com.galdalix.expert.view.activity.MainActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("imageCropUtil", com.galdalix.expert.view.activity.ImageCropUtilActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("advert", com.galdalix.expert.view.activity.OpenScreenActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("search/chat", com.galdalix.expert.view.activity.SearchChatActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    Routers.map("launch", com.galdalix.expert.view.activity.LaunchAct.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    Routers.map("zxingScan", com.galdalix.expert.zxing.ScannerActivity.class,null,extraTypes6);
    ExtraTypes extraTypes7=new ExtraTypes();
    extraTypes7.setTransfer(null);
    Routers.map("medBrainAssistDiagnose", com.galdalix.expert.view.activity.MedBrainAssistDiagnoseActivity.class,null,extraTypes7);
    ExtraTypes extraTypes8=new ExtraTypes();
    extraTypes8.setTransfer(null);
    Routers.map("medBrainAssistDiagnoseChinese", com.galdalix.expert.view.activity.MedBrainAssistDiagnoseForChineseActivity.class,null,extraTypes8);
  }
}
