/*
 * Drives ActStoreWeb_Order through its JavaScript bridge, calling the JSBridge object its web view
 * registered as page script would. A showgoodsDetail call must open a second store screen that
 * loads the goods URL under F.imgUrl. A paymoney call must copy the order's noncestr into
 * F.ORDERID while the goods screen stays on top.
 */
package com.galdalix.expert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.frame.widget.view.XWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The online store: a goods page opened from the store, and an order whose payment finds no WeChat, so stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ActStoreWeb_OrderTest {

    @Test
    public void aGoodsPageOpensAndItsOrderStaysUnpaid() throws Exception {
        Host host = OldFrame.signedIn();
        ActStoreWeb_Order store = (ActStoreWeb_Order) host.start(new Intent(RuntimeEnvironment.getApplication(), ActStoreWeb_Order.class)
                .putExtra("url", "mall/index.html").putExtra("title", "积分商城").putExtra("from", "store"));
        // The bridge is taken from Robolectric's web view shadow, which records each object added
        // as a JavaScript interface under its name.
        ActStoreWeb_Order.MobileJSBridge bridge = (ActStoreWeb_Order.MobileJSBridge) Shadows.shadowOf((XWebView) store.findViewById(R.id.mWebView)).getJavascriptInterface("JSBridge");
        bridge.AndroidMobileJSBridge("showgoodsDetail", "{\"url\":\"mall/goods/7.html\",\"title\":\"Stethoscope\"}", "");
        ActStoreWeb_Order goods = host.runUntilTop(ActStoreWeb_Order.class, 10000);
        assertTrue(goods != store);
        assertTrue(Shadows.shadowOf((XWebView) goods.findViewById(R.id.mWebView)).getLastLoadedUrl().startsWith(F.imgUrl + "mall/goods/7.html"));

        // Cleared first so the next assertion can only pass through this paymoney call.
        F.ORDERID = "";
        ActStoreWeb_Order.MobileJSBridge goodsBridge = (ActStoreWeb_Order.MobileJSBridge) Shadows.shadowOf((XWebView) goods.findViewById(R.id.mWebView)).getJavascriptInterface("JSBridge");
        // The data field is itself a JSON string, hence the doubled escaping; n7 is its noncestr.
        goodsBridge.AndroidMobileJSBridge("paymoney", "{\"data\":\"{\\\"prepayid\\\":\\\"wx7\\\",\\\"noncestr\\\":\\\"n7\\\",\\\"sign\\\":\\\"s\\\"}\"}", "");
        assertEquals("n7", F.ORDERID);
        // Runs for 500 with no condition, giving any screen the payment might start time to appear
        // before host.top() is checked.
        host.runUntil(() -> false, 500);
        assertEquals(goods, host.top());
        assertNotNull(goods.findViewById(R.id.mWebView));
    }
}
