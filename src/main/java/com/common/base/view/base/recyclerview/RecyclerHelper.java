/*
 * Wires a RecyclerView in one chained sequence: a factory method returns a fresh helper, a bind
 * call installs a vertical linear or grid layout manager plus the adapter, and the returned Holder
 * keeps that list and adapter so later calls can add click, decoration, refresh and end-of-list
 * paging hooks. The helper itself keeps no state; all shared state lives in each Holder. Hooks
 * that need BaseRecyclerViewAdapter quietly do nothing for other adapters, so bind must come first
 * and the adapter's type decides which hooks take effect.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sets a list up in one line: a vertical (or grid) layout and the adapter, then, through the
 * returned Holder, row clicks, pull to refresh and loading the next page at the end.
 * bind, init, setup and the other names do the same.
 */
public class RecyclerHelper {

    /**
     * Each call makes a new helper; because the class has no fields, nothing is shared between
     * lists.
     */
    public static RecyclerHelper getInstance() {
        return new RecyclerHelper();
    }

    public static RecyclerHelper create() {
        return getInstance();
    }

    public static RecyclerHelper newInstance() {
        return getInstance();
    }

    public static RecyclerHelper getHelper() {
        return getInstance();
    }

    /**
     * LinearLayoutManager(context) lays rows out vertically, top to bottom; the layout manager is
     * set before the adapter, and any earlier manager on the list is replaced.
     */
    public Holder bind(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return new Holder(recyclerView, adapter);
    }

    /**
     * spanCount columns per row, e.g. 3 puts items 0 to 2 on the first row and 3 to 5 on the
     * second; GridLayoutManager rejects a count below 1.
     */
    public Holder bindGrid(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
        return new Holder(recyclerView, adapter);
    }

    public Holder init(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder setup(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder setupRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder setupAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder setAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder bindAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder attachAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder bindLinear(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder createAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        return bind(context, recyclerView, adapter);
    }

    public Holder createGridAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int spanCount) {
        return bindGrid(context, recyclerView, adapter, spanCount);
    }

    public Holder setupGrid(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int spanCount) {
        return bindGrid(context, recyclerView, adapter, spanCount);
    }

    public Holder setGridAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int spanCount) {
        return bindGrid(context, recyclerView, adapter, spanCount);
    }

    /**
     * One list that has been set up; each call returns it again.
     */
    public static class Holder {
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> adapter;

        /**
         * Package-private, so Holders come only from the bind methods, which have already attached
         * adapter to recyclerView.
         */
        Holder(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
            this.recyclerView = recyclerView;
            this.adapter = adapter;
        }

        /**
         * Returns the same adapter that was given to bind, for callers that kept only the Holder.
         */
        public RecyclerView.Adapter<?> getAdapter() {
            return adapter;
        }

        /**
         * Row clicks, for adapters that report them (BaseRecyclerViewAdapter).
         */
        public Holder setOnItemClickListener(OnItemClickListener listener) {
            // Other adapter types have no listener slot here, so the call is skipped and the chain
            // continues unchanged.
            if (adapter instanceof BaseRecyclerViewAdapter) {
                ((BaseRecyclerViewAdapter<?>) adapter).setOnItemClickListener(listener);
            }
            return this;
        }

        public Holder setOnItemClick(OnItemClickListener listener) {
            return setOnItemClickListener(listener);
        }

        public Holder onItemClick(OnItemClickListener listener) {
            return setOnItemClickListener(listener);
        }

        public Holder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            recyclerView.addItemDecoration(decoration);
            return this;
        }

        public Holder addDecoration(RecyclerView.ItemDecoration decoration) {
            return addItemDecoration(decoration);
        }

        public Holder setOnRefresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
            // A null layout is ignored, so screens without pull to refresh can use the same chain.
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(listener);
            }
            return this;
        }

        public Holder setOnRefreshListener(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
            return setOnRefresh(refreshLayout, listener);
        }

        public Holder onRefresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
            return setOnRefresh(refreshLayout, listener);
        }

        /**
         * Asks for the next page when the last row comes into view, once per page, while the
         * adapter expects more (BaseRecyclerViewAdapter.updateList decides).
         */
        public Holder setOnLoadMore(OnLoadMoreListener listener) {
            // Each call adds another scroll listener; earlier ones stay attached and fire too.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // Upward scrolls and the dy of 0 that RecyclerView reports after a layout pass
                    // are ignored; the check also needs a LinearLayoutManager, which the
                    // GridLayoutManager from bindGrid extends, for findLastVisibleItemPosition.
                    if (dy <= 0 || !(adapter instanceof BaseRecyclerViewAdapter)
                            || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                        return;
                    }
                    BaseRecyclerViewAdapter<?> pagedAdapter = (BaseRecyclerViewAdapter<?>) adapter;
                    int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                    // With 20 items the threshold is 19: once row 19 is even partly visible and
                    // the adapter allows it, the request goes out.
                    if (last >= adapter.getItemCount() - 1 && pagedAdapter.canLoadMore()) {
                        // The adapter is marked loading before the listener runs, so the flag is
                        // already set if the listener delivers the page synchronously.
                        pagedAdapter.setLoading(true);
                        listener.onLoadMore();
                    }
                }
            });
            return this;
        }

        public Holder onLoadMore(OnLoadMoreListener listener) {
            return setOnLoadMore(listener);
        }

        public Holder setOnLoadMoreListener(OnLoadMoreListener listener) {
            return setOnLoadMore(listener);
        }

        /**
         * Replaces the manager bind chose; load-more keeps working only if the new one is a
         * LinearLayoutManager or a subclass of it.
         */
        public Holder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
            return this;
        }
    }
}
