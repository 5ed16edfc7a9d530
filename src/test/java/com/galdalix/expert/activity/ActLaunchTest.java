/*
 * Starts ActLaunch under different stored states and follows where it leads. launch() resets state
 * through F.clearToken and F.setIsFirstAppIn, and optionally stores a user name and password in
 * shared preferences. It then starts the launch screen and idles the main looper past its
 * one-second wait. The tests expect the frame, the guest screen or, in the one test that skips
 * launch(), ActFlash.
 */
package com.galdalix.expert.activity;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.aa.view.activity.UnLoginActivity;
import com.galdalix.expert.activity.login.ActUnLogin;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.GlobalUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older start: the guide once, then a stored account signs in again, or the guest screen. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActLaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Host launch(String user, String pwd) throws Exception {
        return launch(new Host(), user, pwd);
    }

    /**
     * Each test normally gets a fresh Host; this overload lets a test edit the server store before
     * the launch screen starts.
     */
    private Host launch(Host host, String user, String pwd) throws Exception {
        F.clearToken(app);
        F.setIsFirstAppIn(app);
        // A null user stores no account, so the launch has nothing to sign in with and goes to the
        // guest screen.
        if (user != null) {
            GlobalUtil.sharedPreferencesSaveOrUpdate(app, "user", user);
            GlobalUtil.sharedPreferencesSaveOrUpdate(app, "pwd", pwd);
        }
        host.start(new Intent(app, ActLaunch.class));
        // the launch screen waits a second before it moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return host;
    }

    @Test
    public void storedAccountSignsInAgainAndOpensTheFrame() throws Exception {
        Host host = launch("doctor1", "secret1");
        assertNotNull(host.runUntilTop(ActFrame.class, 10000));
        // The server accepts doctor1 with secret1, and afterwards the test expects F.token to read
        // old-u1.
        assertEquals("old-u1", F.token);
    }

    @Test
    public void refusedStoredPasswordLeadsToTheGuestScreen() throws Exception {
        // The stored name is right but the password is not, so the automatic sign-in is refused
        // and F.token must end up empty.
        Host host = launch("doctor1", "changed");
        assertNotNull(host.runUntilTop(ActUnLogin.class, 10000));
        assertEquals("", F.token);
    }

    @Test
    public void firstStartShowsTheGuide() throws Exception {
        Host host = new Host();
        host.start(new Intent(app, ActLaunch.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(host.runUntilTop(ActFlash.class, 10000));
    }

    /** Browse as a guest; the counts are the server's. */
    @Test
    public void withoutAccountTheGuestScreenShowsTheServersCounts() throws Exception {
        Host host = new Host();
        // a new expert (role 1, 专家) joins the seed's HIM doctor (role 3), academician (9) and doctor (2)
        com.google.gson.JsonObject expert = host.server.store.getAsJsonArray("oldUsers").get(1).getAsJsonObject().deepCopy();
        expert.addProperty("userId", "u9");
        expert.addProperty("userType", "1");
        host.server.store.getAsJsonArray("oldUsers").add(expert);
        launch(host, null, null);
        UnLoginActivity guest = host.runUntilTop(UnLoginActivity.class, 10000);
        assertNotNull(guest);
        // The section count is waited for because the counts arrive after the screen opens; the
        // other three are read once it shows.
        assertTrue(host.runUntil(() -> OldDoctor.shows(guest, R.id.tv_section_count, "3"), 10000));
        assertEquals("1", OldDoctor.text(guest, R.id.tv_doctor_count));
        assertEquals("1", OldDoctor.text(guest, R.id.tv_expert_count));
        assertEquals("1", OldDoctor.text(guest, R.id.tv_academician_count));
        assertEquals("3", OldDoctor.text(guest, R.id.tv_section_count));
        // The login icon must be visible to a guest, and the medical entry must open
        // ActMedicalScience without signing in.
        OldDoctor.seen(guest, R.id.iv_login);
        OldDoctor.click(guest, R.id.ll_medical);
        assertNotNull(host.runUntilTop(com.galdalix.expert.activity.hospital.ActMedicalScience.class, 10000));
    }
}
