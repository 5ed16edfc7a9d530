// Stand-in for the com.gavin.permission helper library (not served): asks Android for permissions and reports to a DeniedPermissions.
package com.gavin.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionUtils {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionUtils() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (permission != null && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet granted; with none missing the callback is granted at once. With no permissions
     * named, asks for the dangerous permissions that the app's manifest declares.
     */
    public static void request(Activity activity, DeniedPermissions callback, String... permissions) {
        if (permissions.length == 0) {
            permissions = declaredDangerous(activity);
        }
        PermissionRequest request = new PermissionRequest(activity, callback, permissions);
        List<String> refusedBefore = new ArrayList<>();
        for (String permission : missing(activity, permissions)) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                refusedBefore.add(permission);
            }
        }
        if (!refusedBefore.isEmpty() && callback instanceof PermissionCallback) {
            ((PermissionCallback) callback).onRationale(activity, request, refusedBefore.toArray(new String[0]));
        } else {
            ask(request);
        }
    }

    public static void requestPermission(Activity activity, DeniedPermissions callback, String... permissions) {
        request(activity, callback, permissions);
    }

    public static void requestPermissions(Activity activity, DeniedPermissions callback, String... permissions) {
        request(activity, callback, permissions);
    }

    public static void requestLocation(Activity activity, DeniedPermissions callback) {
        request(activity, callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestCamera(Activity activity, DeniedPermissions callback) {
        request(activity, callback, Manifest.permission.CAMERA);
    }

    public static void requestAudio(Activity activity, DeniedPermissions callback) {
        request(activity, callback, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestAudioPermission(Activity activity, DeniedPermissions callback) {
        requestAudio(activity, callback);
    }

    public static void requestAlbum(Activity activity, DeniedPermissions callback) {
        request(activity, callback, Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestStorage(Activity activity, DeniedPermissions callback) {
        if (Build.VERSION.SDK_INT >= 33) {
            request(activity, callback, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            request(activity, callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public static void requestStoragePermission(Activity activity, DeniedPermissions callback) {
        requestStorage(activity, callback);
    }

    public static void requestFilePermission(Activity activity, DeniedPermissions callback) {
        requestStorage(activity, callback);
    }

    /** Opens this app's page in the system settings. */
    public static void goToSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String[] declaredDangerous(Context context) {
        List<String> dangerous = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            String[] requested = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String permission : requested == null ? new String[0] : requested) {
                try {
                    PermissionInfo info = pm.getPermissionInfo(permission, 0);
                    if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerous.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // a permission no installed package defines can't be asked for
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // this package is always installed
        }
        return dangerous.toArray(new String[0]);
    }

    private static String[] missing(Context context, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermissions(context, permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    static void ask(PermissionRequest request) {
        String[] missing = missing(request.activity, request.permissions);
        if (missing.length == 0) {
            request.callback.onGranted();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) request.activity).getActivityResultRegistry().register(
                "com.gavin.permission#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    String[] denied = missing(request.activity, request.permissions);
                    if (denied.length == 0) {
                        request.callback.onGranted();
                    } else {
                        request.callback.onDenied(request.activity, request.callback, denied);
                    }
                });
        launcher[0].launch(missing);
    }
}
