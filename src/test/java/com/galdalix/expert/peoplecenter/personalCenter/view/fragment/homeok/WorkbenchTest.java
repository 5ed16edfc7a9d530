/*
 * Tests of the workbench on the main page's "ok" tab. They check the doctor's name, counts and the
 * tools the server sends. They check that a certified doctor's "my page" opens his own web page.
 * They check that, while the real name is still pending, both certification tools only answer with
 * a toast. Counts and tools arrive after the tab opens, so the tests wait until they appear among
 * the screen's texts, up to 8 s.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.galdalix.expert.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The personal workbench, the "ok" tab of the main page. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    public void okTabShowsTheDoctorsCountsAndTheServersTools() throws Exception {
        Host host = new Host();
        People.signIn(host);
        People.openOkTab(host);
        // The three texts are waited for together, then checked one by one so a failure names the
        // missing value.
        assertTrue(host.runUntil(() -> People.texts(host).containsAll(List.of("互联网医院", "500", "12")), 8000));
        List<String> texts = People.texts(host);
        assertTrue(texts.contains("张医生"));
        assertTrue("points count", texts.contains("500"));
        assertTrue("case count", texts.contains("12"));
        assertTrue(texts.contains("互联网医院"));
        // A tool the server marks as hidden must not be shown.
        assertFalse("hidden tools stay hidden", texts.contains("已下线工具"));
    }

    /** A certified doctor's "my page" opens his own page on the site. */
    @Test
    public void myPageOpensTheDoctorsOwnPage() throws Exception {
        Host host = new Host();
        People.signInCertified(host);
        MainActivity main = People.openOkTab(host);
        // the workbench's rows are bound again as its counts arrive
        assertTrue(host.runUntil(() -> People.texts(host).containsAll(List.of("互联网医院", "500", "12")), 8000));
        People.tap(host, "我的主页");
        // Any new activity on top counts, and it must carry the page's address in its "url" extra.
        assertTrue(host.runUntil(() -> host.top() != main, 5000));
        String url = host.top().getIntent().getStringExtra("url");
        // The address must end with the signed-in user's own id under doctor/home/.
        assertTrue(url, url.endsWith("doctor/home/" + UserInfoManager.getInstance().getUserId()));
    }

    @Test
    public void certificationToolsWaitForThePendingRealName() throws Exception {
        Host host = new Host();
        // realAttestation 10, which this test treats as a real name still being checked, is set
        // before sign-in.
        People.doctor(host).addProperty("realAttestation", 10);
        People.signIn(host);
        MainActivity main = People.openOkTab(host);
        People.tap(host, "实名认证");
        // The real-name tool answers at once with a toast, with no screen opened.
        assertEquals("实名认证中，请耐心等待", ShadowToast.getTextOfLatestToast());
        People.tap(host, "资质认证");
        // The qualification tool answers later, so the looper runs 500 ms before its hint toast is
        // read.
        host.runUntil(() -> false, 500);
        assertEquals(main.getString(R.string.real_name_certifing_hint), ShadowToast.getTextOfLatestToast());
        // Neither tool opened a certification form: the main page is still on top.
        assertSame("no certification form while the real name is checked", main, host.top());
    }
}
