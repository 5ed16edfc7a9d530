/*
 * Renders a title above a four-column grid of OkItemBean tools, as one vlayout block whose item
 * count is always one. The adapter keeps the holder it last filled and a copy of the list as it
 * was at that time. onBindView rebuilds the grid only when the bound holder or the list's contents
 * differ from that pair. setItems changes the list in place and notifies the adapter, so the next
 * bind sees new contents and rebuilds. Item clicks go from each cell through
 * LoginCheckClickListener to the outer adapter's click listener.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkSelfBinding;
import com.galdalix.expert.peoplecenter.databinding.ItemOkMyToolsBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.AbRecyclerViewAdapterWrapper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridSpaceItemDecoration;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.LoginCheckClickListener;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.OkItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title plus 4-column grid, like the information section. Here the grid is rebuilt only when the
 * items or the bound holder change, and the items can be replaced through setItems.
 */
public class OKMyToolsAdapter extends BaseBindingDelegateAdapter<OkItemBean,AdapterOkSelfBinding> {

    /**
     * Title text, set once at construction and bound together with each grid rebuild.
     */
    private final String headerTitle;


    /**
     * A separate copy of the list's elements, taken at the last rebuild. Because it is a separate
     * list, setItems can change list in place and the next bind still finds a difference through
     * ListUtils.isSameList.
     */
    private List<OkItemBean> previousItems = new ArrayList<>();

    /**
     * Holder that previousItems was last bound into.
     */
    private ToolsViewHolder boundHolder;


    public OKMyToolsAdapter(Context context, List<OkItemBean> list, String headerTitle) {
        super(context, list);
        this.headerTitle = headerTitle;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkSelfBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ToolsViewHolder(AdapterOkSelfBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 32;
    }

    /**
     * Clears and refills the existing list, and creates one first if it is null; a null or empty
     * newList leaves it empty. For example, with a snapshot of [A, B], calling setItems([A, C])
     * leaves list as [A, C], so the bind triggered by notifyDataSetChanged rebuilds the grid and
     * the snapshot becomes [A, C].
     */
    public void setItems(List<OkItemBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        if (!ListUtils.isEmpty(newList)){
            list.addAll(newList);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Ignores any holder this adapter did not create, so the cast below is safe from
        // ClassCastException.
        if (!(holder instanceof ToolsViewHolder)) {
            return;
        }
        ToolsViewHolder toolsViewHolder = (ToolsViewHolder) holder;
        // Rebuild the grid only when the holder or the items differ from the last bound ones
        if (boundHolder != toolsViewHolder || !ListUtils.isSameList(previousItems, list)) {
            // The title is bound only together with the grid, so it is not rebound while the items
            // and the holder stay the same.
            TextViewUtils.bindText(toolsViewHolder.binding.title, headerTitle);
            // Each rebuild creates a new inner adapter over the current list and hands it the
            // outer click listener.
            ToolsItemAdapter toolsItemAdapter = new ToolsItemAdapter(context,list);
            toolsItemAdapter.setOnItemClickListener(itemClickListener);
            // The same holder's RecyclerView can be rebuilt many times. Adding the spacing
            // decoration only when none exists stops the gaps from growing with every rebuild.
            if (toolsViewHolder.binding.recyclerView.getItemDecorationCount() <= 0) {
                toolsViewHolder.binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 20.0F)));
            }
            // A span count of 4 matches the decoration's column count.
            RecyclerHelper.getInstance().setupGrid(context, toolsViewHolder.binding.recyclerView, new AbRecyclerViewAdapterWrapper<>(toolsItemAdapter), 4);
            // The snapshot is refilled in place and the holder is recorded only after the grid is
            // installed. A bind into a different, recycled holder therefore still forces a rebuild
            // even when the items are equal.
            previousItems.clear();
            previousItems.addAll(list);
            boundHolder = toolsViewHolder;
        }
    }


    static class ToolsViewHolder extends BaseBindingViewHolder<AdapterOkSelfBinding> {

        public ToolsViewHolder(AdapterOkSelfBinding binding) {
            super(binding);
        }
    }

    static class ToolsItemAdapter extends BaseBindingDelegateAdapter<OkItemBean, ItemOkMyToolsBinding>{

        public ToolsItemAdapter(Context context, List<OkItemBean> list) {
            super(context, list);
        }

        @Override
        public LayoutHelper createLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        protected BaseBindingViewHolder<ItemOkMyToolsBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ToolsItemViewHolder(ItemOkMyToolsBinding.inflate(inflater,parent,false));
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }

        @Override
        public int getItemCount() {
            // Returns zero cells for a null or empty list.
            return ListUtils.isEmpty(list) ? 0 : list.size();
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            // Unchecked cast; this adapter creates only ToolsItemViewHolder.
            ToolsItemViewHolder toolsItemViewHolder = (ToolsItemViewHolder) holder;
            OkItemBean bean = list.get(position);
            // Loads the bean's iconUrl into the cell's image view.
            ImageLoader.loadImageSafely(context, bean.iconUrl,toolsItemViewHolder.binding.imageBg);
            toolsItemViewHolder.binding.name.setText(bean.name);
            // Passes the position and needLogin flag to the shared click listener, through the
            // login check.
            toolsItemViewHolder.binding.getRoot().setOnClickListener(new LoginCheckClickListener(context, itemClickListener, position, bean.needLogin));
        }

        static class ToolsItemViewHolder extends BaseBindingViewHolder<ItemOkMyToolsBinding>{


            public ToolsItemViewHolder(ItemOkMyToolsBinding binding) {
                super(binding);
            }
        }

    }
}
