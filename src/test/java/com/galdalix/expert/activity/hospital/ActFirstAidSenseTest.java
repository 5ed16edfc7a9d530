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
        Host host = new Host();
        ActMedicalScience science = (ActMedicalScience) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMedicalScience.class));
        OldDoctor.click(science, R.id.science_quick);
        ActFirstAidSense kinds = host.runUntilTop(ActFirstAidSense.class, 10000);
        assertNotNull(kinds);
        GridView grid = kinds.findViewById(R.id.dragGridView);
        assertTrue(host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000));
        grid.performItemClick(OldDoctor.row(grid, 1), 1, 1);
        assertNotNull(host.runUntilTop(ActFirstAidDetail.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Call for help") && !host.texts().contains("Cool the burn with water"), 10000));
    }

    /** Job 97: from the older start's guest page, the diseases of a department and the medicines by their class. */
    @Test
    public void diseasesOfADepartmentAndMedicinesByClassAreListed() throws Exception {
        Host host = new Host();
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.galdalix.expert.F.clearToken(app);
        com.galdalix.expert.F.setIsFirstAppIn(app);
        host.start(new Intent(app, com.galdalix.expert.activity.ActLaunch.class));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        OldDoctor.click(host.runUntilTop(com.galdalix.expert.aa.view.activity.UnLoginActivity.class, 10000), R.id.ll_medical);
        ActMedicalScience science = host.runUntilTop(ActMedicalScience.class, 10000);
        OldDoctor.click(science, R.id.science_sick);
        assertNotNull(host.runUntilTop(ActSickEncyclopedia.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Angina pectoris") && host.texts().contains("Heart failure"), 10000));
        assertTrue(!host.texts().contains("Migraine"));
        host.top().finish();
        OldDoctor.click(science, R.id.science_user);
        assertNotNull(host.runUntilTop(ActMedicationGuide.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Antibiotics") && host.texts().contains("Cardiovascular"), 10000));
    }
}
