/*
 * isSupportedScheme passes its argument unchanged to the inherited isAllowedScheme check.
 */
package com.common.base.init;

/**
 * Another name for SchemeChecker.
 */
public class SchemeUtil extends SchemeChecker {

    public static boolean isSupportedScheme(String scheme) {
        return isAllowedScheme(scheme);
    }
}
