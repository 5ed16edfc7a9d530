package com.altafen.channel;

import android.content.Context;

import com.altafen.stack.FlutterEngineHolder;
import com.common.base.util.userInfo.UserInfoManager;
import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

/**
 * Sends native events to the Flutter pages, on the channel the Dart side listens to for native
 * pages, through the shared engine.
 */
public class ChannelDispatcher {
    private static final String NATIVE_PAGE_CHANNEL = "__dzj_native_page_to_flutter_page__";

    private ChannelDispatcher() {
    }

    public static void invokeMethod(String method, Object arguments) {
        new MethodChannel(FlutterEngineCache.getInstance().get(FlutterEngineHolder.getInstance().getEngineId())
                .getDartExecutor().getBinaryMessenger(), NATIVE_PAGE_CHANNEL).invokeMethod(method, arguments);
    }

    public static void postEvent(String eventName, Object arguments) {
        invokeMethod(eventName, arguments);
    }

    /**
     * Fetches the account again and hands it to Flutter as JSON, so its pages show the current user.
     */
    public static void refreshUserInfo(Context context) {
        UserInfoManager.getInstance().refreshUserInfo(info -> invokeMethod("__dzj_refresh_user_info__", new Gson().toJson(info)));
    }
}
