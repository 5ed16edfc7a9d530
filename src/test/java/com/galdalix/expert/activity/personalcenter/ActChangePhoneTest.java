/*
 * Tests moving a user's account to another phone number across three screens. The host's server
 * store is used both to read the code it issued and to check the stored number. askCode opens the
 * user's information, waits for the masked current number and goes through the current-number
 * screen to the change screen. There it types the new number and asks for a code. The tests then
 * enter the issued code or a wrong one, or use a number another account already has.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Moving the account to a new phone with the code sent to it, from the phone row of the user's information. */
@RunWith(RobolectricTestRunner.class)
public class ActChangePhoneTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    private ActChangePhone askCode(String phone) {
        ActPersonalUserInfo info = (ActPersonalUserInfo) host.start(new Intent(RuntimeEnvironment.getApplication(), ActPersonalUserInfo.class));
        // the user's information as the server holds it
        assertTrue(host.runUntil(() -> host.texts().contains("138****0001"), 10000));
        // The phone row leads to the screen that shows the number bound now.
        OldDoctor.click(info, R.id.personal_info_phone_ll);
        ActChangePhone2 current = host.runUntilTop(ActChangePhone2.class, 10000);
        // the number bound now, partly masked
        assertEquals("绑定的手机号：138****0001", OldDoctor.text(current, R.id.change_phone2_phone));
        OldDoctor.click(current, R.id.change_phone2_btn);
        ActChangePhone change = host.runUntilTop(ActChangePhone.class, 10000);
        assertNotNull(change);
        OldDoctor.type(change, R.id.change_phone, phone);
        OldDoctor.click(change, R.id.change_phone_getCode);
        return change;
    }

    @Test
    public void theCodeSentToTheNewPhoneMovesTheAccount() throws Exception {
        ActChangePhone change = askCode("13900000009");
        // The code is issued after the request, so the test polls until oldValidCodes holds an
        // entry keyed by the new number.
        assertTrue(host.runUntil(() -> host.server.store.has("oldValidCodes") && host.server.store.getAsJsonObject("oldValidCodes").has("13900000009"), 10000));
        String code = host.server.store.getAsJsonObject("oldValidCodes").get("13900000009").getAsString();
        OldDoctor.type(change, R.id.change_phone_code, code);
        OldDoctor.click(change, R.id.change_phone_btn);
        assertNotNull(host.runUntilTop(ActChangePhone3.class, 10000));
        // The first seeded user, the signed-in one, now holds the new number.
        assertEquals("13900000009", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void aPhoneOfAnotherAccountGetsNoCode() throws Exception {
        // This number belongs to another seeded account.
        askCode("13800000002");
        // The refusal toast is polled for, since it follows the server's reply.
        assertTrue(host.runUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aWrongCodeLeavesThePhone() throws Exception {
        ActChangePhone change = askCode("13900000009");
        assertTrue(host.runUntil(() -> host.server.store.has("oldValidCodes") && host.server.store.getAsJsonObject("oldValidCodes").has("13900000009"), 10000));
        // Any text but the issued code is refused.
        OldDoctor.type(change, R.id.change_phone_code, "wrong");
        OldDoctor.click(change, R.id.change_phone_btn);
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored number is still the seed's.
        assertEquals("13800000001", host.server.store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("phone").getAsString());
    }
}
