package com.galdalix.frame.utils.api;

import android.content.Context;

import com.galdalix.expert.data.Constant;
import com.galdalix.expert.dialog.DialogProgress;
import com.galdalix.expert.model.file.FileBean;
import com.galdalix.frame.utils.JSONUtils;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.utils.download.DialogDownload;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

/**
 * 网络请求工具类
 *
 */
public class XApiUtils {

    /**
     * 图片上传功能
     *
     * @param file      文件路劲
     * @param successCallback 成功回调返回文件ID
     * @param failureCallback  失败回调返回错误信息
     */
    public static void post(final Context context, String file,
                            final XCallbackListener successCallback, final XCallbackListener failureCallback) {
        //显示进度对话框
        DialogProgress.showProgressDialog(context, "正在上传图片...");

        // The local path is wrapped in a File and sent as the multipart body field "pic". The
        // server reply is expected to carry the IDs of the stored files.
        RequestParams params = new RequestParams();
        params.addBodyParameter("pic", new File(file));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_URL, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String error) {
                        //隐藏进度对话框
                        DialogProgress.hideProgressDialog();
                        //错误出现，弹出错误信息提示
                        failureCallback.call(error);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        //隐藏进度对话框
                        DialogProgress.hideProgressDialog();
                        String fileId;
                        try {
                            // Only the first ID in the returned list is passed back. If parsing
                            // fails or the list is empty, control goes to the catch block,
                            // the error is logged and failureCallback is called.
                            FileBean fileBean = JSONUtils.deserialize(responseInfo.result, FileBean.class);
                            fileId = fileBean.getData().getFileIdList().get(0);
                        } catch (Exception e) {
                            LogUtils.error(e);
                            failureCallback.call(e.toString());
                            return;
                        }
                        XMessage.alert(context, "上传成功");
                        //回调返回上传成功的图片ID
                        successCallback.call(fileId);
                        LogUtils.debug("uuid is :" + fileId);
                    }
                });
    }

    /**
     * 文件下载功能
     *
     * @param url      文件路劲
     * @param filename 文件名称
     * @param path     文件保存路径
     */
    public static void get(final Context context, String url, String filename, String path, final XCallbackListener listener) {
        HttpUtils download = new HttpUtils();
        // With auto-resume off, every download starts from byte zero and writes to path.
        boolean isAutoResume = false; // 是否可以断点续传

        // Reuses the dialog held for this screen if there is one, otherwise builds a new one. The
        // title and cancel handler are set on that shared instance.
        final DialogDownload dialogFileDownload = DialogDownload.createDialog(context);
        dialogFileDownload.setDialogTitle(filename);
        final HttpHandler<File> handler = download.download(url, path, isAutoResume, new RequestCallBack<File>() {
            @Override
            public void onFailure(HttpException exception, String error) {
                // The error is only logged. The dialog stays open until the user presses cancel.
                LogUtils.error(exception);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                dialogFileDownload.setDialogSuccess(responseInfo.result.getAbsolutePath(),listener);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Called repeatedly with byte counts. The dialog turns them into a percentage and
                // megabyte text.
                super.onLoading(total, current, isUploading);
                //设置进度条百分比
                dialogFileDownload.setDialogLoading(total, current);

            }

            @Override
            public void onStart() {
                super.onStart();
                // Hides any open button left from an earlier success and labels the cancel button.
                dialogFileDownload.setDialogStart("取消");
            }
        });
        dialogFileDownload.setCancelClick(handler);
    }
}
