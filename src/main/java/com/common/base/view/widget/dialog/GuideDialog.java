/*
 * Wraps a caller-supplied view in a dialog centered on the screen and sized as a fraction of the
 * display. applyContent installs the view, routes its clicks to an optional listener, then resizes
 * the window using getSizeRatio, which a subclass can override to change the fractions.
 */
package com.common.base.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.base.R;
import com.galbetra.android.lib.util.ScreenUtils;

public class GuideDialog extends Dialog {

    protected View contentView;
    /**
     * Kept for the Activity cast in applyContent, so the dialog must be built with an Activity
     * context or sizing throws ClassCastException.
     */
    private Context context;

    public GuideDialog(Context context) {
        this(context, R.style.guide_dialog);
    }

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 获取尺寸，返回顺序为 [width,height]
     */
    public float[] getSizeRatio() {
        // Full width and height by default; an override returning null keeps the window size from
        // the theme.
        return new float[]{1f, 1f};
    }

    public void applyContent(View contentView, View.OnClickListener onClickListener) {
        this.contentView = contentView;
        contentView.setOnClickListener(view -> dispatchClick(onClickListener, view));
        setContentView(contentView);
        float[] sizeRatio = getSizeRatio();
        Window mWindow = this.getWindow();
        WindowManager manager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        if (sizeRatio != null) {
            Display d = manager.getDefaultDisplay();
            params.width = (int) (d.getWidth() * sizeRatio[0]);
            int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
            // The status bar height is subtracted from the height: on a 1080x2340 display with an
            // 80 px status bar and ratios {1,1}, the window becomes 1080 by 2260.
            params.height = (int) (d.getHeight() * sizeRatio[1]) - statusHeight;
            mWindow.setAttributes(params);
        }
    }

    private static void dispatchClick(View.OnClickListener onClickListener, View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
