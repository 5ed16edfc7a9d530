package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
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

    /** The application as the personal centre of the seed's plain user (u4) opens it; the user's first tap on apply. */
    private ActApplyForMsl apply() throws Exception {
        host.server.store.getAsJsonObject("oldTokens").addProperty("old-u4", "u4");
        com.galdalix.expert.F.saveToken(RuntimeEnvironment.getApplication(), "old-u4");
        com.galdalix.expert.activity.ActFrame frame = (com.galdalix.expert.activity.ActFrame) host.start(new Intent(RuntimeEnvironment.getApplication(), com.galdalix.expert.activity.ActFrame.class));
        frame.findViewById(R.id.rb_info).performClick();
        com.galdalix.expert.activity.ActMycenter center = (com.galdalix.expert.activity.ActMycenter) frame.getLocalActivityManager().getCurrentActivity();
        TextView name = center.findViewById(R.id.tv_doctor_name);
        assertTrue(host.runUntil(() -> "Sun Li".equals(name.getText().toString()), 10000));
        OldFrame.open(center, 3);
        ActApplyForMsl apply = host.runUntilTop(ActApplyForMsl.class, 10000);
        assertNotNull(apply);
        apply.findViewById(R.id.apply_for).performClick();
        return apply;
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyHisNameFirst() throws Exception {
        apply();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rightBtn).performClick();
        assertNotNull(host.runUntilTop(ActAutonymAuthentication.class, 10000));
    }

    /** Job 108: once the name is sent for verification, the application goes on to its form. */
    @Test
    public void aVerifiedUserGoesOnToTheForm() throws Exception {
        ActApplyForMsl apply = apply();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rightBtn).performClick();
        ActAutonymAuthentication name = host.runUntilTop(ActAutonymAuthentication.class, 10000);
        ((EditText) name.findViewById(R.id.et_name)).setText("Sun Li");
        ((EditText) name.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        name.findViewById(R.id.tv_next).performClick();
        ActAutonymAuthentication2 photos = host.runUntilTop(ActAutonymAuthentication2.class, 10000);
        for (int id : new int[]{R.id.iv_img1, R.id.iv_img2}) {
            photos.findViewById(id).performClick();
            OldFrame.takePhoto(host, photos);
        }
        photos.findViewById(R.id.tv_next).performClick();
        ActPersonalUserInfo info = host.runUntilTop(ActPersonalUserInfo.class, 10000);
        TextView state = info.findViewById(R.id.personal_info_authen);
        assertTrue(host.runUntil(() -> "审核中".equals(state.getText().toString()), 10000));
        // back to the application, as Back twice
        info.finish();
        name.finish();
        OldFrame.resume(apply);
        apply.findViewById(R.id.apply_for).performClick();
        assertNotNull(host.runUntilTop(ActApplyForMsl2.class, 10000));
    }

    private ActApplyForMsl2 form(String email) {
        ActApplyForMsl2 form = (ActApplyForMsl2) host.start(new Intent(RuntimeEnvironment.getApplication(), ActApplyForMsl2.class));
        ((EditText) form.findViewById(R.id.for_msl2_email)).setText(email);
        ((EditText) form.findViewById(R.id.for_msl2_area)).setText("Shanghai");
        ((EditText) form.findViewById(R.id.for_msl2_domain)).setText("Oncology");
        form.findViewById(R.id.for_msl2_btn).performClick();
        return form;
    }

    @Test
    public void theApplicationIsKeptAndItsReviewShown() throws Exception {
        form("li@example.org");
        assertNotNull(host.runUntilTop(ActApplyForMsl3.class, 10000));
        JsonObject kept = host.server.store.getAsJsonArray("oldMslApplications").get(0).getAsJsonObject();
        assertEquals("u1", kept.get("userId").getAsString());
        assertEquals("Oncology", kept.get("marketScience").getAsString());
    }

    @Test
    public void anApplicationWithoutEmailIsNotSent() throws Exception {
        form(" ");
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.server.store.getAsJsonArray("oldMslApplications").size());
    }

    @Test
    public void aDoctorSeesHisLiaisonOfficer() throws Exception {
        ActMslManager2 manager = (ActMslManager2) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMslManager2.class));
        TextView name = manager.findViewById(R.id.msl2_name);
        assertTrue(host.runUntil(() -> "医学联络官：Wang Fang".equals(name.getText().toString()), 10000));
        assertEquals("联系电话：13800000002", ((TextView) manager.findViewById(R.id.msl2_mobile)).getText().toString());
    }

    @Test
    public void aLiaisonOfficerSeesHisDoctorsAndTheirPoints() throws Exception {
        host.server.store.getAsJsonObject("oldTokens").addProperty("old-u2", "u2");
        com.galdalix.expert.F.saveToken(RuntimeEnvironment.getApplication(), "old-u2");
        ActMslManage center = (ActMslManage) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMslManage.class));
        android.widget.ListView doctors = center.findViewById(R.id.list_content);
        assertTrue(host.runUntil(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() == 1, 10000));
        assertEquals("Li Ming  500", ((TextView) doctors.getAdapter().getView(0, null, doctors)).getText().toString());
        assertEquals("500.0", ((TextView) center.findViewById(R.id.msl_num)).getText().toString());
    }
}
