/*
 * Shows one TCM question case as a scrolling list with a slide-up hover panel, and lets the
 * current user act on it according to role and case status. Each action-bar click builds or reuses
 * a form view, swaps it into contentLayout and expands the panel. Form submissions go to the
 * presenter, and results return through the view callbacks, which record submitted state, drop the
 * used form, collapse the panel and re-request the case. Collapsing reaches onHoverStateChanged,
 * which posts the panel-visibility tasks to bring bars back unless their submitted flag is set. An
 * unsent answer is kept as a Gson draft under getClinicalStandardKey.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import io.reactivex.rxjava3.functions.Function;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import app.cases.contract.CaseAppendDraftContract;
import app.router.RouterHelper;

import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.event.CaseDetailEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AnswerAssessments;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.Backlog;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.cases.MedBrainElementCountBean;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.healthRecord.Academician;
import com.common.base.util.RxTransformers;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.fashare.hover_view.ViewState;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.CaseShowAdapter;
import com.galdalix.expert.cases.presenter.CaseDiagnosisPresenter;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAppendViewSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseBackSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseNotAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CasePleaseAppendView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseTcmReferralView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.TcmCaseSolveView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description：中医专病解案答疑答疑案例详情页面
 */
public class TcmCaseDisplayFragment extends  BaseQuestionFragment<CaseAppendDraftContract.CaseAppendDraftPresenter> implements CaseAppendDraftContract.CaseAppendDraftView,View.OnClickListener {

    /**
     * Intent extra carrying the Academician chosen in the expert picker; onActivityResult reads it
     * for request code 11215, the same code onInviteClick opens the picker with.
     */
    public static final String EXPERT_EXTRA_KEY = "EXPERT";

    /**
     * Static package-level accessors let the posted visibility tasks read the private submitted
     * flags at the moment they run, after the panel has collapsed.
     */
    static boolean isCaseSubmitted(TcmCaseDisplayFragment fragment){
        return fragment.caseSubmitted;
    }

    static boolean isAppendSubmitted(TcmCaseDisplayFragment fragment){
        return fragment.appendSubmitted;
    }

    static boolean isAcceptFormSubmitted(TcmCaseDisplayFragment fragment){
        return fragment.acceptFormSubmitted;
    }

    /**
     * Static setters for the panel-open flags that onHoverStateChanged checks before restoring a
     * bar.
     */
    static void setAcceptPanelOpen(TcmCaseDisplayFragment fragment,boolean b){
        fragment.acceptPanelOpen = b;
    }
    static void setAppendPanelOpen(TcmCaseDisplayFragment fragment,boolean b){
        fragment.appendPanelOpen = b ;
    }

    static void setAnswerPanelOpen (TcmCaseDisplayFragment fragment,boolean b){
        fragment.answerPanelOpen = b;
    }

    /**
     * Once true, AppendPanelVisibilityTask keeps the append bar hidden after a collapse;
     * showAppendInfo sets it back to false.
     */
    private boolean appendSubmitted=false;
    
    /**
     * Set by onSaveDone; once true, AcceptPanelVisibilityTask keeps the accept/not-accept bar
     * hidden after a collapse.
     */
    private boolean acceptFormSubmitted =false;


    /**
     * A bar click sets its open flag true and the posted expand sets it false, so
     * onHoverStateChanged restores a bar only after its panel was actually filled; a close event
     * arriving in between leaves the bar hidden.
     */
    private boolean acceptPanelOpen = true;
    private boolean appendPanelOpen = true;
    /**
     * Each form view is built on its first click and reused until a success callback nulls it, so
     * typed input survives collapsing and reopening the panel.
     */
    private TcmCaseSolveView solveView;
    private CaseAcceptSubmitView acceptSubmitView;
    /**
     * Shared by the answer, referral, reject and please-append actions, which all hide the same
     * answerAndLayout bar.
     */
    private boolean answerPanelOpen = true;
    private CaseNotAcceptSubmitView notAcceptSubmitView;
    /***
     * 案例追加试图
     */
    private CaseAppendViewSubmitView appendSubmitView;

    /**
     * 驳回试图
     */
    private CaseBackSubmitView backSubmitView;
    //要求追问
    private CasePleaseAppendView pleaseAppendView;
    private CaseTcmReferralView  referralView;
    /**
     * Request code given to the append form for its image picker and matched in onActivityResult
     * to route picked images back to that form.
     */
    private final int requestCodeAppend = 10;
    /**
     * Unsent diagnosis parsed in initView from the draft written by back(); handed to the solve
     * form when that form is first built.
     */
    private  Diagnosis draftDiagnosis;
    /**
     * Created in initView; its elapsed duration is reported as an analytics event in
     * showEmptyState.
     */
    private TimingUtil timingUtil;
    private CaseShowAdapter caseShowAdapter;
    /**
     * Cached so a later showCaseDetail reload, which brings a new detail object, can reattach the
     * append reports.
     */
    private List<CaseAppendReportFromSingleInterface> caseAppendReports;
    /**
     * Cached for the same reload reason, and used by the append click to look up the latest diary
     * receiver's account.
     */
    private HashMap<String, AccountInfo> doctorsMap;
    /**
     * Filled by showPendingBacklogs and passed to the append form on every opening; the list below
     * holds please-append backlogs from showBacklogs and showBacklog.
     */
    private List<BackLogs> appendBackLogs = new ArrayList<>();
    private List<BackLogs> pleaseAppendBackLogs = new ArrayList<>();
    /**
     * Set by showFlag; decides whether the referral form shows its invite button, both for a form
     * already built and one built later.
     */
    private  boolean referralEnabled;
    //未回答
    private int unansweredCount = 0;
    private AccountInfo accountInfo;
    /**
     * Set in initView; back() and showUpdatedDiagnosis read it, so they depend on initView having
     * run.
     */
    private String currentUserId;
    //案例是否提交
    private boolean caseSubmitted = false;
    /**
     * Created at the end of initView; showNote, fetchOcrInput and the OCR step in onActivityResult
     * all call it without a null check.
     */
    private OcrCaptureHelper ocrHelper;
    /**
     * OCR入口的输入框
     */
    private EditText inputEditText;


    public TcmCaseDisplayFragment() {
    }

    /**
     * Reads caseDetail.getId() directly, so caseDetail must not be null; from and
     * treatmentCenterId are stored as given.
     */
    public static TcmCaseDisplayFragment newInstance(CaseDetail caseDetail,String from,String treatmentCenterId) {
        TcmCaseDisplayFragment caseDetailFragment = new TcmCaseDisplayFragment();
        String caseId = caseDetail.getId();
        Bundle bundle = new Bundle();
        bundle.putString("caseId", caseId);
        bundle.putSerializable("bean",caseDetail);
        bundle.putString("from", from);
        bundle.putString("treatmentCenterId", treatmentCenterId);
        caseDetailFragment.setArguments(bundle);
        return caseDetailFragment;
    }

    @Override
    CaseAppendDraftContract.CaseAppendDraftPresenter createPresenter() {
        return new CaseDiagnosisPresenter();
    }


    @Override
    protected CaseAppendDraftContract.CaseAppendDraftPresenter getPresenter() {
        return new CaseDiagnosisPresenter();
    }

    /**
     * Builds the store key for this case's diagnosis draft, e.g. caseId c1 with account code u9
     * gives CASE_CLINICAL_STANDARD_NAME_V2_c1u9; without account info the user part is dropped, so
     * callers need initView to have loaded accountInfo first.
     */
    public String getClinicalStandardKey() {
        String clinicalStandardKey = "";
        if (accountInfo != null) {
            String userId = accountInfo.accountCode;
            clinicalStandardKey = "CASE_CLINICAL_STANDARD_NAME_V2_" + caseId + userId;
        } else {
            clinicalStandardKey = "CASE_CLINICAL_STANDARD_NAME_V2_" + caseId;
        }
        return clinicalStandardKey;
    }

    /**
     * Replaces the held detail only when a non-null one is passed, then attaches to each
     * distribution diary the answer assessments with the same distribution id. The fragment's
     * diary list is refilled only when the detail has diaries; otherwise the previous list is
     * kept.
     */
    protected void bindCaseDetail(CaseDetail caseDetail) {
        if( caseDetail != null){
            this.caseDetail = caseDetail;
        }
        List<DistributionDiaries> distributionDiaries = this.caseDetail.getDistributionDiaries();
        List<AnswerAssessments> answerAssessments = this.caseDetail.getAnswerAssessments();
        if (distributionDiaries != null && distributionDiaries.size() > 0) {
            if(distributionDiaries != null && distributionDiaries.size() > 0){
                for (DistributionDiaries diaries : distributionDiaries) {
                    if(answerAssessments!=null && answerAssessments.size()>0){
                        for (AnswerAssessments assessments : answerAssessments) {
                            if (diaries.getDistributionId() == assessments.getDistributionId()) {
                                diaries.setAssessments(assessments);
                            }
                        }
                    }
                }
            }
            this.distributionDiaries.clear();
            this.distributionDiaries.addAll(distributionDiaries);
        }
    }

    /**
     * Hands the text to the OCR helper's result editor; relies on ocrHelper, which initView
     * creates.
     */
    @Override
    public void showNote(String text) {
        ocrHelper.openResultEditor(text);

    }

    /**
     * Saves the open answer as a draft before leaving, but only for the user who received the
     * latest distribution of a case still IN_DISTRIBUTION; other cases use the base back
     * behaviour, and a missing last diary or receiver finishes directly.
     */
    @Override
    protected void back() {
        if (ListUtils.isEmpty(this.distributionDiaries) || solveView == null) {
            super.back();
            return;
        }
        DistributionDiaries distributionDiaries = this.distributionDiaries.get(this.distributionDiaries.size() - 1);
        if (distributionDiaries == null || distributionDiaries.getReceiverId() == null) {
            finish();
            return;
        }
        String lastReceiverId = distributionDiaries.getReceiverId();
        boolean isReceiver = currentUserId.equalsIgnoreCase(lastReceiverId);
        if (!isReceiver || !caseDetail.getStatus().equalsIgnoreCase("IN_DISTRIBUTION")) {
            super.back();
            return;
        }
        Diagnosis diagnosis = solveView.getModel();
        // The model is serialized with Gson and committed to CaseTagStore under
        // getClinicalStandardKey, the key initView reads the draft from; the boolean commit result
        // decides whether the saved-draft toast appears.
        Observable.just(1)
            .map(new Function<Integer, Boolean>() {
                @Override
                public Boolean apply(Integer integer) throws Exception {
                    Gson gson = new Gson();
                    String json = gson.toJson(diagnosis);
                    return CaseTagStore.replaceStringCommit(getClinicalStandardKey(), json);
                }
            })
            .compose(RxTransformers.observeOnMainThread())
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        ToastUtils.show(getContext(), getString(R.string.case_save_draft_tip));
                    }
                    // Finishing is skipped when the fragment no longer has a host activity, both
                    // on success and on error.
                    if (getHostActivity() != null) {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getHostActivity() != null) {
                        finish();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        // Called right after subscribing, without waiting for onNext or onError.
        super.back();
    }

    /**
     * Runs when the answer is done (it shows the case_solve_case_success tip): reports time spent,
     * posts a CaseDetailEvent, updates certification state for the case, retires the solve form,
     * re-requests the case and opens the splash screen through the router.
     */
    @Override
    public void showEmptyState() {
        long time = timingUtil.getDuration();
        AnalyseUtil.getInstance().trackDuration("101002", "CASE", caseId, time, getPage());
        CaseDetailEvent caseDetailEvent = new CaseDetailEvent();
        ToastUtils.showTip(getContext(), getString(R.string.case_solve_case_success));
        EventBus.getDefault().post(caseDetailEvent);
        CertifyBusiness.update(caseId);
        // Nulling solveView makes showElementCount and back() ignore the form, and caseSubmitted
        // keeps the answer bar hidden once the panel closes.
        solveView = null;
        caseSubmitted = true;
        hoverView.changeState(ViewState.CLOSE);
        // Re-requests the case through submitCase with a null detail and the same branch_center
        // flag as initView.
        presenter.submitCase(null, caseId, "branch_center".equals(from));
        RouterHelper.getRouter().openSplash(getContext());
    }

    @Override
    public void showElementCount(MedBrainElementCountBean medBrainElementCountBean) {
        // Element counts arriving while no solve form exists, before the first answer click or
        // after a successful answer, are dropped.
        if (solveView == null) {
            return;
        }
        solveView.setClinicalMedBrain(medBrainElementCountBean);
    }

    /**
     * After the accept or not-accept assessment is saved, both forms are discarded and
     * acceptFormSubmitted keeps their bar hidden; the panel then closes and the case is
     * re-requested.
     */
    @Override
    public void onSaveDone() {
        acceptSubmitView = null;
        notAcceptSubmitView = null;
        acceptFormSubmitted = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    /**
     * Stores the reports on the current detail and, when the adapter exists and item-control key
     * 13 lists positions, refreshes just that row on the UI thread.
     */
    @Override
    public void showAppendReports(List<CaseAppendReportFromSingleInterface> caseAppendReports) {
        this.caseAppendReports = caseAppendReports;
        if (caseDetail != null) {
            caseDetail.caseAppendReportFromSingleInterfaces = caseAppendReports;
            if (caseShowAdapter != null) {
                if (caseDetail.itemControl != null&&!ListUtils.isEmpty(caseDetail.itemControl.get(13))) {
                    getHostActivity().runOnUiThread(() -> refreshAppendItem());
                }
            }
        }
    }

    /**
     * Keeps the map even when no detail is loaded yet, so showCaseDetail and the append click can
     * use it later.
     */
    @Override
    public void showAccounts(HashMap<String, AccountInfo> doctorsMap) {
        this.doctorsMap = doctorsMap;
        if (caseDetail != null) {
            caseDetail.setDoctorsMap(doctorsMap);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_clinical_show;
    }

    /**
     * On the first call the adapter is built around the detail already held and bound to the list,
     * and only then is the new detail merged by bindCaseDetail. Later calls copy the cached
     * doctors map and append reports onto the incoming detail before handing it to the adapter, so
     * data from those separate loads survives a reload.
     */
    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        if (caseShowAdapter == null) {
            caseShowAdapter = new CaseShowAdapter(this.caseDetail, getHostActivity(), null);
            RecyclerHelper.getInstance().bindAdapter(getHostActivity(), recyclerView,caseShowAdapter);
            bindCaseDetail(caseDetail);
        } else {
            if (doctorsMap != null && !doctorsMap.isEmpty()) {
                caseDetail.setDoctorsMap(doctorsMap);
            }
            if (!ListUtils.isEmpty(caseAppendReports)) {
                caseDetail.caseAppendReportFromSingleInterfaces = caseAppendReports;
            }
            caseShowAdapter.setCaseDetail(caseDetail);
        }
        setupHeadActions();
        setupContentsView(caseDetail);
    }

    /**
     * Refreshes the adapter's controlled items with argument 1; before the first showCaseDetail
     * there is no adapter and nothing happens.
     */
    @Override
    public void onSubmitDone() {
        if(caseShowAdapter!=null) {
            caseShowAdapter.refreshControlledItems(1);
        }
    }


    /**
     * Order matters: the base initView runs first so the views used below exist, and account info
     * is loaded before getClinicalStandardKey builds the draft key.
     */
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

        timingUtil = new TimingUtil(getContext(), null);
        accountInfo = UserInfoManager.getInstance().getAccountInfo();
        currentUserId = UserInfoManager.getInstance().getUserId();
        // Restores the draft stored by back() for this case and user; Gson returns null for a null
        // string, so draftDiagnosis is then null.
        String clinicalStandardStr = CaseTagStore.getStringValue(getClinicalStandardKey());
        Gson gson = new Gson();
        draftDiagnosis = gson.fromJson(clinicalStandardStr, Diagnosis.class);

        // Starts the initial presenter requests; their results arrive later through this
        // fragment's view callbacks.
        presenter.submitCase(this.caseDetail, caseId, "branch_center".equals(from));
        presenter.saveScore(caseId, 2);
        presenter.deleteAppend(caseId);

        // The panel starts closed; later state changes go to onHoverStateChanged, which restores
        // bars and resizes the list.
        hoverView.setTopClose(1);
        hoverViewContainer.setOnStateChangeListener((totalHeight, topOffset) -> onHoverStateChanged(totalHeight, topOffset));
        hoverView.changeState(ViewState.CLOSE);

        // The accept/not-accept bar is shown only to the case creator while the case waits for
        // answer assessment.
        if (!caseDetail.getStatus().equals("ANSWER_WAIT_TO_ASSESSMENT") || !caseDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserId())) {
            acceptOrUnContainer.setVisibility(View.GONE);
        } else {
            acceptOrUnContainer.setVisibility(View.VISIBLE);
        }
        if (caseDetail != null) {

            // The append bar is for the creator while the case is waiting for approval, approved
            // or in distribution; only then is the existing append loaded, and only for a
            // non-empty case id.
            if (("WAIT_TO_APPROVE".equals(caseDetail.getStatus()) || "APPROVED".equals(caseDetail.getStatus()) || "IN_DISTRIBUTION".equals(caseDetail.getStatus())) &&
                UserInfoManager.getInstance().getUserId().equals(caseDetail.getCreatedBy())
            ) {
                additionalLayout.setVisibility(View.VISIBLE);
                if( !TextUtils.isEmpty(caseId) ){
                   presenter.loadAppend(caseId);
                }
            }else{
                additionalLayout.setVisibility(View.GONE);
            }
        }

        // The answer actions appear only when opened from the solve entry, with the case
        // IN_DISTRIBUTION, the latest diary's receiver being the current user and the case flag
        // not equal to 1.
        if("solve".equalsIgnoreCase(from) ){
            if( caseDetail!= null){
                if(!ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                    boolean isReceiver = false;
                    List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                    if (distributionDiaries != null && distributionDiaries.size() > 0) {
                        DistributionDiaries diaries = distributionDiaries.get(distributionDiaries.size() - 1);
                        if ("IN_DISTRIBUTION".equalsIgnoreCase(caseDetail.getStatus()) && diaries.getReceiverId() != null && diaries.getReceiverId().equals(currentUserId)) {
                            isReceiver = true;

                        }
                        // Counts every diary that has no diagnosis yet.
                        if (distributionDiaries != null && distributionDiaries.size() > 0) {
                            for(DistributionDiaries distributionDiary: distributionDiaries ){
                                if(distributionDiary.getDiagnosis() == null){
                                    unansweredCount++;
                                }
                            }
                        }
                    }
                    if (isReceiver && !"1".equalsIgnoreCase(caseDetail.getFlag())) {
                        answerAndLayout.setVisibility(View.VISIBLE);
                        presenter.loadBacklogs(caseId);
                        presenter.loadAll();
                        // Reject is offered only when no diary has been answered: with 3 diaries
                        // and none diagnosed the count is 3 and the group shows; one diagnosis
                        // makes it 2 and hides it.
                        if(unansweredCount == distributionDiaries.size()){
                            rejectGroup.setVisibility(View.VISIBLE);
                        } else{
                            rejectGroup.setVisibility(View.GONE);
                        }
                    }

                }

            }

        }
        initOcrHelper();
    }

    /**
     * 初始化OCR辅助类
     */
    private void initOcrHelper() {
        // OCR results reach onOcrResult, which sends the image path and recognised text to
        // presenter.saveNote.
        ocrHelper = new OcrCaptureHelper(this);
        ocrHelper.setListener((path, content, uri, url) -> {
            onOcrResult(path, content, uri, url);
        });
    }

    private void onOcrResult(String path, String content, Uri uri, String url) {
        presenter.saveNote(path, content);
    }

    /**
     * When the panel reaches CLOSE, each bar hidden for an opened form is restored through a
     * posted visibility task, which hides it again if its submitted flag is set. The list height
     * is then set to totalHeight minus topOffset, e.g. 1800 and 1200 give 600, and each existing
     * form's scroll view is resized; all resizing is skipped when the list already has that
     * height.
     */
    private void onHoverStateChanged(int totalHeight, int topOffset) {
        if (hoverViewContainer.getState() == ViewState.CLOSE) {
            if (!acceptPanelOpen && acceptOrUnContainer.getVisibility() == View.GONE) {
                hoverViewContainer.post(new AcceptPanelVisibilityTask(this));
            }
            if (!appendPanelOpen && additionalLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new AppendPanelVisibilityTask(this));
            }
            if (!answerPanelOpen && answerAndLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new AnswerPanelVisibilityTask(this));
            }
        }

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        int targetHeight = totalHeight - topOffset;

        if (params.height != targetHeight) {
            if (appendSubmitView != null) {
                NestedScrollView scrollView = appendSubmitView.getScrollView();
                setScrollViewHeight(scrollView, topOffset);
            }

            if (pleaseAppendView != null) {
                NestedScrollView scrollView = pleaseAppendView.getScrollView();
                setScrollViewHeight(scrollView, topOffset);
            }
            if (backSubmitView != null) {
                NestedScrollView scrollView = backSubmitView.getScrollView();
                setScrollViewHeight(scrollView, topOffset);
            }

            if (solveView != null) {
                NestedScrollView scrollView = solveView.getScrollView();
                setScrollViewHeight(scrollView, topOffset);
            }
            if (referralView != null) {
                NestedScrollView scrollView = referralView.getScrollView();
                setScrollViewHeight(scrollView, topOffset);
            }

            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = totalHeight - topOffset;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The local status is set to ANSWER_ACCEPTED before the request, so the held detail shows
     * acceptance before the presenter responds; the not-accept path below does the same with
     * ARBITRATION and acceptAnswer false.
     */
    private void submitAcceptAssessment(String assessment) {
        AssessmentBody assessmentBody = new AssessmentBody();
        assessmentBody.acceptAnswer = true;
        assessmentBody.assessment = assessment;
        caseDetail.setStatus("ANSWER_ACCEPTED");
        presenter.submitAssessment(caseId, assessmentBody, caseDetail.getDistributionDiaries());
    }

    private void submitArbitrationAssessment(String assessment) {
        AssessmentBody assessmentBody = new AssessmentBody();
        assessmentBody.acceptAnswer = false;
        assessmentBody.assessment = assessment;
        caseDetail.setStatus("ARBITRATION");
        presenter.submitAssessment(caseId, assessmentBody, caseDetail.getDistributionDiaries());
    }

    /**
     * After an append is sent, the form is discarded, so the next append click builds a new one
     * and reopens its image selector; appendSubmitted is set false so the append bar comes back
     * when the panel closes.
     */
    @Override
    public void showAppendInfo(AppendInfo appendInfo) {
        ToastUtils.showTip(getContext(), getString(R.string.case_add_content_success));
        appendSubmitted = false;
        appendSubmitView = null;
        hoverView.changeState(ViewState.CLOSE);
        presenter.deleteAppend(caseId);
        
    }




    /**
     * Remembers the append form's input so the OCR result in onActivityResult can go into it, then
     * starts capture; only the append form's OCR click calls this, so appendSubmitView is set.
     */
    private void fetchOcrInput(){
        inputEditText = appendSubmitView.getEtInput();
        ocrHelper.startCapture("");
    }


    /**
     * Thin forwarders from the form listeners to the presenter, adding the fragment's caseId where
     * the presenter call takes one.
     */
    private void submitAppend(AppendBody appendBody){
        presenter.submitAppend(appendBody);

    }
    private void submitDiagnosis(Diagnosis mDiagnosis) {
        presenter.saveDiagnosis(caseId, mDiagnosis);
    }

    private void requestMedBrain(String caseContent) {
        presenter.updateNote(caseContent, caseId);
    }

    /**
     * Handles a successful referral: a null diagnosis is replaced by an empty one so its type can
     * be set to distribute before the CaseDetailEvent is posted; the referral form is then
     * discarded, caseSubmitted keeps the answer bar hidden and the case is re-requested.
     */
    @Override
    public void showDiagnosis(Diagnosis mDiagnosis) {
        CaseDetailEvent caseDetailEvent = new CaseDetailEvent();
        caseDetailEvent.mDiagnosis = mDiagnosis;
        if (mDiagnosis == null) {
            caseDetailEvent.mDiagnosis = new Diagnosis();
        }
        ToastUtils.show(getContext(), AppConfigStore.getInstance().getResString(R.string.case_case_referral_success));
        caseDetailEvent.mDiagnosis.type = "distribute";
        EventBus.getDefault().post(caseDetailEvent);
        CertifyBusiness.update(caseId);
        referralView = null;
        caseSubmitted = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    /**
     * Results with RESULT_OK are routed by request code: requestCodeAppend sends picked images to
     * the append form, and 11215 passes the Academician from the EXPERT extra to the referral
     * form; each is skipped when its form is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeAppend:
                    if(appendSubmitView!=null){
                        appendSubmitView.onImageSelected(requestCode,data);
                    }
                    break;
                case 11215:
                    Academician academician = data.getParcelableExtra(EXPERT_EXTRA_KEY);
                    if( referralView !=null ){
                        referralView.setDoctor(academician);
                    }
                    break;

                default:
                    break;
            }
        }
        // The solve form and the OCR helper receive every result, whatever the resultCode, and
        // pick out their own; the OCR step runs only while an append form exists, since its OCR
        // icon and the remembered input are passed along.
        if (solveView != null) {
            solveView.onActivityResult(requestCode, resultCode, data);
        }
        if(appendSubmitView != null){
            ocrHelper.onActivityResult(requestCode,resultCode,data,null,appendSubmitView.getIvOCR(),inputEditText);
            
        }
    }

    /**
     * A full panel is collapsed and the press consumed; otherwise back() runs and then finish(),
     * and the press is always reported as handled.
     */
    @Override
    public boolean onBackPressed() {
        if (hoverViewContainer != null && hoverViewContainer.getState() == ViewState.FILL) {
            //隐藏掉
            hoverViewContainer.changeState(ViewState.CLOSE);
            return true;
        }
        back();
        finish();
        return true;
    }

    /**
     * Every action follows one pattern: build the form on first use and wire its submit listener,
     * put it alone in contentLayout, hide the bar that opened it with its open flag true, then
     * post the expand to the panel container; the posted runnable clears the flag so a later
     * collapse can restore the bar.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_accept) {
            if (acceptSubmitView == null) {
                acceptSubmitView = new CaseAcceptSubmitView(getContext());
                acceptSubmitView.setOnContentSubmitListener(assessment -> submitAcceptAssessment(assessment));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(acceptSubmitView);
            acceptPanelOpen = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelOpen = false;
                }
            });
        } else if (id == R.id.tv_un_accept) {
            if (notAcceptSubmitView == null) {
                notAcceptSubmitView = new CaseNotAcceptSubmitView(getContext());
                notAcceptSubmitView.setOnContentSubmitListener(assessment -> submitArbitrationAssessment(assessment));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(notAcceptSubmitView);
            acceptPanelOpen = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelOpen = false;
                }
            });
        } else if (id == R.id.cl_additional) {
            if (appendSubmitView == null) {
                appendSubmitView = new CaseAppendViewSubmitView(getContext());
                appendSubmitView.setCaseId(caseId);
                // Image selector, OCR layout and request code are set up only when the form is
                // built, not on each reopening.
                appendSubmitView.openImageSelector(getHostActivity());
                appendSubmitView.showOcrLayout();
                appendSubmitView.setRequestCode(requestCodeAppend);
                appendSubmitView.setOnOcrClick(()-> fetchOcrInput());
                appendSubmitView.setOnContentSubmitListener(appendBody -> {
                    submitAppend(appendBody);
                });
            }

            // The append is addressed to the last diary's receiver once doctorsMap has
            // arrived.
            if (doctorsMap != null && caseDetail != null && !ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                DistributionDiaries diaries = distributionDiaries.get(distributionDiaries.size() - 1);
                AccountInfo accountInfo = doctorsMap.get(diaries.getReceiverId());
                appendSubmitView.setDoctorInfo(accountInfo);
            }


            // Backlogs are pushed on every opening so the form shows the latest
            // showPendingBacklogs result.
            appendSubmitView.setBackLogList(appendBackLogs);
            contentLayout.removeAllViews();
            contentLayout.addView(appendSubmitView);
            appendPanelOpen = true;
            additionalLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    appendPanelOpen = false;
                }
            });
        }
        else if (id == R.id.tv_answer) {
            // The solve form is seeded once, at construction, with the case and the saved draft.
            if (solveView == null) {
                solveView = new TcmCaseSolveView(getContext());
                solveView.setActivity(getHostActivity());
                solveView.bindData(caseDetail, this.draftDiagnosis);
                solveView.setOnSubmitDiagnosis(mDiagnosis -> submitDiagnosis(mDiagnosis));
                solveView.setOnGetMedBrain(caseContent -> requestMedBrain(caseContent));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(solveView);
            answerPanelOpen = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpen = false;
                }
            });
        } else if (id == R.id.tv_referral) {
            // Referral and reject share answerAndLayout and answerPanelOpen with the answer
            // action, so any of them hides the whole answer bar.
            if (referralView == null) {
                referralView = new CaseTcmReferralView(getContext());
                referralView.setData(caseDetail);
                // The invite button follows referralEnabled at build time; showFlag updates it
                // afterwards.
                referralView.setInviteVisible(referralEnabled);
                referralView.setOnOutReferralViewListener(new  CaseTcmReferralView.OnReferralViewListener(){
                    @Override
                    public void onReferralSubmit(Diagnosis diagnosis) {
                        presenter.addDiagnosis(caseDetail.getId(), diagnosis);
                    }

                    @Override
                    public void onInviteClick() {
                        // Opens the expert picker with request code 11215; the choice comes back
                        // in onActivityResult.
                        RouterHelper.getRouter().openTabActivity(getHostActivity(), 11215);
                    }
                });
            }
            // 转诊视图已显示时不重复添加
            if (contentLayout.getChildAt(0) != referralView) {
                contentLayout.removeAllViews();
                contentLayout.addView(referralView);
            }
            answerAndLayout.setVisibility(View.GONE);
            answerPanelOpen = true;
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpen = false;
                }
            });
        }

        else if (id == R.id.tv_reject) {
            // Submitting the reject form opens a confirmation dialog before anything is sent.
            if (backSubmitView == null) {
                backSubmitView = new CaseBackSubmitView(getContext());
                backSubmitView.setOnContentSubmitListener(mDiagnosis -> {
                    confirmReject(mDiagnosis);
                });
            }
            contentLayout.removeAllViews();
            contentLayout.addView(backSubmitView);
            answerPanelOpen = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpen = false;
                }
            });
        }
        else if (id == R.id.tv_please_append) {
            //请求追问
            if (pleaseAppendView == null) {
                pleaseAppendView = new CasePleaseAppendView(getContext());
                pleaseAppendView.setCaseId(caseId);
                pleaseAppendView.setOnContentSubmitListener(describeComment -> {
                    submitPleaseAppend(describeComment);
                });
            }
            // The please-append list is refreshed from pleaseAppendBackLogs on every opening.
            pleaseAppendView.setData(pleaseAppendBackLogs);
            contentLayout.removeAllViews();
            contentLayout.addView(pleaseAppendView);
            answerPanelOpen = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelOpen = false;
                }
            });
        }
    }

    /**
     * Shows a confirm/cancel dialog; confirm runs RejectConfirmCallback, which sends the diagnosis
     * through updateDiagnosis, and cancel runs CancelCallback.
     */
    private void confirmReject(Diagnosis mDiagnosis) {
        AlertDialogUtil.showConfirmDialog(getContext(),
            AppConfigStore.getInstance().getResString(R.string.case_reject_case_into_platform_hint),
            AppConfigStore.getInstance().getResString(R.string.common_confirm),
            new RejectConfirmCallback(this, mDiagnosis),
            AppConfigStore.getInstance().getResString(R.string.common_cancel),
            new CancelCallback(this));
    }

    /**
     * Wraps the comment as a CASE_APPEND backlog in category CASE for this case and hands it to
     * presenter.removeBacklog.
     */
    private void submitPleaseAppend(String describeComment){
        Backlog backlog = new Backlog();
        backlog.resourceId = caseId;
        backlog.backlogType = "CASE_APPEND";
        backlog.backlogCategory = "CASE";
        backlog.describeComment = describeComment;
        presenter.removeBacklog(backlog);
    }
    /**
     * Notifies only the first adapter position listed under item-control key 13; the caller has
     * already checked that this list is non-empty.
     */
    private void refreshAppendItem() {
        HashMap<Integer, List<Integer>> itemIds = caseDetail.itemControl;
        List<Integer> appendIds = itemIds.get(13);
        caseShowAdapter.notifyItemChanged(appendIds.get(0));
    }
    /**
     * Sets the scroll view's height to the distance from its own top to topOffset, e.g. topOffset
     * 1200 and a scroll view top of 150 give 1050.
     */
    private void setScrollViewHeight(NestedScrollView scrollView, int topOffset) {
        ViewGroup.LayoutParams anotherParams = scrollView.getLayoutParams();
        anotherParams.height = topOffset - scrollView.getTop();
        scrollView.setLayoutParams(anotherParams);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces the please-append backlogs in place; the form receives them on its next opening.
     */
    @Override
    public void showBacklogs(List<BackLogs> backLogsList) {
        pleaseAppendBackLogs.clear();
        pleaseAppendBackLogs.addAll(backLogsList);
    }


    @Override
    public void showNotice(int code, String msg) {

        super.showNotice(code, msg);
    }





    /**
     * Replaces the append backlogs in place and shows the message dot only when the new list has
     * entries.
     */
    @Override
    public void showPendingBacklogs(List<BackLogs> backLogsList) {
        appendBackLogs.clear();
        appendBackLogs.addAll(backLogsList);
        if(!ListUtils.isEmpty(backLogsList)){
            messageDotText.setVisibility(View.VISIBLE);
        } else{
            messageDotText.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a confirmed rejection to the local detail: status REJECTED, the diagnosis comment as
     * reason, the current user and time, and the current time as response time of the latest
     * diary, which must exist. The reject form is then discarded, caseSubmitted keeps the answer
     * bar hidden, and the case is re-requested.
     */
    @Override
    public void showUpdatedDiagnosis(Diagnosis mDiagnosis) {
        List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
        DistributionDiaries diaries = distributionDiaries.get(distributionDiaries.size() - 1);
        caseDetail.setStatus("REJECTED");
        caseDetail.setRejectReason(mDiagnosis.getComment());
        caseDetail.setRejectBy(currentUserId);
        caseDetail.setRejectTime(DateUtils.getCurrentTime());
        diaries.setResponseTime(DateUtils.getCurrentTime());

        CertifyBusiness.update(caseId);
        backSubmitView = null;
        caseSubmitted = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    /**
     * Stores the flag for referral forms built later and applies it to one already built.
     */
    @Override
    public void showFlag(Boolean flag) {
        this.referralEnabled = flag;
        if( referralView!=null ) {
            referralView.setInviteVisible(flag);
        }
    }

    /**
     * Adds the new please-append request locally with the current time so it is listed without a
     * reload, clears the form input, and clears caseSubmitted so the answer bar returns when the
     * panel closes; pleaseAppendView must exist.
     */
    @Override
    public void showBacklog(Backlog backlog) {
        BackLogs backLog = new BackLogs();
        backLog.describeComment  = backlog.describeComment;
        backLog.createTime = DateUtils.getCurrentTime();
        pleaseAppendBackLogs.add(backLog);
        pleaseAppendView.clearInput();
        caseSubmitted = false;
        hoverView.changeState(ViewState.CLOSE);
    }
}
