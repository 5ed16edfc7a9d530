/*
 * Tests both MedBrain assisted-diagnosis screens, western and TCM, against the host's fake server.
 * open saves a written case as a draft under the form's prefix plus the user id, waits until user
 * info is loaded, and launches the screen as the form would. openWestern passes a guide of disease
 * names, and openChinese passes one syndrome match. Each test waits for the server's diagnosis
 * text, accepts it or stays in doubt, and checks the store's cases array, the draft or the next
 * screen. Tests that change the store sign in first, and open reuses that host.
 */
package com.galdalix.expert.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.MedBrainGuideModel;
import com.common.base.model.medbrain.MedBrainResults;
import com.common.base.model.medbrain.MedChineseBrainGuideModel;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.R;
import com.galdalix.expert.cases.Doctor;
import com.galdalix.expert.host.Host;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvario.medbrain.view.activity.MedBrainWriteClinicalCaseArtificialActivity;
import com.lorvario.medbrain.view.activity.WriteCaseTCMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.router.RouterHelper;

/**
 * MedBrain's assisted diagnosis of a written case, western and TCM. The write form keeps
 * the case as its draft and opens the screen with its guide (the diseases MedBrain matched); the
 * screen asks the server for each disease's elements, and the doctor's accepted ones go with the case.
 */
@RunWith(RobolectricTestRunner.class)
public class MedBrainAssistDiagnoseTest {

    /** The diagnoses the server keeps for the diseases (seed/medbrain.json). */
    private static final String HYPERTENSION = "非同日三次诊室血压均≥140/90mmHg，诊断为原发性高血压";
    private static final String CORONARY = "劳力性胸痛伴心电图ST段压低，冠脉CTA明确诊断";
    /**
     * TCM_BASIS is the diagnostic basis expected for the 肝阳上亢证 syndrome; tests look for it on the
     * card and in the sent case.
     */
    private static final String TCM_BASIS = "头晕目眩，急躁易怒，舌红苔黄，脉弦";

    /**
     * Set by open, or earlier by a test that signs in itself so it can change the store first;
     * JUnit makes a new instance for each test, so no host carries over between tests.
     */
    private Host host;

    @Test
    public void acceptedDiagnosisGoesWithTheCase() throws Exception {
        MedBrainAssistDiagnoseActivity screen = openWestern(guide("高血压", "冠心病"), false);
        // The first disease's diagnosis shows on its own; tapping 冠心病 in rv_disease loads CORONARY
        // into the same card, and the approve tap accepts the card's current element.
        assertTrue(Doctor.until(host, () -> Doctor.text(screen.findViewById(R.id.med_dignosis), HYPERTENSION) != null));
        Doctor.tap(screen.findViewById(R.id.rv_disease), "冠心病");
        assertTrue(Doctor.until(host, () -> Doctor.text(screen.findViewById(R.id.med_dignosis), CORONARY) != null));
        Host.tap(screen.findViewById(R.id.med_dignosis).findViewById(R.id.ll_approve));
        // before counts the cases already stored, so the new case is at index before, and the wait
        // is for the count to grow past it.
        int before = cases().size();
        Host.tap(screen.findViewById(R.id.tv_no_doubt));
        assertTrue(Doctor.until(host, () -> cases().size() > before));
        JsonObject sent = cases().get(before).getAsJsonObject();
        // symptoms are the ones open wrote into the draft, so the case the screen sends is built
        // from that draft.
        assertEquals("A1001", sent.get("createdBy").getAsString());
        assertEquals("活动后胸闷胸痛两周", sent.get("symptoms").getAsString());
        // Only the coronary element el-chd-d1 is accepted; the hypertension diagnosis was shown
        // but never approved, so it is left out.
        assertEquals("[\"el-chd-d1\"]", sent.getAsJsonObject("medBrainAutoDiagnosePart").get("acceptedDiagnosisAdvices").toString());
    }

    /** A diagnosis on MedBrain's second page, fetched by the card's next arrow, is accepted too. */
    @Test
    public void diagnosisOfALaterPageGoesWithTheCase() throws Exception {
        host = Doctor.signIn();
        // With element 0 and these ten copies, d2 to d11, there are eleven hypertension elements,
        // more than a single page of the card holds.
        for (int i = 2; i <= 11; i++) {
            // deepCopy gives each copy its own diagnosisPayload, so renaming one copy's diagnosis
            // leaves element 0 and the other copies unchanged.
            JsonObject element = host.server.store.getAsJsonArray("medBrainElements").get(0).getAsJsonObject().deepCopy();
            element.addProperty("code", "el-hbp-d" + i);
            element.getAsJsonObject("diagnosisPayload").addProperty("diagnosis", "高血压诊断" + i);
            host.server.store.getAsJsonArray("medBrainElements").add(element);
        }
        MedBrainAssistDiagnoseActivity screen = openWestern(guide("高血压"), false);
        View card = screen.findViewById(R.id.med_dignosis);
        assertTrue(Doctor.until(host, () -> Doctor.text(card, HYPERTENSION) != null));
        // Each next tap must show the following copy in order, so after ten taps the card shows
        // d11, and the approve tap accepts that one.
        for (int i = 2; i <= 11; i++) {
            Host.tap(card.findViewById(R.id.tv_card_next));
            String shown = "高血压诊断" + i;
            assertTrue(shown, Doctor.until(host, () -> Doctor.text(card, shown) != null));
        }
        Host.tap(card.findViewById(R.id.ll_approve));
        int before = cases().size();
        Host.tap(screen.findViewById(R.id.tv_no_doubt));
        assertTrue(Doctor.until(host, () -> cases().size() > before));
        assertEquals("[\"el-hbp-d11\"]", cases().get(before).getAsJsonObject().getAsJsonObject("medBrainAutoDiagnosePart").get("acceptedDiagnosisAdvices").toString());
    }

    @Test
    public void nothingAcceptedSendsNoCase() throws Exception {
        MedBrainAssistDiagnoseActivity screen = openWestern(guide("高血压"), false);
        assertTrue(Doctor.until(host, () -> Doctor.text(screen.findViewById(R.id.med_dignosis), HYPERTENSION) != null));
        int before = cases().size();
        Host.tap(screen.findViewById(R.id.tv_no_doubt));
        // A condition that is never true just runs the host for 300 ms, so the toast appears
        // before it is read.
        host.runUntil(() -> false, 300);
        // Without an approved element the screen answers with this toast and the case count stays
        // the same.
        assertEquals("请采纳医脑推荐", ShadowToast.getTextOfLatestToast());
        assertEquals(before, cases().size());
    }

    /** A doctor who has never set out questionable points is asked for them, and they go with the case. */
    @Test
    public void questionablePointsAreAskedForAndSent() throws Exception {
        MedBrainAssistDiagnoseActivity screen = openWestern(guide("高血压"), false);
        TextView toArtificial = screen.findViewById(R.id.tv_to_artificial);
        assertTrue(Doctor.until(host, () -> "仍有疑点".contentEquals(toArtificial.getText())));
        int before = cases().size();
        Host.tap(toArtificial);
        // The doubt is typed into the dialog's tv_details box and submitted with tv_dismiss; it
        // must arrive as the first doubt in the sent case's doubtPart.
        assertTrue(Doctor.until(host, () -> Host.dialog() != null));
        ((EditText) Host.dialog().findViewById(R.id.tv_details)).setText("血压控制不佳是否需加用第二种药物");
        Host.tap(Host.dialog().findViewById(R.id.tv_dismiss));
        assertTrue(Doctor.until(host, () -> cases().size() > before));
        assertEquals("血压控制不佳是否需加用第二种药物", cases().get(before).getAsJsonObject()
                .getAsJsonObject("doubtPart").getAsJsonArray("doubts").get(0).getAsJsonObject().get("doubt").getAsString());
    }

    /** A doctor who has set out questionable points before goes on to the artificial inquiry, which reads the case's draft. */
    @Test
    public void doctorWithQuestionablePointsGoesOnToTheArtificialInquiry() throws Exception {
        host = Doctor.signIn();
        // An empty doubtPart on case2 is what this test adds before the screen opens, and the tap
        // then goes to the artificial inquiry instead of the doubt dialog.
        Doctor.caseOf(host, "case2").add("doubtPart", new JsonObject());
        MedBrainAssistDiagnoseActivity screen = openWestern(guide("高血压"), false);
        assertTrue(Doctor.until(host, () -> Doctor.text(screen.findViewById(R.id.med_dignosis), HYPERTENSION) != null));
        Host.tap(screen.findViewById(R.id.med_dignosis).findViewById(R.id.ll_approve));
        Host.tap(screen.findViewById(R.id.tv_to_artificial));
        MedBrainWriteClinicalCaseArtificialActivity inquiry = host.runUntilTop(MedBrainWriteClinicalCaseArtificialActivity.class, 5000);
        assertNotNull(inquiry);
        // The inquiry gets the western draft key, prefix plus user id, as its fileName, and the
        // draft under that key now contains the accepted element el-hbp-d1.
        assertEquals("CASE_CLINICAL_STANDARD_NAME_V2_" + UserInfoManager.getInstance().getUserId(), inquiry.getIntent().getStringExtra("fileName"));
        assertTrue(CaseDraftUtil.getDraft("CASE_CLINICAL_STANDARD_NAME_V2_" + UserInfoManager.getInstance().getUserId()).contains("el-hbp-d1"));
    }

    @Test
    public void onlyTreatmentAsksForTreatmentsAlone() throws Exception {
        // With onlyTreatment true, isOnlyZhiLiaoFangAn is set, and the screen must show the
        // treatment card under the 已确诊疾病 title with the diagnosis card gone.
        MedBrainAssistDiagnoseActivity screen = openWestern(guide("高血压"), true);
        assertTrue(Doctor.until(host, () -> screen.findViewById(R.id.med_treatment).getVisibility() == View.VISIBLE));
        assertEquals("已确诊疾病", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.med_dignosis).getVisibility());
    }

    /** Server content opens the screen by its deep link, with no guide: there is nothing to recommend. */
    @Test
    public void deepLinkWithoutGuideAdvisesAVisit() throws Exception {
        host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The deep link carries no guide extra, so the screen has no diseases; it shows the empty
        // hint and hides the no-doubt button.
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink("medBrainAssistDiagnose"));
        MedBrainAssistDiagnoseActivity screen = host.runUntilTop(MedBrainAssistDiagnoseActivity.class, 5000);
        assertNotNull(screen);
        assertEquals("建议患者到上一级线下医疗机构就诊或咨询。", ((TextView) screen.findViewById(R.id.emptyHint)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_doubt).getVisibility());
    }

    @Test
    public void chineseDiagnosisAcceptedGoesWithTheCase() throws Exception {
        MedBrainAssistDiagnoseForChineseActivity screen = openChinese("肝阳上亢证");
        assertTrue(Doctor.until(host, () -> Doctor.text(screen.findViewById(R.id.med_dignosis), TCM_BASIS) != null));
        // The syndrome from openChinese's match is shown after the 证型： prefix.
        assertEquals("证型：肝阳上亢证", ((TextView) screen.findViewById(R.id.diseaseTyping)).getText().toString());
        Host.tap(screen.findViewById(R.id.med_dignosis).findViewById(R.id.ll_approve));
        int before = cases().size();
        Host.tap(screen.findViewById(R.id.tv_no_doubt));
        assertTrue(Doctor.until(host, () -> cases().size() > before));
        JsonObject part = cases().get(before).getAsJsonObject().getAsJsonObject("chineseMedBrainAutoDiagnosePart");
        assertEquals(TCM_BASIS, part.get("diagnosticBasis").getAsString());
        // companyName comes from the match openChinese built, so the guide's data travels in the
        // sent part alongside the server's diagnostic basis.
        assertEquals("中医内科专家组", part.get("companyName").getAsString());
    }

    /** Still in doubt, the doctor goes back to the TCM form with what he accepted kept in its draft. */
    @Test
    public void chineseDoubtGoesBackToTheTcmForm() throws Exception {
        MedBrainAssistDiagnoseForChineseActivity screen = openChinese("肝阳上亢证");
        assertTrue(Doctor.until(host, () -> Doctor.text(screen.findViewById(R.id.med_dignosis), TCM_BASIS) != null));
        Host.tap(screen.findViewById(R.id.med_dignosis).findViewById(R.id.ll_approve));
        Host.tap(screen.findViewById(R.id.tv_to_artificial));
        assertNotNull(host.runUntilTop(WriteCaseTCMActivity.class, 5000));
        // The TCM draft is read back as a WriteCaseV3 under the TCM prefix plus user id; it must
        // hold the accepted basis and have isContinueAsk set.
        WriteCaseV3 kept = new Gson().fromJson(CaseDraftUtil.getDraft("CASE_CLINICAL_TCM_NAME_V2_" + UserInfoManager.getInstance().getUserId()), WriteCaseV3.class);
        assertEquals(TCM_BASIS, kept.chineseMedBrainAutoDiagnosePart.diagnosticBasis);
        assertTrue(kept.getMedBrainAutoDiagnosePart().isContinueAsk());
    }

    /** Opened by its deep link, with no draft of a case, the TCM screen still takes the doctor in doubt on to the form. */
    @Test
    public void chineseScreenWithoutADraftGoesOnToTheTcmForm() throws Exception {
        host = Doctor.signIn();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DeepLinkUtil.handleDeepLink(main, DeepLinkUtil.buildDeepLink("medBrainAssistDiagnoseChinese"));
        MedBrainAssistDiagnoseForChineseActivity screen = host.runUntilTop(MedBrainAssistDiagnoseForChineseActivity.class, 5000);
        Host.tap(screen.findViewById(R.id.tv_to_artificial));
        assertNotNull(host.runUntilTop(WriteCaseTCMActivity.class, 5000));
    }

    @Test
    public void chineseSyndromeTheServerDoesNotKnowShowsNoRecommendation() throws Exception {
        // 痰浊中阻证 is a syndrome the test expects the server to have no elements for, so the empty
        // view shows, no-doubt is hidden, and the recommend view lacks TCM_BASIS.
        MedBrainAssistDiagnoseForChineseActivity screen = openChinese("痰浊中阻证");
        assertTrue(Doctor.until(host, () -> screen.findViewById(R.id.emptyViewInner).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_doubt).getVisibility());
        assertNull(Doctor.text(screen.findViewById(R.id.med_recommend_view), TCM_BASIS));
    }

    /**
     * The cases the fake server has received; tests compare its size before and after a
     * submission.
     */
    private JsonArray cases() {
        return host.server.store.getAsJsonArray("cases");
    }

    /**
     * Each disease becomes one result with the same contributor, in argument order; the first
     * disease is the one whose diagnosis the tests expect to show first.
     */
    private static MedBrainGuideModel.MedBrainGuideInnerModel guide(String... diseases) {
        MedBrainGuideModel.MedBrainGuideInnerModel guide = new MedBrainGuideModel.MedBrainGuideInnerModel();
        guide.results = new ArrayList<>();
        for (String disease : diseases) {
            MedBrainResults result = new MedBrainResults();
            result.diseaseName = disease;
            result.contributorName = "心血管病专家组";
            guide.results.add(result);
        }
        return guide;
    }

    /** Signs in, keeps the written case as the form's draft and opens the screen by its route as the form does. */
    private <A extends Activity> A open(Class<A> type, String draftKey, String route, String extra, android.os.Parcelable guide, boolean onlyTreatment) throws Exception {
        // A host a test signed in earlier is reused, so store changes made before open are kept;
        // otherwise open signs in here.
        host = host == null ? Doctor.signIn() : host;
        WriteCaseV3 written = new WriteCaseV3();
        written.symptoms = "活动后胸闷胸痛两周";
        // The key is the form's prefix followed by the user id, for example
        // CASE_CLINICAL_STANDARD_NAME_V2_ and the id, which is the same key the tests read back.
        CaseDraftUtil.saveDraft(draftKey + UserInfoManager.getInstance().getUserId(), new Gson().toJson(written));
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home has loaded the doctor, whose id the screen keys the draft on
        assertTrue(Doctor.until(host, () -> UserInfoManager.getInstance().getUserInfo() != null));
        // The guide's type picks the way in: a TCM guide goes through the router's
        // showChineseGuide, and any other guide goes through the resolved route with the guide in
        // the named extra.
        if (guide instanceof MedChineseBrainGuideModel) {
            // the TCM form's way in
            RouterHelper.getRouter().showChineseGuide(main, (MedChineseBrainGuideModel) guide);
        } else {
            // as the western form hands its guide on
            Intent intent = RouterHelper.resolve(main, route);
            intent.putExtra(extra, guide);
            // The flag is put on every western launch, false unless a test asks for treatments
            // alone.
            intent.putExtra("isOnlyZhiLiaoFangAn", onlyTreatment);
            main.startActivity(intent);
        }
        A screen = host.runUntilTop(type, 5000);
        assertNotNull(screen);
        // the screen reads the draft back 200 ms after it starts, on RxJava's timer and io threads, which run in real time
        long start = System.currentTimeMillis();
        // 600 ms of wall time is three times the 200 ms delay, and the condition reads
        // System.currentTimeMillis rather than the host's clock, because those threads run in real
        // time.
        Doctor.until(host, () -> System.currentTimeMillis() > start + 600);
        return screen;
    }

    private MedBrainAssistDiagnoseActivity openWestern(MedBrainGuideModel.MedBrainGuideInnerModel guide, boolean onlyTreatment) throws Exception {
        // Western screen: the standard draft prefix, the medBrainAssistDiagnose route and the
        // medBrainGuideModel extra.
        return open(MedBrainAssistDiagnoseActivity.class, "CASE_CLINICAL_STANDARD_NAME_V2_", "medBrainAssistDiagnose", "medBrainGuideModel", guide, onlyTreatment);
    }

    private MedBrainAssistDiagnoseForChineseActivity openChinese(String syndrome) throws Exception {
        // One match for 眩晕 with the given syndrome; its companyName is the value
        // chineseDiagnosisAcceptedGoesWithTheCase expects in the sent part.
        MedChineseBrainGuideModel guide = new MedChineseBrainGuideModel();
        MedChineseBrainGuideModel.MatchResults match = new MedChineseBrainGuideModel.MatchResults();
        match.diseaseName = "眩晕";
        match.specId = "12";
        match.syndrome = syndrome;
        match.matchRate = "92%";
        match.companyName = "中医内科专家组";
        guide.matchResults = Arrays.asList(match);
        // The TCM screen's draft lives under CASE_CLINICAL_TCM_NAME_V2_ plus the user id, the key
        // chineseDoubtGoesBackToTheTcmForm reads back.
        return open(MedBrainAssistDiagnoseForChineseActivity.class, "CASE_CLINICAL_TCM_NAME_V2_", "medBrainAssistDiagnoseChinese", "medChineseBrainGuideModel", guide, false);
    }
}
