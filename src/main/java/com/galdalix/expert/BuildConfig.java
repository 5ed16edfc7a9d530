package com.galdalix.expert;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galdalix.expert";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Yyb";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "3.0.1";
}
