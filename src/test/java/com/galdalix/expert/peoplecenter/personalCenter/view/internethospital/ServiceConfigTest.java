/*
 * Robolectric tests of the internet-hospital service settings pages. The tests switch services on
 * and off and change prices. Each test sets patientServices, treatmentConfiguration or the
 * doctor's counseling flags in the server store, then opens a settings page. It taps switches or
 * prices and polls until both the store and the switch's selected state agree. The JsonObjects
 * taken from the store are live, so the page's writes show up in them.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** Switching the internet hospital's services on and off, and their prices. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConfigTest {

    private static InternetHospitalServiceConfigActivity open(Host host) {
        // The router's openLogin call is what this helper uses to reach the service settings page.
        // The assertion fails the test if InternetHospitalServiceConfigActivity is not on top
        // within 5000 ms.
        RouterHelper.getRouter().openLogin(RuntimeEnvironment.getApplication());
        InternetHospitalServiceConfigActivity page = host.runUntilTop(InternetHospitalServiceConfigActivity.class, 5000);
        assertNotNull(page);
        return page;
    }

    @Test
    public void secondOpinionPriceIsChangedAndTheServiceSwitchedOff() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        // the second-opinion service has been opened to this doctor
        host.server.store.getAsJsonArray("patientServices").get(1).getAsJsonObject().addProperty("status", 2);
        // This is taken before the page opens. It is the same object the page's saves change, so
        // smoPrice and smoStatus can be read from it afterwards.
        JsonObject config = host.server.store.getAsJsonObject("treatmentConfiguration");
        InternetHospitalServiceConfigActivity page = open(host);
        // Each service row holds its own server_switch, so the row is found first to reach its
        // switch.
        View toggle = page.findViewById(R.id.secondary_treatment).findViewById(R.id.server_switch);
        // A switch shows on or off through isSelected, not through a checked state.
        assertTrue(host.runUntil(() -> Host.seen(toggle) && toggle.isSelected(), 5000));
        assertTrue("the switch shows the service on", toggle.isSelected());

        // This taps the view whose text is "80.0", the price the page shows for the second-opinion
        // service before the change.
        People.tap(host, "80.0");
        InternetHospitalAmountActivity amount = host.runUntilTop(InternetHospitalAmountActivity.class, 5000);
        ((EditText) amount.findViewById(R.id.input_et)).setText("120");
        Host.tap(amount.findViewById(R.id.tv_confirm));
        // People.deliver is called with both pages before the store is read, and the price
        // assertion relies on it having run.
        People.deliver(host, page, amount);
        assertEquals(120.0, config.get("smoPrice").getAsDouble(), 0);
        // The new price of 120 is shown as "120.0".
        assertTrue(host.texts().contains("120.0"));

        Host.tap(toggle);
        // Both the store flag and the switch must turn off. This rules out a switch that changes
        // without a save, or a save the switch does not show.
        assertTrue(host.runUntil(() -> !config.get("smoStatus").getAsBoolean() && !toggle.isSelected(), 5000));
        assertFalse(config.get("smoStatus").getAsBoolean());
        assertFalse("the switch shows the service off", toggle.isSelected());
    }

    @Test
    public void textConsultationWithAPriceIsSwitchedOn() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        host.server.store.getAsJsonArray("patientServices").get(0).getAsJsonObject().addProperty("status", 2);
        JsonObject config = host.server.store.getAsJsonObject("treatmentConfiguration");
        // A price of 19.0 is set before the page opens. The wait below looks for "19.0" to know
        // the price was loaded.
        config.addProperty("amount1", 19.0);
        open(host);
        // Tapping the "部分开启" text opens HealthInquiryServiceConfigActivity, which holds the
        // text-inquiry row.
        People.tap(host, "部分开启");
        HealthInquiryServiceConfigActivity page = host.runUntilTop(HealthInquiryServiceConfigActivity.class, 5000);
        View toggle = page.findViewById(R.id.text_inquiry).findViewById(R.id.server_switch);
        assertTrue(host.runUntil(() -> Host.seen(toggle) && host.texts().contains("19.0"), 5000));
        assertFalse(toggle.isSelected());
        Host.tap(toggle);
        // The has check comes first because admission1 is absent until the page saves it. Calling
        // getAsBoolean on a missing key would throw.
        assertTrue(host.runUntil(() -> config.has("admission1") && toggle.isSelected(), 5000));
        assertTrue(config.get("admission1").getAsBoolean());
        assertTrue(toggle.isSelected());
    }

    @Test
    public void expertInterviewsAreSwitchedOffAndOnWithNoFeeButCounselingNotOnWithoutASchedule() throws Exception {
        Host host = new Host();
        // The doctor record is changed before sign-in. Interviews and counseling start on, and
        // counseling has no schedule.
        JsonObject doctor = People.doctor(host);
        JsonObject counseling = doctor.getAsJsonObject("counseling");
        counseling.addProperty("interviewOpenFlag", true);
        counseling.addProperty("counselingOpenFlag", true);
        counseling.addProperty("counselingScheduleFlag", false);
        People.signInCertified(host);
        // The page is reached through the app's deep link for the expert-interviews service, not
        // through the router.
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(), DeepLinkUtil.APP_SCHEME + "/expertInterviews/service");
        ExpertInterviewsServiceConfigActivity page = host.runUntilTop(ExpertInterviewsServiceConfigActivity.class, 5000);
        assertNotNull(page);
        View interviews = page.findViewById(R.id.expert_interviews).findViewById(R.id.server_switch);
        View psychological = page.findViewById(R.id.psychological_counseling).findViewById(R.id.server_switch);
        assertTrue(host.runUntil(() -> Host.seen(interviews) && interviews.isSelected() && Host.seen(psychological) && psychological.isSelected(), 5000));
        assertTrue("each flag reaches its switch", psychological.isSelected());
        Host.tap(interviews);
        assertTrue(host.runUntil(() -> !counseling.get("interviewOpenFlag").getAsBoolean() && !interviews.isSelected(), 5000));
        assertFalse(counseling.get("interviewOpenFlag").getAsBoolean());
        assertFalse(interviews.isSelected());

        // the interviews take no fee, so no price is needed to switch them on again
        Host.tap(interviews);
        assertTrue(host.runUntil(() -> counseling.get("interviewOpenFlag").getAsBoolean() && interviews.isSelected(), 5000));

        Host.tap(psychological);
        // This first tap on counseling switches it off.
        assertTrue(host.runUntil(() -> !psychological.isSelected(), 5000));
        Host.tap(psychological);
        // Switching counseling back on with counselingScheduleFlag false brings up a dialog
        // instead of saving. The flag stays false, as checked below.
        assertTrue(host.runUntil(() -> Host.dialog() != null, 2000));
        assertTrue(host.texts().contains("开启接诊前，请您先设置"));
        assertFalse(counseling.get("counselingOpenFlag").getAsBoolean());
    }
}
