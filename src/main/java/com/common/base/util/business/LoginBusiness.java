package com.common.base.util.business;

import android.content.Context;

import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.login.OneClickLoginBody;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.userInfo.UserInfoManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs in with the token the login page (or one-click login) gives: the token is kept, the
 * account is fetched and kept, and a LoginEvent tells the open screens. If the account cannot be
 * fetched the token is dropped again.
 */
public class LoginBusiness {

    public static void login(Context context, String token, Runnable onSuccess, Runnable onFailure) {
        AppConfigStore.getInstance().saveToken(token);
        AppConfigStore.getInstance().setTokenRefreshing(false);
        RequestHelper.subscribeWithError(ApiClient.getInstance().getApi().getAccountInfo(), info -> {
            UserInfoManager.getInstance().saveAccountInfo(info);
            EventBus.getDefault().post(new LoginEvent());
            if (onSuccess != null) {
                onSuccess.run();
            }
        }, error -> {
            AppConfigStore.getInstance().saveToken("");
            if (onFailure != null) {
                onFailure.run();
            }
        });
    }

    /**
     * Exchanges the carrier's one-click login credential for a token, keeps it, then runs then.
     */
    public static void loginWithJwt(String loginToken, Runnable then) {
        OneClickLoginBody body = new OneClickLoginBody();
        body.loginToken = loginToken;
        RequestHelper.subscribe(ApiClient.getInstance().getApi().certifyOneClickLogin(body), token -> {
            AppConfigStore.getInstance().saveToken(token);
            if (then != null) {
                then.run();
            }
        });
    }
}
