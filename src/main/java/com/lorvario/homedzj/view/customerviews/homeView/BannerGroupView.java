/*
 * Shows a recommended banner group on the home screen by handing its elements to an inner
 * ContentExtensionsView. The constructor inflates the layout into this view, and bindData reads
 * the bean's bffBannerGroup, sets margins on the extensions view and the BannerView, and passes
 * the elements on. setActivity, setCoreData and setFatherPosition must be called before bindData,
 * because bindData copies those fields into the extensions view at bind time. The BannerView from
 * the layout is hidden on every bind that gets past the early returns, so all visible content
 * comes from the extensions view.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.BffBannerGroupsBean;
import com.common.base.model.EdgeDistanceBean;
import com.common.base.model.HomeContentBean;
import com.common.base.view.widget.BannerView;
import com.lorvario.homedzj.databinding.HomeDzjItemRecommendBannerGroupBinding;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.List;

public class BannerGroupView extends FrameLayout {
    private BannerGroupHolder holder;
    /**
     * Passed unchanged to the extensions view on each bind; it is not read anywhere else in this
     * class.
     */
    protected boolean coreData;
    private Activity activity;
    private int fatherPosition;
    private List<HomeContentBean> contentList;
    private HomeContentBean bean;
    private int index;

    public BannerGroupView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns before changing any view when the holder or the bean is missing, or when the bean
     * has no bffBannerGroup, so the previous bind stays on screen in those cases.
     */
    public void bindData(HomeContentBean homeContentBean, List<HomeContentBean> contentList, int index) {
        if (holder == null || homeContentBean == null) return;
        this.bean = homeContentBean;
        this.contentList = contentList;
        this.index = index;
        if (homeContentBean.bffBannerGroup == null) {
            return;
        }
        RelativeLayout.LayoutParams bannerParams;
        RelativeLayout.LayoutParams layoutParams2;
        // The parent padding is cleared only when the list is non-empty and index falls inside it;
        // otherwise whatever padding rlParent already has is left as it is.
        if (!ListUtil.isEmpty(contentList)) {
            if (index < contentList.size()) {
                holder.rlParent.setPadding(0, 0, 0, 0);
            }
        }
        if (this.bean != null && this.bean.bffBannerGroup != null) {
            layoutParams2 = (RelativeLayout.LayoutParams) holder.extensionsView.getLayoutParams();
            bannerParams = (RelativeLayout.LayoutParams) holder.bannerView.getLayoutParams();
            // Margins apply only when the group asks for them and gives no backgroundMargin of its
            // own; in every other case both views get zero margins.
            if (bean.bffBannerGroup.displayMargin && bean.bffBannerGroup.backgroundMargin == null) {
                boolean isMedBrain = false;
                // Stops at the first element tagged "medbrain_banner"; a null element list leaves
                // isMedBrain false.
                for (int i = 0; bean.bffBannerGroup.bffElements != null && i < bean.bffBannerGroup.bffElements.size(); i++) {
                    if ("medbrain_banner".equals(bean.bffBannerGroup.bffElements.get(i).tag)) {
                        isMedBrain = true;
                        break;
                    }
                }
                //如果是医脑推荐，则不要右边距
                if (isMedBrain) {
                    // Both values come from the same 16dp conversion, so the left and right insets
                    // match on any screen density.
                    layoutParams2.setMargins(DensityUtils.dip2px(getContext(), 16.0F), 0, 0, 0);
                    bannerParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams2.setMargins(DensityUtils.dip2px(getContext(), 16.0F), 0, DensityUtils.dip2px(getContext(), 16.0F), 0);
                    bannerParams.setMargins(DensityUtils.dip2px(getContext(), 16.0F), 0, DensityUtils.dip2px(getContext(), 16.0F), 0);
                }
            } else {
                layoutParams2.setMargins(0, 0, 0, 0);
                bannerParams.setMargins(0, 0, 0, 0);
            }
            // The margins changed above take effect only once the LayoutParams are set back on
            // each view, which is what this line and the bannerView call below do.
            holder.extensionsView.setLayoutParams(layoutParams2);
            holder.extensionsView.setResourceType(bean.resourceType);
            holder.extensionsView.setFatherResourceId(bean.resourceId);
            holder.extensionsView.setCoreData(coreData);
            holder.extensionsView.setFatherPosition(fatherPosition);
            holder.bannerView.setLayoutParams(bannerParams);
        }
        holder.bannerView.setVisibility(GONE);
        holder.extensionsView.setVisibility(VISIBLE);
        // An empty element list skips bindElements, so the extensions view is made visible but
        // keeps whatever rows it showed before.
        if (bean.bffBannerGroup != null
                && !ListUtil.isEmpty(bean.bffBannerGroup.bffElements)) {
            // Only displayPadding and displayMargin are copied; ContentExtensionsView turns
            // displayPadding into its 10dp gap and compares this bean with the previous one to
            // decide whether to rebuild its rows.
            EdgeDistanceBean edgeDistanceBean = new EdgeDistanceBean();
            edgeDistanceBean.displayPadding = bean.bffBannerGroup.displayPadding;
            edgeDistanceBean.displayMargin = bean.bffBannerGroup.displayMargin;
            holder.extensionsView.bindElements(bean.bffBannerGroup.bffElements, edgeDistanceBean, this.activity);
        }
    }

    public void initHolder() {
        // Each call inflates the layout again and attaches it under this view, replacing only the
        // holder reference.
        holder = new BannerGroupHolder(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCoreData(boolean coreData) {
        this.coreData = coreData;
    }

    public void setFatherPosition(int fatherPosition) {
        this.fatherPosition = fatherPosition;
    }

    public BannerGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is created here, so bindData can use the inflated views as soon as the view
        // has been constructed.
        initHolder();
    }

    static class BannerGroupHolder {
        ContentExtensionsView extensionsView;
        RelativeLayout rlParent;
        BannerView bannerView;

        BannerGroupHolder(ViewGroup parent) {
            // The binding is inflated with attachToRoot true, so the layout becomes a child of
            // this FrameLayout and the binding's views are kept here for bindData.
            HomeDzjItemRecommendBannerGroupBinding binding = HomeDzjItemRecommendBannerGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.extensionsView = binding.homeExtensionView;
            this.rlParent = binding.rlParent;
            this.bannerView = binding.bannerView;
        }
    }
}
