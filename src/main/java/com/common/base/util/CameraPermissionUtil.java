/*
 * Decides whether the camera is usable by actually opening it, then releasing it. If it is not
 * usable, a two-button dialog offers to open this app's system settings page. The result is
 * returned synchronously, and the dialog is only a side effect.
 */
package com.common.base.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;

/**
 * 相机可用性检查，不可用时引导用户前往应用设置页
 */

public class CameraPermissionUtil {

    static void jumpToAppSettings(Context context) {
        CameraPermissionUtil.startAppDetailSettings(context);
    }

    public static boolean checkCameraPermission(final Context context, String message) {
        Camera camera = null;
        boolean canUse = true;
        try {
            // Camera.open() returns null on a device with no back-facing camera. getParameters
            // then throws a NullPointerException, which the catch turns into canUse = false.
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // If release itself throws, the method returns early and no dialog is shown, even when
        // canUse is false.
        try {
            if (camera != null) {
                camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return canUse;
        }
        if (!canUse) {// 相机不能正常使用启动权限设置
            // The cancel button's callback does nothing. The settings button calls
            // jumpToAppSettings with the same context.
            AlertDialogUtil.showDialog(context, message,
                    AppConfigStore.getInstance().getResString(R.string.cancel), new AlertCallback() {
                        @Override
                        protected void callback(Object... obj) {
                        }
                    }, AppConfigStore.getInstance().getResString(R.string.to_set), new AlertCallback() {
                        @Override
                        protected void callback(Object... obj) {
                            jumpToAppSettings(context);
                        }
                    });
        }
        return canUse;
    }

    private static void startAppDetailSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // This flag is needed because the caller's context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
