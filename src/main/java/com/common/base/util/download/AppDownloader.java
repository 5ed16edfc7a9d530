package com.common.base.util.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.base.util.ApkFileCache;
import com.galbetra.android.lib.util.FileProviderUtil;

import java.io.File;

/**
 * Downloads a new version of the app in the background, as soon as it is made, into the APK
 * cache, then opens the system installer on it (unless install is off).
 */
public class AppDownloader {

    public AppDownloader(Context context, String url, String versionName, Activity activity) {
        this(context, url, versionName, true, activity);
    }

    public AppDownloader(Context context, String url, String versionName, boolean install, Activity activity) {
        File apkFile = ApkFileCache.getApkFile(versionName);
        Context appContext = context.getApplicationContext();
        FileDownloader.download(url, apkFile, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onProgress(long downloadedBytes, long totalBytes, boolean isComplete) {
            }

            @Override
            public void onSuccess() {
                if (install) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProviderUtil.getUri(appContext, apkFile), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    (activity != null ? activity : appContext).startActivity(intent);
                }
            }
        });
    }
}
