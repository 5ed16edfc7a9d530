/*
 * A single Robolectric test. It signs in, changes the account's name in the server store, and
 * starts the page resolved from the route "peopleCenter/accountManager". It then waits up to 3000
 * ms for tv_account to show that name.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** The account page shows the account as the server now holds it. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void showsTheAccountsNameFromTheServer() throws Exception {
        Host host = new Host();
        // signIn returns the account's store object. The name is changed after sign-in, so the
        // page can only show it by reading the server.
        People.signIn(host).addProperty("name", "王医生");
        AccountManagerActivity page = (AccountManagerActivity) host.start(
                RouterHelper.resolve(RuntimeEnvironment.getApplication(), "peopleCenter/accountManager"));
        TextView account = page.findViewById(R.id.tv_account);
        assertTrue(host.runUntil(() -> "王医生".equals(account.getText().toString()), 3000));
        assertEquals("王医生", account.getText().toString());
    }
}
