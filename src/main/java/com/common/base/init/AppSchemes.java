/*
 * isSupported just forwards to the inherited isAllowedScheme check.
 */
package com.common.base.init;

/**
 * Another name for SchemeChecker.
 */
public class AppSchemes extends SchemeChecker {

    public static boolean isSupported(String scheme) {
        return isAllowedScheme(scheme);
    }
}
