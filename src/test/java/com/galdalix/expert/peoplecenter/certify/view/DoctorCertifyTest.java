/*
 * Tests the doctor certification form, from the pickers through to the record sent for review. The
 * seeded doctor is signed in, and RouterHelper's openRegister opens DoctorCertifyActivity.
 * People.tap fills the form field by field, through the class dialog, a hospital search screen and
 * the department list. People.deliver passes each picker's result back to the form, and
 * People.pickImage supplies the photo, which the server stores under uploads. The first test
 * checks the record added to the doctor's certifications in the server store. The second checks
 * that an empty form stops with a toast naming the first missing field, and that nothing is sent.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.cases.view.DepartmentListAct;
import com.galdalix.expert.healthRecord.view.SearchHospitalActivity;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.router.RouterHelper;

/** Doctor certification, through the pickers to the review. */
@RunWith(RobolectricTestRunner.class)
public class DoctorCertifyTest {

    @Test
    public void filledFormIsSentForReview() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.doctor(host);
        // Set before signing in, so the account info loaded at login already carries it.
        doctor.addProperty("realAttestation", 20);
        People.signIn(host);
        // the workbench's tool (WorkbenchTest) opens the form with this call
        RouterHelper.getRouter().openRegister(RuntimeEnvironment.getApplication());
        DoctorCertifyActivity form = host.runUntilTop(DoctorCertifyActivity.class, 5000);
        assertNotNull(form);

        People.tap(host, "医生类别");
        // Confirms the class dialog without changing its selection.
        Host.tap(Host.dialog().findViewById(R.id.sure));
        People.tap(host, "医院");
        SearchHospitalActivity hospitals = host.runUntilTop(SearchHospitalActivity.class, 5000);
        ((EditText) hospitals.findViewById(R.id.search_content)).setText("人民");
        People.tap(host, "示例市人民医院");
        // The search screen's result is passed back to the form by hand, through People.deliver,
        // which relays the result to the caller.
        People.deliver(host, form, hospitals);
        People.tap(host, "科室");
        DepartmentListAct departments = host.runUntilTop(DepartmentListAct.class, 5000);
        People.tap(host, "呼吸内科");
        People.deliver(host, form, departments);
        Host.tap(form.findViewById(R.id.iv_add_image));
        // The picked image is uploaded at once, so the test waits until the store has an uploads
        // entry.
        People.pickImage(host, form);
        assertTrue(host.runUntil(() -> host.server.store.has("uploads"), 5000));
        People.tap(host, "下一步");
        // Tapping next sends the form; the server appends a record to the doctor's certifications.
        assertTrue(host.runUntil(() -> doctor.has("certifications") && doctor.getAsJsonArray("certifications").size() > 0, 5000));

        JsonObject record = doctor.getAsJsonArray("certifications").get(0).getAsJsonObject();
        assertEquals("示例市人民医院", record.get("hospitalName").getAsString());
        // D02 is the code the server holds for the department picked in the list.
        assertEquals("D02", record.get("departmentCode").getAsString());
        // The title that comes with the doctor class confirmed in the dialog.
        assertEquals("住院医师", record.get("positional").getAsString());
        // The record refers to the photo by the key the server gave the upload.
        assertEquals(host.server.store.getAsJsonArray("uploads").get(0).getAsJsonObject().get("key"), record.getAsJsonArray("professionPics").get(0));
        assertEquals(2, record.get("status").getAsInt());
    }

    @Test
    public void formStopsAtTheFirstMissingField() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        RouterHelper.getRouter().openRegister(RuntimeEnvironment.getApplication());
        DoctorCertifyActivity form = host.runUntilTop(DoctorCertifyActivity.class, 5000);
        Host.tap(form.findViewById(R.id.tv_next));
        // With nothing filled in, the first missing field is the doctor class.
        assertEquals(form.getString(R.string.common_select_doctor_class_tips), ShadowToast.getTextOfLatestToast());
        Host.tap(form.findViewById(R.id.rl_doctor_class));
        Host.tap(Host.dialog().findViewById(R.id.sure));
        Host.tap(form.findViewById(R.id.tv_next));
        // Once the class is set, the next missing field is the hospital.
        assertEquals(form.getString(R.string.common_select_hospital_tips), ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this waits half a second for any request to finish before
        // checking that nothing was sent.
        host.runUntil(() -> false, 500);
        assertFalse("nothing is sent", doctor.has("certifications") && doctor.getAsJsonArray("certifications").size() > 0);
    }
}
