package com.github.mzule.activityrouter.router;

public final class RouterMapping_webView {
  public static final void map(){
    // No screen of this module is in this version of the program: it registers no route.
  }
}
