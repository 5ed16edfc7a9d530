package com.common.base.view.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog from one layout (getLayoutId), sized as fractions of the screen (width, height; a
 * height of 0 wraps the content) and placed by getGravity. Subclasses find their views in
 * contentView (also named rootView) in initView or initViews.
 */
public abstract class BaseDialog extends Dialog {
    protected View contentView;
    protected View rootView;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public float[] getSizeRatio() {
        return new float[]{0.8f, 0f};
    }

    public float[] getDialogRatio() {
        return getSizeRatio();
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        rootView = contentView;
        setContentView(contentView);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float[] ratio = getDialogRatio();
        int width = (int) (metrics.widthPixels * ratio[0]);
        int height = ratio.length > 1 && ratio[1] > 0 ? (int) (metrics.heightPixels * ratio[1]) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.setGravity(getGravity());
    }
}
