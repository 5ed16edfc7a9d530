package com.galdalix.expert.im.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;
import com.google.gson.Gson;
import com.galdalix.expert.R;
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

/** Jobs 36 to 39: a chat, the actions taken in it, its settings and its members. */
@RunWith(RobolectricTestRunner.class)
public class ChatTestWip {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** Signs the app in as the server's first account, as its login would. */
    static JsonObject signIn(Host host) {
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("token", "token-" + account.get("accountCode").getAsString());
        AppConfigStore.getInstance().saveToken(account.get("token").getAsString());
        UserInfoManager.getInstance().saveAccountInfo(new Gson().fromJson(account, AccountInfo.class));
        return account;
    }

    /** The main page with the server's message tab alone. */
    static Host messageTab() throws Exception {
        Host host = new Host();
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

    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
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
    public void aMessageSentInAChatIsWhatTheChatHolds() throws Exception {
        Host host = messageTab();
        JsonObject me = signIn(host);
        host.runUntil(() -> host.texts().contains("王芳"), 8000);
        View row = viewWithText(host.top().getWindow().getDecorView(), "王芳");
        ((View) row.getParent()).performClick();
        ChatActivity chat = host.runUntilTop(ChatActivity.class, 5000);
        assertNotNull(chat);
        host.runUntil(() -> host.texts().contains("医生，血压今天140/90"), 5000);
        System.out.println("TEXTS " + host.texts());
        ((EditText) chat.findViewById(R.id.edit_message)).setText("明天来复查");
        chat.findViewById(R.id.tv_send).performClick();
        host.runUntil(() -> host.server.store.getAsJsonArray("messages").size() > 2, 5000);
        JsonObject sent = host.server.store.getAsJsonArray("messages").get(2).getAsJsonObject();
        assertEquals("chat-wang", sent.get("chatCode").getAsString());
        assertEquals("明天来复查", sent.get("content").getAsString());
        assertEquals(me.get("userCode").getAsString(), sent.get("fromUserId").getAsString());
    }

    @Test
    public void aFamilyDoctorsChatMenuOpensTheSettingsWithTheSigningChannel() throws Exception {
        Host host = new Host();
        signIn(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(),
                DeepLinkUtil.APP_SCHEME + "/im/chat?targetId=patient-wang&targetType=USER&targetTitle=王芳");
        ChatActivity chat = host.runUntilTop(ChatActivity.class, 5000);
        assertNotNull(chat);
        host.runUntil(() -> chat.findViewById(R.id.menu) != null, 5000);
        chat.findViewById(R.id.menu).performClick();
        assertNotNull(host.runUntilTop(SettingMessageInfoActivity.class, 5000));
        host.runUntil(() -> host.texts().contains("扫码"), 5000);
        System.out.println("TEXTS " + host.texts());
        assertTrue(host.texts().contains("扫码"));
    }

    /** Opens a chat as a link to route im/chat does. */
    static ChatActivity openChat(Host host, String query) {
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(), DeepLinkUtil.APP_SCHEME + "/im/chat?" + query);
        return host.runUntilTop(ChatActivity.class, 5000);
    }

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
        ChatActivity chat = openChat(host, "targetId=patient-wang&targetType=PSYCHOLOGICAL_COUNSELING&psychologyId=guidance-wang");
        host.runUntil(() -> host.texts().contains("接诊"), 5000);
        chat.findViewById(R.id.tvJieZhenOrZhuanZhen).performClick();
        host.runUntil(() -> "RECEIVED".equals(guidance(host, "guidance-wang").get("status").getAsString()), 5000);
        assertEquals("RECEIVED", guidance(host, "guidance-wang").get("status").getAsString());

        chat = openChat(host, "targetId=patient-wang&targetType=GUIDANCE&consultationId=inquiry-wang");
        chat.findViewById(R.id.buttonNo).performClick();
        host.runUntil(() -> Host.dialog() != null, 5000);
        Host.dialog().findViewById(R.id.checkbox2).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        host.runUntil(() -> "RETURNED".equals(guidance(host, "inquiry-wang").get("status").getAsString()), 5000);
        assertEquals("需线下就诊", guidance(host, "inquiry-wang").get("returnReason").getAsString());
    }

    @Test
    public void groupMembersAreTheServersMembersOfThatGroup() throws Exception {
        Host host = new Host();
        signIn(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(),
                DeepLinkUtil.APP_SCHEME + "/messagecenter/groupMember?imTargetId=group-cardio");
        assertNotNull(host.runUntilTop(IMGroupMemberActivity.class, 5000));
        host.runUntil(() -> host.texts().contains("赵医生"), 5000);
        androidx.recyclerview.widget.RecyclerView rv = host.top().findViewById(R.id.rv);
        System.out.println("TEXTS " + host.texts() + " count " + rv.getAdapter().getItemCount() + " h " + rv.getHeight() + " children " + rv.getChildCount());
        assertTrue(host.texts().contains("李主任"));
        assertTrue(host.texts().contains("赵医生"));
    }

    @Test
    public void aMessageTheServerRefusesIsMarkedFailedAndItsMarkSendsItAgain() throws Exception {
        Host host = new Host();
        signIn(host);
        ChatActivity chat = openChat(host, "targetId=chat-new&targetType=10&targetTitle=新会话");
        ((EditText) chat.findViewById(R.id.edit_message)).setText("在吗");
        chat.findViewById(R.id.tv_send).performClick();
        host.runUntil(() -> host.texts().contains("!"), 5000);
        assertEquals(2, host.server.store.getAsJsonArray("messages").size());

        JsonObject conversation = new JsonObject();
        conversation.addProperty("chatCode", "chat-new");
        conversation.addProperty("chatName", "新会话");
        host.server.store.getAsJsonArray("conversations").add(conversation);
        viewWithText(chat.getWindow().getDecorView(), "!").performClick();
        host.runUntil(() -> host.server.store.getAsJsonArray("messages").size() > 2, 5000);
        assertEquals("在吗", host.server.store.getAsJsonArray("messages").get(2).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void searchingGroupMembersKeepsThoseWhoseNameHoldsTheWord() throws Exception {
        Host host = new Host();
        signIn(host);
        DeepLinkUtil.handleDeepLink(RuntimeEnvironment.getApplication(),
                DeepLinkUtil.APP_SCHEME + "/messagecenter/groupMember?imTargetId=group-cardio");
        IMGroupMemberActivity members = host.runUntilTop(IMGroupMemberActivity.class, 5000);
        host.runUntil(() -> host.texts().contains("赵医生"), 5000);
        com.common.base.view.widget.business.search.CommonSearchEditTextView search = members.findViewById(R.id.search_edit_text);
        search.getEditText().setText("赵");
        androidx.recyclerview.widget.RecyclerView found = members.findViewById(R.id.rv_search);
        host.runUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1, 5000);
        assertEquals(1, found.getAdapter().getItemCount());
        host.runUntil(() -> found.getChildCount() > 0, 2000);
        assertNotNull(viewWithText(found, "赵医生"));
    }
}
