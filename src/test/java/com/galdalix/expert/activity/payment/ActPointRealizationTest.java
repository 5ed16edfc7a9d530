/*
 * Exercises cashing points out from the points centre against the host's in-memory server store.
 * Each test signs in afresh in signIn and reaches the centre through pointCenter. It then either
 * fills the withdrawal form through cashOut or jumps to the list of applications. Assertions read
 * the store's oldPoints, oldWithdrawals and oldBankCards entries to see what the screens sent.
 * Tests that change the store do so before any screen opens, so the screens load the changed data.
 */
package com.galdalix.expert.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The points centre of the older frame's "more" tab: cashing points out to a bound card. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActPointRealizationTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    /** The points centre, the personal centre's fifth entry. */
    static ActPointCenter pointCenter(Host host) {
        // Same path as ActPointCenterTest; waiting for the 500 balance keeps later taps from
        // acting on a centre that has not loaded.
        OldFrame.open(OldFrame.myCenter(host), 4);
        ActPointCenter points = host.runUntilTop(ActPointCenter.class, 10000);
        assertNotNull(points);
        assertTrue(host.runUntil(() -> OldDoctor.shows(points, R.id.tv_point_num, "500"), 10000));
        return points;
    }

    /**
     * Opens the withdrawal form from a freshly reached points centre, waits for the bound card,
     * types amount and submits. It returns the form so a caller can retry another amount on the
     * same screen.
     */
    private ActPointRealization cashOut(String amount) {
        OldDoctor.click(pointCenter(host), R.id.rl_point_withdraw);
        ActPointRealization form = host.runUntilTop(ActPointRealization.class, 10000);
        assertNotNull(form);
        // Typing and submitting only after the bound card's tail number shows keeps them behind
        // the card lookup.
        assertTrue(host.runUntil(() -> OldDoctor.shows(form, R.id.realization_txt2, "尾号 2222"), 10000));
        OldDoctor.type(form, R.id.realization_edit, amount);
        OldDoctor.click(form, R.id.realization_btn);
        return form;
    }

    @Test
    public void cashingOutMovesPointsOntoTheCard() throws Exception {
        cashOut("200");
        // The confirmation popup's left button accepts, and the application list then comes to the
        // top.
        OldDoctor.clickPopup(R.id.leftBtn);
        assertNotNull(host.runUntilTop(ActRealizationJifenList.class, 10000));
        // 500 seeded minus 200 cashed out leaves 300 for u1.
        assertEquals(300, host.server.store.getAsJsonObject("oldPoints").get("u1").getAsInt());
        JsonObject applied = host.server.store.getAsJsonArray("oldWithdrawals").get(0).getAsJsonObject();
        assertEquals(200, applied.get("withdrawAmount").getAsInt());
        // The list shows the application as a negative points entry, here -200.
        assertTrue(host.runUntil(() -> host.texts().contains("-200积分"), 10000));
    }

    /** A paid-out application is listed as done. */
    @Test
    public void aPaidApplicationIsListedAsDone() throws Exception {
        // A paid application is put straight into the store before any screen opens, so the list
        // loads it as the server's own record.
        JsonObject paid = new JsonObject();
        paid.addProperty("userId", "u1");
        paid.addProperty("withdrawAmount", 100);
        paid.addProperty("applicationDate", System.currentTimeMillis());
        paid.addProperty("status", "PAID_SUCCESS");
        host.server.store.getAsJsonArray("oldWithdrawals").add(paid);
        OldDoctor.click(pointCenter(host), R.id.rl_point_withdraw);
        // The title bar's right text opens the application list without submitting anything.
        OldDoctor.click(host.runUntilTop(ActPointRealization.class, 10000), R.id.item_head_tv_right_text);
        assertNotNull(host.runUntilTop(ActRealizationJifenList.class, 10000));
        assertTrue(host.runUntil(() -> host.texts().contains("已完成"), 10000));
    }

    @Test
    public void lessThanAHundredOrMoreThanTheBalanceIsRefused() throws Exception {
        // 99 is one below the 100-point minimum, so a toast refuses it and the form stays open for
        // the next attempt.
        ActPointRealization form = cashOut("99");
        assertEquals("每次变现的最小数额为100积分", ShadowToast.getTextOfLatestToast());
        // 600 is more than the 500 balance.
        OldDoctor.type(form, R.id.realization_edit, "600");
        OldDoctor.click(form, R.id.realization_btn);
        assertEquals("变现积分不能大于余额", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server: the withdrawal array is still empty.
        assertEquals(0, host.server.store.getAsJsonArray("oldWithdrawals").size());
    }

    @Test
    public void withoutABoundCardTheCardScreenOpensInstead() throws Exception {
        // Removing the first seeded card leaves the withdraw row without a bound card, so a popup
        // shows instead of the form.
        host.server.store.getAsJsonArray("oldBankCards").remove(0);
        OldDoctor.click(pointCenter(host), R.id.rl_point_withdraw);
        // The popup is found through Robolectric's shadow of the application; its left button
        // leads on to the card screen.
        assertTrue(host.runUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        OldDoctor.clickPopup(R.id.leftBtn);
        assertNotNull(host.runUntilTop(ActMyBankCard.class, 10000));
    }
}
