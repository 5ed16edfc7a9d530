/*
 * Pairs a case edit view that shows the case and its inquiry with a presenter that updates a case
 * by id or saves a WriteCaseV3 body.
 */
package app.cases.contract;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

public interface CaseEditContract {

    interface CaseEditView extends BaseView {

        void showCaseDetail(CaseDetail caseDetail);

        void showInquiry(InquiriesShow inquiriesShow);

        void onDeleteDone();
    }

    interface CaseEditPresenter extends BasePresenter<CaseEditView> {

        void updateCase(String caseId, WriteCaseV3 writeCaseBody);

        /**
         * key and value are both Strings, so swapping them compiles without any warning.
         */
        void saveCase(WriteCaseV3 writeCaseBody, String key, String value);

    }
}
