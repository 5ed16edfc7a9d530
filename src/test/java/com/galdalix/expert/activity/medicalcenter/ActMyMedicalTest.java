/*
 * Signs u1 in and opens two workbench entries: all of u1's cases, with a second tab for cases
 * handed to u1, and today's cases. patients repeatedly re-reads the shown tab's list until it
 * holds names and returns them as a list string, such as "[Chen Yu, Liu Bo, Sun Li]". Because
 * whole lists are compared, order and membership both count.
 */
package com.galdalix.expert.activity.medicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My cases on the older side: the ones I wrote, and the ones handed to me. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMyMedicalTest {

    @Test
    public void listsTheCasesIWroteAndTheOnesHandedToMe() throws Exception {
        Host host = new Host();
        // frame signs u1 in and returns the frame; workbench returns the view that holds
        // ll_all_case.
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u1")), R.id.ll_all_case);
        ActMyMedical mine = host.runUntilTop(ActMyMedical.class, 10000);
        assertNotNull(mine);
        assertEquals("[Chen Yu, Liu Bo, Sun Li]", patients(host, mine));
        // Switching to the participation tab must replace the list with the cases handed to u1.
        OldDoctor.click(mine, R.id.bt_medical_participation);
        assertEquals("[Wu Hua]", patients(host, mine));
    }

    /** The patients of the cases the shown tab lists, once it lists some. */
    private static String patients(Host host, ActMyMedical mine) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // The list and its adapter are looked up again on every pass. names is cleared first, so a
        // pass never keeps names from an earlier one.
        assertTrue(host.runUntil(() -> {
            android.widget.ListView list = ((PullToRefreshListView) mine.findViewById(R.id.list_content)).getRefreshableView();
            names.clear();
            // The loop stops at once while the adapter is still null, which leaves names empty for
            // that pass.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                names.add(OldDoctor.<android.widget.TextView>seen(OldDoctor.row(list, i), R.id.re_medical_name).getText().toString());
            }
            // Done once any name was read; a tab that stays empty makes runUntil time out and the
            // assertion fail.
            return !names.isEmpty();
        }, 10000));
        return names.toString();
    }

    /** The workbench's count of today's cases opens them. */
    @Test
    public void todaysCasesAreTheOnesWrittenToday() throws Exception {
        Host host = new Host();
        // ll_today_submit on the workbench opens today's cases.
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u1")), R.id.ll_today_submit);
        com.galdalix.expert.activity.ActTodayCases today = host.runUntilTop(com.galdalix.expert.activity.ActTodayCases.class, 10000);
        android.widget.ListView list = ((PullToRefreshListView) today.findViewById(R.id.lv_today_case)).getRefreshableView();
        // Two of today's cases are expected, and the second row must be Sun Li's.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        assertEquals("Sun Li", OldDoctor.<android.widget.TextView>seen(OldDoctor.row(list, 1), R.id.re_medical_name).getText().toString());
    }
}
