/*
 * Shows one case's details in a RecyclerView and lets the user act on it through panels placed in
 * a hover container: accept or dispute an answer, append content, answer, refer, reject, or ask
 * for appended items. initView registers the click listeners, makes the first presenter calls and
 * chooses which action bars to show from the case status, its creator, the last distribution entry
 * and the case flag. Each click builds its submit view once, swaps it into contentLayout, hides
 * the bar that opened it and posts a change to FILL. Presenter callbacks then drop the used panel,
 * set the closed/submitted flags, collapse the hover and call presenter.submitCase again.
 * onHoverStateChanged brings bars back once the hover is CLOSE again and sizes the list and panel
 * scroll areas to the hover offset.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.event.CaseDetailEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.Backlog;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.healthRecord.Academician;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.fashare.hover_view.ViewState;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.CaseShowAdapter;
import com.galdalix.expert.cases.presenter.ExpertCasePresenter;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAppendViewSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseBackSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseNotAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CasePleaseAppendView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseTechnogyReferralView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseTechnologySolveView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cases.contract.CaseAppendLiteContract;
import app.router.RouterHelper;

/**
 * 支持医技-问诊
 */
public class TechnicalCaseDisplayFragment extends BaseQuestionFragment<CaseAppendLiteContract.CaseAppendLitePresenter> implements CaseAppendLiteContract.CaseAppendLiteView,
        View.OnClickListener {

    /**
     * Submit panels are built on first use and reused after that. After a successful submit, six
     * of the seven are set back to null, so the next click builds a fresh one. pleaseAppendView is
     * the only one kept for the fragment's life.
     */
    private CaseAcceptSubmitView acceptView;
    private CaseNotAcceptSubmitView notAcceptView;
    private CaseTechnologySolveView solveView;
    private CaseTechnogyReferralView referralView;
    private CaseAppendViewSubmitView appendView;
    private CaseBackSubmitView backSubmitView;
    private CasePleaseAppendView pleaseAppendView;

    public static final String EXPERT_EXTRA = "EXPERT";
    /**
     * Each flag is set true when a click opens a panel and false in the posted runnable that
     * requests FILL. onHoverStateChanged restores a bar only when its flag is false, so a CLOSE
     * callback that arrives before the posted FILL runs cannot re-show the bar the click just hid.
     */
    private boolean acceptPanelOpened = true;
    private boolean answerPanelOpened = true;
    private boolean appendPanelOpened = true;
    private String currentUserId;
    private CaseShowAdapter caseShowAdapter;
    /*评价已提交*/
    private boolean notAccepted = false;
    /*补充项提交*/
    private boolean appendSubmitted = false;
    /*案例关闭*/
    private boolean caseClosed = false;
    /**
     * Cached here so that showCaseDetail can put the reports back on a newly delivered CaseDetail,
     * even if they arrived while caseDetail was still null.
     */
    private List<CaseAppendReportFromSingleInterface> appendReports;
    /**
     * Cached for later CaseDetail objects. The append panel also uses it to look up the
     * AccountInfo of the last distribution receiver.
     */
    private HashMap<String, AccountInfo> doctorsMap;
    private TimingUtil timingUtil;
    private OcrCaptureHelper ocrHelper;
    /**
     * Set by startOcr to the append panel's input, then passed to ocrHelper.onActivityResult as
     * the field that receives the recognized text.
     */
    private EditText ocrEditText;
    /**
     * Given to the append panel's image selector; onActivityResult matches it to send the picked
     * images back to appendView.
     */
    private final int appendRequestCode = 10;
    /**
     * Filled by showBacklogs. It decides whether the message dot is visible and is handed to the
     * append panel each time that panel opens.
     */
    private List<BackLogs> backLogList = new ArrayList<>();
    /**
     * Filled by showPendingBacklogs and extended locally by showBacklog; it is passed to the
     * request-append panel on every open.
     */
    private List<BackLogs> pleaseAppendBackLogs = new ArrayList<>();
    /**
     * Counts distribution entries that have no diagnosis. When it equals the list size, nobody has
     * answered yet, and only then is the reject group shown.
     */
    private int unansweredCount = 0;
    /**
     * Kept from showFlag so that a referral view created later still gets the right invite
     * visibility.
     */
    private boolean referralEnabled;

    @Override
    CaseAppendLiteContract.CaseAppendLitePresenter createPresenter() {
        return new ExpertCasePresenter();
    }

    @Override
    protected CaseAppendLiteContract.CaseAppendLitePresenter getPresenter() {
        return new ExpertCasePresenter();
    }

    /**
     * Passes note text to the OCR result editor. ocrHelper is only created at the end of initView,
     * so this depends on initView having run.
     */
    @Override
    public void showNote(String note) {
        ocrHelper.openResultEditor(note);
    }

    @Override
    public void showEmptyState() {
        // timingUtil is created in initView. Its elapsed time is reported together with the case
        // id and the current page.
        long duration = timingUtil.getElapsedTime();
        AnalyseUtil.getInstance().trackDuration("101002", "CASE", caseId, duration, getPage());
        CaseDetailEvent caseEvent = new CaseDetailEvent();
        ToastUtils.show(getContext(), getString(R.string.case_solve_case_success));
        EventBus.getDefault().post(caseEvent);
        // The panel is dropped, so a later answer click builds a new one. caseClosed stops
        // onHoverStateChanged from showing answerAndLayout again once the hover closes.
        CertifyBusiness.updateCaseStatus(caseId);
        /*标记关闭状态，移除部分交互弹窗*/
        solveView = null;
        caseClosed = true;
        hoverView.changeState(ViewState.CLOSE);
        /*请求案例详情*/
        presenter.submitCase(null, caseId, "branch_center".equals(from));
        RouterHelper.getRouter().openSplash(getContext());
    }

    @Override
    public void onSaveDone() {
        // Both assessment panels are dropped. notAccepted keeps acceptOrUnContainer hidden when
        // the hover closes, because onHoverStateChanged restores it only while this flag is false.
        acceptView = null;
        notAcceptView = null;
        notAccepted = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    /**
     * bean must be non-null, because its id becomes the "caseId" argument. It is stored with
     * putSerializable, so CaseDetail must be Serializable for the Bundle to accept it.
     */
    public static TechnicalCaseDisplayFragment newInstance(CaseDetail bean, String from, String treatmentCenterId) {
        TechnicalCaseDisplayFragment fragment = new TechnicalCaseDisplayFragment();
        String caseId = bean.getId();
        Bundle arguments = new Bundle();
        arguments.putString("caseId", caseId);
        arguments.putSerializable("bean", bean);
        arguments.putString("from", from);
        arguments.putString("treatmentCenterId", treatmentCenterId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Called last in initView. It routes every capture result through onOcrResult, which passes
     * the content and notes to presenter.saveNote.
     */
    private void initOcrHelper() {
        ocrHelper = new OcrCaptureHelper(this);
        ocrHelper.setListener((content, notes, filePath, mimeType) -> {
            onOcrResult(content, notes, filePath, mimeType);
        });
    }

    private void onOcrResult(String content, String notes, Uri filePath, String mimeType) {
        presenter.saveNote(content, notes);
    }

    @Override
    public void showAppendReports(List<CaseAppendReportFromSingleInterface> caseAppendReportFromSingles) {
        // The cache is written before the null check, so reports that arrive before the case
        // detail are not lost; showCaseDetail puts them back later.
        appendReports = caseAppendReportFromSingles;
        if (caseDetail == null) {
            return;
        }
        caseDetail.caseAppendReportFromSingleInterfaces = caseAppendReportFromSingles;
        if (null != caseShowAdapter) {
            HashMap<Integer, List<Integer>> itemControl = caseDetail.itemControl;
            // The adapter row is refreshed only when itemControl holds a non-empty position list
            // under key 26. refreshAppendItem reads the first entry of that list.
            if (null != itemControl && !ListUtils.isEmpty(itemControl.get(26))) {
                // Posted with runOnUiThread, so the adapter is notified on the main thread
                // whichever thread delivered the reports; it needs the fragment to still be
                // attached to an activity.
                getActivity().runOnUiThread(()->{
                    refreshAppendItem();
                });
            }
        }
    }

    @Override
    public void showAccounts(HashMap<String, AccountInfo> doctorsMap) {
        this.doctorsMap = doctorsMap;
        if (caseDetail != null) {
            caseDetail.setDoctorsMap(this.doctorsMap);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_clinical_show;
    }

    /**
     * The first call creates the adapter and attaches it to recyclerView. Later calls copy the
     * cached doctors map and append reports onto the incoming detail before handing it to the
     * adapter, so that data survives the replacement. An empty cache never overwrites what the
     * incoming detail already holds.
     */
    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        if (caseShowAdapter == null) {
            caseShowAdapter = new CaseShowAdapter(this.caseDetail, getActivity(), null);
            RecyclerHelper.getInstance().setup(getActivity(), recyclerView, caseShowAdapter);
        } else {
            if (doctorsMap != null && !doctorsMap.isEmpty()) {
                caseDetail.setDoctorsMap(doctorsMap);
            }
            if (!ListUtils.isEmpty(appendReports)) {
                caseDetail.caseAppendReportFromSingleInterfaces = appendReports;
            }
            caseShowAdapter.setCaseDetail(caseDetail);
        }
        setupHeadActions();
        setupContentsView(caseDetail);
    }

    @Override
    public void onSubmitDone() {
        if (null != caseShowAdapter) {
            //刷新案例展示
            caseShowAdapter.refreshControlledItems(3);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        acceptText.setOnClickListener(this);
        unAcceptText.setOnClickListener(this);
        additionalLayout.setOnClickListener(this);
        answerText.setOnClickListener(this);
        referralText.setOnClickListener(this);
        rejectText.setOnClickListener(this);
        pleaseAppendText.setOnClickListener(this);
        // This is the starting point for the duration that showEmptyState reports.
        timingUtil = new TimingUtil(getContext(), null);
        currentUserId = UserInfoManager.getInstance().getUserId();
        // The last argument is true only for an exact "branch_center" source; every later
        // submitCase call passes the same test.
        presenter.submitCase(caseDetail, caseId, "branch_center".equals(from));
        presenter.saveScore(caseId, 2);
        presenter.deleteAppend(caseId);
        /*设置悬浮最高距离*/
        hoverView.setTopClose(1.0f);
        // The listener fires on every hover movement. It restores action bars and resizes the
        // list, as onHoverStateChanged describes.
        hoverViewContainer.setOnStateChangeListener((h, y) -> {
            onHoverStateChanged(h, y);
        });
        /*设置悬浮初始状态*/
        hoverView.changeState(ViewState.CLOSE);
        // The accept/dispute bar is shown only when the answer waits for assessment and the
        // current user created the case.
        if (caseDetail.getStatus().equals("ANSWER_WAIT_TO_ASSESSMENT") && caseDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserId())) {
            acceptOrUnContainer.setVisibility(View.VISIBLE);
        } else {
            acceptOrUnContainer.setVisibility(View.GONE);
        }
        if (caseDetail != null) {
            // The append entry is shown only for WAIT_TO_APPROVE, APPROVED or IN_DISTRIBUTION
            // cases created by the current user, and append data is loaded only when a case id
            // exists.
            if (("WAIT_TO_APPROVE".equals(caseDetail.getStatus()) || "APPROVED".equals(caseDetail.getStatus()) || "IN_DISTRIBUTION".equals(caseDetail.getStatus())) && UserInfoManager.getInstance().getUserId().equals(caseDetail.getCreatedBy())) {
                additionalLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(caseId)) {
                    presenter.loadAppend(caseId);
                }
            } else {
                additionalLayout.setVisibility(View.GONE);
            }
        }
        // Answer actions are offered only when the fragment was opened with source "solve"
        // (case-insensitive) and the case has distribution entries.
        if ("solve".equalsIgnoreCase(from)) {
            if (caseDetail != null && !ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                int size = distributionDiaries.size();
                // Only the last entry decides whether the case is assigned to the current user:
                // the status must be IN_DISTRIBUTION and that entry's receiver must match
                // currentUserId.
                DistributionDiaries diaries = distributionDiaries.get(size - 1);
                boolean assignedToMe = "IN_DISTRIBUTION".equalsIgnoreCase(caseDetail.getStatus()) && null != diaries.getReceiverId() && diaries.getReceiverId().equals(currentUserId);
                //获得未答复医生数量
                for (DistributionDiaries cdd : distributionDiaries) {
                    if (cdd.getDiagnosis() == null) {
                        unansweredCount++;
                    }
                }
                // A case whose flag equals "1" gets no answer bar, even when it is assigned to the
                // current user.
                if (assignedToMe && !"1".equalsIgnoreCase(caseDetail.getFlag())) {
                    answerAndLayout.setVisibility(View.VISIBLE);
                    presenter.loadBacklogs(caseId);
                    presenter.loadAll();
                    // Example: with 3 entries and no diagnoses the count is 3, equal to the size,
                    // so the reject group is shown. If one entry has a diagnosis the count is 2,
                    // and the group is hidden.
                    if (unansweredCount == distributionDiaries.size()) {
                        /*未有会诊结论的时候才显示拒收按钮*/
                        rejectGroup.setVisibility(View.VISIBLE);
                    } else {
                        rejectGroup.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Created last; showNote, startOcr and onActivityResult all depend on it.
        initOcrHelper();
    }

    private void onHoverStateChanged(int h, int y) {
        // Bars are restored only while the hover is CLOSE. Each bar is restored only if its panel
        // flag was already cleared and the bar is still GONE. The matching flag (notAccepted,
        // appendSubmitted, caseClosed) then decides whether it shows again.
        if (hoverViewContainer.getState() == ViewState.CLOSE) {
            if (!acceptPanelOpened && acceptOrUnContainer.getVisibility() == View.GONE) {
                // Posted, so the visibility change runs on a later message-loop turn and not
                // inside the state callback itself.
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        acceptOrUnContainer.setVisibility(notAccepted ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (!appendPanelOpened && additionalLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        additionalLayout.setVisibility(appendSubmitted ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (!answerPanelOpened && answerAndLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        answerAndLayout.setVisibility(caseClosed ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The list takes the space above the hover offset. Example: h = 2000 and y = 1400 give a
        // list height of 600.
        int newHeight = h - y;
        // Layout work happens only when the height really changes, so repeated callbacks with the
        // same values cost nothing. Each open panel's scroll area is resized along with the list.
        if (layoutParams.height != newHeight) {
            if (null != appendView) {
                resizeScrollView(appendView.getScrollView(), y);
            }
            if (null != pleaseAppendView) {
                resizeScrollView(pleaseAppendView.getScrollView(), y);
            }
            if (null != backSubmitView) {
                resizeScrollView(backSubmitView.getScrollView(), y);
            }
            if (null != solveView) {
                resizeScrollView(solveView.getScrollView(), y);
            }
            if (null != referralView) {
                resizeScrollView(referralView.getScrollView(), y);
            }
            layoutParams.height = newHeight;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    private void resizeScrollView(NestedScrollView scrollView, int y) {
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        // The height is measured from the scroll view's own top down to the hover offset. Example:
        // y = 1400 and a top of 200 give a height of 1200.
        int parentHeight = y - scrollView.getTop();
        params.height = parentHeight;
        scrollView.setLayoutParams(params);
    }

    /*********************
     * 提交接受节点
     *********************/
    private void submitAccept(String assessment) {
        // The local status changes to ANSWER_ACCEPTED before the request is sent, so the in-memory
        // detail shows acceptance while the request is in flight. The current distribution entries
        // are sent with the assessment.
        AssessmentBody assessmentBody = new AssessmentBody();
        assessmentBody.acceptAnswer = true;
        assessmentBody.assessment = assessment;
        caseDetail.setStatus("ANSWER_ACCEPTED");
        presenter.submitAssessment(caseId, assessmentBody, caseDetail.getDistributionDiaries());
    }

    /*********************
     * 提交拒收节点
     *********************/
    private void submitArbitration(String assessment) {
        // The same flow as acceptance, but acceptAnswer is false and the local status becomes
        // ARBITRATION before the request is sent.
        AssessmentBody assessmentBody = new AssessmentBody();
        assessmentBody.acceptAnswer = false;
        assessmentBody.assessment = assessment;
        caseDetail.setStatus("ARBITRATION");
        presenter.submitAssessment(caseId, assessmentBody, caseDetail.getDistributionDiaries());
    }


    @Override
    public void showDiagnosis(Diagnosis mDiagnosis) {
        CaseDetailEvent caseEvent = new CaseDetailEvent();
        caseEvent.mDiagnosis = mDiagnosis;
        // A null diagnosis is replaced by an empty one, so the event always carries an object
        // whose type can be set to "distribute".
        if (mDiagnosis == null) {
            caseEvent.mDiagnosis = new Diagnosis();
        }
        ToastUtils.showLong(getContext(), AppConfigStore.getInstance().getResString(R.string.case_case_referral_success));
        caseEvent.mDiagnosis.type = "distribute";
        EventBus.getDefault().post(caseEvent);
        CertifyBusiness.updateCaseStatus(caseId);
        /*标记关闭状态，移除部分交互弹窗*/
        referralView = null;
        caseClosed = true;
        hoverView.changeState(ViewState.CLOSE);
        /*请求案例详情*/
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    private void startOcr() {
        // Only reachable through the append panel's OCR click, so appendView is non-null here. The
        // recognized text later goes into this input.
        ocrEditText = appendView.getEtInput();
        ocrHelper.startCapture("");
    }

    private void submitAppend(AppendBody body) {
        presenter.submitAppend(body);
    }

    private void confirmReject(Diagnosis diagnosisBody) {

        // presenter.updateDiagnosis runs only after the user confirms; the cancel callback does
        // nothing and leaves the panel open.
        AlertDialogUtil.showConfirm(getContext(), AppConfigStore.getInstance().getResString(R.string.case_reject_case_into_platform_hint), AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                presenter.updateDiagnosis(caseId, diagnosisBody);
            }
        }, AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... args) {

            }
        });
    }

    private void submitPleaseAppend(String content) {
        // The entry records the request text against this case, with type CASE_APPEND and category
        // CASE, before it goes to the presenter.
        Backlog backlog = new Backlog();
        backlog.resourceId = caseId;
        backlog.backlogType = "CASE_APPEND";
        backlog.backlogCategory = "CASE";
        backlog.describeComment = content;
        presenter.removeBacklog(backlog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed. Code 10 returns images to the append panel, and 11215
        // is the code the referral invite passes to openTabActivity.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case appendRequestCode: {
                    if (null != appendView) {
                        appendView.onImageSelected(requestCode, data);
                    }
                    break;
                }
                case 11215: {
                    // The chosen expert is read from the EXPERT extra. It reaches the referral
                    // panel only if that panel still exists.
                    Academician result = data.getParcelableExtra(EXPERT_EXTRA);
                    if (null != referralView) {
                        referralView.setDoctor(result);
                    }
                    break;
                }
            }
        }
        // While an append panel exists, the OCR helper sees every result, whatever its request or
        // result code.
        if (null != appendView) {
            ocrHelper.onActivityResult(requestCode, resultCode, data, null, appendView.getIvOCR(), ocrEditText);
        }
    }

    @Override
    public boolean onBackPressed() {
        // If a panel is expanded, back only collapses it. Otherwise the screen finishes. Either
        // way the press counts as handled.
        if (hoverViewContainer != null && hoverViewContainer.getState() == ViewState.FILL) {
            hoverViewContainer.changeState(ViewState.CLOSE);
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch follows the same order: build the panel if needed, put it alone in
        // contentLayout, set the opened flag, hide its bar, then post the FILL change, which
        // clears the flag.
        if (id == R.id.tv_accept) {
            if (acceptView == null) {
                acceptView = new CaseAcceptSubmitView(getContext());
                acceptView.setOnContentSubmitListener(content -> submitAccept(content));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(acceptView);
            acceptPanelOpened = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelOpened = false;
                }
            });
        } else if (id == R.id.tv_un_accept) {
            if (notAcceptView == null) {
                notAcceptView = new CaseNotAcceptSubmitView(getContext());
                notAcceptView.setOnContentSubmitListener(content -> submitArbitration(content));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(notAcceptView);
            acceptPanelOpened = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelOpened = false;
                }
            });
        } else if (id == R.id.cl_additional) {
            if (appendView == null) {
                appendView = new CaseAppendViewSubmitView(getContext());
                appendView.setCaseId(caseId);
                // These setup calls run only when the panel is first built; later opens reuse the
                // same configured panel.
                appendView.openImageSelector(getActivity());
                appendView.showOcrLayout();
                appendView.setRequestCode(appendRequestCode);
                appendView.setOnOcrClick(() -> {
                    startOcr();
                });
                appendView.setOnContentSubmitListener(content -> submitAppend(content));
            }
            // Doctor info comes from the receiver of the last distribution entry. It is set only
            // once the doctors map has loaded and entries exist.
            if (caseDetail != null && doctorsMap != null && !ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                int size = distributionDiaries.size();
                DistributionDiaries diaries = distributionDiaries.get(size - 1);
                AccountInfo doctorInfo = doctorsMap.get(diaries.getReceiverId());
                appendView.setDoctorInfo(doctorInfo);
            }
            appendView.setBackLogList(backLogList);
            contentLayout.removeAllViews();
            contentLayout.addView(appendView);
            appendPanelOpened = true;
            additionalLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    appendPanelOpened = false;
                }
            });
        } else if (id == R.id.tv_answer) {
            if (solveView == null) {
                solveView = new CaseTechnologySolveView(getContext());
                solveView.bindCaseDetail(caseDetail);
                solveView.setAnswerListener(new CaseTechnologySolveView.AnswerListener() {
                    @Override
                    public void onAnswerSubmit(Diagnosis body) {
                        presenter.saveDiagnosis(caseId, body);
                    }
                });
            }
            contentLayout.removeAllViews();
            contentLayout.addView(solveView);
            answerPanelOpened = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpened = false;
                }
            });
        } else if (id == R.id.tv_referral) {
            if (referralView == null) {
                referralView = new CaseTechnogyReferralView(getContext());
                referralView.setData(caseDetail);
                referralView.setInviteVisible(referralEnabled);
                referralView.setOnOutReferralViewListener(new CaseTechnogyReferralView.OnReferralViewListener() {
                    @Override
                    public void onReferralSubmit(Diagnosis body) {
                        presenter.addDiagnosis(caseDetail.getId(), body);
                    }

                    @Override
                    public void onInviteClick() {
                        RouterHelper.getRouter().openTabActivity(getActivity(), 11215);
                    }
                });
            }
            // Unlike the other branches, the referral panel is re-added only when it is not
            // already the first child, so an open referral panel is not detached and attached
            // again.
            if (contentLayout.getChildAt(0) != referralView) {
                contentLayout.removeAllViews();
                contentLayout.addView(referralView);
            }
            answerAndLayout.setVisibility(View.GONE);

            answerPanelOpened = true;
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpened = false;
                }
            });
        } else if (id == R.id.tv_reject) {
            if (backSubmitView == null) {
                backSubmitView = new CaseBackSubmitView(getContext());
                backSubmitView.setOnContentSubmitListener(content -> confirmReject(content));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(backSubmitView);
            answerPanelOpened = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpened = false;
                }
            });
        } else if (id == R.id.tv_please_append) {
            if (pleaseAppendView == null) {
                pleaseAppendView = new CasePleaseAppendView(getContext());
                pleaseAppendView.setCaseId(caseId);
                pleaseAppendView.setOnContentSubmitListener(content -> submitPleaseAppend(content));
            }
            /*设置待补充列表*/
            pleaseAppendView.setData(pleaseAppendBackLogs);
            contentLayout.removeAllViews();
            contentLayout.addView(pleaseAppendView);
            answerPanelOpened = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpened = false;
                }
            });
        }
    }

    /**
     * Uses the first position stored under key 26; showAppendReports checks that this list is
     * non-empty before calling.
     */
    private void refreshAppendItem() {
        int position = caseDetail.itemControl.get(26).get(0);
        caseShowAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showPendingBacklogs(List<BackLogs> backLogsList) {
        // The contents are replaced in place rather than assigning a new list, so the same list
        // instance keeps being passed to the request-append panel.
        pleaseAppendBackLogs.clear();
        pleaseAppendBackLogs.addAll(backLogsList);
    }

    @Override
    public void showNotice(int id, String description) {
        super.showNotice(id, description);
    }

    @Override
    public void showBacklogs(List<BackLogs> backLogs) {
        backLogList.clear();
        backLogList.addAll(backLogs);
        // The message dot tracks whether any backlog entries are present.
        if (!ListUtils.isEmpty(backLogList)) {
            messageDotText.setVisibility(View.VISIBLE);
        } else {
            messageDotText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAppendInfo(AppendInfo appendInfo) {
        ToastUtils.show(getContext(), getString(R.string.case_add_content_success));
        // Dropping appendView makes the next append click build a new panel, running the image
        // selector and OCR setup again.
        appendSubmitted = false;
        appendView = null;
        hoverView.changeState(ViewState.CLOSE);
        presenter.deleteAppend(caseId);
    }

    @Override
    public void showUpdatedDiagnosis(Diagnosis diagnosis) {
        // The last distribution entry is read, so the case must have at least one entry. The local
        // detail is marked REJECTED, with the diagnosis comment, the current user and the current
        // time.
        List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
        int size = distributionDiaries.size();
        DistributionDiaries diaries = distributionDiaries.get(size - 1);
        caseDetail.setStatus("REJECTED");
        caseDetail.setRejectReason(diagnosis.getComment());
        caseDetail.setRejectBy(currentUserId);
        caseDetail.setRejectTime(DateUtils.getCurrentTime());
        diaries.setResponseTime(DateUtils.getCurrentTime());
        CertifyBusiness.updateCaseStatus(caseId);
        // The reject panel is dropped, and caseClosed keeps the answer bar hidden once the hover
        // collapses.
        backSubmitView = null;
        caseClosed = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    @Override
    public void showFlag(Boolean b) {
        // Stored as well as applied, so a referral panel built later picks up the same invite
        // visibility.
        referralEnabled = b;
        if (null != referralView) {
            referralView.setInviteVisible(b);
        }
    }

    @Override
    public void showBacklog(Backlog item) {
        // The submitted request is added to the local pending list with the current time, so
        // reopening the panel shows it without reloading. pleaseAppendView must exist, because its
        // input is cleared next.
        BackLogs backLogs = new BackLogs();
        backLogs.describeComment = item.describeComment;
        backLogs.createTime = DateUtils.getCurrentTime();
        pleaseAppendBackLogs.add(backLogs);
        pleaseAppendView.clearInput();
        // caseClosed is cleared, so the answer bar comes back when the hover reaches CLOSE.
        caseClosed = false;
        hoverView.changeState(ViewState.CLOSE);
    }
}
