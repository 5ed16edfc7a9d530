/*
 * Checks the patient-services tab of MainActivity against the fake server: its conversation and
 * resident lists, the role switcher, making a resident group and the log-in check on its buttons.
 * Before each test the server's tab list becomes a single doctorService tab. The first account
 * gets the token t-ps, and the same token is saved locally. MainActivity then starts, and the test
 * waits for the role button. Popups are found through topWindow, which takes the last root view
 * WindowManagerGlobal holds.
 */
package com.lorvario.patientservices.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The patient-services tab, its residents, its roles and new groups. */
@RunWith(RobolectricTestRunner.class)
public class PatientServicesTest {

    /**
     * Set anew before each test, together with main, so no state carries over between tests.
     */
    private Host host;
    private MainActivity main;

    @Before
    public void patientServicesTab() throws Exception {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        host = new Host();
        // Replacing tabs with this one entry makes the doctorService tab the only tab the server
        // offers.
        host.server.store.add("tabs", JsonParser.parseString("[{\"type\":\"doctorService\",\"nativeJumpLink\":\"doctorService\",\"title\":\"Patients\"}]"));
        // The server's first account now carries the same token that is saved locally just below.
        host.server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("token", "t-ps");
        AppConfigStore.getInstance().saveToken("t-ps");
        main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The role button being found means the patient-services page has been built.
        assertTrue(host.runUntil(() -> main.findViewById(R.id.iv_change_role) != null, 5000));
    }

    /** The window on top: a popup over the activity, when one shows. */
    private static View topWindow() {
        // mViews is WindowManagerGlobal's private list of root views in the order they were added,
        // so the last one is the newest window, and with no popup it is the activity's own.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    @Test
    public void chatsAndResidentsListUnderTheChosenRole() {
        // the first page: the doctor's conversations
        String chat = host.server.store.getAsJsonArray("conversations").get(0).getAsJsonObject().get("chatName").getAsString();
        // Reads the chat name from the store, so the check follows whatever conversation the
        // server lists first.
        assertTrue(host.runUntil(() -> host.texts().contains(chat), 5000));
        assertTrue(host.texts().toString(), host.texts().contains(chat));
        residentsTab();
        // headed by the role and the count of residents
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("家庭/私人医生", "2", "Zhang Wei")));

        Host.tap(main.findViewById(R.id.iv_change_role));
        // The role board is a popup, so its list is looked up in the top window and not in main.
        assertTrue(host.runUntil(() -> topWindow().findViewById(R.id.rv_questions) != null, 3000));
        ViewGroup roles = topWindow().findViewById(R.id.rv_questions);
        // Waits for both roles to be bound, then taps the second one.
        assertTrue(host.runUntil(() -> roles.getChildCount() == 2, 3000));
        Host.tap(roles.getChildAt(1));
        host.runUntil(() -> host.texts().contains("City Hospital Internet Clinic"), 3000);
        assertTrue("the list is headed by the chosen role", host.texts().contains("City Hospital Internet Clinic"));
        // Once a role is chosen, the top window no longer holds the role list, which shows the
        // popup has closed.
        assertTrue("the board closes", topWindow().findViewById(R.id.rv_questions) == null);
    }

    private void residentsTab() {
        // The page tabs are the first child of the role button's parent, and selecting the tab at
        // index 1 shows the residents.
        ViewGroup pageTabs = (ViewGroup) main.findViewById(R.id.iv_change_role).getParent();
        ((TabLayout) pageTabs.getChildAt(0)).getTabAt(1).select();
        assertTrue(host.runUntil(() -> host.texts().contains("Zhang Wei"), 5000));
    }

    @Test
    public void aNewResidentGroupIsMadeOnTheServerAndItsPageOpens() {
        Host.tap(main.findViewById(R.id.iv_add));
        assertTrue(host.runUntil(() -> topWindow().findViewById(R.id.tv_create_resident_group) != null, 3000));
        Host.tap(topWindow().findViewById(R.id.tv_create_resident_group));
        assertTrue(host.runUntil(() -> host.server.store.getAsJsonArray("chatGroups").size() > 0, 5000));
        // The new group is the first entry in chatGroups and carries a chatScene of 20.
        assertEquals(20, host.server.store.getAsJsonArray("chatGroups").get(0).getAsJsonObject().get("chatScene").getAsInt());
        assertTrue(host.runUntil(() -> host.top() != main, 3000));
        // The page that opens gets a url extra ending in the group detail path for orgCode
        // group-1.
        assertTrue(host.top().getIntent().getStringExtra("url"), host.top().getIntent().getStringExtra("url").endsWith("group/detail?orgCode=group-1"));
    }

    @Test
    public void aSearchWithoutMatchShowsTheSearchEmptyImage() {
        residentsTab();
        ((EditText) main.findViewById(R.id.et_input)).setText("Nobody");
        Host.tap(main.findViewById(R.id.tv_search));
        assertTrue(host.runUntil(() -> main.findViewById(R.id.iv_search_empty).getVisibility() == View.VISIBLE, 5000));
        assertFalse(host.texts().contains("Zhang Wei"));
        assertEquals(View.GONE, main.findViewById(R.id.iv_unbind_empty).getVisibility());
    }

    @Test
    public void loggedOutTheButtonsAskToLogIn() {
        // The logout comes after the page has loaded signed in, so only the tap on the button
        // happens while logged out.
        AppConfigStore.getInstance().logout();
        Host.tap(main.findViewById(R.id.iv_add));
        assertTrue(host.runUntil(() -> host.top() != main, 3000));
        // The activity on top is the one that LoginNavigator's login intent names.
        assertEquals(LoginNavigator.loginIntent(main).getComponent(), host.top().getComponentName());
    }
}
