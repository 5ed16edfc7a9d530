/*
 * A large video card for the home feed: a title, an optional LiveView cover with duration and
 * album count, and the shared bottom bar. setData stores the bean and then calls setImgData and
 * refreshBottom, which read the stored field. A delete click, wired once at construction, sends
 * the current item's id, type and position to the listener. The bottom bar logic matches the news
 * card.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.common.base.model.HomeDataBean;
import com.common.base.model.HomeOperatorListener;
import com.common.base.util.TextViewUtil;
import com.lorvario.homedzj.databinding.HomeDzjItemBigVideoViewHomeBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemBottomHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;

public class HomeBigVideoView extends FrameLayout {

    private HomeOperatorListener listener;
    private HomeDataBean data;
    private VideoViews views;


    public HomeBigVideoView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBigVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBigVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Reads the data field at click time; it does nothing until both a listener and data are
     * present.
     */
    private void onDeleteClick(View view) {
        if (listener != null && data != null) {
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

        // Must follow the assignment above, because setImgData and refreshBottom both return early
        // while data is null.
        setImgData(hasImage);

        refreshBottom();

    }


    public void initViews() {
        this.views = new VideoViews(this);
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
        // The bar is visible when any one of the four display flags is true, and hidden only when
        // all four are false.
        if (data.isShowBottomSign || data.isShowCompany || data.isShowLookCount || data.isShowDelete) {
            views.deleteBottom.setVisibility(VISIBLE);
        } else {
            views.deleteBottom.setVisibility(GONE);
        }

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

        // When hasImage is true, the cover receives the image URL, the duration and the video
        // count. When it is false, the cover is hidden and none of these are updated.
        if (hasImage) {
            views.liveView.setVisibility(VISIBLE);
            views.liveView.setImgUrl(data.imgUrl);
            views.liveView.setDuration(data.duration);
            views.liveView.setAlbumCount(data.videoCount);
        } else {
            views.liveView.setVisibility(GONE);
        }
        // This runs in both branches, so the play icon is set visible even when the cover itself
        // is hidden.
        views.liveView.setPlayIconVisible(VISIBLE);
    }

    public void setListener(HomeOperatorListener listener) {
        this.listener = listener;
    }


    static class VideoViews {

        TextView titleView;

        LiveView liveView;

        ImageView signView;
        TextView sourceView;

        TextView lookCountView;
        ImageView deleteView;

        LinearLayoutCompat deleteBottom;


        VideoViews(ViewGroup parent) {
            // The video layout's views and the nested bottom bar binding are inflated into this
            // FrameLayout at once.
            HomeDzjItemBigVideoViewHomeBinding binding = HomeDzjItemBigVideoViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.titleView = binding.tvLiveTitle;
            this.liveView = binding.bigLiveView;
            HomeDzjItemBottomHomeBinding bottomLayout = binding.bottomLayout;
            this.signView = bottomLayout.ivBottomSign;
            this.sourceView = bottomLayout.tvSourceName;
            this.lookCountView = bottomLayout.tvLookCount;
            this.deleteView = bottomLayout.ivDelete;
            this.deleteBottom = bottomLayout.csDeleteBottom;
        }
    }
}
