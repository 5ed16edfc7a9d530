/*
 * Robolectric tests for the live list and the screens it opens. Each test starts MainActivity and
 * reaches LiveListActivity through the router's openOrder. The before-method agrees to the privacy
 * terms and saves the token "doctor1", and the after-method logs out. The list is taken as the
 * first child of the activity's content view. Tapping row 0 is expected to open LiveVideoActivity
 * for LV1, and row 1 VideoDetailActivity for V9. The live page's checks cover its texts, the
 * watch-for-points task, the reminder popup and the related tab's pull-to-refresh.
 */
package com.lorvario.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The live list, and a live broadcast opened from it. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void signed() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() {
        AppConfigStore.getInstance().logout();
    }

    /** The page's points task, counting down from the server's rule of 300 seconds. */
    public static boolean watchTask(java.util.List<String> texts) {
        // Matches a text of the form 再看<digits>秒得积分 and strips every non-digit to read the
        // seconds; it must be above 290, so "再看295秒得积分" passes and "再看30秒得积分" does not.
        return texts.stream().anyMatch(t -> t.matches("再看\\d+秒得积分") && Integer.parseInt(t.replaceAll("\\D", "")) > 290);
    }

    @Test
    public void theLiveListShowsTheServersLivesAndOpensOne() throws Exception {
        Host host = new Host();
        // the first live starts a month from now, past the page's lead time for a reminder, whatever today is
        for (com.google.gson.JsonElement live : host.server.store.getAsJsonArray("lives")) {
            if ("LV1".equals(live.getAsJsonObject().get("liveVideoInfoCode").getAsString())) {
                // 30L keeps thirty days in milliseconds, 2,592,000,000, in long arithmetic; in int
                // the product would pass 2,147,483,647 and overflow.
                live.getAsJsonObject().addProperty("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
            }
        }
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // openOrder is given the current top activity as its context.
        RouterHelper.getRouter().openOrder(host.top());
        LiveListActivity list = host.runUntilTop(LiveListActivity.class, 5000);
        assertNotNull(list);
        assertTrue(host.runUntil(() -> host.texts().contains("心衰病例讨论"), 5000));
        assertTrue(host.texts().contains("高血压诊疗进展"));
        // The list is reached as the first child of android.R.id.content, so this cast holds only
        // while the RecyclerView is the content root.
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(host.runUntil(() -> rv.getChildCount() > 0, 5000));
        Host.tap(rv.getChildAt(0));
        LiveVideoActivity live = host.runUntilTop(LiveVideoActivity.class, 5000);
        assertNotNull(live);
        // liveId in the opening intent ties the tapped first row to LV1 in the store.
        assertEquals("LV1", live.getIntent().getStringExtra("liveId"));
        host.runUntil(() -> host.texts().contains("基层高血压管理"), 5000);
        assertTrue(host.texts().contains("基层高血压管理"));
        assertTrue(host.texts().contains("高血压诊疗进展"));
        // the server's watch task: the seconds left to watch for the points
        host.runUntil(() -> watchTask(host.texts()), 5000);
        assertTrue(watchTask(host.texts()));
        // the reminder offers the server's lead times; one chosen, the server keeps the reminder
        assertTrue(host.runUntil(() -> host.texts().contains("提醒我"), 5000));
        Host.tap(live.findViewById(com.galdalix.expert.R.id.tv_live_alert));
        // The reminder choices show in a popup window, found through Robolectric's latest popup
        // rather than the activity's views.
        androidx.recyclerview.widget.RecyclerView choices = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(com.galdalix.expert.R.id.rv_live_alert_subscribe);
        // Three rows are expected, one for each lead time offered.
        assertTrue(host.runUntil(() -> choices.getChildCount() == 3, 3000));
        // The tap goes to the parent of the "15分钟前" text, that is, to its row.
        Host.tap((android.view.View) com.lorvario.homedzj.Screen.find(choices, "15分钟前").getParent());
        // has is checked first because liveSubscriptions may not be in the store before a
        // subscription is saved.
        assertTrue(host.runUntil(() -> host.server.store.has("liveSubscriptions")
                && host.server.store.getAsJsonArray("liveSubscriptions").contains(new com.google.gson.JsonPrimitive("LV1")), 5000));
    }

    /** With no discussion tab, the related list is the second tab: pulled down there, it reloads and the spinner stops. */
    @Test
    public void theRelatedTabPulledDownStopsSpinning() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RouterHelper.getRouter().openOrder(host.top());
        LiveListActivity list = host.runUntilTop(LiveListActivity.class, 5000);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(host.runUntil(() -> rv.getChildCount() > 0, 5000));
        Host.tap(rv.getChildAt(0));
        LiveVideoActivity live = host.runUntilTop(LiveVideoActivity.class, 5000);
        assertTrue(host.runUntil(() -> com.lorvario.homedzj.Screen.find(live.getWindow().getDecorView(), "相关") != null, 5000));
        // The view two parents up from the "相关" text is what gets tapped to switch to that tab.
        Host.tap((android.view.View) com.lorvario.homedzj.Screen.find(live.getWindow().getDecorView(), "相关").getParent().getParent());
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = live.findViewById(com.galdalix.expert.R.id.swipe_layout);
        // a finger pulls the list down once its first page has come
        host.runUntil(() -> false, 1000);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from y 10 down to 400 in steps of 30, with event times offset by the same
        // amounts, must be long enough for isRefreshing to be true on release.
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 400; y += 30) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 450, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        // Robolectric draws none of the spinner's frames, so its listener is called as the spinner's last frame would
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // isRefreshing turning false shows that the page ended the refresh after onRefresh ran.
        assertTrue(host.runUntil(() -> !swipe.isRefreshing(), 5000));
    }

    @Test
    public void anArchivedLiveOpensItsRecording() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RouterHelper.getRouter().openOrder(host.top());
        LiveListActivity list = host.runUntilTop(LiveListActivity.class, 5000);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(host.runUntil(() -> rv.getChildCount() > 0, 5000));
        // Row 1 may not be laid out yet, so scrolling to it and waiting for its view holder makes
        // sure there is an itemView to tap.
        rv.scrollToPosition(1);
        assertTrue(host.runUntil(() -> rv.findViewHolderForAdapterPosition(1) != null, 5000));
        Host.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        VideoDetailActivity video = host.runUntilTop(VideoDetailActivity.class, 5000);
        assertNotNull(video);
        // videoId V9 shows that the second row opened as a recorded video rather than as a live
        // page.
        assertEquals("V9", video.getIntent().getStringExtra("videoId"));
    }
}
