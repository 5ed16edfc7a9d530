/*
 * Declares a pull-to-refresh container around a view of type T: toggling pull-refresh, pull-load
 * and scroll-load, a refresh listener, starting and completing refresh, and access to header,
 * footer and inner view.
 */
package com.galdalix.expert.widget;

import android.view.View;

public interface PullRefreshable<T extends View> {

    void setPullRefreshEnabled(boolean pullRefreshEnabled);

    void setPullLoadEnabled(boolean pullLoadEnabled);

    void setScrollLoadEnabled(boolean scrollLoadEnabled);

    void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<T> refreshListener);

    boolean isPullRefreshEnabled();

    boolean isPullLoadEnabled();

    boolean isScrollLoadEnabled();

    void setLastUpdatedLabel(CharSequence label);

    void onRefreshComplete();

    LoadingLayout getHeaderLoadingLayout();

    LoadingLayout getFooterLoadingLayout();

    T getRefreshableView();

    void refresh();
}
