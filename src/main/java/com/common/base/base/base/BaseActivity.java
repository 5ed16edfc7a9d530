/*
 * Base class for the app's activities. The final onCreate runs a fixed startup order: orientation
 * lock, screen adaptation, content view, status bar and header colour, presenter attach, the
 * subclass's initView, edge-to-edge insets, then the network, foreground and back-press listeners.
 * Page-stay analytics run from onResume/onPause and from the app-wide foreground/background
 * callback. Enter and leave share currentPage, sessionId, resourceType/resourceCode and
 * pageStartTime. A progress dialog and toast notices implement BaseView, and both are tied to the
 * optional list adapter's refresh and load-more state.
 */
package com.common.base.base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.base.R;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.AppConfig;
import com.common.base.util.RouteParamUtils;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.common.base.view.widget.webview.WebCookieManager;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.NetworkUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtils;

import fragmentutil.FragmentUtils;
import lifecycle.AppLifecycleObserver;
import app.router.RouterHelper;
import statusbar.StatusBarHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    /**
     * Looked up by R.id.xi_head the first time a header method needs it. It stays null when the
     * layout has no header, and every use checks for null.
     */
    protected XItemHeadLayout headLayout;
    private ProgressDialog progressDialog;
    /**
     * Set by each showProgress call; hideProgress measures the one-second minimum display against
     * it.
     */
    long progressStartTime = System.currentTimeMillis();
    /**
     * Created by the first addDisposable and disposed in onDestroy.
     */
    protected CompositeDisposable disposables;

    /**
     * Starts as the simple class name and is replaced by the title passed to setHeadTitleWithBack
     * or setSimpleHeadTitle.
     */
    private String pageTitle;
    public T presenter;
    /**
     * App session id captured at the start of trackPageLeave. The foreground callback and
     * WebActivity re-entry restore it.
     */
    private String sessionId;
    /**
     * Sent with every stay event. For URL pages, tracking overwrites this and resourceCode from
     * the URL path parameters.
     */
    private String resourceType;
    private String resourceCode;
    private boolean trackingEnabled;
    /**
     * Reset in onResume; leave events report the current time minus this value as the stay
     * duration.
     */
    protected long pageStartTime;
    /**
     * True until the first connectivity broadcast arrives; that broadcast is consumed and flips
     * this to false.
     */
    private boolean firstNetworkEvent = true;
    private boolean whiteStatusBar;
    /**
     * The simple class name, or the page URL for WebActivity. getPagePath reduces a URL to its
     * path before it is reported.
     */
    private String currentPage;
    /**
     * Assigned in registerBackCallback and removed in onDestroy.
     */
    protected OnBackPressedCallback backCallback;
    AppLifecycleObserver.ForegroundCallback foregroundCallback;

    //监听网络变化
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only connectivity broadcasts are handled. After the skipped first one, the new state
            // is stored in AppConfigStore, then the header banner and analytics network type are
            // refreshed, then the subclass hook runs.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

                if (isSkipNetworkEvent(BaseActivity.this)) {
                    // 第一次注册时跳过通知
                    setFirstNetworkEvent(BaseActivity.this, false);
                    return;
                }

                //检测网络
                boolean isConnected = NetworkUtils.isConnected(context);
                AppConfigStore.getInstance().setSettingsReady(isConnected);
                refreshNetworkState(BaseActivity.this);
                onNetworkChanged(isConnected);
            }
        }
    };

    /**
     * Tracking is on by default, and the page title starts as the class name until a header title
     * replaces it.
     */
    public BaseActivity() {
        pageTitle = getClass().getSimpleName();
        trackingEnabled = true;
    }

    /**
     * Final, so subclasses customise startup only through the hooks it calls. The presenter is
     * attached before initView so initView can use it. The listeners are registered after
     * initView, so updateNetworkViews sees a headLayout that initView may have set through a title
     * call.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; the title setters use this cached value later.
        whiteStatusBar = isLightStatusBar();
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs before the content view is inflated.
        setupScreenAdaptation(savedInstanceState);
        initContentView();
        // A light status bar gets white with dark icons; otherwise the theme colour goes to both
        // the status bar and the header background, which must already be inflated for
        // findViewById to see it.
        if (whiteStatusBar) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            StatusBarHelper.setLightMode(this, true);
        } else {
            int color = getThemeColor();
            Window window = getWindow();
            window.setStatusBarColor(color);
            setHeadBackground(color);
        }
        // May be null; every later presenter use checks for null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(savedInstanceState);
        // After edge-to-edge is enabled, the decor view is padded by the navigation-bar insets so
        // content stays clear of the navigation bar.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(
                (ViewGroup) getWindow().getDecorView(),
                BaseActivity::applyNavigationBarPadding
        );

        registerNetworkReceiver();
        updateNetworkViews();
        registerForegroundListener();
        registerBackCallback();
    }

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Does nothing unless adaptation is enabled. Because isDesignWidth360 returns true by default,
     * the width basis of 360 is used; an override returning false switches to the height basis of
     * 667.
     */
    protected void setupScreenAdaptation(Bundle savedInstanceState) {
        if (ScreenUtil.isAdaptEnabled(getContext())) {
            if (isDesignWidth360()) {
                ScreenUtil.adaptByWidth(this, 360);
            } else {
                ScreenUtil.adaptByHeight(this, 667);
            }
        }
    }

    protected boolean isDesignWidth360() {
        return true;
    }

    /**
     * Returning true (the default) locks the activity to portrait in onCreate.
     */
    public boolean isPortraitOnly() {
        return true;
    }

    /**
     * The network type is reported only when the network is usable; otherwise the previously
     * reported type stays.
     */
    protected void reportNetworkState(boolean canUseNetwork) {
        if (canUseNetwork) {
            AnalyseUtil.setNetworkType(NetworkUtils.getNetworkType(this).toString());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    abstract protected T createPresenter();

    protected void addFragment(BaseFragment fragment) {
        FragmentUtils.addFragment(this.getSupportFragmentManager(), fragment, false);
    }

    /**
     * A layout id of 0 means no content view is set here; BaseBindingActivity replaces this step
     * with its binding root.
     */
    protected void initContentView() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    @LayoutRes
    abstract protected int getLayoutId();

    /**
     * A non-empty hex such as "#FF5722" is parsed with Color.parseColor, which throws on a
     * malformed string. A null or empty value falls back to common_main_color.
     */
    protected @ColorInt int getThemeColor() {
        String color = this.getThemeColorHex();
        if (!TextUtils.isEmpty(color)) {
            return Color.parseColor(color);
        }
        return this.getResources().getColor(R.color.common_main_color);
    }

    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Any exception while finding or colouring the header is ignored, so a missing or different
     * header view never fails startup.
     */
    public void setHeadBackground(@ColorInt int color) {
        try {
            if (headLayout == null) {
                headLayout = findViewById(R.id.xi_head);
            }
            if (headLayout != null) {
                headLayout.setRlBackgroundColor(color);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * A click on the given view opens the system settings screen.
     */
    protected final void bindSettingsClick(View target) {
        target.setOnClickListener(this::onSettingsClick);
    }

    protected <V extends View> V findViewCompat(View target, int id) {
        return target.findViewById(id);
    }

    /**
     * These values label the stay events; for pages tracked by URL, the URL's path parameters
     * overwrite them on the next enter or leave.
     */
    protected void setResourceInfo(String resourceType, String resourceCode) {
        this.resourceType = resourceType;
        this.resourceCode = resourceCode;
    }

    protected void setHeadTitle(String title) {
        setHeadTitleWithBack(title, true);
    }

    @Override
    public void finish() {
        hideProgress();
        if (presenter != null) {
            presenter.detachView();
        }
        super.finish();
    }

    /**
     * Makes the header's bar view translucent and switches to light status-bar mode, applying the
     * header's light style only when whiteStatusBar is set. The back button calls goBack.
     * pageTitle is updated even when the layout has no header.
     */
    protected void setHeadTitleWithBack(String title, boolean isBack) {
        if (headLayout == null) {
            headLayout = findViewById(R.id.xi_head);
        }

        if (headLayout != null) {
            View barView = headLayout.findViewById(R.id.bar);
            StatusBarUtils.setTranslucentView(this, barView, null, 0);
            StatusBarHelper.setLightMode(this, true);
            if (whiteStatusBar) {
                headLayout.setLightStyle();
            }
            headLayout.setTitle(title);
            if (isBack) {
                headLayout.setLeftClick(0, this::onTitleBackClick);
            }
        }
        pageTitle = title;
    }

    private void onTitleBackClick(View target) {
        goBack();
    }

    /**
     * Every call resets the resources' configuration to default values, for example a font scale
     * of 1, before returning them.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    /**
     * Same as setHeadTitleWithBack but without the translucent status-bar and light-mode changes.
     */
    protected void setSimpleHeadTitle(String title, boolean isBack) {
        if (headLayout == null) {
            headLayout = findViewById(R.id.xi_head);
        }

        if (headLayout != null) {
            if (whiteStatusBar) {
                headLayout.setLightStyle();
            }
            headLayout.setTitle(title);
            if (isBack) {
                headLayout.setLeftClick(0, this::onBackButtonClick);
            }
        }
        pageTitle = title;
    }

    private void onBackButtonClick(View target) {
        goBack();
    }

    private void onSettingsClick(View target) {
        openSystemSettings();
    }

    /**
     * The start time is recorded even when the dialog is skipped during a list refresh or
     * load-more. The dialog is created once and reused; exceptions from creating or showing it are
     * ignored.
     */
    @Override
    public void showProgress() {
        progressStartTime = System.currentTimeMillis();
        if (isListRefreshing()) {
            return;
        }

        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(AppConfigStore.getInstance()
                        .getResString(R.string.please_waiting));
                Window window = progressDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    private boolean isListRefreshing() {
        return this.getRecyclerAdapter() != null && this.getRecyclerAdapter().isRefreshOrLoadMoring();
    }

    /**
     * Returns null by default, which turns off the list-aware progress, refresh and load-more
     * handling.
     */
    protected BaseRecyclerViewAdapter getRecyclerAdapter() {
        return null;
    }

    /**
     * The dialog stays visible for at least 1000 ms. Example: shown at t=0 and hidden at t=300,
     * delay = 1000 - 300 = 700 ms before dismissing; hidden at t=1200, it is dismissed at once.
     * The adapter's refresh is completed in every case.
     */
    @Override
    public void hideProgress() {
        long now = System.currentTimeMillis();
        if (progressDialog != null && progressDialog.isShowing()) {
            if (now - progressStartTime < 1000) {
                long delay = 1000 - (now - progressStartTime);
                RxTransformers.delayedCall(delay, action -> {
                    dismissProgressDelayed(action);
                });
            } else {
                progressDialog.dismiss();
            }
        }
        completeRefresh();
    }

    /**
     * Runs after the delay and dismisses the dialog as it is at that moment.
     */
    private void dismissProgressDelayed(Long action) {
        progressDialog.dismiss();
    }

    private void completeRefresh() {
        if (getRecyclerAdapter() != null) {
            getRecyclerAdapter().refreshComplete();
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void onPageReady() {

    }

    public String getThemeColorHex() {
        return AppConfig.getInstance().themeColor;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Reached only for touches that no view consumed; a down touch there hides the soft keyboard
     * of the focused view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (ev.getAction() == MotionEvent.ACTION_DOWN && this.getCurrentFocus() != null
                && this.getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Lazily creates the composite so activities that never add a disposable allocate none.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards at once, so
     * additions after this call do not run.
     */
    protected void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void resetHeadLayout() {
        if (headLayout == null) {
            headLayout = findViewById(R.id.xi_head);
        }

        if (headLayout != null) {
            headLayout.setLightStyle();
        }
    }

    /**
     * Both the header back buttons and the system back callback end here: keyboard hidden, then
     * finish.
     */
    protected void goBack() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * The start time is reset before the enter event so the next leave event measures only this
     * visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.pageStartTime = System.currentTimeMillis();
        this.trackPageEnter(false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.trackPageLeave(false);
    }

    /**
     * Removes this instance's foreground callback, detaches the presenter, unregisters the network
     * receiver, dismisses the dialog and removes the back callback before the super call; finish
     * performs the first two steps as well.
     */
    @Override
    protected void onDestroy() {
        AppLifecycleObserver.getInstance().removeListener(foregroundCallback);
        hideProgress();
        if (presenter != null) {
            presenter.detachView();
        }
        unregisterReceiver(networkReceiver);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        backCallback.remove();
        clearDisposables();
        super.onDestroy();

    }

    /**
     * Runs only after the privacy agreement is signed. The page's query map is stored first, so
     * MainActivity, which sends no stay events, still gets its query recorded. For WebActivity the
     * URL replaces the page name: cookies are synced for a new URL, while the same URL restores
     * the session id saved at leave. The event is delayed 1500 ms when the session id equals the
     * page, and posted with 0 delay otherwise.
     */
    public void trackPageEnter(boolean appEvent) {

        if (!AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            return;
        }

        currentPage = getClass().getSimpleName();
        Map<String, String> query = this.parseQueryParams(currentPage);
        if (!StringUtils.isEmpty(currentPage)) {
            if (query != null) {
                AnalyseUtil.getInstance().putQuery(currentPage, query);
            }
        }

        if ("MainActivity".equals(currentPage)) {
            return;
        }

        if ("WebActivity".equals(currentPage)) {
            currentPage = ((BaseWebViewActivity) this).getWebUrl();
            if (!TextUtils.equals(BaseWebViewActivity.lastUrl, currentPage)) {
                LogUtils.d("9999999--onRes-syncCookies-enterPageTrack-");
                WebCookieManager.syncCookies(getContext().getApplicationContext(), BaseUrlManager.getEnvName());
            } else {//用之前请求过的
                LogUtils.d("9999999--onRes-equals--" + sessionId);
                AppUtils.setSessionId(sessionId);
            }
        }

        String currentSessionId = AppUtils.getSessionId();
        LogUtils.d("9999999--onRes1-" + currentSessionId + "--page=" + getPagePath(currentPage));
        long delay = 0;
        if (!TextUtils.isEmpty(currentSessionId)) {
            if (currentSessionId.equals(currentPage)) {
                delay = 1500;
            }
        }
        RxTransformers.delayedCall(delay, action -> {
            trackPageResume(appEvent, action);
        });
    }

    /**
     * For URL pages the resource type and code come from the path parameters. A "101002" event
     * with duration 0 is always sent, and "101004" is added when the call came from the foreground
     * callback.
     */
    private void trackPageResume(boolean exposureEvent, Long aLong) {
        LogUtils.d("9999999--onRes-" + AppUtils.getSessionId() + "--page=" + getPagePath(currentPage));
        if (!TextUtils.isEmpty(currentPage)) {
            if (currentPage.toLowerCase().startsWith("http")) {
                Uri uri = Uri.parse(currentPage);
                String url = uri.getPath();
                HashMap<String, String> map = RouteParamUtils.parsePathParams(url);
                resourceType = map.get("resourceType");
                resourceCode = map.get("resourceCode");
            }
        }

        AnalyseUtil.getInstance().trackResourceStay(resourceType, resourceCode, "101002", 0L, AppUtils.getSessionId(), getPagePath(currentPage), parseQueryParams(currentPage));

        if (exposureEvent) {
            AnalyseUtil.getInstance().trackResourceStay(resourceType, resourceCode, "101004", 0L, AppUtils.getSessionId(), getPagePath(currentPage), parseQueryParams(currentPage));
        }
    }

    private String getPagePath(String currentPage) {
        if (!TextUtils.isEmpty(currentPage)) {
            if (currentPage.toLowerCase().startsWith("http")) {
                Uri uri = Uri.parse(currentPage);
                return uri.getPath();
            }
        }
        return currentPage;
    }

    /**
     * Captures the app session id before the web branch overwrites it. The duration is now minus
     * pageStartTime: resumed at 10 000 ms and paused at 25 000 ms gives 15 000. "101006" is always
     * sent, and "101003" is added when exposureEvent is set.
     */
    protected void trackPageLeave(boolean exposureEvent) {

        if (!AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            return;
        }
        sessionId = AppUtils.getSessionId();
        currentPage = getClass().getSimpleName();
        AnalyseUtil.getInstance().clearQuery(currentPage);

        if ("MainActivity".equals(currentPage)) {
            return;
        }

        if ("WebActivity".endsWith(currentPage)) {
            // The URL is saved as lastUrl for the next trackPageEnter comparison, and the app
            // session id becomes the URL's path.
            currentPage = ((BaseWebViewActivity) this).getCurrentUrl2();
            BaseWebViewActivity.lastUrl = currentPage;
            AppUtils.setSessionId(getPagePath(currentPage));
        }

        LogUtils.d("9999999--onPa-" + sessionId + "--page=" + currentPage);

        if (!TextUtils.isEmpty(currentPage)) {
            if (currentPage.toLowerCase().startsWith("http")) {
                Uri uri = Uri.parse(currentPage);
                String url = uri.getPath();
                HashMap<String, String> map = RouteParamUtils.parsePathParams(url);
                resourceType = map.get("resourceType");
                resourceCode = map.get("resourceCode");
            }
        }


        AnalyseUtil.getInstance().trackResourceStay(resourceType, resourceCode, "101006", System.currentTimeMillis() - pageStartTime, sessionId, getPagePath(currentPage), parseQueryParams(currentPage));
        if (exposureEvent) {
            AnalyseUtil.getInstance().trackResourceStay(resourceType, resourceCode, "101003", System.currentTimeMillis() - pageStartTime, sessionId, getPagePath(currentPage), parseQueryParams(currentPage));
        }
    }

    /**
     * URL pages use their own query parameters. Otherwise the intent extras' toString form is
     * parsed: "Bundle[{id=5, type=a}]" loses its spaces and wrapper, becoming "id=5,type=a", then
     * {id=5, type=a}. Items without exactly one "=" are dropped, a value containing "," is cut at
     * the comma, and the router's raw-URL key is excluded. Null is returned for an empty name, no
     * extras, any other format or an exception.
     */
    protected Map<String, String> parseQueryParams(String currentPage) {
        if (!TextUtils.isEmpty(currentPage)) {
            if (currentPage.startsWith("http")) {
                return UrlUtils.getUrlParams(currentPage);
            } else {
                try {
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        String query = getIntent().getExtras().toString();
                        LogUtils.d("getQuery=2" + query);
                        if (!TextUtils.isEmpty(query)) {
                            if (query.startsWith("Bundle[{")) {
                                String data = query.replace(" ", "").replace("Bundle[{", "").replace("}]", "");
                                Map<String, String> queryMap = new HashMap<>();
                                String[] p = data.split(",");
                                for (String item : p) {
                                    String[] kv = item.split("=");
                                    if (kv.length == 2) {
                                        String key = kv[0];
                                        String value = kv[1];
                                        if (!TextUtils.equals("com.github.mzule.activityrouter.router.KeyRawUrl", key)) {
                                            queryMap.put(key, value);
                                        }
                                    }
                                }
                                LogUtils.d("getQuery--" + queryMap.toString());
                                return queryMap;
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * An enabled callback bound to this activity's lifecycle, so system back always runs goBack
     * instead of the default handling; the reference is kept for removal in onDestroy.
     */
    public void registerBackCallback() {
        getOnBackPressedDispatcher().addCallback(this,
                backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        goBack();
                    }
                });
    }

    /**
     * Pads the decor view on all four sides by the navigation-bar insets and returns the insets
     * unchanged, so child views still receive them.
     */
    private static WindowInsetsCompat applyNavigationBarPadding(View view, WindowInsetsCompat insets) {
        Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
        return insets;
    }

    //region 监听网络
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // versions use the unflagged call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * The no-network banner shows whenever the store reports the app unusable, and tapping it
     * opens system settings. The analytics network type is refreshed on the same check.
     */
    private void updateNetworkViews() {
        if (headLayout != null) {
            headLayout.setNoNetworkVisible(!AppConfigStore.getInstance().canUseApp());
            headLayout.setNoNetworkClick(this::onNoNetworkClick);
        }
        reportNetworkState(AppConfigStore.getInstance().canUseApp());
    }

    /**
     * Called on each network change after the first broadcast.
     */
    protected void onNetworkChanged(boolean isNetConnected) {
    }

    private void onNoNetworkClick(View target) {
        openSystemSettings();
    }

    private void openSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * These static helpers let the anonymous receiver and callback read and write this instance's
     * private state.
     */
    private static boolean isSkipNetworkEvent(BaseActivity activity) {
        return activity.firstNetworkEvent;
    }

    private static String getSessionId(BaseActivity activity) {
        return activity.sessionId;
    }

    private static void setFirstNetworkEvent(BaseActivity activity, boolean skip) {
        activity.firstNetworkEvent = skip;
    }

    private static void refreshNetworkState(BaseActivity activity) {
        activity.updateNetworkViews();
    }

    /**
     * Each activity instance adds its own callback to the app-wide observer, so every live
     * activity reacts to background and foreground changes until onDestroy removes it. On
     * background: restore the saved session, sync cookies, send the leave events, then restore and
     * sync again. On foreground: restore and sync only when a session was saved, then send the
     * enter events.
     */
    private void registerForegroundListener() {
        foregroundCallback = new AppLifecycleObserver.ForegroundCallback() {
            @Override
            public void onBecameBackground() {
                AppUtils.setSessionId(getSessionId(BaseActivity.this));
                WebCookieManager.syncCookies(getContext()
                        .getApplicationContext(), BaseUrlManager.getEnvName());
                LogUtils.d("9999999--onPa-syncCookies--onBecameBackground-" + getSessionId(BaseActivity.this));
                trackPageLeave(true);

                AppUtils.setSessionId(getSessionId(BaseActivity.this));
                WebCookieManager.syncCookies(getContext()
                        .getApplicationContext(), BaseUrlManager.getEnvName());
                LogUtils.d("9999999--onPa-syncCookies-onBecameBackground-2-" + getSessionId
                        (BaseActivity.this));

            }

            @Override
            public void onBecameForeground() {
                LogUtils.d("9999999--onRes-onResume-1-");
                if (!TextUtils.isEmpty(getSessionId(BaseActivity.this))) {
                    AppUtils.setSessionId(getSessionId(BaseActivity.this));
                    WebCookieManager.syncCookies(getContext()
                            .getApplicationContext(), BaseUrlManager.getEnvName());
                    LogUtils.d("9999999--onPa-syncCookies--onBecameForeground-" + getSessionId
                            (BaseActivity.this));
                }

                trackPageEnter(true);
            }
        };
        AppLifecycleObserver.init(getApplication()).addListener(foregroundCallback);
    }

    /**
     * Does nothing when the list is empty; otherwise marks the load-more as failed.
     */
    private void notifyLoadMoreFailed() {
        if (getRecyclerAdapter() != null) {
            if (getRecyclerAdapter().getItemSize() == 0) {
                return;
            }
            getRecyclerAdapter().loadMoreFail();
        }
    }

    public String getCurrentPagePath() {
        return getPagePath(currentPage);
    }

    /**
     * The load-more failure is marked first, whatever the code. A toast is shown only when the
     * privacy agreement is signed and the top activity has this activity's simple class name.
     * Codes 2114, 125000401 and 125000403 also log out a logged-in user and post ExitEvent, then
     * LoginEvent. The last two codes also return to the main screen after 2000 ms unless it is
     * already on top. Other codes toast a non-empty notice.
     */
    @Override
    public void showNotice(int code, String notice) {

        notifyLoadMoreFailed();

        Activity topActivity = null;
        if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            topActivity = AppUtils.getTopActivity();
        }

        if (topActivity == null) {
            return;
        }

        // Only simple class names are compared, so every open instance of the same class passes
        // this check.
        if (!topActivity.getClass().getSimpleName().equals(getClass().getSimpleName())) {
            return;//不在当前页面
        }

        switch (code) {
            case 2111:
                ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.common_network_error_retry));
                break;
            case 2113:
                ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.un_know_exception));
                break;
            case 2116:
                if (!TextUtils.isEmpty(notice)) {
                    ToastUtils.showLong(this, notice);
                }
                break;
            case 2114:
            case 125000401:
            case 125000403:
                if (!TextUtils.isEmpty(notice)) {
                    ToastUtils.show(this, notice);
                } else {
                    ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.session_overdue_tip));
                }

                if (AppConfigStore.getInstance().isLoggedIn()) {
                    AppConfigStore.getInstance().logout();
                    EventBus.getDefault().post(new ExitEvent());
                    EventBus.getDefault().post(new LoginEvent());
                }


                if (code == 125000403 || code == 125000401) {
                    if (!topActivity.getClass().getSimpleName().equals("MainActivity")) {
                        RxTransformers.delayedCall(2 * 1000L, this::navigateToMain);
                    }
                }

                break;
            default:
                if (!TextUtils.isEmpty(notice)) {
                    ToastUtils.show(this, notice);
                }
                break;
        }
    }

    /**
     * Resolves the "main" route; FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
     * main screen in the task.
     */
    private void navigateToMain(Long aLong) {
        Intent intent = RouterHelper.resolve(getContext(), "main");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
