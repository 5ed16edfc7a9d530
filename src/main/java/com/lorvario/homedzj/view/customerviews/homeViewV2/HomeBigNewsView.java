/*
 * A large news card for the home feed: a title, an optional cover image and a shared bottom bar
 * with source, view count and a delete button. setData stores the bean, then calls setImgData and
 * refreshBottom, and both of them read the stored data field. The delete click is wired once in
 * initViews. When clicked, it sends the current item's id, type and position to the
 * HomeOperatorListener given through setListener. Cover sizing depends on isShowDoctor, and the
 * bar's visibility depends on four flags.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import com.lorvario.homedzj.util.TagSpanUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.common.base.model.HomeDataBean;
import com.common.base.model.HomeOperatorListener;
import com.common.base.util.TextViewUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeDzjItemBigNewsViewHomeBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemBottomHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.DensityUtils;

public class HomeBigNewsView extends FrameLayout {

    /**
     * Receives delete requests; until setListener is called, delete clicks are ignored.
     */
    private HomeOperatorListener listener;
    private HomeDataBean data;
    private NewsViews views;


    public HomeBigNewsView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBigNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBigNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Reads the data field when clicked, so it always reports whichever item is bound at that
     * moment. It does nothing if no listener or no data is set.
     */
    private void onDeleteClick(View view) {
        if (listener != null && data != null) {
            // The numeric id is sent as a String, together with the resource type and feed
            // position.
            listener.delete(String.valueOf(data.id), data.resourceType, data.position);
        }
    }

    /**
     * 渲染数据
     */
    public void setData(HomeDataBean homeDataBean, boolean hasImage) {

        if (views == null || homeDataBean == null) {
            return;
        }

        this.data = homeDataBean;

        TextViewUtil.setText(views.titleView, homeDataBean.title);

        setImgData(hasImage);

        refreshBottom();

    }


    public void initViews() {
        this.views = new NewsViews(this);
        // Clicks are bound only once, at construction, right after the views exist; rebinding data
        // does not add more listeners.
        bindClicks();
    }

    public void bindClicks() {
        views.deleteView.setOnClickListener(this::onDeleteClick);
    }

    /**
     * 刷新底部栏
     */
    public void refreshBottom() {
        if (views == null || data == null) {
            return;
        }
        // The bar is shown if any one of the four flags is set. isShowBottomSign only affects this
        // check; the sign image itself is set through TagSpanUtil below.
        if (data.isShowBottomSign || data.isShowCompany || data.isShowLookCount || data.isShowDelete) {
            views.deleteBottom.setVisibility(VISIBLE);
        } else {
            views.deleteBottom.setVisibility(GONE);
        }

        // Each item in the bar follows its own flag, independently of the other items.
        views.sourceView.setVisibility(data.isShowCompany ? VISIBLE : GONE);
        views.lookCountView.setVisibility(data.isShowLookCount ? VISIBLE : GONE);
        views.deleteView.setVisibility(data.isShowDelete ? VISIBLE : GONE);

        TextViewUtil.setText(views.lookCountView, data.fuzzyVisitCount);
        TextViewUtil.setText(views.sourceView, data.sourceName);

        TagSpanUtil.setTagImage(getContext(), views.signView, data.tag);

    }

    public void setImgData(boolean hasImage) {

        if (views == null || data == null) {
            return;
        }

        // Without an image the cover is hidden, and no size or URL is applied.
        if (hasImage) {
            views.coverView.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(), data.imgUrl, views.coverView);
            // The cast requires the cover's parent to be a LinearLayout; any other parent throws
            // ClassCastException. A doctor card uses a fixed width of 226dp and a ratio value of
            // 1.51.
            if (data.isShowDoctor) {
                //带有医生信息的展示成3/2的情况
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) views.coverView.getLayoutParams();
                layoutParams.width = DensityUtils.dip2px(getContext(), 226);
                views.coverView.setLayoutParams(layoutParams);
                views.coverView.setScale(1.51f);

            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) views.coverView.getLayoutParams();
                // Without a doctor, the cover spans the screen width minus 56dp of margins. For
                // example, at 1080px wide with dip2px scaling by 3, the width is 1080 - 168 =
                // 912px, with a ratio value of 1.78.
                layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 56);
                views.coverView.setLayoutParams(layoutParams);
                views.coverView.setScale(1.78f);

            }

        } else {
            views.coverView.setVisibility(GONE);
        }
    }

    public void setListener(HomeOperatorListener listener) {
        this.listener = listener;
    }


    static class NewsViews {
        TextView titleView;
        RoundAngleRatioImageView coverView;

        ImageView signView;
        TextView sourceView;

        TextView lookCountView;
        ImageView deleteView;

        LinearLayoutCompat deleteBottom;


        NewsViews(ViewGroup parent) {
            // The bottom bar comes from a nested binding, HomeDzjItemBottomHomeBinding, and the
            // same bar structure is also used by the video card.
            HomeDzjItemBigNewsViewHomeBinding binding = HomeDzjItemBigNewsViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.titleView = binding.tvNewsTitle;
            this.coverView = binding.bigNewsView;
            HomeDzjItemBottomHomeBinding bottomLayout = binding.bottomLayout;
            this.signView = bottomLayout.ivBottomSign;
            this.sourceView = bottomLayout.tvSourceName;
            this.lookCountView = bottomLayout.tvLookCount;
            this.deleteView = bottomLayout.ivDelete;
            this.deleteBottom = bottomLayout.csDeleteBottom;
        }
    }
}
