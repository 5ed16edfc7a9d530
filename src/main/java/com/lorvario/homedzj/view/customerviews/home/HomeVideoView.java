/*
 * Shows one video tile: a rounded cover image with a label that holds either a duration or a video
 * count. The constructor inflates the tile into this view. The owning container sets a default
 * cover ratio, then calls bindData for the label and loadCover for the image. Each of these
 * methods returns early when the views were not inflated.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.init.AppConfig;
import com.common.base.util.TextViewUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjViewVideoHomeBinding;
import com.galbetra.android.lib.util.DateUtil;

/**
 * 首页视频卡片
 */
public class HomeVideoView extends FrameLayout {

    /**
     * 视频卡片视图集合
     */
    static class VideoCardViews {
        TextView durationView;
        RoundAngleRatioImageView cover;
        ImageView statusIcon;

        VideoCardViews(ViewGroup vg) {
            // attachToRoot true makes the tile layout this view's child.
            HomeDzjViewVideoHomeBinding binding = HomeDzjViewVideoHomeBinding.inflate(LayoutInflater.from(vg.getContext()), vg, true);
            this.cover = binding.raiVideo;
            this.durationView = binding.tvVideoDuration;
            this.statusIcon = binding.ivVideoStatus;
        }
    }

    /**
     * 当前视图
     */
    private VideoCardViews views;

    /**
     * 上下文
     */
    Context context;

    /**
     * 构造方法1
     * @param context 全局上下文
     */
    public HomeVideoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法2
     * @param context 全局上下文
     * @param attrs   属性集合
     */
    public HomeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法3
     * @param context 全局上下文
     * @param attrs   属性集合
     * @param defStyleAttr     主题定义
     */
    public HomeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews, which skips inflating while context is null.
        this.context = context;
        initViews();
    }

    /**
     * 绑定视频内容（主要作用传时间）
     *
     * @param item 视频内容
     */
    public void bindData(HomeContentVideoAndLiveView.VideoLiveItem item) {
        if (views == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // The status icon ends GONE in both branches, so this method never shows it.
        if (item.hidden) {
            views.durationView.setVisibility(GONE);
            views.statusIcon.setVisibility(GONE);
        } else {
            views.durationView.setVisibility(VISIBLE);
            views.statusIcon.setVisibility(GONE);
            // With showCount set, the label is the video_count string resource formatted with
            // count. Otherwise duration is cast to long, dropping any fraction (e.g. 125.9 becomes
            // 125), before DateUtil formats it.
            if (item.showCount) {
                TextViewUtil.setText(views.durationView, String.format(AppConfig.getInstance().getString(R.string.video_count), item.count));
            } else {
                TextViewUtil.setText(views.durationView, DateUtil.formatDuration((long) item.duration));
            }
        }
    }

    /**
     * 初始化视图
     */
    public void initViews(){
        if(context == null){
            return;
        }
        views = new VideoCardViews(this);
    }

    /**
     * 加载媒体封面
     * @param url  媒体封面地址
     * @param scale 封面比例
     */
    public void loadCover(String url, float scale) {
        // An empty URL returns before setScale, so the cover keeps its earlier image and ratio.
        if (views == null || TextUtils.isEmpty(url)) {
            return;
        }

        ImageLoader.load(getContext(), url, views.cover);
        views.cover.setScale(scale);
    }

    /**
     * Sets only the ratio and loads no image, giving the tile its default shape before any cover
     * is bound.
     */
    public void setImgDefaultScale(float scale) {
        if(views == null){
            return;
        }
        views.cover.setScale(scale);
    }

}
