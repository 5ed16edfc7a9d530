/*
 * Drives the video detail page through the whole app under Robolectric, checking what the page
 * shows and what ends up in the fake server's JSON store. Each test makes a Host and opens a
 * video, either from its card in the home feed or through the router. The static helpers find and
 * views search the visible view tree under a window's decor view, and tab uses find to tap a tab
 * title and then draws the sliding page to its end. The pull method does the work of the end of a
 * swipe-to-refresh. VideoUploadTest also reuses views.
 */
package com.lorvario.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.view.widget.business.comment.CommentBottomRequestView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvario.homedzj.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.router.RouterHelper;

import java.util.List;

/** A teaching video opened from its card in the home feed: details, comments, recommendations. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Runs before each test, so each page below opens past the privacy agreement and with the
     * token doctor1 saved, as a signed-in doctor.
     */
    @Before
    public void signedIn() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    /**
     * Reads the texts of the whole window of whichever activity is on top, so the list follows the
     * app from one screen to the next.
     */
    private static List<String> shown(Host host) {
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    /**
     * Searches depth first, in child order, for the first visible TextView whose text equals the
     * string exactly and that Host.seen accepts. A view that isn't VISIBLE cuts off its whole
     * subtree, and null means there is no match.
     */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the CharSequence, so text held as a styled span
        // still matches a plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && Host.seen(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the page's tab with this title, and waits until the page has slid in. */
    static void tab(Host host, String title) {
        // The title can take a while to appear, so the method waits up to 5000 for it before
        // searching again. If the title never shows, the assertion fails here instead of the loop
        // below getting a null tab.
        assertTrue(host.runUntil(() -> find(host.top().getWindow().getDecorView(), title) != null, 5000));
        View tab = find(host.top().getWindow().getDecorView(), title);
        // The match is the title's TextView, and climbing its parents reaches the
        // TabLayout.TabView that takes the tap. The title must therefore sit inside a TabView.
        while (!(tab instanceof com.google.android.material.tabs.TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        Host.tap(tab);
        // the screen draws its frames while the page slides in
        View screen = host.top().getWindow().getDecorView();
        // Each of the 60 steps moves the main looper on by 16 ms, about one second in all, and
        // then draws the window into an off-screen bitmap the size of the screen.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    @Test
    public void feedVideoOpensWithDetailsCommentsAndRecommendations() throws Exception {
        Host host = new Host();
        // Starting MainActivity shows the home feed, and the test waits up to 8000 for the card
        // titled "Taking a blood pressure".
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> shown(host).contains("Taking a blood pressure"), 8000));
        // the card's clickable area, beside its title
        Host.tap(((View) find(host.top().getWindow().getDecorView(), "Taking a blood pressure").getParent())
                .findViewById(com.galdalix.expert.R.id.linearLayout));
        // The tap opens VideoDetailActivity, and runUntilTop returns that instance once it is on
        // top; the next line asserts that it isn't null.
        VideoDetailActivity video = host.runUntilTop(VideoDetailActivity.class, 5000);
        assertNotNull(video);
        // Waiting on the description rather than the title means the video's details have loaded,
        // because the title is already on screen from the feed card.
        assertTrue(host.runUntil(() -> shown(host).contains("Cuff size, arm position and rest first."), 5000));
        List<String> shown = shown(host);
        assertTrue(shown.contains("Taking a blood pressure"));
        assertTrue(shown.contains("Cuff size, arm position and rest first."));
        // Recommended videos show under the tab titled 相关. The result of the wait isn't asserted,
        // but the assertion after it checks the same text.
        tab(host, "相关");
        host.runUntil(() -> shown(host).contains("ECG basics 1"), 5000);
        assertTrue("recommended videos", shown(host).contains("ECG basics 1"));
        // Earlier comments show under the tab titled 讨论.
        tab(host, "讨论");
        host.runUntil(() -> shown(host).contains("Very clear, thank you."), 5000);
        assertTrue("earlier comments", shown(host).contains("Very clear, thank you."));

        // a comment is sent, kept by the server and listed
        CommentBottomRequestView input = views(video.getWindow().getDecorView(), CommentBottomRequestView.class);
        // Types into the first visible EditText inside the comment bar, and then taps the send
        // button, found by its text 发送 within that same bar.
        views(input, EditText.class).setText("Which cuff for obese arms?");
        Host.tap(find(input, "发送"));
        // This passes only once the comment is both on screen and the first entry of the server's
        // comment array for V1, so it waits for the full round trip.
        assertTrue(host.runUntil(() -> shown(host).contains("Which cuff for obese arms?") && "Which cuff for obese arms?".equals(host.server.store
                .getAsJsonObject("videoComments").getAsJsonArray("V1").get(0).getAsJsonObject().get("content").getAsString()), 5000));
        assertEquals("Which cuff for obese arms?", host.server.store.getAsJsonObject("videoComments")
                .getAsJsonArray("V1").get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(shown(host).contains("Which cuff for obese arms?"));
    }

    @Test
    public void aPullRefreshesTheListOfTheTabShown() throws Exception {
        Host host = new Host();
        // Opens V2 directly through the router, without going through the feed.
        RouterHelper.getRouter().openArticle(RuntimeEnvironment.getApplication(), "V2", "CONTENT_VIDEO");
        VideoDetailActivity video = host.runUntilTop(VideoDetailActivity.class, 5000);
        // while the page is open, another doctor comments and a new video comes out
        tab(host, "讨论");
        // The condition never holds, so the call only lets the page run for its whole limit, which
        // gives the comment list time to load before the store changes.
        host.runUntil(() -> false, 600);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "V2-1");
        comment.addProperty("content", "Which lead shows the inferior wall?");
        comment.addProperty("nickName", "Dr. Li");
        JsonArray comments = new JsonArray();
        comments.add(comment);
        // Puts a new array under V2 in the store while the page is open. The page is expected to
        // show it only after the pull below.
        host.server.store.getAsJsonObject("videoComments").add("V2", comments);
        pull(video);
        assertTrue(host.runUntil(() -> shown(host).contains("Which lead shows the inferior wall?"), 5000));
        tab(host, "相关");
        assertTrue(host.runUntil(() -> shown(host).contains("ECG basics 2"), 5000));
        // The new video is a deep copy of V3's entry with only its code and name changed, so it
        // has every field the list uses, and V3 itself stays as it was.
        JsonObject added = host.server.store.getAsJsonObject("videos").getAsJsonObject("V3").deepCopy();
        added.addProperty("videoCode", "V4");
        added.addProperty("name", "Reading a chest X-ray");
        host.server.store.getAsJsonObject("videos").add("V4", added);
        // With 相关 now the tab shown, the pull has to reload the recommended list, and the new
        // title appears there.
        pull(video);
        assertTrue(host.runUntil(() -> shown(host).contains("Reading a chest X-ray"), 5000));
    }

    /**
     * The end of a pull on the page: Robolectric runs the spinner's animation to its end without telling the layout,
     * so the layout's refresh listener is called as the spinner's end would.
     */
    private static void pull(VideoDetailActivity video) {
        // Sets the spinner to refreshing as a pull would, then reads the layout's private
        // mListener field by reflection and calls onRefresh on it directly.
        SwipeRefreshLayout swipe = video.findViewById(com.galdalix.expert.R.id.swipe_layout);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /**
     * Does the same walk as find but matches by class. It returns the first visible view, in child
     * order, that is an instance of the given type and that Host.seen accepts, or null if none is
     * found.
     */
    static <V extends View> V views(View root, Class<V> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && Host.seen(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = views(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void offlineVideoSaysSoAndCloses() throws Exception {
        Host host = new Host();
        // Marks V2 as OFFLINE in the store before the page opens, so the page's first load already
        // gets that status.
        host.server.store.getAsJsonObject("videos").getAsJsonObject("V2").addProperty("status", "OFFLINE");
        RouterHelper.getRouter().openArticle(RuntimeEnvironment.getApplication(), "V2", "CONTENT_VIDEO");
        VideoDetailActivity video = host.runUntilTop(VideoDetailActivity.class, 5000);
        // The check reads the latest toast that Robolectric recorded and waits until it is 该视频已下架.
        assertTrue(host.runUntil(() -> "该视频已下架".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("该视频已下架", ShadowToast.getTextOfLatestToast());
        // The check is isFinishing, not destruction, so it is enough that finish() has been
        // called.
        host.runUntil(video::isFinishing, 3000);
        assertTrue(video.isFinishing());
    }

    @Test
    public void watchedTimeIsSentWhenThePageGoesAway() throws Exception {
        // the video file the player is given: ten minutes long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.invalid/v2.mp4"), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Host host = new Host();
        // Gives V2 a cover image URL in the store before the page opens.
        host.server.store.getAsJsonObject("videos").getAsJsonObject("V2").addProperty("img", "https://example.invalid/v2.jpg");
        RouterHelper.getRouter().openArticle(RuntimeEnvironment.getApplication(), "V2", "CONTENT_VIDEO");
        VideoDetailActivity video = host.runUntilTop(VideoDetailActivity.class, 5000);
        assertTrue(host.runUntil(() -> shown(host).contains("ECG basics 1"), 5000));
        // The points-task countdown is already shown at 60 seconds before anything plays.
        host.runUntil(() -> host.texts().contains("再看60秒得积分"), 5000);
        assertTrue(host.texts().contains("再看60秒得积分"));
        // the cover starts the video; it plays for half a minute
        AliyunVodPlayerView player = views(video.getWindow().getDecorView(), AliyunVodPlayerView.class);
        // The cover is a private field of the player view, so it is read by reflection, and
        // tapping it starts playback.
        View cover = ReflectionHelpers.getField(player, "coverView");
        Host.tap(cover);
        host.runUntil(player::isPlaying, 5000);
        assertTrue(player.isPlaying());
        // Moves the main looper 30 seconds on while the video plays, which brings the countdown
        // from 60 down to 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // the points task (the server's rule: 60 seconds of watching) counts down while the video plays
        assertTrue(host.texts().contains("再看30秒得积分"));
        // the page goes to the background: the player stops and the watched time is sent
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(video);
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonObject("watchProgress").has("V2"), 5000));
        // The stored value is 30, the seconds played after the looper moved 30 seconds, so the
        // watched time is sent in seconds.
        assertEquals(30, host.server.store.getAsJsonObject("watchProgress").get("V2").getAsInt());
    }
}
