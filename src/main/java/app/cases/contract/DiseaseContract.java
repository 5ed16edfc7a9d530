/*
 * Pairs a disease list view with a presenter that loads or searches diseases by key.
 */
package app.cases.contract;

import com.common.base.model.medicalScience.Disease;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface DiseaseContract {

    interface DiseaseView extends BaseView {

        void showDiseases(List<Disease> diseases);

        void onEmptyState();

        void onError(int code);
    }

    interface DiseasePresenter extends BasePresenter<DiseaseView> {

        /**
         * searchType and infoSource are both ints, so swapping them still compiles.
         */
        void loadDiseases(String key, int searchType, int infoSource);
        void searchDisease(String key);
    }
}
