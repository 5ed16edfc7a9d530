/*
 * Robolectric tests for the MedBrain tab of MainActivity and for DifficultInquiryActivity, run
 * against the test server reached through host.server. The tests edit the server's JSON store
 * before a screen opens, and read it back afterwards to see what the app sent. The @Before method
 * agrees to the privacy terms, logs out and makes a fresh Host; tests that need a signed-in user
 * call logIn. medBrainTab and inquiry open the screens and wait for a known post title. The static
 * helpers row, postRow, seen, find and textsOf walk the view tree for what a person would see, and
 * taps go through Host.tap or, where the point on screen matters, through raw MotionEvents.
 */
package com.lorvario.medbrain.view.fragment.medbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altafen.bridge.FlutterActivityEnter;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.galdalix.expert.view.activity.SearchChatActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galdalix.expert.others.webview.WebActivity;
import com.lorvario.medbrain.view.activity.DifficultInquiryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.router.RouterHelper;

/** The MedBrain tab: its header, its Q&A and case-sharing posts and the difficult-disease inquiry. */
@RunWith(RobolectricTestRunner.class)
public class MedBrainTest {

    /**
     * A fresh Host for each test, made in signed; every helper that reads the server store or
     * starts a screen uses this one.
     */
    private Host host;

    @Before
    public void signed() throws Exception {
        // The privacy agreement is set before anything starts, and logout clears any token a
        // previous test saved, so a test stays signed out unless it calls logIn.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().logout();
        host = new Host();
    }

    private void logIn() {
        // The store's first account and AppConfigStore are both given the same token: the account
        // holds the one the test server knows, and AppConfigStore holds the one the app sends.
        host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("token", "t-medbrain");
        AppConfigStore.getInstance().saveToken("t-medbrain");
    }

    /** The main page on its MedBrain tab, once the posts show. */
    private MainActivity medBrainTab() {
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tabs are added after start, so the host runs until there are at least two before tab 1
        // is selected.
        host.runUntil(() -> tabs.getTabCount() > 1, 8000);
        tabs.getTabAt(1).select();
        // Neither wait here is asserted; callers check what they need, and a missing title fails
        // their own assertions.
        host.runUntil(() -> host.texts().contains("Persistent cough after pneumonia"), 8000);
        return main;
    }

    /**
     * Looks a post up in the store's medBrainContents by contentCode, reading the store as it is
     * now, so it sees changes the app's requests made; it returns null when no post has the code.
     */
    private JsonObject post(String code) {
        for (JsonElement e : host.server.store.getAsJsonArray("medBrainContents")) {
            if (code.equals(e.getAsJsonObject().get("contentCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first list row that shows the text. */
    private static View row(View root, String text) {
        // Inside a RecyclerView only its direct children are checked, each being one row; a row
        // matches only if Host.seen accepts it and one of its visible texts equals the given text
        // exactly, since List.contains compares with equals.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.seen(list.getChildAt(i)) && textsOf(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // A RecyclerView is also a ViewGroup, so after its rows the search still goes depth first
        // into every child; nested lists are searched too, and the first match in child order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void medBrainTabShowsBannersInfluenceAndPosts() {
        logIn();
        MainActivity main = medBrainTab();
        backToTheHeader(main);
        List<String> seen = host.texts();
        // Compare with the next test, which sets this notice's sign to false and then does see
        // this title.
        assertFalse("a notice signed before does not show again", seen.contains("健康画像须知"));
        // 12580 is shown as 1.3 and the unit w; the rank is the server's percentage
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("1.3", "w", "35%")));
        // The banner view wraps a RecyclerView; find returns the first visible one, and its
        // adapter count is how many banners the app kept from the store.
        RecyclerView banners = (RecyclerView) find(host.top().findViewById(R.id.banner), RecyclerView.class);
        assertEquals("only the enabled banner", 1, banners.getAdapter().getItemCount());
    }

    @Test
    public void healthPortraitNoticeNotSignedShowsOnTheTab() {
        logIn();
        // The treaty is set to unsigned in the store before the tab opens, which is what this test
        // expects to bring up the notice.
        host.server.store.getAsJsonObject("treaties").getAsJsonObject("DOCTOR_VERSION_HEALTH_PORTRAIT_NOTICE").addProperty("sign", false);
        medBrainTab();
        assertTrue(host.runUntil(() -> host.texts().contains("健康画像须知"), 5000));
        // The notice is expected to be a dialog with an iv_close view; closing it must leave
        // Host.dialog null.
        Host.tap(Host.dialog().findViewById(R.id.iv_close));
        assertTrue(host.runUntil(() -> Host.dialog() == null, 3000));
    }

    /** The posts seen pushed the tab's header up: a person scrolls back to it. */
    private static void backToTheHeader(MainActivity main) {
        // Only the MedBrainFragment's app bar is expanded, and the false argument expands it
        // without animation.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedBrainFragment) {
                ((AppBarLayout) f.getView().findViewById(R.id.appBar)).setExpanded(true, false);
            }
        }
        // Runs the queued main-thread work so the expanded header is laid out before callers read
        // texts or look for banner views.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void likeCollectAndShareAPostToAChat() {
        logIn();
        // a post no one has liked or collected yet: its counts are empty
        post("c1").addProperty("likesCount", "");
        post("c1").addProperty("collectCount", "");
        MainActivity main = medBrainTab();
        View row = row(main.getWindow().getDecorView(), "Persistent cough after pneumonia");
        Host.tap(row.findViewById(R.id.llyLike));
        // liked turns to 1 in the store once the app's like request is handled, and likesCount
        // going from "" to "1" shows an empty count is taken as zero.
        host.runUntil(() -> post("c1").get("liked").getAsInt() == 1, 5000);
        assertEquals("1", post("c1").get("likesCount").getAsString());
        // a second tap within a second is taken as the same tap
        host.runUntil(() -> false, 1100);
        Host.tap(row.findViewById(R.id.llyCollect));
        host.runUntil(() -> post("c1").get("collect").getAsInt() == 1, 5000);
        assertEquals("1", post("c1").get("collectCount").getAsString());
        // Waits 1.5 seconds with a condition that never holds, so the row can redraw before its
        // texts are read again.
        host.runUntil(() -> false, 1500);
        // Rows are found again by title from here on, so the check does not depend on the list
        // keeping the same view for the post.
        assertTrue("the row shows the new count", textsOf(row(main.getWindow().getDecorView(), "Persistent cough after pneumonia")).contains("1"));

        Host.tap(row(main.getWindow().getDecorView(), "Persistent cough after pneumonia").findViewById(R.id.llyShare));
        // The share board is a separate window, not part of the activity's view tree, so it is
        // found through topWindow.
        host.runUntil(() -> topWindow().findViewById(R.id.rv_custom_actions) != null, 3000);
        ViewGroup actions = topWindow().findViewById(R.id.rv_custom_actions);
        host.runUntil(() -> actions.getChildCount() > 0, 3000);
        // the board's own action: share to a work chat
        Host.tap(actions.getChildAt(0));
        SearchChatActivity chats = host.runUntilTop(SearchChatActivity.class, 3000);
        assertNotNull(chats);
        // groupShareData is the JSON handed to the chat search, and it must carry the shared
        // post's contentCode "c1".
        assertTrue(chats.getIntent().getStringExtra("groupShareData").contains("\"contentCode\":\"c1\""));
    }

    @Test
    public void bannerOpensTheDifficultInquiryWhoseSearchFiltersThePosts() {
        logIn();
        MainActivity main = medBrainTab();
        View banner = main.findViewById(R.id.banner);
        backToTheHeader(main);
        // The image is tapped only once it has a click listener, because a tap on an image with
        // none would open nothing.
        host.runUntil(() -> find(banner, ImageView.class) != null && find(banner, ImageView.class).hasOnClickListeners(), 5000);
        Host.tap(find(banner, ImageView.class));
        DifficultInquiryActivity inquiry = host.runUntilTop(DifficultInquiryActivity.class, 5000);
        assertNotNull(inquiry);
        host.runUntil(() -> host.texts().contains("Atypical chest pain in a young patient"), 5000);
        // search types the keyword and fires the search editor action, as the keyboard's search
        // key would.
        search(inquiry, "cough");
        // Both sides of the filter are waited for: the matching post shows and the other one is
        // gone.
        host.runUntil(() -> host.texts().contains("Persistent cough after pneumonia") && !host.texts().contains("Atypical chest pain in a young patient"), 5000);
        assertTrue(host.texts().contains("Persistent cough after pneumonia"));
        assertFalse(host.texts().contains("Atypical chest pain in a young patient"));
        Host.tap(inquiry.findViewById(R.id.toInquire));
        FlutterActivityEnter upload = host.runUntilTop(FlutterActivityEnter.class, 3000);
        assertNotNull("the inquiry opens the case upload", upload);
        // The upload page is a FlutterActivityEnter, whose route is carried in the url extra.
        assertEquals("/enquiry/upload/case", upload.getIntent().getStringExtra("url"));
    }

    @Test
    public void aBannerWhosePageTheAppLacksOpensItsWebAddress() {
        logIn();
        // The web address is built on the test server's own url, so the opened url can be compared
        // exactly.
        String h5 = host.server.url() + "h5/difficult-cases";
        JsonObject first = host.server.store.getAsJsonArray("medBrainBanners").get(0).getAsJsonObject();
        // A native link to a path the app has no page for, so the banner falls back to the h5Url
        // set below.
        first.addProperty("nativeUrl", "lorvario://com.galbetra/no/such/page");
        first.addProperty("h5Url", h5);
        MainActivity main = medBrainTab();
        View banner = main.findViewById(R.id.banner);
        backToTheHeader(main);
        host.runUntil(() -> find(banner, ImageView.class) != null && find(banner, ImageView.class).hasOnClickListeners(), 5000);
        Host.tap(find(banner, ImageView.class));
        WebActivity web = host.runUntilTop(WebActivity.class, 5000);
        assertNotNull("the banner's web address opens", web);
        assertEquals(h5, web.getIntent().getStringExtra("url"));
    }

    /** The list ends above the inquiry button: its last post is seen and tapped where it shows. */
    @Test
    public void theLastPostLiesClearOfTheInquiryButton() {
        logIn();
        MainActivity main = medBrainTab();
        // The header is collapsed without animation before scrolling, which gives the list the
        // most room.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedBrainFragment) {
                ((AppBarLayout) f.getView().findViewById(R.id.appBar)).setExpanded(false, false);
            }
        }
        View first = postRow(main.getWindow().getDecorView(), "Persistent cough after pneumonia");
        // The row's parent is the RecyclerView itself, because postRow climbs until the parent is
        // one.
        RecyclerView list = (RecyclerView) first.getParent();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // smoothScrollToPosition runs on the main looper; idling it for three seconds of its clock
        // lets the scroll finish before positions are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the list's last row, scrolled in, lies clear of the button
        View end = list.getChildAt(list.getChildCount() - 1);
        Rect endAt = new Rect();
        Rect buttonAt = new Rect();
        assertTrue(end.getGlobalVisibleRect(endAt));
        // seen picks the visible toInquire, since more than one view can carry that id.
        seen(main.getWindow().getDecorView(), R.id.toInquire).getGlobalVisibleRect(buttonAt);
        // When the rects overlap, the message prints both of them.
        assertFalse(endAt + " under " + buttonAt, Rect.intersects(endAt, buttonAt));
        View last = postRow(main.getWindow().getDecorView(), "Atypical chest pain in a young patient");
        // a tap where the post's collect shows collects that post
        View collect = last.findViewById(R.id.llyCollect);
        assertTrue(Host.seen(collect));
        // The centre of the collect view in window coordinates: for example, a view at (600, 1800)
        // sized 120 by 60 gives (660, 1830).
        int[] at = new int[2];
        collect.getLocationInWindow(at);
        float x = at[0] + collect.getWidth() / 2f;
        float y = at[1] + collect.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up events 50 ms apart, sent to the decor view, go through normal hit testing,
        // so the tap reaches whatever view lies at that point and not necessarily collect.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.runUntil(() -> post("c2").get("collect").getAsInt() == 1, 5000);
        assertEquals(1, post("c2").get("collect").getAsInt());
    }

    /** The row of the list that holds the post's title. */
    private static View postRow(View root, String title) {
        // Finds the view with the title using MessageCenterTest.viewWithText, then climbs through
        // parents until the next parent is a RecyclerView, which makes that view the row; null
        // comes back when the text is not found.
        View v = com.galdalix.expert.im.view.fragment.MessageCenterTest.viewWithText(root, title);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The window on top: a popup over the activity, when one shows. */
    private static View topWindow() {
        // Reads the private mViews list of WindowManagerGlobal by reflection and takes its last
        // view as the top window, so a popup added after the activity comes last.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    private DifficultInquiryActivity inquiry() {
        // Opens the inquiry straight from the "difficult/inquiry" route, without the main page,
        // and waits for a known post title.
        DifficultInquiryActivity inquiry = (DifficultInquiryActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "difficult/inquiry"));
        host.runUntil(() -> host.texts().contains("Persistent cough after pneumonia"), 5000);
        return inquiry;
    }

    private static void search(Activity screen, String keyword) {
        EditText search = screen.findViewById(R.id.re_et_research);
        search.setText(keyword);
        // IME_ACTION_SEARCH runs the field's editor-action handling, the same path as the
        // keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void loggedOutTheHeaderInvitesToLogInAndTheInquiryAsksForIt() {
        // There is no logIn here: the logout in the before-method leaves the app signed out.
        MainActivity main = medBrainTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fly_tip_to_login).getVisibility());
        assertEquals("0", ((TextView) main.findViewById(R.id.yingxiang)).getText().toString());
        assertEquals("-%", ((TextView) main.findViewById(R.id.tvPaiMing)).getText().toString());
        // the header's own inquiry button, beside the pages (whose button is hidden on the home)
        Host.tap(seen(main.getWindow().getDecorView(), R.id.toInquire));
        // host.top() changes once a new activity is on top, and its component is compared with
        // that of the app's login intent.
        host.runUntil(() -> host.top() != main, 3000);
        assertEquals(LoginNavigator.loginIntent(main).getComponent(), host.top().getComponentName());
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyBoxAndClearingListsAllAgain() {
        logIn();
        DifficultInquiryActivity inquiry = inquiry();
        search(inquiry, "no such disease");
        // For a keyword that matches no post, the empty view turns visible and the list is gone.
        host.runUntil(() -> inquiry.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, inquiry.findViewById(R.id.recyclerView).getVisibility());
        // Tapping the clear icon both empties the field and lists every post again, as the next
        // checks expect.
        Host.tap(inquiry.findViewById(R.id.iv_clear));
        host.runUntil(() -> host.texts().contains("Persistent cough after pneumonia"), 5000);
        assertEquals(View.GONE, inquiry.findViewById(R.id.emptyView).getVisibility());
        assertEquals("", ((EditText) inquiry.findViewById(R.id.re_et_research)).getText().toString());
    }

    @Test
    public void aLikeTheServerRefusesLeavesThePostAsItWas() {
        logIn();
        DifficultInquiryActivity inquiry = inquiry();
        // the post is withdrawn while the list shows it
        host.server.store.getAsJsonArray("medBrainContents").remove(0);
        View row = row(inquiry.getWindow().getDecorView(), "Persistent cough after pneumonia");
        Host.tap(row.findViewById(R.id.llyLike));
        // llyLike is disabled as soon as it is tapped and enabled again when the request ends; the
        // wait below is for it to be enabled again.
        assertFalse("one request a tap", row.findViewById(R.id.llyLike).isEnabled());
        host.runUntil(() -> row.findViewById(R.id.llyLike).isEnabled(), 5000);
        ImageView like = row.findViewById(R.id.like);
        // getCreatedFromResId tells which drawable resource the icon came from; it must still be
        // home_medbrain_icon_like, and the count must still read "3".
        assertEquals(R.mipmap.home_medbrain_icon_like, Shadows.shadowOf(like.getDrawable()).getCreatedFromResId());
        assertTrue(textsOf(row).contains("3"));
    }

    /** A post liked before: a tap takes the like back, and its icon shows that. */
    @Test
    public void unlikingAPostShowsItUnliked() {
        logIn();
        DifficultInquiryActivity inquiry = inquiry();
        View row = row(inquiry.getWindow().getDecorView(), "Atypical chest pain in a young patient");
        Host.tap(row.findViewById(R.id.llyLike));
        // Post c2 is taken as liked before; waiting for both liked 0 and the button to be enabled
        // again makes sure the response was handled before the icon is read.
        host.runUntil(() -> post("c2").get("liked").getAsInt() == 0 && row.findViewById(R.id.llyLike).isEnabled(), 5000);
        ImageView like = row.findViewById(R.id.like);
        assertEquals(R.mipmap.home_medbrain_icon_like, Shadows.shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    private static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        // Collects texts depth first, keeping only TextViews that Host.seen accepts, so hidden
        // labels are left out; EditTexts count too, since they are TextViews.
        if (v instanceof android.widget.TextView && Host.seen(v)) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The seen view with the id under root: the one a person taps. */
    public static View seen(View root, int id) {
        // The walk is depth first, parent before children, and returns the first visible match or
        // null.
        if (root.getId() == id && Host.seen(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = seen(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View v, Class<?> type) {
        // The same walk as seen, but it matches by class with isInstance, so subclasses match as
        // well.
        if (type.isInstance(v) && Host.seen(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
