/*
 * Drives the older doctor-video flow against the host's in-memory server. u1 is signed in, the
 * medical science screen opens the video list, the first of the two listed videos is opened, and a
 * comment is typed and sent. The test checks what reaches the screen through host.texts() and what
 * the server wrote under "oldOpinions", so both the shown text and the stored request are covered.
 * Loading and sending are asynchronous, so each step waits through runUntil or runUntilTop before
 * the next.
 */
package com.galdalix.expert.activity.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Doctors' videos on the older side: the server's list, one watched and commented on. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActDoctorVideoTest {

    @Test
    public void videoIsListedPlayedAndCommentedOn() throws Exception {
        Host host = new Host();
        // Called for its side effect of signing u1 in; the frame it returns is not used, and the
        // science screen is started on its own below.
        OldDoctor.frame(host, "u1");
        ActMedicalScience science = (ActMedicalScience) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMedicalScience.class));
        OldDoctor.click(science, R.id.science_doctor);
        ActImDoctor videos = host.runUntilTop(ActImDoctor.class, 10000);
        // The list sits inside a pull-to-refresh wrapper, so the adapter has to be read from its
        // refreshable view, not from the wrapper.
        ListView list = ((PullToRefreshListView) videos.findViewById(R.id.lv_list)).getRefreshableView();
        // Waits for exactly two rows; any other count from the server makes this time out and
        // fail.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        Host.tap(OldDoctor.row(list, 0));
        ActDoctorVideo video = host.runUntilTop(ActDoctorVideo.class, 10000);
        assertNotNull(video);
        // The text comes from the opened video's data, so its appearance shows that the tapped
        // row's video loaded.
        assertTrue(host.runUntil(() -> host.texts().contains("Clear on the axis."), 10000));
        OldDoctor.type(video, R.id.et_content, "Which lead shows the inferior wall?");
        OldDoctor.click(video, R.id.tv_send);
        assertTrue(host.runUntil(() -> host.texts().contains("Which lead shows the inferior wall?"), 10000));
        // The last element of oldOpinions is the comment just sent; its subjectId "1" ties it to
        // the video opened from row 0.
        JsonArray said = host.server.store.getAsJsonArray("oldOpinions");
        assertEquals("1", said.get(said.size() - 1).getAsJsonObject().get("subjectId").getAsString());
    }
}
