/*
 * Requests one page of departments for a user and passes the list of Branches to the bound view.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.Branches;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

import app.cases.contract.BranchContract;

public class BranchPresenter extends BasePresenter<BranchContract.BranchView> implements BranchContract.BranchPresenter {

    @Override
    public void loadBranches(String userId, int page, int size) {

        subscribeRequest(createApi().listDepartments(userId, page, size), new BaseSubscriber<List<Branches>>(this, false) {
            @Override
            public void onNext(List<Branches> res) {
                // The list goes to the view exactly as returned, with no filtering or paging state
                // kept here.
                view.showBranches(res);
            }
        });
    }
}
