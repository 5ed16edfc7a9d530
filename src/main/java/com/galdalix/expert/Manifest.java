/*
 * Holds the app-defined JPUSH_MESSAGE permission name as a string constant.
 */
package com.galdalix.expert;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galdalix.expert.permission.JPUSH_MESSAGE";
  }
}
