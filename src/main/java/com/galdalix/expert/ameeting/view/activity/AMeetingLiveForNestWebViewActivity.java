/*
 * Runs a conference detail screen around one live video, which shows a countdown before the start,
 * an RTC meeting view for listed speakers, a stream player for viewers, and a replay once the
 * video is archived. initView reads the meeting and live codes from the intent and requests the
 * meeting. Each view-model result observed in observeViewModel is handled by an on... method that
 * usually makes the next request, so the chain runs meeting, then live info, then credentials or
 * streams, then polling. One main-thread Handler runs every repeating task, and onDestroy removes
 * them all. Web fragments in a ViewPager below the video show the meeting tabs, and their height
 * follows the app bar offset, the banner and the soft keyboard.
 */
package com.galdalix.expert.ameeting.view.activity;

import router.ModuleName;
import router.Route;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.event.MoreMenuEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.I18nData;
import com.common.base.model.ImageBanner;
import com.common.base.model.InteractionBody;
import com.common.base.model.InteractionStatus;
import com.common.base.model.Share;
import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.model.ameeting.AMeetingClientCredential;
import com.common.base.model.ameeting.AMeetingInfoTab;
import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.model.ameeting.AgoraLiveEventCommand;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.web.WebLink;
import com.common.base.model.web.WebMenuBtns;
import com.common.base.util.AppConfig;
import com.common.base.util.BarUtil;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.banner.BannerUtils;
import com.common.base.util.i18n.I18nManager;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.BannerView;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.lorvario.homedzj.view.adapter.homeV2.LiveSubscribeAdapter;
import com.lorvario.vodplayerview.dzjplayer.DzjVideoView;
import com.lorvario.vodplayerview.utils.NetWatchdog;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.databinding.AmeetingActivityLiveForNestWebBinding;
import com.galdalix.expert.ameeting.managers.AMeetingRtcManager;
import com.galdalix.expert.ameeting.managers.AMeetingSpeakersManager;
import com.galdalix.expert.ameeting.view.fragment.AMeetingInfoNestWebFragment;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveControlBarView;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveView;
import com.galdalix.expert.ameeting.view.live.AliveSettingView;
import com.galdalix.expert.ameeting.view.widget.AMeetingDialog;
import com.galdalix.expert.ameeting.view.widget.SoftKeyboardPopup;
import com.galdalix.expert.ameeting.viewmodel.AMeetingLiveViewModel;
import com.lorvario.medicalscience.utils.StreamSwitcher;

import callback.ResultCallback;
import audio.AudioPlayer;
import app.common.constants.ShareUrls;
import model.ControlMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the route string shown for the ameeting module. initView reads the extras
 * "meetingId" and "liveId", and a missing meeting id stops all setup after a toast.
 */
@ModuleName("ameeting")
@Route("mine/academicMeeting/nest/detail")
public class AMeetingLiveForNestWebViewActivity extends BaseBindingActivity<AmeetingActivityLiveForNestWebBinding, AMeetingLiveViewModel> implements View.OnClickListener {
    private static final int CONTROL_BAR_HIDE_DELAY_MS = 10000; // Delay before auto-hiding controls
    private static final int COUNTDOWN_TICK_MS = 1000;          // Countdown tick interval
    private static final int POLLING_INTERVAL_MS = 60000;       // Live status poll interval
    private static final int REFRESH_TASK_DELAY_MS = 5000;      // Background refresh task delay
    /**
     * Compared in refreshAlertVisibility as alertMinutes * 60 seconds. Until subscribe options
     * lower it, any countdown up to 600000 seconds keeps the alert hidden.
     */
    private static final int DEFAULT_ALERT_MINUTES = 10000;     // Default subscription alert threshold
    /**
     * Passed to the login screen by onSubscribeItemClick and promptLogin. onActivityResult turns
     * autoplay on only when this code comes back with RESULT_OK.
     */
    private final static int REQUEST_CODE_LOGIN = 100;
    private SmartPopupWindow subscribePopup;
    private SmartPopupWindow menuPopup;
    private SoftKeyboardPopup softKeyboardPopup;
    /**
     * Period at which playPollTask reposts itself. Nothing in this class changes it after
     * construction.
     */
    private int pollIntervalMillis = POLLING_INTERVAL_MS;
    /**
     * Base height of the web content. updateInfoFragmentHeight sets it as the pager height minus
     * the header and live-content heights, and closing the banner adds the banner height to it.
     */
    private int contentHeight;
    private int hideControlsDelay = CONTROL_BAR_HIDE_DELAY_MS;
    private int alertMinutes = DEFAULT_ALERT_MINUTES;
    /**
     * RTC uid of the local user, taken from the speaker whose account matches the logged-in
     * account. It stays 0 for viewers.
     */
    private int uid;
    /**
     * Remote uid that joined before the speaker list knew it. A positive value means
     * onSpeakersLoaded still has to place it, and -1 means it has been handled.
     */
    private int pendingUid;
    /**
     * Last vertical offset reported by the app bar. It is zero or negative, and both height
     * calculations subtract it.
     */
    int lastAppBarOffset = 0;
    private String conferenceCode;
    private String vodId;
    private String liveVideoCode;
    /**
     * Menu JSON received through MoreMenuEvent. showMoreMenuPopup parses it each time the popup
     * opens.
     */
    String menusJson = "";
    /**
     * Code and name of the reminder option the user last picked. The code is sent on subscribe,
     * either right away or after login, and the name appears in the confirmation toast.
     */
    private String selectedCode;
    private String selectedName;
    /**
     * Time of the first onPlay of the live stream. A value of 0 means playback never started or
     * its duration has already been reported.
     */
    private long enterTimeMillis;
    /**
     * Seconds left until the scheduled start. countdownTask decrements it, and the alert and
     * subscribe-option logic compares it against minutes * 60.
     */
    private long countdownSeconds;
    private boolean autoPlayEnabled;
    private boolean previewNeedsLogin;
    /**
     * True between joining the RTC channel and the LEAVE report in goBack, so LEAVE is sent at
     * most once per join.
     */
    private boolean hasJoinedSpeaker = false;
    /**
     * Set once the live is known to be over, or after player error 601. It suppresses the duration
     * report in onDestroy and the status re-query in onError.
     */
    private boolean liveEnded = false;
    /**
     * False until the first playStream call. That first call leaves the source to the player's
     * onReady callback, and later calls set the source directly.
     */
    private boolean videoStarted = false;
    /**
     * Guards startPolling so that only one playPollTask chain is ever queued.
     */
    private boolean pollingStarted = false;
    /**
     * Set when a reminder was picked while logged out. loginEventBus then sends the stored
     * subscription after login.
     */
    private boolean loginPending;
    private boolean alertEnabled = true;
    /**
     * Starts true and becomes false only in the player's onEnd. While it is false, playPollTask
     * also queries live status, until onEndVideoDataLoaded sets it back to true.
     */
    private boolean videoEnded = true;
    /**
     * While true, ONLINE or CREATED answers start the countdown. After the countdown reaches zero,
     * the same answers schedule statusPollTask instead.
     */
    private boolean countdownEnabled = true;
    /**
     * One-shot flags for the replay play report and the replay duration report.
     */
    private boolean playReported;
    private boolean leaveReported;
    /**
     * A value of -10000 means no app-bar offset has been seen yet, so adjustHeightTask leaves the
     * pager height alone.
     */
    int targetContentHeight = -10000;
    private Live live;
    /**
     * Stream passed most recently to playStream. onEndVideoDataLoaded gives it to the switcher as
     * the stream that failed.
     */
    private Live.PlayStreamsBean currentPlayStream;
    private MedicalTeachVideo teachVideo;
    AMeetingBean meetingBean;
    private TimingUtil timingUtil;
    /**
     * Created only for viewers of a STARTED live. It rotates between the primary and backup
     * streams when playback fails.
     */
    private StreamSwitcher streamSwitcher;
    private AMeetingDialog meetingDialog = null;
    /**
     * Created in initSpeakersManager from onMeetingLoaded. countdownTask, refreshAlertVisibility,
     * setupControlBar and the STARTED branch use it without a null check, so they must run after
     * the meeting has loaded.
     */
    private AMeetingSpeakersManager speakersManager;
    private AMeetingBean.MainSpeaker currentSpeaker;
    /**
     * Created on the thread that builds the activity, which is the main thread, so every posted
     * task runs there and may touch views.
     */
    private Handler handler = new Handler();
    private View menuAnchorView;
    /**
     * Reminder options from i18n data, each code a number of minutes. showSubscribePopup removes
     * options too long for the remaining countdown from this same list, permanently.
     */
    private List<I18nData> subscribeOptions = new ArrayList<>();
    private List<Fragment> fragments;
    private List<MedicalTeachVideo> teachVideoList = new ArrayList<>();
    /**
     * Tab fragment whose URL contains the conversation path. Its web view height is kept equal to
     * the pager height.
     */
    AMeetingInfoNestWebFragment infoFragment;

    // 倒计时结束后，定时重新拉取直播信息
    private Runnable statusPollTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadLive(liveVideoCode);
        }
    };

    // 播放直播时，定时拉取最新的数据
    private Runnable playPollTask = new Runnable() {
        @Override
        public void run() {
            // The answer goes to onCurrentDataLoaded. When the status is ENDED, that handler
            // removes this task and the chain stops.
            viewModel.loadCurrentLive(liveVideoCode);
            // 视频播放结束后才拉取直播状态
            if (!videoEnded) {
                viewModel.loadLiveStatus(liveVideoCode);
            }
            // Reschedules itself, so the chain runs until a removeCallbacks call in
            // onCurrentDataLoaded or onDestroy.
            handler.postDelayed(this, pollIntervalMillis);
        }
    };
    // speaker 配置回调
    private AliveSettingView.AliveSettingListener settingCallback = new AliveSettingView.AliveSettingListener() {
        @Override
        public void onPreview(List<AMeetingBean.MainSpeaker> mainSpeakerList) {
            // meetingDialog is never null here, because this listener is only installed on the
            // dialog that onSetting creates.
            meetingDialog.dismiss();
            AMeetingRtcManager.getInstance().setSpeakers(mainSpeakerList);
        }

        @Override
        public void onApply(List<AMeetingBean.MainSpeaker> mainList) {
            meetingDialog.dismiss();
            AMeetingRtcManager.getInstance().setSpeakers(mainList);
            showStartLiveDialog();
        }

        @Override
        public void onFinishLive() {
            meetingDialog.dismiss();
            confirmStopSpeaking();
        }

        @Override
        public void close() {
            meetingDialog.dismiss();
        }

        @Override
        public void onStartLive() {
            if (meetingDialog != null) {
                // PAUSED and STARTED count as live. For example, a live in PAUSED makes
                // applySetting receive true.
                boolean isLive = TextUtils.equals("PAUSED", live.status) || TextUtils.equals("STARTED", live.status);
                meetingDialog.applySetting(isLive);
            }
        }
    };
    /**
     * Posted hideControlsDelay ms after the bar is shown. Every caller removes the pending copy
     * first, so each new tap restarts the 10 s timer.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            binding.ameetingLiveView.hideAllViews();
            binding.controlBarView.hideControlBar();
        }
    };
    /**
     * Polls interaction counts every 5 s, and the answers go to onInteractionStatus. It is posted
     * on joining the channel or on watching a STARTED live, and removed when the live ends or the
     * activity is destroyed.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadInteractionStatus(liveVideoCode);
            handler.postDelayed(this, REFRESH_TASK_DELAY_MS);
        }
    };
    /**
     * Shows the remaining time, then decrements. For a start 3 s away, the tips read 3, 2 and 1
     * second apart, and the next tick reaches 0. The 0 tick shows 00:00:00 and disables the
     * countdown.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds <= 0) {
                countdownEnabled = false;
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_live_countdown) + "00:00:00");
                // At zero, only non-speakers reload the live, and the STARTED answer then starts
                // their playback. Speakers stay on the countdown until they join through the
                // control bar.
                if (!speakersManager.isInSpeakerList()) {
                    viewModel.loadLive(liveVideoCode);
                }
            } else {
                refreshAlertVisibility();
                String time = DateUtils.formatSeconds(countdownSeconds);
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_live_countdown) + time);
                handler.postDelayed(this, COUNTDOWN_TICK_MS);
                --countdownSeconds;
            }
        }
    };
    /**
     * Applies the height computed in onAppBarOffsetChanged to the pager and to the conversation
     * web view. It runs only when that height differs from the current one and is not the
     * sentinel.
     */
    private Runnable adjustHeightTask = new Runnable() {
        @Override
        public void run() {
            if (binding.vpContent != null) {
                ViewGroup.LayoutParams layoutParams = binding.vpContent.getLayoutParams();
                if (layoutParams.height != targetContentHeight && targetContentHeight != -10000) {
                    layoutParams.height = targetContentHeight;
                    binding.vpContent.setLayoutParams(layoutParams);
                    if (infoFragment != null) {
                        infoFragment.setWebViewHeight(targetContentHeight);
                    }
                }
            }
        }
    };

    /**
     * Runs when the i18n options arrive, then recomputes the smallest reminder lead time.
     */
    private void onSubscribeOptionsLoaded(List<I18nData> i18nDataList) {
        ListUtils.addAll(subscribeOptions, i18nDataList);
        updateAlertMinutes();
    }

    /**
     * On failure subscribeOptions stays empty, so alertMinutes keeps its default and the popup
     * lists nothing.
     */
    private static void onNotifyTimeFailed() {
    }

    /**
     * Opens the menu link, then closes the menu popup if it is showing.
     */
    private void onMenuItemClick(WebLink menu, View v) {
        LoginNavigator.openUrl(this, menu.url);
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * Records the chosen option, then subscribes at once if logged in. Otherwise it marks the
     * subscription as pending and opens login, and loginEventBus finishes the job.
     */
    private void onSubscribeItemClick(int i, View v) {
        if (subscribeOptions.size() >= i && subscribeOptions.get(i) != null) {
            selectedName = subscribeOptions.get(i).getName();
            selectedCode = subscribeOptions.get(i).getCode();
        }
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.subscribeAlert(liveVideoCode, selectedCode);
            AnalyseUtil.getInstance().trackNotice("LIVE_VIDEO", liveVideoCode, selectedCode, getCurrentPagePath());
        } else {
            loginPending = true;
            LoginNavigator.login(this, REQUEST_CODE_LOGIN);
        }
        // Dismissed in both branches, so the popup never stays open while login runs.
        subscribePopup.dismiss();
    }

    /**
     * Debounces app-bar movement into one height change. With contentHeight 1200 and offset -300,
     * targetContentHeight becomes 1500, and it is applied 200 ms after the last offset change.
     */
    private void onAppBarOffsetChanged(AppBarLayout ignored, int offset) {
        if (lastAppBarOffset == offset) {
            return;
        }

        lastAppBarOffset = offset;
        targetContentHeight = contentHeight - offset;
        // Removing before posting keeps only the newest offset pending, so a fling schedules a
        // single layout pass.
        handler.removeCallbacks(adjustHeightTask);
        handler.postDelayed(adjustHeightTask, 200);
    }

    /**
     * Opens the normalized link when there is one. The click is tracked only for a banner with a
     * positive id.
     */
    private void onBannerClick(List<ImageBanner> banners, int i) {
        String page = UrlUtils.normalize(banners.get(i).link);
        if (!TextUtils.isEmpty(page)) {
            LoginNavigator.openUrl(getContext(), page);
        }
        if (banners.size() > i && banners.get(i) != null && banners.get(i).id > 0) {
            ImageBanner banner = banners.get(i);
            if (banner != null) {
                AnalyseUtil.getInstance().trackContextView("111002", banner.dotType, "" + banner.id, "CONFERENCE", conferenceCode, getCurrentPagePath());
            }
        }
    }

    /**
     * Runs after closing the banner. It adds the banner container height to contentHeight and
     * recomputes the pager height with no keyboard.
     */
    private void onBannerLayoutChanged() {
        contentHeight += binding.rlBannerView.getHeight();
        updateContentHeight(false, 0);
    }

    private void onBannerCloseClick(View ignored) {
        binding.rlBannerView.setVisibility(View.GONE);
        // Posted so that the visibility change is queued before the banner height is read.
        binding.rlBannerView.post(this::onBannerLayoutChanged);
    }

    /**
     * On success, marks the live STARTED locally and starts the RTMP push, so onSetting and goBack
     * see it live at once. On failure, shows a toast and leaves the status unchanged.
     */
    public void onStartLiveResult(Boolean success) {
        if (success) {
            binding.ivLiveStatusIcon.setImageResource(R.drawable.live_started);
            live.status = "STARTED";
            AMeetingRtcManager.getInstance().startRtmpStream();
            if (binding.controlBarView != null) {
                binding.controlBarView.setLiveIcon(true);
            }
        } else {
            ToastUtils.showToast(getString(R.string.ameeting_start_live_failed));
        }
    }

    /**
     * Passes the maximum participant count to the RTC manager. A null value is ignored.
     */
    public void onSettingReceived(Integer maxSize) {
        if (maxSize != null) {
            AMeetingRtcManager.getInstance().setMaxParticipants(maxSize);
        }
    }

    /**
     * Hands the received seconds to the player as the history position. It does nothing when
     * either value is missing.
     */
    public void onHistoryTimeLoaded(Integer seconds) {
        if (binding.videoView != null && seconds != null) {
            binding.videoView.setHistoryTime(seconds);
        }
    }

    /**
     * Placeholder observers whose results the screen does not act on.
     */
    public void onStatusEvent(Object ignored) {
        // no-op
    }

    /**
     * Replay details. If the video needs login and the user is logged out, the player shows a
     * login tip with the free preview time. The replay is added to teachVideoList, and autoplay is
     * set even when the video is null.
     */
    public void onTeachVideoLoaded(MedicalTeachVideo video) {
        if (video != null) {
            teachVideo = video;
            if (binding.videoView != null) {
                if (video.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
                    previewNeedsLogin = true;
                    binding.videoView.setNeedTipLogin(true);
                    binding.videoView.setPreviewTipFreeTime(teachVideo.previewTime);
                } else {
                    previewNeedsLogin = false;
                    binding.videoView.setNeedTipLogin(false);
                }
            }
            binding.tvWatchNumber.setVisibility(View.VISIBLE);
            binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + teachVideo.fuzzyWatchTimes);
            teachVideoList.add(teachVideo);
        }
        if (binding.videoView != null) {
            // On 4G the device's autoplay preference is used. On any other connection autoplay is
            // always on.
            if (NetWatchdog.is4GConnected(getContext())) {
                binding.videoView.setAutoPlay(autoPlayEnabled);
            } else {
                binding.videoView.setAutoPlay(true);
            }
        }
    }

    public void onIgnoredEvent(Object ignored) {
        // no-op
    }

    public void onReceivedEvent(Object ignored) {
        // no-op
    }

    public void onVoidEvent(Object ignored) {
        // no-op
    }

    /**
     * Updates the on-screen counts only when the status says interactions belong in the live view.
     */
    public void onInteractionStatus(InteractionStatus value) {
        if (value != null) {
            if (value.interactionInLiveView) {
                binding.interactionView.setInteractionNumber(value);
            }
        }
    }

    /**
     * Joins the RTC channel for a speaker. It needs the credential and the loaded live, whose
     * channel name it uses, and it sets participants and the RTMP push URL before initialize.
     */
    public void onCredentialReceived(AMeetingClientCredential clientCredential) {
        if (clientCredential == null || live == null) {
            return;
        }
        AMeetingRtcManager.getInstance().setParticipants(speakersManager.getSpeakers(), currentSpeaker, speakersManager.getHostSpeaker());
        AMeetingRtcManager.getInstance().setRtmpUrl(clientCredential.branchPushStreamUrl);
        AMeetingRtcManager.getInstance().initialize(liveVideoCode, live.agoraChannelName, clientCredential, new AMeetingRtcManager.MeetingCallback() {
            @Override
            public void onJoinedChannel(int uid) {
                ToastUtils.showToast(getString(R.string.ameeting_speaker_join_success_tip));
                hasJoinedSpeaker = true;
                reportLiveEvent("JOIN");
                handler.post(refreshTask);
                setupControlBar();
                binding.videoView.setVisibility(View.GONE);
                binding.ameetingLiveView.setVisibility(View.VISIBLE);
                binding.ameetingLiveView.updateFullScreenButton();
                binding.ameetingLiveView.hideCover();
                binding.ameetingLiveView.resetOrientation();
                // Hosts get identity 1, other speakers 2 and viewers 3. The STARTED viewer branch
                // in onLiveLoaded sets 3.
                binding.controlBarView.setIdentity(speakersManager.isHost() ? 1 : 2);
                binding.controlBarView.showControlBar();
                handler.postDelayed(hideControlsTask, hideControlsDelay);
                // Makes the same request as loadBarrage, and the result arrives in
                // onBarrageListReceived.
                viewModel.resetLive(conferenceCode);
                // Listed speakers take client role 1, everyone else role 2.
                if (speakersManager.isInSpeakerList()) {
                    AMeetingRtcManager.getInstance().setClientRole(1);
                } else {
                    AMeetingRtcManager.getInstance().setClientRole(2);
                }
                // Non-hosts join with audio and video muted, icons included. Hosts join unmuted.
                binding.controlBarView.setAudioMutedIcon(!speakersManager.isHost());
                binding.controlBarView.setVideoMutedIcon(!speakersManager.isHost());
                AMeetingRtcManager.getInstance().muteLocalAudio(!speakersManager.isHost());
                AMeetingRtcManager.getInstance().muteLocalVideo(!speakersManager.isHost());
                speakersManager.addVideoSpeaker(uid);
                if (speakersManager.isHost()) {
                    speakersManager.updateMuteState(uid, !speakersManager.isHost(), !speakersManager.isHost());
                }
                binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(AMeetingLiveForNestWebViewActivity.this.uid));
            }

            @Override
            public void onJoinFailed() {
                LogUtils.e("----joinFailed---");
            }

            // Places a known speaker at once. A host replaces the whole speaker list, and others
            // are added one by one. An unknown uid is parked in pendingUid while the meeting
            // detail is reloaded, and onSpeakersLoaded finishes the job.
            @Override
            public void onUserJoined(int uid) {
                speakersManager.addVideoSpeaker(uid);
                AMeetingSpeakerVideoBean videoSpeaker = speakersManager.findVideoSpeaker(uid);
                if (null == videoSpeaker) {
                    pendingUid = uid;
                    viewModel.loadMeetingDetail(conferenceCode);
                } else {
                    if (videoSpeaker.isHost()) {
                        binding.ameetingLiveView.setSpeakers(speakersManager.getVideoSpeakers());
                    } else {
                        binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                    }
                }
            }

            // Rebuilds the whole view from the manager after the removal, not just one tile.
            @Override
            public void onUserLeft(int uid) {
                speakersManager.removeVideoSpeaker(uid);
                binding.ameetingLiveView.setSpeakers(speakersManager.getVideoSpeakers());
            }

            // Redraws only when the manager reports a real change. The self flag also updates the
            // local control-bar icon.
            @Override
            public void onAudioMuteChanged(int uid, boolean muted, boolean self) {
                if (speakersManager.updateMuteAudio(uid, muted)) {
                    if (self) {
                        binding.controlBarView.setAudioMutedIcon(muted);
                    }
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                }
            }

            @Override
            public void onVideoMuteChanged(int uid, boolean muted, boolean self) {
                if (speakersManager.updateMuteVideo(uid, muted)) {
                    if (self) {
                        binding.controlBarView.setVideoMutedIcon(muted);
                    }
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                    // A video mute change can mean screen sharing has started or stopped, so the
                    // RTC manager refreshes that uid.
                    AMeetingRtcManager.getInstance().refreshForScreenShare(uid);
                }
            }

            // Requests a fresh credential for the same live. onCredentialUpdated passes it to
            // renewToken.
            @Override
            public void onRequestToken() {
                viewModel.loadSecondClientCredential(live.liveVideoInfoCode);
            }

            // Shows both icons muted at once. runOnUiThread then redraws the local tile and resets
            // the bar's mute state.
            @Override
            public void onKickedOut() {
                binding.controlBarView.setAudioMutedIcon(true);
                binding.controlBarView.setVideoMutedIcon(true);
                runOnUiThread(this::refreshAfterJoin);
            }

            @Override
            public void onActiveSpeaker2(int uid) {
                speakersManager.updateActiveSpeaker(uid);
                binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
            }

            // An empty parameter list addresses everyone, and otherwise the local uid must be
            // listed. Only messages of type "ACTION" are passed on.
            @Override
            public void onControlMessage(ControlMessage controlMessage) {
                if (ListUtils.isEmpty(controlMessage.getParams()) || speakersManager.isLocalUidIn(controlMessage.getParams())) {
                    if ("ACTION".equals(controlMessage.getType())) {
                        AMeetingRtcManager.getInstance().handleControlMessage(controlMessage);
                    }
                }
            }

            // No parameter or local variable named uid exists in this method, so uid here means
            // the activity field, which is the local user.
            private void refreshAfterJoin() {
                binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                if (binding.controlBarView != null) {
                    binding.controlBarView.resetMuteState();
                }
            }
        });
    }

    /**
     * Entry point of the load chain. It stores the meeting, sets the title and cover, and takes
     * the live code from the meeting, replacing the intent value. It then builds the speaker list,
     * resolves the local speaker and uid, and requests the live, permissions, banner and tabs.
     */
    public void onMeetingLoaded(AMeetingBean meeting) {
        meetingBean = meeting;
        if (meetingBean != null) {
            setHeadTitle(meetingBean.getName());
            loadCover();
            liveVideoCode = meetingBean.getLiveVideoInfoCode();
            // Managers are appended in place to the bean's own speaker list, and only when both
            // lists are non-empty.
            if (!ListUtils.isEmpty(meetingBean.getManagers()) && !ListUtils.isEmpty(meetingBean.getMainSpeakers())) {
                meetingBean.getMainSpeakers().addAll(meetingBean.getManagers());
            }
            initSpeakersManager(meetingBean.getMainSpeakers());
            // A null result marks the user as a viewer, and uid then keeps its previous value.
            currentSpeaker = speakersManager.findSpeakerByAccount(UserInfoManager.getInstance().getAccount());
            if (currentSpeaker != null) {
                uid = currentSpeaker.getUid();
            }
            viewModel.loadLive(liveVideoCode);

            if (AppConfigStore.getInstance().isLoggedIn()) {
                viewModel.checkPermission(liveVideoCode);
            }
            setupBanner();
            viewModel.loadInfoTabs();
        }
    }

    /**
     * Builds the tabs, then opens the keyboard-height popup. A positive keyboard height shrinks
     * the pager, and 0 restores it.
     */
    public void onInfoTabsLoaded(List<AMeetingInfoTab> infoTabs) {
        if (!ListUtils.isEmpty(infoTabs)) {
            initInfoTabs(infoTabs);
            softKeyboardPopup = new SoftKeyboardPopup(this).showPopup().setKeyboardListener(new SoftKeyboardPopup.KeyboardHeightListener() {
                @Override
                public void onHeightChanged(int height) {
                    updateContentHeight(height > 0, height);
                }
            });
        }
    }

    /**
     * Reply to the meeting-detail reload from onUserJoined. It rebuilds the speaker list, pushes
     * it to the RTC manager and places the parked uid. currentSpeaker is not recomputed here.
     */
    public void onSpeakersLoaded(AMeetingBean meetingBean) {
        this.meetingBean = meetingBean;
        if (meetingBean != null) {
            if (!ListUtils.isEmpty(meetingBean.getManagers()) && !ListUtils.isEmpty(this.meetingBean.getMainSpeakers())) {
                this.meetingBean.getMainSpeakers().addAll(this.meetingBean.getManagers());
            }
            initSpeakersManager(this.meetingBean.getMainSpeakers());
            AMeetingRtcManager.getInstance().setParticipants(speakersManager.getSpeakers(), currentSpeaker, speakersManager.getHostSpeaker());
            if (pendingUid > 0) {
                speakersManager.addVideoSpeaker(pendingUid);
                AMeetingSpeakerVideoBean pendingSpeaker = speakersManager.findVideoSpeaker(pendingUid);
                if (pendingSpeaker != null && pendingSpeaker.isHost()) {
                    binding.ameetingLiveView.setSpeakers(speakersManager.getVideoSpeakers());
                } else if (pendingSpeaker != null) {
                    binding.ameetingLiveView.addSpeaker(pendingSpeaker);
                }
                // Cleared so that a later reply does not add the same uid again.
                pendingUid = -1;
            }
        }
    }

    /**
     * Needs live to be loaded. The vod id is kept for the replay reports and the watch-position
     * reports.
     */
    private void loadVodVideo() {
        vodId = live.vodId;
        viewModel.loadTeachVideo(vodId);
        viewModel.loadViewCount(vodId);
    }

    /**
     * The speaker's route into the meeting. The credential answer goes to onCredentialReceived,
     * which joins the channel, and polling starts alongside.
     */
    private void startLiveSession() {
        setupLiveView();
        viewModel.loadStatusCode(conferenceCode);
        viewModel.loadClientCredential(conferenceCode);
        startPolling();
    }

    /**
     * Invoked by the barrage flip listener. It issues the same request as reloadBarrage.
     */
    private void loadBarrage() {
        viewModel.resetLive(conferenceCode);
    }

    /**
     * An empty or missing list retries after 5 s through the live view. Retries continue for as
     * long as the answers stay empty.
     */
    public void onBarrageListReceived(List<String> items) {
        if (!ListUtils.isEmpty(items)) {
            binding.ameetingLiveView.setBarrageList(items);
        } else {
            binding.ameetingLiveView.postDelayed(this::reloadBarrage, 5000);
        }
    }

    private void reloadBarrage() {
        viewModel.resetLive(conferenceCode);
    }

    /**
     * Confirms the reminder with the chosen option name, then hides the alert entry.
     */
    public void onAlertTimeNotified(Boolean success) {
        ToastUtils.showLong(getContext(), String.format(getString(R.string.medical_science_live_alert_time), selectedName));
        alertEnabled = false;
        refreshAlertVisibility();
    }

    /**
     * A true result hides the alert. For example, true sets alertEnabled to false.
     */
    public void onAlertSwitchChanged(boolean value) {
        alertEnabled = !value;
        refreshAlertVisibility();
    }

    /**
     * Dispatches on the live status. ARCHIVED plays the replay. ONLINE and CREATED count down.
     * PAUSED shows the pause tip and polls. STARTED joins speakers or plays for viewers. ENDED and
     * OFFLINE show play-over, and any other status changes nothing.
     */
    public void onLiveLoaded(Live value) {
        if (value != null) {
            live = value;
            binding.videoView.setTvTipBackground(value.endImg);
            if (TextUtils.equals("ARCHIVED", value.status)) {
                binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_re);
                binding.ivLiveReSee.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + value.fuzzyWatchTimes);
                setupReplayVideo();
                loadVodVideo();
            } else if (TextUtils.equals("ONLINE", value.status) || TextUtils.equals("CREATED", value.status)) {
                binding.tvWatchNumber.setVisibility(View.GONE);
                binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_begin_in_minute);
                if (countdownEnabled) {
                    binding.videoView.setTvTip(true, "");
                    long targetMillis = DateUtils.toMillis(value.startTime, DateUtils.DEFAULT_PATTERN);
                    // Whole seconds until the start. A start at 10:00:00 seen at 09:58:30 gives
                    // 90. A start already past gives zero or less, so the first tick ends the
                    // countdown.
                    countdownSeconds = (targetMillis - System.currentTimeMillis()) / 1000;
                    // Removed before posting, so repeated live answers do not run two countdown
                    // chains.
                    handler.removeCallbacks(countdownTask);
                    handler.post(countdownTask);
                } else {
                    handler.postDelayed(statusPollTask, 5000);
                }
                setupControlBar();
            } else if (TextUtils.equals("PAUSED", value.status)) {
                binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_paused);
                binding.tvWatchNumber.setText(getString(R.string.common_see_num) + value.fuzzyWatchTimes);
                showPauseTip();
                startPolling();
            } else if (TextUtils.equals("STARTED", value.status)) {
                binding.ivLiveStatusIcon.setImageResource(R.drawable.live_started);
                binding.tvWatchNumber.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setText(getString(R.string.common_see_num) + value.fuzzyWatchTimes);
                // Speakers must join the RTC meeting instead of playing the stream.
                if (speakersManager.isInSpeakerList()) {
                    // 嘉宾需要先加入会议
                    startLiveSession();
                } else {
                    // 播放直播
                    setupControlBar();
                    handler.post(refreshTask);
                    binding.videoView.setSingleTapListener(this::toggleControlBarOnTap);
                    binding.controlBarView.setIdentity(3);
                    binding.controlBarView.showControlBar();
                    handler.postDelayed(hideControlsTask, hideControlsDelay);
                    createStreamSwitcher();
                    if (AppConfigStore.getInstance().isLoggedIn()) {
                        // Logged-in viewers are moved to the third page if they are not already on
                        // it.
                        if (binding.vpContent != null && binding.vpContent.getCurrentItem() != 2) {
                            binding.vpContent.setCurrentItem(2, false);
                        }
                    }
                    // Lives hosted elsewhere open in their own page, and this screen closes
                    // through goBack.
                    if (TextUtils.equals(value.liveVideoType, "GENSEE")) {
                        LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Paths.ACCESS_GENSEE, liveVideoCode));
                        goBack();
                    } else if (TextUtils.equals(value.liveVideoType, "EXTERNAL_LINK")) {
                        LoginNavigator.openUrl(getContext(), value.externalWatchUrl);
                        goBack();
                    } else {
                        // Stream playback starts here. A missing primary stream shows only a
                        // toast.
                        startPolling();
                        binding.videoView.setTvTip(false, "");
                        if (value.playStreamInfo != null) {
                            playStream(value.playStreamInfo);
                        } else {
                            ToastUtils.showToast(getContext(), "url is null");
                        }
                        binding.videoView.initNetWatchdog();
                    }
                }
            } else if (!TextUtils.equals("ENDED", value.status) && !TextUtils.equals("OFFLINE", value.status)) {
                // no-op
            } else {
                binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_ended);
                binding.tvWatchNumber.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + value.fuzzyWatchTimes);
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            }
        }
    }

    /**
     * Keeps the switcher list in step with the server. With primary A and backup B already known,
     * a new answer of A and B returns without change, while A and C sets C as the backup and hands
     * A and C to the switcher.
     */
    public void onBackupStreamReceived(Live.PlayStreamsBean backup) {
        if (backup != null) {
            List<Live.PlayStreamsBean> previousBackups = getPlayStreamList();
            List<Live.PlayStreamsBean> backups = new ArrayList<>();
            if (live.playStreamInfo != null) {
                backups.add(live.playStreamInfo);
            }
            backups.add(backup);
            // Pairs are compared by FLV URL. The first difference stops the loop and falls through
            // to the assignment, and an all-equal list returns early.
            if (previousBackups.size() == backups.size()) {
                for (int i = 0; i < backups.size(); i++) {
                    String newBackup = Live.getODFlvStream(backups.get(i));
                    String oldBackup = Live.getODFlvStream(previousBackups.get(i));
                    if (!TextUtils.equals(oldBackup, newBackup)) {
                        break;
                    } else if (i == backups.size() - 1) {
                        //均相同不赋值
                        return;
                    }
                }
            }
            live.backupPlayStreamInfo = backup;
            if (streamSwitcher != null) {
                streamSwitcher.setStreams(backups);
            }
        } else {
            LogUtils.e("live stream is null");
        }
    }

    /**
     * Handles each playPollTask answer. ENDED is final: it stops the player, reports the watch
     * time, opens the ended page and stops polling. Any other status refreshes the watch count and
     * handles a STARTED-to-PAUSED change or a PAUSED-to-STARTED change.
     */
    public void onCurrentDataLoaded(LiveCurrentData currentData) {
        LogUtils.d("LiveActivity : getCurrentDataSuccess");
        if (live == null || currentData == null) {
            return;
        }
        if (TextUtils.equals(currentData.status, "ENDED")) {
            live.status = "ENDED";
            binding.tvWatchNumber.setVisibility(View.VISIBLE);
            binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + currentData.fuzzyWatchTimes);
            binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_ended);
            videoEnded = true;
            binding.videoView.setProgressViewShow(false);
            binding.videoView.setErrorImage(false);
            liveEnded = true;
            binding.videoView.onStop();
            if (enterTimeMillis > 0) {
                reportWatchDuration();
            }
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            binding.videoView.setTipsViewHide();
            LoginNavigator.openUrl(this, String.format(ShareUrls.Paths.LIVE_ENDED_URL, conferenceCode));
            handler.removeCallbacks(playPollTask);
        } else {
            if (TextUtils.equals("ONLINE", currentData.status) || TextUtils.equals("CREATED", currentData.status)) {
                binding.tvWatchNumber.setVisibility(View.GONE);
            } else {
                binding.tvWatchNumber.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setText(getString(R.string.common_see_num) + currentData.fuzzyWatchTimes);
            }
            // No status change means only the watch count was refreshed.
            if (TextUtils.equals(live.status, currentData.status)) {
                return;
            }
            // A pause stops the player and the switcher timer, so no stream switching happens
            // while paused.
            if (TextUtils.equals(live.status, "STARTED") && TextUtils.equals(currentData.status, "PAUSED")) {
                LogUtils.d("LiveActivity : STARTED --》 PAUSE");
                binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_paused);
                binding.videoView.onStop();
                live.status = "PAUSED";
                live.pauseDescription = currentData.pauseDescription;
                showPauseTip();
                if (streamSwitcher != null) {
                    streamSwitcher.stopTimer();
                }
            } else if (TextUtils.equals(live.status, "PAUSED") && TextUtils.equals(currentData.status, "STARTED")) {
                LogUtils.d("LiveActivity : PAUSE --》 STARTED");
                binding.ivLiveStatusIcon.setImageResource(R.drawable.live_started);
                live.status = "STARTED";
                Live.PlayStreamsBean playStreamsBean = live.playStreamInfo;
                if (playStreamsBean != null) {
                    // Calling this again is harmless, because startPolling keeps a single chain.
                    startPolling();
                    binding.videoView.setTvTip(false, "");
                    binding.videoView.setCoverViewCanShow(false);
                    playStream(playStreamsBean);
                    binding.videoView.replay();
                } else {
                    ToastUtils.showToast(getContext(), "url is null");
                }
            }
        }
    }

    /**
     * Answer to a status query made after the player ended or failed. ENDED finishes the screen's
     * playback. Otherwise the switcher tries another stream in place of the current one.
     */
    public void onEndVideoDataLoaded(LiveCurrentData currentData) {
        LogUtils.d("LiveActivity : getCurrentDataWhenVideoEndSuccess");
        // Setting this to true stops playPollTask from making further status queries until the
        // next onEnd.
        videoEnded = true;
        if (currentData != null && TextUtils.equals(currentData.status, "ENDED")) {
            binding.videoView.setProgressViewShow(false);
            binding.videoView.setErrorImage(false);
            liveEnded = true;
            binding.videoView.onStop();
            if (enterTimeMillis > 0) {
                reportWatchDuration();
            }
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            binding.videoView.setTipsViewHide();
        } else {
            if (streamSwitcher != null) {
                streamSwitcher.trySwitch(getPlayStreamList(), currentPlayStream);
            }
        }
    }

    /**
     * On success, hides the RTC view and control bar, shows the player with the play-over tip, and
     * stops interaction polling. On failure, shows a retry message.
     */
    public void onLiveEndedResult(Boolean success) {
        if (success) {
            binding.videoView.setVisibility(View.VISIBLE);
            binding.ameetingLiveView.setVisibility(View.GONE);
            binding.controlBarView.hideControlBar();
            live.status = "ENDED";
            binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_ended);
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            handler.removeCallbacks(refreshTask);
        } else {
            ToastUtils.showMessage("结束会议出错了，请稍后重试");
        }
    }

    /**
     * Reloads the live so the screen picks up the final status, and sets the finish background on
     * the player.
     */
    public void setFinishBackground(String background) {
        viewModel.loadLive(liveVideoCode);
        if (binding.videoView != null) {
            binding.videoView.setFinishDefaultBackground(background);
        }
    }

    /**
     * Shows the meeting's advertisements as an auto-scrolling banner and tracks a view of the
     * first one. Without advertisements the banner is hidden.
     */
    private void setupBanner() {
        List<ImageBanner> banners = buildConferenceBanners();
        if (!ListUtils.isEmpty(banners)) {
            binding.rlBannerView.setVisibility(View.VISIBLE);
            BannerView.BannerClickListener clickListener = i -> onBannerClick(banners, i);
            BannerView.PageSelectedListener pageListener = BannerUtils.imageBannerPageListener(banners, conferenceCode, "LIVE_VIDEO");
            BannerUtils.setupImageBanner(binding.bannerView, AppConfig.getInstance().screenWidth, banners, clickListener, pageListener);
            if (banners.size() > 0) {
                ImageBanner banner = banners.get(0);
                if (banner != null) {
                    AnalyseUtil.getInstance().trackContextView("111001", banner.dotType, "" + banner.id, "CONFERENCE", conferenceCode, getCurrentPagePath());
                }
            }
            binding.bannerView.setIndicatorVisible(false);
            binding.bannerView.setAutoScroll(true);
            binding.ivBannerClose.setOnClickListener(this::onBannerCloseClick);
        } else {
            binding.rlBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Tags each advertisement in place with the position and dot type the click and page trackers
     * report. The list returned is the meeting bean's own list.
     */
    private List<ImageBanner> buildConferenceBanners() {
        List<ImageBanner> advertisements = meetingBean.getAdvertisements();
        if (!ListUtils.isEmpty(advertisements)) {
            for (ImageBanner item : advertisements) {
                item.position = "CONFERENCE_DETAIL";
                item.dotType = "BANNER";
            }
        }
        return advertisements;
    }

    /**
     * Speakers waiting for an ONLINE or CREATED live get the pre-start layout, and viewers get
     * identity 3. The listener then routes control-bar actions to sharing, muting, settings,
     * interactions, joining and ending.
     */
    private void setupControlBar() {
        if (speakersManager.isInSpeakerList()) {
            if (live != null && TextUtils.equals("ONLINE", live.status) || TextUtils.equals("CREATED", live.status)) {
                binding.controlBarView.resetLayout();
            }
        } else {
            binding.controlBarView.setIdentity(3);
        }
        binding.controlBarView.setOpeEvent(new AMeetingLiveControlBarView.ControlBarListener() {
            @Override
            public void onInvite() {
                share();
            }

            @Override
            public void onMuteAll() {
                AMeetingRtcManager.getInstance().muteAllRemoteAudio(true);
            }

            @Override
            public void onAudioMute(boolean muted) {
                // The RTC mute and the tile redraw happen only when the manager accepts the change
                // for the local uid.
                if (speakersManager.updateMuteAudio(uid, muted)) {
                    AMeetingRtcManager.getInstance().muteLocalAudio(muted);
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                }
            }

            @Override
            public void onVideoMute(boolean muted) {
                if (speakersManager.updateMuteVideo(uid, muted)) {
                    AMeetingRtcManager.getInstance().muteLocalVideo(muted);
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                }
            }

            // The settings dialog opens only before or during the live. One dialog instance is
            // reused, and it shows whether RTMP is currently streaming.
            @Override
            public void onSetting() {
                boolean isLive = TextUtils.equals("PAUSED", live.status) || TextUtils.equals("STARTED", live.status);
                if (TextUtils.equals("ONLINE", live.status) || TextUtils.equals("CREATED", live.status) || isLive) {
                    if (meetingDialog == null) {
                        meetingDialog = new AMeetingDialog(getContext());
                    }
                    meetingDialog.setupWindow();
                    meetingDialog.applySetting(AMeetingRtcManager.getInstance().isStreaming());
                    meetingDialog.setSettingOpeListener(settingCallback);
                    meetingDialog.show();
                }
            }

            @Override
            public void onSendFlowers() {
                // Flowers are sent as interaction type 1 and claps as type 3.
                sendInteraction(1);
            }

            @Override
            public void onClap() {
                sendInteraction(3);
            }

            @Override
            public void onJoinChannel() {
                startLiveSession();
            }

            @Override
            public void onSwitchScreenMode() {
                if (speakersManager.isInSpeakerList()) {
                    binding.ameetingLiveView.toggleFullScreen();
                } else {
                    binding.videoView.changeScreenMode();
                }
            }

            @Override
            public void onShareScreen() {

            }

            @Override
            public void onEndLive() {
                confirmEndLive();
            }
        });
    }

    /**
     * Falls back to the generic live title, with no content or image, when the meeting has not
     * loaded. The extra share type makes the share sheet call onShareFlagTip.
     */
    private void share() {
        String title = AppConfigStore.getInstance().getResString(com.lorvario.medicalscience.R.string.live);
        String content = null;
        String image = null;
        if (meetingBean != null) {
            title = meetingBean.getName();
            content = meetingBean.getDescription();
            image = meetingBean.getImg();
        }
        Share share = new Share(conferenceCode, title, content, String.format(ShareUrls.Paths.CONVERSATION_DETAIL_WE_CHAT, conferenceCode), "LIVE_VIDEO", image);
        List<String> shareType = new ArrayList<>();
        shareType.add("TIP_OFFS_FLAG");
        ShareHelper.create(this, getCurrentPagePath(), this::onShareFlagTip, shareType).shareDefault(share);
    }

    /**
     * The report action needs login. A logged-out user is sent to login with request code 0, which
     * onActivityResult does not act on.
     */
    private void onShareFlagTip(String flag) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (TextUtils.equals(flag, "TIP_OFFS_FLAG")) {
                DeepLinkUtil.handleDeepLink(getContext(), String.format(ShareUrls.Paths.ARTICLE_DETAIL_REPORT, conferenceCode, "7"));
            }
        } else {
            LoginNavigator.login(this, 0);
        }
    }

    private void enableAutoPlay() {
        binding.videoView.setAutoPlay(true);
    }

    /**
     * Confirming only stops the RTMP push and resets the live icon. The RTC session stays open.
     */
    private void confirmStopSpeaking() {
        AlertDialogUtil.showConfirmDialog(getContext(), getString(R.string.app_tip), true, getString(R.string.ameeting_end_live_tip), getString(R.string.ameeting_still_end), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                AMeetingRtcManager.getInstance().stopRtmp();
                if (binding.controlBarView != null) {
                    binding.controlBarView.setLiveIcon(false);
                }
            }
        }, getString(R.string.ameeting_dont_end), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                // no-op
            }
        });
    }

    /**
     * Confirming sends the end request for this live and then destroys the RTC session. The result
     * arrives in onLiveEndedResult.
     */
    private void confirmEndLive() {
        AlertDialogUtil.showConfirmDialog(getContext(), getString(R.string.app_tip), true, getString(R.string.ameeting_live_end_tip), getString(R.string.ameeting_still_end), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                viewModel.joinMeeting(liveVideoCode);
                AMeetingRtcManager.getInstance().destroy();
            }
        }, getString(R.string.ameeting_dont_end), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                // no-op
            }
        });
    }

    /**
     * The button labelled cancel reopens the settings dialog. The button labelled OK asks the view
     * model to confirm the start, and the answer goes to onStartLiveResult.
     */
    private void showStartLiveDialog() {
        AlertDialogUtil.showConfirmDialog(getContext(), getString(R.string.app_tip), true, getString(R.string.ameeting_start_live_tip), getString(R.string.common_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                if (meetingDialog != null) {
                    meetingDialog.show();
                }
            }
        }, getString(R.string.common_ok), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                viewModel.confirmOperation(liveVideoCode);
            }
        });
    }

    /**
     * The alert is hidden for speakers, after subscribing, or once the start is within the
     * shortest reminder. With alertMinutes 5, it shows at 301 s left and hides at 300.
     */
    private void refreshAlertVisibility() {
        if (speakersManager.isInSpeakerList() || !alertEnabled || countdownSeconds <= alertMinutes * 60) {
            binding.tvLiveAlert.setVisibility(View.GONE);
        } else {
            binding.tvLiveAlert.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the RTC view. Taps on a speaker or on the view itself toggle the control bar, and each
     * barrage flip requests new barrage text.
     */
    private void setupLiveView() {
        binding.ameetingLiveView.updateLayoutSize();
        binding.ameetingLiveView.setAMeetingLiveViewClickListener(new AMeetingLiveView.LiveClickListener() {
            @Override
            public void onSpeakerClick() {
                toggleControlBar();
            }

            @Override
            public void onDoubleClick() {

            }
        });
        binding.ameetingLiveView.setOnClickListener(this::onLiveViewClick);
        binding.ameetingLiveView.setBarrageFlipListener(this::loadBarrage);
    }

    /**
     * Tap handler for the viewer player. Showing the bar lets the parent intercept touches again
     * and restarts the auto-hide timer.
     */
    private void toggleControlBarOnTap() {
        if (binding.controlBarView.isShowing()) {
            binding.controlBarView.hideControlBar();
        } else {
            binding.controlBarView.getParent().requestDisallowInterceptTouchEvent(false);
            binding.controlBarView.showControlBar();
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, hideControlsDelay);
        }
    }

    private void onLiveViewClick(View ignored) {
        toggleControlBar();
    }

    /**
     * Toggle for the RTC view. Hiding also hides the view's overlays, and showing refreshes the
     * full-screen button and the big-video visibility before the auto-hide timer restarts.
     */
    private void toggleControlBar() {
        if (binding.controlBarView.isShowing()) {
            binding.ameetingLiveView.hideAllViews();
            binding.controlBarView.hideControlBar();
        } else {
            binding.ameetingLiveView.updateFullScreenButton();
            binding.ameetingLiveView.refreshBigVideoVisibility();
            binding.controlBarView.showControlBar();
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, hideControlsDelay);
        }
    }

    /**
     * Creates the manager once and replaces its speaker list on every call, so onMeetingLoaded and
     * onSpeakersLoaded share one instance.
     */
    private void initSpeakersManager(List<AMeetingBean.MainSpeaker> speakers) {
        if (speakersManager == null) {
            speakersManager = new AMeetingSpeakersManager(this);
        }
        speakersManager.setSpeakers(speakers);
    }

    /**
     * The switcher may call back from another thread, so both callbacks move to the UI thread. A
     * chosen stream plays and clears the error image. An error reloads the stream list, whose
     * answer goes to onBackupStreamReceived, and shows the error image.
     */
    private void createStreamSwitcher() {
        StreamSwitcher.SwitchListener listener = new StreamSwitcher.SwitchListener() {
            @Override
            public void onStreamSelected(@Nonnull Live.PlayStreamsBean stream) {
                runOnUiThread(() -> applyStream(stream));
            }

            @Override
            public void onError() {
                runOnUiThread(this::reloadPlayStreams);
            }

            private void applyStream(@Nonnull Live.PlayStreamsBean stream) {
                playStream(stream);
                binding.videoView.setErrorImage(false);
            }

            private void reloadPlayStreams() {
                viewModel.loadPlayStreams(liveVideoCode);
                binding.videoView.setErrorImage(true);
            }
        };
        streamSwitcher = new StreamSwitcher(listener);
    }

    /**
     * The first call only records the stream and lets onReady set the source. Later calls set the
     * source directly. Each call replaces the play listener, and onReady uses the URL captured at
     * that time.
     */
    private void playStream(@Nonnull Live.PlayStreamsBean stream) {
        currentPlayStream = stream;
        if (videoStarted) {
            binding.videoView.setPlaySourceLocal(live.title, live.bigImgUrl, Live.getODFlvStream(stream));
        } else {
            videoStarted = true;
        }
        String currentPlayUrl = Live.getODFlvStream(currentPlayStream);
        binding.videoView.setOnPlayVideoListener(new DzjVideoView.OnPlayVideoListener() {
            @Override
            public void onReady() {
                LogUtils.d("LiveActivity : onReady");
                // A live that needs login blocks playback until the user logs in.
                if (live.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
                    promptLogin();
                    binding.videoView.playOnReady(false);
                } else {
                    binding.videoView.setPlaySourceLocal(live.title, live.bigImgUrl, currentPlayUrl);
                    binding.videoView.playOnReady(true);
                }
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onPause(boolean pause) {

            }

            @Override
            public void onReplay() {

            }

            // The end of a live stream is not final. It triggers a status query, whose answer
            // decides between finishing and switching streams.
            @Override
            public void onEnd() {
                LogUtils.d("LiveActivity : video play onEnd");
                videoEnded = false;
                viewModel.loadLiveStatus(liveVideoCode);
                binding.videoView.setProgressViewShow(true);
            }

            @Override
            public void onError(int i, int i1, String s) {
                LogUtils.d("LiveActivity : video play error");
                // For error code 601 the live is marked ended and a dialog offers the system date
                // settings. The status re-query below is then skipped.
                if (i == 601) {
                    liveEnded = true;
                    AlertDialogUtil.showErrorDialog(getContext(), AppConfigStore.getInstance().getResString(R.string.common_error_time), AppConfigStore.getInstance().getResString(R.string.common_x_message_time), AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
                        @Override
                        protected void callback(Object... args) {
                            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                        }
                    });
                }
                if (!liveEnded) {
                    viewModel.loadLiveStatus(liveVideoCode);
                    binding.videoView.setProgressViewShow(true);
                }
            }

            @Override
            public void onPlay() {
                // Only the first play is recorded, so pauses and stream switches do not reset the
                // watch duration.
                if (enterTimeMillis == 0) {
                    enterTimeMillis = System.currentTimeMillis();
                }
            }
        });
        if (live.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
            promptLogin();
        } else {
            enableAutoPlay();
        }
    }

    /**
     * Uses the server's pause text when there is one, otherwise a default string, and lets the
     * cover show over the stopped video.
     */
    private void showPauseTip() {
        String text = live.pauseDescription;
        if (text == null) {
            text = getString(R.string.medical_science_live_stop);
        }
        binding.videoView.setTvTip(true, text);
        binding.videoView.setErrorImage(false);
        binding.videoView.setCoverViewCanShow(true);
    }

    /**
     * Posted so that the player has been measured before its height is read.
     */
    private void scheduleVideoHeightAdjust() {
        binding.videoView.post(this::adjustVideoHeight);
    }

    private void scheduleInfoHeightUpdate() {
        binding.vpContent.post(this::updateInfoFragmentHeight);
    }

    /**
     * Sets the meeting image, as an absolute URL, on both the player and the RTC view. Without an
     * image, only the player gets the default icon.
     */
    private void loadCover() {
        if (meetingBean != null && !TextUtils.isEmpty(meetingBean.getImg())) {
            binding.videoView.setCoverAndClickListener(UrlUtils.toAbsolute(meetingBean.getImg()));
            binding.ameetingLiveView.setMeetingCoveImg(UrlUtils.toAbsolute(meetingBean.getImg()));
        } else {
            binding.videoView.setDefaultCoverIcon(R.drawable.ameeting_default_icon);
        }
    }

    /**
     * Adds the status bar height to the measured player height. It runs once from setupVideoView,
     * and any failure leaves the height unchanged.
     */
    private void adjustVideoHeight() {
        try {
            ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
            layoutParams.height = binding.videoView.getHeight() + BarUtil.getStatusBarHeight();
            binding.videoView.setLayoutParams(layoutParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * With a pager of 1600, a header of 150 and live content of 250, contentHeight becomes 1200,
     * which is applied to the conversation web view.
     */
    private void updateInfoFragmentHeight() {
        if (infoFragment == null) {
            return;
        }
        try {
            contentHeight = binding.vpContent.getHeight() - binding.xiHead.xiHead.getHeight() - binding.llLiveContent.getHeight();
            infoFragment.setWebViewHeight(contentHeight);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each tab becomes a web fragment loading the base URL, the tab path and the conference code.
     * The offscreen limit equals the tab count, so all pages stay alive while the user switches
     * tabs.
     */
    private void initInfoTabs(List<AMeetingInfoTab> tabs) {
        fragments = new ArrayList<>();
        for (AMeetingInfoTab tab : tabs) {
            TabLayout.Tab tabView = binding.tabType.newTab();
            tabView.setText(tab.name);
            binding.tabType.addTab(tabView);
            AMeetingInfoNestWebFragment fragment = AMeetingInfoNestWebFragment.newInstance(ShareUrls.BASE_URL + tab.h5Url + conferenceCode);
            if (!TextUtils.isEmpty(tab.h5Url) && tab.h5Url.contains("academic-meeting/detail/tab/conversation/")) {
                infoFragment = fragment;
            }
            fragments.add(fragment);
        }
        scheduleInfoHeightUpdate();
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.vpContent.setAdapter(adapter);
        binding.vpContent.setOffscreenPageLimit(fragments.size());
        bindTabListeners();
        bindAppBarOffset();
    }

    /**
     * Keeps tabs and pages in sync in both directions. Selecting the tab whose text matches the
     * online string reloads that page's web content.
     */
    private void bindTabListeners() {
        binding.tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                binding.vpContent.setCurrentItem(position, false);
                if (getString(R.string.common_online).equalsIgnoreCase(tab.getText().toString()) && position < fragments.size()) {
                    AMeetingInfoNestWebFragment webFragment = (AMeetingInfoNestWebFragment) fragments.get(position);
                    webFragment.reloadWeb();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // no-op
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // no-op
            }
        });
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no-op
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tabAt = binding.tabType.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no-op
            }
        });
    }

    /**
     * The cast selects the offset-changed overload, so the method reference resolves to
     * onAppBarOffsetChanged.
     */
    private void bindAppBarOffset() {
        // appbar 偏移时，动态调整 vp 高度
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }

    /*****
     *  获取直播流地址列表
     */
    private List<Live.PlayStreamsBean> getPlayStreamList() {
        // Returns a new list, so comparing and switching never changes the live's own list. It is
        // empty before the live loads.
        List<Live.PlayStreamsBean> streams = new ArrayList<>();
        if (live != null) {
            streams.addAll(live.getPlayStreamsBeanList());
        }
        return streams;
    }

    /**
     * Takes the smallest numeric code as the alert lead time. The codes 15, 5 and 30 give 5. If
     * the first code is empty, no later code can replace it, and alertMinutes keeps its value.
     */
    private void updateAlertMinutes() {
        if (!ListUtils.isEmpty(subscribeOptions)) {
            Iterator<I18nData> iterator = subscribeOptions.iterator();
            String minutes = iterator.next().getCode();
            while (iterator.hasNext()) {
                I18nData item = iterator.next();
                if (!StringUtils.isEmpty(item.getCode()) && !StringUtils.isEmpty(minutes)) {
                    int current = Integer.parseInt(item.getCode());
                    int min = Integer.parseInt(minutes);
                    if (current < min) {
                        minutes = item.getCode();
                    }
                }
            }
            if (!StringUtils.isEmpty(minutes)) {
                alertMinutes = Integer.parseInt(minutes);
            }
        }
    }

    /**
     * The cancel button does nothing. The confirm button starts login with the code that
     * onActivityResult answers with autoplay.
     */
    private void promptLogin() {
        AlertDialogUtil.showOptionDialog(this, AppConfigStore.getInstance().getResString(R.string.common_x_message_login), AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                // no-op
            }
        }, AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                LoginNavigator.login(AMeetingLiveForNestWebViewActivity.this, REQUEST_CODE_LOGIN);
            }
        });
    }

    /**
     * Sends one interaction of the given type for the current live.
     */
    private void sendInteraction(int type) {
        InteractionBody body = new InteractionBody();
        body.liveVideoInfoCode = liveVideoCode;
        body.type = type;
        viewModel.sendInteraction(body);
    }

    /**
     * pollingStarted is never cleared. Once onCurrentDataLoaded removes the task on ENDED, later
     * calls do not restart it.
     */
    private void startPolling() {
        if (pollingStarted) {
            return;
        }
        pollingStarted = true;
        handler.post(playPollTask);
    }

    // 上报播放时长
    private void reportWatchDuration() {
        // The duration runs from the first onPlay to now. Playback that began at 10:00:00 and ends
        // at 10:05:00 reports 300000 ms.
        long duration = System.currentTimeMillis() - enterTimeMillis;
        AnalyseUtil.getInstance().trackDuration("102002", "LIVE_VIDEO", liveVideoCode, duration, getCurrentPagePath());
        // Reported once: the poll's and the player's ENDED answers both end up here.
        enterTimeMillis = 0;
    }

    /**
     * Any exception from building the event is dropped, so tracking cannot interrupt playback.
     */
    private void reportVideoAdvertisement(AdvertisementDTO.VideoAdvertisementDTOBean advertisement) {
        try {
            AnalyseUtil.getInstance().trackContextView("110001", "VIDEO_ADVERTISEMENT", advertisement.resourceLibId, "VIDEO", vodId, getCurrentPagePath());
        } catch (Exception ignored) {
        }
    }

    /**
     * Confirming hides the keyboard, destroys the RTC session and finishes the activity.
     */
    private void showLeaveConfirmDialog() {
        AlertDialogUtil.showConfirmDialog(getContext(), getString(R.string.app_tip), true, getString(R.string.ameeting_live_quit_tip), getString(R.string.ameeting_still_leave), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                KeyboardUtils.hideSoftInput(AMeetingLiveForNestWebViewActivity.this);
                AMeetingRtcManager.getInstance().destroy();
                finish();
            }
        }, getString(R.string.ameeting_dont_leave), new AlertCallback() {
            @Override
            protected void callback(Object... args) {

            }
        });
    }

    /**
     * Switches the player to replay mode. It starts the timing used by reportVideoDuration and
     * reports the watch position for logged-in users. It loads the replay on ready and records one
     * play event.
     */
    private void setupReplayVideo() {
        autoPlayEnabled = AppConfigStore.getInstance().getDeviceInfo().autoPlayEnabled;
        timingUtil = new TimingUtil(getContext(), null);
        binding.videoView.setIsLive(false);
        binding.videoView.initNetWatchdog();
        binding.videoView.setCanSeekedToHistoryTime(true);
        binding.videoView.setControlBarCanShow(true);
        binding.videoView.setPostVideoHistoryFuc(new ResultCallback<Integer>() {
            @Override
            public void call(Integer second) {
                if (!StringUtils.isEmpty(vodId) && AppConfigStore.getInstance().isLoggedIn()) {
                    viewModel.reportWatchVideo(vodId, second);
                }
            }
        });
        binding.videoView.setOnPlayVideoListener(new DzjVideoView.OnPlayVideoListener() {
            @Override
            public void onPlay() {
                if (binding.ivLiveReSee != null) {
                    binding.ivLiveReSee.setVisibility(View.GONE);
                }
                // teachVideo must be loaded by the time playback starts, because its video code is
                // read here.
                reportVideoPlay(teachVideo.videoCode);
            }

            @Override
            public void onPause(boolean canReplay) {

            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onError(int i, int i1, String s) {
                LogUtils.d("AMeetingLiveForNestWebViewActivity : video play error");
            }

            @Override
            public void onReady() {
                playTeachVideo();
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Plays the loaded replay unless login is needed and the preview time is the string "0", in
     * which case the login guide shows. With no replay loaded yet, it requests one again.
     */
    private void playTeachVideo() {
        if (teachVideo != null) {
            if (binding.videoView != null) {
                if (!TextUtils.isEmpty(teachVideo.url)) {
                    if (previewNeedsLogin && "0".equals(teachVideo.previewTime)) {
                        binding.videoView.setRlGuideLoginCanShow(true);
                        binding.videoView.setCoverClicked(false);
                    } else {
                        binding.videoView.playOnReady(true);
                        if (!TextUtils.isEmpty(teachVideo.url)) {
                            binding.videoView.setPlaySourceLocal(teachVideo.name, teachVideo.img, teachVideo.url);
                        }
                    }
                } else {
                    LogUtils.e("mVideoDetail 中没有 url");
                }
            }
        } else {
            loadVodVideo();
        }
    }

    // 上报pv 播放
    private void reportVideoPlay(String videoId) {
        // The flag makes replays and repeated plays count only once.
        if (!playReported) {
            playReported = true;
            AnalyseUtil.getInstance().trackResourceView("103001", "VIDEO", videoId, getCurrentPagePath());
        }
    }

    /**
     * Puts the player in live mode, with no control bar, and links its back and share buttons. Its
     * history callback releases the live instead of reporting a position.
     */
    private void setupVideoView() {
        binding.videoView.setMenuIcon(R.drawable.common_three_point_green);
        binding.videoView.onConfigurationChangedPortraitScreenNoFull();
        scheduleVideoHeightAdjust();
        binding.videoView.setIsLive(true);
        binding.videoView.setControlBarCanShow(false);
        binding.videoView.setOnClickBackFunction(this::goBack);
        binding.videoView.setOnClickShareFunction(this::showMoreMenuPopup);
        binding.videoView.setPostVideoHistoryFuc(new ResultCallback<Integer>() {
            @Override
            public void call(Integer result) {
                if (!StringUtils.isEmpty(liveVideoCode)) {
                    viewModel.releaseLive(liveVideoCode);
                }
            }
        });
    }

    /**
     * The anchor is used for one popup only, then cleared, so a later popup opened from the player
     * anchors to the player.
     */
    private void showMoreMenu(View view) {
        this.menuAnchorView = view;
        showMoreMenuPopup();
    }

    /**
     * Builds one text row per parsable menu entry, separated by divider lines. Entries that are
     * null or do not parse are skipped. Any open menu popup is closed before the new one opens,
     * and nothing appears when the JSON yields no menus.
     */
    private void showMoreMenuPopup() {
        List<WebMenuBtns.ButtonsBean> menus = StringUtils.parseMenuButtons(menusJson);
        if (!ListUtils.isEmpty(menus)) {
            View contentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.ameeting_popup_right_top_menu, null);
            LinearLayout llMenu = (LinearLayout) contentView.findViewById(R.id.ll_content_menu);
            llMenu.removeAllViews();
            int newSize = menus.size();
            for (int i = 0; i < newSize; i++) {
                View line;
                if (menus.get(i) == null) {
                    continue;
                }
                WebLink menu = menus.get(i).parseWebLink();
                if (menu == null) {
                    continue;
                }
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                menuParams.topMargin = ScreenUtil.dp2px(this, 10);
                menuParams.bottomMargin = ScreenUtil.dp2px(this, 10);
                menuParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(menuParams);
                textView.setText(menu.title);
                textView.setTextSize(16);
                textView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
                textView.setOnClickListener(v -> onMenuItemClick(menu, v));
                llMenu.addView(textView);
                if (i != newSize - 1) {
                    line = new View(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = ScreenUtil.dp2px(this, 12);
                    params.rightMargin = ScreenUtil.dp2px(this, 12);
                    line.setLayoutParams(params);
                    line.setBackgroundResource(R.color.gray_E7);
                    llMenu.addView(line);
                }
            }
            if (menuPopup != null && menuPopup.isShowing()) {
                menuPopup.dismiss();
            }
            menuPopup = SmartPopupWindow.Builder.build(this, contentView).setAlpha(0.4f).createPopupWindow();
            View anchorView = this.menuAnchorView;
            if (anchorView == null) {
                anchorView = binding.videoView;
            }
            // Anchored to the tapped view or the player, offset by the navigation bar height.
            menuPopup.showAtAnchorView(anchorView, 3, 4, 0, ScreenUtil.getNavBarHeight(this));
            menuAnchorView = null;
        }
    }

    /**
     * Removes options that would fire before the remaining countdown, then lists the rest. With
     * 900 s left, a 30-minute option goes, while 15 (exactly 900 s) and 5 stay.
     */
    private void showSubscribePopup() {
        Iterator<I18nData> it = subscribeOptions.iterator();
        while (it.hasNext()) {
            I18nData i18nData = it.next();
            if (!StringUtils.isEmpty(i18nData.getCode())) {
                int min = Integer.parseInt(i18nData.getCode());
                if (countdownSeconds < min * 60) {
                    it.remove();
                }
            }
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_live_pop_window, null);
        RecyclerView rvSubscribeList = (RecyclerView) contentView.findViewById(R.id.rv_live_alert_subscribe);
        LiveSubscribeAdapter subscribeAdapter = new LiveSubscribeAdapter(getContext(), subscribeOptions);
        RecyclerHelper.getInstance().bind(getContext(), rvSubscribeList, subscribeAdapter).setOnItemClickListener(this::onSubscribeItemClick);
        subscribePopup = SmartPopupWindow.Builder.build(this, contentView).setAlpha(0.4f).createPopupWindow();
        subscribePopup.showAtLocation(contentView, Gravity.CENTER, 0, DensityUtil.dp2px(getContext(), -30));
    }


    /**
     * Registers for login and menu events first, so onDestroy's unregister always pairs with it,
     * then requests the reminder options. A missing meeting code returns before the player is set
     * up and before any request is made.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding.tvLiveAlert.setOnClickListener(this);
        enterTimeMillis = 0;
        I18nManager.getInstance().loadI18nData("LIVE_VIDEO_NOFITY_TIME", this::onSubscribeOptionsLoaded, AMeetingLiveForNestWebViewActivity::onNotifyTimeFailed);
        Intent intent = getIntent();
        if (intent != null) {
            conferenceCode = intent.getStringExtra("meetingId");
            liveVideoCode = intent.getStringExtra("liveId");
            if (TextUtils.isEmpty(conferenceCode)) {
                ToastUtils.showToast(getContext(), "params error");
                return;
            }
            setResourceInfo("CONFERENCE", conferenceCode);
        }
        setupVideoView();
        viewModel.loadMeeting(conferenceCode);
        AMeetingRtcManager.init(this);
        // 上报 pv
        AnalyseUtil.getInstance().trackResourceView("104001", "CONFERENCE", conferenceCode, getCurrentPagePath());
    }

    /**
     * Rotation is allowed. onConfigurationChanged adapts the header and the app bar.
     */
    @Override
    public boolean isPortraitOnly() {
        return false;
    }

    /**
     * With contentHeight 1200, an offset of -300 and a 500 px keyboard, the height becomes 1000.
     * Without the keyboard it becomes 1500. A keyboard at least as tall as the content gives 0.
     */
    public void updateContentHeight(boolean keyboardShow, int keyboardHeight) {
        ViewGroup.LayoutParams layoutParams = binding.vpContent.getLayoutParams();
        int newHeight = 0;
        if (!keyboardShow) {
            newHeight = contentHeight - lastAppBarOffset;
        } else {
            if (keyboardHeight > 0 && contentHeight > keyboardHeight) {
                newHeight = contentHeight - keyboardHeight - lastAppBarOffset;
            }
        }
        layoutParams.height = newHeight;
        binding.vpContent.setLayoutParams(layoutParams);
        if (infoFragment != null) {
            infoFragment.setWebViewHeight(newHeight);
        }
    }

    /**
     * A drag callback that returns false blocks dragging the app bar, and null restores it. Any
     * failure, such as a missing behavior, leaves dragging as it was.
     */
    @TargetApi(19)
    private void setAppBarDragEnabled(boolean enabled) {
        try {
            binding.appbar.isLaidOut();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams()).getBehavior();
            if (enabled) {
                behavior.setDragCallback(null);
            } else {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A successful login turns autoplay on. Results are then forwarded only to fragments whose
     * user-visible hint is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            enableAutoPlay();
        }
        if (!ListUtils.isEmpty(fragments)) {
            for (Fragment item : fragments) {
                if (item != null && item.getUserVisibleHint()) {
                    item.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Only the alert entry is routed here. It opens the reminder picker.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_live_alert) {
            showSubscribePopup();
        }
    }

    /**
     * Landscape expands and locks the app bar and hides the header. Portrait restores both. Either
     * way the player and RTC view re-layout for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.xiHead.xiHead.setVisibility(View.VISIBLE);
            setAppBarDragEnabled(true);
        } else {
            binding.appbar.setExpanded(true);
            binding.xiHead.xiHead.setVisibility(View.GONE);
            setAppBarDragEnabled(false);
        }
        binding.videoView.onConfigurationChangedPortraitScreenNoFull();
        binding.ameetingLiveView.resetOrientation();
    }

    /**
     * After any login event, permissions are checked again and a pending reminder is sent with the
     * option chosen before login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent loginEvent) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.checkPermission(liveVideoCode);
            if (loginPending) {
                loginPending = false;
                viewModel.subscribeAlert(liveVideoCode, selectedCode);
                AnalyseUtil.getInstance().trackNotice("LIVE_VIDEO", liveVideoCode, selectedCode, getCurrentPagePath());
            }
        }
    }

    /**
     * Releases the player and RTC first, reports live watch time unless the end already reported
     * it, removes every Handler task and sends the replay duration once. It unregisters from the
     * event bus before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        binding.videoView.onDestroy();
        if (AMeetingRtcManager.getInstance() != null) {
            AMeetingRtcManager.getInstance().destroy();
        }
        speakersManager = null;
        if (!liveEnded && enterTimeMillis > 0) {
            reportWatchDuration();
        }
        handler.removeCallbacks(hideControlsTask);
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacks(statusPollTask);
        handler.removeCallbacks(playPollTask);
        handler.removeCallbacks(adjustHeightTask);
        handler.removeCallbacks(refreshTask);
        handler.removeCallbacks(hideControlsTask);
        if (streamSwitcher != null) {
            streamSwitcher.stopTimer();
        }
        if (softKeyboardPopup != null) {
            softKeyboardPopup.dismiss();
        }
        if (!leaveReported) {
            reportVideoDuration();
        }
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    /**
     * The timer exists only in replay mode, so live-only sessions report nothing. A missing vod id
     * sets the flag without sending.
     */
    private void reportVideoDuration() {
        if (timingUtil == null) {
            return;
        }
        leaveReported = true;
        if (!TextUtils.isEmpty(vodId)) {
            AnalyseUtil.getInstance().trackDuration("103002", "VIDEO", vodId, timingUtil.getDuration(), getCurrentPagePath());
        }
    }

    /**
     * JOIN is sent from onJoinedChannel and LEAVE from goBack. Missing live or meeting data
     * becomes an empty channel or conference code.
     */
    private void reportLiveEvent(String eventType) {
        AgoraLiveEventCommand payload = new AgoraLiveEventCommand();
        payload.channel = live != null ? live.agoraChannelName : "";
        payload.conferenceCode = meetingBean != null ? meetingBean.getConferenceCode() : "";
        payload.uid = uid;
        payload.eventType = eventType;
        payload.deviceId = AppConfigStore.getInstance().getDeviceId();
        viewModel.sendLiveCommand(payload);
    }

    /**
     * The stored JSON feeds the menu popup, and the header icon appears only when the JSON is
     * non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreMenuEvent(MoreMenuEvent moreMenuEvent) {
        this.menusJson = moreMenuEvent.menusJson;
        if (!TextUtils.isEmpty(this.menusJson)) {
            binding.xiHead.xiHead.setRightIcon(R.drawable.common_three_point_green, this::showMoreMenu);
        }
    }

    /**
     * Stops the player while the screen is paused, and onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * When the player and the RTC view both report having handled back, nothing else happens.
     * Otherwise a joined speaker reports LEAVE first, then a STARTED live asks for confirmation
     * before leaving, and any other state leaves at once.
     */
    @Override
    protected void goBack() {
        // 播放器与直播视图都处理了返回时不再继续
        if (binding.videoView.onBackPressedPortraitScreenNoFull() && binding.ameetingLiveView.exitFullScreenIfNeeded()) {
            return;
        }
        // LEAVE is reported before the dialog appears, so it has already been sent even if the
        // user then chooses to stay.
        if (hasJoinedSpeaker) {
            reportLiveEvent("LEAVE");
            hasJoinedSpeaker = false;
        }
        if (speakersManager != null && speakersManager.isHost() && live != null && TextUtils.equals(live.status, "STARTED")) {
            showLeaveConfirmDialog();
        } else if (live != null && TextUtils.equals(live.status, "STARTED")) {
            showLeaveConfirmDialog();
        } else {
            super.goBack();
        }
    }

    @Override
    protected AmeetingActivityLiveForNestWebBinding createBinding() {
        return AmeetingActivityLiveForNestWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AMeetingLiveViewModel createViewModel() {
        return new ViewModelProvider(this).get(AMeetingLiveViewModel.class);
    }

    /**
     * Wires each view-model result to its handler. Registration happens once, and handlers fire
     * whenever a result is posted.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.meetingInfo.observe(this, this::onMeetingLoaded);
        viewModel.liveInfo.observe(this, this::onLiveLoaded);
        viewModel.playStreams.observe(this, this::onBackupStreamReceived);
        viewModel.currentLive.observe(this, this::onCurrentDataLoaded);
        viewModel.liveStatusData.observe(this, this::onEndVideoDataLoaded);
        viewModel.subscribeResult.observe(this, this::onAlertTimeNotified);
        viewModel.checkResult.observe(this, this::onAlertSwitchChanged);
        viewModel.placeholderResult.observe(this, this::onStatusEvent);
        viewModel.messageText.observe(this, this::setFinishBackground);
        viewModel.placeholderResult.observe(this, this::onStatusEvent);
        viewModel.teachVideo.observe(this, this::onTeachVideoLoaded);
        viewModel.count.observe(this, this::onHistoryTimeLoaded);
        viewModel.interactionResult.observe(this, this::onReceivedEvent);
        viewModel.clientCredential.observe(this, this::onCredentialReceived);
        viewModel.secondClientCredential.observe(this, this::onCredentialUpdated);
        viewModel.interactionStatus.observe(this, this::onInteractionStatus);
        viewModel.infoTabs.observe(this, this::onInfoTabsLoaded);
        viewModel.operationSuccess.observe(this, this::onStartLiveResult);
        viewModel.requestSuccess.observe(this, this::onLiveEndedResult);
        viewModel.statusCode.observe(this, this::onSettingReceived);
        viewModel.stringList.observe(this, this::onBarrageListReceived);
        viewModel.meetingDetail.observe(this, this::onSpeakersLoaded);
        viewModel.commandSent.observe(this, this::onVoidEvent);
    }

    /**
     * Applies the credential fetched after onRequestToken, so the RTC session keeps running
     * without rejoining.
     */
    public void onCredentialUpdated(AMeetingClientCredential credential) {
        AMeetingRtcManager.getInstance().renewToken(credential);
    }

    /**
     * 自定义FragmentPagerAdapter
     */
    private static class TabFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments; // 每个Fragment对应一个Tab

        /**
         * Keeps the caller's list by reference, so the pages are exactly the fragments built in
         * initInfoTabs.
         */
        public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position); // 得到相应位置的Fragment
        }

        @Override
        public int getCount() {
            return fragments.size(); // Tab数目
        }
    }

}
