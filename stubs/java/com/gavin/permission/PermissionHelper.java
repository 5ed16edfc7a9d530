// Stand-in for the com.gavin.permission helper library (not served): the same requests as PermissionUtils, under this name.
package com.gavin.permission;

import android.app.Activity;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, DeniedPermissions callback, String... permissions) {
        PermissionUtils.request(activity, callback, permissions);
    }

    public static void requestStorage(Activity activity, DeniedPermissions callback) {
        PermissionUtils.requestStorage(activity, callback);
    }

    public static void requestStoragePermission(Activity activity, DeniedPermissions callback) {
        PermissionUtils.requestStorage(activity, callback);
    }
}
