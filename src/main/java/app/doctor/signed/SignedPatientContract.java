/*
 * Pairs a view that receives patient lists, each with a total and a social count, with a presenter
 * that searches by keyword, query status and search type and tracks loading and page state.
 */
package app.doctor.signed;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface SignedPatientContract {
    interface View extends BaseView {
        void showPatients(List<SignedPatientInfo> listRsp, int total, int socialCount);
        void appendPatients(List<SignedPatientInfo> listRsp, int total, int socialCount);
    }

    interface Presenter extends BasePresenter<View> {
        void setLoading(boolean loading);
        void searchPatients(String keyword, int queryStatus, int patientSearchType);

        void updatePageState(int total, int socialCount);
    }
}
