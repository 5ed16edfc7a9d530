/*
 * Shows a company entry on the home screen through a shared HomeContentView. bind builds a
 * ContentItem from the bean's company (name, description, logo, layout and edge spacing) and
 * passes it with the HomeConfig to HomeLayoutUtils.bindContentView. A tap on the row, or the
 * item's function callback, opens the layout's own route when it has a native or H5 URL, and
 * otherwise opens the company detail page built from the company id. The constructor stores the
 * context before it creates the holder, because initHolder does nothing without it.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.NavigationUtil;
import com.common.base.base.util.RouteUtils;
import com.common.base.model.EdgeDistanceBean;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.lorvario.homedzj.databinding.HomeDzjViewCompanyBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.lorvario.homedzj.view.customerviews.home.HomeContentView;

import app.common.constants.ShareUrls;

import callback.FunctionType;

public class CompanyView extends FrameLayout {
    Context context;

    private CompanyHolder holder;
    private View rootView;

    public CompanyView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The layout's URLs win when either one is non-empty; the company detail URL is the fallback,
     * and nothing opens when both the layout and the company are null.
     */
    private void openLink(HomeContentBean bean, View view) {
        if (bean.layout != null && (!TextUtils.isEmpty(bean.layout.h5Url) || !TextUtils.isEmpty(bean.layout.nativeUrl))) {
            RouteUtils.route(context, bean.layout.nativeUrl, bean.layout.h5Url);
        } else if (bean.company != null) {
            NavigationUtil.open(context, String.format(ShareUrls.Company.DETAIL, bean.company.getId()));
        }
    }


    public void bind(HomeContentBean bean, HomeConfig config) {
        // A bean without a company is ignored, so the row keeps its previous content and click
        // listener.
        if (holder == null || bean == null || bean.company == null) return;

        HomeContentView.ContentItem item = new HomeContentView.ContentItem();

        if (bean.company != null) {
            item.title = bean.company.getName();
            item.description = bean.company.getCompanyDescription();
            // The cover comes only from the logos' additionalProp1 entry; with no logos, coverUrl
            // keeps the ContentItem default.
            if (bean.company.getLogos() != null) {
                item.coverUrl = bean.company.getLogos().getAdditionalProp1();
            }
            item.description = bean.company.getCompanyDescription();
            item.layout = bean.layout;
            // Without a bannerGroup, the edge spacing keeps EdgeDistanceBean's own defaults.
            EdgeDistanceBean edgeDistanceBean = new EdgeDistanceBean();
            if (bean.bannerGroup != null) {
                edgeDistanceBean.displayPadding = bean.bannerGroup.displayPadding;
                edgeDistanceBean.displayMargin = bean.bannerGroup.displayMargin;
            }
            item.edgeDistance = edgeDistanceBean;

            // This callback repeats openLink's routing for HomeContentView to call; it captures
            // the bean of this bind and uses the outer view's stored context.
            item.function = new FunctionType() {
                @Override
                public void call() {
                    if (bean.layout != null && (!TextUtils.isEmpty(bean.layout.h5Url) || !TextUtils.isEmpty(bean.layout.nativeUrl))) {
                        RouteUtils.route(CompanyView.this.context, bean.layout.nativeUrl, bean.layout.h5Url);
                    } else if (bean.company != null) {
                        NavigationUtil.open(CompanyView.this.context, String.format(ShareUrls.Company.DETAIL, bean.company.getId()));
                    }
                }
            };
        }

        // item.layout is bean.layout and can be null here; HomeLayoutUtils receives it as it is.
        HomeLayoutUtils.bindContentView(holder.contentView, item.layout, config, item);

        // Each bind replaces the row's listener, so a click always routes with the bean bound most
        // recently.
        holder.rlHomeItem.setOnClickListener(v -> openLink(bean, v));
    }

    public void initHolder() {
        // All constructors chain to the three-argument one, which sets context before this call,
        // so the guard passes during construction.
        if (this.context == null) {
            return;
        }
        holder = new CompanyHolder(this);
    }

    public CompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initHolder();
    }

    static class CompanyHolder {
        RelativeLayout rlHomeItem;
        HomeContentView contentView;
        LinearLayout bottomSpace;


        /**
         * Inflating with attachToRoot true adds the company layout as a child of the CompanyView
         * itself.
         */
        CompanyHolder(ViewGroup parent) {
            HomeDzjViewCompanyBinding binding = HomeDzjViewCompanyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.rlHomeItem = binding.rlHomeItem;
            this.contentView = binding.llContent;
            this.bottomSpace = binding.llBottomSpace;
        }
    }
}
