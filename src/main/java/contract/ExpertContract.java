/*
 * Declares a View and Presenter pair that add nothing to their base types.
 */
package contract;

import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

public interface ExpertContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
