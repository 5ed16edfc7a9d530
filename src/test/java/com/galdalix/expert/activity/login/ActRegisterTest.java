/*
 * Exercises registration of PHONE. askCode opens the register screen on a new host, asks for a
 * code, and returns the code the server stored. fill types the code and both passwords and
 * submits. The success test then signs the new user in by its server-given id and opens the
 * profile from the personal centre. The other tests check that unequal passwords, a wrong code and
 * a malformed phone register nothing.
 */
package com.galdalix.expert.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.personalcenter.ActPersonalDoctorInfo2;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Registering on the older screens: a code sent to the phone, then the account, whose profile opens. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActRegisterTest {

    /**
     * Must not be in the seeded oldUsers, or registered() would be true before any test runs.
     */
    private static final String PHONE = "13900000009";
    private Host host;
    private ActRegister register;

    /**
     * Submits at once and does not wait; callers wait for the outcome they expect.
     */
    private void fill(String code, String password, String confirm) {
        OldDoctor.type(register, R.id.et_register_code, code);
        OldDoctor.type(register, R.id.et_register_password, password);
        OldDoctor.type(register, R.id.et_register_confirmpass, confirm);
        OldDoctor.click(register, R.id.regeister_btn_regeister);
    }

    /** Opens the screen, types the phone and asks for a code; returns the code the server sent. */
    private String askCode() throws Exception {
        host = new Host();
        register = (ActRegister) host.start(new Intent(RuntimeEnvironment.getApplication(), ActRegister.class));
        OldDoctor.type(register, R.id.et_register_phone, PHONE);
        OldDoctor.click(register, R.id.bt_register_code);
        JsonObject store = host.server.store;
        // The code exists only after the server answers, so the test waits for PHONE to appear
        // under oldValidCodes.
        assertTrue(host.runUntil(() -> store.has("oldValidCodes") && store.getAsJsonObject("oldValidCodes").has(PHONE), 10000));
        return store.getAsJsonObject("oldValidCodes").get(PHONE).getAsString();
    }

    /**
     * A plain substring test on the serialized users: any field that contains PHONE counts as
     * registered.
     */
    private boolean registered() {
        return host.server.store.getAsJsonArray("oldUsers").toString().contains(PHONE);
    }

    @Test
    public void theSentCodeRegistersThePhoneAsAnAccount() throws Exception {
        fill(askCode(), "newpass1", "newpass1");
        assertTrue(host.runUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(register.isFinishing());
        // Matches the serialized JSON in field order: userCode and phone both hold the phone,
        // followed by the chosen password.
        assertTrue(host.server.store.getAsJsonArray("oldUsers").toString().contains("\"userCode\":\"" + PHONE + "\",\"phone\":\"" + PHONE + "\",\"password\":\"newpass1\""));
        // signed in, the new user, who gave no sex, opens the profile from the personal centre
        com.google.gson.JsonArray users = host.server.store.getAsJsonArray("oldUsers");
        // The new account is the last entry of oldUsers, and its userId is the one signed in.
        ActFrame frame = OldDoctor.frame(host, users.get(users.size() - 1).getAsJsonObject().get("userId").getAsString());
        OldDoctor.click(frame, R.id.rb_info);
        OldDoctor.click(frame.getLocalActivityManager().getCurrentActivity(), R.id.ll_mycenter_info);
        ActPersonalDoctorInfo2 profile = host.runUntilTop(ActPersonalDoctorInfo2.class, 10000);
        // the page has read the profile the server answered, gender included
        assertTrue(host.runUntil(() -> org.robolectric.util.ReflectionHelpers.getField(profile, "persinaresponse") != null, 10000));
        // The phone is shown masked, keeping the first three and last four digits: 13900000009
        // becomes 139****0009.
        assertEquals("139****0009", OldDoctor.text(profile, R.id.personal_info2_phone));
        assertEquals("女", OldDoctor.text(profile, R.id.personal_info2_sex));
    }

    @Test
    public void aWrongCodeOrUnequalPasswordsRegisterNothing() throws Exception {
        String code = askCode();
        // The mismatch is caught on the screen itself, so the toast is read without waiting.
        fill(code, "newpass1", "newpass2");
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Chooses a code that differs from the real one: "000000", or "111111" when the real code
        // happens to be "000000".
        fill(code.equals("000000") ? "111111" : "000000", "newpass1", "newpass1");
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(registered());
    }

    @Test
    public void noCodeIsSentToAnInvalidPhone() throws Exception {
        host = new Host();
        register = (ActRegister) host.start(new Intent(RuntimeEnvironment.getApplication(), ActRegister.class));
        // Seven digits is too short for a phone number, so the screen refuses before asking the
        // server.
        OldDoctor.type(register, R.id.et_register_phone, "1390000");
        OldDoctor.click(register, R.id.bt_register_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The absence of any oldValidCodes key shows that no code was requested.
        assertFalse(host.server.store.has("oldValidCodes"));
    }
}
