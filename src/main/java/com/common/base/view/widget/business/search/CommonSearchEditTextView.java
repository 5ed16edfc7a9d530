/*
 * Builds a search bar in code and turns taps, keyboard actions and typing into calls on whichever
 * listeners are set. One TextWatcher, registered by init from the constructor, shows or hides the
 * clear button on every change. Unless skipRequest is set, it then reports the text to the action
 * listener, the text watcher listener and a bound SearchHintListView, in that order. The search
 * button and the keyboard's search or Enter key share search(), which trims the input and falls
 * back to the first recommended word. release unregisters the watcher and drops both listeners.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A search bar: back, the input with a clear button, "搜索" and "取消". The action listener hears
 * back, clear, search (the search button or the keyboard's search key) and each change of the
 * text; the text watcher hears each change as a string, except changes made with
 * setTextSkipRequest. With recommended words and no text, searching searches the first of them.
 */
public class CommonSearchEditTextView extends LinearLayout {
    private final ImageView backView;
    private final EditText editText;
    private final ImageView clearView;
    private final TextView searchView;
    private final TextView cancelView;
    private SearchActionListener actionListener;
    private TextWatcherListener textWatcher;
    private List<String> recommendWords;
    /**
     * True only while setTextSkipRequest's setText runs; the watcher fires inside that call and
     * checks this flag.
     */
    private boolean skipRequest;
    private SearchHintListView hintList;
    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs even when skipping, so the clear button always matches the text.
            clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            if (skipRequest) {
                return;
            }
            if (actionListener != null) {
                actionListener.onTextChanged(s);
            }
            if (textWatcher != null) {
                textWatcher.afterTextChanged(s.toString());
            }
            if (hintList != null) {
                // The key is trimmed, so spaces alone give an empty key and the hint list hides.
                hintList.search(s.toString().trim());
            }
        }
    };

    /**
     * What the bar's buttons and text report.
     */
    public abstract static class SearchActionListener {
        public void onBack() {
        }

        public void onClear() {
        }

        public void onSearch(String keyword) {
        }

        /**
         * By default this forwards to onInputChanged, so a subclass may override either one.
         * Overriding this one without calling super stops onInputChanged.
         */
        public void onTextChanged(CharSequence text) {
            onInputChanged(text);
        }

        public void onInputChanged(CharSequence text) {
        }
    }

    /**
     * Another name for SearchActionListener.
     */
    public abstract static class OnSearchEditTextListener extends SearchActionListener {
    }

    /**
     * Each change of the text, as a string.
     */
    public abstract static class TextWatcherListener {
        /**
         * By default this forwards to onTextChanged, so a subclass may override either one.
         */
        public void afterTextChanged(String text) {
            onTextChanged(text);
        }

        public void onTextChanged(String text) {
        }
    }

    /**
     * Another name for TextWatcherListener.
     */
    public abstract static class OnTextWatcher extends TextWatcherListener {
    }

    /**
     * Another name for TextWatcherListener.
     */
    public abstract static class SearchTextListener extends TextWatcherListener {
    }

    public CommonSearchEditTextView(Context context) {
        this(context, null);
    }

    public CommonSearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp in pixels, used as the padding of the back, search and cancel views.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setPadding(padding, padding, padding, padding);
        addView(backView);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint("搜索");
        // Width 0 with weight 1 lets the input take all the width the other views leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setVisibility(GONE);
        addView(clearView);
        searchView = new TextView(context);
        searchView.setText("搜索");
        searchView.setPadding(padding, padding, padding, padding);
        addView(searchView);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setVisibility(GONE);
        addView(cancelView);
        init();
        backView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onBack();
            }
        });
        // Cancel reports onBack as well, so a listener cannot tell it from the back button.
        cancelView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onBack();
            }
        });
        clearView.setOnClickListener(v -> {
            // Clearing goes through the watcher first, so onTextChanged with empty text, and the
            // hint list hiding, come before onClear.
            editText.setText("");
            if (actionListener != null) {
                actionListener.onClear();
            }
        });
        searchView.setOnClickListener(v -> search());
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send the search action and others only an Enter key event; either one
            // searches. Only key-down counts, so one press searches once, and returning true
            // consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String keyword = editText.getText().toString().trim();
        // For example, an input of only spaces trims to empty. With recommended words [a, b], the
        // keyword becomes a, which is shown in the input without a change report, and onSearch(a)
        // follows. With no recommended words, onSearch is still called with the empty string.
        if (keyword.isEmpty() && recommendWords != null && !recommendWords.isEmpty()) {
            keyword = recommendWords.get(0);
            setTextSkipRequest(keyword);
        }
        if (actionListener != null) {
            actionListener.onSearch(keyword);
        }
    }

    /**
     * Starts reporting text changes (the bar does this itself when made).
     */
    public void init() {
        // Removing first means a second init does not register the watcher twice, which would
        // report each change twice.
        editText.removeTextChangedListener(inputWatcher);
        editText.addTextChangedListener(inputWatcher);
    }

    /**
     * Stops reporting, before the screen goes away.
     */
    public void release() {
        editText.removeTextChangedListener(inputWatcher);
        // After release, init can register the watcher again, but both listeners must be set anew.
        actionListener = null;
        textWatcher = null;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnSearEditTextListener(SearchActionListener listener) {
        actionListener = listener;
    }

    /**
     * The list that shows the server's suggestions for each typed change.
     */
    public void bindHintList(SearchHintListView hintList) {
        this.hintList = hintList;
    }

    public void setOnTextWatcher(TextWatcherListener watcher) {
        textWatcher = watcher;
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor after the new text.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Shows text without reporting it as a change.
     */
    public void setTextSkipRequest(String text) {
        skipRequest = true;
        setText(text);
        // Reset right after, since the watcher has already run inside setText.
        skipRequest = false;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Words offered while the input is empty: the first shows as the hint.
     */
    public void setRecommendWords(List<String> words) {
        recommendWords = words;
        // The hint changes only for a non-empty first word; otherwise the earlier hint stays.
        if (words != null && !words.isEmpty() && !TextUtils.isEmpty(words.get(0))) {
            editText.setHint(words.get(0));
        }
    }

    /**
     * Puts the cursor in the input and opens the keyboard.
     */
    public void focusEditText() {
        editText.requestFocus();
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The manager may be null, so it is checked before the keyboard is requested.
            manager.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void focusInput() {
        focusEditText();
    }

    /**
     * The whole bar's background, from a drawable resource.
     */
    public void setBackground(int drawableRes) {
        // Overloads View.setBackground(Drawable) with a resource id.
        setBackgroundResource(drawableRes);
    }

    public void setEditBackground(int drawableRes) {
        editText.setBackgroundResource(drawableRes);
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setBackVisible(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setSearchVisible(int visibility) {
        searchView.setVisibility(visibility);
    }

    public void setCancelVisible(int visibility) {
        cancelView.setVisibility(visibility);
    }
}
