/*
 * Renders one home-page floor as a horizontal strip of images that can scroll itself one
 * item-width step at a time. Configuration comes from the first entry of the adapter's list: how
 * many items fit on a page, the image list, the margins, the speed and the display type. The inner
 * adapter and its item holders size each image from the screen width minus the margins. A scroll
 * listener tracks the strip's offset, snaps after a drag and restarts from the start when the last
 * item shows. The offset, step size and timer state are fields shared by the bind path, the
 * listener and the timer task.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.ClickThrottle;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeAdapterItemImgTextScrollBinding;
import com.lorvario.homedzj.databinding.HomeAdapterItemRecycerTextImgBinding;
import com.lorvario.homedzj.model.HomeFloorMarginConfig;
import com.lorvario.homedzj.model.HomeImgAndTextNavConfig;
import com.lorvario.homedzj.model.HomeImgAndTextNavImgUrlList;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeImgAndTextScrollAdapter
        extends BaseBindingDelegateAdapter<HomeImgAndTextNavConfig, HomeAdapterItemImgTextScrollBinding> {

    /**
     * Spacing in pixels; its fractional part decides whether the step size is shortened by one
     * pixel.
     */
    private final float spacingPx = ScreenUtil.dpToPx(mContext, 5);
    private final int baseViewType;
    private final Activity activity;
    private List<HomeImgAndTextNavImgUrlList> imageUrls;
    private int pageSize; //几个商品
    private int itemWidth; // banner每一项的宽度
    private int maxOffset; // banner 最大滑动距离
    /**
     * Horizontal scroll position, kept in the range 0 to maxOffset - 1 by onScrolled.
     */
    private int currentOffset;
    private int offsetForOnce; // banner 单次 滑动距离
    private int intervalMs;
    /**
     * True while the strip is not idle; the timer task skips its step during any drag or fling.
     */
    private boolean isScrolling;
    private Timer timer;
    /**
     * Also acts as the go flag for a pending restart: stopAutoScroll clears it, so a delayed
     * restart that fires later does nothing.
     */
    private boolean timerRunning = true;
    private boolean userDragged;
    private boolean initialized = false;
    /**
     * Starts at 12dp and is replaced by the floor's configured margin on bind, before the inner
     * adapter is built.
     */
    private int leftMarginPx = DensityUtil.dpToPx(mContext, 12); // 默认左边距
    private int rightMarginPx = DensityUtil.dpToPx(mContext, 12); // 默认右边距
    private boolean autoPlay = false;

    public HomeImgAndTextScrollAdapter(Activity context, List<HomeImgAndTextNavConfig> list, int viewType) {
        super(context, list);
        this.activity = context;
        this.baseViewType = viewType;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Offsets the type passed in by a constant, so this floor's holders are only reused by
        // floors of the same base type.
        return baseViewType + 336;
    }

    @Override
    protected BaseBindingViewHolder<HomeAdapterItemImgTextScrollBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ScrollBannerViewHolder(HomeAdapterItemImgTextScrollBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindView(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof HomeImgAndTextScrollAdapter.ScrollBannerViewHolder)) {
            return;
        }
        final HomeImgAndTextScrollAdapter.ScrollBannerViewHolder viewHolder = (HomeImgAndTextScrollAdapter.ScrollBannerViewHolder) holder;

        // Page size and images always come from the first entry, while margins and speed come from
        // the entry at the bound position.
        if (!ListUtils.isEmpty(mList)) {
            if (mList.get(0) != null) {
                pageSize = mList.get(0).platformServiceType;
                imageUrls = mList.get(0).imgUrlList;
            }
            // The indicator is shown only when the images do not fit in one page; with a null
            // image list it is shown.
            if (imageUrls != null && imageUrls.size() <= pageSize) {
                viewHolder.binding.hIndicator.setVisibility(View.GONE);
            } else {
                viewHolder.binding.hIndicator.setVisibility(View.VISIBLE);
            }
            HomeImgAndTextNavConfig data = mList.get(position);
            if (data != null) {
                //设置边距
                HomeFloorMarginConfig blankInstanceReqDto = data.blankInstanceReqDto;
                if (blankInstanceReqDto != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.binding.relativeLayout.getLayoutParams();
                    if (null == layoutParams) {
                        layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.leftMargin = DensityUtil.dpToPx(mContext, blankInstanceReqDto.blankLeftMargin);
                    layoutParams.topMargin = DensityUtil.dpToPx(mContext, blankInstanceReqDto.blankTopMargin);
                    layoutParams.rightMargin = DensityUtil.dpToPx(mContext, blankInstanceReqDto.blankRightMargin);
                    layoutParams.bottomMargin = DensityUtil.dpToPx(mContext, blankInstanceReqDto.blankBottomMargin);
                    viewHolder.binding.relativeLayout.setLayoutParams(layoutParams);

                    // 存储边距像素值，供后续使用
                    leftMarginPx = DensityUtil.dpToPx(mContext, blankInstanceReqDto.blankLeftMargin);
                    rightMarginPx = DensityUtil.dpToPx(mContext, blankInstanceReqDto.blankRightMargin);
                }

                //设置滑动时长
                if (data.speed > 0) {
                    // Auto play needs a positive speed, show type 2 and more images than fit on a
                    // page; speed 3 gives a 3000 ms interval.
                    autoPlay = data.showType == 2 && imageUrls != null && imageUrls.size() > pageSize;
                    intervalMs = data.speed * 1000;
                } else {
                    autoPlay = false;
                    intervalMs = 10000;
                }
            }
        }
        if (!ListUtils.isEmpty(imageUrls)) {
            // The inner adapter, indicator binding and scroll listener are set up once per adapter
            // instance; later binds update the fields but do not rebuild the inner list.
            if (!initialized) {
                ImageTextBannerAdapter adapter = new ImageTextBannerAdapter(mContext, imageUrls, pageSize, leftMarginPx, rightMarginPx);
                RecyclerHelper.getInstance().setupAdapter(mContext, viewHolder.binding.recyclerView, adapter);
                viewHolder.binding.hIndicator.bindRecyclerView(viewHolder.binding.recyclerView);
                attachScrollListener(viewHolder.binding.recyclerView);
                initialized = true;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One banner row is shown, however many entries the list holds.
        return 1;
    }

    private static class ScrollBannerViewHolder extends BaseBindingViewHolder<HomeAdapterItemImgTextScrollBinding> {
        public ScrollBannerViewHolder(HomeAdapterItemImgTextScrollBinding binding) {
            super(binding);
        }
    }

    private static class ImageTextBannerAdapter extends BaseRecyclerViewAdapter<HomeImgAndTextNavImgUrlList> {

        /**
         * Kept as a float so the width division in the item holder is not truncated before the
         * final cast.
         */
        private final float spanCount;
        private final float leftMarginPx;  // 左边距（像素）
        private final float rightMarginPx; // 右边距（像素）

        public ImageTextBannerAdapter(Context context, List<HomeImgAndTextNavImgUrlList> list, float spanCount, float leftMarginPx, float rightMarginPx) {
            super(context, list);
            this.spanCount = spanCount;
            this.leftMarginPx = leftMarginPx;
            this.rightMarginPx = rightMarginPx;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_adapter_item_recycer_text_img;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder getViewHolder(View parent) {
            return new ImageTextItemViewHolder(
                    HomeAdapterItemRecycerTextImgBinding.inflate(LayoutInflater.from(context)),
                    spanCount,
                    leftMarginPx,
                    rightMarginPx
            );
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            HomeImgAndTextNavImgUrlList model = list.get(position);
            ImageTextItemViewHolder itemHolder = (ImageTextItemViewHolder) holder;
            HomeAdapterItemRecycerTextImgBinding b = ImageTextItemViewHolder.getBinding(itemHolder);
            // Records which model this holder shows, so the image callbacks can tell when the
            // holder has since been rebound.
            itemHolder.boundModel = model;

            ImageView imageView = b.imageView;
            if (StringUtils.isEmpty(model.imgUrl)) {
                imageView.setImageResource(R.drawable.common_ic_empty_four_three);
            } else {
                ImageLoader.loadBitmap(context, model.imgUrl, new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A late result for a recycled holder is dropped instead of painting
                        // another item's image.
                        if (itemHolder.boundModel != model) return;
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (itemHolder.boundModel != model) return;
                        // On failure, the image is loaded again through ImageLoader's other entry
                        // point into the same view.
                        ImageLoader.loadImageSafely(ImageTextBannerAdapter.this.context, model.imgUrl, imageView);
                    }
                });
            }
            imageView.setOnClickListener(v -> {
                onItemClick(model, v);
            });
        }

        private void onItemClick(HomeImgAndTextNavImgUrlList bean, View v) {
            // Rapid repeated taps are ignored; otherwise both the native and the web link are
            // handed to DeepLinkUtil.
            if (ClickThrottle.isRapidClick()) return;
            DeepLinkUtil.handleDeepLinkOrUrl(context, bean.nativeJumpLink, bean.h5JumpLink);
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }
    }

    /**
     * ViewHolder - 图片项，按屏幕宽度和边距设置图片宽度
     */
    private static class ImageTextItemViewHolder extends RecyclerView.ViewHolder {
        private final HomeAdapterItemRecycerTextImgBinding binding;
        private final float spanCount;
        /**
         * Set on each bind and compared by reference in the image callbacks.
         */
        private HomeImgAndTextNavImgUrlList boundModel;

        public ImageTextItemViewHolder(HomeAdapterItemRecycerTextImgBinding binding, float spanCount, float leftMarginPx, float rightMarginPx) {
            super(binding.getRoot());
            this.binding = binding;
            this.spanCount = spanCount;

            // 设置自适应图片
            configureImageView(leftMarginPx, rightMarginPx);
        }

        static HomeAdapterItemRecycerTextImgBinding getBinding(ImageTextItemViewHolder holder) {
            return holder.binding;
        }

        /**
         * Runs once, in the constructor, so a holder keeps the width it was built with. Example:
         * screen 1080 px, margins 36 px each, span 4 gives (1080 - 72) / 4 = 252 px, with a
         * maximum width of 352 px.
         */
        private void configureImageView(float leftMarginPx, float rightMarginPx) {
            ImageView imageView = binding.imageView;
            Context context = imageView.getContext();
            int screenWidth = ScreenUtil.getScreenWidth(context);

            // 扣去边距后计算每个商品的宽度

            int itemWidth = (int) ((screenWidth - leftMarginPx - rightMarginPx) / spanCount);

            // 设置 LayoutParams
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);

            // 设置图片属性
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            // 增加最大宽度约束
            imageView.setMaxWidth(itemWidth + 100);  // 增加100像素的容差
        }
    }

    /**
     * Cancels the timer only if one exists and is marked running, and always clears the running
     * mark. Afterwards timer is null, so the next start creates a new one.
     */
    public void stopAutoScroll() {
        if (timer != null && timerRunning) {
            timer.cancel();
            timer.purge();
            timerRunning = false;
            timer = null;
        }
        timerRunning = false;
    }

    private void attachScrollListener(RecyclerView recyclerView) {
        // Integer step width; screen 1080 px, margins 36 px each and page size 4 give 1008 / 4 =
        // 252 px.
        itemWidth = (ScreenUtil.getScreenWidth(mContext) - leftMarginPx - rightMarginPx) / pageSize;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userDragged = true;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && userDragged) {
                    // mode is how far past the previous step boundary the strip rests, mode2 how
                    // far to the next one; with step 252 and offset 300, mode is 48 and mode2 is
                    // 204, so the strip moves back 48 px.
                    int mode = currentOffset % offsetForOnce;
                    int mode2 = offsetForOnce - currentOffset % offsetForOnce;
                    // The snap runs only while more than 30% of a step is left beyond the next
                    // step, so near the end the strip stays where the drag left it.
                    if (maxOffset - (currentOffset + offsetForOnce) > offsetForOnce * 0.3) {
                        if (mode < mode2) {
                            recyclerView.smoothScrollBy(-mode, 0);
                            LogUtils.debug("HomeImgAndTextScrollAdapter", "last");
                        } else {
                            recyclerView.smoothScrollBy(mode2, 0);
                            LogUtils.debug("HomeImgAndTextScrollAdapter", "next");
                        }
                    }
                    userDragged = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动完成后，判断是否到达数据末尾，如果到达末尾则恢复到起始位置
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                        lm.findFirstVisibleItemPosition();
                        int lastVisibleItemPos = lm.findLastCompletelyVisibleItemPosition();
                        // With auto play on and the last item fully visible, the timer is stopped
                        // and a one-off delayed call scrolls back to the first item, resets the
                        // offset and starts the timer again.
                        if (autoPlay && lastVisibleItemPos >= imageUrls.size() - 1) {
                            if (null != timer) {
                                timer.cancel();
                                timer = null;
                                timerRunning = false;
                            }
                            // timerRunning is set before the delay so that stopAutoScroll, by
                            // clearing it, can cancel the pending restart.
                            if (!timerRunning) {
                                timerRunning = true;
                                RxTransformers.delayedCall(intervalMs, aLong -> {
                                    if (timerRunning) {
                                        recyclerView.smoothScrollToPosition(0);
                                        currentOffset = 0;
                                        startAutoScroll(intervalMs, recyclerView);
                                    }
                                });
                            }
                        }
                    }

                }
                // Clears the flag on every state change except DRAGGING, so the snap above runs only when IDLE
                // follows DRAGGING directly, with no settling fling in between.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    userDragged = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (maxOffset == 0) {
                    currentOffset = 0;
                } else {
                    // Wraps the offset within one full strip length; with maxOffset 1260, offset
                    // 1200 and dx 100 it becomes 40, and offset 10 with dx -50 gives -40,
                    // corrected to 1220.
                    currentOffset = (currentOffset + dx) % maxOffset;
                    if (currentOffset < 0) {
                        currentOffset = maxOffset + currentOffset;
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Called once, after the listener is attached, so item width and image count must already
        // be set.
        updateBannerOffsets(recyclerView);
    }

    public void updateBannerOffsets(RecyclerView recyclerView) {
        offsetForOnce = itemWidth;
        // With an integer step and a float spacing, the remainder is the fraction left after
        // subtracting the spacing; step 300 and spacing 13.5 give 286.5, a remainder of 0.5, so
        // the step becomes 299.
        float remainder = (offsetForOnce - spacingPx) % 1f;
        if (remainder >= 0.5) {
            offsetForOnce = offsetForOnce - 1;
        }
        // Uses the unadjusted item width, so the wrap length is the image count times the full
        // width.
        maxOffset = itemWidth * imageUrls.size();
        if (autoPlay) {
            startAutoScroll(intervalMs, recyclerView);
        }
        LogUtils.debug("HomeImgAndTextScrollAdapter", "bannerOffsetForOnce==" + offsetForOnce);
        LogUtils.debug("HomeImgAndTextScrollAdapter", "bannerMaxOffset==" + maxOffset);
    }

    private void startAutoScroll(int delayMs, RecyclerView recyclerView) {
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
        }
        // The task runs on the timer thread and posts each step to the UI thread, since the view
        // may only be scrolled there.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> {
                    if (!isScrolling) {
                        timerRunning = true;
                        recyclerView.smoothScrollBy(offsetForOnce, 0);
                    }
                });
            }
        };
        // The interval is used both as the first delay and as the repeat period.
        timer.schedule(task, delayMs, delayMs);
        timerRunning = true;
    }
}
