/*
 * Shows a meeting's live video by binding speaker beans to RTC surface views and paging them nine
 * at a time in a horizontal, page-snapping RecyclerView with dot and image indicators. After a
 * double-click it narrows the view to a single enlarged speaker. speakersList holds every speaker,
 * multSpeakersList holds the pages the adapter draws from, and bigSpeakerList with bigSpeakerVideo
 * hold the enlarged speaker. Each change to the pages ends in refreshIndicators, which also
 * notifies the adapter. Orientation changes go through setPortraitMode and setLandscapeMode, which
 * switch the window flags, resize this view and pass the new size to the adapter.
 */
package com.galdalix.expert.ameeting.view.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.model.ameeting.AMeetingMultSpeakersVideoBean;
import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.util.BarUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.managers.AMeetingRtcManager;
import com.galdalix.expert.ameeting.view.adapter.MultSpeakersViewAdapter;
import com.galdalix.expert.ameeting.view.widget.BarrageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 会议直播视图
 */
public class AMeetingLiveView extends FrameLayout {

    /**
     * Stays null only when the constructor got a null context, because initViews then returns
     * before creating it; setSpeakers checks for this case.
     */
    private LiveViews liveViews;
    Context context;
    private AMeetingSpeakerVideoBean bigSpeakerVideo;
    private MultSpeakersViewAdapter multSpeakersAdapter;
    /**
     * The pages shown in the RecyclerView, each holding up to nine beans. The adapter is built on
     * this same list, so it is cleared and refilled in place and never reassigned.
     */
    private List<AMeetingMultSpeakersVideoBean> multSpeakersList = new ArrayList<>();
    /**
     * Every known speaker. A host added through addSpeaker goes first. refreshIndicators counts
     * pages from this list even while only the enlarged speaker is shown.
     */
    private List<AMeetingSpeakerVideoBean> speakersList = new ArrayList<>();
    /**
     * Holds just the enlarged speaker, so it can go through setSpeakersVideo and regroupSpeakers
     * like a full list.
     */
    private List<AMeetingSpeakerVideoBean> bigSpeakerList = new ArrayList<>();
    private HashMap<String, SurfaceView> surfaceViewMap = new HashMap<>();
    private LiveClickListener clickListener;
    private String coverImageUrl;

    public AMeetingLiveView(@NonNull Context context) {
        this(context, null);
    }

    //重置成portrait模式
    private void setPortraitMode() {
        // Undoes each step of setLandscapeMode: it leaves full screen, shows the system UI,
        // requests portrait and hides the back button, then resizes and redraws the pages at the
        // new size.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        liveViews.titleBarView.setBackVisible(false);
        updateLayoutSize();
        multSpeakersAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches RTC surfaces to a bean. For a remote bean, setRemoteVideoStreamType gets 0 when it
     * is the enlarged video and 1 otherwise. A bean sharing its screen (positive share uid) gets
     * the share surface with that stream type, and its camera surface is then always bound with 1.
     */
    private void applyBigVideo(AMeetingSpeakerVideoBean bean, boolean isBigVideo) {
        if (bean.getShareScreenUid() > 0) {
            if (!bean.isLocal()) {
                AMeetingRtcManager.getInstance().setRemoteVideoStreamType(bean.getShareScreenUid(), isBigVideo ? 0 : 1);
            }
            SurfaceView shareSurfaceView = AMeetingRtcManager.getInstance().getOrCreateSurfaceView(bean.getShareScreenUid());
            bean.setShareSurfaceView(null);
            bean.setShareSurfaceView(shareSurfaceView);
            bindVideoSurface(bean, false);
        } else {
            bindVideoSurface(bean, isBigVideo);
        }
        bean.setBigVideo(isBigVideo);
    }

    private void bindVideoSurface(AMeetingSpeakerVideoBean bean, boolean isBigVideo) {
        // A bean with muted video has its camera surface set to null, and no stream type is
        // requested for it.
        if (!bean.isMuteVideo()) {
            if (!bean.isLocal()) {
                AMeetingRtcManager.getInstance().setRemoteVideoStreamType(bean.getUid(), isBigVideo ? 0 : 1);
            }
            SurfaceView videoSurfaceView = AMeetingRtcManager.getInstance().getOrCreateSurfaceView(bean.getUid());
            bean.setVideoSurfaceView(videoSurfaceView);
        } else {
            bean.setVideoSurfaceView(null);
        }
    }

    //是否是全屏view中的大speaker
    boolean isBigVideoSwapped = false;

    //设置大图speaker视频
    private void setBigSpeaker(AMeetingSpeakerVideoBean bigSpeakerVideo) {
        // With a bean, this remembers it, empties the pages, binds it as the big video and shows a
        // single page holding only it. With null, it rebuilds the pages from all speakers, and
        // showSpeakerList clears bigSpeakerVideo. Both rebuilds are posted, so they run after the
        // current call returns.
        if (bigSpeakerVideo != null) {
            this.bigSpeakerVideo = bigSpeakerVideo;
            multSpeakersList.clear();
            // Notifying right after the clear keeps the adapter from holding positions for pages
            // that are gone before the posted rebuild runs.
            multSpeakersAdapter.notifyDataSetChanged();
            bigSpeakerList.clear();
            bigSpeakerList.add(bigSpeakerVideo);
            setSpeakersVideo(bigSpeakerList);
            liveViews.speakerVideoView.post(() -> showBigSpeakerList());
        } else {
            liveViews.recyclerView.post(() -> showSpeakerList());
        }
    }

    /**
     * 按照9个一组进行分组
     */
    private void regroupSpeakers(List<AMeetingSpeakerVideoBean> speakers) {
        // Example with 20 speakers: indices 0 to 8 fill the first page, then 9 and 18 each start a
        // new page, giving pages of 9, 9 and 2. An empty list leaves no pages but still refreshes
        // the indicators.
        multSpeakersList.clear();
        multSpeakersAdapter.notifyDataSetChanged();
        for (int i = 0; i < speakers.size(); i++) {
            // Index 0 also lands here, so the first page is created by the empty check below
            // rather than by the else branch.
            if (i == 0 || (i % 9) != 0) {
                //如果列表为空就添加完全新的组
                if (multSpeakersList.isEmpty()) {
                    AMeetingMultSpeakersVideoBean bean = new AMeetingMultSpeakersVideoBean();
                    bean.beans = new ArrayList<>();
                    multSpeakersList.add(bean);
                }
                //添加到列表最后一组
                multSpeakersList.get(multSpeakersList.size() - 1).beans.add(speakers.get(i));
            } else {
                //添加元组
                AMeetingMultSpeakersVideoBean bean = new AMeetingMultSpeakersVideoBean();
                bean.beans = new ArrayList<>();
                bean.beans.add(speakers.get(i));
                multSpeakersList.add(bean);
            }
        }
        refreshIndicators();
    }

    private void addSpeakerToGroups(AMeetingSpeakerVideoBean speaker) {
        // Called for a speaker already in speakersList. With no pages yet, the speaker becomes the
        // first entry; otherwise the pages stay as they are and only the indicators and adapter
        // are refreshed.
        if (ListUtils.isEmpty(multSpeakersList)) {
            addSpeakerToLastGroup(speaker);
        } else {
            refreshIndicators();
        }
    }

    /**
     * 指示器栏 更新指示器点个数
     */
    private void refreshIndicators() {
        int personNum = speakersList.size();
        // Ceiling division: 9 people give 1 page, 10 give 2, and 0 give 0.
        int groupNum = personNum % 9 != 0 ? ((personNum / 9) + 1) : personNum / 9;
        liveViews.indicatorView.setPersonNum(personNum);
        liveViews.indicatorView.setIndicatorCircleCount(groupNum);
        liveViews.imageIndicatorView.setData(speakersList, personNum);
        multSpeakersAdapter.notifyDataSetChanged();
    }

    /**
     * 添加到最后元组的逻辑
     */
    private void addSpeakerToLastGroup(AMeetingSpeakerVideoBean speaker) {
        // Fills the last page up to nine, then starts a new one. For example, with pages of 9 and
        // 3 the speaker becomes the fourth entry on the second page. A last page whose beans list
        // is null takes no speaker, but the indicators still refresh.
        if (ListUtils.isEmpty(multSpeakersList)) {
            //列表为空就添加完全新的组
            AMeetingMultSpeakersVideoBean bean = new AMeetingMultSpeakersVideoBean();
            bean.beans = new ArrayList<>();
            bean.beans.add(speaker);
            multSpeakersList.add(bean);
        } else {
            //非空的情况就看之前列表最后一组的人有没有超过上限
            int index = multSpeakersList.size();
            AMeetingMultSpeakersVideoBean speakerVideoBean = multSpeakersList.get(index - 1);
            if (speakerVideoBean.beans != null) {
                if (speakerVideoBean.beans.size() < 9) {
                    //添加到列表中
                    speakerVideoBean.beans.add(speaker);
                } else {
                    //新建元组添加到列表中
                    AMeetingMultSpeakersVideoBean bean = new AMeetingMultSpeakersVideoBean();
                    bean.beans = new ArrayList<>();
                    bean.beans.add(speaker);
                    multSpeakersList.add(bean);
                }
            }
        }

        refreshIndicators();
    }

    private void hideIndicators() {
        liveViews.indicatorView.setVisibility(View.GONE);
        liveViews.imageIndicatorView.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // The adapter shares multSpeakersList, so whatever that list holds at the next notify is
        // what it shows.
        multSpeakersAdapter = new MultSpeakersViewAdapter(getContext(), multSpeakersList);
        multSpeakersAdapter.setListener(new MultSpeakersViewAdapter.SpeakerClickListener() {
            @Override
            public void onVideoDoubleClick(View videoView, AMeetingSpeakerVideoBean bean) {
                // Each double-click flips between showing only the clicked speaker and showing
                // every speaker. The big video view's double-click handler flips the same flag.
                isBigVideoSwapped = !isBigVideoSwapped;
                if (isBigVideoSwapped) {
                    setBigSpeaker(bean);
                } else {
                    // The bean's flag is cleared here because setBigSpeaker(null) only rebuilds
                    // the pages and does not rebind any surfaces.
                    bean.setBigVideo(false);
                    setBigSpeaker(null);
                }
                refreshBigVideoVisibility();
                if (clickListener != null) {
                    clickListener.onDoubleClick();
                }
            }

            @Override
            public void onVideoClick(View videoView) {
                // Single taps toggle the indicators. The first tap shows them only when there is
                // more than one page, and the next tap hides them.
                isMultViewToggled = !isMultViewToggled;
                if (isMultViewToggled) {
                    if (multSpeakersList.size() > 1) {
                        refreshBigVideoVisibility();
                    } else {
                        hideIndicators();
                    }
                } else {
                    hideIndicators();
                }
                if (clickListener != null) {
                    clickListener.onSpeakerClick();
                }
            }
        });
    }

    private void setSpeakersVideo(List<AMeetingSpeakerVideoBean> videoList) {
        // A bean is bound as the enlarged video only when the list holds exactly one bean; with
        // two or more, all are small. An empty or null list is skipped.
        if (!ListUtils.isEmpty(videoList)) {
            int counter = videoList.size();
            for (AMeetingSpeakerVideoBean bean : videoList) {
                applyBigVideo(bean, counter == 1);
            }
        }
    }

    private boolean isNotInSpeakers(AMeetingSpeakerVideoBean speakerVideoBean) {
        boolean isNotInSpeakers = true;
        if (!ListUtils.isEmpty(speakersList)) {
            for (AMeetingSpeakerVideoBean bean : speakersList) {
                // Speakers match by exact userAccount. A bean with an empty account never matches,
                // so it counts as new each time it is added.
                if (speakerVideoBean != null && bean != null && !TextUtils.isEmpty(speakerVideoBean.getUserAccount()) && speakerVideoBean.getUserAccount().equals(bean.getUserAccount())) {
                    isNotInSpeakers = false;
                    break;
                }
            }
        }
        return isNotInSpeakers;
    }

    int currentPosition = 0;

    private void scrollToPosition(int position) {
        // Skips the scroll when the indicator asks for the page already shown, as tracked by the
        // scroll listener in initViews.
        if (currentPosition != position) {
            liveViews.recyclerView.smoothScrollToPosition(position);
        }
    }

    //recyclerView中拿到大speaker
    private AMeetingSpeakerVideoBean getBigSpeakerVideo() {
        AMeetingSpeakerVideoBean result = null;
        if (!ListUtils.isEmpty(speakersList)) {
            for (AMeetingSpeakerVideoBean bean : speakersList) {
                // Finds, by case-insensitive userAccount, the fresh bean in speakersList that
                // matches the enlarged speaker, so setSpeakers can enlarge the new instance.
                // bigSpeakerVideo must be non-null here.
                if (!TextUtils.isEmpty(bigSpeakerVideo.getUserAccount()) && bigSpeakerVideo.getUserAccount().equalsIgnoreCase(bean.getUserAccount())) {
                    result = bean;
                    break;
                }
            }
        }
        return result;
    }

    private void showBigSpeakerList() {
        liveViews.recyclerView.setVisibility(View.VISIBLE);
        regroupSpeakers(bigSpeakerList);
    }

    private void showSpeakerList() {
        liveViews.recyclerView.setVisibility(View.VISIBLE);
        // Clearing this tells refreshBigVideoVisibility and setSpeakers that no speaker is
        // enlarged.
        bigSpeakerVideo = null;
        regroupSpeakers(speakersList);
    }

    private void setLandscapeMode() {
        // Goes full screen and hides the system UI, requests landscape and shows the back button
        // so onBackClick can return to portrait, then resizes the view and redraws the pages.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        liveViews.titleBarView.setBackVisible(true);
        updateLayoutSize();
        multSpeakersAdapter.notifyDataSetChanged();
    }

    private Activity getActivity() {
        // Requires the view to have an Activity as its context; any other context makes this cast
        // throw ClassCastException.
        return (Activity) getContext();
    }

    public AMeetingLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews, which returns early without it. titleBarListener is already set
        // at this point because field initializers run right after super().
        this.context = context;
        initViews();
    }

    //单击时切换指示器显示的标志位
    boolean isMultViewToggled = false;

    /**
     * 横屏时切回竖屏并返回true
     */
    public boolean exitFullScreenIfNeeded() {
        // Lets a caller leave landscape first and learn whether anything changed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPortraitMode();
            return true;
        }
        return false;
    }

    public void resetOrientation() {
        // Reapplies the window flags and size for whichever orientation the configuration reports;
        // an undefined orientation changes nothing.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitMode();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeMode();
        }
    }

    public void updateLayoutSize() {
        // Needs layout params, so the view must already be in a parent. In landscape, width takes
        // the screen height and height takes the screen width. For example, if ScreenUtil reports
        // 1080 wide and 2340 high, the view becomes 2340 wide and 1080 high.
        int orientation = getResources().getConfiguration().orientation;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = ScreenUtil.getScreenWidth(getContext());
            layoutParams.height = BarUtil.getVideoViewHeight();
        } else {
            layoutParams.width = ScreenUtil.getScreenHeight(getContext());
            layoutParams.height = ScreenUtil.getScreenWidth(getContext());
        }
        setLayoutParams(layoutParams);
        // Passes the final size on, so the adapter's pages match this view after each orientation
        // change.
        setAdapterSize(layoutParams.width, layoutParams.height);
    }

    public void setAdapterSize(int width, int height) {
        if (multSpeakersAdapter != null) {
            multSpeakersAdapter.setItemSize(width, height);
        }
    }

    public void refreshBigVideoVisibility() {
        // With an enlarged speaker, the image indicator replaces the page dots; otherwise the dots
        // show.
        if (bigSpeakerVideo != null) {
            liveViews.indicatorView.setVisibility(View.GONE);
            liveViews.imageIndicatorView.setVisibility(View.VISIBLE);
        } else {
            liveViews.indicatorView.setVisibility(View.VISIBLE);
            liveViews.imageIndicatorView.setVisibility(View.GONE);
        }
    }

    public void showCover() {
        liveViews.coverImage.setVisibility(View.VISIBLE);
        // Falls back to the default icon when no cover URL was given through setMeetingCoveImg.
        if (!TextUtils.isEmpty(coverImageUrl)) {
            ImageLoader.loadImageSafely(this.getContext(), coverImageUrl, liveViews.coverImage);
        } else {
            liveViews.coverImage.setImageResource(R.drawable.ameeting_default_icon);
        }
    }

    public void updateFullScreenButton() {
        int orientation = getResources().getConfiguration().orientation;
        liveViews.titleBarView.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
    }

    public void setBarrageList(List<String> strings) {
        liveViews.barrageView.setBarrageTexts(strings);
    }

    public void addSpeaker(AMeetingSpeakerVideoBean speakerVideoBean) {
        if (speakerVideoBean != null) {
            // The first speaker ever added is bound as the enlarged video, decided before the list
            // grows. A new host goes to the front of speakersList but, like any new speaker, is
            // appended to the last page; the front position shows once regroupSpeakers next runs.
            // A speaker already known is only rebound and recounted.
            boolean isFirstSpeaker = speakersList.size() == 0;
            applyBigVideo(speakerVideoBean, isFirstSpeaker);
            if (isNotInSpeakers(speakerVideoBean)) {
                if (speakerVideoBean.isHost()) {
                    speakersList.add(0, speakerVideoBean);
                } else {
                    speakersList.add(speakerVideoBean);
                }
                addSpeakerToLastGroup(speakerVideoBean);
            } else {
                addSpeakerToGroups(speakerVideoBean);
            }
        }
    }

    public void setSpeakers(List<AMeetingSpeakerVideoBean> speakerVideoBeans) {
        if (liveViews == null) {
            return;
        }
        // Binds surfaces before the list swap, and a single-bean list is bound as the enlarged
        // video. The list must be non-null, because addAll below reads it.
        setSpeakersVideo(speakerVideoBeans);

        speakersList.clear();
        speakersList.addAll(speakerVideoBeans);

        // If a speaker was enlarged, big mode is entered again with that speaker's fresh bean; if
        // the speaker is no longer in the list, all speakers are paged instead.
        if (bigSpeakerVideo != null) {
            AMeetingSpeakerVideoBean bean = getBigSpeakerVideo();
            if (bean != null) {
                setBigSpeaker(bean);
            } else {
                regroupSpeakers(speakersList);
            }
        } else {
            regroupSpeakers(speakersList);
        }
    }

    public void toggleFullScreen() {
        // Switches to the other orientation; nothing happens if the configuration reports neither.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setLandscapeMode();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPortraitMode();
        }
    }

    public void hideAllViews() {
        liveViews.indicatorView.setVisibility(View.GONE);
        liveViews.imageIndicatorView.setVisibility(View.GONE);
        liveViews.titleBarView.setVisibility(View.GONE);
    }

    public void hideCover() {
        liveViews.coverImage.setVisibility(View.GONE);
    }

    public void initViews() {
        if (context == null) {
            return;
        }
        // Inflating with this as root attaches the layout to this view and returns this view
        // itself.
        View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.ameeting_live_view, this);
        liveViews = new LiveViews(inflate);
        liveViews.titleBarView.setTitleViewClickListener(titleBarListener);
        initAdapter();
        // The big video's double-click mirrors the adapter's handler and flips the same
        // isBigVideoSwapped flag, so either view can undo the other's swap.
        liveViews.speakerVideoView.setDoubleClickCallBack(new AMeetingSpeakerVideoView.SpeakerClickListener() {
            @Override
            public void onDoubleClick(View videoView, AMeetingSpeakerVideoBean bean) {
                isBigVideoSwapped = !isBigVideoSwapped;
                if (isBigVideoSwapped) {
                    setBigSpeaker(bean);
                } else {
                    bean.setBigVideo(false);
                    setBigSpeaker(null);
                }
                refreshBigVideoVisibility();

                if (clickListener != null) {
                    clickListener.onDoubleClick();
                }
            }

            @Override
            public void onSingleClick(View videoView) {
                if (clickListener != null) {
                    clickListener.onSpeakerClick();
                }
            }
        });
        // The cast below requires the RecyclerView to hold a VirtualLayoutManager once the helper
        // has set the adapter.
        BaseFeedItemHelper.Builder.with(liveViews.recyclerView).setAdapter(multSpeakersAdapter);
        VirtualLayoutManager layoutManager = (VirtualLayoutManager) liveViews.recyclerView.getLayoutManager();
        layoutManager.setOrientation(VirtualLayoutManager.HORIZONTAL);
        // A horizontal VirtualLayoutManager scrolls horizontally only, unless scrolling is off.
        layoutManager.setNoScrolling(false);

        // Snapping stops each fling on a whole page, so the first visible position matches the
        // page index the indicator uses.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(liveViews.recyclerView);

        liveViews.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // currentPosition updates on every scroll event, but the indicator moves only when
                // the page changes.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (currentPosition != position) {
                    liveViews.indicatorView.setCurrentItem(position);
                }
                currentPosition = position;
            }
        });
        // Tapping an indicator dot scrolls to that page.
        liveViews.indicatorView.setPageChangeEvent(this::scrollToPosition);
    }

    public void setAMeetingLiveViewClickListener(LiveClickListener listener) {
        this.clickListener = listener;
    }

    public void setBarrageFlipListener(BarrageView.FlipListener listener) {
        liveViews.barrageView.setBarrageFlipListener(listener);
    }

    public void setMeetingCoveImg(String meetingCoveImg) {
        this.coverImageUrl = meetingCoveImg;
    }

    public boolean isTitleBarVisible() {
        return liveViews.titleBarView.getVisibility() == VISIBLE;
    }

    public interface LiveClickListener {
        void onSpeakerClick();

        void onDoubleClick();
    }

    /**
     * In landscape, back returns to portrait; in portrait, it finishes the hosting Activity.
     */
    private OnTitleBarClickListener titleBarListener = new OnTitleBarClickListener() {
        @Override
        public void onBackClick() {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setPortraitMode();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }

        @Override
        public void onRightClick(View view) {
        }
    };

    public interface OnTitleBarClickListener {
        void onBackClick();

        void onRightClick(View view);
    }

    /**
     * Holds the child views found once in the inflated layout, so later calls reuse them without
     * repeated lookups.
     */
    class LiveViews {
        RecyclerView recyclerView;
        AMeetingSpeakerVideoView speakerVideoView;
        ImageView coverImage;
        AMeetingIndicatorView indicatorView;
        AMeetingImageIndicatorView imageIndicatorView;
        AMeetingTitleBarView titleBarView;
        BarrageView barrageView;

        LiveViews(View view) {
            recyclerView = view.findViewById(R.id.rv);
            speakerVideoView = view.findViewById(R.id.chat_big_video);
            coverImage = view.findViewById(R.id.iv_meeting_cover_img);
            indicatorView = view.findViewById(R.id.indicator_view);
            imageIndicatorView = view.findViewById(R.id.image_indicator_view);
            titleBarView = view.findViewById(R.id.title_bar_view);
            barrageView = view.findViewById(R.id.mv_barrage);
        }
    }
}
