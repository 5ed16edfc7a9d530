/*
 * Runs the payment screen for one order, identified by the bill type and order code passed in the
 * intent. It loads the payment detail, the available pay ways and the vouchers through the view
 * model, and lets the user pick points, Alipay or WeChat Pay. Tapping pay sends an order check,
 * and a null pay error then triggers a paid-status query, whose result either creates a pay order,
 * pays with points, or ends the screen as already paid. Results arrive through LiveData observers
 * and a WeChat result event on EventBus. selectedPayMethod, selectedVouchers and paymentDetail are
 * shared by every price refresh.
 */
package com.galdalix.expert.pay.view;

import router.ModuleName;
import router.Route;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.event.WebRefreshEvent;
import com.common.base.event.pay.PayResultEvent;
import com.common.base.event.pay.WXPayResultEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.pay.OrderPostBody;
import com.common.base.model.pay.PayOrderInfoModel;
import com.common.base.model.pay.PayOrderPostBody;
import com.common.base.model.pay.PayWay;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.model.pay.VouchersDetail;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.pay.R;
import com.galdalix.expert.pay.databinding.PayActivityPayBinding;
import com.galdalix.expert.pay.presenter.PayModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ModuleName("pay")
@Route("global/payment")
public class PayActivity extends BaseBindingActivity<PayActivityPayBinding, PayModel> {
    public static final String INTEGRAL_TYPE = "integral";
    public static final String ALIPAY_TYPE = "alipay";
    public static final String WXPAY_TYPE = "wxpay";
    /**
     * Starts true so points can't be chosen before the first points check answers; only
     * onIntegralLockChanged clears it.
     */
    private boolean integralLoading = true;
    /**
     * Holds the last value from the points check, not from the vouchers; a null result counts as
     * false.
     */
    private boolean vouchersFullyCovered = false;
    /**
     * 最终使用的支付方式
     */
    private String selectedPayMethod = "";
    /**
     * 业务类型
     */
    private String billType;
    /**
     * 订单号
     */
    private String frontBillCode;
    /**
     * Null until onPaymentDetailLoaded runs; price refresh and voucher ranking both read it and
     * skip or fail quietly while it is null.
     */
    private PaymentDetail paymentDetail;
    public static final String TOAST_STRING_KEY = "toastString";
    private String toastString;

    public static final String BACK_URL_KEY = "backUrl";
    private String backUrl;
    /**
     * 选择的优惠券
     */
    private VouchersDetail selectedVouchers;
    public static final String VOUCHERS_TYPE = "vouchers";
    /**
     * These four codes are static and mutable: updatePayWays overwrites them from the server pay
     * ways, so the values persist past this instance and are what onPayStatusChanged sends and
     * onPayOrderInfo matches against.
     */
    public static String aliChannelCode = "10";
    public static String wxChannelCode = "20";
    public static String aliPayCode = "1";
    public static String wxPayCode = "8";
    /**
     * Kept as a field because the three find methods read it rather than taking a parameter.
     */
    private List<PayWay> payWays;
    /**
     * 支付成功后的跳转链接
     */
    private String paidSuccessRouter;
    /**
     * 来源渠道
     */
    private String from;
    /**
     * 支付成功提示尚未确认
     */
    private boolean paySuccess = false;

    @Override
    protected PayActivityPayBinding createBinding() {
        return PayActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PayModel createViewModel() {
        // Scoped to this activity, so the same PayModel instance is returned across configuration
        // changes.
        return new ViewModelProvider(this).get(PayModel.class);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        setHeadTitle(getString(R.string.pay_pay));
        // Paired with the unregister in onDestroy; needed for onWXPayResult to receive events.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            billType = intent.getStringExtra("billType");
            frontBillCode = intent.getStringExtra("frontBillCode");
            paidSuccessRouter = intent.getStringExtra("paidSuccessRouter");
            from = intent.getStringExtra("from");
            toastString = intent.getStringExtra(TOAST_STRING_KEY);
            backUrl = intent.getStringExtra(BACK_URL_KEY);
            intent.getStringExtra(PAYMENT_TYPE_KEY);

            // Both extras are required to build any request body, so the screen closes at once
            // when either is missing or empty.
            if (TextUtils.isEmpty(billType) || TextUtils.isEmpty(frontBillCode)) {
                ToastUtils.showDebugMessage("billType or frontBillCode is null");
                finish();
                return;
            }
            // Set before the first request so the view model knows the bill type for later calls.
            viewModel.setBillType(billType);
        } else {
            ToastUtils.showDebugMessage("intent is null");
            finish();
        }
        OrderPostBody postBody = new OrderPostBody(billType, frontBillCode, "");
        // The answer comes back through paymentDetailLiveData into onPaymentDetailLoaded.
        viewModel.requestPaymentDetail(postBody);
        binding.llIntegralPay.setOnClickListener(this::onIntegralClicked);
        binding.llAlipay.setOnClickListener(this::onAlipayClicked);
        binding.llWxpay.setOnClickListener(this::onWxpayClicked);
        binding.btnPay.setOnClickListener(this::onPayClicked);
    }

    private void onIntegralClicked(View v) {
        // A tap before the points check has answered only shows a toast and changes nothing.
        if (integralLoading) {
            ToastUtils.showToast(this, getString(R.string.pay_is_requesting_integral));
            return;
        }
        // 积分可用或已选全额抵扣优惠券时才可选择积分支付
        if (vouchersFullyCovered || selectedVouchers != null && selectedVouchers.deductionType == 1) {
            showIntegralSelected();
        } else {
            showIntegralUnavailable();
        }
    }

    private void onAlipayClicked(View v) {
        selectAlipay();
    }

    private void onWxpayClicked(View v) {
        selectWxpay();
    }

    private void onPayClicked(View v) {
        // An empty method means nothing was chosen yet, or points was dropped by
        // showIntegralUnavailable.
        if (TextUtils.isEmpty(selectedPayMethod)) {
            ToastUtils.showMessage("请选择支付方式");
            return;
        }
        // The coupon code is empty when no voucher is selected.
        OrderPostBody postBody = new OrderPostBody(billType, frontBillCode, getCouponsCode());
        viewModel.checkOrder(postBody);
        trackPayClick();
    }

    /**
     * Sends the chosen method, the source channel (empty when absent) and the order keys nested
     * under "query" with the current page path.
     */
    private void trackPayClick() {
        final HashMap<String, Object> aObj = new HashMap<>();
        aObj.put("method", selectedPayMethod);
        String fromStr = TextUtils.isEmpty(from) ? "" : from;
        aObj.put("from", fromStr);
        Map<String, Object> map = new HashMap<>();
        map.put("frontBillCode", frontBillCode);
        map.put("billType", billType);
        aObj.put("query", map);
        AnalyseUtil.getInstance().trackWithPathname("134001", aObj, getCurrentPagePath());
    }

    /**
     * This handler and the arrow handler both open the same dialog with the list captured in
     * bindVouchers.
     */
    private void onVouchersClicked(List<VouchersDetail> vouchersDetails, View v) {
        showVouchersDialog(vouchersDetails);
    }

    private void onVouchersArrowClicked(List<VouchersDetail> vouchersDetails, View v) {
        showVouchersDialog(vouchersDetails);
    }

    /**
     * Called by the voucher dialog; isSelected on the passed voucher decides between selecting it
     * and clearing the choice.
     */
    private void onVoucherSelected(VouchersDetail detail) {
        if (detail.isSelected) {
            selectedVouchers = detail;
            // deductionType 为 1 表示全额抵扣
            if (detail.deductionType == 1) {
                // For a full-deduction voucher the discount shown is the whole cash amount, or the
                // placeholder text when the payment detail has not loaded yet.
                binding.tvVouchersWarn.setText(String.format("-￥%s", paymentDetail != null ? paymentDetail.dealCashAmount : "全额抵扣"));
            } else {
                binding.tvVouchersWarn.setText(String.format("-￥%s", detail.deductionAmount));
            }
        } else {
            selectedVouchers = null;
            binding.tvVouchersWarn.setText("-￥0");
        }
        refreshVouchersState();
        // 不是全额抵扣时，需要重新查询积分抵扣
        if (selectedVouchers == null || selectedVouchers.deductionType != 1) {
            // Uses the new voucher's deduction points, or 0 once the voucher is cleared, so the
            // points check reflects the current choice.
            OrderPostBody postBody = new OrderPostBody(billType, frontBillCode, getDeductionPoint());
            viewModel.checkIntegral(postBody);
        }
    }

    private void initTitleBar() {
        headLayout.setRlBackground(R.color.common_main_color);
        headLayout.setTitleColor(getResources().getColor(R.color.white));
        headLayout.setLeftBackIcon(R.drawable.common_back_white);
    }

    @Override
    protected void observeViewModel() {
        // Each LiveData feeds one handler below; observers are bound to this activity's lifecycle.
        super.observeViewModel();
        viewModel.payWaysLiveData.observe(this, this::onPayWaysLoaded);
        viewModel.paymentDetailLiveData.observe(this, this::onPaymentDetailLoaded);
        viewModel.integralEnoughLiveData.observe(this, this::onIntegralLockChanged);
        viewModel.payErrorLiveData.observe(this, this::onPayError);
        viewModel.payOrderInfoLiveData.observe(this, this::onPayOrderInfo);
        viewModel.noticeLiveData.observe(this, this::onNoticeMessage);
        viewModel.paidStatusLiveData.observe(this, this::onPayStatusChanged);
        viewModel.payResultLiveData.observe(this, this::showPayResult);
        viewModel.vouchersLiveData.observe(this, this::bindVouchers);
    }

    /**
     * Sends a paid-status query with the current coupon code; the answer comes back in
     * onPayStatusChanged.
     */
    private void requestOrderInfo() {
        OrderPostBody postBody = new OrderPostBody(billType, frontBillCode, getCouponsCode());
        viewModel.queryPaidStatus(postBody);
    }

    /**
     * With a full-deduction voucher this changes only the points row views; selectedPayMethod
     * stays as it was, and the price is refreshed either way.
     */
    public void refreshVouchersState() {
        if (selectedVouchers != null && selectedVouchers.deductionType == 1) {
            binding.imPayIntegralIcon.setSelected(true);
            binding.tvIntegralWarn.setVisibility(View.GONE);
            binding.imIntegralPaySelected.setVisibility(View.VISIBLE);
        }
        refreshPayPrice();
    }

    /**
     * Shows the warning and hides the check mark; the chosen method is cleared only when it was
     * points, so an Alipay or WeChat choice survives.
     */
    public void showIntegralUnavailable() {
        binding.imPayIntegralIcon.setSelected(true);
        binding.tvIntegralWarn.setVisibility(View.VISIBLE);
        binding.imIntegralPaySelected.setVisibility(View.GONE);
        binding.imIntegralPaySelected.setSelected(false);
        if (TextUtils.equals(selectedPayMethod, INTEGRAL_TYPE)) {
            selectedPayMethod = "";
            refreshPayPrice();
        }
    }

    /**
     * Clears the other two indicators so only one method looks selected, then recomputes the price
     * in points.
     */
    public void showIntegralSelected() {
        binding.imPayIntegralIcon.setSelected(true);
        binding.tvIntegralWarn.setVisibility(View.GONE);
        binding.imIntegralPaySelected.setVisibility(View.VISIBLE);
        binding.imIntegralPaySelected.setSelected(true);
        binding.imAlipaySelected.setSelected(false);
        binding.imWxpaySelected.setSelected(false);
        selectedPayMethod = INTEGRAL_TYPE;
        refreshPayPrice();
    }

    /**
     * A false value goes on to payment by the chosen method; a true value is treated as already
     * paid and ends the screen with success.
     */
    public void onPayStatusChanged(Boolean unpaid) {
        if (!unpaid) {
            if (TextUtils.equals(selectedPayMethod, ALIPAY_TYPE)) {
                // Alipay and WeChat both go through createPayOrder, with the channel and pay code
                // taken from the static fields set in updatePayWays.
                PayOrderPostBody postBody = new PayOrderPostBody(billType, frontBillCode, aliChannelCode, aliPayCode, getCouponsCode());
                viewModel.createPayOrder(postBody);
            } else if (TextUtils.equals(selectedPayMethod, INTEGRAL_TYPE)) {
                IntegralPayBody integralPayBody = new IntegralPayBody(billType, frontBillCode, getCouponsCode());
                viewModel.payWithIntegral(integralPayBody);
            } else if (TextUtils.equals(selectedPayMethod, WXPAY_TYPE)) {
                PayOrderPostBody postBody = new PayOrderPostBody(billType, frontBillCode, wxChannelCode, wxPayCode, getCouponsCode());
                viewModel.createPayOrder(postBody);
            }
        } else {
            ToastUtils.showMessage(AppConfigStore.getInstance().getResString(R.string.order_already_pay));
            finishWithSuccess();
        }
    }

    /**
     * Posts the success and web-refresh events before finishing so that listeners see them, and
     * follows the success link only when one was passed in.
     */
    private void finishWithSuccess() {
        EventBus.getDefault().post(new PayResultEvent("success", billType, frontBillCode));
        EventBus.getDefault().post(new WebRefreshEvent());
        if(paidSuccessRouter != null){
            DeepLinkUtil.handleDeepLink(getContext(), paidSuccessRouter);
        }
        finish();
    }

    public void showPayResult(boolean success) {
        if (success) {
            // Stays true while the success dialog is open and unconfirmed; onBackPressed checks it
            // so a back press in that window still posts the success events.
            paySuccess = true;
            AlertDialogUtil.show(this, AppConfigStore.getInstance().getResString(R.string.pay_pay_success), AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
                @Override
                protected void callback(Object... object) {
                    paySuccess = false;
                    finishWithSuccess();
                }
            });
        } else {
            ToastUtils.showMessage(AppConfigStore.getInstance().getResString(R.string.pay_pay_failed));
        }
    }

    @SuppressLint("DefaultLocale")
    private void bindVouchers(List<VouchersDetail> vouchersDetails) {
        // The pick is made before the row is shown; a null pick hides the voucher row.
        selectedVouchers = pickBestVoucher(vouchersDetails);
        if (selectedVouchers != null) {
            binding.llVouchersPay.setVisibility(View.VISIBLE);
            if (selectedVouchers.deductionType == 1) {
                binding.tvVouchersWarn.setText(String.format("-￥%s", paymentDetail != null ? paymentDetail.dealCashAmount : "全额抵扣"));
            } else {
                binding.tvVouchersWarn.setText(String.format("-￥%s", selectedVouchers.deductionAmount));
            }
            // The listeners capture the full list, so the dialog always shows all vouchers from
            // this load.
            binding.tvVouchersWarn.setOnClickListener(v -> onVouchersClicked(vouchersDetails, v));
            binding.imVouchersArrow.setOnClickListener(v -> onVouchersArrowClicked(vouchersDetails, v));
            refreshVouchersState();
        } else {
            binding.llVouchersPay.setVisibility(View.GONE);
        }
    }

    /**
     * 优先选全额抵扣优惠券，否则选抵扣金额最接近应付现金的优惠券
     */
    private VouchersDetail pickBestVoucher(List<VouchersDetail> vouchers) {
        VouchersDetail best = null;
        if (!ListUtils.isEmpty(vouchers)) {
            // A null paymentDetail or a null voucher entry throws here; the exception is swallowed
            // and best keeps whatever was picked before it, null if nothing was.
            try {
                // 初始差值比第一张优惠券的差值大1，保证第一张参与比较
                double smallestDiff = Math.abs(paymentDetail.dealCashAmount - vouchers.get(0).deductionAmount) + 1;
                for (VouchersDetail voucher : vouchers) {
                    // 优先全额抵扣优惠券
                    if (voucher.deductionType == 1) {
                        // The break means a full-deduction voucher wins even when an earlier
                        // voucher was closer in amount.
                        best = voucher;
                        break;
                    }
                    // Example: cash 50 with vouchers of 30, 45 and 60 gives differences 20, 5 and
                    // 10, so the 45 voucher is picked; a tie keeps the earlier voucher because the
                    // test is strict.
                    double diff = Math.abs(paymentDetail.dealCashAmount - voucher.deductionAmount);
                    if (diff < smallestDiff) {
                        best = voucher;
                        smallestDiff = diff;
                    }
                }
            } catch (Exception ignored) {

            }
        }
        if (best != null) {
            // The chosen voucher is marked selected on the shared object, so the dialog opened
            // later gets the list with this flag already set.
            best.isSelected = true;
        }
        return best;
    }

    private void showVouchersDialog(List<VouchersDetail> vouchers) {
        VouchersDialogFragment vouchersDialogFragment = VouchersDialogFragment.newInstance();
        vouchersDialogFragment.setVouchers(vouchers);
        vouchersDialogFragment.setOnSelectListener(this::onVoucherSelected);
        vouchersDialogFragment.showDialog(getSupportFragmentManager());
    }

    public void onPaymentDetailLoaded(PaymentDetail orderInfo) {
        if (orderInfo != null) {
            paymentDetail = orderInfo;
            // Title and creation time come from the same detail object that later drives the
            // price.
            TextViewUtils.setText(binding.tvPayReason, paymentDetail.title);
            TextViewUtils.setText(binding.tvPayTime, paymentDetail.orderCreateTime);
            refreshPayPrice();
            // Vouchers are requested only after paymentDetail is stored, since pickBestVoucher
            // needs its cash amount; outside the main app only.
            if (!AppConfigStore.getInstance().isMainApp()) {
                // 获取优惠券
                viewModel.requestVouchers(billType, frontBillCode);
            }
        } else {
            ToastUtils.showDebugMessage("order info is null || serviceOrderDTO is null");
        }
    }

    /**
     * Selecting Alipay does not check the pay-way list; it clears the points and WeChat indicators
     * and switches the price to cash.
     */
    private void selectAlipay() {
        if (binding.imIntegralPaySelected.isSelected()) {
            binding.imIntegralPaySelected.setSelected(false);
        }
        if (binding.imWxpaySelected.isSelected()) {
            binding.imWxpaySelected.setSelected(false);
        }
        binding.imAlipaySelected.setSelected(true);
        selectedPayMethod = ALIPAY_TYPE;
        refreshPayPrice();
    }

    private void selectWxpay() {
        if (binding.imIntegralPaySelected.isSelected()) {
            binding.imIntegralPaySelected.setSelected(false);
        }
        if (binding.imAlipaySelected.isSelected()) {
            binding.imAlipaySelected.setSelected(false);
        }
        binding.imWxpaySelected.setSelected(true);
        selectedPayMethod = WXPAY_TYPE;
        refreshPayPrice();
    }

    /**
     * Points pay shows dealPointAmount; every other case, including no choice, shows
     * dealCashAmount. Nothing is refreshed while the detail is null.
     */
    private void refreshPayPrice() {
        if (paymentDetail != null) {
            if (TextUtils.equals(selectedPayMethod, ALIPAY_TYPE)) {
                updatePriceText(paymentDetail.dealCashAmount, paymentDetail.dealCashAmount, selectedPayMethod);
            } else if (TextUtils.equals(selectedPayMethod, INTEGRAL_TYPE)) {
                updatePriceText(paymentDetail.dealPointAmount, paymentDetail.dealPointAmount, selectedPayMethod);
            } else if (TextUtils.equals(selectedPayMethod, WXPAY_TYPE)) {
                updatePriceText(paymentDetail.dealCashAmount, paymentDetail.dealCashAmount, selectedPayMethod);
            } else {
                updatePriceText(paymentDetail.dealCashAmount, paymentDetail.dealCashAmount, selectedPayMethod);
            }
        }
    }

    /**
     * The parameter and the field of the same name hold the same value when called from
     * refreshPayPrice; the field picks the deduction kind and the parameter picks the text format.
     */
    private void updatePriceText(double cashAmount, double totalPrice, String selectedPayMethod) {
        if (selectedVouchers != null) {
            if (selectedVouchers.deductionType == 1) {
                // A full-deduction voucher brings the amount to 0 whatever the method.
                cashAmount = 0;
            } else {
                double deducted = TextUtils.equals(this.selectedPayMethod, INTEGRAL_TYPE) ? selectedVouchers.deductionPoint : selectedVouchers.deductionAmount;
                // Example: cash 100 with a voucher worth 30 shows 70; points 500 with a voucher
                // worth 800 points gives -300, which the next line clamps to 0.
                cashAmount = cashAmount - deducted;
            }
            cashAmount = cashAmount < 0 ? 0 : cashAmount;
        }
        // Points use one placeholder string and cash methods use the other, each filled with the
        // formatted amount.
        String priceText = selectedPayMethod.equals(INTEGRAL_TYPE) ? String.format(AppConfigStore.getInstance().getResString(R.string.common_pay_placeholder), StringUtils.formatNumber(cashAmount)) : String.format(AppConfigStore.getInstance().getResString(R.string.common_pay_placeholder_yuan_placeholder_integral), StringUtils.formatNumber(cashAmount));
        binding.tvPayPrice.setText(priceText);
    }

    private void onPayWaysLoaded(List<PayWay> payWays) {
        // Stored first because findPointWay and updatePayWays read the field.
        this.payWays = payWays;
        if (findPointWay() != null) {
            // Re-arms the loading flag so points taps wait for this new check; no check is sent
            // when the server offers no points way.
            integralLoading = true;
            OrderPostBody postBody = new OrderPostBody(billType, frontBillCode, getDeductionPoint());
            viewModel.checkIntegral(postBody);
        }
        updatePayWays(payWays);
    }

    private void updatePayWays(List<PayWay> payWays) {
        // A null or empty list shows all three rows; otherwise each row is shown only when a
        // matching pay way exists.
        if (!ListUtils.isEmpty(payWays)) {
            PayWay wxWay = findWxWay();
            PayWay aliWay = findAlipayWay();
            PayWay pointWay = findPointWay();
            binding.llWxpay.setVisibility(wxWay != null ? View.VISIBLE : View.GONE);
            binding.llAlipay.setVisibility(aliWay != null ? View.VISIBLE : View.GONE);
            binding.llIntegralPay.setVisibility(pointWay != null ? View.VISIBLE : View.GONE);
            if (wxWay != null) {
                // These overwrite the static codes, so later pay orders use the server codes
                // rather than the defaults.
                wxChannelCode = wxWay.channelCode;
                wxPayCode = wxWay.code;
                ImageLoader.loadImageWithPlaceholder(this, wxWay.icon, binding.imPayIntegralIcon, R.drawable.pay_icon_wechat_pay);
                // Falls back to the local string when the server title is empty.
                binding.tvPayWxText.setText(TextUtils.isEmpty(wxWay.title) ? getString(R.string.pay_wxpay) : wxWay.title);
            }
            if (aliWay != null) {
                aliChannelCode = aliWay.channelCode;
                aliPayCode = aliWay.code;
                ImageLoader.loadImageWithPlaceholder(this, aliWay.icon, binding.imPayAliIcon, R.drawable.pay_icon_alipay);
                binding.tvPayAliText.setText(TextUtils.isEmpty(aliWay.title) ? getString(R.string.pay_ali_pay) : aliWay.title);
            }
            if (pointWay != null) {
                ImageLoader.loadImageWithPlaceholder(this, pointWay.icon, binding.imPayIntegralIcon, R.drawable.pay_integral_select1);
                // Unlike the other two rows, the points row keeps its layout text when the server
                // title is empty.
                if (!TextUtils.isEmpty(pointWay.title)) {
                    binding.tvPayIntegralText.setText(pointWay.title);
                }
            }
        } else {
            binding.llWxpay.setVisibility(View.VISIBLE);
            binding.llAlipay.setVisibility(View.VISIBLE);
            binding.llIntegralPay.setVisibility(View.VISIBLE);
        }

    }

    public void onIntegralLockChanged(Boolean vouchersFullyCovered) {
        // Any answer, including null, ends the loading state so taps on the points row are
        // handled.
        integralLoading = false;
        if (vouchersFullyCovered != null && vouchersFullyCovered) {
            PayActivity.this.vouchersFullyCovered = true;
        } else {
            PayActivity.this.vouchersFullyCovered = false;
            // A negative answer also drops points as the chosen method if it was chosen.
            showIntegralUnavailable();
        }
    }

    /**
     * Returns the first entry whose payType is "POINT", skipping null entries, or null for a null
     * or empty list; the two methods below do the same for "ALIPAY" and "WX".
     */
    private PayWay findPointWay() {
        if (!ListUtils.isEmpty(payWays)) {
            for (PayWay payWay : payWays) {
                if (payWay != null && TextUtils.equals("POINT", payWay.payType)) {
                    return payWay;
                }
            }
        }
        return null;
    }

    private PayWay findAlipayWay() {
        if (!ListUtils.isEmpty(payWays)) {
            for (PayWay payWay : payWays) {
                if (payWay != null && TextUtils.equals("ALIPAY", payWay.payType)) {
                    return payWay;
                }
            }
        }
        return null;
    }

    private PayWay findWxWay() {
        if (!ListUtils.isEmpty(payWays)) {
            for (PayWay payWay : payWays) {
                if (payWay != null && TextUtils.equals("WX", payWay.payType)) {
                    return payWay;
                }
            }
        }
        return null;
    }

    /**
     * A null error is treated as the go-ahead and starts the paid-status query; a non-null error
     * only shows its message.
     */
    public void onPayError(PayModel.PayError error) {
        if (error == null) {
            requestOrderInfo();
        } else {
            ToastUtils.showErrorMessage(error.getMessage());
        }
    }

    public void onPayOrderInfo(PayOrderInfoModel orderInfo) {
        if (orderInfo != null) {
            // A true result is handled like an already paid order and ends the screen with
            // success.
            if (orderInfo.result) {
                ToastUtils.showMessage(AppConfigStore.getInstance().getResString(R.string.order_already_pay));
                finishWithSuccess();
            } else if (TextUtils.equals(orderInfo.payWayCode, aliPayCode)) {
                viewModel.startAlipay(this, orderInfo.h5Url);
            } else if (TextUtils.equals(orderInfo.payWayCode, wxPayCode)) {
                viewModel.startWxPay(this, orderInfo);
            }
        } else {
            // A null order info only shows a failure toast; the screen stays open for another try.
            ToastUtils.showFailedToast(this, getString(R.string.pay_request_order_info_failed));
        }
    }

    public void onNoticeMessage(String msg) {
        super.showNotice(2116, msg);
    }

    /**
     * Returns an empty string, not null, when no voucher is selected, so request bodies always get
     * a value.
     */
    private String getCouponsCode() {
        return selectedVouchers != null ? selectedVouchers.couponsCode : "";
    }

    @Override
    public void onBackPressed() {
        // The flag is reset first so a later back press does not post the success events a second
        // time.
        if (paySuccess) {
            paySuccess = false;
            finishWithSuccess();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can touch views and start view model calls directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResult(WXPayResultEvent payResultEvent) {
        if (payResultEvent.success) {
            // A success event is not trusted alone; the paid status is queried again and
            // onPayStatusChanged decides.
            requestOrderInfo();
        } else {
            ToastUtils.showErrorMessage(AppConfigStore.getInstance().getResString(R.string.pay_pay_failed));
        }
    }

    @Override
    protected void goBack() {
        // The text passed in the intent wins; the default string is used when it is absent or
        // empty.
        String alertMessage = TextUtils.isEmpty(toastString) ? getString(R.string.pay_back_toast) : toastString;

        AlertDialogUtil.showChoiceDialog(this, alertMessage, getString(R.string.pay_order_delay), new AlertCallback() {
            @Override
            protected void callback(Object... object) {
                // Leaving posts a web refresh and follows the back link only when it is not empty,
                // then finishes.
                EventBus.getDefault().post(new WebRefreshEvent());
                if (!StringUtils.isEmpty(backUrl)) {
                    DeepLinkUtil.handleDeepLink(getContext(), backUrl);
                }
                finish();
            }
        }, getString(R.string.pay_now_to), new AlertCallback() {
            // The second button's callback does nothing, so the user stays on the payment screen.
            @Override
            protected void callback(Object... object) {

            }
        });
    }

    /**
     * Returns 0 when no voucher is selected, so the points check then runs without any voucher
     * deduction.
     */
    private double getDeductionPoint() {
        return selectedVouchers != null ? selectedVouchers.deductionPoint : 0;
    }

    public static final String PAYMENT_TYPE_KEY = "paymentType";
}
