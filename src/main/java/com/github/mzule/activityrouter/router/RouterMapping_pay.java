/*
 * Registers one route, global/payment, bound to PayActivity with a fresh ExtraTypes.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_pay {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("global/payment", com.galdalix.expert.pay.view.PayActivity.class,null,extraTypes0);
  }
}
