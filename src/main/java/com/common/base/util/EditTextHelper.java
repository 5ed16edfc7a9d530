/*
 * Sets up an EditText as a single-line input whose keyboard action is "done" and that can take
 * focus by touch, and opens the soft keyboard on it. initEditText, setupEditText and setupInput
 * all run setup, and showSoftInput runs showKeyboard. showKeyboard focuses the field before asking
 * the input method to show, because the keyboard is requested for that field.
 */
package com.common.base.util;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Prepares tag and search inputs: one line whose keyboard shows "done", ready to type in.
 */
public class EditTextHelper {

    public static void setup(EditText editText, Context context) {
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    public static void initEditText(EditText editText, Context context) {
        setup(editText, context);
    }

    public static void setupEditText(EditText editText, Context context) {
        setup(editText, context);
    }

    public static void setupInput(EditText editText, Context context) {
        setup(editText, context);
    }

    /**
     * Puts the cursor in editText and opens the keyboard.
     */
    public static void showKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the field is then focused but no keyboard opens.
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(EditText editText, Context context) {
        showKeyboard(editText, context);
    }
}
