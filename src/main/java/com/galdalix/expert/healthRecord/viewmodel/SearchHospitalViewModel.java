/*
 * Fetches one page of hospitals matching a name and province code and publishes the resulting list
 * through the hospitals LiveData for observers to render.
 */
package com.galdalix.expert.healthRecord.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

public class SearchHospitalViewModel extends BaseViewModel {

    public MutableLiveData<List<SearchHospital>> hospitals = new MutableLiveData<>();

    public void searchHospitals(String name, String provinceCode, int offset, int limit) {
        builder(getApi().searchHospitals(name, provinceCode, offset, limit),
                new BaseSubscriber<List<SearchHospital>>(this, false) {

                    @Override
                    public void onNext(List<SearchHospital> ret) {
                        // postValue may be called off the main thread; if two pages arrive before
                        // delivery, observers see only the later one.
                        hospitals.postValue(ret);
                    }
                });
    }
}
