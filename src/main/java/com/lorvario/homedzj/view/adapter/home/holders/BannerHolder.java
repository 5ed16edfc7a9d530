/*
 * Binds a home feed item that has a top area and an optional large banner image. Each bind stores
 * the item and builds a fresh top-area helper from the item's top data and the bottom spacer. It
 * then shows or hides the image, the status badge and the title according to the banner. Tapping
 * the image sends an analytics report and then opens the banner through the router. homeConfig is
 * handed to the helper during bind, so it must be set before bind, and recycling switches the
 * helper off.
 */
package com.lorvario.homedzj.view.adapter.home.holders;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.common.base.base.util.BannerRouter;
import com.common.base.model.CommonBanner;
import com.common.base.model.HomeContentBean;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.HomeItemTopHelper;

public class BannerHolder extends BaseViewHolder<HomeContentBean> {

    /**
     * Item from the latest bind. The click handler reads its banner when the tap happens, not when
     * the listener was set.
     */
    private HomeContentBean content;
    /**
     * Status value that shows the status badge. It is compared ignoring case, so "started" also
     * matches.
     */
    private final String STARTED = "STARTED";
    private HomeItemTopHelper bannerView;

    public BannerHolder(Context context, Activity activity) {
        super(R.layout.home_dzj_item_recommend_banner, context, activity);
    }

    private void initBannerView() {
        // A new helper is made on every bind, so onRecycled switches off only the helper from the
        // most recent bind.
        bannerView = new HomeItemTopHelper();
        bannerView.init(content.top, findView(R.id.ll_bottom_space), this.context);
        bannerView.setHomeConfig(this.homeConfig);
    }

    private void onBannerClick(RoundAngleImageView view, View clickView) {
        if (content.banner != null) openBanner(view.getContext(), content.banner);
    }

    /**
     * Requires initBannerView to have run. When banner is null, only the helper receives data and
     * the banner views that a recycled holder may still show are hidden.
     */
    private void bindBanner() {
        bannerView.setData(content);
        setViewVisibility(R.id.iv_content, content.banner != null ? View.VISIBLE : View.GONE);
        if (content.banner != null) {
            RoundAngleImageView iv_content = findView(R.id.iv_content);
            ImageLoader.loadImage(iv_content.getContext(), content.banner.getLargeScreen(), iv_content, R.drawable.common_ic_empty_sixteen_nine);
            // Set on every bind, which replaces the listener left by an earlier item on this
            // recycled holder.
            iv_content.setOnClickListener(view -> onBannerClick(iv_content, view));
            if (STARTED.equalsIgnoreCase(content.banner.getStatus())) {
                setViewVisibility(R.id.iv_status, View.VISIBLE);
            } else {
                setViewVisibility(R.id.iv_status, View.GONE);
            }
            // An empty or missing title hides the title view instead of showing blank text.
            if (StringUtil.isEmpty(content.banner.getTitle())) {
                findView(R.id.tv_title).setVisibility(View.GONE);
            } else {
                setViewVisibility(R.id.tv_title, View.VISIBLE);
                setText(R.id.tv_title, content.banner.getTitle());
            }
        } else {
            setViewVisibility(R.id.iv_status, View.GONE);
            setViewVisibility(R.id.tv_title, View.GONE);
        }
    }

    /**
     * The report goes out before routing and carries the banner's resource type and its id as
     * text.
     */
    private void openBanner(Context context, CommonBanner commonBanner) {
        //首页统计上报 顶部
        AnalyseUtil.getInstance().report("111002",
                commonBanner.getResourceType(), "" + commonBanner.getId(),
                "HOME_PAGE_TOP", "");
        BannerRouter.open(context, commonBanner);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Needs bind to have run at least once, because bannerView is only created there.
        bannerView.setActive(false);
    }

    @Override
    public void bind(HomeContentBean content) {
        this.content = content;
        initBannerView();
        bindBanner();
    }
}
