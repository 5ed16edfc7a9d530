/*
 * Turns every received broadcast into a NoticesEvent posted on the default EventBus. It ignores
 * the intent's action and extras, so subscribers react to any delivery.
 */
package com.lorvario.homedzj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.base.event.NoticesEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到推送时，发送通知事件
 */
public class NoticePushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NoticesEvent());
    }
}
