/*
 * Registers the tool, web view, document and image-pager route keys with Routers when map() runs.
 * Each entry creates its own ExtraTypes with a null transfer and binds the key to an activity
 * class with a null method invoker.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_others {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // This key differs from "imageCropUtil" in the lorvaRio mapping, and the two open different
    // activities.
    Routers.map("ImageCrop", com.galdalix.expert.others.tools.view.ImageCropActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("OCRResultEdit", com.galdalix.expert.others.tools.view.OCRResultEditActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    // This key is written in all capitals, unlike the mixed-case keys around it, and it is passed
    // to Routers exactly as written.
    Routers.map("CAMERA", com.galdalix.expert.others.tools.view.CameraActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("SelectCustomList", com.galdalix.expert.others.tools.view.CustomListActivity.class,null,extraTypes3);
    ExtraTypes extraTypes4=new ExtraTypes();
    extraTypes4.setTransfer(null);
    Routers.map("webview", com.galdalix.expert.others.webview.WebActivity.class,null,extraTypes4);
    ExtraTypes extraTypes5=new ExtraTypes();
    extraTypes5.setTransfer(null);
    Routers.map("doc/detail", com.galdalix.expert.others.doc.DocDetailActivity.class,null,extraTypes5);
    ExtraTypes extraTypes6=new ExtraTypes();
    extraTypes6.setTransfer(null);
    // The target class lives in a widget package rather than under others, though it is registered
    // in this mapping.
    Routers.map("ImagePager", com.galdalix.expert.widget.photoview.ImagePagerActivity.class,null,extraTypes6);
  }
}
