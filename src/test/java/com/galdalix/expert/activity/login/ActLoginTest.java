/*
 * Signs in on the older login screen in three ways. Each test goes through signIn, which builds a
 * new host, types the account and password, and taps login. A right password must reach ActFrame,
 * set the in-memory token for u1, and keep the account in shared preferences. A wrong one must
 * show the server's message and keep no account, and an empty one must be stopped before any
 * request goes out.
 */
package com.galdalix.expert.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.GlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the older login screen. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActLoginTest {

    private Host host;

    /**
     * Sets host as a side effect and returns the login screen, whose preferences the tests read.
     */
    private ActLogin signIn(String account, String password) throws Exception {
        host = new Host();
        ActLogin login = (ActLogin) host.start(new Intent(RuntimeEnvironment.getApplication(), ActLogin.class));
        OldDoctor.type(login, R.id.login_et_account, account);
        OldDoctor.type(login, R.id.login_et_password, password);
        OldDoctor.click(login, R.id.login_btn_login);
        return login;
    }

    @Test
    public void rightPasswordOpensTheFrameAndKeepsTheAccount() throws Exception {
        ActLogin login = signIn("doctor1", "secret1");
        assertNotNull(host.runUntilTop(ActFrame.class, 10000));
        // The token has the "old-" + userId form that OldFrame.signIn also uses, so doctor1 is
        // expected to be u1.
        assertEquals("old-u1", F.token);
        assertEquals("doctor1", GlobalUtil.sharedPreferencesRead(login, "user"));
    }

    @Test
    public void wrongPasswordShowsTheServersReason() throws Exception {
        ActLogin login = signIn("doctor1", "wrong");
        assertTrue(host.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After a refused sign-in, the stored account reads as the empty string.
        assertEquals("", GlobalUtil.sharedPreferencesRead(login, "user"));
    }

    @Test
    public void emptyPasswordIsNotSent() throws Exception {
        signIn("doctor1", "");
        // Checked at once, without waiting: the empty-field check happens on the click itself.
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        // oldTokens may be missing altogether; a missing key counts as zero tokens issued.
        assertEquals(0, host.server.store.getAsJsonObject().has("oldTokens") ? host.server.store.getAsJsonObject("oldTokens").size() : 0);
    }
}
