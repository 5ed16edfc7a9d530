/*
 * Pairs a paid case view with a presenter whose six methods each take only a caseNo String,
 * covering the detail, payment, race result, answer, order closing and deletion. The view has one
 * show method per result type, plus an empty state and a refresh-done callback.
 */
package app.cases.contract;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseRaceResult;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.cases.WaitAnswerCase;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

public interface PaidCaseContract {

    interface PaidCaseView extends BaseView {
        void showPayDetail(PayCaseDetailBody payCaseDetailBody);
        void showCloseOrder(PaidServiceCloseOrderDTO paidServiceCloseOrderDTO);
        void showRaceResult(CaseRaceResult caseRaceResult);
        void showCaseDetail(CaseDetail caseDetail);
        void showEmptyState();
        void onRefreshDone();
        void showWaitAnswer(WaitAnswerCase data);
    }

    interface PaidCasePresenter extends BasePresenter<PaidCaseView> {

        void requestCaseDetail(String caseNo);
        void requestPayment(String caseNo);
        void requestRaceResult(String caseNo);
        void requestAnswer(String caseNo);
        void requestCloseOrder(String caseNo);
        void requestDelete(String caseNo);

    }
}
