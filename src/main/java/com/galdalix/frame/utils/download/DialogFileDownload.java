/*
 * Provides one shared download dialog whose views callers update directly, without a Handler, so
 * each setter must run on the thread that owns the dialog's views. createDialog builds the dialog
 * once and reuses it while the static reference is set, whatever context is passed. hideDialog
 * dismisses the dialog and clears that reference. The progress, title and content setters fill in
 * the views; setConfirmGone hides the confirm row, and setConfirmVisible reveals it with an open
 * action.
 */
package com.galdalix.frame.utils.download;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.callback.XCallbackListener;

/**
 * 文件下载对话框组件
 *
 */
public class DialogFileDownload extends Dialog {
    /**
     * Kept between createDialog calls; only hideDialog clears it.
     */
    private static DialogFileDownload dialog_file_download = null;
    /**
     * Shared by all instances. The title and content views are bound later by their setters, not
     * when the dialog is created.
     */
    private static TextView tv_progress, tv_confirm, tv_cancel, tv_content, tv_title;
    private static LinearLayout ll_confrim, ll_cancel;
    private static ProgressBar progress_content;

    public DialogFileDownload(Context context) {
        super(context);
    }

    public DialogFileDownload(Context context, int theme) {
        super(context, theme);
    }

    // 创建文件下载对话框
    public static DialogFileDownload createFileDownloadDialog(Context context) {
        dialog_file_download = new DialogFileDownload(context, R.style.RDialog);
        dialog_file_download.setContentView(R.layout.dialog_file_download);

        //获取初例化组件
        tv_cancel = (TextView) dialog_file_download.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) dialog_file_download.findViewById(R.id.tv_confirm);
        tv_progress = (TextView) dialog_file_download.findViewById(R.id.tv_progress);
        progress_content = (ProgressBar) dialog_file_download.findViewById(R.id.progress_content);
        ll_cancel = (LinearLayout) dialog_file_download.findViewById(R.id.ll_cancel);
        ll_confrim = (LinearLayout) dialog_file_download.findViewById(R.id.ll_confrim);

        //dialog 居中显示
        dialog_file_download.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog_file_download.setCanceledOnTouchOutside(false);
        return dialog_file_download;
    }


    /**
     * 设置标题信息
     *
     * @param title 标题信息
     */
    public void setTitleMessage(CharSequence title) {
        // The title and content views are not bound at creation. Each call therefore looks them up
        // on this dialog.
        tv_title = (TextView) findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * 设置中部显示的文件信息
     *
     * @param content 文件信息
     */
    public void setContentMessage(CharSequence content) {
        // Like setTitleMessage, this points the shared static field at this dialog's view.
        tv_content = (TextView) findViewById(R.id.tv_content);
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    /**
     * 设置进度条百分比
     *
     * @param progress 进度百分比
     */
    public void setDownloadProgress(int progress) {
        //当进度条隐藏时，显示进度
        if (progress_content != null && progress_content.getVisibility() == View.GONE) {
            progress_content.setVisibility(View.VISIBLE);
        }
        //设置进度
        progress_content.setProgress(progress);
        // The label shows the same value followed by a percent sign, so 40 becomes "40%".
        tv_progress.setText(progress + "%");
    }


    /**
     * 设置“打开”按钮点击事件监听器
     */
    public void setConfirmClick(final XCallbackListener listener, final String target) {

        // Replaces any earlier click listener and leaves the row's visibility unchanged.
        if (ll_confrim != null) {
            ll_confrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so the shared reference is already cleared
                    // when the callback runs.
                    hideDialog();
                    listener.call(target);
                }
            });
        }

    }

    /**
     * 设置“取消”显示
     *
     * @param text 取消按钮文字
     */
    public void setConfirmGone(String text) {
        // Hides the open action and relabels the cancel button with the given text.
        if (ll_confrim != null && ll_confrim.getVisibility() == View.VISIBLE) {
            ll_confrim.setVisibility(View.GONE);
        }

        if (tv_cancel != null) {
            tv_cancel.setText(text);
        }

    }

    /**
     * 设置“打开”显示
     */
    public void setConfirmVisible(final XCallbackListener listener, String text, final String dir) {
        // The listener is attached only when the row is revealed; if the row is already visible,
        // the earlier dir and listener stay in place.
        if (ll_confrim != null && ll_confrim.getVisibility() == View.GONE) {
            ll_confrim.setVisibility(View.VISIBLE);
            ll_confrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialog();
                    listener.call(dir);
                }
            });
        }
        if (tv_confirm != null) {
            tv_confirm.setText(text);
        }
    }

    /**
     * 设置“中断”按钮点击事件监听器
     */
    public void setCancelClick() {

        // This only closes the dialog; unlike DialogDownload.setCancelClick, it has no request to
        // cancel.
        if (ll_cancel != null) {
            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialog();
                }
            });
        }

    }


    /**
     * 创建dialog
     */
    public static DialogFileDownload createDialog(Context context) {
        // The held dialog is reused whenever it is set, even if a different context is passed.
        if (dialog_file_download == null) {
            dialog_file_download = createFileDownloadDialog(context);
        }
        // Shown on every call, whether it was just built or reused.
        dialog_file_download.show();
        return dialog_file_download;
    }


    /**
     * 隐藏dialog
     */
    public void hideDialog() {
        // An instance method, but it acts on the shared static dialog, which may not be this
        // instance.
        if (dialog_file_download != null) {
            dialog_file_download.dismiss();
            dialog_file_download = null;
        }
    }


}
