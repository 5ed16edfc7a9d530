package com.common.base.view.base.recyclerview;

/**
 * Asked for the next page once a list is scrolled to its end.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
