/*
 * Runs the news tab by putting one content/news tab in the host's store and starting the main
 * activity, then checks the columns it shows, the column editor and a reload of the columns. The
 * before-hook accepts privacy and saves a token, so each test starts signed in unless it logs out
 * first. The editor test follows a change from a tap in AllColumnsActivity to the store's saved
 * columns, then to the result intent, and last to the news fragment's tab layout once the main
 * activity gets the result. Graphics mode is native for the class, and one test writes a
 * screenshot.
 */
package com.lorvario.homedzj.view.fragment.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.homedzj.Screen;
import com.lorvario.homedzj.view.activity.AllColumnsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The news tab (columns and their feeds) and customising its columns. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeInformationTest {

    @Before
    public void signedIn() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        // A saved token gives every test a signed-in user. The sign-out test clears it with logout
        // before its host starts.
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    private static MainActivity newsTab(Host host) {
        // Replaces the tabs with a single news tab. That makes the news fragment the first
        // fragment of the main activity, which later tests rely on through getFragments().get(0).
        host.server.store.add("tabs", JsonParser.parseString("[{\"type\":\"content/news\",\"nativeJumpLink\":\"content/news\",\"title\":\"News\"}]"));
        return (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static List<String> shown(Host host) {
        // Reads the texts under whichever activity is on top, so it also works once the column
        // editor has opened.
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    /**
     * Keeps only each column's code, in order, so saved columns can be compared with a literal
     * array. For example, columns with codes C1 and C3 give ["C1","C3"].
     */
    private static com.google.gson.JsonArray codes(com.google.gson.JsonArray columns) {
        com.google.gson.JsonArray codes = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement c : columns) {
            codes.add(c.getAsJsonObject().get("code"));
        }
        return codes;
    }

    @Test
    public void newsTabShowsTheColumnsAndTheFirstColumnsFeed() throws Exception {
        Host host = new Host();
        newsTab(host);
        assertTrue(host.runUntil(() -> shown(host).contains("Managing hypertension"), 8000));
        // Writes an image of the news tab under target/. No assert reads it.
        host.screenshot("target/shot-news.png");
        List<String> shown = shown(host);
        assertTrue(shown.contains("Recommended"));
        assertTrue(shown.contains("Cardiology"));
        assertTrue(shown.contains("Managing hypertension"));
    }

    @Test
    public void columnMovedToOthersIsSavedOnDone() throws Exception {
        Host host = new Host();
        MainActivity main = newsTab(host);
        assertTrue(host.runUntil(() -> shown(host).contains("Managing hypertension"), 8000));
        Host.tap(main.findViewById(R.id.menu_btn));
        // Waits up to 5000 ms for the column editor to be on top. Null means it never came.
        AllColumnsActivity columns = host.runUntilTop(AllColumnsActivity.class, 5000);
        assertNotNull(columns);
        assertTrue(host.runUntil(() -> shown(host).contains("Oncology"), 5000));
        // Cardiology leaves my columns for the others; 完成 saves the choice
        Host.tap(Screen.find(columns.getWindow().getDecorView(), "Cardiology"));
        Host.tap(Screen.find(columns.getWindow().getDecorView(), "完成"));
        // The result of the wait is ignored here, and the next line asserts the finish.
        host.runUntil(columns::isFinishing, 5000);
        assertTrue(columns.isFinishing());
        JsonObject saved = host.server.store.getAsJsonObject("columns");
        // After the move, my columns hold only C1, and the others hold C3 and then C2. The moved
        // column follows the one that was already in the others.
        assertEquals(JsonParser.parseString("[\"C1\"]"), codes(saved.getAsJsonArray("defaultColumn")));
        assertEquals(JsonParser.parseString("[\"C3\",\"C2\"]"), codes(saved.getAsJsonArray("otherColumn")));
        // The result intent must carry isDataSame set to true. The false default covers a missing
        // extra, so a missing extra fails the check.
        assertTrue(shadowOf(columns).getResultIntent().getBooleanExtra("isDataSame", false));
        // the result comes back through the main page: the news tab's columns are the saved ones
        com.galdalix.expert.cases.Doctor.deliver(host, main, columns);
        com.google.android.material.tabs.TabLayout newsTabs = main.getSupportFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.tab_layout);
        // One tab named Recommended matches the single code C1 saved above.
        assertTrue(host.runUntil(() -> newsTabs.getTabCount() == 1, 5000));
        assertEquals(1, newsTabs.getTabCount());
        assertEquals("Recommended", newsTabs.getTabAt(0).getText().toString());
    }

    @Test
    public void reloadedColumnsKeepTheColumnTheDoctorChose() throws Exception {
        Host host = new Host();
        MainActivity main = newsTab(host);
        assertTrue(host.runUntil(() -> shown(host).contains("Managing hypertension"), 8000));
        // The news fragment's view holds the tab layout, and the ViewPager2 sits inside
        // ConsecutiveViewPager2.
        View news = main.getSupportFragmentManager().getFragments().get(0).requireView();
        com.google.android.material.tabs.TabLayout newsTabs = news.findViewById(R.id.tab_layout);
        androidx.viewpager2.widget.ViewPager2 pager =
                ((com.galbetra.consecutivescroller.ConsecutiveViewPager2) news.findViewById(R.id.viewPager2)).getViewPager2();
        // Selects the second column and waits for the pager to come to rest, so the current item
        // is 1 before the reload.
        newsTabs.getTabAt(1).select();
        assertTrue(host.runUntil(() -> pager.getScrollState() == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE, 3000));
        // a sign-in reloads the columns, which now hold one more
        host.server.store.getAsJsonObject("columns").getAsJsonArray("defaultColumn")
                .add(JsonParser.parseString("{\"code\":\"C3\",\"columnName\":\"Oncology\"}"));
        // The store already has C3 added to defaultColumn, so the LoginEvent posted on the default
        // EventBus must bring the tab count from two to three.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.common.base.event.LoginEvent());
        assertTrue(host.runUntil(() -> newsTabs.getTabCount() == 3
                && pager.getScrollState() == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE, 5000));
        // After the reload the pager is still on index 1, the column picked before it.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void signedOutColumnsMenuAsksToSignIn() throws Exception {
        // Clears the token saved by the before-hook, for this test only, before the host starts.
        AppConfigStore.getInstance().logout();
        Host host = new Host();
        MainActivity main = newsTab(host);
        assertTrue(host.runUntil(() -> shown(host).contains("Managing hypertension"), 8000));
        Host.tap(main.findViewById(R.id.menu_btn));
        // Any new top activity ends the wait. The lines below check that it is a login screen by
        // its class name and not the column editor.
        assertTrue(host.runUntil(() -> host.top() != main, 5000));
        assertTrue(host.top().getClass().getSimpleName(), host.top().getClass().getSimpleName().contains("Login"));
        assertFalse(host.top() instanceof AllColumnsActivity);
    }
}
