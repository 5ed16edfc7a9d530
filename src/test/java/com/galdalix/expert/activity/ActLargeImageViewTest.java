/*
 * Exercises the full-size picture screens under native graphics, so real bitmaps are decoded and
 * their size and pixels can be read back. One test uploads a photo through the auth screen's grid
 * via OldFrame.takePhoto and opens it. The other two seed an oldFiles entry in the server store,
 * or leave it out, and reach ActLargeImageView from the case form, where large() fakes the photo
 * screen's answer.
 */
package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

/** Pictures on the older forms: a photo taken and uploaded, and a case's picture fetched from the server, each shown large. */
@Config(shadows = SandboxFreePackageManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ActLargeImageViewTest {

    @Test
    public void takenPhotoIsUploadedAndShownLarge() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as the doctor's profile opens it
        ActDoctorAuth auth = (ActDoctorAuth) host.start(new Intent(RuntimeEnvironment.getApplication(), ActDoctorAuth.class));
        GridView photos = auth.findViewById(R.id.gd_noScroll);
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        // The uuid extra of the photo result is the key the upload used, so that key must now
        // exist in the server store's oldFiles object.
        String uploaded = OldFrame.takePhoto(host, auth).getStringExtra("uuid");
        assertTrue(host.server.store.getAsJsonObject("oldFiles").has(uploaded));
        // The grid goes from one cell to two. Cell 0, which first led to taking a photo, now opens
        // the picture on the next tap.
        assertTrue(host.runUntil(() -> photos.getAdapter().getCount() == 2, 10000));
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        Bitmap shown = picture(host.runUntilTop(ActPictureShow.class, 10000));
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void casePictureIsFetchedFromTheServer() throws Exception {
        Host host = new Host();
        Bitmap red = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject files = new JsonObject();
        // The PNG bytes go into the store Base64-encoded under the id p1, which large() then hands
        // back as the uploaded file's id.
        files.addProperty("p1", Base64.getEncoder().encodeToString(png.toByteArray()));
        host.server.store.add("oldFiles", files);
        ActLargeImageView large = large(host, "p1");
        // The progress view going GONE is what both this test and the next wait on before reading
        // pic_show, whether or not a picture was found.
        assertTrue(host.runUntil(() -> large.findViewById(R.id.progress).getVisibility() == View.GONE, 10000));
        Bitmap shown = picture(large);
        assertEquals(24, shown.getWidth());
        assertEquals(16, shown.getHeight());
        // Point 12,8 is the centre of the 24 by 16 image; reading red there shows the pixels came
        // through, not just the size.
        assertEquals(Color.RED, shown.getPixel(12, 8));
    }

    @Test
    public void pictureTheServerLacksShowsNothing() throws Exception {
        Host host = new Host();
        ActLargeImageView large = large(host, "gone");
        assertTrue(host.runUntil(() -> large.findViewById(R.id.progress).getVisibility() == View.GONE, 10000));
        assertNull(((ImageView) large.findViewById(R.id.pic_show)).getDrawable());
    }

    /** The case form's picture of that id, as the photo screen hands it back, tapped. */
    private static ActLargeImageView large(Host host, String id) {
        // Opens the case form from u1's workbench. The first tap on grid cell 0 starts the photo
        // screen, photo() makes it answer with the id, and the second tap on the same cell opens
        // the large view of that id.
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u1")), R.id.ll_submit_case);
        ActWriterCase write = host.runUntilTop(ActWriterCase.class, 10000);
        GridView photos = write.findViewById(R.id.bl_noScroll);
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        OldDoctor.photo(host, write, id);
        Host.tap(OldDoctor.seen(OldDoctor.row(photos, 0), R.id.item_grida_image));
        return host.runUntilTop(ActLargeImageView.class, 10000);
    }

    private static Bitmap picture(android.app.Activity a) {
        // Fails with a cast or null error unless pic_show holds a bitmap drawable, so call it only
        // once the picture is loaded.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.pic_show)).getDrawable()).getBitmap();
    }
}
