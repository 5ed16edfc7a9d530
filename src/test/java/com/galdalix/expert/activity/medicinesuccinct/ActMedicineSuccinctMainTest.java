/*
 * Exercises the older side's medical briefs under Robolectric, with a Host whose in-process server
 * keeps articles under "oldArticles" and balances under "oldPoints". open() starts a fresh Host
 * signed in as "u1", waits for the briefs list and opens one article in ActWebInfo2. Row 0 opens
 * with the buy bar hidden, and row 1 opens with it shown. pay() builds on open(1), goes through
 * the points payment and the password pad, and types a PIN. The tests then check the store: the
 * right PIN takes 100 points and records the buyer, and the wrong one changes nothing.
 */
package com.galdalix.expert.activity.medicinesuccinct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.payment.ActJiFenMedicineSuccincPay;
import com.galdalix.expert.activity.payment.ActPayPassWord;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Medical briefs on the older side: the articles of a kind, one read, one bought with points. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMedicineSuccinctMainTest {

    /**
     * Set by each call to open(), so every test works on its own Host and reads that Host's store
     * afterwards.
     */
    private Host host;

    /** The first kind's articles, as the briefs screen lists them; the one at that row opened. */
    private ActWebInfo2 open(int row) throws Exception {
        host = new Host();
        OldDoctor.frame(host, "u1");
        ActMedicineSuccinctMain briefs = (ActMedicineSuccinctMain) host.start(new Intent(RuntimeEnvironment.getApplication(), ActMedicineSuccinctMain.class));
        ListView list = ((PullToRefreshListView) briefs.findViewById(R.id.frag_clinicalguide_list)).getRefreshableView();
        // Three rows are the header and two articles; tapping before the count is reached would
        // hit a list that is still loading.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
        // the list's own header row comes first
        Host.tap(OldDoctor.seen(OldDoctor.row(list, row + 1), R.id.ll_all));
        ActWebInfo2 article = host.runUntilTop(ActWebInfo2.class, 10000);
        assertNotNull(article);
        return article;
    }

    @Test
    public void articlesOfAKindAreListedAndOneIsRead() throws Exception {
        ActWebInfo2 article = open(0);
        // The buy bar stays hidden for this article, so it can be read without paying.
        assertEquals(View.GONE, article.findViewById(R.id.rl_bu_all).getVisibility());
        assertEquals("New guidance on heart failure", article.getIntent().getStringExtra("title"));
        // the page at the address the article screen loads
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) article.findViewById(R.id.xWebView)).getLastLoadedUrl();
        // The page is fetched from the loaded address and must carry the title, which shows the
        // web view was pointed at this article.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("New guidance on heart failure"));
        }
    }

    /** The paid article's payment, up to the password typed on the pay pad. */
    private void pay(String typed) throws Exception {
        ActWebInfo2 article = open(1);
        OldDoctor.seen(article, R.id.rl_bu_all);
        OldDoctor.click(article, R.id.tv_pay);
        ActJiFenMedicineSuccincPay pay = host.runUntilTop(ActJiFenMedicineSuccincPay.class, 10000);
        // A balance of 500 must be shown before paying; a right PIN later brings it to 400.
        assertTrue(host.runUntil(() -> OldDoctor.shows(pay, R.id.tv_jifen_balance, "500"), 10000));
        // A condition that never holds just lets the host run for 500 ms, so pending work settles
        // before the pay button is clicked.
        host.runUntil(() -> false, 500);
        OldDoctor.click(pay, R.id.order_pay_sure);
        ActPayPassWord password = host.runUntilTop(ActPayPassWord.class, 10000);
        assertNotNull(password);
        View input = OldDoctor.seen(password, R.id.layout_input);
        // A touch-down at (1, 1) on the input area brings up the digit pad; key "0" is then
        // awaited as the sign that the pad is showing.
        input.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        ViewGroup content = password.findViewById(android.R.id.content);
        assertTrue(host.runUntil(() -> Host.seen(key(content, "0")), 10000));
        // Each character of the PIN taps the button with that text, and the key must be seen
        // before it is tapped.
        for (char digit : typed.toCharArray()) {
            View key = key(content, String.valueOf(digit));
            assertTrue(Host.seen(key));
            Host.tap(key);
        }
    }

    @Test
    public void articleIsBoughtWithPoints() throws Exception {
        pay("123456");
        // The server takes the points off before it records the buyer, so both are awaited.
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonObject("oldPoints").get("u1").getAsInt() == 400
                && host.server.store.getAsJsonArray("oldArticles").get(1).getAsJsonObject().getAsJsonArray("paidBy").size() > 0, 10000));
        // paidBy must be exactly ["u1"], so the buyer is recorded once for the 100 points taken.
        assertEquals("[\"u1\"]", host.server.store.getAsJsonArray("oldArticles").get(1).getAsJsonObject().get("paidBy").toString());
        // After paying, the app comes back to an article screen.
        assertNotNull(host.runUntilTop(ActWebInfo2.class, 10000));
    }

    @Test
    public void wrongPasswordPaysNothing() throws Exception {
        pay("654321");
        // The toast reports a wrong payment password; the store is then checked as unchanged, with
        // a balance of 500 and an empty paidBy.
        assertTrue(host.runUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(500, host.server.store.getAsJsonObject("oldPoints").get("u1").getAsInt());
        assertEquals("[]", host.server.store.getAsJsonArray("oldArticles").get(1).getAsJsonObject().get("paidBy").toString());
    }

    /**
     * Searches the view tree depth-first for a Button whose text equals the given string; the
     * first match in child order wins, and null means the subtree has none.
     */
    private static Button key(ViewGroup in, String text) {
        for (int i = 0; i < in.getChildCount(); i++) {
            View v = in.getChildAt(i);
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
            if (v instanceof ViewGroup && key((ViewGroup) v, text) != null) {
                return key((ViewGroup) v, text);
            }
        }
        return null;
    }
}
