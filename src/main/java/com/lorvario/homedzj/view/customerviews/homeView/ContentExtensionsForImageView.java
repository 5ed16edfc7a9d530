/*
 * Lays out a list of image entries as rows of equal-width images inside an inflated LinearLayout,
 * and reports heights once bitmaps load. bindData copies the list and derives each image's share
 * of a row as 1 / platformServiceType. splitIntoRows then fills the shared rows list by recursion,
 * consuming remainingUrls as it goes. Rendering is posted to the content view, where renderRows
 * builds one horizontal LinearLayout per row and one ImageView per entry. Each loaded bitmap
 * pushes a computed height through setViewHeight to the OnHeightChangedListener, and clicks open
 * the entry's native or web link.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.ClickThrottle;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjViewContentExtensionsBinding;
import com.lorvario.homedzj.model.HomeImgAndTextNavConfig;
import com.lorvario.homedzj.model.HomeImgAndTextNavImgUrlList;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据每张图片的宽度占比，把图片分成多行显示
 *
 * <p>每张图片占比为 1 / platformServiceType，保证每一行的图片占比不能超过100%
 */
public class ContentExtensionsForImageView extends FrameLayout {
    /** 图片之间的间隔 */
    private int itemSpacing = 0;

    /** 行间隔 */
    private int topMargin = 0;

    /**
     * Created in the constructor. It holds the inflated llContent, which is the container every
     * row is added to.
     */
    private ContentHolder holder;
    private OnHeightChangedListener heightListener;

    /**
     * 主体显示的数据
     */
    private List<HomeImgAndTextNavImgUrlList> imgUrls = new ArrayList<>();

    /**
     * 剩下未计算的数据
     */
    private List<HomeImgAndTextNavImgUrlList> remainingUrls = new ArrayList<>();

    /**
     * 存放分割开的行
     */
    private List<UrlRow> rows = new ArrayList<>();

    public ContentExtensionsForImageView(@NonNull Context context) {
        this(context, null);
    }

    public ContentExtensionsForImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentExtensionsForImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHolder();
    }

    public void initHolder() {
        holder = new ContentHolder(this);
    }

    static class ContentHolder {
        LinearLayout content;

        ContentHolder(ViewGroup parent) {
            HomeDzjViewContentExtensionsBinding binding = HomeDzjViewContentExtensionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            content = binding.llContent;
        }

    }

    public void bindData(HomeImgAndTextNavConfig data, int spanSpace) {
        List<HomeImgAndTextNavImgUrlList> dataSource = data.imgUrlList;

        // Returns without touching the views when there is no holder, when the new list is empty,
        // or when ListUtils.isSame judges it the same as the list already in imgUrls.
        if (holder == null || ListUtils.isEmpty(dataSource) || ListUtils.isSame(imgUrls, dataSource)) {
            return;
        }

        //行间隔 图片之间的间隔
        this.itemSpacing = DensityUtil.dip2px(getContext(), spanSpace);
        this.topMargin = DensityUtil.dip2px(getContext(), 10.0F);

        // A fresh list is used because splitIntoRows replaces remainingUrls with subList views of
        // it. imgUrls keeps its own copy for the next isSame check.
        remainingUrls = new ArrayList<>();
        imgUrls.clear();
        rows.clear();

        imgUrls.addAll(dataSource);
        remainingUrls.addAll(dataSource);

        // With platformServiceType 3, each image takes 1/3 of a row, so up to three share a row;
        // with 1, each image gets its own row.
        float proportion = 1f / data.platformServiceType;
        splitIntoRows(remainingUrls, proportion);

        if (ListUtils.isEmpty(rows)) {
            return;
        }

        // Posting defers renderRows, so holder.content has usually been measured by the time
        // createImageView reads its width. If no row was built above, the old children stay.
        holder.content.post(
                () -> renderRows(data));
    }

    /**
     * 根据分割后的行渲染控件
     *
     * @param data
     */
    private void renderRows(HomeImgAndTextNavConfig data) {
        holder.content.removeAllViews();

        for (int i = 0; i < rows.size(); i++) {
            UrlRow urlRow = rows.get(i);

            if (urlRow.count > 0) {
                LinearLayout rowLayout = createRowLayout(i);

                for (int j = 0; j < urlRow.count; j++) {
                    HomeImgAndTextNavImgUrlList urlItem = urlRow.urls.get(j);
                    int colCount = urlRow.count;
                    // notLast is false only for the row's final image. colCount - 1, the row's gap
                    // count, is what createImageView receives.
                    boolean notLast = (j + 1) != colCount;
                    ImageView view = createImageView(urlItem, colCount - 1, notLast, 1f / data.platformServiceType);
                    rowLayout.addView(view);
                }

                holder.content.addView(rowLayout);
            }
        }
    }

    /**
     * 图片点击事件
     *
     * @param urlItem
     */
    private void onImageClick(HomeImgAndTextNavImgUrlList urlItem, View view) {
        // Taps that ClickThrottle.isRapidClick flags are dropped before the link is handled.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        DeepLinkUtil.handleDeepLinkOrUrl(getContext(), urlItem.nativeJumpLink, urlItem.h5JumpLink);
    }

    /**
     * 每张图片初始化的时候设置
     *
     * @param urlItem       内容
     * @param colCount      该行图片之间的间隔数
     * @param notLast       是不是最后一个
     * @param radioOfParent 该View占父容器的宽度比例范围1~0
     * @return
     */
    public ImageView createImageView(HomeImgAndTextNavImgUrlList urlItem, int colCount, boolean notLast, float radioOfParent) {
        final ImageView view = new ImageView(getContext());
        // Example: content width 1000, spacing 20 and three images of ratio 1/3 give two gaps.
        // contentWidth is then 1000 - 40 + 1 = 961, and each width is round(320.33) = 320, so
        // three images plus two gaps fill 1000.
        final int contentWidth = holder.content.getWidth() - itemSpacing * colCount + 1;

        //减去所有间距剩余的宽度，乘以图片的占比
        int width = Math.round(radioOfParent * contentWidth);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Only images before the last get a right gap, so the gaps total itemSpacing * colCount,
        // matching the width subtracted above. The last image in a row of one or two images also
        // gets a -2 start margin.
        if (notLast) {
            //非最后一个右边设为固定图片间距
            layoutParams.rightMargin = itemSpacing;
        } else {
            layoutParams.rightMargin = 0;
            if (colCount < 2) {
                layoutParams.setMarginStart(-2);
            }
        }

        view.setLayoutParams(layoutParams);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setAdjustViewBounds(true);
        view.setMaxWidth(holder.content.getWidth());

        // An entry without an image URL shows the placeholder drawable and never reports a height.
        if (StringUtils.isEmpty(urlItem.imgUrl)) {
            view.setImageResource(R.drawable.common_ic_empty_four_three);
        } else {
            ImageLoader.loadBitmap(getContext(), urlItem.imgUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure the URL is loaded straight into the view, and no height is
                    // reported for it.
                    ImageLoader.loadImageSafely(getContext(), urlItem.imgUrl, view);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    view.setImageBitmap(resource);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Keeps the bitmap's aspect ratio at the computed width, using integer
                    // division. For example, width 320 and a 400 x 300 bitmap give 240, which is
                    // reported with this view's vertical padding added. Each loaded image reports
                    // separately, so the listener gets one call per bitmap.
                    int height = width * resource.getHeight() / resource.getWidth();
                    setViewHeight(height + getPaddingBottom() + getPaddingTop());
                }
            });
        }
        view.setOnClickListener((view1) -> onImageClick(urlItem, view1));

        return view;
    }

    public void setLoadImgSuccess(OnHeightChangedListener heightListener) {
        this.heightListener = heightListener;
    }

    /**
     * Forwards the height to the listener set by setLoadImgSuccess; if none is set, the value is
     * dropped.
     */
    public void setViewHeight(int height) {
        if (heightListener != null) {
            heightListener.onHeightChanged(height);
        }
    }

    /**
     * how to build Row Layout
     *
     * @param rowIndex
     * @return
     */
    public LinearLayout createRowLayout(int rowIndex) {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // Every row after the first gets the 10 dp topMargin from bindData as space above it.
        if (rowIndex == 0) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(linearLayoutParams);
        } else {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, topMargin, 0, 0);
            ll.setLayoutParams(linearLayoutParams);
        }

        return ll;
    }

    /**
     * 计算出每行的数据
     *
     * @param urlList
     * @param canBuildRowPosition
     */
    public void splitIntoRows(List<HomeImgAndTextNavImgUrlList> urlList, float canBuildRowPosition) {
        // Each call fills one row into rows, trims remainingUrls to the items not yet placed, and
        // calls itself on that sublist, so recursion depth equals the row count. bindData passes
        // remainingUrls itself as urlList.
        if (ListUtils.isEmpty(urlList)) {
            return;
        }

        float factorsTotalSum = 0f;
        int urlTotalSize = urlList.size();
        UrlRow tempUrlRow = new UrlRow();
        List<HomeImgAndTextNavImgUrlList> tempUrls = new ArrayList<>();

        //每张图片占满一行
        boolean allOne = canBuildRowPosition == 1f;

        for (int i = 0; i < urlTotalSize; i++) {

            HomeImgAndTextNavImgUrlList item = urlList.get(i);

            if (allOne) {
                tempUrls.add(item);
                int nextIndex = i + 1;
                if (nextIndex < remainingUrls.size()) {
                    remainingUrls = remainingUrls.subList(nextIndex, remainingUrls.size());
                } else {
                    remainingUrls.clear();
                }
                tempUrlRow.count = 1;
                tempUrlRow.urls = tempUrls;
                rows.add(tempUrlRow);
                splitIntoRows(remainingUrls, canBuildRowPosition);
                return;
            } else {
                // Running sum of the ratios in the current row; items are added while it stays at
                // or below 1.
                factorsTotalSum = (factorsTotalSum + canBuildRowPosition);
                if (factorsTotalSum <= 1f) {
                    tempUrls.add(item);
                    tempUrlRow.count = tempUrlRow.count + 1;
                } else {
                    remainingUrls = remainingUrls.subList(i, remainingUrls.size());
                    splitIntoRows(remainingUrls, canBuildRowPosition);
                    return;
                }

                int nextIndex = i + 1;
                if (nextIndex < urlTotalSize) {
                    HomeImgAndTextNavImgUrlList nextItem = urlList.get(nextIndex);
                    // Looks one item ahead. With ratio 0.5 and five items a to e, the row closes
                    // after two items because a third would make 1.5, leaving [c, d, e]. The next
                    // call makes [c, d], and the last puts [e] alone once nextIndex reaches the
                    // list size.
                    float nextFactorsTotalSum = (factorsTotalSum + canBuildRowPosition);
                    if (nextFactorsTotalSum > 1f) {
                        tempUrlRow.urls = tempUrls;
                        rows.add(tempUrlRow);
                        remainingUrls = remainingUrls.subList(nextIndex, remainingUrls.size());
                        splitIntoRows(remainingUrls, canBuildRowPosition);
                        return;
                    }
                } else if (nextIndex == urlTotalSize) {
                    tempUrlRow.urls = tempUrls;
                    rows.add(tempUrlRow);
                    remainingUrls.clear();
                    return;
                }
            }
        }
    }

    /**
     * 一行中的图片及其数量
     */
    public static class UrlRow {
        /**
         * Equals urls.size() for every row that splitIntoRows builds.
         */
        public int count;
        public List<HomeImgAndTextNavImgUrlList> urls;
    }

    public interface OnHeightChangedListener {
        void onHeightChanged(int height);
    }
}
