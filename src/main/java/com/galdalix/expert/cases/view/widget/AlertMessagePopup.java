/*
 * Builds a full-screen alert from a message, button text and callback behind the AlertPopup
 * interface, using a PopupWindow it holds rather than extends. In the message, each occurrence of
 * a fixed keyword is coloured through highlightKeywords. The leftBtn layout and the close image
 * both hide the popup and then run the same callback. show centres the popup and hide dismisses
 * it. setListeners is optional: after it runs, taps on the backdrop dismiss the popup, while taps
 * on rl_confirm_popup hit an empty handler.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.util.StringUtils;
import com.common.base.view.widget.CustomClickableSpan;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertPopup;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * @description 提示弹窗
 */
public class AlertMessagePopup implements AlertPopup {
    private RelativeLayout confirmPopupLayout;
    private PopupWindow popupWindow;
    private Context context;
    private TextView rightText;
    private TextView leftText;
    private TextView confirmText;
    private ImageView closeImage;
    private LinearLayout leftButton;
    private LinearLayout contentLayout;
    private View contentView;
    private TextView messageText;

    /**
     * msg must be non-null because toString() is called on it, and callback must be non-null for
     * both buttons.
     */
    public AlertMessagePopup(Context context, CharSequence msg, String comfirmString, AlertCallback callback) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.alter_show_message, null);
        confirmPopupLayout =  contentView.findViewById(R.id.rl_confirm_popup);
        confirmText = contentView.findViewById(R.id.comfirm);
        leftButton = contentView.findViewById(R.id.leftBtn);
        messageText = contentView.findViewById(R.id.message_content);
        rightText = contentView.findViewById(R.id.text_right);
        leftText = contentView.findViewById(R.id.text_left);
        closeImage = contentView.findViewById(R.id.image_close);
        leftButton.setOnClickListener(v -> onConfirmClick(callback, v));
        closeImage.setOnClickListener(v -> onCancelClick(callback, v));

        // Passing null as the click listener makes the spans clickable but inert. Converting msg
        // with toString() drops any styling it already carried.
        messageText.setText(highlightKeywords(msg.toString(), null, "我的问询"));
        // The button text goes to text_left inside leftBtn. confirmText is only changed through
        // setMessage.
        leftText.setText(comfirmString);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty drawable is set as background so the PopupWindow handles outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 搜索关键字变色处理
     *
     * @param target   目标文本
     * @param tag      点击处理的tag
     * @param keywords 关键字列表
     */
    private SpannableStringBuilder highlightKeywords(String target, final CustomClickableSpan.SpanClickListener tag, String... keywords) {
        // For each non-empty keyword, every index from StringUtils.indexesOf starts a range of the
        // keyword's length. If "ab" is found at 0 and 3 in "abcab", the ranges are [0,2) and
        // [3,5).
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        if (null == keywords) {
            return builder;
        }
        ForegroundColorSpan span = null;
        CustomClickableSpan.NoUnderlineSpan nos = null;
        for (final String key : keywords) {
            int start;
            int end;
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            List<Integer> indexList = StringUtils.indexesOf(target, key);
            for (int index : indexList) {
                start = index;
                end = start + key.length();
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        if (tag != null) {
                            tag.onSpanClick(key);
                        }
                    }
                };

                builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A new span object is created per range because setting an existing span again
                // moves it instead of adding a second copy.
                span = new ForegroundColorSpan(Color.parseColor("#00C2CC"));
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start of a range take the colour,
                // while text at its end does not.
                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nos = new CustomClickableSpan.NoUnderlineSpan();
                builder.setSpan(nos, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }
        return builder;
    }

    /**
     * Exceptions from hide or the callback are caught here and printed, so the confirm tap never
     * propagates them.
     */
    private void onConfirmClick(AlertCallback callback, View view) {
        try {
            hide();
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike onConfirmClick, any exception from hide or the callback propagates to the caller.
     */
    private void onCancelClick(AlertCallback callback, View view) {
        hide();
        callback.call();
    }

    private static void onRootClick(View view) {
    }

    private void onOutsideClick(View view) {
        hide();
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    public void setListeners() {
        // Handlers on both the inner layout and the root mean only taps that reach the root
        // trigger onOutsideClick.
        confirmPopupLayout.setOnClickListener(AlertMessagePopup::onRootClick);
        contentView.setOnClickListener(view -> onOutsideClick(view));
    }

    /**
     * 设置确认按钮文字
     *
     * @param msg 按钮文字，为空时不修改
     */
    public void setMessage(String msg) {
        // Changes the comfirm view's text, not the message. A null or empty argument keeps the
        // current text.
        if (!StringUtils.isEmpty(msg)) {
            confirmText.setText(msg);
        }
    }

    /**
     * 隐藏确定按钮
     */
    public void hideConfirmButton() {
        // INVISIBLE keeps the button's space in the layout, so the other views do not shift.
        confirmText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setType(int type) {

    }

    /**
     * The popup is centred over the window that contentView belongs to.
     */
    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
