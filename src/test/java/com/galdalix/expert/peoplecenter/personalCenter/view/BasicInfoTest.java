/*
 * Tests of the basic profile's name. One opens the profile from the doctor's name on the
 * workbench, renames the doctor through PersonalNameEditActivity and checks the new name on the
 * server record, on the profile and on screen. The other checks that an empty name is refused and
 * that the name row cannot be tapped for a verified doctor. The doctor JsonObject is the
 * server-side record, so changes made on screen are checked there.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The basic profile, opened from the name on the workbench. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest {

    @Test
    public void renamedDoctorIsKeptByTheServerAndShown() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        People.openOkTab(host);
        People.tap(host, "张医生");
        PersonalBasicInfoActivity info = host.runUntilTop(PersonalBasicInfoActivity.class, 5000);
        assertNotNull(info);
        // the page shows the account it asks the server for as it opens, before a person edits the name
        host.runUntil(() -> false, 1000);
        // Tapping the shown name opens the name editor from the profile.
        People.tap(host, "张医生");
        PersonalNameEditActivity edit = host.runUntilTop(PersonalNameEditActivity.class, 5000);
        // The editor starts filled with the current name.
        assertEquals("张医生", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("张明");
        Host.tap(edit.findViewById(R.id.tv_submit));
        // Hands the finished editor back to the profile so it can show the new name.
        People.deliver(host, info, edit);

        assertEquals("张明", doctor.get("name").getAsString());
        assertEquals("张明", ((TextView) info.findViewById(R.id.tv_basic_nickname)).getText().toString());
        // The new name must also appear among the texts on screen, not only in tv_basic_nickname.
        assertTrue(host.texts().contains("张明"));
    }

    @Test
    public void emptyNameIsRefusedAndAVerifiedNameIsLocked() throws Exception {
        Host host = new Host();
        // The record is taken before sign-in so that realAttestation 20, which this test treats as
        // a verified name, is in place when the profile loads.
        JsonObject doctor = People.doctor(host);
        doctor.addProperty("realAttestation", 20);
        People.signIn(host);
        // Opened directly with changeType "name", the extra the editor is given for editing the
        // name.
        PersonalNameEditActivity edit = (PersonalNameEditActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "personalCenter/nameEdit").putExtra("changeType", "name"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("");
        Host.tap(edit.findViewById(R.id.tv_submit));
        host.runUntil(() -> false, 500);
        // An empty name is refused in place: the editor stays open and the server's name is
        // unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("张医生", doctor.get("name").getAsString());

        PersonalBasicInfoActivity info = (PersonalBasicInfoActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "basicInfo"));
        // Once the name is verified, the profile's nickname row no longer takes clicks.
        assertFalse(info.findViewById(R.id.rl_basic_nickname).isClickable());
    }
}
