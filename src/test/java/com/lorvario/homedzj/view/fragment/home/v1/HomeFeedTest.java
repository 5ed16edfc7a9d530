/*
 * Runs the main activity in a Robolectric host whose fake server store holds the home page's
 * floors, then checks the texts read from the top window's view tree. Each test adds its floor
 * entries before host.start, because the page reads them when it loads. The cases are a full set
 * of floors with the notice's close, a live floor with no config, a help line with a three-digit
 * colour, and empty columns.
 */
package com.lorvario.homedzj.view.fragment.home.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonParser;
import com.lorvario.homedzj.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The home tab's floors (notices, live strip) and its column feeds. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void signed() {
        // Runs before each test, so every new Host starts with the privacy agreement already
        // accepted.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /**
     * Appends one floor whose floorConfig is an empty object. The config is itself a JSON string
     * nested inside the floor, which is why its quotes are escaped.
     */
    private static void floor(Host host, String type) {
        host.server.store.getAsJsonArray("floors").add(JsonParser.parseString("{\"floorType\":\"" + type + "\",\"floorConfig\":\"{}\"}"));
    }

    @Test
    public void homeTabShowsFloorsAndTheColumnFeed() throws Exception {
        Host host = new Host();
        floor(host, "notice");
        floor(host, "live");
        floor(host, "doctorTopLine");
        // The floors have to be in the store before start, because the page reads them on load.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the column feed, the notice, the live strip and the short-video strip
        List<String> expected = Arrays.asList("Recommended", "Clinic hours extended", "Managing hypertension",
                "System upgrade", "Heart failure update", "Hand hygiene");
        // Polls for up to 8000 ms until every expected text shows at once. The loop below then
        // repeats the check one text at a time, so a failure names the text that is missing.
        assertTrue(host.runUntil(() -> Screen.texts(host.top().getWindow().getDecorView()).containsAll(expected), 8000));
        List<String> shown = Screen.texts(host.top().getWindow().getDecorView());
        for (String text : expected) {
            assertTrue(text, shown.contains(text));
        }
        // the notice's close takes it away, and its bar with it
        android.view.View bar = Screen.find(host.top().getWindow().getDecorView(), "System upgrade");
        // Walks up from the notice's text to its enclosing rl_notice bar. The close icon is then
        // looked up inside that bar and not elsewhere in the window.
        while (bar.getId() != com.galdalix.expert.R.id.rl_notice) {
            bar = (android.view.View) bar.getParent();
        }
        Host.tap(bar.findViewById(com.galdalix.expert.R.id.iv_close));
        // Passes only when the notice's text is gone from the whole window.
        assertTrue(host.runUntil(() -> !Screen.texts(host.top().getWindow().getDecorView()).contains("System upgrade"), 3000));
    }

    @Test
    public void aLiveFloorWithoutAConfigStillShowsItsStreams() throws Exception {
        Host host = new Host();
        // Unlike floor(), this entry has no floorConfig key at all, which is the case this test
        // covers.
        host.server.store.getAsJsonArray("floors").add(JsonParser.parseString("{\"floorType\":\"live\"}"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the live strip's stream, with its start time, above the column feed
        assertTrue(host.runUntil(() -> Screen.texts(host.top().getWindow().getDecorView()).containsAll(
                Arrays.asList("2026-12-20 19:00:00", "Clinic hours extended")), 8000));
    }

    @Test
    public void aHelpLineInAShortColourLeavesTheHomeTabShown() throws Exception {
        Host host = new Host();
        // Here floorConfig holds the short colour #ccc inside its nested JSON string. The test
        // asks only that the column feed's text still shows.
        host.server.store.getAsJsonArray("floors").add(JsonParser.parseString(
                "{\"floorType\":\"helpLine\",\"floorConfig\":\"{\\\"backgroundColorValue\\\":\\\"#ccc\\\"}\"}"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> Screen.texts(host.top().getWindow().getDecorView()).contains("Clinic hours extended"), 8000));
    }

    @Test
    public void noFloorsAndNoColumnsShowTheEmptyPage() throws Exception {
        Host host = new Host();
        // Sets columns to empty default and other lists, so the page has no column to make a tab
        // from.
        host.server.store.add("columns", JsonParser.parseString("{\"defaultColumn\":[],\"otherColumn\":[]}"));
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home tab's page is made once the tabs have come
        assertTrue(host.runUntil(() -> main.findViewById(com.galdalix.expert.R.id.emptyView) != null
                && main.findViewById(com.galdalix.expert.R.id.emptyView).getVisibility() == android.view.View.VISIBLE, 5000));
        // The wait above checks for null because the page may not exist yet. Once it passes, the
        // empty view is read again for the asserts.
        android.view.View empty = main.findViewById(com.galdalix.expert.R.id.emptyView);
        assertEquals(android.view.View.VISIBLE, empty.getVisibility());
        // The tab layout is expected to be GONE whenever the empty view shows.
        assertEquals(android.view.View.GONE, main.findViewById(com.galdalix.expert.R.id.tabLayout).getVisibility());
    }
}
