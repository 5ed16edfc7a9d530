/*
 * Single-search list screen whose selected result adapter is a plain recycler adapter.
 * initSubViews binds that adapter to resultList with RecyclerHelper, along with the item click
 * listener, refresh and load-more. onLoadResult pushes each page into the adapter and shows the
 * empty view with the keyword when updateList returns false.
 */
package com.common.base.base.base;

import android.view.View;

import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.recyclerview.OnItemClickListener;

import java.util.List;

/**
 * 搜索列表
 *
 */
 public abstract class BaseSingleSearchRecycleFragment<E, V> extends BaseParentSingleSearchFragment<E, V, BaseRecyclerViewAdapter<E>, OnItemClickListener> {


    private void onRefresh() {
        pageIndex = 0;
        loadData();
    }

    private void onLoadMore() {
        // The next page starts at the number of items already held, not at a page number.
        pageIndex = dataList.size();
        loadData();
    }

    @Override
    public final void onLoadResult(List<E> result, int pageIndex, int pageSize) {
        // When getSelectedItem returned null, nothing was bound and results are ignored.
        if (selectedItem == null) {
            return;
        }
        boolean enable = selectedItem.updateList(pageIndex, pageSize, result);
        if (enable) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyTextView.setText(keyword);
        }
    }


    @Override
    protected void initSubViews() {
        selectedItem = getSelectedItem();
        selectedExtra = getExtraData();
        // Without an adapter there is nothing to bind, so click, refresh and load-more are left
        // unset.
        if (selectedItem == null) {
            return;
        }
        RecyclerHelper.create()
                .bind(getContext(), resultList, selectedItem)
                .setOnItemClick(selectedExtra)
                .setOnRefresh(refreshLayout, this::onRefresh)
                .setOnLoadMore(this::onLoadMore);
    }
}
