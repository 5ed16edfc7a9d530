/*
 * Shows a case detail to a nurse in a scrolling list and lets them accept an answer, dispute it
 * for arbitration, or write a solving answer in a panel that slides up over the list. The
 * presenter reports back through the view callbacks: doctor accounts and attached reports are
 * cached in fields and merged into each newer CaseDetail before the adapter redraws. Clicking an
 * action builds its input view once, swaps it into the content layout, hides that action bar and
 * opens the panel to FILL. When the panel closes, the state listener reads shared boolean flags to
 * decide whether each bar comes back. initView dereferences caseDetail and the inherited views, so
 * they must be set before it runs.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.common.base.event.CaseDetailEvent;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.fashare.hover_view.ViewState;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.CaseShowAdapter;
import com.galdalix.expert.cases.presenter.CaseAppendAssessmentPresenter;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseNotAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseNurseSolveView;

import java.util.HashMap;
import java.util.List;

import app.cases.contract.CaseAssessmentContract;
import app.router.RouterHelper;
import org.greenrobot.eventbus.EventBus;

public class NurseCaseDisplayFragment extends  BaseQuestionFragment<CaseAssessmentContract.CaseAssessmentPresenter> implements
        CaseAssessmentContract.CaseAssessmentView, View.OnClickListener {

    public static final String EXPERT_TAG = "EXPERT";
    /**
     * accept submit view
     */
    private CaseAcceptSubmitView acceptSubmitView;
    private CaseNotAcceptSubmitView notAcceptSubmitView;
    private CaseShowAdapter showAdapter;
    private CaseNurseSolveView nurseSolveView;
    private List<CaseAppendReportFromSingleInterface> appendReports;
    private HashMap<String, AccountInfo> doctorsMap;
    private TimingUtil timingUtil;
    private String currentUserId;
    /**
     * Posted when the panel closes; shows the arbitration bar again unless arbitrationClosed is
     * set.
     */
    private Runnable arbitrationTask = new Runnable() {
        @Override
        public void run() {
            additionalLayout.setVisibility(arbitrationClosed ? View.GONE : View.VISIBLE);
        }
    };
    /**
     * Both flags start true, so the close listener leaves the bars alone until a click has opened
     * the panel. Each click's posted runnable clears its flag after requesting FILL, which arms
     * the restore on the next CLOSE.
     */
    private boolean acceptClicked = true;
    private boolean answerClicked = true;

    /**
     * Packs the case id, the whole serializable CaseDetail and the origin and branch strings into
     * the arguments. caseDetail must be non-null because its id is read first.
     */
    public static NurseCaseDisplayFragment newInstance(CaseDetail caseDetail, String type, String branchId) {
        Bundle bundle = new Bundle();
        NurseCaseDisplayFragment fragment = new NurseCaseDisplayFragment();
        String caseId = caseDetail.getId();
        bundle.putString("caseId", caseId);
        bundle.putSerializable("bean", caseDetail);
        bundle.putString("from", type);
        bundle.putString("treatmentCenterId", branchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CaseAssessmentContract.CaseAssessmentPresenter getPresenter() {
        return new CaseAppendAssessmentPresenter();
    }

    /**
     * Records how long the case was open, then reports success with a toast and a CaseDetailEvent
     * on the EventBus. It drops the solve view and sets caseSolved so answerTask keeps the answer
     * bar hidden when the panel closes. Finally it calls submitCase with a null detail and opens
     * the splash screen.
     */
    @Override
    public void showEmptyState() {

        long duration = timingUtil.getDuration();
        AnalyseUtil.getInstance()
                .trackDuration("101002", "CASE", caseId,
                        duration, getPage());
        CaseDetailEvent msgEvent = new CaseDetailEvent();
        ToastUtils.show(getContext(), getString(R.string.case_solve_case_success));
        EventBus.getDefault().post(msgEvent);
        CertifyBusiness.onCaseSolved(caseId);
        nurseSolveView = null;
        caseSolved = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
        RouterHelper.getRouter().openSplash(getContext());
    }

    @Override
    public void showAppendReports(List<CaseAppendReportFromSingleInterface> caseAppendReportFromSingleInterfaces) {
        // Cached so showCaseDetail can reattach the reports to a later detail.
        appendReports = caseAppendReportFromSingleInterfaces;
        if (caseDetail != null) {
            caseDetail.caseAppendReportFromSingleInterfaces = caseAppendReportFromSingleInterfaces;
            // Only the adapter row listed first under item-control key 33 is redrawn, and only
            // once the adapter exists and that key has entries. runOnUiThread keeps the adapter
            // work on the main thread whichever thread delivers this callback.
            if (showAdapter != null && caseDetail.itemControl != null && !ListUtils.isEmpty(caseDetail.itemControl
                    .get(33))) {
                getHostActivity().runOnUiThread(() -> refreshSolveItem());
            }
        }
    }

    @Override
    public void showAccounts(HashMap<String, AccountInfo> accountHashMap) {
        // Kept as well as pushed into the current detail, because showCaseDetail copies a
        // non-empty map onto each newer detail.
        doctorsMap = accountHashMap;
        if (caseDetail != null) {
            caseDetail.setDoctorsMap(accountHashMap);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_clinical_show;
    }

    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        // The first call builds the adapter from the fragment's own caseDetail field and attaches
        // it to the list. Later calls copy the cached doctors map and append reports onto the
        // incoming detail, when non-empty, before handing it to the adapter, so data from earlier
        // callbacks survives a refresh.
        if (showAdapter == null) {
            showAdapter = new CaseShowAdapter(this.caseDetail, getHostActivity(), null);
            RecyclerHelper.getInstance().setup(getHostActivity(), recyclerView, showAdapter);
        } else {
            if (doctorsMap != null && !doctorsMap.isEmpty()) {
                caseDetail.setDoctorsMap(doctorsMap);
            }
            if (!ListUtils.isEmpty(appendReports)) {
                caseDetail.caseAppendReportFromSingleInterfaces = appendReports;
            }
            showAdapter.setCaseDetail(caseDetail);
        }
        // Head actions and the content view are rebuilt on every call, not only the first.
        setupHeadActions();
        setupContentsView(caseDetail);
    }

    @Override
    public void onRefreshDone() {
        // Asks the adapter to redraw the items controlled by key 4; does nothing before the first
        // showCaseDetail.
        if (showAdapter != null) {
            showAdapter.refreshControlledItems(4);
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
        timingUtil = new TimingUtil(getContext(), null);
        currentUserId = UserInfoManager.getInstance().getUserId();
        // These presenter calls start as soon as the views are wired; their results come back
        // through the view callbacks.
        presenter.submitCase(caseDetail, caseId, "branch_center".equals(from));
        presenter.saveScore(caseId, 2);
        presenter.deleteCase(caseId);
        hoverView.setTopClose(1.0F);
        // Runs on every height change of the panel container, not only on state changes.
        hoverViewContainer.setOnStateChangeListener((newContainerHeight, openHeight) -> {
            // On CLOSE each hidden bar is reshown through a post, so the change lands after the
            // current layout pass. A bar returns only if its click flag has been cleared and it is
            // still gone.
            if (hoverViewContainer.getState() == ViewState.CLOSE) {
                if (!acceptClicked && acceptOrUnContainer.getVisibility() == View.GONE) {
                    hoverViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            // submitCanceled, set by onSaveDone, keeps the accept bar hidden once
                            // an assessment has been saved.
                            acceptOrUnContainer.setVisibility(submitCanceled? View.GONE : View.VISIBLE);
                        }
                    });
                }
                if (!arbitrationEnabled && additionalLayout.getVisibility() == View.GONE) {
                    hoverViewContainer.post(arbitrationTask);
                }

                if (!answerClicked && answerAndLayout.getVisibility() == View.GONE) {
                    hoverViewContainer.post(answerTask);
                }
            }
            // The list takes the space above the open panel. With a 1600 px container and 600 px
            // open, the list gets 1000 px. The comparison skips setLayoutParams when the height is
            // unchanged, which would otherwise request a new layout on every callback.
            ViewGroup.LayoutParams lps = recyclerView.getLayoutParams();
            int recyclerParaHeight = newContainerHeight - openHeight;
            if (lps.height != recyclerParaHeight) {
                if (nurseSolveView != null) {
                    // The solve view's scroll area is resized in the same pass so it fits the new
                    // open height.
                    setScrollViewHeight(nurseSolveView.getScrollView(), openHeight);
                }
                lps.height = recyclerParaHeight;
                recyclerView.setLayoutParams(lps);
            }
        });
        hoverView.changeState(ViewState.CLOSE);
        // The accept or dispute bar is offered only to the case's creator while an answer waits
        // for assessment.
        if (caseDetail.getStatus().equals("ANSWER_WAIT_TO_ASSESSMENT") && caseDetail.getCreatedBy().equals
                (UserInfoManager.getInstance().getUserId())) {
            acceptOrUnContainer.setVisibility(View.VISIBLE);
        } else {
            acceptOrUnContainer.setVisibility(View.GONE);
        }

        // The answer bar appears only when the page was opened from "solve" and the case is
        // IN_DISTRIBUTION. The newest distribution diary, the last in the list, must name the
        // current user as receiver, and the flag must not be "1".
        if ("solve".equalsIgnoreCase(from) && caseDetail != null && !ListUtils.isEmpty
                (caseDetail.getDistributionDiaries())) {
            List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
            DistributionDiaries distributionDiary = distributionDiaries.get(distributionDiaries.size() - 1);
            if ("IN_DISTRIBUTION".equalsIgnoreCase(caseDetail.getStatus())
                    && distributionDiary.getReceiverId() != null
                    && distributionDiary.getReceiverId().equals(currentUserId)
                    && !"1".equalsIgnoreCase(caseDetail.getFlag())) {
                answerAndLayout.setVisibility(View.VISIBLE);
                // The append, referral and reject groups are hidden, so answering is the only
                // action left on that bar.
                pleaseAppendGroup.setVisibility(View.GONE);
                referralGroup.setVisibility(View.GONE);
                rejectGroup.setVisibility(View.GONE);
            }
        }

    }

    /**
     * After the assessment is saved, the submit views are dropped so fresh ones are built next
     * time. submitCanceled makes the close listener keep the accept bar hidden.
     */
    @Override
    public void onSaveDone() {
        acceptSubmitView = null;
        notAcceptSubmitView = null;
        submitCanceled = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    @Override
    public void showNotice(int code, String day) {
        super.showNotice(code, day);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (nurseSolveView != null) {
            nurseSolveView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first collapses a filled panel and consumes the press; otherwise the fragment finishes.
     * It returns true in both cases, so the host never handles back itself.
     */
    @Override
    public boolean onBackPressed() {
        if (hoverViewContainer != null) {
            if (hoverViewContainer.getState() == ViewState.FILL) {
                hoverViewContainer.changeState(ViewState.CLOSE);
                return true;
            }
        }
        finish();
        return true;
    }

    /**
     * Each button builds its input view only on first use, so the same instance and its contents
     * are reused on reopening. It then swaps that view into contentLayout, hides its own bar and
     * raises its click flag before the posted FILL request.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_accept) {
            if (acceptSubmitView == null) {
                acceptSubmitView = new CaseAcceptSubmitView(getContext());
                acceptSubmitView.setOnContentSubmitListener(this::submitAcceptAnswer);
            }

            contentLayout.removeAllViews();
            contentLayout.addView(acceptSubmitView);
            acceptClicked = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    // Cleared only after FILL is requested, so a CLOSE callback fired during the
                    // switch does not bring the bar back.
                    acceptClicked = false;
                }
            });
        } else if (viewId == R.id.tv_un_accept) {
            if (notAcceptSubmitView == null) {
                notAcceptSubmitView = new CaseNotAcceptSubmitView(getContext());
                notAcceptSubmitView.setOnContentSubmitListener(this::submitArbitration);
            }

            contentLayout.removeAllViews();
            contentLayout.addView(notAcceptSubmitView);
            acceptClicked = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptClicked = false;
                }
            });
        } else if (viewId == R.id.tv_answer) {
            if (nurseSolveView == null) {
                nurseSolveView = new CaseNurseSolveView(getContext());
                nurseSolveView.bindCase(getHostActivity(), caseId, caseDetail);
                nurseSolveView.setAnswerListener(this::submitSolveAnswer);
            }
            contentLayout.removeAllViews();
            contentLayout.addView(nurseSolveView);
            answerClicked = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerClicked = false;
                }
            });
        }
    }

    /**
     * The local detail's status is set before the call, so it already reads ANSWER_ACCEPTED
     * whatever the submission's outcome.
     */
    private void submitAcceptAnswer(String content) {
        AssessmentBody assessmentBody = new AssessmentBody();
        assessmentBody.acceptAnswer = true;
        assessmentBody.assessment = content;
        caseDetail.setStatus("ANSWER_ACCEPTED");
        presenter.submitAssessment(caseId, assessmentBody, caseDetail.getDistributionDiaries());
    }

    /**
     * Mirrors submitAcceptAnswer with acceptAnswer false and status ARBITRATION, sending the
     * dispute text as the assessment.
     */
    private void submitArbitration(String content) {
        AssessmentBody assessmentBody = new AssessmentBody();
        assessmentBody.acceptAnswer = false;
        assessmentBody.assessment = content;
        caseDetail.setStatus("ARBITRATION");
        presenter.submitAssessment(caseId, assessmentBody, caseDetail.getDistributionDiaries());
    }

    /**
     * Hands the answer text and diagnosis to the presenter unchanged.
     */
    private void submitSolveAnswer(String content, Diagnosis content2) {
        presenter.addDiagnosis(content, content2);
    }

    /**
     * Assumes key 33 holds a non-empty list, which showAppendReports checks before posting this.
     */
    private void refreshSolveItem(){
        int index = caseDetail.itemControl.get(33).get(0);
        showAdapter.notifyItemChanged(index);
    }

    /**
     * Fits the scroll view inside the open panel below its own top. With 800 px open and a top of
     * 120 px, it gets 680 px.
     */
    private void setScrollViewHeight(NestedScrollView nestedScrollView, int openedHeight) {
        ViewGroup.LayoutParams lps = nestedScrollView.getLayoutParams();
        lps.height = openedHeight - nestedScrollView.getTop();
        nestedScrollView.setLayoutParams(lps);
    }

    /**
     * The close listener and its runnables read these flags to decide whether a hidden bar
     * returns.
     */
    private boolean arbitrationEnabled = true;
    private boolean submitCanceled = false;
    private boolean arbitrationClosed = false;
    private boolean caseSolved = false;
    /**
     * Posted on CLOSE; shows the answer bar again unless the case was solved.
     */
    private Runnable answerTask = new Runnable() {
        @Override
        public void run() {
            answerAndLayout.setVisibility(caseSolved ? View.GONE : View.VISIBLE);
        }
    };
    private final int itemLimit = 10;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    CaseAssessmentContract.CaseAssessmentPresenter createPresenter() {
        return new CaseAppendAssessmentPresenter();
    }
}
