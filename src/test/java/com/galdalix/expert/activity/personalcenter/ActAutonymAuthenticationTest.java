/*
 * Tests two-step real-name verification for the seeded plain user u4 and what his profile shows
 * afterwards. realNameRow signs a user in and taps the real-name row once his profile has loaded.
 * identity uses it, fills the first step and returns the photo step, or null when the first step
 * refuses. u4 reads the user's entry straight from the store's oldUsers array, so assertions see
 * exactly the fields the screens sent. A test can also edit that entry to act as the server
 * approving him.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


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

    /** The seed's plain user u4, as the server holds him. */
    private JsonObject u4() {
        // Linear search by userId; if the seed has no u4 the test fails with an AssertionError
        // rather than a null.
        for (com.google.gson.JsonElement u : host.server.store.getAsJsonArray("oldUsers")) {
            if ("u4".equals(u.getAsJsonObject().get("userId").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no u4 in the seed");
    }

    /** The seed's user, signed in, taps the real-name row of his profile once it has loaded. */
    private void realNameRow(String userId, String name) {
        OldFrame.signIn(host, userId);
        OldDoctor.click(OldFrame.myCenter(host, name), R.id.ll_mycenter_info);
        ActPersonalDoctorInfo2 profile = host.runUntilTop(ActPersonalDoctorInfo2.class, 10000);
        assertNotNull(profile);
        // Waiting for the name keeps the tap on the row from acting on a profile that has not
        // loaded.
        assertTrue(host.runUntil(() -> OldDoctor.shows(profile, R.id.personal_info2_name, name), 10000));
        OldDoctor.click(profile, R.id.personal_info_user_ll);
    }

    private ActAutonymAuthentication2 identity(String idCard) {
        // the real-name row shows to plain users (roles 0 and 5) only: the seed's u4, from his personal centre
        realNameRow("u4", "Sun Li");
        ActAutonymAuthentication first = host.runUntilTop(ActAutonymAuthentication.class, 10000);
        OldDoctor.type(first, R.id.et_name, "Li Ming");
        OldDoctor.type(first, R.id.et_idcard, idCard);
        OldDoctor.click(first, R.id.tv_next);
        // The shorter wait returns null when the first step refuses the input, which
        // aMalformedIdCardStaysOnTheFirstStep relies on.
        return host.runUntilTop(ActAutonymAuthentication2.class, 3000);
    }

    @Test
    public void theNameAndBothCardPhotosAreSentForReview() throws Exception {
        ActAutonymAuthentication2 photos = identity("11010519491231002X");
        assertNotNull(photos);
        OldDoctor.click(photos, R.id.iv_img1);
        // Each capture's uuid extra names the uploaded photo; the server stores front and back
        // joined by a comma.
        String front = OldFrame.takePhoto(host, photos).getStringExtra("uuid");
        OldDoctor.click(photos, R.id.iv_img2);
        String back = OldFrame.takePhoto(host, photos).getStringExtra("uuid");
        OldDoctor.click(photos, R.id.tv_next);
        assertNotNull(host.runUntilTop(ActPersonalUserInfo.class, 10000));
        JsonObject user = u4();
        assertEquals("11010519491231002X", user.get("idCardNo").getAsString());
        assertEquals(front + "," + back, user.get("idCardImg").getAsString());
        // Sending sets isIdentify to 1; the missing-photo test checks that this field stays
        // absent.
        assertEquals(1, user.get("isIdentify").getAsInt());
        // once the server has approved him, his profile's real-name row shows his number and both photos
        user.addProperty("certifyStatus", "certified");
        realNameRow("u4", "Sun Li");
        ActAutonymAuthenticationShow show = host.runUntilTop(ActAutonymAuthenticationShow.class, 10000);
        assertNotNull(show);
        assertTrue(OldDoctor.shows(show, R.id.tv_idcard, "11010519491231002X"));
        // The upload row brings up both card images, which load later, hence the poll for both
        // drawables.
        OldDoctor.click(show, R.id.ll_upload);
        assertTrue(host.runUntil(() -> ((android.widget.ImageView) show.findViewById(R.id.iv_img1)).getDrawable() != null
                && ((android.widget.ImageView) show.findViewById(R.id.iv_img2)).getDrawable() != null, 10000));
    }

    @Test
    public void aMalformedIdCardStaysOnTheFirstStep() throws Exception {
        // Five digits cannot be an ID number, so the photo step never opens and identity returns
        // null.
        assertEquals(null, identity("12345"));
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutBothPhotosNothingIsSent() throws Exception {
        ActAutonymAuthentication2 photos = identity("11010519491231002X");
        OldDoctor.click(photos, R.id.iv_img1);
        // Only the front photo is taken before Next.
        OldFrame.takePhoto(host, photos);
        OldDoctor.click(photos, R.id.tv_next);
        assertEquals("请上传正反两张照片", ShadowToast.getTextOfLatestToast());
        // No isIdentify field means nothing reached the server.
        assertTrue(!u4().has("isIdentify"));
    }
}
