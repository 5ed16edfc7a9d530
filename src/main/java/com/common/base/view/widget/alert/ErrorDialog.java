/*
 * Shows a full-screen error popup with a title and a single confirm area that closes it. The
 * constructor inflates the layout, wires the confirm click to hide, and builds the PopupWindow.
 * After that, show and hide simply toggle that one window. A show call made while the popup is
 * already visible does nothing, so repeated calls never stack windows.
 */
package com.common.base.view.widget.alert;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.R;

/**
 * 错误提示弹框
 */
public class ErrorDialog implements AlertPopup {
    private PopupWindow popupWindow;
    private Context context;
    private View rootView;
    private LinearLayout confirmLayout;
    private TextView titleText;

    public ErrorDialog(Context context, String title) {
        this.context = context;
        initDialog(context);
        // Set after initDialog because titleText only exists once the layout has been inflated.
        titleText.setText(title);
    }

    private void initDialog(Context context) {
        // Inflated with a null parent, so the PopupWindow's match-parent size governs the root
        // rather than any container's layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_dialog_error_catch, null);
        confirmLayout = rootView.findViewById(R.id.queren);
        titleText = rootView.findViewById(R.id.error_title);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Giving the window a background, together with outside-touchable and focusable, lets a
        // tap outside the content or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void setType(int i) {

    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    @Override
    public void show() {
        if (!isShowing()) {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }
}
