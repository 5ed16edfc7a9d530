package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My favourites: the doctors the user follows, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class ActMyCollectionTestWip {

    @Test
    public void theFollowedDoctorsAreListed() throws Exception {
        Host host = OldFrame.signedIn();
        host.server.store.getAsJsonObject("oldFollows").getAsJsonArray("u1").remove(1);
        ActMyCollection collection = (ActMyCollection) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMyCollection.class));
        assertTrue(host.runUntil(() -> collection.findViewById(R.id.doctor_study_list) != null, 10000));
        ListView list = ((PullToRefreshListView) collection.findViewById(R.id.doctor_study_list)).getRefreshableView();
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.doctor_name);
        assertEquals("Wang Fang", name.getText().toString());
    }
}
