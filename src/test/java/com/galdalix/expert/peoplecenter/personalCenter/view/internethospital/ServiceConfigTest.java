package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
public class ServiceConfigTest {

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
    public void expertInterviewsAreSwitchedOffButNotOnWithoutAFee() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.doctor(host);
        JsonObject counseling = doctor.getAsJsonObject("counseling");
        counseling.addProperty("interviewOpenFlag", true);
        People.signInCertified(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(), DeepLinkUtil.APP_SCHEME + "/expertInterviews/service");
        ExpertInterviewsServiceConfigActivity page = host.runUntilTop(ExpertInterviewsServiceConfigActivity.class, 5000);
        assertNotNull(page);
        View interviews = page.findViewById(R.id.expert_interviews).findViewById(R.id.server_switch);
        host.runUntil(interviews::isSelected, 5000);
        interviews.performClick();
        host.runUntil(() -> !counseling.get("interviewOpenFlag").getAsBoolean(), 5000);
        assertFalse(counseling.get("interviewOpenFlag").getAsBoolean());

        page.findViewById(R.id.psychological_counseling).findViewById(R.id.server_switch).performClick();
        host.runUntil(() -> Host.dialog() != null, 2000);
        assertTrue(host.texts().contains("开启接诊前，请您先设置收费价格和排班"));
        assertFalse(counseling.get("counselingOpenFlag").getAsBoolean());
    }
}
