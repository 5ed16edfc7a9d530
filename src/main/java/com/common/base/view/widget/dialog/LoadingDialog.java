/*
 * Shows a spinning progress bar in a dialog that back cannot close, so the caller must dismiss it.
 */
package com.common.base.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 加载中弹窗：一个转圈的进度条。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
