/*
 * Checks under Robolectric that a main-page tab whose link is a web address is shown in a web view
 * that loads that link. It also checks that the page's client keeps links on the same server
 * inside the view and hands links to other sites to a browser intent. Each test builds a fresh
 * Host, puts a one-entry "tabs" array into the host server's store and starts MainActivity. It
 * then polls until the recursive web helper finds the web view under the decor view and the view
 * reports a current URL.
 */
package com.galdalix.expert.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.base.init.AppConfigStore;
import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A main-page tab whose link is a web address shows that page. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebTabTest {

    @Before
    public void signed() {
        // Runs before each test, so the agreement flag is already set when a test starts its
        // activity.
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
    }

    /**
     * Depth-first search: returns the view itself when it is a DZJWebNoTitleView, otherwise the
     * first match among its children in child order, and null for a leaf view or a group without
     * one.
     */
    private static DZJWebNoTitleView web(View v) {
        if (v instanceof DZJWebNoTitleView) {
            return (DZJWebNoTitleView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DZJWebNoTitleView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void webTabLoadsItsLink() throws Exception {
        Host host = new Host();
        // The link is on the host's own server, so the second test can compare a same-server link
        // with a link to another host.
        String link = host.server.url() + "h5/activity?id=7";
        // A single tab of type "activity" whose nativeJumpLink is the link, built as JSON text
        // around it.
        host.server.store.add("tabs", JsonParser.parseString("[{\"type\":\"activity\",\"nativeJumpLink\":\"" + link + "\",\"title\":\"Events\"}]"));
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Both checks repeat the tree search because the web view may not exist yet on an early
        // poll.
        assertTrue(host.runUntil(() -> web(main.getWindow().getDecorView()) != null
                && web(main.getWindow().getDecorView()).getCurrentUrl() != null, 8000));
        DZJWebNoTitleView web = web(main.getWindow().getDecorView());
        assertNotNull("the tab holds a web page", web);
        // Exact equality: the tab loads its link unchanged, query included.
        assertEquals(link, web.getCurrentUrl());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotInThePageWithTheBridge() throws Exception {
        Host host = new Host();
        String link = host.server.url() + "h5/activity?id=7";
        host.server.store.add("tabs", JsonParser.parseString("[{\"type\":\"activity\",\"nativeJumpLink\":\"" + link + "\",\"title\":\"Events\"}]"));
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(host.runUntil(() -> web(main.getWindow().getDecorView()) != null
                && web(main.getWindow().getDecorView()).getCurrentUrl() != null, 8000));
        // Reaches the platform WebView inside the wrapper so the Robolectric shadow can return the
        // client the app installed on it.
        WebView page = (WebView) web(main.getWindow().getDecorView()).getmIWebView().getWebView();
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A same-server link returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(page, host.server.url() + "h5/activity?id=8"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/page"));
        // The client's true result must come with a started ACTION_VIEW intent carrying the
        // foreign link.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/page", browser.getDataString());
    }
}
