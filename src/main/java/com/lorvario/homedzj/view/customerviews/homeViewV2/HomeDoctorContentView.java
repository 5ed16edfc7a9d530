/*
 * A feed item that combines an optional doctor header with a content group. setData passes the
 * home config, the config bean, the content and the position to HomeLayoutUtils. The HomeDataBean
 * it builds controls whether HomeDoctorView is shown and what HomeGroupView displays. A click on
 * the group goes to onItemClick, which navigates by routerUrl when one is present. Otherwise it
 * navigates by resource type: articles, cases, videos, news, conferences or live streams, and
 * albums.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.NavigationUtil;
import com.common.base.base.util.CaseUtils;
import com.common.base.init.AppConfig;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeConfigBean;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeDataBean;
import com.lorvario.homedzj.databinding.HomeDzjViewHomeDoctorContentBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;

import app.router.RouterHelper;
import app.common.constants.ShareUrls;

/**
 * @Description 将医生主体和内容组合在一起
 */

public class HomeDoctorContentView extends FrameLayout {

    private HomeContentBean content;
    private DoctorViews views;

    public HomeDoctorContentView(@NonNull Context context) {
        this(context, null);
    }

    public HomeDoctorContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDoctorContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * A non-empty routerUrl takes priority over every type-based route below.
     */
    private void onItemClick(HomeDataBean data, HomeContentBean content, View view) {
        if (!TextUtils.isEmpty(data.routerUrl)) {
            NavigationUtil.navigate(getContext(), data.routerUrl);
            return;
        }
        // A switch on a null String throws NullPointerException, so resourceType must be set.
        // Types that are not listed do nothing.
        switch (data.resourceType) {
            case "ARTICLE":
                NavigationUtil.navigate(getContext(), String.format(ShareUrls.ArticleUrls.ARTICLE_DETAIL, content.article.productId));
                break;
            case "CASE":
                CaseUtils.openCase(getContext(), content.cas.creatorUserId, content.cas.purchased, content.cas.price, content.cas.productId);
                break;
            case "VIDEO":
                RouterHelper.getRouter().openDisease(getContext(), data.id + "");
                break;
            case "NEWS":
                NavigationUtil.navigate(getContext(), String.format(ShareUrls.NewsUrls.NEWS_DETAIL, data.id));
                break;
            case "CONFERENCE":
            case "LIVEVIDEO":
            case "LIVE_VIDEO":

                // The three conference and live types share this branch, but the choice is made by
                // the content's own resourceType, ignoring case, not by data.resourceType.
                if ("CONFERENCE".equalsIgnoreCase(content.resourceType)) {
                    //会议跳转
                    if (!AppConfig.getInstance().isLoggedIn()) {

                        // Conferences require login. The cast requires the context to be an
                        // Activity, and the method returns without opening the conference.
                        NavigationUtil.toLogin((Activity) getContext(), 0);
                        return;
                    }
                    // The app config chooses between ServiceRouter and the URL route.
                    if (com.common.base.util.AppConfig.getInstance().componentRouteEnabled) {
                        //组件化跳转
                        RouterHelper.getRouter().openCourse(getContext(), content.resourceId, data.id);
                    } else {
                        //统一路由方式跳转
                        NavigationUtil.navigate(getContext(), String.format(ShareUrls.NewsItemHelper.AMEETING_DETAIL, content.resourceId));
                    }

                } else {
                    // Live streams of the "DZJ_MULTI_MIX_STREAM" type get no navigation here.
                    // Others open by vodId when their status is "ARCHIVED", and by their id
                    // otherwise.
                    if (!TextUtils.equals(data.liveVideoType, "DZJ_MULTI_MIX_STREAM")) {
                        if (TextUtils.equals("ARCHIVED", data.liveStatus)) {
                            RouterHelper.getRouter().openDisease(getContext(), data.vodId);
                        } else {
                            RouterHelper.getRouter().openBrowser(getContext(), data.id + "");
                        }
                    }
                }
                break;

            case "ALBUM":
                RouterHelper.getRouter().openTag(getContext(), data.id + "");
                break;
            default:
        }
    }

    /**
     * 赋值
     */
    public void setData(HomeContentBean homeContentBean, HomeConfig homeConfig, HomeConfigBean homeConfigBean, int index) {
        // A null content returns before the content field is changed, so the previous binding
        // stays on screen.
        if (views == null || homeContentBean == null) {
            return;
        }

        this.content = homeContentBean;

        HomeLayoutUtils homeLayoutUtils = new HomeLayoutUtils();

        homeLayoutUtils.setHomeConfig(homeConfig);
        homeLayoutUtils.setHomeConfigBean(homeConfigBean);
        homeLayoutUtils.setContent(homeContentBean);
        homeLayoutUtils.setPosition(index);


        // When the builder returns null, the method returns with the views unchanged, although the
        // content field has already been replaced.
        HomeDataBean data = homeLayoutUtils.build();
        if (data == null) {
            return;
        }

        // The doctor header's visibility follows isShowDoctor, and data.owner is bound only when
        // the header is shown.
        views.doctorView.setVisibility(data.isShowDoctor ? VISIBLE : GONE);

        if (data.isShowDoctor) {
            views.doctorView.bindData(data.owner);
        }
        views.groupView.bindData(data);
        // Each setData call replaces the listener. The lambda captures this call's built data and
        // content, so a click always routes the item that is currently bound.
        views.groupView.setOnClickListener(v -> {
            onItemClick(data, homeContentBean, v);
        });

    }

    public void initViews() {
        views = new DoctorViews(this);
    }

    static class DoctorViews {

        HomeDoctorView doctorView;
        HomeGroupView groupView;

        View lineView;

        DoctorViews(ViewGroup parent) {
            HomeDzjViewHomeDoctorContentBinding binding = HomeDzjViewHomeDoctorContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            doctorView = binding.doctorView;
            groupView = binding.groupView;
            lineView = binding.homeVLine;
        }
    }

}
