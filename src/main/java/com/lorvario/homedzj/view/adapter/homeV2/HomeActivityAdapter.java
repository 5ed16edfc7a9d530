/*
 * Shows activity banner elements as rows of a vlayout linear section. Each image spans the screen
 * width minus the optional background margins. Looping reports a huge row count for two or more
 * elements and wraps positions modulo the list size. A tap posts a tracking event built from the
 * configured source and sourcePosition unless clicks are disabled, then navigates through
 * RouteUtils to the element's native or H5 URL.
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
import com.lorvario.homedzj.databinding.HomeDzjItemHomeActivityBinding;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeActivityAdapter extends BaseDelegateAdapter<BffBannerGroupsBean.BffElement> {

    private boolean loopEnabled;
    protected boolean clickDisabled;
    /**
     * Reported as the event position in place of the tapped row, so every row in this adapter
     * reports the same position.
     */
    private int sourcePosition;
    private String clickSource;
    public String resourceType;

    /**
     * When null, images take the full screen width.
     */
    private BffBannerGroupsBean.BackgroundMargin backgroundMargin;

    public void setBackgroundMargin(BffBannerGroupsBean.BackgroundMargin backgroundMargin) {
        this.backgroundMargin = backgroundMargin;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    public void setSourcePosition(int sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public HomeActivityAdapter(Context context, List<BffBannerGroupsBean.BffElement> data, boolean loopEnabled) {
        super(context, data);
        this.loopEnabled = loopEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        return 786;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * In loop mode, a single element gives a single row, so one banner is not repeated.
     */
    @Override
    public int getItemCount() {
        // Logs the same count that is returned below.
        LogUtil.d("HomeLiveAdapter:  size: " + (loopEnabled ? (dataList.size() < 2 ? dataList.size() : Integer.MAX_VALUE) : dataList.size()));
        // In loop mode a huge count lets the list scroll endlessly
        return loopEnabled ? (dataList.size() < 2 ? dataList.size() : Integer.MAX_VALUE) : dataList.size();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // With looping on, a position of 5 over 2 elements binds index 1. An empty list reports no
        // rows, so the modulo is not reached.
        int currentPosition = loopEnabled ? (position % dataList.size()) : position;
        BffBannerGroupsBean.BffElement data = dataList.get(currentPosition);
        if (data == null) {
            return;
        }
        HomeActivityViewHolder viewHolder = (HomeActivityViewHolder) holder;
        ImageLoader.load(context, dataList.get(currentPosition).url, viewHolder.itemImage);
        // Left and right margins are converted from dp separately and summed. For 12dp each at
        // density 3, that is 36 + 36 = 72px, so a 1080px screen gives a 1008px image.
        int horizontalMargin = backgroundMargin != null ?
                ScreenUtils.dip2px(context, backgroundMargin.marginRight) +
                        ScreenUtils.dip2px(context, backgroundMargin.marginLeft) : 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemImage.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context) - horizontalMargin;
        viewHolder.itemImage.setLayoutParams(layoutParams);
        viewHolder.itemImage.setScale(3.43f);
        // The click binds the element itself, with no row position.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(data, v));
    }

    private void onItemClick(BffBannerGroupsBean.BffElement data, View v) {
        // Concatenating with "" turns a null clickSource into the text "null" rather than passing
        // null.
        if (!clickDisabled)
            EventBus.getDefault().post(new HomeItemClickEvent("" + clickSource, sourcePosition, resourceType, data.score, ""));
        // Navigation runs even when clicks are disabled; only the event is skipped.
        RouteUtils.navigate(context, data.nativeUrl, data.h5Url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_home_activity;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The passed view is ignored, and the binding inflates its own root without a parent.
        return new HomeActivityViewHolder(HomeDzjItemHomeActivityBinding.inflate(LayoutInflater.from(context)));
    }

    static class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        RoundAngleRatioImageView itemImage;
        RelativeLayout itemContainer;

        public HomeActivityViewHolder(HomeDzjItemHomeActivityBinding viewBinding) {
            super(viewBinding.getRoot());
            itemImage = viewBinding.itemLive;
            itemContainer = viewBinding.rlItemLive;
        }
    }
}
