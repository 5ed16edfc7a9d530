/*
 * Registers one route, flutter, bound to FlutterActivityEnter with a fresh ExtraTypes.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_flutter {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("flutter", com.altafen.bridge.FlutterActivityEnter.class,null,extraTypes0);
  }
}
