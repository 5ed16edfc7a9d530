/*
 * Opens an academic meeting's live page through the app router from MainActivity and checks it
 * against a new Host's JSON store. The main test checks the meeting name, the watch report in
 * taskViews, the reminder popup that writes liveSubscriptions, and a trace for CF1. Sign-in is
 * only a saved token, set after the privacy agreement flag from signed(). signOut logs out after
 * each test. The other cases cover a user already reminded (countdown, no reminder), the nested
 * web page route, and a missing course code (params error toast, no taskViews).
 */
package com.galdalix.expert.ameeting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** An academic meeting's live room. */
@RunWith(RobolectricTestRunner.class)
public class AMeetingLiveTest {

    @Before
    public void signed() {
        // Applied before each test, ahead of the app being started by that test's Host.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() {
        // AppConfigStore is reached through getInstance, so without logging out the saved token
        // would remain for the next test.
        AppConfigStore.getInstance().logout();
    }

    @Test
    public void aMeetingOpensWithItsNameAndReportsTheWatch() throws Exception {
        Host host = new Host();
        // the meeting's live starts a month from now, past the page's lead time for a reminder, whatever today is
        for (com.google.gson.JsonElement live : host.server.store.getAsJsonArray("lives")) {
            if ("LV1".equals(live.getAsJsonObject().get("liveVideoInfoCode").getAsString())) {
                // The start time is set to now plus 30 days: 30 × 24 × 3600 × 1000 = 2,592,000,000
                // ms, above the int limit of 2,147,483,647, so the 30L literal keeps the product
                // in long. It is written as yyyy-MM-dd HH:mm:ss.
                live.getAsJsonObject().addProperty("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
            }
        }
        JsonObject account = host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // Signs in by token alone: token- followed by the first account's accountCode.
        AppConfigStore.getInstance().saveToken("token-" + account.get("accountCode").getAsString());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Course CF1 is opened from whatever activity is on top, and the page is expected to be
        // AMeetingLiveActivity.
        RouterHelper.getRouter().openCourse(host.top(), "CF1", "");
        AMeetingLiveActivity meeting = host.runUntilTop(AMeetingLiveActivity.class, 5000);
        assertNotNull(meeting);
        // This wait's result is not checked; the assertion that follows reports the failure.
        host.runUntil(() -> host.texts().contains("心血管学术年会"), 5000);
        assertTrue(host.texts().contains("心血管学术年会"));
        // taskViews appears in the store only once the page has reported the watch; its first
        // entry names CF1 with beginOrEnd 1.
        assertTrue(host.runUntil(() -> host.server.store.has("taskViews"), 5000));
        JsonObject watch = host.server.store.getAsJsonArray("taskViews").get(0).getAsJsonObject();
        assertEquals("CF1", watch.get("resourceCode").getAsString());
        assertEquals(1, watch.get("beginOrEnd").getAsInt());
        // the server's task rule: the seconds left to watch for the points
        host.runUntil(() -> com.lorvario.medicalscience.view.LiveTest.watchTask(host.texts()), 5000);
        assertTrue(com.lorvario.medicalscience.view.LiveTest.watchTask(host.texts()));
        // not yet reminded of the live, which starts later: the reminder is offered
        host.runUntil(() -> host.texts().contains("提醒我"), 5000);
        assertTrue(host.texts().contains("提醒我"));
        // the reminder's times are offered in a popup; the one picked books the reminder
        Host.tap(meeting.findViewById(com.galdalix.expert.R.id.tv_live_alert));
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView times = popup.getContentView().findViewById(com.galdalix.expert.R.id.rv_live_alert_subscribe);
        assertTrue(host.runUntil(() -> times.getChildCount() == 3, 3000));
        // The parent of the matched text is tapped, since the item view around the label is what
        // gets the click.
        Host.tap((android.view.View) com.lorvario.homedzj.Screen.find(times, "30分钟前").getParent());
        // LV1, the live whose startTime was moved, must then be in liveSubscriptions, followed by
        // the toast confirming the 30-minute reminder.
        assertTrue(host.runUntil(() -> host.server.store.has("liveSubscriptions")
                && host.server.store.getAsJsonArray("liveSubscriptions").contains(new com.google.gson.JsonPrimitive("LV1")), 5000));
        assertTrue(host.runUntil(() -> "已预约30分钟，开播前将提醒您".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        // the page view is traced, with no error shown
        boolean traced = false;
        for (com.google.gson.JsonElement t : host.server.store.getAsJsonArray("traces")) {
            JsonObject item = t.getAsJsonObject().getAsJsonObject("item");
            // Entries without an item object are skipped by the null check; any one naming CF1 is
            // enough.
            traced |= item != null && item.has("resourceCode") && "CF1".equals(item.get("resourceCode").getAsString());
        }
        assertTrue(traced);
        // The last toast must not be the app's resource-not-exist string.
        assertNotEquals(meeting.getString(com.galdalix.expert.R.string.access_resource_not_exist),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserAlreadyRemindedOfTheLiveIsOfferedNoReminder() throws Exception {
        Host host = new Host();
        com.google.gson.JsonArray reminded = new com.google.gson.JsonArray();
        reminded.add("LV1");
        // LV1 is listed as subscribed before the page loads.
        host.server.store.add("liveSubscriptions", reminded);
        AppConfigStore.getInstance().saveToken("token-A1001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RouterHelper.getRouter().openCourse(host.top(), "CF1", "");
        AMeetingLiveActivity meeting = host.runUntilTop(AMeetingLiveActivity.class, 5000);
        // The countdown prefix is read from resources, so the check does not depend on the time
        // left.
        String countdown = meeting.getString(com.galdalix.expert.R.string.common_live_countdown);
        // the countdown to the live runs, with the meeting's name above it
        assertTrue(host.runUntil(() -> host.texts().stream().anyMatch(t -> t.startsWith(countdown)), 5000));
        // A condition that never holds makes this simply run the app for 300 ms before the texts
        // are read again.
        host.runUntil(() -> false, 300);
        assertTrue(host.texts().contains("心血管学术年会"));
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith(countdown)));
        // An existing subscription hides the reminder offer.
        assertFalse(host.texts().contains("提醒我"));
    }

    @Test
    public void theNestedPageOpensTheMeetingItsRouteNames() throws Exception {
        Host host = new Host();
        AppConfigStore.getInstance().saveToken("token-A1001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The route string with meetingId CF1 leads to the nested web page activity.
        RouterHelper.open(host.top(), "mine/academicMeeting/nest/detail?meetingId=CF1");
        assertNotNull(host.runUntilTop(AMeetingLiveForNestWebViewActivity.class, 5000));
        assertTrue(host.runUntil(() -> host.texts().contains("心血管学术年会"), 5000));
    }

    @Test
    public void aMeetingOpenedWithoutItsCodeLoadsNothing() throws Exception {
        Host host = new Host();
        AppConfigStore.getInstance().saveToken("token-A1001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A null course code still opens the page, but it loads nothing.
        RouterHelper.getRouter().openCourse(host.top(), null, "");
        assertNotNull(host.runUntilTop(AMeetingLiveActivity.class, 5000));
        // Runs the app for 500 ms so the error toast and any request have time to happen.
        host.runUntil(() -> false, 500);
        assertEquals("params error", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // JsonObject.get returns null for a missing member, so taskViews was never created and no
        // watch was reported.
        assertEquals(null, host.server.store.get("taskViews"));
    }
}
