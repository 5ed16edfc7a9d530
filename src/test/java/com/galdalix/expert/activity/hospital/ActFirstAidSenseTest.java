/*
 * Walks three paths through the public medical-science screens, each against a freshly seeded
 * server. The first opens the first-aid kinds and checks that picking the second kind lists only
 * that kind's articles. The second clears the token, starts the launch screen, and reaches the
 * diseases-by-department and medicines-by-class pages from the guest page. The third signs u1 in,
 * enters from the sky-hospital screen, and drills from a department down to a disease's detail.
 * Every click is made only after runUntilTop has returned the screen it targets.
 */
package com.galdalix.expert.activity.hospital;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Public medical science: first-aid kinds from the server, then the articles of the one picked. */
@org.robolectric.annotation.Config(shadows = com.galdalix.expert.host.SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActFirstAidSenseTest {

    @Test
    public void pickingAKindListsItsArticles() throws Exception {
        // No user is signed in for this test; the science screen is started directly.
        Host host = new Host();
        ActMedicalScience science = (ActMedicalScience) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMedicalScience.class));
        OldDoctor.click(science, R.id.science_quick);
        ActFirstAidSense kinds = host.runUntilTop(ActFirstAidSense.class, 10000);
        assertNotNull(kinds);
        GridView grid = kinds.findViewById(R.id.dragGridView);
        // Two kinds must be listed before a pick is made.
        assertTrue(host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000));
        // performItemClick goes through the grid's item listener with position 1, the second kind.
        // The real row view is passed so the listener gets a child of the grid.
        grid.performItemClick(OldDoctor.row(grid, 1), 1, 1);
        assertNotNull(host.runUntilTop(ActFirstAidDetail.class, 10000));
        // Both halves of the condition matter. The picked kind's article must appear and the other
        // kind's must not, which shows the detail lists one kind's articles rather than all of
        // them.
        assertTrue(host.runUntil(() -> host.texts().contains("Call for help") && !host.texts().contains("Cool the burn with water"), 10000));
    }

    /** From the older start's guest page, the diseases of a department and the medicines by their class. */
    @Test
    public void diseasesOfADepartmentAndMedicinesByClassAreListed() throws Exception {
        Host host = new Host();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The token is cleared and the first-entry flag is set before the launch screen starts, so
        // the launch goes on to UnLoginActivity, which the test waits for next.
        com.galdalix.expert.F.clearToken(app);
        com.galdalix.expert.F.setIsFirstAppIn(app);
        host.start(new Intent(app, com.galdalix.expert.activity.ActLaunch.class));
        // Advances the main looper by one second of virtual time, so the launch screen's delayed
        // step can run before the wait for the guest page.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        OldDoctor.click(host.runUntilTop(com.galdalix.expert.aa.view.activity.UnLoginActivity.class, 10000), R.id.ll_medical);
        ActMedicalScience science = host.runUntilTop(ActMedicalScience.class, 10000);
        OldDoctor.click(science, R.id.science_sick);
        assertNotNull(host.runUntilTop(ActSickEncyclopedia.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Angina pectoris") && host.texts().contains("Heart failure"), 10000));
        // Migraine must be absent, so the page shows the diseases of one department rather than of
        // all of them.
        assertTrue(!host.texts().contains("Migraine"));
        // Finishing the encyclopedia brings the science screen back on top, and its next button is
        // clicked on the same instance.
        host.top().finish();
        OldDoctor.click(science, R.id.science_user);
        assertNotNull(host.runUntilTop(ActMedicationGuide.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Antibiotics") && host.texts().contains("Cardiovascular"), 10000));
    }

    /** A doctor opens a disease of the department the page starts on, and reads its sections. */
    @Test
    public void aDiseaseOfTheDepartmentShowsItsSections() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        ActSkyHospital sky = (ActSkyHospital) host.start(new Intent(RuntimeEnvironment.getApplication(), ActSkyHospital.class));
        // iv_kepu leads to the same science screen that the other tests start directly.
        OldDoctor.click(sky, R.id.iv_kepu);
        OldDoctor.click(host.runUntilTop(ActMedicalScience.class, 10000), R.id.science_sick);
        ActSickEncyclopedia sick = host.runUntilTop(ActSickEncyclopedia.class, 10000);
        // the department the page starts on, and the same one tapped, list its diseases
        android.widget.ListView departments = sick.findViewById(R.id.provice_list);
        android.widget.ListView diseases = sick.findViewById(R.id.city_list);
        // The disease list fills for the department selected at start, before any tap is made.
        assertTrue(host.runUntil(() -> diseases.getAdapter() != null && diseases.getAdapter().getCount() == 2, 10000));
        // Tapping the first department again must leave the same two diseases listed.
        departments.performItemClick(OldDoctor.row(departments, 0), 0, 0);
        assertTrue(host.runUntil(() -> host.texts().contains("心内科") && host.texts().contains("Angina pectoris") && host.texts().contains("Heart failure"), 10000));
        diseases.performItemClick(OldDoctor.row(diseases, 0), 0, 0);
        assertNotNull(host.runUntilTop(ActSickDetail.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Chest pain from too little blood reaching the heart muscle."), 10000));
        // The detail shows its section heading as well as the disease's name, next to the section
        // text awaited above.
        assertTrue(host.texts().contains("疾病定义") && host.texts().contains("Angina pectoris"));
    }
}
