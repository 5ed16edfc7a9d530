/*
 * Base activity for presenter-driven screens. It locks the screen to portrait and runs a fixed
 * creation sequence: the onCreated hook, the subclass layout, presenter creation and attachment,
 * ButterKnife binding, then initView. On resume and pause it forwards to JPush and to Umeng page
 * and session tracking. On destroy it releases the presenter. showNotice turns the shared IView
 * error codes into long toasts.
 */
package com.galdalix.expert.aa.view.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.galdalix.expert.aa.presenter.Presenter;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity2 extends FragmentActivity implements IView {

    public Presenter presenter;

    /**
     * Declared final, so subclasses can only customise creation through onCreated, getLayout,
     * getPresenter and initView. ButterKnife binds only after setContentView, so injected views
     * exist by the time initView runs. The presenter is attached before binding, so
     * presenter.onCreate must not use bound views.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        onCreated(savedInstanceState);

        setContentView(getLayout());
        presenter = getPresenter();
        if (presenter != null)
            presenter.onCreate(this);
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * 数据初始化都放到该方法中
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * Optional hook that runs before the layout is set, so no views exist yet.
     */
    public void onCreated(Bundle savedInstanceState) {
    }

    public abstract int getLayout();

    public abstract Presenter getPresenter();

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException at the
     * caller, and an unknown id returns null.
     */
    public <V extends View> V $(View v, int id) {
        return (V) v.findViewById(id);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress() {
        //子类需要时自己实现
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNotice(int type, String message) {
        // For example, type 2111 (ERROR_NETWORK) shows the fixed network text and ignores message.
        // Any code not among the three constants shows message, but only when it is non-empty.
        switch (type) {
            case ERROR_NETWORK:
                Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                break;
            case ERROR_DATA:
                Toast.makeText(this, "数据异常", Toast.LENGTH_LONG).show();
                break;
            case ERROR_UNKNOW:
                Toast.makeText(this, "未知异常", Toast.LENGTH_LONG).show();
                break;
            default:
                if (!TextUtils.isEmpty(message))
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResultSuccess(int requestCode, Object data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // Uses the runtime subclass name, so each concrete screen is reported under its own page
        // name; the matching onPageEnd in onPause uses the same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getPresenter may return null, so a screen without a presenter is skipped here.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
