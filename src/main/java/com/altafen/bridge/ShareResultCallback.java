/*
 * Handles the channel chosen in the share sheet that the share call opens. For a logged-in user,
 * the feedback flag opens the guide page and WORKCHAT_APP_FLAG shows a cannot-share toast; any
 * other channel does nothing. A logged-out user is sent to login whatever the channel.
 */
package com.altafen.bridge;

import app.router.RouterHelper;

import android.text.TextUtils;

import callback.ResultCallback;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.ToastUtils;
import com.altafen.R;

class ShareResultCallback implements ResultCallback<String> {
    final FlutterActivityEnter enter;

    ShareResultCallback(FlutterActivityEnter enter) {
        this.enter = enter;
    }

    @Override
    public void call(String channel) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (TextUtils.equals(channel, "FEED_BACK_FLAG")) {
                RouterHelper.getRouter().openGuide(enter.getContext());
            } else if (TextUtils.equals(channel, "WORKCHAT_APP_FLAG")) {
                ToastUtils.show(enter.getString(R.string.can_not_share_to_work_team));
            }
        } else {
            LoginNavigator.toLogin(enter.getActivity(), 0);
        }
    }
}
