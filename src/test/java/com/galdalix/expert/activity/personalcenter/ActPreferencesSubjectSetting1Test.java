package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The subjects a doctor prefers, picked from the profile: at most three, kept on the server. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActPreferencesSubjectSetting1Test {

    private Host host;
    private GridView grid;

    @Before
    public void subjects() throws Exception {
        host = OldFrame.signedIn();
        for (String name : new String[]{"Neurology", "Oncology", "Paediatrics"}) {
            JsonObject subject = new JsonObject();
            subject.addProperty("code", name);
            subject.addProperty("name", name);
            subject.addProperty("flagType", "1");
            subject.addProperty("state", 1);
            host.server.store.getAsJsonArray("oldDepartments").add(subject);
        }
    }

    private ActPreferencesSubjectSetting1 open() {
        OldDoctor.click(ActPersonalDoctorInfo2Test.profile(host), R.id.personal_info2_like);
        ActPreferencesSubjectSetting1 setting = host.runUntilTop(ActPreferencesSubjectSetting1.class, 10000);
        grid = setting.findViewById(R.id.dragGridView);
        assertTrue(host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4, 10000));
        return setting;
    }

    private void tick(int position) {
        OldDoctor.seen(OldDoctor.row(grid, position), R.id.tv_subjects).performClick();
    }

    @Test
    public void thePickedSubjectsAreKept() throws Exception {
        ActPreferencesSubjectSetting1 setting = open();
        tick(0);
        tick(2);
        OldDoctor.clickRight(setting);
        assertTrue(host.runUntil(setting::isFinishing, 10000));
        assertEquals("Cardiology,Oncology", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("preference").getAsString());
    }

    /** Job 115: the doctors recommended for a department. */
    @Test
    public void doctorsOfTheDepartmentAreRecommended() throws Exception {
        host.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActPreferencesDoctorSetting.class).putExtra("content", "Neurology"));
        assertTrue(host.runUntil(() -> host.texts().contains("Wang Fang"), 10000));
        assertTrue(!host.texts().contains("Zhao Lei"));
    }

    @Test
    public void noMoreThanThreeArePicked() throws Exception {
        open();
        for (int i = 0; i < 4; i++) {
            tick(i);
        }
        assertEquals("最多只能选择三个", ShadowToast.getTextOfLatestToast());
    }
}
