/*
 * Renders a home banner group: a titled header, an optional bottom source strip and one banner
 * child view chosen from the item's type tag and group settings. bind skips all work when the item
 * serialises to the same JSON as last time. Otherwise it sets the item background (a loaded image,
 * a white rounded shape or none) and the group margins, then renderBannerGroup picks a layout mode
 * and attaches the matching child. Every child view except the default group view is created once,
 * kept in a field and refreshed with the current item's values on each render.
 */
package com.lorvario.homedzj.view.adapter.home.holders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.base.util.RouteUtils;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.model.HomeContentBean;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.ImageLoader;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.HomeContentView;
import com.lorvario.homedzj.view.customerviews.home.HomeItemTopHelper;
import com.lorvario.homedzj.view.customerviews.homeView.BannerGroupView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.BannerActivityView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.BannerGroupRoteSlideView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.BannerLiveView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.BannerRecommendView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeSmallBannerView;
import com.galbetra.android.lib.util.SizeUtils;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc :  轮播图组
 */
public class HomeBannerGroupTopHolder extends BaseViewHolder<HomeContentBean> {
    private HomeContentView contentView;
    private HomeContentBean content;
    private HomeItemTopHelper bannerHelper;

    /**
     * banner组件
     */
    private LinearLayout bannerGroupLayout;
    private View vLine;
    /**
     * JSON of the last bound item, which bind compares against to skip re-rendering an unchanged
     * item.
     */
    private String lastJson = "";
    /**
     * 标题
     */

    private TextView groupTitle;
    private TextView sourceName;
    private TextView lookCount;
    private ImageView deleteIcon;
    private View bottomView;
    //推荐专栏样式
    private RelativeLayout recommendTypeLayout;
    private TextView recommendTitle;
    private ImageView recommendDeleteIcon;

    //底部信息
    private RelativeLayout bottomLayout;
    private ImageView bottomSign;

    //类型
    private BannerRecommendView recommendView;
    private BannerActivityView activityView;
    private BannerLiveView liveView;
    private BannerGroupRoteSlideView slideView;
    private HomeSmallBannerView smallBannerView;

    /**
     * Only read in the medbrain_banner case, and that case is reached only after this was set from
     * the current group.
     */
    private String sign;
    private BannerGroupView groupView;

    public HomeBannerGroupTopHolder(Context context, Activity activity) {
        super(R.layout.home_dzj_item_holder_banner_group_home_top, context, activity);
        // Views are found once here, so the later methods use the fields without further lookups.
        findViews();
    }


    /**
     * Created once and configured on each call with the current item's resourceType and
     * resourceId. Both the slide and the rotation cases reuse it.
     */
    private void initSlideView() {
        if (slideView == null) {
            slideView = new BannerGroupRoteSlideView(context);
        }
        slideView.setCoreData(coreData);
        slideView.setResourceType(content.resourceType);
        slideView.setFatherResourceId(content.resourceId);
    }

    private void findViews() {
        groupTitle = findView(R.id.tv_banner_group_title);
        recommendTypeLayout = findView(R.id.rl_recommend_type);
        recommendDeleteIcon = findView(R.id.iv_recommend_delete);

        bottomLayout = findView(R.id.rl_bottom);
        bottomSign = findView(R.id.iv_bottom_sign);
        sourceName = findView(R.id.tv_source_name);
        lookCount = findView(R.id.tv_look_count);
        deleteIcon = findView(R.id.iv_delete);

        bannerGroupLayout = findView(R.id.ll_banner_group);
        vLine = findView(R.id.home_v_line);
        recommendTitle = findView(R.id.tv_recommend_title);
        bottomView = findView(R.id.view);

    }

    private void onTitleClick(View view) {
        // With no titleLink the tap does nothing, not even the click event. Otherwise the event is
        // posted first and then the native or web link is routed.
        if (content.bffBannerGroup.titleLink != null) {
            EventBus.getDefault().post(new HomeItemClickEvent(content.getId(), position, content.resourceType, content.score,""));
            RouteUtils.route(context, content.bffBannerGroup.titleLink.nativeUrl, content.bffBannerGroup.titleLink.h5Url);
        }
    }

    /**
     * 推荐卡片点击转为标题点击
     */
    private void onRecommendTypeClick(View view) {
        // callOnClick runs the title's listener even while the title is hidden, as it is in the
        // special-column layout, so both headers lead to the same link.
        groupTitle.callOnClick();
    }

    private void renderBannerGroup() {
        // Children are cleared first so that cached child views can be added again. A null item or
        // group leaves the area empty.
        bannerGroupLayout.removeAllViews();
        if (content == null || content.bffBannerGroup == null) {
            return;
        }
        groupTitle.setOnClickListener(this::onTitleClick);
        recommendTypeLayout.setOnClickListener(this::onRecommendTypeClick);
        // Both delete icons are hidden on every render, whatever the mode.
        deleteIcon.setVisibility(View.GONE);
        recommendDeleteIcon.setVisibility(View.GONE);
        vLine.setVisibility(content.isTransparent ? View.GONE : View.VISIBLE);
        // The mode comes from resourceTypeTag, with null or empty read as "". SPECIAL_COLUMN,
        // ACTIVITY and ADVERTISEMENT pick their case directly, and any other tag falls to the last
        // branch, which works the mode out from the group itself.
        String slidingWay = "";
        if (TextUtils.isEmpty(content.resourceTypeTag)) {
            slidingWay = "";
        } else {
            slidingWay = content.resourceTypeTag;
        }

        //推荐专栏
        if (slidingWay.equals("SPECIAL_COLUMN")) {
            bottomLayout.setVisibility(View.GONE);
            TextViewUtil.setText(recommendTitle, content.bffBannerGroup.title);
            groupTitle.setVisibility(View.GONE);
            recommendTypeLayout.setVisibility(View.VISIBLE);
        } else
            //活动专栏
            if (TextUtils.equals(slidingWay, "ACTIVITY")) {
                recommendTypeLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                groupTitle.setVisibility(View.VISIBLE);
                TextViewUtil.setText(groupTitle, content.bffBannerGroup.title);
                bottomSign.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(context, R.drawable.iv_activity_sign, bottomSign);
                sourceName.setVisibility(View.VISIBLE);
                sourceName.setText(context.getString(R.string.platform_name_up));
            } else
                //广告banner
                if (slidingWay.equals("ADVERTISEMENT")) {
                    recommendTypeLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    groupTitle.setVisibility(View.VISIBLE);
                    TextViewUtil.setText(groupTitle, content.bffBannerGroup.title);
                    ImageLoader.loadResource(context, R.drawable.iv_advert_sign, bottomSign);
                    bottomSign.setVisibility(View.VISIBLE);
                    sourceName.setVisibility(View.VISIBLE);
                    sourceName.setText(context.getString(R.string.platform_name_up));
                } else {
                    recommendTypeLayout.setVisibility(View.GONE);
                    groupTitle.setVisibility(View.VISIBLE);
                    TextViewUtil.setText(groupTitle, content.bffBannerGroup.title);
                    bottomLayout.setVisibility(View.GONE);
                    // An empty element list returns before the switch, so the area stays empty and
                    // the top padding below is not updated.
                    if (ListUtil.isEmpty(content.bffBannerGroup.bffElements)) {
                        return;
                    }
                    // Cleared so that an unmatched tag cannot reach the switch. Checks run in
                    // order: sign, then first element type, then rotational, then slidable. If
                    // none match, the empty value selects the default case.
                    slidingWay = "";
                    boolean hasSign = false;
                    if (!StringUtil.isEmpty(content.bffBannerGroup.sign)) {
                        hasSign = true;
                        sign = content.bffBannerGroup.sign;
                    }
                    //优先判断sign 标识
                    if (hasSign) {
                        slidingWay = "medbrain_banner";
                    } else {
                        BffBannerGroupsBean.BffElement element = content.bffBannerGroup.bffElements.get(0);
                        // The type check ignores case and comes before the flags. Example: no
                        // sign, first element "live" and rotational true gives LIVE.
                        if (element != null && ("LIVE".equalsIgnoreCase(element.resourceType) || "CONFERENCE".equalsIgnoreCase(element.resourceType))) {
                            slidingWay = "LIVE";
                        } else if (content.bffBannerGroup.rotational) {
                            slidingWay = "NORMAL_ROTATION";
                        } else if (content.bffBannerGroup.slidable) {
                            slidingWay = "NORMAL_SLIDE";
                        }
                    }

                }
        // Cached child views are created once and get their setter values from the current item on
        // every bind.
        switch (slidingWay) {
            case "SPECIAL_COLUMN":
                if (recommendView == null) {
                    recommendView = new BannerRecommendView(context);
                }
                recommendView.setResourceType(content.resourceType);
                recommendView.setCoreData(coreData);
                recommendView.setFatherResourceId(content.resourceId);
                recommendView.setFatherPosition(position);
                bannerGroupLayout.addView(recommendView);
                // Added to the layout before bindData, and the flag tells the view whether the
                // group rotates.
                recommendView.bindData(content.bffBannerGroup, content.bffBannerGroup.rotational);
                break;
            case "LIVE":
                if (liveView == null) {
                    liveView = new BannerLiveView(context);
                }
                liveView.setCoreData(coreData);
                liveView.setResourceType(content.resourceType);
                liveView.setPage(page);
                liveView.setFatherResourceId(content.resourceId);
                liveView.setFatherPosition(position);
                bannerGroupLayout.addView(liveView);
                liveView.bindData(content.bffBannerGroup, content.bffBannerGroup.rotational);
                break;
            case "ADVERTISEMENT":
            case "ACTIVITY":
                if (activityView == null) {
                    activityView = new BannerActivityView(context);
                }
                activityView.setResourceType(content.resourceType);
                activityView.setCoreData(coreData);
                activityView.setFatherResourceId(content.resourceId);
                bannerGroupLayout.addView(activityView);
                activityView.bindData(content.bffBannerGroup, content.bffBannerGroup.rotational);
                break;
            case "NORMAL_SLIDE":
                initSlideView();
                bannerGroupLayout.addView(slideView);
                // Slide and rotation share one cached slide view. They differ only in the flag
                // passed: false here, true for NORMAL_ROTATION.
                slideView.bindData(content.bffBannerGroup, false);
                break;
            case "NORMAL_ROTATION":
                initSlideView();
                bannerGroupLayout.addView(slideView);
                slideView.bindData(content.bffBannerGroup, true);
                break;
            case "medbrain_banner":
                if (smallBannerView == null) {
                    smallBannerView = new HomeSmallBannerView(context);
                    // The activity is set only when the view is first created.
                    smallBannerView.setActivity(activity);
                }
                smallBannerView.setmTag(sign);
                smallBannerView.setFatherPosition(position);
                smallBannerView.setBackgroundMargin(content.bffBannerGroup.backgroundMargin);
                bannerGroupLayout.addView(smallBannerView);
                // This view gets only the sign, position and margin, and loads its banners itself
                // instead of receiving the group's elements.
                smallBannerView.loadBanners();
                break;


            default:
                // Unlike the other cases, a new group view is created on every render.
                groupView = new BannerGroupView(context);
                groupView.setActivity(activity);
                groupView.setCoreData(coreData);
                groupView.setFatherPosition(position);
                // Bound only when the data list is non-empty and position lies within it.
                // Otherwise the unbound view is still added.
                if (!ListUtil.isEmpty(dataList) && position < dataList.size()) {
                    groupView.bindData(content, dataList, position);
                }
                bannerGroupLayout.addView(groupView);
                break;
        }
        // Top padding is 0 for transparent items and 10 dp otherwise, and bottom padding is always
        // 0.
        itemView.setPadding(itemView.getPaddingLeft(), content.isTransparent ? 0 : DensityUtils.dp2px(context, 10), itemView.getPaddingRight(), 0);
    }


    @Override
    public void bind(HomeContentBean content) {
        // Skips when the JSON matches the last bind, so a rebind with a new position, data list or
        // core-data flag but the same item does not re-render.
        if (lastJson.equals(new Gson().toJson(content))) {
            return;
        }
        lastJson = new Gson().toJson(content);
        this.content = content;
        // The tag records which item the holder shows, so the async image callback below can tell
        // whether the holder has since been rebound.
        itemView.setTag(content.resourceId);
        if (content.bffBannerGroup != null && !TextUtils.isEmpty(content.bffBannerGroup.backgroundImage)) {
            Glide.with(context).load(StringUtils.toImageUrl(content.bffBannerGroup.backgroundImage)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //避免复用机制中图片错乱
                    LogUtil.d("HOME_ADAPTER", "---"+content.resourceId + "--tag--" + itemView.getTag()+"--p--"+position);
                    // Compared against the resourceId of the item this load started for, captured
                    // as the parameter. The image is dropped if the tag now holds a different
                    // object.
                    if (itemView.getTag() != content.resourceId) return;
                    itemView.setBackground(resource);

                }

                // Nothing is done when the load is cleared, so the last background stays.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            // Without a background image the item gets the white rounded shape, or no background
            // when it is transparent.
            if (!content.isTransparent) {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.home_dzj_shape_radius_9dp_white));
            } else {
                itemView.setBackgroundResource(0);
            }
        }

        // The group's margins are converted with SizeUtils.toPx. Without them, the layout is reset
        // to full width, wrap height and no margins, which clears values left by an earlier item.
        BffBannerGroupsBean.BackgroundMargin backgroundMargin = content.bffBannerGroup == null ? null : content.bffBannerGroup.backgroundMargin;
        if (backgroundMargin != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.toPx(context, backgroundMargin.marginLeft)
                    , SizeUtils.toPx(context, backgroundMargin.marginTop)
                    , SizeUtils.toPx(context, backgroundMargin.marginRight)
                    , SizeUtils.toPx(context, backgroundMargin.marginBottom));
            bannerGroupLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerGroupLayout.setLayoutParams(layoutParams);
        }


        // The layout mode and child view are chosen last, from the item stored above.
        renderBannerGroup();
    }
}
