/*
 * Shows one home-feed content item as an optional author block above a content group, and sends
 * taps on the group to a destination chosen by resource type. bind stores the item and calls
 * renderContent. renderContent sets margins and the divider from the list entry at position, then
 * passes the inherited config, the item and position to HomeLayoutUtils to build a HomeDataBean
 * that drives both child views. A tap posts a HomeItemClickEvent on EventBus before any routing.
 * setPagePath must run before a tap for NEWS links to carry a page path.
 */
package com.lorvario.homedzj.view.adapter.home.holders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.base.base.util.CaseUtils;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeDataBean;
import com.common.base.util.StringUtil;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeDoctorView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeGroupView;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import app.common.constants.ShareUrls;

import org.greenrobot.eventbus.EventBus;

import app.router.RouterHelper;

/**
 * 带有pgc方的viewHolder
 */

public class HomeNewsViewHolder extends BaseViewHolder<HomeContentBean> {

    private HomeDoctorView doctorView;
    private HomeGroupView groupView;
    private View lineView;
    private LinearLayout contentLayout;
    /**
     * Set by bind before rendering; handleItemClick also reads cas, article and resourceId from
     * it, not from the built HomeDataBean.
     */
    private HomeContentBean contentBean;
    /**
     * Stays null until setPagePath is called, and NEWS links then use the template without a path.
     */
    private String pagePath;

    public HomeNewsViewHolder(Context context, Activity activity) {
        super(R.layout.home_dzj_view_home_doctor_content, context, activity);
    }

    /**
     * Looks up the child views again on every bind, so lineView is null until the first bind.
     */
    private void renderContent() {
        lineView = findView(R.id.home_v_line);
        doctorView = (HomeDoctorView) findView(R.id.doctor_view);
        groupView = (HomeGroupView) findView(R.id.group_view);
        contentLayout = (LinearLayout) findView(R.id.lly_content);
        // Margins and divider change only when an item is bound and dataList is non-empty, and
        // position must be a valid index into dataList.
        if (contentBean != null && !ListUtil.isEmpty(dataList)) {
            // The cast needs lly_content to sit directly in a RelativeLayout. A transparent entry
            // gets 12dp left, right and bottom margins with top 0, and any other entry gets all
            // zeros.
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(
                        dataList.get(position).isTransparent ? DensityUtils.dip2px(context, 12) : 0,
                        0,
                        dataList.get(position).isTransparent ? DensityUtils.dip2px(context, 12) : 0,
                        dataList.get(position).isTransparent ? DensityUtils.dip2px(context, 12) : 0
                );
            }
            // Transparent entries hide the divider; setLineVisibility can override this after
            // binding.
            lineView.setVisibility(dataList.get(position).isTransparent ? View.GONE : View.VISIBLE);
        }
        HomeLayoutUtils layoutUtils = new HomeLayoutUtils();
        layoutUtils.setHomeConfig(homeConfig);
        layoutUtils.setHomeConfigBean(homeConfigBean);
        layoutUtils.setContent(contentBean);
        layoutUtils.setPosition(position);
        HomeDataBean homeDataBean = layoutUtils.build();
        // A null build result ends rendering before the author and group views are bound or the
        // click listener is set.
        if (homeDataBean == null) {
            return;
        }

        doctorView.setVisibility(homeDataBean.isShowDoctor ? View.VISIBLE : View.GONE);
        if (homeDataBean.isShowDoctor) {
            doctorView.bindData(homeDataBean.owner);

        }
        groupView.bindData(homeDataBean);

        // The listener captures this bind's HomeDataBean and is replaced on the next bind.
        groupView.setOnClickListener(v -> {
            handleItemClick(homeDataBean, v);
        });
    }


    /**
     * The event uses contentBean's id, type and score and is posted even when routing later
     * returns early. The switch branches on data.resourceType instead.
     */
    private void handleItemClick(HomeDataBean data, View view) {
        EventBus.getDefault().post(new HomeItemClickEvent(contentBean.getId(), position, contentBean.resourceType, contentBean.score, ""));
        // A non-empty routerUrl wins over every per-type route.
        if (!TextUtils.isEmpty(data.routerUrl)) {
            NavigationUtil.open(context, data.routerUrl);
            return;
        }
        switch (data.resourceType) {
            case "NEWS":
                // String.format ignores surplus arguments, so whether pagePath appears depends on
                // the NEWS template.
                if (StringUtil.isEmpty(pagePath)) {
                    NavigationUtil.open(context, String.format(ShareUrls.Detail.NEWS, data.id));
                } else {
                    NavigationUtil.open(context, String.format(ShareUrls.Detail.NEWS, data.id, pagePath));
                }
                break;
            case "CASE":
                // CASE items need contentBean.cas to be non-null, just as ARTICLE items need
                // contentBean.article.
                CaseUtils.openCase(context, contentBean.cas.creatorUserId, contentBean.cas.purchased, contentBean.cas.price, contentBean.cas.productId);
                break;
            case "ARTICLE":
                NavigationUtil.open(context, String.format(ShareUrls.Article.url, contentBean.article.productId));
                break;
            case "VIDEO":
                RouterHelper.getRouter().openPost(context, "" + data.id, null, page);
                break;
            case "ALBUM":
                RouterHelper.getRouter().openWebPageWithTitle(context, "" + data.id, page);
                break;
            case "LIVE_VIDEO":
            case "LIVEVIDEO":
            case "CONFERENCE":
                // All three labels share one branch, which splits on contentBean.resourceType,
                // case-insensitively.
                if ("CONFERENCE".equalsIgnoreCase(contentBean.resourceType)) {
                    if (!AppConfig.getInstance().isLoggedIn()) {
                        // The cast requires the holder's context to be an Activity.
                        NavigationUtil.openLogin((Activity) context, 0);
                        return;
                    }
                    // This flag is read from a different AppConfig class than the login check.
                    if (com.common.base.util.AppConfig.getInstance().conferenceEnabled) {
                        RouterHelper.getRouter().openConsult(context, contentBean.resourceId, data.id, page);
                    } else {
                        NavigationUtil.open(context, String.format(ShareUrls.NewsItemHelper.AMEETING_DETAIL, contentBean.resourceId));
                    }
                } else {
                    // Multi-mix-stream live videos open nothing after the event.
                    if (TextUtils.equals(data.liveVideoType, "DZJ_MULTI_MIX_STREAM")) {
                        return;
                    }
                    // Archived lives play back by vodId, and other lives open the room by id.
                    if (TextUtils.equals("ARCHIVED", data.liveStatus)) {
                        RouterHelper.getRouter().openPost(context, data.vodId, null, page);
                    } else {
                        RouterHelper.getRouter().openRoom(context, String.valueOf(data.id), page);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(HomeContentBean item) {
        // Stored first because renderContent reads contentBean.
        this.contentBean = item;
        renderContent();
    }

    public void setLineVisibility(int visible) {
        if (lineView == null) {
            return;
        }
        lineView.setVisibility(visible);
    }

    /**
     * Prefixes the platform scope: on the DZJ platform "home" becomes "MAIN.DZJ.home". A null
     * argument is concatenated as "null", so the result is never empty.
     */
    public void setPagePath(String pagePath) {
        String currentPagePath;
        if (AppConfig.getInstance().isDzjPlatform()) {
            currentPagePath = "MAIN.DZJ.";
        } else {
            currentPagePath = "MAIN.INTERNET_HOSPITAL.";
        }
        this.pagePath = currentPagePath + pagePath;
    }

}
