/*
 * Same shape as HelpDiseaseContract, but factors are requested by a String caseId instead of a
 * Long disease id.
 */
package app.cases.contract;

import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface HelpFactorContract {

    interface HelpFactorView extends BaseView {
        void showHelpFactors(List<HelpDiseaseFactor> helpDiseaseFactors);
    }

    interface HelpFactorPresenter {
        void requestHelpFactors(String caseId);
    }
}
