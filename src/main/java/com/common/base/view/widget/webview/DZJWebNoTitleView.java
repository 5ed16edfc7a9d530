/*
 * A vertical LinearLayout whose one content FrameLayout stacks three things: the web view from
 * createWebView, a 3dp horizontal loading bar and, while a page plays video full screen, the
 * page's custom view. The settings fields filled by the chained setters reach the web view only
 * when build runs, so those setters belong before build, init or initWebView. build installs a
 * private PageCallback. It updates the loading bar, the kept title and the custom view, then
 * passes each event to the screen's WebViewCallback. That callback is read when each event
 * arrives, so replacing or releasing it later still takes effect.
 */
package com.common.base.view.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A web page in a layout: the app's DZJWebView with a loading bar. It is configured in a chain
 * (setUrl, setCachePath, setWebViewCallback...), started with build / init / initWebView, then
 * loads pages. It keeps the page's current address and title, shows a page's full-screen video
 * over itself, and hands the page's events on to the screen's WebViewCallback.
 */
public class DZJWebNoTitleView extends LinearLayout {
    protected final FrameLayout contentLayout;
    protected final IWebView mIWebView;
    private final ProgressBar progressBar;
    private WebViewCallback callback;
    private Activity activity;
    private String url;
    private String currentUrl;
    private String startUrl;
    private String title;
    private String cachePath;
    private boolean javaScriptEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean releaseOnDestroy = true;
    private View customView;

    public DZJWebNoTitleView(Context context) {
        this(context, null);
    }

    public DZJWebNoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentLayout = new FrameLayout(context);
        // Height 0 with weight 1 gives the content all the height that a subclass's title bar
        // leaves.
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Called from the constructor, so an override runs before the subclass's own field
        // initialisers and must not rely on them.
        mIWebView = createWebView(context);
        contentLayout.addView(mIWebView.getWebView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The range ends at the 100 at which onProgressChanged hides the bar.
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        contentLayout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
    }

    /**
     * The web view this container shows; a nested-scrolling variant returns its own.
     */
    protected IWebView createWebView(Context context) {
        return new DZJWebView(context);
    }

    public IWebView getmIWebView() {
        return mIWebView;
    }

    private WebView webView() {
        // Expects the IWebView's view to be an android.webkit.WebView; any other view type makes
        // this cast throw ClassCastException.
        return (WebView) mIWebView.getWebView();
    }

    public DZJWebNoTitleView enableJavaScript(boolean enabled) {
        javaScriptEnabled = enabled;
        return this;
    }

    public DZJWebNoTitleView setJavaScriptEnabled(boolean enabled) {
        return enableJavaScript(enabled);
    }

    public DZJWebNoTitleView enableDomStorage(boolean enabled) {
        domStorageEnabled = enabled;
        return this;
    }

    public DZJWebNoTitleView setDomStorageEnabled(boolean enabled) {
        return enableDomStorage(enabled);
    }

    public DZJWebNoTitleView setUrl(String url) {
        this.url = url;
        return this;
    }

    public DZJWebNoTitleView setStartUrl(String url) {
        startUrl = url;
        return setUrl(url);
    }

    /**
     * Only the titled variant shows a title.
     */
    public DZJWebNoTitleView setShowTitle(boolean showTitle) {
        return this;
    }

    public DZJWebNoTitleView setTitle(String title) {
        this.title = title;
        return this;
    }

    public DZJWebNoTitleView setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public DZJWebNoTitleView setWebViewCallback(WebViewCallback callback) {
        this.callback = callback;
        return this;
    }

    public DZJWebNoTitleView setCallback(WebViewCallback callback) {
        return setWebViewCallback(callback);
    }

    public DZJWebNoTitleView setReleaseOnDestroy(boolean releaseOnDestroy) {
        this.releaseOnDestroy = releaseOnDestroy;
        return this;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Applies the settings and starts listening to the page.
     */
    public DZJWebNoTitleView build() {
        // initSettings runs first, so the JavaScript, DOM storage and cache values below are
        // applied over whatever it sets.
        mIWebView.initSettings(null);
        webView().getSettings().setJavaScriptEnabled(javaScriptEnabled);
        webView().getSettings().setDomStorageEnabled(domStorageEnabled);
        // Only whether a cache path was given matters here: any non-null value selects
        // LOAD_DEFAULT.
        if (cachePath != null) {
            webView().getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        }
        mIWebView.setWebViewCallBack(new PageCallback());
        return this;
    }

    public DZJWebNoTitleView init() {
        return build();
    }

    public DZJWebNoTitleView initWebView() {
        return build();
    }

    public void loadUrl(String url) {
        if (url == null) {
            return;
        }
        // javascript: calls run in the current page, so they change neither currentUrl nor
        // startUrl; the first real address loaded becomes startUrl unless setStartUrl already gave
        // one.
        if (!url.startsWith("javascript:")) {
            currentUrl = url;
            if (startUrl == null) {
                startUrl = url;
            }
        }
        mIWebView.loadUrl(url);
    }

    /**
     * Brings the user agent up to the login state before the next page loads.
     */
    public void prepareLoad() {
        mIWebView.updateLoginUserAgent();
    }

    public void onUrlLoading() {
        prepareLoad();
    }

    public void reload() {
        mIWebView.reload();
    }

    public void refresh() {
        reload();
    }

    public boolean canGoBack() {
        return mIWebView.canGoBack();
    }

    public void goBack() {
        mIWebView.goBack();
    }

    public String getCurrentUrl() {
        // Falls back to the address given to setUrl until loadUrl or setCurrentUrl records one.
        return currentUrl == null ? url : currentUrl;
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }

    public String getWebUrl() {
        // The web view's own answer wins; the kept address is used only while it returns null.
        String webUrl = mIWebView.getUrl();
        return webUrl == null ? getCurrentUrl() : webUrl;
    }

    public String getWebTitle() {
        String webTitle = mIWebView.getTitle();
        // The kept title, set by setTitle or by the last onReceivedTitle, is used only while the
        // web view reports none.
        return webTitle == null ? title : webTitle;
    }

    public void addJavascriptInterface(Object object, String name) {
        mIWebView.addJavascriptInterface(object, name);
    }

    /**
     * Gives the page the object under name (window.name).
     */
    public void evaluateJavascript(Object object, String name) {
        addJavascriptInterface(object, name);
    }

    /**
     * Calls the page's function with the arguments as JavaScript strings.
     */
    public void callJs(Activity activity, String function, String... args) {
        // For function show and args "a" and null the script is javascript:show('a',null); a null
        // args array gives javascript:show().
        StringBuilder script = new StringBuilder("javascript:").append(function).append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    script.append(',');
                }
                script.append(toJsString(args[i]));
            }
        }
        script.append(')');
        // The script loads on the UI thread: through the activity when one is given, otherwise
        // through this view's message queue.
        Runnable call = () -> mIWebView.loadUrl(script.toString());
        if (activity != null) {
            activity.runOnUiThread(call);
        } else {
            post(call);
        }
    }

    public void callJsMethod(Activity activity, String function, String... args) {
        callJs(activity, function, args);
    }

    public void invokeJs(Activity activity, String function, String... args) {
        callJs(activity, function, args);
    }

    static String toJsString(String value) {
        if (value == null) {
            return "null";
        }
        // Backslashes are escaped first so that the escapes added for quotes and line breaks are
        // not doubled: it's becomes 'it\'s'.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'";
    }

    /**
     * Hands the chosen files (or null when none) to the page's file input.
     */
    public void onFileChooserResult(Uri[] uris) {
        mIWebView.onFileChosen(uris);
    }

    public void setFileChooserResult(Uri[] uris) {
        onFileChooserResult(uris);
    }

    /**
     * Whether the page's file input takes a list of files.
     */
    public boolean hasMultiFileCallback() {
        return mIWebView.hasUploadCallbacks();
    }

    public boolean supportsMultipleFiles() {
        return hasMultiFileCallback();
    }

    public boolean isMultipleFileChooser() {
        return hasMultiFileCallback();
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public void hideCustomView() {
        // Acts only while a custom view is shown, so a second call does not notify the web view
        // again.
        if (customView != null) {
            contentLayout.removeView(customView);
            customView = null;
            // Unlike PageCallback.onHideCustomView, this path also tells the web view that the
            // custom view is gone.
            mIWebView.notifyCustomViewHidden();
        }
    }

    public void clearCache() {
        webView().clearCache(true);
    }

    /**
     * Nothing keeps the page from closing here; the screen closes it.
     */
    public boolean interceptsClose() {
        return false;
    }

    /**
     * Stops the page; the screen goes away around it.
     */
    public void close() {
        webView().stopLoading();
    }

    /**
     * Back to the page the view started with, as a fresh load would leave it.
     */
    public void resetState() {
        hideCustomView();
        progressBar.setVisibility(GONE);
    }

    /**
     * Stops reporting the page's events to the screen.
     */
    public void release() {
        mIWebView.clearWebViewCallBack();
        // After this, PageCallback forwards nothing to the screen even if the web view still calls
        // it.
        callback = null;
    }

    /**
     * Frees the web view, if this view was set to release it.
     */
    public void destroyWebView() {
        // With setReleaseOnDestroy(false) the web view outlives this view's onDestroy and is left
        // to whoever keeps it.
        if (releaseOnDestroy) {
            mIWebView.onDestroy();
        }
    }

    public void onDestroy() {
        destroyWebView();
    }

    public void onPause() {
        mIWebView.onPause();
    }

    public void onResume() {
        mIWebView.onResume();
    }

    /**
     * The page's title changed; the titled variant shows it.
     */
    protected void onPageTitle(String title) {
    }

    protected WebViewCallback getCallback() {
        return callback;
    }

    /**
     * Keeps this view's state, then hands each event on to the screen's callback.
     */
    private class PageCallback extends WebViewCallback {

        @Override
        public boolean shouldOverrideUrlLoading(String url, boolean isUserClick) {
            // Answers false when no screen callback is set; otherwise returns the screen's answer.
            return callback != null && callback.shouldOverrideUrlLoading(url, isUserClick);
        }

        @Override
        public InterceptedResponse interceptRequest(String url) {
            // null means no replacement; the screen may return an InterceptedResponse to serve the
            // request itself.
            return callback == null ? null : callback.interceptRequest(url);
        }

        @Override
        public void onPageFinished() {
            // Hides the bar even if progress stopped below 100.
            progressBar.setVisibility(GONE);
            if (callback != null) {
                callback.onPageFinished();
            }
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            if (callback != null) {
                callback.onReceivedError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onProgressChanged(String url, int progress) {
            progressBar.setProgress(progress);
            // The bar shows only while progress is below 100: visible at 40, hidden at 100.
            progressBar.setVisibility(progress < 100 ? VISIBLE : GONE);
            if (callback != null) {
                callback.onProgressChanged(url, progress);
            }
        }

        @Override
        public void onReceivedTitle(String url, String pageTitle) {
            // Kept so getWebTitle has it when the web view returns none; onPageTitle lets the
            // titled subclass show it.
            title = pageTitle;
            onPageTitle(pageTitle);
            if (callback != null) {
                callback.onReceivedTitle(url, pageTitle);
            }
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            return callback != null && callback.onJsAlert(url, message, result);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return callback == null ? null : callback.getVideoLoadingProgressView();
        }

        @Override
        public void onShowCustomView(View view) {
            // Any view already shown is removed first, so at most one custom view lies over the
            // page. It is added last, so it covers both the web view and the loading bar.
            hideCustomView();
            customView = view;
            contentLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (callback != null) {
                callback.onShowCustomView(view);
            }
        }

        @Override
        public void onHideCustomView() {
            if (customView != null) {
                contentLayout.removeView(customView);
                customView = null;
            }
            if (callback != null) {
                callback.onHideCustomView();
            }
        }

        @Override
        public void onShowFileChooser(int mode, String type) {
            if (callback != null) {
                callback.onShowFileChooser(mode, type);
            }
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (callback != null) {
                callback.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        }
    }
}
