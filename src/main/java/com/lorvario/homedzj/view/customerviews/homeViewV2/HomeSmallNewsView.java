/*
 * Renders one news headline card on the home feed: a title, a cover image on the left or right,
 * and an optional bottom row with a tag image, source name, view count and delete button. The
 * constructor inflates the layout into a holder and wires the delete click. bind then stores the
 * bean, loads the image and lays out the bottom row from the bean's show flags. A delete click
 * reports the bound item to a listener supplied through setListener.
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
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtil;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeDzjItemBottomHomeBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemSmallNewsViewHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;

/**
 * 新闻头条
 */
public class HomeSmallNewsView extends FrameLayout {

    private HomeSmallNewsHolder holder;
    private HomeDataBean dataBean;
    private HomeOperatorListener listener;

    public HomeSmallNewsView(@NonNull Context context) {
        this(context, null);
    }

    public HomeSmallNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSmallNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void bind(HomeDataBean dataBean, boolean showRight) {
        if (holder == null || dataBean == null) {
            return;
        }
        this.dataBean = dataBean;
        TextViewUtil.setText(holder.titleView, dataBean.title);
        setImgData(showRight);
        updateBottomLayout();
    }

    /**
     * The holder must exist before bindListeners runs, because that method dereferences
     * holder.deleteView without a null check.
     */
    public void initViews() {
        holder = new HomeSmallNewsHolder(this);
        bindListeners();
    }

    public void bindListeners() {
        // The lambda reads dataBean and listener at click time, so a later bind or setListener
        // takes effect without registering the click again.
        holder.deleteView.setOnClickListener(v -> onDeleteClick(v));
    }

    public void updateBottomLayout() {
        if (holder != null && dataBean != null) {
            // The row stays visible when any one of the four flags is set; isShowBottomSign only
            // affects this container, because the tag image below is set whatever its value.
            holder.bottomLayout.setVisibility(dataBean.isShowBottomSign || dataBean.isShowCompany || dataBean.isShowLookCount || dataBean.isShowDelete ? View.VISIBLE : View.GONE);
            holder.sourceView.setVisibility(dataBean.isShowCompany ? View.VISIBLE : View.GONE);
            holder.lookCountView.setVisibility(dataBean.isShowLookCount ? View.VISIBLE : View.GONE);
            holder.deleteView.setVisibility(dataBean.isShowDelete ? View.VISIBLE : View.GONE);
            TextViewUtil.setText(holder.lookCountView, dataBean.fuzzyVisitCount);
            TextViewUtil.setText(holder.sourceView, dataBean.sourceName);
            TagSpanUtil.setTagImage(getContext(), holder.signView, dataBean.tag);
            // Runs after the per-flag visibility, so a recommended item hides the delete button
            // even when isShowDelete is true; in that case the row is still shown because of
            // isShowDelete, just without the button.
            if (dataBean.isLiveVideoRecommend) {
                holder.deleteView.setVisibility(View.GONE);
                //根据资源位选择是否切换为视频大小16：9
                holder.leftImageView.setScale(1.77f);
            }
        }
    }

    public void setImgData(boolean showRight) {
        if (holder == null || dataBean == null) return;
        if (showRight) {
            holder.rightImageView.setVisibility(View.VISIBLE);
            holder.leftImageView.setVisibility(View.GONE);
            // Only the visible cover is loaded; the hidden one keeps whatever image it had.
            ImageLoader.loadImage(getContext(), dataBean.imgUrl, holder.rightImageView);
        } else {
            holder.rightImageView.setVisibility(View.GONE);
            holder.leftImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), dataBean.imgUrl, holder.leftImageView);
        }
    }

    static class HomeSmallNewsHolder {
        RoundAngleRatioImageView leftImageView;
        RoundAngleRatioImageView rightImageView;
        TextView titleView;
        TextView sourceView;
        TextView lookCountView;
        ImageView signView;
        ImageView deleteView;
        LinearLayoutCompat bottomLayout;

        HomeSmallNewsHolder(ViewGroup parent) {
            HomeDzjItemSmallNewsViewHomeBinding binding = HomeDzjItemSmallNewsViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            leftImageView = binding.smallLeftNewsView;
            rightImageView = binding.smallRightNewsView;
            titleView = binding.tvNewsTitle;
            HomeDzjItemBottomHomeBinding bottomBinding = binding.bottomLayout;
            signView = bottomBinding.ivBottomSign;
            sourceView = bottomBinding.tvSourceName;
            lookCountView = bottomBinding.tvLookCount;
            deleteView = bottomBinding.ivDelete;
            bottomLayout = bottomBinding.csDeleteBottom;
        }
    }

    public void setListener(HomeOperatorListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing before a bean is bound or a listener is set. The id is sent as text through
     * String.valueOf, together with resourceType and position, so the listener can identify the
     * row to remove.
     */
    private void onDeleteClick(View v) {
        if (listener==null || dataBean==null) {
            return;
        }
        listener.delete(String.valueOf(dataBean.id),dataBean.resourceType,dataBean.position);
    }

}
