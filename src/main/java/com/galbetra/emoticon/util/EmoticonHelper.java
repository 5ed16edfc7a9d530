/*
 * Keeps one shared helper pointing at the last edit text given to bindEditText; insert and delete
 * act on it and do nothing before one is bound. The emoticon panel calls them on each tap.
 */
package com.galbetra.emoticon.util;

import android.content.Context;
import android.text.Editable;
import android.text.style.ReplacementSpan;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Puts emoticons picked in the panel into the bound edit text, and deletes from it.
 */
public class EmoticonHelper {
    private static EmoticonHelper instance;
    private EditText editText;

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static EmoticonHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EmoticonHelper();
        }
        return instance;
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
    }

    /** Inserts the code at the cursor, shown as its emoji. */
    public void insert(String code) {
        if (editText == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        Editable text = editText.getText();
        // The code goes in as plain text first, then parsing the whole text again turns it and any
        // earlier codes into emoji spans.
        text.insert(start, code);
        editText.setText(EmoticonParser.parse(text, editText.getContext()));
        // The cursor moves past the inserted code, kept within the text's length.
        editText.setSelection(Math.min(start + code.length(), editText.length()));
    }

    /** Deletes before the cursor as the keyboard's delete key does. */
    public void delete() {
        if (editText != null) {
            Editable text = editText.getText();
            int cursor = editText.getSelectionStart();
            if (cursor > 0 && cursor == editText.getSelectionEnd()) {
                // An emoji span covering the character before the cursor is removed whole, so one
                // tap deletes all of a code such as [OK] rather than its last bracket.
                for (ReplacementSpan span : text.getSpans(cursor - 1, cursor, ReplacementSpan.class)) {
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    if (spanStart < cursor && spanEnd >= cursor) {
                        text.delete(spanStart, spanEnd);
                        return;
                    }
                }
            }
            // Otherwise a key press lets the edit text delete the selection or one character as
            // its own delete key would.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
