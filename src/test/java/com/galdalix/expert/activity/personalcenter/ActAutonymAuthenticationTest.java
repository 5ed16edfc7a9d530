package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification: name and ID card, then the two card photos. */
@org.robolectric.annotation.Config(shadows = com.galdalix.expert.host.SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActAutonymAuthenticationTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    private ActAutonymAuthentication2 identity(String idCard) {
        host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().addProperty("certifyStatus", "notCertify");
        // the real-name row shows to plain users (roles 0 and 5) only; the seed's u1 is a doctor
        ActPersonalDoctorInfo2Test.profile(host).findViewById(R.id.personal_info_user_ll).performClick();
        ActAutonymAuthentication first = host.runUntilTop(ActAutonymAuthentication.class, 10000);
        OldDoctor.type(first, R.id.et_name, "Li Ming");
        OldDoctor.type(first, R.id.et_idcard, idCard);
        OldDoctor.click(first, R.id.tv_next);
        return host.runUntilTop(ActAutonymAuthentication2.class, 3000);
    }

    @Test
    public void theNameAndBothCardPhotosAreSentForReview() throws Exception {
        ActAutonymAuthentication2 photos = identity("11010519491231002X");
        assertNotNull(photos);
        OldDoctor.click(photos, R.id.iv_img1);
        String front = OldFrame.takePhoto(host, photos).getStringExtra("uuid");
        OldDoctor.click(photos, R.id.iv_img2);
        String back = OldFrame.takePhoto(host, photos).getStringExtra("uuid");
        OldDoctor.click(photos, R.id.tv_next);
        assertNotNull(host.runUntilTop(ActPersonalUserInfo.class, 10000));
        JsonObject user = host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject();
        assertEquals("11010519491231002X", user.get("idCardNo").getAsString());
        assertEquals(front + "," + back, user.get("idCardImg").getAsString());
        assertEquals(1, user.get("isIdentify").getAsInt());
    }

    @Test
    public void aMalformedIdCardStaysOnTheFirstStep() throws Exception {
        assertEquals(null, identity("12345"));
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutBothPhotosNothingIsSent() throws Exception {
        ActAutonymAuthentication2 photos = identity("11010519491231002X");
        OldDoctor.click(photos, R.id.iv_img1);
        OldFrame.takePhoto(host, photos);
        OldDoctor.click(photos, R.id.tv_next);
        assertEquals("请上传正反两张照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().has("isIdentify"));
    }
}
