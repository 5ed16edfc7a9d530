/*
 * Hosts a web page in the shared web-view screen and answers the page's bridge calls: device
 * details, title-bar menus, code scanning, picking and uploading images, saving images, sharing,
 * deep links, permission and fingerprint checks, and app-wide sync notices. Each call arrives as a
 * JSON string that Gson parses into a WebJson envelope, and the envelope's callback name is used
 * to answer through callJsFunction. Requests that finish in another screen (scan, image pick,
 * share) set pendingAction and keep their envelope in a field, so onActivityResult or the
 * share-result event can answer the right callback later. While alive the activity is registered
 * with EventBus for login, refresh, reload, tag-close and exit events, and the reloadUrls set lets
 * onResume refresh a page that asked for it.
 */
package com.galdalix.expert.others.webview;

import router.ModuleName;
import router.Route;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.base.base.base.BaseWebViewActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.base.util.webview.js.WebJsCallback;
import com.common.base.base.util.webview.js.JsBridgeFactory;
import com.common.base.event.CloseWebPageByTagEvent;
import com.common.base.event.CreateInviteChatTeamEvent;
import com.common.base.event.DismissChatTeamEvent;
import com.common.base.event.ExitEvent;
import com.common.base.event.JsonToWebStringEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshHealthPortrailEvent;
import com.common.base.event.RefreshResearchlEvent;
import com.common.base.event.ShareResultEvent;
import com.common.base.event.SignedHealthyCounselorEvent;
import com.common.base.event.WebRefreshEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.event.medicalScience.RecommendSciencePushPopularEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.Share;
import com.common.base.model.web.AndroidDeviceInfo;
import com.common.base.model.web.DownloadImgRes;
import com.common.base.model.web.DownloadRes;
import com.common.base.model.web.H5Link;
import com.common.base.model.web.InvokeHardwareFeatures;
import com.common.base.model.web.NativeCallWeb;
import com.common.base.model.web.NeedReload;
import com.common.base.model.web.RedirectApp;
import com.common.base.model.web.WebCallBackDeviceId;
import com.common.base.model.web.WebCallBackImageResult;
import com.common.base.model.web.WebCallBackResult;
import com.common.base.model.web.WebCallBackStringResult;
import com.common.base.model.web.WebCallBackVersion;
import com.common.base.model.web.WebCallbackDownloadRes;
import com.common.base.model.web.WebCallbackInvokeHardwareFeatures;
import com.common.base.model.web.WebCallbackSyn;
import com.common.base.model.web.WebEditToComplete;
import com.common.base.model.web.WebInstallModel;
import com.common.base.model.web.WebInvokeNativeFunction;
import com.common.base.model.web.WebJson;
import com.common.base.model.web.WebJumpToWx;
import com.common.base.model.web.WebLink;
import com.common.base.model.web.WebMenuBtnWithNotice;
import com.common.base.model.web.WebMenuBtns;
import com.common.base.model.web.WebMenuBtns.ButtonsBean;
import com.common.base.model.web.WebSaveImgToLocal;
import com.common.base.model.web.WebSearch;
import com.common.base.model.web.WebShare;
import com.common.base.model.web.WebUploadImage;
import com.common.base.model.web.WebYsyDownLoad;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.ShareDialog;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.download.AppDownloader;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.webview.ShareConverter;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.lorvario.fingerprint.FingerprintAuth;
import com.galbetra.android.lib.util.GsonUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.NetworkUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galbetra.android.lib.util.BitmapUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.PathUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.others.R;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.nereo.multi_image_selector.MultiImageSelector;
import app.router.RouterHelper;
import wechat.WeChatLauncher;

/**
 * Reached through the router under the "others" module and the "webview" route; all page-facing
 * behaviour lives in the inner JsInterfaceHandler, while the outer class owns the title-bar views,
 * activity results and event subscriptions those calls depend on.
 */
@ModuleName("others")
@Route("webview")
public class WebActivity extends BaseWebViewActivity {

    /**
     * The three TYPE_ values are the only values pendingAction takes apart from -1, which means no
     * request is waiting for a result.
     */
    private static final int TYPE_SHARE = 0;
    private static final int TYPE_SCAN = 1;
    private static final int TYPE_UPLOAD_IMAGE = 2;
    /**
     * The two request codes must stay distinct, because onActivityResult decides which stored
     * envelope to answer by the request code first and by pendingAction second.
     */
    private static final int SCAN_REQUEST_CODE = 17;
    private static final int IMAGE_REQUEST_CODE = 530;

    /**
     * Set when a scan, image upload or share is started and read when the matching result arrives;
     * onActivityResult and shareEvent put it back to -1 after answering.
     */
    private int pendingAction = -1;

    //分享
    private WebJson<WebShare> shareJson;
    //图片上传
    private WebJson<WebInvokeNativeFunction> imageUploadJson;
    //硬件能力调用
    private WebJson<InvokeHardwareFeatures> hardwareJson;
    //回到页面时需要刷新的页面
    private HashSet<String> reloadUrls = new HashSet<>();
    //pageTag
    private String pageTag;

    //显示文字菜单按钮时打开的url
    private String menuUrl;
    //当前页面是否显示了菜单按钮
    private boolean menuShown;
    //当前页面是否显示了更多菜单按钮
    private boolean hasMoreMenu;
    //当前页面是否显示了标题是图标或文字的按钮
    private boolean hasBadgeMenu;
    //标题是图标或文字按钮时传过来的数据
    private WebMenuBtnWithNotice badgeMenu;

    //显示分享的url
    private String shareUrl;
    //显示分享时传递过来的数据
    private Share shareData;
    //显示搜索的url
    private String searchUrl;
    //显示搜索时传递过来的数据
    private WebSearch searchData;
    //显示跳转到指定链接时传递过来的数据
    private WebLink linkData;
    //显示标题是图标或文字按钮时的url
    private String badgeUrl;

    private WebEditToComplete editToComplete;
    //H5 注册的刷新及消息回调
    private NativeCallWeb webCall;
    //H5 拦截返回键的回调
    private NativeCallWeb backCallback2;
    //H5 请求原生数据的回调
    private NativeCallWeb nativeDataCall;

    /**
     * Kept so a new popup can dismiss the previous one and so popup link clicks can close the
     * popup that is showing.
     */
    private SmartPopupWindow menuPopup;

    /**
     * saveImgToLocal only starts work while this is 0, and both the failed-decode path and
     * replySaveResult set it back to 0; the values 1 and 2 only lead to a toast.
     */
    private int imageSaveState = 0;

    /**
     * downloadAndSaveImage starts a download only while this is 0; replyWithTextAndReset puts it
     * back to 0 after each answer.
     */
    private int imageDownloadState = 0;

    /**
     * parseUrlParams runs first because the modal flag is checked right after it; setTheme is
     * called before the superclass sets up the screen so the slide-up theme is in place before any
     * view is created.
     */
    @Override
    protected void setupScreenAdaptation(Bundle savedInstanceState) {
        parseUrlParams();
        if ("true".equalsIgnoreCase(modal)) {
            setTheme(com.common.base.R.style.BottomSlideAnimationTheme);
        }
        super.setupScreenAdaptation(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroy; without it none of
        // the @Subscribe methods below would receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands the base class a bridge built around a fresh JsInterfaceHandler under the name
        // "appJs", which is how every page call below reaches native code.
        evaluateJavascript(JsBridgeFactory.create(new JsInterfaceHandler()), "appJs");
    }

    /**
     * A login change reloads the page so it is rendered again for the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitEventBus(LoginEvent loginEvent) {
        refreshWebView();
    }

    /**
     * nativeDataCall survives page loads, so once the page has called loadNativeData every later
     * finished load sends h5Data to that callback again; before that call, loads send nothing.
     */
    @Override
    public void onPageLoadFinished() {
        super.onPageLoadFinished();
        if (nativeDataCall == null) {
            return;
        }
        callJsFunction(nativeDataCall.callback, h5Data);
    }

    /**
     * Menus and the back-key hook belong to the page that set them, so a redirect removes the
     * title-bar buttons and lets the back key act normally again.
     */
    @Override
    protected void onPageRedirected() {
        clearMenuButtons();
        backCallback2 = null;
    }

    /**
     * The right-hand layout is shown again only when the new title equals the URL stored in
     * menuUrl by showMenuButtons or buildHeaderLinks.
     */
    @Override
    protected void onTitleChanged(String title, String titleUrl) {
        super.onTitleChanged(title, titleUrl);
        if (TextUtils.equals(title, menuUrl)) {
            setRightLayoutVisible(true);
        }
    }

    /**
     * Each method receives a JSON string from the page; most parse it inside try/catch, so
     * malformed JSON or missing params only prints a stack trace and the page gets no answer. View
     * changes are posted with runOnUiThread.
     */
    public class JsInterfaceHandler implements WebJsCallback {

        private int pageState = 0;

        @Override
        public void getDeviceInfo(String replyTag) {
            AndroidDeviceInfo deviceInfo = new AndroidDeviceInfo();
            if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                deviceInfo.deviceId = AppConfigStore.getInstance().getDeviceId();
                deviceInfo.deviceType = android.os.Build.MODEL;
                deviceInfo.osVersion = Build.VERSION.RELEASE;
                deviceInfo.deviceRes = ScreenUtil.getScreenHeight(WebActivity.this.getContext()) + "*" + ScreenUtil.getScreenWidth(WebActivity.this.getContext());
                deviceInfo.network = NetworkUtils.getNetworkType(getApplication()).toString();
                deviceInfo.sessionCode = AppConfigStore.getInstance().getRequestId();
                deviceInfo.appVersion = AppUtils.getVersionName(WebActivity.this.getContext());
                deviceInfo.sdkVersion = getApplicationInfo().targetSdkVersion + "";
                deviceInfo.unionId = AppConfigStore.getInstance().getOrCreateUnionDi();
                deviceInfo.screenWidth = ScreenUtil.getScreenWidth(WebActivity.this.getContext()) + "";
                deviceInfo.screenHeight = ScreenUtil.getScreenHeight(WebActivity.this.getContext()) + "";
                //返回Json数据
                Gson gson = new Gson();
                // The raw WebJson type is enough here because only the callback name is read from
                // the envelope.
                WebJson replyJson = gson.fromJson(replyTag, new TypeToken<WebJson>() {
                }.getType());
                callJsFunction(replyJson.callback, gson.toJson(deviceInfo));
            }
        }

        @Override
        public void finishWeb() {
            // finish is posted to the UI thread so the activity is closed from its own thread
            // whatever thread the bridge call came in on.
            runOnUiThread(WebActivity.this::finish);
        }

        @Override
        public void setPageTag(String tag) {
            // The tag is compared by closeWebPageByTag and by the CloseWebPageByTagEvent
            // subscriber to decide whether this page should close.
            pageTag = tag;
        }

        @Override
        public void listenGoBack(String data) {
            Gson gson = new Gson();
            WebJson<NativeCallWeb> webJson = gson.fromJson(data, new TypeToken<WebJson<NativeCallWeb>>() {
            }.getType());
            // Replaces any earlier hook; goBack calls this callback once instead of navigating and
            // then clears it.
            backCallback2 = webJson.params;
        }

        @Override
        public void loadNativeData(String data) {
            try {
                Gson gson = new Gson();
                WebJson<NativeCallWeb> webJson = gson.fromJson(data, new TypeToken<WebJson<NativeCallWeb>>() {
                }.getType());
                nativeDataCall = webJson.params;
                if (nativeDataCall == null || nativeDataCall.callback == null) {
                    if (webJson.callback != null) {
                        callJsFunction(webJson.callback, h5Data);
                    }
                } else {
                    callJsFunction(nativeDataCall.callback, h5Data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void menuButtonsWithBadge(String data) {
            try {
                Gson gson = new Gson();
                WebJson<WebMenuBtnWithNotice> webJson = gson.fromJson(data, new TypeToken<WebJson<WebMenuBtnWithNotice>>() {
                }.getType());
                badgeMenu = webJson.params;
                runOnUiThread(() -> {
                    badgeUrl = getWebUrl();
                    showBadgeMenu();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showMenuButtons(String data) {
            try {
                Gson gson = new Gson();
                WebJson<WebMenuBtns> webJson = gson.fromJson(data, new TypeToken<WebJson<WebMenuBtns>>() {
                }.getType());
                List<ButtonsBean> buttons = webJson.params.buttons;
                runOnUiThread(() -> {
                    if (buttons != null && !buttons.isEmpty()) {
                        menuUrl = getWebUrl();
                        menuShown = true;
                        buildMenuButtons(buttons);
                    } else {
                        clearMenuButtons();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void invokeHardwareFeatures(String data) {
            try {
                Gson gson = new Gson();
                hardwareJson = gson.fromJson(data, new TypeToken<WebJson<InvokeHardwareFeatures>>() {
                }.getType());
                InvokeHardwareFeatures hardware = hardwareJson.params;
                if (hardware != null) {
                    if ("scanCode".equals(hardware.type)) {
                        requestScanPermissionAsync();
                    }
                }
                pendingAction = TYPE_SCAN;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void reloadData(String data) {
            try {
                Gson gson = new Gson();
                WebJson<NativeCallWeb> webJson = gson.fromJson(data, new TypeToken<WebJson<NativeCallWeb>>() {
                }.getType());
                webCall = webJson.params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void informNativeExecuteFunction(String data) {
            try {
                Gson gson = new Gson();
                WebJson<WebInvokeNativeFunction> webJson = gson.fromJson(data, new TypeToken<WebJson<WebInvokeNativeFunction>>() {
                }.getType());
                WebInvokeNativeFunction invokeNativeFunction = webJson.params;
                // Three outcomes are possible: "authorized" when the permission check passes,
                // "not_determined" when checkSelfPermission does not return PERMISSION_DENIED, and
                // "denied" otherwise.
                if ("checkCameraAuthority".equals(invokeNativeFunction.type)) {
                    String status = "denied";
                    if (PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA})) {
                        status = "authorized";
                    } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {
                        status = "not_determined";
                    }
                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult(status)));
                } else if ("uploadImage".equals(invokeNativeFunction.type)
                        || "check_authority".equals(invokeNativeFunction.type)) {
                    // The envelope is kept for uploadImages; the same JSON is parsed a second time
                    // as WebUploadImage only to read how many images may be picked.
                    imageUploadJson = webJson;
                    WebJson<WebUploadImage> uploadJson = gson.fromJson(data,
                            new TypeToken<WebJson<WebUploadImage>>() {
                            }.getType());
                    pendingAction = TYPE_UPLOAD_IMAGE;
                    final int count = uploadJson.params.count;
                    //图片选择模式-> 多选：1、单选：0
                    final int mode = count > 1 ? 1 : 0;
                    PermissionUtils.requestStorage(WebActivity.this, new PermissionCallback() {

                        @Override
                        public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... permissions) {
                            super.onDenied(activity, deniedPermissions, permissions);
                        }

                        @Override
                        public void onGranted() {
                            // The picker reports back to onActivityResult under
                            // IMAGE_REQUEST_CODE, where pendingAction must still be
                            // TYPE_UPLOAD_IMAGE for the images to be sent.
                            MultiImageSelector.create().showCamera(true).showVideo(true).count(count).selectMode(mode).start(WebActivity.this, IMAGE_REQUEST_CODE);
                        }

                        @Override
                        public void onToSetting(Activity activity) {
                            super.onToSetting(activity);
                        }
                    });

                } else if ("checkFingerprintAuthority".equals(invokeNativeFunction.type)) {
                    // Fingerprint checking needs a stored "KEY_BIO_IV" value; the key name,
                    // decrypt mode and that stored IV are set before authenticate is called.
                    if (SpUtil.contains("KEY_BIO_IV")) {
                        FingerprintAuth fingerprintAuth = new FingerprintAuth(WebActivity.this);
                        fingerprintAuth.attach(WebActivity.this);
                        fingerprintAuth.setKeyName("fingerprintForLogin");
                        fingerprintAuth.setEncrypt(false);
                        String ivString = SpUtil.getString("KEY_BIO_IV", "");
                        fingerprintAuth.setIv(ivString);
                        // Below Android M this branch sends no answer at all; on M and above an
                        // unsupported device answers "not_support" before any prompt.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (!fingerprintAuth.isSupported()) {
                                callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("not_support")));
                                return;
                            }
                            fingerprintAuth.authenticate(new FingerprintAuth.FingerprintCallback() {
                                @Override
                                public void onSuccess(boolean init, String ivString) {
                                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("authorized")));
                                }

                                @Override
                                public void onError(boolean isUserCanceled, String cipherText, int errorCode) {
                                    // Error code 7 only adds an extra toast; every error still
                                    // answers "denied", as do a failed match and a cancel.
                                    if (errorCode == 7) {
                                        ToastUtils.show("指纹验证失败次数过多，请稍后重试");
                                    }
                                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("denied")));
                                }

                                @Override
                                public void onFailed() {
                                    ToastUtils.show("指纹验证失败");
                                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("denied")));
                                }

                                @Override
                                public void onCancel() {
                                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("denied")));
                                }
                            });

                        }
                    } else {
                        // Without stored fingerprint data a dialog asks the user: the negative
                        // button answers "user_not_open", while the positive button opens settings
                        // and sends no answer.
                        AlertDialogUtil.showDialog(WebActivity.this.getContext(),
                                "指纹验证",
                                true,
                                "您尚未开启指纹验证，请前往设置中开启",
                                "暂时不了",
                                new AlertCallback() {
                                    @Override
                                    protected void callback(Object...obj) {
                                        callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("user_not_open")));
                                    }
                                },
                                "去开启",
                                new AlertCallback() {
                                    @Override
                                    protected void callback(Object... objects) {
                                        RouterHelper.getRouter().openSetting(WebActivity.this.getContext());
                                    }
                                });
                    }

                } else if ("saveImgToLocal".equals(invokeNativeFunction.type)) {
                    // Handles an image sent inline as base64; saveImgBySrcAsync below handles an
                    // image given by URL.
                    saveImgToLocal(data);
                } else if ("saveImgToLocalBySrc".equals(invokeNativeFunction.type)) {
                    saveImgBySrcAsync(data);
                } else if ("jumpToWx".equals(invokeNativeFunction.type)) {
                    jumpToWeChatAsync(data);
                } else if ("openAppSetting".equals(invokeNativeFunction.type)) {
                    // Opens the system details page for this app's own package, with no answer to
                    // the page.
                    Intent localIntent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" +
                            WebActivity.this.getContext().getPackageName()));
                    startActivity(localIntent);
                } else if ("checkNotifyAuthority".equals(invokeNativeFunction.type)) {
                    String status = "denied";
                    // Uses the same three-state rule as the camera check, applied to the
                    // notification permission.
                    if (PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.POST_NOTIFICATIONS})) {
                        status = "authorized";
                    } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED) {
                        status = "not_determined";
                    }
                    String finalStatus = status;
                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult(finalStatus)));
                } else if ("openSystemBrowser".equals(invokeNativeFunction.type)) {
                    // No check is made that anything can open the URI; if startActivity throws,
                    // the outer catch block takes the exception and the page gets no answer.
                    Uri uri = Uri.parse(invokeNativeFunction.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if ("X-DZJ-IDC-ZONE".equals(invokeNativeFunction.type)) {
                    // Only stores the value in the shared config store; the page gets no answer.
                    AppConfigStore.getInstance().setIdcZone(invokeNativeFunction.value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void share(String data) {
            try {
                Gson gson = new Gson();
                shareJson = gson.fromJson(data, new TypeToken<WebJson<WebShare>>() {
                }.getType());
                pendingAction = TYPE_SHARE;
                WebShare webShare = shareJson.params;
                if ("IMAGE".equals(webShare.resourceType) && webShare.summary != null) {
                    //过滤 无用内容
                    webShare.summary = webShare.summary.replace("data:image/png;base64,", "");
                }
                new ShareDialog(WebActivity.this, getCurrentPagePath()).show(ShareConverter.toShare(webShare), () -> {
                    if (AppConfigStore.getInstance().isLoggedIn()) {
                        RouterHelper.getRouter().openTopic(getContext(), "SHARE_CHAT", webShare.groupShareData, webShare.contentType);
                    } else {
                        LoginNavigator.toLogin(WebActivity.this, 0);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void needReload(String data) {
            try {
                Gson gson = new Gson();
                WebJson<NeedReload> webJson = gson.fromJson(data, new TypeToken<WebJson<NeedReload>>() {
                }.getType());
                NeedReload params = webJson.params;
                if (params.reload) {
                    runOnUiThread(() -> {
                        String url = getWebUrl();
                        reloadUrls.add(url);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void checkDownloadedRes(String replyTag) {
            try {
                Gson gson = new Gson();
                WebJson<DownloadRes> webJson = gson.fromJson(replyTag, new TypeToken<WebJson<DownloadRes>>() {
                }.getType());
                DownloadRes params = webJson.params;
                boolean isDownloaded = FileUtils.isDownloaded(getContext(), PathUtils.getFileName(params.url));
                callJsFunction(webJson.callback, gson.toJson(new WebCallbackDownloadRes(isDownloaded, params.url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void moreMenu(String data) {
            try {
                Gson gson = new Gson();
                WebJson<WebMenuBtns> webJson = gson.fromJson(data, new TypeToken<WebJson<WebMenuBtns>>() {
                }.getType());
                final List<ButtonsBean> buttons = webJson.params.buttons;
                runOnUiThread(() -> {
                    if (buttons != null && !buttons.isEmpty()) {
                        hasMoreMenu = true;
                        showMenuButtonsAsync(buttons);
                    } else {
                        clearMenuButtons();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void checkInstalledApp(String data) {
            try {
                Gson gson = new Gson();
                WebJson<WebInstallModel> webJson = gson.fromJson(data, new TypeToken<WebJson<WebInstallModel>>() {
                }.getType());
                WebInstallModel checkAppInstall = webJson.params;
                boolean isInstalled = AppUtils.isInstalled(getContext(), checkAppInstall.key);
                WebCallBackResult backResult = new WebCallBackResult(isInstalled);
                callJsFunction(webJson.callback, gson.toJson(backResult));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void closeWebPageByTag(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equalsIgnoreCase(pageTag)) {
                    finishWeb();
                } else {
                    EventBus.getDefault().post(new CloseWebPageByTagEvent(tag));
                }
            }
        }

        @Override
        public void getDZJVersion(String data) {
            try {
                Gson gson = new Gson();
                WebJson webJson = gson.fromJson(data, new TypeToken<WebJson>() {
                }.getType());
                String version = AppUtils.getVersionName(WebActivity.this.getContext());
                callJsFunction(webJson.callback, gson.toJson(new WebCallBackVersion(version)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getDZJDeviceId(String data) {
            try {
                Gson gson = new Gson();
                WebJson webJson = gson.fromJson(data, new TypeToken<WebJson>() {
                }.getType());
                String deviceId = AppConfigStore.getInstance().getDeviceId();
                callJsFunction(webJson.callback, gson.toJson(new WebCallBackDeviceId(deviceId)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void pushAppUrl(String url) {
            try {
                Gson gson = new Gson();
                WebJson<RedirectApp> webJson = gson.fromJson(url, new TypeToken<WebJson<RedirectApp>>() {
                }.getType());
                RedirectApp redirectApp = webJson.params;
                if (redirectApp != null && !TextUtils.isEmpty(redirectApp.url) && DeepLinkUtil.canHandleUri(getContext(), Uri.parse(redirectApp.url))) {
                    runOnUiThread(() -> {
                        if (redirectApp.url.contains("login/loginWeb")) {
                            Uri uri = Uri.parse(redirectApp.url);
                            String url1 = uri.getQueryParameter("redirect_uri");
                            boolean isMustLogin = uri.getBooleanQueryParameter("isMustLogin", false);
                            LoginNavigator.toLoginForResult(getHostActivity(), 1001, isMustLogin, url1);
                        } else {
                            DeepLinkUtil.handleDeepLink(getContext(), redirectApp.url);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setHeaderButtons(String data) {
            try {
                List<H5Link> headerButtons = GsonUtils.parseArray(data, H5Link[].class);
                setHeaderButtonsAsync(headerButtons);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void redirectApp(String data) {
            try {
                Gson gson = new Gson();
                WebJson<RedirectApp> webJson = gson.fromJson(data, new TypeToken<WebJson<RedirectApp>>() {
                }.getType());
                RedirectApp redirectApp = webJson.params;
                if (redirectApp != null && !TextUtils.isEmpty(redirectApp.url) && DeepLinkUtil.canHandleUri(getContext(), Uri.parse(redirectApp.url))) {
                    runOnUiThread(() -> {
                        DeepLinkUtil.handleDeepLink(getContext(), redirectApp.url);
                        goBack();
                        finish();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void logOut() {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                AppConfigStore.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
                EventBus.getDefault().post(new LoginEvent());
                resetHeadLayout2();
            }
        }

        @Override
        public void wxLogin() {
            RouterHelper.open(WebActivity.this, "wxLogin");
        }

        @Override
        public void openDoctorCloudApp(String data) {
            Intent doctor = getPackageManager().getLaunchIntentForPackage("com.lorvario.dcloud");
            if (doctor != null) {
                startActivity(doctor);
            }
        }

        @Override
        public void downLoadYsyApp(String data) {
            runOnUiThread(() -> {
                try {
                    Gson gson = new Gson();
                    WebJson<WebYsyDownLoad> webJson = gson.fromJson(data, new TypeToken<WebJson<WebYsyDownLoad>>() {
                    }.getType());
                    WebYsyDownLoad webYsyDownLoad = webJson.params;
                    new AppDownloader(getContext(), webYsyDownLoad.url, webYsyDownLoad.version, true, WebActivity.this);
                    ToastUtils.showMessage(WebActivity.this, getString(R.string.others_background_downloading_app));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }


        @Override
        public void syncState(String data) {
            try {
                Gson gson = new Gson();
                WebJson<WebCallbackSyn> webJson = gson.fromJson(data, new TypeToken<WebJson<WebCallbackSyn>>() {
                }.getType());
                WebCallbackSyn syn = webJson.params;
                if (syn == null) {
                    return;
                }
                if (WebCallbackSyn.RECOMMEND_SCIENCE_PUSH_POPULAR.equals(syn.getType())) {
                    EventBus.getDefault().post(new RecommendSciencePushPopularEvent(syn.getSourceId()));
                } else if (WebCallbackSyn.USER_INFO_CHANGE.equals(syn.getType())) {
                    UserInfoManager.getInstance().refreshUserInfo(info -> CertifyBusiness.refreshState());
                } else if (WebCallbackSyn.HEALTH_CONSULTANT.equals(syn.getType())) {
                    EventBus.getDefault().post(new SignedHealthyCounselorEvent());
                } else if (WebCallbackSyn.EXIT_CHAT_GROUP.equals(syn.getType())) {
                    EventBus.getDefault().post(new DismissChatTeamEvent(syn.getDzjUserId()));
                } else if (WebCallbackSyn.CREATE_CHAT_GROUP.equals(syn.getType())) {
                    // Creating and joining a group post the same event type and differ only in the
                    // two boolean flags, true/false for create and false/true for join.
                    EventBus.getDefault().post(new CreateInviteChatTeamEvent(syn.getDzjUserId(), syn.groupId, true, false));
                } else if (WebCallbackSyn.JOIN_CHAT_GROUP.equals(syn.getType())) {
                    EventBus.getDefault().post(new CreateInviteChatTeamEvent(syn.getDzjUserId(), syn.groupId, false, true));
                } else if (WebCallbackSyn.REFRESH_HEALTH_PORTRAIL.equals(syn.getType())) {
                    EventBus.getDefault().post(new RefreshHealthPortrailEvent());
                } else if (WebCallbackSyn.RESEARCH_REFRESH.equals(syn.getType())) {
                    int researchId = syn.researchId;
                    // The numeric research id is sent as a string, for example 42 becomes "42".
                    EventBus.getDefault().post(new RefreshResearchlEvent(researchId + ""));
                } else if (WebCallbackSyn.REFRESH_WEST_CASE_INQUIRY.equals(syn.getType()) || WebCallbackSyn.REFRESH_TCM_CASE_INQUIRY.equals(syn.getType())) {
                    // Both case-inquiry refresh types lead to the same event.
                    EventBus.getDefault().post(new FinishClinicalWriteEvent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Strips the PNG data-URL prefix, decodes the base64 text and then the bitmap; a bitmap that
     * fails to decode answers "false" at once. Base64 that cannot be decoded throws into the catch
     * block with no answer.
     */
    public void saveImgToLocal(String data) {
        try {
            if (imageSaveState == 0) {
                ToastUtils.show("图片正在保存中，请稍后");
                Gson gson = new Gson();
                WebJson<WebSaveImgToLocal> webJson = gson.fromJson(data, new TypeToken<WebJson<WebSaveImgToLocal>>() {
                }.getType());
                WebSaveImgToLocal imgToLocal = webJson.params;
                String base64 = imgToLocal.image;
                base64 = base64.replace("data:image/png;base64,", "");
                imgToLocal.image = base64;
                byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (bitmap != null) {
                    // Writing the file happens on a background thread; saveBitmapAndReply then
                    // moves back to the UI thread to answer.
                    ThreadUtils.runInBackground(() -> saveBitmapAndReply(bitmap, webJson, gson));
                } else {
                    callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult("false")));
                    imageSaveState = 0;
                }
            } else if (imageSaveState == 1) {
                ToastUtils.show("图片正在保存中，请稍后");
            } else if (imageSaveState == 2) {
                ToastUtils.show("图片已保存");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches and decodes an image with 10-second connect and read timeouts; any failure returns
     * null, and the connection is closed in the finally block whether or not decoding worked.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bm = null;
        HttpURLConnection conn = null;
        try {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bm;
    }

    /**
     * Only the parse and thread start run on the UI thread; the download itself runs on the new
     * Thread created in downloadAndSaveImage.
     */
    public void saveImgBySrcAsync(String data) {
        runOnUiThread(() -> downloadAndSaveImage(data));
    }

    /**
     * A request starts only while imageDownloadState is 0; the other two branches test
     * imageSaveState and only show a toast.
     */
    private void downloadAndSaveImage(String data) {
        try {
            if (imageDownloadState == 0) {
                ToastUtils.show("图片正在保存中，请稍后");
                Gson gson = new Gson();
                WebJson<DownloadImgRes> webJson = gson.fromJson(data, new TypeToken<WebJson<DownloadImgRes>>() {
                }.getType());
                DownloadImgRes downloadImgRes = webJson.params;
                new Thread(() -> downloadImageAndReply(downloadImgRes, webJson, gson)).start();
            } else if (imageSaveState == 1) {
                ToastUtils.show("图片正在保存中，请稍后");
            } else if (imageSaveState == 2) {
                ToastUtils.show("图片已保存");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread: a failed download answers "false" with no toast, while a failed
     * save shows the page-supplied message and then answers "false".
     */
    private void downloadImageAndReply(DownloadImgRes downloadImgRes, WebJson<DownloadImgRes> webJson, Gson gson) {
        Bitmap bitmap = downloadBitmap(downloadImgRes.image);
        if (bitmap != null) {
            String returnPath = BitmapUtil.saveToLocal(bitmap, getContext());
            if (!StringUtils.isEmpty(returnPath)) {
                ToastUtils.show("图片已经保存");
                replyWithTextAndReset(webJson.callback, gson.toJson(new WebCallBackStringResult("true")));
            } else {
                ToastUtils.show(downloadImgRes.message);
                replyWithTextAndReset(webJson.callback, gson.toJson(new WebCallBackStringResult("false")));
            }
        } else {
            replyWithTextAndReset(webJson.callback, gson.toJson(new WebCallBackStringResult("false")));
        }
    }

    /**
     * The file is written off the UI thread, and the path, empty on failure, is handed to
     * replySaveResult on the UI thread.
     */
    private void saveBitmapAndReply(Bitmap bitmap, WebJson<WebSaveImgToLocal> webJson, Gson gson) {
        final String savedPath = BitmapUtil.saveToLocal(bitmap, getContext());
        runOnUiThread(() -> replySaveResult(savedPath, webJson, gson));
    }

    /**
     * Answers the page and then resets the download state so the next saveImgToLocalBySrc request
     * can start.
     */
    private void replyWithTextAndReset(String callback, String payload) {
        callJsFunction(callback, payload);
        imageDownloadState = 0;
    }

    /**
     * An empty path answers "false"; a saved file shows its path in a toast and answers "true";
     * either way imageSaveState goes back to 0.
     */
    private void replySaveResult(String savedPath, WebJson<WebSaveImgToLocal> webJson, Gson gson) {
        String returnResult = "false";
        if (!TextUtils.isEmpty(savedPath)) {
            ToastUtils.show("图片已经保存至" + savedPath);
            returnResult = "true";
        }
        callJsFunction(webJson.callback, gson.toJson(new WebCallBackStringResult(returnResult)));
        imageSaveState = 0;
    }

    /**
     * Returns the activity itself so the login helper can start its screen for a result from here.
     */
    private Activity getHostActivity() {
        return this;
    }

    /**
     * Builds a horizontal row of title-bar views in list order and replaces the right-hand layout
     * with it; beans of an unknown menuType are skipped. A page-supplied menuIcon always wins over
     * the built-in drawables.
     */
    private void buildMenuButtons(List<ButtonsBean> buttonsBeans) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        for (ButtonsBean bean : buttonsBeans) {
            if (TextUtils.equals(bean.menuType, "share")) {
                // The current URL is kept as the link used by showShareDialog when the button
                // carries no share data.
                shareUrl = getWebUrl();
                ImageView shareIv = createMenuIconView();
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    ImageLoader.loadImageSafely(getContext(), bean.menuIcon, shareIv);
                } else {
                    int shareDrawableId = R.drawable.others_icon_share_black;
                    // headerBgColor of -1, the int value of opaque white, selects the dark icon;
                    // any other header color gets the light one.
                    if (headerBgColor != -1) { //非白色
                        shareDrawableId = R.drawable.others_icon_share;
                    }
                    shareIv.setImageResource(shareDrawableId);
                }
                shareIv.setOnClickListener(v -> showShareDialog(bean));
                layout.addView(shareIv);
            } else if (TextUtils.equals(bean.menuType, "search")) {
                searchUrl = getWebUrl();
                searchData = bean.parseWebSearch();
                ImageView searchIv = createMenuIconView();
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    ImageLoader.loadImageSafely(getContext(), bean.menuIcon, searchIv);
                } else {
                    int searchDrawableId = R.drawable.others_iv_search_green;
                    if (headerBgColor != -1) { //非白色
                        searchDrawableId = R.drawable.others_search_title_right;
                    }
                    searchIv.setImageResource(searchDrawableId);
                }
                searchIv.setOnClickListener(v -> RouterHelper.getRouter().openDoctor(getContext(), ShareConverter.toSearchParams(searchData)));
                layout.addView(searchIv);
            } else if (TextUtils.equals(bean.menuType, "linkTo")) {
                // A link button shows an icon when either the bean or the link data has one,
                // otherwise text; a click loads the URL in this web view when link.load is true
                // and opens it as a deep link otherwise. Null link data adds nothing.
                linkData = bean.parseWebLink();
                final WebLink link = linkData;
                if (linkData != null) {
                    if (!TextUtils.isEmpty(bean.menuIcon) || !TextUtils.isEmpty(linkData.iconUrl)) {
                        ImageView linkIv = createMenuIconView();
                        ImageLoader.loadImageSafely(getContext(), !TextUtils.isEmpty(bean.menuIcon) ? bean.menuIcon : linkData.iconUrl, linkIv);
                        linkIv.setOnClickListener(v -> openLink(link.load, link.url));
                        layout.addView(linkIv);
                    } else {
                        TextView linkTv = createMenuTextView();
                        linkTv.setText(!TextUtils.isEmpty(bean.menuTitle) ? bean.menuTitle : linkData.title);
                        linkTv.setTextColor(getContext().getResources().getColor(headerBgColor != -1 ? R.color.common_white : R.color.common_main_color));
                        linkTv.setOnClickListener(v -> openLink(link.load, link.url));
                        layout.addView(linkTv);
                    }

                }
            } else if (TextUtils.equals(bean.menuType, "edit")) {
                // An edit button is an icon if menuIcon is set, else text when the bean or its
                // parsed data has a title; with neither nothing is added. A click only calls the
                // page's callback.
                WebEditToComplete complete = bean.parseWebEditToComplete();
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    ImageView editIv = createMenuIconView();
                    ImageLoader.loadImageSafely(getContext(), bean.menuIcon, editIv);
                    editIv.setOnClickListener(v -> callJsFunction(bean.callback));
                    layout.addView(editIv);
                } else if (!TextUtils.isEmpty(bean.menuTitle) || !(complete == null || TextUtils.isEmpty(complete.title))) {
                    TextView editTv = createMenuTextView();
                    editTv.setText(!TextUtils.isEmpty(bean.menuTitle) ? bean.menuTitle : complete.title);
                    editTv.setTextColor(getContext().getResources().getColor(headerBgColor != -1 ? R.color.common_white : R.color.common_main_color));
                    editTv.setOnClickListener(v -> callJsFunction(bean.callback));
                    layout.addView(editTv);
                }
            } else if (TextUtils.equals(bean.menuType, "close")) {
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    ImageView closeIv = createMenuIconView();
                    ImageLoader.loadImageSafely(getContext(), bean.menuIcon, closeIv);
                    closeIv.setOnClickListener(v -> finish());
                    layout.addView(closeIv);
                } else if (!TextUtils.isEmpty(bean.menuTitle)) {
                    TextView closeTv = createMenuTextView();
                    closeTv.setText(bean.menuTitle);
                    closeTv.setTextColor(getContext().getResources().getColor(headerBgColor != -1 ? R.color.common_white : R.color.common_main_color));
                    closeTv.setOnClickListener(v -> finish());
                    layout.addView(closeTv);
                } else {
                    int closeDrawableId = R.drawable.others_icon_close_black;
                    if (headerBgColor != -1) { //非白色
                        closeDrawableId = R.drawable.others_close_circle_white;
                    }
                    ImageView closeIv = createMenuIconView();
                    closeIv.setImageResource(closeDrawableId);
                    closeIv.setOnClickListener(v -> finish());
                    layout.addView(closeIv);
                }
                // Any close button hides the back button, so that page is left through the close
                // button or the back key.
                setBackVisibility(false);
            }
        }
        // The new row replaces whatever the right-hand layout held, so a second call shows only
        // the latest set of buttons.
        setRightLayoutView(layout);
    }

    /**
     * Square icon views 22dp on a side with a 12dp gap on the left, vertically centered in the row
     * and not scaled.
     */
    private ImageView createMenuIconView() {
        int imageSize = DensityUtil.dp2px(getContext(), 22);
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = DensityUtil.dp2px(getContext(), 12);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    /**
     * Text buttons fill the title bar's height at 17sp with a 5dp gap on the left; text color is
     * set by each caller.
     */
    private TextView createMenuTextView() {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = DensityUtil.dp2px(getContext(), 5);
        textView.setLayoutParams(params);
        textView.setTextSize(17);
        return textView;
    }

    /**
     * When the bean carries no usable share data, a fallback share is built from the app name
     * string, the slogan string and shareUrl with content type "NEWS".
     */
    private void showShareDialog(ButtonsBean bean) {
        shareData = ShareConverter.toShare(bean.parseWebShare());
        if (shareData == null) {
            shareData = new Share(getString(com.common.base.R.string.case_lorvario), getString(com.common.base.R.string.lorvario_slogan), shareUrl, "NEWS");
        }
        new ShareDialog(this, getCurrentPagePath()).show(shareData, () -> doShareToChat(bean));

    }

    /**
     * The permission request is posted to the UI thread because it shows dialogs.
     */
    private void requestScanPermissionAsync() {
        runOnUiThread(this::requestScanPermission);
    }

    /**
     * After the camera permission is granted a second check with a tip string runs, and only if
     * that passes does the selection screen open for SCAN_REQUEST_CODE.
     */
    private void requestScanPermission() {
        PermissionUtils.requestCamera(WebActivity.this, new PermissionCallback() {

            @Override
            public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... permissions) {
                super.onDenied(activity, deniedPermissions, permissions);

            }

            @Override
            public void onGranted() {
                //进入二维码扫描界面
                if (!CameraPermissionUtil.checkCameraPermission(WebActivity.this, WebActivity.this.getString(R.string.others_mfu_scan_permission_tip))) {
                    return;
                }
                RouterHelper.getRouter().openSelectResult(WebActivity.this, true, 0, SCAN_REQUEST_CODE);
            }

            @Override
            public void onToSetting(Activity activity) {
                super.onToSetting(activity);

            }
        });
    }

    /**
     * Results that are not RESULT_OK return early, leaving pendingAction as it was, so a cancelled
     * pick or scan sends no answer.
     */
    @Override
    protected void onActivityResult(int req, int resultCode, Intent intent) {
        super.onActivityResult(req, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (req) {
            case IMAGE_REQUEST_CODE:
                if (pendingAction == TYPE_UPLOAD_IMAGE) {
                    // The picker puts its selection under "select_result" as a list of path
                    // strings, or URI strings on newer versions.
                    List<String> newPhotoUrl = intent.getStringArrayListExtra("select_result");
                    uploadImages(newPhotoUrl);
                }
                break;
            case SCAN_REQUEST_CODE:
                if (pendingAction == TYPE_SCAN) {
                    Gson gson = new Gson();
                    String result = intent.getStringExtra("scanResult");
                    WebCallbackInvokeHardwareFeatures camera = new WebCallbackInvokeHardwareFeatures(result);
                    // The scan text goes back to the callback saved by invokeHardwareFeatures, so
                    // hardwareJson must still hold that request.
                    callJsFunction(hardwareJson.callback, gson.toJson(camera));
                    pendingAction = -1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends one callback call per image with a zero-based index, for example three images give
     * calls with indexes 0, 1 and 2; an image that cannot be read is still sent, with a null
     * base64 value.
     */
    private void uploadImages(List<String> images) {
        int index = 0;
        Gson gson;
        for (String image : images) {
            String base64 = encodeImageToBase64(image);
            gson = new Gson();
            callJsFunction(imageUploadJson.callback, gson.toJson(new WebCallBackImageResult(base64, index)));
            LogUtils.log("图片转换上传完成：" + index);
            index++;
            pendingAction = -1;
        }
    }

    /**
     * From Android Q on the path is treated as a content URI and resolved to a file; the whole
     * file is read into an array sized from its length and encoded without line breaks. Any error
     * is logged and null is returned.
     */
    private String encodeImageToBase64(String imagePath) {
        String result = null;
        try {
            File imageFile = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageFile = DirUtils.uriToFile(this, Uri.parse(imagePath));
            } else {
                imageFile = new File(imagePath);
            }
            FileInputStream fis = new FileInputStream(imageFile);
            byte[] bytes = new byte[(int) imageFile.length()];
            fis.read(bytes);
            fis.close();
            result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.log("图片获取失败：" + e);
        }
        return result;
    }

    /**
     * Answers the share callback only while a page share is waiting; pendingAction is cleared
     * after any share result, including shares that did not start from the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareResultEvent event) {
        if (pendingAction == TYPE_SHARE) {
            final Gson gson = new Gson();
            final WebCallBackResult result = new WebCallBackResult();
            ShareDialog.handleShareResult(event, new ShareDialog.ShareResultCallback() {
                @Override
                public void onFailure() {
                    result.result = false;
                    callJsFunction(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onCancel() {
                    result.result = false;
                    callJsFunction(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onSuccess() {
                    result.result = true;
                    callJsFunction(shareJson.callback, gson.toJson(result));
                }
            });

        }
        pendingAction = -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webRefreshBus(WebRefreshEvent event) {
        refreshWebView();
    }

    /**
     * Calls the page's registered reload callback with no argument; without a registered callback
     * the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(WebReloadEvent event) {
        if (webCall == null) {
            return;
        }
        callJsFunction(webCall.callback);
    }

    /**
     * Passes the event's content string as the argument to the same callback reloadData
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMessageToH5(JsonToWebStringEvent event) {
        if (webCall == null) {
            return;
        }
        callJsFunction(webCall.callback, event.content);
    }

    /**
     * EventBus tells the two webReloadEventBus methods apart by parameter type. This one closes
     * only on an exact, case-sensitive match with pageTag, unlike the case-insensitive check in
     * closeWebPageByTag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(CloseWebPageByTagEvent event) {
        if (event != null && !TextUtils.isEmpty(event.pageTag) && event.pageTag.equals(pageTag)) {
            finish();
        }
    }


    /**
     * goBack runs before finish, so a page that hooked the back key gets its callback before the
     * activity closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitEventBus(ExitEvent event) {
        goBack();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregisters from EventBus first so no event arrives during teardown; the share API is
     * released only when the privacy agreement is signed, the same condition getDeviceInfo checks.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            UMShareAPI.get(this).release();
        }
        super.onDestroy();
    }

    /**
     * Refreshes when the page is showing a URL that asked for a reload through needReload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (reloadUrls.contains(getWebUrl())) {
            refreshWebView();
        }
    }

    @Override
    public void onActivityClose() {
        super.onActivityClose();
    }

    /**
     * A registered back hook is called once and cleared, so a second back press really navigates;
     * a real back also drops the current URL from reloadUrls.
     */
    @Override
    protected void goBack() {
        if (backCallback2 != null && !StringUtils.isEmpty(backCallback2.callback)) {
            callJsFunction(backCallback2.callback);
            backCallback2 = null;
        } else {
            reloadUrls.remove(getWebUrl());
            super.goBack();
        }
    }

    /**
     * Removes the left button and all right buttons only when some menu was shown; the three flags
     * themselves are not reset here.
     */
    private void clearMenuButtons() {
        if (menuShown || hasMoreMenu || hasBadgeMenu) {
            addLeftButton(0, null);
            removeRightButtons();
        }
    }

    //显示右侧菜单按钮
    private void showMenuButtonsAsync(List<ButtonsBean> buttonsBeans) {
        runOnUiThread(() -> showMenuButtonsOnUi(buttonsBeans));
    }

    /**
     * The plain dots icon is used when the status bar is not light or the header is not white;
     * otherwise the green one.
     */
    private void showMenuButtonsOnUi(List<ButtonsBean> buttonsBeans) {
        int moreDrawableId = R.drawable.others_three_point_green;
        if (!isLightStatusBar() || headerBgColor != -1) {
            moreDrawableId = R.drawable.others_three_point;
        }
        addLeftButton(moreDrawableId, v -> onMoreMenuClick(buttonsBeans, v));
    }

    private void onMoreMenuClick(List<ButtonsBean> buttons, View v) {
        showMoreMenuPopup(buttons, v);
    }

    /**
     * The popup is rebuilt from the list on every click, with a 1px divider between items but not
     * after the last, so three items get two dividers. Items that end up with no icon and no title
     * are skipped.
     */
    private void showMoreMenuPopup(List<ButtonsBean> buttons, View v) {
        if (ListUtils.isEmpty(buttons)) {
            return;
        }
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.others_popup_webview_menu, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_content_menu);
        layout.removeAllViews();
        int size = buttons.size();
        for (int i = 0; i < size; i++) {
            ButtonsBean bean = buttons.get(i);
            ImageView imageView = createPopupImageItem(bean);
            // A share item uses its icon when set, otherwise text, falling back to the built-in
            // share label when the bean has no title.
            if (TextUtils.equals(bean.menuType, "share")) {
                if (imageView != null) {
                    imageView.setOnClickListener(_v -> {
                        onPopupShareIconClick(bean, _v);
                    });
                    layout.addView(imageView);
                } else {
                    TextView textView = createPopupTextItem(bean, AppConfigStore.getInstance().getResString(R.string.others_share));
                    if (textView != null) {
                        textView.setOnClickListener(_v -> {
                            onPopupShareTextClick(bean, _v);
                        });
                        layout.addView(textView);
                    }
                }
            } else if (TextUtils.equals(bean.menuType, "linkTo")) {
                WebLink webLink = bean.parseWebLink();
                if (webLink != null) {
                    if (imageView != null) {
                        // The link URL rides on the view tag, and both popup link handlers always
                        // open it as a deep link, whatever the link's load flag says.
                        imageView.setTag(webLink.url);
                        imageView.setOnClickListener(_v -> {
                            onPopupLinkClick(_v);
                        });
                        layout.addView(imageView);
                    } else {
                        TextView textView = createPopupTextItem(bean, webLink.title);
                        if (textView != null) {
                            textView.setTag(webLink.url);
                            textView.setOnClickListener(_v -> {
                                onPopupLinkClickDismiss(_v);
                            });
                            layout.addView(textView);
                        }
                    }
                }
            } else if (TextUtils.equals(bean.menuType, "edit")) {
                if (imageView != null) {
                    imageView.setOnClickListener(_v -> {
                        onPopupEditClick(bean, _v);
                    });
                    layout.addView(imageView);
                } else {
                    // Text edit items take their title from the bean or else from the parsed edit
                    // data; an empty string here still lets the bean's own menuTitle be used.
                    WebEditToComplete editToComplete = bean.parseWebEditToComplete();
                    TextView textView = createPopupTextItem(bean, editToComplete != null ? editToComplete.title : "");
                    if (textView != null) {
                        textView.setOnClickListener(_v -> {
                            onPopupEditTextClick(bean, _v);
                        });
                        layout.addView(textView);
                    }
                }
            }
            if (i != size - 1) {
                View line = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = ScreenUtil.dp2px(this, 12);
                params.rightMargin = ScreenUtil.dp2px(this, 12);
                line.setLayoutParams(params);
                line.setBackgroundResource(R.color.others_gray_E7);
                layout.addView(line);
            }

        }
        // Any popup still open is dismissed before the new one replaces the field, so only one is
        // ever tracked.
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        menuPopup = SmartPopupWindow.Builder.create(this, view)
                .setAlpha(0.4f)
                .build();
        // The popup is placed against the tapped button and moved 10dp upward.
        menuPopup.showAtAnchorView(v, 2, 4, 0, -DensityUtil.dp2px(getContext(), 10));
    }

    /**
     * Returns null when the bean has no icon, which tells the caller to try a text item instead.
     */
    private ImageView createPopupImageItem(ButtonsBean buttonsBean) {
        if (!TextUtils.isEmpty(buttonsBean.menuIcon)) {
            LinearLayout.LayoutParams iv_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv_params.topMargin = ScreenUtil.dp2px(this, 10);
            iv_params.bottomMargin = ScreenUtil.dp2px(this, 10);
            iv_params.gravity = Gravity.CENTER;
            ImageView imageView = new ImageView(getContext());
            ImageLoader.loadImageSafely(getContext(), buttonsBean.menuIcon, imageView);
            imageView.setLayoutParams(iv_params);
            return imageView;
        } else {
            return null;
        }
    }

    /**
     * The bean's own title wins over the fallback title, and null comes back when both are empty,
     * so the item is left out.
     */
    private TextView createPopupTextItem(ButtonsBean buttonsBean, String menuTitle) {
        if (!TextUtils.isEmpty(buttonsBean.menuTitle) || !TextUtils.isEmpty(menuTitle)) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.topMargin = ScreenUtil.dp2px(this, 10);
            param.bottomMargin = ScreenUtil.dp2px(this, 10);
            param.gravity = Gravity.CENTER;
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(param);
            tv.setText(!TextUtils.isEmpty(buttonsBean.menuTitle) ? buttonsBean.menuTitle : menuTitle);
            tv.setTextSize(16);
            tv.setTextColor(getContext().getResources().getColor(R.color.others_font_first_class));
            return tv;
        } else {
            return null;
        }
    }

    /**
     * Header links always open inside this web view.
     */
    private void onHeaderLinkClick(H5Link link, View v) {
        loadUrl(link.linkTo);
    }

    private void setHeaderButtonsAsync(List<H5Link> h5Links) {
        runOnUiThread(() -> buildHeaderLinks(h5Links));
    }

    /**
     * A null or empty list leaves the current buttons untouched; otherwise menuUrl is set, as
     * showMenuButtons does, and the row of white text links replaces the right-hand layout.
     */
    private void buildHeaderLinks(List<H5Link> h5Links) {
        if (h5Links == null || h5Links.isEmpty()) {
            return;
        }
        menuUrl = getWebUrl();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (H5Link link : h5Links) {
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = DensityUtil.dp2px(getContext(), 5);
            tv.setLayoutParams(params);
            tv.setText(link.name);
            tv.setTextSize(17);
            tv.setTextColor(Color.WHITE);
            tv.setOnClickListener(v -> onHeaderLinkClick(link, v));
            layout.addView(tv);
        }
        setRightLayoutView(layout);
    }

    /**
     * A native deep link is preferred over the web URL; with neither set the click does nothing.
     */
    private void onIconMenuClick(View v) {
        if (!StringUtils.isEmpty(badgeMenu.nativeUrl)) {
            DeepLinkUtil.handleDeepLink(getContext(), badgeMenu.nativeUrl);
        } else if (!StringUtils.isEmpty(badgeMenu.url)) {
            loadUrl(badgeMenu.url);
        }
    }

    private void onTextMenuClick(View v) {
        if (!StringUtils.isEmpty(badgeMenu.nativeUrl)) {
            DeepLinkUtil.handleDeepLink(getContext(), badgeMenu.nativeUrl);
        } else if (!StringUtils.isEmpty(badgeMenu.url)) {
            loadUrl(badgeMenu.url);
        }
    }

    /**
     * badgeUrl is set just before this runs. With no title and no icon the left button is removed;
     * an icon gives a conditional icon button, otherwise a text button, both carrying the badge
     * number and type.
     */
    private void showBadgeMenu() {
        if (badgeUrl == null) {
            return;
        }
        if (badgeMenu == null || (StringUtils.isEmpty(badgeMenu.title) && StringUtils.isEmpty(badgeMenu.iconUrl))) {
            addLeftButton(0, null);
            return;
        }
        hasBadgeMenu = true;
        if (!StringUtils.isEmpty(badgeMenu.iconUrl)) {
            addConditionalButton(true, badgeMenu.iconUrl, v -> onIconMenuClick(v), badgeMenu.number, badgeMenu.type);
        } else {
            addIconButton(badgeMenu.title, v -> onTextMenuClick(v), badgeMenu.number, badgeMenu.type);
        }
    }

    /**
     * An empty URL is ignored; otherwise inWebView chooses between loading in this page and
     * opening a deep link.
     */
    private void openLink(boolean inWebView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (inWebView) {
                loadUrl(url);
            } else {
                DeepLinkUtil.handleDeepLink(this, url);
            }
        }
    }

    private void onPopupShareIconClick(ButtonsBean bean, View v) {
        showShareDialog(bean);
    }

    private void onPopupShareTextClick(ButtonsBean bean, View v) {
        showShareDialog(bean);
    }

    /**
     * Opens the tagged URL as a deep link and then closes the menu popup if it is still open.
     */
    private void onPopupLinkClick(View v) {
        if (v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
            openLink(false, v.getTag().toString());
        }
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    private void onPopupLinkClickDismiss(View v) {
        if (v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
            openLink(false, v.getTag().toString());
        }
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    private void onPopupEditClick(ButtonsBean bean, View v) {
        callJsFunction(bean.callback);
    }

    private void onPopupEditTextClick(ButtonsBean bean, View v) {
        callJsFunction(bean.callback);
    }

    /**
     * Chat sharing needs groupShareData in the bean's share data; without it only a toast is
     * shown, otherwise the chat opens when logged in or login opens first.
     */
    private void doShareToChat(ButtonsBean bean) {
        WebShare webShare = bean.parseWebShare();
        if (StringUtils.isEmpty(webShare.groupShareData)) {
            ToastUtils.show("该资源暂时不可分享到交流群");
            return;
        }
        if (AppConfigStore.getInstance().isLoggedIn()) {
            RouterHelper.getRouter().openTopic(getContext(), "SHARE_CHAT", webShare.groupShareData, webShare.contentType);
        } else {
            LoginNavigator.toLogin(this, 0);
        }
    }

    /**
     * Opens a mini program with the page-supplied URL and app id; any failure is caught and
     * dropped without logging or an answer to the page.
     */
    private void jumpToWeChat(String data) {
        try {
            Gson gson = new Gson();
            WebJson<WebJumpToWx> webJson = gson.fromJson(data, new TypeToken<WebJson<WebJumpToWx>>() {
            }.getType());
            WebJumpToWx jumpToWxModel = webJson.params;
            WeChatLauncher.openMiniProgram(WebActivity.this, jumpToWxModel.url, jumpToWxModel.appid);
        } catch (Exception e) {

        }
    }

    /**
     * Posts the launch to the UI thread because it starts another app from this activity.
     */
    private void jumpToWeChatAsync(String data) {
        runOnUiThread(() -> jumpToWeChat(data));
    }
}
