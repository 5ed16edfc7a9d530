/*
 * Wraps the paid-case endpoints for the paid-case view: submitting or ignoring a case race,
 * reading the paid service order, closing it, reading the race state and loading case details.
 * Each method sends one request and forwards the result to one view method, with no state kept. To
 * see which endpoint a method hits, go by its createApi() call rather than by the method's name.
 */
package com.galdalix.expert.cases.presenter;

import android.text.TextUtils;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseRaceResult;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.cases.WaitAnswerCase;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.rest.BaseSubscriber;

import app.cases.contract.PaidCaseContract;

public class CasePaymentPresenter extends BasePresenter<PaidCaseContract.PaidCaseView> implements PaidCaseContract.PaidCasePresenter {

    @Override
    public void requestCaseDetail(String caseId) {
        subscribeRequest(createApi().submitCaseRace(caseId, ""), new BaseSubscriber<CaseRaceResult>(this) {
            @Override
            public void onNext(CaseRaceResult caseRaceResult) {
                // A null result updates nothing. A code of exactly "SUCCESS" switches the view to
                // its empty state, and any other code shows the race result.
                if (caseRaceResult != null) {
                    if (TextUtils.equals(caseRaceResult.code, "SUCCESS")) {
                        view.showEmptyState();
                    } else {
                        view.showRaceResult(caseRaceResult);
                    }
                }
            }
        });
    }

    @Override
    public void requestPayment(String inquiryId) {
        subscribeRequest(createApi().getPaidServiceSalesOrderInfo(inquiryId), new BaseSubscriber<PayCaseDetailBody>(this) {
            @Override
            public void onNext(PayCaseDetailBody payCaseDetail) {
                view.showPayDetail(payCaseDetail);
            }

        });
    }

    @Override
    public void requestRaceResult(String casePaidDetailId) {
        // Ignores the race for casePaidDetailId and only signals onRefreshDone; the response body
        // is not read.
        subscribeRequest(createApi().ignoreCaseRace(casePaidDetailId, ""), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                view.onRefreshDone();
            }
        });
    }

    @Override
    public void requestAnswer(String inquiryId) {
        subscribeRequest(createApi().closePaidServiceOrder(inquiryId), new BaseSubscriber<PaidServiceCloseOrderDTO>(this, true) {
            @Override
            public void onNext(PaidServiceCloseOrderDTO o) {
                view.showCloseOrder(o);
            }
        });
    }

    @Override
    public void requestCloseOrder(String inquiryId) {
        subscribeRequest(createApi().getCaseRace(inquiryId), new BaseSubscriber<WaitAnswerCase>(this, false) {
            @Override
            public void onNext(WaitAnswerCase globalConfigBean) {
                view.showWaitAnswer(globalConfigBean);
            }
        });
    }

    @Override
    public void requestDelete(String checkedId) {
        subscribeRequest(createApi().getCaseDetail(checkedId), new BaseSubscriber<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail detail) {
                // Null details are dropped, which leaves the view unchanged.
                if (detail != null) {
                    view.showCaseDetail(detail);
                }
            }
        });
    }


}
