/*
 * Renders one vlayout row holding a titled, horizontally scrolling list of live-streaming items.
 * On bind, the first floor bean's config JSON is parsed with Gson to get the title and the arrow's
 * links, and its item list feeds a new HomeLiveStreamingAdapter with 12dp side offsets. When there
 * is no bean or its item list is empty, the content container is hidden instead.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemBannerLiveStreamingBinding;
import com.lorvario.homedzj.model.HomeLiveStreamingBeanConfig;
import com.lorvario.homedzj.model.HomeLiveStreamingFloorBean;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;

import java.util.List;

public class HomeBannerLiveStreamingAdapter extends BaseBindingDelegateAdapter<HomeLiveStreamingFloorBean, HomeDzjItemBannerLiveStreamingBinding> {
    public HomeBannerLiveStreamingAdapter(Context context, List<HomeLiveStreamingFloorBean> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A list object of any size gives one row. If the list is empty, onBindView hides the
        // row's content.
        return dataList == null ? 0 : 1;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemBannerLiveStreamingBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The inflater argument is not used; an inflater from the adapter's context is used
        // instead.
        return new LiveStreamingViewHolder(HomeDzjItemBannerLiveStreamingBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type.
        return R.layout.home_dzj_item_banner_live_streaming;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        LiveStreamingViewHolder viewHolder = (LiveStreamingViewHolder) holder;
        HomeLiveStreamingFloorBean bean = null;
        // With a single row, position is always 0, so this reads the first floor bean.
        if (!ListUtils.isEmpty(dataList)) {
            bean = dataList.get(position);
        }
        // The arrow is made visible on every bind, before the data check.
        viewHolder.binding.arrow.setVisibility(View.VISIBLE);
        if (bean != null && bean.getHomeLiveStreamingBean() != null && bean.getHomeLiveStreamingBean().size() > 0) {
            // The JSON is parsed again on every bind. If the result is null, the title is cleared
            // and the arrow gets no click listener.
            HomeLiveStreamingBeanConfig config = new Gson().fromJson(bean.getMainFloor().getFloorConfig(), HomeLiveStreamingBeanConfig.class);
            // 12dp on each side is converted to px and passed to the child adapter.
            int offsetLeft = DensityUtil.dip2px(context, 12.0f);
            int offsetRight = DensityUtil.dip2px(context, 12.0f);

            viewHolder.binding.title.setText(config == null ? null : config.getTitle());
            viewHolder.binding.icon.setVisibility(View.VISIBLE);
            viewHolder.binding.arrow.setOnClickListener(config == null ? null : v -> onArrowClick(config, v));
            // A new child adapter is created on every bind, so a recycled holder never keeps the
            // old items.
            HomeLiveStreamingAdapter homeLiveStreamingAdapter = new HomeLiveStreamingAdapter(context, bean.getHomeLiveStreamingBean(), offsetLeft, offsetRight);
            RecyclerHelper.getInstance().bindAdapter(context, viewHolder.binding.recyclerView, homeLiveStreamingAdapter);
            // A horizontal LinearLayoutManager is set each time, so the items scroll sideways.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            viewHolder.binding.recyclerView.setLayoutManager(linearLayoutManager);
            viewHolder.binding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            // With no streaming items, the whole content container is removed from the layout.
            viewHolder.binding.linearLayout.setVisibility(View.GONE);
        }
    }

    private void onArrowClick(HomeLiveStreamingBeanConfig config, View view) {
        DeepLinkUtil.handleDeepLinkOrUrl(context, config.getNativeJumpLink(), config.getH5JumpLink());
    }

    static class LiveStreamingViewHolder extends BaseBindingViewHolder<HomeDzjItemBannerLiveStreamingBinding> {
        public LiveStreamingViewHolder(HomeDzjItemBannerLiveStreamingBinding binding) {
            super(binding);
        }
    }
}
