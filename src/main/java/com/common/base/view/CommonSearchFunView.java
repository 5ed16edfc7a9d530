/*
 * Custom search box that inflates a layout holding an EditText inside a container and reports
 * query text to one SearchTextListener. While the user types, SearchTextWatcher trims the text,
 * skips repeats of the last reported query, and stores the result in searchText. It calls the
 * listener only while searchEnabled is true. Pressing the keyboard's search or enter action
 * reports the stored searchText whatever searchEnabled is, then hides the keyboard. The setters do
 * nothing while the views they touch are null.
 */
package com.common.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.galbetra.android.lib.util.KeyboardUtil;

public class CommonSearchFunView extends FrameLayout {

    Context context;

    private EditText searchEditText;
    private LinearLayout searchContainer;

    /**
     * Last trimmed text seen by the watcher; it starts empty, so the first non-empty input is
     * treated as new.
     */
    public String searchText = "";
    /**
     * Gates only the reports made while typing; the editor action below reports even when this is
     * false.
     */
    public boolean searchEnabled = true;

    SearchTextListener editChangeListener;

    public CommonSearchFunView(@NonNull Context context) {
        this(context, null);
    }

    public CommonSearchFunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchFunView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 清除内容
     */
    public void clearText() {
        if (null == searchEditText) {
            return;
        }
        searchEditText.setText("");
    }

    /**
     * 添加布局
     */
    public void initView() {
        if (null == context) {
            return;
        }

        // Inflates with this view as root and attaches the result, so the lookups find et_search
        // and fl_search among the new children.
        View v = LayoutInflater.from(context).inflate(R.layout.common_search_fun_layout, this);
        searchEditText = v.findViewById(R.id.et_search);
        searchContainer = v.findViewById(R.id.fl_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the id a hardware enter key gives; returning true consumes the event
                // so no default action runs afterwards.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (editChangeListener != null) {
                        // Sends the last stored query, already trimmed, rather than the raw field
                        // text; pressing search again resends the same query.
                        editChangeListener.onSearchTextChanged(searchText);
                    }
                    KeyboardUtil.hideKeyboard(searchEditText, context);
                    return true;
                }
                return false;
            }
        });

    }

    public void setBackground(@DrawableRes int id) {
        if (null == searchContainer) {
            return;
        }
        searchContainer.setBackground(getResources().getDrawable(id));
    }

    /**
     * 设置提示内容
     *
     * @param searchingText 提示内容
     */
    public void setHintText(String searchingText) {
        if (null == searchEditText) {
            return;
        }
        searchEditText.setHint(searchingText);
    }

    /**
     * 传入一个开关，对于是否可以搜索有很大的用处
     *
     * @param isSearch
     */
    public void setIsSearch(boolean isSearch) {
        this.searchEnabled = isSearch;
    }

    /**
     * 设置搜索背景
     *
     * @param searchingBackground 搜索背景
     */
    public void setSearchBackground(@DrawableRes int searchingBackground) {
        if (null == searchContainer) {
            return;
        }
        searchContainer.setBackground(getResources().getDrawable(searchingBackground));
    }

    /**
     * 设置搜索内容
     *
     * @param text 搜索内容
     */
    public void setText(String text) {
        if (null == searchEditText) {
            return;
        }
        searchEditText.setText(text);
    }

    /**
     * Only one listener is held; a new call replaces the old one, and passing null stops all
     * reports.
     */
    public void setmOnEditChangeListener(SearchTextListener l1) {
        editChangeListener = l1;
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s == null) {
                return;
            }

            // Trimming makes " abc " and "abc" the same query, so adding or removing outer spaces
            // alone reports nothing.
            String content = s.toString().trim();
            // 动态搜索
            if (TextUtils.isEmpty(content)) {

                // Clearing the field reports "" every time, even when searchText was already
                // empty, because this branch returns before the duplicate check below.
                searchText = content;

                if (editChangeListener != null && searchEnabled) {
                    editChangeListener.onSearchTextChanged("");
                }

                return;
            }

            // A change that leaves the trimmed text the same, such as "ab" becoming "ab ", returns
            // here without calling the listener.
            if (searchText.equals(content)) {
                return;
            }

            // Updated even while searchEnabled is false, so once search is re-enabled the same
            // text counts as already seen and is not reported until it changes.
            searchText = content;
            if (editChangeListener != null && searchEnabled) {
                editChangeListener.onSearchTextChanged(content);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface SearchTextListener {
        void onSearchTextChanged(String searchText);
    }

}
