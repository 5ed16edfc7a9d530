/*
 * Registers two academic-meeting route keys with Routers when map() is called. Each key is bound
 * to an activity class, with a null method invoker and its own ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_ameeting {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("mine/academicMeeting/nest/detail", com.galdalix.expert.ameeting.view.activity.AMeetingLiveForNestWebViewActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("mine/academicMeeting/detail", com.galdalix.expert.ameeting.view.activity.AMeetingLiveActivity.class,null,extraTypes1);
  }
}
