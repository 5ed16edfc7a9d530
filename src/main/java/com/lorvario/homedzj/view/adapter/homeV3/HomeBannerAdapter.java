/*
 * Renders a home-page banner carousel as one vlayout row. Only the first HomeBannerConfigModel is
 * used: its optional margins are converted from dp to px and applied to the banner, and the banner
 * height is derived from the screen width minus those margins, divided by aspectRatio. The
 * config's bannerFloorList feeds the inner MyBannerImageAdapter, which fills each page with a
 * stretched ImageView and opens the item's native or H5 link when tapped. The banner auto-loops
 * and shows a centred circle indicator.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeItemBannerViewBinding;
import com.lorvario.homedzj.model.HomeBannerConfigModel;
import com.lorvario.homedzj.model.HomeBannerModel;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * @Description：首页banner
 */
public class HomeBannerAdapter extends BaseBindingDelegateAdapter<HomeBannerConfigModel, HomeItemBannerViewBinding> {

    /**
     * This is the banner's width divided by its height. A value of 0 makes the float division
     * yield infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    private float aspectRatio;

    /**
     * The sum of the left and right margins in px. Because it is a field, a bind whose config
     * lacks blankInstanceReqDto reuses the value from an earlier bind.
     */
    private int horizontalMargin = 0;
    public HomeBannerAdapter(Context context, List<HomeBannerConfigModel> list, float aspectRatio) {
        super(context, list);
        this.aspectRatio = aspectRatio;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder<HomeItemBannerViewBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(HomeItemBannerViewBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Always one row, because the whole carousel lives inside the first config element.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 64;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Only index 0 is read. A null or empty list leaves the holder as it was.
        if (dataList != null && dataList.size() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HomeItemBannerViewBinding binding = viewHolder.binding;
            // The cast requires the banner's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
            // If the banner has no params yet, one is created with match-parent width so the
            // margins and height below have an object to write into.
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if (dataList.get(0) != null && dataList.get(0).blankInstanceReqDto != null) {
                // Each margin is converted from dp to px separately. The left and right sums are
                // kept for the height calculation.
                horizontalMargin = DensityUtil.dip2px(context, dataList.get(0).blankInstanceReqDto.blankLeftMargin)
                        + DensityUtil.dip2px(context, dataList.get(0).blankInstanceReqDto.blankRightMargin);
                params.leftMargin = DensityUtil.dip2px(context, dataList.get(0).blankInstanceReqDto.blankLeftMargin);
                params.topMargin = DensityUtil.dip2px(context, dataList.get(0).blankInstanceReqDto.blankTopMargin);
                params.rightMargin = DensityUtil.dip2px(context, dataList.get(0).blankInstanceReqDto.blankRightMargin);
                params.bottomMargin = DensityUtil.dip2px(context, dataList.get(0).blankInstanceReqDto.blankBottomMargin);
            }
            if (dataList.get(0) != null) {
                // Example: on a 1080px-wide screen at density 3 with 12dp margins on each side,
                // horizontalMargin is 72. With aspectRatio 2.0, the height is (1080-72)/2.0 =
                // 504px.
                params.height = (int) ((ScreenUtil.getScreenWidth(context) - horizontalMargin) / aspectRatio);
                // A new image adapter is built on every bind from the first config's
                // bannerFloorList.
                binding.banner.setAdapter(new MyBannerImageAdapter(dataList.get(0).bannerFloorList));
                binding.banner.setLayoutParams(params);
                binding.banner.isAutoLoop(true);
                binding.banner.setIndicator(new CircleIndicator(context));
                binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                binding.banner.setLayoutParams(params);
            }
        }
    }

    /**
     * This is a non-static inner class so that it can reach the outer adapter's context for image
     * loading and link handling.
     */
    public class MyBannerImageAdapter extends BannerAdapter<HomeBannerModel, BannerImageHolder> {
        public MyBannerImageAdapter(List<HomeBannerModel> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            //这里设置如何创建Holder，BannerImageHolder已经帮我们写了一个ImageView，当然也可以自定义一个布局
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each image to fill the page, ignoring the image's own aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerImageHolder(imageView);
        }

        private void openJumpLink(HomeBannerModel bannerBean, View view) {
            // Both the native link and the H5 link are handed to DeepLinkUtil, which opens the
            // target.
            DeepLinkUtil.handleDeepLinkOrUrl(HomeBannerAdapter.this.context, bannerBean.nativeJumpLink, bannerBean.h5JumpLink);
        }

        @Override
        public void onBindView(BannerImageHolder holder, HomeBannerModel data, int position, int size) {
            // The listener is set again on each bind, so a recycled holder always opens the link
            // of the data it currently shows.
            ImageLoader.loadImageSafely(HomeBannerAdapter.this.context, data.imgUrl, holder.imageView);
            holder.imageView.setOnClickListener(v -> {
                openJumpLink(data,v);
            });
        }
    }

    public static class ViewHolder extends BaseBindingViewHolder<HomeItemBannerViewBinding> {

        public ViewHolder(HomeItemBannerViewBinding binding) {
            super(binding);
        }
    }
}
