/*
 * Drives the pharmacy-question form end to end under Robolectric. Each test signs a doctor in,
 * starts the main page and follows the form's deep link. It then types into the form's fields and
 * checks either what the fake server's "cases" store holds or what the form shows. open() sets the
 * shared host field, so it must run first in each test, before pickSymptom or any store read. The
 * tests cover a submitted question, a picked symptom, a personal-history tag added in a popup, and
 * a refusal when no disease is chosen.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** A pharmacy question written on its form, with a symptom picked in the symptom picker. */
@RunWith(RobolectricTestRunner.class)
public class WriteCaseMedicineTest {

    /**
     * Set by open() and read by pickSymptom and the tests, so it always holds the host of the test
     * that is running.
     */
    private Host host;

    /** The form, opened by its deep link as a template or a message opens it. */
    private WriteCaseMedicineActivity open() throws Exception {
        host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.medicinePath));
        // If the form never reaches the top after the deep link, the test fails on the null check
        // that follows.
        WriteCaseMedicineActivity form = host.runUntilTop(WriteCaseMedicineActivity.class, 5000);
        assertNotNull(form);
        return form;
    }

    /** Taps the symptom row, types a symptom in the picker, takes the server's match and saves. */
    private void pickSymptom(WriteCaseMedicineActivity form, String typed, String found) {
        // The row is found by the description text it shows, so changing that string resource
        // changes which view gets tapped.
        Doctor.tap(form.findViewById(R.id.symptom_view), form.getString(R.string.case_add_symptom_description));
        SelectTagActivity picker = host.runUntilTop(SelectTagActivity.class, 5000);
        assertNotNull(picker);
        ((EditText) picker.findViewById(R.id.et_add_tag)).setText(typed);
        // Server matches arrive after the typed text, so the tap waits until a row showing found
        // exists; for example, typing "头" must yield "头晕" in the first test.
        assertTrue(Doctor.until(host, () -> Doctor.text(picker.findViewById(R.id.rv_symptom_search), found) != null));
        Doctor.tap(picker.findViewById(R.id.rv_symptom_search), found);
        // Save is looked up by its label anywhere in the picker's window rather than by an id.
        Doctor.tap(picker.getWindow().getDecorView(), picker.getString(R.string.case_save));
        // Called once save is tapped, with both activities; callers read the form only after this
        // returns.
        Doctor.deliver(host, form, picker);
    }

    @Test
    public void symptomPickedInThePickerShowsOnTheForm() throws Exception {
        WriteCaseMedicineActivity form = open();
        pickSymptom(form, "头", "头晕");
        assertNotNull(Doctor.text(form.findViewById(R.id.symptom_view), "头晕"));
    }

    @Test
    public void pharmacyQuestionIsSubmitted() throws Exception {
        WriteCaseMedicineActivity form = open();
        // Counting first lets the test find its own case at index before, as long as new cases are
        // appended: with 3 stored cases, the new one is read at index 3.
        int before = host.server.store.getAsJsonArray("cases").size();
        ((EditText) form.findViewById(R.id.et_age)).setText("45");
        ((EditText) form.findViewById(R.id.et_main_disease_name)).setText("血压");
        // Typing "血压" must bring up "高血压" as a suggestion, and tapping the suggestion, not the
        // typed text, is what the diseaseName check below expects.
        assertTrue(Doctor.until(host, () -> Doctor.text(form.findViewById(R.id.ll_main_search_list), "高血压") != null));
        Doctor.tap(form.findViewById(R.id.ll_main_search_list), "高血压");
        pickSymptom(form, "乏", "乏力");
        ((EditText) form.findViewById(R.id.et_symptoms)).setText("头晕两周，晨起明显");
        ((EditText) form.findViewById(R.id.et_present_history_taking)).setText("两周前无明显诱因出现头晕，晨起明显，测血压160/100mmHg，服用氨氯地平后仍有波动");
        ((EditText) form.findViewById(R.id.et_present_history_taking_time)).setText("2");
        ((EditText) form.findViewById(R.id.et_doubtful_question)).setText("氨氯地平能否与缬沙坦合用，剂量应如何调整才合适");
        Host.tap(form.findViewById(R.id.tv_submit));
        // Waits for the store to grow, then checks it grew by exactly one, so a second stored copy
        // would fail the test.
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonArray("cases").size() > before, 5000));
        assertEquals(before + 1, host.server.store.getAsJsonArray("cases").size());
        JsonObject written = host.server.store.getAsJsonArray("cases").get(before).getAsJsonObject();
        assertEquals("PHARMACY", written.get("templateType").getAsString());
        assertEquals("高血压", written.get("diseaseName").getAsString());
        assertEquals("氨氯地平能否与缬沙坦合用，剂量应如何调整才合适", written.get("doubt").getAsString());
    }

    @Test
    public void personalHistoryTagAddedInItsPopupShowsInTheMoreSection() throws Exception {
        WriteCaseMedicineActivity form = open();
        View more = form.findViewById(R.id.case_more_view);
        Doctor.tap(more, "添加个人史");
        // Taken from the application's shadow as the latest popup shown, so it is the one the tap
        // on "添加个人史" opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(host.runUntil(popup::isShowing, 3000));
        ((EditText) popup.getContentView().findViewById(R.id.et_add_tag)).setText("吸烟");
        Host.tap(popup.getContentView().findViewById(R.id.tv_add_tag));
        assertTrue(Doctor.until(host, () -> Doctor.text(more.findViewById(R.id.case_tag_person_history), "吸烟") != null));
        // Adding the tag must both show it in the more section and close the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void questionWithoutDiseaseIsRefusedOnTheForm() throws Exception {
        WriteCaseMedicineActivity form = open();
        int before = host.server.store.getAsJsonArray("cases").size();
        ((EditText) form.findViewById(R.id.et_age)).setText("45");
        Host.tap(form.findViewById(R.id.tv_submit));
        // The condition never holds, so this only lets queued work such as the toast run; its
        // result is ignored.
        Doctor.until(host, () -> false);
        assertEquals(form.getString(R.string.case_please_limit_disease_text), ShadowToast.getTextOfLatestToast());
        // An unchanged count shows the question was refused on the form and no case was stored.
        assertEquals(before, host.server.store.getAsJsonArray("cases").size());
    }
}
