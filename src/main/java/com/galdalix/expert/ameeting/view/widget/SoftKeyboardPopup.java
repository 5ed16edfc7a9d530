/*
 * Measures the soft keyboard height with an invisible popup: a zero-width, full-height PopupWindow
 * whose window resizes when the keyboard opens. On each global layout of its content view it reads
 * the visible frame and reports to the KeyboardHeightListener how far the frame's bottom sits
 * above the largest bottom seen so far. showPopup must be called after construction so the popup
 * is on screen and layouts happen.
 */
package com.galdalix.expert.ameeting.view.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SoftKeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity activity;
    private int maxBottom;
    private KeyboardHeightListener listener;
    private View anchorView;

    public SoftKeyboardPopup(Activity activity) {
        super(activity);

        this.activity = activity;
        anchorView = new View(activity);
        setContentView(anchorView);
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // A ColorDrawable with colour 0 is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Resize mode together with INPUT_METHOD_NEEDED lets the popup's window shrink when the
        // keyboard appears, and that moves the visible frame's bottom.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);

    }


    public SoftKeyboardPopup showPopup() {
        if (!isShowing()) {
            View rootView = activity.getWindow().getDecorView();
            // Posting to the decor view puts off the show until the queued task runs, instead of
            // doing it inside the caller's current call.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    public SoftKeyboardPopup setKeyboardListener(KeyboardHeightListener listener) {
        this.listener = listener;
        return this;
    }

    public SoftKeyboardPopup setPopupHeight(int height) {
        setHeight(height);
        return this;
    }


    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);

        int currentBottom = rect.bottom;
        // maxBottom starts at 0 and keeps the tallest visible frame, which is taken as the
        // keyboard being closed. With maxBottom 2000 and a current bottom of 1200 the reported
        // height is 800. The first layout reports 0.
        if (currentBottom > maxBottom) {
            maxBottom = currentBottom;
        }
        int keyboardHeight = maxBottom - currentBottom;
        // Called on every global layout, even when the height has not changed.
        if (listener != null) {
            listener.onHeightChanged(keyboardHeight);
        }


    }

    public interface KeyboardHeightListener {
        void onHeightChanged(int height);
    }
}
