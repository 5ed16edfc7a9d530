/*
 * Drives chats through their screens against the fake server: sending, resending after a refusal,
 * file messages, pasted text, the settings menu, counselling and follow-up actions, video calls
 * and group members. Most tests sign in with signIn, which writes a token into the store's first
 * account, and then open a chat through openChat's deep link. Checks cover both what the screen
 * shows and what the server store holds, using MessageCenterTest's view search and message lookup.
 * guidance finds a record by id for the status checks. The privacy agreement is set before each
 * test and the app is logged out after it, so no test inherits another test's sign-in.
 */
package com.galdalix.expert.im.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.im.view.fragment.MessageCenterTest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat, the actions taken in it, its settings and its members. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void signed() {
        // Each test starts with the privacy agreement marked as accepted in the app's config
        // store.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() {
        // The config store is a shared instance, so without this the token saved by signIn would
        // carry into the next test.
        AppConfigStore.getInstance().logout();
    }

    /** Signs the app in as the server's first account, as its login would. */
    static JsonObject signIn(Host host) {
        // Always the first account, so the sender check later compares against this same object.
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // The token is built from the account code, e.g. code "A7" gives "token-A7", and is added
        // to the store's own account object, so the server-side record carries it too.
        account.addProperty("token", "token-" + account.get("accountCode").getAsString());
        AppConfigStore.getInstance().saveToken(account.get("token").getAsString());
        // Gson fills AccountInfo from the account's JSON fields by name; fields it has no match
        // for keep their defaults.
        UserInfoManager.getInstance().saveAccountInfo(new Gson().fromJson(account, AccountInfo.class));
        return account;
    }

    @Test
    public void aMessageSentInAChatIsWhatTheChatHolds() throws Exception {
        // Gives a main page that shows only the message tab, in which the row for "王芳" is then
        // found and tapped.
        Host host = MessageCenterTest.messageTab();
        JsonObject me = signIn(host);
        host.runUntil(() -> host.texts().contains("王芳"), 8000);
        View row = MessageCenterTest.viewWithText(host.top().getWindow().getDecorView(), "王芳");
        // The tap goes to the name's parent row, not to the name text itself.
        Host.tap(((View) row.getParent()));
        ChatActivity chat = host.runUntilTop(ChatActivity.class, 5000);
        assertNotNull(chat);
        host.runUntil(() -> host.texts().contains("医生，血压今天140/90"), 5000);
        assertTrue("the chat shows its history", host.texts().contains("医生，血压今天140/90"));
        host.runUntil(() -> MessageCenterTest.viewWithText(chat.findViewById(R.id.xi_head), "王芳") != null, 5000);
        assertNotNull("the head names whom the chat is with", MessageCenterTest.viewWithText(chat.findViewById(R.id.xi_head), "王芳"));
        ((EditText) chat.findViewById(R.id.edit_message)).setText("明天来复查");
        Host.tap(chat.findViewById(R.id.tv_send));
        // Waits until the server's last message in "chat-wang" is the sent text; its fromUserId is
        // then checked against the signed-in account's userCode.
        host.runUntil(() -> "明天来复查".equals(MessageCenterTest.lastMessage(host, "chat-wang").get("content").getAsString()), 5000);
        JsonObject sent = MessageCenterTest.lastMessage(host, "chat-wang");
        assertEquals("明天来复查", sent.get("content").getAsString());
        assertEquals(me.get("userCode").getAsString(), sent.get("fromUserId").getAsString());
        host.runUntil(() -> host.texts().contains("明天来复查"), 5000);
        assertTrue("the chat shows what was sent", host.texts().contains("明天来复查"));
        View decor = chat.getWindow().getDecorView();
        // Compares the screen x of the two texts: the sent one must start further right than the
        // received one.
        assertTrue("one's own message stands right of the other side's",
                left(MessageCenterTest.viewWithText(decor, "明天来复查")) > left(MessageCenterTest.viewWithText(decor, "医生，血压今天140/90")));
    }

    /**
     * Returns the view's x position on screen, the first slot that getLocationOnScreen fills.
     */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    @Test
    public void aFileMessageShowsItsNameOnOneLineBesideItsIcon() throws Exception {
        Host host = new Host();
        signIn(host);
        JsonObject file = new JsonObject();
        file.addProperty("chatCode", "chat-wang");
        file.addProperty("fromUserId", "patient-wang");
        file.addProperty("id", "m-file");
        file.addProperty("updatedTime", "2026-12-16 09:31:00");
        file.addProperty("contentType", "FILE");
        // The content is itself a JSON string with the file's name and size; it is stored as a
        // FILE message before the chat opens, so it arrives with the chat's history.
        file.addProperty("content", "{\"name\": \"血压记录.pdf\", \"size\": 20480}");
        host.server.store.getAsJsonArray("messages").add(file);
        ChatActivity chat = openChat(host, "targetId=chat-wang&targetType=10&targetTitle=王芳");
        host.runUntil(() -> host.texts().contains("血压记录.pdf"), 5000);
        TextView name = (TextView) MessageCenterTest.viewWithText(chat.getWindow().getDecorView(), "血压记录.pdf");
        assertNotNull("the file's name is seen", name);
        android.widget.ImageView icon = ((View) name.getParent()).findViewById(R.id.iv_file_right);
        // Waits for the icon's drawable and for a finished layout, since widths and the line count
        // are only right once layout has run.
        host.runUntil(() -> icon.getDrawable() != null && !icon.getRootView().isLayoutRequested(), 5000);
        assertEquals(1, name.getLineCount());
        assertNotNull("the file's icon shows", icon.getDrawable());
        // The icon must have a width and start at or past the name's right edge, so it sits beside
        // the name and not under it.
        assertTrue("the icon stands beside the name", icon.getWidth() > 0 && left(icon) >= left(name) + name.getWidth());
    }

    @Test
    public void textPastedFromTheClipboardIsSentAsItReads() throws Exception {
        Host host = new Host();
        signIn(host);
        ChatActivity chat = openChat(host, "targetId=chat-wang&targetType=10&targetTitle=王芳");
        ((android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "下周一复诊"));
        ((EditText) chat.findViewById(R.id.edit_message)).setText("下周一复诊");
        // The same text is on the clipboard and in the box, and the stored message must read
        // exactly that text.
        Host.tap(chat.findViewById(R.id.tv_send));
        host.runUntil(() -> "下周一复诊".equals(MessageCenterTest.lastMessage(host, "chat-wang").get("content").getAsString()), 5000);
        assertEquals("下周一复诊", MessageCenterTest.lastMessage(host, "chat-wang").get("content").getAsString());
    }

    @Test
    public void aFamilyDoctorsChatMenuOpensTheSettingsWithTheSigningChannel() throws Exception {
        Host host = new Host();
        signIn(host);
        // Opens with targetType USER and a patient id as the target rather than a chat code.
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(),
                DeepLinkUtil.APP_SCHEME + "/im/chat?targetId=patient-wang&targetType=USER&targetTitle=王芳");
        ChatActivity chat = host.runUntilTop(ChatActivity.class, 5000);
        assertNotNull(chat);
        // The test waits until the menu view exists before reading the head or tapping the menu.
        host.runUntil(() -> chat.findViewById(R.id.menu) != null, 5000);
        // the head names whom the chat is with, in a colour that stands out from its bar
        TextView title = (TextView) MessageCenterTest.viewWithText(chat.findViewById(R.id.xi_head), "王芳");
        assertNotNull("the head's title is seen", title);
        // The cast expects the bar's background to be a ColorDrawable, and the title's colour must
        // differ from that colour.
        assertNotEquals(((ColorDrawable) chat.findViewById(R.id.bar).getBackground()).getColor(), title.getCurrentTextColor());
        Host.tap(chat.findViewById(R.id.menu));
        assertNotNull(host.runUntilTop(SettingMessageInfoActivity.class, 5000));
        // "扫码" must appear on the settings screen that the menu opened.
        host.runUntil(() -> host.texts().contains("扫码"), 5000);
        assertTrue(host.texts().contains("扫码"));
    }

    /** Opens a chat as a link to route im/chat does. */
    static ChatActivity openChat(Host host, String query) {
        // The query is appended as given, e.g. "targetId=chat-wang&targetType=10&targetTitle=王芳"
        // follows "/im/chat?", and nothing in it is encoded here.
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(), DeepLinkUtil.APP_SCHEME + "/im/chat?" + query);
        return host.runUntilTop(ChatActivity.class, 5000);
    }

    /**
     * Scans the store's "guidances" for the entry whose id matches and returns that stored object,
     * so later reads see its status changes; returns null when no id matches.
     */
    static JsonObject guidance(Host host, String id) {
        for (JsonElement e : host.server.store.getAsJsonArray("guidances")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void counsellingIsReceivedAndAFollowUpReturnedWithItsReason() throws Exception {
        Host host = new Host();
        signIn(host);
        // The first chat is a counselling one tied to "guidance-wang", and tapping its receive
        // button must move that record to RECEIVED.
        ChatActivity chat = openChat(host, "targetId=patient-wang&targetType=PSYCHOLOGICAL_COUNSELING&psychologyId=guidance-wang");
        host.runUntil(() -> host.texts().contains("接诊"), 5000);
        Host.tap(chat.findViewById(R.id.tvJieZhenOrZhuanZhen));
        host.runUntil(() -> "RECEIVED".equals(guidance(host, "guidance-wang").get("status").getAsString()), 5000);
        assertEquals("RECEIVED", guidance(host, "guidance-wang").get("status").getAsString());

        // A second chat, for consultation "inquiry-wang", is sent back: buttonNo opens a dialog,
        // the second checkbox picks a reason and confirm submits it.
        chat = openChat(host, "targetId=patient-wang&targetType=GUIDANCE&consultationId=inquiry-wang");
        Host.tap(chat.findViewById(R.id.buttonNo));
        host.runUntil(() -> Host.dialog() != null, 5000);
        Host.tap(Host.dialog().findViewById(R.id.checkbox2));
        Host.tap(Host.dialog().findViewById(R.id.tv_confirm));
        host.runUntil(() -> "RETURNED".equals(guidance(host, "inquiry-wang").get("status").getAsString()), 5000);
        // The stored reason must be "需线下就诊", so checkbox2 is tied to that reason text.
        assertEquals("需线下就诊", guidance(host, "inquiry-wang").get("returnReason").getAsString());
    }

    /** A counselling chat's video call opens the call screen, which can't start the call here and says so. */
    @Test
    public void aCounsellingChatsVideoCallOpensTheCallScreen() throws Exception {
        Host host = new Host();
        signIn(host);
        ChatActivity chat = openChat(host, "targetId=patient-wang&targetType=PSYCHOLOGICAL_COUNSELING&psychologyId=counsel-wang&targetTitle=王芳");
        host.runUntil(() -> host.texts().contains("进入视频诊室"), 5000);
        Host.tap(MessageCenterTest.viewWithText(chat.getWindow().getDecorView(), "进入视频诊室"));
        assertNotNull(host.runUntilTop(VideoCallActivity.class, 5000));
        // The call can't start in the test, so the screen must show "视频通话无法开始" along with the name
        // and "挂断".
        host.runUntil(() -> host.texts().contains("视频通话无法开始"), 8000);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("王芳", "视频通话无法开始", "挂断")));
        JsonObject call = host.server.store.getAsJsonArray("videoCalls").get(0).getAsJsonObject();
        // The server's first video-call record gains an "events" list, which must hold JOIN_FAILED
        // and nothing else.
        host.runUntil(() -> call.has("events"), 5000);
        assertEquals("[\"JOIN_FAILED\"]", call.get("events").toString());
        // After the failed join, the user keeps no video call id.
        assertEquals("the failed call is not the user's call", "", UserInfoManager.getInstance().getVideoCallId());
    }

    @Test
    public void groupMembersAreTheServersMembersOfThatGroup() throws Exception {
        Host host = new Host();
        signIn(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(),
                DeepLinkUtil.APP_SCHEME + "/messagecenter/groupMember?imTargetId=group-cardio");
        assertNotNull(host.runUntilTop(IMGroupMemberActivity.class, 5000));
        // Waits for one member's name and the title; "群成员(2)" must match the two members the
        // server holds, "李主任" and "赵医生".
        host.runUntil(() -> host.texts().containsAll(java.util.Arrays.asList("赵医生", "群成员(2)")), 5000);
        assertTrue(host.texts().contains("李主任"));
        assertTrue(host.texts().contains("赵医生"));
        assertTrue("the title counts the server's members", host.texts().contains("群成员(2)"));
    }

    @Test
    public void aMessageTheServerRefusesIsMarkedFailedAndItsMarkSendsItAgain() throws Exception {
        Host host = new Host();
        signIn(host);
        // "chat-new" has no conversation in the store, and the test relies on the server refusing
        // it, so the send shows the "!" mark and stores nothing.
        ChatActivity chat = openChat(host, "targetId=chat-new&targetType=10&targetTitle=新会话");
        ((EditText) chat.findViewById(R.id.edit_message)).setText("在吗");
        Host.tap(chat.findViewById(R.id.tv_send));
        host.runUntil(() -> host.texts().contains("!"), 5000);
        assertNull(MessageCenterTest.lastMessage(host, "chat-new"));

        // Adding the conversation lets the resend through, and tapping "!" must store the same
        // text "在吗".
        JsonObject conversation = new JsonObject();
        conversation.addProperty("chatCode", "chat-new");
        conversation.addProperty("chatName", "新会话");
        host.server.store.getAsJsonArray("conversations").add(conversation);
        Host.tap(MessageCenterTest.viewWithText(chat.getWindow().getDecorView(), "!"));
        host.runUntil(() -> MessageCenterTest.lastMessage(host, "chat-new") != null, 5000);
        assertEquals("在吗", MessageCenterTest.lastMessage(host, "chat-new").get("content").getAsString());
    }

    @Test
    public void searchingGroupMembersKeepsThoseWhoseNameHoldsTheWord() throws Exception {
        Host host = new Host();
        signIn(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(),
                DeepLinkUtil.APP_SCHEME + "/messagecenter/groupMember?imTargetId=group-cardio");
        IMGroupMemberActivity members = host.runUntilTop(IMGroupMemberActivity.class, 5000);
        host.runUntil(() -> host.texts().contains("赵医生"), 5000);
        // the list's search header, which reads the search hint
        String hint = members.getString(R.string.search_member);
        // The hint's text view sits two levels under the header, so its grandparent is what gets
        // tapped to open the search box.
        Host.tap(((View) MessageCenterTest.viewWithText(members.getWindow().getDecorView(), hint).getParent().getParent()));
        com.common.base.view.widget.business.search.CommonSearchEditTextView search = members.findViewById(R.id.search_edit_text);
        search.getEditText().setText("赵");
        android.view.View found = members.findViewById(R.id.rv_search);
        host.runUntil(() -> MessageCenterTest.viewWithText(found, "赵医生") != null, 5000);
        assertNotNull(MessageCenterTest.viewWithText(found, "赵医生"));
        // Typing "赵" must keep "赵医生" in the search results and drop "李主任".
        assertNull(MessageCenterTest.viewWithText(found, "李主任"));
    }
}
