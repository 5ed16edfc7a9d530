/*
 * Pairs a view that shows a list of Medicinal results with a presenter that searches by a list of
 * diseases plus a key and a value.
 */
package app.cases.contract;

import com.common.base.model.search.Medicinal;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface MedicinalSearchContract {

    interface MedicinalSearchView extends BaseView {

        void showMedicinals(List<Medicinal> medicinal);

    }

    interface MedicinalSearchPresenter extends BasePresenter<MedicinalSearchView> {

        void searchMedicinals(List<String> disease, String key, String value);

    }
}
