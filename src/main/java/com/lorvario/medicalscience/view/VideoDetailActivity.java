/*
 * Plays one teaching video, with tabs below the player for an introduction, an optional comment
 * list and related resources. initView reads the intent extras, wires the pull-to-refresh and the
 * player callbacks, and asks VideoDetailViewModel for the detail, the saved progress and, when a
 * task code is given, task info. Results come back through the LiveData observers set up in
 * observeViewModel; onVideoLoaded then configures the player and builds the tabs once. Player
 * play, pause, buffering and end events start and pause timingUtil, whose duration feeds the watch
 * reports sent from reportWatchTime and onDestroy. A task countdown runs on the main-thread
 * handler and ticks only while the video plays.
 */
package com.lorvario.medicalscience.view;

import router.ModuleName;
import router.Route;

import app.common.constants.ShareUrls;

import statusbar.StatusBarHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.Share;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.AppConfig;
import com.common.base.util.RxTransformers;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.view.widget.IntegralActivitiesView;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.databinding.MedicalScienceActivityVideoDetailBinding;
import com.lorvario.medicalscience.view.fragment.LiveVideoCommentFragment;
import com.lorvario.medicalscience.view.fragment.LvRelatedResourceFragment;
import com.lorvario.medicalscience.view.fragment.VideoIntroductionFragment;
import com.lorvario.medicalscience.viewmodel.VideoDetailViewModel;
import com.lorvario.vodplayerview.dzjplayer.DzjVideoView;
import com.lorvario.vodplayerview.utils.NetWatchdog;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * <pre>
 *     desc   : 科研教学视频
 * </pre>
 */
@ModuleName(value = "medicalScience")
@Route(value = "video/detail")
public class VideoDetailActivity extends BaseBindingActivity<MedicalScienceActivityVideoDetailBinding, VideoDetailViewModel> {

    /**
     * Assigned from the binding in initView only after a videoId has been found, so it stays null
     * on the early-finish path; several callers check for null for that reason.
     */
    DzjVideoView videoView;

    /**
     * Captured when the activity object is constructed; reportViewEvent sends it as a string with
     * every task report, so the view report (type 1) and the done report (type 2) carry the same
     * timestamp.
     */
    private final long startTime = System.currentTimeMillis();

    /**
     * 视频id
     */
    private String videoId;

    /**
     * 视频类型
     */
    private String videoType = "VIDEO";

    /**
     * 最后一个页面
     */
    private String lastPage;

    /**
     * activity是否在后台
     */
    private boolean activityPaused = true;

    /**
     * 是否为独立内容的视频
     */
    private boolean isContentVideo = false;

    /**
     * Created lazily by the first onPlay that runs while the activity is resumed; reportPlayTime
     * returns early while it is still null.
     */
    private TimingUtil timingUtil;

    /**
     * Bound to the thread that constructs the activity, which is the main thread; it drives
     * countdownRunnable once a second and is cleared in onDestroy.
     */
    private final Handler handler = new Handler();

    /**
     * Lets reportPlayStart fire once per activity instance, even though onPlay fires again after
     * every pause or buffering stall.
     */
    private boolean hasReportedStart;

    /**
     * 视频详情
     */
    private MedicalTeachVideo medicalVideo;

    /**
     * True only when the video requires login and no user is logged in; set in onVideoLoaded and
     * cleared when the login screen returns RESULT_OK.
     */
    private boolean needLoginPreview;

    /**
     * Matched in onActivityResult; the tip-off login in handleShareFlag uses request code 0
     * instead, so its result is not handled there.
     */
    private static final int REQUEST_CODE_LOGIN = 100;

    /**
     * Order matches the tab titles and tab positions; the adapter holds this same list, and
     * onRefresh uses indexOf on it to find which page is showing.
     */
    private final LinkedList<Fragment> fragments = new LinkedList<>();

    private VideoIntroductionFragment introductionFragment;

    private LiveVideoCommentFragment commentFragment;

    /**
     * Keeps setupTabs to a single run, so a later detail reload from refresh or retry does not add
     * a second set of fragments and tabs.
     */
    private boolean tabsInitialized = false;
    
    private LvRelatedResourceFragment relatedFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        // On API 34 and above the status bar is applied over topView and set to light mode; lower
        // API levels keep the base activity's styling.
        if (Build.VERSION.SDK_INT >= 34) {
            StatusBarUtils.applyStatusBar(this, binding.topView, false, false);
            StatusBarHelper.setLightMode(this, true);
        }
        videoId = getIntent().getStringExtra("videoId");
        String taskCode = getIntent().getStringExtra("taskCode");
        String type = getIntent().getStringExtra("videoType");
        // Only the exact extra "CONTENT_VIDEO" selects content mode; any other value, including
        // null or empty, falls back to "VIDEO".
        isContentVideo = !TextUtils.isEmpty(type) && "CONTENT_VIDEO".equals(type);
        videoType = isContentVideo ? "CONTENT_VIDEO" : "VIDEO";
        lastPage = getIntent().getStringExtra("lastPage");
        // Without a videoId, setup stops here and the page closes, so videoView is never assigned
        // and no request is made.
        if (TextUtils.isEmpty(videoId)) {
            ToastUtils.showInContext(getContext(), AppConfigStore.getInstance().getResString(R.string.common_toast_data_error));
            LogUtils.error("需要参数id，key：id");
            finish();
            return;
        }
        setResourceInfo(isContentVideo ? "CONTENT_VIDEO" : "VIDEO", videoId);
        // Must be assigned before setupPlayerCallbacks, which dereferences it straight away.
        videoView = binding.videoView;
        setupRefresh();
        setupPlayerCallbacks();
        loadVideoDetail();
        // Saved progress is requested alongside the detail; setHistoryTime forwards the result to
        // the player, which was allowed to seek to it in setupPlayerCallbacks.
        viewModel.loadProgress(videoId);
        // The task countdown is requested only when the intent carried a taskCode; without one,
        // handleTaskInfo never runs and the countdown button keeps its layout state.
        if (!TextUtils.isEmpty(taskCode)) {
            viewModel.loadTaskInfo(videoId, taskCode);
        }
        // The same player hook also runs from onConfigurationChanged, so the player gets the same
        // treatment at first layout as after a rotation.
        videoView.onConfigurationChanged();
    }

    /**
     * Returning false lets the page rotate; onConfigurationChanged then hides the countdown button
     * and integral widget outside portrait.
     */
    @Override
    public boolean isPortraitOnly() {
        return false;
    }

    /**
     * Observer of videoLiveData. A null result asks for the no-data view, but showNoDataView only
     * shows it while medicalVideo is still null, so a failed reload after a successful load keeps
     * the existing content.
     */
    public void onVideoLoaded(MedicalTeachVideo result) {
        if (result != null) {
            showNoDataView(false);
            medicalVideo = result;
            // An offline video shows a toast, and the page closes 500 ms later; the return skips
            // all player and tab setup.
            if ("OFFLINE".equals(medicalVideo.status)) {
                ToastUtils.show("该视频已下架");
                RxTransformers.delayedCall(500L, this::finishActivity);
                return;
            }
            if (videoView != null) {
                // Example: needLogin true with no logged-in user gives true, so the player shows
                // its login tip; a logged-in user or needLogin false gives false.
                needLoginPreview = medicalVideo.needLogin && !AppConfigStore.getInstance().isLoggedIn();
                videoView.setNeedTipLogin(needLoginPreview);
                videoView.setPreviewTipFreeTime(medicalVideo.previewTime);
                videoView.setCoverAndClickListener(medicalVideo.img);
                // On a 4G connection autoplay follows the user setting; on any other connection
                // state it autoplays.
                if (NetWatchdog.is4GConnected(getContext())) {
                    videoView.setAutoPlay(AppConfig.getInstance().autoPlayEnabled);
                } else {
                    videoView.setAutoPlay(true);
                }
            }
            // On the first load this is still null because setupTabs has not run yet; setupTabs
            // binds the data itself, so this branch only updates the introduction on later loads.
            if (introductionFragment != null) {
                introductionFragment.setData(medicalVideo, this::openOwnerProfile);
            }
            // Sent each time a non-offline detail arrives, including reloads; the response comes
            // back through taskAccountLiveData to handleIntegralActivity.
            reportViewEvent(1);

            // Ignored after the first successful load because of tabsInitialized, so later changes
            // to commentTabName or showComment do not alter the tabs.
            setupTabs(medicalVideo.commentTabName, medicalVideo.showComment);
        } else {
            showNoDataView(true);
        }
    }

    /**
     * The Long parameter only fits the delayedCall callback shape and is not used.
     */
    private void finishActivity(Long aLong) {
        finish();
    }

    /**
     * Also stops the pull-to-refresh spinner, so a refresh ends when the base class hides its
     * progress even if the tab-specific path did not stop it.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * Builds text such as 1小时2分5秒 with only the digits coloured. Example: 3725 s gives hours 1,
     * minutes 2, seconds 5; the spans cover indices 0–1, 3–4 and 5–6 of "1小时2分5秒". Zero parts are
     * omitted, so 3605 s gives "1小时5秒". Zero or negative input gives an empty string.
     */
    public SpannableString formatCountdown(long remainingSeconds) {
        StringBuilder sb = new StringBuilder();

        // 计算小时：总秒数 ÷ 3600 得到总小时数，取整
        int hours = (int) (remainingSeconds / 3600);
        // 剩余秒数 ÷ 60 得到分钟数，取整
        int minutes = (int) (remainingSeconds % 3600 / 60);
        // 最终剩余的秒数
        int seconds = (int) (remainingSeconds % 60);

        // 只有当值不为0时才显示
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分");
        }
        if (seconds > 0) {
            sb.append(seconds).append("秒");
        }

        SpannableString spannableString = new SpannableString(sb.toString());
        int colorPrimary = Color.parseColor("#00C2CC");

        // 设置数字部分的颜色
        int startIndex = 0;
        int hoursLength = 0;
        int minutesLength = 0;

        if (hours > 0) {
            hoursLength = String.valueOf(hours).length();
            spannableString.setSpan(new ForegroundColorSpan(colorPrimary),
                    startIndex, startIndex + hoursLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (minutes > 0) {
            minutesLength = String.valueOf(minutes).length();
            // The offset 2 is the length of the "小时" suffix; the "分" suffix is one character,
            // hence the +1 used for the seconds offset below.
            startIndex = hours > 0 ? (hoursLength + 2) : 0; // 如果前面有小时，需要添加2个字符长度（"小时"）
            spannableString.setSpan(new ForegroundColorSpan(colorPrimary),
                    startIndex, startIndex + minutesLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (seconds > 0) {
            // Example: for 3605 s minutes is 0, so the seconds span starts at 1 + 2 = 3, right
            // after "小时".
            startIndex = (hours > 0 ? (hoursLength + 2) : 0) +
                    (minutes > 0 ? (minutesLength + 1) : 0);
            spannableString.setSpan(new ForegroundColorSpan(colorPrimary),
                    startIndex, startIndex + String.valueOf(seconds).length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Called from the player's onReady; if the detail has not arrived yet, it requests it
        // again and returns without playing.
        if (medicalVideo == null) {
            loadVideoDetail();
            return;
        }
        if (videoView == null) {
            return;
        }
        if (TextUtils.isEmpty(medicalVideo.url)) {
            LogUtils.error("mVideoDetail 中没有 url");
            return;
        }
        //需要登录且没有免费预览时长
        if (needLoginPreview && "0".equals(medicalVideo.previewTime)) {
            // previewTime is compared as the string "0"; any other value, including null, falls
            // through to normal playback. On this path the login guide is made showable and the
            // cover is marked as not clicked.
            videoView.setRlGuideLoginCanShow(true);
            videoView.setCoverClicked(false);
            return;
        }
        videoView.playOnReady(true);
        videoView.setPlaySourceLocal(medicalVideo.name, medicalVideo.img, medicalVideo.url);
    }

    /**
     * Sends the view analytics event and pushes fuzzyWatchTimes to the introduction only on the
     * first onPlay; later plays skip both.
     */
    private void reportPlayStart(String videoCode) {
        if (!hasReportedStart) {
            hasReportedStart = true;
            AnalyseUtil.getInstance().trackResourceView("103001", isContentVideo ? "CONTENT_VIDEO" : "VIDEO", videoCode, getCurrentPagePath());
            if (introductionFragment != null) {
                introductionFragment.setFuzzyWatchTimes(medicalVideo.fuzzyWatchTimes);
            }

        }
    }

    /**
     * Observer of progressLiveData; a null progress or a missing player leaves the start position
     * unchanged.
     */
    public void setHistoryTime(Integer historyTime) {
        if (videoView != null && historyTime != null) {
            videoView.setHistoryTime(historyTime);
        }
    }

    /**
     * Called from onDestroy. timingUtil's duration is treated as milliseconds: it is converted to
     * whole seconds with a floor of 1, so 2500 gives 2 and 400 gives 1. The video duration is
     * multiplied by 1000 to match.
     */
    private void reportPlayTime() {
        if (timingUtil == null) return;
        if (medicalVideo != null) {
            long seconds = timingUtil.getDuration();
            //上报观看事件
            AnalyseUtil.getInstance().trackVideoProgress("103002", isContentVideo ? "CONTENT_VIDEO" : "VIDEO", videoId, seconds, medicalVideo.duration * 1000L,
                    getCurrentPagePath(), parseQueryParams(getClass().getSimpleName()));

            int played = videoView.getCurrentPosition();
            LogUtils.debug("duration---103003---=" + seconds + " current=" + played);
            // The position event is sent only when the player reports a position above 0. It
            // passes 1 in the slot where reportWatchTime passes 0.
            if (played > 0) {
                AnalyseUtil.getInstance().trackVideoPosition("103003", isContentVideo ? "CONTENT_VIDEO" : "VIDEO", videoId, seconds < 1000L ? 1L : seconds / 1000L,
                        played, 1, getCurrentPagePath(), parseQueryParams(getClass().getSimpleName()));
            }
        }
    }

    /**
     * Handed to the introduction only on detail reloads in onVideoLoaded; it opens the owner's
     * page only when the app config enables it and the video has owner details.
     */
    private void openOwnerProfile() {
        if (AppConfig.getInstance().ownerProfileEnabled && medicalVideo != null && medicalVideo.ownerDetail != null) {
            DeepLinkUtil.openWebUrl(getContext(), medicalVideo.ownerDetail.getAccountCode());
        }
    }

    /**
     * Set once a countdown starts; onConfigurationChanged reads it to decide whether the countdown
     * button may show.
     */
    private boolean hasTask;
    /**
     * Seconds left on the task countdown; set from task info and decremented by countdownRunnable.
     */
    private int remainTime;
    /**
     * True while the integral widget is visible; it gates the widget's resume, pause and release
     * calls and its visibility after rotation.
     */
    private boolean integralShown = false;

    /**
     * The task code depends on content mode. viewType 1 is sent when a detail loads and 2 when the
     * integral widget reports its task done; both responses feed handleIntegralActivity.
     */
    private void reportViewEvent(int viewType) {
        String taskCode = isContentVideo ? "VIEW_CONTENT" : "WATCH_ACADEMIC_CONFERENCES_LIVE_BROADCASTS";
        viewModel.reportTaskAccount(viewType, videoId, taskCode, "" + startTime);
    }

    /**
     * Re-posts itself every 1000 ms until remainTime reaches 0, then shows the completed text in
     * the main colour and stops. Time counts down only while the player is playing, so paused or
     * stopped time does not count. Example: remainTime 90 shows "1分30秒".
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainTime <= 0) {
                binding.draggableButton.setText(AppConfigStore.getInstance().getResString(R.string.already_complete));
                binding.draggableButton.setTextColor(getResources().getColor(R.color.common_main_color));
                return;
            }
            SpannableString ss = formatCountdown(remainTime);
            LogUtils.debug("countdownRunnable==" + !ss.toString().equals(binding.draggableButton.getText().toString()));
            // The text is set only when it differs from what is shown, which mainly skips
            // redundant updates while playback is paused.
            if (!ss.toString().equals(binding.draggableButton.getText().toString())) {
                String s = ss.toString();
                // Text with hours keeps the current width. Minutes-and-seconds text gets 86 dp and
                // seconds-only text gets 64 dp. The layout params are reset only when the width
                // actually changes, which avoids a relayout every tick.
                if (!s.contains("小时")) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.draggableButton.getLayoutParams();
                    int width = layoutParams.width;
                    int newWidth;
                    if (s.contains("分")) {
                        newWidth = DensityUtil.dip2px(getContext(), 86f);
                    } else {
                        newWidth = DensityUtil.dip2px(getContext(), 64f);
                    }

                    if (width != newWidth) {
                        layoutParams.width = newWidth;
                        binding.draggableButton.setLayoutParams(layoutParams);
                    }
                }
                binding.draggableButton.setText(ss);
            }
            if (videoView.isPlaying()) {
                remainTime--;
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Only beginOrEnd == 1 changes the widget: a used task hides it, and an unused one sets it up
     * and shows it. Any other value, or null, leaves it as it is.
     */
    private void handleIntegralActivity(TaskAccountModel taskAccountModel) {
        if (taskAccountModel != null) {
            if (taskAccountModel.getBeginOrEnd() == 1) {
                if (taskAccountModel.isUsed()) {
                    binding.integralActivitiesView.setVisibility(View.GONE);
                    integralShown = false;
                } else {
                    String taskCode = isContentVideo ? "VIEW_CONTENT" : "WATCH_ACADEMIC_CONFERENCES_LIVE_BROADCASTS";
                    // When the widget reports its task done, reportViewEvent(2) sends a new report
                    // whose response comes back into this method.
                    binding.integralActivitiesView.setup(new IntegralActivitiesView.TaskCallback() {
                        @Override
                        public void onTaskDone() {
                            reportViewEvent(2);
                        }

                        @Override
                        public void onClick() {

                        }
                    }, taskCode, videoId);
                    binding.integralActivitiesView.setVisibility(View.VISIBLE);
                    integralShown = true;
                }
            } else if (taskAccountModel.getBeginOrEnd() == 2) {

            }
        }
    }

    /**
     * Starts the countdown and shows its button only for an incomplete task with time left; any
     * other task info, including null, hides the button and leaves hasTask unchanged.
     */
    private void handleTaskInfo(TaskInfoModel taskInfoModel) {
        if (taskInfoModel != null && !taskInfoModel.isComplete && taskInfoModel.remainTime > 0) {
            remainTime = taskInfoModel.remainTime;
            handler.post(countdownRunnable);
            binding.draggableButton.setVisibility(View.VISIBLE);
            hasTask = true;
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_task_done_tips));
        } else {
            binding.draggableButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by initView, playVideo, onRefresh and the empty view's retry button; the result
     * always arrives through videoLiveData.
     */
    private void loadVideoDetail() {
        viewModel.loadVideoDetail(videoId, isContentVideo);
    }

    /**
     * 设置 刷新
     */
    private void setupRefresh() {
        binding.swipeLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 设置分享
     */
    private void share() {
        // Before the detail arrives, the share falls back to a generic title with a null
        // description and image; the link is built from videoId alone, so it is available either
        // way.
        String title = AppConfigStore.getInstance().getResString(R.string.video);
        String link = String.format(isContentVideo ? ShareUrls.Links.contentVideoLink : ShareUrls.Links.videoLink, videoId);
        String description = null;
        String imgUrl = null;
        if (medicalVideo != null) {
            title = medicalVideo.name;
            description = medicalVideo.description;
            imgUrl = medicalVideo.img;
        }
        Share share = new Share(videoId, title, description, link, isContentVideo ? "CONTENT_VIDEO" : "VIDEO", imgUrl);
        List<String> enhanceFlag = new ArrayList<>();
        // The speed flag is a fixed prefix plus the current speed enum's name; handleShareFlag
        // matches only the prefix.
        enhanceFlag.add("VIDEO_PLAYER_SPEED_FLAG_" + videoView.getSpeedValue().name());
        enhanceFlag.add("TIP_OFFS_FLAG");
        ShareHelper.create(VideoDetailActivity.this, getCurrentPagePath(), this::handleShareFlag, enhanceFlag)
                .shareDefault(share);
    }

    private void requestLogin() {
        // The result returns to onActivityResult with REQUEST_CODE_LOGIN.
        LoginNavigator.openLogin((Activity) getContext(), REQUEST_CODE_LOGIN);
    }

    /**
     * Builds two or three tabs. The comment tab exists when the detail enables comments or the
     * page is in content mode, and it is titled with the given name or "讨论". Example: showComment
     * false outside content mode gives 简介 and 相关, commentFragment stays null, and position 1 is
     * the related tab.
     */
    private void setupTabs(String name, boolean showComment) {
        if (tabsInitialized) return;

        List<String> titles = new ArrayList<>();
        titles.add("简介");
        if (showComment || isContentVideo) {
            titles.add(TextUtils.isEmpty(name) ? "讨论" : name);
        }
        titles.add("相关");

        introductionFragment = VideoIntroductionFragment.newInstance();
        fragments.add(introductionFragment);
        if (showComment || isContentVideo) {
            commentFragment = LiveVideoCommentFragment.newInstance(videoId, videoType, lastPage);
            commentFragment.setSwipeRefreshLayout(binding.swipeLayout);
            fragments.add(commentFragment);
        }
        relatedFragment = LvRelatedResourceFragment.newInstance(videoId, 80);
        relatedFragment.setSwipeRefreshLayout(binding.swipeLayout);
        fragments.add(relatedFragment);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setPagingEnabled(true);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Removes the tabs that setupWithViewPager created from the adapter, so that the
        // custom-view tabs added below take their place.
        binding.tabLayout.removeAllTabs();

        int index = 0;
        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_live_video_introduction_tab, null);
            TextView titleView = tabView.findViewById(R.id.title);
            titleView.setText(title);
            // Only the first tab starts highlighted because page 0 is selected below; the listener
            // recolours tabs from then on.
            if (index == 0) {
                titleView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_first_class, null));
            } else {
                titleView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_third_class, null));
            }
            tab.setCustomView(tabView);
            binding.tabLayout.addTab(tab);
            index++;
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView titleView = customView.findViewById(R.id.title);
                    titleView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_first_class, null));
                }
                currentTabIndex = tab.getPosition();
                // Position 1 loads comments only when a comment fragment exists. If its request is
                // not ready yet, the load is retried once after 500 ms. Selecting any other tab
                // also schedules that delayed call, which does nothing because the position check
                // fails.
                if (tab.getPosition() == 1 && commentFragment != null && commentFragment.getCommentRequest() != null) {
                    commentFragment.setLiveId(videoId);
                    commentFragment.getCommentRequest().setParams(videoId, videoType);
                    commentFragment.getCommentRequest().load();
                } else {
                    RxTransformers.delayedCall(500L, aLong -> {
                        if (tab.getPosition() == 1) {
                            if (commentFragment != null && commentFragment.getCommentRequest() != null) {
                                commentFragment.setLiveId(videoId);
                                commentFragment.getCommentRequest().setParams(videoId, videoType);
                                commentFragment.getCommentRequest().load();
                            }
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView titleView = customView.findViewById(R.id.title);
                    titleView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_third_class, null));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.setCurrentItem(0);
        currentTabIndex = 0;
        // medicalVideo is already set at this point because onVideoLoaded assigns it before
        // calling setupTabs.
        introductionFragment.setData(medicalVideo, this::openOwnerProfileIfAllowed);

        // Posted so the adjustment runs after layout, when the tab views have real widths.
        postAdjustTabs(binding.tabLayout);
        tabsInitialized = true;
    }

    /**
     * 修正 Tab 的 padding
     */
    private static void adjustTabPadding(TabLayout tabs) {
        try {
            LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);

                Field mTextView = tabView.getClass().getDeclaredField("customView");
                mTextView.setAccessible(true);
                LinearLayout mTextViewRef = (LinearLayout) mTextView.get(tabView);
                TextView tabTextView = null;
                if (mTextViewRef != null) {
                    tabTextView = mTextViewRef.findViewById(R.id.title);
                }
                if (tabTextView == null) {
                    continue;
                }

                // 将 TabView 的 padding 设为 0
                tabView.setPadding(0, 0, 0, 0);

                // 得到 TextView 的宽度，尚未布局时先测量
                int textViewWidth = tabTextView.getWidth();
                if (textViewWidth == 0) {
                    // measure(0, 0) passes an UNSPECIFIED spec, so the title's natural width is
                    // used when it has not been laid out yet.
                    tabTextView.measure(0, 0);
                    textViewWidth = tabTextView.getMeasuredWidth();
                }

                // 设置左右 margin
                int left_margin_dx = (tabView.getWidth() - textViewWidth) / 2;

                // The dp value is only written to the log; the layout uses the pixel margin.
                int left_margin_dp = DensityUtil.px2dip(tabs.getContext(), left_margin_dx);

                Log.e("fhxxMargin", "text" + textViewWidth + "  tab " + tabView.getWidth() + " get" + left_margin_dx + " 间距" + left_margin_dp);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView
                        .getLayoutParams();
                layoutParams.width = textViewWidth;
                layoutParams.leftMargin = left_margin_dx;
                layoutParams.rightMargin = left_margin_dx;
                tabView.setLayoutParams(layoutParams);

                tabView.invalidate();
            }

        } catch (Exception e) {
        }
    }

    public static void postAdjustTabs(TabLayout tabs) {
        tabs.post(() -> adjustTabPadding(tabs));
    }

    /**
     * The countdown button and the integral widget show only in portrait and only while they are
     * active; rotating back to portrait restores them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoView.onConfigurationChanged();
        binding.draggableButton.setVisibility(hasTask && Configuration.ORIENTATION_PORTRAIT == newConfig.orientation ? View.VISIBLE : View.GONE);
        binding.integralActivitiesView.setVisibility(integralShown && Configuration.ORIENTATION_PORTRAIT == newConfig.orientation ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (commentFragment != null) {
            // The comment fragment recomputes its offset each time window focus changes.
            commentFragment.updateCommentOffset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; a successful login clears the preview gate and resumes the
        // player, so the video can play in full.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGIN:
                    // 从登录页面返回的时候，视频可正常播放了
                    needLoginPreview = false;
                    videoView.setNeedTipLogin(false);
                    if (videoView != null) {
                        videoView.onResume();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected MedicalScienceActivityVideoDetailBinding createBinding() {
        return MedicalScienceActivityVideoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each error stream maps to one empty-view type: load errors to 0, network errors to 1 and
        // empty results to 2.
        viewModel.videoLiveData.observe(this, this::onVideoLoaded);
        viewModel.progressLiveData.observe(this, this::setHistoryTime);
        viewModel.taskAccountLiveData.observe(this, this::handleIntegralActivity);
        viewModel.taskInfoLiveData.observe(this, this::handleTaskInfo);
        viewModel.loadErrorLiveData.observe(this, this::showNetworkErrorView);
        viewModel.networkErrorLiveData.observe(this, this::showNoDataView);
        viewModel.emptyLiveData.observe(this, this::showUnavailableView);
    }

    /**
     * 视频状态信息不可用
     */
    private void showUnavailableView(boolean empty) {
        // This and the two handlers below show the empty view only while no detail is held, so
        // errors after a successful load keep the content on screen.
        showEmptyView(empty && medicalVideo == null, 2);
    }

    /**
     * 网络异常
     */
    private void showNetworkErrorView(boolean loadError) {
        showEmptyView(loadError && medicalVideo == null, 0);
    }

    /**
     * 没有数据
     */
    private void showNoDataView(boolean networkError) {
        showEmptyView(networkError && medicalVideo == null, 1);
    }

    /**
     * Every type uses the same image and hint and differs only in setType. Retry calls
     * loadVideoDetail and back calls goBack. The player container is hidden while the empty view
     * is shown.
     */
    private void showEmptyView(boolean show, int type) {
        if (show) {
            binding.emptyView.setImageResource(R.drawable.common_page_video_no_data);
            binding.emptyView.setHintString(R.string.comment_empty_page_video_unavailable_hint);
            binding.emptyView.setType(type);
            binding.emptyView.setToRefresh(this::loadVideoDetail);
            binding.emptyView.setBackOnClick(this::goBack);
            binding.llPlayer.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.llPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上报观看进度
     */
    private void reportWatchTime(Integer integer) {
        // Called by the player with a position. Server progress is saved only for a logged-in
        // user, while the analytics event is sent whenever the position is above 0, with
        // timingUtil's milliseconds turned into seconds with a floor of 1.
        if (StringUtils.isEmpty(videoId)) {
            return;
        }
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.reportWatchProgress(videoId, integer);
        }
        //播放进度大于0时才上报
        if (integer > 0) {
            long seconds = timingUtil.getDuration();
            LogUtils.debug("duration-------" + seconds);
            AnalyseUtil.getInstance().trackVideoPosition("103003", isContentVideo ? "CONTENT_VIDEO" : "VIDEO", videoId,
                    seconds < 1000L ? 1L : seconds / 1000L, integer, 0, getCurrentPagePath(), parseQueryParams(getClass().getSimpleName()));
        }

    }

    /**
     * 设置播放器回调
     */
    private void setupPlayerCallbacks() {
        // Every player callback is registered here before the first load, so onReady and the
        // history reporter are in place before any data arrives.
        videoView.initNetWatchdog();
        videoView.setCanSeekedToHistoryTime(true);
        videoView.setPostVideoHistoryFuc(this::reportWatchTime);
        videoView.setLoginClickListener(this::requestLogin);
        videoView.setOnClickBackFunction(this::goBack);
        videoView.setOnClickShareFunction(this::share);
        videoView.setOnPlayVideoListener(new DzjVideoView.OnPlayVideoListener() {

            @Override
            public void onReady() {
                playVideo();
            }

            @Override
            public void onBuffering() {
                LogUtils.info("VideoDetailActivity : video play onBuffering");
                // Timing pauses during buffering stalls; the next onPlay restarts it.
                if (timingUtil != null) {
                    timingUtil.pause();
                }
            }

            @Override
            public void onPlay() {
                // activityPaused starts true and turns false only in onResume, so playback that
                // starts in the background, such as autoplay before onResume or after onPause, is
                // stopped at once.
                if (activityPaused) {
                    if (videoView != null) {
                        videoView.onStop();
                    }
                } else {
                    if (integralShown) {
                        binding.integralActivitiesView.resume();
                    }
                    if (timingUtil == null) {
                        timingUtil = new TimingUtil(getContext(), null);
                    }
                    LogUtils.info("VideoDetailActivity : video onPlay  ");
                    timingUtil.start();
                    reportPlayStart(medicalVideo.videoCode);
                }
            }

            @Override
            public void onPause(boolean fromUser) {
                LogUtils.info("VideoDetailActivity : video onPause  ");
                // Only user pauses pause timing and the integral widget; other pauses leave them
                // running.
                if (fromUser && timingUtil != null) {
                    timingUtil.pause();
                    if (integralShown) {
                        binding.integralActivitiesView.pause();
                    }
                }
            }

            @Override
            public void onReplay() {
                //重播的时候
                LogUtils.info("VideoDetailActivity : video play onReplay");
                timingUtil.start();
            }

            @Override
            public void onEnd() {
                //播放结束时暂停计时
                timingUtil.pause();
            }

            @Override
            public void onError(int code, int extra, String message) {
                LogUtils.info("VideoDetailActivity : video play error");
            }

        });
    }

    /**
     * Updated on every tab selection and reset to 0 when the tabs are built; onRefresh uses it to
     * pick which page to refresh.
     */
    private int currentTabIndex;

    /**
     * 刷新
     */
    private void onRefresh() {
        // The comment tab reloads the comment list and the related tab refreshes related resources.
        // Any other tab just stops the spinner after 200 ms. hideProgress also clears the spinner.
        if (currentTabIndex == fragments.indexOf(commentFragment)) {
            if (commentFragment != null && commentFragment.getCommentRequest() != null) {
                commentFragment.getCommentRequest().load();
            }
        } else if (currentTabIndex == fragments.indexOf(relatedFragment)) {
            relatedFragment.refreshFragment();
        } else {
            // Also reached before the tabs exist, when both indexOf lookups return -1 while
            // currentTabIndex is 0, and when there is no comment tab, because indexOf(null) is -1.
            RxTransformers.delayedCall(200L, this::stopRefreshing);
        }
        // Whatever tab is showing, a page without a loaded detail also retries the detail request.
        if (medicalVideo == null) {
            loadVideoDetail();
        }
    }

    /**
     * The Long parameter only fits the delayedCall callback shape and is not used.
     */
    private void stopRefreshing(Long aLong) {
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * The owner-click target bound in setupTabs; it opens the owner page under the same conditions
     * as openOwnerProfile.
     */
    private void openOwnerProfileIfAllowed() {
        if (AppConfig.getInstance().ownerProfileEnabled && medicalVideo != null && medicalVideo.ownerDetail != null) {
            DeepLinkUtil.openWebUrl(getContext(), medicalVideo.ownerDetail.getAccountCode());
        }
    }

    @Override
    protected void goBack() {
        // The player handles back first; the base goBack runs only when the player declines or was
        // never assigned.
        if (videoView == null || !videoView.onBackPressed()) {
            super.goBack();
        }
    }

    /**
     * Wraps the activity's own fragment list rather than a copy, so its count and pages follow
     * that list.
     */
    public static class MyFragmentAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no fragment state of its own.
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag lets onPlay stop any playback that starts while the page is in the background.
        activityPaused = true;
        if (videoView != null) {
            videoView.setActivityPaused(true);
            videoView.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityPaused = false;
        if (videoView != null) {
            videoView.setActivityPaused(false);
            videoView.onResume();
        }
    }

    /**
     * 页面销毁方法
     */
    @Override
    public void onDestroy() {
        // Runs before videoView.onDestroy because it reads the player's current position; the
        // countdown callbacks are removed last, so no tick runs after teardown.
        reportPlayTime();
        if (videoView != null) {
            videoView.onDestroy();
        }
        UMShareAPI.get(this).release();
        if (integralShown) {
            binding.integralActivitiesView.release();
        }
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override
    protected VideoDetailViewModel createViewModel() {
        return new ViewModelProvider(this).get(VideoDetailViewModel.class);
    }

    private void handleShareFlag(String flag) {
        // The speed flag opens the player's speed menu. The tip-off flag opens the report deep
        // link built from videoId and "2" for a logged-in user, and otherwise opens login with
        // request code 0.
        if (flag.startsWith("VIDEO_PLAYER_SPEED_FLAG")) {
            videoView.showSpeedMode(this);
        } else if (TextUtils.equals(flag, "TIP_OFFS_FLAG")) {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                DeepLinkUtil.handleDeepLink(getContext(), String.format(ShareUrls.Links.tipOffsLink, videoId, "2"));
            } else {
                LoginNavigator.openLogin(this, 0);
            }
        }
    }
}
