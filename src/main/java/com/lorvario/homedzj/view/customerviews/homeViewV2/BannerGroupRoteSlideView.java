/*
 * Shows a banner group in one of two modes. With autoPlay, a youth Banner carousel displays the
 * elements' image URLs. Without it, a horizontal BannerRecyclerView uses
 * BannerGroupRoteSlideAdapter over the shared elements list. Construction inflates both children
 * and prepares their adapters. bindData copies the elements, sets the container padding and the
 * banner height from the screen width, and makes one child visible and the other gone. A carousel
 * click is mapped back to its element, posted as a HomeItemClickEvent on EventBus and then routed.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.base.util.RouteUtils;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.common.base.view.widget.BannerRecyclerView;
import com.lorvario.homedzj.databinding.HomeDzjItemWrapViewHomeBinding;
import com.lorvario.homedzj.view.adapter.homeV2.BannerGroupRoteSlideAdapter;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerGroupRoteSlideView extends FrameLayout {


    private BffBannerGroupsBean bannerData;
    /**
     * The recycler adapter holds this same list, so bindData refills it in place and never
     * reassigns it.
     */
    private List<BffBannerGroupsBean.BffElement> elements = new ArrayList<>();
    private BannerGroupRoteSlideAdapter adapter;
    /**
     * Only setupAdapter reads this field, during construction, so the adapter is built with false.
     * bindData works from its own parameter of the same name.
     */
    private boolean autoPlay = false;
    // 根据 banner 轮播显示内容宽度调整页面
    private int displayPadding = 0;
    private int spacing = 0;
    /**
     * Only the two-argument constructor sets this, before init. The other constructors leave it at
     * 0 when the adapter is built.
     */
    private float itemRatio = 0;

    // 父组件 id
    private String fatherResourceId;
    // 父组件 type
    private String resourceType;
    // 核心数据
    protected boolean coreData;

    private SlideHolder holder;

    /**
     * itemRatio is assigned before init so that setupAdapter passes it into the adapter.
     */
    public BannerGroupRoteSlideView(@NonNull Context context, float itemRatio) {
        super(context, null);
        this.itemRatio = itemRatio;
        init();
    }

    public BannerGroupRoteSlideView(@NonNull Context context) {
        this(context, null);
    }

    public BannerGroupRoteSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerGroupRoteSlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns null for an empty input and skips null elements. For example, [a, null, b] gives
     * [a.url, b.url], so carousel positions count only the non-null elements.
     */
    private List<String> toUrlList(List<BffBannerGroupsBean.BffElement> elements) {
        if (ListUtil.isEmpty(elements)) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < elements.size(); ++i) {
            BffBannerGroupsBean.BffElement element = elements.get(i);
            if (element != null) {
                urls.add(element.url);
            }
        }
        return urls;
    }

    /**
     * position comes from the Banner and counts only the non-null entries of elements.
     */
    private void onBannerClick(Object data, int position) {
        BffBannerGroupsBean.BffElement element = null;
        int index = -1;
        // index is incremented only for non-null elements, because && short-circuits, so it lines
        // up with the URL list that toUrlList built. With [a, null, b], position 1 matches b.
        for (BffBannerGroupsBean.BffElement e : elements) {
            if (e != null && ++index == position) {
                element = e;
                break;
            }
        }
        if (element != null) {
            // 发送点击事件
            EventBus.getDefault().post(new HomeItemClickEvent(element.bannerId + "", position, resourceType, element.score, ""));
            RouteUtils.route(getContext(), element.nativeUrl, element.h5Url);
        }
    }

    public void bindData(BffBannerGroupsBean bannerData, boolean autoPlay) {
        // These adapter settings run before the null checks, so they update even when bannerData
        // is null. The adapter itself always exists, because init runs in every constructor.
        adapter.setClickDisabled(coreData);
        adapter.setResourceType(resourceType);
        adapter.setClickSource(fatherResourceId);
        
        if (null == holder || bannerData == null) {
            return;
        }
        this.bannerData = bannerData;
        // An empty element list keeps the previous elements and the previous layout.
        if (ListUtil.isEmpty(bannerData.bffElements)) {
            return;
        }

        elements.clear();
        elements.addAll(bannerData.bffElements);
        displayPadding = 0;

        if (bannerData.displayMargin) {
            // The left inset is 16dp in both modes, and the right inset is 16dp only in carousel
            // mode. displayPadding still counts both sides.
            holder.container.setPadding(DensityUtils.dpToPx(getContext(), 16), 0, autoPlay ? DensityUtils.dpToPx(getContext(), 16) : 0, 0);
            // Used below to recompute the banner height.
            displayPadding = DensityUtils.dpToPx(getContext(), 16) * 2;
        } else {
            holder.container.setPadding(0, 0, 0, 0);
            displayPadding = 0;
        }
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) holder.banner.getLayoutParams();
        // The banner height is the available width divided by 3.43. For example, a 1080px screen
        // at 3x density has 96px of padding, giving 984 / 3.43 = 286.88, which truncates to 286px.
        // Without the margin it is 1080 / 3.43, which truncates to 314px.
        bannerParams.height = (int) ((ScreenUtils.getScreenWidth(getContext()) - displayPadding) / 3.43);
        holder.banner.setLayoutParams(bannerParams);

        if (autoPlay) {
            holder.banner.setVisibility(VISIBLE);
            holder.recyclerView.setVisibility(GONE);
            List<String> urls = toUrlList(elements);
            // If every element is null, the URL list is empty, so the carousel keeps its old data
            // and listener and is not restarted.
            if (!ListUtil.isEmpty(urls)) {
                holder.banner.setDatas(urls);
                holder.banner.start();
                // A new listener replaces the previous one on each bind, and it resolves the click
                // against the current elements.
                holder.banner.setOnBannerListener((data, position) -> {
                    onBannerClick(data, position);
                });
            }
        } else {
            holder.banner.setVisibility(GONE);
            holder.recyclerView.setVisibility(VISIBLE);
            // In list mode the recycler is kept from auto-running, and the adapter redraws the
            // refreshed list.
            holder.recyclerView.setCanRun(false);
            holder.recyclerView.stop();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * It is an inner class so that onBindView can use the enclosing view's context for
     * ImageLoader. FIT_XY stretches each image to fill the page.
     */
    public class MyBannerImageAdapter extends BannerAdapter<String, BannerImageHolder> {
        public MyBannerImageAdapter(List<String> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(BannerImageHolder holder, String url, int position, int size) {
            ImageLoader.loadImage(getContext(), url, holder.imageView);
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerImageHolder(imageView);
        }
    }


    // 轮播图高度按屏幕宽度减去左右边距后的比例计算
    public void setupBanner() {
        // The carousel starts with an empty list, and bindData later supplies the URLs through
        // setDatas.
        holder.banner.setAdapter(new MyBannerImageAdapter(new ArrayList<>()));
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.banner.getLayoutParams();
        // During construction displayPadding is still 0, so this first height uses the full screen
        // width. bindData recomputes it once the margin is known.
        params.height = (int) ((ScreenUtils.getScreenWidth(getContext()) - displayPadding) / 3.43);
        holder.banner.setLayoutParams(params);
    }

    public void setupAdapter() {
        adapter = new BannerGroupRoteSlideAdapter(getContext(), elements, autoPlay, itemRatio);
        VLayoutHelper.Builder.with(holder.recyclerView).setAdapter(adapter);
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) holder.recyclerView.getLayoutManager();
        virtualLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        virtualLayoutManager.setNoScrolling(false);
    }

    /**
     * The holder must exist first, because both setup methods read its views.
     */
    public void init() {
        holder = new SlideHolder(this);
        setupBanner();
        setupAdapter();
    }

    public void setCoreData(boolean coreData) {
        this.coreData = coreData;
    }

    public void setFatherResourceId(String fatherResourceId) {
        this.fatherResourceId = fatherResourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    static class SlideHolder {
        Banner banner;
        RelativeLayout container;
        BannerRecyclerView recyclerView;

        SlideHolder(ViewGroup parent) {
            // In this layout, liveRv is the Banner and rv is the recycler, so the names differ
            // from the other banner views.
            HomeDzjItemWrapViewHomeBinding binding = HomeDzjItemWrapViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.banner = binding.liveRv;
            this.container = binding.rlManyView;
            this.recyclerView = binding.rv;
        }
    }
}
