/*
 * Turns push payloads and links into navigation intents. Before the splash has been shown, any
 * link goes to the launch route as a "link" extra so it can be opened later. After that, links
 * with the app's scheme prefix become deep-link intents, other URLs open in a web page, and
 * anything else yields null. handlePushMessage parses the message, opens the chosen link, and
 * reports the click one second later.
 */
package com.galdalix.expert.utils;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.PushBean;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 推送路由配置类
 */
public class PushRouter {

    public static Intent buildIntentForLink(Context context, String link) {
        Intent intent = null;
        // Before the splash this route is taken even for an empty link, so a launch intent is
        // still returned.
        if (!AppConfigStore.getInstance().isSplashShown()) {
            // 保存 link 等待跳转
            intent = RouterHelper.resolve(context, "launch");
            intent.putExtra("link", link);
        } else if (!TextUtils.isEmpty(link)) {
            if (link.startsWith("exampleapp://com.exampleapp")) {
                intent = DeepLinkUtil.createIntentForUri(context, Uri.parse(link));
            } else if (UrlUtils.isUrl(link)) {
                intent = LoginNavigator.createWebIntent(context, link);
            }
        }
        // Starting an activity from a non-Activity context such as a service requires
        // FLAG_ACTIVITY_NEW_TASK. Otherwise startActivity throws.
        if (intent != null && !(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }


    public static Intent buildIntentForPush(Context context, Map<String, String> pushMap) {
        String link = "";
        if (null != pushMap) {
            try {
                Gson gson = new Gson();
                // The map is serialised to JSON and parsed back so Gson can fill PushBean fields
                // by key name. Any failure leaves link as "".
                String jsonStr = gson.toJson(pushMap);
                PushBean pushBean = gson.fromJson(jsonStr, new TypeToken<PushBean>() {
                }.getType());
                if (null != pushBean) {
                    link = pushBean.link;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return buildIntentForLink(context, link);
    }

    // 上传推送点击数据
    private static void reportPushClick(String resourceType, String resourceId, Context context, Long time) {
        // The page name is the caller context's simple class name, or "" when the context is null.
        AnalyseUtil.getInstance().trackResourceView("106001", resourceType, resourceId, context != null ? context.getClass().getSimpleName() : "");
    }

     // 处理点击推送后的操作
    public static void handlePushMessage(Context context, String pushMessage) {
        String link = "";
        String resourceId = null;
        String resourceType = null;

        if (!TextUtils.isEmpty(pushMessage)) {
            try {
                PushBean pushBean = new Gson().fromJson(pushMessage, new TypeToken<PushBean>() {
                }.getType());
                if (null != pushBean) {
                    // A non-empty nativeUrl overrides the formatted h5Url.
                    link = UrlUtils.formatUrl(pushBean.h5Url);
                    if(!StringUtils.isEmpty(pushBean.nativeUrl)){
                        link = pushBean.nativeUrl;
                    }
                    resourceId = pushBean.resourceId;
                    resourceType = pushBean.resourceType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 跳转消息
        openLink(context, link);
        // 上传推送点击数据
        String tmpResourceType = resourceType;
        String tmpResourceId = resourceId;
        // The click report runs 1000 ms after navigation has been started.
        RxTransformers.delayedCall(1000L, aLong -> reportPushClick(tmpResourceType, tmpResourceId, context, aLong));
    }


    public static void openLink(Context context, String link) {
        Intent intent = buildIntentForLink(context, link);
        // No intent is built after the splash when the link is empty or matches neither rule, and
        // then nothing is started.
        if (null != intent) {
            context.startActivity(intent);
        }
    }

}
