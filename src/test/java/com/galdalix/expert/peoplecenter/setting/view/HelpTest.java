/*
 * Drives the help centre from settings with a signed-in account. It waits for the server's
 * questions to list, then types a keyword on the search screen and checks that only the matching
 * question stays. Tapping the first result must open the web page whose url ends with that
 * question's path. Every step waits on the host before it reads the screen.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.webview.WebActivity;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The help centre, opened from settings, lists the server's questions and searches them. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void listsTheQuestionsAndFindsThoseWithTheKeyword() throws Exception {
        Host host = new Host();
        People.signIn(host);
        RouterHelper.getRouter().openSetting(RuntimeEnvironment.getApplication());
        Host.tap(host.runUntilTop(BasicSettingActivity.class, 3000).findViewById(R.id.menu_item_help));
        Activity help = host.runUntilTop(HelpAndFeedbackActitivy.class, 3000);
        // The question list loads asynchronously, so this check waits for it, and the next check
        // can then read the screen directly.
        assertTrue(host.runUntil(() -> host.texts().contains("如何修改密码"), 3000));
        assertTrue(host.texts().contains("如何进行实名认证"));
        Host.tap(help.findViewById(R.id.search_edit_text));
        Activity search = host.runUntilTop(SearchQuestionActivity.class, 3000);
        ((CommonSearchEditTextView) search.findViewById(R.id.search_edit_text)).getEditText().setText("实名");
        // The outcome of this wait is not asserted; the assertions below read the screen
        // afterwards.
        host.runUntil(() -> host.texts().contains("如何进行实名认证"), 3000);
        assertTrue(host.texts().contains("如何进行实名认证"));
        assertFalse(host.texts().contains("如何修改密码"));
        RecyclerView found = search.findViewById(R.id.rv);
        // A layout pass of 1000 by 2000 makes the list bind its rows, so that position 0 has a
        // view holder whose itemView can be tapped.
        found.layout(0, 0, 1000, 2000);
        Host.tap(found.findViewHolderForAdapterPosition(0).itemView);
        WebActivity detail = host.runUntilTop(WebActivity.class, 3000);
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("help/question/faq2"));
    }
}
