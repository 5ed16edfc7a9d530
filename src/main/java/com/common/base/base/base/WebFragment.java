/*
 * Hosts a WebView that loads the URL passed in its arguments, shows a failure view with a retry
 * option, and applies its own rules to each navigation. Two inner clients forward WebView events
 * to public handler methods on the fragment, which share fields such as currentUrl, loadFailed and
 * loadErrorCount. onCreate reads the URL, initView binds views, configures settings and starts the
 * first load, and onDestroy tears the WebView down, so the WebView exists only between those two
 * calls. File uploads pass through a storage permission request, a system chooser and
 * onActivityResult, which answers whichever upload callback is pending. Fullscreen video swaps the
 * page layout for a video container and forces landscape until it is hidden.
 */
package com.common.base.base.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import callback.FunctionType;
import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.init.SchemeChecker;
import com.common.base.util.UrlUtils;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.widget.CustomViewHeightPager;
import com.common.base.view.widget.ObservableScrollView;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ThreadUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Can be built plain or with a height pager and an index; when a pager is given, initView
 * registers the inflated root view with the pager at that index.
 */
public class WebFragment extends BaseFragment {

    /**
     * Receives this fragment's scroll view on every scroll change, once it is set through
     * setScrollListener.
     */
    public interface ScrollCallback {
        void onScrolled(ObservableScrollView scrollView);
    }

    /**
     * Request code whose RESULT_OK result makes onActivityResult reload the page.
     */
    private static final int RELOAD_REQUEST = 1001;
    /**
     * Request code for the file chooser; handleFileChooserResult and onActivityResult both check
     * it.
     */
    private static final int FILE_CHOOSER_REQUEST = 10000;

    /**
     * Bundle key under which both factory methods store the URL; onCreate reads the same literal
     * key.
     */
    private static final String URL_ARG_KEY = "url";
    private static final String AUTHORIZE_PATH = "/oauth2/authorize";
    private FrameLayout webContainer;
    private WebView webView;
    private View loadingView;
    private FrameLayout loadingLayout;
    private TextView loadFailText;
    private LinearLayout loadFailLayout;
    private FrameLayout fullVideoLayout;
    private LinearLayout fullWebLayout;
    /**
     * Built in initView as the app cache directory plus /webcache and passed to WebSettings as the
     * database path.
     */
    private String cachePath;
    /**
     * Starts as the argument URL, is decoded once in initView, then tracks the WebView's URL
     * through navigation, progress and title callbacks.
     */
    private String currentUrl;
    /**
     * Non-null only while a fullscreen custom view is shown; showCustomView and exitFullScreen
     * both use it as their guard.
     */
    private View customView;
    /**
     * Stored by showCustomView so exitFullScreen can tell the WebView the fullscreen view was
     * dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebChromeClient.CustomViewCallback pendingCustomViewCallback;
    /**
     * Single-Uri callback from the onOpenFileChooser forms; answered once in onActivityResult or
     * cancelFileChooser, then cleared.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Uri-array callback from onShowFileChooser; answered once in handleFileChooserResult or
     * cancelFileChooser, then cleared.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Created lazily in initView and reused if initView runs again; dropped in onDestroy.
     */
    private FragmentChromeClient chromeClient;
    private FragmentWebViewClient webViewClient;
    /**
     * True until the first progress report of 100, which then hides the loading layout once.
     */
    private boolean firstLoad = true;
    /**
     * Counts load errors and finishes that happen while the page is hidden; handlePageFinished
     * compares it with 2.
     */
    private int loadErrorCount = 0;
    /**
     * Set by handleLoadError and cleared by handlePageFinished; while true, showWebView leaves the
     * WebView hidden.
     */
    private boolean loadFailed = false;
    private ObservableScrollView scrollView;
    private ScrollCallback scrollListener;
    private CustomViewHeightPager heightPager;
    private int pagerIndex;

    protected void onTitleUpdated(String title, String url) {
    }

    /**
     * Returns null, so interceptRequest hands every request back to the WebView's own loading.
     */
    private WebResourceResponse resolveLocalResponse(String url) {
        return null;
    }

    private WebResourceResponse buildLocalResponse(String mimeType, FileInputStream inputStream) {
        return new WebResourceResponse(mimeType, "UTF-8", inputStream);
    }

    /**
     * A second custom view is refused by reporting it hidden through its own callback, so at most
     * one fullscreen view is shown. Otherwise the activity goes landscape and fullscreen, and the
     * video view replaces the page layout.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullVideoLayout.setVisibility(View.VISIBLE);
        fullWebLayout.setVisibility(View.GONE);
        fullVideoLayout.addView(view);
        customView = view;
        setFullScreenFlag(false);
        customViewCallback = callback;
    }

    /**
     * Reverses showCustomView: portrait orientation, fullscreen flag cleared, video view removed,
     * stored callback notified, page layout shown again. Returning early when no custom view is
     * shown also keeps customViewCallback from being used before showCustomView has set it.
     */
    private void exitFullScreen() {
        if (customView == null) {
            return;
        }
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullScreenFlag(true);
        customView.setVisibility(View.GONE);
        fullVideoLayout.removeView(customView);
        customView = null;
        fullVideoLayout.setVisibility(View.GONE);
        customViewCallback.onCustomViewHidden();
        fullWebLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the download URL to any activity that handles ACTION_VIEW for it;
     * ActivityNotFoundException is caught, so a device with no handler leaves the page as it is.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignore) {

            }
        }
    }

    private void downloadToFile(String url, File file) {
        if (TextUtils.isEmpty(url) || file == null) {
            return;
        }
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = new URL(url).openConnection().getInputStream();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the masked form of setFlags so only FLAG_FULLSCREEN changes: enable true writes 0 and
     * clears the flag, enable false sets it.
     */
    private void setFullScreenFlag(boolean enable) {
        int visibility = enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getHostActivity().getWindow().setFlags(visibility, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Turns a chooser result into the Uri array that onShowFileChooser's callback expects, then
     * clears the callback. Multiple picks fill the array from clipData, for example two files give
     * an array of length 2, but a non-null data string then replaces it with one Uri. A cancelled
     * result or missing data sends null, which the WebView treats as no file chosen.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || fileChooserCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    /**
     * Requests storage permission before opening the chooser. Cancel or denial answers both
     * pending callbacks with null through cancelFileChooser, releasing the page's file input. On
     * grant, a GET_CONTENT chooser for any openable type starts with FILE_CHOOSER_REQUEST, and its
     * result returns through onActivityResult.
     */
    private void openFileChooserWithPermission() {
        PermissionUtils.requestStoragePermission(getHostActivity(), new PermissionCallback() {
            @Override
            public void onCancel() {
                super.onCancel();
                cancelFileChooser();
            }

            @Override
            public void onDenied(Activity activity, DeniedPermissions requests, String... permissions) {
                super.onDenied(activity, requests, permissions);
                cancelFileChooser();
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, AppConfigStore.getInstance().getResString(R.string.select_file)), FILE_CHOOSER_REQUEST);
            }

            @Override
            public void onToSetting(Activity activity) {
                super.onToSetting(activity);
            }
        });
    }

    /**
     * Either callback may be null; each one that is set gets null and is cleared, so neither is
     * answered twice.
     */
    private void cancelFileChooser() {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    private void setLoadingWidthPercent(int percent) {
        if (loadingView == null) {
            return;
        }
        int width = ScreenUtil.getScreenWidth(getContext()) * percent / 100;
        ViewGroup.LayoutParams params = loadingView.getLayoutParams();
        params.width = width;
        loadingView.setLayoutParams(params);
    }

    /**
     * Shows the WebView only if it exists and no failure is outstanding, so a finished fade cannot
     * uncover the failure view.
     */
    private void showWebView() {
        if (webView != null && !loadFailed) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates alpha from 0 to 1 over 300 ms and calls showWebView only when the animation ends,
     * so visibility depends on loadFailed at that moment.
     */
    private void fadeInWebView() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(webView, "alpha", 0.0f, 1.0f);
        animator.setDuration(300L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showWebView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Acts only when an error has already hidden the WebView. Trace: handleLoadError raises the
     * count to 1 and hides the page; the finish of that same failed load makes it 2 and the
     * failure view stays. After a retry resets the count to 0, the next hidden finish makes it 1,
     * so the page is shown and both loadFailed and the count are reset.
     */
    public void handlePageFinished(WebView view, String url) {
        if (webView != null && webView.getVisibility() == View.GONE) {
            // A second finish while the page is hidden keeps the failure view shown.
            loadErrorCount++;
            if (loadErrorCount == 2) {
                loadFailLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
                loadFailLayout.setVisibility(View.GONE);
                loadFailed = false;
                loadErrorCount = 0;
            }
        }
    }

    /**
     * Hides the loading layout only the first time progress reaches 100; later loads skip that
     * step. Afterwards it syncs currentUrl with the WebView's URL and logs both values when they
     * differ.
     */
    public void handleProgressChanged(WebView view, int progress) {
        if (firstLoad && progress == 100) {
            loadingLayout.setVisibility(View.GONE);
            showWebView();
            firstLoad = false;
        }
        String currentPageUrl = view.getUrl();
        if (TextUtils.equals(currentPageUrl, currentUrl)) {
            return;
        }
        LogUtils.debug("nowUrl->" + currentPageUrl);
        LogUtils.debug("lastUrl->" + currentUrl);
        currentUrl = currentPageUrl;
    }

    /**
     * Uses the title event only to resync currentUrl with the URL the WebView reports.
     */
    public void handleReceivedTitle(WebView view, String title) {
        String currentPageUrl = view.getUrl();
        if (!TextUtils.equals(currentPageUrl, currentUrl)) {
            currentUrl = currentPageUrl;
        }
        LogUtils.debug("lastUrl2->" + currentUrl);
    }

    /**
     * Puts the failure view in front of a hidden WebView, marks the load failed and counts the
     * error for handlePageFinished.
     */
    public void handleLoadError(WebView view, int errorCode, String description, String failingUrl) {
        loadFailLayout.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        loadFailed = true;
        loadErrorCount++;
    }

    /**
     * Returns a local response when resolveLocalResponse provides one; null lets the WebView fetch
     * the resource itself.
     */
    public WebResourceResponse interceptRequest(WebView view, String url) {
        WebResourceResponse response = resolveLocalResponse(url);
        if (response != null) {
            return response;
        }
        return null;
    }

    /**
     * Returning true means this code handled the navigation or loaded it itself; false lets the
     * WebView proceed. Checks run in order: the app's deep-link prefix, tel:, other non-http
     * schemes, a repeat of the current URL, then http(s) links.
     */
    public boolean handleUrlOverride(WebView view, String url) {
        if (url == null) {
            return false;
        }
        // App deep links go to DeepLinkUtil and are never loaded in the page.
        if (url.startsWith("lorvario://com.galbetra")) {
            DeepLinkUtil.handleDeepLink(getContext(), url);
            return true;
        }
        if (url.startsWith("tel:")) {
            UrlUtils.dial(getHostActivity(), url);
            return true;
        }
        // The check is case-insensitive and matches https too. Another scheme such as mailto:
        // opens an external activity only if SchemeChecker allows it and an activity resolves. An
        // allowed scheme is consumed even when nothing resolves; a disallowed one returns false.
        if (!url.toLowerCase().startsWith("http")) {
            Uri uri = Uri.parse(url);
            if (SchemeChecker.isAllowedScheme(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
                return true;
            }
            return false;
        }
        // A navigation to the URL already shown is treated as one step back in history.
        if (currentUrl != null && url.equals(currentUrl)) {
            webView.goBack();
            return true;
        }
        // When getHitTestResult returns null, the URL loads directly without consulting
        // isUrlAllowed.
        if (view.getHitTestResult() == null) {
            currentUrl = url;
            view.loadUrl(url);
            return true;
        }
        // A URL that isUrlAllowed rejects still returns true, so the WebView does not load it
        // either.
        if (isUrlAllowed(url)) {
            currentUrl = url;
            view.loadUrl(url);
        }
        return true;
    }

    /**
     * Override point for filtering navigations; this implementation accepts every URL.
     */
    protected boolean isUrlAllowed(String url) {
        return true;
    }

    public void onReloadRequested() {
    }

    /**
     * Delegates to the WebView, which is null before initView and after onDestroy, so call it only
     * between them.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public ObservableScrollView getScrollView() {
        return scrollView;
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Shows the header back button only when the WebView has history; the callback is passed in
     * both cases.
     */
    protected void configureHeadBack(FunctionType callback) {
        if (webView.canGoBack()) {
            headLayout.setBackButton(true, callback);
        } else {
            headLayout.setBackButton(false, callback);
        }
    }

    /**
     * Both overloads of each callback forward to the same fragment method, so the older string
     * form and the newer request form share one path.
     */
    private class FragmentWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return interceptRequest(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return interceptRequest(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlOverride(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlOverride(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // handleLoadError hides the WebView and shows the failure view for this error.
            handleLoadError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Logs the SSL error, then defers to the default WebViewClient handling.
            LogUtils.error("onReceivedSslError=" + error.toString());
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // handlePageFinished changes state only when an earlier error has hidden the WebView.
            handlePageFinished(view, url);
        }
    }

    /**
     * Forwards progress and titles to the fragment, sends every file-chooser entry point into the
     * permission flow, and drives fullscreen video through showCustomView and exitFullScreen.
     */
    private class FragmentChromeClient extends WebChromeClient {
        /**
         * Decoded on first request and reused afterwards.
         */
        private Bitmap defaultPoster;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Ignores progress once the host activity is finishing, so views are not touched
            // during teardown.
            if (getHostActivity().isFinishing()) {
                return;
            }
            handleProgressChanged(view, newProgress);
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Stores the single-Uri callback and starts the permission-gated chooser; the result
         * arrives through onActivityResult.
         */
        public void onOpenFileChooser(ValueCallback<Uri> valueCallback) {
            uploadCallback = valueCallback;
            openFileChooserWithPermission();
        }

        /**
         * Same flow as the one-argument form, with a raw callback type.
         */
        public void onOpenFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadCallback = valueCallback;
            openFileChooserWithPermission();
        }

        public void onOpenFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadCallback = valueCallback;
            openFileChooserWithPermission();
        }

        /**
         * Returning true tells the WebView this callback will be answered, later by
         * handleFileChooserResult or cancelFileChooser.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            fileChooserCallback = filePathCallback;
            openFileChooserWithPermission();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            handleReceivedTitle(view, title);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(getResources(), R.drawable.common_ic_empty);
            }
            return defaultPoster;
        }

        /**
         * Returns an empty full-size container as the view shown while a video loads.
         */
        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return container;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            exitFullScreen();
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            request.grant(request.getResources());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.router_fragment_webview;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Depends on onCreate having set currentUrl from the arguments. Binds the views, configures
     * the WebView, attaches the clients and starts the first load, unless the URL is a deep link.
     */
    @Override
    protected void initView() {
        // Registers the root view before the rest of setup, only for fragments made through
        // newInstanceWithPager.
        if (heightPager != null) {
            heightPager.setViewForPosition(view, pagerIndex);
        }
        scrollView = view.findViewById(R.id.sv);
        webContainer = view.findViewById(R.id.fl_webview);
        webView = view.findViewById(R.id.webView);
        loadingView = view.findViewById(R.id.v_loading);
        loadingLayout = view.findViewById(R.id.fl_loading);
        loadFailText = view.findViewById(R.id.tv_load_fail);
        loadFailLayout = view.findViewById(R.id.ll_load_fail);
        fullVideoLayout = view.findViewById(R.id.fl_full_video);
        fullWebLayout = view.findViewById(R.id.ll_full_webview);
        // Hides the base header and the loading overlay, so the page shows without them.
        setTitle("");
        headLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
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
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The database path sits inside the app's own cache directory.
        cachePath = getContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(cachePath);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Appends a fixed marker, the app's version name and version code and, when a user is
        // logged in, a login marker to the default user agent, all of which the page can read.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "_Dzj_DoctorR_Wireless_App_" + AppUtils.getVersionName(getContext()) + "_" + AppUtils.getVersionCode(getContext()) + (AppConfigStore.getInstance().isLoggedIn() ? "_isLogin_" : ""));
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.requestFocusFromTouch();
        // Clients are created once, so a repeated initView reuses them.
        if (chromeClient == null) {
            chromeClient = new FragmentChromeClient();
        }
        if (webViewClient == null) {
            webViewClient = new FragmentWebViewClient();
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // Runs on the raw argument before decoding; a deep link is handed off and the fragment
        // finishes without loading anything.
        if (currentUrl != null && currentUrl.startsWith("lorvario://com.galbetra")) {
            DeepLinkUtil.handleDeepLink(getContext(), currentUrl);
            finish();
            return;
        }
        // Percent-decodes the argument once before loading, for example %2F becomes a slash and
        // %20 a space.
        try {
            currentUrl = URLDecoder.decode(currentUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.loadUrl(currentUrl);
        // Every download the page starts goes through startDownload.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> startDownload(url, userAgent, contentDisposition, mimeType, contentLength));
        // Tapping the failure text retries the load.
        loadFailText.setOnClickListener(v -> reloadOnFailure(v));
        // Relays scroll changes to scrollListener only when one has been set.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(WebFragment.this.scrollView);
                }
            }
        });
    }

    /**
     * Reloads, hides the failure view, resets the count to 0 so the next hidden finish takes the
     * restore branch of handlePageFinished, and starts the fade-in.
     */
    private void reloadOnFailure(View view) {
        if (webView != null) {
            webView.reload();
            loadFailLayout.setVisibility(View.GONE);
            loadErrorCount = 0;
            fadeInWebView();
        }
    }

    /**
     * RESULT_OK for RELOAD_REQUEST reloads the page. For FILE_CHOOSER_REQUEST, the array callback
     * takes precedence when both are pending; otherwise the single-Uri callback gets
     * data.getData(), or null when cancelled or when no data came back, and is then cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RELOAD_REQUEST) {
            webView.reload();
        }
        if (requestCode == FILE_CHOOSER_REQUEST) {
            if (uploadCallback == null && fileChooserCallback == null) {
                return;
            }
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (fileChooserCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    /**
     * Reads the URL stored by either factory method; without arguments currentUrl stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentUrl = arguments.getString("url");
        }
    }

    public void setScrollListener(ScrollCallback listener) {
        scrollListener = listener;
    }

    /**
     * Like newInstance, but also binds the fragment to a height pager slot that initView uses.
     */
    public static WebFragment newInstanceWithPager(CustomViewHeightPager pager, int index, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_ARG_KEY, url);
        WebFragment fragment = new WebFragment(pager, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_ARG_KEY, url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The pager and index live only in fields, not in the arguments bundle, so they are set only
     * when this constructor is used.
     */
    @SuppressLint("ValidFragment")
    public WebFragment(CustomViewHeightPager pager, int index) {
        heightPager = pager;
        pagerIndex = index;
    }

    /**
     * Empty constructor used by newInstance and by the framework when it recreates the fragment.
     */
    public WebFragment() {
    }

    /**
     * Pauses the WebView and its timers; pauseTimers affects every WebView in the process, so
     * onFragmentResume must resume them.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    /**
     * Counterpart of onFragmentPause; it restarts the WebView and the process-wide timers.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * Tears down in order: fullscreen views removed, client references dropped, the WebView
     * detached, stopped, unhooked from its clients, destroyed and set to null, all before
     * super.onDestroy. After this, methods that use webView, such as canGoBack or goBack, must not
     * be called.
     */
    @Override
    public void onDestroy() {
        if (fullVideoLayout != null) {
            fullVideoLayout.removeAllViews();
        }
        if (chromeClient != null) {
            chromeClient = null;
        }
        if (webViewClient != null) {
            webViewClient = null;
        }
        if (webView != null) {
            // Empties the container so the WebView is detached from its parent before it is
            // destroyed.
            webContainer.removeAllViews();
            webView.stopLoading();
            webView.removeAllViews();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
