/*
 * Opens the manual inquiry form the way a deep link does. The link points at a case draft stored
 * under a key made from the signed-in user's id, and the tests follow the case to the preview
 * screen and the fake server's cases array. Each test signs in through Doctor.signIn and writes
 * its own draft first. Each then reads back either the last case the server stored or the draft
 * kept on leaving. The stage helper fills one treatment stage in the edit panel, and three tests
 * build on it. The checks cover the doubt and reason sent, marital history in the preview, the
 * stage's fields, a length typed from its decimal point, the short-doubt dialog, accepted advice
 * in place of a doubt, and the draft kept on back.
 */
package com.lorvario.medbrain.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.cases.view.PreviewCaseClinicalActivity;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseTreatmentRecordStageView;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

/** A clinical case goes on to a manual inquiry with the doctor's doubts. */
@RunWith(RobolectricTestRunner.class)
public class ArtificialInquiryTest {

    /** The case the assisted diagnosis leaves as a draft. */
    private static WriteCaseV3 draft() {
        // Age 58, gender MALE and these symptoms are what the sent case's others field is built
        // from in the first test: 男，58岁，头晕头痛一月.
        WriteCaseV3 draft = new WriteCaseV3();
        draft.patientAge = 58;
        draft.patientGender = "MALE";
        draft.symptoms = "头晕头痛一月";
        draft.diseasePartInfos = new ArrayList<>();
        // Gives the draft a single disease, 高血压 with code D001.
        draft.diseasePartInfos.add(new Disease("高血压", "D001"));
        return draft;
    }

    private static String draftKey() {
        // The key ends with the signed-in user's id, so it has to be built after signIn. open()
        // writes the draft under it, and the back tests read from it.
        return "CASE_CLINICAL_STANDARD_NAME_V2_" + UserInfoManager.getInstance().getUserId();
    }

    /** The inquiry screen opened on the draft as the router opens it (toArtificialConsult's route and extras). */
    private static MedBrainWriteClinicalCaseArtificialActivity open(Host host, WriteCaseV3 draft) {
        String draftKey = draftKey();
        // The draft must be stored before the link is handled, because the link carries only its
        // key, as fileName.
        CaseDraftUtil.writeDraft(draftKey, new Gson().toJson(draft));
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink("case/inquire/wm_clinical_second?healthInquiryId=&fileName=" + draftKey));
        // Waits up to 5000 ms for the inquiry form to be the top activity.
        MedBrainWriteClinicalCaseArtificialActivity form = host.runUntilTop(MedBrainWriteClinicalCaseArtificialActivity.class, 5000);
        assertNotNull(form);
        // The form counts as ready once the doubt field exists, because tests type into it next.
        assertTrue(Doctor.until(host, () -> form.findViewById(R.id.et_doubt_question_item) != null));
        return form;
    }

    @Test
    public void doubtsGoWithTheCaseToTheServer() throws Exception {
        Host host = Doctor.signIn();
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft());
        TextView description = form.findViewById(R.id.tv_description);
        // Waits until tv_description shows text before typing into the form.
        assertTrue(Doctor.until(host, () -> description.getText().length() > 0));
        ((EditText) form.findViewById(R.id.et_doubt_question_item)).setText("降压药是否需要更换为长效制剂？");
        ((EditText) form.findViewById(R.id.et_disease_reason)).setText("近期血压控制不佳");
        Host.tap(form.findViewById(R.id.tv_submit));
        PreviewCaseClinicalActivity preview = host.runUntilTop(PreviewCaseClinicalActivity.class, 5000);
        assertNotNull("the inquiry goes on to the case preview", preview);
        assertTrue(Doctor.until(host, () -> preview.findViewById(R.id.tv_submit) != null));
        JsonArray cases = host.server.store.getAsJsonArray("cases");
        // The count is taken just before the preview's submit, so when the size grows the new case
        // is the last element.
        int before = cases.size();
        Host.tap(preview.findViewById(R.id.tv_submit));
        assertTrue(Doctor.until(host, () -> cases.size() > before));
        JsonObject sent = cases.get(cases.size() - 1).getAsJsonObject();
        // The typed doubt is expected at doubtPart.doubts[0].doubt in the sent case.
        assertEquals("降压药是否需要更换为长效制剂？", sent.getAsJsonObject("doubtPart").getAsJsonArray("doubts").get(0).getAsJsonObject().get("doubt").getAsString());
        assertEquals("近期血压控制不佳", sent.get("diseaseDescription").getAsString());
        assertTrue(sent.getAsJsonObject("medBrainAutoDiagnosePart").get("continueAsk").getAsBoolean());
        assertEquals("头晕头痛一月", sent.get("symptoms").getAsString());
        // others joins the gender 男, the age 58岁 and the symptoms with full-width commas, then
        // puts the reason on a new line.
        assertEquals("男，58岁，头晕头痛一月\n近期血压控制不佳", sent.get("others").getAsString());
    }

    /** The marital history the case carries shows in its preview (its tags were built and never shown). */
    @Test
    public void theMaritalHistoryShowsInThePreview() throws Exception {
        Host host = Doctor.signIn();
        WriteCaseV3 draft = draft();
        // The test adds to marryHistories without assigning it, so a new WriteCaseV3 must already
        // hold a non-null list there.
        draft.marryHistories.add("已婚");
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft);
        ((EditText) form.findViewById(R.id.et_doubt_question_item)).setText("降压药是否需要更换为长效制剂？");
        Host.tap(form.findViewById(R.id.tv_submit));
        PreviewCaseClinicalActivity preview = host.runUntilTop(PreviewCaseClinicalActivity.class, 5000);
        assertNotNull(preview);
        // Doctor.text looks for 已婚 inside the marital status view. A non-null result means it is
        // shown.
        assertTrue(Doctor.until(host, () -> Doctor.text(preview.findViewById(R.id.ccmsv_marital_status), "已婚") != null));
    }

    /** A treatment stage, its length, 疗效 and a non-drug plan, finished in the edit panel, goes with the case. */
    @Test
    public void aTreatmentStageGoesWithTheCase() throws Exception {
        Host host = Doctor.signIn();
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft());
        ((EditText) form.findViewById(R.id.et_doubt_question_item)).setText("降压药是否需要更换为长效制剂？");
        // stage() leaves a stage three days long with the completed-and-effective status chosen.
        // This test adds a non-drug plan on top.
        CaseTreatmentRecordStageView stage = stage(host, form);
        Host.tap(stage.findViewById(R.id.tv_select_nodrug));
        ((EditText) stage.findViewById(R.id.et_non_medicine_plant_detail)).setText("针灸每周两次");
        // Tapping 完成 in the edit panel commits the stage. The plan's text then has to appear in
        // the treatment record view.
        Doctor.tap(form.findViewById(R.id.write_case_edit_layout), "完成");
        assertTrue(Doctor.until(host, () -> Doctor.text(form.findViewById(R.id.ccmv_treatment_record), "针灸每周两次") != null));
        Host.tap(form.findViewById(R.id.tv_submit));
        PreviewCaseClinicalActivity preview = host.runUntilTop(PreviewCaseClinicalActivity.class, 5000);
        assertNotNull(preview);
        assertTrue(Doctor.until(host, () -> preview.findViewById(R.id.tv_submit) != null));
        JsonArray cases = host.server.store.getAsJsonArray("cases");
        int before = cases.size();
        Host.tap(preview.findViewById(R.id.tv_submit));
        assertTrue(Doctor.until(host, () -> cases.size() > before));
        // The stage is read as the first entry of stage.stagesV2 in the last case sent.
        JsonObject sent = cases.get(cases.size() - 1).getAsJsonObject().getAsJsonObject("stage").getAsJsonArray("stagesV2").get(0).getAsJsonObject();
        // 3 is the period typed in stage(), and FINISHED_EFFECTIVE is the status picked there
        // through tv_complete_effective.
        assertEquals(3, sent.get("period").getAsInt());
        assertEquals("FINISHED_EFFECTIVE", sent.get("status").getAsString());
        assertEquals("针灸每周两次", sent.getAsJsonArray("plans").get(0).getAsJsonObject().get("detail").getAsString());
    }

    /** 添加治疗记录 opens a stage: 3 days long, 已完成，有效. */
    private static CaseTreatmentRecordStageView stage(Host host, MedBrainWriteClinicalCaseArtificialActivity form) {
        // Taps the case_treatment_record_add text inside the treatment record view, which brings
        // up a stage in the edit panel.
        Doctor.tap(form.findViewById(R.id.ccmv_treatment_record), form.getString(R.string.case_treatment_record_add));
        View panel = form.findViewById(R.id.write_case_edit_layout);
        // Waits until both the stage view and its effect row are in sight, because the row is
        // tapped next.
        assertTrue(Doctor.until(host, () -> Doctor.first(panel, CaseTreatmentRecordStageView.class) != null && Host.seen(panel.findViewById(R.id.rl_effect))));
        CaseTreatmentRecordStageView stage = Doctor.first(panel, CaseTreatmentRecordStageView.class);
        ((EditText) stage.findViewById(R.id.et_period)).setText("3");
        Host.tap(stage.findViewById(R.id.rl_effect));
        // periodPopup is a private field of the stage view, read by reflection. It has to exist
        // and be showing before its content is tapped.
        assertTrue(Doctor.until(host, () -> ReflectionHelpers.getField(stage, "periodPopup") != null
                && ((PopupWindow) ReflectionHelpers.getField(stage, "periodPopup")).isShowing()));
        // Picks the completed-and-effective option from the popup's own content view.
        Host.tap(((PopupWindow) ReflectionHelpers.getField(stage, "periodPopup")).getContentView().findViewById(R.id.tv_complete_effective));
        return stage;
    }

    /** A stage whose plan has no kind chosen passes 完成 as a non-drug plan does (it stopped the app on the plan's null type). */
    @Test
    public void aStageWithAnUntypedPlanIsKept() throws Exception {
        Host host = Doctor.signIn();
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft());
        stage(host, form);
        // Commits the stage with no plan kind chosen. Passing means the panel's effect row goes
        // out of sight while the form stays on top.
        Doctor.tap(form.findViewById(R.id.write_case_edit_layout), "完成");
        assertTrue(Doctor.until(host, () -> !Host.seen(form.findViewById(R.id.write_case_edit_layout).findViewById(R.id.rl_effect))));
        assertSame(form, host.top());
    }

    /** A stage length typed as .5 passes through a lone point (it stopped the app on "."). */
    @Test
    public void aStageLengthTypedFromItsPointIsKept() throws Exception {
        Host host = Doctor.signIn();
        CaseTreatmentRecordStageView stage = stage(host, open(host, draft()));
        EditText period = stage.findViewById(R.id.et_period);
        // Sets the text in two steps, "." and then ".5", the way typing would pass through the
        // lone point.
        period.setText(".");
        period.setText(".5");
        // getContent must give period 0.5, compared with zero tolerance.
        assertEquals(0.5, stage.getContent().period, 0);
    }

    @Test
    public void aDoubtUnderTenCharactersIsSentBack() throws Exception {
        Host host = Doctor.signIn();
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft());
        ((EditText) form.findViewById(R.id.et_doubt_question_item)).setText("血压高怎么办");
        Host.tap(form.findViewById(R.id.tv_submit));
        // A dialog must appear, and the next checks confirm the form is still on top with no
        // preview.
        assertTrue(host.runUntil(() -> Host.dialog() != null, 2000));
        assertNotNull("the doctor is asked for a real doubt", Host.dialog());
        assertSame(form, host.top());
    }

    /** Advice taken over from the assisted diagnosis is enough to ask without a doubt. */
    @Test
    public void acceptedAdviceNeedsNoDoubt() throws Exception {
        Host host = Doctor.signIn();
        WriteCaseV3 draft = draft();
        // The auto-diagnose part holds one accepted advice entry and no doubt is typed, yet submit
        // must still reach the preview.
        draft.setMedBrainAutoDiagnosePart(new WriteCaseV3.MedBrainAutoDiagnosePartBean());
        draft.getMedBrainAutoDiagnosePart().setAcceptedDiagnosisAdvice(new ArrayList<>(Collections.singletonList("el-hbp-d1")));
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft);
        Host.tap(form.findViewById(R.id.tv_submit));
        assertNotNull(host.runUntilTop(PreviewCaseClinicalActivity.class, 5000));
    }

    @Test
    public void backKeepsTheDoubtInTheDraft() throws Exception {
        Host host = Doctor.signIn();
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft());
        ((EditText) form.findViewById(R.id.et_doubt_question_item)).setText("降压药是否需要更换为长效制剂？");
        // Goes back through the dispatcher, as a system back press would.
        form.getOnBackPressedDispatcher().onBackPressed();
        host.runUntil(form::isFinishing, 3000);
        assertTrue(form.isFinishing());
        // Reads the draft back under the same user key. The typed doubt must be the first doubt's
        // getDoubtX.
        WriteCaseV3 kept = new Gson().fromJson(CaseDraftUtil.readDraft(draftKey()), WriteCaseV3.class);
        assertEquals("降压药是否需要更换为长效制剂？", kept.getDoubtPart().getDoubts().get(0).getDoubtX());
    }

    /** A reason the draft keeps comes back in its own field alone (it went into the description too, doubling at each leaving). */
    @Test
    public void aKeptReasonIsNotRepeatedOnLeaving() throws Exception {
        Host host = Doctor.signIn();
        WriteCaseV3 draft = new WriteCaseV3();
        draft.diseasePartInfos = new ArrayList<>(Collections.singletonList(new Disease("高血压", "D001")));
        draft.others = "近期血压控制不佳";
        // others and diseaseDescription start out with the same reason. After one leave, others
        // must hold it once and not twice.
        draft.diseaseDescription = "近期血压控制不佳";
        MedBrainWriteClinicalCaseArtificialActivity form = open(host, draft);
        form.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(host.runUntil(form::isFinishing, 3000));
        assertEquals("近期血压控制不佳", new Gson().fromJson(CaseDraftUtil.readDraft(draftKey()), WriteCaseV3.class).others);
    }
}
