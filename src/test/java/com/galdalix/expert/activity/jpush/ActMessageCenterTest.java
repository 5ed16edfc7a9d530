/*
 * Counts u1's unread case messages straight from the server's seeded "oldMessages" and builds the
 * label the message centre should show for that kind. It then opens the centre from the frame's
 * current tab and waits for the first row to show exactly that label. The expected text follows
 * the seed rather than a fixed number.
 */
package com.galdalix.expert.activity.jpush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message centre of the workbench: each kind of message with the number the server holds unread. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMessageCenterTest {

    @Test
    public void eachKindShowsHowManyAreUnread() throws Exception {
        Host host = OldFrame.signedIn();
        int unreadCases = 0;
        for (JsonElement e : host.server.store.getAsJsonArray("oldMessages")) {
            JsonObject m = e.getAsJsonObject();
            // A message counts only when it is u1's, of type Case and not read. For example, three
            // such messages give the label "病历消息 (3)".
            unreadCases += m.get("userId").getAsString().equals("u1") && m.get("type").getAsString().equals("Case") && !m.get("read").getAsBoolean() ? 1 : 0;
        }
        // When nothing is unread, the label is the bare kind with no count in brackets.
        String expected = unreadCases > 0 ? "病历消息 (" + unreadCases + ")" : "病历消息";
        ActFrame frame = (ActFrame) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFrame.class));
        // iv_message_center lives on the frame's current embedded activity, not on the frame
        // itself.
        OldDoctor.click(frame.getLocalActivityManager().getCurrentActivity(), R.id.iv_message_center);
        ActMessageCenter center = host.runUntilTop(ActMessageCenter.class, 10000);
        assertNotNull(center);
        ListView list = center.findViewById(R.id.lv_message);
        // Compares the whole text of row 0, so the case kind must be the first row of the list.
        assertTrue(host.runUntil(() -> list.getAdapter() != null
                && expected.equals(((TextView) OldDoctor.row(list, 0)).getText().toString()), 10000));
    }
}
