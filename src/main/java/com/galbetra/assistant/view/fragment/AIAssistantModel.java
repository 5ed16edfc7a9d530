/*
 * Asks the server for the floors of the aiAssistant page and hands the result to observers through
 * LiveData, posted so it can be set from any thread.
 */
package com.galbetra.assistant.view.fragment;

import androidx.lifecycle.MutableLiveData;

import com.common.base.model.MainFloorData;
import com.common.base.rest.BaseObserver;
import com.galbetra.assistant.net.AIAssistantBaseViewModel;

import java.util.List;

/**
 * Loads the assistant home's floors. A failed load only stops the refresh spinner.
 */
public class AIAssistantModel extends AIAssistantBaseViewModel {
    /**
     * Sent as the pageCode query of getFloors.
     */
    public static final String PAGE_CODE = "aiAssistant";
    public MutableLiveData<List<MainFloorData>> floorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshStopLiveData = new MutableLiveData<>();

    public void loadFloorData() {
        builder(getApi().getFloors(PAGE_CODE), new BaseObserver<List<MainFloorData>>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the spinner is stopped; floorLiveData keeps the floors of the last
                // successful load.
                refreshStopLiveData.postValue(true);
            }

            @Override
            public void onNext(List<MainFloorData> value) {
                floorLiveData.postValue(value);
                // Posted only after a successful load; a failure posts refreshStopLiveData
                // instead.
                refreshLiveData.postValue(true);
            }
        });
    }
}
