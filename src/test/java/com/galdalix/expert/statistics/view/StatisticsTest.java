package com.galdalix.expert.statistics.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 83: the debug screens list the traces still waiting for upload. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void listsThePagesEnteredSinceTheLastUpload() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsMainActivity.class))
                .findViewById(R.id.statisticsFindBean).performClick();
        host.runUntilTop(StatisticsListActivity.class, 3000).findViewById(R.id.recyclerView).layout(0, 0, 1000, 2000);
        assertTrue(host.texts().toString(), host.texts().contains("页面名称：StatisticsMainActivity"));
        assertTrue(host.texts().contains("页面状态：enterPage"));
    }
}
