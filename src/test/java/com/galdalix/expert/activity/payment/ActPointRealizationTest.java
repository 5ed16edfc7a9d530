package com.galdalix.expert.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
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
        OldFrame.open(OldFrame.myCenter(host), 4);
        ActPointCenter points = host.runUntilTop(ActPointCenter.class, 10000);
        assertNotNull(points);
        TextView balance = points.findViewById(R.id.tv_point_num);
        assertTrue(host.runUntil(() -> "500".equals(balance.getText().toString()), 10000));
        return points;
    }

    private ActPointRealization cashOut(String amount) {
        pointCenter(host).findViewById(R.id.rl_point_withdraw).performClick();
        ActPointRealization form = host.runUntilTop(ActPointRealization.class, 10000);
        assertNotNull(form);
        TextView card = form.findViewById(R.id.realization_txt2);
        assertTrue(host.runUntil(() -> "尾号 2222".equals(card.getText().toString()), 10000));
        ((EditText) form.findViewById(R.id.realization_edit)).setText(amount);
        form.findViewById(R.id.realization_btn).performClick();
        return form;
    }

    @Test
    public void cashingOutMovesPointsOntoTheCard() throws Exception {
        cashOut("200");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.leftBtn).performClick();
        assertNotNull(host.runUntilTop(ActRealizationJifenList.class, 10000));
        assertEquals(300, host.server.store.getAsJsonObject("oldPoints").get("u1").getAsInt());
        JsonObject applied = host.server.store.getAsJsonArray("oldWithdrawals").get(0).getAsJsonObject();
        assertEquals(200, applied.get("withdrawAmount").getAsInt());
        assertTrue(host.runUntil(() -> host.texts().contains("-200积分"), 10000));
    }

    @Test
    public void lessThanAHundredOrMoreThanTheBalanceIsRefused() throws Exception {
        ActPointRealization form = cashOut("99");
        assertEquals("每次变现的最小数额为100积分", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.realization_edit)).setText("600");
        form.findViewById(R.id.realization_btn).performClick();
        assertEquals("变现积分不能大于余额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.server.store.getAsJsonArray("oldWithdrawals").size());
    }

    @Test
    public void withoutABoundCardTheCardScreenOpensInstead() throws Exception {
        host.server.store.getAsJsonArray("oldBankCards").remove(0);
        pointCenter(host).findViewById(R.id.rl_point_withdraw).performClick();
        assertTrue(host.runUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.leftBtn).performClick();
        assertNotNull(host.runUntilTop(ActMyBankCard.class, 10000));
    }
}
