/*
 * Pairs a symptom search view with a presenter that searches by key, loads symptoms for diseases
 * and submits a DoubtDiseaseExecInstanceBody.
 */
package app.cases.contract;

import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface SymptomSearchContract {

    interface SymptomSearchView extends BaseView {

        void showSymptoms(List<SearchSymptomBean> searchMedicinalsBeans);

        /**
         * Sends total and pageSize with the list, so the view gets the paging figures on each
         * call.
         */
        void showSymptomPage(List<SearchSymptomBean> searchMedicinalsBeans, int total, int pageSize);

        /**
         * A boxed Long, so null is a possible value.
         */
        void showDiseaseId(Long diseaseId);

    }

    interface SymptomSearchPresenter extends BasePresenter<SymptomSearchView> {

        void searchSymptom(String key);

        void submitDoubtDisease(DoubtDiseaseExecInstanceBody doubtDiseaseExecInstanceBody);

        void loadSymptoms(List<String> disease);

    }
}
