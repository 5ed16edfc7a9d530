/*
 * Covers the short-video form through the fake server's myShortVideos store: editing a video by
 * its id, previewing it, and publishing a new one. edit opens the form through the upload deep
 * link with an immersionVideoId query. publishWithVideo opens it empty, answers its gallery pick
 * with a small file written to the cache dir, and returns the form. Each publish goes through the
 * dialog that asks before uploading off Wi-Fi, which ok taps. Each failing case checks the toast,
 * and each case with a missing field also checks that the store still holds only one video.
 */
package com.lorvario.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;
import com.lorvario.homedzj.Screen;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.router.RouterHelper;

/** Uploading a short video, editing one before it is published, and previewing it. */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    @Before
    public void signedIn() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    /**
     * Appends the id as the immersionVideoId query of the upload deep link, so the form opens on
     * that video for editing.
     */
    private static VideoUploadActivity edit(Host host, String id) {
        RouterHelper.open(RuntimeEnvironment.getApplication(), DeepLinkUrls.VideoPages.immersionVodUploadPath + "?immersionVideoId=" + id);
        return host.runUntilTop(VideoUploadActivity.class, 5000);
    }

    @Test
    public void editedTitleIsSaved() throws Exception {
        Host host = new Host();
        VideoUploadActivity upload = edit(host, "SV1");
        assertNotNull(upload);
        EditText name = upload.findViewById(R.id.vodName);
        // The name field fills only once the video's data has arrived, so a non-empty name means
        // the form has loaded.
        assertTrue(host.runUntil(() -> name.getText().length() > 0, 5000));
        assertEquals("Hand hygiene in 30 seconds", name.getText().toString());
        assertEquals("Six steps, twenty seconds of rubbing.", ((EditText) upload.findViewById(R.id.vodDes)).getText().toString());
        // the form shows its fields and its tags, and the button that publishes it
        assertTrue(Host.seen(name));
        assertTrue(Host.seen(upload.findViewById(R.id.vodDes)));
        // Infection control is the video's tag. It shows as text in the form, and after saving it
        // is checked as the first entry of shortVideoTags.
        assertTrue(host.texts().contains("Infection control"));
        name.setText("Hand hygiene: the six steps");
        assertTrue(Host.seen(upload.findViewById(R.id.btnVodSubmit)));
        // The tap saves the edit, and the check waits until the title stored under SV1 is the new
        // one.
        Host.tap(upload.findViewById(R.id.btnVodSubmit));
        assertTrue(host.runUntil(() -> "Hand hygiene: the six steps".equals(host.server.store.getAsJsonObject("myShortVideos")
                .getAsJsonObject("SV1").get("title").getAsString()), 5000));
        // the page closes a second after the saved toast
        assertTrue(host.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return upload.isFinishing();
        }, 5000));
        JsonObject saved = host.server.store.getAsJsonObject("myShortVideos").getAsJsonObject("SV1");
        assertEquals("Hand hygiene: the six steps", saved.get("title").getAsString());
        assertEquals("Infection control", saved.getAsJsonArray("shortVideoTags").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void tappingTheVideoPreviewsIt() throws Exception {
        Host host = new Host();
        VideoUploadActivity upload = edit(host, "SV1");
        assertTrue(host.runUntil(() -> ((EditText) upload.findViewById(R.id.vodName)).getText().length() > 0, 5000));
        // the video's picture in the form
        Host.tap(VideoDetailTest.views(upload.findViewById(R.id.vodUploadLayout), android.widget.ImageView.class));
        VideoPreviewActivity preview = host.runUntilTop(VideoPreviewActivity.class, 5000);
        assertNotNull(preview);
        // The preview gets the same id as an extra under immersionVideoId.
        assertEquals("SV1", preview.getIntent().getStringExtra("immersionVideoId"));
    }

    /** Taps the OK of the dialog that asks before uploading off Wi-Fi, once it shows. */
    private static void ok(Host host, VideoUploadActivity upload) {
        // The button text is read from the app's own string resource, so it matches the dialog
        // whatever the locale.
        String ok = upload.getString(R.string.medical_science_vod_upload_ok);
        // Waits up to 3000 for a dialog whose window holds that text, then finds the text again to
        // tap it.
        assertTrue(host.runUntil(() -> Host.dialog() != null && Screen.find(Host.dialog().getWindow().getDecorView(), ok) != null, 3000));
        Host.tap(Screen.find(Host.dialog().getWindow().getDecorView(), ok));
    }

    /** The page opened for a new video, with a video file picked from the gallery. */
    private static VideoUploadActivity publishWithVideo(Host host) throws Exception {
        RouterHelper.open(RuntimeEnvironment.getApplication(), DeepLinkUrls.VideoPages.immersionVodUploadPath);
        VideoUploadActivity upload = host.runUntilTop(VideoUploadActivity.class, 5000);
        // On an empty form, tapping the picture starts an ACTION_PICK activity for a result, which
        // the shadow records and the next lines read back.
        Host.tap(VideoDetailTest.views(upload.findViewById(R.id.vodUploadLayout), android.widget.ImageView.class));
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a small file named ward-round.mp4 to the cache dir, and the server later records
        // that name as fileName.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ward-round.mp4");
        Files.write(file.toPath(), "ftyp-mp4-sample".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        // Delivers the pick as RESULT_OK with the file's URI as its data.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return upload;
    }

    @Test
    public void pickedVideoIsUploadedAndSentForReview() throws Exception {
        Host host = new Host();
        VideoUploadActivity upload = publishWithVideo(host);
        ((EditText) upload.findViewById(R.id.vodName)).setText("Ward round checklist");
        ((EditText) upload.findViewById(R.id.vodDes)).setText("What to check at each bed.");
        // Lets the page run its whole limit so the text changes are taken in before the tap.
        host.runUntil(() -> false, 300);
        Host.tap(upload.findViewById(R.id.btnVodSubmit));
        // not on Wi-Fi: the page asks before uploading
        ok(host, upload);
        // Waits up to 8000 for a new entry SV2 whose status is REVIEWING, which means the upload
        // has finished and the video has gone for review.
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonObject("myShortVideos").has("SV2")
                && "REVIEWING".equals(host.server.store.getAsJsonObject("myShortVideos").getAsJsonObject("SV2").get("status").getAsString()), 8000));
        JsonObject video = host.server.store.getAsJsonObject("myShortVideos").getAsJsonObject("SV2");
        assertEquals("Ward round checklist", video.get("title").getAsString());
        // The stored file name is the picked file's own name, not a path.
        assertEquals("ward-round.mp4", video.get("fileName").getAsString());
        assertEquals("REVIEWING", video.get("status").getAsString());
    }

    @Test
    public void publishWithoutAVideoAsksForOne() throws Exception {
        Host host = new Host();
        RouterHelper.open(RuntimeEnvironment.getApplication(), DeepLinkUrls.VideoPages.immersionVodUploadPath);
        VideoUploadActivity upload = host.runUntilTop(VideoUploadActivity.class, 5000);
        ((EditText) upload.findViewById(R.id.vodName)).setText("Ward round checklist");
        ((EditText) upload.findViewById(R.id.vodDes)).setText("What to check at each bed.");
        Host.tap(upload.findViewById(R.id.btnVodSubmit));
        // Even with no video picked the dialog still shows, and the missing video is only reported
        // after OK is tapped.
        ok(host, upload);
        host.runUntil(() -> false, 300);
        assertEquals(upload.getString(R.string.medical_science_toast_select_video), ShadowToast.getTextOfLatestToast());
        // The store still holds only the one video it started with, so nothing was created.
        assertEquals(1, host.server.store.getAsJsonObject("myShortVideos").size());
    }

    @Test
    public void publishWithoutATitleAsksForOne() throws Exception {
        Host host = new Host();
        VideoUploadActivity upload = publishWithVideo(host);
        ((EditText) upload.findViewById(R.id.vodDes)).setText("What to check at each bed.");
        host.runUntil(() -> false, 300);
        Host.tap(upload.findViewById(R.id.btnVodSubmit));
        ok(host, upload);
        host.runUntil(() -> false, 300);
        // With a video but no title, the toast asks for a title and again nothing is stored.
        assertEquals(upload.getString(R.string.medical_science_select_vod_title), ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.store.getAsJsonObject("myShortVideos").size());
    }

    @Test
    public void aFailedUploadLeavesTheFormOpenToTryAgain() throws Exception {
        Host host = new Host();
        VideoUploadActivity upload = publishWithVideo(host);
        ((EditText) upload.findViewById(R.id.vodName)).setText("Ward round checklist");
        ((EditText) upload.findViewById(R.id.vodDes)).setText("What to check at each bed.");
        host.runUntil(() -> false, 300);
        // the picked file is gone from the phone before it could be sent
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "ward-round.mp4").delete());
        Host.tap(upload.findViewById(R.id.btnVodSubmit));
        ok(host, upload);
        String error = upload.getString(R.string.medical_science_vod_upload_error);
        // Waits up to 8000 for the upload error toast.
        assertTrue(host.runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The button and both fields are enabled again after the error, so another try needs no
        // reopening of the form.
        assertTrue(upload.findViewById(R.id.btnVodSubmit).isEnabled());
        assertTrue(upload.findViewById(R.id.vodName).isEnabled());
        assertTrue(upload.findViewById(R.id.vodDes).isEnabled());
    }
}
