/*
 * Turns any broadcast it receives into a NoticesEvent posted on the default EventBus, ignoring the
 * intent's action and extras.
 */
package com.galdalix.expert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.base.event.NoticesEvent;

import org.greenrobot.eventbus.EventBus;

public class NoticePushReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NoticesEvent());
    }
}
