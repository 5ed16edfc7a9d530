/*
 * Signs a doctor in by hand and checks that the family-physician screen lists a resident's
 * conversation from the host server's data. The first stored account gets a token derived from its
 * account code and a tag on its doctor info. That token and account are then saved in the app
 * before the activity starts, so app and server agree on who is signed in. The After method logs
 * out so the next test starts signed out.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.host.Host;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A family doctor's conversations with residents, by label group. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPhysicianTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() {
        AppConfigStore.getInstance().logout();
    }

    @Test
    public void theResidentsConversationsOfALabelGroupAreListed() throws Exception {
        Host host = new Host();
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // The token is "token-" plus accountCode, so an account code of A1 gives "token-A1";
        // server and app must hold the same value.
        account.addProperty("token", "token-" + account.get("accountCode").getAsString());
        // Changed in the server's store before the screen loads, so the screen reads the tagged
        // doctor.
        account.getAsJsonObject("doctorInfoResVo").addProperty("tags", "家庭医生");
        AppConfigStore.getInstance().saveToken(account.get("token").getAsString());
        // The same JSON object, token included, becomes the locally saved AccountInfo, keeping app
        // and server records alike.
        UserInfoManager.getInstance().saveAccountInfo(new Gson().fromJson(account, AccountInfo.class));
        // nothing in the program starts this screen: it is started as the system would
        host.start(new Intent(RuntimeEnvironment.getApplication(), FamilyPhysicianActivity.class));
        // Its result is ignored; the assertion below reports the failure.
        host.runUntil(() -> host.texts().contains("王芳"), 8000);
        assertTrue(host.texts().contains("王芳"));
    }
}
