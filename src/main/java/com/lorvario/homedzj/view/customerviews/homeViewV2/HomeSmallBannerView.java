/*
 * Shows a horizontal strip of banner cards and rotates it in one of three ways chosen by
 * applyBannerConfig. Random mode swaps between shuffled groups on a timer, loop mode scrolls one
 * card step at a time and snaps after drags, and default-select mode is a still list. Data arrives
 * through loadBanners or setBannerList, which set rotationType and imageNumber, build a
 * HomeSmallBannerAdapter over bannerList or pageItems, and may start a java.util.Timer. Timer
 * ticks are posted to the UI thread through the Activity from setActivity. The scroll listener
 * keeps curOffset, maxOffset and offsetForOnce in step so it can snap and can return to the start.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.RouteUtils;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.model.HomeMedBrainTeamListBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.SharedPreferencesUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.RxUtils;
import com.common.base.util.DelayUtils;
import com.common.base.util.StringUtil;
import com.lorvario.homedzj.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeSmallBannerView extends FrameLayout {

    private Context context;
    /**
     * 轮播模式 随机 v 按照接口给的rotation
     */
    private String rotationType;
    /**
     * Replaced on every setTimer call. Set to null by stopTimer, toggleTimer, or the scroll
     * listener once the end of the list is reached in loop mode.
     */
    private Timer timer;
    private RecyclerView recyclerView;
    /**
     * Full list for simple and loop modes. In random mode splitIntoGroups receives this very list
     * and removes from it the items it places into full groups.
     */
    private List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> bannerList = new LinkedList<>();
    private HomeSmallBannerAdapter adapter;
    private Activity activity;
    /**
     * 第一次item的宽度
     */
    private int itemWidth;
    /**
     * 第一次展示的item偏移
     */
    private int curOffset;
    /**
     * 最大偏移
     */
    private int maxOffset;
    /**
     * 滑动下一页的偏移offsetForOnce
     */
    private int offsetForOnce;
    /**
     * 正在滑动中
     */
    private boolean scrolling;
    /**
     * Set when a user drag begins, so the next idle state snaps to a card edge. Cleared after that
     * snap.
     */
    private boolean dragging;
    /**
     * Running sum of horizontal dx since the listener was added. In the shown code it is only
     * logged.
     */
    private int scrollOffset;
    private String tag;
    protected boolean coreData;
    /**
     * The group on screen in random mode. The adapter is built over this list, and refreshPage
     * refills it in place.
     */
    private List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> pageItems = new LinkedList<>();
    private List<List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean>> pageGroups = new LinkedList<>();
    /**
     * Stays true after the scroll listener cancels the timer at the list end, which is what lets
     * resetToStart restart it.
     */
    private boolean timerStarted = false;
    private int groupIndex = 0;
    private int fatherPosition;
    private int defaultPadding;
    private LinearLayout container;
    /**
     * 分页一次性最大展示数
     */
    private int imageNumber = 3;
    /**
     * Counts loop-mode ticks from 0 to 3 so that every fourth step can be shortened.
     */
    private int slideIndex = 0;
    private BffBannerGroupsBean.BackgroundMargin backgroundMargin;
    /**
     * 5dp in pixels. Field initializers run after the FrameLayout constructor, so getContext
     * already returns the context here.
     */
    float margin = DensityUtil.dp2px(getContext(), 5);
    private boolean canAutoScroll = true;

    public HomeSmallBannerView(@NonNull Context context) {
        this(context, null);
    }

    private HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean createEmptyBean() {
        return new HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean();
    }

    public HomeSmallBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // -1 is passed on as defStyleAttr.
        this(context, attrs, -1);
    }

    public HomeSmallBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Returns 0 to max-1 from a new Random. max must be positive, or nextInt throws.
     */
    public static int randomIndex(int max) {
        return new Random().nextInt(max);
    }

    private void initView() {
        // Inflates with this view as root and attaches the layout, so the ids below are found
        // inside this banner's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.home_dzj_view_home_small_banner, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        container = view.findViewById(R.id.lly);
    }


    /**
     * Handles banner data: apply count, rotation strategy
     */
    private void applyBannerConfig(HomeMedBrainTeamListBean bean) {
        // A non-positive value keeps the previous imageNumber (default 3), which keeps the later
        // divisions by imageNumber away from zero.
        if (bean.imageNumber > 0) {
            imageNumber = bean.imageNumber;
        }
        // The concatenated string is never empty, so only random > 0 decides. random is taken as
        // seconds: 1 becomes a 2000 ms period, 3 becomes 3000 ms.
        if (!StringUtil.isEmpty(bean.random + "") && bean.random > 0) {
            rotationType = "random";
            LogUtil.log("bean.random---------------------------->"+bean.random);
            if (bean.random<=1){
                setupRandomBanners(bean.banners,(bean.random+1)*1000);
            }else {
                setupRandomBanners(bean.banners,(bean.random)*1000);
            }
        } else if (!StringUtil.isEmpty(bean.rotation)) {
            if ("head".equals(bean.rotation)) {
                rotationType = "head";
                setupLoopBanners(bean.banners);
            } else if ("last".equals(bean.rotation)) {
                rotationType = "last";
                setupLoopBanners(bean.banners);
            }
        } else if (!StringUtil.isEmpty(bean.defaultSelect)) {
            rotationType = "defaultSelect";
            setupSimpleBanners(bean.banners);
        }
    }

    /**
     * 轮播横向滚动偏移 >>添加滑动监听
     */
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs five seconds after the end was reached. The Long parameter fits the DelayUtils
            // callback and is not read.
            private void resetToStart(Long time) {
                recyclerView.scrollToPosition(0);
                curOffset  = 0;
                if (timerStarted) {
                    setTimer(5000);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // advance skips a tick while this is true, so auto-scroll never starts during a
                // running scroll or drag.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //当前正处于拖拽状态
                    dragging = true;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (dragging) {
                        //当从拖拽状态转为空闲状态时
                        int first = curOffset % offsetForOnce;
                        int end = offsetForOnce - curOffset % offsetForOnce;

                        LogUtil.debug("ExpertsSlideView", "bannerMaxOffset==" + maxOffset + ", bannerCurOffset===>" + curOffset + ", bannerCurOffset + bannerOffsetForOnce===>" + (curOffset + offsetForOnce));
                        // No snap when 150 px or less would remain before maxOffset after one more
                        // step.
                        if ((maxOffset - (curOffset + offsetForOnce)) > 150) {
                            if (first < end) {
                                recyclerView.smoothScrollBy(-first, 0);
                            } else {
                                recyclerView.smoothScrollBy(end, 0);
                            }
                        }
                        dragging = false;
                    }
                }
                /**
                 * 滑到末尾时停止定时器，延时后回到开头
                 */
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // This saved position is what last mode restores in setupLoopBanners.
                        SharedPreferencesUtil.of(getContext()).setBannerCurrentPage(firstItemPosition);
                        LogUtil.debug("ExpertsSlideView", "firstItemPosition==" + firstItemPosition);
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        LogUtil.debug("ExpertsSlideView", "currentOffset==" + scrollOffset + "<---> bannerMaxOffset == " + maxOffset);
                        LogUtil.debug("ExpertsSlideView", "currentOffset==" + scrollOffset + "<---> bannerMaxOffset == " + maxOffset);
                        LogUtil.debug("ExpertsSlideView", "lastItemPosition==" + lastItemPosition + "<---> bannerList.size() == " + bannerList.size());
                        // At the end, the timer is cancelled and canAutoScroll is set false so the
                        // reset below is scheduled. canAutoScroll is set back to true at once, so
                        // a later idle at the end with no timer schedules nothing more.
                        if (lastItemPosition >= bannerList.size() - 1) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                HomeSmallBannerView.this.canAutoScroll = false;
                            }
                            if (!canAutoScroll) {
                                HomeSmallBannerView.this.canAutoScroll = true;
                                DelayUtils.delay(5000L, this::resetToStart);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset = scrollOffset + dx;
                if (maxOffset == 0) {
                    curOffset = 0;
                } else {
                    // curOffset wraps into 0..maxOffset-1. With maxOffset 2064, 2000 plus dx 100
                    // gives 36, and 20 plus dx -50 gives -30, then 2034.
                    curOffset = (curOffset + dx) % maxOffset;
                    if (curOffset < 0) {
                        curOffset = maxOffset + curOffset;
                    }
                }
            }
        });
    }

    /**
     * 默认选中模式的展示
     *
     * @param banners 数据
     */
    private void setupSimpleBanners(List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> banners) {
        bannerList.clear();
        bannerList.addAll(banners);
        // Without backgroundMargin, a card is the screen width minus 16dp, and the same 16dp
        // becomes left padding.
        int padding = DensityUtil.dp2px(getContext(), 16);
        if (backgroundMargin != null) {
            itemWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), backgroundMargin.marginRight + backgroundMargin.marginLeft);
        } else {
            itemWidth = DensityUtil.getScreenWidth(getContext()) - padding;
            setPadding(padding, 0, 0, 0);
        }

        adapter = new HomeSmallBannerAdapter(getContext(), itemWidth, bannerList, rotationType, -1, imageNumber);
        adapter.setOnItemClickListener((id, position) -> onBannerClick(id, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void setupRandomBanners(List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> banners, int random) {
        bannerList.clear();
        bannerList.addAll(banners);
        // With 7 banners at imageNumber 3 this gives 2 groups of 3 plus a leftover group of 1.
        // With 5 banners it gives 1 group, which splitIntoGroups rejects, so the fallback shows
        // all 5 as one page.
        int groupCount = bannerList.size() / imageNumber;
        pageGroups = splitIntoGroups(bannerList, groupCount);
        if (pageGroups == null) {
            pageGroups = new LinkedList<>();
            pageGroups.add(new ArrayList<>(bannerList));
        }
        if (pageGroups.size()>0){
            pageItems.clear();
            pageItems.addAll(pageGroups.get(0));
        }
        int padding = DensityUtil.dp2px(getContext(), 16);
        if (backgroundMargin != null) {
            // Random-mode cards are about 10dp wider than the margins alone would leave: screen
            // minus both margins plus 10dp, or screen minus 32dp plus 10dp.
            itemWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), backgroundMargin.marginRight + backgroundMargin.marginLeft - 10.0f);
        } else {

            itemWidth = DensityUtil.getScreenWidth(getContext()) - padding * 2 + DensityUtil.dp2px(getContext(), 10);
            setPadding(padding, 0, 0, 0);
        }
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) container.getLayoutParams();
        container.setLayoutParams(layoutParams);
        adapter = new HomeSmallBannerAdapter(getContext(), itemWidth, pageItems, rotationType, -1, imageNumber);
        adapter.setOnItemClickListener((id, position) -> onRandomBannerClick(id, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // random here is the millisecond period from applyBannerConfig, used both as the first
        // delay and as the interval.
        setTimer(random);
    }

    private void setupLoopBanners(List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> banners) {
        bannerList.clear();
        bannerList.addAll(banners);
        int padding = DensityUtil.dp2px(getContext(), 16);
        if (backgroundMargin != null) {
            itemWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), backgroundMargin.marginRight + backgroundMargin.marginLeft);
        } else {
            itemWidth = DensityUtil.getScreenWidth(getContext()) - padding;
            setPadding(padding, 0, 0, 0);
        }

        adapter = new HomeSmallBannerAdapter(getContext(), itemWidth, bannerList, rotationType, -1, imageNumber);
        adapter.setOnItemClickListener((id, position) -> onLoopBannerClick(id, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Scroll tracking, snapping and the timer are set up only when there are more banners than
        // imageNumber. Otherwise the strip stays still.
        if (bannerList.size() > imageNumber) {
            int lastPage = 0;
            if ("last".equals(rotationType)) {
                // last mode resumes at the first visible position saved by the scroll listener.
                lastPage = SharedPreferencesUtil.of(getContext()).getBannerCurrentPage();
            }
            if (lastPage == 0) {
                recyclerView.smoothScrollBy(0, 0);
            } else {
                // A saved position at or past the last index is ignored, and the strip stays at
                // the start.
                if (lastPage < bannerList.size() - 1) {
                    recyclerView.scrollToPosition(lastPage);
                }
            }
            // Old listeners are removed first, so repeated loads leave a single listener updating
            // the shared offsets.
            recyclerView.clearOnScrollListeners();
            addScrollListener();
            initScrollState(lastPage);
        }
    }


    private void onBannerClick(int id, int position) {
        HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean bean = bannerList.get(position);
        if (bean != null) {
            RouteUtils.openUrl(context, bean.nativeUrl, StringUtils.nullToEmpty(bean.h5Url));
        }
    }

    private void onRandomBannerClick(int id, int position) {
        // Random mode indexes pageItems, the group on screen, not bannerList.
        HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean bean = pageItems.get(position);
        if (bean != null) {
            RouteUtils.openUrl(context, bean.nativeUrl, StringUtils.nullToEmpty(bean.h5Url));
        }
    }

    private void onLoopBannerClick(int id, int position) {
        HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean bean = bannerList.get(position);
        if (bean != null) {
            RouteUtils.openUrl(context, bean.nativeUrl, StringUtils.nullToEmpty(bean.h5Url));
        }
    }

    private void onBannerDataLoaded(HomeMedBrainTeamListBean bean) {
        if (bean != null) {
            setBannerList(bean);
        }
    }

    /**
     * 启动轮播定时器
     */
    private void setTimer(int random) {
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            // a cancelled Timer cannot schedule new tasks
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {

            // Second half of a random swap. One second after the reverse animation starts,
            // pageItems is refilled with the group at groupIndex and redrawn without the reverse
            // flag.
            private void refreshPage(Long time) {
                pageItems.clear();
                pageItems.addAll(pageGroups.get(groupIndex));
                adapter.reverseAnimation = false;
                adapter.notifyDataSetChanged();
            }

            private void advance() {
                if ("random".equals(rotationType)) {
                    LogUtil.debug("devuser", "random-------->");
                    // pageItems starts with group 0, so with 3 groups the ticks show 1, 2, 0, 1
                    // and so on.
                    groupIndex = groupIndex + 1;
                    if (groupIndex >= pageGroups.size()) {
                        groupIndex = 0;
                    }
                    adapter.reverseAnimation = true;
                    adapter.notifyDataSetChanged();
                    DelayUtils.delay(1000L, this::refreshPage);
                } else {
                    if (!scrolling) {
                        canAutoScroll = true;
                        slideIndex = slideIndex + 1;
                        // Every fourth tick steps 1dp short of a full card, then the count starts
                        // again.
                        if (slideIndex == 4) {
                            slideIndex = 0;
                            recyclerView.smoothScrollBy(offsetForOnce - DensityUtil.dp2px(getContext(), 1.0f), 0);
                        } else {
                            recyclerView.smoothScrollBy(offsetForOnce, 0);
                        }
                    }
                }
            }


            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so view work is posted to the UI
                // thread. activity must be set before the first tick.
                activity.runOnUiThread(this::advance);
            }
        };
        timer.schedule(timerTask, random, random);
        timerStarted = true;    //定时器 开始状态
    }

    /**
     * 随机分组
     *
     * @param banners 需要分组的集合
     */
    public List<List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean>> splitIntoGroups(List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> banners, int groupCount) {
        List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> bannerList = new ArrayList<>();
        bannerList.addAll(banners);
        // Returns null when there are more groups than items or fewer than two groups.
        if (banners.size() < groupCount) {
            System.out.println("分组数过多! 最多只能分" + banners.size() / 2 + "组");
            return null;
        }
        if (groupCount <= 1) {
            System.out.println("分组数不能为1组");
            return null;
        }

        List<List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean>> group = new ArrayList<>();
        // The list passed in is itself shuffled, and the items of each full group are removed from
        // it. Afterwards it holds only the leftovers.
        Collections.shuffle(banners);    //随机打乱集合内数据的顺序
        // Integer division. 7 items in 2 groups give 3 per group and 1 left over, which becomes an
        // extra last group.
        int groupItemCount = banners.size() / groupCount;    //每组分配的item个数

        for (int i = 0; i < groupCount; i++) {
            List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> subGroup = new ArrayList<>();    //随机分组生成组
            int index;
            for (int j = 0; j < groupItemCount; j++) {
                // banners.size() stays positive here, because groupCount times groupItemCount
                // never exceeds the starting size.
                index = randomIndex(banners.size()); //计算随机数
                subGroup.add(banners.get(index));
                banners.remove(index);
            }
            group.add(subGroup);
        }

        List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> subGroup = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            subGroup.add(banners.get(i));
        }
        if (subGroup.size() > 0) {
            group.add(subGroup);
        }
        return group;
    }

    /**
     * Cancels the timer only if one was started through setTimer, and always clears the started
     * mark, so a pending return to the start schedules no new timer.
     */
    public void stopTimer() {
        if (timer != null) {
            if (timerStarted) {
                timer.cancel();
                timer.purge();
                timerStarted = false;
                timer = null;
            }
        }
        timerStarted = false;
    }

    /**
     * When resume is true and a timer has started, this cancels and clears the timer. In every
     * other case it starts a new 5 s timer, which in random mode also replaces the configured
     * period.
     */
    public void toggleTimer(boolean resume) {
        if (resume && timerStarted) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timerStarted = false;
        } else {
            setTimer(5000);
        }
    }

    public void loadBanners() {
        // Requests the banner group for tag with a fixed second argument, so setmTag must be
        // called first. A null response is dropped by onBannerDataLoaded.
        RxUtils.subscribe(ApiClient.getInstance().getService().getBannerGroup(tag, "DZJ"), bean -> {
            onBannerDataLoaded(bean);
        });
    }

    public void setmTag(String tag) {
        this.tag = tag;
    }

    public void initScrollState(int lastPage) {
        /* 滑动总偏移  对齐偏移*/
        offsetForOnce = (int) (itemWidth - margin);
        if ((itemWidth - margin) % 1.0f >= 0.5) {
            offsetForOnce = offsetForOnce - 1;
        }
        // The per-item share of a step, truncated, times the banner count: 1034.875 / 3 gives 344,
        // times 6 banners is 2064.
        maxOffset = ((int) ((itemWidth - margin) / imageNumber) * bannerList.size());
        //random不在这里处理相关
        if (rotationType != "defaultSelect") {
            setTimer(5000);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDefaultPadding(int defaultPadding) {
        this.defaultPadding = defaultPadding;
    }

    public void setFatherPosition(int fatherPosition) {
        this.fatherPosition = fatherPosition;
    }

    /**
     * Call setBackgroundMargin and setActivity first, because the setup chosen here reads the
     * margin and may start the timer.
     */
    public void setBannerList(HomeMedBrainTeamListBean bean) {
        applyBannerConfig(bean);
    }

    public void setCoreData(boolean coreData) {
        this.coreData = coreData;
    }

    /**
     * The setup methods read this to size cards, and skip their own 16dp left padding when it is
     * set.
     */
    public void setBackgroundMargin(BffBannerGroupsBean.BackgroundMargin bannerList) {
        backgroundMargin = bannerList;
    }

}
