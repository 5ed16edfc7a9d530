/*
 * Shows a banner group of live items as a horizontal BannerRecyclerView, with HomeLiveAdapter
 * drawing each item. Construction inflates the layout and creates the adapter over the shared
 * elements list. bindData refills that list, sets auto-running and page snapping from canRun, and
 * chooses the padding by whether a background image is present. It then passes loop, single-item,
 * tracking and page values to the adapter. The position, id, page, type and core-data setters only
 * store values, which reach the adapter on the next bindData.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.common.base.view.widget.BannerRecyclerView;
import com.lorvario.homedzj.databinding.HomeDzjItemManyLiveViewHomeBinding;
import com.lorvario.homedzj.view.adapter.homeV2.HomeLiveAdapter;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含多个直播的新样式 视图广播图
 */
public class BannerLiveView extends FrameLayout {


    private BffBannerGroupsBean bannerData;
    /**
     * The adapter reads this same list instance, which bindData refills in place.
     */
    private List<BffBannerGroupsBean.BffElement> elements = new ArrayList<>();
    private HomeLiveAdapter adapter;
    private PagerSnapHelper snapHelper;
    /**
     * The adapter is built during construction with this default of true and with canRun false.
     * bindData later overwrites both from the bound data.
     */
    private boolean slidable = true;
    private boolean canRun;

    // 父组件位置
    private int fatherPosition;
    // 父组件 id
    private String fatherResourceId;
    // 父组件 type
    private String resourceType;
    // 页面
    private String page;
    // 核心数据
    protected boolean coreData;

    private LiveHolder holder;

    public BannerLiveView(@NonNull Context context) {
        this(context, null);
    }

    public BannerLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindData(BffBannerGroupsBean bannerData, boolean canRun) {
        if (null == holder || bannerData == null) {
            return;
        }
        this.bannerData = bannerData;
        // An empty element list leaves the previous items, padding and adapter settings unchanged.
        if (ListUtil.isEmpty(bannerData.bffElements)) {
            return;
        }

        elements.clear();
        elements.addAll(bannerData.bffElements);
        this.canRun = canRun;
        // slidable is read before the adapter calls below, so setSingleItem receives the current
        // group's value.
        slidable = bannerData.slidable;

        if (canRun) {
            holder.recyclerView.setCanRun(true);
            holder.recyclerView.start();
            snapHelper.attachToRecyclerView(holder.recyclerView);
        } else {
            holder.recyclerView.setCanRun(false);
            holder.recyclerView.stop();
            snapHelper.attachToRecyclerView(null);
        }

        if (TextUtils.isEmpty(bannerData.backgroundImage)) {
            // Without a background image, the view gets a 16dp left inset and, only when running,
            // a 16dp right inset. With a background image, all padding is zero.
            setPadding(DensityUtils.dpToPx(getContext(), 16), 0, canRun ? DensityUtils.dpToPx(getContext(), 16) : 0, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }
        if (bannerData.backgroundMargin != null) {
            // This writes hasBackground into the bound bean's own backgroundMargin object before
            // passing it on. When backgroundMargin is null, the adapter keeps whatever margin it
            // had before.
            bannerData.backgroundMargin.hasBackground = !TextUtils.isEmpty(bannerData.backgroundImage);
            adapter.setBackgroundMargin(bannerData.backgroundMargin);
        }
        adapter.setLoop(canRun);
        adapter.setSingleItem(slidable);
        adapter.setPageName(resourceType);
        // The core-data flag disables the adapter's tracking. The other values map as follows:
        // resourceType becomes the page name, page becomes the last page, fatherResourceId becomes
        // the module name, and fatherPosition becomes the position.
        adapter.setDisableTrack(coreData);
        adapter.setLastPage(page);
        adapter.setModuleName(fatherResourceId);
        adapter.setPosition(fatherPosition);
        adapter.notifyDataSetChanged();
    }

    public void setupRecycler() {
        adapter = new HomeLiveAdapter(getContext(), elements, canRun, slidable);
        VLayoutHelper.Builder.with(holder.recyclerView).setAdapter(adapter);
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) holder.recyclerView.getLayoutManager();
        virtualLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        virtualLayoutManager.setNoScrolling(false);
        // The snap helper is created unattached, and bindData attaches it only when canRun is
        // true.
        snapHelper = new PagerSnapHelper();
    }

    public void init() {
        holder = new LiveHolder(this);
        setupRecycler();
    }

    public void setCoreData(boolean coreData) {
        this.coreData = coreData;
    }

    public void setFatherPosition(int fatherPosition) {
        this.fatherPosition = fatherPosition;
    }

    public void setFatherResourceId(String fatherResourceId) {
        this.fatherResourceId = fatherResourceId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    static class LiveHolder {
        BannerRecyclerView recyclerView;
        RelativeLayout manyView;

        LiveHolder(ViewGroup parent) {
            // Inflating with attachToParent true makes the layout a direct child of this
            // FrameLayout.
            HomeDzjItemManyLiveViewHomeBinding binding = HomeDzjItemManyLiveViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.recyclerView = binding.liveRv;
            this.manyView = binding.rlManyView;
        }
    }
}
