/*
 * Covers password recovery with a code sent to a phone. askCode builds a fresh host and recovery
 * screen and asks for a code for the given phone. The tests then read the code the server stored
 * under "oldValidCodes" and either finish the reset or feed it wrong input. askCode sets the
 * shared host and find fields, so it must run before anything reads them.
 */
package com.galdalix.expert.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recovering a password with a code sent to the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class ActFindPwdTest {

    private Host host;
    private ActFindPwd find;

    /**
     * Each call replaces host and find. The second call in the refusal test therefore runs against
     * a new server and a new screen.
     */
    private void askCode(String phone) throws Exception {
        host = new Host();
        find = (ActFindPwd) host.start(new Intent(RuntimeEnvironment.getApplication(), ActFindPwd.class));
        OldDoctor.type(find, R.id.findP_phone, phone);
        OldDoctor.click(find, R.id.findP_getCode);
    }

    @Test
    public void theSentCodeLetsTheDoctorSetANewPassword() throws Exception {
        askCode("13800000001");
        JsonObject store = host.server.store;
        // The server makes up the code, so the test waits for it to be stored and then types it
        // back.
        assertTrue(host.runUntil(() -> store.has("oldValidCodes") && store.getAsJsonObject("oldValidCodes").has("13800000001"), 10000));
        OldDoctor.type(find, R.id.findP_code, store.getAsJsonObject("oldValidCodes").get("13800000001").getAsString());
        OldDoctor.click(find, R.id.findP_next);
        ActSetNewPwd set = host.runUntilTop(ActSetNewPwd.class, 10000);
        assertNotNull(set);
        // The new-password screen is read by position. The first child of the content root is the
        // form: its children 0 and 1 are the two password fields, and child 2 is the submit
        // control.
        ViewGroup form = (ViewGroup) ((ViewGroup) set.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            // All three must be visible before they are filled in and tapped.
            assertTrue(Host.seen(form.getChildAt(i)));
        }
        ((EditText) form.getChildAt(0)).setText("renewed1");
        ((EditText) form.getChildAt(1)).setText("renewed1");
        Host.tap(form.getChildAt(2));
        assertNotNull(host.runUntilTop(ActLogin.class, 10000));
        // The first entry of oldUsers must now hold the new password.
        assertEquals("renewed1", store.getAsJsonArray("oldUsers").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void anUnknownPhoneOrAWrongCodeIsRefused() throws Exception {
        askCode("13900000000");
        // An unregistered phone gets this toast and no code.
        assertTrue(host.runUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        askCode("13800000001");
        assertTrue(host.runUntil(() -> host.server.store.has("oldValidCodes"), 10000));
        // "abc" cannot equal any stored code.
        OldDoctor.type(find, R.id.findP_code, "abc");
        OldDoctor.click(find, R.id.findP_next);
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After a refused code, the recovery screen is still the top activity.
        assertTrue(find == host.top());
    }
}
