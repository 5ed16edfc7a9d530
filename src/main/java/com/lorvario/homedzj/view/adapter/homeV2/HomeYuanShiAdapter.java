/*
 * Lays out health-area team entry images in a three-column vlayout grid, fading each image in (or
 * out, when reverseAnimation is set) every time it is bound. The image size is fixed per holder
 * from the screen width. A click opens the element's nativeUrl, else its h5Url, else the team page
 * built from companyId and pageName.
 */
package com.lorvario.homedzj.view.adapter.homeV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.common.base.base.util.RouteUtils;
import com.common.base.base.util.NavigationUtil;
import com.common.base.model.HealthMedBrainTeamListBean;
import com.common.base.util.StringUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemHealthYuanShiBinding;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DensityUtils;

import java.util.List;

import app.common.constants.ShareUrls;

/**
 * 居民健康 - 院士团队 适配器
 */
public class HomeYuanShiAdapter extends BaseDelegateAdapter<HealthMedBrainTeamListBean> {
    /**
     * Kept alongside the base class context; used to inflate holders, size them and open the
     * fallback team page.
     */
    private Context hostContext;
    /**
     * 是否翻转进场动画
     */
    public boolean reverseAnimation;
    /**
     * 团队页面链接中携带的页面名称
     */
    private String pageName;

    public HomeYuanShiAdapter(Context context, List<HealthMedBrainTeamListBean> datas) {
        super(context, datas);
        this.hostContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_health_yuan_shi;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The view argument is ignored; the holder takes hostContext to compute its fixed size.
        return new ViewHolder( HomeDzjItemHealthYuanShiBinding.inflate(LayoutInflater.from(hostContext)),hostContext);
    }

    @Override
    public GridLayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper helper = new GridLayoutHelper(3);
        // setGap sets both gaps to 25 dp, then setHGap narrows the horizontal gap to 1 dp, so the
        // order of these two calls matters.
        helper.setGap(DensityUtils.dip2px(context, 25));
        helper.setHGap(DensityUtils.dip2px(context, 1));
        helper.isFixLayout();
        helper.setAutoExpand(true);
        return helper;
    }

    private void onItemClick(String nativeUrl, String h5Url, HealthMedBrainTeamListBean ituBrainTeamListBean, View view) {
        // Priority is nativeUrl, then h5Url; only when both are empty is the team page formatted
        // with companyId and pageName.
        if (!StringUtil.isEmpty(nativeUrl)) {
            RouteUtils.routeUrl(context, nativeUrl);
        } else if (!StringUtil.isEmpty(h5Url)) {
            RouteUtils.routeUrl(context, h5Url);
        } else {
            String moreUrl = String.format(ShareUrls.Page.MED_BRAIN_TEAM_PAGE, ituBrainTeamListBean.companyId, pageName);
            NavigationUtil.openUrl(hostContext, moreUrl);
        }

    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions past the end of the list are skipped, so such a holder keeps whatever it
        // showed last.
        if (position < list.size()) {
            // Runs on every bind, so a card that scrolls back into view plays the fade again.
            playEntryAnimation(viewHolder.actionView);
            HealthMedBrainTeamListBean bffElement = list.get(position);
            String nativeUrl = bffElement.nativeUrl;
            String h5Url = bffElement.h5Url;
            viewHolder.actionView.setOnClickListener(v -> onItemClick(nativeUrl, h5Url, bffElement, v));

            String cover = bffElement.healthThroughImg;
            // A null cover clears the image, so a recycled holder does not show the previous
            // team's picture.
            if (cover != null) {
                ImageLoader.loadImage(context, cover, viewHolder.actionView);
            } else {
                viewHolder.actionView.setImageDrawable(null);
            }
        }
    }

    private void playEntryAnimation(View mItemView) {
        AnimationSet animset = new AnimationSet(true);
        Animation animation;
        // Read on each bind: true fades from fully opaque to transparent, false fades from 30% to
        // full opacity, over 1000 ms.
        if (reverseAnimation) {
            animation = new AlphaAnimation(1.0f, 0.0f);
        } else {
            animation = new AlphaAnimation(0.3f, 1.0f);
        }
        animset.addAnimation(animation);
        //设置动画持续时长
        animset.setDuration(1000);
        mItemView.setAnimation(animset);
        animset.start();

        // The listener is attached after start(); when the animation ends, the view is set
        // VISIBLE.
        animset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mItemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell reports view type 1.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView actionView;

        public ViewHolder(HomeDzjItemHealthYuanShiBinding view, Context context) {
            super(view.getRoot());
            actionView = view.tvAction;
            // Three cells per row: (screen width − 96 dp) / 3, computed once when the holder is
            // created.
            int width = (ScreenUtil.getScreenWidth(context) - DensityUtils.dip2px(context, 96.0f)) / 3;
            applyWidth(actionView, width);
        }

        // 根据宽度设置高度
        private void applyWidth(View view, int width) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            // The height keeps a 110:135 shape: 110 px wide gives 135 px high; integer division
            // rounds down.
            layoutParams.height = width * 135 / 110;

            view.setLayoutParams(layoutParams);
        }
    }
}
