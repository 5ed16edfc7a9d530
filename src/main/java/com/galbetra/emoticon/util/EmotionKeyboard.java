package com.galbetra.emoticon.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galbetra.android.lib.util.KeyboardUtils;

/**
 * Switches the chat input between the soft keyboard and the emoticon panel: the emoticon button opens the panel in
 * the keyboard's place and closes it again; tapping the edit text or sending closes the panel. While they swap, the
 * content above keeps its height (when it is weighted in a LinearLayout), so that it doesn't jump.
 */
public class EmotionKeyboard {
    private final Activity activity;
    private View emotionView;
    private View contentView;
    private EditText editText;
    private OnEmotionShowListener onEmotionShowListener;

    public interface OnEmotionShowListener {
        void onShow();
    }

    private EmotionKeyboard(Activity activity) {
        this.activity = activity;
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        editText.setOnTouchListener((v, event) -> {
            hideEmotionView();
            return false;
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View button) {
        button.setOnClickListener(v -> {
            lockContentHeight();
            if (emotionView.isShown()) {
                hideEmotionView();
                KeyboardUtils.showSoftInput(editText, activity);
            } else {
                KeyboardUtils.hideSoftInput(editText, activity);
                showEmotionView();
            }
            button.postDelayed(this::unlockContentHeight, 200);
        });
        return this;
    }

    /** The send button's own click stays; a touch on it closes the panel first. */
    public EmotionKeyboard bindToSendButton(View button) {
        button.setOnTouchListener((v, event) -> {
            hideEmotionView();
            return false;
        });
        return this;
    }

    public EmotionKeyboard setOnEmotionShowListener(OnEmotionShowListener listener) {
        this.onEmotionShowListener = listener;
        return this;
    }

    public EmotionKeyboard build() {
        emotionView.setVisibility(View.GONE);
        return this;
    }

    private void lockContentHeight() {
        if (contentView != null && contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.height = contentView.getHeight();
            lp.weight = 0;
            contentView.setLayoutParams(lp);
        }
    }

    private void unlockContentHeight() {
        if (contentView != null && contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.weight = 1;
            contentView.setLayoutParams(lp);
        }
    }

    private void showEmotionView() {
        emotionView.setVisibility(View.VISIBLE);
        if (onEmotionShowListener != null) {
            onEmotionShowListener.onShow();
        }
    }

    private void hideEmotionView() {
        if (emotionView != null) {
            emotionView.setVisibility(View.GONE);
        }
    }

    /** Closes both the panel and the keyboard. */
    public void collapseAll() {
        hideEmotionView();
        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText, activity);
        }
    }
}
