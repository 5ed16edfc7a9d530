package com.lorvario.medbrain.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/** Job 68: the people-service page lists the doctor's residents and finds them by name. */
@RunWith(RobolectricTestRunner.class)
public class ManagerResidentTest {

    @Test
    public void listsTheResidentsAndSearchesThem() throws Exception {
        Host host = new Host();
        People.signIn(host);
        ManagerResidentActivity page = (ManagerResidentActivity) host.start(
                RouterHelper.resolve(RuntimeEnvironment.getApplication(), "people/service"));
        host.runUntil(() -> host.texts().contains("Chen Jing"), 3000);
        assertTrue(host.texts().contains("Zhang Wei"));
        EditText search = page.findViewById(R.id.edSearching);
        search.setText("Chen");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> !host.texts().contains("Zhang Wei"), 3000);
        assertFalse(host.texts().contains("Zhang Wei"));
        assertTrue(host.texts().contains("Chen Jing"));
    }
}
