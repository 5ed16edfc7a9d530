/*
 * Keeps one paging state and turns it into zero or one footer row: scroll hooks call requestMore,
 * which moves IDLE to LOADING and calls the listener, and the owner later reports the outcome
 * through loadMoreComplete, loadMoreEnd, loadMoreFail, showEmpty or reset. Each state change stops
 * any pull-to-refresh spinner unless the new state is loading, and notifies so the footer appears,
 * changes text or disappears. setOnLoadMore must be called for requests to reach a listener, and
 * setRefreshLayout lets an active refresh hold paging back.
 */
package com.common.base.view.base.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.recyclerview.OnLoadMoreListener;

/**
 * The footer section of a paged vlayout list. When the list is scrolled to it, it asks for the
 * next page once and shows "loading"; the page's arrival then says whether more may come
 * (loadMoreComplete), none will (loadMoreEnd) or it failed (loadMoreFail, a tap retries).
 */
public class LoadMoreDelegateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * IDLE and EMPTY show no footer; LOADING, END and FAIL show one row, as getItemCount decides.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;
    private static final int STATE_FAIL = 3;
    private static final int STATE_EMPTY = 4;
    /** The footer's view type, apart from the sections' (the pages' lists share their types). */
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE;
    private final Context context;
    private int state = STATE_IDLE;
    private OnLoadMoreListener listener;
    private SwipeRefreshLayout refreshLayout;

    public LoadMoreDelegateAdapter(Context context) {
        this.context = context;
    }

    public static LoadMoreDelegateAdapter create(Context context) {
        return new LoadMoreDelegateAdapter(context);
    }

    /**
     * Watches recyclerView's scrolling and asks listener for the next page at the end.
     */
    public void setOnLoadMore(RecyclerView recyclerView, OnLoadMoreListener listener) {
        this.listener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // A dy above 0 skips upward and zero-distance callbacks; canScrollVertically(1)
                // being false means no content is left below.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    requestMore();
                }
            }
        });
    }

    /**
     * For a list inside an outer scroller: once the list's end shows, asks for the next page.
     */
    public void onVerticalScroll(int oldScrollY, RecyclerView recyclerView) {
        // Both checks are needed inside an outer scroller: the list may be fully laid out yet
        // partly off screen, so its own bottom edge must also be visible.
        if (recyclerView != null && !recyclerView.canScrollVertically(1) && isBottomShown(recyclerView)) {
            requestMore();
        }
    }

    private static boolean isBottomShown(RecyclerView view) {
        Rect visible = new Rect();
        // getLocalVisibleRect is false when no part is on screen; with height 2000 and a visible
        // bottom of 1500, the last 500 px are hidden and this returns false.
        return view.getLocalVisibleRect(visible) && visible.bottom >= view.getHeight();
    }

    private void requestMore() {
        // Only IDLE may start a request, so repeated scroll events while LOADING, END or FAIL call
        // the listener at most once per page.
        if (state == STATE_IDLE && listener != null && (refreshLayout == null || !refreshLayout.isRefreshing())) {
            setState(STATE_LOADING);
            listener.onLoadMore();
        }
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        setRefreshLayout(refreshLayout);
    }

    private void setState(int state) {
        this.state = state;
        // Entering LOADING leaves a running refresh spinner alone; every other state turns it off.
        if (state != STATE_LOADING && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setState(STATE_IDLE);
    }

    public void loadMoreEnd() {
        setState(STATE_END);
    }

    public void loadMoreFail() {
        setState(STATE_FAIL);
    }

    /**
     * Nothing at all to show: the footer hides.
     */
    public void showEmpty() {
        setState(STATE_EMPTY);
    }

    /**
     * Back to the first page's state: more may come.
     */
    public void reset() {
        setState(STATE_IDLE);
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isLoadingMore() {
        return isLoading();
    }

    /**
     * False after END, FAIL or EMPTY, until loadMoreComplete or reset return the state to IDLE.
     */
    public boolean isLoadMoreEnabled() {
        return state == STATE_IDLE || state == STATE_LOADING;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        // 12 dp of vertical padding converted to pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        // Uses VirtualLayoutManager's LayoutParams type, full width and as tall as the text.
        footer.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView footer = (TextView) holder.itemView;
        switch (state) {
            case STATE_LOADING:
                footer.setText("加载中…");
                footer.setOnClickListener(null);
                break;
            case STATE_END:
                footer.setText("没有更多了");
                footer.setOnClickListener(null);
                break;
            case STATE_FAIL:
                footer.setText("加载失败，点击重试");
                // A retry first returns to IDLE so the guard in requestMore passes, then moves to
                // LOADING and calls the listener again.
                footer.setOnClickListener(v -> {
                    setState(STATE_IDLE);
                    requestMore();
                });
                break;
            default:
                // Covers IDLE and EMPTY, which normally have no row; the text and click handler
                // are cleared.
                footer.setText("");
                footer.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The footer count is 0 or 1; e.g. after loadMoreEnd it becomes 1, and the no-more row
        // appears last.
        return state == STATE_IDLE || state == STATE_EMPTY ? 0 : 1;
    }
}
