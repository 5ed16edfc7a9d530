/*
 * Click listener that throttles rapid taps and, when required, sends users who are not logged in
 * to the login screen instead of running the action. It wraps either an item listener, which
 * receives the clicked view's id and a stored position, or a plain View.OnClickListener. When both
 * could apply, the item listener is the one called.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.util.ClickThrottle;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;

/**
 * 为控件增加登录判断
 */
public class LoginCheckClickListener implements View.OnClickListener {
    private final Context context;
    /**
     * 点击事件回调
     */
    private BaseDelegateAdapter.OnItemClickListener itemClickListener;
    /**
     * 点击事件回调
     */
    private View.OnClickListener delegateClickListener;
    /**
     * item位置
     */
    private int position;
    /**
     * 是否需要登录
     */
    private boolean requireLogin;


    public LoginCheckClickListener(Context context, BaseDelegateAdapter.OnItemClickListener itemClickListener, int position, boolean requireLogin) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.position = position;
        this.requireLogin = requireLogin;
    }

    public LoginCheckClickListener(Context context, View.OnClickListener delegateClickListener, boolean requireLogin) {
        this.context = context;
        this.delegateClickListener = delegateClickListener;
        this.requireLogin = requireLogin;
    }

    /**
     * This constructor leaves requireLogin false, so the login check never blocks; only throttling
     * applies.
     */
    public LoginCheckClickListener(Context context, View.OnClickListener delegateClickListener) {
        this.context = context;
        this.delegateClickListener = delegateClickListener;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // The context is cast to Activity here, so a listener that requires login must be built
        // with an Activity context. Request code 0 is passed to the login navigator.
        if (!AppConfigStore.getInstance().isLoggedIn() && requireLogin) {
            LoginNavigator.toLogin((Activity) context, 0);
            return;
        }

        // The item listener is checked first, so the view id and saved position take precedence
        // over the plain delegate.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v.getId(), position);
        } else if (delegateClickListener != null) {
            delegateClickListener.onClick(v);
        }
    }
}
