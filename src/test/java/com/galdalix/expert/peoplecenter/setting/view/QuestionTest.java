/*
 * Covers the help centre's question and feedback forms and the list of the user's own submissions,
 * against the account kept by the host's fake server. Each test signs in and then drives a form or
 * the list. It checks both the JSON the server stored on the account (issues, feedbacks,
 * issueStatus) and the texts on screen. The list screen is reached through the router's openWallet
 * call, and showsToday confirms that a new entry carries today's date.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galdalix.expert.R;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.router.RouterHelper;

/** Ask a question from the help centre and find it among my submissions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /** Whether the screen shows a time of today in the lists' form. */
    private static boolean showsToday(Host host) {
        // The pattern is today's date, a space, then two-digit hour and minute, as in yyyy-MM-dd
        // HH:mm; String.matches needs the whole text to fit, so a date alone or a time with
        // seconds does not count.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return host.texts().stream().anyMatch(t -> t.matches(today + " \\d\\d:\\d\\d"));
    }

    @Test
    public void anAskedQuestionIsKeptAndListedAsMine() throws Exception {
        Host host = new Host();
        JsonObject account = People.signIn(host);
        Activity help = host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "user/helpAndFeedback"));
        Host.tap(help.findViewById(R.id.ll_other_question));
        WriteQuestionActivity write = host.runUntilTop(WriteQuestionActivity.class, 3000);
        ((EditText) write.findViewById(R.id.et_question)).setText("怎么开发票");
        ((EditText) write.findViewById(R.id.et_detail)).setText("咨询费的发票");
        Host.tap(write.findViewById(R.id.tv_submit));
        // The success hint comes from the app's string resource, so the check follows any change
        // of wording; the dialog showing it is then confirmed, and the form must finish.
        assertTrue(host.runUntil(() -> host.texts().contains(write.getString(R.string.people_center_commit_question_success_hint)), 3000));
        Host.tap(((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.runUntil(write::isFinishing, 3000));
        JsonObject issue = account.getAsJsonArray("issues").get(0).getAsJsonObject();
        assertEquals("怎么开发票", issue.get("title").getAsString());
        assertEquals("咨询费的发票", issue.get("content").getAsString());

        RouterHelper.getRouter().openWallet(help);
        assertNotNull(host.runUntilTop(MyQuestionAndFeedbackActivity.class, 3000));
        assertTrue(host.runUntil(() -> host.texts().contains("怎么开发票"), 3000));
        assertTrue("asked today", showsToday(host));
    }

    @Test
    public void feedbackNeedsTextAndIsKeptAndListed() throws Exception {
        Host host = new Host();
        JsonObject account = People.signIn(host);
        Host.tap(host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "user/helpAndFeedback"))
                .findViewById(R.id.ll_want_feedback));
        WriteFeedbackActivity write = host.runUntilTop(WriteFeedbackActivity.class, 3000);
        // Submit stays disabled while the feedback box is empty, and the tap below relies on
        // typing having enabled it.
        assertFalse("nothing written", write.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) write.findViewById(R.id.et_feedback)).setText("列表加载慢");
        Host.tap(write.findViewById(R.id.tv_submit));
        // The account gains a feedbacks member only when the submission reaches the fake server,
        // so its presence is the wait condition.
        assertTrue(host.runUntil(() -> account.has("feedbacks"), 3000));
        assertEquals("列表加载慢", account.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

        RouterHelper.getRouter().openWallet(write);
        MyQuestionAndFeedbackActivity mine = host.runUntilTop(MyQuestionAndFeedbackActivity.class, 3000);
        // the pager's smooth scroll moves as frames are drawn, and the host draws none: the
        // pager jumps to the feedback page that the tab asks for
        ((ViewPager) mine.findViewById(R.id.cvp)).setCurrentItem(1, false);
        ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Setting both the pager and the tab to index 1 makes the feedback page current, so its
        // list loads before the text is looked for.
        assertTrue(host.runUntil(() -> host.texts().contains("列表加载慢"), 3000));
        assertTrue("written today", showsToday(host));
    }

    @Test
    public void aQuestionShowsTheRepliesAndCanBeClosed() throws Exception {
        Host host = new Host();
        // The seeded issue is OPEN with one ANSWER response; the test keeps this JsonObject
        // reference so it can later read the status the server writes back into it.
        JsonObject issue = JsonParser.parseString("{code:'issue1',title:'怎么开发票',issueStatus:'OPEN',createdTime:'2026-12-01 10:00:00',"
                + "responses:[{content:'在订单页申请',type:'ANSWER'}]}").getAsJsonObject();
        JsonArray issues = new JsonArray();
        issues.add(issue);
        People.signIn(host).add("issues", issues);
        RouterHelper.getRouter().openWallet(RuntimeEnvironment.getApplication());
        MyQuestionAndFeedbackActivity mine = host.runUntilTop(MyQuestionAndFeedbackActivity.class, 3000);
        assertTrue(host.runUntil(() -> host.texts().contains("怎么开发票"), 3000));
        RecyclerView list = mine.findViewById(R.id.rv);
        Host.tap(list.findViewHolderForAdapterPosition(0).itemView);
        HelpDetailActivity detail = host.runUntilTop(HelpDetailActivity.class, 3000);
        assertTrue(host.runUntil(() -> host.texts().contains("在订单页申请"), 3000));
        // Marking the question resolved asks for confirmation; accepting it finishes the detail
        // screen and turns the stored issue's status from OPEN to CLOSED.
        Host.tap(detail.findViewById(R.id.ll_question_resolved));
        Host.tap(((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.runUntil(detail::isFinishing, 3000));
        assertEquals("CLOSED", issue.get("issueStatus").getAsString());
    }
}
