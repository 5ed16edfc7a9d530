/*
 * Shows one clinical case as a list and runs a collapsible bottom sheet whose content area swaps
 * between action panels: accept, not accept, append content, answer, referral, reject and request
 * more content. A click handler creates its panel once, puts it in contentLayout, hides the bar
 * that opened it and posts a switch to FILL. Presenter callbacks then drop the panel, set a flag
 * such as finished or cancelled, close the sheet and reload the case with submitCase. When the
 * sheet closes, onHoverStateChanged brings back each hidden bar unless its flag says the action is
 * done, and it resizes the list and panels. The unsent answer is saved as a JSON draft under a
 * per-case, per-account key when leaving, and read back in initView.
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
import com.common.base.model.cases.HelpDiseaseFactor;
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
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.fashare.hover_view.ViewState;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.CaseShowAdapter;
import com.galdalix.expert.cases.presenter.CaseFactorPresenter;
import com.galdalix.expert.cases.presenter.CaseWorkbenchPresenter;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAppendViewSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseBackSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseClinicalReferralView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseClinicalSolveView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseNotAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CasePleaseAppendView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.cases.contract.CaseAppendContract;
import app.cases.contract.HelpFactorContract;

public class ClinicalCaseDisplayFragment extends BaseQuestionFragment<CaseAppendContract.CaseAppendPresenter>
        implements CaseAppendContract.CaseAppendView, HelpFactorContract.HelpFactorView, View.OnClickListener {

    /**
     * Extra key for the doctor chosen in the screen opened with request code 11215;
     * onActivityResult reads it and passes it to the referral panel.
     */
    public static final String expertExtraKey = "EXPERT";
    /**
     * Draft parsed in initView from the JSON stored under getStandardKey(). It is null when
     * nothing was stored, and it is handed to the answer panel only when that panel is first
     * created.
     */
    private Diagnosis draftDiagnosis;
    /**
     * The three "PanelShown" flags share one rule. A click sets the flag true, and the posted
     * runnable sets it false once the sheet is told to FILL. onHoverStateChanged restores a bar
     * only when its flag is false, so a CLOSE that comes in between does not bring the bar back
     * early.
     */
    private boolean acceptPanelShown;
    private boolean additionalPanelShown;
    private CaseFactorPresenter casePresenter;
    /**
     * Set by onSaveDone after an assessment is saved, so the accept/not-accept bar stays hidden
     * each time the sheet closes.
     */
    private boolean cancelled;
    private CaseAcceptSubmitView acceptSubmitView;
    private boolean answerPanelShown;
    /**
     * When true, the append bar stays hidden on close; showAppendInfo resets it to false.
     */
    private boolean appending;
    /**
     * Input field of the append panel, captured on OCR click so onActivityResult can hand it to
     * the OCR helper.
     */
    private EditText answerEditText;
    /**
     * Receiver accounts from showAccounts. It is reapplied to each reloaded CaseDetail and used to
     * find the doctor of the last diary for the append panel.
     */
    private HashMap<String, AccountInfo> doctorsMap;
    private CaseAppendViewSubmitView appendSubmitView;
    /**
     * Last append reports received; showCaseDetail copies them onto later reloads of the case.
     */
    public List<CaseAppendReportFromSingleInterface> appendReports;
    /**
     * Created in initView; showEmptyState reads its elapsed time for the duration event.
     */
    private TimingUtil timingUtil;
    /**
     * Set by showFlag. It decides whether the referral panel shows its invite action, both when
     * the panel is created and afterwards.
     */
    private boolean referralEnabled;
    private CaseClinicalReferralView referralView;
    private CaseBackSubmitView backSubmitView;
    private CaseClinicalSolveView solveView;
    private CaseNotAcceptSubmitView notAcceptSubmitView;
    /**
     * Set when the case is answered, referred or rejected, so the answer bar stays hidden on
     * close; showBacklog clears it again.
     */
    private boolean finished;
    /**
     * Pending backlogs from showPendingBacklogs. The append panel gets this same list each time it
     * opens.
     */
    private List<BackLogs> pendingBacklogs;
    private CasePleaseAppendView pleaseAppendView;
    /**
     * Append-request history. showBacklogs replaces it and showBacklog adds one local entry; the
     * request panel gets it on each open.
     */
    private List<BackLogs> pleaseAppendLogs;
    private OcrCaptureHelper ocrHelper;
    private AccountInfo accountInfo;
    /**
     * Compared with the receiver of the last distribution diary to decide who may answer the case.
     */
    private String currentUserId;
    /**
     * Number of diaries with no diagnosis, counted once in initView. The reject group shows only
     * when it equals the diary count.
     */
    private int unassessedCount;

    /**
     * 录入图文---图片
     */
    private final int appendRequestCode = 10;

    /**
     * The panel flags start true so no bar is restored before its panel has opened. The helpers,
     * presenter and user data are set later, in initView.
     */
    public ClinicalCaseDisplayFragment() {
        //初始化标记
        acceptPanelShown = true;
        answerPanelShown = true;
        additionalPanelShown = true;
        cancelled = false;
        appending = false;
        finished = false;
        pendingBacklogs = new ArrayList<>();
        pleaseAppendLogs = new ArrayList<>();
        unassessedCount = 0;
    }

    /**
     * caseDetail must be non-null because its id is read first. The id, the whole detail (as
     * Serializable), the source tag and the center id go into the argument bundle.
     */
    public static ClinicalCaseDisplayFragment newInstance(CaseDetail caseDetail, String from, String centerId) {
        ClinicalCaseDisplayFragment fragment = new ClinicalCaseDisplayFragment();
        String caseId = caseDetail.getId();

        Bundle args = new Bundle();
        args.putString("caseId", caseId);
        args.putSerializable("bean", caseDetail);
        args.putString("from", from);
        args.putString("treatmentCenterId", centerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called last in initView. Only the ids and text of an OCR result reach the presenter; the
     * image and file id are not used.
     */
    private void initOcrHelper() {
        ocrHelper = new OcrCaptureHelper(this);
        ocrHelper.setListener((ids, text, image, fileId) -> onOcrResult(ids, text, image, fileId));
    }

    /**
     * Saves the recognised text through the presenter; showNote later opens it in the result
     * editor.
     */
    private void onOcrResult(String ids, String text, Uri image, String fileId) {
        presenter.saveNote(ids, text);
    }

    /**
     * Listener for size and state changes of the sheet container. On CLOSE it queues the restore
     * of each bar whose panel was opened, choosing GONE or VISIBLE from the matching done flag.
     */
    private void onHoverStateChanged(int containerHeight, int contentHeight) {
        // 判断收起时需要恢复的视图
        if (hoverViewContainer.getState() == ViewState.CLOSE) {
            // 折叠操作面板时延迟恢复面板
            if (!acceptPanelShown && acceptOrUnContainer.getVisibility() == View.GONE) {
                // Posted so the visibility change runs after the current state callback returns.
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        acceptOrUnContainer.setVisibility((cancelled) ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (!additionalPanelShown && additionalLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        additionalLayout.setVisibility((appending) ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (!answerPanelShown && answerAndLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        answerAndLayout.setVisibility((finished) ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        // Space left for the list. For example, a container 2000px high with 600px of sheet
        // content gives the list 1400px.
        int diff = containerHeight - contentHeight;
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // 高度变化时同步调整各面板滚动区域和列表的高度
        if (params.height != diff) {
            if (appendSubmitView != null) {
                resizeScrollView(appendSubmitView.getScrollView(), contentHeight);
            }
            if (pleaseAppendView != null) {
                resizeScrollView(pleaseAppendView.getScrollView(), contentHeight);
            }
            if (backSubmitView != null) {
                resizeScrollView(backSubmitView.getScrollView(), contentHeight);
            }
            if (solveView != null) {
                resizeScrollView(solveView.getScrollView(), contentHeight);
            }
            if (referralView != null) {
                resizeScrollView(referralView.getScrollView(), contentHeight);
            }
            params.height = diff;
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Marks the answer as accepted. The local status changes before the request is sent, and the
     * keyboard is hidden first.
     */
    private void submitAcceptAnswer(String comments) {
        AssessmentBody assessment = new AssessmentBody();
        assessment.acceptAnswer = true;
        assessment.assessment = comments;
        caseDetail.setStatus("ANSWER_ACCEPTED");
        KeyboardUtils.hideSoftInput(this);
        presenter.submitAssessment(caseId, assessment, caseDetail.getDistributionDiaries());
    }

    /**
     * Same request as the accept path, but with acceptAnswer false and the local status set to
     * ARBITRATION.
     */
    private void submitArbitration(String comments) {
        AssessmentBody assessment = new AssessmentBody();
        assessment.acceptAnswer = false;
        assessment.assessment = comments;
        caseDetail.setStatus("ARBITRATION");
        KeyboardUtils.hideSoftInput(this);
        presenter.submitAssessment(caseId, assessment, caseDetail.getDistributionDiaries());
    }

    /**
     * Remembers the append input so the OCR result from onActivityResult is written into it. The
     * capture starts with an empty string argument.
     */
    private void onOcrClick() {
        answerEditText = appendSubmitView.getEtInput();
        ocrHelper.startCapture("");
    }

    private void submitAppend(AppendBody appendBody) {
        presenter.submitAppend(appendBody);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Sends the answer from the solve panel for this case and hides the keyboard.
     */
    private void submitDiagnosis(Diagnosis mDiagnosis) {
        presenter.saveDiagnosis(caseId, mDiagnosis);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Text from the answer panel goes to the presenter with the case id; element counts arrive
     * through showElementCount.
     */
    private void requestMedBrain(String text) {
        presenter.updateNote(text, caseId);
    }

    /**
     * Only the confirm button sends the rejection; the cancel callback does nothing.
     */
    private void confirmReject(Diagnosis mDiagnosis) {
        AlertDialogUtil.showDialog(getContext(),
                AppConfigStore.getInstance().getResString(R.string.case_reject_case_into_platform_hint),
                AppConfigStore.getInstance().getResString(R.string.common_confirm),
                new AlertCallback() {

                    @Override
                    protected void callback(Object... value) {
                        presenter.updateDiagnosis(caseId, mDiagnosis);
                    }
                }, AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {

                    @Override
                    protected void callback(Object... value) {

                    }
                });
    }

    /**
     * Builds a CASE_APPEND backlog of category CASE for this case with the comment, and sends it
     * through removeBacklog. showBacklog then records a local entry.
     */
    private void submitPleaseAppend(String comments) {
        Backlog backlog = new Backlog();
        backlog.resourceId = caseId;
        backlog.backlogType = "CASE_APPEND";
        backlog.backlogCategory = "CASE";
        backlog.describeComment = comments;
        presenter.removeBacklog(backlog);
    }

    private void refreshCaseAppendItem() {
        // Redraws the adapter position stored first under key 13 of itemControl. The only caller
        // checks that this list is non-empty.
        adapter.notifyItemChanged(caseDetail.itemControl.get(13).get(0));
    }

    /**
     * 根据内容布局高度重新设置滚动视图高度
     *
     * @param scrollView  发布视图
     * @param contentHeight 内容布局高度
     */
    private void resizeScrollView(NestedScrollView scrollView, int contentHeight) {
        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
        // For example, content height 800 and a scroll view top of 120 give a 680px scroll view.
        lp.height = contentHeight - scrollView.getTop(); // 单位: px
        scrollView.setLayoutParams(lp);
    }

    @Override
    CaseAppendContract.CaseAppendPresenter createPresenter() {
        return new CaseWorkbenchPresenter();
    }

    /**
     * Key for the answer draft. With case id "42" and account code "A1" it is
     * "CASE_CLINICAL_STANDARD_NAME_V2_42A1", and without account info it is
     * "CASE_CLINICAL_STANDARD_NAME_V2_42". Reads and writes only match while accountInfo is in the
     * same state, so initView loads the account before building the key.
     */
    public String getStandardKey() {
        if (accountInfo != null) {
            return "CASE_CLINICAL_STANDARD_NAME_V2_" + caseId + accountInfo.accountCode;
        } else {
            return "CASE_CLINICAL_STANDARD_NAME_V2_" + caseId;
        }
    }

    /**
     * A null argument keeps the current detail. Each assessment is attached to the diary with the
     * same distribution id, and a later match overwrites an earlier one. The shared list is
     * replaced only when the case has diaries; otherwise its old contents stay.
     */
    protected void bindDistributionDiaries(CaseDetail caseDetail) {
        if (caseDetail != null) {
            this.caseDetail = caseDetail;
        }
        List<DistributionDiaries> distributionDiaries = this.caseDetail.getDistributionDiaries();
        List<AnswerAssessments> assessments = this.caseDetail.getAnswerAssessments();
        if (distributionDiaries != null && distributionDiaries.size() > 0) {
            for (DistributionDiaries diaries : distributionDiaries) {
                if (assessments != null && assessments.size() > 0) {
                    for (AnswerAssessments answerAssessments : assessments) {
                        if (diaries.getDistributionId() == answerAssessments.getDistributionId()) {
                            diaries.setAssessments(answerAssessments);
                        }
                    }
                }
            }
            this.distributionDiaries.clear();
            this.distributionDiaries.addAll(distributionDiaries);
        }
    }

    @Override
    public void showNote(String note) {
        // Opens the OCR result editor filled with the saved note text.
        ocrHelper.openResultEditor(note);
    }

    @Override
    protected void back() {
        // The draft path runs only when there are diaries and the answer panel was opened. A last
        // diary with no receiver finishes at once and skips super.back().
        if (!ListUtils.isEmpty(distributionDiaries) && solveView != null) {
            DistributionDiaries lastDiary = distributionDiaries.get(distributionDiaries.size()-1);
            if (lastDiary == null || lastDiary.getReceiverId() == null) {
                finish();
               return;
            }
            String receiverId = lastDiary.getReceiverId();
            // The comparison ignores case. The draft is kept only while the current user is the
            // receiver and the case is still IN_DISTRIBUTION.
            if (currentUserId.equalsIgnoreCase(receiverId) && caseDetail.getStatus().equalsIgnoreCase("IN_DISTRIBUTION")) {
                Diagnosis model = solveView.getModel();
                // 保存回复草稿后关闭
                Observable.just(1).map(new Function<Integer,Boolean >() {
                    @Override
                    public Boolean apply(Integer integer) throws Exception {
                        return CaseTagStore.replaceStringCommit(getStandardKey(), new Gson().toJson(model));
                    }
                }).compose(RxTransformers.observeOnMainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // A toast appears only if the commit reports success. The screen
                                // closes either way while the host activity still exists, and also
                                // after an error.
                                if (aBoolean) {
                                    ToastUtils.show(getContext(), getString(R.string.case_save_draft_tip));
                                }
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
            }
        }
        super.back();
    }

    /**
     * Runs once an answer has been submitted. It records the time since initView, shows the
     * success toast, posts a CaseDetailEvent and marks the case handled. It then drops the answer
     * panel, keeps the answer bar hidden, reloads the case (branch-center mode only when from is
     * "branch_center", and false when from is null) and opens the splash screen.
     */
    @Override
    public void showEmptyState() {
        //耗时统计
        final long consumeTime = timingUtil.getElapsedTime();
        AnalyseUtil.getInstance().trackDuration("101002", "CASE", caseId, consumeTime,
                getPage());
        CaseDetailEvent eventData = new CaseDetailEvent();
        ToastUtils.showSuccess(getContext(), getString(R.string.case_solve_case_success));
        EventBus.getDefault().post(eventData);
        CertifyBusiness.onCaseHandled(caseId);
        solveView = null;
        finished = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, null == from ? false : from.equals("branch_center"));
        RouterHelper.getRouter().openSplash(getContext());
    }

    @Override
    public void showElementCount(MedBrainElementCountBean elementCount) {
        // Ignored when the answer panel has not been created.
        if (solveView != null) {
            solveView.setClinicalMedBrain(elementCount);
        }
    }

    @Override
    public void onSaveDone() {
        acceptSubmitView = null;
        notAcceptSubmitView = null;
        cancelled = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    @Override
    public void showAppendReports(List<CaseAppendReportFromSingleInterface> results) {
        // Kept so later reloads in showCaseDetail keep the reports.
        appendReports = results;
        if (caseDetail != null) {
            caseDetail.caseAppendReportFromSingleInterfaces = results;
            // Refreshes only when the adapter exists and key 13 has positions. runOnUiThread makes
            // the refresh happen on the UI thread whatever thread delivers the result.
            if (adapter != null
                    && caseDetail.itemControl != null
                    && !ListUtils.isEmpty(caseDetail.itemControl.get(13))) {
                getHostActivity().runOnUiThread(() -> refreshCaseAppendItem());
            }
        }
    }

    @Override
    public void showAccounts(HashMap<String, AccountInfo> map) {
        // Stored before use so the append panel and later reloads can resolve receivers even if no
        // detail is loaded yet.
        doctorsMap = map;
        if (caseDetail != null) {
            caseDetail.setDoctorsMap(map);
            this.onSubmitDone();
        }
    }

    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        // 初始化数据
        if (adapter == null) {
            adapter = new CaseShowAdapter(this.caseDetail, getHostActivity(), null);
            RecyclerHelper.getInstance().setup(getHostActivity(), recyclerView, adapter);
            bindDistributionDiaries(caseDetail);
        } else {
            if (doctorsMap != null && !doctorsMap.isEmpty()) {
                caseDetail.setDoctorsMap(doctorsMap);
            }
            if (!ListUtils.isEmpty(appendReports)) {
                caseDetail.caseAppendReportFromSingleInterfaces = appendReports;
            }
            adapter.setCaseDetail(caseDetail);
        }
        setupHeadActions();
        setupContentsView(caseDetail);
    }

    @Override
    public void onSubmitDone() {
        if (adapter != null) {
            // Refreshes the adapter items controlled from index 0; does nothing before the first
            // showCaseDetail.
            adapter.refreshControlledItems(0);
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
        casePresenter = new CaseFactorPresenter(this);

        timingUtil = new TimingUtil(getContext(), null);

        accountInfo = UserInfoManager.getInstance().getAccountInfo();
        currentUserId = UserInfoManager.getInstance().getUserId();
        String localDraft = CaseTagStore.getStringValue(getStandardKey());
        // Gson returns null for a null string, so there is no draft when nothing was saved.
        draftDiagnosis = new Gson().fromJson(localDraft, Diagnosis.class);

        presenter.submitCase(caseDetail, caseId, "branch_center".equals(from));
        presenter.saveScore(caseId, 2);
        presenter.deleteAppend(caseId);

        // 设置展开态时, 顶部高度
        hoverView.setTopClose((float) 1.0);
        // Every size or state change of the container goes to onHoverStateChanged.
        hoverViewContainer.setOnStateChangeListener((containerHeight, contentHeight) -> {
            onHoverStateChanged(containerHeight, contentHeight);
        });
        // 初始收起面板
        hoverView.changeState(ViewState.CLOSE);
        // The accept/not-accept bar is only for the case creator while the answer waits for
        // assessment.
        if (caseDetail.getStatus().equals("ANSWER_WAIT_TO_ASSESSMENT")
                && caseDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserId())) {
            acceptOrUnContainer.setVisibility(View.VISIBLE);
        } else {
            acceptOrUnContainer.setVisibility(View.GONE);
        }
        if (null != caseDetail) {
            // The append bar is only for the creator, and only in WAIT_TO_APPROVE, APPROVED or
            // IN_DISTRIBUTION. Existing appends load only when a case id is present.
            if (!"WAIT_TO_APPROVE".equals(caseDetail.getStatus())
                    && !"APPROVED".equals(caseDetail.getStatus())
                    && !"IN_DISTRIBUTION".equals(caseDetail.getStatus())) {
                additionalLayout.setVisibility(View.GONE);
            } else {
                if (UserInfoManager.getInstance().getUserId().equals(caseDetail.getCreatedBy())) {
                    additionalLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(caseId)) {
                        presenter.loadAppend(caseId);
                    }
                } else {
                    additionalLayout.setVisibility(View.GONE);
                }
            }
        }
        // The answer bar is considered only when the screen was opened with the "solve" tag and
        // the case has diaries.
        if ("solve".equalsIgnoreCase(from)) {
            //案例状态为待回复 && 回复者id == 当前用户id
            if (caseDetail != null && !ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                boolean flagIs = false;
                List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                DistributionDiaries lastDiary = distributionDiaries.get(distributionDiaries.size() - 1);
                if ("IN_DISTRIBUTION".equalsIgnoreCase(caseDetail.getStatus()) &&
                        lastDiary.getReceiverId() != null && lastDiary.getReceiverId().equals(currentUserId)) {
                    flagIs = true;
                }
                // 只根据 Diagnosis == null 来判断是否回复过
                for(DistributionDiaries diaries : distributionDiaries) {
                    if (diaries.getDiagnosis() == null) {
                        unassessedCount ++;
                    }
                }
                // A flag of "1" keeps the answer bar hidden even for the receiver. Backlogs and
                // the full data load only when the bar is shown.
                if (flagIs && !"1".equalsIgnoreCase(caseDetail.getFlag())) {
                    answerAndLayout.setVisibility(View.VISIBLE);
                    presenter.loadBacklogs(caseId);
                    presenter.loadAll();
                    // 全部未回复时才显示退回
                    if (unassessedCount == distributionDiaries.size()) {
                        rejectGroup.setVisibility(View.VISIBLE);
                    } else {
                        rejectGroup.setVisibility(View.GONE);
                    }
                }
            }
        }
        initOcrHelper();
    }

    @Override
    public void showAppendInfo(AppendInfo appendInfo) {
        ToastUtils.showSuccess(getContext(), getString(R.string.case_add_content_success));
        appending = false;
        appendSubmitView = null;
        hoverView.changeState(ViewState.CLOSE);
        presenter.deleteAppend(caseId);

    }

    @Override
    public void showDiagnosis(Diagnosis mDiagnosis) {
        CaseDetailEvent eventData = new CaseDetailEvent();
        eventData.mDiagnosis = mDiagnosis;
        if (mDiagnosis == null) {
            eventData.mDiagnosis = new Diagnosis();
        }
        ToastUtils.show(getContext(), AppConfigStore.getInstance().getResString(R.string.case_case_referral_success));
        eventData.mDiagnosis.type = "distribute";
        EventBus.getDefault().post(eventData);
        CertifyBusiness.onCaseHandled(caseId);
        referralView = null;
        finished = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case appendRequestCode:
                    if (null != appendSubmitView){
                        appendSubmitView.onImageSelected(requestCode, data);
                    }
                    break;
                case 11215:
                    Academician doctor = data.getParcelableExtra(expertExtraKey);
                    if (referralView != null)
                    referralView.setDoctor(doctor);
                    break;
            }
        }
        if (null != solveView) {
            solveView.onActivityResult(requestCode, resultCode, data);
        }

        if (null != appendSubmitView) {
            ocrHelper.onActivityResult(requestCode, resultCode, data, null,appendSubmitView.getIvOCR(),answerEditText);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (hoverViewContainer != null && hoverViewContainer.getState() == ViewState.FILL) {
            hoverViewContainer.changeState(ViewState.CLOSE);
            return true;
        }
        back();
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each branch follows the same steps: create the panel once and keep it, so its input
        // survives reopening until a callback drops it; put it alone in contentLayout; set the
        // flag; hide the bar; and post the expansion so it runs after the view change.
        if (v.getId() == R.id.tv_accept) {
            // 新建接受组件
            if (acceptSubmitView == null) {
                acceptSubmitView = new CaseAcceptSubmitView(getContext());
                acceptSubmitView.setOnContentSubmitListener(comments -> submitAcceptAnswer(comments));
            }
            // 替换收起/展开面板
            contentLayout.removeAllViews();
            contentLayout.addView(acceptSubmitView);
            acceptPanelShown = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    // 展开面板
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelShown = false;
                }
            });
        } else if (v.getId() == R.id.tv_un_accept) {
            if (notAcceptSubmitView == null) {
                notAcceptSubmitView = new CaseNotAcceptSubmitView(getContext());
                notAcceptSubmitView.setOnContentSubmitListener(comments -> submitArbitration(comments));
            }

            contentLayout.removeAllViews();
            contentLayout.addView(notAcceptSubmitView);
            acceptPanelShown = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelShown = false;
                }
            });
        } else if (v.getId() == R.id.cl_additional) {
            // The image selector, OCR layout, request code and listeners are set up only when the
            // panel is first created.
            if (appendSubmitView == null) {
                appendSubmitView = new CaseAppendViewSubmitView(getContext());
                appendSubmitView.setCaseId(caseId);
                appendSubmitView.openImageSelector(getHostActivity());
                appendSubmitView.showOcrLayout();
                appendSubmitView.setRequestCode(appendRequestCode);
                appendSubmitView.setOnOcrClick( () -> onOcrClick());
                appendSubmitView.setOnContentSubmitListener(appendBody -> submitAppend(appendBody));
            }
            // Doctor info is set only after showAccounts has filled doctorsMap and the case has
            // diaries.
            if (caseDetail != null && doctorsMap != null && !ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                DistributionDiaries lastDistributionDiaries = distributionDiaries.get(distributionDiaries.size() - 1);
                // Once doctorsMap is filled by showAccounts, the receiver of the last diary is
                // looked up in it.
                AccountInfo accountInfo = doctorsMap.get(lastDistributionDiaries.getReceiverId());
                appendSubmitView.setDoctorInfo(accountInfo);
            }
            // Passed on every open so the panel sees the latest pending backlogs.
            appendSubmitView.setBackLogList(pendingBacklogs);
            // 替换收起/展开面板
            contentLayout.removeAllViews();
            contentLayout.addView(appendSubmitView);
            additionalPanelShown = true;
            additionalLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    // 展开面板
                    hoverView.changeState(ViewState.FILL);
                    additionalPanelShown = false;
                }
            });
        }
        else if (v.getId() == R.id.tv_answer) {
            // Help factors are requested only on first creation, and the draft is applied only
            // then.
            if (solveView == null) {
                solveView = new CaseClinicalSolveView(getContext());
                solveView.setActivity(getHostActivity());
                solveView.setData(caseDetail, draftDiagnosis);
                //提交案例
                solveView.setOnSubmitDiagnosis( (mDiagnosis) -> submitDiagnosis(mDiagnosis));
                //获取临证脑
                solveView.setOnGetMedBrain( (text) -> requestMedBrain(text));
                casePresenter.requestHelpFactors(caseId);
            }
            contentLayout.removeAllViews();
            contentLayout.addView(solveView);
            answerPanelShown = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelShown = false;
                }
            });
        } else if (v.getId() == R.id.tv_referral) {
            if (referralView == null) {
                referralView = new CaseClinicalReferralView(getContext());
                referralView.setData(caseDetail);
                referralView.setInviteVisible(referralEnabled);
                referralView.setOnOutReferralViewListener(new CaseClinicalReferralView.OnReferralListener() {
                    @Override
                    public void onReferralSubmit(Diagnosis diagnosis) {
                        presenter.addDiagnosis(caseDetail.getId(), diagnosis);
                        KeyboardUtils.hideSoftInput(ClinicalCaseDisplayFragment.this);
                    }

                    @Override
                    public void onInvite() {
                        RouterHelper.getRouter().openTabActivity(getHostActivity(), 11215);
                    }
                });
            }
            // The referral panel is re-added only when it is not already shown, which keeps its
            // state in place.
            if (contentLayout.getChildAt(0) != referralView) {
                contentLayout.removeAllViews();
                contentLayout.addView(referralView);
            }
            // Referral shares the answer bar and its flag, so closing the sheet restores that bar.
            answerAndLayout.setVisibility(View.GONE);
            answerPanelShown = true;
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelShown = false;
                }
            });
        } else if (v.getId() == R.id.tv_reject) {
            if (backSubmitView == null) {
                backSubmitView = new CaseBackSubmitView(getContext());
                backSubmitView.setOnContentSubmitListener(mDiagnosis -> confirmReject(mDiagnosis));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(backSubmitView);
            answerPanelShown = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelShown = false;
                }
            });
        } else if (v.getId() == R.id.tv_please_append) {
            if (pleaseAppendView == null) {
                pleaseAppendView = new CasePleaseAppendView(getContext());
                pleaseAppendView.setCaseId(caseId);
                pleaseAppendView.setOnContentSubmitListener(comments -> submitPleaseAppend(comments));
            }
            // Refreshed on every open with the current request history.
            pleaseAppendView.setData(pleaseAppendLogs);
            contentLayout.removeAllViews();
            contentLayout.addView(pleaseAppendView);
            answerPanelShown = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelShown = false;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showBacklogs(List<BackLogs> logs) {
        // Replaces the whole history with the presenter's list.
        pleaseAppendLogs.clear();
        pleaseAppendLogs.addAll(logs);
    }

    @Override
    public void showNotice(int messageCount, String noticeTime) {
        super.showNotice(messageCount, noticeTime);
    }

    @Override
    public void showPendingBacklogs(List<BackLogs> logs) {
        // The message dot is shown only while there are pending backlogs.
        pendingBacklogs.clear();
        pendingBacklogs.addAll(logs);
        if (!ListUtils.isEmpty(logs)) {
            messageDotText.setVisibility(View.VISIBLE);
        } else {
            messageDotText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdatedDiagnosis(Diagnosis mDiagnosis) {
        List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
        DistributionDiaries lastDiary = distributionDiaries.get(distributionDiaries.size() - 1);
        caseDetail.setStatus("REJECTED");
        caseDetail.setRejectReason(mDiagnosis.getComment());
        caseDetail.setRejectBy(currentUserId);
        caseDetail.setRejectTime(DateUtils.getCurrentTime());
        lastDiary.setResponseTime(DateUtils.getCurrentTime());
        CertifyBusiness.onCaseHandled(caseId);
        backSubmitView = null;
        finished = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    @Override
    public void showFlag(Boolean flag) {
        // Also updates a referral panel that is already open, so the flag can arrive in any order
        // relative to the panel.
        referralEnabled = flag;
        if (referralView != null) {
            referralView.setInviteVisible(referralEnabled);
        }
    }

    @Override
    public void showHelpFactors(List<HelpDiseaseFactor> helpDiseaseFactors) {
        // Ignored when the answer panel has not been created.
        if (solveView != null) {
            solveView.setDoubtDisease(helpDiseaseFactors);
        }
    }

    @Override
    public void showBacklog(Backlog backlog) {
        BackLogs backLogs = new BackLogs();
        backLogs.describeComment = backlog.describeComment;
        backLogs.createTime = DateUtils.getCurrentTime();
        pleaseAppendLogs.add(backLogs);
        pleaseAppendView.clearInput();
        finished = false;
        hoverView.changeState(ViewState.CLOSE);
    }

}
