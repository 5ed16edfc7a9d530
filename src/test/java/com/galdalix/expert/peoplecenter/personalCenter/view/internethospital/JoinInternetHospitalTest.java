/*
 * Robolectric tests of applying to the internet hospital. A certified doctor goes from the join
 * page through service selection to the apply form, ticks a service and submits, and the server
 * store records it. An uncertified doctor who submits is shown the
 * "internetHospitalCertificationDialog" sheet instead, and nothing is recorded. Each test first
 * resets every patientServices status to 0 through noServiceAsked and then drives the pages
 * through the host's event loop. The tests read the store both to set up state and to check the
 * outcome.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvario.medbrain.view.fragment.internethospital.join.JoinInternetHospitalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.router.RouterHelper;

/** Applying to join the internet hospital. */
@RunWith(RobolectricTestRunner.class)
public class JoinInternetHospitalTest {

    @Test
    public void certifiedDoctorAppliesForAChosenService() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        noServiceAsked(host);
        // The router's openAbout call is the entry used here. The test expects
        // JoinInternetHospitalActivity on top within 5000 ms.
        RouterHelper.getRouter().openAbout(RuntimeEnvironment.getApplication());
        JoinInternetHospitalActivity join = host.runUntilTop(JoinInternetHospitalActivity.class, 5000);
        assertNotNull(join);
        Host.tap(join.findViewById(R.id.bt_join_internet_hospital));
        InternetHospitalSelectServiceActivity select = host.runUntilTop(InternetHospitalSelectServiceActivity.class, 5000);
        assertNotNull(select);
        // The confirm button is tapped only once it is shown, so the tap acts on a visible view.
        host.runUntil(() -> Host.seen(select.findViewById(R.id.tv_confirm)), 3000);
        Host.tap(select.findViewById(R.id.tv_confirm));
        InternetHospitalApplyActivity form = host.runUntilTop(InternetHospitalApplyActivity.class, 5000);
        assertNotNull(form);
        assertTrue(host.runUntil(() -> host.texts().contains("健康咨询"), 5000));
        // People.find returns a CheckBox from the service list. Ticking it before confirming is
        // what puts a service into the application.
        CheckBox first = People.find(form.findViewById(R.id.serverRv), CheckBox.class);
        first.setChecked(true);
        Host.tap(form.findViewById(R.id.tv_confirm));
        // This polls the store rather than the screen. Status 10 on internetHospitalApply is the
        // submitted state this test waits for.
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonObject("internetHospitalApply").get("status").getAsInt() == 10, 5000));

        JsonObject apply = host.server.store.getAsJsonObject("internetHospitalApply");
        assertEquals(10, apply.get("status").getAsInt());
        assertTrue(apply.get("healthConsultationStatus").getAsBoolean());
        // Only the ticked entry moves to status 1, and the unticked entry keeps the 0 set by
        // noServiceAsked.
        assertEquals("the chosen service is submitted, the other not", 1,
                host.server.store.getAsJsonArray("patientServices").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, host.server.store.getAsJsonArray("patientServices").get(1).getAsJsonObject().get("status").getAsInt());
        assertNotNull(host.runUntilTop(InternetHospitalApplyResultActivity.class, 5000));
    }

    /** Before an uncertified doctor's application is sent he is asked to certify; the asking sheet closes by its close icon, and nothing is sent. */
    @Test
    public void uncertifiedDoctorIsAskedToCertifyFirst() throws Exception {
        Host host = new Host();
        People.signIn(host);
        noServiceAsked(host);
        // openWithParams with the key "医师" and an empty map opens the apply form directly, without
        // the join and select pages.
        RouterHelper.getRouter().openWithParams(RuntimeEnvironment.getApplication(), "医师", new java.util.HashMap<>());
        InternetHospitalApplyActivity form = host.runUntilTop(InternetHospitalApplyActivity.class, 5000);
        assertTrue(host.runUntil(() -> host.texts().contains("健康咨询"), 5000));
        Host.tap(form.findViewById(R.id.tv_confirm));
        // The toast is read right after the tap, with no wait. The check for an empty selection
        // gives its result before any sheet or request.
        assertEquals("the services show unticked, and none ticked is refused", "请选择至少一个服务类型!", ShadowToast.getTextOfLatestToast());
        // With no service ticked, no certification sheet is added.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog"));
        People.find(form.findViewById(R.id.serverRv), CheckBox.class).setChecked(true);
        Host.tap(form.findViewById(R.id.tv_confirm));
        assertTrue(host.runUntil(() -> form.getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog") != null, 3000));
        androidx.fragment.app.DialogFragment asking = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog");
        // A condition that is never true makes runUntil run the loop for the full 300 ms. This
        // gives the sheet time to lay out before screen positions are measured.
        host.runUntil(() -> false, 300);
        // each 去认证 stands on the row of its word: real-name certification, then doctor certification
        besideItsWord(asking.getDialog().findViewById(R.id.people_center_certification_tv), asking.getDialog().findViewById(R.id.people_center_textview4), "实名认证");
        besideItsWord(asking.getDialog().findViewById(R.id.people_center_qualification_tv), asking.getDialog().findViewById(R.id.people_center_textview6), "医生认证");
        Host.tap(asking.getDialog().findViewById(R.id.iv_close));
        assertTrue(host.runUntil(() -> form.getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog") == null, 3000));
        // The store's apply status must read 30, not the 10 a submitted application leaves.
        assertEquals(30, host.server.store.getAsJsonObject("internetHospitalApply").get("status").getAsInt());
    }

    /** With the account not loaded, a ticked service's confirm asks to certify first, and the form stays. */
    @Test
    public void formWithoutTheAccountAsksToCertify() throws Exception {
        Host host = new Host();
        People.signIn(host);
        noServiceAsked(host);
        // Saving a null account info leaves the form with no account to read. The helper then
        // still expects the certification sheet after a confirm.
        UserInfoManager.getInstance().saveAccountInfo(null);
        confirmWithAServiceTicked(host);
    }

    /** The asking sheet, open when the form is made anew (a turn of the screen), shows again with its doctor-certification row. */
    @Test
    public void askingSheetComesBackWhenTheFormIsMadeAnew() throws Exception {
        Host host = new Host();
        People.signIn(host);
        noServiceAsked(host);
        InternetHospitalApplyActivity form = confirmWithAServiceTicked(host);
        // recreate builds a new activity instance. The condition below stays false until a
        // different InternetHospitalApplyActivity is on top and its fragment manager holds the
        // sheet under the same tag.
        form.recreate();
        assertTrue(host.runUntil(() -> host.top() != form && host.top() instanceof InternetHospitalApplyActivity
                && ((InternetHospitalApplyActivity) host.top()).getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog") != null, 3000));
        // This gives the restored sheet's dialog 300 ms to build its views before they are looked
        // up.
        host.runUntil(() -> false, 300);
        androidx.fragment.app.DialogFragment asking = (androidx.fragment.app.DialogFragment) ((InternetHospitalApplyActivity) host.top())
                .getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog");
        assertEquals("去认证", ((TextView) asking.getDialog().findViewById(R.id.people_center_qualification_tv)).getText().toString());
    }

    /** Opens the form, ticks its first service and confirms; the sheet that asks to certify shows. */
    private static InternetHospitalApplyActivity confirmWithAServiceTicked(Host host) {
        // These are the same router call and key as the uncertified test, so the form opens
        // straight away.
        RouterHelper.getRouter().openWithParams(RuntimeEnvironment.getApplication(), "医师", new java.util.HashMap<>());
        InternetHospitalApplyActivity form = host.runUntilTop(InternetHospitalApplyActivity.class, 5000);
        assertTrue(host.runUntil(() -> host.texts().contains("健康咨询"), 5000));
        People.find(form.findViewById(R.id.serverRv), CheckBox.class).setChecked(true);
        Host.tap(form.findViewById(R.id.tv_confirm));
        // The sheet is found by the tag "internetHospitalCertificationDialog". A null result here
        // would mean the confirm went ahead without asking.
        assertTrue(host.runUntil(() -> form.getSupportFragmentManager().findFragmentByTag("internetHospitalCertificationDialog") != null, 3000));
        return form;
    }

    /** The doctor has asked for none of the hospital's services yet. */
    private static void noServiceAsked(Host host) {
        // Each entry is set to status 0, so at the start every service counts as not applied for.
        for (JsonElement service : host.server.store.getAsJsonArray("patientServices")) {
            service.getAsJsonObject().addProperty("status", 0);
        }
    }

    /**
     * This asserts that the word reads text, that both views are shown, and that the word sits
     * left of the button on the same row.
     */
    private static void besideItsWord(TextView button, TextView word, String text) {
        assertEquals(text, word.getText().toString());
        assertTrue(text, Host.seen(word) && Host.seen(button));
        int[] at = new int[2];
        int[] wordAt = new int[2];
        button.getLocationOnScreen(at);
        word.getLocationOnScreen(wordAt);
        // The word's right edge must not pass the button's left edge, and their vertical spans
        // must overlap. For example, a word at x 40 with width 100 ends at 140, so a button at x
        // 160 passes. A word at y 500 with height 40 and a button at y 505 with height 30 overlap,
        // since 500 < 535 and 505 < 540.
        assertTrue(text + " stands left of its button, on its row", wordAt[0] + word.getWidth() <= at[0]
                && wordAt[1] < at[1] + button.getHeight() && at[1] < wordAt[1] + word.getHeight());
    }
}
