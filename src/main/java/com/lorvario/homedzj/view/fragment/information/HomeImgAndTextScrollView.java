/*
 * Shows a horizontal strip of tappable images. The strip fits five items per screen width and
 * snaps to item boundaries after a drag. setData stores the list and activity, then calls
 * setupAdapter. On the first non-empty list, setupAdapter builds the adapter, binds the indicator
 * and adds a scroll listener; later calls hand the new list to the existing adapter.
 * updateLayoutMetrics derives the step offset and total width that the listener and the timer use.
 * When autoPlay is set, a Timer posts one-item steps to the UI thread, and reaching the last item
 * schedules a return to position 0.
 */
package com.lorvario.homedzj.view.fragment.information;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.ClickThrottle;
import com.common.base.util.ImageLoader;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeAdapterItemRecycerTextImgBinding;
import com.lorvario.homedzj.databinding.HomeItemImgTextScrollBinding;
import com.lorvario.homedzj.model.HomeImgAndTextNavImgUrlList;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeImgAndTextScrollView extends RelativeLayout {
    /**
     * Used as the Timer delay and period in milliseconds, so one step every ten seconds.
     */
    private static final int DEFAULT_SCROLL_PERIOD = 10000;

    private final float itemSpacing;
    private final float edgeMargin;
    private HomeItemImgTextScrollBinding binding;
    private List<HomeImgAndTextNavImgUrlList> navList;
    /**
     * Items per screen width; also the list size above which the indicator is shown.
     */
    private final int visibleCount;
    private int itemWidth;
    private int itemOffset;
    private int totalWidth;
    /**
     * Set only by a user drag, so the programmatic smoothScrollBy calls that settle to idle do not
     * trigger another snap.
     */
    private boolean pendingSnap;
    private boolean autoPlay ;
    private int scrollPeriod;
    private Timer scrollTimer;
    /**
     * Horizontal scroll position kept in the range 0 to totalWidth by onScrolled.
     */
    private int scrollOffset;
    private boolean scrolling;
    /**
     * Starts true, so the delayed return to the start is scheduled only after the periodic timer
     * has been cancelled.
     */
    private boolean timerRunning = true;
    private boolean adapterSet;
    private NavImageAdapter adapter;
    private Activity activity;

    public HomeImgAndTextScrollView(Context context) {
        this(context, null);
    }

    public HomeImgAndTextScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeImgAndTextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemSpacing = ScreenUtil.dp2px(getContext(), 5.0F);
        edgeMargin = DensityUtil.dp2px(getContext(), 12.0F);
        visibleCount = 5;
        autoPlay = false;
        timerRunning = true;
        adapterSet = false;
        inflateBinding();
    }

    /**
     * 初始化 ViewBinding 视图
     */
    private void inflateBinding() {
        binding = HomeItemImgTextScrollBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void setupScrollListener(RecyclerView recyclerView) {
        // For example, a 1080 px screen gives 216 px per item.
        itemWidth = ScreenUtil.getScreenWidth(getContext()) / visibleCount;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // autoScrollStep reads this and skips a tick while the list is still moving.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    pendingSnap = true;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingSnap) {
                    // With itemOffset 216 and scrollOffset 500, toEnd is 68 and toStart is 148, so
                    // the list scrolls back 68 to 432, which is two whole items.
                    int toEnd = scrollOffset % itemOffset;
                    int toStart = itemOffset - scrollOffset % itemOffset;
                    // Snaps only if more than 30% of an item still lies beyond the next item, so
                    // no snap is attempted near the end of the list.
                    if (totalWidth - (scrollOffset + itemOffset) > itemOffset * 0.3) {
                        if (toEnd < toStart) {
                            recyclerView.smoothScrollBy(-toEnd, 0);
                            LogUtils.d("HomeImgAndTextScrollAdapter", "last");
                        } else {
                            recyclerView.smoothScrollBy(toStart, 0);
                            LogUtils.d("HomeImgAndTextScrollAdapter", "next");
                        }
                    }
                    pendingSnap = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否拖动到最后一个
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition(); // 获取第一个可见项的位置
                        int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition(); // 获取最后一个可见项的位置
                        // 判断是否到达最后一个项
                        if (autoPlay && lastVisibleItemPosition >= navList.size() - 1) { //到最后一个开始计算倒计时
                            // Cancelling the periodic timer and clearing timerRunning lets exactly
                            // one delayed return be scheduled; later idle events find timerRunning
                            // true and skip.
                            if (scrollTimer != null) {
                                scrollTimer.cancel();
                                scrollTimer = null;
                                timerRunning = false;
                            }
                            if (!timerRunning) {
                                //回到第一个使用延迟的timer
                                timerRunning = true;
                                // After one period, scrolls back to the first item and restarts
                                // the periodic timer.
                                RxTransformers.delayedCall(scrollPeriod, aLong -> {
                                    recyclerView.smoothScrollToPosition(0);
                                    scrollOffset = 0;
                                    startAutoScroll(scrollPeriod, recyclerView);
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Guards the modulo against a zero total width.
                if (totalWidth == 0) {
                    scrollOffset = 0;
                } else {
                    // The Java remainder keeps the sign of dividend, so with totalWidth 1728,
                    // offset 100 and dx −150 the result is −50, which the next step wraps to 1678.
                    scrollOffset = (scrollOffset + dx) % totalWidth;
                    if (scrollOffset < 0) {
                        scrollOffset += totalWidth;
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Computes the metrics only after the listener is attached, on the first setup.
        updateLayoutMetrics(recyclerView);
    }

    private void setupAdapter() {
        if (!ListUtils.isEmpty(navList)) {
            if (navList.size() <= visibleCount) {
                binding.hIndicator.setVisibility(GONE);
            } else {
                binding.hIndicator.setVisibility(VISIBLE);
            }
            // Every setData call resets autoPlay and the period, so auto-scroll stays off unless
            // autoPlay is set afterwards.
            autoPlay = false;
            scrollPeriod = DEFAULT_SCROLL_PERIOD;
            // Builds the adapter and scroll listener only once. Later setData calls add no second
            // adapter or listener, but hand the new list to the adapter.
            if (!ListUtils.isEmpty(navList)&&!adapterSet) {
                // Same value as the itemWidth field computed in setupScrollListener.
                int itemWidth = ScreenUtil.getScreenWidth(getContext()) / visibleCount;
                adapter = new NavImageAdapter(getContext(), navList, itemWidth);
                RecyclerHelper.getInstance().setupRecyclerView(getContext(), binding.recyclerView, adapter);
                binding.hIndicator.bindRecyclerView(binding.recyclerView);
                setupScrollListener(binding.recyclerView);
                adapterSet= true;
            } else {
                // Reached only after the first setup. A list that ListUtils reports empty skips
                // this whole block, so the previous items stay shown.
                adapter.setList(navList);
                updateLayoutMetrics(binding.recyclerView);
            }
        }
    }

    private void startAutoScroll(int scrollPeriod, RecyclerView recyclerView) {
        if (scrollTimer == null) {
            scrollTimer = new Timer();
        } else {
            scrollTimer.cancel();
        }
        // The first step fires one period after scheduling.
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer thread, so the scroll is posted to the UI thread
                // through the activity from setData.
                activity.runOnUiThread(()->autoScrollStep(recyclerView));
            }
        }, scrollPeriod, scrollPeriod);
        timerRunning = true;
    }

    private void autoScrollStep(RecyclerView recyclerView) {
        // Skips the tick while a drag or animation is in progress rather than queueing it.
        if (!scrolling) {
            timerRunning = true;
            recyclerView.smoothScrollBy(itemOffset, 0);
        }
    }

    public void stopAutoScroll() {
        // Clears the field as well as cancelling it, so the next startAutoScroll creates a fresh
        // Timer.
        if (scrollTimer != null && timerRunning) {
            scrollTimer.cancel();
            scrollTimer.purge();
            timerRunning = false;
            scrollTimer = null;
        }
    }

    /**
     * Must be called before any scrolling, because the listener reads navList and the timer task
     * reads activity.
     */
    public void setData(List<HomeImgAndTextNavImgUrlList> navList, Activity activity) {
        this.navList = navList;
        this.activity = activity;
        setupAdapter();

    }

    /**
     * 更新布局指标
     */
    public void updateLayoutMetrics(RecyclerView recyclerView) {
        itemOffset = itemWidth;
        // The step is rounded down by one pixel when the item width minus the spacing has a
        // fractional part of 0.5 or more. For example, a width of 216 and a spacing of 13.5 give
        // 202.5, so the step becomes 215.
        float residual = (itemOffset - itemSpacing) % 1f;
        if (residual >= 0.5) {
            itemOffset -= 1;
        }
        // Built from itemWidth rather than itemOffset, so it is the wrap length for scrollOffset.
        totalWidth = itemWidth * navList.size();
        // Restarts the timer whenever the metrics change while autoPlay is on.
        if (autoPlay) {
            startAutoScroll(scrollPeriod, recyclerView);
        }
    }

    /**
     * Fixes each image to one item's width and wraps its height. adjustViewBounds lets the height
     * follow the image's aspect ratio.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final HomeAdapterItemRecycerTextImgBinding binding;
        private final int itemWidth;

        public ImageViewHolder(HomeAdapterItemRecycerTextImgBinding binding, int itemWidth) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemWidth = itemWidth;
            setupImageView();
        }

        private void setupImageView() {
            ImageView imageView = binding.imageView;
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(itemWidth + 100);
        }
    }

    private static class NavImageAdapter extends BaseRecyclerViewAdapter<HomeImgAndTextNavImgUrlList> {
        private final int itemWidth;

        public NavImageAdapter(Context context, List<HomeImgAndTextNavImgUrlList> list, int itemWidth) {
            super(context, list);
            this.itemWidth = itemWidth;
        }

        /**
         * Replaces the list reference and rebinds every item.
         */
        void setList(List<HomeImgAndTextNavImgUrlList> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_adapter_item_recycer_text_img;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder getViewHolder(View view) {
            // Ignores the passed view and inflates its own binding with no parent.
            return new ImageViewHolder(HomeAdapterItemRecycerTextImgBinding.inflate(LayoutInflater.from(context)), itemWidth);
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            HomeImgAndTextNavImgUrlList item = list.get(position);
            ImageView imageView = ((ImageViewHolder) holder).binding.imageView;
            if (StringUtils.isEmpty(item.imgUrl)) {
                // An empty URL shows the placeholder drawable and starts no load.
                imageView.setImageResource(R.drawable.common_ic_empty_four_three);
            } else {
                ImageLoader.loadBitmap(context, item.imgUrl, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The holder may have been recycled for another position before the load
                        // finished, so a stale result is dropped.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        // On failure, retries through loadImageSafely into the same view.
                        ImageLoader.loadImageSafely(context, item.imgUrl, imageView);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        imageView.setImageBitmap(resource);
                    }
                });
            }
            imageView.setOnClickListener(v -> onItemClick(item, v));
        }

        private void onItemClick(HomeImgAndTextNavImgUrlList item, View view) {
            // Drops the click when ClickThrottle.isRapidClick() reports it.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            // Passes both the native link and the web link, leaving the choice between them to
            // DeepLinkUtil.
            DeepLinkUtil.handleDeepLinkOrUrl(context, item.nativeJumpLink, item.h5JumpLink);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the same view type, so all holders share one layout.
            return 16;
        }
    }
}
