/*
 * Shows the detail screen for one live broadcast. The live record is loaded through the view
 * model, and the screen then branches on its status: a start countdown, a paused notice, an ended
 * notice, a redirect to another page, or a playing stream in the video view. Results arrive
 * through the LiveData observers registered in observeViewModel. Three Runnables on one Handler
 * drive a per-second countdown, a delayed status reload and a one-minute poll of current data.
 * Shared flags such as playerEnded, liveEnded, isFirstLoad and pollingStarted decide whether
 * player ends trigger extra status queries, whether watch time is reported and whether polling or
 * setup runs again. A tab pager of introduction, optional discussion and related pages is built
 * once, after the first live record arrives.
 */
package com.lorvario.medicalscience.view;

import router.Route;
import app.common.constants.ShareUrls;
import app.router.RouterHelper;
import statusbar.StatusBarHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.event.medicalScience.SubscribeSuccessEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.I18nData;
import com.common.base.model.Share;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.util.RxTransformers;
import com.common.base.util.ShareDialog;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.i18n.I18nManager;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.IntegralActivitiesView;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.databinding.MedicalScienceActivityLiveVideoDetailBinding;
import com.lorvario.medicalscience.utils.StreamSwitcher;
import com.lorvario.homedzj.view.adapter.homeV2.LiveSubscribeAdapter;
import com.lorvario.medicalscience.view.fragment.LiveVideoCommentFragment;
import com.lorvario.medicalscience.view.fragment.LiveVideoIntroductionFragment;
import com.lorvario.medicalscience.view.fragment.LvRelatedResourceFragment;
import com.lorvario.medicalscience.viewmodel.LiveVideoViewModel;
import com.lorvario.medicalscience.widget.LiveVideoShareCustomerDialog;
import com.lorvario.vodplayerview.dzjplayer.DzjVideoView;
import com.galbetra.android.lib.util.BitmapUtil;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * LiveVideoActivity: 直播视频详情页
 */
@Route("video/live/detail")
public class LiveVideoActivity extends BaseBindingActivity<MedicalScienceActivityLiveVideoDetailBinding, LiveVideoViewModel> implements View.OnClickListener {
    /**
     * Request code for the login page. onActivityResult resumes autoplay and the reminder check
     * only when a login started with this code returns RESULT_OK. shareInvitation and
     * onTipOffsShare pass 0 instead, so returning from those logins skips that path.
     */
    private static final int REQUEST_CODE_LOGIN = 100;

    private String subscribeName;
    /**
     * The code of the chosen reminder item. It is sent to subscribeLive, and it is kept across a
     * login so that loginEventBus can finish a subscription that is still pending.
     */
    private String subscribeCode;// 选中的通知时间
    private Live.PlayStreamsBean currentStream; //当前播放的流信息
    private StreamSwitcher streamSwitcher;
    private SmartPopupWindow popupWindow; //订阅列表弹出窗口
    /**
     * Set when a reminder item is tapped while logged out. loginEventBus clears it and sends the
     * stored subscription once a LoginEvent shows the user is logged in.
     */
    private boolean pendingSubscribe; //是否当前等待登录后订阅
    private String lastPage;// 上一页页面名称
    private boolean taskTipShown;// 任务提示文字是否显示
    /**
     * Zero means no play has been recorded yet. onPlay sets it only on the first play. The ended
     * handlers report the span and then reset it to zero, so onDestroy does not report the same
     * span a second time.
     */
    private long startWatchTime; // 开始观看视频的时间
    /**
     * Computed in onLiveChanged as start time minus now, in whole seconds, and decremented by
     * countdownTask. It is compared with alertMinutes * 60 to decide whether the reminder entry
     * shows. For example, a start two hours away gives 7200.
     */
    private long remainingSeconds;// 距开播的剩余时间(秒)，用于在直播未开始时做倒计时
    private LiveVideoIntroductionFragment introductionFragment; // 直播简介
    private LiveVideoCommentFragment commentFragment; // 直播评论
    private LvRelatedResourceFragment relatedFragment; // 直播相关
    LiveVideoShareCustomerDialog shareDialog; //直播分享自定义弹窗
    ShareDialog shareHelper;
    private String liveId; // 直播id
    private Live live; //直播信息
    /**
     * Index into fragments. The status branches in onLiveChanged set it before initTabs, which
     * opens on that page. Once the tabs exist it is read back from the pager instead, so a status
     * reload does not move the user.
     */
    private int currentTab; //当前选中的tab
    private String taskCode;// 任务编码，不为空表示当前是以任务方式进入
    /**
     * No-op failure callback for the reminder-list load. If that load fails, subscribeItems stays
     * empty and alertMinutes keeps its initial value.
     */
    private static void emptyCallback() {
    }

    /**
     * No-op callback passed to ShareDialog.show in shareInvitation.
     */
    private static void emptyShareCallback() {

    }

    /**
     * The smallest reminder lead time, in minutes. The initial value holds until
     * computeMinAlertCode replaces it with the smallest code from the loaded list.
     */
    private int alertMinutes = 10000; //开播提醒时间
    /**
     * Filled in place by onSubscribeListLoaded. showSubscribePopup removes entries from this same
     * list, so the removals persist into later popups and into the positions that item clicks look
     * up.
     */
    private final List<I18nData> subscribeItems = new ArrayList<>();
    /**
     * Driven by setSubscribed and onSubscribeSuccess. Together with the remaining time, it gates
     * the reminder entry in updateAlertVisibility.
     */
    private boolean needSubscribe = true;// 未订阅时为true，已订阅时为false
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread. All three
     * Runnables therefore run there and can touch binding directly.
     */
    private final Handler handler = new Handler();
    // 播放结束后等待确认直播状态时为false
    private boolean playerEnded = true;
    // 是否处于图片保存状态，分三个阶段 0: 未保存 1: 保存ing 2: 保存成功
    private int imageSaveState = 0;
    // 直播是否已经结束
    private boolean liveEnded = false;
    // 开播倒计时是否尚未结束
    private boolean isFirstLoad = true;
    // 是否已经调用过 playStream
    private boolean playerStarted = false;
    // 轮询是否已经开始
    private boolean pollingStarted = false;

    /**
     * For each tab view in the strip at child 0, reflection reads the private field named
     * customView. If that field holds a layout with R.id.title, the tab is shrunk to the text
     * width and the leftover width is split into equal side margins. For example, a 200 px tab
     * with 80 px of text gets width 80 and margins of 60 each. Any exception, such as a missing
     * field or a failed cast, is swallowed and leaves that tab and all later tabs unchanged.
     */
    private static void adjustTabWidths(TabLayout tabLayout) {
        // 反射获取 tab 的自定义视图
        try {
            ViewGroup tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);

                Field customViewField = tabView.getClass().getDeclaredField("customView");
                customViewField.setAccessible(true);
                LinearLayout customView = (LinearLayout) customViewField.get(tabView);


                TextView tabTextView = customView != null ? customView.findViewById(R.id.title) : null;

                if (tabTextView != null) {
                    tabView.setPadding(0, 0, 0, 0);

                    int textWidth = tabTextView.getWidth();
                    // Before layout the width is 0. measure(0, 0) passes UNSPECIFIED specs, so the
                    // measured width is the natural width of the text.
                    if (textWidth == 0) {
                        tabTextView.measure(0, 0);
                        textWidth = tabTextView.getMeasuredWidth();
                    }

                    int tabWidth = tabView.getWidth();

                    // Integer division; one odd leftover pixel is dropped. If the text is wider
                    // than the tab, the margin is negative.
                    int margin = (tabWidth - textWidth) / 2;

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    layoutParams.width = textWidth;
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                    tabView.setLayoutParams(layoutParams);


                    tabView.invalidate();
                }
            }
        } catch (Exception e) {
        }
    }

    // 定时器：获取直播信息
    private final Runnable liveStatusTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadLive(liveId);
        }
    };

    // 轮询定时器：每分钟拉取一次直播当前数据
    private final Runnable dataPollTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadCurrentData(liveId);
            // 播放结束后尚未确认直播状态时，同时拉取结束判断数据
            if (!playerEnded) {
                viewModel.loadCurrentDataWithFallback(liveId);
            }
            // 每次调用完毕都再次调度自己
            handler.postDelayed(this, 60 * 1000);
        }
    };

    // 倒计时定时器
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // At zero the countdown stops rescheduling itself, shows 00:00:00 and reloads the live
            // record. The cleared isFirstLoad flag routes the next pre-start result to the
            // 5-second reload.
            if (remainingSeconds <= 0) {
                isFirstLoad = false;
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_live_countdown) + "00:00:00");
                // 倒计时结束，拉取直播状态
                viewModel.loadLive(liveId);
                return;
            } else {
                // 倒计时还未结束，更新提醒标签显示
                updateAlertVisibility();
            }
            // 更新倒计时文本
            String countdown = DateUtils.formatCountdown(remainingSeconds);
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_live_countdown) + countdown);
            // 继续下一次更新
            handler.postDelayed(this, 1000);
            remainingSeconds--;
        }
    };

    /**
     * List order defines the tab indices. The discussion page is optional, so the related page
     * sits at index 1 or 2, and refreshData locates the pages with indexOf.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean integralShown;// 积分是否显示
    private boolean tabsInitialized = false;

    /**
     * Captured when the activity is constructed. Both task reports send it as a string, so the
     * start report and the finish report carry the same value.
     */
    private final long enterTime = System.currentTimeMillis();

    // 获取直播的全部播放流
    private List<Live.PlayStreamsBean> getPlayStreamList() {
        List<Live.PlayStreamsBean> data = new ArrayList<>();
        if (live != null) {
            data.addAll(live.getPlayStreamsBeanList());
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            autoPlay();
            showAlertIfNeeded();
        }
    }

    // 发送积分任务通知
    private void reportWatchTask(int status) {
        viewModel.reportTaskAccount(status, liveId, "WATCH_ACADEMIC_CONFERENCES_LIVE_BROADCASTS", enterTime + "");
    }

    // 显示或隐藏进度积分任务
    private void handleIntegralActivity(TaskAccountModel taskAccountModel) {
        if (taskAccountModel != null) {
            if (taskAccountModel.getBeginOrEnd() == 1) {
                if (taskAccountModel.isUsed()) {
                    binding.integralActivitiesView.setVisibility(View.GONE);
                    integralShown = false;
                } else {
                    binding.integralActivitiesView.bind(new IntegralActivitiesView.OnTaskListener() {
                        @Override
                        public void onTaskFinished() {
                            reportWatchTask(2);
                        }

                        @Override
                        public void onClick() {
                        }
                    }, "WATCH_ACADEMIC_CONFERENCES_LIVE_BROADCASTS", liveId);
                    binding.integralActivitiesView.setVisibility(View.VISIBLE);
                    integralShown = true;
                    binding.integralActivitiesView.start();
                }
            } else {
                taskAccountModel.getBeginOrEnd();
            }
        }
    }

    // 根据任务信息设置任务提示
    private void handleTaskTip(TaskInfoModel taskInfoModel) {
        // The tip appears only for an incomplete task that has the single-duration requirement and
        // type 50. minDurationRequire is divided by 60 for display, so 1800 shows as 30. Both the
        // duration and the percentage are coloured with the main colour.
        if (taskInfoModel != null && !taskInfoModel.isComplete && taskInfoModel.singleDurationRequire && taskInfoModel.taskType == 50) {
            String tips = String.format(getString(com.common.base.R.string.common_task_tips), taskInfoModel.minDurationRequire / 60, taskInfoModel.minPercentageOfTotalRequire + "%");
            SpannableString spannableString = TextSpanHelper.colorKeywordNew(getContext(), tips, String.valueOf(taskInfoModel.minDurationRequire / 60), R.color.common_main_color);
            binding.draggableButton.setText(TextSpanHelper.colorKeyword(getContext(), spannableString, tips, taskInfoModel.minPercentageOfTotalRequire + "%", R.color.common_main_color));
            binding.draggableButton.setVisibility(View.VISIBLE);
            taskTipShown = true;
        } else {
            binding.draggableButton.setVisibility(View.GONE);
        }
    }

    // 初始化视频流
    private void initStreamSwitcher() {
        StreamSwitcher.SwitchListener listener = new StreamSwitcher.SwitchListener() {

            @Override
            public void onStreamSelected(@Nonnull Live.PlayStreamsBean stream) {
                runOnUiThread(() -> playBackupStream(stream));
            }

            @Override
            public void onError() {
                runOnUiThread(() -> showErrorAndReload());
            }

            private void playBackupStream(Live.PlayStreamsBean backupStream) {
                playStream(backupStream);
                binding.videoView.setErrorImage(false);
            }

            private void showErrorAndReload() {
                viewModel.loadPlayStreams(liveId);
                binding.videoView.setErrorImage(true);
            }
        };
        streamSwitcher = new StreamSwitcher(listener);
    }

    // 初始化swipeRefresh
    private void initSwipeRefresh() {
        binding.swipeLayout.setOnRefreshListener(() -> refreshData());
    }

    // 初始化Tab
    private void initTabs(String commentTabName, boolean showComment) {
        // 如果已经初始化，则不再初始化
        if (tabsInitialized) {
            return;
        }
        // 选项卡标题
        List<String> titles = new ArrayList<>();
        titles.add("简介");
        if (showComment) {
            // An empty comment tab name falls back to the default discussion title.
            titles.add(commentTabName.isEmpty() ? "讨论" : commentTabName);
        }
        titles.add("相关");
        // 初始化 fragment
        // 简介
        introductionFragment = LiveVideoIntroductionFragment.newInstance();
        fragments.add(introductionFragment);
        if (showComment) {
            // 讨论
            commentFragment = LiveVideoCommentFragment.newInstance(liveId, "LIVE_VIDEO", lastPage);
            commentFragment.setOnInvitationalClick(LiveVideoActivity.this::shareInvitation);
            commentFragment.setSwipeRefreshLayout(binding.swipeLayout);
            fragments.add(commentFragment);
        }
        // 相关
        relatedFragment = LvRelatedResourceFragment.newInstance(liveId, 70);
        relatedFragment.setSwipeRefreshLayout(binding.swipeLayout);
        fragments.add(relatedFragment);
        // 设置 ViewPager 适配器
        LiveVideoActivity.MyFragmentAdapter fragmentAdapter = new LiveVideoActivity.MyFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setPagingEnabled(true);
        binding.viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every page stays alive. This keeps the
        // fragment references valid for refreshData and onCurrentDataLoaded.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 设置自定义 Tab
        binding.tabLayout.removeAllTabs();
        int i = 0;
        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // 自定义 Tab 布局
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_live_video_introduction_tab, null);
            TextView title_view = tabView.findViewById(R.id.title);
            title_view.setText(title);
            // The first tab starts in the highlight colour. The listener is attached before
            // setCurrentItem, so if currentTab is not 0 the selection callbacks recolour both
            // tabs.
            if (i == 0) {
                title_view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_first_class, null));
            } else {
                title_view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_third_class, null));
            }
            tab.setCustomView(tabView);
            binding.tabLayout.addTab(tab);

            i++;
        }
        // 设置 Tab 选择监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView title_view = tabView.findViewById(R.id.title);
                    title_view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_first_class, null));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView title_view = tabView.findViewById(R.id.title);
                    title_view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_third_class, null));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.setCurrentItem(currentTab);
        introductionFragment.setLiveAndRender(live);
        // 初始化下拉刷新
        initSwipeRefresh();
        // 使用 adjustTabsLater 延迟调整宽度
        adjustTabsLater(binding.tabLayout);

        tabsInitialized = true;

    }

    // 初始化视频view
    private void initVideoView() {
        // Back and share on the player are routed to goBack and share, and the view is marked as
        // live.
        binding.videoView.setOnClickBackFunction(this::goBack);
        binding.videoView.setOnClickShareFunction(() -> share());
        binding.videoView.onConfigurationChanged();
        binding.videoView.setIsLive(true);
    }

    // 分享邀请
    private void shareInvitation() {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            String title = AppConfigStore.getInstance().getResString(R.string.live);
            String description = null;
            String img = null;
            if (live != null) {
                title = live.title;
                description = live.description;
                img = live.img;
            }
            Share share = new Share(liveId, title, description, String.format(ShareUrls.Links.LIVE_SHARE_FORMAT, liveId), "LIVE_VIDEO", img);
            shareHelper = new ShareDialog(LiveVideoActivity.this, getCurrentPagePath());

            boolean share1 = shareHelper.show(share, LiveVideoActivity::emptyShareCallback);
            if (share1) {
                showShareDialog(getContext(), share);
            }
        } else {
            LoginNavigator.navigateToLogin(LiveVideoActivity.this, 0);
        }


    }

    // 退出页面
    private void exitPage(Long aLong) {
        finish();
    }


    // 停止刷新
    private void stopRefreshing(Long delay) {
        binding.swipeLayout.setRefreshing(false);
    }

    // 重新刷新活动界面
    private void refreshData() {
        // fragment讨论评论
        if (currentTab == fragments.indexOf(commentFragment)) {
            if (commentFragment != null && commentFragment.getCommentRequest() != null) {
                commentFragment.getCommentRequest().refresh();
            }
        }
        // fragment推荐和相关
        else if (currentTab == fragments.indexOf(relatedFragment) && relatedFragment != null) {
            relatedFragment.refreshFragment();
        } else {
            RxTransformers.delayedCall(200, this::stopRefreshing);
        }
        if (live == null) {
            viewModel.loadLive(liveId);
        }
    }

    // 加载订阅列表
    private void onSubscribeListLoaded(List<I18nData> originItems) {
        // Copies the loaded items into the shared list and derives alertMinutes from them.
        ListUtils.copyInto(subscribeItems, originItems);
        computeMinAlertCode();
    }

    // 将tab宽度调整为自适应
    public static void adjustTabsLater(TabLayout tabLayout) {
        tabLayout.post(() -> adjustTabWidths(tabLayout));
    }

    // 根据订阅列表内容计算最小的开播提前提醒时间
    private void computeMinAlertCode() {
        if (ListUtils.isEmpty(subscribeItems)) {
            return;
        }
        Iterator<I18nData> iterator = subscribeItems.iterator();

        String alertTime = iterator.next().getCode();

        while (iterator.hasNext()) {
            I18nData alertData = iterator.next();
            if (StringUtils.isEmpty(alertData.getCode()) || StringUtils.isEmpty(alertTime)) {
                continue;
            }
            if (Integer.parseInt(alertData.getCode()) < Integer.parseInt(alertTime)) {
                alertTime = alertData.getCode();
            }
        }
        if (!StringUtils.isEmpty(alertTime)) {
            alertMinutes = Integer.parseInt(alertTime);
        }
    }

    // 更新观看人数
    private void updateWatchCount() {
        if (live != null) {
            if (TextUtils.equals("ENDED", live.status) || TextUtils.equals("STARTED", live.status) || TextUtils.equals("PAUSED", live.status)) {
                binding.tvWatchCount.setVisibility(View.VISIBLE);
            } else {
                binding.tvWatchCount.setVisibility(View.GONE);
                return;
            }
            String suffix = "";
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                suffix = AppConfigStore.getInstance().getResString(R.string.common_playback);
            }
            TextViewUtils.setText(binding.tvWatchCount, suffix + " " + live.fuzzyWatchTimes);
        }
    }

    // 提交观看视频时长
    private void reportWatchDuration() {
        // Milliseconds since the first play. Callers check that startWatchTime is above zero
        // first.
        long duration = System.currentTimeMillis() - startWatchTime;
        AnalyseUtil.getInstance().trackDuration("102002", "LIVE_VIDEO", this.liveId, duration, getCurrentPagePath());
    }

    // 保存图片
    private void saveImage(Context context) {
        if (imageSaveState == 0) {
            imageSaveState = 1;
            ToastUtils.show("图片正在保存中，请稍后");
            saveScreenshot(context);
        } else if (imageSaveState == 1) {
            ToastUtils.show("图片正在保存中，请稍后");
        } else if (imageSaveState == 2) {
            ToastUtils.show("图片已保存");
        }
    }

    private void saveScreenshot(Context context) {
        // Runs on the main thread. The dialog content is re-measured to its current size and
        // drawn into a new bitmap, which is then saved on a background thread.
        Bitmap bitmap = captureView(shareDialog.getContentView(), shareDialog.getContentView().getWidth(), shareDialog.getContentView().getHeight());
        ThreadUtils.runAsync(() -> {
            String path = BitmapUtil.saveToGallery(bitmap, context);
            // The result returns to the UI thread, where toasts are shown and the imageSaveState
            // read by later taps is updated.
            runOnUiThread(() -> onImageSaved(path));
        });
    }

    // 图片保存完毕的回调
    private void onImageSaved(String path) {
        // An empty or null path from saveToGallery counts as a failure and allows a retry.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("图片保存出错了");
            imageSaveState = 0;
        } else {
            ToastUtils.show("图片已经保存至" + path);
            imageSaveState = 2;
        }
    }


    // 分享面板上举报选项的处理
    private void onTipOffsShare(String platform) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (TextUtils.equals(platform, "TIP_OFFS_FLAG")) {
                DeepLinkUtil.handleDeepLink(getContext(), String.format(ShareUrls.Links.TIP_OFFS_FORMAT, liveId, "1"));
            }
        } else {
            LoginNavigator.navigateToLogin(LiveVideoActivity.this, 0);
        }
    }

    // 重新获取页面信息
    private void reloadStatus() {
        // Retry action of the empty view. It reloads the live record, which then flows through
        // onLiveChanged again.
        viewModel.loadLive(liveId);
    }


    // 处理分享面板上选中的平台
    private void shareToPlatform(Share share, String id, UMImage image, Context context, String code) {
        if ("WEIXIN".equals(code)) {
            shareHelper.shareWebLink(share, id, image, SHARE_MEDIA.WEIXIN, shareHelper.createShareListener());
        } else if ("WEIXIN_CIRCLE".equals(code)) {
            shareHelper.shareWebLink(share, id, image, SHARE_MEDIA.WEIXIN_CIRCLE, shareHelper.createShareListener());
        } else if ("SINA".equals(code)) {
            shareHelper.shareWebLink(share, id, image, SHARE_MEDIA.SINA, shareHelper.createShareListener());
        } else if ("QQ".equals(code)) {
            shareHelper.shareWebLink(share, id, image, SHARE_MEDIA.QQ, shareHelper.createShareListener());
        } else if ("COPY_LINK".equals(code)) {
            String url = String.format(ShareUrls.Links.LIVE_SHARE_FORMAT, liveId);
            StringBuilder shareBuilder = new StringBuilder(url);
            shareBuilder.append("?");
            shareBuilder.append("app=");
            shareBuilder.append(AppConfigStore.getInstance().isMainApp() ? "dzj" : "ysy");
            if (AppConfigStore.getInstance().isLoggedIn() && !StringUtils.isEmpty(UserInfoManager.getInstance().getUserCode())) {
                shareBuilder.append("&shareUserCode=").append(UserInfoManager.getInstance().getUserCode());
                shareBuilder.append("&originalShareCode=").append(UserInfoManager.getInstance().getUserCode());
            }
            ClipboardUtils.copyText(getContext(), shareBuilder.toString());
        } else if ("DOWNLOAD_FLAG".equals(code)) {
            saveImage(context);
        } else if (TextUtils.equals(code, "TIP_OFFS_FLAG")) {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                DeepLinkUtil.handleDeepLink(getContext(), String.format(ShareUrls.Links.TIP_OFFS_FORMAT, liveId, "1"));
            }
        }
    }

    // 选择开播提醒时间
    private void onSubscribeItemClick(int position, View itemView) {
        if (subscribeItems.size() >= position && subscribeItems.get(position) != null) {
            subscribeName = subscribeItems.get(position).getName();
            subscribeCode = subscribeItems.get(position).getCode();
        }
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.subscribeLive(liveId, subscribeCode);
            AnalyseUtil.getInstance().trackNotice("LIVE_VIDEO", this.liveId, subscribeCode, getCurrentPagePath());
        } else {
            pendingSubscribe = true;
            LoginNavigator.navigateToLogin(LiveVideoActivity.this, REQUEST_CODE_LOGIN);
        }
        popupWindow.dismiss();
    }

    //播放状态相关方法

    // 调用播放器播放视频
    private void playStream(@Nonnull Live.PlayStreamsBean stream) {
        currentStream = stream;
        String finalUrl = Live.getODFlvStream(currentStream);

        if (playerStarted) {
            //重置缓存信息
            binding.videoView.setPlaySourceLocal(live.title, live.img, finalUrl);
        } else {
            playerStarted = true;
        }
        // 设置播放器监听
        binding.videoView.setOnPlayVideoListener(new DzjVideoView.OnPlayVideoListener() {
            @Override
            public void onReady() {
                LogUtils.debug("LiveActivity : onReady");
                // If the live requires login and the user is logged out, readiness does not start
                // playback and the login dialog is shown instead.
                if (live.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
                    showLoginDialog();
                    binding.videoView.playOnReady(false);
                } else {
                    // 设置播放器源
                    binding.videoView.setPlaySourceLocal(live.title, live.img, finalUrl);
                    // 参数true，调用start
                    binding.videoView.playOnReady(true);

                }
            }

            @Override
            public void onBuffering() {
            }

            @Override
            public void onPlay() {
                // Only the first play is recorded, so pauses and replays do not shift the start of
                // the watch span.
                if (startWatchTime == 0) {
                    startWatchTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onPause(boolean isForceStop) {
            }

            @Override
            public void onError(int id, int msg, String message) {
                LogUtils.debug("LiveActivity : video play error");
                // 直播结束后视频播放错误不需要处理
                if (liveEnded) {
                    return;
                }
                viewModel.loadCurrentDataWithFallback(liveId);
                // 显示直播封面
                binding.videoView.setProgressViewShow(true);
            }

            @Override
            public void onReplay() {
            }

            @Override
            public void onEnd() {
                LogUtils.debug("LiveActivity : video play onEnd");
                // Clearing playerEnded makes each poll also request fallback data until a result
                // arrives.
                playerEnded = false;
                // 拉直播状态
                viewModel.loadCurrentDataWithFallback(liveId);
                // 显示直播封面
                binding.videoView.setProgressViewShow(true);
            }
        });
        // 需要登录时先显示登录弹窗，否则自动播放
        if (live.needLogin && !AppConfigStore.getInstance().isLoggedIn()) {
            showLoginDialog();
        } else {
            autoPlay();
        }
    }

    // 开播提醒判断是否显示
    private void showAlertIfNeeded() {
        // Acts only while the wait exceeds alertMinutes * 60 seconds. With alertMinutes 10 and 900
        // seconds left, 900 > 600, so it acts. When logged in, the subscribed state is fetched and
        // delivered to setSubscribed. When logged out, the entry is shown directly, and tapping it
        // leads to login.
        if (remainingSeconds > alertMinutes * 60L) {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                viewModel.loadSubscribed(liveId);
            } else {
                binding.tvLiveAlert.setVisibility(View.VISIBLE);
            }
        }
    }

    // 判断请求过程中的错误类型
    private void showErrorState(boolean isNotFoundError) {
        // The empty view shows only while no live record has loaded. Errors, network errors and
        // not-found results pass types 0, 1 and 2.
        setEmptyViewState(isNotFoundError && live == null, 2);
    }

    // 显示直播页面的空页面状态
    private void setEmptyViewState(boolean show, int status) {
        // Swaps the empty view and the player container. Its retry reloads the live record and its
        // back button goes through goBack.
        if (show) {
            binding.emptyView.setType(status);

            binding.emptyView.setToRefresh(this::reloadStatus);

            binding.emptyView.setBackOnClick(this::goBack);

            binding.emptyView.setVisibility(View.VISIBLE);
            binding.llPlayer.setVisibility(View.GONE);


        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.llPlayer.setVisibility(View.VISIBLE);
        }


    }

    // 提示登录对话框
    private void showLoginDialog() {
        // Cancel does nothing. Confirm opens login with REQUEST_CODE_LOGIN, so a successful return
        // re-enables autoplay.
        AlertDialogUtil.showConfirm(this, AppConfigStore.getInstance().getResString(R.string.common_x_message_login), AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... args) {

            }
        }, AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                LoginNavigator.navigateToLogin(LiveVideoActivity.this, REQUEST_CODE_LOGIN);
            }
        });
    }

    // 判断请求过程中的错误类型
    private void showLoadingState(boolean isError) {
        setEmptyViewState(isError && live == null, 0);
    }

    // 显示直播暂停状态
    private void showPausedState() {
        //更新暂停描述
        String pauseStateDesc = live.pauseDescription;
        if (pauseStateDesc == null) {
            pauseStateDesc = getString(R.string.medical_science_live_stop); // 获取资源字符串
        }
        binding.videoView.setTvTip(true, pauseStateDesc);
        binding.videoView.setErrorImage(false);
        binding.videoView.setCoverViewCanShow(true);
    }

    // 错误空状态显示监听
    private void showEmptyState(boolean isNetWorkError) {
        setEmptyViewState(isNetWorkError && live == null, 1);
    }

    // 显示开播提醒选项弹窗
    private void showSubscribePopup() {
        // 过滤掉比剩余等待时间还长的提醒设置
        Iterator<I18nData> iterator = subscribeItems.iterator();
        while (iterator.hasNext()) {
            I18nData subscribeItem = iterator.next();
            if (!StringUtils.isEmpty(subscribeItem.getCode()) && remainingSeconds < Integer.parseInt(subscribeItem.getCode()) * 60L) {
                iterator.remove();
            }
        }
        // 弹窗布局
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_live_pop_window, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_live_alert_subscribe);
        LiveSubscribeAdapter adapter = new LiveSubscribeAdapter(getContext(), subscribeItems);
        RecyclerHelper.getInstance()
                .setup(getContext(), recyclerView, adapter)
                .setOnItemClickListener(LiveVideoActivity.this::onSubscribeItemClick);
        // 弹窗
        popupWindow = SmartPopupWindow.Builder.build(this, contentView).setAlpha(0.4f).createPopupWindow();
        // 提前提醒的popupWindow
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, DensityUtil.dp2px(getContext(), -30.0f));
    }

    // 开启轮询
    private void startPolling() {
        // The guard keeps the PAUSED, STARTED and paused-to-started paths from starting a second
        // loop. The first run is posted immediately.
        if (pollingStarted) {
            return;
        }
        pollingStarted = true;
        handler.post(dataPollTask);
    }

    /**
     * Share from the player toolbar. It uses the default share panel with one extra report entry,
     * handled by onTipOffsShare.
     */
    private void share() {
        String title = AppConfigStore.getInstance().getResString(R.string.live);
        String description = null;
        String img = null;
        if (live != null) {
            title = live.title;
            description = live.description;
            img = live.img;
        }
        Share share = new Share(liveId, title, description, String.format(ShareUrls.Links.LIVE_SHARE_FORMAT, liveId), "LIVE_VIDEO", img);
        List<String> tips = new ArrayList<>();
        tips.add("TIP_OFFS_FLAG");
        ShareHelper.create(LiveVideoActivity.this, getCurrentPagePath(), LiveVideoActivity.this::onTipOffsShare, tips).shareDefault(share);
    }

    private void autoPlay() {
        binding.videoView.setAutoPlay(true);
    }

    // 更新“提前提醒”图片按钮是否显示
    private void updateAlertVisibility() {
        // The entry shows only when not yet subscribed and more than alertMinutes * 60 seconds
        // remain. The countdown calls this every second, so the entry hides once that threshold is
        // crossed.
        if (needSubscribe && remainingSeconds > alertMinutes * 60L) {
            binding.tvLiveAlert.setVisibility(View.VISIBLE);
        } else {
            binding.tvLiveAlert.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the server's subscribed state and refreshes the reminder entry from it.
     */
    public void setSubscribed(boolean subscribed) {
        needSubscribe = !subscribed;
        updateAlertVisibility();
    }

    /**
     * Dispatcher for every full live record. OFFLINE exits after a toast and returns before the
     * tabs are built. ARCHIVED opens the archive page and finishes, but still falls through to the
     * code after the status branches. Every other status sets the player state and currentTab,
     * then builds the tabs on the first call.
     */
    public void onLiveChanged(Live live) {
        if (live == null) {
            return;
        }
        this.live = live;
        if ("OFFLINE".equals(live.status)) {
            ToastUtils.show("该直播已下架");
            //退出页面
            RxTransformers.delayedCall(500, this::exitPage);
            return;
        }

        binding.videoView.setCoverAndClickListener(live.img);
        binding.videoView.setTvTipBackground(live.endImg);
        if (TextUtils.equals("ARCHIVED", live.status)) {
            // 归档直播跳转归档直播页面
            RouterHelper.getRouter().openSurvey(getContext(), live.vodId, taskCode, lastPage);
            finish();
        }
        // 待开播
        else if (TextUtils.equals("ONLINE", live.status) || TextUtils.equals("CREATED", live.status)) {
            // 倒计时尚未结束
            if (isFirstLoad) {
                // 视频播放器默认样式更新
                binding.videoView.setTvTip(true, "");
                // 计算剩余等待时间
                remainingSeconds = (DateUtils.parse(live.startTime, DateUtils.DATE_TIME_FORMAT) - System.currentTimeMillis()) / 1000;
                // 使用handler实现定时器倒计时，定时器访问 1秒 减一
                handler.post(countdownTask);
            } else {
                // 5秒后重新请求直播信息
                handler.postDelayed(liveStatusTask, 5000);
            }
            // 默认简介栏
            currentTab = 0;
            // 控制显示开播提醒的图片按钮
            showAlertIfNeeded();
        } else if (TextUtils.equals("PAUSED", live.status)) {
            // 切换到暂停状态视频界面
            showPausedState();
            // 开始轮询
            startPolling();
            // 切换到讨论栏
            currentTab = 1;
        } else if (TextUtils.equals("ENDED", live.status) || TextUtils.equals("OFFLINE", live.status)) {
            // 播放完成提示
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            // 默认简介栏
            currentTab = 0;
        } else if (TextUtils.equals("STARTED", live.status)) {

            //获取任务状态
            if (!TextUtils.isEmpty(taskCode)) {
                viewModel.loadTaskInfo(liveId, taskCode);
            }
            // 默认讨论栏
            currentTab = 1;
            // For these two video types, playback happens in a browser page and this screen is
            // left.
            if (TextUtils.equals(live.liveVideoType, "GENSEE")) {
                //打开新的链接
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Links.LIVE_SHARE_FORMAT, liveId));
                goBack();
            } else if (TextUtils.equals(live.liveVideoType, "EXTERNAL_LINK")) {
                //打开新的链接
                LoginNavigator.openUrl(getContext(), live.externalWatchUrl);
                goBack();
            } else {
                //从这里开始轮询
                startPolling();

                //去掉tips
                binding.videoView.setTvTip(false, "");
                Live.PlayStreamsBean playStreamsBean = live.playStreamInfo;
                if (playStreamsBean != null) {
                    playStream(playStreamsBean);
                } else {
                    ToastUtils.showError(getContext(), "url is null");
                }

                // Started only on the in-app playback path.
                binding.videoView.initNetWatchdog();
            }
        }
        // Once the tabs exist, the branches above no longer move the user's page.
        if (tabsInitialized) {
            currentTab = binding.viewPager.getCurrentItem();
        }
        // 更新观看人数
        updateWatchCount();

        // 初始化选项卡,获取直播信息后才能初始化相关，因为需要传参
        // 该方法只执行一次
        initTabs(live.commentTabName, live.showComment);
    }

    @Override
    public void initView(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            StatusBarUtils.setTransparentStatusBar(this, binding.topView, false, false);
            StatusBarHelper.setLightMode(this, true);
        }
        EventBus.getDefault().register(this);
        startWatchTime = 0;
        //加载通知列表
        I18nManager.getInstance().loadI18nData("LIVE_VIDEO_NOFITY_TIME", LiveVideoActivity.this::onSubscribeListLoaded, LiveVideoActivity::emptyCallback);
        //获取intent携带的liveId 和任务信息
        liveId = getIntent().getStringExtra("liveId");
        taskCode = getIntent().getStringExtra("taskCode");
        lastPage = getIntent().getStringExtra("lastPage");
        if (liveId == null) {
            ToastUtils.showError(getContext(), "liveId is null");
            return;
        }
        setResourceInfo("LIVE_VIDEO", liveId);
        binding.tvLiveAlert.setOnClickListener(this);
        // 视频播放器默认样式更新
        initVideoView();
        // 播放流切换器
        initStreamSwitcher();
        //上报积分任务开始并加载直播信息
        reportWatchTask(1);
        viewModel.loadLive(liveId);


    }

    @Override
    protected MedicalScienceActivityLiveVideoDetailBinding createBinding() {
        return MedicalScienceActivityLiveVideoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LiveVideoViewModel createViewModel() {
        return new ViewModelProvider(this).get(LiveVideoViewModel.class);
    }

    @Override
    public boolean isPortraitOnly() {
        return false;
    }

    /**
     * Receives objectLiveData values and takes no action.
     */
    public void onRefreshSignal(Object object) {
    }

    /**
     * Shows a toast naming the chosen lead time and hides the reminder entry. It posts
     * SubscribeSuccessEvent with liveId so that other lists can update.
     */
    public void onSubscribeSuccess(Boolean result) {
        //订阅后隐藏掉订阅图标
        ToastUtils.showSuccess(getContext(), String.format(getString(R.string.medical_science_live_alert_time), subscribeName));
        needSubscribe = false;
        updateAlertVisibility();
        // 订阅成功后，发送事件，让其他订阅列表刷新状态
        EventBus.getDefault().post(new SubscribeSuccessEvent(liveId));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        binding.swipeLayout.setRefreshing(false);
    }

    // 刷新直播信息并设置结束背景图
    public void onFinishBackground(String imgUrl) {
        // Reloads the live record and sets the finished background image on the player.
        viewModel.loadLive(liveId);
        binding.videoView.setFinishDefaultBackground(imgUrl);
    }

    // 登录后刷新订阅状态，并完成等待中的订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent loginEvent) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.loadSubscribed(liveId);
            if (pendingSubscribe) {
                pendingSubscribe = false;
                viewModel.subscribeLive(liveId, subscribeCode);
                AnalyseUtil.getInstance().trackNotice("LIVE_VIDEO", this.liveId, subscribeCode, getCurrentPagePath());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the reminder entry shows the popup when logged in. Otherwise it opens login
        // with REQUEST_CODE_LOGIN.
        if (v.getId() == R.id.tv_live_alert) {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                showSubscribePopup();
            } else {
                LoginNavigator.navigateToLogin(LiveVideoActivity.this, REQUEST_CODE_LOGIN);
            }
        }
    }

    // 横竖屏的切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The task tip and the integral view show only in portrait, and only if they were shown
        // earlier.
        super.onConfigurationChanged(newConfig);
        //播放器的处理
        binding.videoView.onConfigurationChanged();
        //观看人数更新
        updateWatchCount();

        if (shareDialog != null) {
            shareDialog.refresh();
        }
        //隐藏/显示提示
        binding.draggableButton.setVisibility(taskTipShown && Configuration.ORIENTATION_PORTRAIT == newConfig.orientation ? View.VISIBLE : View.GONE);
        //隐藏/显示积分
        binding.integralActivitiesView.setVisibility(integralShown && Configuration.ORIENTATION_PORTRAIT == newConfig.orientation ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        binding.videoView.onDestroy();
        //如果直播已结束或者播放开始时间未被记录，则不上报时长
        if (!liveEnded && startWatchTime > 0) {
            reportWatchDuration();
        }
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacks(liveStatusTask);
        handler.removeCallbacks(dataPollTask);
        if (streamSwitcher != null) {
            streamSwitcher.stopTimer();
        }
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        if (integralShown) {
            binding.integralActivitiesView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.onStop();
        if (integralShown) {
            binding.integralActivitiesView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (live != null && "STARTED".equals(live.status)) {
            binding.videoView.onResume();
        }
        if (integralShown) {
            binding.integralActivitiesView.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Lets the discussion page recompute its comment offset whenever window focus changes.
        super.onWindowFocusChanged(hasFocus);

        if (commentFragment != null) {
            commentFragment.updateCommentOffset();
        }
    }

    //返回按钮的处理
    @Override
    protected void goBack() {
        //检查播放器是否允许退出页面
        if (!binding.videoView.onBackPressed()) {
            super.goBack();
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.liveLiveData.observe(this, this::onLiveChanged);
        viewModel.playStreamsLiveData.observe(this, this::onBackupStream);
        viewModel.currentDataLiveData.observe(this, this::onCurrentDataLoaded);
        viewModel.fallbackDataLiveData.observe(this, this::onVideoEndDataLoaded); // 播放器播放到视频的最后一帧之后获取的最新状态
        viewModel.subscribeResultLiveData.observe(this, this::onSubscribeSuccess);
        viewModel.subscribedLiveData.observe(this, this::setSubscribed);
        viewModel.objectLiveData.observe(this, this::onRefreshSignal);
        viewModel.stringLiveData.observe(this, this::onFinishBackground);
        viewModel.taskAccountLiveData.observe(this, this::handleIntegralActivity);
        viewModel.taskInfoLiveData.observe(this, this::handleTaskTip);
        viewModel.errorLiveData.observe(this, this::showLoadingState);
        viewModel.networkErrorLiveData.observe(this, this::showEmptyState);
        viewModel.notFoundLiveData.observe(this, this::showErrorState);
    }

    /**
     * The thumbnail starts as the local image and is replaced by the image URL when one is
     * present. Platform choices in the dialog go to shareToPlatform with this share.
     */
    public void showShareDialog(Context context, Share share) {
        String eventId = share.getId();
        UMImage thumb = new UMImage(this, share.getLocalImage());
        if (!TextUtils.isEmpty(share.getImageUrl())) {
            thumb = new UMImage(this, share.getImageUrl());
        }
        UMImage finalThumb = thumb;
        shareDialog = new LiveVideoShareCustomerDialog(live);
        shareDialog.setOnPlatformSelectedListener(platform -> shareToPlatform(share, eventId, finalThumb, context, platform));
        shareDialog.show(context, liveId);
    }

    @Override
    public void showProgress() {
        if (binding.swipeLayout.isRefreshing()) {
            return;
        }
        if (commentFragment == null || commentFragment.getCommentListView().isEmpty()) {
            return;
        }
        super.showProgress();
    }

    // 截屏方法
    public Bitmap captureView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        return screenshot;
    }

    // 收到备用流后更新可切换的流列表
    public void onBackupStream(Live.PlayStreamsBean backupStream) {
        // 备用流为空时，不需要生成和设置streams
        if (backupStream == null) {
            LogUtils.error("live stream is null");
            return;
        }

        // 获取原来的流列表
        List<Live.PlayStreamsBean> originalStreams = getPlayStreamList();

        // 构造新的流列表
        List<Live.PlayStreamsBean> newStreams = new ArrayList<>();
        if (live.playStreamInfo != null) {
            newStreams.add(live.playStreamInfo);
        }
        newStreams.add(backupStream);

        // 如果新旧列表内容相同，则直接返回，不调用 setStreams
        if (originalStreams.size() == newStreams.size()) {
            boolean isSame = true;
            int size = newStreams.size();
            for (int i = 0; i < size; i++) {
                if (!TextUtils.equals(Live.getODFlvStream(originalStreams.get(i)), Live.getODFlvStream(newStreams.get(i)))) {
                    isSame = false;
                    break;
                }
            }
            if (isSame) {
                return;
            }
        }

        // 保存备用流信息到live里
        live.backupPlayStreamInfo = backupStream;

        streamSwitcher.setStreams(newStreams);
    }

    // 处理轮询得到的直播当前数据
    public void onCurrentDataLoaded(LiveCurrentData data) {
        LogUtils.debug("LiveActivity : getCurrentDataSuccess");
        if (live == null || data == null) {
            return;
        }
        // 更新观看人数
        live.watchTime = data.watchTimes;
        live.fuzzyWatchTimes = data.fuzzyWatchTimes;

        // 只有简介部分需要更新观看人数
        if (currentTab == 0 && introductionFragment != null) {
            introductionFragment.setLive(live);
        }
        // 如果直播状态有变化，根据直播状态设置播放器
        if (!TextUtils.equals(live.status, data.status)) {
            // 直播中 --》 暂停
            if (TextUtils.equals(live.status, "STARTED") && TextUtils.equals(data.status, "PAUSED")) {
                LogUtils.debug("LiveActivity : STARTED --》 PAUSE");
                binding.videoView.onStop();
                // 设置直播状态为暂停
                live.status = "PAUSED";
                live.pauseDescription = data.pauseDescription;
                // 显示直播暂停界面
                showPausedState();
                // 停止流切换器定时器
                streamSwitcher.stopTimer();
            }
            // 暂停 --》 直播中
            else if (TextUtils.equals(live.status, "PAUSED") && TextUtils.equals(data.status, "STARTED")) {
                LogUtils.debug("LiveActivity : PAUSE --》 STARTED");
                // 设置直播状态为直播中
                live.status = "STARTED";

                Live.PlayStreamsBean playStreamsBean = live.playStreamInfo;
                if (playStreamsBean != null) {
                    startPolling();
                    //去掉tips
                    binding.videoView.setTvTip(false, "");
                    binding.videoView.setCoverViewCanShow(false);
                    playStream(playStreamsBean);
                    binding.videoView.replay();
                } else {
                    ToastUtils.showError(getContext(), "url is null");
                }

            }
            // 直播中/暂停 --》 直播结束
            else if (TextUtils.equals(data.status, "ENDED")) {
                //设置直播结束状态
                live.status = "ENDED";
                // Any status that becomes ENDED finishes the page state here. The liveEnded flag
                // makes later player errors and onDestroy skip their handling.
                playerEnded = true;// 停止轮询中的结束状态查询
                // 隐藏直播封面
                binding.videoView.setProgressViewShow(false);
                // 隐藏错误图片
                binding.videoView.setErrorImage(false);
                //直播结束状态
                liveEnded = true;
                //停止播放器
                binding.videoView.onStop();
                //提交时长
                if (startWatchTime > 0) {
                    reportWatchDuration();
                    startWatchTime = 0;
                }


                // 展示视频播放完毕信息
                binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
                //隐藏播放按钮
                binding.videoView.setTipsViewHide();
            }
        }
        updateWatchCount();
    }

    // 处理播放到最后一帧接口返回的状态数据
    public void onVideoEndDataLoaded(LiveCurrentData data) {
        LogUtils.debug("LiveActivity : getCurrentDataWhenVideoEndSuccess");
        // 停止轮询中的结束状态查询
        playerEnded = true;
        // 如果已经获得了直播结束的状态，显示直播结束信息，否则尝试切换播放流
        if (data != null && TextUtils.equals(data.status, "ENDED")) {
            // 隐藏直播封面
            binding.videoView.setProgressViewShow(false);
            // 隐藏错误图片
            binding.videoView.setErrorImage(false);
            //直播结束状态
            liveEnded = true;
            //停止播放器
            binding.videoView.onStop();
            //提交时长
            if (startWatchTime > 0) {
                reportWatchDuration();
                startWatchTime = 0;
            }
            // 展示视频播放完毕信息
            binding.videoView.setTvTip(true, AppConfigStore.getInstance().getResString(R.string.common_play_over));
            //隐藏播放按钮
            binding.videoView.setTipsViewHide();
        } else {
            streamSwitcher.trySwitch(getPlayStreamList(), currentStream);
        }
    }

    // ViewPager 的 fragment 适配器
    public static class MyFragmentAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;

        }

        /**
         * 得到每个页面
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * 页面的总个数
         */
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
