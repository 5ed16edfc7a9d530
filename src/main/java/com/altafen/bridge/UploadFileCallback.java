/*
 * Turns UploadUtil's outcome into the single reply to the Flutter upload call. On success, the
 * uploaded files are wrapped in a FlutterUploadFileListModel and sent as a JSON string made by
 * Gson. On error, the reply is code "error" with empty message and details. Cancel, start and
 * progress send nothing.
 */
package com.altafen.bridge;

import com.common.base.model.FlutterUploadFileListModel;
import com.common.base.model.UploadInfo;
import com.common.base.util.upload.UploadUtil;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

class UploadFileCallback extends UploadUtil.UploadListener {
    final FlutterActivityEnter enter;
    final MethodChannel.Result result;

    UploadFileCallback(FlutterActivityEnter enter,
                       MethodChannel.Result result) {
        this.enter = enter;
        this.result = result;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(String s) {
        result.error("error", "", "");
    }

    @Override
    public void onSuccess(List<UploadInfo> files) {
        FlutterUploadFileListModel model = new FlutterUploadFileListModel();
        model.files = files;
        // Flutter receives the file list as text and must decode the JSON itself.
        result.success(new Gson().toJson(model));
    }

    @Override
    public void onPercent(int percent, boolean finished) {

    }

    @Override
    public void onProgress(long current, long total, boolean finished) {

    }
}
