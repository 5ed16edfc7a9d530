/*
 * Tests the points centre's bank cards for a signed-in "u1". cards() opens the list through the
 * points centre and waits for its one starting card. form() opens the add form, picks a bank from
 * ActChooseBankCard, fills in the holder, number and branch, and submits. The server store's
 * "oldBankCards" array is read to see what was added or removed. One test adds a 16-digit card and
 * unbinds the starting one; the other sends 12 digits and expects a refusal.
 */
package com.galdalix.expert.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The bank cards of the points centre: adding one, and taking one off. */
@Config(shadows = com.galdalix.expert.host.SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActMyBankCardTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        // Each test starts from a fresh signed-in Host.
        host = OldFrame.signedIn();
    }

    private ActMyBankCard cards() {
        OldDoctor.click(ActPointRealizationTest.pointCenter(host), R.id.rl_point_bankcard);
        ActMyBankCard cards = host.runUntilTop(ActMyBankCard.class, 10000);
        ListView list = cards.findViewById(R.id.bank_card_list);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000));
        return cards;
    }

    private ActAddBankCard form(String number) {
        // the add entry hangs on the last card
        ListView cards = cards().findViewById(R.id.bank_card_list);
        // The add entry is read from the last row, which is row 0 while only the starting card is
        // listed.
        Host.tap(OldDoctor.seen(OldDoctor.row(cards, cards.getAdapter().getCount() - 1), R.id.my_bankcard_add));
        ActAddBankCard form = host.runUntilTop(ActAddBankCard.class, 10000);
        OldDoctor.click(form, R.id.et_read_integral2);
        ActChooseBankCard banks = host.runUntilTop(ActChooseBankCard.class, 10000);
        ListView list = banks.findViewById(R.id.case_detail_list);
        // Row 3 of the bank list is clicked, with position and id both 3.
        list.performItemClick(OldDoctor.row(list, 3), 3, 3);
        // The form is resumed by hand so it shows the bank picked on the other screen; the wait
        // checks that it is back on top and shows that bank's name.
        OldFrame.resume(form);
        assertTrue(host.runUntil(() -> host.top() == form && OldDoctor.shows(form, R.id.et_read_integral2, "招商银行"), 10000));
        OldDoctor.type(form, R.id.et_read_integral, "Li Ming");
        OldDoctor.type(form, R.id.add_card_num, number);
        OldDoctor.type(form, R.id.add_card2_info, "East branch");
        // form() returns right after submitting without waiting, so each caller awaits the outcome
        // it expects.
        OldDoctor.click(form, R.id.add_card_btn);
        return form;
    }

    @Test
    public void anAddedCardIsListedAndAnUnboundOneGone() throws Exception {
        form("6225000033334444");
        ActMyBankCard cards = host.runUntilTop(ActMyBankCard.class, 10000);
        ListView list = cards.findViewById(R.id.bank_card_list);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        // The new card comes after the starting one, so it is at index 1.
        JsonObject added = host.server.store.getAsJsonArray("oldBankCards").get(1).getAsJsonObject();
        assertEquals("招商银行", added.get("bankType").getAsString());
        assertEquals("u1", added.get("userId").getAsString());

        // Row 0 is the starting card; clicking it opens the unbind screen.
        list.performItemClick(OldDoctor.row(list, 0), 0, 0);
        ActRelieveBankCard relieve = host.runUntilTop(ActRelieveBankCard.class, 10000);
        OldDoctor.click(relieve, R.id.exlieve_btn);
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonArray("oldBankCards").size() == 1, 10000));
        // Only the added card remains, so the starting card was the one removed.
        assertEquals("6225000033334444", host.server.store.getAsJsonArray("oldBankCards").get(0).getAsJsonObject().get("bankCardNo").getAsString());
    }

    @Test
    public void aShortCardNumberIsNotSent() throws Exception {
        form("622500003333");
        // The toast asks for a card number of 16 to 19 digits; 12 digits fall short, and the store
        // keeps its one card.
        assertEquals("请输入银行卡16~19位", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.store.getAsJsonArray("oldBankCards").size());
    }
}
