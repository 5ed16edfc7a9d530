package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.RouterHelper;

/** Jobs 64 and 65: switching the internet hospital's services on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ServiceConfigTestWip {

    @Test
    public void secondOpinionServiceIsSwitchedOff() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        // the second-opinion service has been opened to this doctor
        host.server.store.getAsJsonArray("patientServices").get(1).getAsJsonObject().addProperty("status", 2);
        RouterHelper.getRouter().openLogin(RuntimeEnvironment.getApplication());
        InternetHospitalServiceConfigActivity page = host.runUntilTop(InternetHospitalServiceConfigActivity.class, 5000);
        assertNotNull(page);
        host.runUntil(() -> page.findViewById(R.id.secondary_treatment).isShown()
                && page.findViewById(R.id.secondary_treatment).findViewById(R.id.server_switch).isSelected(), 5000);
        page.findViewById(R.id.secondary_treatment).findViewById(R.id.server_switch).performClick();
        JsonObject config = host.server.store.getAsJsonObject("treatmentConfiguration");
        host.runUntil(() -> !config.get("smoStatus").getAsBoolean(), 5000);
        assertFalse(config.get("smoStatus").getAsBoolean());
    }

    @Test
    public void expertInterviewsAreSwitchedOn() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signInCertified(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(), DeepLinkUtil.APP_SCHEME + "/expertInterviews/service");
        ExpertInterviewsServiceConfigActivity page = host.runUntilTop(ExpertInterviewsServiceConfigActivity.class, 5000);
        assertNotNull(page);
        host.runUntil(() -> false, 1000);
        page.findViewById(R.id.expert_interviews).findViewById(R.id.server_switch).performClick();
        JsonObject counseling = doctor.getAsJsonObject("counseling");
        host.runUntil(() -> counseling.get("interviewOpenFlag").getAsBoolean(), 5000);
        assertTrue(counseling.get("interviewOpenFlag").getAsBoolean());
        assertFalse("the other service stays as it was", counseling.get("counselingOpenFlag").getAsBoolean());
    }
}
