package com.galdalix.expert.activity.medicalcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My cases on the older side: the ones I wrote, and the ones handed to me. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMyMedicalTestWip {

    /** Job 96. */
    @Test
    public void listsTheCasesIWroteAndTheOnesHandedToMe() throws Exception {
        Host host = new Host();
        OldDoctor.workbench(OldDoctor.frame(host, "u1")).findViewById(R.id.ll_all_case).performClick();
        ActMyMedical mine = host.runUntilTop(ActMyMedical.class, 10000);
        assertNotNull(mine);
        assertTrue(host.runUntil(() -> host.texts().contains("Liu Bo") && !host.texts().contains("Wu Hua"), 10000));
        mine.findViewById(R.id.bt_medical_participation).performClick();
        assertTrue(host.runUntil(() -> host.texts().contains("Wu Hua") && !host.texts().contains("Liu Bo"), 10000));
    }
}
