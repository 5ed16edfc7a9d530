/*
 * Signs in through People, starts the people-service page from its router path, and walks through
 * the resident list. It checks two residents and the header count, a name search that narrows the
 * list to one, and that resident's chat and record links. The waits use host.runUntil without
 * checking its result, and the state is asserted right after each wait.
 */
package com.lorvario.medbrain.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.altafen.bridge.FlutterActivityEnter;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.im.view.activity.ChatActivity;
import com.galdalix.expert.peoplecenter.People;
import com.lorvario.medbrain.view.fragment.medbrain.MedBrainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.router.RouterHelper;

/** The people-service page lists the doctor's residents, finds them by name and opens a resident's chat and record. */
@RunWith(RobolectricTestRunner.class)
public class ManagerResidentTest {

    @Test
    public void listsTheResidentsAndSearchesThem() throws Exception {
        Host host = new Host();
        People.signIn(host);
        // RouterHelper.resolve turns the people/service path into the intent the host starts, and
        // the started activity is cast to ManagerResidentActivity.
        ManagerResidentActivity page = (ManagerResidentActivity) host.start(
                RouterHelper.resolve(RuntimeEnvironment.getApplication(), "people/service"));
        host.runUntil(() -> host.texts().contains("Chen Jing"), 3000);
        assertTrue(host.texts().contains("Zhang Wei"));
        // The header shows the row count, two here, and one after the search.
        assertTrue("the header counts the rows", host.texts().contains("居民列表(2)"));
        // the search icon opens the search field, whose own icon searches
        View root = page.getWindow().getDecorView();
        Host.tap(MedBrainTest.seen(root, R.id.ivSearchIcon));
        // Each poll idles the main looper for 100 ms, so delayed UI work can run before the search
        // field is looked for.
        host.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return MedBrainTest.seen(root, R.id.edSearching) != null;
        }, 3000);
        ((EditText) MedBrainTest.seen(root, R.id.edSearching)).setText("Chen");
        // The search runs from the field's own icon. The lines below wait for Zhang Wei to drop
        // out.
        Host.tap(MedBrainTest.seen(root, R.id.ivSearchingIcon));
        host.runUntil(() -> !host.texts().contains("Zhang Wei"), 3000);
        assertFalse(host.texts().contains("Zhang Wei"));
        assertTrue(host.texts().contains("Chen Jing"));
        host.runUntil(() -> host.texts().contains("居民列表(1)"), 3000);
        assertTrue(host.texts().contains("居民列表(1)"));
        // the found resident's chat opens her chat, her record her page
        Host.tap(MedBrainTest.seen(root, R.id.rlyToChat));
        ChatActivity chat = host.runUntilTop(ChatActivity.class, 3000);
        // Her chat must open with targetId chat-r2.
        assertEquals("chat-r2", chat.getIntent().getStringExtra("targetId"));
        // Finishes the chat so the page is back on top before the record link is tapped.
        chat.finish();
        Host.tap(MedBrainTest.seen(root, R.id.toRecord));
        FlutterActivityEnter record = host.runUntilTop(FlutterActivityEnter.class, 3000);
        // The record opens a Flutter screen whose url ends with her userId u2.
        assertEquals("/fm/family_resident_index_view&userId=u2", record.getIntent().getStringExtra("url"));
    }
}
