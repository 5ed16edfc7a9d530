/*
 * Tests the common-contacts list and its form against the host's server store, whose oldContacts
 * array starts with one contact. contacts starts the list and waits until it shows the given
 * count. add opens the form from that one-row list, fills name, birth date and phone, and saves.
 * The tests then read oldContacts to see whether a contact was added, refused or deleted.
 */
package com.galdalix.expert.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.activity.medicalcenter.ActCaseInfo;
import com.galdalix.expert.host.Host;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The common contacts of the my-info screens: added, changed and removed on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActCommonPeopleManagerTest {

    private Host host;

    @Before
    public void signIn() throws Exception {
        host = OldFrame.signedIn();
    }

    /**
     * Polls until the adapter exists and holds count rows, so callers get a loaded list.
     */
    private ActCommonPeopleManager contacts(int count) {
        ActCommonPeopleManager contacts = (ActCommonPeopleManager) host.start(new Intent(RuntimeEnvironment.getApplication(), ActCommonPeopleManager.class));
        ListView list = contacts.findViewById(R.id.common_people_list);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 10000));
        return contacts;
    }

    private ActCaseInfo add(String name, String phone) {
        // Expects the one seeded contact before adding; the title bar's right button opens an
        // empty form.
        OldDoctor.clickRight(contacts(1));
        ActCaseInfo form = host.runUntilTop(ActCaseInfo.class, 10000);
        OldDoctor.type(form, R.id.case_name, name);
        OldDoctor.type(form, R.id.case_sui, "1985-07-01");
        OldDoctor.type(form, R.id.case_phone, phone);
        // Saves; the form is returned so a refusal can be checked while it is still open.
        OldDoctor.clickRight(form);
        return form;
    }

    @Test
    public void anAddedContactIsListed() throws Exception {
        add("Chen Jie", "13600000002");
        ActCommonPeopleManager contacts = host.runUntilTop(ActCommonPeopleManager.class, 10000);
        ListView list = contacts.findViewById(R.id.common_people_list);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        // The new contact follows the seeded one at index 1 and carries the signed-in user's id.
        JsonObject added = host.server.store.getAsJsonArray("oldContacts").get(1).getAsJsonObject();
        assertEquals("Chen Jie", added.get("name").getAsString());
        assertEquals("u1", added.get("userId").getAsString());
    }

    @Test
    public void aMalformedPhoneIsNotSent() throws Exception {
        // Five digits is no phone number, so the form refuses it and the count stays at the seeded
        // 1.
        add("Chen Jie", "12345");
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.store.getAsJsonArray("oldContacts").size());
    }

    @Test
    public void aContactIsDeletedFromItsPage() throws Exception {
        // Started directly with extras naming the seeded contact's id 1 and name; deleting returns
        // to the list and empties oldContacts.
        ActCaseInfo form = (ActCaseInfo) host.start(new Intent(RuntimeEnvironment.getApplication(), ActCaseInfo.class)
                .putExtra("jumpType", "1").putExtra("isDelete", 1).putExtra("id", 1).putExtra("name", "Zhang Wei"));
        OldDoctor.click(form, R.id.case_delete);
        assertNotNull(host.runUntilTop(ActCommonPeopleManager.class, 10000));
        assertEquals(0, host.server.store.getAsJsonArray("oldContacts").size());
    }
}
