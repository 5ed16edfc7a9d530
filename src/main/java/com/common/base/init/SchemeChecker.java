package com.common.base.init;

import android.net.Uri;

import com.common.base.base.util.DeepLinkUtil;

/**
 * Which non-web schemes a page may open outside the web view: only the app's own link schemes.
 */
public class SchemeChecker {

    public static boolean isAllowedScheme(String scheme) {
        if (scheme == null) {
            return false;
        }
        return scheme.equalsIgnoreCase(Uri.parse(DeepLinkUtil.APP_SCHEME).getScheme())
                || scheme.equalsIgnoreCase(Uri.parse(DeepLinkUtil.SECONDARY_APP_SCHEME).getScheme())
                || scheme.equalsIgnoreCase("medapp");
    }
}
