/*
 * Sets up a titled collection row. bind appends a shared extra model to the items, builds a
 * HomeCollectionAdapter over them and wires the arrow to open a list page. Reaching the end of the
 * list triggers loadMore, which clicks the arrow and re-arms the load-more trigger after a short
 * delay.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.router.RouterHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.common.base.util.RxTransformers;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.lorvario.homedzj.databinding.HomeDzjItemBannerLiveStreamingBinding;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.List;

/**
 * 首页——系列内容收集 viewHolder
 */
public class HomeCollectionViewHolder extends HomeFeedBaseHolder<HomeDzjItemBannerLiveStreamingBinding> {

    /**
     * Static, so every holder and every list it is added to share one instance; each constructor
     * call sets its resource type again.
     */
    private static final HomeFeedModel MORE_MODEL = new HomeFeedModel();

    public HomeCollectionViewHolder(HomeDzjItemBannerLiveStreamingBinding binding) {
        super(binding);
        MORE_MODEL.setResourceType("custom");
    }

    public interface Callback {
        void onCallback();
    }

    /**
     * Opens the more page with moreUrl and title only when the list is not empty; view is unused.
     */
    private static void onArrowClick(List<?> items, Context context, String moreUrl, String title, View view) {
        if (items.size() > 0) {
            RouterHelper.getRouter().openQuestion(context, moreUrl, title);
        }
    }

    /**
     * The Long is the value delivered by the delayed call and is ignored.
     */
    private void resetLoadMore(Long aLong) {
        binding.recyclerView.setAlreadyToMore(false);
    }

    private void loadMore() {
        // Reuses the arrow's click handler, so scrolling past the end behaves like tapping the
        // arrow. After 200 ms the already-loading flag is cleared so the gesture can fire again.
        binding.arrow.callOnClick();
        RxTransformers.delayedCall(200L, this::resetLoadMore);
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void bind(List<HomeFeedModel> items, Context context, String title, String moreUrl, float itemRatio, float scale) {
        int leftMargin = DensityUtil.dpToPx(context, 12.0F);
        int rightMargin = DensityUtil.dpToPx(context, 12.0F);
        // Adds to the caller's list, which must be mutable; contains compares with equals, so
        // binding the same list again does not append the model twice.
        if (!items.contains(MORE_MODEL))
            items.add(MORE_MODEL);
        // A new adapter is built on every bind, with 12dp margins on both sides.
        HomeCollectionAdapter adapter = new HomeCollectionAdapter(context, items, leftMargin, rightMargin, itemRatio, scale);
        //设置recyclerView
        RecyclerHelper.getInstance().setup(context, binding.recyclerView, adapter);
        TextViewUtils.setText(binding.title, title);
        binding.icon.setVisibility(View.GONE);
        binding.more.setVisibility(View.GONE);
        binding.arrow.setVisibility(View.VISIBLE);
        binding.arrow.setOnClickListener(v -> onArrowClick(items, context, moreUrl, title, v));
        // 设置加载更多
        binding.recyclerView.setToMore(this::loadMore);
    }
}
