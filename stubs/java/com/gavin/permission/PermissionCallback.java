// Stand-in for the com.gavin.permission helper library (not served): a listener whose denial offers the app's settings.
package com.gavin.permission;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class PermissionCallback implements DeniedPermissions {

    @Override
    public void onCancel() {
    }

    @Override
    public void onToSetting(Activity activity) {
        PermissionUtils.goToSettings(activity);
    }

    /** Before asking again for permissions that were refused once; asks at once. */
    public void onRationale(Activity activity, PermissionRequest request, String... permissions) {
        request.proceed();
    }

    @Override
    public void onDenied(Activity activity, DeniedPermissions callback, String... permissions) {
        onDenied(activity, new PermissionRequest(activity, callback, permissions), permissions);
    }

    public void onDenied(Activity activity, PermissionRequest request, String... permissions) {
        onDenied(activity);
    }

    /** Tells that the permission is needed and offers the settings page, or cancel. */
    public void onDenied(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            onCancel();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("需要授予相应权限才能使用此功能，请在设置中开启")
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel())
                .setPositiveButton("去设置", (dialog, which) -> onToSetting(activity))
                .setOnCancelListener(dialog -> onCancel())
                .show();
    }
}
