/*
 * Runs a paged disease search and pushes the results into the DiseaseTagsHelper given at
 * construction.
 */
package com.galdalix.expert.cases.presenter.widgetpresenter;

import callback.ResultCallback;

import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.RequestHelper;
import com.galdalix.expert.cases.utils.DiseaseTagsHelper;

import java.util.List;

public class DiseasePagePresenter {

    private DiseaseTagsHelper view;

    public DiseasePagePresenter(DiseaseTagsHelper phenomenonView) {
        this.view = phenomenonView;
    }

    public void loadDiseases(String keyWord, String diseaseKind, int page, int pageSize) {
        // The helper is required; a null one fails here before any request is built.
        if (view == null) {
            throw new NullPointerException("mCaseClinicalReferralView cant be null");
        }
        // The endpoint is rebuilt from the current base URL on every call.
        final String url = BaseUrlManager.getUrlStrategy().getBaseUrl() + "doabf/common/disease/page";
        ResultCallback<List<Disease>> s = new ResultCallback<List<Disease>>() {
            @Override
            public void call(List<Disease> data) {
                // Results go to setSearchResult, which filters out selected diseases and refreshes
                // the list.
                view.setSearchResult(data);
            }
        };
        RequestHelper.subscribe(ApiClient.getInstance().getService().searchDiseases(url, keyWord, page, pageSize), s);
    }
}
