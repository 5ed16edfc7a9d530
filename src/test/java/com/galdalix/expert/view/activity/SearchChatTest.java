/*
 * Tests searching the conversation list and forwarding a message, each starting signed in through
 * the fake server's first account. signedIn copies that account into the app with a token made
 * from its accountCode, so no sign-in page is needed. Each test then drives the main page or the
 * router to SearchChatActivity with Host taps and waits. Results are read back from the server's
 * store through MessageCenterTest.lastMessage. The agreement is marked signed before each test,
 * and the app is signed out after each one.
 */
package com.galdalix.expert.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.im.view.fragment.MessageCenterTest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** Searching the conversations, and forwarding a message to chats. */
@RunWith(RobolectricTestRunner.class)
public class SearchChatTest {

    /**
     * Marks the agreement signed, so the start goes straight on without the agreement dialog that
     * StartTest shows when it is unsigned.
     */
    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() {
        AppConfigStore.getInstance().logout();
    }

    /**
     * Precondition: the server's store holds at least one account. The token is saved in the app,
     * and Gson maps the same JSON onto AccountInfo, so the app starts as that user.
     */
    static Host signedIn() throws Exception {
        Host host = new Host();
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // The token is written onto the server's account object as well, so the server and the app
        // hold the same value; accountCode X gives "token-X".
        account.addProperty("token", "token-" + account.get("accountCode").getAsString());
        AppConfigStore.getInstance().saveToken(account.get("token").getAsString());
        UserInfoManager.getInstance().saveAccountInfo(new Gson().fromJson(account, AccountInfo.class));
        return host;
    }

    @Test
    public void theMessageTabsSearchFindsTheChatsNamedAndOpensOne() throws Exception {
        Host host = signedIn();
        // Replaces the store's tab list with only its im/messageCenter tabs, so the page the main
        // screen opens with carries iv_search.
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : host.server.store.getAsJsonArray("tabs")) {
            if ("im/messageCenter".equals(tab.getAsJsonObject().get("type").getAsString())) {
                tabs.add(tab);
            }
        }
        host.server.store.add("tabs", tabs);
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // iv_search exists only once the tabs have loaded from the server, so the wait runs until
        // it is found or 8 s pass.
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.iv_search) != null, 8000));
        Host.tap(host.top().findViewById(R.id.iv_search));
        SearchChatActivity search = host.runUntilTop(SearchChatActivity.class, 5000);
        assertNotNull(search);
        // The full list must have loaded before the query is typed, or its later vanishing would
        // prove nothing.
        assertTrue(host.runUntil(() -> host.texts().contains("王芳"), 5000));
        ((CommonSearchEditTextView) search.findViewById(R.id.search_edit_text)).getEditText().setText("心内");
        // Filtering takes effect some time after typing, hence the wait. The later checks show the
        // list was narrowed to the matching group rather than emptied.
        assertTrue(host.runUntil(() -> !host.texts().contains("王芳"), 5000));
        assertTrue(host.texts().contains("心内科工作群"));
        assertFalse(host.texts().contains("王芳"));
    }

    @Test
    public void aForwardedMessageReachesEachChatChosen() throws Exception {
        Host host = signedIn();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        JsonObject message = host.server.store.getAsJsonArray("messages").get(0).getAsJsonObject();
        // Opens the forward screen through the router with the first stored message as JSON and
        // the type TEXT.
        RouterHelper.getRouter().openTopic(host.top(), "FORWARD_CHAT", message.toString(), "TEXT");
        SearchChatActivity share = host.runUntilTop(SearchChatActivity.class, 5000);
        assertNotNull(share);
        assertTrue(host.runUntil(() -> host.texts().contains("心内科工作群"), 5000));
        RecyclerView list = share.findViewById(R.id.rv);
        // Taps the first row of the list, which chooses one chat; the send button's text must then
        // contain "1".
        Host.tap(list.getLayoutManager().findViewByPosition(0));
        assertTrue("the button counts the chats chosen",
                ((android.widget.TextView) share.findViewById(R.id.button_send)).getText().toString().contains("1"));
        Host.tap(share.findViewById(R.id.button_send));
        // The send button's confirmation shows as a popup window, and its rightBtn confirms the
        // forward.
        android.widget.PopupWindow forward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.tap(forward.getContentView().findViewById(R.id.rightBtn));
        // Waits until the last message of group-cardio in the server's store carries the forwarded
        // content. This assumes the first row is that group.
        assertTrue(host.runUntil(() -> MessageCenterTest.lastMessage(host, "group-cardio").get("content").equals(message.get("content")), 5000));
        assertEquals(message.get("content").getAsString(), MessageCenterTest.lastMessage(host, "group-cardio").get("content").getAsString());
    }

    @Test
    public void nothingIsForwardedBeforeAChatIsChosen() throws Exception {
        Host host = signedIn();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        JsonObject message = host.server.store.getAsJsonArray("messages").get(0).getAsJsonObject();
        RouterHelper.getRouter().openTopic(host.top(), "FORWARD_CHAT", message.toString(), "TEXT");
        SearchChatActivity share = host.runUntilTop(SearchChatActivity.class, 5000);
        assertTrue(host.runUntil(() -> host.texts().contains("心内科工作群"), 5000));
        Host.tap(share.findViewById(R.id.button_send));
        host.runUntil(() -> false, 300);
        // Sending with no chat chosen only shows the share_select_tip toast, and group-cardio's
        // last stored message stays the one it started with.
        assertEquals(share.getString(R.string.share_select_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("明早八点交班", MessageCenterTest.lastMessage(host, "group-cardio").get("content").getAsString());
    }
}
