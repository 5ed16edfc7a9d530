/*
 * Shows the results of a keyword search as a clickable list. search() asks the SearchListener for
 * an Observable of one page of results, and onSearchResult copies the reply into the items list
 * that backs the adapter. A request counter shared by search and onSearchResult lets only the most
 * recent reply through. An optional SearchInterceptor sees each accepted reply before it is
 * displayed, and a SearchResultListener is told when a non-empty list lands. setListener must be
 * called before search, since without a listener a non-empty keyword sends nothing.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.BaseResponse;
import com.common.base.model.cases.ISearchList;
import com.common.base.util.RequestHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.view.adapter.SearchListAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索列表视图
 *
 */
public class SearchListView<T extends ISearchList> extends RecyclerView {

    private SearchListener<T> listener;
    private SearchListAdapter<T> adapter;
    /**
     * Rows shown by the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Incremented by each sent search and by each empty keyword; each reply carries the value it
     * was sent with. E.g. search("a") sends id 1 and search("ab") sends id 2, so a late reply for
     * id 1 is dropped.
     */
    private int requestId = 0;
    private SearchInterceptor<T> interceptor;
    /**
     * Last keyword sent; a non-empty keyword equal to it sends no new request.
     */
    private String keyword;
    private boolean itemAlignRight = false;
    SearchResultListener searchResultListener;

    public SearchListView(@NonNull Context context) {
        this(context, null);
    }

    public SearchListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SearchListAdapter<>(getContext(), items);
        // itemAlignRight is still false here; setItemAlignRight pushes later changes to the
        // adapter.
        adapter.setCenterAlign(itemAlignRight);
        RecyclerHelper.getInstance().bind(getContext(), this, adapter)
                .setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(int pos, View v) {
        // The size check drops clicks on a position the list no longer holds, such as after a
        // newer search cleared it.
        if (listener != null && items.size() > pos) {
            listener.onItemClick(items.get(pos), pos);
        }
    }

    /**
     * Replies to older requests are ignored; the latest reply goes through the interceptor and clears the shown list.
     * Only the latest request with a non-empty list refills it and fires onItemsLoaded.
     */
    private void onSearchResult(int requestId, List<T> list) {
        if (this.requestId != requestId) {
            return;
        }
        // The interceptor gets the reply list before it is copied into items, so any change it
        // makes to that list is what gets shown.
        if (interceptor != null) {
            interceptor.intercept(list);
        }
        // An empty or null reply therefore leaves a blank list rather than the previous results.
        items.clear();
        adapter.notifyDataSetChanged();
        // Only the answer to the latest request is shown
        if (this.requestId == requestId && !ListUtils.isEmpty(list)) {
            items.addAll(list);
            if(searchResultListener != null){
                searchResultListener.onItemsLoaded();
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void clearSearch(){
        // Resetting keyword lets the same text be searched again afterwards.
        keyword = null;
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void search(String keyword){
        // Empty text clears the list and resets this.keyword.
        if(TextUtils.isEmpty(keyword)){
            this.keyword = null;
            // Bumping the counter makes any reply still pending for an earlier keyword stale.
            requestId++;
            items.clear();
            adapter.notifyDataSetChanged();
        } else if(!TextUtils.equals(this.keyword, keyword) && listener != null){
            // Kept in a local so the callback can compare its own id with the counter when the
            // reply arrives; the request always asks for the first page of 10 rows.
            int requestId = ++this.requestId;
            this.keyword = keyword;
            Observable<BaseResponse<List<T>>> ob = listener.search(this.keyword, 0, 10);
            if(ob != null){
                RequestHelper.subscribe(ob, list -> onSearchResult(requestId, list));
            }
        }
    }

    public void setInterceptor(SearchInterceptor<T> interceptor){
        this.interceptor = interceptor;
    }

    public void setItemAlignRight(boolean alignRight){
        itemAlignRight = alignRight;
        if(adapter != null){
            adapter.setCenterAlign(itemAlignRight);
        }
    }

    public interface SearchListener<T extends ISearchList> {
        Observable<BaseResponse<List<T>>> search(String keyword, int pageNum, int pageSize);
        void onItemClick(T item, int position);
    }

    public interface SearchInterceptor<T extends ISearchList>{
        void intercept(List<T> list);
    }

    public interface SearchResultListener{
        void onItemsLoaded();
    }

    public void setListener(SearchListener<T> listener){
        this.listener = listener;
    }


    public void setmSearchResultListener(SearchResultListener searchResultListener){
        this.searchResultListener = searchResultListener;
    }
}
