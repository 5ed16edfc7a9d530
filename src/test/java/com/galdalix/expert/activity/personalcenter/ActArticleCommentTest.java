/*
 * Checks a topic's opinion screens against the host's server store. Each test builds its own Host
 * and frames user u1. It then either opens topic t1 and writes an opinion from it, or starts the
 * writing screen directly with blank text. oldOpinions starts with two seeded entries, so a new
 * opinion lands at index 2 and a refused one leaves the size at 2.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Doctors' opinions on a topic on the older side: the server's, and one written. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActArticleCommentTest {

    @Test
    public void writtenOpinionJoinsTheTopic() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as an opinion list opens a topic
        ActArticleComment topic = (ActArticleComment) host.start(new Intent(RuntimeEnvironment.getApplication(), ActArticleComment.class).putExtra("subjectId", "t1"));
        // The topic has loaded once a seeded opinion's text is on screen.
        assertTrue(host.runUntil(() -> host.texts().contains("Keep them for secondary prevention at any age."), 10000));
        OldDoctor.click(topic, R.id.rl_write);
        ActWriteDoctorOpinion write = host.runUntilTop(ActWriteDoctorOpinion.class, 10000);
        assertNotNull(write);
        OldDoctor.type(write, R.id.et_content, "Stop them when life expectancy is short.");
        // The title bar's right button sends the opinion.
        OldDoctor.clickRight(write);
        // The writing screen finishes after the send, so the store is read only then.
        assertTrue(host.runUntil(write::isFinishing, 10000));
        JsonObject said = host.server.store.getAsJsonArray("oldOpinions").get(2).getAsJsonObject();
        assertEquals("t1", said.get("subjectId").getAsString());
        assertEquals("u1", said.get("userId").getAsString());
    }

    @Test
    public void emptyOpinionIsNotSent() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        ActWriteDoctorOpinion write = (ActWriteDoctorOpinion) host.start(new Intent(RuntimeEnvironment.getApplication(), ActWriteDoctorOpinion.class).putExtra("subjectId", "t1"));
        OldDoctor.type(write, R.id.et_content, "   ");
        OldDoctor.clickRight(write);
        assertEquals("内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A condition that never holds just runs the host for 500, giving any stray send time to
        // reach the store before the count is checked.
        host.runUntil(() -> false, 500);
        assertEquals(2, host.server.store.getAsJsonArray("oldOpinions").size());
    }
}
