/*
 * A custom FrameLayout control bar for a live meeting screen: it inflates its layout into itself,
 * caches the child views in a holder, wires their clicks, and forwards user actions to one
 * ControlBarListener set through setOpeEvent. Which controls appear depends on the identity given
 * to setIdentity and on a screen-lock flag that forces the bar hidden. Audio and video mute state
 * lives in the view tags of the two toggle icons; init sets both tags to muted, and each click
 * flips the tag and reports the new value. The overflow menu popup and the kickout popup are built
 * lazily and cached, with the menu placed according to orientation. Clap and flower taps play
 * frame animations for 800 ms before the static icons return.
 */
package com.galdalix.expert.ameeting.view.live;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.common.base.util.RxTransformers;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.galdalix.expert.ameeting.R;

/**
 * 直播界面控制栏
 */
public class AMeetingLiveControlBarView extends FrameLayout {
    /**
     * Identity codes for setIdentity; any value other than the host or guest code is handled as a
     * watcher.
     */
    public static final int IDENTITY_HOST = 0x01;
    public static final int IDENTITY_GUEST = 0x02;
    public static final int IDENTITY_WATCHER = 0x03;
    /**
     * Written by setIdentity but read only when the menu popup is first built, so host-only menu
     * items follow the identity in effect at the first showMenu call.
     */
    private boolean isHost = false;
    /**
     * May be null; each click handler checks it, and the audio and video toggles change nothing at
     * all, icon included, while it is null.
     */
    ControlBarListener listener;
    /**
     * Both popups cast this to Activity, so showing either one needs the view to be created with
     * an Activity context.
     */
    private Context context;
    private SmartPopupWindow menuPopup;
    private SmartPopupWindow kickoutPopup;
    /**
     * These two triangles belong to the menu popup layout and stay null until showMenu first
     * builds that popup.
     */
    private ImageView topTriangle;
    private ImageView bottomTriangle;
    private ControlBarHolder holder;
    /**
     * While true, showControlBar hides the bar instead of showing it.
     */
    private boolean isScreenLocked = false;

    public AMeetingLiveControlBarView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingLiveControlBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingLiveControlBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Looks up each child view once from the inflated layout; an id missing from the layout leaves
     * its field null.
     */
    class ControlBarHolder {
        LinearLayout joinChannel;
        LinearLayout aliveSetting;
        TextView startEndLiving;
        ImageView switchVoice;
        ImageView switchVideo;
        ImageView shareScreen;
        ImageView more;
        LinearLayout speaker;
        LinearLayout clap;
        ImageView clapIcon;
        LinearLayout sendFlowers;
        ImageView sendFlowersIcon;
        TextView inviteText;
        LinearLayout watcher;
        ImageView screenModel;
        RelativeLayout controlBarView;

        ControlBarHolder(View rootView) {
            joinChannel = rootView.findViewById(R.id.ll_join_channel);
            aliveSetting = rootView.findViewById(R.id.ll_alive_setting);
            startEndLiving = rootView.findViewById(R.id.tv_start_end_living);
            switchVoice = rootView.findViewById(R.id.iv_switch_voice);
            switchVideo = rootView.findViewById(R.id.iv_switch_video);
            shareScreen = rootView.findViewById(R.id.iv_share_screen);
            more = rootView.findViewById(R.id.iv_more);
            speaker = rootView.findViewById(R.id.ll_speaker);
            clap = rootView.findViewById(R.id.ll_ameeting_clap);
            clapIcon = rootView.findViewById(R.id.iv_ameeting_clap);
            sendFlowers = rootView.findViewById(R.id.ll_ameeting_send_flowers);
            sendFlowersIcon = rootView.findViewById(R.id.iv_ameeting_send_flowers);
            inviteText = rootView.findViewById(R.id.tv_plate_invite);
            watcher = rootView.findViewById(R.id.ll_watcher);
            screenModel = rootView.findViewById(R.id.iv_screen_model);
            controlBarView = rootView.findViewById(R.id.rl_control_bar_view);
        }
    }

    private void onJoinChannelClick(View v) {
        if (listener != null) {
            listener.onJoinChannel();
        }
    }

    private void onSettingsClick(View v) {
        if (listener != null) {
            listener.onSetting();
        }
    }

    /**
     * The animation plays even when no listener is set.
     */
    private void onClapClick(View v) {
        playHandAnimation();
        if (listener != null) {
            listener.onClap();
        }
    }

    private void onFlowerClick(View v) {
        playFlowerAnimation();
        if (listener != null) {
            listener.onSendFlowers();
        }
    }

    private void onInviteButtonClick(View v) {
        if (listener != null) {
            listener.onInvite();
        }
    }

    private void onAudioClick(View v) {
        if (listener != null) {
            // The tag is always a Boolean because init sets it before clicks are bound; with the
            // initial true, the first tap shows the unmuted icon and reports onAudioMute(false).
            Boolean oldMuteFlag = (Boolean) holder.switchVoice.getTag();
            setAudioMutedIcon(!oldMuteFlag);
            listener.onAudioMute(!oldMuteFlag);
        }
    }

    private void onVideoClick(View v) {
        if (listener != null) {
            // Same flip as the audio toggle: starting from muted, a tap stores false and reports
            // onVideoMute(false).
            Boolean oldMuteFlag = (Boolean) holder.switchVideo.getTag();
            setVideoMutedIcon(!oldMuteFlag);
            listener.onVideoMute(!oldMuteFlag);
        }
    }

    private void onShareScreenClick(View v) {
        if (listener != null) {
            listener.onShareScreen();
        }
    }

    private void onMoreClick(View v) {
        showMenu(v);
    }

    /**
     * The icon is picked from the configuration at the moment of this call, after the listener has
     * already run.
     */
    private void onScreenModelClick(View v) {
        if (listener != null) {
            listener.onSwitchScreenMode();
        }
        // 横竖屏图标
        updateFullScreenIcon();
    }

    /**
     * Called from init; calling it again replaces each listener rather than adding a second one.
     */
    public void bindClicks() {
        holder.joinChannel.setOnClickListener(this::onJoinChannelClick);
        holder.aliveSetting.setOnClickListener(this::onSettingsClick);
        holder.clap.setOnClickListener(this::onClapClick);
        holder.sendFlowers.setOnClickListener(this::onFlowerClick);
        holder.inviteText.setOnClickListener(this::onInviteButtonClick);
        holder.switchVoice.setOnClickListener(this::onAudioClick);
        holder.switchVideo.setOnClickListener(this::onVideoClick);
        holder.shareScreen.setOnClickListener(this::onShareScreenClick);
        holder.more.setOnClickListener(this::onMoreClick);
        holder.screenModel.setOnClickListener(this::onScreenModelClick);
    }

    /**
     * 横竖屏显示
     */
    public void updateFullScreenIcon() {
        // Any orientation that is not landscape, including an undefined one, keeps the fold icon.
        int imgRes = R.drawable.ameeting_full_fold;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            imgRes = R.drawable.ameeting_full_expand;
        }
        holder.screenModel.setImageResource(imgRes);
    }

    public void showControlBar() {
        // Routing locked calls to hideControlBar means no caller can reveal the bar while the
        // screen is locked.
        if (isScreenLocked) {
            //锁定状态下隐藏
            hideControlBar();
            return;
        }
        this.setVisibility(View.VISIBLE);
        holder.joinChannel.setVisibility(View.GONE);
        holder.screenModel.setVisibility(View.VISIBLE);
    }

    /**
     * 取消全屏，或其他恢复布局的操作时掉用
     * <p>
     * 思这将各种data(音视频状态等)状态保留，只是恢复布局本身
     */
    public void resetLayout() {
        // showControlBar runs first, so when locked the whole bar stays hidden, but the child
        // visibilities below are still set and take effect once the bar is shown. Mute tags are
        // left alone, and setIdentity must run again to bring back identity-specific controls.
        showControlBar();
        holder.joinChannel.setVisibility(View.VISIBLE);
        holder.aliveSetting.setVisibility(View.GONE);
        holder.speaker.setVisibility(View.GONE);
        holder.watcher.setVisibility(View.GONE);
        holder.screenModel.setVisibility(View.GONE);
    }

    /**
     * 显示踢人Popup
     */
    public void showKickoutPopup() {
        // Built once and reused; a call while it is already showing returns without re-showing it.
        if (kickoutPopup == null) {
            View anchor = LayoutInflater.from(context).inflate(R.layout.ameeting_popup_kickout, null);
            kickoutPopup = SmartPopupWindow.Builder.build((Activity) context, anchor)
                    .setAlpha(0.9f)
                    .createPopupWindow();
        }
        if (kickoutPopup.isShowing()) {
            return;
        }
        // Anchored to the voice toggle, with 10 dp and 12 dp offsets converted to pixels for the
        // device density.
        kickoutPopup.showAtAnchorView(holder.switchVoice, 2, 4,
                DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 12));
    }

    /**
     * Only the bar itself becomes GONE; child visibilities are kept for the next show.
     */
    public void hideControlBar() {
        setVisibility(View.GONE);
    }

    /**
     * 初始化视图
     */
    public void init() {
        // Inflating with this as the root attaches the layout's children to this FrameLayout and
        // returns this view, so the holder searches the bar itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_live_view_control_bar, this);
        holder = new ControlBarHolder(rootView);
        
        //init default
        setAudioMutedIcon(true);
        setVideoMutedIcon(true);
        bindClicks();
    }

    /**
     * The tag written here is what onAudioClick reads, so outside code should change mute state
     * through this method to keep icon and tag matched.
     */
    public void setAudioMutedIcon(boolean audioMuted) {
        int rid = audioMuted ? R.drawable.ameeting_speaker_audio_muted : R.drawable.ameeting_speaker_audio_unmuted;
        holder.switchVoice.setImageResource(rid);
        this.holder.switchVoice.setTag(audioMuted);
    }


    /**
     * The int parameter is an identity code despite its name. Example: IDENTITY_GUEST leaves
     * isHost false, hides settings and the watcher view, and shows the speaker controls; an
     * unknown code such as 0 falls through to the watcher branch.
     */
    public void setIdentity(int isHost) {
        //观众/嘉宾/主持人
        this.isHost = false;
        if (isHost == IDENTITY_HOST) {
            this.isHost = true;
            holder.aliveSetting.setVisibility(View.VISIBLE);
            holder.speaker.setVisibility(View.VISIBLE);
            holder.watcher.setVisibility(View.GONE);
        } else if (isHost == IDENTITY_GUEST) {
            //嘉宾
            holder.aliveSetting.setVisibility(View.GONE);
            holder.speaker.setVisibility(View.VISIBLE);
            holder.watcher.setVisibility(View.GONE);
        } else {
            //观众
            holder.aliveSetting.setVisibility(View.GONE);
            holder.speaker.setVisibility(View.GONE);
            holder.watcher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, hence the setBounds to
     * its intrinsic size; the icon goes on the left of the text.
     */
    public void setLiveIcon(boolean isLiving) {
        Drawable drawable;
        if (isLiving) {
            drawable = getResources().getDrawable(R.drawable.ameeting_living_doing);
        } else {
            drawable = getResources().getDrawable(R.drawable.ameeting_living_unstart);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        holder.startEndLiving.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Unlocking only clears the flag; the bar stays hidden until something calls showControlBar.
     */
    public void setOnScreenLockStatus(boolean isScreenLocked) {
        this.isScreenLocked = isScreenLocked;
        if (isScreenLocked) {
            hideControlBar();
        }
    }

    /**
     * Replaces any previous listener; passing null stops all forwarding.
     */
    public void setOpeEvent(ControlBarListener listener) {
        this.listener = listener;
    }

    public void setVideoMutedIcon(boolean videoMuted) {
        int rid = videoMuted ? R.drawable.ameeting_speaker_video_muted : R.drawable.ameeting_speaker_video_unmuted;
        holder.switchVideo.setImageResource(rid);
        this.holder.switchVideo.setTag(videoMuted);
    }

    /**
     * Back to the muted icons a speaker joins with, as init sets them.
     */
    public void resetMuteState() {
        // Only icons and tags change here; the listener is not told.
        setAudioMutedIcon(true);
        setVideoMutedIcon(true);
    }

    /**
     * Checks this view's own visibility only, so INVISIBLE counts as not showing, and a hidden
     * parent is not considered.
     */
    public boolean isShowing() {
        return this.getVisibility() == View.VISIBLE;
    }


    /**
     * The popup content, host-only section and click handlers are fixed when it is first built;
     * later calls only reposition and show it.
     */
    private void showMenu(View anchorView) {
        if (menuPopup == null) {
            View anchor = LayoutInflater.from(context).inflate(R.layout.ameeting_popup_control_bar_menu, null);
            topTriangle = anchor.findViewById(R.id.iv_top_triangle);
            bottomTriangle = anchor.findViewById(R.id.iv_bottom_triangle);
            LinearLayout llClap = anchor.findViewById(R.id.ll_ameeting_clap);
            ImageView ivClap = anchor.findViewById(R.id.iv_ameeting_clap);
            LinearLayout llSendFlowers = anchor.findViewById(R.id.ll_ameeting_send_flowers);
            ImageView ivSendFlowers = anchor.findViewById(R.id.iv_ameeting_send_flowers);
            TextView tvInviteMembers = anchor.findViewById(R.id.tv_ameeting_invite_people);
            LinearLayout llHostOps = anchor.findViewById(R.id.ll_host_ops);
            TextView tvMuteAll = anchor.findViewById(R.id.tv_ameeting_mute_all);
            TextView tvEnd = anchor.findViewById(R.id.tv_ameeting_end);
            // The host operations section holds the mute-all and end-live items.
            if (isHost) { // 仅主持人可见
                llHostOps.setVisibility(View.VISIBLE);
            } else {
                llHostOps.setVisibility(View.GONE);

            }
            llClap.setOnClickListener(this::onPopupClapClick);
            llSendFlowers.setOnClickListener(this::onPopupFlowerClick);
            tvInviteMembers.setOnClickListener(this::onPopupInviteClick);
            tvMuteAll.setOnClickListener(this::onPopupMuteAllClick);
            tvEnd.setOnClickListener(this::onPopupEndClick);

            menuPopup = SmartPopupWindow.Builder.build((Activity) context, anchor)
                    .setAlpha(0.4f)
                    .createPopupWindow();
        }
        //1 竖屏， 2横屏
        int orientation = getResources().getConfiguration().orientation;
        // In landscape the menu shows its bottom triangle with vertical position 1 and a -6 dp
        // offset; otherwise it shows its top triangle with position 2 and +6 dp. The horizontal
        // offset is -60 dp in both cases.
        int vPosition;
        int yOffset;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            topTriangle.setVisibility(View.GONE);
            bottomTriangle.setVisibility(View.VISIBLE);
            vPosition = 1;
            yOffset = -6;
        } else {
            topTriangle.setVisibility(View.VISIBLE);
            bottomTriangle.setVisibility(View.GONE);
            vPosition = 2;
            yOffset = 6;
        }
        menuPopup.showAtAnchorView(anchorView, vPosition, 3, DensityUtil.dp2px(context, -60), DensityUtil.dp2px(context, yOffset));
    }

    /**
     * Unlike the bar's clap button, the menu item plays no animation. The menu is dismissed
     * whether or not a listener is set.
     */
    private void onPopupClapClick(View view) {
        if (listener != null) {
            listener.onClap();
        }
        menuPopup.dismiss();
    }

    /**
     * Forwards like the bar's flower button but without its animation, then closes the menu.
     */
    private void onPopupFlowerClick(View view) {
        if (listener != null) {
            listener.onSendFlowers();
        }
        menuPopup.dismiss();
    }

    /**
     * Same listener call as the bar's invite text, followed by dismissing the menu.
     */
    private void onPopupInviteClick(View view) {
        if (listener != null) {
            listener.onInvite();
        }
        menuPopup.dismiss();
    }

    /**
     * Reachable only when the host section was visible at build time.
     */
    private void onPopupMuteAllClick(View view) {
        if (listener != null) {
            listener.onMuteAll();
        }
        menuPopup.dismiss();
    }

    /**
     * Also from the host-only section; the menu closes after the listener returns.
     */
    private void onPopupEndClick(View view) {
        if (listener != null) {
            listener.onEndLive();
        }
        menuPopup.dismiss();
    }

    /**
     * A fresh drawable from resources replaces the background on each call, and the cast requires
     * that resource to be an AnimationDrawable.
     */
    private void playHandAnimation() {
        holder.clapIcon.setBackground(getContext().getResources().getDrawable(R.drawable.anim_hand_trigger));
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.clapIcon.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
            // After 800 ms the callback restores the static hands icon and stops the animation it
            // started.
            RxTransformers.delayedCall(800L, new ResultCallback<Long>() {
                @Override
                public void call(Long data) {
                    holder.clapIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ameeting_hands));
                    animationDrawable.stop();
                }
            });
        }
    }

    /**
     * Mirrors playHandAnimation with the flower resources.
     */
    private void playFlowerAnimation() {
        holder.sendFlowersIcon.setBackground(getContext().getResources().getDrawable(R.drawable.anim_flower_trigger));
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.sendFlowersIcon.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
            // After 800 ms the static flower icon is restored and the animation started above is
            // stopped.
            RxTransformers.delayedCall(800L, new ResultCallback<Long>() {
                @Override
                public void call(Long data) {
                    holder.sendFlowersIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ameeting_send_flowers));
                    animationDrawable.stop();
                }
            });
        }
    }

    /**
     * 回调接口
     */
    public interface ControlBarListener {
        //全体静音

        void onMuteAll();

        /**
         * 设置
         */

        void onSetting();

        /**
         * 共享屏幕
         */

        void onShareScreen();

        /**
         * 结束直播
         */

        void onEndLive();

        /**
         * 主播静音
         */

        void onAudioMute(boolean mute);

        /**
         * 拍手
         */

        void onClap();

        /**
         * 主播视频
         */

        void onVideoMute(boolean mute);

        /**
         * 送鲜花
         */

        void onSendFlowers();

        /**
         * 切换屏幕（全屏/半屏...）
         */

        void onSwitchScreenMode();

        /**
         * 加入频道
         */
        void onJoinChannel();

        /**
         * 邀请
         */
        void onInvite();
    }

}
