// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerviews, not served): a bottom dialog with a header and a row of wheels.
package com.bigkoo.pickerviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerviews.lib.WheelView;
import com.bigkoo.pickerviews.listener.CustomListener;

public abstract class BasePickerView {
    final Context context;
    final Dialog dialog;
    final LinearLayout wheels;
    private final LinearLayout root;
    private TextView titleView;

    /** With layoutRes 0 the header is a cancel button, a title and a confirm button. */
    BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View header = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(header);
            if (customListener != null) {
                customListener.customLayout(header);
            }
        } else {
            LinearLayout header = new LinearLayout(context);
            header.addView(button("取消", v -> dismiss()));
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.BLACK);
            header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            header.addView(button("确定", v -> returnData()));
            root.addView(header);
        }
        wheels = new LinearLayout(context);
        root.addView(wheels);
        // A plain Dialog anchored to the bottom of the window at full width; the slide-in and
        // slide-out animations of Android-PickerView's own picker are not reproduced.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(Color.parseColor("#1E88E5"));
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows the picker inside parent instead of in its dialog. */
    void attachTo(ViewGroup parent) {
        ((ViewGroup) root.getParent()).removeView(root);
        parent.addView(root);
    }

    WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Reports the wheels' positions to the listener and closes. */
    public abstract void returnData();

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
