/*
 * Checks that a photo taken for the profile's head image is uploaded and then saved as the first
 * old user's head image. OldFrame signs in and takes the photo, and the "uuid" extra of the intent
 * it returns is the upload's id. The test then checks the server's oldFiles store and polls the
 * oldUsers record, with the SandboxFreePackageManager shadow in place.
 */
package com.galdalix.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.activity.personalcenter.ActPersonalDoctorInfo2Test;
import com.galdalix.expert.activity.personalcenter.ActPersonalDoctorInfo2;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A photo taken for the profile's head image: uploaded, and its id kept as the user's head image. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class XPhotoTakeActTest {

    @Test
    public void aTakenHeadPhotoIsUploadedAndKept() throws Exception {
        Host host = OldFrame.signedIn();
        ActPersonalDoctorInfo2 profile = ActPersonalDoctorInfo2Test.profile(host);
        Host.tap(profile.findViewById(R.id.personal_info2_photo));
        String uploaded = OldFrame.takePhoto(host, profile).getStringExtra("uuid");
        // The upload is already stored when takePhoto returns.
        assertTrue(host.server.store.getAsJsonObject("oldFiles").has(uploaded));
        // The head image is saved after the upload, so it is polled for up to 10000.
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().has("headImg"), 10000));
        assertEquals(uploaded, host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("headImg").getAsString());
    }
}
