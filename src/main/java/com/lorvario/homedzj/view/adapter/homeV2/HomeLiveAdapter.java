/*
 * Binds live-broadcast and conference cards from banner elements into a vlayout linear section,
 * either as a looping carousel or as a fixed row of cards that share the screen width. onBindView
 * folds the position and fills the start time, the status badge and a subscribe or watch button
 * from liveVideoStatus. It then sizes the image and time bar from the screen width,
 * backgroundMargin and the item count. A click posts a HomeItemClickEvent unless tracking is off,
 * then routes through RouteUtils with lastPage added by appendLastPage. The setters only store
 * values, which are read at the next bind or click.
 */
package com.lorvario.homedzj.view.adapter.homeV2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.RouteUtils;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.util.TextViewUtil;
import com.common.base.util.StringUtil;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemHomeLiveBinding;
import com.lorvario.homedzj.util.SubscribeUtil;
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLiveAdapter extends BaseDelegateAdapter<BffBannerGroupsBean.BffElement> {
    /**
     * When true, getItemCount reports a near-endless row count, onBindView binds by modulo and the
     * cards use the full-width carousel sizing.
     */
    private boolean loop;
    /**
     * Read only in the non-loop branch: true gives one half-width card, false splits the width
     * across all items.
     */
    private boolean singleItem;
    // 是否取消埋点
    protected boolean disableTrack;
    // 所在列表的位置
    private int position;
    // 所在模块的名称，点击埋点数据时用到
    private String moduleName;
    /**
     * Added as the lastPage query parameter to the native and H5 URLs opened from a card.
     */
    private String lastPage;
    // 列表的埋点data
    private String pageName;

    /**
     * Optional; when set, its left and right margins in dp are taken off the card width, and
     * hasBackground removes the extra 24 dp side allowance.
     */
    private BffBannerGroupsBean.BackgroundMargin backgroundMargin;

    public HomeLiveAdapter(Context context, List<BffBannerGroupsBean.BffElement> datas, boolean loop, boolean singleItem) {
        super(context, datas);
        this.loop = loop;
        this.singleItem = singleItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_home_live;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The view argument is ignored; a new binding is inflated from the adapter context with no
        // parent.
        return new LiveViewHolder( HomeDzjItemHomeLiveBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * 给H5拼接lastPage参数
     */
    private String appendLastPage(String resultUrl, String parseUrl) {
        String finalResult = TextUtils.isEmpty(parseUrl) ? "" : (parseUrl.endsWith("?") ? (resultUrl + "lastPage=" + lastPage) : (parseUrl.indexOf("?") > 0 ? (resultUrl + (resultUrl.endsWith("&") ? "" : "&") + "lastPage=" + lastPage) : resultUrl + "?lastPage=" + lastPage));

        return finalResult;
    }

    /**
     * webview/flutter 路由取其查询串，其余原样返回
     */
    private String resolveNativeUrl(String nativeUrl) {
        Uri uri = Uri.parse(nativeUrl);
        String partialPath = uri.getPath().substring(1);
        if ("webview".equalsIgnoreCase(partialPath) || "flutter".equalsIgnoreCase(partialPath)) {
            return uri.getQuery();
        }
        return nativeUrl;
    }

    private void onItemClick(BffBannerGroupsBean.BffElement bffElement, View view) {
        // The event carries the module position and names set through the setters, not the clicked
        // card's adapter position.
        if (!disableTrack) {
            EventBus.getDefault().post(new HomeItemClickEvent(moduleName, position, pageName, bffElement.score,""));
        }

        // A non-empty nativeUrl gets lastPage on both the native and H5 targets; otherwise the
        // empty nativeUrl is passed as is and only the H5 URL is extended, which becomes "" when
        // h5Url is empty.
        if (!StringUtil.isEmpty(bffElement.nativeUrl)) {
            RouteUtils.routeNativeOrH5(context, appendLastPage(bffElement.nativeUrl, resolveNativeUrl(bffElement.nativeUrl)), appendLastPage(bffElement.h5Url, bffElement.h5Url));
        } else {
            RouteUtils.routeNativeOrH5(context, bffElement.nativeUrl, appendLastPage(bffElement.h5Url, bffElement.h5Url));
        }
    }

    /**
     * 设置直播按钮
     */
    private void bindLiveButton(TextView button, @NonNull BffBannerGroupsBean.LiveVideoStatus model) {
        // 即将直播或正在直播
        if (TextUtils.equals("ONLINE", model.status) || TextUtils.equals("CREATED", model.status)) {
            // Upcoming (CREATED) or running (ONLINE) broadcasts show the subscribe state and take
            // subscribe clicks; any other status shows a grey 观看 button.
            updateSubscribeButton(button, model.subscribed);

            button.setOnClickListener(view -> onSubscribeClick(model, button, view));
        } else {
            TextViewUtil.setText(button, "观看");
            button.setTextColor(ContextCompat.getColor(context, R.color.common_font_first_class));
            button.setBackgroundResource(R.drawable.home_dzj_bg_20dp_radius_f9f9f9);
        }
    }

    private void onSubscribeClick(BffBannerGroupsBean.LiveVideoStatus model, TextView button, View view) {
        // 未预约过
        if (!model.subscribed) {
            // Subscribed cards skip this block, so a click on them does nothing; otherwise the
            // status fields are copied into a LiveListItem, and SubscribeUtil calls markSubscribed
            // when it succeeds.
            LiveListItem item = new LiveListItem();
            item.liveVideoInfoCode = model.liveVideoInfoCode;
            item.subscribeStatus = model.subscribed;
            item.startTime = model.startTime;
            SubscribeUtil subscribeUtil = new SubscribeUtil(context, item, () ->
                    markSubscribed(button, model));

            subscribeUtil.subscribe();

            // SubscribeUtil is added as an observer of the lifecycle owner found from the clicked
            // view's tree, after subscribe() has been called.
            ViewTreeLifecycleOwner.get(view).getLifecycle().addObserver(subscribeUtil);
        }
    }

    private void markSubscribed(TextView button, BffBannerGroupsBean.LiveVideoStatus model) {
        updateSubscribeButton(button, true);
        // Setting the flag on the model keeps the state when the card is rebound and makes later
        // clicks on it do nothing.
        model.subscribed = true;
    }

    private void updateSubscribeButton(TextView button, boolean subscribed) {
        // Not subscribed shows 预约 in white on the main-colour background; subscribed shows 已预约 in
        // third-class grey on the light background.
        TextViewUtil.setText(button, subscribed ? "已预约" : "预约");
        button.setTextColor(ContextCompat.getColor(context, subscribed ? R.color.common_font_third_class : R.color.white));
        button.setBackgroundResource(subscribed ? R.drawable.home_dzj_bg_20dp_radius_f9f9f9 : R.drawable.home_dzj_bg_20dp_radius_main_color);
    }

    /**
     * With loop on, fewer than two items gives that many static rows; otherwise Integer.MAX_VALUE rows
     * are folded back onto real items in onBindView.
     */
    @Override
    public int getItemCount() {
        // 循环时返回极大值以实现无限轮播
        return loop ? list.size() < 2 ? list.size() : Integer.MAX_VALUE : list.size();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (loop) {
            // Folds the carousel index onto a real item: index 7 with 3 items binds item 1. An
            // empty list gives a count of 0, so this modulo never divides by zero.
            position = position % list.size();
        }

        BffBannerGroupsBean.BffElement bffElement = list.get(position);
        if (bffElement == null) {
            return;
        }
        LiveViewHolder liveHolder = (LiveViewHolder) holder;
        // Only LIVE or CONFERENCE elements that have a status show the time, button and status
        // badge; all others hide them, so a recycled holder does not keep a previous card's live
        // state.
        if (list.get(position).liveVideoStatus != null && (bffElement.resourceType.equalsIgnoreCase("LIVE") || bffElement.resourceType.equalsIgnoreCase("CONFERENCE"))) {
            BffBannerGroupsBean.LiveVideoStatus liveVideoStatus = list.get(position).liveVideoStatus;
            // 设置直播时间
            TextViewUtil.setTextAndVisibility(liveHolder.timeText, DateUtil.formatDateTime(liveVideoStatus.startTime));

            liveHolder.liveTag.setVisibility(View.VISIBLE);
            bindLiveButton(liveHolder.liveTag, liveVideoStatus);
            liveHolder.liveView.setLiveStatus(liveVideoStatus.status);
            liveHolder.liveView.setLiveStatusVisible(View.VISIBLE);
        } else {
            liveHolder.timeText.setVisibility(View.GONE);
            liveHolder.liveView.setLiveStatusVisible(View.GONE);
            liveHolder.liveTag.setVisibility(View.GONE);
        }

        liveHolder.liveView.setImgUrl(list.get(position).url);

        if (loop) {
            // Carousel pages carry no right padding, unlike the 10 dp gap in the fixed row.
            liveHolder.container.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams liveLayoutParams = (RelativeLayout.LayoutParams) liveHolder.liveView.getLayoutParams();

            int extraWidth = 0;
            boolean hasMargin = false;
            if (backgroundMargin != null) {
                extraWidth = ScreenUtil.dpToPx(context, backgroundMargin.marginLeft + backgroundMargin.marginRight);
                hasMargin = backgroundMargin.hasBackground;
            }

            // The width is the screen width minus 32 dp, minus a further 24 dp unless
            // hasBackground is set, minus the side margins; with no backgroundMargin, the card is
            // the screen width less 56 dp.
            liveLayoutParams.width = ScreenUtil.getScreenWidth(context) - DensityUtils.dip2px(context, (hasMargin ? 0 : 24) + 32) - extraWidth;

            liveHolder.liveView.setLayoutParams(liveLayoutParams);
            liveHolder.liveView.setScale(3.43f);

            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) liveHolder.liveTimeLayout.getLayoutParams();
            // The time bar is kept as wide as the image so it lines up with it.
            timeLayoutParams.width = liveLayoutParams.width;
            liveHolder.liveTimeLayout.setLayoutParams(timeLayoutParams);
        } else {
            int extraWidth = 0;
            boolean hasMargin = false;
            if (backgroundMargin != null) {
                extraWidth = ScreenUtil.dpToPx(context, backgroundMargin.marginLeft + backgroundMargin.marginRight);
                hasMargin = backgroundMargin.hasBackground;
            }

            int width;
            if (singleItem) {
                // One half-width card: (screen − margins − 66 dp) / 2, or 42 dp instead of 66 dp
                // when hasBackground is set.
                width = (ScreenUtil.getScreenWidth(context) - extraWidth - DensityUtils.dip2px(context, (hasMargin ? 0 : 24) + 18 + 24)) /2;
            } else {
                // N cards share the width after the 56 dp (or 32 dp) allowance, the margins and 10
                // dp per gap; for 3 cards without a background: (screen − 56 dp − 20 dp) / 3.
                width = (ScreenUtil.getScreenWidth(context) - extraWidth - DensityUtils.dip2px(context, (hasMargin ? 0 : 24) + 32) - DensityUtils.dip2px(context, 10) * (list.size() - 1)) / list.size();

            }
            liveHolder.container.setPadding(0, 0, DensityUtils.dip2px(context, 10), 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) liveHolder.liveView.getLayoutParams();
            layoutParams.width = width;
            liveHolder.liveView.setLayoutParams(layoutParams);
            // Only a lone card in multi-card mode gets the 3.43 ratio value, the same as the
            // carousel; half-width and multi-card layouts get 1.78.
            if (list.size() == 1 && !singleItem) {
                liveHolder.liveView.setScale(3.43f);
            } else {
                liveHolder.liveView.setScale(1.78f);
            }

            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) liveHolder.liveTimeLayout.getLayoutParams();
            timeLayoutParams.width = layoutParams.width;
            liveHolder.liveTimeLayout.setLayoutParams(timeLayoutParams);
        }

        // The listener captures the folded element, so a click opens the real item, not the raw
        // carousel index.
        liveHolder.container.setOnClickListener(view -> onItemClick(bffElement, view));
    }

    public void setBackgroundMargin(BffBannerGroupsBean.BackgroundMargin backgroundMargin) {
        this.backgroundMargin = backgroundMargin;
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

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setSingleItem(boolean singleItem) {
        this.singleItem = singleItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this one view type, which differs from the constants returned by
        // the other adapters here.
        return 787;
    }

    /**
     * Holds the binding's views: container takes the click and padding, and liveTimeLayout is
     * resized together with liveView.
     */
    static class LiveViewHolder extends RecyclerView.ViewHolder {
        LiveView liveView;
        RelativeLayout container;
        TextView timeText;
        TextView liveTag;
        LinearLayout liveTimeLayout;

        public LiveViewHolder(HomeDzjItemHomeLiveBinding view) {
            super(view.getRoot());
            liveView = view.itemLive;
            timeText = view.itemLiveTime;
            container = view.rlItemLive;
            liveTag = view.tvLiveShow;
            liveTimeLayout = view.itemLiveTimeLl;
        }
    }
}
