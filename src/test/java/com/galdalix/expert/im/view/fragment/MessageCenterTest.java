/*
 * Tests the main page's message tab against the fake server, and holds helpers that ChatTest also
 * uses. messageTab narrows the server's tabs to the message tab before starting the main page.
 * lastMessage scans the store for a chat's latest message, and viewWithText searches a view tree
 * for a shown text view with exactly a given text. The tests check the listed conversations and
 * that opening one with unread messages clears its unread count on the server.
 */
package com.galdalix.expert.im.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message tab of the main page. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** A main page whose server gives the message tab alone. */
    public static Host messageTab() throws Exception {
        return messageTab(new Host());
    }

    /**
     * The store's "tabs" is replaced before start is called, so the narrowed list is in place when
     * the main page first runs; each tab entry must carry a type, as a missing one makes get
     * return null and getAsString throw.
     */
    static Host messageTab(Host host) {
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : host.server.store.getAsJsonArray("tabs")) {
            if ("im/messageCenter".equals(tab.getAsJsonObject().get("type").getAsString())) {
                tabs.add(tab);
            }
        }
        host.server.store.add("tabs", tabs);
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return host;
    }

    /** The last message the server holds in a chat, or null. */
    public static JsonObject lastMessage(Host host, String chatCode) {
        // Walks every message in store order and keeps overwriting, so the result is the one
        // stored last for that chat; for messages of chats a, b, a, the second a is returned.
        // Every message must carry a chatCode.
        JsonObject last = null;
        for (JsonElement e : host.server.store.getAsJsonArray("messages")) {
            if (chatCode.equals(e.getAsJsonObject().get("chatCode").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** The view showing exactly text, under root. */
    public static View viewWithText(View root, String text) {
        // Checked before the children: a text view matches only when its text is exactly equal and
        // Host.seen accepts it, so an unseen match is skipped and the search goes on.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && Host.seen(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            // Children are searched in order and the first match is returned, so of two shown
            // views with the same text the earlier one in the tree wins; null means no match.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messageTabListsTheServersConversations() throws Exception {
        Host host = messageTab();
        assertTrue(host.runUntil(() -> host.texts().contains("心内科工作群"), 8000));
        assertTrue(host.texts().contains("王芳"));
        // A group's last line must show the sender and text joined by a full-width colon, as
        // "李主任：明早八点交班".
        assertTrue("a group's last message names its sender", host.texts().contains("李主任：明早八点交班"));
    }

    @Test
    public void openingAConversationWithUnreadMessagesMarksThemReadOnTheServer() throws Exception {
        Host host = new Host();
        JsonObject zhou = new JsonObject();
        zhou.addProperty("chatCode", "chat-zhou");
        zhou.addProperty("chatName", "周明");
        zhou.addProperty("unreadNum", 2);
        zhou.addProperty("lastMsgTime", "2026-12-16 10:00:00");
        // Added to the store before messageTab starts the page, so the conversation with two
        // unread messages is listed from the start.
        host.server.store.getAsJsonArray("conversations").add(zhou);
        messageTab(host);
        assertTrue(host.runUntil(() -> host.texts().contains("周明"), 8000));
        View name = viewWithText(host.top().getWindow().getDecorView(), "周明");
        Host.tap(((View) name.getParent()));
        // The check reads zhou itself, the object added to the store, so it passes only if the
        // server changes that stored entry in place.
        assertTrue(host.runUntil(() -> zhou.get("unreadNum").getAsInt() == 0, 5000));
        assertEquals(0, zhou.get("unreadNum").getAsInt());
    }
}
