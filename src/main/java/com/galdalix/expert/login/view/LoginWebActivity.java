/*
 * Hosts the login web page and connects it to the native login paths. The page calls WebJsHandler,
 * which is exposed in initView, to ask for carrier one-click login, WeChat login, device info,
 * in-app deep links or closing the page. WeChat results come back through the EventBus handler,
 * and redirects that carry an id-token are caught in handleLoginUrl. Each successful path ends in
 * loginWithToken, which notifies the page, sets RESULT_OK and finishes. Cancel paths set
 * RESULT_CANCELED with the isMustLogin flag. For one-click login, the preLoginReady and
 * oneClickRequested flags let a tap that arrives before pre-login finishes resume from the
 * pre-login callback.
 */
package com.galdalix.expert.login.view;

import router.ModuleName;
import router.Route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyLoginBtClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.common.base.base.base.BaseWebViewActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.webview.js.WebJsCallback;
import com.common.base.base.util.webview.js.JsBridgeFactory;
import com.common.base.event.WXEntryEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.peopleCenter.FingerprintAuthBean;
import com.common.base.model.peopleCenter.FingerprintAuthBody;
import com.common.base.model.web.AndroidDeviceInfo;
import com.common.base.model.web.RedirectApp;
import com.common.base.model.web.WebJson;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.RequestHelper;
import com.common.base.util.RxTransformers;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.business.LoginBusiness;
import com.common.base.util.UrlUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.webview.WebCookieManager;
import com.lorvario.fingerprint.FingerprintAuth;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.NetworkUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.login.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.router.RouterHelper;

/**
 * 登录webview
 */
@ModuleName("login")
@Route("login/loginWeb")
public class LoginWebActivity extends BaseWebViewActivity {
    /** 拦截原生重定向链接的标识 */
    private static final String NATIVE_REDIRECT_MARK = "://native.redirect";
    /**
     * Used twice: the URL must contain this text before it is intercepted, and it is also the
     * query parameter that holds the token.
     */
    private static final String ID_TOKEN_KEY = "id-token";
    private static final String MUST_LOGIN_KEY = "isMustLogin";
    /**
     * Query parameter whose non-empty value is saved with saveGrayFlag before the token login
     * starts.
     */
    private static final String GRAY_KEY = "gray";
    /** 是否必须登录,关闭页面时随结果返回 */
    private boolean mustLogin = false;
    /**
     * Created on first use by getOneClickLoginView and reused each time configureOneClickUi
     * rebuilds the auth page config.
     */
    private OneClickLoginBottomView oneClickLoginView;
    /**
     * Assigned only in initFingerprint; startFingerprintVerify dereferences it, so initFingerprint
     * must run before any verification.
     */
    private FingerprintAuth fingerprintHelper;
    /**
     * Read from the KEY_BIO_IV preference just before authentication; initView removes that
     * preference each time the page is created.
     */
    private String fingerprintIv;
    /** 预登录是否已完成 */
    private boolean preLoginReady = false;
    /** 是否已请求一键登录,预登录完成后自动执行 */
    private boolean oneClickRequested = false;
    /**
     * True when the page started one-click login and false once the user picks another method in
     * the bottom view. While true, auth-page event code 1 closes this activity with a cancel
     * result.
     */
    private boolean loginPending;// 一键登录是否由网页发起

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.applyStatusBar(this);
        // 初始化webView的cookie
        initWebCookies(getContext().getApplicationContext(), BaseUrlManager.getUrlStrategy().getEnvName());
        // Exposes WebJsHandler to the page under the name appJs; every page-initiated action in
        // this class enters through it.
        evaluateJavascript(JsBridgeFactory.create(new WebJsHandler()), "appJs");
        // Clears the stored fingerprint IV; startFingerprintVerify and its request body read the
        // same key.
        SpUtil.remove("KEY_BIO_IV");
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to false when the caller sent no isMustLogin extra.
            mustLogin = intent.getBooleanExtra(MUST_LOGIN_KEY, false);
        }
        // 预登录
        preLoginIfAvailable();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void registerBackCallback() {
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Stored login state is cleared with logout before goBack sets the cancel result.
                AppConfigStore.getInstance().logout();
                goBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    protected boolean shouldReleaseWebView() {
        return true;
    }

    @Override
    protected void setupScreenAdaptation(Bundle savedInstanceState) {
        // URL params are parsed first, and the theme is applied before super, because super sets
        // up the content view.
        parseUrlParams();
        // 下面这些属性必须在Activity.setContentView之前设置有效
        setTheme(com.common.base.R.style.BottomSlideAnimationTheme);
        super.setupScreenAdaptation(savedInstanceState);
        // Registered here and unregistered in onDestroy; this is what delivers WXEntryEvent to
        // onEvent.
        EventBus.getDefault().register(this);
        // Checks the two topmost entries of the activity stack; see finishDuplicateLoginActivity.
        finishDuplicateLoginActivity();
    }

    /**
     * Empty on purpose within this class, so the hideProgress calls in the login callbacks do
     * nothing; showNotice calls super.hideProgress directly.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Matches the register call in setupScreenAdaptation, so events stop after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final WXEntryEvent authCodeEvent) {
        LogUtils.info("Login---3===");
        // 回调网页中的 wxloginCallBack
        String loginCallback = "javascript:wxloginCallBack('" + authCodeEvent.authCode + "'," + authCodeEvent.errorCode + ")";
        loadUrl(loginCallback);
    }

    @Override
    protected void goBack() {
        Intent intent = new Intent();
        // Echoes the caller's isMustLogin flag so the caller can decide what to do after a cancel.
        intent.putExtra(MUST_LOGIN_KEY, mustLogin);
        setResult(Activity.RESULT_CANCELED, intent);
        super.goBack();
    }

    public void clearUserSessionPublic() {
        UserInfoManager.getInstance().clear();
    }

    @Override
    public void showNotice(int code, String msgInfo) {
        // Hides progress through super because the local override is empty, shows the notice, then
        // logs out on every notice, whatever the code.
        super.hideProgress();
        super.showNotice(code, msgInfo);
        LogUtils.debug("token","LoginWebActivity -> clear");
        AppConfigStore.getInstance().logout();
    }

    //----------------- 上面是系统框架性的方法 --------------------

    /**
     * HTML页面跳转处理.
     * 带 id-token 的 native.redirect 链接会被拦截并用其登录.
     */
    @Override
    protected boolean handleLoginUrl(String url) {
        // Null or empty URLs are not consumed, so the base class keeps handling navigation.
        if (TextUtils.isEmpty(url)) return false;
        // 拦截带 id-token 的 native.redirect 跳转
        if (url.contains(NATIVE_REDIRECT_MARK) && url.contains(ID_TOKEN_KEY)) {
            Map<String, Object> params = UrlUtils.parseQueryParams(url);
            // The gray flag is saved even if the token later turns out to be empty.
            if (params.containsKey(GRAY_KEY)) {
                String grayValue = (String) params.get(GRAY_KEY);
                if (!TextUtils.isEmpty(grayValue)) {
                    AppConfigStore.getInstance().saveGrayFlag(grayValue);
                }
            }
            if (params.containsKey(ID_TOKEN_KEY)) {
                String token = (String) params.get(ID_TOKEN_KEY);
                if (!TextUtils.isEmpty(token)) {
                    loginWithToken(token, false);
                    // Returns true only when a non-empty token started a login; otherwise the
                    // redirect is left to load normally.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 使用 token 登录.
     */
    private void loginWithToken(final String token, final boolean startedByOneClickLogin) {
        // The flag only decides whether the success and failure callbacks send the one-click
        // analytics events.
        LoginBusiness.login(getContext(), token, () -> onLoginSucceeded(startedByOneClickLogin), () -> onLoginFailed(startedByOneClickLogin));
    }

    /**
     * 登录成功后,统一处理页面回调、提示及资源释放.
     */
    private void onLoginSucceeded(boolean startedByOneClickLogin) {
        // The page is told first, then the result is set and the activity finishes. The SDK auth
        // page is dismissed explicitly because startOneClickLogin turns off its auto-finish.
        loadUrl("javascript:loginSuccessCallback()");
        hideProgress();
        ToastUtils.show(getString(R.string.login_success));
        setResult(RESULT_OK);
        // 关闭一键登录授权页
        JVerificationInterface.dismissLoginAuthActivity();
        if (startedByOneClickLogin) {
            // The event carries the redirectUrl of the current page and the current path, and is
            // sent only for logins started by one-click.
            AnalyseUtil.getInstance().trackOneTouchLogin("124002", getRedirectUrl(), getCurrentPagePath());
        }
        finish();
    }

    /**
     * 登录失败后,统一处理页面提示及资源释放.
     */
    private void onLoginFailed(boolean startedByOneClickLogin) {
        // On failure the activity stays open so the user can try another method; the SDK auth page
        // is still dismissed.
        ToastUtils.show(getString(R.string.login_failure));
        hideProgress();
        JVerificationInterface.dismissLoginAuthActivity();
        if (startedByOneClickLogin) {
            AnalyseUtil.getInstance().trackOneTouchLogin("124003", getRedirectUrl(), getCurrentPagePath());
        }
    }

    /** 本机号码一键登录 */
    private void startOneClickLogin() {
        // The guards run in order: capability, then pre-login readiness, then cache validity. Only
        // when all three pass is the auth page shown.
        if (!isOneClickAvailable()) {
            // 当前环境不支持一键登录
            ToastUtils.show("一键登录不可用，请选择其他登录方式");
            return;
        }
        // Set before the readiness check so that the pre-login callback can call this method again
        // once it finishes.
        oneClickRequested = true;
        if (!preLoginReady) {
            // 预登录尚未完成,等待
            ToastUtils.show("正在获取中...");
            return;
        }
        // An expired cache is cleared and pre-login runs again. Its callback sees
        // oneClickRequested and re-enters this method.
        if (!JVerificationInterface.isValidePreloginCache(this)) {
            // 缓存失效,重新预登录
            JVerificationInterface.clearPreLoginCache();
            preLoginIfAvailable();
            return;
        }
        // The custom UI must be in place before loginAuth opens the auth page.
        configureOneClickUi();
        LoginSettings settings = new LoginSettings();
        // The auth page stays open until onLoginSucceeded or onLoginFailed dismisses it; 30000 ms
        // is the timeout passed to the SDK.
        settings.setAutoFinish(false);
        settings.setTimeout(30000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, final String msg) {
                LogUtils.info("JVerificationInterface--setAuthPageEventListener=cmd=" + cmd + "--msg==" + msg);
                // Event code 1 closes this activity with a cancel result only when the page
                // started the flow; other events are only logged.
                if (loginPending && cmd == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(MUST_LOGIN_KEY, mustLogin);
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            }
        });
        JVerificationInterface.loginAuth(this, settings, (code, content, operator, operatorReturn) -> onOneClickAuthResult(code, content, operator, operatorReturn));
    }

    /**
     * 处理一键登录结果.
     */
    private void onOneClickAuthResult(int code, String content, String operator, JSONObject operatorReturn) {
        // 授权成功时 content 为登录凭证,不写入日志
        LogUtils.info("JVerificationInterface--loginAuth=onResult-code=" + code + "--content==" + (code == 6000 ? "***" : content)
                + "--operator=" + operator + "---operatorReturn=" + (operatorReturn != null ? operatorReturn.toString() : ""));
        // For code 6000 the content is the credential. It is exchanged with loginWithJwt, and its
        // callback logs in with the token AppConfigStore then holds, marked as one-click.
        if (code == 6000) {
            // 授权成功
            LoginBusiness.loginWithJwt(content, () -> loginWithSavedToken());
        } else if (code == 6004) {
            // Code 6004 only shows a status toast, and 6002 is ignored. Any other code shows a
            // toast that includes the code.
            ToastUtils.show("一键登录登录中");
        } else if (code == 6002) {
            // 6002 不提示
        } else {
            ToastUtils.show("一键登录失败（" + code + "），请重试或选择其他登录方式");
        }
    }

    /**
     * 配置一键登录授权页 UI.
     */
    private void configureOneClickUi() {
        // Vertical offsets scale with the display height in dp divided by 812. An 812 dp display
        // gives ratio 1.0. A 406 dp display gives 0.5, so the logo offset becomes 25 and the
        // slogan size becomes max(7, 12) = 12.
        float ratio = DensityUtil.px2dp(this, ScreenUtil.getDisplayHeight(this)) / 812.0F;
        LogUtils.info("JVerificationInterface--height-dp=" + DensityUtil.px2dp(this, ScreenUtil.getDisplayHeight(this)) + "--ratio=" + ratio);

        // The two agreements shown beside the auth-page checkbox, joined with the separator given
        // in each entry.
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("示例用户服务协议", "https://login.app.example/m/user_services?showHeader=false", "、"));
        privacyList.add(new PrivacyBean("隐私政策", "https://login.app.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY", "、"));

        String authBgImgPath = "login_main_bg";

        // Offsets and text sizes scale with ratio, but the fixed minimum sizes keep the slogan at
        // least 12 and the number at least 26. The return button is placed at screen width minus
        // 60 dp; on a 360 dp wide screen its x offset is 300. The login button spans screen width
        // minus 40 dp.
        JVerifyUIConfig customConfig = new JVerifyUIConfig.Builder()
                //状态栏透明
                .setStatusBarTransparent(true)
                //沉浸式导航栏
                .setNavTransparent(true)
                //设置登录页面的背景图片
                .setAuthBGImgPath(authBgImgPath)
                //设置导航栏标题文字
                .setNavText("")
                //设置导航栏返回按钮图片
                .setNavReturnImgPath("login_icon_return_bg")
                //设置返回按钮的x偏移,使其靠右
                .setNavReturnBtnOffsetX(DensityUtil.px2dip(this, ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 60.0F)))
                .setNavReturnBtnWidth(42)
                .setNavReturnBtnHeight(42)
                //设置logo的宽高
                .setLogoWidth(190)
                .setLogoHeight(141)
                //设置logo是否隐藏
                .setLogoHidden(false)
                //设置logo图片
                .setLogoImgPath("login_icon_logo")
                //设置logo的y偏移,按屏幕高度缩放
                .setLogoOffsetY(Math.round(50.0F * ratio))
                // 设置slogan的y偏移
                .setSloganOffsetY(Math.round(314.0F * ratio))
                // 设置slogan文字颜色
                .setSloganTextColor(-7170913)
                .setSloganTextSize(Math.max(Math.round(14.0F * ratio), 12))
                .setNumberColor(-13091760)
                //设置手机号码字号
                .setNumberSize(Math.max(Math.round(32.0F * ratio), 26))
                //设置号码栏的y偏移
                .setNumFieldOffsetY(Math.round(340.0F * ratio))
                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                //设置登录按钮的文字颜色
                .setLogBtnTextColor(-1)
                //设置登录按钮背景图片
                .setLogBtnImgPath("login_bg_180dp_radius_main")
                //设置登录按钮的y偏移
                .setLogBtnOffsetY(Math.round(395.0F * ratio))
                //设置登录按钮的宽高
                .setLogBtnWidth(DensityUtil.px2dip(this, ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 40.0F)))
                .setLogBtnHeight(44)
                .setPrivacyNameAndUrlBeanList(privacyList)
                //设置未勾选的SDK协议复选框图片
                .setUncheckedImgPath("login_icon_uncheck_img")
                .setCheckedImgPath("login_icon_check_img")
                //设置协议复选框大小
                .setPrivacyCheckboxSize(15)
                //协议名称是否带书名号《》
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyText("我已阅读并同意", "")//设置协议前缀文本
                .setPrivacyTextSize(12)
                //设置协议普通文字与链接颜色
                .setAppPrivacyColor(-7170913, -16727348)
                //设置隐私协议控件左侧的边距
                .setPrivacyMarginL(35)
                //设置隐私协议控件右侧的边距
                .setPrivacyMarginR(35)
                //设置协议栏的y偏移
                .setPrivacyTopOffsetY(Math.round(455.0F * ratio))
                //设置隐私条款协议的勾选按钮默认状态
                .setPrivacyState(false)
                // 设置未勾选提示弹窗宽
                .setPrivacyCheckDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置未勾选提示弹窗高
                .setPrivacyCheckDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置未勾选提示弹窗位置
                .setprivacyCheckDialogGravity(Gravity.CENTER)
                // 设置未勾选提示弹窗位置偏移x
                .setPrivacyCheckDialogOffsetX(0)
                // 设置未勾选提示弹窗位置偏移y
                .setPrivacyCheckDialogOffsetY(0)
                // 未勾选协议时点击登录的回调
                .setLoginActionListener(this::showPrivacyRequiredDialog)
                // 添加自定义控件
                .addCustomView(getOneClickLoginView(), true, LoginWebActivity::onCustomViewClick)
                //设置隐私协议页面导航栏颜色
                .setPrivacyNavColor(-1)
                //设置隐私协议页面标题颜色
                .setPrivacyNavTitleTextColor(-13091760)
                //设置隐私协议页面标题大小
                .setPrivacyNavTitleTextSize(18)
                //设置隐私协议页面标题加粗
                .setPrivacyNavTitleTextBold(true)
                //隐私协议页状态栏与导航栏同色
                .setPrivacyStatusBarColorWithNav(true)
                //设置隐私协议页面返回按钮
                .setPrivacyNavReturnBtn(new PrivacyNavReturnView(this))
                .build();
        // Applied to the SDK as a whole, so the next loginAuth call uses this layout.
        JVerificationInterface.setCustomUIWithConfig(customConfig);
    }

    /**
     * 未勾选协议时,提示先同意用户协议和隐私政策.
     */
    private void showPrivacyRequiredDialog(final Context context, final Activity activity, final List privacyList, final JVerifyLoginBtClickCallback jVerifyLoginBtClickCallback) {
        // Posted with runOnUiThread so the dialog is built on the main thread. It is shown on the
        // activity the SDK passes in, not on this one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialogUtil.show(activity, "提示", "请先同意用户协议和隐私政策", "关闭", true, null);
            }
        });
    }

    //自定义view的点击事件监听
    private static void onCustomViewClick(Context context, View view) {

    }

    /**
     * 开始指纹验证.
     */
    private void startFingerprintVerify(Long aLong) {
        // The IV is reloaded from preferences and handed to the helper before authenticate is
        // called.
        fingerprintHelper.setEncrypt(false);
        fingerprintIv = SpUtil.getString("KEY_BIO_IV", "");
        fingerprintHelper.setIv(fingerprintIv);
        // Verification only runs on API 23 and above; on older versions this method does nothing
        // after the setup above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper.authenticate(new FingerprintAuth.FingerprintCallback() {
                /**
                 * 验证成功,用指纹凭证换取登录 token
                 */
                @Override
                public void onSuccess(boolean withFingPwd, String obj) {
                    // The request body is built from the same stored IV value.
                    FingerprintAuthBody fingerprintAuthBody = new FingerprintAuthBody(SpUtil.getString("KEY_BIO_IV", ""));
                    // A non-empty jwt logs in and then clears cached user info. An empty jwt does
                    // nothing, and a request error only shows a toast.
                    RequestHelper.subscribeWithError(ApiClient.getInstance().getApi().authenticateFingerprint(fingerprintAuthBody), (FingerprintAuthBean fingerprintAuthBean) -> {
                        if (!TextUtils.isEmpty(fingerprintAuthBean.jwt)) {
                            loginWithToken(fingerprintAuthBean.jwt, false);
                            clearUserSessionPublic();
                        }
                    }, (throwable) -> ToastUtils.show(getContext(), "请求出错"));
                }

                /**
                 * 验证失败
                 *
                 * @param errorCode {@link FingerprintManager#FINGERPRINT_ERROR_LOCKOUT} 时提示稍后再试
                 */
                @Override
                public void onError(boolean withFingFwd, String obj, int errorCode) {
                    // Only the lockout error gets a message; other errors, single failures and
                    // cancels are silent.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        ToastUtils.show(getContext(), "指纹验证失败次数过多，请稍后再试");
                    }
                }

                /**
                 * 单次识别失败
                 */
                @Override
                public void onFailed() {
                }

                @Override
                public void onCancel() {
                }

            });
        }
    }

    /**
     * 初始化指纹登录.
     */
    private void initFingerprint() {
        fingerprintHelper = new FingerprintAuth(this);
        fingerprintHelper.attach(this);
        fingerprintHelper.setKeyName("fingerprintForLogin");
        // Verification starts 500 ms later; the timer value passed through is not used by
        // startFingerprintVerify.
        RxTransformers.delayedCall(500L, (aLong) -> startFingerprintVerify(aLong));
    }

    /**
     * 同步Cookies.
     */
    private void initWebCookies(Context context, String url) {
        WebCookieManager.syncCookies(context, url);
    }

    /** 栈顶两个页面都是登录页时,关闭下面那个 */
    private void finishDuplicateLoginActivity() {
        // Nothing happens with fewer than two activities. With a stack of Main, LoginWeb,
        // LoginWeb, the middle one is finished and the newest stays.
        LinkedList<Activity> activities = Utils.getActivityStack();
        if (activities.size() > 1) {
            Activity preActivity = activities.get(activities.size() - 2);
            Activity topActivity = activities.get(activities.size() - 1);
            if (preActivity instanceof LoginWebActivity && topActivity instanceof LoginWebActivity) {
                preActivity.finish();
                LogUtils.warn("LoginWebActivity--finish");
            }
        }
    }

    /** 切换网页中的登录方式. */
    private void selectLoginMethod(int method) {
        // Switching methods clears loginPending, so auth-page event 1 no longer closes this
        // activity. The chosen method number is then passed to the page's loginMethod.
        loginPending = false;
        loadUrl("javascript:loginMethod(" + method + ")");
    }

    /** 使用本地保存的token登录 */
    private void loginWithSavedToken() {
        // Marked as one-click so the analytics events fire on success or failure.
        loginWithToken(AppConfigStore.getInstance().getToken(), true);
    }

    /** 关闭登录页, 返回结果. */
    private void finishWithCancelResult() {
        Intent intent = new Intent();
        intent.putExtra(MUST_LOGIN_KEY, mustLogin);
        // The cancel result is set at once, but finish is delayed 1000 ms through
        // finishAfterDelay.
        setResult(RESULT_CANCELED, intent);
        // 延迟关闭
        RxTransformers.delayedCall(1000L, (aLong) -> finishAfterDelay(aLong));
    }

    /** 底部自定义一键登录 */
    private OneClickLoginBottomView getOneClickLoginView() {
        // Built once. Its click listener forwards the selected method number to selectLoginMethod,
        // and it is pinned to the bottom of the auth page layout.
        if (null == oneClickLoginView) {
            oneClickLoginView = new OneClickLoginBottomView(this);
            oneClickLoginView.setOnClickListener(this::selectLoginMethod);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            oneClickLoginView.setLayoutParams(layoutParams);
        }
        return oneClickLoginView;
    }

    private PrivacyLinksView createPrivacyLinksView(int height) {
        PrivacyLinksView privacyLinksView = new PrivacyLinksView(this);
        // The top margin is height plus 8 dp converted to px, plus a 12 dp offset from
        // dp2pxOffset; a height of 400 gives dp2px(408) plus that offset.
        int topMargin = ScreenUtil.dp2px(this, height + 8) + DensityUtil.dp2pxOffset(this, 12.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, topMargin, 0, 0);
        privacyLinksView.setLayoutParams(layoutParams);
        return privacyLinksView;
    }

    /** 返回按钮. */
    private ImageView createBackButton() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the back icon 12 dp from the top and 24 dp from the left, centred without
        // scaling.
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 12.0F);
        layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 24.0F);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.common_back_black);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    private String getRedirectUrl() {
        try {
            // Returns the redirectUrl query parameter of the current web URL, or null if it is
            // absent. Any exception while parsing yields an empty string.
            return Uri.parse(getWebUrl()).getQueryParameter("redirectUrl");
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * 判断运营商取号能力是否可用.
     * 只判断能力(SDK初始化 + 环境支持),不依赖上一次取号是否成功.
     */
    private boolean isOneClickAvailable() {
        // Requires both a successful SDK init and a supported environment; the result of earlier
        // number lookups is not considered.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(this);
    }

    /**
     * 预登录.
     * <p>
     * - 若有有效缓存,直接标记就绪,无需重复预登录
     * - 完成回调中标记预登录就绪,若已请求一键登录则立即执行
     */
    private void preLoginIfAvailable() {
        if (!isOneClickAvailable()) return;
        // 有有效缓存时，直接标记就绪
        if (JVerificationInterface.isValidePreloginCache(this)) {
            preLoginReady = true;
            return;
        }
        // The 5000 ms timeout is passed to the SDK. The callback marks pre-login ready whatever
        // the result code, so a failed pre-login still lets startOneClickLogin reach its
        // cache-validity check.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, JSONObject operatorReturn) {
                preLoginReady = true;
                LogUtils.info("JVerificationInterface--preLogin-onResult-=code=" + code + "--content==" + content +
                        "--operatorReturn-" + (operatorReturn != null ? operatorReturn.toString() : ""));
                // 预登录完成后,若用户已点击过「本机号码一键登录」,自动执行
                if (oneClickRequested) {
                    startOneClickLogin();
                }
            }
        });
    }

    /**
     * The timer value is ignored; the method exists so delayedCall has a target.
     */
    private void finishAfterDelay(Long aLong) {
        finish();
    }

    /**
     * js与webView的交互对象.
     */
    public class WebJsHandler implements WebJsCallback {
        /**
         * 打开网页传来的 app 内链接.
         *
         * @param json 含 callback 与 params.url 的 JSON
         */
        @Override
        public void pushAppUrl(String json) {
            try {
                // The page's JSON is parsed into a WebJson with RedirectApp params. Null params or
                // an empty url are ignored, and parse errors are printed and swallowed.
                WebJson<RedirectApp> webJson = new Gson().fromJson(json, new TypeToken<WebJson<RedirectApp>>() {
                }.getType());
                RedirectApp redirectApp = webJson.params;
                if (null != redirectApp && !TextUtils.isEmpty(redirectApp.url)) {
                    Uri link = Uri.parse(redirectApp.url);
                    boolean jumpIsApp = DeepLinkUtil.canHandleUri(getContext(), link);
                    // Only links that DeepLinkUtil says it can handle are opened, on the main
                    // thread; other URLs are dropped.
                    if (jumpIsApp) {
                        // 跳转 app内页面
                        runOnUiThread(() -> {
                            DeepLinkUtil.handleDeepLink(getContext(), redirectApp.url);
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getDeviceInfo(String json) {
            try {
                AndroidDeviceInfo deviceInfo = new AndroidDeviceInfo();
                // Device info is sent only after the privacy agreement v2 is signed; otherwise the
                // page's callback is never called.
                if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                    deviceInfo.deviceId = AppConfigStore.getInstance().getDeviceId();
                    deviceInfo.deviceType = android.os.Build.MODEL;
                    deviceInfo.osVersion = android.os.Build.VERSION.RELEASE;
                    // Formatted as height*width in px, for example 2340*1080.
                    deviceInfo.deviceRes = ScreenUtil.getScreenHeight(getContext()) + "*" + ScreenUtil.getScreenWidth(getContext());
                    deviceInfo.network = NetworkUtils.getNetworkType(getApplication()).toString();
                    deviceInfo.sessionCode = AppConfigStore.getInstance().getRequestId();
                    deviceInfo.appVersion = AppUtils.getVersionName(getContext());
                    // Reports the app's targetSdkVersion, not the OS API level.
                    deviceInfo.sdkVersion = "" + getApplicationInfo().targetSdkVersion;
                    deviceInfo.unionId = AppConfigStore.getInstance().getOrCreateUnionDi();
                    deviceInfo.screenWidth = ScreenUtil.getScreenWidth(getContext()) + "";
                    deviceInfo.screenHeight = ScreenUtil.getScreenHeight(getContext()) + "";
                    Gson mGson = new Gson();
                    WebJson webJson = mGson.fromJson(json, new TypeToken<WebJson>() {
                    }.getType());
                    // The callback name comes from the page's request JSON, and the device info is
                    // passed back as a JSON string.
                    callJsFunction(webJson.callback, mGson.toJson(deviceInfo));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 关闭登录界面.
         */
        @Override
        public void finishWeb() {
            // Logs out and then closes with a cancel result after the 1000 ms delay.
            runOnUiThread(() -> {
                AppConfigStore.getInstance().logout();
                finishWithCancelResult();
            });
        }

        /**
         * 网页请求本机号码一键登录.
         */
        @Override
        public void oneClickLogin() {
            // Set before starting so the auth-page event listener knows the page started this
            // flow.
            loginPending = true;
            startOneClickLogin();
        }

        /** 微信登录 */
        @Override
        public void wxLogin() {
            // Opens the wxLogin route on the main thread.
            runOnUiThread(() -> {
                RouterHelper.open(LoginWebActivity.this, "wxLogin");
            });
        }

    }
}
