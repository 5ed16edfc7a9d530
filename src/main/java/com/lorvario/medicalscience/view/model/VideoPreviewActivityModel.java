/*
 * Loads a short video's details by code and posts the result to one LiveData that the preview
 * screen observes.
 */
package com.lorvario.medicalscience.view.model;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.peopleCenter.ShortVideoModel;
import com.common.base.rest.BaseSubscriber;

/**
 * 短视频预览页 ViewModel
 * <p>
 * 负责加载短视频详情数据
 */
public class VideoPreviewActivityModel extends BaseViewModel {

    /** 短视频详情 */
    public MutableLiveData<ShortVideoModel> shortVideoLiveData = new MutableLiveData<>();

    /**
     * 加载短视频详情
     *
     * @param videoCode 视频编码
     */
    public void loadShortVideo(String videoCode) {
        builder(getApi().getShortVideoInfo(videoCode), new BaseSubscriber<ShortVideoModel>(this) {
            @Override
            public void onNext(ShortVideoModel model) {
                // Both branches post the model as received, so a null response reaches observers
                // as null like any other value.
                if (model != null) {
                    shortVideoLiveData.postValue(model);
                } else {
                    shortVideoLiveData.postValue(null);
                }
            }
        });
    }
}
