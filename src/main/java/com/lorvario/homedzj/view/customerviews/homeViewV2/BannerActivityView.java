/*
 * Shows a banner group's elements as a horizontal list in a BannerRecyclerView, with
 * HomeActivityAdapter drawing each item. The constructor inflates the layout and builds the
 * adapter over the shared elements list. bindData then refills that list, turns auto-running and
 * page snapping on or off, and passes the tracking values to the adapter. The setters for core
 * data, parent position, id and type only store values, and the adapter receives them on the next
 * bindData, so they must be called before it.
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
import com.lorvario.homedzj.databinding.HomeDzjItemHomeBannerActivityBinding;
import com.lorvario.homedzj.view.adapter.homeV2.HomeActivityAdapter;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerActivityView extends FrameLayout {


    private BffBannerGroupsBean bannerData;
    /**
     * The adapter is built over this same list instance, and bindData refills it in place with
     * clear and addAll, so replacing the list object would leave the adapter reading a stale list.
     */
    private List<BffBannerGroupsBean.BffElement> elements = new ArrayList<>();
    private HomeActivityAdapter adapter;
    private PagerSnapHelper snapHelper;
    /**
     * The adapter is created during construction with this default of true, before any bindData
     * call can change the field.
     */
    private boolean autoScroll = true;

    // 父组件位置
    private int fatherPosition;
    // 父组件 id
    private String fatherResourceId;
    // 父组件 type
    private String resourceType;
    // 核心数据
    protected boolean coreData;

    private ActivityHolder holder;

    public BannerActivityView(@NonNull Context context) {
        this(context, null);
    }

    public BannerActivityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerActivityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindData(BffBannerGroupsBean bannerData, boolean autoScroll) {
        // The holder is set in init during construction, so this check only stops a bind that
        // arrives before that has run.
        if (null == holder || bannerData == null) {
            return;
        }
        this.bannerData = bannerData;
        // An empty element list returns after bannerData is stored but before elements is touched,
        // so the items bound last time stay on screen.
        if (ListUtil.isEmpty(bannerData.bffElements)) {
            return;
        }

        elements.clear();
        elements.addAll(bannerData.bffElements);
        this.autoScroll = autoScroll;
        // With auto-scroll on, the recycler runs and the PagerSnapHelper settles one page at a
        // time. Otherwise it stops, and attaching null detaches the snap helper from any recycler
        // it was on.
        if (autoScroll) {
            holder.recyclerView.setCanRun(true);
            holder.recyclerView.start();
            snapHelper.attachToRecyclerView(holder.recyclerView);
        } else {
            holder.recyclerView.setCanRun(false);
            holder.recyclerView.stop();
            snapHelper.attachToRecyclerView(null);
        }
        adapter.setBackgroundMargin(bannerData.backgroundMargin);
        // The core-data flag becomes the adapter's click-disabled switch.
        adapter.setClickDisabled(coreData);
        adapter.setResourceType(resourceType);
        adapter.setClickSource(fatherResourceId);
        adapter.setSourcePosition(fatherPosition);
        // The whole list is replaced on each bind, so the adapter does a full refresh instead of
        // item-level updates.
        adapter.notifyDataSetChanged();
    }

    public void setupRecycler() {
        adapter = new HomeActivityAdapter(getContext(), elements, autoScroll);
        VLayoutHelper.Builder.with(holder.recyclerView).setAdapter(adapter);
        // The cast relies on VLayoutHelper having installed a VirtualLayoutManager on the recycler
        // in the previous line.
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) holder.recyclerView.getLayoutManager();
        virtualLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        virtualLayoutManager.setNoScrolling(false);
        // The snap helper is created here but attached only in bindData, depending on autoScroll.
        snapHelper = new PagerSnapHelper();
    }

    public void init() {
        holder = new ActivityHolder(this);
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

    static class ActivityHolder {
        BannerRecyclerView recyclerView;
        RelativeLayout manyView;

        ActivityHolder(ViewGroup parent) {
            // Inflating with attachToParent true adds the layout directly as a child of this
            // FrameLayout.
            HomeDzjItemHomeBannerActivityBinding binding = HomeDzjItemHomeBannerActivityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.recyclerView = binding.liveRv;
            this.manyView = binding.rlManyView;
        }
    }
}
