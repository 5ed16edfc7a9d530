/*
 * Shows a single banner entry on the home screen: its large-screen image, a status badge, the
 * title and a bottom info area. bind reads the bean's banner and the HomeConfig; the badge shows
 * only when the banner's status equals "STARTED" ignoring case, and the bottom area is hidden when
 * the config turns off view count, vote count, date and voting all at once. A fresh AlbumTopHelper
 * fills the bottom area on each bind. Tapping the row opens the layout's route when it has a URL,
 * and otherwise hands the banner to BannerRouter.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import com.lorvario.homedzj.util.TagSpanUtil;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.BannerRouter;
import com.common.base.base.util.RouteUtils;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemHomeBannerBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.lorvario.homedzj.view.customerviews.home.AlbumTopHelper;

public class HomeBannerView extends FrameLayout {
    Context context;

    private BannerHolder holder;
    private View rootView;
    private String status = "STARTED";
    private AlbumTopHelper albumTopHelper;

    public HomeBannerView(@NonNull Context context) {
        this(context, null);
    }

    private void openLink(HomeContentBean bean, View view) {
        // The layout's native or H5 URL takes priority; BannerRouter is used only when the layout
        // is missing or both URLs are empty.
        if (bean.layout != null && (!TextUtils.isEmpty(bean.layout.h5Url) || !TextUtils.isEmpty(bean.layout.nativeUrl))) {
            RouteUtils.route(context, bean.layout.nativeUrl, bean.layout.h5Url);
        } else {
            BannerRouter.open(context, bean.banner);
        }
    }

    public void bind(HomeContentBean bean, HomeConfig config) {
        // A bean without a banner is ignored, leaving the previous image, title and listener in
        // place.
        if (holder == null || bean == null || bean.banner == null) return;
        ImageLoader.loadWithPlaceholder(context, bean.banner.getLargeScreen(), holder.contentImage, R.drawable.common_ic_empty_sixteen_nine);
        if (status.equalsIgnoreCase(bean.banner.getStatus())) {
            holder.statusImage.setVisibility(VISIBLE);
        } else {
            holder.statusImage.setVisibility(GONE);
        }
        // A null config counts as "show", so the bottom area stays visible.
        if (config != null && !config.viewCountOn && !config.voteCountOn && !config.date && !config.voteOn) {
            holder.bottomSpace.setVisibility(GONE);
        } else {
            holder.bottomSpace.setVisibility(VISIBLE);
        }
        // Without a layout, the title is limited to 3 lines; otherwise the layout's titleLineNum
        // is used.
        TagSpanUtil.setTextOrHide(holder.titleView, bean.banner.getTitle(), bean.layout == null ? Integer.valueOf(3) : bean.layout.titleLineNum, 3);
        // A new helper per bind replaces the old one, and it is given the top data, the bottom
        // area, the config and the bean before the click listener is set.
        albumTopHelper = new AlbumTopHelper();
        albumTopHelper.init(bean.top, holder.bottomSpace, context);
        albumTopHelper.setConfig(config);
        albumTopHelper.setContent(bean);
        holder.rootLayout.setOnClickListener(v -> openLink(bean, v));
    }


    public void initHolder() {
        if (this.context == null) {
            return;
        }
        holder = new BannerHolder(this);
    }

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The context is stored before initHolder, because initHolder returns without inflating
        // when it is null.
        initHolder();
    }

    static class BannerHolder {
        RelativeLayout rootLayout;
        TextView titleView;
        RoundAngleImageView contentImage;
        ImageView statusImage;
        LinearLayout bottomSpace;

        BannerHolder(ViewGroup parent) {
            // Inflated with attachToRoot true, so the banner layout becomes this view's child and
            // the holder keeps the five views bind updates.
            HomeDzjItemHomeBannerBinding binding = HomeDzjItemHomeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.rootLayout = binding.rlHomeItem;
            this.titleView = binding.tvTitle;
            this.contentImage = binding.ivContent;
            this.statusImage = binding.ivStatus;
            this.bottomSpace = binding.llBottomSpace;
        }
    }
}
