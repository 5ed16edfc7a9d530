/*
 * Registers the video, live and immersion route keys with Routers when map() runs. Each entry gets
 * its own ExtraTypes with a null transfer and binds its key to an activity class, leaving the
 * method invoker null.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_medicalScience {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("video/detail", com.lorvario.medicalscience.view.VideoDetailActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("video/live/newList", com.lorvario.medicalscience.view.LiveListActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("video/player", com.lorvario.medicalscience.view.VideoPlayerActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("video/detailCover", com.lorvario.medicalscience.view.AlbumVideoActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    // This key and immersion/vodUpload below are registered in the same mapping as the video keys,
    // although their prefix differs.
    Routers.map("immersion/preview", com.lorvario.medicalscience.view.VideoPreviewActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    // Both video/live keys share a prefix but are separate strings, and detail and newList open
    // different activities.
    Routers.map("video/live/detail", com.lorvario.medicalscience.view.LiveVideoActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    Routers.map("immersion/vodUpload", com.lorvario.medicalscience.view.VideoUploadActivity.class,null,extraTypes6);
  }
}
