/*
 * Runs the screen for one academic meeting's live broadcast and picks a mode from the live
 * record's status. It can show a countdown before the start, play an FLV stream with fallback
 * streams for viewers, join an RTC channel with a control bar for users on the speaker list, or
 * replay the archived video. initView requests the meeting, and onMeetingLoaded then fills liveId,
 * the speakers manager and uid before it requests the live record, so onLiveLoaded can rely on
 * them. Each ViewModel LiveData is tied to one handler in observeViewModel. Countdown, heartbeat,
 * online-count and auto-hide runnables all share one Handler, and onDestroy removes all of them.
 */
package com.galdalix.expert.ameeting.view.activity;

import router.ModuleName;
import router.Route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.event.MoreMenuEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.I18nData;
import com.common.base.model.InteractionBody;
import com.common.base.model.InteractionStatus;
import com.common.base.model.Share;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.model.ameeting.AMeetingClientCredential;
import com.common.base.model.ameeting.AMeetingInfoTab;
import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.model.ameeting.AgoraLiveEventCommand;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.web.WebLink;
import com.common.base.model.web.WebMenuBtns;
import com.common.base.util.RxTransformers;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.i18n.I18nManager;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.IntegralActivitiesView;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.lorvario.medicalscience.utils.StreamSwitcher;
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
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.databinding.AmeetingActivityLiveBinding;
import com.galdalix.expert.ameeting.managers.AMeetingRtcManager;
import com.galdalix.expert.ameeting.managers.AMeetingSpeakersManager;
import com.galdalix.expert.ameeting.view.fragment.AMeetingInfoWebFragment;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveControlBarView;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveView;
import com.galdalix.expert.ameeting.view.live.AliveSettingView;
import com.galdalix.expert.ameeting.view.widget.AMeetingDialog;
import com.galdalix.expert.ameeting.view.widget.SoftKeyboardPopup;
import com.galdalix.expert.ameeting.viewmodel.AMeetingLiveViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.constants.ShareUrls;
import callback.ResultCallback;
import audio.AudioPlayer;
import model.ControlMessage;

@ModuleName("ameeting")
@Route("mine/academicMeeting/detail")
public class AMeetingLiveActivity extends BaseBindingActivity<AmeetingActivityLiveBinding, AMeetingLiveViewModel> implements View.OnClickListener {

    /**
     * Menu JSON delivered by MoreMenuEvent; showRightTopMenu parses it on each open, and an empty
     * value means no menu is shown.
     */
    String menusJson;
    private static final int LOGIN_REQUEST_CODE = 100;
    /**
     * Captured once when the activity is constructed; reportWatchAction sends it as a decimal
     * string, so the begin and end reports carry the same value.
     */
    private long enterTime = System.currentTimeMillis();  //进入时间
    private SoftKeyboardPopup tipPopup;
    private AMeetingDialog speakerDialog = null;
    private SmartPopupWindow subscribePopup, rightTopMenuPopup;
    /**
     * Pixel height left for the info web page below the header and the live area; updateWebOffset
     * computes it and updateInfoFragmentOffset reads it.
     */
    private int webContentOffset;
    /**
     * Starts true. The player's onEnd clears it, and while it is false every heartbeat also calls
     * loadLiveStatus. onCurrentDataLoaded and onCurrentDataWhenVideoEnded set it back to true.
     */
    private boolean videoEnded = true;
    /**
     * Set once the live is known to be ENDED; the player's onError then stops asking for status,
     * and onDestroy skips its own duration report.
     */
    private boolean liveFinished = false;
    /**
     * Guards scheduleHeartbeat so only one heartbeat chain is posted. It is not cleared when the
     * heartbeat is removed, so later scheduleHeartbeat calls do nothing.
     */
    private boolean heartbeatScheduled = false;
    /**
     * True until the countdown first reaches zero. After that, an ONLINE or CREATED live record is
     * polled every 5 seconds through loadLiveRunnable instead of counting down again.
     */
    private boolean countdownActive = true;
    private boolean autoPlayAllowed;
    /**
     * Wall-clock millis of the first onPlay of the live stream; 0 means not playing yet or already
     * reported, and reportWatchDuration resets it to 0.
     */
    private long playStartTime;
    /**
     * Seconds left before the scheduled start. The countdown runnable decrements it, and
     * updateLiveAlert and showSubscribePopup compare it with reminder minutes times 60.
     */
    private long countdownSeconds;
    /**
     * Set when a reminder option was picked while logged out, so loginEventBus submits the stored
     * selectedLiveCode once a login event arrives.
     */
    private boolean waitingLoginJoin;
    private TimingUtil timingUtil;
    /**
     * timingReported stops onDestroy from calling reportTimingEvent twice. watchReported makes the
     * VIDEO view event fire once. previewNeedLogin records that the archived video needs a login
     * the user lacks.
     */
    private boolean timingReported, watchReported, previewNeedLogin;
    private boolean draggableShown, integralVisible;
    /**
     * joinedAsSpeaker is true between the RTC join callback and a LEAVE command. playerInitialized
     * makes the first playStream call leave the source to the player's onReady.
     */
    private boolean joinedAsSpeaker = false, playerInitialized = false;
    private String meetingId;
    private String liveId;
    private String taskCode;  // 任务码
    private String vodId;
    private MedicalTeachVideo teachVideo;
    AMeetingBean meeting;
    private AMeetingInfoWebFragment infoFragment;
    private Live live;
    private Live.PlayStreamsBean currentPlayStream;
    private AMeetingSpeakersManager speakersManager;
    private StreamSwitcher streamSwitcher;
    private AMeetingBean.MainSpeaker hostSpeaker;
    /**
     * uid is this user's RTC uid, taken from the matching speaker in onMeetingLoaded.
     * pendingSpeakerUid keeps a joined uid that is not yet in the speaker list until
     * onSpeakersLoaded can add it; -1 or 0 means none is pending.
     */
    private int uid, pendingSpeakerUid;
    /**
     * Fallback threshold, in minutes, for updateLiveAlert until the reminder list loads. It is
     * replaced by the smallest numeric code in that list.
     */
    private final int defaultAlertMinutes = 10000;
    private int alertMinutes = defaultAlertMinutes;
    /**
     * Reminder options from the LIVE_VIDEO_NOFITY_TIME data. Each code is a number of minutes as a
     * string, and showSubscribePopup removes options in place.
     */
    private final List<I18nData> subscribeItems = new ArrayList<>();
    private String selectedLiveName, selectedLiveCode;
    private boolean alertEnabled = true;
    /**
     * Anchor for the next right-top menu. onMoreMenuClick sets it, showRightTopMenu falls back to
     * the video view when it is null, and it is cleared after each show.
     */
    private View popupAnchor;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so every runnable
     * below runs on that thread, which can touch the views.
     */
    private final Handler handler = new Handler();

    /**
     * Re-requests the live record; onLiveLoaded posts it 5 seconds later while the live stays
     * ONLINE or CREATED after the countdown ended.
     */
    private final Runnable loadLiveRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.loadLive(liveId);
        }
    };

    /**
     * Runs every 60 seconds once scheduled: it always asks for current live data, and also for
     * play status while videoEnded is false. It reposts itself until onDestroy, or an ENDED answer
     * in onCurrentDataLoaded, removes it.
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.loadCurrentLive(liveId);
            if (!videoEnded) {
                viewModel.loadLiveStatus(liveId);
            }
            handler.postDelayed(heartbeatRunnable, 60_000);
        }
    };
    /**
     * Receives the speaker settings dialog's actions. Preview and apply both hand the chosen
     * speaker list to the RTC manager, and only apply goes on to ask whether to start the
     * broadcast.
     */
    private final AliveSettingView.AliveSettingListener settingCallback = new AliveSettingView.AliveSettingListener() {
        @Override
        public void onPreview(List<AMeetingBean.MainSpeaker> speakerList) {
            speakerDialog.dismiss();
            AMeetingRtcManager.getInstance().setSpeakers(speakerList);
        }

        @Override
        public void onApply(List<AMeetingBean.MainSpeaker> speakerList) {
            speakerDialog.dismiss();
            AMeetingRtcManager.getInstance().setSpeakers(speakerList);
            showStartLiveDialog();
        }

        @Override
        public void onFinishLive() {
            speakerDialog.dismiss();
            showEndLiveDialog();
        }

        @Override
        public void close() {
            speakerDialog.dismiss();
        }

        @Override
        public void onStartLive() {
            if (speakerDialog != null) {
                // Needs live to be loaded. The dialog is told the broadcast is already running
                // when the status is PAUSED or STARTED.
                boolean isLiveStart = TextUtils.equals("PAUSED", live.status) || TextUtils.equals("STARTED", live.status);
                speakerDialog.applySetting(isLiveStart);
            }
        }

    };
    /**
     * Posted 10 seconds after the control bar is shown; callers remove it first so at most one
     * hide is pending.
     */
    private final Runnable hideControlBarRunnable = this::hideControlBar;

    /**
     * Polls the interaction status every 5 seconds; onLiveEnded and onDestroy stop it.
     */
    private final Runnable pollOnlineCount = new Runnable() {
        @Override
        public void run() {
            viewModel.loadInteractionStatus(liveId);
            handler.postDelayed(pollOnlineCount, 5000);
        }
    };

    /**
     * Ticks once per second. Each tick shows the current value and then decrements it, so 3
     * seconds left shows 3, 2 and 1 before the zero tick. A start time already in the past gives a
     * value of 0 or less, and the zero branch runs on the first tick.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // At zero the counting stops for good and the tip freezes at 00:00:00. Viewers reload
            // the live record to learn the new status; speakers are left waiting for the RTC flow.
            if (countdownSeconds <= 0) {
                countdownActive = false;
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_live_countdown) + "00:00:00");
                if (!speakersManager.isInSpeakerList()) {
                    viewModel.loadLive(liveId);
                }
            } else {
                // The reminder button is re-evaluated each tick, so it disappears once the time
                // left drops to the smallest reminder threshold.
                updateLiveAlert();
                String countDownHHMMSS = DateUtils.formatCountdown(countdownSeconds);
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_live_countdown) + countDownHHMMSS);
                handler.postDelayed(this, 1000);
                countdownSeconds--;
            }
        }
    };

    private void hideControlBar() {
        binding.ameetingLiveView.hideAllViews();
        binding.controlBarView.hideControlBar();
    }

    /**
     * StreamSwitcher callbacks can arrive off the main thread, so both are moved onto the UI
     * thread. A chosen stream is played and clears the error image. A failure shows the error
     * image and asks for the play streams again, whose answer feeds onBackupStreamLoaded.
     */
    private void setupStreamSwitcher() {
        StreamSwitcher.SwitchListener switchListener = new StreamSwitcher.SwitchListener() {
            @Override
            public void onStreamSelected(@Nonnull Live.PlayStreamsBean livePlayStreamInfo) {
                runOnUiThread(() -> handleStream(livePlayStreamInfo));
            }

            @Override
            public void onError() {
                runOnUiThread(() -> handleError());
            }

            private void handleError() {
                viewModel.loadPlayStreams(liveId);
                binding.videoView.setErrorImage(true);
            }

            private void handleStream(Live.PlayStreamsBean playStreamInfo) {
                playStream(playStreamInfo);
                binding.videoView.setErrorImage(false);
            }
        };
        streamSwitcher = new StreamSwitcher(switchListener);
    }

    /**
     * Creates the manager on first use and then only swaps its speaker list, so the same instance
     * is kept across onMeetingLoaded and onSpeakersLoaded.
     */
    private void initSpeakersManager(List<AMeetingBean.MainSpeaker> speakerList) {
        if (speakersManager == null) {
            speakersManager = new AMeetingSpeakersManager(this);
        }
        speakersManager.setSpeakers(speakerList);
    }

    /**
     * Reads meetingId, liveId and taskCode from the intent. An empty meetingId shows a toast and
     * returns before the player is set up or anything is loaded. A null intent continues with null
     * ids.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle("");
        EventBus.getDefault().register(this);
        binding.tvLiveAlert.setOnClickListener(this);
        playStartTime = 0L;
        // Reminder options load asynchronously. Until onNotifyTimeList runs, the alert threshold
        // stays at the default, and a load failure is ignored.
        I18nManager.getInstance().loadI18nData("LIVE_VIDEO_NOFITY_TIME",
                this::onNotifyTimeList,
                AMeetingLiveActivity::onEmptyCallback);
        Intent intent = getIntent();
        if (intent != null) {
            meetingId = intent.getStringExtra("meetingId");
            liveId = intent.getStringExtra("liveId");
            taskCode = intent.getStringExtra("taskCode");
            if (TextUtils.isEmpty(meetingId)) {
                ToastUtils.showShort(getContext(), "params error");
                return;
            }
            setResourceInfo("CONFERENCE", meetingId);
        }
        setupVideoView();
        viewModel.loadMeeting(meetingId);
        // The RTC manager is initialised with this activity up front. onDestroy calls
        // releaseContext to drop it.
        AMeetingRtcManager.init(this);
        AnalyseUtil.getInstance().trackResourceView("104001", "CONFERENCE", meetingId, getCurrentPagePath());
        // Reports the start (1) of the watch task with the entry time. Its answer arrives in
        // updateIntegralActivities.
        reportWatchAction(1);
    }

    /**
     * Uses 1 for the begin report from initView and 2 for the end report when the integral task
     * view says the task is finished.
     */
    private void reportWatchAction(int beginOrEnd){
        viewModel.submitTaskAccount(beginOrEnd,meetingId,
                "WATCH_ACADEMIC_CONFERENCES_LIVE_BROADCASTS",""+enterTime);
    }

    /**
     * Starts the player in live mode with its own control bar hidden. While liveId is known,
     * watch-history ticks are reported against it. setupPlayback later replaces these settings for
     * replays.
     */
    private void setupVideoView() {
        binding.videoView.setMenuIcon(R.drawable.common_three_point_green);
        binding.videoView.onConfigurationChangedPortraitScreenNoFull();
        binding.videoView.setIsLive(true);
        binding.videoView.setControlBarCanShow(false);
        binding.videoView.setOnClickBackFunction(() -> goBack());
        binding.videoView.setOnClickShareFunction(() -> showRightTopMenu());
        binding.videoView.setPostVideoHistoryFuc(new ResultCallback<Integer>() {
            @Override
            public void call(Integer time) {
                if (!StringUtils.isEmpty(liveId)) {
                    viewModel.reportWatchVideo(liveId, time);
                }
            }
        });
        binding.videoView.setOnScreenLockClickListener(this::onScreenLockChanged);
        // The title bar only shows in portrait; onConfigurationChanged and the full-screen
        // listener keep this rule afterwards.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.xiHead.xiHead.setVisibility(View.VISIBLE);
        } else {
            binding.xiHead.xiHead.setVisibility(View.GONE);
        }
        binding.videoView.setOnFullPlayListener(this::onFullScreenChanged);
    }

    /**
     * Prepares the multi-speaker view used after joining the RTC channel. Taps on a speaker tile
     * or the view toggle the control bar, and a barrage flip asks for the meeting info again.
     */
    private void setupLiveView() {
        binding.ameetingLiveView.initViews();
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
        binding.ameetingLiveView.setBarrageFlipListener(this::onBarrageFlip);
    }

    /**
     * Hides the live view overlays and the bar if the bar is showing. Otherwise it refreshes the
     * full-screen button and big-video state, shows the bar, and restarts the 10-second auto-hide.
     */
    private void toggleControlBar() {
        if (binding.controlBarView.isShowing()) {
            binding.ameetingLiveView.hideAllViews();
            binding.controlBarView.hideControlBar();
        } else {
            binding.ameetingLiveView.updateFullScreenButton();
            binding.ameetingLiveView.refreshBigVideoVisibility();
            binding.controlBarView.showControlBar();
            handler.removeCallbacks(hideControlBarRunnable);
            handler.postDelayed(hideControlBarRunnable, 10 * 1000);
        }
    }

    /**
     * Listed speakers get the bar layout reset only while the live is ONLINE or CREATED; everyone
     * else gets identity 3. The listener below serves both roles.
     */
    private void setupControlBar() {
        if (speakersManager.isInSpeakerList()) {
            if (live != null && (TextUtils.equals("ONLINE", live.status) ||
                    TextUtils.equals("CREATED", live.status))) {
                binding.controlBarView.resetLayout();
            }
        } else {
            binding.controlBarView.setIdentity(3);
        }
        binding.controlBarView.setOpeEvent(new AMeetingLiveControlBarView.ControlBarListener() {
            @Override
            public void onMuteAll() {
                AMeetingRtcManager.getInstance().muteAllRemoteAudio(true);
            }

            @Override
            public void onSetting() {
                // The settings dialog opens only for ONLINE, CREATED, PAUSED or STARTED. It is
                // created once and reused, with reset and applySetting run before each show.
                boolean liveStart = (TextUtils.equals("PAUSED", live.status) ||
                        TextUtils.equals("STARTED", live.status));
                if (TextUtils.equals("ONLINE", live.status) ||
                        TextUtils.equals("CREATED", live.status) ||
                        liveStart) {
                    if (speakerDialog == null) {
                        speakerDialog = new AMeetingDialog(getContext());
                    }
                    speakerDialog.reset();
                    speakerDialog.applySetting(AMeetingRtcManager.getInstance().isStreaming());
                    speakerDialog.setSettingOpeListener(settingCallback);
                    speakerDialog.show();
                }
            }

            @Override
            public void onShareScreen() {
            }

            @Override
            public void onEndLive() {
                showLiveEndConfirm();
            }

            @Override
            public void onAudioMute(boolean selected) {
                // The RTC mute and the tile refresh happen only when speakersManager accepts the
                // change for this user's uid.
                if (speakersManager.updateMuteAudio(uid, selected)) {
                    AMeetingRtcManager.getInstance().muteLocalAudio(selected);
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                }
            }

            @Override
            public void onClap() {
                postInteraction(3);
            }

            @Override
            public void onVideoMute(boolean selected) {
                if (speakersManager.updateMuteVideo(uid, selected)) {
                    AMeetingRtcManager.getInstance().muteLocalVideo(selected);
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                }
            }

            @Override
            public void onSendFlowers() {
                postInteraction(1);
            }

            // Speakers toggle full screen in the RTC view, while viewers switch the player's
            // screen mode.
            @Override
            public void onSwitchScreenMode() {
                if (speakersManager.isInSpeakerList()) {
                    binding.ameetingLiveView.toggleFullScreen();
                } else {
                    binding.videoView.changeScreenMode();
                }
            }

            @Override
            public void onJoinChannel() {
                startSpeakerMode();
            }
            @Override
            public void onInvite() {
                share();
            }
        });
    }

    /**
     * With no video record yet, it starts loading one, and onTeachVideoLoaded and the next onReady
     * come back here. With a record that has no url, it only logs.
     */
    private void playTeachVideo() {
        if (teachVideo != null) {
            if (!TextUtils.isEmpty(teachVideo.url)) {
                // A preview time of "0" for a user who must log in means nothing may play, so the
                // login guide is shown instead of starting playback.
                if (previewNeedLogin && "0".equals(teachVideo.previewTime)) {
                    binding.videoView.setRlGuideLoginCanShow(true);
                    binding.videoView.setCoverClicked(false);
                } else {
                    binding.videoView.playOnReady(true);
                    if (!TextUtils.isEmpty(teachVideo.url)) {
                        binding.videoView.setPlaySourceLocal(teachVideo.name, teachVideo.img, teachVideo.url);
                    }
                }
            } else {
                LogUtils.error("mVideoDetail 中没有 url");
            }
        } else {
            loadVodPlayback();
        }
    }

    /**
     * Fires the VIDEO view analytics event at most once per activity, on the first onPlay of the
     * replay.
     */
    private void reportVideoWatchEvent(String videoCode) {
        if (!watchReported) {
            watchReported = true;
            AnalyseUtil.getInstance().trackResourceView("103001", "VIDEO", videoCode, getCurrentPagePath());
        }
    }

    /**
     * Does nothing before setupPlayback has created timingUtil. Otherwise it marks the report as
     * done even when vodId is empty and nothing is sent.
     */
    private void reportTimingEvent() {
        if (timingUtil == null) {
            return;
        }
        timingReported = true;
        if (!TextUtils.isEmpty(vodId)) {
            AnalyseUtil.getInstance().trackDuration("103002", "VIDEO", vodId, timingUtil.getDuration(), getCurrentPagePath());
        }
    }

    /**
     * Appends the loaded options to the shared list and recomputes the alert threshold from them.
     */
    private void onNotifyTimeList(List<I18nData> data) {
        ListUtils.addAll(subscribeItems, data);
        updateAlertMinutes();
    }

    /**
     * Keeps the smallest numeric code; for example, codes "30", "5" and "15" give 5 minutes. The
     * first item's code seeds the search, so if that code is empty no item can replace it and the
     * threshold keeps its previous value. Non-empty codes must parse as integers.
     */
    private void updateAlertMinutes() {
        if (ListUtils.isEmpty(subscribeItems))
            return;
        String minId = subscribeItems.iterator().next().getCode();
        for (I18nData item : subscribeItems) {
            if (!StringUtils.isEmpty(item.getCode()) && !StringUtils.isEmpty(minId) && Integer.parseInt(item.getCode()) < Integer.parseInt(minId)) {
                minId = item.getCode();
            }
        }
        if (!StringUtils.isEmpty(minId)) {
            alertMinutes = Integer.parseInt(minId);
        }
    }

    /**
     * Shown only to non-speakers, while reminders are enabled and more than alertMinutes remain.
     * With alertMinutes 5, 301 seconds shows the button and 300 hides it.
     */
    private void updateLiveAlert() {
        if (!speakersManager.isInSpeakerList() && alertEnabled && countdownSeconds > alertMinutes * 60L) {
            binding.tvLiveAlert.setVisibility(View.VISIBLE);
        } else {
            binding.tvLiveAlert.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the meeting image for both the player cover and the RTC view cover. Without one, only
     * the player gets the default icon.
     */
    private void updateCoverImage() {
        if (meeting != null && !TextUtils.isEmpty(meeting.getImg())) {
            binding.videoView.setCoverAndClickListener(UrlUtils.formatImageUrl(meeting.getImg()));
            binding.ameetingLiveView.setMeetingCoveImg(UrlUtils.formatImageUrl(meeting.getImg()));
        } else {
            binding.videoView.setDefaultCoverIcon(R.drawable.ameeting_default_icon);
        }
    }

    /**
     * Speaker path: prepares the RTC view and requests the status code and client credentials. The
     * credential answer, in onCredentialLoaded, joins the channel. The heartbeat is also started.
     */
    private void startSpeakerMode() {
        setupLiveView();
        viewModel.loadStatusCode(meetingId);
        viewModel.loadClientCredential(meetingId);
        scheduleHeartbeat();
    }

    /**
     * Switches the player to replay mode: seeking to the saved history position, its own control
     * bar, and history reported against vodId only when logged in. Its onReady drives
     * playTeachVideo, and its first onPlay records the VIDEO view event.
     */
    private void setupPlayback() {
        autoPlayAllowed = AppConfigStore.getInstance().getDeviceInfo().autoPlayEnabled;
        timingUtil = new TimingUtil(getContext(), null);
        binding.videoView.setIsLive(false);
        binding.videoView.initNetWatchdog();
        binding.videoView.setCanSeekedToHistoryTime(true);
        binding.videoView.setControlBarCanShow(true);
        binding.videoView.setPostVideoHistoryFuc(new ResultCallback<Integer>() {
            @Override
            public void call(Integer t) {
                if (!StringUtils.isEmpty(vodId) && AppConfigStore.getInstance().isLoggedIn()) {
                    viewModel.reportWatchVideo(vodId, t);
                }
            }
        });
        // This listener replaces the live-stream listener, and only onPlay and onReady do
        // anything. onPlay reads teachVideo without a check, so it relies on the video record
        // having loaded before playback starts.
        binding.videoView.setOnPlayVideoListener(new DzjVideoView.OnPlayVideoListener() {
            @Override
            public void onPlay() {
                binding.ivLiveReSee.setVisibility(View.GONE);
                reportVideoWatchEvent(teachVideo.videoCode);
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

            @Override
            public void onError(int what, int extra, String detailMsg) {
            }

            @Override
            public void onPause(boolean actively) {
            }

            @Override
            public void onReplay() {
            }
        });
    }

    /**
     * Takes the replay id from the live record and stores it in vodId, which the history callback
     * and the timing report use, then requests the video and its view count.
     */
    private void loadVodPlayback() {
        String videoId = live.vodId;
        vodId = videoId;
        viewModel.loadTeachVideo(videoId);
        viewModel.loadViewCount(vodId);
    }


    private void enableAutoPlay() {
        binding.videoView.setAutoPlay(true);
    }

    @Override
    public boolean isPortraitOnly() {
        return false;
    }


    private void requestMeetingInfo() {
        viewModel.resetLive(meetingId);
    }

    /**
     * Must run with live loaded. The first call only marks the player as initialised, and the
     * listener's onReady sets the source. Later calls, such as after a stream switch or a resume
     * from pause, set the source directly.
     */
    private void playStream(@Nonnull Live.PlayStreamsBean playStreamInfo) {
        currentPlayStream = playStreamInfo;
        if (playerInitialized) {
            binding.videoView.setPlaySourceLocal(live.title, live.bigImgUrl, Live.getODFlvStream(playStreamInfo));
        } else {
            playerInitialized = true;
        }
        // The url is fixed here, so the onReady below always plays the stream this call was given,
        // even if a later call changes currentPlayStream.
        String url = Live.getODFlvStream(currentPlayStream);
        binding.videoView.setOnPlayVideoListener(new DzjVideoView.OnPlayVideoListener() {
            @Override
            public void onPlay() {
                if (playStartTime == 0) {
                    playStartTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onReady() {
                LogUtils.info("LiveActivity : onReady");
                // A live that needs a login plays only for logged-in users. Others get the login
                // prompt, and the player is told not to play.
                if (!live.needLogin || AppConfigStore.getInstance().isLoggedIn()) {
                    binding.videoView.setPlaySourceLocal(live.title, live.bigImgUrl, url);
                    binding.videoView.playOnReady(true);
                }  else {
                    // 直播之前如果没有登录的情况
                    showLoginPrompt();
                    binding.videoView.playOnReady(false);
                }
            }

            @Override
            public void onBuffering() {

            }

            // When the stream ends, it asks for the play status. The answer goes to
            // onCurrentDataWhenVideoEnded, which either stops for ENDED or tries another stream.
            @Override
            public void onEnd() {
                LogUtils.info("LiveActivity : video play onEnd");
                videoEnded = false;
                viewModel.loadLiveStatus(liveId);
                binding.videoView.setProgressViewShow(true);
            }

            // Once the live is known to be over, errors are ignored. Before that, each error asks
            // for the play status so the switcher can try a backup.
            @Override
            public void onError(int what, int extra, String detailMsg) {
                LogUtils.info("LiveActivity : video play error");
                if (!liveFinished) {
                    viewModel.loadLiveStatus(liveId);
                    binding.videoView.setProgressViewShow(true);
                }
            }

            @Override
            public void onPause(boolean actively) {
            }

            @Override
            public void onReplay() {

            }
        });

        // Auto-play is enabled only when no login is required or the user is logged in. After a
        // successful login, onActivityResult enables it.
        if (live.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
            showLoginPrompt();
        } else {
            enableAutoPlay();
        }
    }

    /**
     * Cancel does nothing. Confirm opens login with LOGIN_REQUEST_CODE so onActivityResult can
     * enable auto-play on success.
     */
    private void showLoginPrompt() {
        AlertDialogUtil.showConfirmDialog(this,
                AppConfigStore.getInstance().getResString(R.string.common_x_message_login),
                AppConfigStore.getInstance().getResString(R.string.common_cancel),
                new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {

                    }
                }, AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        LoginNavigator.goLogin(AMeetingLiveActivity.this, LOGIN_REQUEST_CODE);
                    }
                });
    }

    /**
     * The first call runs the heartbeat at once, and it then repeats every 60 seconds. Later calls
     * return because heartbeatScheduled stays true.
     */
    private void scheduleHeartbeat() {
        if (heartbeatScheduled)
            return;
        heartbeatScheduled = true;
        handler.post(heartbeatRunnable);
    }

    /**
     * Uses the pause text from the live record, or a built-in string when it is null, and shows
     * the cover over the player.
     */
    private void showPausedTip() {
        String tipsStr = live.pauseDescription == null ? getString(R.string.medical_science_live_stop) : live.pauseDescription;
        binding.videoView.setTvTip(true, tipsStr);
        binding.videoView.setErrorImage(false);
        binding.videoView.setCoverViewCanShow(true);
    }

    /**
     * Returns a new list, so callers can compare it without changing the live record. An unloaded
     * live gives an empty list.
     */
    private List<Live.PlayStreamsBean> getPlayStreamList() {
        List<Live.PlayStreamsBean> playStreamInfoList = new ArrayList<>();
        if (live != null) {
            playStreamInfoList.addAll(live.getPlayStreamsBeanList());
        }
        return playStreamInfoList;
    }

    /**
     * The share title defaults to a generic live string, and the meeting's name, description and
     * image replace it once loaded. The link is built from meetingId.
     */
    private void share() {
        String shareTitle = AppConfigStore.getInstance().getResString(com.lorvario.medicalscience.R.string.live);
        String subTitle = null;
        String shareImageUrl = null;
        if (meeting != null) {
            shareTitle = meeting.getName();
            subTitle = meeting.getDescription();
            shareImageUrl = meeting.getImg();
        }
        Share share = new Share(meetingId, shareTitle, subTitle, String.format(ShareUrls.NewsItemHelper.AMEETING_SHARE, meetingId), "LIVE_VIDEO", shareImageUrl);

        List<String> sharePlatforms = new ArrayList<>();
        // Adds the tip-off target to the share sheet; picking it is handled in onShareTarget.
        sharePlatforms.add("TIP_OFFS_FLAG");
        ShareHelper.create(this, getCurrentPagePath(), this::onShareTarget, sharePlatforms)
                .shareDefault(share);
    }


    /**
     * Drops each option whose lead time no longer fits the countdown. With 600 seconds left, "15"
     * (900 seconds) goes and "5" (300) stays. The removal changes subscribeItems itself, so
     * dropped options stay gone for later opens.
     */
    private void showSubscribePopup() {
        Iterator<I18nData> iterator = subscribeItems.iterator();
        while (iterator.hasNext()) {
            I18nData item = iterator.next();
            if (!StringUtils.isEmpty(item.getCode()) && countdownSeconds < Integer.parseInt(item.getCode()) * 60L) {
                iterator.remove();
            }
        }

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_live_pop_window, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_live_alert_subscribe);
        LiveSubscribeAdapter subscribeAdapter = new LiveSubscribeAdapter(getContext(), subscribeItems);
        RecyclerHelper.getInstance().bind(getContext(), recyclerView, subscribeAdapter)
                .setOnItemClickListener(this::onSubscribeItemClick);
        subscribePopup = SmartPopupWindow.Builder.build(this, contentView)
                .setAlpha(0.4f)
                .createPopupWindow();
        // Centered, 30dp above the middle of the screen.
        subscribePopup.showAtLocation(contentView, Gravity.CENTER, 0, DensityUtil.dip2px(getContext(), -30));
    }

    /**
     * Cancel resets the settings dialog. OK sends the confirm operation, whose answer
     * onStartLiveResult uses to start the RTMP push.
     */
    private void showStartLiveDialog() {
        AlertDialogUtil.showDialog(getContext(),
                getString(R.string.app_tip), true,
                getString(R.string.ameeting_start_live_tip), getString(R.string.common_cancel),
                new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        if (speakerDialog != null) {
                            speakerDialog.reset();
                        }
                    }
                }, getString(R.string.common_ok), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        viewModel.confirmOperation(liveId);
                    }
                });
    }

    /**
     * Button order is inverted: the first, "still end" button stops the RTMP push and clears the
     * live icon, and the second does nothing.
     */
    private void showEndLiveDialog() {
        AlertDialogUtil.showDialog(getContext(),
                getString(R.string.app_tip), true,
                getString(R.string.ameeting_end_live_tip), getString(R.string.ameeting_still_end),
                new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        AMeetingRtcManager.getInstance().stopRtmp();
                        binding.controlBarView.setLiveIcon(false);
                    }
                }, getString(R.string.ameeting_dont_end), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                    }
                });
    }

    /**
     * Leaving hides the keyboard, sends LEAVE if this user joined the channel, tears down RTC and
     * finishes. Staying does nothing.
     */
    private void showQuitDialog() {
        AlertDialogUtil.showDialog(getContext(),
                getString(R.string.app_tip), true,
                getString(R.string.ameeting_live_quit_tip), getString(R.string.ameeting_still_leave),
                new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        KeyboardUtils.hideSoftInput(AMeetingLiveActivity.this);
                        if (joinedAsSpeaker) {
                            sendLiveEventCommand("LEAVE");
                            joinedAsSpeaker = false;
                        }
                        AMeetingRtcManager.getInstance().destroy();
                        finish();
                    }
                }, getString(R.string.ameeting_dont_leave), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                    }
                });
    }

    /**
     * Confirming sends joinMeeting for this live and tears down RTC. Cancelling does nothing.
     */
    private void showLiveEndConfirm() {
        AlertDialogUtil.showDialog(getContext(),
                getString(R.string.app_tip), true,
                getString(R.string.ameeting_live_end_tip), getString(R.string.ameeting_still_end),
                new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {
                        viewModel.joinMeeting(liveId);
                        AMeetingRtcManager.getInstance().destroy();
                    }
                }, getString(R.string.ameeting_dont_end), new AlertCallback() {
                    @Override
                    protected void callback(Object... data) {

                    }
                });
    }

    /**
     * Sends a typed interaction for this live: the control bar uses 3 for clapping and 1 for
     * flowers.
     */
    private void postInteraction(int interactionType) {
        InteractionBody interactionBody = new InteractionBody();
        interactionBody.liveVideoInfoCode = liveId;
        interactionBody.type = interactionType;
        viewModel.sendInteraction(interactionBody);
    }

    /**
     * Channel and conference code fall back to empty strings when live or meeting is not loaded.
     * The command also carries this user's uid and the device id.
     */
    private void sendLiveEventCommand(String eventType) {
        AgoraLiveEventCommand command = new AgoraLiveEventCommand();
        command.channel = live != null ? live.agoraChannelName : "";
        command.conferenceCode = meeting != null ? meeting.getConferenceCode() : "";
        command.uid = uid;
        command.eventType = eventType;
        command.deviceId = AppConfigStore.getInstance().getDeviceId();
        viewModel.sendLiveCommand(command);
    }

    /**
     * Builds one text entry per button whose web link parses, each with 10dp vertical margins, and
     * a 1px divider after every index except the last one in the list.
     */
    private void showRightTopMenu() {
        List<WebMenuBtns.ButtonsBean> buttons = StringUtils.parseMenuButtons(menusJson);
        if (ListUtils.isEmpty(buttons))
            return;
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.ameeting_popup_right_top_menu, null);
        LinearLayout llContent = layout.findViewById(R.id.ll_content_menu);
        llContent.removeAllViews();
        int itemCount = buttons.size();
        for (int i = 0; i < itemCount; i++) {
            if (buttons.get(i) != null) {
                WebLink webLink = buttons.get(i).parseWebLink();
                if (webLink != null) {
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = ScreenUtil.dp2px(this, 10);
                    params.bottomMargin = ScreenUtil.dp2px(this, 10);
                    params.gravity = Gravity.CENTER;
                    textView.setLayoutParams(params);
                    textView.setText(webLink.title);
                    textView.setTextSize(16);
                    textView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
                    textView.setOnClickListener(v -> onWebLinkClick(webLink, v));
                    llContent.addView(textView);
                    // The divider test uses the position in the full list, so a skipped last
                    // button can leave a trailing divider.
                    if (i != itemCount - 1) {
                        View view = new View(getContext());
                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        p.leftMargin = ScreenUtil.dp2px(this, 12);
                        p.rightMargin = ScreenUtil.dp2px(this, 12);
                        view.setLayoutParams(p);
                        view.setBackgroundResource(R.color.gray_E7);
                        llContent.addView(view);
                    }
                }
            }
        }
        // The popup window is built once, from the layout inflated on that first call.
        if (rightTopMenuPopup == null) {
            rightTopMenuPopup = SmartPopupWindow.Builder.build(this, layout).setAlpha(0.4F).createPopupWindow();
        }
        if (popupAnchor == null) {
            popupAnchor = binding.videoView;
        }
        rightTopMenuPopup.showAtAnchorView(popupAnchor, 3, 4, 0, ScreenUtil.getStatusBarHeight(this));
        // Cleared so a later open from the player's menu icon anchors to the video view again.
        popupAnchor = null;
    }

    /**
     * Remaining height: screen minus header, live area and status bar. For example, 2400 - 150 -
     * 700 - 80 gives 1470.
     */
    private void updateWebOffset() {
        webContentOffset = ScreenUtil.getScreenHeight(this)
                - binding.xiHead.xiHead.getHeight()
                - binding.llLiveContent.getHeight()
                - ScreenUtil.getStatusBarHeight(this);
    }

    /**
     * Runs only while infoFragment is null. It measures after layout and replaces any keyboard
     * popup so offsets reach updateInfoFragmentOffset. The page url carries meetingId and the live
     * record's comment flags, so live must be loaded.
     */
    private void setupInfoFragment() {
        // Posted so the heights are read after the live area has been laid out.
        binding.llLiveContent.post(this::updateWebOffset);
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        tipPopup = new SoftKeyboardPopup(this).showPopup().setKeyboardListener(this::onPopupOffsetChanged);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        infoFragment = AMeetingInfoWebFragment.newInstance(ShareUrls.BASE_URL + "doctor/academic-meeting/detail/downAll/" + meetingId + "?showComment="+live.showComment+"&commentTabName="+live.commentTabName);
        ft.add(R.id.frameLayout, infoFragment);
        ft.commit();
    }

    private void onLiveViewClick(View v) {
        toggleControlBar();
    }

    private void onBarrageFlip() {
        viewModel.resetLive(meetingId);
    }

    private void onPopupOffsetChanged(int offset) {
        updateInfoFragmentOffset(offset > 0, offset);
    }

    /**
     * Mirrors the player's lock state to the control bar and hides the interaction view while the
     * screen is locked.
     */
    private void onScreenLockChanged() {
        binding.controlBarView.setOnScreenLockStatus(binding.videoView.ismIsFullScreenLocked());
        if (binding.videoView.ismIsFullScreenLocked()) {
            binding.interactionView.setVisibility(View.GONE);
        } else {
            binding.interactionView.setVisibility(View.VISIBLE);
        }
    }

    private void onFullScreenChanged(boolean full) {
        binding.xiHead.xiHead.setVisibility(full ? View.GONE : View.VISIBLE);
    }

    private static void onEmptyCallback() {
    }

    /**
     * Anchors the menu to the tapped header icon rather than the video view.
     */
    private void onMoreMenuClick(View view) {
        popupAnchor = view;
        showRightTopMenu();
    }

    /**
     * Logged-out users are sent to login whatever the target. Logged-in users only get an action
     * for the tip-off target, which opens a deep link built from meetingId.
     */
    private void onShareTarget(String shareTo) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (TextUtils.equals(shareTo, "TIP_OFFS_FLAG")) {
                DeepLinkUtil.handleDeepLink(getContext(), String.format(ShareUrls.NewsItemHelper.TIP_OFFS, meetingId, "7"));
            }
        } else {
            LoginNavigator.goLogin(this, 0);
        }
    }

    private void onWebLinkClick(WebLink webLink, View view) {
        LoginNavigator.openUrl(this, webLink.url);
        if (rightTopMenuPopup != null && rightTopMenuPopup.isShowing())
            rightTopMenuPopup.dismiss();
    }

    /**
     * Remembers the picked option's name and code. Logged-in users subscribe at once; others go to
     * login, and the subscription happens in loginEventBus. The popup closes either way.
     */
    private void onSubscribeItemClick(int position, View view) {
        if (subscribeItems.size() >= position) {
            if (subscribeItems.get(position) != null) {
                selectedLiveName = subscribeItems.get(position).getName();
                selectedLiveCode = subscribeItems.get(position).getCode();
            }
        }
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.subscribeAlert(liveId, selectedLiveCode);
            AnalyseUtil.getInstance().trackNotice("LIVE_VIDEO", liveId, selectedLiveCode, getCurrentPagePath());
        } else {
            // Set before the login screen opens so the login event can complete this subscription.
            waitingLoginJoin = true;
            LoginNavigator.goLogin(this, LOGIN_REQUEST_CODE);
        }
        subscribePopup.dismiss();
    }

    private static void onAlertSelected(int pos) {

    }

    /**
     * Closes the screen after an OFFLINE live record.
     */
    private void onCountdownFinished(Long t) {
        finish();
    }

    /**
     * Viewer variant of the bar toggle. It lets the parent intercept touches again before showing
     * the bar and restarts the 10-second auto-hide.
     */
    private void onSingleTapVideo() {
        if (binding.controlBarView.isShowing()) {
            binding.controlBarView.hideControlBar();
        } else {
            binding.controlBarView.getParent().requestDisallowInterceptTouchEvent(false);
            binding.controlBarView.showControlBar();
            handler.removeCallbacks(hideControlBarRunnable);
            handler.postDelayed(hideControlBarRunnable, 10 * 1000);
        }
    }

    /**
     * With focus, the page gets the space above the keyboard: 1470 minus 700 gives 770, and a
     * keyboard taller than the space gives 0. Without focus it gets the full offset.
     * onPopupOffsetChanged treats any height above 0 as focus.
     */
    public void updateInfoFragmentOffset(boolean hasFocus, int softKeyboardHeight) {
        int offset = 0;
        if (hasFocus) {
            if (softKeyboardHeight > 0 && webContentOffset > softKeyboardHeight) {
                offset = webContentOffset - softKeyboardHeight;
            }
        } else {
            offset = webContentOffset;
        }
        if (infoFragment != null) {
            infoFragment.setWebViewHeight(offset);
        }
    }

    /**
     * On success it switches back to the player, stops the online-count poll and marks the live
     * ENDED locally; otherwise it shows an error toast.
     */
    public void onLiveEnded(Boolean ended) {
        if (ended) {
            binding.videoView.setVisibility(View.VISIBLE);
            binding.ameetingLiveView.setVisibility(View.GONE);
            binding.controlBarView.hideControlBar();
            live.status = "ENDED";
            binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_ended);
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            handler.removeCallbacks(pollOnlineCount);
        } else {
            ToastUtils.showError("结束会议出错了，请稍后重试");
        }
    }

    public void onCommandSent(Object a) {
    }

    public void onVoidEvent(Object a) {
    }

    /**
     * An empty list asks for the meeting info again after 5 seconds, so the barrage is retried
     * until items arrive.
     */
    public void onBarrageItems(List<String> list) {
        if (!ListUtils.isEmpty(list)) {
            binding.ameetingLiveView.setBarrageList(list);
        } else {
            binding.ameetingLiveView.postDelayed(this::requestMeetingInfo, 5000);
        }
    }

    /**
     * Merges managers into the speaker list only when both lists are non-empty, then builds the
     * speakers manager. It takes uid from the speaker whose account matches the current user,
     * keeping the previous uid when none matches.
     */
    public void onMeetingLoaded(AMeetingBean data) {
        meeting = data;
        if (meeting != null) {
            setHeadTitle(meeting.getName());
            updateCoverImage();
            liveId = meeting.getLiveVideoInfoCode();
            if (!ListUtils.isEmpty(meeting.getManagers()) && !ListUtils.isEmpty(meeting.getMainSpeakers())) {
                meeting.getMainSpeakers().addAll(meeting.getManagers());
            }
            initSpeakersManager(meeting.getMainSpeakers());
            hostSpeaker = speakersManager.findSpeakerByAccount(UserInfoManager.getInstance().getUserId());
            if (hostSpeaker != null) {
                uid = hostSpeaker.getUid();
            }
            // The live record is requested only after liveId comes from the meeting and
            // speakersManager exists, since onLiveLoaded depends on both.
            viewModel.loadLive(liveId);
            if (AppConfigStore.getInstance().isLoggedIn()) {
                viewModel.checkPermission(liveId);
            }
        }
    }

    public void onIgnoredEvent(Object a) {

    }

    /**
     * A subscription answer confirms the reminder by name and hides the reminder button for good.
     */
    public void onAlertTimeReached(Boolean ignored) {
        ToastUtils.showLong(getContext(), String.format(getString(R.string.medical_science_live_alert_time), selectedLiveName));
        alertEnabled = false;
        updateLiveAlert();
    }

    public void onInfoTabsLoaded(List<AMeetingInfoTab> tabs) {
        if (!ListUtils.isEmpty(tabs) && tipPopup == null) {
            tipPopup = new SoftKeyboardPopup(this).showPopup().setKeyboardListener(AMeetingLiveActivity::onAlertSelected);
        }
    }

    /**
     * Answer to loadMeetingDetail after an unknown uid joined. It rebuilds the speaker list,
     * refreshes RTC participants, then places the pending uid: a host replaces the whole tile
     * list, and others add one tile.
     */
    public void onSpeakersLoaded(AMeetingBean pendingMeeting) {
        meeting = pendingMeeting;
        if (meeting != null) {
            if (!ListUtils.isEmpty(meeting.getManagers()) && !ListUtils.isEmpty(meeting.getMainSpeakers())) {
                meeting.getMainSpeakers().addAll(meeting.getManagers());
            }
            initSpeakersManager(meeting.getMainSpeakers());
            AMeetingRtcManager.getInstance().setParticipants(speakersManager.getSpeakers(), hostSpeaker, speakersManager.getHostSpeaker());
            if (pendingSpeakerUid > 0) {
                speakersManager.addVideoSpeaker(pendingSpeakerUid);
                if (speakersManager.findVideoSpeaker(pendingSpeakerUid).isHost()) {
                    binding.ameetingLiveView.setSpeakers(speakersManager.getVideoSpeakers());
                } else {
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(pendingSpeakerUid));
                }
                pendingSpeakerUid = -1;
            }
        }
    }

    /**
     * Joins only when both credential and live are present. Participants and the RTMP push url are
     * set before initialize, which joins the live's channel with these callbacks.
     */
    public void onCredentialLoaded(AMeetingClientCredential credential) {
        if (credential != null && live != null) {
            AMeetingRtcManager.getInstance().setParticipants(speakersManager.getSpeakers(), hostSpeaker, speakersManager.getHostSpeaker());
            AMeetingRtcManager.getInstance().setRtmpUrl(credential.branchPushStreamUrl);
            AMeetingRtcManager.getInstance().initialize(liveId, live.agoraChannelName, credential, new AMeetingRtcManager.MeetingCallback() {
                @Override
                public void onJoinFailed() {
                    LogUtils.error("----joinFailed---");
                }

                @Override
                public void onControlMessage(ControlMessage payload) {
                    // A message with a uid list is ignored unless it names this user. Only ACTION
                    // messages reach the RTC manager.
                    if (!ListUtils.isEmpty(payload.getParams()) && !speakersManager.isLocalUidIn(payload.getParams())) {
                        return;
                    }
                    if ("ACTION".equals(payload.getType())) {
                        AMeetingRtcManager.getInstance().handleControlMessage(payload);
                    }
                }

                @Override
                public void onUserJoined(int uid) {
                    // A uid that is still unknown after being added is kept as pending, and the
                    // meeting detail is reloaded so onSpeakersLoaded can place it.
                    speakersManager.addVideoSpeaker(uid);
                    AMeetingSpeakerVideoBean speakerVideo = speakersManager.findVideoSpeaker(uid);
                    if (speakerVideo == null) {
                        pendingSpeakerUid = uid;
                        viewModel.loadMeetingDetail(meetingId);
                        return;
                    }
                    if (speakerVideo.isHost()) {
                        binding.ameetingLiveView.setSpeakers(speakersManager.getVideoSpeakers());
                    } else {
                        binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                    }
                }

                // Switches from the player to the RTC view and announces JOIN. It starts the
                // online-count poll and a 10-second auto-hide, and sets identity 1 for the host
                // and 2 for others. The host starts unmuted, and everyone else starts with audio
                // and video muted.
                @Override
                public void onJoinedChannel(int uid) {
                    ToastUtils.showMessage(getString(R.string.ameeting_speaker_join_success_tip));
                    joinedAsSpeaker = true;
                    sendLiveEventCommand("JOIN");
                    handler.post(pollOnlineCount);
                    setupControlBar();
                    binding.videoView.setVisibility(View.GONE);
                    binding.ameetingLiveView.setVisibility(View.VISIBLE);
                    binding.ameetingLiveView.updateFullScreenButton();
                    binding.ameetingLiveView.hideCover();
                    binding.ameetingLiveView.resetOrientation();
                    int identity = speakersManager.isHost() ? 1 : 2;
                    binding.controlBarView.setIdentity(identity);
                    binding.controlBarView.showControlBar();
                    handler.postDelayed(hideControlBarRunnable, 10 * 1000);
                    viewModel.resetLive(meetingId);
                    // Role 1 goes to users on the speaker list and role 2 to everyone else.
                    if (speakersManager.isInSpeakerList()) {
                        AMeetingRtcManager.getInstance().setClientRole(1);
                    } else {
                        AMeetingRtcManager.getInstance().setClientRole(2);
                    }
                    binding.controlBarView.setAudioMutedIcon(!speakersManager.isHost());
                    binding.controlBarView.setVideoMutedIcon(!speakersManager.isHost());
                    AMeetingRtcManager.getInstance().muteLocalAudio(!speakersManager.isHost());
                    AMeetingRtcManager.getInstance().muteLocalVideo(!speakersManager.isHost());
                    speakersManager.addVideoSpeaker(uid);
                    // Only the host reaches this, so both mute flags passed are false.
                    if (speakersManager.isHost()) {
                        speakersManager.updateMuteState(uid, !speakersManager.isHost(), !speakersManager.isHost());
                    }
                    // The callback's uid parameter shadows the field, so the tile for this user is
                    // looked up through the outer field.
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(AMeetingLiveActivity.this.uid));
                }

                @Override
                public void onActiveSpeaker2(int uid) {
                    // Updates the active-speaker state and refreshes that speaker's tile.
                    speakersManager.updateActiveSpeaker(uid);
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                }

                // Shows both mute icons as on, then refreshes this user's tile and the bar's mute
                // state on the UI thread.
                @Override
                public void onKickedOut() {
                    binding.controlBarView.setAudioMutedIcon(true);
                    binding.controlBarView.setVideoMutedIcon(true);
                    runOnUiThread(this::refreshSelfView);
                }

                // Drops the speaker and redraws every tile.
                @Override
                public void onUserLeft(int uid) {
                    speakersManager.removeVideoSpeaker(uid);
                    binding.ameetingLiveView.setSpeakers(speakersManager.getVideoSpeakers());
                }

                // Here uid is the activity's field, as this helper takes no parameter.
                private void refreshSelfView() {
                    binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                    binding.controlBarView.resetMuteState();
                }

                @Override
                public void onVideoMuteChanged(int uid, boolean muted, boolean myself) {
                    // The UI changes only when the manager accepts the change, and the bar icon
                    // only when it concerns this user; the screen-share view for that uid is
                    // refreshed too.
                    if (speakersManager.updateMuteVideo(uid, muted)) {
                        if (myself) {
                            binding.controlBarView.setVideoMutedIcon(muted);
                        }
                        binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                        AMeetingRtcManager.getInstance().refreshForScreenShare(uid);
                    }
                }

                @Override
                public void onAudioMuteChanged(int uid, boolean muted, boolean myself) {
                    if (speakersManager.updateMuteAudio(uid, muted)) {
                        if (myself) {
                            binding.controlBarView.setAudioMutedIcon(muted);
                        }
                        binding.ameetingLiveView.addSpeaker(speakersManager.findVideoSpeaker(uid));
                    }
                }

                // Asks for a fresh credential with the live code; onCredentialUpdated hands it to
                // renewToken.
                @Override
                public void onRequestToken() {
                    viewModel.loadSecondClientCredential(live.liveVideoInfoCode);
                }
            });
        }
    }

    /**
     * Builds a candidate list of the primary stream, when present, followed by the new backup. It
     * returns early only when the current list has the same size and every FLV url matches in
     * order. Otherwise it records the backup on live and gives the candidates to the switcher. A
     * null answer is only logged.
     */
    public void onBackupStreamLoaded(Live.PlayStreamsBean backupPlayStreamInfo) {
        if (backupPlayStreamInfo != null) {
            List<Live.PlayStreamsBean> current = getPlayStreamList();
            List<Live.PlayStreamsBean> backup = new ArrayList<>();
            if (live.playStreamInfo != null) {
                backup.add(live.playStreamInfo);
            }
            backup.add(backupPlayStreamInfo);
            // The candidate list always holds at least the backup, so size is at least 1, and the
            // loop returns once the last index matches.
            if (current.size() == backup.size()) {
                int i = 0;
                int size = backup.size();
                // 只要有一个不相等，则跳出
                while (i < size && TextUtils.equals(Live.getODFlvStream(current.get(i)), Live.getODFlvStream(backup.get(i)))) {
                    if (i == size - 1) {
                        return;
                    }
                    i++;
                }
            }
            live.backupPlayStreamInfo = backupPlayStreamInfo;
            if (streamSwitcher != null) {
                streamSwitcher.setStreams(backup);
            }
        } else {
            LogUtils.error("live stream is null");
        }
    }

    /**
     * Stores the record, closes the screen after 500ms for OFFLINE, and otherwise adds the info
     * fragment once and branches on status. ARCHIVED replays, ONLINE/CREATED counts down, PAUSED
     * shows the pause tip, STARTED joins or plays, and ENDED shows the play-over tip.
     */
    @SuppressLint("SetTextI18n")
    public void onLiveLoaded(Live data) {
        if (data != null) {
            live = data;
            if ("OFFLINE".equals(data.status)) {
                ToastUtils.showMessage("该直播已下架");
                RxTransformers.delayedCall(500, this::onCountdownFinished);
            } else {
                // The info fragment is added on the first live load that is not OFFLINE.
                if (infoFragment == null) {
                    setupInfoFragment();
                }
                binding.videoView.setTvTipBackground(data.endImg);
                if (TextUtils.equals("ARCHIVED", data.status)) {
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_re);
                    binding.ivLiveReSee.setVisibility(View.VISIBLE);
                    binding.tvWatchNumber.setVisibility(View.VISIBLE);
                    binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + data.fuzzyWatchTimes);
                    setupPlayback();
                    loadVodPlayback();
                } else if (TextUtils.equals("ONLINE", data.status) || TextUtils.equals("CREATED", data.status)) {
                    binding.tvWatchNumber.setVisibility(View.GONE);
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_begin_in_minute);
                    // The first time, the countdown restarts from the record's start time, with
                    // any pending tick removed first. After it has run out, the record is polled
                    // again in 5 seconds.
                    if (countdownActive) {
                        binding.videoView.setTvTip(true, "");
                        // Whole seconds to start: a start 90 seconds away gives 90, and one
                        // already past gives 0 or less.
                        countdownSeconds = (DateUtils.parseDate(data.startTime, DateUtils.PATTERN_DATE_TIME) - System.currentTimeMillis()) / 1000;
                        handler.removeCallbacks(countdownRunnable);
                        handler.post(countdownRunnable);
                    } else {
                        handler.postDelayed(loadLiveRunnable, 5000);
                    }
                    setupControlBar();
                } else if (TextUtils.equals("PAUSED", data.status)) {
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_paused);
                    binding.tvWatchNumber.setText(getString(R.string.common_see_num) + data.fuzzyWatchTimes);
                    binding.videoView.setCoverAndClickListener(data.img);
                    showPausedTip();
                    // The heartbeat is what notices the move back to STARTED, in
                    // onCurrentDataLoaded.
                    scheduleHeartbeat();
                } else if (TextUtils.equals("STARTED", data.status)) {
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.live_started);
                    binding.tvWatchNumber.setVisibility(View.VISIBLE);
                    binding.tvWatchNumber.setText(getString(R.string.common_see_num) + data.fuzzyWatchTimes);
                    // A task code from the intent asks for task details, which updateTaskTip turns
                    // into the draggable hint.
                    if (!TextUtils.isEmpty(taskCode)) {
                        viewModel.loadTaskInfo(meetingId, taskCode);
                    }
                    // Listed speakers go through the RTC path. Viewers get the bar with identity
                    // 3, the online-count poll, and a stream switcher before any stream plays.
                    if (speakersManager.isInSpeakerList()) {
                        startSpeakerMode();
                    } else {
                        setupControlBar();
                        handler.post(pollOnlineCount);
                        binding.videoView.setSingleTapListener(this::onSingleTapVideo);
                        binding.controlBarView.setIdentity(3);
                        binding.controlBarView.showControlBar();
                        handler.postDelayed(hideControlBarRunnable, 10 * 1000);
                        setupStreamSwitcher();
                        // GENSEE and external-link lives open elsewhere and leave this screen. Any
                        // other type plays the primary FLV stream with the heartbeat running.
                        if (TextUtils.equals(data.liveVideoType, "GENSEE")) {
                            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.NewsItemHelper.GENSEE_LIVE, liveId));
                            goBack();
                        } else if (TextUtils.equals(data.liveVideoType, "EXTERNAL_LINK")) {
                            // 外联直播地址，跳转到webview 页面
                            LoginNavigator.openUrl(getContext(), data.externalWatchUrl);
                            goBack();
                        } else {
                            scheduleHeartbeat();
                            binding.videoView.setTvTip(false, "");
                            if (data.playStreamInfo != null) {
                                playStream(data.playStreamInfo);
                            } else {
                                ToastUtils.showShort(getContext(), "url is null");
                            }
                            binding.videoView.initNetWatchdog();
                        }
                    }
                } else if (TextUtils.equals("ENDED", data.status) ||
                        TextUtils.equals("OFFLINE", data.status)) {
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_ended);
                    binding.tvWatchNumber.setVisibility(View.VISIBLE);
                    binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + data.fuzzyWatchTimes);
                    binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
                }
            }
        }
    }

    /**
     * Heartbeat answer. ENDED stops playback, reports watch time, opens the meeting detail page
     * and removes the heartbeat. Other statuses update the watch count. A change between STARTED
     * and PAUSED then pauses or resumes playback.
     */
    @SuppressLint("SetTextI18n")
    public void onCurrentDataLoaded(LiveCurrentData liveCurrentData) {
        LogUtils.info("LiveActivity : getCurrentDataSuccess");
        if (live != null && liveCurrentData != null) {
            // live.status is set to ENDED first, so the transition check further down finds the
            // statuses equal and does nothing.
            if (TextUtils.equals(liveCurrentData.status, "ENDED")) {
                live.status = "ENDED";
                binding.tvWatchNumber.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + liveCurrentData.fuzzyWatchTimes);
                binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_ended);
                videoEnded = true;
                binding.videoView.setProgressViewShow(false);
                binding.videoView.setErrorImage(false);
                liveFinished = true;
                binding.videoView.onStop();
                reportWatchDuration();
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
                binding.videoView.setTipsViewHide();
                LoginNavigator.openUrl(this, String.format(ShareUrls.NewsItemHelper.AMEETING_DETAIL, meetingId));
                handler.removeCallbacks(heartbeatRunnable);
            } else if (TextUtils.equals("ONLINE", liveCurrentData.status) || TextUtils.equals("CREATED", liveCurrentData.status)) {
                binding.tvWatchNumber.setVisibility(View.GONE);
            } else {
                binding.tvWatchNumber.setVisibility(View.VISIBLE);
                binding.tvWatchNumber.setText(getString(R.string.common_see_num) + liveCurrentData.fuzzyWatchTimes);
            }
            if (!TextUtils.equals(live.status, liveCurrentData.status)) {
                // Pausing stops the player and the stream switcher timer and shows the pause text
                // from this answer.
                if (TextUtils.equals(live.status, "STARTED") && TextUtils.equals(liveCurrentData.status, "PAUSED")) {
                    LogUtils.info("LiveActivity : STARTED --》 PAUSE");
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.ameeting_live_paused);
                    binding.videoView.onStop();
                    live.status = "PAUSED";
                    live.pauseDescription = liveCurrentData.pauseDescription;
                    showPausedTip();
                    if (streamSwitcher != null) {
                        streamSwitcher.stopTimer();
                    }
                } else if (TextUtils.equals(live.status, "PAUSED") &&
                        TextUtils.equals(liveCurrentData.status, "STARTED")) {
                    LogUtils.info("LiveActivity : PAUSE --》 STARTED");
                    binding.ivLiveStatusIcon.setImageResource(R.drawable.live_started);
                    live.status = "STARTED";
                    // Resuming needs the primary stream. It reschedules the heartbeat, hides the
                    // tip and cover, sets the stream again and replays.
                    Live.PlayStreamsBean playStreamInfo = live.playStreamInfo;
                    if (playStreamInfo != null) {
                        scheduleHeartbeat();
                        binding.videoView.setTvTip(false, "");
                        binding.videoView.setCoverViewCanShow(false);
                        playStream(playStreamInfo);
                        binding.videoView.replay();
                    } else {
                        ToastUtils.showShort(getContext(), "url is null");
                    }
                }
            }
        }
    }

    /**
     * Answer to the status request made when the stream ended or failed. ENDED finishes playback
     * and reports watch time; any other status lets the switcher try a different stream than the
     * current one.
     */
    public void onCurrentDataWhenVideoEnded(LiveCurrentData liveCurrentData) {
        LogUtils.info("LiveActivity : getCurrentDataWhenVideoEndSuccess");
        videoEnded = true;
        if (liveCurrentData != null) {
            if (TextUtils.equals(liveCurrentData.status, "ENDED")) {

                binding.videoView.setProgressViewShow(false);
                binding.videoView.setErrorImage(false);
                liveFinished = true;
                binding.videoView.onStop();
                reportWatchDuration();
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
                binding.videoView.setTipsViewHide();
                return;
            }
        }
        // Reached for non-ENDED or null answers, and only viewers who set up a switcher get a
        // retry.
        if (streamSwitcher != null) {
            streamSwitcher.trySwitch(getPlayStreamList(), currentPlayStream);
        }
    }

    /**
     * Reloads the live record and sets the player's finished background from the given value.
     */
    public void onFinishBackground(String b) {
        viewModel.loadLive(liveId);
        binding.videoView.setFinishDefaultBackground(b);
    }

    /**
     * Sends the time since the first onPlay and then clears the start time, so a second call does
     * nothing. With play starting at 1,000 and this call at 61,000, 60,000 ms are reported.
     */
    private void reportWatchDuration() {
        if (playStartTime == 0) {
            return;
        }
        long duration = System.currentTimeMillis() - playStartTime;
        AnalyseUtil.getInstance().trackDuration("102002", "LIVE_VIDEO", liveId, duration, getCurrentPagePath());
        // Reported once: the poll's and the player's ENDED answers both end up here.
        playStartTime = 0;
    }

    public void onHistoryTimeLoaded(Integer integer) {
        if (integer != null)
            binding.videoView.setHistoryTime(integer);
    }

    /**
     * Counts are shown only when the answer allows interactions in the live view.
     */
    public void onInteractionStatus(InteractionStatus interactionStatus) {
        if (interactionStatus != null && interactionStatus.interactionInLiveView) {
            binding.interactionView.setInteractionNumber(interactionStatus);
        }
    }

    /**
     * checkResult maps straight onto the reminder flag: a true answer hides the reminder button.
     */
    public void onAlertChanged(boolean ignored) {
        alertEnabled = !ignored;
        updateLiveAlert();
    }

    public void onCredentialUpdated(AMeetingClientCredential credential) {
        AMeetingRtcManager.getInstance().renewToken(credential);
    }

    /**
     * A successful start marks the live STARTED, begins the RTMP push and lights the live icon.
     */
    public void onStartLiveResult(Boolean success) {
        if (success) {
            binding.ivLiveStatusIcon.setImageResource(R.drawable.live_started);
            live.status = "STARTED";
            AMeetingRtcManager.getInstance().startRtmpStream();
            binding.controlBarView.setLiveIcon(true);
        } else {
            ToastUtils.showMessage(getString(R.string.ameeting_start_live_failed));
        }
    }

    /**
     * The status-code answer caps the RTC participant count.
     */
    public void onOnlineCountChanged(Integer onlineCount) {
        if (onlineCount != null) {
            AMeetingRtcManager.getInstance().setMaxParticipants(onlineCount);
        }
    }

    /**
     * Records whether the replay needs a login the user lacks, and shows the free preview time if
     * so. On 4G, auto-play follows the device setting; on any other network it is always on.
     */
    @SuppressLint("SetTextI18n")
    public void onTeachVideoLoaded(MedicalTeachVideo teachVideo) {
        if (teachVideo != null) {
            this.teachVideo = teachVideo;
            if (teachVideo.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
                previewNeedLogin = true;
                binding.videoView.setNeedTipLogin(true);
                binding.videoView.setPreviewTipFreeTime(this.teachVideo.previewTime);
            } else {
                previewNeedLogin = false;
                binding.videoView.setNeedTipLogin(false);
            }

            binding.tvWatchNumber.setVisibility(View.VISIBLE);
            binding.tvWatchNumber.setText(getString(R.string.case_play_amount) + this.teachVideo.fuzzyWatchTimes);
        }
        if (NetWatchdog.is4GConnected(getContext())) {
            // 判断是否允许移动网络4G播放
            binding.videoView.setAutoPlay(autoPlayAllowed);
        } else {
            binding.videoView.setAutoPlay(true);
        }
    }

    /**
     * After login the permission check is repeated, and a reminder picked while logged out is
     * submitted with the stored code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.checkPermission(liveId);
            if (waitingLoginJoin) {
                viewModel.subscribeAlert(liveId, selectedLiveCode);
                AnalyseUtil.getInstance().trackNotice("LIVE_VIDEO", liveId, selectedLiveCode, getCurrentPagePath());
            }
        }
    }

    /**
     * A non-empty menu adds a three-dot icon to the header, which opens the menu anchored to that
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreMenuEvent(MoreMenuEvent event) {
        menusJson = event.menusJson;
        if (!TextUtils.isEmpty(menusJson)) {
            binding.xiHead.xiHead.setRightIcon(R.drawable.common_three_point_green, this::onMoreMenuClick);
        }
    }

    /**
     * Only a successful return from this screen's login request enables auto-play. Every result is
     * still passed on to the info fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_REQUEST_CODE) {
            enableAutoPlay();
        }
        if (infoFragment != null) {
            infoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_live_alert) {
            showSubscribePopup();
        }
    }

    /**
     * Beyond the header rule, the task hint and integral view appear only in portrait and only
     * once they have been activated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.xiHead.xiHead.setVisibility(View.VISIBLE);
        } else {
            binding.xiHead.xiHead.setVisibility(View.GONE);
        }
        binding.videoView.onConfigurationChangedPortraitScreenNoFull();
        binding.draggableButton.setVisibility(draggableShown && Configuration.ORIENTATION_PORTRAIT == newConfig.orientation ? View.VISIBLE : View.GONE);
        binding.integralActivitiesView.setVisibility(integralVisible && Configuration.ORIENTATION_PORTRAIT == newConfig.orientation ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops the player and RTC first. Watch time is reported only for a live that was playing and
     * not already reported as ended. Every runnable and the switcher timer are cleared so nothing
     * runs after the views are gone.
     */
    @Override
    public void onDestroy() {
        binding.videoView.onDestroy();
        if (AMeetingRtcManager.getInstance() != null) {
            AMeetingRtcManager.getInstance().destroy();
        }
        AMeetingRtcManager.releaseContext();
        speakersManager = null;
        if (!liveFinished && playStartTime > 0) {
            reportWatchDuration();
        }
        handler.removeCallbacks(hideControlBarRunnable);
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(loadLiveRunnable);
        handler.removeCallbacks(heartbeatRunnable);
        handler.removeCallbacks(pollOnlineCount);
        handler.removeCallbacks(hideControlBarRunnable);
        if (streamSwitcher != null) {
            streamSwitcher.stopTimer();
        }
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        // Reports the replay timing unless it was already sent.
        if (!timingReported) {
            reportTimingEvent();
        }
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance().release();
        if (integralVisible) {
            binding.integralActivitiesView.release();
        }
        super.onDestroy();
    }

    /**
     * Pausing stops the player, and the integral timer when it is active; onResume restarts both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.onStop();
        if (integralVisible) {
            binding.integralActivitiesView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.onResume();
        if (integralVisible) {
            binding.integralActivitiesView.resume();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * A STARTED live always asks before leaving, for hosts and for everyone else. In every other
     * state, a channel member sends LEAVE before the normal back action.
     */
    @Override
    protected void goBack() {
        // only handled here when the player or the live view did not consume the back press
        if (!binding.videoView.onBackPressedPortraitScreenNoFull() || !binding.ameetingLiveView.exitFullScreenIfNeeded()) {
            if (speakersManager != null && speakersManager.isHost() && live != null && TextUtils.equals(live.status, "STARTED")) {
                showQuitDialog();
            } else if (live != null && TextUtils.equals(live.status, "STARTED")) {
                showQuitDialog();
            } else {
                if (joinedAsSpeaker) {
                    sendLiveEventCommand("LEAVE");
                    joinedAsSpeaker = false;
                }
                super.goBack();
            }
        }
    }

    @Override
    protected AmeetingActivityLiveBinding createBinding() {
        return AmeetingActivityLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AMeetingLiveViewModel createViewModel() {
        return new ViewModelProvider(this).get(AMeetingLiveViewModel.class);
    }

    /**
     * Ties each ViewModel result to its handler. The handlers are listed above.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.meetingInfo.observe(this, this::onMeetingLoaded);
        viewModel.liveInfo.observe(this, this::onLiveLoaded);
        viewModel.playStreams.observe(this, this::onBackupStreamLoaded);
        viewModel.currentLive.observe(this, this::onCurrentDataLoaded);
        viewModel.liveStatusData.observe(this, this::onCurrentDataWhenVideoEnded);
        viewModel.subscribeResult.observe(this, this::onAlertTimeReached);
        viewModel.checkResult.observe(this, this::onAlertChanged);
        viewModel.placeholderResult.observe(this, this::onVoidEvent);
        viewModel.messageText.observe(this, this::onFinishBackground);
        viewModel.placeholderResult.observe(this, this::onVoidEvent);
        viewModel.teachVideo.observe(this, this::onTeachVideoLoaded);
        viewModel.count.observe(this, this::onHistoryTimeLoaded);
        viewModel.interactionResult.observe(this, this::onIgnoredEvent);
        viewModel.clientCredential.observe(this, this::onCredentialLoaded);
        viewModel.secondClientCredential.observe(this, this::onCredentialUpdated);
        viewModel.interactionStatus.observe(this, this::onInteractionStatus);
        viewModel.infoTabs.observe(this, this::onInfoTabsLoaded);
        viewModel.operationSuccess.observe(this, this::onStartLiveResult);
        viewModel.requestSuccess.observe(this, this::onLiveEnded);
        viewModel.statusCode.observe(this, this::onOnlineCountChanged);
        viewModel.stringList.observe(this, this::onBarrageItems);
        viewModel.meetingDetail.observe(this, this::onSpeakersLoaded);
        viewModel.commandSent.observe(this, this::onCommandSent);
        viewModel.taskAccountResult.observe(this, this::updateIntegralActivities);
        viewModel.taskInfo.observe(this, this::updateTaskTip);
    }

    /**
     * Handles the begin (1) answer: a task already used hides the view; otherwise the view is
     * bound and shown, and finishing the task sends the end (2) report. The end answer changes
     * nothing here.
     */
    private void updateIntegralActivities(TaskAccountModel data) {
        if (data != null) {
            if (data.getBeginOrEnd() == 1) {
                if (data.isUsed()) {
                    binding.integralActivitiesView.setVisibility(View.GONE);
                    integralVisible = false;
                } else {
                    binding.integralActivitiesView.bindTask(new IntegralActivitiesView.IntegralCallback() {
                        @Override
                        public void onTaskFinished() {
                            reportWatchAction(2);
                        }

                        @Override
                        public void onClick() {

                        }
                    }, "WATCH_ACADEMIC_CONFERENCES_LIVE_BROADCASTS", meetingId);
                    binding.integralActivitiesView.setVisibility(View.VISIBLE);
                    integralVisible = true;
                    binding.integralActivitiesView.resume();
                }
            } else if (data.getBeginOrEnd() == 2) {
            }
        }
    }

    /**
     * Shows the hint only for an incomplete task of type 50 with a single-duration rule. The
     * duration is divided by 60, so 1800 becomes 30, and that number and the percentage are
     * colored in the text.
     */
    private void updateTaskTip(TaskInfoModel taskInfoModel) {
        if (taskInfoModel != null && !taskInfoModel.isComplete && taskInfoModel.singleDurationRequire && (taskInfoModel.taskType == 50)) {
            String content = String.format(getString(com.common.base.R.string.common_task_tips),
                    (taskInfoModel.minDurationRequire / 60),
                    taskInfoModel.minPercentageOfTotalRequire + "%");
            SpannableString changeTask = TextSpanHelper.colorKeywordNew(getContext(), content, "" + (taskInfoModel.minDurationRequire / 60), R.color.common_main_color);
            binding.draggableButton.setText(TextSpanHelper.colorKeyword(getContext(), changeTask, content, taskInfoModel.minPercentageOfTotalRequire + "%", R.color.common_main_color));
            binding.draggableButton.setVisibility(View.VISIBLE);
            draggableShown = true;
        } else {
            binding.draggableButton.setVisibility(View.GONE);
        }
    }
}
