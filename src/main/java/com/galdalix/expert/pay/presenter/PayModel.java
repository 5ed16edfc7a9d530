/*
 * Drives a checkout screen. Each request method passes a getApi() call with a BaseSubscriber to
 * builder and reports the outcome by posting to a LiveData field that the screen observes;
 * postValue lets those callbacks deliver from any thread. Several methods turn failures into
 * values: checkOrder posts a PayError, checkIntegral and payWithIntegral post false,
 * createPayOrder posts null. requestPaymentDetail, requestVouchers and queryPaidStatus have no
 * failure handling of their own here. billType must be set through setBillType before
 * requestPaymentDetail reads it. WeChat payment reports back through an EventBus event, not
 * through LiveData.
 */
package com.galdalix.expert.pay.presenter;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.event.pay.WXPayResultEvent;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.pay.OrderPostBody;
import com.common.base.model.pay.PayOrderInfoModel;
import com.common.base.model.pay.PayOrderPostBody;
import com.common.base.model.pay.PayWay;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.model.pay.VouchersDetail;
import com.common.base.model.pay.VouchersModel;
import com.common.base.rest.BaseSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收银台ViewModel：订单详情、支付方式、优惠券、下单校验、积分与现金支付。
 */
public class PayModel extends BaseViewModel {
    public MutableLiveData<List<PayWay>> payWaysLiveData = new MutableLiveData<>();
    public MutableLiveData<PaymentDetail> paymentDetailLiveData = new MutableLiveData<>();
    /**
     * Written by checkIntegral: the server's answer, or false when the request fails.
     */
    public MutableLiveData<Boolean> integralEnoughLiveData = new MutableLiveData<>();
    /**
     * null when the order check passed.
     */
    public MutableLiveData<PayError> payErrorLiveData = new MutableLiveData<>();
    /**
     * Written by createPayOrder; null signals that creating the payment order failed.
     */
    public MutableLiveData<PayOrderInfoModel> payOrderInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<String> noticeLiveData = new MutableLiveData<>();
    /**
     * true when the order is already paid.
     */
    public MutableLiveData<Boolean> paidStatusLiveData = new MutableLiveData<>();
    /**
     * Written by payWithIntegral: true once the integral payment call emits a result, false on any
     * error.
     */
    public MutableLiveData<Boolean> payResultLiveData = new MutableLiveData<>();
    public MutableLiveData<List<VouchersDetail>> vouchersLiveData = new MutableLiveData<>();
    /**
     * Read only by requestPaymentDetail for the pay-way query and null until setBillType is
     * called; requestVouchers takes its own billType argument instead.
     */
    private String billType;

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * 查询订单信息，再查询该业务可用的支付方式
     */
    public void requestPaymentDetail(OrderPostBody body) {
        // The order body is used only for the detail query; the pay-way list below depends solely
        // on the billType field.
        builder(getApi().queryPaymentDetail(body), new BaseSubscriber<PaymentDetail>(this) {
            @Override
            public void onNext(PaymentDetail detail) {
                paymentDetailLiveData.postValue(detail);
            }
        });
        builder(getApi().listPayWays(billType), new BaseSubscriber<List<PayWay>>(this) {
            @Override
            public void onNext(List<PayWay> payWays) {
                payWaysLiveData.postValue(payWays);
            }
        });
    }

    public void requestVouchers(String billType, String frontBillCode) {
        builder(getApi().listCardBagVouchers(billType, frontBillCode, 0, 100, 1), new BaseSubscriber<VouchersModel>(this) {
            @Override
            public void onNext(VouchersModel model) {
                // A null model is posted as null rather than as an empty list, so observers must
                // handle both.
                vouchersLiveData.postValue(model != null ? model.records : null);
            }
        });
    }

    /**
     * 下单前校验订单是否可支付
     */
    public void checkOrder(OrderPostBody body) {
        builder(getApi().judgeCashierOrder(body), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean payable) {
                // Boolean.TRUE.equals treats both false and a null body as not payable and posts a
                // PayError; only an explicit true posts null, which observers read as passed.
                payErrorLiveData.postValue(Boolean.TRUE.equals(payable) ? null : new PayError("订单不可支付"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Request failures also become a PayError, carrying the exception message, which
                // may itself be null.
                payErrorLiveData.postValue(new PayError(e.getMessage()));
            }
        });
    }

    /**
     * 校验积分（减去优惠券抵扣的积分）是否足够支付
     */
    public void checkIntegral(OrderPostBody body) {
        // Makes the same judgeCashierOrder call as checkOrder but reports to
        // integralEnoughLiveData; the body decides what is checked.
        builder(getApi().judgeCashierOrder(body), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean enough) {
                // Posted as received, so a null body reaches observers as null, unlike the error
                // path, which posts false.
                integralEnoughLiveData.postValue(enough);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                integralEnoughLiveData.postValue(false);
            }
        });
    }

    public void queryPaidStatus(OrderPostBody body) {
        builder(getApi().queryCashPaymentStatus(body), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean paid) {
                // A null response is posted as false, so a successful call always posts a non-null
                // Boolean.
                paidStatusLiveData.postValue(Boolean.TRUE.equals(paid));
            }
        });
    }

    public void createPayOrder(PayOrderPostBody body) {
        builder(getApi().confirmCashPayment(body), new BaseSubscriber<PayOrderInfoModel>(this) {
            @Override
            public void onNext(PayOrderInfoModel info) {
                payOrderInfoLiveData.postValue(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                payOrderInfoLiveData.postValue(null);
            }
        });
    }

    public void payWithIntegral(IntegralPayBody body) {
        builder(getApi().confirmIntegralPayment(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                // The response content is ignored; reaching onNext alone counts as a successful
                // payment.
                payResultLiveData.postValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                payResultLiveData.postValue(false);
            }
        });
    }

    /**
     * 支付宝支付：打开收银台返回的支付页面
     */
    public void startAlipay(Activity activity, String h5Url) {
        // Hands the returned URL to DeepLinkUtil; no result comes back through this model.
        DeepLinkUtil.handleDeepLink(activity, h5Url);
    }

    /**
     * 微信支付：请求交给微信，结果由 WXPayResultEvent 返回；微信不可用时即为未支付
     */
    public void startWxPay(Activity activity, PayOrderInfoModel orderInfo) {
        // orderInfo must be non-null, since its h5Url is read directly below.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        PayReq req = new PayReq();
        req.extData = orderInfo.h5Url;
        // The short-circuit skips sendReq when the app is missing; either failure posts the event
        // at once, so the same listener that handles WeChat results also handles this case.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            EventBus.getDefault().post(new WXPayResultEvent());
        }
    }

    /**
     * Carries the message for payErrorLiveData; it may be null when it comes from an exception
     * without a message.
     */
    public static class PayError {
        private final String message;

        public PayError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
