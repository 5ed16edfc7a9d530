/*
 * Shows a shared video as a card with a title and a cover image. bindVideo decodes the message
 * content as JSON into a Video, fills the card and sets a click listener that captures that Video.
 * onVideoClick then opens live videos in the browser and all others on the disease page, in both
 * cases by the video's id.
 */
package com.galdalix.expert.im.view.widget;

import app.router.RouterHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;

public class ChatVideoView extends FrameLayout {
    private VideoViewHolder holder;

    public ChatVideoView(@NonNull Context context) {
        this(context, null);
    }

    private void onVideoClick(ChatMessageInfoBean.Video video, View view) {
        // An empty or null id makes the tap do nothing. A type of exactly LIVE_VIDEO goes to the
        // browser, and any other type, null included, goes to the disease page.
        if (!TextUtils.isEmpty(video.id)) {
            if ("LIVE_VIDEO".equals(video.type)) {
                //判断为直播视频
                RouterHelper.getRouter().openBrowser(getContext(), video.id);
            } else {
                RouterHelper.getRouter().openDisease(getContext(), video.id);
            }
        }
    }

    /**
     * Returns early when the message is null or its content is empty, leaving the previous card as
     * it was. Each bind replaces the click listener, so a reused view opens the video bound last.
     */
    public void bindVideo(ChatMessageInfoBean msg, boolean isSelf) {
        if (holder == null || msg == null || TextUtils.isEmpty(msg.content)) {
            return;
        }

        Gson gson = new Gson();

        ChatMessageInfoBean.Video video = gson.fromJson(msg.content, new TypeToken<ChatMessageInfoBean.Video>() {
        }.getType());

        TextViewUtils.setPlainText(holder.titleView, video.name);

        ImageLoader.loadImageSafely(getContext(), video.img, holder.coverView);

        holder.containerLayout.setOnClickListener(v -> {
            onVideoClick(video, v);
        });
    }

    public ChatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The layout is inflated straight into this FrameLayout, and the holder keeps its title,
        // cover and container views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_video, this);
        holder = new VideoViewHolder(view);
    }

    class VideoViewHolder {
        TextView titleView;
        RoundAngleImageView coverView;
        ConstraintLayout containerLayout;

        VideoViewHolder(View itemView) {
            this.titleView = itemView.findViewById(R.id.tv_video_name);
            coverView = itemView.findViewById(R.id.iv_video_right);
            containerLayout = itemView.findViewById(R.id.cs_video);
        }
    }
}
