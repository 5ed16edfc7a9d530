/*
 * Turns the permission library's callbacks for the camera request into the reply to one Flutter
 * call. A grant answers with the string "true" and a denial with "false". Cancel and the trip to
 * settings send nothing.
 */
package com.altafen.bridge;

import android.app.Activity;

import com.gavin.permission.DeniedPermissions;

import io.flutter.plugin.common.MethodChannel;

class CameraPermissionCallback implements DeniedPermissions {
    final FlutterActivityEnter enter;
    final MethodChannel.Result result;

    CameraPermissionCallback(FlutterActivityEnter enter,
                             MethodChannel.Result result) {
        this.enter = enter;
        this.result = result;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onToSetting(Activity activity) {}

    @Override
    public void onDenied(Activity activity, DeniedPermissions permission, String... ids) {
        // Any exception from the reply is caught and printed, so it never reaches the permission
        // library.
        try {
            result.success("false");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGranted() {
        try {
            result.success("true");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
