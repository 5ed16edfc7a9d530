/*
 * Shows a web page in a view sized to the screen height minus 270dp, placed inside a
 * NestedScrollView, and decides during each drag whether the outer scroll view may take the
 * gesture. The page scrolls by itself until it reaches its top or bottom, and then the outer view
 * can take over. The down, move and up cases share the recorded start point in startX and startY.
 * initView has to find both views before the touch listener is attached.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import com.common.base.base.base.BaseWebFragment;
import com.common.base.view.widget.webview.DZJWebView;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.WindowUtil;
import com.galdalix.expert.peoplecenter.R;

public class HomeOKChildWebFragment extends BaseWebFragment {
    /**
     * Raw screen coordinates recorded at ACTION_DOWN, so every move is measured from the start of
     * the gesture rather than from the previous event.
     */
    private int startX = 0;
    private int startY = 0;
    private NestedScrollView scrollView;
    DZJWebView webView;

    /**
     * Only sets the intercept flags on the two views and always returns false, so the web view
     * still handles the event and scrolls its own content.
     */
    private boolean handleTouchEvent(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                webView.requestDisallowInterceptTouchEvent(true);  // 通知父视图不要拦截事件
                break;

            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                int deltaX = moveX - startX;
                int deltaY = moveY - startY;

                // Runs only when vertical travel is strictly larger than horizontal travel: a
                // delta of (5, 40) enters this branch, while (40, 5) or (20, 20) keeps the flags
                // set at ACTION_DOWN.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {  // 垂直方向的滑动
                    webView.requestDisallowInterceptTouchEvent(true);  // 阻止父视图拦截

                    boolean canScrollUp = webView.canScrollVertically(-1); // 判断是否可以向上滚动
                    boolean canScrollDown = webView.canScrollVertically(1); // 判断是否可以向下滚动
                    // At the top of the page, a downward drag lets the NestedScrollView intercept,
                    // and an upward drag keeps it blocked so the page can scroll down.
                    if (!canScrollUp) {
                        if (isMovingDown(event)) {
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        } else {
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (!canScrollDown) {
                        // At the bottom of the page the rule is reversed: a downward drag stays
                        // with the page, and an upward drag is handed to the outer view.
                        if (isMovingDown(event)) {
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        scrollView.requestDisallowInterceptTouchEvent(true); // 默认禁止父视图拦截
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Both flags are cleared when the finger lifts, so the next gesture starts with
                // the parents free to intercept.
                webView.requestDisallowInterceptTouchEvent(false); // 恢复事件传递
                scrollView.requestDisallowInterceptTouchEvent(false); // 恢复事件传递
                break;
        }
        return false; // 让触摸事件继续传递
    }

    public static HomeOKChildWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        // The URL travels in the fragment arguments under the key "url".
        bundle.putString("url", url);
        HomeOKChildWebFragment fragment = new HomeOKChildWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) getHostActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
        webView.setOnTouchListener((v, event) -> handleTouchEvent(v, event));
    }

    public boolean isMovingDown(MotionEvent event) {
        // True only when the finger is now lower on the screen than at ACTION_DOWN; the same Y
        // gives false.
        return (int) event.getRawY() > startY;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowUtil.setFullScreen(getHostActivity(), true);
        scrollView = view.findViewById(R.id.nestedScrollView);
        webView = (DZJWebView) getIWebView().getWebView();
        ViewGroup.LayoutParams fl = webView.getLayoutParams();
        // For example, a 2000 px screen at density 3 gives 2000 - 810 = 1190 px for the web view.
        fl.height = ScreenUtil.getScreenHeight(getHostActivity()) - ScreenUtil.dp2px(getHostActivity(), 270.0F);
        webView.setLayoutParams(fl);

        // Must come after webView and scrollView are assigned, because the touch handler uses both
        // fields.
        setupTouchListener();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_home_ok_childe_web;
    }
}
