/*
 * Plays the default notification sound once through the app context, printing any exception
 * instead of throwing it.
 */
package com.common.base.util;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.common.base.init.AppConfigStore;

public class RingtonePlayer {
    public static void playDefaultRingtone() {
        try {
            // 获取通知的默认提示音
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(AppConfigStore.getInstance().getContext(), notificationSound);
            // getRingtone can return null, which fails here and ends in the catch.
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
