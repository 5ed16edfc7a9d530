/*
 * Covers two disease search pages, each opened by deep link from MainActivity after sign-in. A
 * partial name is typed, the test waits with Doctor.until for the full name to be listed, then
 * taps it and the page's confirm button. The skilled-disease page stores its choice on the account
 * in the host's server store, while the infectious-disease page returns it in its result intent
 * under caseInfectSickDisease. The last test starts the search with the keyboard's done action
 * instead.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.common.base.base.util.DeepLinkUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Diseases searched and chosen on the disease pages: the doctor's skilled diseases, a case's infectious disease. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseSearchTest {

    @Test
    public void chosenDiseaseIsKeptOnTheDoctor() throws Exception {
        Host host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The type=skilledDisease query puts the page into skilled-disease mode, whose choice is
        // saved to doctorInfoResVo.disease on the account.
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.NativePages.searchDiseasesPath + "?type=skilledDisease"));
        DiseaseActivity page = host.runUntilTop(DiseaseActivity.class, 5000);
        assertNotNull(page);
        ((EditText) page.findViewById(R.id.search_content)).setText("血压");
        assertTrue(Doctor.until(host, () -> Doctor.text(page.getWindow().getDecorView(), "高血压") != null));
        Doctor.tap(page.getWindow().getDecorView(), "高血压");
        Doctor.tap(page.getWindow().getDecorView(), page.getString(R.string.complete));
        // isFinishing shows the page has closed after complete, so the store is read only once the
        // save has gone through.
        assertTrue(Doctor.until(host, page::isFinishing));
        // Reads the first account in the server store; its doctorInfoResVo.disease must hold
        // exactly the chosen name.
        assertEquals("高血压", host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonObject("doctorInfoResVo").get("disease").getAsString());
    }

    /** An infectious disease searched by a part of its name is listed by name, picked and handed back. */
    @Test
    public void infectiousDiseaseIsPickedByItsName() throws Exception {
        Host host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.infectSickDiseaseSearchPath));
        // The infectious-disease page is opened without a type query, unlike the skilled-disease
        // page.
        CaseInfectSickDiseaseSearchActivity page = host.runUntilTop(CaseInfectSickDiseaseSearchActivity.class, 5000);
        assertNotNull(page);
        ((EditText) page.findViewById(R.id.et_input)).setText("结核");
        assertTrue(Doctor.until(host, () -> Doctor.text(page.getWindow().getDecorView(), "肺结核") != null));
        Doctor.tap(page.getWindow().getDecorView(), "肺结核");
        Doctor.tap(page.getWindow().getDecorView(), page.getString(R.string.case_save));
        assertTrue(Doctor.until(host, page::isFinishing));
        // The chosen name travels in the result intent, which shadowOf exposes once the page has
        // finished.
        assertEquals("肺结核", shadowOf(page).getResultIntent().getStringExtra("caseInfectSickDisease"));
    }

    /** The keyboard's done key in the disease input, an editor action with no key event, leaves the search going. */
    @Test
    public void keyboardDoneKeyKeepsTheSearch() throws Exception {
        Host host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.infectSickDiseaseSearchPath));
        CaseInfectSickDiseaseSearchActivity page = host.runUntilTop(CaseInfectSickDiseaseSearchActivity.class, 5000);
        EditText input = page.findViewById(R.id.et_input);
        input.setText("结核");
        // TextView.onEditorAction passes the action to the editor action listener with a null
        // KeyEvent; the list must still fill for the typed name.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Doctor.until(host, () -> Doctor.text(page.getWindow().getDecorView(), "肺结核") != null));
    }
}
