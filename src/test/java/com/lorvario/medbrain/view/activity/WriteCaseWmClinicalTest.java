/*
 * Robolectric tests for the case form reached by the "case/inquire/wm_clinical" deep link from the
 * main page. Each test signs a doctor in with Doctor.signIn, opens the form through the private
 * open helper, and then types into its fields and taps its views through the Host and Doctor
 * helpers. One test follows the Next tap to a WebActivity and checks the url and h5Data extras it
 * was started with. One opens the template chooser dialog and closes it. One leaves the form with
 * vital signs typed, reopens it and expects the same values.
 */
package com.lorvario.medbrain.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.webview.WebActivity;
import com.galdalix.expert.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clinical case written on its form goes on to the enquiry page with the case's data. */
@RunWith(RobolectricTestRunner.class)
public class WriteCaseWmClinicalTest {

    /** The form, opened by its link from the main page. */
    private static WriteCaseWmClinicalActivity open(Host host) {
        // The main activity has to be running first, because the deep link is handled with it as
        // the starting activity.
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink("case/inquire/wm_clinical"));
        // The form is not on top as soon as the link is handled, so the host runs until it is,
        // with 5000 as the limit; a null result fails the next assertion.
        WriteCaseWmClinicalActivity form = host.runUntilTop(WriteCaseWmClinicalActivity.class, 5000);
        assertNotNull(form);
        return form;
    }

    @Test
    public void writtenCaseGoesOnToTheEnquiryPage() throws Exception {
        Host host = Doctor.signIn();
        WriteCaseWmClinicalActivity form = open(host);
        // The form's views may not exist right away; waiting for tvNext before typing keeps the
        // setText calls below off null views.
        assertTrue(Doctor.until(host, () -> form.findViewById(R.id.tvNext) != null));
        ((EditText) form.findViewById(R.id.et_age)).setText("58");
        ((EditText) form.findViewById(R.id.tv_hint)).setText("血压");
        // Typing "血压" into tv_hint is expected to fill initinalRv with matching entries, so the
        // test waits until one reading "高血压" shows before tapping it.
        assertTrue(Doctor.until(host, () -> Doctor.text(form.findViewById(R.id.initinalRv), "高血压") != null));
        Doctor.tap(form.findViewById(R.id.initinalRv), "高血压");
        // symptoms and historyOfPresentIllness are containers, so Doctor.first picks the first
        // EditText inside each one.
        Doctor.first(form.findViewById(R.id.symptoms), EditText.class).setText("头晕头痛一月");
        Doctor.first(form.findViewById(R.id.historyOfPresentIllness), EditText.class)
                .setText("一月前起无明显诱因出现头晕头痛，晨起为甚，自测血压最高170/105mmHg，未规律服药");
        Host.tap(form.findViewById(R.id.tvNext));
        WebActivity enquiry = host.runUntilTop(WebActivity.class, 5000);
        assertNotNull("the case goes on to the enquiry page", enquiry);
        // type=10 in the url and the chosen entry in h5Data show that the form passed its data on,
        // not just that the page opened.
        assertTrue(enquiry.getIntent().getStringExtra("url").contains("case/enquiry?type=10"));
        assertTrue(enquiry.getIntent().getStringExtra("h5Data").contains("高血压"));
    }

    @Test
    public void templateChooserClosesOnItsCloseIcon() throws Exception {
        Host host = Doctor.signIn();
        WriteCaseWmClinicalActivity form = open(host);
        assertTrue(Doctor.until(host, () -> form.findViewById(R.id.llyChangeType) != null));
        Host.tap(form.findViewById(R.id.llyChangeType));
        // Host.dialog is polled until a dialog shows; that same dialog is then kept in chooser, so
        // its isShowing can still be checked after it closes.
        assertTrue(host.runUntil(() -> Host.dialog() != null, 3000));
        Dialog chooser = Host.dialog();
        Host.tap(chooser.findViewById(R.id.iv_close));
        assertTrue(host.runUntil(() -> !chooser.isShowing(), 3000));
    }

    /** Temperature, pulse and breathing typed on the form come back when its draft reopens. */
    @Test
    public void vitalSignsComeBackWithTheDraft() throws Exception {
        Host host = Doctor.signIn();
        WriteCaseWmClinicalActivity form = open(host);
        assertTrue(Doctor.until(host, () -> form.findViewById(R.id.etBreathe) != null));
        ((EditText) form.findViewById(R.id.etPatientTemperature)).setText("37.5");
        ((EditText) form.findViewById(R.id.etPulse)).setText("80");
        ((EditText) form.findViewById(R.id.etBreathe)).setText("18");
        // The form is left by its back button rather than finished directly, because that is the
        // path that must keep the draft.
        Host.tap(form.findViewById(R.id.backButton));
        assertTrue(host.runUntil(form::isFinishing, 5000));
        WriteCaseWmClinicalActivity again = open(host);
        // Only etPulse is waited on: once it reads "80" the draft is taken as restored, and the
        // other two fields are then checked at once.
        assertTrue(Doctor.until(host, () -> again.findViewById(R.id.etPulse) != null
                && "80".equals(((EditText) again.findViewById(R.id.etPulse)).getText().toString())));
        assertEquals("37.5", ((EditText) again.findViewById(R.id.etPatientTemperature)).getText().toString());
        assertEquals("18", ((EditText) again.findViewById(R.id.etBreathe)).getText().toString());
    }
}
