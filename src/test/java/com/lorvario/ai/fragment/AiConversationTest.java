/*
 * Chats with the AI model on the GPT tab against the host server's store. Before each test,
 * MainActivity starts with a single gpt tab and a token shared by the first stored account and the
 * app, and setup waits for the input bar. ask fills the bar's text field and taps its send
 * control; shows looks for a phrase inside any visible text. The tests check the stored message
 * and title, reuse of one conversation, reopening from the history drawer, a blank question, and a
 * question taken back after a server failure.
 */
package com.lorvario.ai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chatting with the AI model on the GPT tab. */
@RunWith(RobolectricTestRunner.class)
public class AiConversationTest {

    /**
     * Set anew before each test, so tests share no server data or activity.
     */
    private Host host;
    private MainActivity main;

    @Before
    public void gptTab() throws Exception {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        host = new Host();
        host.server.store.add("tabs", JsonParser.parseString("[{\"type\":\"gpt\",\"nativeJumpLink\":\"gpt\",\"title\":\"GPT\"}]"));
        // The token sits on the server account and in the app, so the app's requests match that
        // account.
        host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("token", "t-ai");
        AppConfigStore.getInstance().saveToken("t-ai");
        main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> main.findViewById(R.id.bottomView) != null, 5000));
    }

    private void ask(String question) {
        // Relies on child order: index 0 is the text field and index 2 the send control.
        ViewGroup bottom = main.findViewById(R.id.bottomView);
        ((EditText) bottom.getChildAt(0)).setText(question);
        Host.tap(bottom.getChildAt(2));
    }

    /**
     * Substring match, since answers are longer than the checked phrase.
     */
    private boolean shows(String part) {
        for (String text : host.texts()) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aQuestionIsAnsweredFromWhatItAsksAndTitlesTheConversation() {
        ask("How long has a chronic cough lasted?");
        assertTrue(host.runUntil(() -> shows("more than 8 weeks"), 5000));
        JsonArray kept = host.server.store.getAsJsonArray("aiMessages");
        // One question stores exactly one message.
        assertEquals(1, kept.size());
        JsonObject message = kept.get(0).getAsJsonObject();
        assertEquals("How long has a chronic cough lasted?", message.get("question").getAsString());
        assertTrue(message.get("answer").getAsString().startsWith("A cough lasting"));
        assertTrue("the answer shows", shows("more than 8 weeks"));
        // The conversation title takes the first question's text.
        assertEquals("How long has a chronic cough lasted?", ((TextView) main.findViewById(R.id.title)).getText().toString());

        // a second question stays in the same conversation
        ask("And with a fever?");
        assertTrue(host.runUntil(() -> shows("temperature curve"), 5000));
        assertEquals(2, kept.size());
        // The second message carries the first's conversationCode, and only one conversation
        // record exists.
        assertEquals(message.get("conversationCode"), kept.get(1).getAsJsonObject().get("conversationCode"));
        assertEquals(1, host.server.store.getAsJsonArray("aiConversations").size());
    }

    @Test
    public void thePastConversationsOpenFromTheDrawer() {
        ask("Is a fever after surgery normal?");
        assertTrue(host.runUntil(() -> shows("temperature curve"), 5000));
        Host.tap(main.findViewById(R.id.iv_new_conversation));
        // Starting a new conversation clears the shown answer.
        assertTrue(host.runUntil(() -> !shows("temperature curve"), 3000));
        Host.tap(main.findViewById(R.id.iv_more));
        ViewGroup histories = main.findViewById(R.id.historiesOfDialogue);
        // the drawer slides in as the screen draws its frames
        assertTrue(host.runUntilDrawn(() -> histories.getChildCount() > 0 && Host.seen(histories.getChildAt(0).findViewById(R.id.ll_content)), 3000));
        // the drawer lists the conversation under its first question's start
        assertEquals("Is a fever after sur", ((TextView) histories.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // Tapping the entry reopens the conversation and its answer shows again.
        Host.tap(histories.getChildAt(0).findViewById(R.id.ll_content));
        assertTrue(host.runUntil(() -> shows("temperature curve"), 3000));
        // The screen's texts form the failure message.
        assertTrue(host.texts().toString(), shows("temperature curve"));
    }

    @Test
    public void aBlankQuestionIsNotSent() {
        ask("   ");
        // An always-false condition just lets 500 pass, giving any send time to happen.
        host.runUntil(() -> false, 500);
        assertEquals(0, host.server.store.getAsJsonArray("aiMessages").size());
        // The empty view stays visible: nothing was listed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void aQuestionTheServerFailsOnIsTakenBackAndCanBeAskedAgain() {
        // the server breaks on its reference notes
        host.server.store.add("aiReferences", new JsonPrimitive("unreadable"));
        // With aiReferences a string instead of an array, the server fails this request.
        ask("Why does a cough persist?");
        // Checked straight after the tap: the question is listed before any reply.
        assertEquals("the question is listed at once", View.GONE, main.findViewById(R.id.emptyView).getVisibility());
        assertTrue(host.runUntil(() -> main.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, 5000));
        assertEquals("and taken back", View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
        // A failed request stores no message.
        assertEquals(0, host.server.store.getAsJsonArray("aiMessages").size());
        // Replaces the broken value with an empty array, so the next request succeeds.
        host.server.store.add("aiReferences", new JsonArray());
        ask("Why does a cough persist?");
        // With no references, the answer says no note matches.
        assertTrue(host.runUntil(() -> shows("No reference note matches"), 5000));
        assertEquals(1, host.server.store.getAsJsonArray("aiMessages").size());
    }
}
