/*
 * Exercises the research tab of the main screen against the host's fake server. A before-step
 * stores a token and account info, and researchTab seeds one tab and waits for the project list.
 * The tests then narrow the list by the Joined tab, by keyword or by category, or tap a project.
 * The helpers walk the decor view tree depth first to find a view by type or exact text, and climb
 * from a title to its clickable row.
 */
package com.galdalix.expert.re.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.homedzj.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The research tab, its "joined" filter, and opening a project's page. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ReResearchTest {

    /**
     * Runs before each test so the main screen starts past the privacy agreement with a token and
     * account info saved; signedOutTapAsksToSignIn logs out again before its host starts.
     */
    @Before
    public void certifiedDoctor() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
        AccountInfo info = new AccountInfo();
        info.realAttestation = 20;
        info.userInfoResVo = new AccountInfo.UserInfoResVo();
        info.userInfoResVo.roles = "20";
        UserInfoManager.getInstance().saveAccountInfo(info);
    }

    /** The list shows the one project and not the other (a list being reloaded shows neither). */
    private static boolean only(Host host, String shownProject, String hiddenProject) {
        // The screen is read once, so both checks see the same snapshot; while a reload shows
        // neither project the result is false, and runUntil keeps waiting.
        List<String> shown = shown(host);
        return shown.contains(shownProject) && !shown.contains(hiddenProject);
    }

    private static List<String> shown(Host host) {
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    /**
     * Depth first, children in index order; the root itself is returned when it matches, and null
     * when no view in the tree has the type.
     */
    private static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V v = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static TextView text(View root, String text) {
        // The match is exact and case-sensitive, so "Joined" would not match a label such as
        // "Joined (3)".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static void researchTab(Host host) {
        // The single tab of type home/research is put in the store before the main screen starts;
        // the 8000 ms wait covers loading the tab and its projects.
        host.server.store.add("tabs", JsonParser.parseString("[{\"type\":\"home/research\",\"nativeJumpLink\":\"home/research\",\"title\":\"Research\"}]"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> shown(host).contains("Chemotherapy side-effect survey"), 8000));
    }

    private static View row(Host host, String project) {
        // Climbs to the nearest ancestor with a click listener. A missing title leaves row null,
        // so callers first wait until the title is shown.
        View row = text(host.top().getWindow().getDecorView(), project);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void joinedProjectsAndOpeningOne() throws Exception {
        Host host = new Host();
        researchTab(host);
        host.screenshot("target/shot-research.png");
        assertTrue(shown(host).contains("Statin adherence study"));
        Host.tap(((View) text(host.top().getWindow().getDecorView(), "Joined").getParent()));
        assertTrue(host.runUntil(() -> only(host, "Statin adherence study", "Chemotherapy side-effect survey"), 5000));
        assertTrue(shown(host).contains("Statin adherence study"));
        assertFalse(shown(host).contains("Chemotherapy side-effect survey"));

        // the project's row opens its page, marked as opened from the joined list
        Host.tap(row(host, "Statin adherence study"));
        assertTrue(host.runUntil(() -> !(host.top() instanceof MainActivity), 5000));
        assertTrue(host.top() instanceof com.galdalix.expert.others.webview.WebActivity);
        // The expected url keeps the project's own query x=1 and appends lastPage with an
        // ampersand rather than a second question mark.
        assertEquals("https://example.invalid/p1?x=1&lastPage=RESEARCH.PARTICIPATE", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void signedOutTapAsksToSignIn() throws Exception {
        // Logging out after the before-step clears the sign-in before the host starts, so the
        // row's tap is expected to reach a screen whose class name contains Login.
        AppConfigStore.getInstance().logout();
        Host host = new Host();
        researchTab(host);
        Host.tap(row(host, "Statin adherence study"));
        assertTrue(host.runUntil(() -> !(host.top() instanceof MainActivity), 5000));
        assertTrue(host.top().getClass().getSimpleName(), host.top().getClass().getSimpleName().contains("Login"));
    }

    @Test
    public void sampleOfAProjectThatSkipsStepsOpensItsSampleForm() throws Exception {
        Host host = new Host();
        // Project 0 is changed in place before the tab loads, so the list the app fetches carries
        // isSkipStep true and templateCode T9.
        JsonObject p1 = host.server.store.getAsJsonArray("researchProjects").get(0).getAsJsonObject();
        p1.addProperty("isSkipStep", true);
        p1.addProperty("templateCode", "T9");
        researchTab(host);
        Host.tap(((View) text(host.top().getWindow().getDecorView(), "Joined").getParent()));
        assertTrue(host.runUntil(() -> only(host, "Statin adherence study", "Chemotherapy side-effect survey"), 5000));
        // The sample button inside the row is tapped, not the row; the expected url joins
        // projectCode P1 and the T9 set above.
        Host.tap(row(host, "Statin adherence study").findViewById(com.galdalix.expert.R.id.re_tv_submit_sample));
        assertTrue(host.runUntil(() -> !(host.top() instanceof MainActivity), 5000));
        String url = host.top().getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("research/sample/edit?projectCode=P1&templateCode=T9"));
    }

    @Test
    public void keywordAndCategoryNarrowTheProjects() throws Exception {
        Host host = new Host();
        researchTab(host);
        android.widget.EditText search = first(host.top().getWindow().getDecorView(), android.widget.EditText.class);
        search.setText("chemo");
        assertTrue(host.runUntil(() -> only(host, "Chemotherapy side-effect survey", "Statin adherence study"), 5000));
        assertTrue(shown(host).contains("Chemotherapy side-effect survey"));
        assertFalse(shown(host).contains("Statin adherence study"));

        // Clearing the keyword must bring the full list back first, so the category is then
        // checked on its own and not on top of the chemo filter.
        search.setText("");
        assertTrue(host.runUntil(() -> shown(host).contains("Statin adherence study"), 5000));
        Host.tap(text(host.top().getWindow().getDecorView(), "Cardiology drugs"));
        assertTrue(host.runUntil(() -> only(host, "Statin adherence study", "Chemotherapy side-effect survey"), 5000));
        assertTrue(shown(host).contains("Statin adherence study"));
        assertFalse(shown(host).contains("Chemotherapy side-effect survey"));
    }
}
