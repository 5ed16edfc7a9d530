/*
 * Base fragment that shows one case's question detail. onCreate creates and attaches the
 * subclass's presenter, then reads the case id and serialized CaseDetail from the arguments.
 * initView later binds the widgets and resets the contents indicator whenever the user starts
 * dragging the list. setupContentsView wires the indicator's ask, solve and referral taps to
 * scroll the list to positions stored in caseDetail.itemControl. The status helpers decide what
 * the head bar offers.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseFragment;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.util.StringUtils;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.widget.DialogProgress;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.HoverViewContainer;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.CaseShowAdapter;
import com.galdalix.expert.cases.utils.CaseItemIndexer;
import com.galdalix.expert.cases.view.addview.ContentsView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuestionFragment<T extends BasePresenter> extends BaseFragment {

    protected static String caseKey = "case";
    protected static String typeKey = "type";
    RecyclerView recyclerView;
    HoverViewContainer hoverViewContainer;
    HoverView hoverView;
    ConstraintLayout acceptOrUnContainer;
    TextView acceptText;
    TextView unAcceptText;
    LinearLayout contentLayout;
    ConstraintLayout additionalLayout;
    TextView answerText;
    TextView referralText;
    TextView rejectText;
    TextView pleaseAppendText;
    ConstraintLayout answerAndLayout;
    TextView messageDotText;
    Group referralGroup;
    Group rejectGroup;
    Group pleaseAppendGroup;
    ContentsView contentsView;

    protected T presenter;

    protected CaseDetail caseDetail;

    protected CaseShowAdapter adapter;

    protected String caseId;

    protected String from;

    protected String treatmentCenterId;

    protected List<DistributionDiaries> distributionDiaries = new ArrayList<>();

    protected final String lastDoctorTag = "LASTDOCTOR";

    // Message icon click currently has no action.
    private static void onMessageIconClick(View v) {
    }

    @Override
    protected void finish() {
        super.finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_clinical_show;
    }

    /**
     * Looks up each widget in the already inflated root view, so it must run before any of these
     * fields is used; that is why initView calls it first. Each cast assumes the layout gives that
     * id that widget type.
     */
    private void initViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        hoverViewContainer = (HoverViewContainer) view.findViewById(R.id.hvc);
        hoverView = (HoverView) view.findViewById(R.id.hv);
        acceptOrUnContainer = (ConstraintLayout) view.findViewById(R.id.cl_accept_or_un);
        acceptText = (TextView) view.findViewById(R.id.tv_accept);
        unAcceptText = (TextView) view.findViewById(R.id.tv_un_accept);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        additionalLayout = (ConstraintLayout)view.findViewById(R.id.cl_additional);
        answerText = (TextView)view.findViewById(R.id.tv_answer);
        referralText = (TextView)view.findViewById(R.id.tv_referral);
        rejectText = (TextView)view.findViewById(R.id.tv_reject);
        pleaseAppendText = (TextView)view.findViewById(R.id.tv_please_append);
        answerAndLayout = (ConstraintLayout)view.findViewById(R.id.cl_answer_and);
        messageDotText = (TextView)view.findViewById(R.id.tv_message_dot);
        referralGroup = (Group)view.findViewById(R.id.group_referral);
        rejectGroup = (Group)view.findViewById(R.id.group_reject);
        pleaseAppendGroup = (Group)view.findViewById(R.id.group_please_append);
        contentsView = (ContentsView) view.findViewById(R.id.cv);
    }
    @Override
    protected void initView() {
        initViews();
        setTitle(getString(R.string.case_title_case));
        headLayout.applyDefaultStyle();
        // onCreate normally creates the presenter already; this only fills it in while still null,
        // so an existing presenter is never replaced.
        if(presenter == null) {
            presenter = createPresenter();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the change into a user drag resets the indicator. Settling, idle and
                // programmatic scrolls, such as the indicator's own scrollToPositionWithOffset
                // calls, leave its mode alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    contentsView.setViewShowMode(0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    abstract T createPresenter();

    public boolean isNotAccepted() {
        // True only when a detail with a non-null status is loaded and that status is not
        // ANSWER_ACCEPTED in any letter case; a missing detail or status gives false.
        return caseDetail != null && caseDetail.getStatus() != null && !"ANSWER_ACCEPTED".equalsIgnoreCase(caseDetail.getStatus());
    }

    /**
     * The parameter shadows the caseDetail field, so the listeners below read the detail passed in
     * here. A null argument returns before DialogProgress.dismiss is reached.
     */
    protected void setupContentsView(CaseDetail caseDetail) {
        if(caseDetail == null) {
            return;
        }
        // Base value added to fixed offsets to form itemControl keys; final so the anonymous
        // listener can capture it.
        final int templateId = CaseItemIndexer.templateTypeCode(caseDetail);
        contentsView.bindData(caseDetail, new ContentsView.IndicatorListener() {
            @Override
            public void onAskClick() {
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onSolveClick() {
                // The keys are tried in the order +241, +44, +141, and the first position of the
                // first non-empty list is scrolled to the top; if all are empty or absent nothing
                // moves. With templateId 1000 the keys are 1241, 1044 and 1141, and a non-empty
                // 1241 list wins over the others.
                List<Integer> list = caseDetail.itemControl.get(templateId + 241);
                List<Integer> list1 = caseDetail.itemControl.get(templateId + 141);
                List<Integer> list2 = caseDetail.itemControl.get(templateId + 44);
                if(!ListUtils.isEmpty(list)) {
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(list.get(0), 0);
                } else if(!ListUtils.isEmpty(list2)) {
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(list2.get(0), 0);
                } else if(!ListUtils.isEmpty(list1)) {
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(list1.get(0), 0);
                }
            }

            @Override
            public void onReferralClick() {
                // Single key templateId + 150; an empty or absent list leaves the scroll position
                // unchanged.
                List<Integer> list = caseDetail.itemControl.get(templateId + 150);
                if(!ListUtils.isEmpty(list)) {
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(list.get(0), 0);
                }
            }
        });
        // The case is shown: the page's start animation (CaseDetailShowActivity) closes.
        DialogProgress.dismiss();
    }


    /**
     * Case-insensitively false for REJECTED, APPROVED and WAIT_TO_APPROVE, true for any other
     * status. It dereferences caseDetail and its status directly, so both must be non-null before
     * the call.
     */
    protected boolean isStatusActionable() {
        return !caseDetail.getStatus().equalsIgnoreCase("REJECTED") &&
                !caseDetail.getStatus().equalsIgnoreCase("APPROVED") &&
                !caseDetail.getStatus().equalsIgnoreCase("WAIT_TO_APPROVE");
    }
    protected void setupHeadActions() {
        // Actionable statuses get the gray message icon with a no-op click handler; other statuses
        // get empty right text and a null listener.
        if (isStatusActionable()) {
            headLayout.setRightIcon(R.drawable.health_record_patient_list_message_gray, BaseQuestionFragment::onMessageIconClick);
        } else {
            headLayout.setRightText("", null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(presenter == null) {
            presenter = createPresenter();
        }
        if(presenter != null) {
            // attachView is skipped if createPresenter returned null.
            presenter.attachView(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            caseId = arguments.getString("caseId");
            caseDetail = (CaseDetail) arguments.getSerializable("bean");
            // Both the id and the bean are required. If either is missing, the fragment shows an
            // error toast, calls finish and returns, so from and treatmentCenterId stay null.
            // Without an arguments bundle, all of these fields stay null and no error is shown.
            if (StringUtils.isEmpty(caseId) || caseDetail == null) {
                ToastUtils.showToast(getContext(), getString(R.string.case_error_case));
                finish();
                return;
            }
            from = arguments.getString("from");
            treatmentCenterId = arguments.getString("treatmentCenterId");
        }
    }

    /**
     * Hands the base class null; the typed presenter lives only in the presenter field.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
