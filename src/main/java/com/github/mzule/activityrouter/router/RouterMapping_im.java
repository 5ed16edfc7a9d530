/*
 * Registers the five routes of the messaging module with Routers: chat, group members, message
 * centre, message settings and video call, each with a fresh ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_im {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("im/chat", com.galdalix.expert.im.view.activity.ChatActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("messagecenter/groupMember", com.galdalix.expert.im.view.activity.IMGroupMemberActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("message/center", com.galdalix.expert.im.view.activity.MessageCenterActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("im/message/setting", com.galdalix.expert.im.view.activity.SettingMessageInfoActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    // The call screen is registered under the videoOrAudioCall prefix rather than under im.
    Routers.map("videoOrAudioCall/videoCall", com.galdalix.expert.im.view.activity.VideoCallActivity.class,null,extraTypes4);
  }
}
