/*
 * Hosts Flutter pages on a shared cached engine and links them to native code through two method
 * channels. Router calls keep FlutterRouterStack in step with Flutter's pushes and pops, and can
 * jump to native screens, web pages or login. Global calls cover notices, sharing, analytics,
 * uploads, chat, error reports and permission checks. When a call opens a native screen, its
 * Result is held in pendingResult with waitingForFlutterResult set, and onResume answers "true"
 * once the user comes back. Native EventBus events that arrive between onCreate and onDestroy are
 * forwarded to Flutter through ChannelDispatcher.
 */
package com.altafen.bridge;

import router.ModuleName;
import router.Route;

import app.common.constants.ShareUrls;

import app.router.RouterHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.common.base.base.util.ChatNavigator;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.ChangeEvent;
import com.common.base.event.EditShortVideoEvent;
import com.common.base.event.ExitEvent;
import com.common.base.event.FlutterNoticeEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.event.WXEntryEvent;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.event.im.ChangedAppointmentEvent;
import com.common.base.event.im.QuitGroupEvent;
import com.common.base.event.im.UpdateGroupNameEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.Share;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.PerformanceMonitor;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.business.LogoutBusiness;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.upload.UploadUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.webview.WebCookieManager;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.CacheUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.NetworkUtils;
import com.altafen.channel.ChannelDispatcher;
import com.altafen.stack.FlutterEngineHolder;
import com.altafen.stack.FlutterRouterStack;
import com.altafen.throwable.AltaFenException;
import com.gavin.permission.PermissionUtils;

import io.flutter.embedding.android.NewFlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ModuleName("flutter")
@Route("flutter")
public class FlutterActivityEnter extends NewFlutterActivity {

    private static final int ALL_FLAGS = 511;

    /**
     * These channel names must match the Dart side exactly; configureFlutterEngine binds the
     * router and global names.
     */
    String routerChannelName = "__dzj_flutter_router_channel__";
    String globalChannelName = "__dzj_flutter_global_channel__";
    String nativePageChannelName = "__dzj_native_page_to_flutter_page__";

    /**
     * Result of the Flutter call that opened a native or web screen. It is held until onResume
     * replies, so the Flutter side keeps waiting while the other screen is shown.
     */
    private MethodChannel.Result pendingResult;
    private String cachedPathname, cachedChatCode, cachedChatTitle;

    /**
     * The to-native and web calls set this together with pendingResult. onResume acts only while
     * it is true, so an ordinary resume sends no reply or notice.
     */
    private boolean waitingForFlutterResult = false;

    /**
     * onResume refills this with the last pathname each time it handles a pending return.
     */
    private HashMap<Object, Object> resumeParams = new HashMap<>();

    /**
     * Dispatches router-channel calls by method name; a name that matches no case falls through
     * and gets no reply.
     */
    private void handleRouterCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            // flutter路由栈管理, 管理startTo push栈的方法
            case "__dzj_flutter_page_count_add__":
                // The argument is the pathname Flutter has just pushed.
                FlutterRouterStack.getInstance().pushRoute((String) call.arguments);
                LogUtils.debug("Route", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());
                break;
            case "__dzj_flutter_page_count_minus__":
                // Popping the root page also finishes the top activity, then pops the entry and
                // replies false. Otherwise only the entry is popped and the reply is true.
                if(FlutterRouterStack.getInstance().isRootPage()){
                    LogUtils.info("RouteFirst", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());
                    FlutterRouterStack.getInstance().getTopActivity().finish();
                    FlutterRouterStack.getInstance().popRoute();
                    LogUtils.info("RouteSecond", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());

                    result.success(false);
                }else{
                    LogUtils.info("Route1", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());
                    FlutterRouterStack.getInstance().popRoute();
                    LogUtils.info("Route2", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());

                    result.success(true);
                }
                break;
            case "__dzj_flutter_first_page__":
                // 只保留最后一个路由
                if (FlutterRouterStack.getInstance().getTopActivity() instanceof NewFlutterActivity) {
                    String last = FlutterRouterStack.getInstance().getRouteStack().getPathnames().get(FlutterRouterStack.getInstance().getRouteStack().getPathnames().size() - 1);
                    FlutterRouterStack.getInstance().getRouteStack().getPathnames().clear();
                    FlutterRouterStack.getInstance().getRouteStack().getPathnames().add(last);
                }
                break;

            case "__dzj_flutter_to_remove_one_flutter_router__":
                // The argument's string form names the route to remove.
                FlutterRouterStack.getInstance().removeFlutterRoute(call.arguments.toString());
                break;

            case "__dzj_to_back_target_router__":
                LogUtils.debug("route", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());
                // 如果页面相同controller
                if (call.argument("isSameController").toString().equals("1")) {
                    if (FlutterRouterStack.getInstance().getRouteStack().getPathnames().contains(call.argument("routerName").toString())) {
                        int index = FlutterRouterStack.getInstance().getRouteStack().getPathnames().lastIndexOf(call.argument("routerName").toString());
                        for (int i = FlutterRouterStack.getInstance().getRouteStack().getPathnames().size() - 1; i > index; i--) {
                            LogUtils.debug("removeFlutterRoute", FlutterRouterStack.getInstance().getRouteStack().getPathnames().toString());
                            FlutterRouterStack.getInstance().popRoute();
                        }

                    }
                } else if (call.argument("isSameController").toString().equals("0")) {
                    // With "0", only an android target of "main" finishes the top activity; any
                    // other target leaves the stack as it is.
                    if (((Map<String, String>) call.argument("targetController")).get("android").equals("main")) {
                        // 回退到主页，就要finish
                        FlutterRouterStack.getInstance().getTopActivity().finish();
                    }
                }
                break;

            case "__dzj_flutter_off_until_native_page__":
                FlutterRouterStack.getInstance().offUntilNativePage((String) call.argument("nativeName"), this);
                break;

            case "__dzj_flutter_off_until_flutter_page__":
                FlutterRouterStack.getInstance().offUntilFlutterPage((String) call.argument("routerName"));
                break;

            case "__dzj_flutter_to_native__":
                Map<String, Object> arguments = (Map<String, Object>) call.argument("arguments");
                String routerName = (String) call.argument("routerName");
                // Holding the result here leaves the Flutter call unanswered until onResume
                // replies after the native page closes.
                waitingForFlutterResult = true;
                pendingResult = result;
                // Flutter路由跳转Native路由页
                String lastPathname = (String) call.argument("lastPathname");
                if (lastPathname != null) {
                    AppUtils.setLastPathname(lastPathname);
                }
                // Builds a query string from the arguments in keySet order, with "?" before the
                // first pair and "&" before each later pair. For example, {id: 7, tab: x} gives
                // "?id=7&tab=x". Values go in as their string form, and a null map leaves the
                // string empty.
                StringBuilder builder = new StringBuilder();
                if (arguments != null) {
                    Set<String> set = arguments.keySet();
                    for (Iterator it = set.iterator(); it.hasNext(); ) {
                        String key = (String) it.next();
                        if (StringUtils.isEmpty(builder.toString())) {
                            builder.append("?");
                            builder.append(key);
                            builder.append("=");
                            builder.append(arguments.get(key));
                        } else {
                            builder.append("&");
                            builder.append(key);
                            builder.append("=");
                            builder.append(arguments.get(key));
                        }
                    }
                }
                // The native page is reached as a deep link made from the fixed scheme prefix,
                // routerName and the query.
                DeepLinkUtil.handleDeepLink(getContext(), "lorvario://com.galbetra/" + routerName + builder.toString());
                break;

            case "__dzj_flutter_to_native_root_page__":
                // Same as the off-until-native call, but with the fixed name main.
                FlutterRouterStack.getInstance().offUntilNativePage("main", this);
                break;

            case "__dzj_flutter_to_native_web__":
                String webLastPathname = (String) call.argument("lastPathname");
                if (webLastPathname != null) {
                    AppUtils.setLastPathname(webLastPathname);
                }

                // The login/loginWeb short URL is handled as logout, then login. A logged-in user
                // is first logged out on both the business and the local side, and the local
                // logout also finishes this activity; then the login screen opens.
                if (call.argument("shortUrl").equals("login/loginWeb")) {
                // 是logout的特例
                    if (AppConfigStore.getInstance().isLoggedIn()) {
                        LogoutBusiness.getInstance().logout();
                        logout();
                        LoginNavigator.toLogin(this, 0);
                    } else {
                        LoginNavigator.toLogin(this, 0);
                    }
                    // Returns before the pending-result setup, so onResume has no reply to send
                    // for this call.
                    return;
                }
                // Content passed in loadNativeDataContent is loaded directly into the web page;
                // without it, the url is opened. Both paths hold the result for onResume in the
                // same way as the native jump.
                if (call.hasArgument("loadNativeDataContent") && (call.argument("loadNativeDataContent") != null)) {
                    waitingForFlutterResult = true;
                    pendingResult = result;
                    LoginNavigator.toWebWithContent(this, (String) call.argument("url"), (String) call.argument("loadNativeDataContent"));
                } else {
                    waitingForFlutterResult = true;
                    pendingResult = result;
                    LoginNavigator.open(this, call.argument("url").toString());
                }
                break;
        }
    }

    /**
     * Dispatches global-channel calls. Only the wifi query, upload and permission cases reply, and
     * the upload and permission cases may reply later from a callback.
     */
    private void handleGlobalCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            // 消息通知Native刷新
            case "__dzj_flutter_notice_native_refresh__":
                // A non-null result argument takes precedence: it is posted as a
                // FlutterNoticeEvent and type is never read.
                if (call.argument("result") != null) {
                    EventBus.getDefault().post(new FlutterNoticeEvent((String) call.argument("result")));
                } else {
                    String noticeType = (String) call.argument("type");
                    if (noticeType != null) {
                        switch (noticeType) {
                            case "SETTING_CHANGE_NAME":
                                AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
                                // A name change is saved only when account info is loaded; if none
                                // is cached, the new nickname is dropped.
                                if (info != null) {
                                    info.accountName = (String) call.argument("nickname");
                                    UserInfoManager.getInstance().saveAccountInfo(info);
                                    CertifyBusiness.notifyAccountChanged();
                                }
                                break;
                            case "SETTING_CHANGE_PHONE":
                                ChangeEvent changeEvent = new ChangeEvent();
                                changeEvent.phone = (String) call.argument("newPhone");
                                EventBus.getDefault().post(changeEvent);
                                break;
                            case "IM_GROUPNAMERELOAD":/*群聊改名成功刷新*/
                                String groupNewName = (String) call.argument("groupNewName");
                                // groupAllCount is read through toString, so Flutter may send it
                                // as either a number or a string.
                                String groupAllCount = call.argument("groupAllCount").toString();
                                EventBus.getDefault().post(new UpdateGroupNameEvent(groupNewName, groupAllCount));
                                break;
                            case "IM_QUITGROUPRELOADDATA":
                                EventBus.getDefault().post(new QuitGroupEvent());
                                break;
                            case "IM_UPDATEAPPOINTMENTTIME":
                                EventBus.getDefault().post(new ChangedAppointmentEvent());
                                break;
                        }
                    }
                }
                break;
            // 修改appConfig中idcZone值并写入cookie
            case "__dzj_flutter_notice_native_h5_idc_zone__":
                // After the zone is saved, cookies for the base URL are synced again so that web
                // pages carry the new value.
                String idcZone = (String) call.argument("X-DZJ-IDC-ZONE");
                if (idcZone != null) {
                    com.common.base.init.AppConfigStore.getInstance().setIdcZone(idcZone);
                    WebCookieManager.syncCookies(getContext().getApplicationContext(), BaseUrlManager.getUrlStrategy().getBaseUrl());
                }
                break;
            // 通知原生获取最新上一路由地址
            case "__dzj_flutter_notice_native_last_pathname__":
                String lastPathname = (String) call.argument("lastPathname");
                if (lastPathname != null) {
                    AppUtils.setLastPathname(lastPathname);
                }
                break;

            case "__dzj_wakeup_we_chat__":
                RouterHelper.open(this, "wxLogin");
                break;
            case "__dzj_share__":
                String shareText;
                String shareType = (String) call.argument("shareType");
                // Maps Flutter share type names to native ones, for example
                // DZJShareTypeDoctorDetail to DOCTOR_DETAIL. The webview type and any unknown name
                // become DEFAULT.
                switch (shareType) {
                    case "DZJShareTypeVideo":
                        shareType = "VIDEO";
                        break;
                    case "DZJShareTypeDoctorDetail":
                        shareType = "DOCTOR_DETAIL";
                        break;
                    case "DZJShareTypeInternetHospital":
                        shareType = "INTERNET_HOSPITAL";
                        break;
                    case "DZJShareTypeWebview":
                    default:
                        shareType = "DEFAULT";
                        break;
                }
                String shareUrl = (String) call.argument("shareUrl");
                String shareTitle = (String) call.argument("shareTitle");
                String shareIntroduce = (String) call.argument("shareIntroduce");
                String shareImage = (String) call.argument("shareIcon");
                String resourceId = (String) call.argument("resourceId");
                // Any non-null shareWithFeedBack value, even false, turns on the feedback flag
                // below.
                shareText = call.argument("shareWithFeedBack") != null ? "shareWithFeedBack" : "";
                String path = (String) call.argument("pathname");
                String currentPathName = (String) call.argument("lastPathname");
                if (!TextUtils.isEmpty(currentPathName)) {
                    AppUtils.setLastPathname(currentPathName);
                }
                // When Flutter sends no pathname, the share is credited to the top pathname of the
                // route stack; with an empty stack, path stays as it came.
                if (TextUtils.isEmpty(path)) {
                    List<String> list = FlutterRouterStack.getInstance().getRouteStack().getPathnames();
                    if (!ListUtils.isEmpty(list)) {
                        path = list.get(list.size() - 1);
                    }
                }
                Share share = new Share(resourceId, shareTitle, shareIntroduce, shareUrl, shareType);
                share.setImageUrl(shareImage);

                List<String> shareTypeFlag = new ArrayList<>();
                if (shareText.equals("shareWithFeedBack")) {
                    shareTypeFlag.add("FEED_BACK_FLAG");
                }
                // ShareResultCallback receives the channel the user picks and handles the
                // feedback, work-chat and login cases.
                ShareHelper.create(getActivity(), path,
                        new ShareResultCallback(this), shareTypeFlag
                ).shareDefault(share);
                break;
            case "__dzj_app_sentry_transaction__":
                String transactionName = (String) call.argument("name");
                String page = (String) call.argument("pathname");
                String tag = (String) call.argument("key");
                String tagVal = (String) call.argument("data");
                // The transaction is reported only when hasEmpty finds none of the four values
                // empty.
                if (!StringUtils.hasEmpty(transactionName, page, tag, tagVal)) {
                    PerformanceMonitor.INSTANCE.reportTransaction(transactionName,
                            page, tag, tagVal);
                }
                break;
            case "__dzj_avoid_reptile__":
                // Clears the login, posts exit and login events, then starts the main route with
                // NEW_TASK and CLEAR_TOP so that activities above main in its task are removed.
                AppConfigStore.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
                EventBus.getDefault().post(new LoginEvent());
                Intent intentLogin = RouterHelper.resolve(getContext(), "main");
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentLogin);
                break;
            case "__dzj_flutter_report_error__":
                final String errorMessage = (String) call.argument("error");
                final String stack = (String) call.argument("stack");
                // The exception text is the message, a blank line, then the Dart stack.
                // ReportErrorScopeCallback then fingerprints the event by message and stack.
                Sentry.captureException(
                        new AltaFenException(errorMessage + "\n\n" + stack),
                        new ReportErrorScopeCallback(this, errorMessage, stack)
                );
                break;
            case "__dzj_query_is_wifi__":
                NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(getContext());
                // Replies with the string "true" or "false", not a boolean, in the same form as
                // the permission replies.
                result.success(type == NetworkUtils.NetworkType.NETWORK_WIFI ? "true" : "false");
                break;
            case "__dzj_upload_file__":
                // The upload, and its later reply, happen only when imagePaths is present;
                // UploadFileCallback answers with JSON or an error.
                if (call.argument("imagePaths") != null) {
                    List<String> imagePaths = (List<String>) call.argument("imagePaths");
                    UploadUtil.getInstance().uploadFiles(imagePaths, new UploadFileCallback(this, result));
                }
                break;
            case "__dzj_im_chat__":
                String chatCode = (String) call.argument("chatCode");
                String chatTitle = (String) call.argument("chatTitle");
                int chatType = (Integer) call.argument("chatType");
                int chatScene = (Integer) call.argument("chatScene");
                // With extraData, the chat opens as a web page: TRIAGE_CHAT is formatted with
                // chatCode, guidanceId, psychologyId and consultType, in that order. Otherwise the
                // native chat opens with chatType passed as a string.
                if (call.argument("extraData") != null) {
                    Map extraData = (Map)call.argument("extraData");
                    String shareTriageUrl = ShareUrls.Consult.TRIAGE_CHAT;
                    String urlStr = String.format(shareTriageUrl, chatCode, extraData.get("guidanceId"), extraData.get("psychologyId"), extraData.get("consultType"));
                    LoginNavigator.open(this,
                            urlStr);
                } else {
                    ChatNavigator.openChat(getContext(), chatCode, String.valueOf(chatType));
                }
                break;
            case "__dzj_event_analyse__":
                boolean isBatch = false;
                if (call.argument("isBatch") != null) {
                    isBatch = (boolean) call.argument("isBatch");
                }
                // In a batch, each item of data carries an eventBody map. The bodies are sent
                // together as exposures, tagged with this activity's simple class name.
                if (isBatch) {
                    List<HashMap<String, Object>> events = new ArrayList<>();
                    List<HashMap<String, Object>> data = (List<HashMap<String, Object>>) call.argument("data");
                    for (int i = 0; i < data.size(); i++) {
                        events.add((HashMap<String, Object>) data.get(i).get("eventBody"));
                    }
                    AnalyseUtil.getInstance().trackExposure(events, this.getClass().getSimpleName());
                } else {
                    // A single event passes code, the type argument as the id, and extraParams
                    // straight to trackCustom.
                    String code = (String) call.argument("code");
                    String id = (String) call.argument("type");
                    HashMap<String, Object> extraMap = (HashMap<String, Object>) call.argument("extraParams");
                    AnalyseUtil.getInstance().trackCustom(
                            code,
                            id,
                            extraMap
                    );

                }

                break;
            case "__dzj_auth_device_permission__":
                // Only camera and album map to permissions. Any other name leaves the array empty
                // and gets "false" at once.
                String[] permissionKeys = new String[]{};
                String permissionType = (String) call.argument("name");
                if ("camera".equals(permissionType)) {
                    permissionKeys = new String[]{Manifest.permission.CAMERA};
                } else if ("album".equals(permissionType)) {
                    // Album access asks for both the image and the video media permissions.
                    permissionKeys = new String[] {
                            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                    };
                }
                if (permissionKeys.length == 0) {
                    result.success("false");
                    break;
                }
                // If the permissions are already granted, the reply is "true" at once. Otherwise
                // the request callback replies "true" or "false" after the user decides, and
                // cancelling or going to settings gives no reply.
                if (PermissionUtils.hasPermissions(this, permissionKeys)) {
                    result.success("true");
                } else {
                    if ("camera".equals(permissionType)) {
                        PermissionUtils.requestCamera(this, new CameraPermissionCallback(this, result));
                    } else if ("album".equals(permissionType)) {
                        PermissionUtils.requestAlbum(this, new AlbumPermissionCallback(this, result));
                    }
                }
                break;
        }
    }

    @Override
    @NonNull
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Every instance uses the engine cached under the holder's id, so instances share Flutter
        // state and channel handlers.
        return FlutterEngineCache.getInstance().get(FlutterEngineHolder.getInstance().getEngineId());
    }

    //Flutter code initialChannel
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // super.configureFlutterEngine runs first. Setting a handler on a channel name replaces any earlier one on the
        // same messenger, so with a shared engine the activity that ran this last receives the
        // calls.
        super.configureFlutterEngine(flutterEngine);
        // Both channels use the same messenger. The lambdas capture this activity, so each call
        // acts on its pendingResult, context and window.
        MethodChannel routerChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), routerChannelName);
        MethodChannel globalChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), globalChannelName);
        // 原有路由栈的管理
        routerChannel.setMethodCallHandler((call, result) -> {
            this.handleRouterCall(call, result);
        });
        //  对外总通道 解耦
        globalChannel.setMethodCallHandler((call, result) -> {
            this.handleGlobalCall(call, result);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent so Flutter content draws beneath it.
        StatusBarUtil.setTransparent(this, 0, 0);

        //注册
        EventBus.getDefault().register(this);

        // The registration above is matched by the unregister in onDestroy. The insets listener on
        // the decor view lifts the content above the navigation bar.
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets) -> applyBottomInset(v, windowInsets));
    }

    /**
     * EventBus handlers run on the main thread and forward native events to Flutter. The
     * short-video and clinical-write events both go to eventBusChannel, told apart by eventName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEditShortVideo(EditShortVideoEvent event) {
        Map<String, Object> args = new HashMap<>();
        args.put("eventName", "refreshVideoStatus");
        ChannelDispatcher.postEvent("eventBusChannel", args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishClinicalWrite(FinishClinicalWriteEvent event) {
        Map<String, Object> args = new HashMap<>();
        args.put("eventName", "westCaseRefresh");
        ChannelDispatcher.postEvent("eventBusChannel", args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWechat(WXEntryEvent event) {
        Map<String, Object> args = new HashMap<>();
        // Passes the auth code from the event to Flutter under the bind method name.
        args.put("code", event.authCode);
        ChannelDispatcher.postEvent("__dzj_bind_we_chat__", args);

    }

    /**
     * Login and real-name certification events both only refresh Flutter's user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        ChannelDispatcher.refreshUserInfo(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realNameCertifyByPhotoEventBus(RealNameCertifyEvent event) {
        ChannelDispatcher.refreshUserInfo(getContext());
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from calling into a destroyed activity. The pending
        // result is dropped without a reply.
        EventBus.getDefault().unregister(this);
        if (pendingResult != null) {
            pendingResult = null;
        }
        if (resumeParams != null) {
            resumeParams = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after a to-native or web jump. The flag is cleared first, so a later resume
        // does nothing.
        if (waitingForFlutterResult) {
            waitingForFlutterResult = false;

            if (pendingResult != null) {
                // The held Flutter call completes once with "true", then is cleared so it can't be
                // answered twice.
                pendingResult.success("true");
                pendingResult = null;
            }

            resumeParams.clear();
            resumeParams.put("lastPathname", AppUtils.getLastPathname());

            // Flutter is then told it is back in front, and user info is refreshed.
            ChannelDispatcher.invokeMethod("__dzj_native_page_back_to_flutter_page__", null);
            ChannelDispatcher.refreshUserInfo(getContext());

        }
    }

    /**
     * Clears both app caches and the login config, posts login and exit events, then finishes this
     * activity.
     */
    private void logout() {
        com.common.base.util.CacheUtils.clearAppCache(getContext());
        CacheUtils.clearAll(getContext());
        com.common.base.init.AppConfigStore.getInstance().logout();
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new ExitEvent());
        finish();
    }

    /**
     * Sets the bottom margin of the decor view's first child to the navigation-bar height; a 48px
     * bar, for example, gives bottomMargin 48. A zero inset leaves the margin as it was. The
     * child's layout params must be MarginLayoutParams for the cast to work, and the insets are
     * returned unconsumed.
     */
    private static WindowInsetsCompat applyBottomInset(View v, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        int bottom = insets.bottom;
        if (bottom > 0) {
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
                View childView = ((ViewGroup) v).getChildAt(0);
                ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).bottomMargin = bottom;
            }
        }
        return windowInsets;
    }
}
