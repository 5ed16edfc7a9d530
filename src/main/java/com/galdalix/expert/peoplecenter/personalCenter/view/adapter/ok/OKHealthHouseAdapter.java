/*
 * Renders the health-house section as one cell that holds a three-column grid of goods. The outer
 * adapter always reports a single item. That cell hides itself when dataList is empty, and on each
 * bind it builds an inner HealthHouseItemAdapter over the same list, wraps it in
 * AbRecyclerViewAdapterWrapper and installs it as the grid's adapter. Each goods card shows its
 * name, its image and a points price picked from its price list, and opens a deep link built from
 * its spuCode when tapped. The header button opens the full health-house page. Both click paths
 * are throttled.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.model.peopleCenter.HealthHouseBean;
import com.common.base.util.ClickThrottle;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkHealthHouseBinding;
import com.galdalix.expert.peoplecenter.databinding.ItemOkHealthHouseBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.AbRecyclerViewAdapterWrapper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridSpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 健康屋
 */
public class OKHealthHouseAdapter extends BaseBindingDelegateAdapter<HealthHouseBean, AdapterOkHealthHouseBinding> {
    public OKHealthHouseAdapter(Context context, List<HealthHouseBean> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkHealthHouseBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HealthHouseViewHolder(AdapterOkHealthHouseBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 16;
    }

    /**
     * Replaces the contents in place: a null dataList is created first, null or empty input simply
     * empties it, and then the single cell is redrawn.
     */
    public void replaceItems(List<HealthHouseBean> healthHouseBeans) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        if (!ListUtils.isEmpty(healthHouseBeans)) {
            dataList.addAll(healthHouseBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Always 1, so the section keeps its slot even with no goods; emptiness is handled by hiding
     * the view in onBindView rather than removing the item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int i) {
        if (!(viewHolder instanceof HealthHouseViewHolder)) {
            return;
        }
        HealthHouseViewHolder holder = (HealthHouseViewHolder) viewHolder;

        // The cell is set to GONE rather than removed, which matches getItemCount never dropping
        // to 0.
        if (dataList == null || dataList.isEmpty()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        holder.binding.allBtn.setOnClickListener(this::onAllButtonClick);
        // A new inner adapter is created on every bind over the current dataList, so changes made
        // through replaceItems appear after the next bind.
        HealthHouseItemAdapter adapter = new HealthHouseItemAdapter(context, dataList);

        // The bound RecyclerView can be bound again, so the spacing decoration is added only when
        // none exists yet; otherwise the insets would stack up on each bind. It uses 3 columns
        // with 10dp horizontal and vertical spacing.
        if (holder.binding.recyclerView.getItemDecorationCount() <= 0) {
            holder.binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10)));
        }
        // The column count of 3 here must match the spanCount given to GridSpaceItemDecoration, or
        // the insets will not line up with the columns.
        RecyclerHelper.getInstance().setGridAdapter(context, holder.binding.recyclerView, new AbRecyclerViewAdapterWrapper<>(adapter), 3);
    }

    static class HealthHouseViewHolder extends BaseBindingViewHolder<AdapterOkHealthHouseBinding> {

        public HealthHouseViewHolder(AdapterOkHealthHouseBinding binding) {
            super(binding);
        }
    }

    /**
     * Inner adapter for the grid cells, one card per HealthHouseBean. It reports 0 items for a
     * null or empty list.
     */
    static class HealthHouseItemAdapter extends BaseBindingDelegateAdapter<HealthHouseBean, ItemOkHealthHouseBinding> {

        public HealthHouseItemAdapter(Context context, List<HealthHouseBean> list) {
            super(context, list);
        }

        @Override
        public LayoutHelper createLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        protected BaseBindingViewHolder<ItemOkHealthHouseBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new HealthHouseItemViewHolder(ItemOkHealthHouseBinding.inflate(inflater, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }

        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(dataList) ? 0 : dataList.size();
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder viewHolder, int i) {
            HealthHouseItemViewHolder holder = (HealthHouseItemViewHolder) viewHolder;
            if (!ListUtils.isEmpty(dataList)) {
                HealthHouseBean healthHouseBean = dataList.get(i);
                if (healthHouseBean != null) {
                    TextViewUtils.setTextAndShow(holder.binding.details, healthHouseBean.skuName);
                    // Scans every price entry and keeps the index of the last entry whose type is
                    // POINT, ignoring case, with a price above 0. For example, entries [CASH 10,
                    // POINT 0, POINT 200] give index 2. The scan leaves index at -1 when no entry
                    // qualifies.
                    int index = -1;
                    if (!ListUtils.isEmpty(healthHouseBean.skuPriceList)) {
                        for (int j = 0; j < healthHouseBean.skuPriceList.size(); j++) {
                            if (healthHouseBean.skuPriceList.get(j) != null && "POINT".equalsIgnoreCase(healthHouseBean.skuPriceList.get(j).skuPriceType)) {
                                if (healthHouseBean.skuPriceList.get(j).skuPrice > 0) {
                                    index = j;
                                }
                            }
                        }
                    }

                    // An index of -1 shows the text saying points redemption is not supported.
                    // Otherwise the chosen price is shown followed by the points suffix.
                    TextViewUtils.setTextAndShow(holder.binding.integrate, index == -1 ? "暂不支持积分兑换" : healthHouseBean.skuPriceList.get(index) != null ? healthHouseBean.skuPriceList.get(index).skuPrice + "积分" : "");
                    ImageLoader.loadImageSafely(context, healthHouseBean.skuMainImageUrl, holder.binding.imageBg);

                    // The listener captures this row's bean, so a tap acts on the bean bound at
                    // that time.
                    holder.binding.getRoot().setOnClickListener(view -> onItemClick(healthHouseBean, view));
                }
            }
        }

        private void onItemClick(HealthHouseBean healthHouseBean, View view) {
            if (ClickThrottle.isRapidClick()) return;

            // The spuCode is filled into the HEALTH_HOUSE_GOODS format template, and the result is
            // handed to the deep-link handler.
            String deepLink = String.format(ShareUrls.NewsItemHelper.HEALTH_HOUSE_GOODS, healthHouseBean.spuCode);

            DeepLinkUtil.handleDeepLink(context, deepLink);
        }

        static class HealthHouseItemViewHolder extends BaseBindingViewHolder<ItemOkHealthHouseBinding> {

            public HealthHouseItemViewHolder(ItemOkHealthHouseBinding binding) {
                super(binding);
            }
        }

        public String formatPrice(double price) {
            return new BigDecimal(price).stripTrailingZeros().toPlainString();
        }
    }

    /**
     * Throttled in the same way as card clicks, then opens the HEALTH_HOUSE_ALL page through
     * LoginNavigator.
     */
    private void onAllButtonClick(View view) {
        if (ClickThrottle.isRapidClick()) return;

        LoginNavigator.openUrl(context, ShareUrls.NewsItemHelper.HEALTH_HOUSE_ALL);
    }

}
