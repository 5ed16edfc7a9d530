package com.galdalix.expert.peoplecenter;

import com.common.base.init.AppConfigStore;
import com.common.base.util.business.LoginBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** Signs the seed's first account in as the login page would: its token, then the account the app fetches. */
public final class SignedIn {

    private SignedIn() {
    }

    public static JsonObject as(Host host) {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("token", "tk-test");
        UserInfoManager.getInstance().clear();
        LoginBusiness.login(RuntimeEnvironment.getApplication(), "tk-test", null, null);
        host.runUntil(() -> UserInfoManager.getInstance().getAccountInfo() != null, 5000);
        return account;
    }
}
