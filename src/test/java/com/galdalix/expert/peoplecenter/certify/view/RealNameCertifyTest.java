/*
 * Tests of the real-name verification form. One test runs the happy path from the workbench tool
 * to a face check that receives the name and ID number as extras. One checks the form's refusals.
 * One follows the ID card camera into the image crop. Forms are reached either through the
 * workbench or directly through the router path "user/certify/realName". fill sets both fields and
 * ticks the agreement box, so that only the field values differ between attempts.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galbetra.library.face.CameraExpActivity;
import com.galbetra.library.face.FaceDetectExpActivity;
import com.galbetra.library.face.FaceLivenessExpActivity;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.tools.view.ImageCropActivity;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.router.RouterHelper;

/** Real-name verification, from the workbench's tool to the face check. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertifyTest {

    /**
     * A well-formed ID number that the test server has not marked as verified, so the form lets it
     * through.
     */
    private static final String ID = "11010519491231002X";

    @Test
    public void nameAndFreeIdNumberGoOnToTheFaceCheck() throws Exception {
        Host host = new Host();
        People.signIn(host);
        People.openOkTab(host);
        People.tap(host, "实名认证");
        RealNameCertifyActivity form = host.runUntilTop(RealNameCertifyActivity.class, 5000);
        assertNotNull(form);
        fill(form, "张三", ID);
        Host.tap(form.findViewById(R.id.tv_submit));
        // Either face activity counts as reaching the face check; the test does not depend on
        // which one the form picks.
        assertTrue(host.runUntil(() -> host.top() instanceof FaceDetectExpActivity || host.top() instanceof FaceLivenessExpActivity, 5000));

        Activity face = host.top();
        // The face check gets the entered name and ID number as intent extras under the form's own
        // key constants.
        assertEquals("张三", face.getIntent().getStringExtra(RealNameCertifyActivity.USERNAME_KEY));
        assertEquals(ID, face.getIntent().getStringExtra(RealNameCertifyActivity.ID_NUMBER_KEY));
    }

    @Test
    public void formRefusesMissingOrWrongFieldsAndAnIdNumberAlreadyVerified() throws Exception {
        Host host = new Host();
        People.signIn(host);
        RealNameCertifyActivity form = (RealNameCertifyActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "user/certify/realName"));
        // A missing name is refused with a toast before the ID number matters.
        fill(form, "", ID);
        Host.tap(form.findViewById(R.id.tv_submit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // This number differs from ID only in its last character and is refused as malformed.
        fill(form, "张三", "110105194912310021");
        Host.tap(form.findViewById(R.id.tv_submit));
        assertEquals("身份证格式有误，请重新输入！", ShadowToast.getTextOfLatestToast());

        // A well-formed number that the test server reports as already verified; that message is
        // waited for among the screen's texts, not as a toast.
        fill(form, "张三", "44030119800101123X");
        Host.tap(form.findViewById(R.id.tv_submit));
        assertTrue(host.runUntil(() -> host.texts().contains("该身份证号已被实名"), 5000));
        // After the refusal the form is still on top, so no face check was started.
        assertSame("no face check yet", form, host.top());
    }

    @Test
    public void idCardPictureGoesOnToTheCrop() throws Exception {
        Host host = new Host();
        People.signIn(host);
        RealNameCertifyActivity form = (RealNameCertifyActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "user/certify/realName"));
        Host.tap(form.findViewById(R.id.iv_card_ocr));
        CameraExpActivity camera = host.runUntilTop(CameraExpActivity.class, 5000);
        // The camera's intent names the file it should write. The test writes a blank 200×120 JPEG
        // there at quality 90 as the captured picture.
        String path = camera.getIntent().getStringExtra("outputFilePath");
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        camera.finish();
        // The camera is finished first, then its result is handed to the form with RESULT_OK and
        // no data. The form must therefore take the picture's location from the path it chose, not
        // from the result.
        shadowOf(form).receiveResult(camera.getIntent(), Activity.RESULT_OK, null);
        ImageCropActivity crop = host.runUntilTop(ImageCropActivity.class, 5000);
        assertNotNull(crop);
        // The crop screen must receive a file URI for that same path.
        assertEquals(Uri.fromFile(new File(path)), crop.getIntent().getData());
    }

    /**
     * Ticks the agreement box on every call, so a refusal can only come from the name or the ID
     * number.
     */
    static void fill(Activity form, String name, String id) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_card_no)).setText(id);
        ((CheckBox) form.findViewById(R.id.agree_cb)).setChecked(true);
    }
}
