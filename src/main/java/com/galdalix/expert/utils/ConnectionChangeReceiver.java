package com.galdalix.expert.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdalix.expert.R;
import com.galdalix.expert.widget.SystemTool;
import com.mdx.mobile.log.ToastShow;

/** Tells the user when the network goes away while a page is open. */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SystemTool.checkNet(context)) {
            ToastShow.Toast(context, context.getString(R.string.error_network));
        }
    }
}
