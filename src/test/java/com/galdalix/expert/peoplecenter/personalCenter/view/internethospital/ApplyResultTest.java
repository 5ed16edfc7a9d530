package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.RouterHelper;

/** Job 63: the result of the internet-hospital application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ApplyResultTest {

    @Test
    public void resultPageListsTheServicesAndSaysWhenAllAreSubmitted() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        RouterHelper.getRouter().openInternetHospitalResult(RuntimeEnvironment.getApplication());
        assertNotNull(host.runUntilTop(InternetHospitalApplyResultActivity.class, 5000));
        host.runUntil(() -> host.texts().contains("病历咨询"), 5000);
        assertTrue(host.texts().contains("健康咨询"));
        assertTrue(host.texts().contains("报名申请已提交"));
    }

    @Test
    public void servicesNotAppliedForAreLeftOut() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        host.server.store.getAsJsonArray("patientServices").get(1).getAsJsonObject().addProperty("status", 0);
        RouterHelper.getRouter().openInternetHospitalResult(RuntimeEnvironment.getApplication());
        host.runUntilTop(InternetHospitalApplyResultActivity.class, 5000);
        host.runUntil(() -> host.texts().contains("健康咨询"), 5000);
        assertTrue(host.texts().contains("健康咨询"));
        assertFalse(host.texts().contains("病历咨询"));
    }
}
