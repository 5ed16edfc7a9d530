/*
 * Tests of changing the avatar. One test goes from the workbench's name entry through the basic
 * profile to the avatar screen, picks an image, saves the crop and checks the upload. One leaves
 * the crop with back. One does this with the privacy agreement unsigned. People.signIn returns the
 * doctor's JSON record held by the test server, and host.server.store holds the uploads array. The
 * privacy test changes a process-wide setting and restores it in a finally block.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.view.activity.ImageCropUtilActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.router.RouterHelper;

/** A new avatar, picked and cropped on the basic profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Test
    public void croppedAvatarIsUploadedAndKept() throws Exception {
        Host host = new Host();
        // profilePhoto in this record starts empty, as the second test shows, so a non-empty value
        // means the new avatar was stored.
        JsonObject doctor = People.signIn(host);
        People.openOkTab(host);
        People.tap(host, "张医生");
        PersonalBasicInfoActivity info = host.runUntilTop(PersonalBasicInfoActivity.class, 5000);
        Host.tap(info.findViewById(R.id.rl_basic_portrait));
        AvatarActivity avatar = host.runUntilTop(AvatarActivity.class, 5000);
        assertNotNull(avatar);
        Host.tap(avatar.findViewById(R.id.tv_change_avatar));
        People.pickImage(host, avatar);
        ImageCropUtilActivity crop = host.runUntilTop(ImageCropUtilActivity.class, 5000);
        assertNotNull(crop);
        // The condition never holds, so this only runs the looper for 500 ms to let the crop
        // screen settle before save is tapped.
        host.runUntil(() -> false, 500);
        People.tap(host, crop.getString(R.string.common_save));
        People.deliver(host, avatar, crop);
        assertTrue(host.runUntil(() -> !doctor.get("profilePhoto").getAsString().isEmpty(), 5000));

        // The stored profilePhoto must be the key of the first upload, tying the doctor's record
        // to the cropped file.
        assertEquals(host.server.store.getAsJsonArray("uploads").get(0).getAsJsonObject().get("key").getAsString(), doctor.get("profilePhoto").getAsString());
    }

    @Test
    public void cropLeftWithoutSavingChangesNothing() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        AvatarActivity avatar = (AvatarActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "personalCenter/avatar"));
        Host.tap(avatar.findViewById(R.id.tv_change_avatar));
        People.pickImage(host, avatar);
        ImageCropUtilActivity crop = host.runUntilTop(ImageCropUtilActivity.class, 5000);
        // Back leaves the crop screen without saving; deliver still runs so that the avatar screen
        // handles whatever the crop returns.
        crop.onBackPressed();
        People.deliver(host, avatar, crop);
        host.runUntil(() -> false, 500);

        // Neither an upload nor a profile change may follow an unsaved crop.
        assertFalse(host.server.store.has("uploads"));
        assertEquals("", doctor.get("profilePhoto").getAsString());
    }

    @Test
    public void noPickerOpensBeforeThePrivacyAgreementIsSigned() throws Exception {
        Host host = new Host();
        People.signIn(host);
        // AppConfigStore is a singleton, so the flag is put back to true in finally; otherwise
        // later tests in the same process would start without the agreement.
        AppConfigStore.getInstance().setPrivacyAgreementV2(false);
        try {
            AvatarActivity avatar = (AvatarActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "personalCenter/avatar"));
            Host.tap(avatar.findViewById(R.id.tv_change_avatar));
            host.runUntil(() -> false, 300);

            // No picker opened: the avatar screen is still on top.
            assertSame(avatar, host.top());
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            // The newest broadcast the app sent must be the request to show the permission dialog.
            assertEquals("show_permission_dialog", sent.get(sent.size() - 1).getAction());
        } finally {
            AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        }
    }
}
