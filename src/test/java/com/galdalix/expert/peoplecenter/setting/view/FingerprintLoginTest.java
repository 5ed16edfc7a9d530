/*
 * Robolectric tests of fingerprint binding, driven through Robolectric's ShadowFingerprintManager.
 * The settings switch binds a finger by storing an IV locally under KEY_BIO_IV and on the doctor's
 * server record. A web page asks through its appJs bridge for a fingerprint check and gets the
 * answer through its callback. device runs before each test: it clears the local keys and gives
 * the device hardware and one enrolled finger. The tests then succeed, fail or skip authentication
 * and compare the switch, the local IV and the server record.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.webview.js.WebJsCallback;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.SpUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.webview.WebActivity;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings switch binds a fingerprint with the server, and an
 * in-app page has the finger checked. The login page's own fingerprint login (initFingerprint) is
 * started by nothing in this version.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    /**
     * This is the Robolectric shadow of the application's FingerprintManager. Tests make
     * authentication succeed or fail through it.
     */
    private ShadowFingerprintManager finger;

    @Before
    public void device() {
        // Both local keys are cleared so that no binding carries over from an earlier test.
        SpUtil.remove("KEY_BIO_IV");
        SpUtil.remove("KEY_BIO_USER_ID");
        finger = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        // One enrolled finger lets the switch go ahead to authentication.
        // noFingerOnTheDeviceAsksForOne undoes this with setHasEnrolledFingerprints(false).
        finger.setDefaultFingerprints(1);
    }

    @Test
    public void aBoundFingerIsKeptByTheServerAndAuthorizesAPage() throws Exception {
        Host host = new Host();
        BasicSettingActivity page = BasicSettingTest.open(host);
        Host.tap(page.findViewById(R.id.fl_bio_login));
        // Authentication succeeds right after the tap, so the bind completes without any further
        // input.
        finger.authenticationSucceeds();
        assertTrue(host.runUntil(() -> ((CompoundButton) page.findViewById(R.id.sw_bio_login)).isChecked(), 3000));
        String iv = SpUtil.getString("KEY_BIO_IV", "");
        assertFalse(iv.isEmpty());
        // The same IV must be kept in local storage and in the doctor's record on the server.
        assertEquals(iv, People.doctor(host).get("fingerprint").getAsString());

        DeepLinkUtil.openWebUrl(page, host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        WebView view = Doctor.first(web.getWindow().getDecorView(), WebView.class);
        WebJsCallback appJs = (WebJsCallback) shadowOf(view).getJavascriptInterface("appJs");
        // The message names onFinger as the callback and checkFingerprintAuthority as the request.
        // The finger is then made to succeed, and the page's answer should carry "authorized".
        appJs.informNativeExecuteFunction("{\"callback\":\"onFinger\",\"params\":{\"type\":\"checkFingerprintAuthority\"}}");
        finger.authenticationSucceeds();
        // This runs the loop for 300 ms so the answer to the page can be sent.
        host.runUntil(() -> false, 300);
        // The last evaluated script and the last loaded URL are joined, and either one may carry
        // the answer. The joined text is also the failure message.
        String js = shadowOf(view).getLastEvaluatedJavascript() + " " + shadowOf(view).getLastLoadedUrl();
        assertTrue(js, js.contains("onFinger") && js.contains("authorized"));
    }

    @Test
    public void aPageAskingBeforeAnyBindingSendsTheDoctorToTheSettings() throws Exception {
        Host host = new Host();
        People.signIn(host);
        // MainActivity is started so that there is a context on top to open the web page from.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.openWebUrl(host.top(), host.server.url() + "page.html");
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        WebJsCallback appJs = (WebJsCallback) shadowOf(Doctor.first(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("appJs");
        appJs.informNativeExecuteFunction("{\"callback\":\"onFinger\",\"params\":{\"type\":\"checkFingerprintAuthority\"}}");
        assertTrue(host.runUntil(() -> Host.dialog() != null, 3000));
        // "去开启" is the dialog's button that leads to the settings page, which the test then
        // expects on top.
        Host.tap(People.withText(Host.dialog().getWindow().getDecorView(), "去开启"));
        assertNotNull(host.runUntilTop(BasicSettingActivity.class, 3000));
    }

    @Test
    public void noFingerOnTheDeviceAsksForOne() throws Exception {
        finger.setHasEnrolledFingerprints(false);
        Host host = new Host();
        BasicSettingActivity page = BasicSettingTest.open(host);
        Host.tap(page.findViewById(R.id.fl_bio_login));
        // With no finger enrolled, the toast comes right after the tap and the server record gets
        // no fingerprint.
        assertEquals("请先录入指纹", ShadowToast.getTextOfLatestToast());
        assertFalse(People.doctor(host).has("fingerprint"));
    }

    @Test
    public void aWrongFingerBindsNothing() throws Exception {
        Host host = new Host();
        BasicSettingActivity page = BasicSettingTest.open(host);
        Host.tap(page.findViewById(R.id.fl_bio_login));
        finger.authenticationFails();
        // This runs the loop for 500 ms so the failure toast can show.
        host.runUntil(() -> false, 500);
        assertEquals("指纹验证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(People.doctor(host).has("fingerprint"));
        assertFalse(((CompoundButton) page.findViewById(R.id.sw_bio_login)).isChecked());
    }

    @Test
    public void unbindingNeedsTheStoredIv() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        doctor.addProperty("fingerprint", "iv-1");
        // Only the user id is stored, not the IV, so the switch shows as bound while the local IV
        // is still missing.
        SpUtil.putString("KEY_BIO_USER_ID", UserInfoManager.getInstance().getUserId());
        BasicSettingActivity page = BasicSettingTest.open(host);
        CompoundButton bound = page.findViewById(R.id.sw_bio_login);
        assertTrue(bound.isChecked());
        // Without a stored IV, the tap changes nothing: the switch stays on and the server keeps
        // "iv-1".
        Host.tap(page.findViewById(R.id.fl_bio_login));
        host.runUntil(() -> false, 300);
        assertTrue(bound.isChecked());
        assertEquals("iv-1", doctor.get("fingerprint").getAsString());

        // Once the IV matches the server's value, a tap followed by a successful finger unbinds.
        // The server drops the fingerprint and the local IV is emptied.
        SpUtil.putString("KEY_BIO_IV", "iv-1");
        Host.tap(page.findViewById(R.id.fl_bio_login));
        finger.authenticationSucceeds();
        assertTrue(host.runUntil(() -> !bound.isChecked(), 3000));
        assertFalse(doctor.has("fingerprint"));
        assertEquals("", SpUtil.getString("KEY_BIO_IV", ""));
    }
}
