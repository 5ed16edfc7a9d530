/*
 * Checks album cards in the home feed, running in native graphics mode so screenshots can be
 * drawn. Each test adds one album entry to the host's feed, starts MainActivity and reads texts
 * through Screen, which scrolls through lists. The first test taps the card's arrow and expects
 * HomeAlbumActivity to list the album's items. The second taps an archived item with no video and
 * expects MainActivity to stay on top.
 */
package com.lorvario.homedzj.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonParser;
import com.lorvario.homedzj.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An album card in the home feed, and its "more" arrow opening the album's list. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeAlbumTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /**
     * Reads the current top activity through Screen, so rows scrolled out of view still count.
     */
    private static List<String> shown(Host host) {
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    @Test
    public void albumArrowOpensTheAlbumsItems() throws Exception {
        Host host = new Host();
        // One VIDEO item in the feed entry; the album screen must show more than this.
        host.server.store.getAsJsonArray("feed").add(JsonParser.parseString("{\"columnCode\":\"C1\",\"resourceId\":\"AL1\","
                + "\"resourceType\":\"ALBUM\",\"ALBUM\":{\"code\":\"AL1\",\"title\":\"ECG course\",\"weight\":1.5,\"scale\":1,"
                + "\"items\":[{\"resourceType\":\"VIDEO\",\"VIDEO\":{\"code\":\"V2\",\"title\":\"ECG basics 1\"}}]}}"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> shown(host).contains("ECG course"), 8000));
        // Writes the drawn feed to a file under target.
        host.screenshot("target/shot-feed.png");
        // the album card's arrow, beside its title, once the feed is scrolled to the card
        View arrow = ((View) Screen.find(host.top().getWindow().getDecorView(), "ECG course").getParent()).findViewById(R.id.arrow);
        // Screen.find left the feed scrolled to the card, so the arrow must be visible.
        assertTrue(Host.seen(arrow));
        Host.tap(arrow);
        HomeAlbumActivity album = host.runUntilTop(HomeAlbumActivity.class, 5000);
        assertNotNull(album);
        // "ECG basics 2" is not in the feed entry, so seeing it means the album screen loaded its
        // own list.
        assertTrue(host.runUntil(() -> shown(host).contains("ECG basics 2"), 5000));
        host.screenshot("target/shot-album.png");
        assertTrue(shown(host).contains("ECG basics 1"));
        assertTrue(shown(host).contains("ECG basics 2"));
    }

    @Test
    public void anArchivedVideoCardWithoutItsVideoLeavesTheHomeShown() throws Exception {
        Host host = new Host();
        // The item has only a resourceType and no VIDEO object.
        host.server.store.getAsJsonArray("feed").add(JsonParser.parseString("{\"columnCode\":\"C1\",\"resourceId\":\"AL1\","
                + "\"resourceType\":\"ALBUM\",\"ALBUM\":{\"code\":\"AL1\",\"title\":\"ECG course\",\"weight\":0.4,\"scale\":1,"
                + "\"items\":[{\"resourceType\":\"ARCHIVED_VIDEO\"}]}}"));
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> shown(host).contains("ECG course"), 8000));
        // The title's grandparent is taken as the card, to reach that card's own item list.
        View card = (View) Screen.find(host.top().getWindow().getDecorView(), "ECG course").getParent().getParent();
        androidx.recyclerview.widget.RecyclerView items = card.findViewById(R.id.recycler_view);
        // Waits until the item rows are bound before tapping one.
        assertTrue(host.runUntil(() -> items.getChildCount() > 0, 3000));
        Host.tap(items.getChildAt(0).findViewById(R.id.relative_layout));
        // An always-false condition just lets 500 pass, giving any navigation time to happen.
        host.runUntil(() -> false, 500);
        // Identity check: the home activity is still the top one.
        assertTrue(host.top() == main);
    }
}
