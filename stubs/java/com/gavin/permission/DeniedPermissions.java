// Stand-in for the com.gavin.permission helper library (not served): what a permission request reports back.
package com.gavin.permission;

import android.app.Activity;

public interface DeniedPermissions {
    void onGranted();

    void onCancel();

    void onToSetting(Activity activity);

    /** Some of the permissions were refused; callback is the listener of the request. */
    void onDenied(Activity activity, DeniedPermissions callback, String... permissions);
}
