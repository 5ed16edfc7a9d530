/*
 * Shows a banner group of recommendations as a horizontal BannerRecyclerView, with
 * HomeRecommendTypeAdapter drawing each item. The constructor inflates the layout and creates the
 * adapter over the shared elements list. bindData refills that list and uses loop to switch
 * auto-running, padding and page snapping together. It then gives the adapter the loop flag and
 * the tracking values. The setters only store values, which reach the adapter when bindData next
 * runs.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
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
import com.lorvario.homedzj.databinding.HomeDzjItemManyRecommendViewHomeBinding;
import com.lorvario.homedzj.view.adapter.homeV2.HomeRecommendTypeAdapter;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerRecommendView extends FrameLayout {


    private BffBannerGroupsBean bannerData;
    /**
     * The adapter reads this same list, which bindData clears and refills in place.
     */
    private List<BffBannerGroupsBean.BffElement> elements = new ArrayList<>();
    private HomeRecommendTypeAdapter adapter;
    private PagerSnapHelper snapHelper;
    /**
     * This holds the last bound value. The adapter gets its own copy through setLoop.
     */
    private boolean loop;

    // 父组件位置
    private int fatherPosition;
    // 父组件 id
    private String fatherResourceId;
    // 父组件 type
    private String resourceType;
    // 核心数据
    protected boolean coreData;

    private RecommendHolder holder;

    public BannerRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public BannerRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindData(BffBannerGroupsBean bannerData, boolean loop) {
        // The holder is created by init in every constructor, so this mainly guards against null
        // data.
        if (null == holder || bannerData == null) {
            return;
        }
        this.bannerData = bannerData;
        // An empty element list returns before any state changes, so the old items and settings
        // remain.
        if (ListUtil.isEmpty(bannerData.bffElements)) {
            return;
        }

        elements.clear();
        elements.addAll(bannerData.bffElements);
        this.loop = loop;

        // With loop on, the recycler auto-runs, has 16dp insets on both sides and snaps page by
        // page. With loop off, it stops, keeps only the left inset and has no snap helper.
        if (loop) {
            holder.recyclerView.setCanRun(true);
            holder.recyclerView.start();
            // Both paths hand the bound loop value to the adapter.
            adapter.setLoop(loop);
            holder.manyView.setPadding(DensityUtils.dpToPx(getContext(), 16), 0, DensityUtils.dpToPx(getContext(), 16), 0);
            snapHelper.attachToRecyclerView(holder.recyclerView);
        } else {
            holder.recyclerView.setCanRun(false);
            holder.recyclerView.stop();
            adapter.setLoop(loop);
            holder.manyView.setPadding(DensityUtils.dpToPx(getContext(), 16), 0, 0, 0);
            // Attaching null removes the snap helper from the recycler if it was attached by an
            // earlier looping bind.
            snapHelper.attachToRecyclerView(null);
        }

        // The core-data flag disables tracking. resourceType becomes the page name,
        // fatherResourceId the module name, and fatherPosition the position.
        adapter.setDisableTrack(coreData);
        adapter.setPageName(resourceType);
        adapter.setModuleName(fatherResourceId);
        adapter.setPosition(fatherPosition);
        adapter.notifyDataSetChanged();
    }

    public void setupRecycler() {
        // The adapter starts with true as its third argument, and bindData's setLoop call later
        // replaces that with the bound loop value.
        adapter = new HomeRecommendTypeAdapter(getContext(), elements, true);
        VLayoutHelper.Builder.with(holder.recyclerView).setAdapter(adapter);
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) holder.recyclerView.getLayoutManager();
        virtualLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        virtualLayoutManager.setNoScrolling(false);
        // The snap helper is created detached, and only a looping bind attaches it.
        snapHelper = new PagerSnapHelper();
    }

    public void init() {
        holder = new RecommendHolder(this);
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

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    static class RecommendHolder {
        RelativeLayout manyView;
        BannerRecyclerView recyclerView;

        RecommendHolder(ViewGroup parent) {
            // attachToParent true places the inflated layout inside this FrameLayout. In this
            // layout, liveRv is the recycler.
            HomeDzjItemManyRecommendViewHomeBinding binding = HomeDzjItemManyRecommendViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.manyView = binding.rlManyView;
            this.recyclerView = binding.liveRv;
        }
    }
}
