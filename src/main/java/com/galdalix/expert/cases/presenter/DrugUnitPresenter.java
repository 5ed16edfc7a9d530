/*
 * Shows the drug unit options from the app's init info whenever an index is selected, whatever the
 * index.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.init.AppConfigStore;
import com.common.base.model.InitInfo;

import app.cases.contract.SelectionContract;

public class DrugUnitPresenter extends BasePresenter<SelectionContract.SelectionView> implements SelectionContract.SelectionPresenter {
    @Override
    public void onIndexSelected(int index) {
        InitInfo initInfo = AppConfigStore.getInstance().getInitInfo();
        // Nothing is shown while the init info or its drugUnit list is absent.
        if (initInfo != null && initInfo.drugUnit != null) {
            view.showOptions(initInfo.drugUnit);
        }
    }
}
