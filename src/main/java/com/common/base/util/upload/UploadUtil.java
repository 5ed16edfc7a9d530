package com.common.base.util.upload;

import android.content.Context;
import android.net.Uri;

import com.common.base.model.UploadInfo;
import com.common.base.rest.ApiClient;
import com.common.base.rest.ExceptionHandle;
import com.common.base.util.RxTransformers;
import com.galbetra.android.lib.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads local files (pictures, voice, documents) to the server's file store in one request and
 * reports the stored files (UploadInfo) to the callback on the main thread.
 */
public class UploadUtil {
    private static final UploadUtil instance = new UploadUtil();

    public static UploadUtil getInstance() {
        return instance;
    }

    /**
     * What an upload reports; each step does nothing unless overridden.
     */
    public abstract static class UploadCallback {
        public void onStart() {
        }

        /**
         * The first file's path and the content it goes with (a chat message's JSON or id).
         */
        public void onStart(String url, String content) {
        }

        public void onProgress(long current, long total, boolean done) {
        }

        public void onProgress(String message, int percent, boolean isOSS) {
        }

        public void onSuccess(List<UploadInfo> infos) {
        }

        /**
         * The stored files with the content the upload was started with.
         */
        public void onSuccess(String content, List<UploadInfo> infos) {
            onSuccess(infos);
        }

        public void onError(String message) {
        }

        public void onCancel(String message) {
        }

        public void onCancel() {
        }

        public void onPercent(int percent, boolean done) {
        }

        public void onComplete() {
        }

        /**
         * One file of the upload is stored; isEnd on the last.
         */
        public void onItemComplete(int index, boolean isEnd) {
        }

        /**
         * Uploads here start at once, so nothing waits in a queue and these are not called.
         */
        public void onWait(int waitNum, boolean isImage) {
        }

        public void onStateChanged(int state, boolean globalProgress) {
        }
    }

    /**
     * Another name for UploadCallback.
     */
    public abstract static class UploadListener extends UploadCallback {
    }

    /**
     * A callback that only listens to the steps it overrides; a failed upload is shown as a toast.
     */
    public static class DefaultOnResult extends UploadCallback {
        private final Context context;

        public DefaultOnResult(Context context) {
            this.context = context;
        }

        @Override
        public void onError(String message) {
            ToastUtils.showToast(context, message);
        }
    }

    public static void upload(String path, UploadCallback callback) {
        upload(path, null, callback);
    }

    public static void upload(String path, Object content, UploadCallback callback) {
        String tag = content == null ? null : String.valueOf(content);
        callback.onStart(path, tag);
        uploadFiles(Collections.singletonList(path), tag, callback);
    }

    public static void uploadFile(String path, UploadCallback callback) {
        uploadFiles(Collections.singletonList(path), callback);
    }

    public static void uploadUris(List<Uri> uris, UploadCallback callback) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(uri.getPath());
        }
        uploadFiles(paths, callback);
    }

    /**
     * All files in one multipart request; a missing file fails the upload before it is sent.
     */
    public static void uploadFiles(List<String> paths, UploadCallback callback) {
        uploadFiles(paths, null, callback);
    }

    private static void uploadFiles(List<String> paths, String content, UploadCallback callback) {
        callback.onStart();
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (String path : paths) {
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile()) {
                callback.onError("file not found: " + path);
                return;
            }
            String key = "file\"; filename=\"" + file.getName();
            parts.put(parts.containsKey(key) ? key + "\"; index=\"" + parts.size() : key, RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        ApiClient.getInstance().getApi().uploadFileByFile(parts)
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(infos -> {
                    callback.onProgress(paths.size(), paths.size(), true);
                    callback.onPercent(100, true);
                    for (int i = 0; i < paths.size(); i++) {
                        callback.onItemComplete(i, i == paths.size() - 1);
                    }
                    callback.onSuccess(content, infos);
                    callback.onComplete();
                }, error -> callback.onError(ExceptionHandle.handleException(error).message));
    }
}
