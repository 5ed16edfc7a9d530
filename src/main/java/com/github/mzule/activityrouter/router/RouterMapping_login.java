/*
 * Registers one route, login/loginWeb, bound to LoginWebActivity with a fresh ExtraTypes.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_login {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("login/loginWeb", com.galdalix.expert.login.view.LoginWebActivity.class,null,extraTypes0);
  }
}
