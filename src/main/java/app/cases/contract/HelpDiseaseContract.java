/*
 * A view receives help factors for a disease id; the presenter does not extend BasePresenter, so
 * it has no view type argument.
 */
package app.cases.contract;

import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface HelpDiseaseContract {

    interface HelpDiseaseView extends BaseView {
        void showHelpFactors(List<HelpDiseaseFactor> dialogList);
    }

    interface HelpDiseasePresenter {
        void requestHelpFactors(Long diseaseId);
    }

}
