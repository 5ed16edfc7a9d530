package com.galdalix.expert.others.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.webview.js.WebJsCallback;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 81: an in-app web page and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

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
    public void aPageAsksForTheDeviceAndIsAnsweredThroughItsCallback() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        assertNotNull(web);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        WebJsCallback appJs = (WebJsCallback) shadowOf(view).getJavascriptInterface("appJs");
        appJs.getDeviceInfo("{\"callback\":\"onDevice\"}");
        host.runUntil(() -> false, 300);
        String js = shadowOf(view).getLastEvaluatedJavascript() + " " + shadowOf(view).getLastLoadedUrl();
        assertTrue(js.contains("onDevice"));
        assertTrue(js.contains(AppConfigStore.getInstance().getDeviceId()));
    }

    @Test
    public void aPagesLogOutSignsTheDoctorOut() throws Exception {
        Host host = new Host();
        AppConfigStore.getInstance().saveToken("token-A1001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        WebJsCallback appJs = (WebJsCallback) shadowOf(Doctor.first(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("appJs");
        appJs.logOut();
        host.runUntil(() -> false, 300);
        assertFalse(AppConfigStore.getInstance().isLoggedIn());
    }

    @Test
    public void aDownloadThatNoAppOpensLeavesThePageOpen() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        shadowOf(view).getDownloadListener().onDownloadStart(host.server.url() + "report.pdf", "", "", "application/pdf", 1024);
        assertFalse(web.isFinishing());
    }
}
