/*
 * Shows one case's details in a list and lets the user act on it through panels that slide up in a
 * hover view: accept or arbitrate an answer as the case creator, or submit an answer as the
 * assigned receiver. The presenter feeds data back through showCaseDetail, showAccounts and
 * showAppendReports. Doctors and append reports are cached in fields so they can be copied onto
 * any later case bean. A button click swaps its panel into contentLayout and posts a FILL state.
 * On each hover state change, adjustHoverLayout resizes the list and, once the hover is closed,
 * restores the hidden button bars unless a submission flag keeps them gone.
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
import com.galdalix.expert.cases.presenter.CaseDetailAssessmentPresenter;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseAcceptSubmitView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseMedicineSolveView;
import com.galdalix.expert.cases.view.widget.caseDetailWidget.CaseNotAcceptSubmitView;
import app.cases.contract.CaseDetailContract;
import app.router.RouterHelper;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class MedicalCaseDisplayFragment extends BaseQuestionFragment<CaseDetailContract.CaseDetailPresenter> implements CaseDetailContract.CaseDetailView, View.OnClickListener {
    private final int defaultLimit = 10;
    private CaseAcceptSubmitView acceptSubmitView;
    private CaseNotAcceptSubmitView notAcceptSubmitView;
    private CaseMedicineSolveView medicineSolveView;
    private CaseShowAdapter showAdapter;
    private HashMap<String, AccountInfo> doctorsMap;
    private TimingUtil timingUtil;
    private List<CaseAppendReportFromSingleInterface> appendReports;
    public static final String ROLE = "EXPERT";
    private String currentUserId;
    /**
     * The pending flags are set while a panel is opening and cleared when the posted FILL runs.
     * adjustHoverLayout only restores a bar whose flag is false, so no bar comes back before its
     * panel has first opened.
     */
    private boolean acceptPanelPending = true;
    private boolean answerPanelPending = true;
    private boolean unAcceptPanelPending = true;
    /**
     * Set by onSaveDone so the accept/arbitrate bar stays hidden after the hover closes;
     * solveSubmitted does the same for the answer bar.
     */
    private boolean unAcceptSubmitted = false;
    private boolean answerHidden = false;
    private boolean solveSubmitted = false;

    /**
     * bean must be non-null because its id is read here. The id, the serialized bean, the origin
     * and the treatment center id are stored under separate argument keys.
     */
    public static MedicalCaseDisplayFragment newInstance(CaseDetail bean, String from, String mTreatmentGroupId) {
        MedicalCaseDisplayFragment fragment = new MedicalCaseDisplayFragment();
        String caseId = bean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("caseId", caseId);
        bundle.putSerializable("bean", bean);
        bundle.putString("from", from);
        bundle.putString("treatmentCenterId", mTreatmentGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CaseDetailContract.CaseDetailPresenter getPresenter() {
        return new CaseDetailAssessmentPresenter();
    }

    @Override
    public void showEmptyState() {
        // The duration runs from the TimingUtil created in initView, so initView must have run
        // before this callback.
        long timeLength = timingUtil.getDuration();
        AnalyseUtil.getInstance().trackDuration("101002", "CASE", caseId, timeLength, getPage());
        CaseDetailEvent caseDetailEvent = new CaseDetailEvent();
        ToastUtils.show(getContext(), getString(R.string.case_solve_case_success));
        EventBus.getDefault().post(caseDetailEvent);
        CertifyBusiness.onCaseSolved(caseId);
        // Dropping the solve panel stops onActivityResult from forwarding to it and makes the next
        // answer click build a new one.
        medicineSolveView = null;
        solveSubmitted = true;
        hoverView.changeState(ViewState.CLOSE);
        // Unlike initView, this passes a null case object. The branch flag is true only when the
        // origin is exactly "branch_center".
        presenter.submitCase(null, caseId, "branch_center".equals(from));
        RouterHelper.getRouter().openSplash(getContext());
    }

    @Override
    public void onSaveDone() {
        // Both assessment panels are released so the next click rebuilds them, and
        // unAcceptSubmitted stops adjustHoverLayout from showing their bar again after the close
        // below.
        acceptSubmitView = null;
        notAcceptSubmitView = null;
        unAcceptSubmitted = true;
        hoverView.changeState(ViewState.CLOSE);
        presenter.submitCase(null, caseId, "branch_center".equals(from));
    }

    @Override
    public void showAppendReports(List<CaseAppendReportFromSingleInterface> caseAppendReports) {
        // Kept so that showCaseDetail can copy the reports onto a bean that arrives after this
        // call.
        appendReports = caseAppendReports;
        if (caseDetail != null) {
            caseDetail.caseAppendReportFromSingleInterfaces = caseAppendReports;
            // Entry 13 of itemControl lists adapter positions for the solve item. The refresh runs
            // only when that list is non-empty, which refreshSolveItem relies on, and it is posted
            // to the UI thread because it touches the RecyclerView.
            if (showAdapter != null && caseDetail.itemControl != null && !ListUtils.isEmpty(caseDetail.itemControl.get(13))) {
                getHostActivity().runOnUiThread(this::refreshSolveItem);
            }
        }
    }

    @Override
    public void showAccounts(HashMap<String, AccountInfo> list) {
        // Cached for the same reason as appendReports: a bean delivered later by showCaseDetail
        // receives this map.
        doctorsMap = list;
        if (caseDetail != null) {
            caseDetail.setDoctorsMap(list);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.case_fragment_clinical_show;
    }

    @Override
    public void showCaseDetail(CaseDetail bean) {
        // The first call builds the adapter from the inherited caseDetail field, not from the bean
        // parameter. Later calls copy the cached doctors and append reports onto the new bean
        // before handing it to the adapter.
        if (showAdapter == null) {
            showAdapter = new CaseShowAdapter(caseDetail, getHostActivity(), null);
            RecyclerHelper.getInstance().setupRecyclerView(getHostActivity(), recyclerView, showAdapter);
        } else {
            if (doctorsMap != null && !doctorsMap.isEmpty()) {
                bean.setDoctorsMap(doctorsMap);
            }
            if (!ListUtils.isEmpty(appendReports)) {
                bean.caseAppendReportFromSingleInterfaces = appendReports;
            }
            showAdapter.setCaseDetail(bean);
        }
        setupHeadActions();
        setupContentsView(bean);

    }

    @Override
    public void onRefreshDone() {
        if (showAdapter != null)
            showAdapter.refreshControlledItems(2);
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
        // Starts the timer whose duration showEmptyState reports.
        timingUtil = new TimingUtil(getContext(), null);
        currentUserId = UserInfoManager.getInstance().getUserId();
        presenter.submitCase(caseDetail, caseId, "branch_center".equals(from));
        presenter.saveScore(caseId, 2);
        presenter.deleteCase(caseId);
        // The hover starts closed, and every state change goes through adjustHoverLayout.
        hoverView.setTopClose(1.0F);
        hoverViewContainer.setOnStateChangeListener(this::adjustHoverLayout);
        hoverView.changeState(ViewState.CLOSE);
        // The accept/arbitrate bar appears only when the case awaits assessment and the current
        // user created it.
        if (caseDetail.getStatus().equals("ANSWER_WAIT_TO_ASSESSMENT") && caseDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserId())) {
            acceptOrUnContainer.setVisibility(View.VISIBLE);
        } else {
            acceptOrUnContainer.setVisibility(View.GONE);
        }
        // From the "solve" origin, only the last distribution diary counts. With diaries A→B then
        // B→C and the current user C, the answer bar shows if the status is IN_DISTRIBUTION and
        // the flag is not "1". Referral, reject and append are then hidden.
        if ("solve".equalsIgnoreCase(from)) {
            if (caseDetail != null && !ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
                List<DistributionDiaries> distributionDiaries = caseDetail.getDistributionDiaries();
                DistributionDiaries diaries = distributionDiaries.get(distributionDiaries.size() - 1);
                if ("IN_DISTRIBUTION".equalsIgnoreCase(caseDetail.getStatus())
                        && diaries.getReceiverId() != null
                        && diaries.getReceiverId().equals(currentUserId)
                        && !"1".equalsIgnoreCase(caseDetail.getFlag())
                ) {
                    answerAndLayout.setVisibility(View.VISIBLE);
                    referralGroup.setVisibility(View.GONE);
                    rejectGroup.setVisibility(View.GONE);
                    pleaseAppendGroup.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the solve panel exists; showEmptyState clears it.
        if (medicineSolveView != null) {
            medicineSolveView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first collapses a filled panel; otherwise it finishes. It returns true in both
        // cases, so the event is always consumed.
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
        // 点击采纳
        if (id == R.id.tv_accept) {
            // Built lazily and reused across clicks until onSaveDone releases it.
            if (acceptSubmitView == null) {
                acceptSubmitView = new CaseAcceptSubmitView(getContext());
                acceptSubmitView.setOnContentSubmitListener(this::submitAcceptAssessment);
            }
            contentLayout.removeAllViews();
            contentLayout.addView(acceptSubmitView);
            // The flag is raised before the post so that a state change during the transition does
            // not restore the bar just hidden. Posting defers FILL until the container has laid
            // out the new panel.
            acceptPanelPending = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelPending = false;
                }
            });
        } else if (id == R.id.tv_un_accept) { // 点击仲裁
            if (notAcceptSubmitView == null) {
                notAcceptSubmitView = new CaseNotAcceptSubmitView(getContext());
                notAcceptSubmitView.setOnContentSubmitListener(this::submitArbitrationAssessment);
            }
            contentLayout.removeAllViews();
            contentLayout.addView(notAcceptSubmitView);
            // This reuses the accept flag because arbitration shares acceptOrUnContainer with
            // accept.
            acceptPanelPending = true;
            acceptOrUnContainer.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    acceptPanelPending = false;
                }
            });
        } else if (id == R.id.tv_answer) { // 点击解答
            // The panel is bound to the case only once, when created; later clicks show the same
            // instance with its earlier binding.
            if (medicineSolveView == null) {
                medicineSolveView = new CaseMedicineSolveView(getContext());
                medicineSolveView.bindCase(getHostActivity(), caseId, caseDetail);
                medicineSolveView.setAnswerListener(this::submitAnswer);
            }
            contentLayout.removeAllViews();
            contentLayout.addView(medicineSolveView);
            answerPanelPending = true;
            answerAndLayout.setVisibility(View.GONE);
            hoverViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    hoverView.changeState(ViewState.FILL);
                    answerPanelPending = false;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showNotice(int type, String msg) {
        super.showNotice(type, msg);
    }

    /**
     * bottomTop minus visibleHeight gives the space left for the case list above the hover panel.
     */
    private void adjustHoverLayout(int bottomTop, final int visibleHeight) {
        // Bars are restored only while closed, and each restore is posted so it runs after the
        // current state change completes.
        if (hoverViewContainer.getState() == ViewState.CLOSE) {
            if (!acceptPanelPending && acceptOrUnContainer.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        acceptOrUnContainer.setVisibility(unAcceptSubmitted ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (!unAcceptPanelPending && additionalLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        additionalLayout.setVisibility(answerHidden ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (!answerPanelPending && answerAndLayout.getVisibility() == View.GONE) {
                hoverViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        answerAndLayout.setVisibility(solveSubmitted ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }

        // 调整案例内容的高度。
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The list is resized only when the height differs, which avoids redundant layout
        // requests. For example, bottomTop 1800 and visibleHeight 600 give a list height of 1200.
        if (params.height != bottomTop - visibleHeight) {
            if (medicineSolveView != null) {
                // The solve panel's scroll view is sized against visibleHeight so its content fits
                // the visible part of the panel.
                setScrollViewHeight(medicineSolveView.getScrollView(), visibleHeight);
            }
            params.height = bottomTop - visibleHeight;

            recyclerView.setLayoutParams(params);
        }
    }

    private void submitAcceptAssessment(String assessment) {
        AssessmentBody body = new AssessmentBody();
        body.acceptAnswer = true;
        body.assessment = assessment;
        // The local status changes before the request is sent. The distribution diaries go with
        // the body to the presenter.
        caseDetail.setStatus("ANSWER_ACCEPTED");
        presenter.submitAssessment(caseId, body, caseDetail.getDistributionDiaries());
    }

    private void submitArbitrationAssessment(String arbitration) {
        AssessmentBody body = new AssessmentBody();
        body.acceptAnswer = false;
        body.assessment = arbitration;
        // Same path as accepting, but with acceptAnswer false and status ARBITRATION.
        caseDetail.setStatus("ARBITRATION");
        presenter.submitAssessment(caseId, body, caseDetail.getDistributionDiaries());
    }

    private void submitAnswer(String content, Diagnosis target) {
        // Content and target diagnosis go straight to the presenter; the result comes back through
        // the view callbacks.
        presenter.addDiagnosis(content, target);
    }

    private void refreshSolveItem() {
        // Only the first position listed under entry 13 is refreshed.
        showAdapter.notifyItemChanged(caseDetail.itemControl.get(13).get(0));
    }

    private void setScrollViewHeight(NestedScrollView scrollView, int bottom) {
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        // The height runs from the scroll view's top to the given bottom. For example, a top of
        // 150 and a bottom of 600 give 450.
        params.height = bottom - scrollView.getTop();
        scrollView.setLayoutParams(params);
    }

    @Override
    CaseDetailContract.CaseDetailPresenter createPresenter() {
        return new CaseDetailAssessmentPresenter();
    }
}
