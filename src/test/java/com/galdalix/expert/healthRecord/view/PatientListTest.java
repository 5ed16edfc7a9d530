/*
 * Checks the list of signed patients that a case's patient field opens. The list must show this
 * doctor's patients, none of another doctor's, and return the chosen one as its result. open()
 * signs in through People, opens the list through the router and waits for a known name. chosen()
 * reads the result the page finishes with. One test taps a row in the full list; the other first
 * finds the patient through the list's search box.
 */
package com.galdalix.expert.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.SignedMemberBean;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterHelper;

/** A case's patient field picks one of my signed patients. */
@RunWith(RobolectricTestRunner.class)
public class PatientListTest {

    private Host host;
    /**
     * Set by open() and read by chosen(), so open() must come first in each test.
     */
    private PatientListActivity page;

    /** Opens the list as a case's patient field does. */
    private void open() throws Exception {
        host = new Host();
        People.signIn(host);
        RouterHelper.getRouter().openChat(Robolectric.setupActivity(Activity.class), true, null, 993);
        page = host.runUntilTop(PatientListActivity.class, 3000);
        // Its result is ignored; a list that never shows "王芳" fails on the asserts that follow
        // instead.
        host.runUntil(() -> host.texts().contains("王芳"), 3000);
    }

    private String chosen() {
        // The page must be finishing with RESULT_OK, and the chosen patient comes back as a
        // serialized SignedMemberBean under "choose_patient", whose name is returned.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        return ((SignedMemberBean) shadowOf(page).getResultIntent().getSerializableExtra("choose_patient")).name;
    }

    @Test
    public void listsMySignedPatientsAndHandsBackTheChosenOne() throws Exception {
        open();
        // each row has room for its texts, and no progress box stays over them
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("李明", "45岁")));
        // A progress dialog left open would cover the rows, so the test waits until none is shown
        // and then asserts it.
        host.runUntil(() -> Host.dialog() == null, 3000);
        assertNull(Host.dialog());
        assertFalse("another doctor's patient", host.texts().contains("赵强"));
        RecyclerView list = page.findViewById(R.id.rv);
        // Adapter position 1 must hold "李明", which ties the test to the order in which the server
        // returns patients.
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("李明", chosen());
    }

    @Test
    public void aSearchFindsThePatientByName() throws Exception {
        open();
        // the list's search box opens from its header, as a person taps it
        People.tap(host, ((android.widget.TextView) page.findViewById(R.id.tv_seaerch_hint)).getText().toString());
        CommonSearchEditTextView search = page.findViewById(R.id.search_edit_text);
        assertTrue(host.runUntil(() -> Host.seen(search), 3000));
        search.getEditText().setText("王");
        RecyclerView found = page.findViewById(R.id.rv_search);
        // Waits for both a nonzero item count and laid-out children, so the view holder looked up
        // below exists.
        assertTrue(host.runUntil(() -> found.getAdapter().getItemCount() > 0 && found.getChildCount() > 0, 3000));
        // "王" must match exactly one patient, so the tap at position 0 can only pick "王芳".
        assertEquals(1, found.getAdapter().getItemCount());
        Host.tap(found.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("王芳", chosen());
    }
}
