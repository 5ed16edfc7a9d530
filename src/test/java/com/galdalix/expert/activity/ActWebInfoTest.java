/*
 * Checks ActWebInfo in two ways. The first test gives seed user 0 type 2 on the server, goes
 * through my-center entry 4 to the points screen and its rule icon, and checks the rule page URL
 * sits under F.imgUrl. It then calls the page's JSBridge with scoremall to open the store. The
 * second test builds the screen directly and asks its WebViewClient which links it takes over.
 */
package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.payment.ActPointCenter;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.frame.widget.view.XWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A legacy web page (the points rule of a doctor) on this machine's server, and its bridge to the store. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActWebInfoTest {

    @Test
    public void theRulePageLoadsFromTheServerAndItsBridgeOpensTheStore() throws Exception {
        Host host = OldFrame.signedIn();
        // Changed in the store before any screen asks, so the center and points screen both see
        // user type 2.
        host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().addProperty("userType", "2");
        OldFrame.open(OldFrame.myCenter(host), 4);
        ActPointCenter points = host.runUntilTop(ActPointCenter.class, 10000);
        OldDoctor.click(points, R.id.iv_point_rule);
        ActWebInfo web = host.runUntilTop(ActWebInfo.class, 10000);
        assertNotNull(web);
        XWebView page = web.findViewById(R.id.xWebView);
        assertEquals(F.imgUrl + "file/doc_point_rule.html", Shadows.shadowOf(page).getLastLoadedUrl());
        // Ties the page to the test server: F.imgUrl must begin with the host server's URL.
        assertTrue(F.imgUrl.startsWith(host.server.url()));

        ActWebInfo.MobileJSBridge bridge = (ActWebInfo.MobileJSBridge) Shadows.shadowOf(page).getJavascriptInterface("JSBridge");
        bridge.AndroidMobileJSBridge("scoremall", "{\"url\":\"mall/index.html\",\"title\":\"积分商城\"}", "");
        ActStoreWeb_Order store = host.runUntilTop(ActStoreWeb_Order.class, 10000);
        assertNotNull(store);
        assertTrue(Shadows.shadowOf((XWebView) store.findViewById(R.id.mWebView)).getLastLoadedUrl().startsWith(F.imgUrl + "mall/index.html"));
    }

    @Test
    public void onlyLinksOfThePagesOwnSiteStayInThePage() throws Exception {
        OldFrame.signedIn();
        // Built with Robolectric's buildActivity and setup, outside the host, since only the web
        // view client is exercised.
        ActWebInfo web = org.robolectric.Robolectric.buildActivity(ActWebInfo.class, new android.content.Intent()
                .putExtra("url", "help.html").putExtra("title", "Help").putExtra("from", "more")).setup().get();
        XWebView page = web.findViewById(R.id.xWebView);
        android.webkit.WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        // False for a link under F.imgUrl lets the WebView load it in place. True for another site
        // or a tel: link means the screen handles it itself, here by starting an activity whose
        // data is that link.
        assertTrue(!client.shouldOverrideUrlLoading(page, F.imgUrl + "article/1"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/article/1"));
        assertEquals("https://elsewhere.example/article/1", Shadows.shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:10086"));
        assertEquals("tel:10086", Shadows.shadowOf(web).getNextStartedActivity().getDataString());
    }
}
