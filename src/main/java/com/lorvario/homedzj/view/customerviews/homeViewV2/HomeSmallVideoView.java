/*
 * Renders one video recommendation card on the home feed with a title, a cover on the left or
 * right that shows duration and album count, and a bottom row. The constructor inflates the layout
 * into a holder and wires the delete click. bind stores the bean, then calls setImgData and
 * updateBottomLayout in that order, and the second call overrides some of what the first set.
 * Items flagged isLiveVideoRecommend get a creation time and visit count in the bottom row, while
 * the others follow the bean's show flags.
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
import com.lorvario.homedzj.databinding.HomeDzjItemBottomHomeBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemSmallVideoViewHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.galbetra.android.lib.util.DateUtil;

/**
 * 视频推荐
 */
public class HomeSmallVideoView extends FrameLayout {

    private HomeSmallVideoHolder holder;
    private HomeDataBean dataBean;
    private HomeOperatorListener listener;

    public HomeSmallVideoView(@NonNull Context context) {
        this(context, null);
    }

    public HomeSmallVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSmallVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The call order matters: setImgData hides the left play icon, and updateBottomLayout shows it
     * again for recommended items; swapping the two calls would leave it hidden.
     */
    public void bind(HomeDataBean dataBean, boolean showRight) {
        if (holder == null || dataBean == null) {
            return;
        }
        this.dataBean = dataBean;
        TextViewUtil.setText(holder.titleView, dataBean.title);
        setImgData(showRight);
        updateBottomLayout();
    }

    public void initViews() {
        holder = new HomeSmallVideoHolder(this);
        bindListeners();
    }

    public void bindListeners() {
        holder.deleteView.setOnClickListener(v -> onDeleteClick(v));
    }

    public void updateBottomLayout() {
        if (holder != null && dataBean != null) {
            //视频推荐
            if (dataBean.isLiveVideoRecommend) {
                // In this branch the source text slot is reused for the formatted createTime
                // instead of sourceName, and the row is forced visible regardless of the show
                // flags.
                holder.sourceView.setText(DateUtil.formatCreateTime(dataBean.createTime));
                holder.sourceView.setVisibility(VISIBLE);
                holder.watchCountView.setText(dataBean.fuzzyVisitCount);
                holder.watchCountView.setVisibility(VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                // Only the left cover is switched to video-recommend mode, given a visible play
                // icon and the 1.77 (about 16/9) scale, even if showRight made the right cover the
                // visible one.
                holder.leftVideoView.setPlayIconVisible(View.VISIBLE);
                holder.leftVideoView.setVideoRecommend(true);
                holder.deleteView.setVisibility(View.GONE);
                holder.leftVideoView.setScale(1.77f);
            }else {
                // The row shows when any of the four flags is set, each child view then follows
                // its own flag, and the watch count used by recommended items is hidden.
                holder.bottomLayout.setVisibility(dataBean.isShowBottomSign || dataBean.isShowCompany || dataBean.isShowLookCount || dataBean.isShowDelete ? View.VISIBLE : View.GONE);
                holder.sourceView.setVisibility(dataBean.isShowCompany ? View.VISIBLE : View.GONE);
                holder.lookCountView.setVisibility(dataBean.isShowLookCount ? View.VISIBLE : View.GONE);
                holder.deleteView.setVisibility(dataBean.isShowDelete ? View.VISIBLE : View.GONE);
                TextViewUtil.setText(holder.lookCountView, dataBean.fuzzyVisitCount);
                TextViewUtil.setText(holder.sourceView, dataBean.sourceName);
                TagSpanUtil.setTagImage(getContext(), holder.signView, dataBean.tag);
                holder.watchCountView.setVisibility(GONE);
            }

        }
    }

    /**
     * Fills whichever cover is visible with image, duration and album count, and always hides its
     * play icon; the hidden cover is not updated.
     */
    public void setImgData(boolean showRight) {
        if (holder == null || dataBean == null) return;
        if (showRight) {
            holder.rightVideoView.setVisibility(View.VISIBLE);
            holder.leftVideoView.setVisibility(View.GONE);
            holder.rightVideoView.setImgUrl(dataBean.imgUrl);
            holder.rightVideoView.setDuration(dataBean.duration);
            holder.rightVideoView.setAlbumCount(dataBean.videoCount);
            holder.rightVideoView.setPlayIconVisible(View.GONE);
        } else {
            holder.rightVideoView.setVisibility(View.GONE);
            holder.leftVideoView.setVisibility(View.VISIBLE);
            holder.leftVideoView.setImgUrl(dataBean.imgUrl);
            holder.leftVideoView.setDuration(dataBean.duration);
            holder.leftVideoView.setAlbumCount(dataBean.videoCount);
            holder.leftVideoView.setPlayIconVisible(View.GONE);
        }
    }

    static class HomeSmallVideoHolder {
        LiveView leftVideoView;
        LiveView rightVideoView;
        TextView titleView;
        TextView sourceView;
        TextView lookCountView;
        TextView watchCountView;
        ImageView signView;
        ImageView deleteView;
        LinearLayoutCompat bottomLayout;

        /**
         * The bottom row comes from a nested binding, so signView through watchCountView all live
         * in that shared bottom layout.
         */
        HomeSmallVideoHolder(ViewGroup parent) {
            HomeDzjItemSmallVideoViewHomeBinding binding = HomeDzjItemSmallVideoViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            leftVideoView = binding.smallLeftLiveView;
            titleView = binding.tvLiveTitle;
            rightVideoView = binding.smallRightLiveView;
            HomeDzjItemBottomHomeBinding bottomBinding = binding.bottomLayout;
            signView = bottomBinding.ivBottomSign;
            sourceView = bottomBinding.tvSourceName;
            lookCountView = bottomBinding.tvLookCount;
            deleteView = bottomBinding.ivDelete;
            bottomLayout = bottomBinding.csDeleteBottom;
            watchCountView = bottomBinding.watchCount;
        }
    }

    public void setListener(HomeOperatorListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored until a bean is bound and a listener is set; the id goes out as text with
     * resourceType and position.
     */
    private void onDeleteClick(View v) {
        if (listener == null || dataBean == null) {
            return;
        }
        listener.delete(String.valueOf(dataBean.id), dataBean.resourceType, dataBean.position);
    }
}
