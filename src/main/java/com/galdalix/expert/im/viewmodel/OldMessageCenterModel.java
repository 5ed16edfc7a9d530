/*
 * Minimal view model that marks a single message as read and, once the server accepts it, posts
 * that message's id to readId for observers.
 */
package com.galdalix.expert.im.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.rest.BaseSubscriber;

public class OldMessageCenterModel extends BaseViewModel {
    public MutableLiveData<String> readId = new MutableLiveData<>();

    public void markAsRead(String id){
        builder(getApi().markMessageRead(id), new BaseSubscriber<Object>(this, false) {

            @Override
            public void onNext(Object t) {
                readId.postValue(id);
            }
        });
    }
}
