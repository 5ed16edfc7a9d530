package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The profile behind the personal centre's head: what the server holds, and a name changed. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActPersonalDoctorInfo2Test {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    /** The profile as the personal centre opens it, showing what the server holds. */
    public static ActPersonalDoctorInfo2 profile(Host host) {
        OldDoctor.click(OldFrame.myCenter(host), R.id.ll_mycenter_info);
        ActPersonalDoctorInfo2 profile = host.runUntilTop(ActPersonalDoctorInfo2.class, 10000);
        assertNotNull(profile);
        assertTrue(host.runUntil(() -> OldDoctor.shows(profile, R.id.personal_info2_email, "li.ming@example.org"), 10000));
        // a doctor (role 2) sees the certification, introduction and skill rows
        for (int row : new int[]{R.id.personal_info2_authen_ll, R.id.personal_info2_introductioon, R.id.personal_info2_skill}) {
            OldDoctor.seen(profile, row);
        }
        return profile;
    }

    private ActChangeName rename(String name) {
        ActPersonalDoctorInfo2 profile = profile(host);
        assertEquals("138****0001", OldDoctor.text(profile, R.id.personal_info2_phone));
        OldDoctor.click(profile, R.id.personal_info2_name_ll);
        ActChangeName change = host.runUntilTop(ActChangeName.class, 10000);
        assertEquals("Li Ming", OldDoctor.text(change, R.id.change_name));
        OldDoctor.type(change, R.id.change_name, name);
        OldDoctor.clickRight(change);
        return change;
    }

    @Test
    public void aChangedNameIsKept() throws Exception {
        ActChangeName change = rename("Li Ming Jr");
        assertTrue(host.runUntil(change::isFinishing, 10000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Li Ming Jr", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        ActChangeName change = rename("  ");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!change.isFinishing());
        assertEquals("Li Ming", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("name").getAsString());
    }
}
