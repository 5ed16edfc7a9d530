/*
 * Covers applying for the liaison-officer role and the two liaison screens, run against the host's
 * server store. apply signs a given user in, opens entry 3 of that user's personal centre and taps
 * apply, keeping the centre in a field for later navigation. verify then walks the real-name
 * verification the popup offers and gets back to the application by finishing the two screens
 * above it. form starts the second application step directly and submits it. The store's
 * oldMslApplications and oldUsers arrays are read or extended to check what reached the server.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The medical liaison centre of the personal centre: applying for the role, and a doctor's liaison officer. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActApplyForMslTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    /** The personal centre the last apply() opened. */
    private com.galdalix.expert.activity.ActMycenter center;

    /** The application as the personal centre of the seed's plain user (u4) opens it; the user's first tap on apply. */
    private ActApplyForMsl apply() throws Exception {
        // u4 is the seeded plain user; the application is opened from his centre.
        return apply("u4", "Sun Li");
    }

    /** The same for that signed-in plain user. */
    private ActApplyForMsl apply(String userId, String name) throws Exception {
        // Signing in comes first so that myCenter opens the centre of this userId and name.
        OldFrame.signIn(host, userId);
        center = OldFrame.myCenter(host, name);
        // Entry index 3 of the personal centre opens the application screen.
        OldFrame.open(center, 3);
        ActApplyForMsl apply = host.runUntilTop(ActApplyForMsl.class, 10000);
        assertNotNull(apply);
        // The first tap on apply; for an unverified user it raises the popup that callers answer.
        OldDoctor.click(apply, R.id.apply_for);
        return apply;
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyHisNameFirst() throws Exception {
        apply();
        // The popup's right button leads to the real-name verification.
        OldDoctor.clickPopup(R.id.rightBtn);
        assertNotNull(host.runUntilTop(ActAutonymAuthentication.class, 10000));
    }

    /** The real-name verification that apply offers, sent with the two card photos, as far as the user's info in review. */
    private void verify() throws Exception {
        // Expects the popup raised by apply to be showing.
        OldDoctor.clickPopup(R.id.rightBtn);
        ActAutonymAuthentication name = host.runUntilTop(ActAutonymAuthentication.class, 10000);
        OldDoctor.type(name, R.id.et_name, "Sun Li");
        OldDoctor.type(name, R.id.et_idcard, "11010519491231002X");
        OldDoctor.click(name, R.id.tv_next);
        ActAutonymAuthentication2 photos = host.runUntilTop(ActAutonymAuthentication2.class, 10000);
        // Each image view starts a photo capture, and takePhoto answers it: once for the front,
        // once for the back.
        for (int id : new int[]{R.id.iv_img1, R.id.iv_img2}) {
            OldDoctor.click(photos, id);
            OldFrame.takePhoto(host, photos);
        }
        OldDoctor.click(photos, R.id.tv_next);
        ActPersonalUserInfo info = host.runUntilTop(ActPersonalUserInfo.class, 10000);
        TextView state = info.findViewById(R.id.personal_info_authen);
        // The user's information shows the under-review state once the server holds the
        // verification; it is polled since the reply comes later.
        assertTrue(host.runUntil(() -> "审核中".equals(state.getText().toString()), 10000));
        // back to the application, as Back twice
        info.finish();
        name.finish();
    }

    /** Once the name is sent for verification, the application goes on to its form. */
    @Test
    public void aVerifiedUserGoesOnToTheForm() throws Exception {
        ActApplyForMsl apply = apply();
        verify();
        // Brought back as after Back, the application is tapped again and this time goes on to its
        // second step.
        OldFrame.resume(apply);
        OldDoctor.click(apply, R.id.apply_for);
        assertNotNull(host.runUntilTop(ActApplyForMsl2.class, 10000));
    }

    /** The verification is the signed-in user's: signed out, the next user who signs in is asked for his own. */
    @Test
    public void theNextUserWhoSignsInIsAskedToVerifyHisName() throws Exception {
        ActApplyForMsl apply = apply();
        verify();
        // Finishing the application leaves the personal centre kept in center on top for the
        // settings tap.
        apply.finish();
        OldDoctor.click(center, R.id.item_head_img_records);
        ActMyInfoMore settings = host.runUntilTop(ActMyInfoMore.class, 10000);
        // Exit in settings, confirmed by the popup's right button, signs the user out to the
        // signed-out screen.
        OldDoctor.click(settings, R.id.myinfo_rl_more_exit);
        OldDoctor.clickPopup(R.id.rightBtn);
        assertNotNull(host.runUntilTop(com.galdalix.expert.aa.view.activity.UnLoginActivity.class, 10000));
        // The new user is cloned from the fourth seeded user (index 3); deepCopy keeps the clone
        // separate, so giving it its own id and name leaves the seeded entry as it was.
        JsonObject next = host.server.store.getAsJsonArray("oldUsers").get(3).getAsJsonObject().deepCopy();
        next.addProperty("userId", "u5");
        next.addProperty("name", "Zhou Min");
        host.server.store.getAsJsonArray("oldUsers").add(next);
        apply("u5", "Zhou Min");
        // The second user meets the same popup again, so the verification was not carried over
        // from the first.
        OldDoctor.clickPopup(R.id.rightBtn);
        assertNotNull(host.runUntilTop(ActAutonymAuthentication.class, 10000));
    }

    private ActApplyForMsl2 form(String email) {
        // Started directly, skipping the earlier steps, for the user OldFrame.signedIn set up,
        // whom the next test expects to be u1.
        ActApplyForMsl2 form = (ActApplyForMsl2) host.start(new Intent(RuntimeEnvironment.getApplication(), ActApplyForMsl2.class));
        OldDoctor.type(form, R.id.for_msl2_email, email);
        OldDoctor.type(form, R.id.for_msl2_area, "Shanghai");
        OldDoctor.type(form, R.id.for_msl2_domain, "Oncology");
        OldDoctor.click(form, R.id.for_msl2_btn);
        return form;
    }

    @Test
    public void theApplicationIsKeptAndItsReviewShown() throws Exception {
        form("li@example.org");
        assertNotNull(host.runUntilTop(ActApplyForMsl3.class, 10000));
        JsonObject kept = host.server.store.getAsJsonArray("oldMslApplications").get(0).getAsJsonObject();
        assertEquals("u1", kept.get("userId").getAsString());
        // The domain field is stored under marketScience.
        assertEquals("Oncology", kept.get("marketScience").getAsString());
    }

    @Test
    public void anApplicationWithoutEmailIsNotSent() throws Exception {
        // A single space counts as empty, so the address is trimmed before it is checked.
        form(" ");
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.server.store.getAsJsonArray("oldMslApplications").size());
    }

    @Test
    public void aDoctorSeesHisLiaisonOfficer() throws Exception {
        // Opened directly for the signed-in doctor; the name and phone shown come from the seeded
        // liaison officer.
        ActMslManager2 manager = (ActMslManager2) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMslManager2.class));
        assertTrue(host.runUntil(() -> OldDoctor.shows(manager, R.id.msl2_name, "医学联络官：Wang Fang"), 10000));
        assertEquals("联系电话：13800000002", OldDoctor.text(manager, R.id.msl2_mobile));
    }

    @Test
    public void aLiaisonOfficerSeesHisDoctorsAndTheirPoints() throws Exception {
        // u2 is the seeded liaison officer; his list is expected to hold one doctor.
        OldFrame.signIn(host, "u2");
        ActMslManage center = (ActMslManage) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMslManage.class));
        android.widget.ListView doctors = center.findViewById(R.id.list_content);
        assertTrue(host.runUntil(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() == 1, 10000));
        // Each row joins a doctor's name and points with two spaces, while the total below is
        // shown as a decimal, 500.0.
        assertEquals("Li Ming  500", ((TextView) OldDoctor.row(doctors, 0)).getText().toString());
        assertEquals("500.0", OldDoctor.text(center, R.id.msl_num));
    }
}
