/*
 * Supplies one vlayout row holding an auto-looping image banner for the home page. The row is
 * sized from the first HomeBannerConfigModel in the list: its blank margins, given in dp, become
 * pixel margins, and the banner height follows from the screen width left after the horizontal
 * margins. The inner MyBannerImageAdapter fills the banner from that config's bannerFloorList,
 * loading each image and routing to the item's native or H5 link on tap.
 */
package com.lorvario.medbrain.view.adapter.medbrain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.RouteUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeItemBannerViewBinding;
import com.lorvario.homedzj.model.HomeBannerConfigModel;
import com.lorvario.homedzj.model.HomeBannerModel;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class HomeBannerAdapter extends BaseBindingDelegateAdapter<HomeBannerConfigModel, HomeItemBannerViewBinding> {
    private OnInnerBannerClickListener innerBannerClickListener;

    /**
     * Sum of the left and right margins in pixels. It is rewritten only when the first config has
     * blankInstanceReqDto; otherwise it keeps the value from the previous bind, or 0 before any.
     */
    private int horizontalMargin=0;

    public HomeBannerAdapter(Context context, List<HomeBannerConfigModel> list) {
        super(context, list);
    }



    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    public void setOnInnerBannerClickListener(OnInnerBannerClickListener listener) {
        innerBannerClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size; with a null or empty list the row still appears,
        // but onBindView leaves it unbound.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 64;
    }

    public class ViewHolder extends BaseBindingViewHolder<HomeItemBannerViewBinding> {
        public ViewHolder(HomeItemBannerViewBinding binding) {
            super(binding);
        }
    }

    @Override
    protected BaseBindingViewHolder<HomeItemBannerViewBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(HomeItemBannerViewBinding.inflate(inflater, parent, false));
    }


    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HomeItemBannerViewBinding banderViewBinding = viewHolder.binding;
            // The cast expects the banner to sit in a LinearLayout; if the banner has no params
            // yet, match-width, wrap-height params are created.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banderViewBinding.banner.getLayoutParams();
            if(layoutParams==null){
                layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (dataList.get(0).blankInstanceReqDto != null) {
                // dip2px turns each dp margin into pixels; for example, 12dp left and 12dp right
                // at density 3 give 36 + 36 = 72px.
                horizontalMargin = DensityUtils.dip2px(context, dataList.get(0).blankInstanceReqDto.blankLeftMargin) + DensityUtils.dip2px(context, dataList.get(0).blankInstanceReqDto.blankRightMargin);
                layoutParams.leftMargin = DensityUtils.dip2px(context, dataList.get(0).blankInstanceReqDto.blankLeftMargin);
                layoutParams.topMargin = DensityUtils.dip2px(context, dataList.get(0).blankInstanceReqDto.blankTopMargin);
                layoutParams.rightMargin = DensityUtils.dip2px(context, dataList.get(0).blankInstanceReqDto.blankRightMargin);
                layoutParams.bottomMargin = DensityUtils.dip2px(context, dataList.get(0).blankInstanceReqDto.blankBottomMargin);
            }
            // Keeps a 3.43 width-to-height ratio over the usable width: on a 1080px screen with
            // 72px of margins, (1080 − 72) / 3.43 ≈ 293.9, truncated to 293px.
            layoutParams.height = (int) ((ScreenUtil.getScreenWidth(context)-horizontalMargin)/3.43);
            // A new image adapter is built on each bind, so the banner shows the first config's
            // bannerFloorList as it is at that bind.
            banderViewBinding.banner.setAdapter(new MyBannerImageAdapter(dataList.get(0).bannerFloorList));
            banderViewBinding.banner.setLayoutParams(layoutParams);
            banderViewBinding.banner.isAutoLoop(true);
            banderViewBinding.banner.setIndicator(new CircleIndicator(context));
            banderViewBinding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banderViewBinding.banner.setLayoutParams(layoutParams);
        }
    }

    /**
     * Non-static so it can use the outer adapter's context for loading images and routing.
     */
    public class MyBannerImageAdapter extends BannerAdapter<HomeBannerModel, BannerImageHolder> {
        public MyBannerImageAdapter(List<HomeBannerModel> list) {
            super(list);
        }

        @Override
        public void onBindView(BannerImageHolder holder, HomeBannerModel item, int index, int size) {
            ImageLoader.load(HomeBannerAdapter.this.context, item.imgUrl, holder.imageView);
            // The listener captures this page's item, so a tap routes with that item's own
            // nativeJumpLink and h5JumpLink.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtils.route(HomeBannerAdapter.this.context, item.nativeJumpLink, item.h5JumpLink);
                }
            });
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a bare ImageView that fills the banner; FIT_XY stretches the picture to
            // the banner's bounds without keeping its aspect ratio.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerImageHolder(imageView);
        }
    }
    public interface OnInnerBannerClickListener {
        void onBannerClick(int position);
    }

}
