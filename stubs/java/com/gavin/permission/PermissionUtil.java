// Stand-in for the com.gavin.permission helper library (not served): the same request as PermissionUtils, under this name.
package com.gavin.permission;

import android.app.Activity;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static void request(Activity activity, DeniedPermissions callback, String... permissions) {
        PermissionUtils.request(activity, callback, permissions);
    }
}
