/*
 * Builds and runs a home screen that stacks configurable floors in a RecyclerView and shows column
 * tabs backed by a ViewPager2. The view model delivers a list of floor descriptors, and
 * buildFloors turns each known floor type into a delegate adapter. It stores that adapter and its
 * backing list under the floor's index in floorAdapters and floorData, then asks the view model to
 * fetch any extra data with that same index. Later LiveData updates read a floor index held in a
 * view model field, patch the list stored in floorData and notify the matching adapter. Exposure
 * reporting tracks the furthest settled visible position and reports notices in the new range on
 * pause and before each reload. EventBus events and the tab setup reuse these same maps and
 * positions.
 */
package com.lorvario.homedzj.view.fragment.home.v1;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import com.galdalix.expert.BuildConfig;
import app.common.constants.ShareUrls;
import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.IndividuationEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshHomeFragmentEvent;
import com.common.base.event.medicalScience.SubscribeSuccessEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.DislikeBean;
import com.common.base.model.DislikeContentBody;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.model.HomeOperatorListener;
import com.common.base.model.MainFloorData;
import com.common.base.model.UnReadCount;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.DelegateAdapterHelper;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeFragmentBinding;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.model.HomeBannerConfigModel;
import com.lorvario.homedzj.model.HomeColumnConfigData;
import com.lorvario.homedzj.model.HomeDirectServiceConfigBean;
import com.lorvario.homedzj.model.HomeFloorHelpLineConfig;
import com.lorvario.homedzj.model.HomeFloorMarginConfig;
import com.lorvario.homedzj.model.HomeGovernmentBean;
import com.lorvario.homedzj.model.HomeHeadConfigBean;
import com.lorvario.homedzj.model.HomeHeadlinesBean;
import com.lorvario.homedzj.model.HomeImgAndTextNavConfig;
import com.lorvario.homedzj.model.HomeLiveStreamingBean;
import com.lorvario.homedzj.model.HomeLiveStreamingFloorBean;
import com.lorvario.homedzj.model.HomeMedBrainServiceBean;
import com.lorvario.homedzj.model.HomeTopImageInfo;
import com.lorvario.homedzj.model.NoticesModel;
import com.lorvario.homedzj.view.adapter.homeV3.HomeBannerAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeBannerLiveStreamingAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeBlankFloorAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeFeedAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeHeadlinesAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeHelpLineFloorAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeImgAndTextNavAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeImgAndTextScrollAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeMedBrainServiceAdapter;
import com.lorvario.homedzj.view.adapter.homeV3.HomeNoticeAdapter;
import com.lorvario.homedzj.view.adapter.homedata.FragmentPagerAdapter;
import com.lorvario.homedzj.view.dialog.DislikeDialog;
import com.lorvario.homedzj.view.fragment.homedata.HomeDataHealthKnowledgeFragmentK;
import com.galbetra.android.lib.util.AnimatorUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import viewpool.RecycledViewPoolProvider;
import banner.BannerLiveItemHelper;
import statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseBindingFragment<HomeFragmentBinding, HomeDzjModel>
        implements View.OnClickListener, HomeOperatorListener {
    /**
     * Floor type keys compared with MainFloorData.getFloorType() in buildFloors. A floor whose
     * type matches none of the checked keys gets no adapter, but it still uses up a floor index.
     */
    private static final String FLOOR_DOCTOR_HEADER_SHOW = "doctorHeaderShow";
    private static final String FLOOR_DOCTOR_MB_STUDY = "doctorMbStudy";
    private static final String FLOOR_BANNER = "banner";
    private static final String FLOOR_HELP_BLANK = "helpBlank";
    private static final String FLOOR_IMG_AND_TEXT_NAV = "imgAndTextNav";
    private static final String FLOOR_SLIDE_IMG_AND_TEXT_NAV = "slideImgAndTextNav";
    private static final String FLOOR_LIVE = "live";
    private static final String FLOOR_NOTICE = "notice";
    private static final String FLOOR_DOCTOR_TOP_LINE = "doctorTopLine";
    private static final String FLOOR_HELP_LINE = "helpLine";
    private static final String FLOOR_DIRECT_SERVICE = "directService";
    private static final String FLOOR_DOCTOR_FEED = "doctorFeed";

    /**
     * Dislike target saved by delete() and read back by onDislikeSelected when the dialog reports
     * a choice. A second delete() before the first dialog resolves overwrites all three values.
     */
    private String dislikeResourceId;
    private String dislikeResourceType;
    private int dislikePosition;

    //模版到视图的关系
    private final HashMap<Integer, BaseBindingDelegateAdapter> floorAdapters = new HashMap<>();
    //模版到数据的关系
    private final HashMap<Integer, List> floorData = new HashMap<>();
    /**
     * Child pages, one per column, in the same order as the tabs and pager pages. setupFloorTabs
     * replaces this list on every call.
     */
    private List<HomeDataHealthKnowledgeFragmentK> healthKnowledgeFragments;
    /**
     * Kept so the next setupFloorTabs call can detach the old mediator and remove the old listener
     * before adding new ones. Without this, each rebuild would stack another link and listener on
     * the same TabLayout.
     */
    private TabLayoutMediator tabLayoutMediator;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Last count passed to setUnReadCount. It is shown only when refreshOnResume replays it;
     * unReadCountEvent updates the badge directly.
     */
    private UnReadCount unReadCount;
    private BannerLiveItemHelper liveItemHelper;

    /**
     * Rebuilt by each collectNoticesInRange call and holds the items for the report in progress.
     */
    private List<Object> exposureItems;
    /**
     * Set only while reportExposureOnce is collecting and reporting, so a nested call during that
     * time does nothing.
     */
    private boolean reportingExposure;
    /**
     * Highest position already reported. Both this and lastVisiblePosition go back to 0 in
     * reloadFloors, because positions after a reload refer to the new floors.
     */
    private int reportedPosition = 0;
    private int lastVisiblePosition = 0;

    /**
     * Routes each view model LiveData to one handler, with this fragment as lifecycle owner. Each
     * handler looks up its floor through the index fields the view model holds.
     */
    @Override
    protected void initObserver() {
        viewModel.notices.observe(this, this::updateNotices);
        viewModel.mainFloors.observe(this, this::buildFloors);
        viewModel.topImageInfo.observe(this, this::applyTopImages);
        viewModel.floorsCached.observe(this, this::onDataLoaded);
        viewModel.liveStreamings.observe(this, this::updateLiveStreams);
        viewModel.shortVideos.observe(this, this::updateShortVideos);
        viewModel.headConfig.observe(this, this::applyHeadConfig);
        viewModel.medBrainImages.observe(this, this::setMedBrainImages);
        viewModel.floorsError.observe(this, this::showNetworkError);
        viewModel.allColumns.observe(this, this::onDefaultColumnChanged);
        viewModel.columnsUnchanged.observe(this, this::refreshCurrentFragment);
    }

    /**
     * Registers with EventBus, which pairs with the unregister in onDestroyView. setupRecyclerView
     * ends by starting the first floor load with a progress indicator. postDelayedRefresh replays
     * the unread badge and wires the debug long clicks about 100 ms later.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getHostActivity(), binding.appBar, null, 0);
        StatusBarHelper.setLightMode(getHostActivity(), true);
        setupRecyclerView();
        updateLoginState();
        postDelayedRefresh();
        // Touches reported by the coordinator layout run the callback supplied through
        // setCallback. If no callback is set, nothing happens.
        binding.coordinatorLayout.setListener(this::cancelDelayedAction);
        binding.llySearch.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);
        binding.rlMessage.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    /**
     * 登录事件
     *
     * @param loginEvent 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent loginEvent) {
        // Swaps the login text and the scan icon to match the new state. It then reloads floors
        // without a progress indicator, reporting any pending exposure first.
        updateLoginState();
        reloadFloors(false);
    }

    @Override
    protected boolean isTrackPage() {
        return true;
    }

    /**
     * medBrainLoading and pageIndex hold the floor indexes of the med-brain floor and the sliding
     * nav floor. Their adapters are released or have auto scroll stopped before the view goes
     * away. The instanceof checks also cover a missing or stale index, because get then returns
     * null or another adapter type.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (viewModel.medBrainLoading.getValue()!=null) {
            Integer integer = viewModel.medBrainLoading.getValue();
            BaseBindingDelegateAdapter adapter = floorAdapters.get(integer);
            if (adapter instanceof HomeMedBrainServiceAdapter) {
                ((HomeMedBrainServiceAdapter) adapter).release();
            }
        }
        if (viewModel.pageIndex.getValue() != null) {
            Integer integer = viewModel.pageIndex.getValue();
            BaseBindingDelegateAdapter adapter = floorAdapters.get(integer);
            if (adapter instanceof HomeImgAndTextScrollAdapter) {
                ((HomeImgAndTextScrollAdapter) adapter).stopAutoScroll();
            }
        }
        super.onDestroyView();
    }

    @Override
    protected void onFragmentPause() {
        // Captures the furthest visible position first, so the comparison below sees the latest
        // scroll. Example: reportedPosition 3 and lastVisiblePosition 7 post a flush that covers
        // positions 4 to 7. Equal values post nothing. The current column page is paused in every
        // case.
        super.onFragmentPause();
        updateLastVisiblePosition();
        if (lastVisiblePosition > reportedPosition) {
            ThreadUtils.post(this::flushExposure);
        }
        ThreadUtils.post(this::pauseCurrentFragment);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Applies the status bar padding and light mode again each time the fragment returns to
        // the foreground, as initView does.
        StatusBarUtils.setStatusBarPadding(getHostActivity(), binding.appBar, null, 0);
        StatusBarHelper.setLightMode(getHostActivity(), true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Search opens the doctor route, the message icon goes through
        // LoginNavigator to the message center, and the login text opens login. Scan asks for
        // camera permission before routing anywhere.
        int id = v.getId();
        if (id == R.id.llySearch) {
            RouterHelper.getRouter().openDoctor(getContext(), null);
        } else if (id == R.id.rl_message) {
            //消息中心
            LoginNavigator.open(getContext(), ShareUrls.MessageUrls.MESSAGE_CENTER);
        } else if (id == R.id.tv_login) {
            LoginNavigator.openLogin(getHostActivity(), 0);
        } else if (id == R.id.iv_scan) {
            requestScanPermission();
        }
    }

    /**
     * Public key constant. No code in this class reads it.
     */
    public static final String RE_KEY = "re";
    /**
     * Invoked by cancelDelayedAction when the coordinator layout reports a touch.
     */
    private ActionCallback callback;

    public interface ActionCallback {
        void execute();
    }

    /**
     * Replaces any earlier callback. Passing null turns the touch hook into a no-op.
     */
    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the value. The badge changes later through refreshOnResume, which replays it
     * only when the host is MainActivity.
     */
    public void setUnReadCount(UnReadCount unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Notices go to the floor whose index is in noticesLoading. Slot 0 of that floor's list is the
     * NoticesModel from buildFloors. An identical notification list returns early to avoid a
     * redraw. A missing index, a non-notice adapter or an empty list also leave the floor
     * untouched.
     */
    public void updateNotices(List<NoticesModel.Notification> data) {
        // 更新通知数据
        if (viewModel.noticesLoading.getValue() == null) {
            return;
        }
        Integer position = viewModel.noticesLoading.getValue();
        BaseBindingDelegateAdapter adapter = floorAdapters.get(position);
        if (adapter instanceof HomeNoticeAdapter) {
            List list = floorData.get(position);
            if (list != null && list.size() > 0) {
                if (ListUtils.isSame(((NoticesModel) list.get(0)).notifications, data)) {
                    //未变化
                    return;
                }
                ((NoticesModel) list.get(0)).notifications = data;
                adapter.notifyItemRangeChanged(0, list.size());
            }
        }
    }

    /**
     * Replaces the floor's single HomeHeadlinesBean with a new one. The new bean keeps the
     * previous margin config (blankInstanceReqDto) and carries a LinkedList copy of the incoming
     * videos. The list is cleared and refilled in place, and it is the object buildFloors passed
     * to the adapter. When floorData has no list for the index, a fresh list is filled but never
     * stored in floorData.
     */
    public void updateShortVideos(List<HomeImmersiveShortVideo> data) {
        // 更新短视频数据
        if (viewModel.shortVideosLoading != null) {
            BaseBindingDelegateAdapter adapter = floorAdapters.get(viewModel.shortVideosLoading.getValue());
            if (adapter instanceof HomeHeadlinesAdapter) {
                List list = floorData.get(viewModel.shortVideosLoading.getValue());
                HomeFloorMarginConfig config;
                if (list == null) {
                    list = new ArrayList();
                    config = null;
                } else {
                    HomeHeadlinesBean homeHeadlinesBean = (HomeHeadlinesBean) list.get(0);
                    config = homeHeadlinesBean.getBlankInstanceReqDto();
                    list.clear();
                }
                HomeHeadlinesBean homeHeadlinesBean = new HomeHeadlinesBean();
                homeHeadlinesBean.setBlankInstanceReqDto(config);
                homeHeadlinesBean.setShortVideo(new LinkedList<>(data));
                list.add(homeHeadlinesBean);
                adapter.notifyItemRangeChanged(0, 1);
            }
        }
    }

    /**
     * Same in-place swap as updateShortVideos, but it keeps the floor's MainFloorData and attaches
     * the new streams. The whole adapter is refreshed with notifyDataSetChanged instead of a
     * ranged change.
     */
    public void updateLiveStreams(List<HomeLiveStreamingBean> data) {
        // 更新直播数据
        if (viewModel.liveLoading != null) {
            BaseBindingDelegateAdapter adapter = floorAdapters.get(viewModel.liveLoading.getValue());
            if (adapter instanceof HomeBannerLiveStreamingAdapter) {
                List list = floorData.get(viewModel.liveLoading.getValue());
                MainFloorData mainFloorData;
                if (list == null) {
                    list = new ArrayList();
                    mainFloorData = null;
                } else {
                    HomeLiveStreamingFloorBean homeLiveStreamingFloorBean = (HomeLiveStreamingFloorBean) list.get(0);
                    mainFloorData = homeLiveStreamingFloorBean.getMainFloor();
                    list.clear();
                }
                HomeLiveStreamingFloorBean model = new HomeLiveStreamingFloorBean();
                model.setMainFloor(mainFloorData);
                model.setHomeLiveStreamingBean(data);
                list.add(model);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reports exposure up to the current mark before resetting both positions to 0. Without this
     * order, items seen before the reload would never be reported, since the next count starts
     * again from the first item.
     */
    public void reloadFloors(boolean showProgress) {
        // 重新加载楼层数据并上报曝光
        reportExposureOnce(lastVisiblePosition, reportedPosition);
        lastVisiblePosition = 0;
        reportedPosition = 0;
        viewModel.fetchMainFloors(showProgress);
    }


    /**
     * Called at the end of buildFloors and onDataLoaded, so every floor load is followed by a
     * column fetch.
     */
    private void reloadViewModel() {
        // 重新加载视图模型数据
        viewModel.fetchAllColumns();
    }

    /**
     * The first argument is the furthest visible position and the second the position already
     * reported. Nothing happens unless the first is above 0 and above the second. Example: (7, 3)
     * reports the new range and sets reportedPosition to 7. (3, 3) or (0, 0) does nothing.
     * reportingExposure blocks a nested call while a report is running.
     */
    private void reportExposureOnce(int layoutManager, int lastVisibleItemPosition) {
        // 上报曝光一次
        synchronized (this) {
            synchronized (this) {
                if (!reportingExposure && layoutManager > 0 && layoutManager > lastVisibleItemPosition) {
                    reportingExposure = true;
                    List<Object> exposureData = collectNoticesInRange(layoutManager, lastVisibleItemPosition);
                    reportExposure(exposureData);
                    reportedPosition = layoutManager;
                    reportingExposure = false;
                }
            }
        }
    }

    /**
     * Numbers every notification of every notice floor consecutively from 0, in floor-index order.
     * It then keeps the entries whose numbers fall in the requested range. Example: notice floors
     * with 2 and 3 notifications produce keys 0 to 4.
     */
    private List<Object> collectNoticesInRange(int layoutManager, int lastVisibleItemPosition) {
        // 收集范围内的通知数据
        exposureItems = new ArrayList<>();
        int currentPosition = 0;
        HashMap<Integer, List<Object>> modelMap = new HashMap<>();
        // This walks keys 0 to the highest key of floorAdapters. The keys are floor indexes from
        // buildFloors, not adapter order.
        int keySet = floorAdapters.isEmpty() ? 0 : Collections.max(floorAdapters.keySet()) + 1;
        // Indexes with no adapter, such as the header floor, give null here and fail the
        // instanceof check.
        for (int i = 0; i < keySet; i++) {
            if (floorAdapters.get(i) instanceof HomeNoticeAdapter) {
                List tempData = floorData.get(i);
                //公告
                List<NoticesModel.Notification> notifications = null;
                if (tempData != null && tempData.size() > 0) {
                    notifications = ((NoticesModel) tempData.get(0)).notifications;
                }
                if (notifications != null && !ListUtils.isEmpty(notifications)) {
                    for (NoticesModel.Notification notification : notifications) {
                        ArrayList<Object> objects = new ArrayList<>();
                        objects.add(notification);
                        modelMap.put(currentPosition, objects);
                        currentPosition++;
                    }
                }

            }
        }
        // Example: (5, 0) is the first report after a reset and takes keys 0 to 5 inclusive. (5,
        // 2) continues after the last report and takes keys 3 to 5. Keys beyond the last
        // notification are skipped in both cases.
        if (layoutManager > lastVisibleItemPosition) {
            if (lastVisibleItemPosition == 0) {
                for (int i = 0; i <= layoutManager; i++) {
                    if (modelMap.containsKey(i) && modelMap.get(i) != null) {
                        exposureItems.addAll(modelMap.get(i));
                    }
                }
            } else {
                for (int i = lastVisibleItemPosition + 1; i <= layoutManager; i++) {
                    if (modelMap.containsKey(i)) {
                        exposureItems.addAll(modelMap.get(i));
                    }
                }
            }
        }
        return exposureItems;
    }

    /**
     * Consumes the long press and does nothing else. It is wired only in debug builds through
     * setupLongClickListeners.
     */
    private static boolean onLoginLongClick(View v) {
        return true;
    }

    /**
     * Debug-only long press that routes with a single-space path and a map of {0: true}. Returning
     * true consumes the press.
     */
    private boolean onScanLongClick(View v) {
        HashMap<Integer, Boolean> hashMap = new HashMap<>();
        hashMap.put(0, true);
        RouterHelper.getRouter().openWithParams(getContext(), " ", hashMap);
        return true;
    }

    /**
     * Debug-only long press that resolves the "network/hospital" route into an Intent and starts
     * it.
     */
    private boolean onMessageLongClick(View v) {
        Intent intent = RouterHelper.resolve(getContext(), "network/hospital");
        startActivity(intent);
        return true;
    }

    /**
     * Inflates home_item_tab with no parent and puts the title into textValue. updateTabStyle
     * later finds textValue and image inside this same view.
     */
    private View createTabView(String text) {
        // 创建Tab自定义视图
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_tab, null);
        TextView textView = tabView.findViewById(R.id.textValue);
        textView.setText(text);
        return tabView;
    }


    /**
     * 设置FragmentStateAdapter
     *
     * @param floors 栏目列表
     */
    private void setupFloorTabs(List<HomeColumnConfigData> floors) {
        // 设置楼层标签页
        if (floors != null && floors.size() > 0) {
            // A non-empty column list hides the empty view. The null and empty case below only
            // shows it when there are no floors either.
            binding.emptyView.setVisibility(View.GONE);
            healthKnowledgeFragments = null;
            // Each page receives its column config, its index and the shared swipeLayout.
            healthKnowledgeFragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < floors.size(); i++) {
                HomeColumnConfigData homeColumnConfigData = floors.get(i);
                titles.add(homeColumnConfigData.getColumnName());
                healthKnowledgeFragments.add(new HomeDataHealthKnowledgeFragmentK(homeColumnConfigData, i, binding.swipeLayout));
            }
            FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(this, healthKnowledgeFragments);

            // Keeps every page alive by setting the offscreen limit to the page count, so
            // switching tabs does not recreate pages.
            binding.viewPager2.setOffscreenPageLimit(healthKnowledgeFragments.size());
            binding.viewPager2.setSaveEnabled(false);
            binding.viewPager2.setAdapter(fragmentPagerAdapter);
            // Detaches the old mediator before creating a new one, so only one mediator links the
            // TabLayout to the pager.
            if (tabLayoutMediator != null) {
                tabLayoutMediator.detach();
            }
            tabLayoutMediator =
                    new TabLayoutMediator(binding.tabLayout, binding.viewPager2.getViewPager2(), HomeFragment::configureTab);
            tabLayoutMediator.attach();

            // 使用自定义视图设置TabLayout
            binding.tabLayout.removeAllTabs();
            for (String title : titles) {
                TabLayout.Tab tab = binding.tabLayout.newTab();
                View customView = createTabView(title);
                tab.setCustomView(customView);
                tab.setText(title);
                binding.tabLayout.addTab(tab);
            }

            // 设置初始Tab的样式
            int selectedPosition = binding.tabLayout.getSelectedTabPosition();
            TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(selectedPosition);
            if (selectedTab != null) {
                updateTabStyle(selectedTab, true);
            }

            // 监听Tab选中状态变化
            if (tabSelectedListener != null) {
                binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateTabStyle(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // 不处理
                }
            };
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.space.setVisibility(View.VISIBLE);
            binding.viewPager2.setVisibility(View.VISIBLE);
        } else {
            // No columns: the tab strip, spacer and pager are hidden. The empty view appears only
            // if buildFloors also produced no floor adapters.
            binding.tabLayout.setVisibility(View.GONE);
            binding.space.setVisibility(View.GONE);
            binding.viewPager2.setVisibility(View.GONE);
            if (floorAdapters.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing. Titles and custom views are set in setupFloorTabs right after attach.
     */
    private static void configureTab(TabLayout.Tab tab, int position) {
        // 不做额外配置，Tab由自定义视图设置
    }

    /**
     * Selected tabs get bold text in the first-class font color with the image shown. Unselected
     * tabs get normal text in the third-class color with the image hidden. The text is copied
     * again from tab.getText() each time. A tab without a custom view is left as it is.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // 更新Tab样式
        if (tab.getCustomView() == null) {
            return;
        }
        if (isSelected) {
            TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.textValue);
            ImageView imageView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.image);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.common_font_first_class));
            imageView.setVisibility(View.VISIBLE);
        } else {
            TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.textValue);
            ImageView imageView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.image);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.common_font_third_class));
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh reloads with the progress indicator, unlike the event-driven reloads that
     * pass false.
     */
    private void onSwipeRefresh() {
        // 下拉刷新回调
        reloadFloors(true);
    }

    /**
     * Forwards the vertical scroll offset, the fourth argument, from scrollerLayout to the
     * med-brain adapter. The other offsets are not used.
     */
    private void onMedBrainScroll(View view, int i, int i1, int offsetY) {
        // 滚动回调
        if (viewModel.medBrainLoading.getValue() != null) {
            Integer integer = viewModel.medBrainLoading.getValue();
            BaseBindingDelegateAdapter adapter = floorAdapters.get(integer);
            if (adapter instanceof HomeMedBrainServiceAdapter) {
                ((HomeMedBrainServiceAdapter) adapter).setScrollOffset(offsetY);
            }
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * The flag is not checked, so every emission runs this. The instanceof test is false when the
     * index is null, because floorAdapters only holds int keys. The unboxing below therefore runs
     * only with a stored live floor index, and the streams for that floor are fetched again.
     */
    private void onDataLoaded(boolean isLoaded) {
        binding.emptyView.setVisibility(View.GONE);
        if (viewModel.liveLoading != null && floorAdapters.get(viewModel.liveLoading.getValue()) instanceof HomeBannerLiveStreamingAdapter) {
            int position = viewModel.liveLoading.getValue();
            viewModel.fetchLiveStreaming(position);
        }
        reloadViewModel();
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * Only a true value refreshes the page currently shown and stops the spinner. The size check
     * guards a current item left over from a longer page list.
     */
    private void refreshCurrentFragment(boolean isVisibility) {
        // 刷新当前Fragment
        if (isVisibility) {
            if (healthKnowledgeFragments != null && binding.viewPager2.getCurrentItem() < healthKnowledgeFragments.size()) {
                healthKnowledgeFragments.get(binding.viewPager2.getCurrentItem()).refreshFragment();
            }
            binding.swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Runs the callback set through setCallback, if any.
     */
    private void cancelDelayedAction() {
        if (callback != null) {
            callback.execute();
        }
    }

    /**
     * 更新最后可见位置
     */
    private void updateLastVisiblePosition() {
        // Keeps the maximum, so scrolling back up never lowers the mark; only reloadFloors resets
        // it. findLastVisibleItemPosition returns -1 (NO_POSITION) when nothing is visible, which
        // leaves the value unchanged. The cast requires the RecyclerView's layout manager to be a
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rv.getLayoutManager();
        if (layoutManager != null) {
            lastVisiblePosition = Math.max(lastVisiblePosition, layoutManager.findLastVisibleItemPosition());
        }
    }

    /**
     * Reports from reportedPosition up to the furthest visible position. It is posted from
     * onFragmentPause rather than run inline.
     */
    private void flushExposure() {
        // 刷新曝光数据
        reportExposureOnce(lastVisiblePosition, reportedPosition);
    }

    /**
     * Pauses only the page currently shown, with the same bounds check as refreshCurrentFragment.
     */
    private void pauseCurrentFragment() {
        // 暂停当前Fragment
        if (healthKnowledgeFragments != null && binding.viewPager2.getCurrentItem() < healthKnowledgeFragments.size()) {
            healthKnowledgeFragments.get(binding.viewPager2.getCurrentItem()).pauseFragment();
        }
    }

    /**
     * The mark updates only when scrolling settles at SCROLL_STATE_IDLE, so positions passed
     * during a fling still count once the list stops.
     */
    private void setupRecyclerView() {
        binding.rv.setHasFixedSize(true);
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLastVisiblePosition();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The host context must implement RecycledViewPoolProvider, otherwise this cast throws. The
        // view pool comes from the host.
        binding.rv.setRecycledViewPool(((RecycledViewPoolProvider) requireContext()).getRecycledViewPool());
        // Keeps up to five off-screen item views before they go to the shared pool.
        binding.rv.setItemViewCacheSize(5);
        binding.swipeLayout.setOnRefreshListener(this::onSwipeRefresh);
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this::onMedBrainScroll);

        // Starts the first load from the top, with the progress indicator.
        scrollToTopAndRefresh();
    }

    /**
     * Scrolls to position 0, then reloads, which reports any pending exposure before resetting the
     * marks.
     */
    private void scrollToTopAndRefresh() {
        // 滚动到顶部并刷新
        binding.rv.scrollToPosition(0);
        reloadFloors(true);
    }

    /**
     * A null context means the fragment is no longer attached, so nothing runs. The host's simple
     * class name decides whether the stored unread count is replayed. Long-click wiring happens
     * whatever the host is.
     */
    private void refreshOnResume() {
        // 刷新未读数并设置长按监听
        Context context = getContext();
        if (null == context) return;
        if ("MainActivity".equals(getHostActivity().getClass().getSimpleName())) {
            if (unReadCount != null) {
                unReadCountEvent(unReadCount);
            }
        }
        setupLongClickListeners();
    }

    /**
     * Release builds return here, so none of the three long-click handlers is attached.
     */
    private void setupLongClickListeners() {
        // 设置长按点击监听器
        if (!BuildConfig.DEBUG) return;
        binding.tvLogin.setOnLongClickListener(HomeFragment::onLoginLongClick);
        binding.ivScan.setOnLongClickListener(this::onScanLongClick);
        binding.rlMessage.setOnLongClickListener(this::onMessageLongClick);
    }

    /**
     * A missing host activity skips the refresh. runOnUiThread runs refreshOnResume immediately
     * when already on the UI thread and posts it otherwise.
     */
    private void refreshOnUiThread() {
        if (getHostActivity() == null) return;
        getHostActivity().runOnUiThread(this::refreshOnResume);
    }

    /**
     * Defers the refresh by 100 ms after initView.
     */
    private void postDelayedRefresh() {
        ThreadUtils.postDelayed(this::refreshOnUiThread, 100);
    }

    /**
     * Indexes count every entry in floors, including the header and unmatched types. Keys in
     * floorAdapters and floorData are therefore positions in this list, not adapter order.
     * Adapters are added to the builder in floor order. A null or empty list builds nothing but
     * still fetches columns and stops the refresh spinner.
     */
    private void buildFloors(List<MainFloorData> floors) {
        // 构建楼层
        if (floors != null && floors.size() > 0) {
            binding.scrollerLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            floorAdapters.clear();
            DelegateAdapterHelper.Builder builder = DelegateAdapterHelper.Builder.create(binding.rv);
            int floorIndex = 0;
            for (MainFloorData floor : floors) {
                String floorType = floor.getFloorType();
                if (FLOOR_DOCTOR_HEADER_SHOW.equals(floorType)) {
                    // 设置头部
                    HomeHeadConfigBean headBean = new Gson().fromJson(floor.getFloorConfig(), HomeHeadConfigBean.class);
                    viewModel.headConfig.postValue(headBean);
                    viewModel.fetchTopImage(floor.getCode());
                } else if (FLOOR_DOCTOR_MB_STUDY.equals(floorType)) {
                    // 设置MB学习
                    List<HomeMedBrainServiceBean> list = new ArrayList<>();
                    // The config is parsed into one bean wrapped in a list. The floor index passed
                    // to fetchMedBrain is the key that setMedBrainImages and onDestroyView look
                    // up.
                    HomeMedBrainServiceBean bean = new Gson().fromJson(floor.getFloorConfig(), HomeMedBrainServiceBean.class);
                    list.add(bean);
                    HomeMedBrainServiceAdapter adapter = new HomeMedBrainServiceAdapter(getHostActivity(), list);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, list);
                    viewModel.fetchMedBrain(floorIndex);
                } else if (FLOOR_BANNER.equals(floorType)) {
                    // 设置Banner
                    List<HomeBannerConfigModel> banner = new ArrayList<>();
                    HomeBannerConfigModel bannerModel = new Gson().fromJson(floor.getFloorConfig(), HomeBannerConfigModel.class);
                    banner.add(bannerModel);
                    // One parsed banner config in a list. The banner needs no follow-up fetch.
                    HomeBannerAdapter adapter = new HomeBannerAdapter(getContext(), banner, 3.43F);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, banner);
                } else if (FLOOR_HELP_BLANK.equals(floorType)) {
                    // 空白楼层
                    List<HomeFloorHelpLineConfig> configs = new ArrayList<>();
                    // The config is added to the list after the adapter is built. The same list
                    // object is stored in floorData.
                    HomeBlankFloorAdapter adapter = new HomeBlankFloorAdapter(getContext(), configs, floorIndex);
                    HomeFloorHelpLineConfig homeFloorHelpLineConfig = new Gson().fromJson(floor.getFloorConfig(), HomeFloorHelpLineConfig.class);
                    builder.addAdapter(adapter);
                    configs.add(homeFloorHelpLineConfig);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, configs);
                } else if (FLOOR_IMG_AND_TEXT_NAV.equals(floorType)) {
                    List<HomeImgAndTextNavConfig> configs = new ArrayList<>();
                    HomeImgAndTextNavAdapter adapter = new HomeImgAndTextNavAdapter(getContext(), configs, floorIndex);
                    HomeImgAndTextNavConfig imgAndTextNav = new Gson().fromJson(floor.getFloorConfig(), HomeImgAndTextNavConfig.class);
                    builder.addAdapter(adapter);
                    configs.add(imgAndTextNav);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, configs);
                } else if (FLOOR_SLIDE_IMG_AND_TEXT_NAV.equals(floorType)) {
                    List<HomeImgAndTextNavConfig> configs = new ArrayList<>();
                    HomeImgAndTextNavConfig imgAndTextNav = new Gson().fromJson(floor.getFloorConfig(), HomeImgAndTextNavConfig.class);
                    configs.add(imgAndTextNav);
                    // Built with requireActivity. pageIndex is set synchronously with setValue so
                    // onDestroyView can find this adapter to stop auto scroll. With several
                    // sliding floors, only the last index is kept.
                    HomeImgAndTextScrollAdapter adapter = new HomeImgAndTextScrollAdapter(requireActivity(), configs, floorIndex);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, configs);
                    viewModel.pageIndex.setValue(floorIndex);
                } else if (FLOOR_LIVE.equals(floorType)) {
                    // The raw MainFloorData is kept inside the bean. updateLiveStreams later
                    // carries it over when it attaches the streams fetched for this index.
                    HomeLiveStreamingFloorBean homeLiveStreamingFloorBean = new HomeLiveStreamingFloorBean();
                    homeLiveStreamingFloorBean.setMainFloor(floor);
                    List<HomeLiveStreamingFloorBean> list = new ArrayList<>();
                    list.add(homeLiveStreamingFloorBean);
                    HomeBannerLiveStreamingAdapter adapter = new HomeBannerLiveStreamingAdapter(getContext(), list);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, list);
                    viewModel.fetchLiveStreaming(floorIndex);
                } else if (FLOOR_NOTICE.equals(floorType)) {
                    // 设置公告
                    List<NoticesModel> list = new ArrayList<>();
                    // Notifications arrive later through updateNotices, which compares them with
                    // those parsed here and skips identical lists.
                    NoticesModel noticesModel = new Gson().fromJson(floor.getFloorConfig(), NoticesModel.class);
                    list.add(noticesModel);
                    HomeNoticeAdapter adapter = new HomeNoticeAdapter(getContext(), list);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, list);
                    viewModel.fetchNotices(floorIndex);
                } else if (FLOOR_DOCTOR_TOP_LINE.equals(floorType)) {
                    // 设置头条
                    List<HomeHeadlinesBean> list = new ArrayList<>();
                    // The parsed bean holds the margin config. updateShortVideos keeps that config
                    // when it swaps in the fetched videos.
                    HomeHeadlinesBean headlinesBean = new Gson().fromJson(floor.getFloorConfig(), HomeHeadlinesBean.class);
                    list.add(headlinesBean);
                    HomeHeadlinesAdapter adapter = new HomeHeadlinesAdapter(getContext(), list);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, list);
                    viewModel.fetchShortVideos(floorIndex);
                } else if (FLOOR_HELP_LINE.equals(floorType)) {
                    // 辅助线楼层
                    List<HomeFloorHelpLineConfig> configs = new ArrayList<>();
                    // Same list-then-adapter pattern as the blank floor, with the help-line
                    // adapter.
                    HomeHelpLineFloorAdapter adapter = new HomeHelpLineFloorAdapter(getContext(), configs, floorIndex);
                    HomeFloorHelpLineConfig homeFloorHelpLineConfig = new Gson().fromJson(floor.getFloorConfig(), HomeFloorHelpLineConfig.class);
                    builder.addAdapter(adapter);
                    configs.add(homeFloorHelpLineConfig);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, configs);
                } else if (FLOOR_DIRECT_SERVICE.equals(floorType)) {
                    //直达服务
                    List<HomeImgAndTextNavConfig> configs = new ArrayList<>();
                    HomeImgAndTextNavAdapter adapter = new HomeImgAndTextNavAdapter(getContext(), configs, floorIndex);
                    // The direct-service config is converted into a HomeImgAndTextNavConfig with
                    // platformServiceType set to 1. Its service list, margins and title are copied
                    // over, so the same nav adapter renders it.
                    HomeDirectServiceConfigBean homeDirectServiceConfigBean = new Gson().fromJson(floor.getFloorConfig(), HomeDirectServiceConfigBean.class);
                    HomeImgAndTextNavConfig imgAndTextNav = new HomeImgAndTextNavConfig();
                    imgAndTextNav.imgUrlList = homeDirectServiceConfigBean.directServiceInfoList;
                    imgAndTextNav.platformServiceType = 1;
                    imgAndTextNav.blankInstanceReqDto = homeDirectServiceConfigBean.blankInstanceReqDto;
                    imgAndTextNav.title = homeDirectServiceConfigBean.title;
                    configs.add(imgAndTextNav);
                    builder.addAdapter(adapter);
                    floorAdapters.put(floorIndex, adapter);
                    floorData.put(floorIndex, configs);
                }
                // Incremented for every floor, matched or not, which keeps the indexes aligned
                // with the floors list.
                floorIndex++;
            }
        }
        reloadViewModel();
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * Images reach the med-brain adapter only when medBrainLoading points to a
     * HomeMedBrainServiceAdapter.
     */
    private void setMedBrainImages(List<HomeMedBrainServiceBean.ImgBean> images) {
        // 设置MB学习项目图片
        if (viewModel.medBrainLoading.getValue() != null) {
            Integer integer = viewModel.medBrainLoading.getValue();
            BaseBindingDelegateAdapter adapter = floorAdapters.get(integer);
            if (adapter instanceof HomeMedBrainServiceAdapter) {
                ((HomeMedBrainServiceAdapter) adapter).setImages(images);
            }
        }
    }

    /**
     * A null config changes nothing. An empty background URL hides the background view rather than
     * leaving an old image showing.
     */
    private void applyHeadConfig(HomeHeadConfigBean headBean) {
        // 应用头部配置
        if (headBean != null) {
            if (!StringUtils.isEmpty(headBean.backgroundImageUrl)) {
                ImageLoader.loadImageSafely(getContext(), headBean.backgroundImageUrl, binding.viewAppBarBg);
                binding.viewAppBarBg.setVisibility(View.VISIBLE);
            } else {
                binding.viewAppBarBg.setVisibility(View.GONE);
            }

            HomeFloorMarginConfig blankInstanceReqDto = headBean.blankInstanceReqDto;
            if (blankInstanceReqDto != null) {
                // Side padding is the configured margin in dp, but never below 10 dp. Example: a
                // left margin of 4 gives 10 dp, and 16 gives 16 dp. Top and bottom padding are set
                // to 0.
                binding.rlTitle.setPadding(
                        DensityUtil.dp2px(requireContext(), Math.max(blankInstanceReqDto.blankLeftMargin, 10)),
                        0,
                        DensityUtil.dp2px(requireContext(), Math.max(blankInstanceReqDto.blankRightMargin, 10)),
                        0);
            }

            // Color.parseColor throws IllegalArgumentException on an unknown color string. Both
            // colors share one try, so a bad backgroundColor also skips the buttonColor tint; the
            // error is only logged.
            try {
                if (headBean.backgroundColor != null) {
                    binding.rlTitle.setBackgroundColor(Color.parseColor(headBean.backgroundColor));
                    binding.appBar.setBackgroundColor(Color.parseColor(headBean.backgroundColor));
                }
                if (headBean.buttonColor != null) {
                    binding.flSearch.setColorFilter(Color.parseColor(headBean.buttonColor));
                    binding.ivScan.setColorFilter(Color.parseColor(headBean.buttonColor));
                    binding.ivMessageIcon.setColorFilter(Color.parseColor(headBean.buttonColor));
                }
            } catch (Exception e) {
                LogUtils.error("" + e);
            }
        }
    }

    /**
     * Each logo loads only when its URL is non-empty. Otherwise the image already in the view
     * stays.
     */
    private void applyTopImages(HomeTopImageInfo imgBean) {
        // 应用顶部图片
        if (!StringUtils.isEmpty(imgBean.getRegionalLogo())) {
            ImageLoader.loadImageSafely(getContext(), imgBean.getRegionalLogo(), binding.ivLogo);
        }
        if (!StringUtils.isEmpty(imgBean.getTitleLogo())) {
            ImageLoader.loadImageSafely(getContext(), imgBean.getTitleLogo(), binding.ivTitleLogo);
        }
    }

    /**
     * Logged-out users see the login text. Logged-in users see the scan icon in its place.
     */
    private void updateLoginState() {
        // 根据登录状态更新UI
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            binding.tvLogin.setVisibility(View.VISIBLE);
            binding.ivScan.setVisibility(View.GONE);
        } else {
            binding.tvLogin.setVisibility(View.GONE);
            binding.ivScan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An error hides the floor scroller and shows the error image, and success reverses this. Both
     * paths hide the empty view and stop the refresh spinner.
     */
    private void showNetworkError(boolean isError) {
        // 网络错误时显示错误状态
        binding.ivNetWorkError.setVisibility(isError ? View.VISIBLE : View.GONE);
        binding.scrollerLayout.setVisibility(isError ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * Passes the default columns straight on. A null or empty list hides the tab area in
     * setupFloorTabs.
     */
    private void onDefaultColumnChanged(HomeAllColumnData homeAllColumnData) {
        // 默认列配置变化时设置楼层标签页
        List<HomeColumnConfigData> list = homeAllColumnData.getDefaultColumn();
        setupFloorTabs(list);
    }

    /**
     * Denial and the go-to-settings path fall back to the library's default handling.
     */
    private void requestScanPermission() {
        // 请求相机权限并打开扫描
        Activity hostActivity = getHostActivity();
        PermissionUtils.request(hostActivity, new PermissionCallback() {
            @Override
            public void onDenied(Activity activity, DeniedPermissions permissions, String... permission) {
                super.onDenied(activity, permissions, permission);
            }

            @Override
            public void onToSetting(Activity activity) {
                super.onToSetting(activity);
            }

            @Override
            public void onGranted() {
                // Checks the camera permission again through CameraPermissionUtil with the scan
                // tip text. The scan tab opens only if that check passes.
                if (!CameraPermissionUtil.checkCameraPermission(getHostActivity(),
                        AppConfigStore.getInstance().getResString(R.string.mfu_scan_permission_tip))) {
                    return;
                }
                RouterHelper.getRouter().openTabWithFlag(getContext(), false, 0);
            }
        });
    }

    /**
     * Only logged-in users get tap handling updated, from UserInfoManager's flag. The null checks
     * cover a call made while no view is bound.
     */
    @Override
    public void refreshFragment() {
        // 刷新Fragment
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (binding != null && binding.coordinatorLayout != null) {
                binding.coordinatorLayout.setTapEnabled(UserInfoManager.getInstance().getTapEnabled());
            }
        }
    }

    /**
     * Scrolls to the top before reloading without the progress indicator. reloadFloors still
     * reports pending exposure first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeFragmentEvent(RefreshHomeFragmentEvent event) {
        // 响应刷新事件
        if (binding.rv != null) {
            binding.rv.scrollToPosition(0);
        }
        reloadFloors(false);
    }

    /**
     * 个性化Eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPageBySettingBus(IndividuationEvent event) {
        // A personalization change reloads the floors without the progress indicator.
        reloadFloors(false);
    }

    /**
     * Marks the first live item whose code matches the event as subscribed, then redraws the live
     * floor. It returns early when there is no live floor index, the floor list is empty, or the
     * floor has no streams.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSuccessEventBus(SubscribeSuccessEvent successEvent) {
        // 更新订阅状态
        if (successEvent != null && !TextUtils.isEmpty(successEvent.liveVideoInfoCode)) {
            if (viewModel.liveLoading == null) {
                return;
            }
            List liveStreamingModels = floorData.get(viewModel.liveLoading.getValue());
            if (ListUtils.isEmpty(liveStreamingModels)) {
                return;
            }
            HomeLiveStreamingFloorBean homeLiveStreamingFloorBean = (HomeLiveStreamingFloorBean) liveStreamingModels.get(0);
            if (homeLiveStreamingFloorBean == null) {
                return;
            }
            List<HomeLiveStreamingBean> homeLiveStreamingBean = homeLiveStreamingFloorBean.getHomeLiveStreamingBean();
            if (ListUtils.isEmpty(homeLiveStreamingBean)) {
                return;
            }
            for (int i = 0; i < homeLiveStreamingBean.size(); i++) {
                HomeLiveStreamingBean homeLiveStreamingBean1 = homeLiveStreamingBean.get(i);
                if (homeLiveStreamingBean1 != null && successEvent.liveVideoInfoCode.equals(homeLiveStreamingBean1.getCode())) {
                    homeLiveStreamingBean1.setUserSubscribed(true);
                    //通知更新数据
                    BaseBindingDelegateAdapter adapter = floorAdapters.get(viewModel.liveLoading.getValue());
                    if (adapter instanceof HomeBannerLiveStreamingAdapter) {
                        ((HomeBannerLiveStreamingAdapter) adapter).notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 未读消息
     *
     * @param unReadCount 未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadCountEvent(UnReadCount unReadCount) {
        // 处理未读消息数
        if (unReadCount.getUnReadCount() > 0) {
            // The badge text is formatted by StringUtils.formatCount. The pulse animation runs
            // only when that text changes, so repeated equal counts do not animate again. The
            // animator is passed to addAnimator after it starts.
            binding.tvMessageDot.setVisibility(View.VISIBLE);
            String newText = StringUtils.formatCount(unReadCount.getUnReadCount());
            if (!TextUtils.equals(binding.tvMessageDot.getText(), newText)) {
                binding.tvMessageDot.setText(newText);
                Animator animator = AnimatorUtils.createPulseAnimator(binding.ivMessageIcon);
                animator.start();
                addAnimator(animator);
            }
        } else {
            binding.tvMessageDot.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the resource and its position, then builds one unselected reason per entry in the
     * home_dzj_dislike string array. The dialog appears only if showDislikeDialog finds the feed
     * floor.
     */
    @Override
    public void delete(String resourceId, String resourceType, int position) {
        // 处理删除操作
        dislikeResourceId = resourceId;
        dislikeResourceType = resourceType;
        dislikePosition = position;
        List<DislikeBean> datas = new ArrayList<>();
        String[] tip = getResources().getStringArray(R.array.home_dzj_dislike);
        for (String s : tip) {
            DislikeBean model = new DislikeBean();
            model.dislikeReason = s;
            model.isSelect = false;
            datas.add(model);
        }
        showDislikeDialog(datas);
    }

    /**
     * mainLoading must hold the index of a HomeFeedAdapter floor; otherwise no dialog is shown.
     * Every reason is reset to unselected, so the dialog opens clean even if the same beans are
     * passed again.
     */
    public void showDislikeDialog(List<DislikeBean> datas) {
        // 显示不喜欢对话框
        if (viewModel.mainLoading.getValue() == null) {
            return;
        }
        Integer position = viewModel.mainLoading.getValue();
        BaseBindingDelegateAdapter adapter = floorAdapters.get(position);
        if (adapter instanceof HomeFeedAdapter) {
            List dataList = floorData.get(position);
            DislikeDialog listener = new DislikeDialog(requireContext(), getHostActivity());
            if (!ListUtils.isEmpty(datas)) {
                for (DislikeBean bean : datas) {
                    if (bean != null) {
                        bean.isSelect = false;
                    }
                }
            }
            listener.setReasons(datas);
            listener.setListener(flagStr -> onDislikeSelected(listener, dataList, adapter, flagStr));
            listener.show();
        }
    }

    /**
     * The dislike is sent to the server only for logged-in users. The item is removed locally
     * either way if the dialog is still showing and the saved position is inside the list.
     * Example: with 5 items and position 1, one removal is signalled, then positions 1 to 3 of the
     * remaining 4 are rebound. The toast is shown in every case.
     */
    private void onDislikeSelected(DislikeDialog dialog, List dataList, BaseBindingDelegateAdapter adapter, String flagStr) {
        // 处理不喜欢对话框选择
        DislikeContentBody body = new DislikeContentBody();
        body.resourceId = dislikeResourceId;
        body.resourceType = dislikeResourceType;
        body.reason = dialog.getReasonText();
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.submitDislike(body);
        }

        // 直接关闭弹窗并移除item
        if (dialog.isShowing()) {
            dialog.cancel();
            if (!ListUtils.isEmpty(dataList) && dislikePosition < dataList.size()) {
                dataList.remove(dislikePosition);
                adapter.notifyItemRemoved(dislikePosition);
                adapter.notifyItemRangeChanged(dislikePosition, dataList.size() - dislikePosition);
            }
        }
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        ToastUtils.show(getString(R.string.will_reduce_same_content_for_you));
    }

    /**
     * Handles three item types: feed content, notices and government messages, the last always
     * with resource type "NOTICE". Each becomes a map with resourceType, resourceId and position,
     * and the list is tracked under this page's name.
     */
    private void reportExposure(List<Object> newExposureData) {
        // 上报曝光数据
        List<HashMap<String, Object>> exposureList = new ArrayList<>();
        int j = 0;

        for (Object model : newExposureData) {
            if (model instanceof HomeContentBean) {
                HashMap<String, Object> exposureItem = new HashMap<>();
                HomeContentBean homeContentBean = (HomeContentBean) model;
                exposureItem.put("resourceType", homeContentBean.getResourceType());
                exposureItem.put("resourceId", homeContentBean.getId());
                exposureItem.put("position", j);
                exposureList.add(exposureItem);
            } else if (model instanceof NoticesModel.Notification) {
                HashMap<String, Object> exposureItem = new HashMap<>();
                exposureItem.put("resourceType", ((NoticesModel.Notification) model).type);
                exposureItem.put("resourceId", ((NoticesModel.Notification) model).notificationId);
                exposureItem.put("position", j);
                exposureList.add(exposureItem);
            } else if (model instanceof HomeGovernmentBean.MessageDTOS) {
                HashMap<String, Object> exposureItem = new HashMap<>();
                exposureItem.put("resourceType", "NOTICE");
                exposureItem.put("resourceId", ((HomeGovernmentBean.MessageDTOS) model).getId());
                exposureItem.put("position", j);
                exposureList.add(exposureItem);
            }
            // Increments for every input item, including unmatched types, so position is the index
            // in the input list rather than among reported items.
            j++;
        }
        AnalyseUtil.getInstance().trackExposure(exposureList, getPage());
    }
}
