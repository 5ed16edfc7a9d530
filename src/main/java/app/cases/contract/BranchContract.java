/*
 * Pairs a branch list view with a presenter that searches branches by keyword, one page of the
 * given size per call, with each result list going to showBranches.
 */
package app.cases.contract;

import com.common.base.model.Branches;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface BranchContract {

    interface BranchView extends BaseView {

        void showBranches(List<Branches> branches);

    }

    interface BranchPresenter extends BasePresenter<BranchView> {

        void loadBranches(String keyword, int page, int size);

    }
}
