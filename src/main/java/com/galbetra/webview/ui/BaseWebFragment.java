/*
 * Hosts one web page in a fragment and decides, for each URL the page opens, whether the web view
 * loads it or the app handles it. initView reads the url argument and routes app-scheme links
 * straight to native screens. Otherwise it decodes the url, records its host, configures the web
 * view with the inner WebViewCallback and exposes a JsBridge to scripts as appJs. The callback
 * forwards page events to protected hooks for subclasses, sends navigations through
 * shouldOverrideUrl, and starts file or image pickers whose results return through
 * onActivityResult. EventBus registration happens in initView and is undone in onDestroy, where
 * the web view is also released.
 */
package com.galbetra.webview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.RouterUtil;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.LoginEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.init.AppManager;
import com.common.base.init.AppSchemes;
import com.common.base.util.CommonUtil;
import com.common.base.util.UrlUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.file.FileUtil;
import com.galbetra.webview.R;
import com.common.base.base.util.webview.js.JsBridge;
import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.common.base.view.widget.webview.IWebView;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionHelper;
import com.gavin.permission.PermissionRequest;

import me.nereo.multi_image_selector.MultiImageSelector;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T only satisfies BaseFragment's presenter type; getPresenter returns null, so this fragment
 * drives the page itself.
 */
public class BaseWebFragment<T extends BasePresenter<BaseView>> extends BaseFragment<T> {
    /**
     * Found in initView under one of two layout ids; most methods here use it without a null
     * check, so they rely on initView having run first.
     */
    public DZJWebNoTitleView webView;
    private LinearLayout bottomContainer;
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PRESENT = "present";
    private static final String KEY_HEADER_BG_COLOR = "headerBgColor";
    private static final String OAUTH_AUTHORIZE_PATH = "/oauth2/authorize";
    private static final int REQUEST_CODE_LOGIN = 1001;
    /**
     * Stays -1 unless the start url carries a headerBgColor parameter that Color.parseColor
     * accepts, e.g. headerBgColor=#FF0000 gives the colour int of opaque red.
     */
    public int headerColor = -1;
    /**
     * Replaced in parseUrlParams by whatever CommonUtil.getMapString returns for the url's present
     * parameter.
     */
    public String presentState = "false";
    private static final int REQUEST_CODE_FILE_PICK = 10000;//文件
    private static final int REQUEST_CODE_MULTI_PICK = 10001;//图片
    private JsBridge jsBridge;
    /**
     * Host of the decoded start url; shouldOverrideUrl passes it to UrlUtils.isOwnSite to decide
     * which http links may stay in the web view.
     */
    private String startHost;
    /**
     * One instance, handed to the web view in initView, receives every page event for this
     * fragment.
     */
    private final WebViewCallback callback = new WebViewCallback();

    protected String getCurrentUrl() {
        return webView.getWebUrl();
    }

    protected String getCurrentTitle() {
        return webView.getWebTitle();
    }

    private class WebViewCallback extends com.common.base.view.widget.webview.WebViewCallback {

        @Override
        public void onReceivedTitle(String url, String title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            //设置H5 title，这里需要判断，防止重定向时title为url
            if (url != null && !url.contains(title)) {
                setTitle(title);
            }

        }

        @Override
        public void onHideCustomView() {
            try {
                // Leaves fullscreen video by returning to portrait and clearing FLAG_FULLSCREEN,
                // passing 0 under that mask; any failure is logged rather than thrown.
                getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getHostActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }

        @Override
        public void onShowCustomView(View video) {
            try {
                // Enters fullscreen video by forcing landscape and setting FLAG_FULLSCREEN;
                // onHideCustomView undoes both.
                getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getHostActivity().getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            onLoadError();
        }

        @Override
        public void onReceivedErrorCode(String url, int errorCode) {
            onErrorCode(errorCode);
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url, boolean updateUrl) {
            // prepareLoad runs on every navigation, including ones that shouldOverrideUrl then
            // takes away from the web view.
            onBeforeUrlLoad();
            return shouldOverrideUrl(url, updateUrl);
        }

        @Override
        public void openFileChooser(int filePickMode, String mimeType) {
            // Image mime types go to the multi image selector: mode 0 picks one image in single
            // mode, any other mode up to nine in multi mode. Other types go to the system picker
            // through PermissionHelper. Both pickers report back in onActivityResult under their
            // own request codes.
            if (!TextUtils.isEmpty(mimeType) && mimeType.contains("image/")) {
                //使用图库选择
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(filePickMode == 0 ? 1 : 9)
                        .selectMode(filePickMode == 0 ? 0 : 1)
                        .start(BaseWebFragment.this, REQUEST_CODE_MULTI_PICK);
            } else {
                //使用系统type类型进行选择文件
                PermissionHelper.requestPermissions(getHostActivity(), new PermissionCallback() {

                    @Override
                    public void onGranted() {
                        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for content that can
                        // be opened as a stream, filtered by the page's mime type.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        //文件type类型
                        intent.setType(mimeType);
                        //启动意图
                        startActivityForResult(Intent.createChooser(intent,
                                AppManager.getInstance().getString(R.string.select_file)),
                                REQUEST_CODE_FILE_PICK);
                    }

                    @Override
                    public void onDenied(Activity activity, PermissionRequest denied, String... permissions) {
                        super.onDenied(activity, denied, permissions);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onToSetting(Activity activity) {
                        super.onToSetting(activity);
                    }
                });
            }

        }


        @Override
        public void onLoadComplete() {
            super.onLoadComplete();
            onPageFinished();
        }

        @Override
        public void onProgressChanged(String url, int progress) {
            BaseWebFragment.this.onProgressChanged(progress);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed to whatever app views the url; with none installed, the
            // ActivityNotFoundException is only logged and nothing is downloaded.
            Uri uri = Uri.parse(url);
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.logException(e);
                }
            }
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            // Shows the alert natively but confirms the JsResult at once, so the page script goes
            // on without waiting for OK; returning true reports the alert as handled here.
            new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setTitle(AppManager.getInstance().getString(R.string.tip))
                    .setPositiveButton("OK", BaseWebFragment::onPositiveClick)
                    .create()
                    .show();
            result.confirm();
            return true;
        }
    }

    /**
     * Empty handler; the AlertDialog dismisses itself when the button is clicked.
     */
    private static void onPositiveClick(DialogInterface dialog, int which) {
    }

    /**
     * Stores the url under the key initView reads; the fragment then uses the no-title layout and
     * has no presenter.
     */
    public static BaseWebFragment<BasePresenter<BaseView>> newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        BaseWebFragment<BasePresenter<BaseView>> fragment = new BaseWebFragment<>();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads parameters from the url as given, before initView decodes it; a colour string that
     * Color.parseColor rejects is logged and leaves headerColor as it was.
     */
    private void parseUrlParams(String url) {
        Map<String, Object> map = CommonUtil.getUrlParams(url);
        presentState = CommonUtil.getMapString(map, KEY_PRESENT);
        //获取webView 的 header 背景颜色
        String headerColorStr = CommonUtil.getMapString(map, KEY_HEADER_BG_COLOR);
        if (!TextUtils.isEmpty(headerColorStr)) {
            try {
                headerColor = Color.parseColor(headerColorStr);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void installTouchListener() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getHostActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        // A touch that starts within 50 px of either side edge lets the parent intercept. With
        // widthPixels 1080, an x of 30 or 1050 leaves the swipe to the parent, while 0 or 500
        // keeps it in the web view. Returning false lets the web view still handle the event.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                final int rawX = (int) event.getX();
                //ViewParent控制是否拦截侧滑事件的分发
                if (rawX > 0 && rawX < 50 || rawX > dm.widthPixels - 50 && rawX < dm.widthPixels) {
                    webView.requestDisallowInterceptTouchEvent(false);
                } else {
                    webView.requestDisallowInterceptTouchEvent(true);
                }
            }
            return false;
        });
    }

    /**
     * Does nothing while webView is null, so it is usable before initView or after a failed
     * lookup.
     */
    protected void callJsFunction(String funcName, String... params) {
        if (webView != null) {
            webView.invokeJs(getHostActivity(), funcName, params);
        }
    }

    protected void onBeforeUrlLoad() {
        webView.prepareLoad();
    }

    protected void onErrorCode(int errorCode) {

    }

    /**
     * The page's loading progress, 0 to 100.
     */
    protected void onProgressChanged(int progress) {
    }

    /**
     * The page has finished loading.
     */
    protected void onPageFinished() {
    }

    protected void onLoadError() {

    }

    /**
     * Subclasses return false to keep the underlying web view alive; webView.onDestroy still runs
     * in onDestroy either way.
     */
    protected boolean shouldDestroyWebView() {
        return true;
    }


    protected void onReceiveEvent(String route, String params) {

    }


    /**
     * url 拦截
     */
    public boolean shouldOverrideUrl(String url, boolean updateUrl) {
        // Returns true when the app has handled the url and the web view must not load it, false
        // to let the web view load it; an empty url is left to the web view.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("legacyapp://app.example")) {
            url = url.replace("legacyapp://app.example", "mainapp://app.example");
        }
        // App links never reach the web view. login/loginWeb opens the native login for a result
        // that onActivityResult uses to reload the page, and any other link goes to the router.
        if (url.startsWith("mainapp://app.example")) {
            //路由跳转
            if (url.contains("login/loginWeb")) {
                //跳登录页页
                NavigationUtil.goLoginForResult(this, REQUEST_CODE_LOGIN);
            } else {
                RouterUtil.routeTo(getContext(), url);
            }
            return true;
        }
        // Dial links go to CommonUtil.callPhone instead of loading.
        if (url.startsWith("tel:")) {
            CommonUtil.callPhone(getHostActivity(), url);
            return true;
        }
        // Case-insensitive, so http and https links both take the else branch and every other
        // scheme is handled here.
        if (!url.toLowerCase().startsWith("http")) {
            //拦截支付跳转
            if (url.startsWith("upwrp://") || url.startsWith("alipays://") || url.startsWith("weixin://")) {
                // A payment scheme with no app to open it makes startActivity throw, and false
                // then leaves the url to the web view.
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
            // Another scheme opens only if AppSchemes supports it and some activity resolves the
            // intent; otherwise false lets the web view try the url.
            if (uri != null && AppSchemes.isSupported(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                    return true;
                }
            }
            return false;
        } else {
            //拦截登录逻辑
            if (interceptLoginUrl(url)) return true;
            //别的站点交给浏览器，不在带 appJs 的页面里打开；本站与起始页所在站点照常
            if (!UrlUtils.isOwnSite(url, startHost)) {
                // Foreign links return true even when no app can open them, so the web view never
                // loads them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtil.logException(e);
                }
                return true;
            }
            // updateUrl lets the web view record url as current before it loads it.
            if (updateUrl) {
                webView.setCurrentUrl(url);
            }
            return false;
        }
    }

    @Override
    protected void back() {
        // Back first closes fullscreen video, then steps back in page history; with no history
        // left, onExit runs and the host is finished.
        if (webView.isCustomViewShowing()) {
            webView.hideCustomView();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onExit();
                webView.goBack();
                finish();
            }
        }
    }

    @Override
    protected int getLayout() {
        return getContentLayoutRes();
    }

    @Override
    protected void initView() {
        // The isRegistered check lets initView run again without EventBus's already-registered
        // error; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first id is tried before the second; every later step here uses webView, so the
        // layout must contain one of them.
        webView = view.findViewById(R.id.web_no_title_view);
        if (webView == null) {
            webView = view.findViewById(R.id.djz_web_no_title_view);
        }
        //有些布局没有底部容器
        bottomContainer = view.findViewById(R.id.ll_bottom_web);
        LinearLayout baseContainer = view.findViewById(R.id.ll_base_web);
        // The web view takes the background colour only in layouts that have a bottom container.
        if (bottomContainer != null) {
            webView.setBackgroundColor(getBackgroundColor());
        }
        if (baseContainer != null) {
            baseContainer.setBackgroundColor(getBackgroundColor());
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Same key as KEY_URL; a missing or empty url leaves the web view unconfigured and
            // blank.
            String url = bundle.getString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Parameters are read before the scheme rewrite and decoding, from the url as passed.
            parseUrlParams(url);
            if (url.startsWith("legacyapp://app.example")) {
                url = url.replace("legacyapp://app.example", "mainapp://app.example");
            }
            // An app-scheme start url opens the native screen and closes this fragment without
            // loading anything.
            if (url.startsWith("mainapp://app.example")) {

                RouterUtil.routeTo(getContext(), url);
                finish();
                return;
            }
            try {
                // The formatted url is percent-decoded as UTF-8, e.g. %2F becomes /, so startHost
                // below comes from the decoded form.
                url = URLDecoder.decode(CommonUtil.formatUrl(url), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.logException(e);
            }
            startHost = Uri.parse(url).getHost();
            if (webView != null) {
                webView.setJavaScriptEnabled(true)
                        .setDomStorageEnabled(true)
                        .setUrl(url)
                        .setShowTitle(false)
                        .setTitle("")
                        .setCallback(callback)
                        .init()
                        .loadUrl(url);
            }
            // The bridge gets the activity and the inner IWebView and is exposed to page scripts
            // as appJs; webReloadEventBus later calls into it.
            jsBridge = new JsBridge(requireActivity(), getIWebView(), null);
            addJsInterface(jsBridge, "appJs");
        }


    }


    /**
     * Replaces any earlier bottom view; ignored when the layout has no bottom container or the
     * view is null.
     */
    public void setBottomView(View mView) {
        if (bottomContainer == null || mView == null) {
            return;
        }
        bottomContainer.removeAllViews();
        bottomContainer.addView(mView);
    }

    protected void addJsInterface(Object obj, String interfaceName) {
        webView.addJavascriptInterface(obj, interfaceName);
    }

    /**
     * 退出前调用
     */
    public void onExit() {

    }


    /**
     * Ignored when the layout has no bottom container or the view is gone.
     */
    public void clearBottomView() {
        if (bottomContainer == null || view == null) {
            return;
        }
        bottomContainer.removeAllViews();
    }

    /**
     * Used by initView for the web view and base container backgrounds; subclasses can override
     * it.
     */
    public int getBackgroundColor() {
        return getResources().getColor(R.color.common_background);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is handled once the web view is gone.
        if (webView == null) return;
        if (resultCode == Activity.RESULT_OK) {
            // A successful login reloads the page and calls the page's loginSuccessCallback
            // function.
            if (requestCode == REQUEST_CODE_LOGIN) {
                webView.reload();
                callJsFunction("loginSuccessCallback");
            }
        }
        // For either picker a result goes back to the web view even on cancel, as a null uri or a
        // null array.
        if (requestCode == REQUEST_CODE_FILE_PICK || requestCode == REQUEST_CODE_MULTI_PICK) {
            // A single-choice chooser gets a one-element array, with a null element when nothing
            // was picked.
            Uri uri = data == null ? null : data.getData();
            if (!webView.isMultipleFileChooser()) {
                webView.setFileChooserResult(new Uri[]{uri});
            } else {
                handleFileChooserResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Builds the multiple-choice result: null on cancel or an empty pick, otherwise one uri per
     * chosen item.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] result = null;
        if (requestCode == REQUEST_CODE_FILE_PICK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // ClipData holds several picked files and takes precedence; the data string is the
                // fallback when only one file came back.
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        result[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (result == null && dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }
            //回调结果
            webView.setFileChooserResult(result);
        } else if (requestCode == REQUEST_CODE_MULTI_PICK) {
            //从系统图库选择
            if (data != null) {
                // The image selector returns file paths under select_result; each is turned into a
                // uri in order, so three photos give a three-element array.
                List<String> photos = data.getStringArrayListExtra("select_result");
                if (!ListUtil.isEmpty(photos)) {
                    //解析回调回来的资源
                    result = new Uri[photos.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = FileUtil.getUriFromPath(photos.get(i), getContext());
                    }
                }
            }
            //回调结果
            webView.setFileChooserResult(result);
        }

    }

    @Override
    public void onDestroy() {
        // webView.onDestroy always runs when a web view exists; the deeper destroyWebView runs
        // only when shouldDestroyWebView allows it.
        if (webView != null) {
            webView.onDestroy();
            if (shouldDestroyWebView()) {
                webView.destroyWebView();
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
        // Pause and resume are forwarded so the web view follows the fragment's lifecycle.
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

    /**
     * 加载url
     *
     * @param url
     */
    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @LayoutRes
    protected int getContentLayoutRes() {
        return R.layout.webview_fragment_with_no_title;
    }

    protected boolean interceptLoginUrl(String url) {
        // Applies to any http url, including foreign ones, because shouldOverrideUrl checks it
        // before the own-site test. It clears stored login info, posts a LoginEvent, and opens
        // login for a result that reloads the page on success.
        if (url.contains(OAUTH_AUTHORIZE_PATH)) {
            AppManager.getInstance().clearLoginInfo();
            EventBus.getDefault().post(new LoginEvent());
            NavigationUtil.goLoginForResult(this, REQUEST_CODE_LOGIN);
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread for each WebReloadEvent; events that arrive before initView creates
     * the bridge are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(WebReloadEvent event) {
        if (jsBridge != null) {
            jsBridge.nativeCallWeb();
        }
    }

    protected void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }


    /**
     * Needs webView to be set; initView passes this to the JsBridge.
     */
    public IWebView getIWebView() {
        return webView.getmIWebView();
    }

    @Override
    protected T getPresenter() {
        return null;
    }
}
