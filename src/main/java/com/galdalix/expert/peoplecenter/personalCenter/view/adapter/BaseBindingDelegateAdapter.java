/*
 * Base for delegate adapters whose rows are built from a ViewBinding rather than a layout id.
 * Subclasses supply a BaseBindingViewHolder through createViewHolder, which onCreateViewHolder
 * calls with an inflater taken from the parent's context. For paged lists, updateList merges each
 * page into the inherited dataList and drives the load-more footer adapter, which must be attached
 * through setLoadMoreDelegateAdapter beforehand.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public abstract class BaseBindingDelegateAdapter<K, B extends ViewBinding> extends BaseDelegateAdapter<K> {
    private LoadMoreDelegateAdapter loadMoreDelegateAdapter;

    public BaseBindingDelegateAdapter(Context context, List<K> list) {
        super(context, list);
    }

    public void setLoadMoreDelegateAdapter(@NonNull LoadMoreDelegateAdapter loadMoreDelegateAdapter) {
        this.loadMoreDelegateAdapter = loadMoreDelegateAdapter;
    }

    /**
     * Page 0 counts as a refresh, so old rows are cleared and the footer is reset. Any other page
     * only appends. A non-empty page shorter than pageSize ends loading, while a full page keeps
     * it open. For example, with pageSize 20, page 0 returning 20 rows calls loadMoreComplete, and
     * page 1 returning 7 calls loadMoreEnd and returns true. An empty or null page shows the empty
     * view only when nothing is held at all. The method returns whether any rows exist after
     * merging, and it throws before touching data if no footer adapter was set.
     */
    public boolean updateList(int page, int pageSize, List<K> list) {
        if (loadMoreDelegateAdapter == null) {
            throw new NullPointerException("mLoadMoreDelegateAdapter 不得为空。 请先调用setLoadMoreDelegateAdapter");
        }
        if (page == 0) {
            //刷新数据，清空原有数据
            dataList.clear();
            notifyDataSetChanged();
            loadMoreDelegateAdapter.reset();
        }

        if (list != null && list.size() != 0) {
            dataList.addAll(list);
            notifyDataSetChanged();
            //当返回数量小于每页数量的时候，说明已经没有更多数据了
            if (list.size() < pageSize) {
                loadMoreDelegateAdapter.loadMoreEnd();
            } else {
                loadMoreDelegateAdapter.loadMoreComplete();
            }
            return true;
        } else {
            if (ListUtils.isEmpty(dataList)) {
                //没有任何数据
                loadMoreDelegateAdapter.showEmpty();
            } else {
                loadMoreDelegateAdapter.loadMoreEnd();
            }
        }
        return dataList.size() != 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return createViewHolder(inflater, parent);
    }

    /**
     * Sealed to a dummy value because onCreateViewHolder is overridden to build holders from
     * bindings, so the layout-id path is never needed.
     */
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    /**
     * Sealed for the same reason as getLayoutId; subclasses provide holders only through
     * createViewHolder.
     */
    @Override
    protected final RecyclerView.ViewHolder getViewHolder(View itemView) {
        return null;
    }

    protected abstract BaseBindingViewHolder<B> createViewHolder(LayoutInflater inflater, ViewGroup parent);

}
