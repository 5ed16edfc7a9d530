/*
 * A Robolectric test of the skilled-field picker. It starts the picker with two fields in
 * single-select mode, taps the second row, and reads the fields the page returns in its result
 * intent.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.peopleCenter.SkillField;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterHelper;

/** Pick one of my skilled fields, as the technology-case page asks for it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeFieldTest {

    @Test
    public void theTappedFieldIsHandedBack() throws Exception {
        Host host = new Host();
        ArrayList<SkillField> fields = new ArrayList<>();
        for (String name : new String[]{"心内科", "影像"}) {
            SkillField field = new SkillField();
            field.name = name;
            fields.add(field);
        }
        Intent intent = RouterHelper.resolve(RuntimeEnvironment.getApplication(), "peopleCenter/setting/changeFields");
        // The list goes in under the key "SETION_LIST", and the result intent is read back under
        // the same key.
        intent.putExtra("SETION_LIST", fields);
        intent.putExtra("isMultiselect", false);
        Activity page = host.start(intent);
        assertTrue(host.texts().contains("影像"));
        RecyclerView list = ((ViewGroup) page.findViewById(R.id.common_recycler_view)).findViewById(R.id.rv);
        // Position 1 is "影像", the second name added above. A single tap in single-select mode
        // finishes the page.
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The cast is unchecked. The result is expected to hold the tapped field first.
        List<SkillField> chosen = (List<SkillField>) shadowOf(page).getResultIntent().getSerializableExtra("SETION_LIST");
        assertEquals("影像", chosen.get(0).name);
    }
}
