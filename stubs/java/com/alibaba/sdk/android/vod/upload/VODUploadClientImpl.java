// Stand-in for the Aliyun VOD upload SDK (not served): with no Aliyun storage here, each file is PUT to the upload address the app's server gives.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Each start() takes only the first file left in the list and uploads it on a new thread; it does
 * not go on to the next file by itself, unlike the Aliyun SDK, which works through the whole list.
 * The upload is one PUT of the file's bytes to the last address set.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final int CHUNK = 64 * 1024;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Object lock = new Object();
    private VODUploadCallback callback;
    private volatile VodUploadStateType status = VodUploadStateType.INIT;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void clearFiles() {
        files.clear();
    }

    @Override
    public VodUploadStateType getStatus() {
        return status;
    }

    /**
     * The info argument is ignored: one auth and address pair is kept for whichever file uploads
     * next, rather than one per file as in the Aliyun SDK.
     */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void start() {
        if (files.isEmpty() || status == VodUploadStateType.STARTED || status == VodUploadStateType.PAUSED) {
            return;
        }
        UploadFileInfo info = files.remove(0);
        status = VodUploadStateType.STARTED;
        callback.onUploadStarted(info);
        new Thread(() -> upload(info)).start();
    }

    @Override
    public void pause() {
        if (status == VodUploadStateType.STARTED) {
            status = VodUploadStateType.PAUSED;
        }
    }

    @Override
    public void resume() {
        synchronized (lock) {
            if (status == VodUploadStateType.PAUSED) {
                status = VodUploadStateType.STARTED;
                lock.notifyAll();
            }
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            status = VodUploadStateType.STOPED;
            lock.notifyAll();
        }
    }

    private void upload(UploadFileInfo info) {
        File file = new File(info.getFilePath());
        HttpURLConnection connection = null;
        try (InputStream in = new FileInputStream(file)) {
            connection = (HttpURLConnection) new URL(uploadAddress).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            if (uploadAuth != null) {
                connection.setRequestProperty("Authorization", uploadAuth);
            }
            long sent = 0;
            byte[] buffer = new byte[CHUNK];
            try (OutputStream out = connection.getOutputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    synchronized (lock) {
                        while (status == VodUploadStateType.PAUSED) {
                            lock.wait();
                        }
                    }
                    if (status == VodUploadStateType.STOPED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    callback.onUploadProgress(info, sent, file.length());
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 == 2) {
                status = VodUploadStateType.SUCCESS;
                callback.onUploadSucceed(info, new VodUploadResult());
            } else {
                status = VodUploadStateType.FAILURE;
                callback.onUploadFailed(info, String.valueOf(code), connection.getResponseMessage());
            }
        } catch (Exception e) {
            if (status != VodUploadStateType.STOPED) {
                status = VodUploadStateType.FAILURE;
                callback.onUploadFailed(info, "UploadError", String.valueOf(e.getMessage()));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
