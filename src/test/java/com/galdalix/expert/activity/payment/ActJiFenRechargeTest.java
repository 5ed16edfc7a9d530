/*
 * Checks the older side's points recharge under Robolectric. An amount is chosen on
 * ActJiFenRecharge, ActPayOrder opens, and the chosen payment service only prompts to install its
 * plugin. The server store's "oldOrders" and "oldPoints" then show an unpaid order of 100 and a
 * balance left at 500. A zero amount is refused before any order screen opens.
 */
package com.galdalix.expert.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Recharging points on the older side: the order goes to the payment service, which pays nothing here. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActJiFenRechargeTest {

    @Test
    public void rechargeOrderStaysUnpaid() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        // as the case payment's pop-up opens it when the points fall short
        ActJiFenRecharge recharge = (ActJiFenRecharge) host.start(new Intent(RuntimeEnvironment.getApplication(), ActJiFenRecharge.class));
        // The preset under tv_3 is the amount that makes the stored order's price 100.
        OldDoctor.click(recharge, R.id.tv_3);
        OldDoctor.click(recharge, R.id.tv_play);
        ActPayOrder order = host.runUntilTop(ActPayOrder.class, 10000);
        assertNotNull(order);
        OldDoctor.click(order, R.id.order_un_pay);
        OldDoctor.click(order, R.id.order_pay_sure);
        // The plugin-install prompt is where the flow stops, so no payment is made.
        assertTrue(host.runUntil(() -> host.texts().contains("完成购买需要安装银联支付控件，是否安装？"), 10000));
        JsonObject kept = host.server.store.getAsJsonArray("oldOrders").get(0).getAsJsonObject();
        assertEquals(100, kept.get("price").getAsInt());
        assertEquals("UNPAID", kept.get("status").getAsString());
        // The balance stays at 500 because an unpaid order adds no points.
        assertEquals(500, host.server.store.getAsJsonObject("oldPoints").get("u1").getAsInt());
    }

    @Test
    public void amountMustBeAboveZero() throws Exception {
        Host host = new Host();
        OldDoctor.frame(host, "u1");
        ActJiFenRecharge recharge = (ActJiFenRecharge) host.start(new Intent(RuntimeEnvironment.getApplication(), ActJiFenRecharge.class));
        OldDoctor.type(recharge, R.id.et_read_integral, "0");
        OldDoctor.click(recharge, R.id.tv_play);
        // The toast asks for a whole amount greater than 0, so "0" is refused on the recharge
        // screen itself.
        assertEquals("金额必须是要大于0的整数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The order screen must not come up within 500 ms; runUntil returning false here is the
        // passing case.
        assertTrue(!host.runUntil(() -> host.top() instanceof ActPayOrder, 500));
    }
}
