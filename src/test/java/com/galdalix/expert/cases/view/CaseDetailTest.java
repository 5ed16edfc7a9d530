/*
 * Drives the case detail page end to end under Robolectric. Each test signs a doctor in and may
 * edit the server's case JSON from Doctor.caseOf before the page loads. It then opens the page
 * through the router or a deep link and steps the host with Doctor.until until the expected view,
 * toast or stored value appears. The host field is shared with open, which signs in only while
 * host is null, so a test that seeds case data signs in first and open then reuses that host.
 * Checks cover both the screen and the server store, such as a case's status and diagnoses after
 * an answer is submitted.
 */
package com.galdalix.expert.cases.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.cases.view.widget.DoubtQuestionItem;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.view.activity.MainActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.router.RouterHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.lorvario.router.DeepLinkUrls;

/** A case opened from its link, answered, supplemented, raced for; a paid order closed. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {

    /**
     * Set by open or by a test that seeds data first; JUnit 4 makes a new instance for each test
     * method, so it starts null in every test.
     */
    private Host host;

    /** The case's page, opened as the case lists and messages open it. */
    private CaseDetailShowActivity open(String caseId, String type) throws Exception {
        // Signing in only when no host exists lets a test edit the case on its own host before
        // calling open, and open then works against those edits instead of replacing the host.
        if (host == null) {
            host = Doctor.signIn();
        }
        // MainActivity is started first so the router has an activity to open the case page from.
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The type picks the page's mode; these tests use "solve" for the assigned doctor
        // answering, "show" for viewing and "wait_snatch" for a case waiting to be raced for.
        RouterHelper.getRouter().openGroup(main, caseId, type);
        // Waits up to 5000 ms of host time for the case page to come to the top; a null result
        // means it never opened, and the assertion below reports that.
        CaseDetailShowActivity page = host.runUntilTop(CaseDetailShowActivity.class, 5000);
        assertNotNull(page);
        return page;
    }

    /**
     * Answers the case without changing its templateType, unlike the clinical test. The doubt
     * answer and the advice are submitted, the stored case moves to ANSWER_WAIT_TO_ASSESSMENT with
     * diagnoses, and reopening it shows both texts.
     */
    @Test
    public void assignedDoctorAnswersThePharmacyQuestion() throws Exception {
        CaseDetailShowActivity page = open("case1", "solve");
        // All three must hold together: the question text shown, the answer panel shown and no
        // dialog, so the tap below lands after the start animation's dialog has gone.
        assertTrue(Doctor.until(host, () -> Doctor.text(page.getWindow().getDecorView(), "布洛芬与对乙酰氨基酚能否交替使用退热") != null
                && page.findViewById(R.id.cl_answer_and) != null && page.findViewById(R.id.cl_answer_and).isShown() && Host.dialog() == null));
        assertNotNull("the case's question shows above the closed panel", Doctor.text(page.getWindow().getDecorView(), "布洛芬与对乙酰氨基酚能否交替使用退热"));
        assertNull("the page's start animation closes once the case shows", Host.dialog());
        // The answer button opens the doubt-question editor; its EditText exists only once the
        // first DoubtQuestionItem has been added to ll_doubt_question, hence the wait.
        Host.tap(page.findViewById(R.id.tv_answer));
        assertTrue(Doctor.until(host, () -> Doctor.first(page.findViewById(R.id.ll_doubt_question), DoubtQuestionItem.class) != null));
        Doctor.first(page.findViewById(R.id.ll_doubt_question), EditText.class).setText("可以交替使用，但两次用药间隔不少于四小时，每日总量不超过说明书上限");
        ((EditText) page.findViewById(R.id.et_case_advise)).setText("发热以物理降温为先，体温超过38.5度再用药，注意补液和观察");
        // Submit goes to the host's server; the outcome is read from the stored case rather than
        // from the page.
        Host.tap(page.findViewById(R.id.tv_submit));
        JsonObject answered = Doctor.caseOf(host, "case1");
        // The status and the diagnosis text are read only after diagnoses has appeared, so they
        // are not checked before the server has handled the submit.
        assertTrue(Doctor.until(host, () -> answered.has("diagnoses")));
        assertEquals("ANSWER_WAIT_TO_ASSESSMENT", answered.get("status").getAsString());
        // A successful submit leads to the solved page, whose tv_see_case button returns to the
        // case.
        CaseSolveSuccessActivity solved = host.runUntilTop(CaseSolveSuccessActivity.class, 5000);
        assertNotNull("the answered case leads to the solved page", solved);
        assertTrue(answered.get("diagnoses").toString().contains("四小时"));
        // back on the case, as it now stands: the answer under its doctor, its writer on the card
        Host.tap(solved.findViewById(R.id.tv_see_case));
        // host.top() == page requires the same case page instance back on top; -1 makes seenAt
        // look in the last block for the consulting doctor's name.
        assertTrue(Doctor.until(host, () -> host.top() == page && seenAt(page, -1, R.id.tv_consult_doctor_name, "张医生")));
        // Position 0 scrolls to the first block, where the answering expert's name is expected.
        assertTrue(Doctor.until(host, () -> seenAt(page, 0, R.id.tv_solve_expert_name, "李医生")));
        // and what he wrote: the doubt's answer and the points
        assertTrue(Doctor.until(host, () -> seenAt(page, -1, R.id.tv_answer_content, "可以交替使用，但两次用药间隔不少于四小时，每日总量不超过说明书上限")));
        assertTrue(Doctor.until(host, () -> seenAt(page, -1, R.id.medical_point_contents, "发热以物理降温为先，体温超过38.5度再用药，注意补液和观察")));
    }

    /** A clinical case's answer: its diagnosis, shown on the case when it is opened again. */
    @Test
    public void assignedDoctorAnswersAClinicalCase() throws Exception {
        // Signs in here so the case can become a STANDARD template before the page loads; open
        // then reuses this host.
        host = Doctor.signIn();
        Doctor.caseOf(host, "case1").addProperty("templateType", "STANDARD");
        CaseDetailShowActivity page = open("case1", "solve");
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.cl_answer_and) != null && page.findViewById(R.id.cl_answer_and).isShown() && Host.dialog() == null));
        Host.tap(page.findViewById(R.id.tv_answer));
        assertTrue(Doctor.until(host, () -> Doctor.first(page.findViewById(R.id.ll_doubt_question), DoubtQuestionItem.class) != null));
        Doctor.first(page.findViewById(R.id.ll_doubt_question), EditText.class).setText("可以交替使用，两次间隔不少于四小时");
        ((EditText) page.findViewById(R.id.et_tag_disease)).setText("上呼吸");
        // The partial name typed above makes rv_main list matching diseases; the test waits for
        // the full name before tapping it.
        assertTrue(Doctor.until(host, () -> Doctor.text(page.findViewById(R.id.rv_main), "上呼吸道感染") != null));
        Doctor.tap(page.findViewById(R.id.rv_main), "上呼吸道感染");
        ((EditText) page.findViewById(R.id.et_solve_points_medical)).setText("发热以物理降温为先，体温超过38.5度再用药");
        ((EditText) page.findViewById(R.id.et_solve_idea)).setText("病毒性上呼吸道感染，对症退热");
        // The submit carries the chosen disease, the medical points and the idea text.
        Host.tap(page.findViewById(R.id.tv_submit));
        CaseSolveSuccessActivity solved = host.runUntilTop(CaseSolveSuccessActivity.class, 5000);
        assertNotNull("the answered case leads to the solved page", solved);
        Host.tap(solved.findViewById(R.id.tv_see_case));
        // The idea is expected in tv_solve_idea_content in the last block of the reopened page.
        assertTrue(Doctor.until(host, () -> host.top() == page && seenAt(page, -1, R.id.tv_solve_idea_content, "病毒性上呼吸道感染，对症退热")));
    }

    /** An accepted answer whose diagnosis the server left out: its block hides, and the case still shows. */
    @Test
    public void acceptedAnswerWithoutDiagnosisStillShowsTheCase() throws Exception {
        // Only the status and the first diary's isAnswer change; the seeded case is given no
        // diagnosis.
        host = Doctor.signIn();
        JsonObject c = Doctor.caseOf(host, "case1");
        c.addProperty("status", "ANSWER_ACCEPTED");
        c.getAsJsonArray("distributionDiaries").get(0).getAsJsonObject().addProperty("isAnswer", true);
        CaseDetailShowActivity page = open("case1", "show");
        assertTrue(Doctor.until(host, () -> Doctor.text(page.getWindow().getDecorView(), "布洛芬与对乙酰氨基酚能否交替使用退热") != null));
        RecyclerView blocks = Doctor.first(page.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to the last block makes the list bind the answer blocks at the bottom, the
        // ones that would read the absent diagnosis.
        blocks.scrollToPosition(blocks.getAdapter().getItemCount() - 1);
        // A condition that never holds just runs the host for 500 ms, so binding and posted work
        // finish before the page is checked to be still open.
        host.runUntil(() -> false, 500);
        assertFalse(page.isFinishing());
    }

    /** Whether the case's blocks show the text in a view of that id; else they scroll to the block at the position (-1: the last), then to the view. */
    private static boolean seenAt(Activity page, int position, int id, String text) {
        // findViewsWithText sees only views that are already bound; an unbound block falls through
        // to the scroll at the end.
        RecyclerView blocks = Doctor.first(page.getWindow().getDecorView(), RecyclerView.class);
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // the exact comparison below decides the result.
        blocks.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            // Only a shown view with the wanted id counts; the same text under another id is
            // skipped.
            if (view.getId() == id && view.isShown()) {
                // When the view is not yet seen, requestRectangleOnScreen asks its parents to
                // bring it into view, and false makes the caller retry.
                if (Host.seen(view)) {
                    return text.equals(((TextView) view).getText().toString());
                }
                view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                return false;
            }
        }
        // With no bound match it scrolls to the given block, where -1 means the last: with 5
        // blocks, -1 scrolls to position 4, and the next call finds the bound view.
        blocks.scrollToPosition(position < 0 ? blocks.getAdapter().getItemCount() - 1 : position);
        return false;
    }

    /**
     * The status is set to ANSWER_WAIT_TO_ASSESSMENT after the page has loaded in solve mode, so
     * the page still offers an answer for a case the server already holds as answered. The test
     * checks that no answer text is stored, no solved page opens and no success toast shows.
     */
    @Test
    public void answerRefusedByTheServerLeavesTheCaseUnsolved() throws Exception {
        CaseDetailShowActivity page = open("case1", "solve");
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.cl_answer_and) != null && page.findViewById(R.id.cl_answer_and).isShown()));
        Doctor.caseOf(host, "case1").addProperty("status", "ANSWER_WAIT_TO_ASSESSMENT");
        Host.tap(page.findViewById(R.id.tv_answer));
        assertTrue(Doctor.until(host, () -> Doctor.first(page.findViewById(R.id.ll_doubt_question), DoubtQuestionItem.class) != null));
        Doctor.first(page.findViewById(R.id.ll_doubt_question), EditText.class).setText("可以交替使用，但两次用药间隔不少于四小时，每日总量不超过说明书上限");
        ((EditText) page.findViewById(R.id.et_case_advise)).setText("发热以物理降温为先，体温超过38.5度再用药，注意补液和观察");
        Host.tap(page.findViewById(R.id.tv_submit));
        // The condition never holds, so this just runs the host for Doctor.until's wait and any
        // reply to the submit arrives before the checks; its result is ignored.
        Doctor.until(host, () -> false);
        // The whole case JSON is searched, so the answer text may appear in no field at all.
        assertFalse("the server keeps no answer", Doctor.caseOf(host, "case1").toString().contains("四小时"));
        assertFalse(host.top() instanceof CaseSolveSuccessActivity);
        assertFalse(page.getString(R.string.case_solve_case_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An answer whose diagnosis the server left out: the writer's case still shows. */
    @Test
    public void answerWithoutDiagnosisStillShowsTheCase() throws Exception {
        // Marks case2's first diary entry as the answer, adding an answer block that has no
        // diagnosis to a case opened in show mode.
        host = Doctor.signIn();
        Doctor.caseOf(host, "case2").getAsJsonArray("distributionDiaries").get(0).getAsJsonObject().addProperty("isAnswer", true);
        CaseDetailShowActivity page = open("case2", "show");
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.cl_additional) != null && page.findViewById(R.id.cl_additional).isShown()));
        RecyclerView blocks = Doctor.first(page.getWindow().getDecorView(), RecyclerView.class);
        blocks.scrollToPosition(blocks.getAdapter().getItemCount() - 1);
        host.runUntil(() -> false, 500);
        assertFalse(page.isFinishing());
    }

    @Test
    public void writerSupplementsHisCase() throws Exception {
        CaseDetailShowActivity page = open("case2", "show");
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.cl_additional) != null && page.findViewById(R.id.cl_additional).isShown()));
        // Runs 1000 ms so the card is bound before host.texts() is read, since that check is not
        // wrapped in Doctor.until.
        host.runUntil(() -> false, 1000);
        // the writer's own case shows him on its card
        assertTrue(host.texts().contains("张医生"));
        // cl_additional opens the supplement input, which the next wait looks for.
        Host.tap(page.findViewById(R.id.cl_additional));
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.et_add_diagnosis) != null));
        ((EditText) page.findViewById(R.id.et_add_diagnosis)).setText("补充：近三天夜间胸闷加重，含服硝酸甘油可缓解");
        Host.tap(page.findViewById(R.id.btn_add_content));
        JsonObject supplemented = Doctor.caseOf(host, "case2");
        // the page made the case's empty append list when it loaded: wait for the supplement itself
        assertTrue(Doctor.until(host, () -> supplemented.has("caseAppendReportFromSingleInterfaces")
                && supplemented.get("caseAppendReportFromSingleInterfaces").toString().contains("硝酸甘油")));
        assertTrue(supplemented.get("caseAppendReportFromSingleInterfaces").toString().contains("硝酸甘油"));
    }

    @Test
    public void doctorRacesForAWaitingPaidCase() throws Exception {
        // case3 is opened in wait_snatch mode, the race for a waiting paid case.
        CaseDetailShowActivity page = open("case3", "wait_snatch");
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.ll_bottom).isShown()));
        // the race button on the page's bottom bar (the case's panel has an answer button too)
        Host.tap(page.findViewById(R.id.ll_bottom).findViewById(R.id.tv_answer));
        // lastReceiverId appears once the server has recorded the race; it must hold the signed-in
        // doctor's id.
        assertTrue(Doctor.until(host, () -> Doctor.caseOf(host, "case3").has("lastReceiverId")));
        assertEquals("A1001", Doctor.caseOf(host, "case3").get("lastReceiverId").getAsString());
    }

    @Test
    public void caseTakenByAnotherDoctorCannotBeRacedFor() throws Exception {
        // lastReceiverId is set to another id before the page opens, so the case is already taken;
        // the page is opened directly on this host.
        host = Doctor.signIn();
        Doctor.caseOf(host, "case3").addProperty("lastReceiverId", "A1002");
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RouterHelper.getRouter().openGroup(main, "case3", "wait_snatch");
        CaseDetailShowActivity page = host.runUntilTop(CaseDetailShowActivity.class, 5000);
        // The already-resolved toast must appear, after which the bottom bar with the race button
        // stays hidden.
        assertTrue(Doctor.until(host, () -> page.getString(R.string.case_case_has_been_resolved).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(page.getString(R.string.case_case_has_been_resolved), ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.ll_bottom).isShown());
    }

    @Test
    public void openPaidOrderIsClosedFromItsLink() throws Exception {
        host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The link carries only salesOrderId, with no case id; the page shows the order's case and
        // its payment bar.
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink(DeepLinkUrls.CasePages.caseDetailPath + "?salesOrderId=order1"));
        CaseDetailShowActivity page = host.runUntilTop(CaseDetailShowActivity.class, 5000);
        // the order's bar, under the case once its start animation has closed
        assertTrue(Doctor.until(host, () -> page.findViewById(R.id.ll_bottom_pay).isShown()
                && Doctor.text(page.getWindow().getDecorView(), "止咳药与化痰药能否同时服用") != null && Host.dialog() == null));
        // Cancelling the order asks for confirmation in a dialog.
        Host.tap(page.findViewById(R.id.tv_pay_cancel));
        // the confirmation shows its buttons once it is laid out
        assertTrue(Doctor.until(host, () -> Host.dialog() != null && Doctor.text(Host.dialog().getWindow().getDecorView(), page.getString(R.string.common_ok)) != null));
        // Confirming closes the order and finishes the page, which the wait on isFinishing shows.
        Doctor.tap(Host.dialog().getWindow().getDecorView(), page.getString(R.string.common_ok));
        assertTrue(Doctor.until(host, page::isFinishing));
        // The first stored paid order must now be CLOSED.
        assertEquals("CLOSED", host.server.store.getAsJsonArray("paidOrders").get(0).getAsJsonObject().get("status").getAsString());
    }
}
