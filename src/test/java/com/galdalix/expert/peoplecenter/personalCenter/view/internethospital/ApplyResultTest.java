/*
 * Robolectric tests of the internet-hospital apply-result page. Each test signs in a certified
 * doctor through People and may edit the patientServices entries in the host's server store. It
 * then opens the result page through the router and waits on the host's loop for
 * InternetHospitalApplyResultActivity and its text. The store edits come before the router call,
 * so the page loads the edited services.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The result of the internet-hospital application. */
@RunWith(RobolectricTestRunner.class)
public class ApplyResultTest {

    @Test
    public void resultPageListsTheServicesAndSaysWhenAllAreSubmitted() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        RouterHelper.getRouter().openInternetHospitalResult(RuntimeEnvironment.getApplication());
        assertNotNull(host.runUntilTop(InternetHospitalApplyResultActivity.class, 5000));
        // runUntil polls for up to 5000 ms and returns whether the condition came true. The
        // service list fills in after the page is on top, so this first check waits and the checks
        // after it read the texts directly.
        assertTrue(host.runUntil(() -> host.texts().contains("病历咨询"), 5000));
        assertTrue(host.texts().contains("健康咨询"));
        assertTrue(host.texts().contains("报名申请已提交"));
    }

    @Test
    public void servicesNotAppliedForAreLeftOut() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        // Status 0 marks the second entry as not applied for. The test then expects only the first
        // entry's name, "健康咨询", on the page.
        host.server.store.getAsJsonArray("patientServices").get(1).getAsJsonObject().addProperty("status", 0);
        RouterHelper.getRouter().openInternetHospitalResult(RuntimeEnvironment.getApplication());
        assertNotNull(host.runUntilTop(InternetHospitalApplyResultActivity.class, 5000));
        // The result of this wait is not checked. The assertions that follow fail if the text
        // never came.
        host.runUntil(() -> host.texts().contains("健康咨询"), 5000);
        assertTrue(host.texts().contains("健康咨询"));
        assertFalse(host.texts().contains("病历咨询"));
    }

    @Test
    public void openedAndRefusedServicesShowTheirStatesApart() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        JsonArray services = host.server.store.getAsJsonArray("patientServices");
        // Entry 0 gets status 2, an opened service. Entry 1 gets status 3, a refused one, plus a
        // reason, and that reason's text is what the wait below looks for.
        services.get(0).getAsJsonObject().addProperty("status", 2);
        services.get(1).getAsJsonObject().addProperty("status", 3);
        services.get(1).getAsJsonObject().addProperty("reason", "执业证书不清晰");
        RouterHelper.getRouter().openInternetHospitalResult(RuntimeEnvironment.getApplication());
        InternetHospitalApplyResultActivity page = host.runUntilTop(InternetHospitalApplyResultActivity.class, 5000);
        assertTrue(host.runUntil(() -> host.texts().contains("执业证书不清晰"), 5000));
        assertTrue(host.texts().contains("健康咨询"));
        assertTrue(host.texts().contains("病历咨询"));
        RecyclerView list = page.findViewById(R.id.serverRv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. Both rows
        // must therefore be on screen, which the earlier wait for the reason text provides.
        TextView opened = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_states);
        TextView refused = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_states);
        // Only the difference between the two state colours is checked, not which colour each
        // state uses.
        assertNotEquals(opened.getCurrentTextColor(), refused.getCurrentTextColor());
    }
}
