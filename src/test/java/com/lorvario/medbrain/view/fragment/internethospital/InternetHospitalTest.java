/*
 * Robolectric tests that reach ServerRecordListActivity by two routes: tapping "互联网医院" on the tab
 * opened through People.openOkTab, and tapping "健康咨询" on PatientServiceActivity opened through the
 * router. Both sign in with People.signInCertified and then wait for "王芳" among the host's visible
 * texts. The first test also checks that "请稍候..." leaves the screen within the time given.
 */
package com.lorvario.medbrain.view.fragment.internethospital;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.lorvario.medbrain.view.fragment.internethospital.patientservice.PatientServiceActivity;
import com.lorvario.medbrain.view.fragment.internethospital.serverlist.ServerRecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The internet hospital's homepage and its service records. */
@RunWith(RobolectricTestRunner.class)
public class InternetHospitalTest {

    @Test
    public void workbenchToolOpensTheServiceRecords() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        People.openOkTab(host);
        People.tap(host, "互联网医院");
        assertNotNull(host.runUntilTop(ServerRecordListActivity.class, 5000));
        // The result of this wait is not asserted; the assertTrue that follows reports the failure
        // on the text itself.
        host.runUntil(() -> host.texts().toString().contains("王芳"), 5000);
        assertTrue(host.texts().toString().contains("王芳"));
        // the box shown while they load goes once its one second is up
        assertTrue(host.texts().toString(), host.runUntil(() -> !host.texts().contains("请稍候..."), 3000));
    }

    @Test
    public void homepageListsTheServicesAndOpensOnesRecords() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        // The homepage is opened straight through the router rather than from a tab, so this route
        // does not depend on the workbench tool.
        RouterHelper.getRouter().openInternetHospitalHome(RuntimeEnvironment.getApplication());
        assertNotNull(host.runUntilTop(PatientServiceActivity.class, 5000));
        People.tap(host, "健康咨询");
        assertNotNull(host.runUntilTop(ServerRecordListActivity.class, 5000));
        host.runUntil(() -> host.texts().toString().contains("王芳"), 5000);
        assertTrue(host.texts().toString().contains("王芳"));
    }
}
