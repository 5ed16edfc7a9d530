/*
 * Searches medicines by keyword, choosing between two list endpoints by drug type, and passes the
 * list to the view.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.search.Medicinal;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

import app.cases.contract.MedicinalSearchContract;

public class MedicinalPresenter extends BasePresenter<MedicinalSearchContract.MedicinalSearchView> implements MedicinalSearchContract.MedicinalSearchPresenter {

    @Override
    public void searchMedicinals(List<String> usedTreatmentSchemeDrugs, String keyword, String drugType) {
        // Only the exact string TRADITIONAL_CHINESE_MEDICINE selects the medicinal materials
        // endpoint. A null type or any other text, including a different letter case, goes to
        // listMedicinals.
        if ("TRADITIONAL_CHINESE_MEDICINE".equals(drugType)) {
            subscribeRequest(createApi().listMedicinalMaterials(keyword), new BaseSubscriber<List<Medicinal>>(this) {
                @Override
                public void onNext(List<Medicinal> data) {
                    view.showMedicinals(data);
                }
            });
        } else {
            subscribeRequest(createApi().listMedicinals(keyword), new BaseSubscriber<List<Medicinal>>(this) {
                @Override
                public void onNext(List<Medicinal> data) {
                    view.showMedicinals(data);
                }
            });
        }
    }
}
