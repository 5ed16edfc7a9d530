/*
 * Robolectric tests of changing the bound phone. open signs in, starts the bind page and taps
 * through to ChangePhoneActivity. change enters a number, asks for a code, copies it from the
 * store's smsCodes and submits with a password. The fields carry the host, account and both pages
 * from these helpers to the assertions.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Change the bound phone with a code sent to the new number and the password. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * These fields are set by open and read by change and the tests, so open must run first.
     */
    private Host host;
    private JsonObject account;
    private BindPhoneActivity bind;
    private ChangePhoneActivity page;

    private void open() throws Exception {
        host = new Host();
        account = People.signIn(host);
        bind = (BindPhoneActivity) host.start(RouterHelper.resolve(RuntimeEnvironment.getApplication(), "user/bindCellPhone"));
        // The bind page shows the label followed by 13800000001, the phone the signed-in account
        // starts with.
        assertTrue(host.texts().contains(bind.getString(R.string.people_center_bind_phone_number_colon) + "13800000001"));
        Host.tap(bind.findViewById(R.id.btn_change_phone));
        page = host.runUntilTop(ChangePhoneActivity.class, 3000);
    }

    /** Asks a code for the phone, then completes with it and the password. */
    private void change(String phone, String password) {
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        Host.tap(page.findViewById(R.id.btn_get_code));
        // smsCodes appears in the store only once a code is sent, keyed by the phone number. Its
        // absence means no code request reached the server.
        assertTrue(host.runUntil(() -> host.server.store.has("smsCodes") && host.server.store.getAsJsonObject("smsCodes").has(phone), 3000));
        // the code's id reaches the page after the server keeps the code
        host.runUntil(() -> false, 1000);
        ((EditText) page.findViewById(R.id.et_code)).setText(host.server.store.getAsJsonObject("smsCodes").get(phone).getAsString());
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        Host.tap(page.findViewById(R.id.btn_complete));
        // On success the bind page finishes, which ends this wait early. On failure the wait runs
        // the full 3000 ms.
        host.runUntil(bind::isFinishing, 3000);
    }

    @Test
    public void theNewNumbersCodeAndThePasswordBindIt() throws Exception {
        open();
        change("13900000002", "Doctor123");
        // The account object from sign-in is the store's own record, so the new number shows in
        // it.
        assertEquals("13900000002", account.get("cellphone").getAsString());
        assertTrue(page.isFinishing() && bind.isFinishing());
    }

    @Test
    public void aWrongPasswordOrNumberKeepsTheOldPhone() throws Exception {
        open();
        ((EditText) page.findViewById(R.id.et_phone)).setText("1390000");
        // "1390000" is too short to be a phone number. The toast is read at once, and no code
        // request is expected.
        Host.tap(page.findViewById(R.id.btn_get_code));
        assertEquals(page.getString(R.string.people_center_please_input_true_phone_number), ShadowToast.getTextOfLatestToast());
        change("13900000002", "wrong");
        assertTrue(host.runUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        // Both the bad number and the wrong password leave the account's cellphone at the
        // signed-in value.
        assertEquals("13800000001", account.get("cellphone").getAsString());
    }
}
