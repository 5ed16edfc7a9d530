package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Doctor certification: the photos step after name, hospital and title, and what the review shows. */
@RunWith(RobolectricTestRunner.class)
public class ActDoctorAuthenticationTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    /** The photos step after the name step, as the hospital and title step opens it. */
    private ActDoctorAuthentication3 photos() {
        ActDoctorAuthentication first = (ActDoctorAuthentication) host.start(new Intent(RuntimeEnvironment.getApplication(), ActDoctorAuthentication.class));
        ((android.widget.EditText) first.findViewById(R.id.et_name)).setText("Li Ming");
        ((android.widget.EditText) first.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        first.findViewById(R.id.tv_next).performClick();
        assertNotNull(host.runUntilTop(ActDoctorAuthentication2.class, 10000));
        return (ActDoctorAuthentication3) host.start(new Intent(RuntimeEnvironment.getApplication(), ActDoctorAuthentication3.class)
                .putExtra("name", "Li Ming").putExtra("id_card", "11010519491231002X").putExtra("hospital", "City Hospital")
                .putExtra("section", "Cardiology").putExtra("subject", "Internal medicine").putExtra("doctor_title", "Attending"));
    }

    @Test
    public void theCertificationIsSentForReview() throws Exception {
        ActDoctorAuthentication3 photos = photos();
        for (int id : new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3}) {
            photos.findViewById(id).performClick();
            OldFrame.takePhoto(host, photos);
        }
        photos.findViewById(R.id.tv_next).performClick();
        assertNotNull(host.runUntilTop(ActPersonalDoctorInfo2.class, 10000));
        JsonObject user = host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject();
        assertEquals("certifying", user.get("certifyStatus").getAsString());
        assertEquals("City Hospital", user.getAsJsonObject("certify").get("hospital").getAsString());
        assertEquals("11010519491231002X", user.getAsJsonObject("certify").get("idCardNo").getAsString());

        ActDoctorAuthenticationShow show = (ActDoctorAuthenticationShow) host.start(new Intent(RuntimeEnvironment.getApplication(), ActDoctorAuthenticationShow.class));
        TextView name = show.findViewById(R.id.tv_name);
        assertTrue(host.runUntil(() -> "Li Ming".equals(name.getText().toString()), 10000));
    }

    @Test
    public void withoutTheLicenceNothingIsSent() throws Exception {
        ActDoctorAuthentication3 photos = photos();
        for (int id : new int[]{R.id.iv_img1, R.id.iv_img2}) {
            photos.findViewById(id).performClick();
            OldFrame.takePhoto(host, photos);
        }
        photos.findViewById(R.id.tv_next).performClick();
        assertEquals("请上传医生执业资格证", ShadowToast.getTextOfLatestToast());
        assertTrue(!host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().has("certify"));
    }
}
