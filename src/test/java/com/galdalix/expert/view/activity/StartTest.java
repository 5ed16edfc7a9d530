/*
 * Tests the program's start on a new Host per test, with the agreement unsigned and the app signed
 * out before each one. The agreement dialog has two pages: btn_btn1 moves to the second page,
 * tv_btn_two_agree accepts, and btn_btn2 refuses and closes the launcher. Each test first edits
 * the fake server's store: tabs, update, popup and treaties. Those edits steer what the main page
 * shows, namely its tabs, the update popup window and the picture dialog, and whether a
 * changed-policy dialog appears. enter skips the agreement, so only tests that mark it signed
 * beforehand use it.
 */
package com.galdalix.expert.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.webview.WebActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The program's start: the launcher, the user agreement, the first-launch guide and the main page's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A fresh install: the settings other tests of this process stored are cleared. */
    @Before
    public void freshInstall() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(false);
        // Signing out clears any token an earlier test saved, so the launcher takes the signed-out
        // path.
        AppConfigStore.getInstance().logout();
    }

    @Test
    public void agreementAcceptedLeadsThroughTheGuideToTheServersTabs() throws Exception {
        Host host = new Host();
        host.launch();
        // runUntil's result says whether the condition held before the time ran out, so a dialog
        // that never shows fails here.
        assertTrue(host.runUntil(() -> Host.dialog() != null, 5000));
        Dialog agreement = Host.dialog();
        assertNotNull("the agreement shows before anything else", agreement);
        Host.tap(agreement.findViewById(R.id.btn_btn1));
        Host.tap(agreement.findViewById(R.id.tv_btn_two_agree));
        assertTrue(AppConfigStore.getInstance().isPrivacyAgreementV2Signed());

        FlashAct guide = host.runUntilTop(FlashAct.class, 5000);
        assertNotNull("the first launch shows the guide", guide);
        // Every child of vp_contents is cast to ImageView, so a child of any other kind fails the
        // test.
        android.view.ViewGroup pages = guide.findViewById(R.id.vp_contents);
        // Passes as soon as any one page both has its picture and lies in view, since pictures may
        // be set after the pager is built.
        assertTrue("its page shows its picture", host.runUntil(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView page = (ImageView) pages.getChildAt(i);
                if (page.getDrawable() != null && Host.seen(page)) {
                    return true;
                }
            }
            return false;
        }, 3000));
        Host.tap(guide.findViewById(R.id.iv_image));

        MainActivity main = host.runUntilTop(MainActivity.class, 5000);
        assertNotNull(main);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertTrue(host.runUntil(() -> tabs.getTabCount() > 0, 10000));
        List<String> expected = new ArrayList<>();
        // Titles are taken in the store's order, so the assertEquals below checks order and count
        // as well as the words.
        for (JsonElement tab : host.server.store.getAsJsonArray("tabs")) {
            expected.add(tab.getAsJsonObject().get("title").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The title is read from the tv_title of each tab's custom view, not from the tab's
            // own text.
            shown.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(expected, shown);
        // each tab shows its icon: the bundled ones and the MedBrain tab's, which the server names
        assertTrue(host.runUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.iv_icon);
                if (icon.getDrawable() == null || !Host.seen(icon)) {
                    return false;
                }
            }
            return true;
        }, 5000));
    }

    @Test
    public void agreementRefusedClosesTheApp() throws Exception {
        Host host = new Host();
        // launch returns the activity it starts; here that is the launcher, which must finish once
        // the agreement is refused.
        LaunchAct launch = (LaunchAct) host.launch();
        assertTrue(host.runUntil(() -> Host.dialog() != null, 5000));
        Host.tap(Host.dialog().findViewById(R.id.btn_btn2));
        assertTrue(launch.isFinishing());
        assertFalse(AppConfigStore.getInstance().isPrivacyAgreementV2Signed());
        host.runUntil(() -> false, 500);
        // After 500 ms no activity is on top, so refusing started neither the guide nor the main
        // page.
        assertNull("nothing else is started", host.top());
    }

    /** From the launcher, once the agreement is signed: through the guide to the main page. */
    private static MainActivity enter(Host host) {
        // Precondition: the agreement is already signed, so no dialog stands before the guide.
        // Returns null when the main page doesn't come up within 5 s.
        host.launch();
        FlashAct guide = host.runUntilTop(FlashAct.class, 5000);
        Host.tap(guide.findViewById(R.id.iv_image));
        return host.runUntilTop(MainActivity.class, 5000);
    }

    @Test
    public void mainPageShowsTheServersNewerVersionAndPopup() throws Exception {
        Host host = new Host();
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        // The version shows in the popup with a V in front: "3.1.0" becomes "V3.1.0".
        host.server.store.getAsJsonObject("update").addProperty("systemVersion", "3.1.0");
        host.server.store.getAsJsonObject("update").addProperty("note", "Case pictures in the chat");
        // A single popup entry whose picture lives on the fake server and whose h5Url points at a
        // page of the same server, which the tap below opens in WebActivity.
        host.server.store.add("popup", JsonParser.parseString("{\"tabList\":[{\"popUpImageUrl\":\"upload/popup.png\",\"h5Url\":\""
                + host.server.url() + "m/activity\"}]}"));
        enter(host);
        // Both must be up: the popup entry shows as a dialog, and the update shows as a popup
        // window.
        assertTrue(host.runUntil(() -> Host.dialog() != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 8000));

        PopupWindow update = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(update.isShowing());
        TextView version = update.getContentView().findViewById(R.id.tv_version_code);
        TextView note = update.getContentView().findViewById(R.id.version_content);
        assertEquals("V3.1.0", version.getText().toString());
        assertEquals("Case pictures in the chat", note.getText().toString());
        assertTrue(Host.seen(version) && Host.seen(note));
        // version_delete closes only the update window, so the picture dialog stays for the steps
        // below.
        Host.tap(update.getContentView().findViewById(R.id.version_delete));

        // The picture is taken as the first child of the dialog's content view.
        ImageView picture = (ImageView) ((android.view.ViewGroup) Host.dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("the popup's picture shows", Host.seen(picture));
        Host.tap(picture);
        assertNotNull("it opens its page", host.runUntilTop(WebActivity.class, 5000));
    }

    /** 立即升级 fetches the package's digest, then the package, and hands the checked file to the installer. */
    @Test
    public void updateIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        Host host = new Host();
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        host.server.store.getAsJsonObject("update").addProperty("systemVersion", "3.1.0");
        enter(host);
        assertTrue(host.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 8000));
        PopupWindow update = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.Button upgrade = update.getContentView().findViewById(R.id.version_btn);
        // Waits for the upgrade button to read 立即升级 before tapping it, since a tap made before
        // then could act differently.
        assertTrue(host.runUntil(() -> "立即升级".contentEquals(upgrade.getText()), 3000));
        Host.tap(upgrade);
        // the installer is another app: the host starts none, so the request is read as the app makes it
        android.content.Intent install = null;
        // For up to 8 s, each pass idles the main looper so posted work runs, then takes the next
        // activity the app asked to start, sleeping 20 ms between passes.
        for (long end = System.currentTimeMillis() + 8000; install == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the checked package goes to the installer", install);
        // This MIME type marks an Android package for the installer, and the file must be cached
        // under its version name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(com.common.base.util.ApkFileCache.getApkFile("3.1.0").exists());
    }

    /** Signed before, and the server's privacy policy has changed since. */
    private static JsonObject policyChanged(Host host) {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        // Setting sign to false makes the policy-change tips unsigned on the server. The object is
        // returned so a test can read back whether the app signed it.
        JsonObject tips = host.server.store.getAsJsonObject("treaties").getAsJsonObject("DOCTOR_ANDROID_PRIVACY_POLICY_UPDATE_TIPS");
        tips.addProperty("sign", false);
        return tips;
    }

    @Test
    public void changedPolicyAgreedIsSignedOnTheServer() throws Exception {
        Host host = new Host();
        JsonObject tips = policyChanged(host);
        host.launch();
        assertTrue(host.runUntil(() -> Host.dialog() != null, 5000));
        // The texts are joined, so the phrase is found even when it spans several views of the
        // dialog.
        assertTrue(String.join("", host.texts()).contains("新增了病例图片的保存期限说明"));
        Host.tap(Host.dialog().findViewById(R.id.btn_btn1));
        // the second page shows the agreement that the app keeps
        TextView agreement = Host.dialog().findViewById(R.id.tv_privacy_agreement_content);
        // Idling first lets the second page's text be laid out before it is checked as seen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Host.seen(agreement) && agreement.getText().toString().contains("隐私政策"));
        Host.tap(Host.dialog().findViewById(R.id.tv_btn_two_agree));
        assertNotNull("the start goes on", host.runUntilTop(FlashAct.class, 5000));
        // The app's signing flips sign to true in the server's store. The wait's own result is
        // ignored, so the assert below decides.
        host.runUntil(() -> tips.get("sign").getAsBoolean(), 3000);
        assertTrue(tips.get("sign").getAsBoolean());
    }

    @Test
    public void changedPolicyRefusedClosesTheApp() throws Exception {
        Host host = new Host();
        policyChanged(host);
        LaunchAct launch = (LaunchAct) host.launch();
        assertTrue(host.runUntil(() -> Host.dialog() != null, 5000));
        Host.tap(Host.dialog().findViewById(R.id.btn_btn2));
        // Refusing the changed policy finishes the launcher just as refusing on a fresh install
        // does.
        assertTrue(launch.isFinishing());
        host.runUntil(() -> false, 500);
        assertNull("nothing else is started", host.top());
    }
}
