/*
 * A view shows String options, and the presenter is told which index was picked; the signature
 * puts no bounds on the int.
 */
package app.cases.contract;

import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface SelectionContract {

    interface SelectionView extends BaseView {

        void showOptions(List<String> options);

    }

    interface SelectionPresenter extends BasePresenter<SelectionView> {

        void onIndexSelected(int index);

    }
}
