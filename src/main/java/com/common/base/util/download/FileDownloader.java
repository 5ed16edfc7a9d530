/*
 * Each call starts its own thread and its own OkHttpClient, copies the body into file through an
 * 8192-byte buffer, and posts every callback through MAIN. A run ends either with
 * onProgress(isComplete true) followed by onSuccess, or with onFailure.
 */
package com.common.base.util.download;

import android.os.Handler;
import android.os.Looper;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to disk off the main thread, reporting progress, success and failure on the
 * main thread. A failed download leaves no partial file.
 */
public class FileDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DownloadCallback {
        void onFailure();

        /**
         * downloaded of total bytes (total is -1 when the server does not say); isComplete once all
         * bytes are on disk.
         */
        void onProgress(long downloadedBytes, long totalBytes, boolean isComplete);

        void onSuccess();
    }

    /**
     * Another name for DownloadCallback.
     */
    public interface DownloadListener extends DownloadCallback {
    }

    public static void download(String url, File file, DownloadCallback callback) {
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient();
            // A non-2xx status or a missing body is thrown as an IOException, so it takes the same
            // catch path as network and disk errors; the response is closed either way.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Progress is posted only when the whole percent changes. For example,
                        // with total 200000, the first 8192 bytes give 819200/200000 = 4, so there
                        // are about 100 posts rather than one per buffer. With an unknown length
                        // (total -1 or 0), percent stays -1, the same as the starting lastPercent,
                        // so no in-progress event is posted at all.
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long soFar = done;
                            MAIN.post(() -> callback.onProgress(soFar, total, false));
                        }
                    }
                }
                final long size = done;
                // Both calls go in one posted task, so onSuccess always directly follows the
                // completing progress event.
                MAIN.post(() -> {
                    callback.onProgress(size, total, true);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                // Any failure, even mid-stream, removes the partly written file. Progress events
                // posted earlier may still run before onFailure.
                file.delete();
                MAIN.post(callback::onFailure);
            }
        }).start();
    }
}
