/*
 * A WebView subclass that configures its settings once, installs its own page and chrome clients,
 * and forwards page events (progress, titles, errors, alerts, downloads, file choosers, fullscreen
 * video) to the single WebViewCallback given through setWebViewCallBack. Lifecycle points call
 * optional page-side hooks (window.onReady, onShow, onHide, onLoad, onUnload) by loading
 * javascript: URLs, each guarded so a page without the hook is unaffected. Session values from
 * AppConfigStore, UserInfoManager and SpUtil are written as cookies by the static syncCookies, and
 * in debug builds by syncDebugCookies for hosts outside the base API host. initSettings must run
 * before pages load because it attaches the clients, and loadUrl and reload refresh the login
 * marker in the user agent on every call.
 */
package com.common.base.view.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SpUtil;

import com.galdalix.expert.BuildConfig;

/**
 * Main Application Web View
 */

public class DZJWebView extends WebView implements IWebView {

    /**
     * Set by onShowCustomView and invoked by notifyCustomViewHidden to tell the engine that the
     * fullscreen view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Single-Uri result callback; onFileChosen falls back to it only when no array callback is
     * pending, and passes it just the first chosen Uri.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser, held until onFileChosen answers it; each
     * ValueCallback is answered once and then cleared.
     */
    private ValueCallback<Uri[]> uploadCallbacks;
    private WebSettings webSettings;

    private DZJWebChromeClient chromeClient;
    private DZJWebViewClient webViewClient;
    private WebViewCallback webViewCallBack;

    /**
     * True until the first onPageFinished fires the onReady and onShow hooks; it is never set back
     * to true, so later loads in the same view do not get onReady again.
     */
    private boolean pendingReady = true;



    /**
     * Receives scroll deltas, not absolute positions; see onScrollChanged for how they are
     * computed.
     */
    public interface ScrollChangeCallback {
        void onScrolled(int xDistance, int yDistance);
    }



    /**
     * Routes navigation, interception and error events to webViewCallBack, null-checking every
     * call so the view still works with no callback attached.
     */
    private class DZJWebViewClient extends WebViewClient {



        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(BuildConfig.DEBUG){
                CookieManager cookieManager = CookieManager.getInstance();
                Uri parse = Uri.parse(url);
                String host = parse.getHost();
                if (host!=null){
                    LogUtils.info("syncDebugCookies onPageFinished<======> "+":url: "+url
                            +": "+cookieManager.getCookie(url));
                    syncDebugCookies(url);
                }
            }
            if(webViewCallBack != null) {
                webViewCallBack.onPageFinished();
            }
            if(DZJWebView.this.pendingReady) {
                DZJWebView.this.loadUrl("javascript:if(window.onReady) window.onReady()");
                DZJWebView.this.loadUrl("javascript:if(window.onShow) window.onShow()");
                DZJWebView.this.pendingReady = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.verbose("WebView --> onLoadResource " + url);
            if(BuildConfig.DEBUG){
                CookieManager cookieManager = CookieManager.getInstance();
                Uri parse = Uri.parse(url);
                String host = parse.getHost();
                if (host!=null){
                    LogUtils.info("syncDebugCookies onPageStarted<======> "+":url: "+url
                            +": "+cookieManager.getCookie(url));
                    syncDebugCookies(url);
                }
            }
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 on, errors are reported by the WebResourceRequest overload
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                notifyReceivedError(view, errorCode, description, failingUrl);
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.debug("onReceivedSslError=" + error.toString());
            if (!BuildConfig.DEBUG) {
                super.onReceivedSslError(view, handler, error);
            } else {
                handler.proceed();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            InterceptedResponse interceptedResponse = null;
            if(webViewCallBack != null) {
                interceptedResponse = webViewCallBack.interceptRequest(url);
            }
            if(interceptedResponse != null) {
                return new WebResourceResponse(interceptedResponse.mimeType, interceptedResponse.encoding, interceptedResponse.data);
            }
            return null;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.verbose("WebView --> shouldOverrideUrlLoading " + url);
            boolean isUserClickAction = false;
            WebView.HitTestResult hitResult = view.getHitTestResult();
            if(hitResult != null && hitResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                isUserClickAction = true;
            }
            if(webViewCallBack != null) {
                return webViewCallBack.shouldOverrideUrlLoading(url, isUserClickAction);
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }


        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if(request.isForMainFrame()){
                int errorCode=-1;
                String description=null;
                String url = null;
                if(error!=null){
                    errorCode = error.getErrorCode();
                    if(error.getDescription()!=null){
                        description = error.getDescription().toString();
                    }

                }
                if(request.getUrl()!=null){
                    url = request.getUrl().toString();
                }

                LogUtils.info("onReceivedError M url::"+url+"::errorCode::"+errorCode +"::description::"+description);
                notifyReceivedError(view, errorCode, description, url);
            }

        }



        /**
         * 处理 网络请求 异常
         */
        private void notifyReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if(webViewCallBack != null) {
                webViewCallBack.onReceivedError(errorCode, description, failingUrl);
            }
        }
    }

    private class DZJWebChromeClient extends WebChromeClient {

        /**
         * Decoded lazily on first request and reused afterwards, so the resource is read at most
         * once per chrome client.
         */
        private Bitmap defaultPoster;

        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
            callback.invoke(s, true, false); // 参数三表示是否记录用户授权
            super.onGeolocationPermissionsShowPrompt(s, callback);
        }


        @Override
        public Bitmap getDefaultVideoPoster() {
            if(defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(DZJWebView.this.getResources(), R.drawable.common_ic_empty);
            }
            return defaultPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (webViewCallBack!=null)
                webViewCallBack.getVideoLoadingProgressView();
            return webViewCallBack==null?null:webViewCallBack.getVideoLoadingProgressView();
        }

        @Override
        public void onHideCustomView() {
            if (webViewCallBack != null) {
                webViewCallBack.onHideCustomView();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult r) {
            if(webViewCallBack != null) {
                return webViewCallBack.onJsAlert(url, message, r);
            } else {
                return super.onJsAlert(view, url, message, r);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            request.grant(request.getResources());
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            DZJWebView.this.loadUrl("javascript:if(window.onLoad) window.onLoad()");
            LogUtils.verbose("WebView --> webOnProgressChanged : 0");
            if(webViewCallBack != null) {
                LogUtils.verbose("WebView --> webOnProgressChanged : 1");
                webViewCallBack.onProgressChanged(view.getUrl(), newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.verbose("WebView --> webOnProgressChanged : 8");
            super.onReceivedTitle(view, title);
            if(webViewCallBack != null) {
                webViewCallBack.onReceivedTitle(view.getUrl(), title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            customViewCallback = callback;
            if(webViewCallBack != null) {
                webViewCallBack.onShowCustomView(view);
            }
        }



        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if(uploadCallbacks != null) {
                uploadCallbacks.onReceiveValue(null);
            }
            uploadCallbacks = filePathCallback;
            if(webViewCallBack != null) {
                String[] types;

                if(fileChooserParams != null) {
                    types = fileChooserParams.getAcceptTypes();
                } else {
                    types = null;
                }

                String type = "*/*";
                if(types != null && types.length > 0 && !TextUtils.isEmpty(types[0])) {
                    type = types[0];
                }

                boolean nonOpenMode = true;
                if(fileChooserParams != null) {
                    nonOpenMode = fileChooserParams.getMode() != FileChooserParams.MODE_OPEN;
                }
                int f;
                if(nonOpenMode){
                    f = 1;
                }else{
                    f = 0;
                }
                webViewCallBack.onShowFileChooser(f,type);
                return true;
            }
            uploadCallbacks = null;
            return false;
        }


    }




    /**
     * Removes all session and persistent cookies, then writes the current session values for url.
     * Token, gray flag and IDC zone are written only when present, the rest always, and isOnLine
     * falls back to "1" when nothing is stored. flush persists the result.
     */
    public static void syncCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);

        if (!StringUtils.isEmpty(AppConfigStore.getInstance().getToken())) {
            cookieManager.setCookie(url, "x-user-token=" + AppConfigStore.getInstance().getToken());
        }

        if (AppConfigStore.getInstance().getGrayFlag() != null) {
            cookieManager.setCookie(url, "gray=" + AppConfigStore.getInstance().getGrayFlag());
        }

        cookieManager.setCookie(url, "deviceId=" + AppConfigStore.getInstance().getDeviceId());
        if (!StringUtils.isEmpty(AppConfigStore.getInstance().getIdcZone())) {
            cookieManager.setCookie(url, "X-DZJ-IDC-ZONE=" + AppConfigStore.getInstance().getIdcZone());
        }
        cookieManager.setCookie(url, "user_role=" + UserInfoManager.getInstance().getUserRole());
        cookieManager.setCookie(url, "lastPathName=" + AppUtils.getLastPathName());
        cookieManager.setCookie(url,"test=test");

        cookieManager.setCookie(url, "isOnLine=" + SpUtil.getString("IS_ONLINE", "1"));

        LogUtils.debug("9999999--on-cookies=" + AppUtils.getLastPathName());

        cookieManager.flush();
    }

    /**
     * Removes session and persistent cookies and flushes, logging whether the session removal
     * succeeded.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {
                LogUtils.debug("syncCookies clearCookies="+aBoolean);
            }
        });
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     *  用于 WebView 可以加载多个地址
     * @param url
     */
    public void syncDebugCookies(String url) {
        if(url!=null && !url.isEmpty()){
            Uri parse = Uri.parse(url);
            String host = parse.getHost();
            LogUtils.info("syncDebugCookies<======>"+host);
            if ( host!=null && !host.contains(BaseUrlManager.getUrlStrategy().getHost())){
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                if (!StringUtils.isEmpty(AppConfigStore.getInstance().getToken())) {
                    cookieManager.setCookie(host, "x-user-token=" + AppConfigStore.getInstance().getToken());
                }

                if (AppConfigStore.getInstance().getGrayFlag() != null) {
                    cookieManager.setCookie(host, "gray=" + AppConfigStore.getInstance().getGrayFlag());
                }

                cookieManager.setCookie(host, "deviceId=" + AppConfigStore.getInstance().getDeviceId());
                cookieManager.setCookie(host, "user_role=" + UserInfoManager.getInstance().getUserRole());
                cookieManager.setCookie(host, "lastPathName=" + AppUtils.getLastPathName());

                cookieManager.setCookie(host, "isOnLine=" + SpUtil.getString("IS_ONLINE", "1"));
                cookieManager.flush();
                LogUtils.info("syncDebugCookies <======> "+"url= "+url+": "+"JSON= "+cookieManager.getCookie(url));
            }
        }

    }





    public DZJWebView(Context context) {
        this(context, null);
    }

    public DZJWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construction applies no settings or clients; initSettings has to be called before the view
     * is used.
     */
    public DZJWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Guards the one-time setup so repeated initSettings calls do not rebuild the user agent or
     * clients.
     */
    private boolean settingsInitialized = false;
    @Override
    public void initSettings(String extraData) {
        // Sits above the guard, so the debugging flag is reapplied on every call even after setup
        // has run.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        if(settingsInitialized) {
            return;
        }
        settingsInitialized = true;

        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webSettings = this.getSettings();

        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setTextZoom(100);
        String userAgent = webSettings.getUserAgentString();
        // Appends the app's version name and code, plus a login marker when logged in;
        // updateLoginUserAgent later adds or strips that same marker as login state changes.
        userAgent = userAgent + "_Dzj_Doctor_Wireless_App_" + AppUtils.getVersionName(AppConfigStore.getInstance().getContext()) + "_" + AppUtils.getVersionCode(AppConfigStore.getInstance().getContext());
        if(AppConfigStore.getInstance().isLoggedIn()) {
            userAgent = userAgent + "_isLogin_";
        }

        webSettings.setUserAgentString(userAgent);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Clients are created once and reused, so state they hold, such as the cached video
        // poster, survives repeated setup.
        if(chromeClient == null) {
            chromeClient = new DZJWebChromeClient();
        }
        if(webViewClient == null) {
            webViewClient = new DZJWebViewClient();
        }
        setWebChromeClient(chromeClient);
        setWebViewClient(webViewClient);
        // Downloads are forwarded through dispatchDownloadStart and dropped when no callback is
        // set.
        setDownloadListener((url, userAgent1, contentDisposition, mimeType, contentLength) -> dispatchDownloadStart(url, userAgent1, contentDisposition, mimeType, contentLength));
    }

    @Override
    public void updateLoginUserAgent() {
        if (webSettings != null) {
            String userAgent = webSettings.getUserAgentString();
            if (AppConfigStore.getInstance().isLoggedIn()) {
                if (!userAgent.contains("_isLogin_")) {
                    userAgent = userAgent + "_isLogin_";
                    webSettings.setUserAgentString(userAgent);
                }
            } else {
                if (userAgent.contains("_isLogin_")) {
                    userAgent = userAgent.replace("_isLogin_", "");
                    webSettings.setUserAgentString(userAgent);
                }
            }
        }
    }

    private void dispatchDownloadStart(String url, String userAgent, String contentDisposition, String mimeTpe, long contentLength) {
        if(webViewCallBack != null) {
            webViewCallBack.onDownloadStart(url, userAgent, contentDisposition, mimeTpe, contentLength);
        }
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }

    @Override
    public void saveWebState(Bundle bundle) {
        saveState(bundle);
    }

    @Override
    public void restoreWebState(Bundle bundle) {
        restoreState(bundle);
    }

    @Override
    public boolean canGoBack() {
        return super.canGoBack();
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    @Override
    public void notifyCustomViewHidden() {
    if(customViewCallback != null) {
        customViewCallback.onCustomViewHidden();
    }
    }

    @Override
    public void loadUrl(String url) {
        updateLoginUserAgent();
        if(BuildConfig.DEBUG){
            syncDebugCookies(url);
        }
        super.loadUrl(url);
        LogUtils.verbose("DZJWebView --> loadUrl " + url + " -----------------");

    }

    @Override
    public void reload() {
        updateLoginUserAgent();
        super.reload();
    }



    @Override
    public View getWebView() {
        return this;
    }

    @Override
    public void onFileChosen(Uri[] filePaths) {
        if(hasUploadCallbacks()) {
            uploadCallbacks.onReceiveValue(filePaths);
            uploadCallbacks = null;
        } else if(uploadMessage != null) {
            uploadMessage.onReceiveValue(filePaths != null && filePaths.length > 0 ? filePaths[0] : null);
            uploadMessage = null;
        }
    }

    @Override
    public void clearHistory() {
        super.clearHistory();
    }

    @Override
    public boolean hasUploadCallbacks() {
        return uploadCallbacks != null;
    }

    @Override
    public void clearWebViewCallBack() {
        webViewCallBack = null;
    }

    @Override
    public void onDestroy() {
        customViewCallback = null;
        webViewCallBack = null;

        loadUrl("javascript:if(window.onUnload) window.onUnload()");
        stopLoading();

        ViewGroup mDecorView = (ViewGroup) getParent();
        if(mDecorView != null) {
            mDecorView.removeView(this);
        }

        setOnTouchListener(null);
        setOnKeyListener(null);
        setOnFocusChangeListener(null);
        setOnScrollChangeCallback(null);
        setWebChromeClient(null);
        setWebViewClient(null);

        clearHistory();
        removeAllViews();
        destroyDrawingCache();
        destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        loadUrl("javascript:if(window.onHide) window.onHide()");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUrl("javascript:if(window.onShow) window.onShow()");
        resumeTimers();
    }

    /**
     * Optional listener set through setOnScrollChangeCallback and cleared in onDestroy.
     */
    ScrollChangeCallback scrollChangeCallback;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollChangeCallback != null) {
            scrollChangeCallback.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangeCallback(ScrollChangeCallback callback) {
        scrollChangeCallback = callback;
    }

    @Override
    public void setWebViewCallBack(WebViewCallback webViewCall) {
        this.webViewCallBack = webViewCall;
    }

}
