/*
 * Shows banner elements as rows of a vlayout linear section, each image sized from the screen
 * width and loaded from the element url. When looping is on and there are at least two elements,
 * the adapter reports a huge row count and maps each position back modulo the list size, so the
 * list scrolls endlessly. A tap posts a tracking event unless clicks are disabled, then always
 * navigates through RouteUtils with the element's native and H5 URLs. The click setters only
 * affect taps that happen after they are called.
 */
package com.lorvario.homedzj.view.adapter.homeV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.RouteUtils;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemBannerGroupRoteSlideViewBinding;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerGroupRoteSlideAdapter extends BaseDelegateAdapter<BffBannerGroupsBean.BffElement> {

    /**
     * Read by both getItemCount and onBindView, so both must agree on whether positions wrap.
     */
    private boolean loopEnabled;
    protected boolean clickDisabled;
    private String clickSource;

    public String resourceType;

    /**
     * A dp amount that, plus 24dp for non-transparent elements, is taken off the screen width
     * before it is halved.
     */
    private float itemHeight = 42f;

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public BannerGroupRoteSlideAdapter(Context context, List<BffBannerGroupsBean.BffElement> data, boolean loopEnabled) {
        super(context, data);
        this.loopEnabled = loopEnabled;
    }

    public BannerGroupRoteSlideAdapter(Context context, List<BffBannerGroupsBean.BffElement> data, boolean loopEnabled, float itemHeight) {
        this(context, data, loopEnabled);
        // Zero keeps the default of 42.
        if (itemHeight != 0F) this.itemHeight = itemHeight;
    }

    @Override
    public int getItemViewType(int position) {
        return 788;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * In loop mode, fewer than two elements give one row each, so one banner is not repeated.
     */
    @Override
    public int getItemCount() {
        // In loop mode a huge count lets the list scroll endlessly
        return loopEnabled ? (dataList.size() < 2 ? dataList.size() : Integer.MAX_VALUE) : dataList.size();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Wraps huge loop positions back into the list; with 3 elements, position 7 maps to index
        // 1. An empty list reports zero rows, so the modulo never divides by zero.
        int currentPosition = loopEnabled ? (position % dataList.size()) : position;
        BffBannerGroupsBean.BffElement data = dataList.get(currentPosition);
        if (data == null) {
            return;
        }
        BannerGroupRoteSlideViewHolder viewHolder = (BannerGroupRoteSlideViewHolder) holder;
        int itemImageWidth;
        // At 1080px width and density 3, a non-transparent element with itemHeight 42 subtracts
        // 66dp, which is 198px, giving (1080 - 198) / 2 = 441px.
        itemImageWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, itemHeight + (data.isTransparent ? 0 : 24))) / 2;
        ImageLoader.load(context, dataList.get(currentPosition).url, viewHolder.itemImage);
        // Adds a 10dp gap to the right of every item.
        viewHolder.itemContainer.setPadding(0, 0, DensityUtils.dip2px(context, 10), 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.itemImage.getLayoutParams();
        params.width = itemImageWidth;
        viewHolder.itemImage.setLayoutParams(params);
        viewHolder.itemImage.setScale(1.78f);
        // Passes the raw adapter position, not the wrapped index, so in loop mode the event
        // position can be very large.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(position, data, v));
    }

    private void onItemClick(int position, BffBannerGroupsBean.BffElement data, View v) {
        // Only the tracking event is suppressed; navigation below happens either way.
        if (!clickDisabled)
            EventBus.getDefault().post(new HomeItemClickEvent(clickSource, position, resourceType, data.score, ""));
        RouteUtils.navigate(context, data.nativeUrl, data.h5Url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_banner_group_rote_slide_view;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The view argument is ignored, and the binding inflates its own root without a parent.
        return new BannerGroupRoteSlideViewHolder(HomeDzjItemBannerGroupRoteSlideViewBinding.inflate(LayoutInflater.from(context)));
    }

    static class BannerGroupRoteSlideViewHolder extends RecyclerView.ViewHolder {

        RoundAngleRatioImageView itemImage;
        RelativeLayout itemContainer;

        BannerGroupRoteSlideViewHolder(HomeDzjItemBannerGroupRoteSlideViewBinding viewBinding) {
            super(viewBinding.getRoot());
            itemImage = viewBinding.itemLive;
            itemContainer = viewBinding.rlItemLive;
        }
    }
}
