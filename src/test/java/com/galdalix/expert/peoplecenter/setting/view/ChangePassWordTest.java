/*
 * Robolectric tests of changing the password. codeSent signs in, opens the page, asks for a code
 * and returns the code the server stored for the account's phone. submit fills the code and both
 * password fields and taps complete. The fields pass the host, account and page from codeSent to
 * submit and the assertions, so codeSent must run first.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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

/** Change the password with a code sent to the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePassWordTest {

    /**
     * These fields are set by codeSent and read by submit and the tests.
     */
    private Host host;
    private JsonObject account;
    private ChangePassWordActivity page;

    /** Opens the page and asks for a code; gives the code the server sent. */
    private String codeSent() throws Exception {
        host = new Host();
        account = People.signIn(host);
        page = (ChangePassWordActivity) host.start(
                RouterHelper.resolve(RuntimeEnvironment.getApplication(), "peopleCenter/setting/changePassWord"));
        Host.tap(page.findViewById(R.id.btn_get_code));
        // The toast that names the phone is the sign that the code was sent. The store's smsCodes
        // entry is read only after that toast appears.
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000));
        assertTrue("the toast names the phone", ShadowToast.getTextOfLatestToast().contains("13800000001"));
        return host.server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
    }

    private void submit(String code, String password, String confirmation) {
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) page.findViewById(R.id.et_new_pwd2)).setText(confirmation);
        Host.tap(page.findViewById(R.id.btn_complete));
        // This waits up to 1000 ms for the page to finish. A refused submit never finishes it, so
        // each failing call takes the full second.
        host.runUntil(page::isFinishing, 1000);
    }

    @Test
    public void theCodeSentToThePhoneSetsTheNewPassword() throws Exception {
        submit(codeSent(), "newPass123", "newPass123");
        assertEquals("newPass123", account.get("password").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWeakOrUnconfirmedPasswordOrAWrongCodeChangesNothing() throws Exception {
        String code = codeSent();
        submit(code, "abcdefgh", "abcdefgh");
        // "abcdefgh" has letters only. The page shows a rules dialog, which has to be dismissed
        // before the next submit.
        assertNotNull("letters alone: the rules show", Host.dialog());
        Host.dialog().dismiss();
        submit(code, "newPass123", "newPass124");
        // Passwords that do not match give the password-different toast.
        assertEquals(page.getString(R.string.people_center_password_different_hint), ShadowToast.getTextOfLatestToast());
        // This picks a code that cannot equal the one sent. If the sent code is "000000", "111111"
        // is used; otherwise "000000" is used.
        submit("000000".equals(code) ? "111111" : "000000", "newPass123", "newPass123");
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // "Doctor123" is the account's password from sign-in. None of the three refused attempts
        // changed it.
        assertEquals("Doctor123", account.get("password").getAsString());
    }
}
