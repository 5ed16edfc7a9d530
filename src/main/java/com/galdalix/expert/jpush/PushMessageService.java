/*
 * Receives JPush callbacks and turns them into app actions. Arriving custom messages and
 * notifications are republished as NotificationIntentServiceEvent on the default EventBus. Taps on
 * a notification or on one of its action buttons are handed to PushRouter. Most other callbacks
 * only log, and the tag, alias and mobile-number results go straight to the base receiver. No
 * state is kept between callbacks; each one works only from its own arguments.
 */
package com.galdalix.expert.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.common.base.event.NotificationIntentServiceEvent;
import com.galbetra.android.lib.util.LogUtils;
import com.galdalix.expert.utils.PushRouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PushMessageService extends JPushMessageReceiver {
    private static final String TAG = "PushMessageService";

    /**
     * The operation result is not inspected here; the base receiver handles it unchanged.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.debug(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.debug(TAG, "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.debug(TAG, "收到一条推送通知 ： " + customMessage.title +
                ", summary:" + customMessage.message);
        // Custom messages carry no extras map, so null is posted in its place.
        EventBus.getDefault().post(new NotificationIntentServiceEvent(customMessage.title, customMessage.message, null));
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.debug(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The key is a literal string, so it must match the key in the intent character for
        // character; any mismatch yields null and the early return below.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            LogUtils.debug(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.debug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.debug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.debug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.debug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
        // The router gets the raw action-extra string here, whereas onNotifyMessageOpened passes
        // the notification's extras JSON.
        PushRouter.handlePushMessage(context, nActionExtra);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        LogUtils.debug(TAG, "[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.debug(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        // notificationExtras is expected to be a JSON object string. Gson returns null for a null
        // string and throws JsonSyntaxException for malformed JSON.
        Map<String, String> extras = new Gson().fromJson(notificationMessage.notificationExtras, new TypeToken<Map<String, String>>() {
        }.getType());
        // Title and content travel with the parsed map, so subscribers receive the whole
        // notification in one event.
        EventBus.getDefault().post(new NotificationIntentServiceEvent(notificationMessage.notificationTitle, notificationMessage.notificationContent, extras));
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.debug(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage nActionExtra) {
        LogUtils.debug(TAG, "onNotificationOpened ： " + " : " + nActionExtra.notificationTitle + " : " + nActionExtra.notificationContent + " : " + nActionExtra.notificationExtras);
        // The extras JSON string is routed as received, without the map parsing done when the
        // notification arrived.
        PushRouter.handlePushMessage(context, nActionExtra.notificationExtras);
    }


    @Override
    public void onRegister(Context context, String s) {
        // s is the registration id; it is only logged and is not put into the broadcast, so
        // receivers learn only that registration happened.
        LogUtils.debug(TAG, "[onRegister] " + s);
        Intent intent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
