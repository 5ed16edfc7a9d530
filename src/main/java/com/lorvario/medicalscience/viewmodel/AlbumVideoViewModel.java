/*
 * Fetches an album's details by code and posts whatever the request returns, null included, to one
 * LiveData observed by the album video screen.
 */
package com.lorvario.medicalscience.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AlbumDetail;
import com.common.base.rest.BaseSubscriber;

/**
 * 专辑视频 ViewModel
 */
public class AlbumVideoViewModel extends BaseViewModel {

    /** 专辑详情 */
    public MutableLiveData<AlbumDetail> albumLiveData = new MutableLiveData<>();

    /** 加载专辑详情 */
    public void loadAlbum(String albumCode) {
        builder(getApi().getVideoAlbum(albumCode), new BaseSubscriber<AlbumDetail>(this) {
            @Override
            public void onNext(AlbumDetail model) {
                albumLiveData.postValue(model);
            }
        });
    }
}
