/*
 * Each test signs in, clears the TCM draft stored under the user's id, and opens the form by deep
 * link from the main activity. openAndFill then types a whole case around the present illness the
 * test passes in. host and form are fields shared by the helpers and the test bodies, and open()
 * sets form anew on every call, which the leaving test relies on. Cases sent are counted in the
 * fake server's cases array before and after tv_next.
 */
package com.lorvario.medbrain.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.others.webview.WebActivity;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A TCM case written on its form is kept by the server and opens on its detail page; the
 * form asks for a present illness of 30 characters, a chosen disease and an added auxiliary examination are removed
 * by their icons, and leaving it keeps a draft.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteCaseTCMTest {

    /**
     * Prefix of the draft key. The signed-in user's id is added after it.
     */
    private static final String DRAFT = "CASE_CLINICAL_TCM_NAME_V2_";

    private Host host;
    private WriteCaseTCMActivity form;

    /** Opens the form by the link the case templates give, and fills it whole but for what a test leaves out. */
    private void openAndFill(String illness) throws Exception {
        host = Doctor.signIn();
        // Clearing first stops an earlier draft from filling the form before the test types.
        CaseDraftUtil.clearDraft(DRAFT + UserInfoManager.getInstance().getUserId());
        open();
        ((EditText) form.findViewById(R.id.et_age)).setText("46");
        View diseases = form.findViewById(R.id.tCMInitialDiseaseView);
        // Tapping the hint opens the disease tag input. Typing 头痛 then brings up 偏头痛, which is
        // waited for and chosen.
        Doctor.tap(diseases, "请输入疾病名称");
        ((EditText) diseases.findViewById(R.id.et_add_tag)).setText("头痛");
        assertTrue(Doctor.until(host, () -> Doctor.text(diseases, "偏头痛") != null));
        Doctor.tap(diseases, "偏头痛");
        ((EditText) form.findViewById(R.id.diseaseMainTxt)).setText("头痛反复发作三年");
        ((EditText) form.findViewById(R.id.diseaseNow)).setText(illness);
        ((EditText) form.findViewById(R.id.tongue)).setText("舌淡红，苔薄白");
        ((EditText) form.findViewById(R.id.vein)).setText("脉弦细");
        ((EditText) form.findViewById(R.id.et_doubtful_question)).setText("如何辨证用药？");
    }

    private void open() {
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink("case/inquire/tmc_clinical"));
        form = host.runUntilTop(WriteCaseTCMActivity.class, 5000);
        assertNotNull(form);
        // The form counts as ready once tv_next exists.
        assertTrue(Doctor.until(host, () -> form.findViewById(R.id.tv_next) != null));
    }

    private int cases() {
        // Number of cases the fake server holds, compared before and after a send.
        return host.server.store.getAsJsonArray("cases").size();
    }

    @Test
    public void writtenCaseIsKeptAndOpensOnItsDetailPage() throws Exception {
        // This present illness is 37 characters, at least the 30 the form asks for, so the case is
        // sent.
        openAndFill("三年前起两侧太阳穴胀痛，遇情志不畅加重，伴口苦目眩，夜寐欠安，近月发作频繁");
        int before = cases();
        Host.tap(form.findViewById(R.id.tv_next));
        WebActivity detail = host.runUntilTop(WebActivity.class, 5000);
        assertNotNull("the case opens on its detail page", detail);
        JsonArray cases = host.server.store.getAsJsonArray("cases");
        assertEquals(before + 1, cases.size());
        JsonObject kept = cases.get(cases.size() - 1).getAsJsonObject();
        assertEquals("TCM", kept.get("templateType").getAsString());
        assertEquals("头痛反复发作三年", kept.get("symptoms").getAsString());
        assertEquals("脉弦细", kept.get("pulseTaking").getAsString());
        assertTrue(kept.get("traditionalMedicineDiagnosis").getAsString().contains("偏头痛"));
        assertTrue(kept.get("doubt").getAsString().contains("如何辨证用药？"));
        // The detail page's url must end with case/detail/ and the id the server gave the kept
        // case.
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("case/detail/" + kept.get("id").getAsString()));
    }

    @Test
    public void chosenDiseaseIsRemovedByItsIcon() throws Exception {
        openAndFill("两侧太阳穴胀痛三年");
        View diseases = form.findViewById(R.id.tCMInitialDiseaseView);
        assertTrue(Doctor.until(host, () -> Doctor.text(diseases, "偏头痛") != null));
        // Taps 偏头痛 again and waits for an iv_remove icon inside the disease view. Tapping that
        // icon must make the name disappear.
        Doctor.tap(diseases, "偏头痛");
        assertTrue(Doctor.until(host, () -> diseases.findViewById(R.id.iv_remove) != null));
        Host.tap(diseases.findViewById(R.id.iv_remove));
        assertTrue(Doctor.until(host, () -> Doctor.text(diseases, "偏头痛") == null));
    }

    @Test
    public void addedAuxiliaryExaminationIsRemovedByItsIcon() throws Exception {
        host = Doctor.signIn();
        CaseDraftUtil.clearDraft(DRAFT + UserInfoManager.getInstance().getUserId());
        open();
        // Tapping the auxiliary title must bring the add view into sight before it is tapped.
        Host.tap(form.findViewById(R.id.auxiliary_title_layout));
        View add = form.findViewById(R.id.addAuxiliaryExaminationView);
        assertTrue(Doctor.until(host, () -> Host.seen(add)));
        Host.tap(add);
        ViewGroup added = form.findViewById(R.id.llyAuxiliaryExaminationView);
        // One tap adds exactly one row, and its delete icon removes it. Both counts are checked
        // without waiting.
        assertEquals(1, added.getChildCount());
        Host.tap(added.getChildAt(0).findViewById(R.id.imageDelete));
        assertEquals(0, added.getChildCount());
    }

    /** The template chooser, open when the form is made anew (a turn of the screen), closes instead of crashing it. */
    @Test
    public void openTemplateChooserClosesWhenTheFormIsMadeAnew() throws Exception {
        host = Doctor.signIn();
        CaseDraftUtil.clearDraft(DRAFT + UserInfoManager.getInstance().getUserId());
        open();
        Host.tap(form.findViewById(R.id.llyChangeType));
        assertTrue(host.runUntil(() -> Host.dialog() != null, 3000));
        // Makes the form anew while the chooser dialog is open. Passing means the form is no
        // longer on top and no dialog is showing.
        form.recreate();
        assertTrue(host.runUntil(() -> host.top() != form && Host.dialog() == null, 3000));
    }

    @Test
    public void shortPresentIllnessIsAskedForAndNothingIsSent() throws Exception {
        openAndFill("两侧太阳穴胀痛三年");
        int before = cases();
        Host.tap(form.findViewById(R.id.tv_next));
        // The condition is never true, so this simply runs the host for 500 ms so the message has
        // time to show.
        host.runUntil(() -> false, 500);
        // 两侧太阳穴胀痛三年 is 9 characters, under 30, so the length message shows and the case count is
        // unchanged.
        assertTrue(host.texts().contains(form.getString(R.string.case_please_add_disease_now_length)));
        assertEquals(before, cases());
    }

    @Test
    public void leavingTheFormKeepsADraftThatReopens() throws Exception {
        openAndFill("两侧太阳穴胀痛三年");
        Activity left = form;
        // Leaves through the form's own back button, not the system back.
        Host.tap(form.findViewById(R.id.backButton));
        assertTrue(host.runUntil(left::isFinishing, 5000));
        // Opens the form again. form now points at the new activity, while left still holds the
        // old one.
        open();
        assertNotSame(left, form);
        // Waits for the draft to refill the main complaint before the other fields are compared.
        assertTrue(Doctor.until(host, () -> "头痛反复发作三年".equals(((EditText) form.findViewById(R.id.diseaseMainTxt)).getText().toString())));
        assertEquals("两侧太阳穴胀痛三年", ((EditText) form.findViewById(R.id.diseaseNow)).getText().toString());
        assertEquals("脉弦细", ((EditText) form.findViewById(R.id.vein)).getText().toString());
    }
}
