package com.galdalix.expert;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.common.base.event.NotificationIntentServiceEvent;
import com.galbetra.android.lib.util.LogUtil;
import com.galdalix.expert.utils.PushRouter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives push callbacks. Only notification arrival and the two click callbacks do more than log.
 */
public class MyMessageIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MyMessageIntentService";

    /**
     * 推送消息的回调方法
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtil.log(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle()+", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtil.log(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
        // Rebroadcasts the arrival on the default EventBus. post() is not sticky, so only
        // subscribers registered at this moment receive it.
        EventBus.getDefault().post(new NotificationIntentServiceEvent(title,summary,extraMap));
    }

    /**
     * 无动作通知点击回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtil.log(TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
        // Clicks with and without an action both hand the raw extra string to PushRouter, so
        // the same payload leads to the same place either way.
        PushRouter.handlePushMessage(context,extraMap);
    }

    /**
     * 通知点击回调
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtil.log(TAG, "onNotificationOpened ： " +  " : " + title + " : " + summary + " : " + extraMap);
        // Same navigation as onNotificationClickedWithNoAction; keep the two in step when changing
        // either.
        PushRouter.handlePushMessage(context,extraMap);
    }

    /**
     * 应用处于前台时通知到达回调
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Arrivals while the app is in front are only logged. Unlike onNotification, no event is
        // posted.
        LogUtil.log(TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * 通知删除回调
     *
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtil.log(TAG, "onNotificationRemoved ： " + messageId);
    }
}
