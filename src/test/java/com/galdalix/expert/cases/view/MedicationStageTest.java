/*
 * Opens the pharmacy case form by deep link, adds a medication stage through
 * AddMedicinalActivityV2 and checks what comes back. The stage's editor is the activity's first
 * fragment, and the tests read its private effectPopup and stages fields through
 * ReflectionHelpers, so renaming those fields breaks them. The first test sets the period, effect,
 * drug and quantity and delivers the stage to the form. The second checks how the period input
 * handles text that starts with a decimal point.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.cases.StagesV2Bean;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.cases.view.fragment.AddMedicinalFragmentV2;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.lorvario.router.DeepLinkUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A medication stage, its drug found by the server's drug search, added to a case form. */
@RunWith(RobolectricTestRunner.class)
public class MedicationStageTest {

    @Test
    public void stageWithASearchedDrugComesBackToTheForm() throws Exception {
        Host host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.medicinePath));
        WriteCaseMedicineActivity form = host.runUntilTop(WriteCaseMedicineActivity.class, 5000);
        // rl_add_medication_record opens the stage page, which must become the top activity within
        // 5000 ms.
        Host.tap(form.findViewById(R.id.rl_add_medication_record));
        AddMedicinalActivityV2 stage = host.runUntilTop(AddMedicinalActivityV2.class, 5000);
        assertNotNull(stage);
        ((EditText) stage.findViewById(R.id.et_period)).setText("7");
        // rl_effect shows the effect popup; it is reached through the editor's private field and
        // polled until it exists and is showing.
        Host.tap(stage.findViewById(R.id.rl_effect));
        AddMedicinalFragmentV2 editor = (AddMedicinalFragmentV2) stage.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Doctor.until(host, () -> ReflectionHelpers.getField(editor, "effectPopup") != null
                && ((PopupWindow) ReflectionHelpers.getField(editor, "effectPopup")).isShowing()));
        // Picking the complete-and-effective entry must put its label into tv_effect.
        Host.tap(((PopupWindow) ReflectionHelpers.getField(editor, "effectPopup")).getContentView().findViewById(R.id.tv_complete_effective));
        assertEquals("the chosen effect shows", "已完成，有效", OldDoctor.text(stage, R.id.tv_effect));
        // tv_select_drug shows the drug search; the partial name typed next lists its matches in
        // search_drug_view.
        Host.tap(stage.findViewById(R.id.tv_select_drug));
        ((EditText) stage.findViewById(R.id.et_drug_name)).setText("双胍");
        assertTrue(Doctor.until(host, () -> Doctor.text(stage.findViewById(R.id.search_drug_view), "二甲双胍片") != null));
        Doctor.tap(stage.findViewById(R.id.search_drug_view), "二甲双胍片");
        ((EditText) stage.findViewById(R.id.et_quantity)).setText("0.5");
        // With a quantity of 0.5 set, finish sends the stage back, and deliver hands it to the
        // form, whose cmvs view must then list the drug.
        Doctor.tap(stage.getWindow().getDecorView(), stage.getString(R.string.follow_up_finish));
        Doctor.deliver(host, form, stage);
        assertNotNull(Doctor.text(form.findViewById(R.id.cmvs), "二甲双胍片"));
    }

    @Test
    public void periodTypedFromItsDecimalPointIsKept() throws Exception {
        Host host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.medicinePath));
        Host.tap(host.runUntilTop(WriteCaseMedicineActivity.class, 5000).findViewById(R.id.rl_add_medication_record));
        AddMedicinalActivityV2 stage = host.runUntilTop(AddMedicinalActivityV2.class, 5000);
        ((EditText) stage.findViewById(R.id.et_period)).setText(".");
        ((EditText) stage.findViewById(R.id.et_period)).setText(".5");
        // The period gets "." alone first and then ".5", so a bare point must not break parsing,
        // and ".5" must then give 0.5.
        AddMedicinalFragmentV2 editor = (AddMedicinalFragmentV2) stage.getSupportFragmentManager().getFragments().get(0);
        // A delta of 0 demands exactly 0.5, which a double holds exactly; the value comes straight
        // from the editor's private stages bean.
        assertEquals(0.5, ((StagesV2Bean) ReflectionHelpers.getField(editor, "stages")).period, 0);
    }
}
