/*
 * Follows cases through the older case screens against the host's seeded "oldCases". Each test
 * talks a case over on ActCaseTalk, reads its detail, answers it, refers it by department or to
 * another doctor, or picks it up from the pool. Most tests open c5 as u1 through open; others have
 * u3 pick c4 up through pickUp. Both replace the shared host, so stored and footer always work on
 * the current server. Assertions check what the screens show and what requests wrote into a case's
 * discussions, status and distributionDiaries.
 */
package com.galdalix.expert.activity.medicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.OldDoctor;
import com.galdalix.expert.activity.OldFrame;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.host.SandboxFreePackageManager;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A case on the older side, once written: talked over, picked up and answered, handed on. */
@Config(shadows = SandboxFreePackageManager.class)
@RunWith(RobolectricTestRunner.class)
public class ActNewCaseDetailTest {

    /**
     * Set by open and pickUp, then read by stored, footer and the tests.
     */
    private Host host;

    /**
     * Searches oldCases linearly by id and returns null when no case matches. Gson hands back the
     * stored object itself, so adding to it changes what the server answers afterwards.
     */
    private JsonObject stored(String id) {
        for (JsonElement e : host.server.store.getAsJsonArray("oldCases")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The case as a case list opens it, for the seed's doctor u1. */
    private ActNewCaseDetail open(String caseId) throws Exception {
        host = new Host();
        OldDoctor.frame(host, "u1");
        // The caseId extra names the case. A non-null adapter on the detail list is taken as the
        // sign that the case has loaded.
        ActNewCaseDetail detail = (ActNewCaseDetail) host.start(new Intent(RuntimeEnvironment.getApplication(), ActNewCaseDetail.class).putExtra("caseId", caseId));
        assertTrue(host.runUntil(() -> ((ListView) detail.findViewById(R.id.lv_case_detail)).getAdapter() != null, 10000));
        return detail;
    }

    /** Case c5's talk, and one of its buttons tapped. */
    private void fromTalk(int button) throws Exception {
        OldDoctor.click(open("c5"), R.id.bt_case_talk);
        // button is a view id on the talk screen, such as case_talk_detail, case_talk_over or
        // case_talk_change.
        OldDoctor.click(host.runUntilTop(ActCaseTalk.class, 10000), button);
    }

    /** A view of the form that the screen adds under the case. */
    private android.view.View footer(ActNewCaseDetail detail, int id) {
        ListView list = detail.findViewById(R.id.lv_case_detail);
        // The form views are added to the list after it loads, so the id is awaited inside the
        // list rather than the activity.
        assertTrue(host.runUntil(() -> list.findViewById(id) != null, 10000));
        return OldDoctor.seen(list, id);
    }

    /** The doctor a case was handed to talks it over with its writer. */
    @Test
    public void talkOnACaseIsKeptAndListed() throws Exception {
        OldDoctor.click(open("c5"), R.id.bt_case_talk);
        ActCaseTalk talk = host.runUntilTop(ActCaseTalk.class, 10000);
        assertNotNull(talk);
        OldDoctor.type(talk, R.id.talk_input, "Please send the latest ECG.");
        OldDoctor.click(talk, R.id.talk_send);
        // Waits for exactly one discussion, the one just sent.
        assertTrue(host.runUntil(() -> stored("c5").has("discussions") && stored("c5").getAsJsonArray("discussions").size() == 1, 10000));
        JsonObject said = stored("c5").getAsJsonArray("discussions").get(0).getAsJsonObject();
        assertEquals("u1", said.get("speakerId").getAsString());
        assertTrue(host.runUntil(() -> host.texts().contains("Please send the latest ECG."), 10000));
        // the time it was said, as the talk shows times
        String when = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(said.get("speakTime").getAsLong()));
        assertTrue(host.runUntil(() -> talk.findViewById(R.id.talk_right_time) != null
                && when.equals(((TextView) talk.findViewById(R.id.talk_right_time)).getText().toString()), 10000));
    }

    /** A picture the case's writer put in the talk is shown as that picture, not as text. */
    @Test
    public void aPictureInTheTalkIsShown() throws Exception {
        ActNewCaseDetail detail = open("c5");
        // A 24×16 red PNG is Base64-encoded and stored in oldFiles under id p1. The discussion
        // entry then names p1 with img set to true, so the talk has to fetch and decode the
        // picture.
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(24, 16, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        JsonObject files = new JsonObject();
        files.addProperty("p1", java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        host.server.store.add("oldFiles", files);
        JsonObject said = new JsonObject();
        said.addProperty("speakerId", "u2");
        said.addProperty("content", "p1");
        said.addProperty("img", true);
        said.addProperty("speakTime", String.valueOf(System.currentTimeMillis()));
        JsonArray talk = new JsonArray();
        talk.add(said);
        // Written straight into the stored case before the talk opens, as if u2 had spoken.
        stored("c5").add("discussions", talk);
        OldDoctor.click(detail, R.id.bt_case_talk);
        ActCaseTalk screen = host.runUntilTop(ActCaseTalk.class, 10000);
        assertTrue(host.runUntil(() -> screen.findViewById(R.id.talk_left_img) != null
                && ((android.widget.ImageView) screen.findViewById(R.id.talk_left_img)).getDrawable() != null, 10000));
        // For an image entry, the left text view is hidden and only the picture is shown.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.talk_left_content).getVisibility());
    }

    /** The talk's 详情 opens the case, which loads it and the doctors it names. */
    @Test
    public void talkOpensTheCaseDetail() throws Exception {
        fromTalk(R.id.case_talk_detail);
        ActCaseDetail detail = host.runUntilTop(ActCaseDetail.class, 10000);
        assertNotNull(detail);
        // the loading box closes once both answers are in
        assertTrue(host.runUntil(() -> Host.dialog() == null, 10000));
        // The screen must still be open after both loads, before its back button is tried.
        assertTrue(!detail.isFinishing());
        // its back closes it
        OldDoctor.click(detail, R.id.case_detail_back);
        // isFinishing is already true after the click, so no wait is needed.
        assertTrue(detail.isFinishing());
    }

    /** The case detail shows the case it loaded: its patient, department, disease and symptoms. */
    @Test
    public void caseDetailShowsTheCase() throws Exception {
        fromTalk(R.id.case_talk_detail);
        ActCaseDetail detail = host.runUntilTop(ActCaseDetail.class, 10000);
        assertNotNull(detail);
        assertTrue(host.runUntil(() -> "Hypertension".equals(((TextView) detail.findViewById(R.id.bl_ganmao)).getText().toString()), 10000));
        // The patient line joins name, sex and age with 、 and ends the age with 岁.
        assertEquals("Wu Hua、女、47岁", ((TextView) detail.findViewById(R.id.bl_info)).getText().toString());
        assertEquals("心内科", ((TextView) detail.findViewById(R.id.bl_erke)).getText().toString());
        assertEquals("Blood pressure 170/100 despite two drugs, morning headaches.", ((TextView) detail.findViewById(R.id.detail_script_et)).getText().toString());
    }

    /** The talk ends with the consultation's answer. */
    @Test
    public void talkEndsWithTheAnswer() throws Exception {
        fromTalk(R.id.case_talk_over);
        ActSolveCase solve = host.runUntilTop(ActSolveCase.class, 10000);
        assertNotNull(solve);
        OldDoctor.type(solve, R.id.tv_zhenduan, "Resistant hypertension, most likely from primary aldosteronism");
        OldDoctor.type(solve, R.id.tv_yidian, "Add spironolactone and check potassium");
        OldDoctor.type(solve, R.id.tv_yidian2, "Measure the renin to aldosterone ratio first");
        OldDoctor.click(solve, R.id.tv_solve_btn);
        // Status and the form closing are awaited together, so the reload below is sure to see the
        // answer.
        assertTrue(host.runUntil(() -> "ANSWER_WAIT_TO_ASSESSMENT".equals(stored("c5").get("status").getAsString()) && solve.isFinishing(), 10000));
        // the case, opened again as a case list opens it, shows the answer under its doctor
        ActNewCaseDetail detail = (ActNewCaseDetail) host.start(new Intent(RuntimeEnvironment.getApplication(), ActNewCaseDetail.class).putExtra("caseId", "c5"));
        ListView list = detail.findViewById(R.id.lv_case_detail);
        // Row 0 is the case and row 1 is the answer added under it.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        android.view.View answer = OldDoctor.row(list, 1);
        assertEquals("Resistant hypertension, most likely from primary aldosteronism", OldDoctor.<TextView>seen(answer, R.id.tv_solve_idea).getText().toString());
        assertEquals("Add spironolactone and check potassium", OldDoctor.<TextView>seen(answer, R.id.tv_solve_cureSuggest).getText().toString());
        assertEquals("Measure the renin to aldosterone ratio first", OldDoctor.<TextView>seen(answer, R.id.tv_solve_pointsmedical).getText().toString());
    }

    /** From the talk, 病例推转 with the first department (心内科) chosen. */
    private ActNewCaseTranslate referralToTheFirstDepartment() throws Exception {
        fromTalk(R.id.case_talk_change);
        ActNewCaseTranslate referral = host.runUntilTop(ActNewCaseTranslate.class, 10000);
        assertNotNull(referral);
        // rl_branchAdvice opens the department picker.
        OldDoctor.click(referral, R.id.rl_branchAdvice);
        ActDepartmentList departments = host.runUntilTop(ActDepartmentList.class, 10000);
        ListView branches = departments.findViewById(R.id.case_detail_list);
        assertTrue(host.runUntil(() -> branches.getAdapter() != null, 10000));
        branches.performItemClick(OldDoctor.row(branches, 0), 0, 0);
        // The picker's result is handed to the form. The form is then resumed by hand, because the
        // host leaves a covered screen as it was.
        OldDoctor.answer(referral, departments);
        OldFrame.resume(referral);
        return referral;
    }

    /** From the talk, the case goes to a doctor of the department chosen for it. */
    @Test
    public void talkReferralGoesToADoctorOfTheChosenDepartment() throws Exception {
        ActNewCaseTranslate referral = referralToTheFirstDepartment();
        // The chosen department's name now shows on the form.
        assertEquals("心内科", OldDoctor.text(referral, R.id.tv_branchAdvice));
        // Switching the doctor choice on brings up the list of doctors.
        OldDoctor.click(referral, R.id.sbt_chose_doctor);
        ListView doctors = referral.findViewById(R.id.lv_doctors);
        // The list must be visible and hold exactly one doctor.
        assertTrue(host.runUntil(() -> Host.seen(doctors) && doctors.getAdapter() != null && doctors.getAdapter().getCount() == 1, 10000));
        android.view.View doctor = OldDoctor.row(doctors, 0);
        assertEquals("Zhao Lei", OldDoctor.<TextView>seen(doctor, R.id.tv_doctor_name).getText().toString());
        doctors.performItemClick(doctor, 0, 0);
        OldDoctor.type(referral, R.id.et_disease, "Resistant hypertension");
        OldDoctor.type(referral, R.id.et_diagnosisAdvice, "Look for a secondary cause");
        OldDoctor.type(referral, R.id.et_treatmentAdvice, "Refer to a hypertension specialist");
        OldDoctor.clickRight(referral);
        // c5 starts with one round (the no-doctor test keeps it at one), so a second round means
        // the referral was stored.
        assertTrue(host.runUntil(() -> stored("c5").getAsJsonArray("distributionDiaries").size() == 2, 10000));
        JsonObject round = stored("c5").getAsJsonArray("distributionDiaries").get(0).getAsJsonObject();
        // Round 0 records the advised department's code, "01" for the first department.
        assertEquals("01", round.getAsJsonObject("diagnosis").get("branchCodeAdvice").getAsString());
        assertEquals("u3", stored("c5").getAsJsonArray("distributionDiaries").get(1).getAsJsonObject().get("receiverId").getAsString());
    }

    @Test
    public void talkPulledUpWithNothingNewStillPullsDown() throws Exception {
        OldDoctor.click(open("c5"), R.id.bt_case_talk);
        ActCaseTalk talk = host.runUntilTop(ActCaseTalk.class, 10000);
        android.view.View frame = OldDoctor.seen(talk, R.id.loadingdata_refresh);
        // up asks for newer messages, of which there are none; down then asks for older ones
        pull(frame, 600, 100);
        pull(frame, 100, 600);
        // The toast comes from the second, downward pull.
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
    }

    /** A finger drawn over the frame, after a second for the last answer. */
    private void pull(android.view.View frame, float from, float to) {
        // The condition is never true, so the host runs for the full 1000 and earlier answers can
        // arrive before the touch.
        host.runUntil(() -> false, 1000);
        long t = SystemClock.uptimeMillis();
        // Down, move and up at x 100, 50 apart in event time. The move lands at the midpoint, for
        // example 350 for a drag from 600 to 100.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void referralWithTheDoctorSwitchOnButNoDoctorPickedGoesToAFreeOne() throws Exception {
        ActNewCaseTranslate referral = referralToTheFirstDepartment();
        // The doctor switch is on, but no row is tapped.
        OldDoctor.click(referral, R.id.sbt_chose_doctor);
        OldDoctor.type(referral, R.id.et_disease, "Resistant hypertension");
        OldDoctor.type(referral, R.id.et_diagnosisAdvice, "Look for a secondary cause");
        OldDoctor.type(referral, R.id.et_treatmentAdvice, "Refer to a hypertension specialist");
        OldDoctor.clickRight(referral);
        assertTrue(host.runUntil(() -> stored("c5").getAsJsonArray("distributionDiaries").size() == 2, 10000));
        // Even with no doctor picked, the new round's receiver must be u3.
        assertEquals("u3", stored("c5").getAsJsonArray("distributionDiaries").get(1).getAsJsonObject().get("receiverId").getAsString());
    }

    /** The senior doctor u3 picks case c4 up from the pool and opens its answer form. */
    private ActNewCaseDetail pickUp() throws Exception {
        host = new Host();
        // u3 is signed in, and ll_wait_admission_case opens the pool.
        OldDoctor.click(OldDoctor.workbench(OldDoctor.frame(host, "u3")), R.id.ll_wait_admission_case);
        ActMedicalCenter pool = host.runUntilTop(ActMedicalCenter.class, 10000);
        assertNotNull(pool);
        ListView list = ((PullToRefreshListView) pool.findViewById(R.id.list_content1)).getRefreshableView();
        // The pool must list two cases before the second row is opened; the status checks that
        // follow read c4.
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        Host.tap(OldDoctor.seen(OldDoctor.row(list, 1), R.id.ll_all));
        ActNewCaseDetail detail = host.runUntilTop(ActNewCaseDetail.class, 10000);
        assertTrue(host.runUntil(() -> Host.seen(detail.findViewById(R.id.bt_case_reception)), 10000));
        OldDoctor.click(detail, R.id.bt_case_reception);
        // Confirms the pickup through the popup's right button.
        OldDoctor.clickPopup(R.id.rightBtn);
        // After a successful pickup, the stored status turns to IN_DISTRIBUTION and the solve
        // button appears.
        assertTrue(host.runUntil(() -> "IN_DISTRIBUTION".equals(stored("c4").get("status").getAsString())
                && Host.seen(detail.findViewById(R.id.bt_case_solve)), 10000));
        OldDoctor.click(detail, R.id.bt_case_solve);
        return detail;
    }

    /** A senior doctor (role 9: a doctor of role 2 only refers cases on) picks a case up from the pool and answers it. */
    @Test
    public void pickedUpCaseIsAnsweredByItsDoctor() throws Exception {
        ActNewCaseDetail detail = pickUp();
        ((EditText) footer(detail, R.id.et_solve_diseasetype)).setText("Atrial fibrillation");
        ((EditText) footer(detail, R.id.et_solve_idea)).setText("Persistent atrial fibrillation with a fast ventricular rate");
        ((EditText) footer(detail, R.id.et_solve_cureSuggest)).setText("Rate control with a beta blocker and anticoagulation");
        ((EditText) footer(detail, R.id.et_solve_pointsmedical)).setText("Score the stroke risk before choosing the anticoagulant");
        // clickRight submits the answer typed into the footer.
        OldDoctor.clickRight(detail);
        assertTrue(host.runUntil(() -> "ANSWER_WAIT_TO_ASSESSMENT".equals(stored("c4").get("status").getAsString()), 10000));
        JsonArray rounds = stored("c4").getAsJsonArray("distributionDiaries");
        // Round 0's diagnosis names u3, the doctor who answered.
        assertEquals("u3", rounds.get(0).getAsJsonObject().getAsJsonObject("diagnosis").get("doctorId").getAsString());
    }

    /** The doctor who holds a case refers it on to another doctor. */
    @Test
    public void referredCaseGoesToTheChosenDoctor() throws Exception {
        ActNewCaseDetail detail = open("c5");
        // bt_case_referral adds the referral form under the case.
        OldDoctor.click(detail, R.id.bt_case_referral);
        ((EditText) footer(detail, R.id.et_referal_casetype)).setText("Resistant hypertension");
        ((EditText) footer(detail, R.id.et_referal_deal_suggest)).setText("Screen for secondary causes first");
        ((EditText) footer(detail, R.id.et_referal_idea)).setText("Add a third drug and review in two weeks");
        OldDoctor.clickRight(detail);
        assertTrue(host.runUntil(() -> stored("c5").getAsJsonArray("distributionDiaries").size() == 2, 10000));
        JsonObject round = stored("c5").getAsJsonArray("distributionDiaries").get(1).getAsJsonObject();
        // The new round runs from u1, who held the case, to u3.
        assertEquals("u1", round.get("distributorId").getAsString());
        assertEquals("u3", round.get("receiverId").getAsString());
    }

    @Test
    public void writerOfAnApprovedCaseGetsNoActions() throws Exception {
        ActNewCaseDetail detail = open("c1");
        // For c1, the whole action menu ends up hidden.
        assertTrue(host.runUntil(() -> detail.findViewById(R.id.ll_case_menu).getVisibility() == android.view.View.GONE, 10000));
    }

    @Test
    public void emptyTalkIsNotSent() throws Exception {
        OldDoctor.click(open("c5"), R.id.bt_case_talk);
        ActCaseTalk talk = host.runUntilTop(ActCaseTalk.class, 10000);
        OldDoctor.click(talk, R.id.talk_send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Runs the host for 500, so a request, had one been sent, would land before the store is
        // checked.
        host.runUntil(() -> false, 500);
        assertTrue(!stored("c5").has("discussions") || stored("c5").getAsJsonArray("discussions").size() == 0);
    }

    @Test
    public void shortAnswerIsNotSent() throws Exception {
        ActNewCaseDetail detail = pickUp();
        ((EditText) footer(detail, R.id.et_solve_cureSuggest)).setText("Rest");
        OldDoctor.clickRight(detail);
        assertEquals("治疗建议在10以上", ShadowToast.getTextOfLatestToast());
        // A refused answer leaves the status as it was after pickup.
        assertEquals("IN_DISTRIBUTION", stored("c4").get("status").getAsString());
    }

    @Test
    public void referralWithNoDoctorLeftShowsTheServersReason() throws Exception {
        ActNewCaseDetail detail = open("c5");
        // The third seeded user is removed before submitting, after which the server is expected
        // to find no doctor for the referral.
        host.server.store.getAsJsonArray("oldUsers").remove(2);
        OldDoctor.click(detail, R.id.bt_case_referral);
        ((EditText) footer(detail, R.id.et_referal_casetype)).setText("Resistant hypertension");
        ((EditText) footer(detail, R.id.et_referal_deal_suggest)).setText("Screen for secondary causes first");
        ((EditText) footer(detail, R.id.et_referal_idea)).setText("Add a third drug and review in two weeks");
        OldDoctor.clickRight(detail);
        assertTrue(host.runUntil(() -> "没有可转诊的医生".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refused referral leaves c5 with its single original round.
        assertEquals(1, stored("c5").getAsJsonArray("distributionDiaries").size());
    }

    @Test
    public void caseTakenMeanwhileIsNotPickedUp() throws Exception {
        ActNewCaseDetail detail = open("c4");
        assertTrue(host.runUntil(() -> Host.seen(detail.findViewById(R.id.bt_case_reception)), 10000));
        // another doctor takes it first
        stored("c4").addProperty("status", "IN_DISTRIBUTION");
        OldDoctor.click(detail, R.id.bt_case_reception);
        OldDoctor.clickPopup(R.id.rightBtn);
        assertTrue(host.runUntil(() -> "该病历不可接诊".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused pickup adds no round to c4.
        assertEquals(0, stored("c4").getAsJsonArray("distributionDiaries").size());
    }
}
