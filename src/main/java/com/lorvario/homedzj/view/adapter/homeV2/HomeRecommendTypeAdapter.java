/*
 * Binds recommended content cards (an image and a title) from banner elements into a vlayout
 * linear section: an endless carousel when loop is true, otherwise two cards side by side. A click
 * posts a HomeItemClickEvent unless tracking is disabled, then routes to the element's native or
 * H5 URL as given.
 */
package com.lorvario.homedzj.view.adapter.homeV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.RouteUtils;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.util.TextViewUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemHomeRecommendBinding;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeRecommendTypeAdapter extends BaseDelegateAdapter<BffBannerGroupsBean.BffElement> {
    /**
     * Switches both the reported row count and the card sizing in onBindView.
     */
    private boolean loop;
    // 是否取消埋点
    protected boolean disableTrack;
    // 所在列表的位置
    private int position;
    // 所在模块的名称，点击埋点数据时用到
    private String moduleName;
    // 列表的埋点data
    private String pageName;

    private String pageId;

    public HomeRecommendTypeAdapter(Context context, List<BffBannerGroupsBean.BffElement> datas, boolean loop) {
        super(context, datas);
        this.loop = loop;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_home_recommend;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The view argument is ignored; a new binding is inflated without a parent.
        return new RecommendViewHolder(HomeDzjItemHomeRecommendBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public String getPageName() {
        return pageName;
    }

    private void onItemClick(BffBannerGroupsBean.BffElement bffElement, View view) {
        if (!disableTrack) {
            // Uses the module-level position and names set from outside, not the clicked card's
            // index.
            EventBus.getDefault().post(new HomeItemClickEvent(moduleName, position, pageName, bffElement.score,""));
        }

        // Both URLs are passed as they are, with no lastPage parameter added.
        RouteUtils.routeNativeOrH5(context, bffElement.nativeUrl, bffElement.h5Url);
    }

    /**
     * With loop on, fewer than two items gives one row per item; otherwise Integer.MAX_VALUE rows are
     * folded back by modulo in onBindView.
     */
    @Override
    public int getItemCount() {
        // 循环时返回极大值以实现无限轮播
        return loop ? list.size() < 2 ? list.size() : Integer.MAX_VALUE : list.size();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setDisableTrack(boolean disableTrack) {
        this.disableTrack = disableTrack;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (loop) {
            // Maps the large carousel index back onto the list: index 10 with 4 items binds item
            // 2. An empty list reports 0 rows, so this is never reached with size 0.
            position = position % list.size();
        }

        BffBannerGroupsBean.BffElement bffElement = list.get(position);
        if (bffElement == null) {
            return;
        }
        RecommendViewHolder liveHolder = (RecommendViewHolder) holder;
        TextViewUtil.setTextAndVisibility(liveHolder.titleText, list.get(position).title);

        ImageLoader.loadImage(context, list.get(position).url, liveHolder.image);

        if (loop) {
            // Carousel: one card per page, with the image width and the title's maximum width both
            // set to the screen width minus 32 dp, and no trailing padding.
            liveHolder.container.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams liveLayoutParams = (RelativeLayout.LayoutParams) liveHolder.image.getLayoutParams();
            liveLayoutParams.width = ScreenUtil.getScreenWidth(context) - DensityUtils.dip2px(context, 32);

            liveHolder.image.setLayoutParams(liveLayoutParams);
            liveHolder.image.setScale(1.29f);
            liveHolder.titleText.setMaxWidth(ScreenUtil.getScreenWidth(context) - DensityUtils.dip2px(context, 32));
        } else {
            // Two cards per row: the screen width minus 55 dp, halved. The 6 dp right padding
            // forms the gap between cards, and the title is capped at the image width.
            int width = (ScreenUtil.getScreenWidth(context) - DensityUtils.dip2px(context, 55.0f)) / 2;
            liveHolder.container.setPadding(0, 0, DensityUtils.dip2px(context, 6), 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) liveHolder.image.getLayoutParams();
            layoutParams.width = width;

            liveHolder.image.setLayoutParams(layoutParams);
            // Both modes pass the same 1.29 ratio value, so only the width differs between them.
            liveHolder.image.setScale(1.29f);
            liveHolder.titleText.setMaxWidth(width);
        }

        // The click is attached to the item root and captures the folded element.
        liveHolder.itemView.setOnClickListener(view -> onItemClick(bffElement, view));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type is reported for every position.
        return 785;
    }

    /**
     * The field names follow the shared layout ids: itemLive holds the image and itemLiveTime the
     * title.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        RoundAngleRatioImageView image;
        RelativeLayout container;
        TextView titleText;

        public RecommendViewHolder(HomeDzjItemHomeRecommendBinding view) {
            super(view.getRoot());
            image = view.itemLive;
            titleText = view.itemLiveTime;
            container = view.rlItemLive;
        }
    }
}
