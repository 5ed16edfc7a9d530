/*
 * Runs a company-name search and a work-unit save through the shared API, publishing each result
 * on its own LiveData: search results wrapped with paging values in workUnitResult, the saved
 * record in workResult.
 */
package com.galdalix.expert.healthRecord.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.healthRecord.PutWorkName;
import com.common.base.model.healthRecord.SearchWork;
import com.common.base.rest.BaseSubscriber;

import java.util.HashMap;
import java.util.List;

public class WorkUnitViewModel extends BaseViewModel {

    public MutableLiveData<HashMap<String, Object>> workUnitResult = new MutableLiveData<>();
    public MutableLiveData<SearchWork> workResult = new MutableLiveData<>();

    public void searchWorkUnits(String name, int offset, int limit) {
        // Only name is sent with the request; offset and limit are captured by the callback and
        // echoed back unchanged in the map.
        builder(getApi().searchCompanies(name), new BaseSubscriber<List<SearchWork>>(this, false) {

            @Override
            public void onNext(List<SearchWork> ret) {
                HashMap<String, Object> map = new HashMap<>();
                // Observers read these entries by their string keys and must cast them back to a
                // List of SearchWork and two Integers.
                map.put("workUnitList", ret);
                map.put("offset", offset);
                map.put("limit", limit);
                workUnitResult.postValue(map);
            }
        });
    }

    public void saveWorkName(PutWorkName work) {
        builder(getApi().submitRecertification(work), new BaseSubscriber<SearchWork>(this, false) {

            @Override
            public void onNext(SearchWork ret) {
                workResult.postValue(ret);
            }
        });
    }
}
