/*
 * Tests of the doctor's QR code page. The first opens it from the workbench tool, waits for the
 * code image and the doctor's card texts, then decodes the drawn bitmap with ZXing and checks its
 * text. The class runs in native graphics mode so that the bitmap holds real drawn pixels to
 * decode. The second test signs the user out and checks that opening the page by its title leads
 * to the login page instead.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.login.view.LoginWebActivity;
import com.galdalix.expert.peoplecenter.People;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.router.RouterHelper;

/** My QR code, from the workbench's tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrCodeTest {

    @Test
    public void qrCodeCarriesTheDoctorsPageAndCardShowsTheDoctor() throws Exception {
        Host host = new Host();
        People.signIn(host);
        People.openOkTab(host);
        People.tap(host, "我的二维码");
        MyQrCodeActivity page = host.runUntilTop(MyQrCodeActivity.class, 5000);
        assertNotNull(page);
        ImageView qr = page.findViewById(R.id.iv_qr);
        // The code image is made after the page opens; it counts as ready once the ImageView holds
        // a BitmapDrawable.
        assertTrue(host.runUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 8000));
        assertTrue(host.texts().contains("张医生"));
        assertTrue(host.texts().contains("示例医院"));

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel as an ARGB int, row by row, so RGBLuminanceSource gets the full width
        // × height image.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // decode throws if no code is found in the image, which fails the test as well.
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must contain "A1001"; the whole text is the failure message, so a
        // mismatch shows what was encoded.
        assertTrue(content, content.contains("A1001"));
    }

    @Test
    public void signedOutDoctorIsSentToLogInFirst() throws Exception {
        Host host = new Host();
        // The privacy agreement is signed but the account is logged out, so only sign-in stands
        // between the request and the page.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().logout();
        // The page is requested by its title with an empty URL; a signed-out user must land on
        // LoginWebActivity.
        RouterHelper.getRouter().openWebPage(RuntimeEnvironment.getApplication(), "我的二维码", "");
        assertNotNull(host.runUntilTop(LoginWebActivity.class, 5000));
    }
}
