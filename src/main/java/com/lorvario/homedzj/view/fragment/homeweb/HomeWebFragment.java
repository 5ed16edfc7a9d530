package com.lorvario.homedzj.view.fragment.homeweb;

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
import com.common.base.init.SessionManager;
import com.common.base.model.UnReadCount;
import com.common.base.util.StringUtil;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.homedzj.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.router.RouterHelper;
import statusbar.StatusBarHelper;

public class HomeWebFragment extends BaseWebFragment {


    VpSwipeRefreshLayout swipeRefresh;

    TextView titleText;

    TextView messageDot;
    RelativeLayout messageLayout;
    RelativeLayout titleLayout;
    ImageView messageIcon;

    private boolean refreshLocked;

    private void lockRefresh() {
        refreshLocked = true;
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            swipeRefresh.setEnabled(false);
        }
    }

    /**
     * 下拉刷新时显示刷新动画并重新加载页面
     */
    private void refreshOnPull() {
        swipeRefresh.setRefreshing(true);
        reloadPage();
    }

    public static HomeWebFragment createWithUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        HomeWebFragment homeWebFragment = new HomeWebFragment();
        homeWebFragment.setArguments(bundle);
        return homeWebFragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_fragment_home_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        titleText = view.findViewById(R.id.tv_title);
        messageDot = view.findViewById(R.id.tv_message_dot);
        messageLayout = view.findViewById(R.id.rl_message);
        titleLayout = view.findViewById(R.id.rl_title);
        messageIcon = view.findViewById(R.id.temp_message_icon);
        setupWebView();

        messageLayout.setOnClickListener(view -> {

            if (SessionManager.getInstance().isLoggedIn()) {
                RouterHelper.getRouter().openFeedback(getContext());
            }else {
                LoginNavigator.toLogin(getHostActivity(), 0);
            }

        });
        swipeRefresh.setOnRefreshListener(this::refreshOnPull);
    }


    /**
     * 登录状态变化的事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        if (!SessionManager.getInstance().isLoggedIn()){
            messageDot.setVisibility(View.GONE);
        }
        reloadPage();
    }

    /**
     * web加载的进度条
     *
     * @param progress 百分比（0-100）
     */
    @Override
    protected void onProgressChanged(int progress) {
        super.onProgressChanged(progress);
        if (progress == 100) {
            lockRefresh();
        } else {
            if (swipeRefresh == null) {
                return;
            }
            if (!swipeRefresh.isEnabled()) {
                if (!refreshLocked) {
                    swipeRefresh.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onPageFinished() {
        super.onPageFinished();
        //web完成时结束刷新效果
        lockRefresh();
    }

    /**
     * 健康画像更新时刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHealthPortrailEventBus(RefreshHealthPortrailEvent portrailEvent) {
        reloadPage();
    }

    @Override
    protected void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    @Override
    protected void setTitleColor(int color) {
        if (color == -1) return;
        titleLayout.setBackgroundColor(color);
        titleText.setTextColor(Color.WHITE);
        messageIcon.setImageResource(R.drawable.iv_message_dot_white);
        super.setTitleColor(color);
    }

    /**
     * 每次显示时设置状态栏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getHostActivity() != null) {
            //状态栏
            StatusBarUtil.fitTitleBar(getHostActivity(), titleLayout, null);
            StatusBarHelper.setLightMode(getHostActivity(), true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadCountEvent(UnReadCount unReadCount) {
        if (SessionManager.getInstance().isLoggedIn()) {
            if (unReadCount.getUnReadCount() > 0) {
                messageDot.setVisibility(View.VISIBLE);
                messageDot.setText(StringUtil.formatCount(unReadCount.getUnReadCount()));
            } else {
                messageDot.setVisibility(View.GONE);
            }
        }
    }
}
