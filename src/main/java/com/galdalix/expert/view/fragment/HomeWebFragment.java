package com.galdalix.expert.view.fragment;

import app.common.constants.ShareUrls;
import statusbar.StatusBarHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.base.base.BaseWebFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshHealthPortrailEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.UnReadCount;
import com.common.base.util.StringUtils;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.android.lib.util.StatusBarUtil;
import com.galdalix.expert.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Web-backed home tab with a custom title bar, an unread-message badge and pull-to-refresh.
 * Pull-to-refresh works only until the first page load completes.
 */
public class HomeWebFragment extends BaseWebFragment {

    VpSwipeRefreshLayout refreshLayout;
    TextView titleView;
    TextView unReadCountView;
    RelativeLayout entryLayout;

    RelativeLayout headerLayout;

    ImageView headerImage;
    /**
     * Set by disableRefresh and never cleared here. Once the page has loaded, swipe-to-refresh
     * stays off for the rest of this fragment's life.
     */
    private boolean refreshLocked;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_web;
    }

    /**
     * The lock is set before the null check, so a completed load that arrives before initView
     * still blocks later re-enabling.
     */
    private void disableRefresh() {
        refreshLocked = true;
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(false);
    }

    private void refreshData() {
        refreshLayout.setRefreshing(true);
        reloadPage();
    }

    public static HomeWebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        HomeWebFragment myFragment = new HomeWebFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Progress 100 counts as loaded and locks refresh. Intermediate progress may turn the swipe
     * back on, but only while the lock has not been set.
     */
    @Override
    protected void onProgressChanged(int state) {
        super.onProgressChanged(state);
        if (state == 100) {
            disableRefresh();
        } else {
            if (refreshLayout != null && !refreshLayout.isEnabled() && !refreshLocked) {
                refreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    protected void onPageFinished() {
        super.onPageFinished();
        disableRefresh();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * On logout the badge is hidden here. unReadCountEvent ignores counts while logged out, so the
     * badge cannot come back until login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            unReadCountView.setVisibility(View.GONE);
        }
        reloadPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHealthPortrailEventBus(RefreshHealthPortrailEvent event) {
        reloadPage();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = view.findViewById(R.id.swipe);
        titleView = view.findViewById(R.id.custom_title_text);
        unReadCountView = view.findViewById(R.id.unreadCount);
        entryLayout = view.findViewById(R.id.entryRelativeLayout);
        headerLayout = view.findViewById(R.id.headRelativeLayout);
        headerImage = view.findViewById(R.id.custom_title_right_img);
        // Only a case-insensitive "true" hides the header. Null or any other value leaves it
        // visible, and equalsIgnoreCase(null) returns false.
        headerLayout.setVisibility("true".equalsIgnoreCase(hideTitleBar) ? View.GONE : View.VISIBLE);
        setTitleColor(titleColor);
        StatusBarUtil.setLightMode(getHostActivity(), true);
        setupWebView();
        entryLayout.setOnClickListener(view -> {
                    if (AppConfigStore.getInstance().isLoggedIn()) {
                        LoginNavigator.openUrl(getContext(), ShareUrls.Page.MESSAGE_CENTER);
                    } else {
                        LoginNavigator.toLogin(getHostActivity(), 0);
                    }
                }
        );
        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    @Override
    protected void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    protected void setTitleColor(int color) {
        // A color of -1 means no color is set, which keeps the layout's own header background,
        // text color and icon.
        if (color == -1) {
            return;
        }
        headerLayout.setBackgroundColor(color);
        titleView.setTextColor(Color.WHITE);
        headerImage.setImageResource(R.mipmap.message_icon_aaa);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the fragment is attached, so it returns early when there is no
        // host activity.
        if (isVisibleToUser && getHostActivity() != null) {
            StatusBarUtils.fitStatusBar(getHostActivity(), headerLayout, null);
            StatusBarHelper.setLightMode(getHostActivity(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadCountEvent(UnReadCount unreadCount) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (unreadCount.getUnReadCount() > 0) {
                unReadCountView.setVisibility(View.VISIBLE);
                unReadCountView.setText(StringUtils.formatCount(unreadCount.getUnReadCount()));
            } else {
                unReadCountView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isTrackPage() {
        return true;
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

}
