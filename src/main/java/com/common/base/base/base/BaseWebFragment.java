package com.common.base.base.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.common.base.util.CommonUtil;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

/**
 * The app's web page fragment, com.galbetra.webview.ui.BaseWebFragment, with the hooks that the
 * fragments of com.common.base use: their own layout, the title bar settings that the page's url
 * gives, and the page-loaded callback.
 */
public class BaseWebFragment<T extends BasePresenter<BaseView>> extends com.galbetra.webview.ui.BaseWebFragment<T> {
    private static final String KEY_HIDE_TITLE_BAR = "hideTitleBar";
    /**
     * The url's hideTitleBar parameter; "true" hides the title bar.
     */
    protected String hideTitleBar;
    /**
     * The url's headerBgColor, -1 when it gives none.
     */
    protected int titleColor = -1;

    @LayoutRes
    protected int getLayoutId() {
        return getContentLayoutRes();
    }

    @Override
    protected int getLayout() {
        return getLayoutId();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String url = bundle == null ? null : bundle.getString("url");
        if (!TextUtils.isEmpty(url)) {
            hideTitleBar = CommonUtil.getMapString(CommonUtil.getUrlParams(url), KEY_HIDE_TITLE_BAR);
        }
        super.initView();
        titleColor = headerColor;
    }

    /**
     * Lets the page keep its own touches from the pager around it, but for swipes at the edges.
     */
    protected void setupWebView() {
        if (webView != null) {
            installTouchListener();
        }
    }

    /**
     * The page has finished loading.
     */
    protected void onPageLoaded() {
    }

    @Override
    protected void onPageFinished() {
        super.onPageFinished();
        onPageLoaded();
    }
}
