/*
 * Registers one route, search/global, bound to SearchActivity with a fresh ExtraTypes.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_search {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("search/global", com.galdalix.expert.search.view.SearchActivity.class,null,extraTypes0);
  }
}
