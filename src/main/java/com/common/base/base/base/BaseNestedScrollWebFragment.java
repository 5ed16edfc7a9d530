/*
 * Hosts a nested-scroll web page inside a fragment and routes its navigation, file picking,
 * alerts, downloads and full-screen video back to Android. initView reads the "url" argument,
 * builds the web view with a cache folder under the app cache directory, and registers the
 * JsBridge as "appJs". The inner WebEventListener receives web callbacks and forwards URL
 * decisions to handleUrlOverride. Login and chooser screens started from here report back through
 * onActivityResult, keyed by the request codes below. The fragment stays on EventBus from initView
 * to onDestroy so that a WebReloadEvent can ask the bridge to call into the page.
 */
package com.common.base.base.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;

import androidx.annotation.LayoutRes;

import com.common.base.R;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.base.util.webview.js.JsBridge;
import com.common.base.event.LoginEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.init.SchemeChecker;
import com.common.base.util.UrlUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.widget.webview.DZJNestedScrollWebNoTitleView;
import com.common.base.view.widget.webview.IWebView;
import com.common.base.view.widget.webview.WebViewCallback;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import me.nereo.multi_image_selector.MultiImageSelector;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseNestedScrollWebFragment<T extends BasePresenter> extends BaseFragment<T> {

    /**
     * 文件上传
     */
    private final static int REQUEST_FILE_CHOOSER = 10000;

    /**
     * Distinguishes the image-selector result from the generic file-chooser result in
     * onActivityResult, since both end in setFileChooserResult.
     */
    private final static int REQUEST_IMAGE_SELECT = 10001;
    /**
     * Used both for the in-page login link and for the OAuth redirect; an OK result refreshes the
     * page and notifies it through callJs.
     */
    private final static int REQUEST_LOGIN = 1001;
    private final static String KEY_TITLE = "title";
    private final static String KEY_URL = "url";
    private final static String KEY_HEADER_BG_COLOR = "headerBgColor";
    private String pageTitle;
    protected T mPresenter;
    /**
     * Reset to white on each applyTitleColor call and replaced only when the URL's headerBgColor
     * parses.
     */
    public int titleColor = Color.WHITE;

    private DZJNestedScrollWebNoTitleView webView;
    private final static String OAUTH_AUTHORIZE_PATH = "/oauth2/authorize";
    private WebEventListener webEventListener = new WebEventListener();
    private JsBridge jsBridge;


    protected boolean shouldClearWebOnDestroy() {
        return true;
    }

    protected void onWebProgressChanged(int newProgress) {

    }

    protected void onWebError() {

    }


    public boolean handleUrlOverride(String url, boolean shouldOverride) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("lorvario://com.galbetra")) {
                if (url.contains("login/loginWeb")) {
                    LoginNavigator.startLogin(this, REQUEST_LOGIN);
                } else {
                    DeepLinkUtil.handleDeepLink(getContext(), url);
                }
                return true;
            } else if (url.startsWith("tel:")) {
                UrlUtils.callPhone(getHostActivity(), url);
                return true;
            } else if (!url.toLowerCase().startsWith("http")) {
                // These three schemes are launched directly, without the scheme allow-list; if no
                // app can take them, startActivity throws and false hands the URL back to the web
                // view.
                if (url.startsWith("upwrp://") || url.startsWith("alipays://") || url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                Uri uri = Uri.parse(url);
                // Any other custom scheme must pass SchemeChecker and resolve to an installed
                // activity; otherwise false is returned.
                if (uri != null && SchemeChecker.isAllowedScheme(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                        return true;
                    }
                }
                return false;
            } else if (webView.getCurrentUrl() != null && url.equals(webView.getCurrentUrl())) {
                webView.goBack();
                return true;
            } else if (handleOauthRedirect(url)) {
                return true;
            } else if (shouldOverride) {
                webView.setCurrentUrl(url);
                webView.loadUrl(url);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void back() {
        // Back first leaves full-screen video, then walks the web history, and finishes the screen
        // only when there is no history left, after giving subclasses onBeforeExit.
        if (webView.isCustomViewShowing()) {
            webView.hideCustomView();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBeforeExit();

                webView.goBack();
                finish();
            }
        }
    }

    @Override
    protected int getLayout() {
        return getNoTitleLayoutRes();
    }

    @Override
    protected void initView() {

        // The check keeps a repeated initView from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        webView = view.findViewById(R.id.djz_web_no_title_view);
        mPresenter = getPresenter();

        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        BaseBundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString(KEY_URL);
            // With no URL the method stops here, so the web view is never built and jsBridge stays
            // null; webReloadEventBus relies on that null check.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            applyTitleColor(url);
            // A deep link passed as the start URL is handed to DeepLinkUtil and the fragment
            // closes without loading any page.
            if (url.startsWith("lorvario://com.galbetra")) {
                DeepLinkUtil.handleDeepLink(getContext(), url);
                finish();
            } else {
                String cachePath = requireActivity().getCacheDir().getAbsolutePath() + "/webcache";
                if (webView != null) {
                    webView.enableJavaScript(true).enableDomStorage(true).setUrl(url)
                            .setShowTitle(false).setCachePath(cachePath).setWebViewCallback(webEventListener).build().loadUrl(url);
                }

                // The bridge is created after build() because getIWebView reads the inner web view
                // that build produces.
                jsBridge = new JsBridge(requireActivity(), getIWebView(), null);
                addJsInterface(jsBridge, "appJs");
            }
        }
    }


    /**
     * Reads headerBgColor from the URL query. For example, "...?headerBgColor=#1A73E8" makes
     * titleColor that color. An unparsable value leaves titleColor white and sets the title white.
     */
    private void applyTitleColor(String url) {
        titleColor = Color.WHITE;
        String headerBgColor = UrlUtils.getParam(UrlUtils.parseUrlParams(url), KEY_HEADER_BG_COLOR);
        if (!TextUtils.isEmpty(headerBgColor)) {
            try {
                titleColor = Color.parseColor(headerBgColor);
                setTitleColor(titleColor);
            } catch (Exception e) {
                setTitleColor(Color.WHITE);
            }
        }
    }

    protected void addJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);

    }

    public void onBeforeExit() {

    }

    @Override
    protected T getPresenter() {
        return null;
    }

    public int getBackgroundColorRes() {
        return R.color.common_background;
    }

    @LayoutRes
    protected int getNoTitleLayoutRes() {
        return R.layout.fragment_with_no_title_nested_scroll_webview;
    }

    protected String getCurrentUrl() {
        return webView.getWebUrl();
    }

    protected String getCurrentTitle() {
        return webView.getWebTitle();
    }

    /**
     * Translates web-view events into fragment behavior. Each requireActivity call throws if the
     * fragment has been detached, so the orientation handlers swallow exceptions and skip the
     * change.
     */
    private class WebEventListener extends WebViewCallback {

        @Override
        public void onHideCustomView() {
            try {
                // 在onHideCustomView()中恢复竖屏
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // setFlags with value 0 and mask FULLSCREEN clears only the full-screen bit that
                // onShowCustomView set.
                requireActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {

            }
        }

        @Override
        public void onProgressChanged(String view, int newProgress) {
            onWebProgressChanged(newProgress);
        }


        @Override
        public void openFileChooser(final int type, String acceptType) {
            // Image accept types open the multi-image selector: type 0 allows one image in mode 0,
            // any other type allows up to nine in mode 1. Everything else needs storage permission
            // and goes through the system content picker.
            if (!TextUtils.isEmpty(acceptType) && acceptType.contains("image/")) {
                // 1、根据类型来返回数据
                MultiImageSelector.create().showCamera(true)
                        .count(type == 0 ? 1 : 9)
                        .selectMode(type == 0 ? 0 : 1)
                        .start((Activity) getContext(), BaseNestedScrollWebFragment.REQUEST_IMAGE_SELECT);
            } else {
                // 2、获取文件
                PermissionUtils.requestStoragePermission(BaseNestedScrollWebFragment.this.getHostActivity(), new PermissionCallback() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        // Answering the pending chooser with null on cancel or denial lets the
                        // page receive an empty selection instead of waiting.
                        webView.setFileChooserResult(null);
                    }

                    @Override
                    public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... permissions) {
                        super.onDenied(activity, deniedPermissions, permissions);
                        webView.setFileChooserResult(null);
                    }

                    @Override
                    public void onGranted() {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType(acceptType);
                        BaseNestedScrollWebFragment.this.startActivityForResult(
                                Intent.createChooser(i, AppConfigStore.getInstance().getResString(R.string.select_file)),
                                BaseNestedScrollWebFragment.REQUEST_FILE_CHOOSER);
                    }

                    @Override
                    public void onToSetting(Activity activity) {
                        super.onToSetting(activity);
                    }
                });

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url, boolean isRedirect) {
            // onPageFinished is called before routing so the web view's onUrlLoading runs on every
            // navigation attempt, including ones handled natively.
            onPageFinished();
            return handleUrlOverride(url, isRedirect);
        }

        @Override
        public void onLoadComplete() {
            super.onLoadComplete();
        }

        @Override
        public void onReceivedTitle(String url, String title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            pageTitle = title;
            if (url != null && !url.contains(pageTitle)) {
                setTitle(pageTitle);
            }
        }

        @Override
        public void onShowCustomView(View view) {
            try {
                // 在onShowCustomView()中设置横屏
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // 全屏显示
                requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {

            }
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setTitle(AppConfigStore.getInstance().getResString(R.string.tip))
                    .setPositiveButton("OK", (dialog, which) -> {
                    })
                    .create()
                    .show();
            // The result is confirmed right away, so the script continues while the dialog is
            // still open; returning true tells the web view the alert was handled here.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            onWebError();
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed to whatever app views the URL; if none exists the download is
            // dropped silently.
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
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results can arrive after the view was released or never built; without a web view there
        // is no chooser or page to update.
        if (webView == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            webView.refresh();
            callJs("loginSuccessCallback");
        }

        if (requestCode == REQUEST_FILE_CHOOSER || requestCode == REQUEST_IMAGE_SELECT) {
            Uri result = data == null ? null : data.getData();
            // In single-file mode, the one data URI is wrapped as-is, so a cancelled pick yields a
            // one-element array holding null.
            if (!this.webView.supportsMultipleFiles() && requestCode == REQUEST_FILE_CHOOSER) {
                this.webView.setFileChooserResult(new Uri[]{result});
                return;
            }
            handleFileChooserResult(requestCode, resultCode, data);
        }
    }

    /**
     * Converts picker output into the URI array the web view expects; a null array means nothing
     * was chosen. For files, the clip items are read first, but a non-null data string then
     * replaces them with that single URI. For images, the selector's "select_result" paths are
     * turned into URIs one by one, e.g. two paths give a two-element array.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] uris = null;
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }
            webView.setFileChooserResult(uris);
        } else if (requestCode == REQUEST_IMAGE_SELECT) {
            if (data != null) {
                List<String> images = data.getStringArrayListExtra("select_result");
                if (!ListUtils.isEmpty(images)) {
                    uris = new Uri[images.size()];
                    for (int k = 0; k < uris.length; k++) {
                        uris[k] = FileUtils.pathToUri(images.get(k), getContext());
                    }
                }
            }
            webView.setFileChooserResult(uris);
        }
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.release();
            // Subclasses that return false from shouldClearWebOnDestroy keep the web cache across
            // screens.
            if (shouldClearWebOnDestroy()) {
                webView.clearCache();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    public IWebView getIWebView() {
        return webView.getmIWebView();
    }

    /**
     * Reaching the OAuth authorize page means the session is no longer valid: the app logs out,
     * broadcasts LoginEvent and opens login. The REQUEST_LOGIN result then refreshes this page.
     */
    protected boolean handleOauthRedirect(String url) {
        if (url.contains(OAUTH_AUTHORIZE_PATH)) {
            AppConfigStore.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            LoginNavigator.startLogin(this, REQUEST_LOGIN);
            return true;
        }
        return false;
    }


    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected void resumeWebView() {
        if (webView != null) {
            webView.refresh();
        }
    }

    protected void onJsMessage(String message, String event) {

    }

    /**
     * Despite its name, this runs on each navigation attempt from shouldOverrideUrlLoading, not on
     * load completion.
     */
    protected void onPageFinished() {
        webView.onUrlLoading();
    }

    /**
     * 调用 Web 端指定的 js 方法
     */
    protected void callJs(String method, String... args) {
        // Calls made before the web view exists or after it was cleared are dropped.
        if (webView != null) {
            webView.callJsMethod(getHostActivity(), method, args);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(WebReloadEvent webReloadEvent) {
        if (jsBridge != null) {
            jsBridge.nativeCallWeb();
        }
    }

    /**
     * Makes horizontal swipes in a 50 px band at either screen edge available to parent views,
     * while touches elsewhere stay with the web view. The screen width is measured once, when this
     * is called.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListener() {
        // 获取屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        webView.setOnTouchListener((v, event) -> {

            // 获取当前触摸事件的坐标
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                // 判断触摸点是否在左侧或右侧的边缘区域
                if (!((x > 0 && x < 50) || (x > displayMetrics.widthPixels - 50 && x < displayMetrics.widthPixels))) {
                    // 禁止拦截触摸事件
                    webView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                webView.requestDisallowInterceptTouchEvent(false);
            }
            // Returning false in every case leaves the touch for the web view's own handling; only
            // the intercept flag changes.
            return false;
        });
    }
}
