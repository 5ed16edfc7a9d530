/*
 * Tests the favourites screen for followed doctors. followed signs in, seeds the store's
 * oldFavourites map, starts the screen and waits for the list to show the expected count. Count 0
 * seeds an empty map and count 1 makes u1 follow u3, so each test sees either one row or the empty
 * note.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My favourites: the doctors the user keeps, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class ActMyCollectionTest {

    private Host host;
    /**
     * Set by followed; the empty-list test reads it afterwards.
     */
    private ActMyCollection collection;

    private ListView followed(int count) throws Exception {
        host = OldFrame.signedIn();
        // Only counts 0 and 1 are seeded; any other count waits for rows the map does not hold.
        host.server.store.add("oldFavourites", com.google.gson.JsonParser.parseString(count == 0 ? "{}" : "{\"u1\":[\"u3\"]}"));
        collection = (ActMyCollection) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMyCollection.class));
        // The wait for the view comes before the cast to PullToRefreshListView.
        assertTrue(host.runUntil(() -> collection.findViewById(R.id.doctor_study_list) != null, 10000));
        ListView list = ((PullToRefreshListView) collection.findViewById(R.id.doctor_study_list)).getRefreshableView();
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 10000));
        return list;
    }

    @Test
    public void theFollowedDoctorsAreListed() throws Exception {
        ListView list = followed(1);
        // The row for u3 shows the seeded doctor's name.
        TextView name = OldDoctor.seen(OldDoctor.row(list, 0), R.id.doctor_name);
        assertEquals("Zhao Lei", name.getText().toString());
    }

    @Test
    public void withoutFollowedDoctorsTheEmptyNoteShows() throws Exception {
        followed(0);
        OldDoctor.seen(collection, R.id.empty);
        // With no rows the list itself is hidden, not just left empty.
        assertEquals(android.view.View.GONE, collection.findViewById(R.id.doctor_study_list).getVisibility());
    }
}
