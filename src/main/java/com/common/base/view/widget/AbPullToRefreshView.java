/*
 * Subclasses a pull-to-refresh frame so that the header-refresh and footer-load listeners declared
 * here receive this subclass's type.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name for the pull-to-refresh list frame, com.mdx.mobile.widget.AbPullToRefreshView.
 */
public class AbPullToRefreshView extends com.mdx.mobile.widget.AbPullToRefreshView {

    public AbPullToRefreshView(Context context) {
        super(context);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface HeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface FooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    public void setOnHeaderRefreshListener(HeaderRefreshListener listener) {
        // The lambda ignores the view passed by the parent class and hands the listener this
        // instance, so callers get the AbPullToRefreshView type declared in this file.
        super.setOnHeaderRefreshListener(view -> listener.onHeaderRefresh(this));
    }

    public void setOnFooterLoadListener(FooterLoadListener listener) {
        // As with the header listener, the footer callback always reports this instance rather
        // than the argument the parent supplies.
        super.setOnFooterLoadListener(view -> listener.onFooterLoad(this));
    }
}
