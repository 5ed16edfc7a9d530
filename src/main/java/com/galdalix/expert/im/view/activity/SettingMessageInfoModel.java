/*
 * View model that requests the home-doctor sign channel for a target and user from the API and
 * publishes the returned string on infoLiveData.
 */
package com.galdalix.expert.im.view.activity;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.rest.BaseSubscriber;

public class SettingMessageInfoModel extends BaseViewModel {

    public MutableLiveData<String> infoLiveData = new MutableLiveData<>();

    public void fetchSignChannel(String targetId, String userId) {
        builder(getApi().getHomeDoctorSignChannel(targetId, userId)
                , new BaseSubscriber<String>(this, false) {
                    @Override
                    public void onNext(String s) {
                        // postValue hands the value to observers on the main thread, whichever
                        // thread onNext runs on.
                        infoLiveData.postValue(s);
                    }
                });
    }
}
