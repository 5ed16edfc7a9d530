/*
 * Hosts a titled web view for one URL taken from the intent and routes its navigation, file
 * picking, JS alerts, fullscreen video and login flow through the activity. initView reads the url
 * and h5Data extras. App deep links are dispatched and the activity finishes; any other URL is
 * decoded, the view is configured with WebViewActivityCallback, and the start host is recorded
 * before loading. The callback sends each navigation to shouldOverrideUrl, and chooser and login
 * results come back through onActivityResult. Lifecycle calls are relayed to the view, and
 * startTime matches WebPageRedirectEvent broadcasts to the instance on top.
 */
package com.common.base.base.base;

import app.router.RouterHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.common.base.R;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.init.SchemeChecker;
import com.common.base.util.UrlUtils;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.common.base.view.widget.webview.WebViewCallback;
import com.galbetra.android.lib.util.ActivityInitializer;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galbetra.android.lib.util.file.MimeUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.galdalix.expert.statistics.model.event.WebPageRedirectEvent;

import me.nereo.multi_image_selector.MultiImageSelector;

import statusbar.StatusBarHelper;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * webview 通用处理Activity
 */
public class BaseWebViewActivity extends BaseActivity {

    /**
     * Request codes for the system content chooser and the multi-image selector; onActivityResult
     * uses them to send the returned URIs back to the view's file callback.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    private static final int IMAGE_PICKER_REQUEST_CODE = 10001;
    /**
     * Query parameter and intent extra names read by applyHeaderBgColor, parseUrlParams and
     * initView.
     */
    private static final String HEADER_BG_COLOR_KEY = "headerBgColor";
    private static final String PRESENT_KEY = "present";
    private static final String MODAL_KEY = "modal";
    private static final String URL_KEY = "url";
    private static final String H5_DATA_KEY = "h5Data";
    public static String lastUrl;
    /**
     * Set to wall-clock milliseconds in setupScreenAdaptation; pageRedirectEventBus compares it
     * with the top activity's value so that only this instance, when on top, reacts to a redirect.
     */
    public long startTime;
    protected String h5Data;
    /**
     * Reset to white on each applyHeaderBgColor call and replaced only when the URL's
     * headerBgColor parameter parses as a colour.
     */
    public int headerBgColor = Color.WHITE;
    /**
     * Compared case-insensitively with "true": when it matches, the title area is hidden after
     * setup, and immersive status-bar styling is applied in setupScreenAdaptation and onResume.
     */
    public String present = "false";
    public String modal = "false";
    private DZJWebWithTitleView webView;
    /**
     * Host of the first loaded URL; shouldOverrideUrl passes it to UrlUtils.isOwnSite to decide
     * which http links stay in this view.
     */
    private String startHost;
    /**
     * webview 的回调
     */
    private final WebViewActivityCallback callback = new WebViewActivityCallback();
    /**
     * Request code for the login screen. A successful result reloads the page and calls its
     * loginSuccessCallback; a cancelled mandatory login closes the page.
     */
    public static final int LOGIN_REQUEST_CODE = 1001;

    /**
     * Package-level accessor that lets BottomMarginUpdater and the inner callbacks reach the
     * private view field.
     */
    static DZJWebWithTitleView getWebView(BaseWebViewActivity activity) {
        return activity.webView;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Hook called from WebViewActivityCallback.onPageFinished after the base callback's handling;
     * subclasses override it to act once a page has loaded.
     */
    public void onPageLoadFinished() {
        LogUtils.log("WebView", "----->onPageLoadFinished");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityInitializer.init(this);
        webView = findViewById(R.id.djz_web_with_title_view);
        webView.setActivity(this);
        // Pads the view for the status bar and, while the soft keyboard is visible, uses the
        // keyboard height as bottom padding so page inputs stay above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(webView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            // An activity whose class simple name is LoginWebActivity gets no top padding, so its
            // content draws under the status bar.
            int top = getClass().getSimpleName().equals("LoginWebActivity") ? 0 : insets.top;
            // 获取键盘的显示状态
            boolean isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
            // 获取键盘高度
            int keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;

            // Example: with a 60 px status bar and an 800 px keyboard, padding becomes top 60 and
            // bottom 800; once the keyboard hides, bottom falls back to the status-bar insets'
            // bottom value.
            if (isKeyboardVisible) {
                // 键盘显示，设置内边距
                v.setPadding(insets.left, top, insets.right, keyboardHeight);
            } else {
                // 键盘隐藏，设置内边距
                v.setPadding(insets.left, top, insets.right, insets.bottom);
            }
            return windowInsets; // 返回处理后的WindowInsetsCompat
        });
        Intent intent = getIntent();
        String url = intent.getStringExtra(URL_KEY);
        // Stores the raw, still-encoded URL under this preference key; pageRedirectEventBus
        // overwrites it with each redirect target.
        SpUtil.putString("web_activity_load_h5_url", url);
        h5Data = intent.getStringExtra(H5_DATA_KEY);
        if (!TextUtils.isEmpty(url)) {
            // App deep links are not shown here: they are dispatched and the activity closes at
            // once, leaving the view unconfigured.
            if (url.startsWith("medapp://example.clinic")) {
                DeepLinkUtil.handleDeepLink(getContext(), url);
                finish();
            } else {
                try {
                    // The URL is passed through UrlUtils.escapeForDecode and decoded as UTF-8; if
                    // either step throws, the encoded form is kept and loaded as it is.
                    String decodedUrl = URLDecoder.decode(UrlUtils.escapeForDecode(url), "UTF-8");
                    url = decodedUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The web cache sits under the app cache directory.
                String webviewDir = getCacheDir().getAbsolutePath() + "/webcache";
                // The view's options are chained before initWebView; the header colour, the
                // present flag and the start URL are applied only after it.
                webView.setReleaseOnDestroy(shouldReleaseWebView())
                        .setTitleText(" ")
                        .setBackClickListener(v -> {
                            onBackClick(v);
                        })
                        .setTitleBarEnabled(true)
                        .setLogin(getIntent().getBooleanExtra("isLogin", false))
                        .setCachePath(webviewDir)
                        .setWebViewCallback(callback)
                        .initWebView()
                        .setLightStatusBar(isLightStatusBar());
                // The colour is read from the decoded URL, so an encoded value such as %23FF0000
                // arrives as #FF0000 before parsing.
                applyHeaderBgColor(url);
                if ("true".equalsIgnoreCase(present)) {
                    setHeadLayoutVisible(false);
                }
                // A URL without a host gives a null startHost here.
                startHost = Uri.parse(url).getHost();
                webView.setStartUrl(url)
                        .loadUrl(url);

            }
        }
    }

    protected void refreshWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Called by the activity callback before every navigation decision.
     */
    protected void resetWebViewState() {
        webView.resetState();
    }

    /**
     * Hook run at the end of pageRedirectEventBus, after leave and enter tracking for the new URL.
     */
    protected void onPageRedirected() {

    }

    protected void callJsFunction(String func, String... args) {
        webView.callJs(this, func, args);
    }

    protected void setBackVisibility(boolean visibility) {
        webView.setBackVisible(visibility);
    }

    public void setHeadLayoutVisible(boolean visible) {
        webView.setHeadLayoutShow(visible);
    }

    protected void addLeftButton(Integer icon, View.OnClickListener listener) {
        webView.addImageButton(icon, listener);
    }

    /**
     * 新增右侧按钮
     */
    protected void addTextButton(String text, View.OnClickListener listener) {
        webView.addTextButton(text, listener);
    }

    /**
     * 新增图片+文字按钮
     */
    protected void addIconButton(String text, View.OnClickListener listener, int defaultIconId, String iconUrl) {
        webView.addTextIconButton(text, listener, defaultIconId, iconUrl);
    }

    protected void addConditionalButton(boolean showText, String text, View.OnClickListener listener, int defaultIconId, String iconUrl) {
        webView.addConditionalButton(showText, text, listener, defaultIconId, iconUrl);
    }

    /**
     * 设置标题右侧布局自定义View
     *
     * @param rightView
     */
    protected void setRightLayoutView(View rightView) {
        webView.setRightLayout(rightView);
    }

    public void removeRightButtons() {
        webView.removeRightButtons();
    }

    public void setRightLayoutVisible(boolean visible) {
        webView.setRightLayoutShow(visible);
    }

    /**
     * Hook called by the callback's onReceivedTitle; it is empty by default.
     */
    protected void onTitleChanged(String title, String currentUrl) {

    }

    public void resetHeadLayout2() {
        webView.resetHeadLayout();
    }

    /**
     * Sets the view's release-on-destroy option in initView and decides whether onDestroy calls
     * destroyWebView; returning false skips that call.
     */
    protected boolean shouldReleaseWebView() {
        return true;
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * Returns true when this activity has handled the URL, so the view must not load it. Checks
     * run in order: app deep links (login links open the login screen for a result), tel: links,
     * non-http schemes, http login pages, links to other sites, and finally own-site links.
     * Own-site links return false so the view loads them itself. A null or empty URL returns
     * false.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public boolean shouldOverrideUrl(String url, boolean shouldLoad) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("medapp://example.clinic")) {
                if (url.contains("login/loginWeb")) {
                    LoginNavigator.startLogin(this, LOGIN_REQUEST_CODE);
                } else {
                    DeepLinkUtil.handleDeepLink(getContext(), url);
                }
                return true;
            } else if (url.startsWith("tel:")) {
                UrlUtils.dial(this, url);
                return true;
            } else if (!url.toLowerCase().startsWith("http")) {
                // Anything that does not start with http, case-insensitive, lands in this branch;
                // https also starts with http and goes to the last branch. Payment and chat-app
                // schemes are launched without a resolve check, and if no activity accepts them,
                // false lets the view handle the URL.
                if (url.startsWith("upwrp://") || url.startsWith("alipays://") || url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception ignore) {

                    }
                    return false;
                }
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    // Other schemes must pass the SchemeChecker allow list and resolve to an
                    // installed activity; otherwise false is returned.
                    if (SchemeChecker.isAllowedScheme(uri.getScheme())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); // 设置标志位
                            startActivity(intent);
                            return true;
                        }
                    }
                }
                return false;
            } else {
                // Login pages are caught before the site check, so they never load in the view.
                if (handleLoginUrl(url)) {
                    return true;
                }
                //别的站点交给浏览器，不在带 appJs 的页面里打开；本站与起始页所在站点照常
                if (!UrlUtils.isOwnSite(url, startHost)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignore) {

                    }
                    // Returns true even when no external viewer exists, so the view never loads
                    // another site's link.
                    return true;
                }
                // shouldLoad only decides whether the recorded current URL is updated before the
                // view loads the link.
                if (shouldLoad) {
                    LogUtils.info("WebView --> webShouldOverrideUrlLoading current : ");
                    LogUtils.info("WebView --> current : " + webView.getCurrentUrl());
                    LogUtils.info("WebView --> new : " + url);
                    webView.setCurrentUrl(url);
                }
            }
        }
        return false;
    }


    /**
     * 状态栏及软键盘设置
     */
    @Override
    protected void setupScreenAdaptation(Bundle savedInstanceState) {
        // Immersive styling is applied before the base class adapts the screen.
        applyStatusBarStyle();
        super.setupScreenAdaptation(savedInstanceState);
        // The keyboard starts hidden and the window resizes for it, alongside the inset listener
        // in initView that pads by the keyboard height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Identifies this instance for pageRedirectEventBus.
        startTime = System.currentTimeMillis();
    }

    /**
     * A value that Color.parseColor rejects, such as "blue2", leaves the field white and does not
     * touch the status bar or the header.
     */
    private void applyHeaderBgColor(String url) {
        headerBgColor = Color.WHITE;
        String bgColor = UrlUtils.getParam(UrlUtils.parseParams(url), HEADER_BG_COLOR_KEY);
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                int color = Color.parseColor(bgColor);
                this.headerBgColor = color;
                getWindow().setStatusBarColor(headerBgColor);
                webView.setHeadLayoutBgColor(headerBgColor);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Builds the URI array for multi-file choosers. Chooser results use the clip items for several
     * files and the data string for one; if both are present, the single data URI replaces the
     * clip list. Image selector paths are each turned into a URI. A null data intent or an empty
     * selection sends null to the view.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] uris = null;
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (data != null) {
                String uriDesc = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        uris[i] = uri;
                    }
                }

                if (uriDesc != null) {
                    Uri uri = Uri.parse(uriDesc);
                    uris = new Uri[1];
                    uris[0] = uri;
                }
            }
            webView.onFileChooserResult(uris);
        } else if (requestCode == IMAGE_PICKER_REQUEST_CODE) {
            if (data != null) {
                List<String> result = data.getStringArrayListExtra("select_result");
                if (!ListUtils.isEmpty(result)) {
                    uris = new Uri[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        Uri uri = FileUtils.getUriFromPath(result.get(i), getContext());
                        uris[i] = uri;
                    }
                }
            }
            webView.onFileChooserResult(uris);
        }
    }

    /**
     * webview 的回调
     */
    private class WebViewActivityCallback extends WebViewCallback {

        @Override
        public void onHideCustomView() {
            // Leaving fullscreen video returns the screen to portrait, clears the fullscreen flag
            // and hides the keyboard.
            BaseWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            BaseWebViewActivity.this.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            KeyboardUtils.hideSoftInput(BaseWebViewActivity.this);
        }

        @Override
        public void onProgressChanged(String url, int progress) {

        }

        /**
         * Downloads are handed to any activity that views the URL; nothing happens if none is
         * installed.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    BaseWebViewActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException ignore) {

                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url, boolean shouldLoad) {
            // The view state is reset before every navigation decision.
            resetWebViewState();
            return shouldOverrideUrl(url, shouldLoad);
        }

        @Override
        public void onPageFinished() {
            super.onPageFinished();
            onPageLoadFinished();
        }

        @Override
        public void onOpenFileChooser(int mode, String type) {


            PermissionUtils.requestFilePermission(BaseWebViewActivity.this, new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (!TextUtils.isEmpty(type) && type.contains("image/")) {
                        MultiImageSelector.create().showCamera(true).count(mode == 0 ? 1 : 9)
                                .selectMode(mode == 0 ? 0 : 1)
                                .start((Activity) BaseWebViewActivity.this.getContext(), IMAGE_PICKER_REQUEST_CODE);
                    } else if (MimeUtils.isVideo(type, BaseWebViewActivity.this.getContext())) {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("video/*");
                        BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, AppConfigStore.getInstance().getResString(R.string.select_file)), FILE_CHOOSER_REQUEST_CODE);
                    } else {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType(type);
                        BaseWebViewActivity.this.startActivityForResult(Intent.createChooser(i, AppConfigStore.getInstance().getResString(R.string.select_file)), FILE_CHOOSER_REQUEST_CODE);
                    }
                }

                @Override
                public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... permissions) {
                    super.onDenied(activity, deniedPermissions, permissions);
                    if (getWebView(BaseWebViewActivity.this) != null)
                        getWebView(BaseWebViewActivity.this).onFileChooserResult(null);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (getWebView(BaseWebViewActivity.this) != null)
                        getWebView(BaseWebViewActivity.this).onFileChooserResult(null);
                }

                @Override
                public void onToSetting(Activity activity) {
                    super.onToSetting(activity);
                }
            });

        }

        private void dismissAlert(DialogInterface dialog, int which) {

        }

        /**
         * The OK button only closes the dialog. The result is confirmed at once, so the page's
         * script continues without waiting for the tap, and returning true stops the default
         * alert.
         */
        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            new AlertDialog.Builder(BaseWebViewActivity.this.getContext())
                    .setMessage(message)
                    .setTitle(AppConfigStore.getInstance().getResString(R.string.tip))
                    .setPositiveButton("OK", (dialog, which) -> dismissAlert(dialog, which))
                    .create()
                    .show();
            result.confirm();
            return true;
        }

        /**
         * Fullscreen video forces landscape and the fullscreen window flag; onHideCustomView
         * reverses both.
         */
        @Override
        public void onShowCustomView(View viewLayer) {
            BaseWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            BaseWebViewActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onReceivedTitle(String url, String title) {
            onTitleChanged(getWebView(BaseWebViewActivity.this).getCurrentUrl(), getWebView(BaseWebViewActivity.this).getWebTitle());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录回调刷新WebView
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_REQUEST_CODE) {
            // Reload comes first, then the page's loginSuccessCallback is called.
            webView.reload();
            callJsFunction("loginSuccessCallback");
        }

        // A cancelled mandatory login lets the view intercept the close if it does so; otherwise
        // the activity finishes.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == LOGIN_REQUEST_CODE &&
                data != null && data.getBooleanExtra("isMustLogin", false)) {
            if (webView.interceptsClose()) {
                webView.close();
            } else {
                finish();
            }
        }

        // Without a multi-file callback, the single data URI is sent wrapped in an array, even
        // when it is null; with one, handleFileChooserResult builds the full list.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE || requestCode == IMAGE_PICKER_REQUEST_CODE) {
            Uri result = data == null ? null : data.getData();
            if (!webView.hasMultiFileCallback()) {
                webView.onFileChooserResult(new Uri[]{result});
            } else {
                handleFileChooserResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Release and child removal always run; destroyWebView runs only when shouldReleaseWebView
        // returns true.
        webView.release();
        webView.removeAllViews();
        if (shouldReleaseWebView()) {
            webView.destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // For present pages, the immersive status bar and light mode are applied again on each
        // resume.
        if ("true".equalsIgnoreCase(present)) {
            StatusBarUtils.applyImmersive(this, null, null);
            StatusBarHelper.setLightMode(this, true);
        }
    }

    @Override
    protected void goBack() {
        // Back steps through history first. On the first page the view may intercept the close;
        // otherwise onActivityClose runs and the view closes. The main screen opens when both
        // privacy agreements are accepted but the splash has not been shown, and then the activity
        // finishes.
        if (webView.canGoBack()) {// 返回前一个页面
            webView.goBack();
        } else {
            if (webView.interceptsClose()) {
                webView.close();
            } else {
                onActivityClose();
                webView.close();
                if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed() &&
                        AppConfigStore.getInstance().isNewPrivacyAgreed() && !AppConfigStore.getInstance().isSplashShown()) {
                    startActivity(RouterHelper.resolve(this, "main"));
                }
                finish();
            }
        }
    }

    /**
     * Runs on the main thread and returns early unless the top activity is this instance, matched
     * by startTime. It then ends leave tracking for the old URL, stores it as the previous URL,
     * saves the new URL, starts enter tracking and restarts pageStartTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageRedirectEventBus(WebPageRedirectEvent event) {
        if (event == null) {
            return;
        }
        // 同一个栈 才执行操作
        if (AppUtils.getTopActivity() == null ||
                !(AppUtils.getTopActivity() instanceof BaseWebViewActivity) ||
                ((BaseWebViewActivity) AppUtils.getTopActivity()).startTime != startTime) {
            return;
        }
        LogUtils.debug("removeRightButtonsAndListenGoBack--");
        String currentUrl = event.mCurrentUrl;
        LogUtils.log("WebPageRedirectEvent currentUrl", currentUrl);
        LogUtils.log("WebPageRedirectEvent mNewUrl", event.mNewUrl);

        // An empty current URL, or a redirect to the same URL, is ignored.
        if (TextUtils.isEmpty(currentUrl) || currentUrl.equals(event.mNewUrl)) {
            return;
        }
        LogUtils.log("WebPageRedirectEvent BaseWeb", event.mNewUrl);
        trackPageLeave(false);
        AppUtils.setPreviousUrl(currentUrl);
        SpUtil.putString("web_activity_load_h5_url", event.mNewUrl);
        trackPageEnter(false);
        pageStartTime = System.currentTimeMillis();
        onPageRedirected();
    }

    protected void evaluateJavascript(Object value, String js) {
        webView.evaluateJavascript(value, js);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_act_webview;
    }

    public void onActivityClose() {

    }

    protected String getCurrentUrl2() {
        return webView.getCurrentUrl();
    }

    protected String getWebUrl() {
        return webView.getWebUrl();
    }

    /**
     * Sets present and modal from the query of the raw intent url, not the decoded one used in
     * initView; nothing changes when the extra is missing or empty.
     */
    public void parseUrlParams() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(URL_KEY);
            if (!TextUtils.isEmpty(url)) {
                Map<String, Object> params = UrlUtils.parseParams(url);
                this.present = UrlUtils.getParam(params, PRESENT_KEY);
                this.modal = UrlUtils.getParam(params, MODAL_KEY);
            }
        }
    }

    protected String getWebTitle2() {
        return webView.getWebTitle();
    }

    /**
     * Forwards keyboard show and hide changes to adjustBottomMargin.
     */
    private void registerKeyboardListener() {
        KeyboardUtils.observeKeyboard((isKeyboardShowing, bottomMargin) -> {
            adjustBottomMargin(isKeyboardShowing, bottomMargin);
        }, webView, this);
    }

    /**
     * Last keyboard state applied as a bottom margin; BottomMarginUpdater reads and writes it to
     * skip repeated updates.
     */
    boolean marginApplied = false;

    private void adjustBottomMargin(boolean isKeyboardShowing, int bottomMargin) {
        // Each change posts its own updater to the view's queue to run 50 ms later.
        webView.postDelayed(new BottomMarginUpdater(this, isKeyboardShowing, bottomMargin), 50);
    }


    /**
     * Shows the header and undoes fullscreen and cutout layout settings.
     */
    private void setupStatusBar() {
        setHeadLayoutVisible(true);

        // 对于 Android 9 及以上，去除刘海屏的影响
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = 0;
            getWindow().setAttributes(params);
        }
        // 清除全屏标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void applyStatusBarStyle() {
        if ("true".equalsIgnoreCase(present)) {
            StatusBarUtils.applyImmersive(this, null, null);
        }
    }

    /**
     * A URL containing one of these login paths logs the user out, posts a LoginEvent and opens
     * login for a result. It passes redirect_uri and isMustLogin, which is false when absent;
     * onActivityResult then reloads or closes. Other URLs return false.
     */
    protected boolean handleLoginUrl(String url) {
        if (url.contains("medapp.example/m/auth/login")
                || url.contains("clinic.example/m/auth/login")
                || url.contains("clinic.example/app/auth/login")
        ) {
            AppConfigStore.getInstance().logout();
            //退出登录
            EventBus.getDefault().post(new LoginEvent());
            String redirectUri = "";
            Uri uri = Uri.parse(url);
            if (uri != null) {
                redirectUri = uri.getQueryParameter("redirect_uri");

                boolean mustLogin = uri.getBooleanQueryParameter("isMustLogin", false);
                LoginNavigator.startLoginForRedirect(this, LOGIN_REQUEST_CODE, mustLogin, redirectUri);
                return true;
            }
        }
        return false;
    }
}
