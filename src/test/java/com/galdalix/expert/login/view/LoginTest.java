/*
 * Drives a login under Robolectric, starting from the main page's fourth tab: the test Host starts
 * MainActivity, the login tip of the HomeOKWebFragment is tapped, and LoginWebActivity is awaited
 * on top. pageLogin posts the account and password as JSON to the Host server's login_page/login
 * endpoint and returns the token it grants. redirect then passes that token to the WebView client
 * in the app's redirect URL, which is what makes the login page finish. Before each test the
 * privacy agreement is accepted and the config store is signed out, so every test starts logged
 * out.
 */
package com.galdalix.expert.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.common.base.base.util.LoginNavigator;
import com.common.base.base.util.webview.js.WebJsCallback;
import com.common.base.init.AppConfigStore;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Logging in from the "Me" tab through the login page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void loggedOut() {
        // The config store is reached through getInstance(), so its state carries from one test to
        // the next; resetting it here means no earlier sign-in leaks into these tests.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().logout();
    }

    @Test
    public void meTabLogsInWithTheAccountsPassword() throws Exception {
        Host host = new Host();
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs are filled in after start, and getTabAt(3) returns null until a fourth tab
        // exists, so the test waits up to 8 seconds for four tabs before selecting the last one.
        assertTrue(host.runUntil(() -> tabs.getTabCount() == 4, 8000));
        tabs.getTabAt(3).select();
        // the Me tab's own tip (the MedBrain tab, a page beside it, has one of the same id)
        assertTrue(host.runUntil(() -> okTip(main) != null && okTip(main).isShown(), 5000));
        // Tapping the tip is what opens the login page, which Host reports as the new top
        // activity.
        Host.tap(okTip(main));
        LoginWebActivity login = host.runUntilTop(LoginWebActivity.class, 5000);
        assertNotNull(login);
        // The main page is paused now and its controller is kept so it can be resumed once the
        // login page has closed.
        ActivityController<?> under = covered(host, main);

        // the login page (not served here) sends the account's password and is redirected with its token
        String token = pageLogin(host, "13800000001", "Doctor123");
        // A token the server issued makes the login page finish; if the login is refused,
        // isFinishing stays false and the wait below fails after 5 seconds.
        redirect(login, token);
        assertTrue(host.runUntil(login::isFinishing, 5000));

        // Both the stored login state and the cached account info must have been filled in from
        // the token.
        assertTrue(AppConfigStore.getInstance().isLoggedIn());
        assertEquals("张医生", UserInfoManager.getInstance().getAccountInfo().name);
        // back on the main page, the Me tab shows the doctor
        under.resume();
        // The result of this wait is not checked, so the assertion after it reports a missing
        // name.
        host.runUntil(() -> host.texts().contains("张医生"), 5000);
        assertTrue(host.texts().contains("张医生"));
        // The sign-in prompt must be gone as well as the doctor's name shown.
        assertFalse(host.texts().contains("点击登录"));
    }

    /**
     * The system pauses the page under one it opens and resumes it when that one closes; the host
     * leaves it as it was, so the test pauses it here and resumes it when the login page is gone.
     */
    static ActivityController<?> covered(Host host, android.app.Activity under) {
        // The Host's controllers are read by reflection from its field named stack; the page is
        // matched by identity, not by equals.
        List<ActivityController<?>> stack = ReflectionHelpers.getField(host, "stack");
        for (ActivityController<?> controller : stack) {
            if (controller.get() == under) {
                return controller.pause();
            }
        }
        // An activity started outside this Host has no controller here, so it cannot be paused.
        throw new IllegalStateException("not started by the host");
    }

    static String pageLogin(Host host, String account, String password) throws Exception {
        // The request goes to the Host's own server, with a JSON body of the form {"account":…,
        // "password":…}.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "login_page/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("password", password);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // A reply without "data" gives an empty string, which the tests treat as no token.
            return answer.has("data") ? answer.get("data").getAsString() : "";
        }
    }

    @Test
    public void wrongPasswordOrUnknownTokenKeepsTheUserOnTheLoginPage() throws Exception {
        Host host = new Host();
        // A wrong password and an empty account must both get a reply without a token.
        assertEquals("no token for a wrong password", "", pageLogin(host, "13800000001", "wrong"));
        assertEquals("nor for an empty account", "", pageLogin(host, "", ""));
        // Starts the login page directly from its intent, with no main page under it.
        LoginWebActivity login = (LoginWebActivity) host.start(LoginNavigator.loginIntent(RuntimeEnvironment.getApplication()));
        // The server never issued this token, so accepting it would sign in with a forged
        // identity.
        redirect(login, "tk-forged");
        // The condition never holds, so this only lets queued work run for a full second before
        // the checks.
        host.runUntil(() -> false, 1000);
        assertFalse(login.isFinishing());
        assertFalse(AppConfigStore.getInstance().isLoggedIn());
    }

    @Test
    public void oneClickLoginThatTheDeviceCantDoSaysSo() throws Exception {
        Host host = new Host();
        LoginWebActivity login = (LoginWebActivity) host.start(LoginNavigator.loginIntent(RuntimeEnvironment.getApplication()));
        WebView web = People.find(login.getWindow().getDecorView(), WebView.class);
        ((WebJsCallback) shadowOf(web).getJavascriptInterface("appJs")).oneClickLogin();
        host.runUntil(() -> false, 300);
        // The device here cannot do a one-click login, so the app must say so in a toast instead
        // of failing silently.
        assertEquals("一键登录不可用，请选择其他登录方式", ShadowToast.getTextOfLatestToast());
    }

    /** The page's redirect to the app, with the token it got. */
    private static void redirect(LoginWebActivity login, String token) {
        WebView web = People.find(login.getWindow().getDecorView(), WebView.class);
        // The token goes in the id-token query parameter of the redirect URL the client
        // intercepts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://native.redirect/?id-token=" + token);
    }

    private static android.view.View okTip(MainActivity main) {
        // Only a HomeOKWebFragment whose view has been created can hold the tip, so fragments
        // without a view are skipped.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.HomeOKWebFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.fly_tip_to_login);
            }
        }
        // Returning null until that view exists keeps the runUntil poll in the test waiting.
        return null;
    }
}
