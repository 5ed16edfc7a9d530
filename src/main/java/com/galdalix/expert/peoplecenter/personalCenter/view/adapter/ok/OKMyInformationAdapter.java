/*
 * Renders one block made of a title and a four-column grid of OkItemBean entries, for a page
 * assembled from vlayout delegate adapters. The outer adapter always reports a single item, laid
 * out by a SingleLayoutHelper. Binding that item sets the title, builds a fresh InfoItemAdapter
 * over the outer list, wraps it in AbRecyclerViewAdapterWrapper and installs it as a grid on the
 * nested RecyclerView. The inner adapter receives the same item click listener, so a tap on any
 * cell reaches the listener set on this adapter. After changing the list's contents, call refresh
 * to rebind the block and rebuild the grid.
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
import com.galdalix.expert.peoplecenter.databinding.ItemOkSelfBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.AbRecyclerViewAdapterWrapper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridSpaceItemDecoration;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.LoginCheckClickListener;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.OkItemBean;

import java.util.List;

public class OKMyInformationAdapter extends BaseBindingDelegateAdapter<OkItemBean, AdapterOkSelfBinding>{

    /**
     * Text bound to the title view on every bind; it is fixed at construction.
     */
    private final String headerTitle;

    public OKMyInformationAdapter(Context context, List<OkItemBean> list, String headerTitle) {
        super(context, list);
        this.headerTitle = headerTitle;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkSelfBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new InfoViewHolder(AdapterOkSelfBinding.inflate(inflater, parent, false));
    }

    /**
     * The whole list is drawn inside the nested grid, so the outer adapter has exactly one row. An
     * empty list still shows the title, with an empty grid below it.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Skips any holder this adapter did not create, so the cast below cannot fail.
        if (!(holder instanceof InfoViewHolder)) {
            return;
        }
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        TextViewUtils.bindText(infoViewHolder.binding.title, headerTitle);
        // A new inner adapter is built on every bind, so the grid always reflects what the list
        // holds at that moment.
        InfoItemAdapter infoItemAdapter = new InfoItemAdapter(context,list);
        infoItemAdapter.setOnItemClickListener(itemClickListener);
        // Each addItemDecoration call stacks another decoration on the RecyclerView. Adding one
        // only when none exists keeps the spacing from growing each time the same holder is
        // rebound. The 18dp and 20dp values are converted to pixels for the current screen
        // density.
        if (infoViewHolder.binding.recyclerView.getItemDecorationCount() <= 0) {
            infoViewHolder.binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 20.0F)));
        }
        // A span count of 4 matches the column count given to the spacing decoration.
        RecyclerHelper.getInstance().setupGrid(context,infoViewHolder.binding.recyclerView,new AbRecyclerViewAdapterWrapper<>(infoItemAdapter),4);
    }

    /**
     * Rebinds the single block, which rebuilds the inner grid from the list's current contents.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    static class InfoViewHolder extends BaseBindingViewHolder<AdapterOkSelfBinding> {

        public InfoViewHolder(AdapterOkSelfBinding binding) {
            super(binding);
        }
    }

    static class InfoItemAdapter extends BaseBindingDelegateAdapter<OkItemBean, ItemOkSelfBinding>{

        public InfoItemAdapter(Context context,  List<OkItemBean> list) {
            super(context, list);
        }

        @Override
        public LayoutHelper createLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        protected BaseBindingViewHolder<ItemOkSelfBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new InfoItemViewHolder(ItemOkSelfBinding.inflate(inflater, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero cells rather than an error.
            return ListUtils.isEmpty(list) ? 0 : list.size();
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            // Unchecked cast; createViewHolder in this adapter only ever returns
            // InfoItemViewHolder.
            InfoItemViewHolder infoItemViewHolder = (InfoItemViewHolder) holder;
            OkItemBean bean = list.get(position);
            ImageLoader.loadImageWithPlaceholder(context, "", infoItemViewHolder.binding.imageBg, bean.imageUrl);
            infoItemViewHolder.binding.name.setText(bean.name);
            // Passes the cell's position and the bean's needLogin flag, so the shared click
            // listener learns which entry in the list was tapped.
            infoItemViewHolder.binding.getRoot().setOnClickListener(new LoginCheckClickListener(context, itemClickListener, position, bean.needLogin));
        }

        static class InfoItemViewHolder extends BaseBindingViewHolder<ItemOkSelfBinding>{

            public InfoItemViewHolder(ItemOkSelfBinding binding) {
                super(binding);
            }
        }

    }
}
