/*
 * Shows one shared download dialog and updates it from download callbacks by posting messages to
 * one static Handler, which applies them to the dialog's views on that Handler's thread.
 * createDialog builds or reuses the held dialog and shows it; each setDialog method packs its data
 * into a Message with a type code, and handleMessage switches on that code. The dialog and its
 * views live in static fields, so every instance method acts on the dialog built most recently.
 * The expected order is start, then loading updates, then success, which reveals the confirm row;
 * hideDialog dismisses the dialog and clears the held reference.
 */
package com.galdalix.frame.utils.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.lidroid.xutils.http.HttpHandler;

import java.text.DecimalFormat;

/**
 * 文件下载对话框组件
 *
 */
public class DialogDownload extends Dialog {
    /**
     * Type codes for messages to mHandler; each setDialog method sends one, and handleMessage
     * picks its branch by this value.
     */
    private static final int MESSAGE_TYPE_LOADING = 1;
    private static final int MESSAGE_TYPE_TITLE = 2;
    private static final int MESSAGE_TYPE_SUCCESS = 3;
    private static final int MESSAGE_TYPE_START = 4;
    /**
     * Handled by dismissing the dialog through hideDialog.
     */
    private static final int MESSAGE_TYPE_FAILURE = 5;

    /**
     * The one held dialog; it is null until createDialog builds it and becomes null again after
     * hideDialog.
     */
    private static DialogDownload dialog_file_download = null;
    /**
     * Views of the dialog built most recently; each createFileDownloadDialog call reassigns them,
     * and mHandler reads them when it applies updates.
     */
    private static TextView tv_progress, tv_confirm, tv_cancel, tv_content, tv_title;
    private static LinearLayout ll_confrim, ll_cancel;
    private static ProgressBar progress_content;


    public DialogDownload(Context context) {
        super(context);
    }

    public DialogDownload(Context context, int theme) {
        super(context, theme);
    }

    // 创建文件下载对话框
    public static DialogDownload createFileDownloadDialog(Context context) {
        // Passing a theme makes Dialog wrap the context in a ContextThemeWrapper, which is why
        // createDialog compares that wrapper's base context with the caller's context.
        dialog_file_download = new DialogDownload(context, R.style.RDialog);
        dialog_file_download.setContentView(R.layout.dialog_file_download);

        //获取初例化组件
        tv_cancel = (TextView) dialog_file_download.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) dialog_file_download.findViewById(R.id.tv_confirm);
        tv_progress = (TextView) dialog_file_download.findViewById(R.id.tv_progress);
        progress_content = (ProgressBar) dialog_file_download.findViewById(R.id.progress_content);
        ll_cancel = (LinearLayout) dialog_file_download.findViewById(R.id.ll_cancel);
        ll_confrim = (LinearLayout) dialog_file_download.findViewById(R.id.ll_confrim);
        tv_content = (TextView) dialog_file_download.findViewById(R.id.tv_content);
        tv_title = (TextView) dialog_file_download.findViewById(R.id.tv_title);

        //dialog 居中显示
        dialog_file_download.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside the window do not close it.
        dialog_file_download.setCanceledOnTouchOutside(false);
        return dialog_file_download;
    }


    /**
     * 设置“中断”按钮点击事件监听器
     *
     * @param handler 下载任务，中断时取消
     */
    public void setCancelClick(final HttpHandler<?> handler) {

        // Skipped if the layout has no cancel row; otherwise the new listener holds this
        // download's handler and replaces any earlier one.
        if (ll_cancel != null) {
            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the running request before the dialog is dismissed and its reference
                    // cleared.
                    handler.cancel();
                    hideDialog();
                }
            });
        }

    }


    /**
     * 创建dialog
     */
    public static DialogDownload createDialog(Context context) {
        // A dialog is built only when none is held or the held one was built for another screen.
        // After hideDialog clears the field, the next call builds a fresh one.
        if (dialog_file_download == null
                || ((ContextThemeWrapper) dialog_file_download.getContext()).getBaseContext() != context) {
            dialog_file_download = createFileDownloadDialog(context);
        }
        // show is called on every call, including when the held dialog is reused.
        dialog_file_download.show();
        return dialog_file_download;
    }


    /**
     * 隐藏dialog
     */
    public static void hideDialog() {
        if (dialog_file_download != null) {
            dialog_file_download.dismiss();
            // The static view fields stay set, so a message handled after this still writes to the
            // dismissed dialog's views.
            dialog_file_download = null;
        }
    }


    /**
     * 对话框标题信息
     *
     * @param title 标题信息
     */
    public void setDialogTitle(String title) {
        // The title is posted rather than set directly, so this can be called from any thread;
        // tv_title changes when mHandler handles the message.
        Message message = new Message();
        message.what = MESSAGE_TYPE_TITLE;
        message.obj = title;
        mHandler.sendMessage(message);
    }

    /**
     * 显示对话框按钮的操作方法
     *
     * @param target 打开对应dir地址
     */
    public void setDialogSuccess(String target, XCallbackListener listener) {

        // Index 0 is the saved file path and index 1 the listener; the SUCCESS case casts them
        // back in that order.
        final Object[] objects = {target, listener};
        Message message = new Message();
        message.what = MESSAGE_TYPE_SUCCESS;
        message.obj = objects;
        mHandler.sendMessage(message);
    }

    /**
     * 显示对话框返回按钮为取消
     *
     * @param buttonTextShow 取消按钮文字
     */
    public void setDialogStart(String buttonTextShow) {
        Message message = new Message();
        message.what = MESSAGE_TYPE_START;
        message.obj = buttonTextShow;
        mHandler.sendMessage(message);
    }

    /**
     * 设置进度条百分比
     *
     * @param totalLength 累计
     * @param bfLength    进度长度
     */
    public void setDialogLoading
    (long totalLength, long bfLength) {

        // Sizes are shown in megabytes of 1048576 bytes, with two decimals.
        DecimalFormat df = new DecimalFormat("######0.00");
        double totallengthm = totalLength * 1.0 / 1048576;
        double bflengthm = bfLength * 1.0 / 1048576;
        String sizemessage = df.format(bflengthm) + "M/" + df.format(totallengthm) + "M";
        // A total of zero or less gives 0 rather than dividing by zero. Multiplying before
        // dividing keeps the whole percent. Example: total 2097152 and current 524288 give
        // "0.50M/2.00M" and 524288*100/2097152 = 25.
        int download_progress = totalLength > 0 ? (int) (bfLength * 100 / totalLength) : 0;

        // 传递信息
        Bundle bundle = new Bundle();
        // These keys must match the ones read in the LOADING case.
        bundle.putInt("download_progress", download_progress);
        bundle.putString("size_message", sizemessage);

        Message message = new Message();
        message.what = MESSAGE_TYPE_LOADING;
        message.setData(bundle);
        mHandler.sendMessage(message);
    }


    /**
     * 处理刷新界面的操作
     */
    private static Handler mHandler = new Handler() {
        // A Handler built with no arguments binds to the looper of the thread that first
        // initializes this class, so every view change below runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_TYPE_LOADING:
                    try {
                        String size_message = msg.getData().getString("size_message");
                        int download_progress = msg.getData().getInt("download_progress", 0);
                        // The bar is made visible on the first loading update if the layout starts
                        // it hidden. If any view is missing, the exception is caught below and the
                        // update is skipped.
                        if (progress_content != null && progress_content.getVisibility() == View.GONE) {
                            progress_content.setVisibility(View.VISIBLE);
                        }
                        progress_content.setProgress(download_progress);
                        tv_progress.setText(download_progress + "%");
                        tv_content.setText(size_message);
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                    break;
                case MESSAGE_TYPE_TITLE:
                    tv_title.setText(msg.obj.toString());
                    LogUtils.debug("MESSAGE_TYPE_TITLE:" + msg.obj.toString());
                    break;
                case MESSAGE_TYPE_SUCCESS:
                    try {
                        final Object[] objects = (Object[]) msg.obj;
                        // The listener is attached only when the row is hidden, so a second
                        // success while it is visible keeps the earlier path and listener. The
                        // START case hides the row, and the next success then attaches fresh ones.
                        if (ll_confrim != null && ll_confrim.getVisibility() == View.GONE) {
                            ll_confrim.setVisibility(View.VISIBLE);
                            ll_confrim.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is dismissed and its reference cleared before the
                                    // callback runs, so the callback can build a new dialog.
                                    hideDialog();
                                    ((XCallbackListener) objects[1]).call((String) objects[0]);
                                }
                            });
                        }

                        tv_confirm.setText("打开");
                        LogUtils.debug("MESSAGE_TYPE_SUCCESS:" + (String) objects[0]);
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                    break;
                case MESSAGE_TYPE_START:
                    // Hiding the confirm row at start clears the open action left by an earlier
                    // finished download in the same dialog.
                    if (ll_confrim != null && ll_confrim.getVisibility() == View.VISIBLE) {
                        ll_confrim.setVisibility(View.GONE);
                    }

                    // The cancel label takes the text passed to setDialogStart.
                    tv_cancel.setText(msg.obj.toString());

                    break;
                case MESSAGE_TYPE_FAILURE:
                    hideDialog();
                    break;

            }
        }
    };

}
