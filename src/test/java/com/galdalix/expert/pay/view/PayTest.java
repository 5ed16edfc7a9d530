/*
 * Tests the cashier page against the fake server's store. open(points) signs in the seeded doctor,
 * sets that account's points, and takes the store's first order. It then resolves the
 * global/payment route, adds the bill type and code, starts PayActivity, and waits for the order
 * title. Tests tap a pay-way row and then btn_pay, then read the same JsonObjects the server
 * changes, so a payment appears directly in the account and order. In the numbers used, a 30-yuan
 * order costs 300 points.
 */
package com.galdalix.expert.pay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.router.RouterHelper;

/** The cashier pays an order with points; WeChat can't be had here, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Set by open() and read by each test after it taps.
     */
    private Host host;
    private JsonObject account;
    private JsonObject order;

    private PayActivity open(int points) throws Exception {
        host = new Host();
        account = People.signIn(host);
        // addProperty replaces any earlier points value on the server's copy of the account.
        account.addProperty("points", points);
        order = host.server.store.getAsJsonArray("orders").get(0).getAsJsonObject();
        Intent intent = RouterHelper.resolve(RuntimeEnvironment.getApplication(), "global/payment");
        intent.putExtra("billType", "CONSULT");
        intent.putExtra("frontBillCode", "B0001");
        PayActivity page = (PayActivity) host.start(intent);
        // The order's title shows once the bill has loaded, at most 3 seconds after start.
        assertTrue(host.runUntil(() -> host.texts().contains("图文问诊"), 3000));
        // and the points check the pay ways start
        host.runUntil(() -> false, 1000);
        return page;
    }

    @Test
    public void pointsPayTheOrder() throws Exception {
        PayActivity page = open(500);
        assertTrue(host.texts().contains("图文问诊"));
        assertTrue(host.texts().contains("支付30元"));
        Host.tap(page.findViewById(R.id.ll_integral_pay));
        Host.tap(page.findViewById(R.id.btn_pay));
        host.runUntil(() -> order.get("paid").getAsBoolean(), 3000);
        assertTrue(order.get("paid").getAsBoolean());
        // 500 points minus the 300 this order costs leaves 200.
        assertEquals(200, account.get("points").getAsInt());
    }

    @Test
    public void weChatLeavesTheOrderUnpaid() throws Exception {
        PayActivity page = open(500);
        Host.tap(page.findViewById(R.id.ll_wxpay));
        Host.tap(page.findViewById(R.id.btn_pay));
        host.runUntil(() -> false, 1000);
        assertFalse(order.get("paid").getAsBoolean());
        // Choosing WeChat and paying must leave both the order and the points unchanged, and keep
        // the page open.
        assertEquals(500, account.get("points").getAsInt());
        assertFalse(page.isFinishing());
    }

    @Test
    public void tooFewPointsOrAnOrderPaidMeanwhileArePaidWithNothing() throws Exception {
        PayActivity page = open(100);
        Host.tap(page.findViewById(R.id.ll_integral_pay));
        // 100 points are fewer than the 300 needed, so choosing points shows the warning.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_integral_warn).getVisibility());
        Host.tap(page.findViewById(R.id.btn_pay));
        // Points that are too few do not count as a choice, so paying asks for a pay way.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Host.tap(page.findViewById(R.id.ll_alipay));
        // Marking the order paid on the server after the page has loaded makes the server refuse
        // the second attempt.
        order.addProperty("paid", true);
        Host.tap(page.findViewById(R.id.btn_pay));
        assertTrue(host.runUntil(() -> "订单不可支付".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("订单不可支付", ShadowToast.getTextOfLatestToast());
        // Neither attempt may take any points.
        assertEquals(100, account.get("points").getAsInt());
    }
}
