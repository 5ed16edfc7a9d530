/*
 * The same container as DZJWebNoTitleView, except that createWebView, called from the superclass
 * constructor, builds a DZJNestedScrollWebView so the page takes part in nested scrolling.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DZJWebNoTitleView on a DZJNestedScrollWebView, for pages inside a nested-scrolling parent.
 */
public class DZJNestedScrollWebNoTitleView extends DZJWebNoTitleView {

    public DZJNestedScrollWebNoTitleView(Context context) {
        super(context);
    }

    public DZJNestedScrollWebNoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IWebView createWebView(Context context) {
        return new DZJNestedScrollWebView(context);
    }
}
