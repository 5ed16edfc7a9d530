package com.galdalix.expert.activity.hospital;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Public medical science: first-aid kinds from the server, then the articles of the one picked. */
@RunWith(RobolectricTestRunner.class)
public class ActFirstAidSenseTest {

    @Test
    public void pickingAKindListsItsArticles() throws Exception {
        Host host = new Host();
        ActMedicalScience science = (ActMedicalScience) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMedicalScience.class));
        OldDoctor.click(science, R.id.science_quick);
        ActFirstAidSense kinds = host.runUntilTop(ActFirstAidSense.class, 10000);
        assertNotNull(kinds);
        GridView grid = kinds.findViewById(R.id.dragGridView);
        assertTrue(host.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000));
        grid.performItemClick(OldDoctor.row(grid, 1), 1, 1);
        assertNotNull(host.runUntilTop(ActFirstAidDetail.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("Call for help") && !host.texts().contains("Cool the burn with water"), 10000));
    }
}
