/*
 * Build values held as compile-time constants, which javac inlines into every class that reads
 * them.
 */
package app.settings;

/**
 * Build configuration constants.
 */
public final class AppConstants {

  public static final String APPLICATION_ID = "com.example.addresspicker";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
