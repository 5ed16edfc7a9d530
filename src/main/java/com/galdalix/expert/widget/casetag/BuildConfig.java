package com.galdalix.expert.widget.casetag;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galdalix.expert.widget.casetag";
  public static final String BUILD_TYPE = "release";
}
