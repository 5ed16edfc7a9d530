/*
 * Robolectric tests of the certification form's pickers for doctor class, job title, work unit and
 * hospital. openForm does the shared setup for both tests. It signs in, opens the registration
 * route, sets the doctor-class wheel and confirms it. Each test then taps a row on the form, works
 * the picker screen that opens and, where a value comes back, calls People.deliver with the form
 * and the picker before reading the form's text. Host waits use millisecond timeouts, and a wait
 * that runs out fails its assertion.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerviews.lib.WheelView;
import com.galdalix.expert.R;
import com.galdalix.expert.healthRecord.view.SearchHospitalActivity;
import com.galdalix.expert.healthRecord.view.SearchWorkActivity;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The pickers of the certification form (job title, work unit, hospital). */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Waits up to 5 s for DoctorCertifyActivity, then up to 3 s for a dialog holding a WheelView,
     * sets that wheel to doctorClass and taps the dialog's sure button. doctorClass is a wheel
     * index: in the first test, index 4 puts "教研人员" in tv_doctor_class.
     */
    private static DoctorCertifyActivity openForm(Host host, int doctorClass) {
        People.signIn(host);
        RouterHelper.getRouter().openRegister(RuntimeEnvironment.getApplication());
        DoctorCertifyActivity form = host.runUntilTop(DoctorCertifyActivity.class, 5000);
        People.tap(host, "医生类别");
        // The dialog and its wheel are both looked up inside the condition because either may
        // still be missing while the tap is handled; the assertion fails here rather than at a
        // null lookup on the next line.
        assertTrue(host.runUntil(() -> Host.dialog() != null && People.find(Host.dialog().getWindow().getDecorView(), WheelView.class) != null, 3000));
        People.find(Host.dialog().getWindow().getDecorView(), WheelView.class).setCurrentItem(doctorClass);
        Host.tap(Host.dialog().findViewById(R.id.sure));
        return form;
    }

    @Test
    public void titleAndWorkUnitArePickedIntoTheForm() throws Exception {
        Host host = new Host();
        DoctorCertifyActivity form = openForm(host, 4);
        assertEquals("教研人员", ((TextView) form.findViewById(R.id.tv_doctor_class)).getText().toString());
        Host.tap(form.findViewById(R.id.rl_doctor_title));
        ActChoseJobTitle titles = host.runUntilTop(ActChoseJobTitle.class, 5000);
        ListView list = titles.findViewById(R.id.location_item_list);
        // The job title list fills after the screen opens, so it is searched only once it has
        // rows.
        assertTrue(host.runUntil(() -> list.getCount() > 0, 2000));
        int at = 0;
        // A linear search that assumes "副教授" is in the list; the loop has no bound of its own.
        while (!"副教授".equals(list.getItemAtPosition(at))) {
            at++;
        }
        // Clicking the adapter's own view at that position goes through the list's item click
        // listener as a user's tap would.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        People.deliver(host, form, titles);
        assertEquals("副教授", ((TextView) form.findViewById(R.id.tv_doctor_title)).getText().toString());

        Host.tap(form.findViewById(R.id.tv_work));
        SearchWorkActivity works = host.runUntilTop(SearchWorkActivity.class, 5000);
        // a word typed wrong is cleared by the field's clear icon
        ((EditText) works.findViewById(R.id.search_content)).setText("研究");
        Host.tap(works.findViewById(R.id.iv_clear));
        // The clear icon must leave the field fully empty, not just shorter.
        assertEquals("", ((EditText) works.findViewById(R.id.search_content)).getText().toString());
        ((EditText) works.findViewById(R.id.search_content)).setText("研究所");
        // The result row is found by its text once the search for "研究所" shows it.
        People.tap(host, "示例医学研究所");
        People.deliver(host, form, works);
        assertEquals("示例医学研究所", ((TextView) form.findViewById(R.id.tv_work)).getText().toString());
    }

    @Test
    public void unknownHospitalOffersToAddIt() throws Exception {
        Host host = new Host();
        // Index 0 is enough here because only the hospital picker is exercised.
        DoctorCertifyActivity form = openForm(host, 0);
        Host.tap(form.findViewById(R.id.rl_hospital));
        SearchHospitalActivity hospitals = host.runUntilTop(SearchHospitalActivity.class, 5000);
        ((EditText) hospitals.findViewById(R.id.search_content)).setText("无此医院");
        View add = hospitals.findViewById(R.id.rl_medical_add);
        // The add row becomes visible only after a search that matches no hospital, so the test
        // waits up to 5 s for it.
        assertTrue(host.runUntil(() -> add.getVisibility() == View.VISIBLE, 5000));
        Host.tap(add);
        assertNotNull(host.runUntilTop(AddMedicalInstitutionActivity.class, 5000));
    }
}
