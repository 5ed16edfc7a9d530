/*
 * Drives the global search, opened from the home page's search bar, against the host's fake server
 * store. openSearch starts the main screen, waits for its Recommended content, taps the bar and
 * returns the search screen. The tests submit a keyword through the editor's search action and
 * check the results, the spacing of rows and the searchHistory kept in the store. They also check
 * the toast for an empty keyword, clearing the history through a confirm dialog, and opening a
 * video result.
 */
package com.galdalix.expert.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.common.base.init.AppConfigStore;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.common.base.view.widget.search.SearchNoteBlockView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The global search, from the home page's search bar. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Each test starts with the privacy agreement accepted and a token saved, so the main screen
     * loads as signed in.
     */
    @Before
    public void signedIn() {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        AppConfigStore.getInstance().saveToken("doctor1");
    }

    private static List<String> shown(Host host) {
        return Screen.texts(host.top().getWindow().getDecorView());
    }

    private static SearchActivity openSearch(Host host) {
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> shown(host).contains("Recommended"), 8000));
        Host.tap(main.findViewById(R.id.llySearch));
        return host.runUntilTop(SearchActivity.class, 5000);
    }

    @Test
    public void keywordFindsEveryKindAndIsKeptInTheHistory() throws Exception {
        Host host = new Host();
        SearchActivity search = openSearch(host);
        assertNotNull(search);
        // a hot word longer than ten letters is cut
        assertTrue(host.runUntil(() -> shown(host).contains("hypertensi..."), 5000));
        android.widget.EditText edit = ((CommonSearchEditTextView) search.findViewById(R.id.search_edit_text)).getEditText();
        edit.setText("Hypertension");
        // The keyword is submitted through the editor action, as the keyboard's search key would
        // submit it.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.runUntil(() -> shown(host).contains("Managing hypertension"), 5000));
        host.screenshot("target/shot-search.png");
        assertTrue(shown(host).contains("Managing hypertension"));
        // each row stands apart: a case's content ends above the next result's title
        assertTrue(top(Screen.find(search.getWindow().getDecorView(), "Managing hypertension"))
                > bottom(Screen.find(search.getWindow().getDecorView(), "Male, 58, hypertension")));
        // The store's history holds exactly the submitted keyword, with its case as typed.
        assertEquals(JsonParser.parseString("[\"Hypertension\"]"), host.server.store.get("searchHistory"));
    }

    private static int top(android.view.View view) {
        // getLocationOnScreen writes x to index 0 and y to index 1, and only y is returned; bottom
        // adds the height, so a view at y 300 that is 40 high ends at 340.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static int bottom(android.view.View view) {
        return top(view) + view.getHeight();
    }

    @Test
    public void emptyKeywordAsksForOneAndSearchesNothing() throws Exception {
        Host host = new Host();
        host.server.store.add("searchCarousel", new com.google.gson.JsonArray());
        SearchActivity search = openSearch(host);
        ((CommonSearchEditTextView) search.findViewById(R.id.search_edit_text)).getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A condition that is never true makes runUntil simply run the host for 300 ms, so the
        // toast is posted before it is read.
        host.runUntil(() -> false, 300);
        assertEquals(search.getString(R.string.search_please_input_keywords), ShadowToast.getTextOfLatestToast());
        // The size check needs searchHistory to be an array in the store from the start; zero
        // means the blank search was not recorded.
        assertEquals(0, host.server.store.getAsJsonArray("searchHistory").size());
    }

    @Test
    public void historyIsShownAndClearedOnConfirm() throws Exception {
        Host host = new Host();
        host.server.store.add("searchHistory", JsonParser.parseString("[\"aspirin\", \"statins\"]"));
        SearchActivity search = openSearch(host);
        assertTrue(host.runUntil(() -> shown(host).contains("statins"), 5000));
        host.screenshot("target/shot-search-home.png");
        assertTrue(shown(host).contains("aspirin"));
        Host.tap(((SearchNoteBlockView) search.findViewById(R.id.snbv_history_search)).findViewById(R.id.ll_operate));
        // The wait covers both the dialog and its confirm text, so the lookup on the next line
        // finds the view it taps.
        assertTrue(host.runUntil(() -> Host.dialog() != null && Screen.find(Host.dialog().getWindow().getDecorView(), search.getString(R.string.search_ok)) != null, 5000));
        Host.tap(Screen.find(Host.dialog().getWindow().getDecorView(), search.getString(R.string.search_ok)));
        // Clearing is checked in the store first and then on screen, where aspirin must be gone.
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonArray("searchHistory").size() == 0, 5000));
        assertEquals(0, host.server.store.getAsJsonArray("searchHistory").size());
        assertFalse(shown(host).contains("aspirin"));
    }

    @Test
    public void videoResultOpensTheVideo() throws Exception {
        Host host = new Host();
        SearchActivity search = openSearch(host);
        android.widget.EditText edit = ((CommonSearchEditTextView) search.findViewById(R.id.search_edit_text)).getEditText();
        edit.setText("blood pressure");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.runUntil(() -> shown(host).contains("Taking a blood pressure"), 5000));
        android.view.View result = Screen.find(search.getWindow().getDecorView(), "Taking a blood pressure");
        // Climbs from the title text to the nearest ancestor with a click listener, which is the
        // result's row.
        while (!result.hasOnClickListeners()) {
            result = (android.view.View) result.getParent();
        }
        Host.tap(result);
        // Compared by identity: any other activity on top means the tap navigated.
        assertTrue(host.runUntil(() -> host.top() != search, 5000));
        assertTrue(host.top() instanceof com.lorvario.medicalscience.view.VideoDetailActivity);
        assertEquals("V1", host.top().getIntent().getStringExtra("videoId"));
        host.runUntil(() -> shown(host).contains("Cuff size, arm position and rest first."), 5000);
        assertTrue(shown(host).contains("Cuff size, arm position and rest first."));
    }
}
