// Stand-in for the com.gavin.permission helper library (not served): one pending request, which can be asked again.
package com.gavin.permission;

import android.app.Activity;

public class PermissionRequest {
    final Activity activity;
    final DeniedPermissions callback;
    final String[] permissions;

    PermissionRequest(Activity activity, DeniedPermissions callback, String[] permissions) {
        this.activity = activity;
        this.callback = callback;
        this.permissions = permissions;
    }

    /** Shows the system dialog for the permissions not yet granted. */
    public void proceed() {
        PermissionUtils.ask(this);
    }
}
