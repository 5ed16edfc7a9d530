/*
 * Shows one meeting participant's tile: a name label with host or active-speaker styling and a
 * mute icon, plus either the participant's video surfaces or a round avatar when there are none.
 * bindSpeaker moves the bean's share and camera SurfaceViews out of any previous parent into this
 * tile's main and small containers, and keeps the bean for click callbacks. Taps on the root
 * layout are counted and resolved 200 ms later into a single-click or double-click callback on the
 * listener set through setDoubleClickCallBack.
 */
package com.galdalix.expert.ameeting.view.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.util.ImageLoader;
import com.galdalix.expert.ameeting.R;

/**
 * 专家视频列表-视频窗口
 */
public class AMeetingSpeakerVideoView extends FrameLayout {

    /**
     * Holder of the inflated child views, built once in initViews during construction.
     */
    private SpeakerVideoViews views;

    private SpeakerClickListener listener;
    /**
     * Last bean passed to bindSpeaker; handed back in onDoubleClick, and null until the first
     * bind.
     */
    private AMeetingSpeakerVideoBean bean;
    private Handler handler;
    /**
     * Taps counted since the last resolution; resolveClick sets it back to zero.
     */
    private int clickCount = 0;

    /**
     * Each tap posts its own delayed call, so the first call to fire decides the gesture. One tap
     * gives onSingleClick. Two taps give onDoubleClick and then empty both video containers,
     * detaching the surfaces from this tile. Any other count fires nothing. Removing all pending
     * callbacks afterwards drops the calls posted by later taps, so one gesture resolves once. For
     * example, taps at 0 and 120 ms resolve at 200 ms as a double click, and the call due at 320
     * ms is cancelled.
     */
    private void resolveClick(View v) {
        if (clickCount == 1) {
            if (listener != null) {
                listener.onSingleClick(v);
            }
        } else if (clickCount == 2) {
            if (listener != null) {
                listener.onDoubleClick(v, bean);
                clearVideoViews();
            }
        }
        handler.removeCallbacksAndMessages(null);
        clickCount = 0;
    }

    private void onSpeakerClicked(View v) {
        clickCount++;
        handler.postDelayed(() -> AMeetingSpeakerVideoView.this.resolveClick(v), 200);
    }

    public AMeetingSpeakerVideoView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingSpeakerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingSpeakerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_view_speaker_video, this);
        views = new SpeakerVideoViews(rootView);
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // click resolution runs on that thread.
        handler = new Handler();
        views.rootLayout.setOnClickListener(this::onSpeakerClicked);
    }

    public void clearVideoViews() {
        // Removes the surfaces from both containers without changing visibility or showing the
        // avatar.
        views.videoContainer.removeAllViews();
        views.smallVideoContainer.removeAllViews();
    }

    /**
     * 安全地从父容器移除视图
     */
    private void detachFromParent(View view) {
        // Any exception, such as a parent that is not a ViewGroup, is swallowed so binding carries
        // on.
        if (view != null) {
            try {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns without changes for a null bean or before the views are built.
     */
    public void bindSpeaker(AMeetingSpeakerVideoBean bean) {
        if (views == null || bean == null) {
            return;
        }
        this.bean = bean;
        // The label starts visible on every bind and is hidden again only when the small camera
        // window is used.
        views.nameText.setVisibility(VISIBLE);
        if (bean.isHost()) {
            views.nameText.setBackgroundResource(R.drawable.common_bg_10_radius_dd6a2d);
            views.nameText.setText("主持人" + " | " + bean.getUserName());
        } else {
            // Non-hosts get the host's highlighted background only while they are the active
            // speaker and not muted; otherwise they get the black one.
            if (bean.isActiveSpeaker() && !bean.isMuteAudio()) {
                views.nameText.setBackgroundResource(R.drawable.common_bg_10_radius_dd6a2d);
            } else {
                views.nameText.setBackgroundResource(R.drawable.common_bg_10dp_radius_black);
            }
            views.nameText.setText(bean.getUserName());
        }

        if (bean.getShareSurfaceView() == null && bean.getVideoSurfaceView() == null) {
            // 屏幕共享与视频画面都为null时 使用头像占位符
            views.videoContainer.setVisibility(GONE);
            views.smallVideoContainer.setVisibility(GONE);
            views.avatarLayout.setVisibility(VISIBLE);
            ImageLoader.loadCircleAvatarByGender(getContext(), bean.getAvatar(), views.avatarImage, bean.getGender());
        } else {
            views.avatarLayout.setVisibility(GONE);
            views.videoContainer.setVisibility(VISIBLE);
            // In the big-video layout a screen share takes the main container and the camera goes
            // to the small one. Without a share, the camera fills the main container and the small
            // one is emptied and hidden.
            if (bean.isBigVideo()) {
                views.videoContainer.removeAllViews();
                // 如果有自己的屏幕共享 需显示小窗口的视频流
                if (bean.getShareSurfaceView() != null) {
                    // 大窗口显示共享流
                    detachFromParent(bean.getShareSurfaceView());
                    // A View can have only one parent and addView throws if it already has one, so
                    // each surface is detached from its previous tile first.
                    views.videoContainer.addView(bean.getShareSurfaceView());
                    if (bean.getVideoSurfaceView() != null) {
                        // 小窗口显示视频流
                        views.smallVideoContainer.setVisibility(VISIBLE);
                        views.smallVideoContainer.removeAllViews();
                        detachFromParent(bean.getVideoSurfaceView());
                        views.smallVideoContainer.addView(bean.getVideoSurfaceView());
                        views.nameText.setVisibility(GONE);
                    } else {
                        views.smallVideoContainer.removeAllViews();
                        views.smallVideoContainer.setVisibility(GONE);
                    }
                } else if (bean.getVideoSurfaceView() != null) {
                    detachFromParent(bean.getVideoSurfaceView());
                    views.videoContainer.addView(bean.getVideoSurfaceView());
                    views.smallVideoContainer.removeAllViews();
                    views.smallVideoContainer.setVisibility(GONE);
                }

            } else {
                // The regular layout shows one surface, preferring the share over the camera. The
                // small container is emptied and hidden only in the share case.
                views.videoContainer.removeAllViews();
                if (bean.getShareSurfaceView() != null) {
                    detachFromParent(bean.getShareSurfaceView());
                    views.videoContainer.addView(bean.getShareSurfaceView());
                    views.smallVideoContainer.removeAllViews();
                    views.smallVideoContainer.setVisibility(GONE);
                } else if (bean.getVideoSurfaceView() != null) {
                    detachFromParent(bean.getVideoSurfaceView());
                    views.videoContainer.addView(bean.getVideoSurfaceView());
                }
            }

        }

        // The icon follows the mute flag whichever branch ran above.
        Drawable muteDrawable = bean.isMuteAudio() ? getResources().getDrawable(R.drawable.ameeting_small_muted) : getResources().getDrawable(R.drawable.ameeting_small_unmuted);

        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's intrinsic size.
        muteDrawable.setBounds(0, 0, muteDrawable.getIntrinsicWidth(), muteDrawable.getIntrinsicHeight());
        views.nameText.setCompoundDrawables(null, null, muteDrawable, null);
    }


    class SpeakerVideoViews {
        FrameLayout videoContainer;
        FrameLayout smallVideoContainer;
        LinearLayout avatarLayout;
        ImageView avatarImage;
        TextView nameText;
        ConstraintLayout rootLayout;

        SpeakerVideoViews(View rootView) {
            videoContainer = rootView.findViewById(R.id.fl_speaker_video);
            smallVideoContainer = rootView.findViewById(R.id.fl_speaker_small_video);
            avatarLayout = rootView.findViewById(R.id.ll_speaker_avatar);
            avatarImage = rootView.findViewById(R.id.im_speaker_avatar);
            nameText = rootView.findViewById(R.id.tv_speaker_name_tip);
            rootLayout = rootView.findViewById(R.id.cs_speaker_video);
        }
    }

    /**
     * This listener receives single clicks as well as double clicks.
     */
    public void setDoubleClickCallBack(SpeakerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a resolved tap gesture. onDoubleClick also gets the bound bean, which is null
     * if bindSpeaker has not run.
     */
    public interface SpeakerClickListener {

        void onSingleClick(View view);

        void onDoubleClick(View view, AMeetingSpeakerVideoBean bean);
    }
}
