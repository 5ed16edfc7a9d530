package com.common.base.view.base.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.view.base.recyclerview.OnLoadMoreListener;

import java.util.Collections;

/**
 * Sets a list up as a vlayout page: Builder.with (or create) gives the list a VirtualLayoutManager
 * and a DelegateAdapter, each added section shows at once, and build adds the load-more footer
 * when one was asked for and returns it.
 */
public class VLayoutHelper {

    public static class Builder {
        private final RecyclerView recyclerView;
        private final DelegateAdapter delegateAdapter;
        private LoadMoreDelegateAdapter loadMoreAdapter;
        private SwipeRefreshLayout refreshLayout;

        protected Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            // the sections' view types are unique app-wide (layout ids, shared fixed numbers)
            delegateAdapter = new DelegateAdapter(layoutManager, true);
            recyclerView.setAdapter(delegateAdapter);
        }

        public static Builder with(RecyclerView recyclerView) {
            return new Builder(recyclerView);
        }

        public static Builder create(RecyclerView recyclerView) {
            return with(recyclerView);
        }

        public static Builder of(RecyclerView recyclerView) {
            return with(recyclerView);
        }

        public DelegateAdapter getDelegateAdapter() {
            return delegateAdapter;
        }

        @SuppressWarnings("rawtypes")
        public Builder addAdapter(DelegateAdapter.Adapter adapter) {
            delegateAdapter.addAdapter(adapter);
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder add(DelegateAdapter.Adapter adapter) {
            return addAdapter(adapter);
        }

        /**
         * The page's only section.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Builder setAdapter(DelegateAdapter.Adapter adapter) {
            delegateAdapter.setAdapters(Collections.singletonList(adapter));
            return this;
        }

        public Builder setOnRefresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
            this.refreshLayout = refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(listener);
            }
            return this;
        }

        public Builder setOnLoadMore(Context context, OnLoadMoreListener listener) {
            loadMoreAdapter = LoadMoreDelegateAdapter.create(context);
            loadMoreAdapter.setOnLoadMore(recyclerView, listener);
            return this;
        }

        public Builder setLoadMore(Context context, OnLoadMoreListener listener) {
            return setOnLoadMore(context, listener);
        }

        public Builder setLoadMoreListener(Context context, OnLoadMoreListener listener) {
            return setOnLoadMore(context, listener);
        }

        /**
         * Puts footer after the sections added so far.
         */
        public Builder attachLoadMore(LoadMoreDelegateAdapter footer) {
            delegateAdapter.removeAdapter(footer);
            delegateAdapter.addAdapter(footer);
            return this;
        }

        /**
         * The load-more footer, placed last, or null when none was asked for.
         */
        public LoadMoreDelegateAdapter build() {
            if (loadMoreAdapter != null) {
                loadMoreAdapter.setRefreshLayout(refreshLayout);
                attachLoadMore(loadMoreAdapter);
            }
            return loadMoreAdapter;
        }
    }
}
