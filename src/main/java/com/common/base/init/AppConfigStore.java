/*
 * Keeps the app's process-wide settings in one eagerly built singleton: the login token, device
 * identifiers, privacy agreement state, server-provided app settings and tab layout, cookies, base
 * address and assorted launch flags. Most values live in key-value storage, either through SpUtil
 * or in several named SharedPreferences files, while a few flags live only in memory and reset
 * with the process. init must run first with a context, because most accessors call ensureHasInit,
 * which throws instead of returning false. The token is cached in memory, and whether it is
 * present decides login state, which in turn picks which stored tab layout is read and written.
 */
package com.common.base.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.common.base.model.AppSettings;
import com.common.base.model.AppTabItem;
import com.common.base.model.InitInfo;
import com.common.base.util.AppConfig;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.business.BusinessDataManager;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.webview.WebCookieManager;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DeviceUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.statistics.StatisticsManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import com.galdalix.expert.BuildConfig;

public class AppConfigStore {
    /**
     * Tab layouts are kept under two keys, one for the logged-in state and one for the logged-out
     * state. persistTabItems and getAppTabItems both choose between them with isLoggedIn at the
     * moment of the call, so saving just before a login change files the layout under the other
     * key.
     */
    private static final String LOGIN_TAB_ITEMS_KEY = "app_tab_items_login_v6";
    private static final String LOGOUT_TAB_ITEMS_KEY = "app_tab_items_logout_v6";

    /**
     * The privacy id, treat code and content are read through SpUtil with built-in defaults. The
     * agreed version number is stored under its own key, apart from the values the server sends.
     */
    private static final String PRIVACY_CONTENT_ID = "privacyPolicyId";
    private static final String PRIVACY_CONTENT_CODE = "privacyPolicyTreateCode";
    private static final String PRIVACY_CONTENT_VERSION = "privacyPolicyVersionNum";
    private static final String PRIVACY_CONTENT_VERSION_AGREED = "privacyPolicyVersionNumAgreed";
    private static final String PRIVACY_CONTENT_DETAIL = "privacyPolicyContent";
    /**
     * There are two separate agreement flags. This one gates reading the system device id in
     * getAndroidId and defaults to false, while the new-agreement flag below defaults to true.
     */
    private static final String PRIVACY_POLICY_SIGNED_KEY = "SIGN_PRIVACY_AGREEMENT_V2";
    private static final String NEW_PRIVACY_AGREEMENT_KEY = "SIGN_NEW_PRIVACY_AGREEMENT";

    /**
     * Several of these names serve as both a SharedPreferences file name and the key inside that
     * file: the home tab, the update reminder, first launch and the first-launch version code.
     */
    private static final String HOME_CHECK_TAG = "SP_HOME_TAB_SELECT";
    private static final String SP_UPDATE_REMIND = "SP_UPDATE_REMIND";
    private static final String KEY_ANDROID_ID = "KEY_ANDROID_ID";
    private static final String KEY_UNION_DI = "KEY_UNION_DI";
    private static final String KEY_GRAY_FLAG = "KEY_GRAY_FLAG";
    private static final String KEY_X_IS_NEW = "KEY_X_IS_NEW";
    private static final String KEY_HOTFIX_ID = "KEY_HOTFIX_ID";
    private static final String KEY_IDC_ZONE = "KEY_IDC_ZONE";
    private static final String SURVEY_SETTING_CODE = "IM_SURVEY_ENABLED";

    public static final String PATH_SEGMENT_DZJ = "/dzj";

    private static final String SP_FIRSTIN = "SP_FIRSTIN";
    private static final String SP_FIRSTIN_SAME_VCODE = "SP_FIRSTIN_SAME_VCODE";

    /**
     * The "cookies" file holds both the cookie set and the province code, while the "ip" file
     * holds only the base address.
     */
    private static final String COOKIES_PREFS = "cookies";
    private static final String COOKIE_KEY = "cookie";
    private static final String KEY_PROVINCE_CODE = "ipProvinceCode";
    private static final String KEY_GOVERMENT_ID = "governmentId";
    private static final String KEY_COMPANY_IDS = "companyIds";
    private static final String TOKEN_KEY = "token";
    private static final String TOKEN_REFRESH = "token_refresh";

    private static final String IP_PREFS = "ip";
    private static final String KEY_IP = "ip";

    /**
     * The "key_app" file is only ever read, as a fallback default for the settings JSON and its
     * request time when SpUtil has no value.
     */
    private static final String LOCAL_PREFS = "key_app";
    private static final String APP_SETTING = "app_setting";
    private static final String APP_SETTING_REQUEST_TIME = "setting_last_request_time";
    /**
     * Built eagerly when the class loads. The private constructor leaves getInstance as the only
     * way in, so all callers share the fields below.
     */
    private final static AppConfigStore I = new AppConfigStore();
    /**
     * Holds the application context taken in init. While it is null, every ensureHasInit call
     * throws, and the private prefs helpers would fail when they dereference it.
     */
    private Context context;
    /**
     * Null means the token has not yet been read from storage, and an empty string is a valid
     * cached value meaning no token. init and logout reset it to null, and saveToken overwrites it
     * directly.
     */
    private String tokenCache;
    public boolean debugEnabled = false;
    public final String appPackageName = "com.galdalix.expert";
    /**
     * Created lazily from the clock on first use and kept for the rest of the process.
     */
    private String requestId;
    private String userAgent;
    private String channel;
    /**
     * splashShown and launchedFlag live only in memory, so they are false again in every new
     * process. settingsReady starts as true.
     */
    private boolean splashShown;
    private boolean launchedFlag;
    private boolean settingsReady = true;

    private AppConfigStore() {
    }

    /**
     * Returns the same instance on every call, so state set through any caller is visible to all.
     */
    public static AppConfigStore getInstance() {
        return I;
    }

    /**
     * Clears the web view cache through WebCookieManager. getContext throws if init has not run.
     */
    private void deleteWebViewCache() {
        WebCookieManager.clearCache(getContext());
    }

    /**
     * Opens the file without ensureHasInit, so the caller must have initialised the store.
     * isSettingsStale reaches it without a prior check.
     */
    private SharedPreferences getLocalSharedPrefs() {
        return context.getSharedPreferences(LOCAL_PREFS, Context.MODE_PRIVATE);
    }

    private SharedPreferences getCookieSharedPrefs() {
        return context.getSharedPreferences(COOKIES_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Static because it only touches SpUtil. It writes without any check, so storing an empty
     * string makes getOrCreateUnionDi generate a fresh id on its next call.
     */
    private static void putUnionDi(String unionDi) {
        SpUtil.putString(KEY_UNION_DI, unionDi);
    }

    private SharedPreferences getIpPrefs() {
        return context.getSharedPreferences(IP_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * In this class settingsReady is only written here and only read by isSettingsReady.
     */
    public void setSettingsReady(boolean settingsReady) {
        this.settingsReady = settingsReady;
    }

    public boolean isSettingsReady() {
        return settingsReady;
    }

    public void setLaunchedFlag(boolean flag) {
        launchedFlag = flag;
    }

    /**
     * Reads the province code from the cookies file and gives an empty string when none was saved.
     */
    public String getIpProvinceCode() {
        String provinceCode = "";
        if (ensureHasInit()) {
            provinceCode = getCookieSharedPrefs().getString(KEY_PROVINCE_CODE, "");
        }
        return provinceCode;
    }

    /**
     * Reads from its own file and defaults to true until markNotFirstLaunch writes false, so after
     * app data is cleared the next launch counts as a first launch again.
     */
    public boolean isFirstLaunch() {
        boolean firstLaunch = true;
        if (ensureHasInit()) {
            SharedPreferences prefs = context.getSharedPreferences(SP_FIRSTIN, Context.MODE_PRIVATE);
            firstLaunch = prefs.getBoolean(SP_FIRSTIN, true);
        }
        return firstLaunch;
    }

    /**
     * Builds the user agent as the channel text, a hyphen, then the analytics user agent. For
     * example, "abc" gives "abc-" followed by that agent string. init calls this on every run.
     */
    public void setChannelInfo(String channelInfo) {
        userAgent = channelInfo + "-" + AnalyseUtil.getInstance().getUserAgent();
    }

    /**
     * Compares the version code saved by saveFirstInVersionCode with the installed one. The -1
     * default means an empty store counts as changed. For example, stored 120 and installed 121
     * gives true, and stored 121 gives false.
     */
    public boolean isVersionChanged() {
        boolean changed = true;
        if (ensureHasInit()) {
            SharedPreferences prefs = context.getSharedPreferences(SP_FIRSTIN_SAME_VCODE, Context.MODE_PRIVATE);
            int lastVCode = prefs.getInt(SP_FIRSTIN_SAME_VCODE, -1);
            int currentVCode = AppUtils.getVersionCode(context);
            changed = lastVCode != currentVCode;
        }
        return changed;
    }

    /**
     * Defaults to true when the flag was never written, unlike the V2 flag, which defaults to
     * false.
     */
    public boolean isNewPrivacyAgreed() {
        return SpUtil.getBoolean(NEW_PRIVACY_AGREEMENT_KEY, true);
    }

    /**
     * Returns true unconditionally.
     */
    public boolean canUseApp() {
        return true;
    }

    /**
     * Read by getAndroidId, so the system id is only looked up once this is true.
     */
    public boolean isPrivacyAgreementV2Signed() {
        return SpUtil.getBoolean(PRIVACY_POLICY_SIGNED_KEY, false);
    }

    /**
     * Returns whatever savePrivacyVersionAgreed last stored. SpUtil's own default applies when
     * nothing was saved.
     */
    public String getPrivacyPolicyVersionAgreed() {
        return SpUtil.getString(PRIVACY_CONTENT_VERSION_AGREED);
    }

    public String getPrivacyPolicyContent() {
        // Returns the content saved by savePrivacyContent. Only when none is stored does it fall
        // back to the built-in HTML text, and the build type's debug flag picks which of the two
        // inline variants is used.
        return SpUtil.getString(PRIVACY_CONTENT_DETAIL,
                BuildConfig.DEBUG ?
                        "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">亲爱的用户，感谢您信任并使用示例健康医生版！</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们将通过</span><a href=\"https://login.app.example/m/user_services?showHeader=false\" target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例健康用户服务协议》</u></span></a><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">和</span><a href=\"https://login.app.example/m/privacy?showHeader=false&amp;type=DOCTOR_ANDROID_PRIVACY_POLICY\" target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例健康医生版隐私政策》</u></span></a><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">帮助您了解我们提供的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">商品及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理个人信息的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">规则</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。请您仔细阅读</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">确认</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">充分理解</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">并同意</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">前述</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用户</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">协议和隐私政策的内容</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">【划重点】我们将通过《</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例健康医生版</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">隐私政策》向您说明：</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">1、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">通过</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">具体</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的商品及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务需要</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的个人信息</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">种类、处理目的和处理方式</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，以便于</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您了解我们的个人信息处理情况</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">2、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">为了您可以更好</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">地</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">享受我们提供的商品</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">及服务，我们可能会申请系统设备权限、软件安装列表信息、操作日志等信息的收集和使用对应的设备信息（包括IMEI/设备MAC地址/Android ID/OAID/IDFA/OpenUDID/GUID/SIM卡IMSI/ICCID/BSSID/SSID）</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于识别设备</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">进行信息推送和安全风控，并申请存储权限，用于下载及缓存</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">文件。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">3、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们会通过ip地址、地理位置确定区域信息，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于提供示例健康页面区域内容。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">4、上</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">述权限以及录音、相机/相册（存储）、通知权限、拨打电话、加速度传感器等权限均不会默认或强制开启</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您有权拒绝开启，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">这</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">不会影响</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例健康医生版</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">App提供基本功能服务。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">5、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您可以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">行使</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">访问、更正、删除</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">注销账户</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">等权利</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">将提供</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息保护联系方式。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">6、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">未经您的授权同意，我们不会将</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您的个人</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">信息共享给第三方或用于您未授权的其他用途。</span></p>" :
                        "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">亲爱的用户，感谢您信任并使用示例健康医生版！</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们将通过</span><a href=\"https://login.app.example/m/user_services?showHeader=false\" target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例健康用户服务协议》</u></span></a><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">和</span><a href=\"https://login.app.example/m/privacy?showHeader=false&amp;type=DOCTOR_ANDROID_PRIVACY_POLICY\" target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例健康医生版隐私政策》</u></span></a><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">帮助您了解我们提供的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">商品及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理个人信息的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">规则</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。请您仔细阅读</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">确认</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">充分理解</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">并同意</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">前述</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用户</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">协议和隐私政策的内容</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">【划重点】我们将通过《</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例健康医生版</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">隐私政策》向您说明：</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">1、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">通过</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">具体</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的商品及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务需要</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的个人信息</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">种类、处理目的和处理方式</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，以便于</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您了解我们的个人信息处理情况</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">2、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">为了您可以更好</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">地</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">享受我们提供的商品</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">及服务，我们可能会申请系统设备权限、软件安装列表信息、操作日志等信息的收集和使用对应的设备信息（包括IMEI/设备MAC地址/Android ID/OAID/IDFA/OpenUDID/GUID/SIM卡IMSI/ICCID/BSSID/SSID）</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于识别设备</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">进行信息推送和安全风控，并申请存储权限，用于下载及缓存</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">文件。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">3、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们会通过ip地址、地理位置确定区域信息，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于提供示例健康页面区域内容。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">4、上</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">述权限以及录音、相机/相册（存储）、通知权限、拨打电话、加速度传感器等权限均不会默认或强制开启</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您有权拒绝开启，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">这</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">不会影响</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例健康医生版</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">App提供基本功能服务。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">5、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您可以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">行使</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">访问、更正、删除</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">注销账户</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">等权利</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">将提供</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息保护联系方式。</span></p>\n" +
                                "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">6、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">未经您的授权同意，我们不会将</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您的个人</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">信息共享给第三方或用于您未授权的其他用途。</span></p>");
    }

    /**
     * Falls back to a fixed policy id until the server provides one through savePrivacyPolicyId.
     */
    public String getPrivacyPolicyId() {
        return SpUtil.getString(PRIVACY_CONTENT_ID, "DOCTOR_ANDROID_ABRIDGED_EDITION_PRIVACY_POLICY");
    }

    /**
     * Falls back to a fixed treat code until savePrivacyTreatCode stores one.
     */
    public String getPrivacyPolicyTreatCode() {
        return SpUtil.getString(PRIVACY_CONTENT_CODE, "trea13-24");
    }

    /**
     * Picks one of two API path prefixes depending on whether the running package name equals
     * appPackageName, so a build under another package id calls the other path.
     */
    public String getApiPathPrefix() {
        return isMainApp() ? "doabf/" : "reabs/";
    }

    /**
     * The first call stamps the current milliseconds as text, so a clock reading of 12345 gives
     * "12345". Every call, not just the first, also pushes the id to StatisticsManager as the
     * session code.
     */
    public String getRequestId() {
        if (TextUtils.isEmpty(requestId)) {
            requestId = "" + System.currentTimeMillis();
        }
        StatisticsManager.getInstance().setSessionCode(requestId);
        return requestId;
    }

    /**
     * Throws through ensureHasInit before init. Otherwise it resolves the resource against the
     * application context.
     */
    public String getResString(@StringRes int strRec) {
        ensureHasInit();
        return context.getString(strRec);
    }

    /**
     * Reads storage at most once per cache reset and returns the cached value after that. A token
     * written to that key by other code is not seen until init or logout clears the cache.
     */
    public String getToken() {
        String token = "";
        if (ensureHasInit()) {
            if (tokenCache == null) {
                tokenCache = SpUtil.getString(TOKEN_KEY, "");
            }
            token = tokenCache;
        }
        return token;
    }

    /**
     * The refresh flag is persisted, so it survives restarts. logout sets it to true.
     */
    public boolean isTokenRefreshing() {
        return SpUtil.getBoolean(TOKEN_REFRESH);
    }

    /**
     * Generates a random UUID once and persists it. Later calls return the stored value, so the id
     * stays the same until storage is cleared.
     */
    public String getOrCreateUnionDi() {
        String unionDi = SpUtil.getString(KEY_UNION_DI, "");
        if (TextUtils.isEmpty(unionDi)) {
            unionDi = UUID.randomUUID().toString();
            putUnionDi(unionDi);
        }
        return unionDi;
    }

    /**
     * Null until init or setChannelInfo has run.
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Defaults to "0" when saveXIsNew was never called.
     */
    public String getXIsNew() {
        return SpUtil.getString(KEY_X_IS_NEW, "0");
    }

    /**
     * Keeps the application context rather than the one passed in, so the singleton never holds on
     * to an activity. It also clears the token cache so the next getToken rereads storage. It must
     * run before any method that calls ensureHasInit.
     */
    public void init(Context context, String channelInfo) {
        this.context = context.getApplicationContext();
        tokenCache = null;
        setChannelInfo(channelInfo);
    }

    /**
     * Goes back through getInstance to the same object, so it throws before init.
     */
    public boolean isMainApp() {
        return appPackageName.equals(AppConfigStore.getInstance().getContext().getPackageName());
    }

    /**
     * Reports the build-time debug flag and ignores the public debugEnabled field.
     */
    @Deprecated
    public boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    /**
     * Logged in means a non-empty token, so a saved empty token counts as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppConfigStore.getInstance().getToken());
    }

    public boolean isSplashShown() {
        return splashShown;
    }

    public boolean isLaunched() {
        return launchedFlag;
    }

    /**
     * The stored timestamp comes from SpUtil, falling back to the key_app file and then to 0, so
     * settings that were never fetched are stale. Integer division by 1000 truncates: 60,999 ms
     * ago gives 60 and counts as fresh, while 61,000 ms gives 61 and counts as stale.
     */
    public boolean isSettingsStale() {
        long defValue = getLocalSharedPrefs().getLong(APP_SETTING_REQUEST_TIME, 0);
        long settingRequestTime = SpUtil.getLong(APP_SETTING_REQUEST_TIME, defValue);
        return (System.currentTimeMillis() - settingRequestTime) / 1000 > 60;
    }

    /**
     * A null list is ignored and leaves the old settings and timestamp in place. An empty list is
     * saved as "[]" and still resets the staleness clock.
     */
    public void saveAppSettings(List<AppSettings> appSettings) {
        if (ensureHasInit() && appSettings != null) {
            SpUtil.putString(APP_SETTING, new Gson().toJson(appSettings));
            SpUtil.putLong(APP_SETTING_REQUEST_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The write happens inside the create callback when subscribe runs. The observable never emits
     * or completes, so the subscription exists only for that side effect, and the storage key is
     * chosen by login state at that moment.
     */
    public void saveTabItems(List<AppTabItem> tabItems) {
        if (ensureHasInit()) {
            Observable.create(emitter -> persistTabItems(tabItems, emitter)).compose(RxTransformers.observeOnMainThread()).subscribe();
        }
    }

    /**
     * The channel name read by getChannelCode and getChannel. It stays null until set.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Clears the token both in memory and in storage, drops the cached settings and an
     * individuation flag, and marks the token as refreshing. It then clears user and business data
     * and the web cache. Cookies, device ids, privacy flags and tab layouts are left in place.
     */
    public void logout() {
        tokenCache = null;
        SpUtil.remove(TOKEN_KEY);
        SpUtil.remove(APP_SETTING);
        SpUtil.remove("KEY_IS_INDIVIDUATION_ENABLED");
        setTokenRefreshing(true);
        UserInfoManager.getInstance().clear();
        BusinessDataManager.getInstance().clear();
        deleteWebViewCache();
    }

    /**
     * Written through SpUtil and read back by getCompanyIds. Both throw before init.
     */
    public void saveCompanyIds(String companyIds) {
        if (ensureHasInit()) {
            SpUtil.putString(KEY_COMPANY_IDS, companyIds);
        }
    }

    /**
     * Replaces the whole stored set. apply writes to disk in the background, but later reads
     * through the same SharedPreferences already see the new set.
     */
    public void saveCookies(HashSet<String> cookies) {
        if (ensureHasInit()) {
            SharedPreferences settings = getCookieSharedPrefs();
            SharedPreferences.Editor edit = settings.edit();
            edit.putStringSet(COOKIE_KEY, cookies);
            edit.apply();
        }
    }

    /**
     * Only looks up the system id when none is stored and the V2 agreement is signed, so before
     * agreement this returns the stored value or an empty string. An empty system id is replaced
     * by the union id, and any non-empty result is persisted so later calls skip the lookup. Any
     * exception is caught and the value reached so far is returned.
     */
    public String getAndroidId() {
        String androidId = SpUtil.getString(KEY_ANDROID_ID, "");
        try {
            if (TextUtils.isEmpty(androidId) && isPrivacyAgreementV2Signed()) {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = getOrCreateUnionDi();
                }
                if (!TextUtils.isEmpty(androidId)) {
                    SpUtil.putString(KEY_ANDROID_ID, androidId);
                }
            }
        } catch (Exception e) {

        }
        return androidId;
    }

    /**
     * Stored through SpUtil and read by getGovernmentId, both behind the init check.
     */
    public void saveGovernmentId(String governmentId) {
        if (ensureHasInit()) {
            SpUtil.putString(KEY_GOVERMENT_ID, governmentId);
        }
    }

    /**
     * Builds new lists on every call from fixed labels: three reject reasons, four distribution
     * reasons and eight per-dose units. Nothing is read from storage, so callers may change the
     * returned lists.
     */
    public InitInfo getInitInfo() {

        List<String> rejectReasonLabel = new ArrayList<>();
        rejectReasonLabel.add("病历内容重复");
        rejectReasonLabel.add("病例内容不实");
        rejectReasonLabel.add("病例图片不符合规定");

        List<String> distributeReasonLabel = new ArrayList<>();
        distributeReasonLabel.add("非擅长疾病");
        distributeReasonLabel.add("病因复杂未明");
        distributeReasonLabel.add("诊断难以统一");
        distributeReasonLabel.add("医治难度较大");

        List<String> drugUnit = new ArrayList<>();
        drugUnit.add("g/次");
        drugUnit.add("mg/次");
        drugUnit.add("μg/次");
        drugUnit.add("ng/次");
        drugUnit.add("L/次");
        drugUnit.add("ml/次");
        drugUnit.add("IU/次");
        drugUnit.add("U/次");

        InitInfo initInfo = new InitInfo();
        initInfo.rejectReasonLabel = rejectReasonLabel;
        initInfo.distributeReasonLabel = distributeReasonLabel;
        initInfo.drugUnit = drugUnit;
        return initInfo;
    }

    /**
     * Stored without an init check. getGrayFlag returns an empty string when it was never saved.
     */
    public void saveGrayFlag(String grayFlag) {
        SpUtil.putString(KEY_GRAY_FLAG, grayFlag);
    }

    /**
     * Returns the AppConfig singleton itself.
     */
    public AppConfig getDeviceInfo() {
        return AppConfig.getInstance();
    }

    /**
     * A generic long store keyed by the caller. getLongSetting returns 0 for any key that was
     * never written.
     */
    public void saveLongSetting(String key, long value) {
        SpUtil.putLong(key, value);
    }

    /**
     * Reads the settings JSON from SpUtil, with the key_app file value as the default. An empty
     * string or a parse failure yields null rather than an empty list, so callers must handle
     * null.
     */
    public List<AppSettings> getAppSettings() {
        List<AppSettings> appSettings = null;
        if (ensureHasInit()) {
            String defValue = getLocalSharedPrefs().getString(APP_SETTING, "");
            String appSetting = SpUtil.getString(APP_SETTING, defValue);
            if (!StringUtils.isEmpty(appSetting)) {
                try {
                    appSettings = new Gson().fromJson(appSetting, new TypeToken<List<AppSettings>>() {
                    }.getType());
                } catch (Exception e) {

                }
            }
        }
        return appSettings;
    }

    /**
     * Stored without an init check. getHotfixId returns 0 until it is set.
     */
    public void saveHotfixId(int hotfixId) {
        SpUtil.putInt(KEY_HOTFIX_ID, hotfixId);
    }

    /**
     * Goes into the cookies file, next to the cookie set, and getIpProvinceCode reads it from
     * there.
     */
    public void saveIpProvinceCode(String code) {
        if (ensureHasInit()) {
            SharedPreferences settings = getCookieSharedPrefs();
            SharedPreferences.Editor edit = settings.edit();
            edit.putString(KEY_PROVINCE_CODE, code);
            edit.apply();
        }
    }

    /**
     * The stored layout is discarded when it parses to nothing, when its first item is null, or
     * when that item's appVersionCode differs from the installed version code. For example, items
     * saved under 120 read back as null after an upgrade to 121, so callers fall back to their own
     * defaults. Only the first item's version is checked, and a parse failure also gives null.
     */
    public List<AppTabItem> getAppTabItems() {
        List<AppTabItem> appTabItems = null;
        if (ensureHasInit()) {
            String localName = isLoggedIn() ? LOGIN_TAB_ITEMS_KEY : LOGOUT_TAB_ITEMS_KEY;
            String appTabConfig = SpUtil.getString(localName, "");
            if (!StringUtils.isEmpty(appTabConfig)) {
                try {
                    appTabItems = new Gson().fromJson(appTabConfig, new TypeToken<List<AppTabItem>>() {
                    }.getType());
                    if (ListUtils.isEmpty(appTabItems)) {
                        appTabItems = null;
                    } else {
                        AppTabItem appTabItem = appTabItems.get(0);
                        if (appTabItem == null || appTabItem.appVersionCode != AppUtils.getVersionCode(getContext())) {
                            appTabItems = null;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        return appTabItems;
    }

    /**
     * Records the version the user agreed to, which getPrivacyPolicyVersionAgreed returns.
     */
    public void savePrivacyVersionAgreed(String versionNum) {
        SpUtil.putString(PRIVACY_CONTENT_VERSION_AGREED, versionNum);
    }

    /**
     * Reads from its own file and gives an empty string when saveUpdateRemind was never called.
     */
    public String getUpdateRemind() {
        String remind = "";
        if (ensureHasInit()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SP_UPDATE_REMIND, Context.MODE_PRIVATE);
            remind = sharedPreferences.getString(SP_UPDATE_REMIND, "");
        }
        return remind;
    }

    /**
     * Once stored, this content takes the place of the built-in HTML in getPrivacyPolicyContent.
     */
    public void savePrivacyContent(String content) {
        SpUtil.putString(PRIVACY_CONTENT_DETAIL, content);
    }

    /**
     * Matches the channel name exactly and case-sensitively against six names and returns a
     * two-digit code, from "10" for the first to "60" for the sixth. Any other value, null
     * included, gives "00".
     */
    public String getChannelCode() {
        if (TextUtils.equals(channel, "Huawei")) {
            return "10";
        } else if (TextUtils.equals(channel, "Xiaomi")) {
            return "20";
        } else if (TextUtils.equals(channel, "Rongyao")) {
            return "30";
        } else if (TextUtils.equals(channel, "vivo")) {
            return "40";
        } else if (TextUtils.equals(channel, "OPPO")) {
            return "50";
        } else if (TextUtils.equals(channel, "Yyb")) {
            return "60";
        } else {
            return "00";
        }
    }

    public void savePrivacyPolicyId(String privacyId) {
        SpUtil.putString(PRIVACY_CONTENT_ID, privacyId);
    }

    public String getChannel() {
        return channel;
    }

    public void savePrivacyTreatCode(String treatcode) {
        SpUtil.putString(PRIVACY_CONTENT_CODE, treatcode);
    }

    /**
     * Throws before init. Otherwise SpUtil's own default applies when no ids were saved.
     */
    public String getCompanyIds() {
        String ids = "";
        if (ensureHasInit()) {
            ids = SpUtil.getString(KEY_COMPANY_IDS);
        }
        return ids;
    }

    public void setNewPrivacyAgreed(boolean agreed) {
        SpUtil.putBoolean(NEW_PRIVACY_AGREEMENT_KEY, agreed);
    }

    /**
     * Throws if init has not run, so a returned context is never null.
     */
    public Context getContext() {
        ensureHasInit();
        return context;
    }

    public void setPrivacyAgreementV2(boolean signed) {
        SpUtil.putBoolean(PRIVACY_POLICY_SIGNED_KEY, signed);
    }

    /**
     * Copies the stored set because the SharedPreferences contract forbids changing the instance
     * getStringSet returns. Callers may therefore change the result freely, and an absent key
     * yields an empty set.
     */
    public HashSet<String> getCookies() {
        HashSet<String> cookies = new HashSet<>();
        if (ensureHasInit()) {
            SharedPreferences settings = getCookieSharedPrefs();
            cookies = new HashSet<>(settings.getStringSet(COOKIE_KEY, new HashSet<>()));
        }
        return cookies;
    }

    /**
     * Sets the cache before the storage write, so getToken returns the new token at once. Saving
     * an empty string makes isLoggedIn false.
     */
    public void saveToken(String token) {
        LogUtils.log("token", "Save token");
        tokenCache = token;
        if (ensureHasInit()) {
            SpUtil.putString(TOKEN_KEY, token);
        }
    }

    /**
     * The data centre zone the web pages chose; web cookies carry it.
     */
    public void setIdcZone(String idcZone) {
        // Stored through SpUtil without an init check. getIdcZone returns an empty string until it
        // is set.
        SpUtil.putString(KEY_IDC_ZONE, idcZone);
    }

    public String getIdcZone() {
        return SpUtil.getString(KEY_IDC_ZONE, "");
    }

    /**
     * Whether the server's app settings turn on the questionnaire entry of counselling chats.
     */
    public boolean isSurveyEnabled() {
        // The first setting whose code matches decides the result. Its value counts as on only
        // when it equals "true" ignoring case, so "TRUE" turns it on and "1" does not. Missing or
        // unparseable settings give false.
        List<AppSettings> settings = getAppSettings();
        if (settings != null) {
            for (AppSettings setting : settings) {
                if (setting != null && SURVEY_SETTING_CODE.equals(setting.code)) {
                    return "true".equalsIgnoreCase(setting.value);
                }
            }
        }
        return false;
    }

    /**
     * A persisted flag that logout sets to true and isTokenRefreshing reads.
     */
    public void setTokenRefreshing(boolean token) {
        SpUtil.putBoolean(TOKEN_REFRESH, token);
    }

    /**
     * Tries the stored or system id first, then the union id. The last check turns a null into an
     * empty string, so callers always get a non-null value.
     */
    public String getDeviceId() {
        String deviceId = getAndroidId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getOrCreateUnionDi();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * The "deviceId" and "oaid" keys are always present, with the oaid read from storage and empty
     * if it was never saved. "imei" is added only when DeviceUtils returns a non-empty value, and
     * that value is also stored. getContext throws before init.
     */
    public HashMap<String, Object> getDeviceParams() {
        String imei = DeviceUtils.getImei(getContext());
        HashMap<String, Object> deviceParams = new HashMap<>();
        String deviceId = getDeviceId();
        deviceParams.put("deviceId", deviceId);
        deviceParams.put("oaid", SpUtil.getString("KEY_OAID", ""));
        if (!TextUtils.isEmpty(imei)) {
            deviceParams.put("imei", imei);
            SpUtil.putString("KEY_ANDROID_IMEI", imei);
        }
        return deviceParams;
    }

    /**
     * Stores the value that getXIsNew returns, whose default is "0".
     */
    public void saveXIsNew(String xIsNew) {
        SpUtil.putString(KEY_X_IS_NEW, xIsNew);
    }

    public String getGovernmentId() {
        String id = "";
        if (ensureHasInit()) {
            id = SpUtil.getString(KEY_GOVERMENT_ID);
        }
        return id;
    }

    /**
     * Targets the broadcast at this app's own package, so only receivers inside the app that
     * listen for this action get it.
     */
    public void sendPermissionDialogBroadcast(Activity activity) {
        Intent intent = new Intent();
        intent.setPackage("com.galdalix.expert");
        intent.setAction("show_permission_dialog");//发送广播信号
        activity.sendBroadcast(intent);
    }

    public String getGrayFlag() {
        return SpUtil.getString(KEY_GRAY_FLAG, "");
    }

    /**
     * Written to its own file and read by getUpdateRemind. apply writes to disk in the background.
     */
    public void saveUpdateRemind(String remind) {
        if (ensureHasInit()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SP_UPDATE_REMIND, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(SP_UPDATE_REMIND, remind);
            edit.apply();
        }
    }

    public long getLongSetting(String key) {
        return SpUtil.getLong(key, 0);
    }

    /**
     * The selected home tab key goes into its own file. getHomeTabSelect returns an empty string
     * when nothing was chosen.
     */
    public void saveHomeTabSelect(String checkedKey) {
        if (ensureHasInit()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_CHECK_TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(HOME_CHECK_TAG, checkedKey);
            edit.apply();
        }
    }

    public String getHomeTabSelect() {
        String checkedKey = "";
        if (ensureHasInit()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_CHECK_TAG, Context.MODE_PRIVATE);
            checkedKey = sharedPreferences.getString(HOME_CHECK_TAG, "");
        }
        return checkedKey;
    }

    /**
     * Stores the base address in the ip file, where it replaces the built-in default that getIp
     * returns.
     */
    public void saveIp(String ipString) {
        if (ensureHasInit()) {
            SharedPreferences settings = getIpPrefs();
            SharedPreferences.Editor edit = settings.edit();
            edit.putString(KEY_IP, ipString);
            edit.apply();
        }
    }

    public int getHotfixId() {
        return SpUtil.getInt(KEY_HOTFIX_ID, 0);
    }

    /**
     * Writes false into the first-launch file, so isFirstLaunch returns false from then on.
     */
    public void markNotFirstLaunch() {
        if (ensureHasInit()) {
            SharedPreferences prefs = context.getSharedPreferences(SP_FIRSTIN, Context.MODE_PRIVATE);
            prefs.edit().putBoolean(SP_FIRSTIN, false).apply();
        }
    }

    /**
     * Falls back to a built-in test base address when none was saved through saveIp.
     */
    public String getIp() {
        String ip = "http://app-test.example/";
        if (ensureHasInit()) {
            SharedPreferences settings = getIpPrefs();
            ip = settings.getString(KEY_IP, ip);
        }
        return ip;
    }

    /**
     * Records the installed version code, so isVersionChanged returns false until the next
     * upgrade.
     */
    public void saveFirstInVersionCode() {
        if (ensureHasInit()) {
            SharedPreferences prefs = context.getSharedPreferences(SP_FIRSTIN_SAME_VCODE, Context.MODE_PRIVATE);
            int currentVCode = AppUtils.getVersionCode(context);
            prefs.edit().putInt(SP_FIRSTIN_SAME_VCODE, currentVCode).apply();
        }
    }

    /**
     * Kept only in memory, so it resets in every new process.
     */
    public void setSplashShown(boolean splashShown) {
        this.splashShown = splashShown;
    }

    /**
     * Serialises the list with Gson, so a null list is stored as "null" and reads back as no
     * layout. The emitter is never signalled, and the login state at call time picks the key.
     */
    private void persistTabItems(List<AppTabItem> tabItems, ObservableEmitter emitter) throws Throwable {
        Gson gson = new Gson();
        String tabItemsString = gson.toJson(tabItems);
        String localName = isLoggedIn() ? LOGIN_TAB_ITEMS_KEY : LOGOUT_TAB_ITEMS_KEY;
        SpUtil.putString(localName, tabItemsString);
    }

    /**
     * Never returns false. With no context it logs and throws a NullPointerException, so every
     * branch guarded by this check either runs or the call fails, and the default values set
     * before those checks are never returned because of a false result.
     */
    private boolean ensureHasInit() {
        if (context == null) {
            LogUtils.log("F is not init");
            throw new NullPointerException("must init first");
        }
        return true;
    }

}
