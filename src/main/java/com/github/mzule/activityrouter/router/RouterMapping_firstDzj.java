/*
 * Registers four home-module routes with Routers, binding each route name to its activity; each
 * route gets its own ExtraTypes with no transfer set.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_firstDzj {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    // The names do not share one prefix: main/, first/ and content/ all lead to this module's
    // activities.
    Routers.map("main/columns", com.lorvario.homedzj.view.activity.AllColumnsActivity.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("first/dzj", com.lorvario.homedzj.view.activity.HomeActivity.class,null,extraTypes1);
    ExtraTypes extraTypes2=new ExtraTypes();
    extraTypes2.setTransfer(null);
    Routers.map("first/information", com.lorvario.homedzj.view.activity.HomeAlbumActivity.class,null,extraTypes2);
    ExtraTypes extraTypes3=new ExtraTypes();
    extraTypes3.setTransfer(null);
    Routers.map("content/news", com.lorvario.homedzj.view.activity.HomeInformationActivity.class,null,extraTypes3);
  }
}
