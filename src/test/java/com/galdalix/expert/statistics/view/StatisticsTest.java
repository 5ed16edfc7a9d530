/*
 * Checks the debug statistics screens. Starting the main statistics screen records an enterPage
 * trace for it, and the list opened from it must show that trace. The test finds the trace's index
 * in the adapter's data, scrolls the list to it and reads the bound row's texts.
 */
package com.galdalix.expert.statistics.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug screens list the traces still waiting for upload. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void listsThePagesEnteredSinceTheLastUpload() throws Exception {
        Host host = new Host();
        Host.tap(host.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsMainActivity.class))
                .findViewById(R.id.statisticsFindBean));
        RecyclerView rows = host.runUntilTop(StatisticsListActivity.class, 3000).findViewById(R.id.recyclerView);
        // the list holds every trace not yet uploaded, this process's earlier pages too: show this page's entry
        java.util.List<com.galdalix.expert.statistics.model.Traces> traces = ((StatisticsListActivity.Adapter) rows.getAdapter()).getTraces();
        // entered keeps the highest index whose pathname matches, and stays -1 when none does,
        // which fails the assertion below.
        int entered = -1;
        for (int i = 0; i < traces.size(); i++) {
            if ("StatisticsMainActivity".equals(traces.get(i).pathname)) {
                entered = i;
            }
        }
        assertTrue(entered >= 0);
        // The first layout gives the list a size, the scroll moves to the entry, and the second
        // layout binds the rows there so their texts exist.
        rows.layout(0, 0, 1000, 2000);
        rows.scrollToPosition(entered);
        rows.layout(0, 0, 1000, 2000);
        assertTrue(host.texts().contains("页面名称：StatisticsMainActivity"));
        assertTrue(host.texts().contains("页面状态：enterPage"));
    }
}
