/*
 * Drives the scanner opened from the home head's scan icon and feeds it a picture through the
 * content-picker result. One test encodes a link into a QR picture with ZXing and expects
 * WebActivity to open with that link while the scanner finishes. The other feeds a blank white
 * picture and expects the no-code toast with the scanner left open. openScanner signs in, waits
 * for the home page to show "Recommended", taps the icon and waits for ScannerActivity on top.
 */
package com.galdalix.expert.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.webview.WebActivity;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvario.homedzj.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The home page's scan icon, the scanner reading a QR code picture and opening its link. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        // Granted through the application shadow before any scanner starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A picture of a QR code holding the text. */
    private static Uri qrPicture(String text) throws Exception {
        // Matrix and bitmap are both 200 by 200, so each matrix cell maps to exactly one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set cells become opaque black and the rest opaque white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // A fixed name in the cache directory, overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded picture keeps every module; the quality value is
            // ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static ScannerActivity openScanner(Host host) {
        // the home head offers the scanner to a signed-in doctor
        com.galdalix.expert.peoplecenter.People.signIn(host);
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home text appearing means the home page has loaded before the icon is tapped.
        assertTrue(host.runUntil(() -> Screen.texts(main.getWindow().getDecorView()).contains("Recommended"), 8000));
        Host.tap(main.findViewById(R.id.iv_scan));
        // Returns null when the scanner is not on top in time; callers assert on it.
        return host.runUntilTop(ScannerActivity.class, 5000);
    }

    @Test
    public void scannedLinkOpens() throws Exception {
        Host host = new Host();
        ScannerActivity scanner = openScanner(host);
        assertNotNull(scanner);
        Host.tap(scanner.findViewById(R.id.iv_image));
        // The image icon must have started an activity for a result; its intent is the key that
        // receiveResult answers.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picture's file Uri as the picker's OK result.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture("https://example.invalid/qr?id=5")));
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        assertNotNull(web);
        assertEquals("https://example.invalid/qr?id=5", web.getIntent().getStringExtra("url"));
        // The scanner finishes once it has handed the link on.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pictureWithoutACodeSaysSoAndStays() throws Exception {
        Host host = new Host();
        ScannerActivity scanner = openScanner(host);
        Host.tap(scanner.findViewById(R.id.iv_image));
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // All white, so the picture holds no code to read.
        blank.eraseColor(0xFFFFFFFF);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Its result is ignored; the assertion below reports the failure.
        host.runUntil(() -> ShadowToast.showedToast(scanner.getString(R.string.scanner_no_code)), 5000);
        assertTrue(ShadowToast.showedToast(scanner.getString(R.string.scanner_no_code)));
        // A failed read leaves the scanner open for another try.
        assertFalse(scanner.isFinishing());
    }
}
