/*
 * Web view for rich text that sends links into the app's routing instead of loading them.
 * RichTextCallback sends deep links, phone links, allowed external schemes, off-domain links and
 * clicked in-domain links elsewhere, and lets the view load only in the remaining cases.
 * bindActivity sets the activity, initialises settings, adds a JsBridge as appJs and attaches the
 * callback. onPause detaches the callback and onResume attaches it again, while onDestroy removes
 * the bridge and clears the callbacks.
 */
package com.common.base.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.webview.js.JsBridge;
import com.common.base.init.SchemeChecker;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.view.widget.webview.DZJWebView;
import com.common.base.view.widget.webview.WebViewCallback;

/**
 * 富文本加载的网页控件
 */

public class RichTextWebView extends DZJWebView {

    private RichTextCallback callback = new RichTextCallback(this);
    private JsBridge jsInterface;
    private WebViewCallback customerCallback;
    private Activity activity;

    public RichTextWebView(Context context) {
        this(context, null);
    }

    /**
     * webView专用的webviewCallBack
     */
    private class RichTextCallback extends WebViewCallback {
        private RichTextWebView webView;

        public RichTextCallback(RichTextWebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url, boolean shouldLoad) {
            // A null URL skips every branch and falls back to the base callback.
            if (url != null) {
                if (url.startsWith("medapp://example.clinic")) {
                    DeepLinkUtil.handleDeepLink(RichTextWebView.this.getContext(), url);
                    return true;
                } else if (url.startsWith("tel:") && activity != null) {
                    UrlUtils.dial(activity, url);
                    return true;
                } else if (!url.toLowerCase().startsWith("http")) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        if (SchemeChecker.isAllowedScheme(uri.getScheme())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            // Allowed schemes count as handled even when no activity is bound or
                            // none resolves, so the view never loads them.
                            if (activity != null) {
                                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); // 设置标志位
                                    activity.startActivity(intent);
                                }
                            }
                            return true;
                        }
                    }
                    return false;
                } else {
                    Uri uri = Uri.parse(url);
                    // Hosts outside the app's domains go out through DeepLinkUtil and are tracked
                    // as outer-link views. Those domains are any host ending in .medapp. plus one
                    // label, any subdomain of clinic.example, and example.clinic or its
                    // subdomains. For example, news.other.test goes out, while a.clinic.example
                    // stays.
                    if (uri != null && uri.getHost() != null && !uri.getHost().matches(".+\\.medapp\\.[^.]+|.+\\.clinic\\.example|(.+\\.)?example\\.clinic")) {
                        DeepLinkUtil.handleDeepLink(RichTextWebView.this.getContext(), url);
                        AnalyseUtil.getInstance().trackContextView("111003", "OUTER_LINK", url, "", "", activity != null ? activity.getClass().getSimpleName() : "");
                        return true;
                    }
                    // A link to the page already shown goes back in history. Other in-domain links
                    // go through DeepLinkUtil when shouldLoad is set; otherwise the view loads
                    // them.
                    if (!TextUtils.isEmpty(webView.getUrl()) && url.equals(webView.getUrl())) {
                        webView.goBack();
                        return true;
                    } else if (shouldLoad) {
                        DeepLinkUtil.handleDeepLink(RichTextWebView.this.getContext(), url);
                        return true;
                    }
                    return false;
                }
            }
            return super.shouldOverrideUrlLoading(url, shouldLoad);
        }

        @Override
        public void onPageFinished() {
            // A customer callback replaces the base page-finished handling instead of adding to
            // it.
            if (customerCallback != null) {
                customerCallback.onPageFinished();
            } else {
                super.onPageFinished();
            }
        }
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDestroy() {
        removeJavascriptInterface("appJs");
        callback = null;
        customerCallback = null;
        jsInterface = null;
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        clearWebViewCallBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        setWebViewCallBack(callback);
    }

    public void setCustomerWebViewCallBack(WebViewCallback customerCallback) {
        this.customerCallback = customerCallback;
    }

    /**
     * Settings are initialised before the bridge and the callback are attached.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        initSettings(null);
        jsInterface = new JsBridge(this.activity, this, null);
        addJavascriptInterface(jsInterface, "appJs");
        setWebViewCallBack(callback);
    }
}
