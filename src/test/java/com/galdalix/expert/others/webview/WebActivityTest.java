/*
 * Checks the in-app web page and the appJs bridge its WebView exposes. Each test starts
 * MainActivity through the Host, opens the server's page.html with DeepLinkUtil.openWebUrl, waits
 * for WebActivity on top, and takes the first WebView under its window. The bridge is then called
 * directly, as the page's script would call it, and the answer is read from the shadow WebView. A
 * bridge answer is read from both the last evaluated script and the last loaded URL, since either
 * can carry the callback. Other tests cover logOut, the download listener, the image picker's
 * result, and shouldOverrideUrlLoading for links to the page's own site and to another site. The
 * privacy agreement is set before each test, and the store is signed out after each one.
 */
package com.galdalix.expert.others.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** An in-app web page and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void signed() {
        // The privacy agreement is accepted before any screen starts.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() {
        // The config store outlives a test, so a token saved here would otherwise carry into the
        // next one.
        AppConfigStore.getInstance().logout();
    }

    @Test
    public void aPageAsksForTheDeviceAndIsAnsweredThroughItsCallback() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // host.top() is the main page started just above, which opens the web page on top of
        // itself.
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        assertNotNull(web);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        WebJsCallback appJs = (WebJsCallback) shadowOf(view).getJavascriptInterface("appJs");
        // The JSON argument names the page's callback function that the answer must call.
        appJs.getDeviceInfo("{\"callback\":\"onDevice\"}");
        // The condition never holds, so this only gives the answer 300 ms to be posted to the
        // page.
        host.runUntil(() -> false, 300);
        // The answer may come through either channel, so both are joined before it is searched.
        String js = shadowOf(view).getLastEvaluatedJavascript() + " " + shadowOf(view).getLastLoadedUrl();
        assertTrue(js.contains("onDevice"));
        // The reply has to carry the app's own device ID, not just call the callback.
        assertTrue(js.contains(AppConfigStore.getInstance().getDeviceId()));
    }

    @Test
    public void aPagesLogOutSignsTheDoctorOut() throws Exception {
        Host host = new Host();
        // Saving a token before the main page starts makes the doctor signed in for this test.
        AppConfigStore.getInstance().saveToken("token-A1001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        WebJsCallback appJs = (WebJsCallback) shadowOf(Doctor.first(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("appJs");
        appJs.logOut();
        host.runUntil(() -> false, 300);
        // The page's logOut must clear the stored login state, not just close the page.
        assertFalse(AppConfigStore.getInstance().isLoggedIn());
    }

    @Test
    public void aDownloadThatNoAppOpensLeavesThePageOpen() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, as a device with no PDF app would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        // The arguments are the URL, an empty user agent, an empty content disposition, the PDF
        // MIME type and a length of 1024 bytes.
        shadowOf(view).getDownloadListener().onDownloadStart(host.server.url() + "report.pdf", "", "", "application/pdf", 1024);
        assertFalse(web.isFinishing());
    }

    @Test
    public void aPickedImageIsSentToThePageAndACancelledPickLeavesItOpen() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        WebJsCallback appJs = (WebJsCallback) shadowOf(view).getJavascriptInterface("appJs");
        // Granting media permissions up front means the first call starts the picker at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Asks for one image, with the answer sent to the page's onImages function.
        String upload = "{\"callback\":\"onImages\",\"params\":{\"type\":\"uploadImage\",\"count\":1}}";

        appJs.informNativeExecuteFunction(upload);
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        // A cancelled pick comes back with no data and must leave the page open.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(web.isFinishing());

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "a picture".getBytes(StandardCharsets.US_ASCII));
        appJs.informNativeExecuteFunction(upload);
        pick = shadowOf(web).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker returns the chosen file paths in the select_result string list.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        host.runUntil(() -> false, 300);
        String js = shadowOf(view).getLastEvaluatedJavascript() + " " + shadowOf(view).getLastLoadedUrl();
        assertTrue(js.contains("onImages"));
        // The page receives the file as Base64 without line breaks: the 9 bytes written above
        // encode to 12 characters.
        assertTrue(js.contains(Base64.encodeToString("a picture".getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP)));
    }

    /** A link to another site opens in the browser, not in the page that carries appJs; the page's own site stays. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotInThePage() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false leaves a link on the page's own server to load in the same WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, host.server.url() + "other.html"));
        // Drains activities started so far, so the next read sees only what the other link starts.
        while (shadowOf(web).getNextStartedActivity() != null) {
        }
        // true means the app took over the link; the activity it starts carries the URL as its
        // data.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://elsewhere.example/page"));
        assertEquals("https://elsewhere.example/page", shadowOf(web).getNextStartedActivity().getDataString());
    }
}
