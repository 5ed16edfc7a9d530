/*
 * Shows one case by loading it through the presenter and swapping in a display fragment that
 * matches the case's template type, or by opening a web page for some templates. If the launching
 * intent carries a sales order id, the payment details are requested first, and showPayDetail then
 * takes the case id from them and calls loadCase; otherwise loadCase runs at once with the
 * intent's case id. The intent type sets which bottom bar, pay bar or comment bar is shown.
 * Presenter callbacks can change that type and the isResponder flag later. Back presses and
 * successful activity results are forwarded to the current fragment. The activity is registered on
 * EventBus between initView and onDestroy.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import app.common.constants.ShareUrls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.CommentRequestBuilder;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.CommentEvent;
import com.common.base.event.cases.IgnoreCaseEvent;
import com.common.base.event.pay.PayResultEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.ChildCommentV2;
import com.common.base.model.CommentV2;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseRaceResult;
import com.common.base.model.cases.PaidServiceSalesOrderDTO;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.cases.WaitAnswerCase;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.util.RxTransformers;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.BusinessStatusChecks;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.CasePaymentPresenter;
import com.galdalix.expert.cases.view.fragment.QuestionCaseFragment.BaseQuestionFragment;
import com.galdalix.expert.cases.view.fragment.QuestionCaseFragment.ClinicalCaseDisplayFragment;
import com.galdalix.expert.cases.view.fragment.QuestionCaseFragment.MedicalCaseDisplayFragment;
import com.galdalix.expert.cases.view.fragment.QuestionCaseFragment.NurseCaseDisplayFragment;
import com.galdalix.expert.cases.view.fragment.QuestionCaseFragment.TcmCaseDisplayFragment;
import com.galdalix.expert.cases.view.fragment.QuestionCaseFragment.TechnicalCaseDisplayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cases.contract.PaidCaseContract;

/**
 * description：案例详情跳转（动态处理是案例待回答问题，还是案例解决详情）
 */
@Route("case/detail")
public class CaseDetailShowActivity extends BaseActivity<PaidCaseContract.PaidCasePresenter> implements PaidCaseContract.PaidCaseView, View.OnClickListener {

    /**
     * Intent extra key for the sales order id, also used as a map key in payOrder, so both sides
     * use the same name.
     */
    private static final String SALES_ORDER_ID_KEY = "salesOrderId";
    private static final String TYPE_KEY = "type";

    /**
     * Starts as the intent extra; when there is a sales order it is replaced by the id from the
     * payment detail before loadCase runs.
     */
    String caseId;

    LinearLayout bottomLayout;

    LinearLayout payBottomLayout;
    
    private PayCaseDetailBody payCaseDetailBody;
    /**
     * A non-empty value makes initView fetch payment details first and lets updateBottomVisibility
     * show the pay bar.
     */
    private String salesOrderId;

    CommentBottomRequestView commentView;
    
    /**
     * 传递进来的案例type
     * branch_center：分中心身份
     * solve：案例提问者
     * show: 非邀请回答用的
     */
    private String type;

    /**
     * 分中心id
     */
    private String branchCenterId;

    /**
     * Compared case-insensitively with the case's template type; a match opens the case detail web
     * page instead of a fragment.
     */
    private final String healthManageTemplate = "HEALTH_MANAGE";
    /**
     * True until the first non-SMO case detail is shown, so the start animation dialog appears at
     * most once.
     */
    private boolean dialogShown = true;
    FrameLayout caseFrame;
    RelativeLayout controlLayout;
    ImageView backgroundImage;
    /**
     * Set only in showWaitAnswer when the case status is ENABLED; it makes showCaseDetail add the
     * isResponder query to the web URL.
     */
    boolean isResponder = false;

    /**
     * Null until showCaseDetail attaches a fragment; while null, back handling falls through to
     * the activity.
     */
    private BaseFragment currentFragment;
    private TimingUtil timingUtil;

    @Override
    protected void setupScreenAdaptation(Bundle savedInstanceState) {
        super.setupScreenAdaptation(savedInstanceState);
        // The timing helper is built here with the context and a null second argument.
        timingUtil = new TimingUtil(getContext(), null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so PayResultEvent reaches onPaySuccess only
        // while the activity exists.
        EventBus.getDefault().register(this);
        // Views must be bound before anything else, since loadCase and updateBottomVisibility use
        // them.
        initViews();
        setHeadTitle("");

        this.caseId = getIntent().getStringExtra("caseId");
        this.branchCenterId = getIntent().getStringExtra("branchCenterId");
        this.type = getIntent().getStringExtra("type");
        this.salesOrderId = getIntent().getStringExtra(SALES_ORDER_ID_KEY);

        // A missing type is treated as the case asker's view.
        if (StringUtils.isEmpty(this.type)) {
            this.type = "solve";
        }
        // Only branch_center, solve, show and wait_snatch are accepted; any other value shows a
        // please-update toast and closes the screen.
        if (!("branch_center".equals(this.type) || "solve".equals(this.type)
                || "show".equals(this.type) || "wait_snatch".equals(this.type))) {
            ToastUtils.showToast(getContext(), AppConfigStore.getInstance().getResString(R.string.common_unknown_type_please_download_newest_version));
            finish();
            return;
        }

        // The sales order path delays loadCase until showPayDetail has the case id and the order
        // status that the pay bar needs.
        if (hasSalesOrder()) {
            presenter.requestPayment(this.salesOrderId);
        } else {
            loadCase();
        }
    }

    /**
     * Sets up comments and bottom bars, then asks the presenter for the case: wait_snatch uses
     * requestCloseOrder and every other type uses requestDelete. An empty case id stops it after a
     * toast, with the bars already set.
     */
    private void loadCase() {
        initComment();
        updateBottomVisibility();
        if (StringUtils.isEmpty(this.caseId)) {
            ToastUtils.showToast(getContext(), "case id is empty");
            return;
        }
        if ("wait_snatch".equals(this.type)) {
            presenter.requestCloseOrder(caseId);
        } else {
            presenter.requestDelete(caseId);
        }
    }

    /**
     * Shows the cancel-order success toast and closes the screen.
     */
    @Override
    public void showCloseOrder(PaidServiceCloseOrderDTO paidServiceCloseOrderDTO) {
        ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.common_cancel_order_success));
        finish();
    }

    private boolean hasSalesOrder() {
        return !TextUtils.isEmpty(salesOrderId);
    }

    /**
     * Returns null until showPayDetail has stored a body that has a sales order.
     */
    private String getPaymentOrderStatus() {
        if (payCaseDetailBody != null && payCaseDetailBody.paidServiceSalesOrderDTO != null) {
            return payCaseDetailBody.paidServiceSalesOrderDTO.getStatus();
        }
        return null;
    }

    /**
     * All three bars are hidden first, so only the branch below that matches stays visible. For
     * example, a solve type with an open sales order shows only the pay bar, and wait_snatch shows
     * none.
     */
    private void updateBottomVisibility() {
        payBottomLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        commentView.setVisibility(View.GONE);
        if ("branch_center".equals(this.type)) {
            //分中心进来的只显示评论
            commentView.setVisibility(View.VISIBLE);

        } else if (!("wait_snatch".equals(type))) {
            // This runs inside loadCase, after showPayDetail has stored the body, so the order
            // status read here is already loaded.
            if (hasSalesOrder()) {
                // 待支付有订单，需要支付才能回答
                if (BusinessStatusChecks.isOpen(getPaymentOrderStatus())) {
                    payBottomLayout.setVisibility(View.VISIBLE);
                }
            } else {
                //除开分中心进来的其他情况 老的tab底部不展示
                bottomLayout.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The comment bar and the request builder both target this case id with type CASE.
     */
    private void initComment() {
        commentView.setTarget(caseId, "CASE");
        CommentRequestBuilder
                .with(this, commentView)

                .setTargetId(String.valueOf(caseId))
                .setTargetType("CASE")
                .setListener(new CommentRequestBuilder.CommentListener() {
                    @Override
                    public void onCommentResult(boolean success, CommentV2 comment) {
                        if (success) {
                            // The keyboard is hidden after a 300 ms delay.
                            RxTransformers.delayedCall(300L, this::hideKeyboardDelayed);
                            // 通知天下 成功了
                            EventBus.getDefault().post(comment);
                            // A success posts both the comment object and a CommentEvent for this
                            // case; a failure posts only a CommentEvent with false.
                            EventBus.getDefault().post(new CommentEvent(caseId));
                        } else {
                            EventBus.getDefault().post(new CommentEvent(caseId,false));
                        }
                    }

                    @Override
                    public void onChildCommentResult(boolean success, ChildCommentV2 comment, int position) {

                    }

                    @Override
                    public void onCommentDeleted(boolean isSuccess, long deleteId) {

                    }

                    private void hideKeyboardDelayed(Long aLong) {
                        KeyboardUtils.hideKeyboard(CaseDetailShowActivity.this);
                    }
                })

                .attachTo(commentView)
                .send();
    }

    /**
     * A null body is ignored, and so is a body with no case, which leaves the screen without a
     * loaded case.
     */
    @Override
    public void showPayDetail(PayCaseDetailBody payCaseDetailBody) {
        if (payCaseDetailBody == null) return;
        // Stored before loadCase so that getPaymentOrderStatus and onPaySuccess can read the
        // order.
        this.payCaseDetailBody = payCaseDetailBody;

        if (payCaseDetailBody.caseDTO != null) {
            this.caseId = payCaseDetailBody.caseDTO.getId();
            loadCase();
        }
    }

    @Override
    public void onClick(View v) {
        // Both case buttons do nothing while caseId is empty.
        int viewId = v.getId();
        if (viewId == R.id.tv_answer) {
            if (!StringUtils.isEmpty(caseId)) {
                presenter.requestCaseDetail(this.caseId);
            }
        } else if (viewId == R.id.tv_close) {
            if (!StringUtils.isEmpty(caseId)) {
                presenter.requestRaceResult(this.caseId);
            }
        } else if (viewId == R.id.tv_pay_cancel) {
            showCancelOrderDialog();
        } else if (viewId == R.id.tv_pay_to_pay) {
            payOrder();
        }
    }

    /**
     * Only when a sales order id exists; the confirm button calls presenter.requestAnswer with
     * that id and the cancel button does nothing.
     */
    private void showCancelOrderDialog() {
        if (salesOrderId != null) {
            AlertDialogUtil.showConfirmDialog(getContext(),
                    AppConfigStore.getInstance().getResString(R.string.cancel_second_treatment_order_hint),
                    AppConfigStore.getInstance().getResString(R.string.common_ok),
                    new AlertCallback() {
                        @Override
                        protected void callback(Object... args) {
                            presenter.requestAnswer(salesOrderId);
                        }
                    },
                    AppConfigStore.getInstance().getResString(R.string.common_cancel),
                    new AlertCallback() {
                        @Override
                        protected void callback(Object... args) {
                        }
                    });
        }
    }

    /**
     * A missing, empty or non-ENABLED status hides the answer bar. If the current user owns the
     * case, the type silently becomes solve; otherwise a resolved toast is shown. An ENABLED
     * status shows the bar and marks the user as responder. In every branch the case is then
     * requested again with requestDelete.
     */
    @Override
    public void showWaitAnswer(WaitAnswerCase waitAnswerCase) {
        if (waitAnswerCase == null || TextUtils.isEmpty(waitAnswerCase.status) || !"ENABLED".equalsIgnoreCase(waitAnswerCase.status)) {
            if (waitAnswerCase != null && !TextUtils.isEmpty(waitAnswerCase.userId) && waitAnswerCase.userId.equalsIgnoreCase(UserInfoManager.getInstance().getUserId())) {
                this.type = "solve";
            } else {
                ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.case_case_has_been_resolved));
            }
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            isResponder = true;
        }
        presenter.requestDelete(this.caseId);
    }

    @Override
    protected PaidCaseContract.PaidCasePresenter createPresenter() {
        return new CasePaymentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_case_detail_comment;
    }

    /**
     * HEALTH_MANAGE in any case, or exactly DIFFICULT, opens the web detail page and closes the
     * screen. The other template types pick a fragment, and any type not listed falls back to the
     * clinical fragment.
     */
    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        if (caseDetail != null && !StringUtils.isEmpty(caseDetail.templateType) && (healthManageTemplate.equalsIgnoreCase(caseDetail.templateType) || "DIFFICULT".equals(caseDetail.templateType))) {
            // When isResponder is true, the query string isResponder=isResponder is added to the
            // formatted case URL.
            LoginNavigator.open(getContext(), isResponder ? String.format(ShareUrls.CaseUrls.CASE_DETAIL, caseDetail.getId()) + "?isResponder=isResponder" : String.format(ShareUrls.CaseUrls.CASE_DETAIL, caseDetail.getId()));
            finish();
            return;
        }
        backgroundImage.setVisibility(View.GONE);
        String caseId = caseDetail.getId();
        String templateType = caseDetail.templateType;
        // SMO is excluded because it leaves for a web page further down.
        if (!"SMO".equalsIgnoreCase(templateType) && dialogShown) {
            DialogProgress.show(getContext(), R.drawable.common_gif_start, true);
            dialogShown = false;
        }
        BaseQuestionFragment baseQuestionFragment = null;
        if ("STANDARD".equalsIgnoreCase(templateType)) {
            baseQuestionFragment = ClinicalCaseDisplayFragment.newInstance(caseDetail, type, branchCenterId);

        } else if ("TCM".equalsIgnoreCase(templateType)) {
            baseQuestionFragment = TcmCaseDisplayFragment.newInstance(caseDetail, type, branchCenterId);

        } else if ("PHARMACY".equalsIgnoreCase(templateType)) {
            baseQuestionFragment = MedicalCaseDisplayFragment.newInstance(caseDetail, type, branchCenterId);

        } else if ("NON_CLINICAL".equalsIgnoreCase(templateType)) {
            baseQuestionFragment = TechnicalCaseDisplayFragment.newInstance(caseDetail, type, branchCenterId);

        } else if ("NURSING".equalsIgnoreCase(templateType)) {
            baseQuestionFragment = NurseCaseDisplayFragment.newInstance(caseDetail, type, branchCenterId);

        } else if ("SMO".equalsIgnoreCase(templateType)) {
            // SMO opens its web page and closes; baseQuestionFragment stays null, so no
            // transaction follows.
            LoginNavigator.open(getContext(), String.format(ShareUrls.SmoUrls.SMO_DETAIL, caseId));
            finish();

        } else {
            baseQuestionFragment = ClinicalCaseDisplayFragment.newInstance(caseDetail, type, branchCenterId);
        }

        // Stored before replacing so that back presses and activity results reach the fragment.
        // commitAllowingStateLoss avoids the exception a plain commit throws when the response
        // lands after the state was saved.
        if (baseQuestionFragment != null) {
            this.currentFragment = baseQuestionFragment;
            int frameId = R.id.frg_case;
            if (findViewById(frameId) != null) {
                getSupportFragmentManager().beginTransaction().replace(frameId, baseQuestionFragment).commitAllowingStateLoss();
            }
            // The header is hidden only when a fragment was chosen.
            headLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRaceResult(CaseRaceResult caseRaceResult) {
        if (caseRaceResult == null) return;
        // The ERR_CASE_ACQUIRED code clears the acquired flag for this case. The toast uses the
        // server message, or the resolved text when the message is empty.
        if (TextUtils.equals(caseRaceResult.code, "ERR_CASE_ACQUIRED")) {
            CertifyBusiness.setCaseAcquired(caseId, false);
        }
        ToastUtils.showToast(getContext(), TextUtils.isEmpty(caseRaceResult.message) ? AppConfigStore.getInstance().getResString(R.string.case_case_has_been_resolved) : caseRaceResult.message);
    }

    /**
     * Shows the race-answer success toast, switches to the solve view, requests the case again,
     * hides the answer bar and marks the case as acquired.
     */
    @Override
    public void showEmptyState() {
        ToastUtils.showToast(getContext(), AppConfigStore.getInstance().getResString(R.string.case_race_answer_success));
        type = "solve";
        presenter.requestDelete(caseId);
        bottomLayout.setVisibility(View.GONE);
        CertifyBusiness.setCaseAcquired(caseId, true);
    }

    private void initViews() {
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        payBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom_pay);
        commentView = (CommentBottomRequestView) findViewById(R.id.comment_view);
        caseFrame = (FrameLayout) findViewById(R.id.frg_case);
        controlLayout = (RelativeLayout) findViewById(R.id.rl_case_control_show);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        // All four buttons share onClick, which tells them apart by view id.
        findViewById(R.id.tv_answer).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_pay_cancel).setOnClickListener(this);
        findViewById(R.id.tv_pay_to_pay).setOnClickListener(this);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the fragment.
        if (resultCode == RESULT_OK) {
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null) {
            currentFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. The fragment handles it when one is attached; otherwise
        // the activity's onBackPressed runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != null) {
                currentFragment.onBackPressed();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PayResultEvent payResultEvent) {
        if ("success".endsWith(payResultEvent.result)) {
            if (payCaseDetailBody == null || payCaseDetailBody.paidServiceSalesOrderDTO == null) {
                return;
            }
            // The screen closes only when the event's bill code equals this order's payment order
            // id, so a payment event for another order leaves it open.
            if (TextUtils.equals(payResultEvent.frontBillCode, payCaseDetailBody.paidServiceSalesOrderDTO.getPaymentOrderId())) {
                // 支付成功,关闭页面
                this.finish();
            }
        }
    }

    public void payOrder() {

        // The deep link points back to this activity's route, with the sales order id and the
        // solve type in the map.
        String deepLink = DeepLinkUtil.buildDeepLink("case/detail");

        Map<String, String> data = new HashMap<>();
        data.put(SALES_ORDER_ID_KEY, this.salesOrderId);
        data.put(TYPE_KEY, "solve");
        String paymentOrderId = null;
        if (payCaseDetailBody != null && payCaseDetailBody.paidServiceSalesOrderDTO != null) {
            paymentOrderId = payCaseDetailBody.paidServiceSalesOrderDTO.getPaymentOrderId();
        }
    }


    @Override
    protected void goBack() {
        this.finish();
    }

    @Override
    public void onRefreshDone() {
        // Posts IgnoreCaseEvent before closing so that listeners can react.
        EventBus.getDefault().post(new IgnoreCaseEvent());
        finish();
    }
}
