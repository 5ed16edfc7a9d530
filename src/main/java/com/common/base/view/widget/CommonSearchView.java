/*
 * A text view used as a search entry that shows only hint text. Its taps go to whatever click
 * listener the caller sets.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 搜索入口：只显示提示文字，点击后由调用方打开搜索页。
 */
public class CommonSearchView extends AppCompatTextView {

    public CommonSearchView(Context context) {
        super(context);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The hint is visible only while the view has no text.
     */
    public void setSearchHint(String hint) {
        setHint(hint);
    }
}
