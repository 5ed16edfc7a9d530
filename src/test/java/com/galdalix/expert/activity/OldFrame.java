package com.galdalix.expert.activity;

import android.content.Intent;
import android.widget.GridView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

/** The way the older program reaches its personal screens: signed in as u1, the frame's "more" tab. */
public final class OldFrame {

    private OldFrame() {
    }

    /** A host whose server knows u1 as signed in with the app's token. */
    public static Host signedIn() throws Exception {
        Host host = new Host();
        signIn(host, "u1");
        return host;
    }

    /** The server knows the seed's user as signed in with the app's token, in place of whoever was before. */
    public static void signIn(Host host, String userId) {
        host.server.store.add("oldTokens", JsonParser.parseString("{\"old-" + userId + "\":\"" + userId + "\"}"));
        F.saveToken(RuntimeEnvironment.getApplication(), "old-" + userId);
    }

    /** The personal centre, as the frame's "more" tab opens it, once it shows the user the server holds. */
    public static ActMycenter myCenter(Host host) {
        return myCenter(host, "Li Ming");
    }

    /** The same, once it shows the signed-in user of that name. */
    public static ActMycenter myCenter(Host host, String name) {
        ActFrame frame = (ActFrame) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFrame.class));
        OldDoctor.click(frame, R.id.rb_info);
        ActMycenter center = (ActMycenter) frame.getLocalActivityManager().getCurrentActivity();
        org.junit.Assert.assertTrue(host.runUntil(() -> OldDoctor.shows(center, R.id.tv_doctor_name, name), 10000));
        return center;
    }

    /** Brings back the screen under one that finished (the host leaves it as it was when covered). */
    public static void resume(android.app.Activity under) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(under);
    }

    /**
     * Takes a photo on the older photo screen that the form has opened, as the camera would write it,
     * and hands the screen's answer (the uploaded picture's id) back to the form.
     */
    public static Intent takePhoto(Host host, android.app.Activity form) throws Exception {
        com.galdalix.frame.activity.XPhotoTakeAct photo = host.runUntilTop(com.galdalix.frame.activity.XPhotoTakeAct.class, 10000);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        OldDoctor.click(photo, R.id.btn_paizhao);
        Intent camera = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(output.getPath())) {
            shot.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Shadows.shadowOf(photo).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        org.junit.Assert.assertTrue(host.runUntil(photo::isFinishing, 10000));
        Intent answer = org.robolectric.Shadows.shadowOf(photo).getResultIntent();
        org.robolectric.Shadows.shadowOf(form).receiveResult(photo.getIntent(), org.robolectric.Shadows.shadowOf(photo).getResultCode(), answer);
        return answer;
    }

    /** Clicks the personal centre's grid entry at that position. */
    public static void open(ActMycenter center, int position) {
        Host.tap(OldDoctor.row(center.<GridView>findViewById(R.id.gv_my_center), position));
    }
}
