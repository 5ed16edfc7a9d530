package com.common.base.view.base.vlayout;

import android.content.Context;

import java.util.List;

/**
 * A section that is loaded page by page: updateList takes each page by offset (0 replaces the
 * rows) and tells the page's load-more footer whether more may come.
 */
public abstract class BaseLoadMoreDelegateAdapter<T> extends BaseDelegateAdapter<T> {
    private LoadMoreDelegateAdapter loadMoreAdapter;

    public BaseLoadMoreDelegateAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public void setLoadMoreAdapter(LoadMoreDelegateAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    /**
     * Returns whether the section holds any row. A page shorter than pageSize ends the list.
     */
    public boolean updateList(int offset, int pageSize, List<T> page) {
        if (offset == 0) {
            list.clear();
        }
        if (page != null) {
            list.addAll(page);
        }
        notifyDataSetChanged();
        if (loadMoreAdapter != null) {
            if (page == null || page.size() < pageSize) {
                loadMoreAdapter.loadMoreEnd();
            } else {
                loadMoreAdapter.loadMoreComplete();
            }
        }
        return !list.isEmpty();
    }
}
