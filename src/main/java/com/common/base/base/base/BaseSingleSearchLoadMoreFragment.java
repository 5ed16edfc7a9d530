/*
 * Single-search list screen whose selected result adapter is a load-more delegate adapter.
 * initSubViews wires that adapter to the result list with pull-to-refresh and load-more, and
 * onLoadResult feeds each page into it and toggles the empty view. Refresh reloads from offset 0,
 * and load-more continues from dataList.size().
 */
package com.common.base.base.base;

import android.view.View;

import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;

import java.util.List;

/**
 * 搜索列表
 *
 */
  public abstract class BaseSingleSearchLoadMoreFragment<E, V> extends BaseParentSingleSearchFragment<E, V, BaseLoadMoreDelegateAdapter<E>, BaseDelegateAdapter.OnItemClickListener> {

    private LoadMoreDelegateAdapter loadMoreAdapter;

    private void onRefresh() {
        pageIndex = 0;
        loadData();
    }

    private void onLoadMore() {
        // Offset paging: the next request starts after the items already in dataList.
        pageIndex = dataList.size();
        loadData();
    }


    @Override
    public final void onLoadResult(List<E> result, int pageIndex, int pageSize) {
        // With no selected adapter, initSubViews wired nothing, so results are dropped.
        if (selectedItem == null) {
            return;
        }
        // A false result from updateList shows the empty view with the current keyword as its
        // text.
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
        if (selectedItem == null) {
            return;
        }
        selectedItem.setOnItemClickListener(selectedExtra);
        loadMoreAdapter = BaseFeedItemHelper.Builder.with(resultList)
                .addAdapter(selectedItem)
                .setOnRefresh(refreshLayout, this::onRefresh)
                .setOnLoadMore(getContext(), this::onLoadMore)
                .build();
        // The adapter keeps the load-more adapter that BaseFeedItemHelper built, so it can work
        // with load-more state itself.
        selectedItem.setLoadMoreAdapter(loadMoreAdapter);
    }
}
