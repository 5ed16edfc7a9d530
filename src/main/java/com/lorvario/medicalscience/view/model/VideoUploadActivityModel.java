/*
 * Backs the video upload screen, and each step posts its result to its own LiveData for the
 * activity to observe. requestUploadAuth fetches an upload address and stores it in
 * authAddressLiveData. uploadVideo sends a local file through UploadUtil and posts its info.
 * reportUploadComplete reports the finished upload, using the video id stored by the first step.
 * submitVideoInfo sends the video's details and posts whether the server returned a body, and
 * loadShortVideo fetches an existing short video.
 */
package com.lorvario.medicalscience.view.model;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.UploadInfo;
import com.common.base.model.medicalScience.VideoUploadCallBackBody;
import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.model.peopleCenter.ShortVideoModel;
import com.common.base.rest.BaseObserver;
import com.common.base.util.upload.UploadUtil;
import com.galbetra.android.lib.util.ToastUtil;

import java.util.List;

import androidx.annotation.Nullable;

public class VideoUploadActivityModel extends BaseViewModel {

    public MutableLiveData<VodUploadAuthAddress> authAddressLiveData = new MutableLiveData<>();
    public MutableLiveData<UploadInfo> uploadInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<ShortVideoModel> shortVideoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitResultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> videoCodeLiveData = new MutableLiveData<>();


    public void requestUploadAuth(VodUploadInfo body, String videoPath) {
        builder(getApi().getVodUploadAuthAddress(body), new BaseObserver<VodUploadAuthAddress>(this) {
            @Override
            public void onNext(VodUploadAuthAddress vodUploadAuthAddress) {
                authAddressLiveData.postValue(vodUploadAuthAddress);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a toast is shown on failure; authAddressLiveData keeps its previous value.
                ToastUtil.show("上传失败");
            }
        });
    }

    public void uploadVideo(Uri data) {
        // Only the Uri's path is passed on, so it must point to a file path UploadUtil can read.
        String path = data.getPath();
        UploadUtil.upload(path,new UploadUtil.UploadCallback(){

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long current, long total, boolean isVideo) {

            }

            @Override
            public void onSuccess(List<UploadInfo> list) {
                // Only the first upload entry is published.
                uploadInfoLiveData.postValue(list.get(0));
            }

            @Override
            public void onError(String msg) {
                // Null tells observers the upload failed.
                uploadInfoLiveData.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void reportUploadComplete(String videoId) {
        // Needs authAddressLiveData to hold a value from a successful requestUploadAuth; the given
        // videoId is sent with the server's video id from that step.
        builder(getApi().uploadVideoCallBack(new VideoUploadCallBackBody(videoId, authAddressLiveData.getValue().videoId)), new BaseObserver<Object>(this) {
            @Override
            public void onNext(@Nullable Object o) {
                // On success the caller's videoId, not a server value, is posted as the video
                // code.
                videoCodeLiveData.postValue(videoId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.show("上传失败");
            }
        });
    }


    public void submitVideoInfo(VodUploadInfo body) {
        builder(getApi().submitShortVideo(body),new BaseObserver<Object>(this){
            @Override
            public void onNext(Object o) {
                // True means the server returned a non-null body; errors go to the base observer
                // and post nothing.
                if (o != null) {
                    submitResultLiveData.postValue(true);
                } else {
                    submitResultLiveData.postValue(false);
                }
            }
        });
    }


    public void loadShortVideo(String videoId) {
        builder(getApi().getShortVideoInfo(videoId),new BaseObserver<ShortVideoModel>(this){
            @Override
            public void onNext(ShortVideoModel shortVideoModel) {
                // Null is posted when the server returned no model, so observers must handle an
                // empty result.
                if (shortVideoModel != null) {
                    shortVideoLiveData.postValue(shortVideoModel);
                } else {
                    shortVideoLiveData.postValue(null);
                }
            }
        });
    }
}
