/*
 * Signs in seed user u1 with OldDoctor.frame and starts the college screen directly. It then taps
 * the sky_col_sy entry and follows it to the education screen. The test checks that the meeting
 * list comes from the server's seed data, and that after switching tabs the teaching-material list
 * does too.
 */
package com.galdalix.expert.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Medical education on the older side: online meetings and teaching materials from the server. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActDoctorMedicalEducationTest {

    @Test
    public void meetingsAndTeachingMaterialsAreTheServers() throws Exception {
        Host host = new Host();
        // The frame must come up first: OldDoctor.frame waits until the workbench has loaded u1,
        // so every screen started after it runs as that signed-in doctor.
        OldDoctor.frame(host, "u1");
        // the college, as the doctor's profile menu opens it
        ActSkyCollege college = (ActSkyCollege) host.start(new Intent(RuntimeEnvironment.getApplication(), ActSkyCollege.class));
        OldDoctor.click(college, R.id.sky_col_sy);
        ActDoctorMedicalEducation education = host.runUntilTop(ActDoctorMedicalEducation.class, 10000);
        assertNotNull(education);
        assertTrue(host.runUntil(() -> host.texts().contains("Heart failure round table"), 10000));
        OldDoctor.click(education, R.id.rb_case_teacing_material);
        // Both conditions are checked together, so the tab switch only passes once the materials
        // have replaced the meetings, not merely joined them.
        assertTrue(host.runUntil(() -> host.texts().contains("Teaching case: aortic dissection") && !host.texts().contains("Heart failure round table"), 10000));
    }
}
