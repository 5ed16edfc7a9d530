/*
 * Exercises the shared AppConfigStore singleton: first-launch and version marks, token login and
 * logout, and tab lists kept apart for logged-out and logged-in states and refused when their
 * version code differs from the installed one.
 */
package com.common.base.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.common.base.model.AppTabItem;
import com.galbetra.android.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

/** The state the start rests on: first launch, the token, and the tab list cached per login state. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigStoreTest {

    private final AppConfigStore store = AppConfigStore.getInstance();

    @Test
    public void firstLaunchAndVersionChangeLastUntilTheirMarksAreSaved() {
        assertTrue(store.isFirstLaunch());
        assertTrue(store.isVersionChanged());
        store.markNotFirstLaunch();
        store.saveFirstInVersionCode();
        assertFalse(store.isFirstLaunch());
        assertFalse(store.isVersionChanged());
    }

    @Test
    public void aSavedTokenLogsInAndLogoutForgetsIt() {
        store.saveToken("t1");
        assertTrue(store.isLoggedIn());
        assertEquals("t1", store.getToken());
        store.logout();
        assertFalse(store.isLoggedIn());
    }

    @Test
    public void tabsAreCachedPerLoginStateAndDroppedForAnotherVersion() throws Exception {
        store.logout();
        AppTabItem tab = new AppTabItem();
        tab.type = "homepage";
        // Matching the installed version code is what lets the saved list be returned.
        tab.appVersionCode = AppUtils.getVersionCode(RuntimeEnvironment.getApplication());
        List<AppTabItem> tabs = Collections.singletonList(tab);
        store.saveTabItems(tabs);
        // The save is not seen at once, so the test polls until the list appears.
        waitFor(() -> store.getAppTabItems() != null);
        assertEquals("homepage", store.getAppTabItems().get(0).type);

        store.saveToken("t2");
        // The logged-in slot is empty, so nothing is returned once a token is saved.
        assertNull("logged in, the logged-out list is not used", store.getAppTabItems());

        tab.appVersionCode = tab.appVersionCode + 1;
        store.saveTabItems(tabs);
        // A fixed wait is used instead of waitFor, because the expected result, null, already
        // holds before the save lands.
        Thread.sleep(500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull("a list saved by another version is not used", store.getAppTabItems());
        // Logs out so the shared store does not carry a token into other tests.
        store.logout();
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and running pending main-looper tasks each time, about
     * two seconds in all; on timeout it returns silently and the caller's assertion fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
