/*
 * Builds a payment-password pad in code. The constructor adds a row of six circles to the given
 * layout, and showKeyboard attaches a three-column grid of keys to the bottom of the activity
 * content. Each key press edits the input buffer and redraws the circles, and the sixth digit
 * calls the listener, after which the buffer starts again.
 */
package com.galdalix.expert.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad for the six-digit payment password: the digits typed show as dots in the input
 * row, and the sixth one hands the password to the listener.
 */
public class KeyboardUtil {
    public interface InputFinishListener {
        void inputHasOver(String onClickStr);
    }

    private static final int LENGTH = 6;
    private final Activity activity;
    private final TextView dots;
    private final InputFinishListener listener;
    private final StringBuilder input = new StringBuilder();
    /**
     * Built on the first showKeyboard call and reused; hideKeyboard only detaches it.
     */
    private GridLayout pad;

    public KeyboardUtil(Activity activity, Context context, LinearLayout layoutInput, InputFinishListener listener) {
        this.activity = activity;
        this.listener = listener;
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(24);
        dots.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        layoutInput.addView(dots, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        show();
    }

    public void showKeyboard() {
        if (pad == null) {
            pad = new GridLayout(activity);
            pad.setColumnCount(3);
            String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "←"};
            for (final String key : keys) {
                Button button = new Button(activity);
                button.setText(key);
                // The blank bottom-left key is disabled and only keeps the grid aligned.
                button.setEnabled(!key.isEmpty());
                button.setOnClickListener(v -> press(key));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                // Zero width with a column weight of 1 makes the three columns share the width
                // equally.
                params.width = 0;
                pad.addView(button, params);
            }
        }
        // Attaches the pad only when it is detached, so calling showKeyboard twice does not add it
        // again.
        if (pad.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(pad, params);
        }
    }

    public void hideKeyboard() {
        if (pad != null && pad.getParent() != null) ((ViewGroup) pad.getParent()).removeView(pad);
    }

    private void press(String key) {
        if ("←".equals(key)) {
            if (input.length() > 0) input.deleteCharAt(input.length() - 1);
        } else if (input.length() < LENGTH) {
            input.append(key);
        }
        show();
        if (input.length() == LENGTH) {
            String password = input.toString();
            // The buffer is cleared and redrawn before the listener runs, so the pad is ready for
            // a fresh entry. After typing 123456, the listener gets "123456" and all six circles
            // are hollow.
            input.setLength(0);
            show();
            listener.inputHasOver(password);
        }
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        // Typed digits show as filled circles and the rest as hollow ones: two digits show as ● ●
        // ○ ○ ○ ○ once the trailing space is trimmed.
        for (int i = 0; i < LENGTH; i++) text.append(i < input.length() ? "● " : "○ ");
        dots.setText(text.toString().trim());
    }
}
