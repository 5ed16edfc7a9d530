/*
 * Drives the older doctor search as reached from the case form's doctor row. search() signs in u1,
 * walks from the workbench through the case form to the search screen, types the name and presses
 * search. It waits until the result list holds the expected count and hands that list back. The
 * tests then read row names, repeat a search on the same screen, or switch the search type through
 * its popup.
 */
package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older search: doctors found by a part of their name. */
@org.robolectric.annotation.Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActSearchMainTest {

    /** The search as the case form's doctor row opens it, from the frame's workbench. */
    private ListView search(Host host, String name, int found) {
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u1")), R.id.ll_submit_case);
        OldDoctor.click(host.runUntilTop(com.galdalix.expert.activity.medicalcenter.ActWriterCase.class, 10000), R.id.rl_doctor);
        ActSearchMain search = host.runUntilTop(ActSearchMain.class, 10000);
        OldDoctor.type(search, R.id.search_content, name);
        OldDoctor.click(search, R.id.search_click);
        // The PullToRefreshListView wraps the real ListView, so the adapter is read through
        // getRefreshableView.
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.frag_clinicalguide_list)).getRefreshableView();
        // Waiting for both a non-null adapter and the exact count means a list still showing an
        // earlier result of a different size cannot pass.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == found, 10000));
        return list;
    }

    @Test
    public void doctorsAreFoundByPartOfTheirName() throws Exception {
        Host host = new Host();
        ListView list = search(host, "wang", 1);
        assertEquals("Wang Fang", OldDoctor.<TextView>seen(OldDoctor.row(list, 0), R.id.stu_applyfor2_name).getText().toString());
        // A search that finds nobody no longer shows the last one's doctors
        ActSearchMain search = (ActSearchMain) host.top();
        OldDoctor.type(search, R.id.search_content, "nobody");
        OldDoctor.click(search, R.id.search_click);
        assertTrue(host.runUntil(() -> list.getAdapter().getCount() == 0, 10000));
        assertTrue(!host.texts().contains("Wang Fang"));
    }

    @Test
    public void aFullNameFindsOnlyThatDoctor() throws Exception {
        // search() already fails unless exactly one row comes back; this checks that row is the
        // named doctor.
        ListView list = search(new Host(), "Li Ming", 1);
        assertEquals("Li Ming", OldDoctor.<TextView>seen(OldDoctor.row(list, 0), R.id.stu_applyfor2_name).getText().toString());
    }

    @Test
    public void theSearchTypeIsPickedFromItsPopup() throws Exception {
        Host host = new Host();
        search(host, "wang", 1);
        ActSearchMain search = (ActSearchMain) host.top();
        OldDoctor.click(search, R.id.search_type);
        ListView types = OldDoctor.seen(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.type_list);
        // The tap lands on the row's type_value text, and the pick is read back from the label of
        // the search_type view.
        Host.tap(OldDoctor.seen(OldDoctor.row(types, 1), R.id.type_value));
        assertEquals("资料", OldDoctor.text(search, R.id.search_type));
    }
}
