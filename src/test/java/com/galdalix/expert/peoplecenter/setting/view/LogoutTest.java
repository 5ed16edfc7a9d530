/*
 * Checks that confirming exit on the settings page ends the session. A signed-in account opens
 * settings, taps the exit row and accepts the confirmation dialog. The test then waits for the
 * exit row to stop being visible, and asserts that the config store reports signed out and that no
 * account info is kept.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.common.base.init.AppConfigStore;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** Logging out from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void exitConfirmedEndsTheSessionOnBothSides() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        RouterHelper.getRouter().openSetting(RuntimeEnvironment.getApplication());
        BasicSettingActivity settings = host.runUntilTop(BasicSettingActivity.class, 5000);
        assertNotNull(settings);
        Host.tap(settings.findViewById(R.id.rl_exit));
        // The dialog is cast to AlertDialog, so the exit confirmation has to be a platform
        // AlertDialog; its positive button confirms the exit.
        Host.tap(((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.runUntil(() -> settings.findViewById(R.id.rl_exit).getVisibility() != View.VISIBLE, 5000));

        assertFalse(AppConfigStore.getInstance().isLoggedIn());
        assertNull(UserInfoManager.getInstance().getAccountInfo());
    }
}
