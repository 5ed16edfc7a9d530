/*
 * Backs real-name verification: checking an id number and name with the server, recognising the
 * front of an identity card, submitting the application and loading the stored result. Each
 * outcome reaches the screen through its own LiveData. The card path has two steps: the file is
 * uploaded through UploadUtil, then the first uploaded item's key is sent for recognition, and the
 * recognised fields are merged with that key and the local Uri before posting. Upload failure and
 * recognition failure both post null to ocrResult.
 */
package com.galdalix.expert.peoplecenter.certify.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.model.peopleCenter.UserApplyInfo1;
import com.common.base.model.peopleCenter.UserCertify;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.upload.UploadUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证ViewModel：身份证识别、实名校验、提交审核、查询认证结果。
 */
public class RealNameCertifyViewModel extends BaseViewModel {
    /**
     * 0 可以实名，1/3 身份证号已被实名，2 注销原账号审核中
     */
    public MutableLiveData<Integer> certifyStatus = new MutableLiveData<>();
    /**
     * Written by checkIdCard, which makes the same checkRealName request as checkRealName and
     * differs only in posting here instead of to certifyStatus.
     */
    public MutableLiveData<Integer> checkIdCardResult = new MutableLiveData<>();
    /**
     * 身份证识别的字段（姓名、公民身份号码……），另有 uploadUrl（上传后的 key）与 localUri；失败为 null
     */
    public MutableLiveData<Map<String, String>> ocrResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
    public MutableLiveData<UserCertify> userCertify = new MutableLiveData<>();

    public void checkRealName(UserApplyInfo1 apply) {
        builder(getApi().checkRealName(apply.idNumber, apply.userName), new BaseSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer status) {
                certifyStatus.postValue(status);
            }
        });
    }

    public void checkIdCard(UserApplyInfo1 apply) {
        builder(getApi().checkRealName(apply.idNumber, apply.userName), new BaseSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer status) {
                checkIdCardResult.postValue(status);
            }
        });
    }

    /**
     * 上传身份证正面并识别
     */
    public void recognizeIdCard(Context context, Uri uri, String failureMessage) {
        // Only delegates, so both entry points behave the same.
        uploadIdCardFront(context, uri, failureMessage);
    }

    public void uploadIdCardFront(Context context, Uri uri, String failureMessage) {
        // Passes uri.getPath(), so the Uri must point to a local file path that UploadUtil can
        // read; context, uri and failureMessage are kept by the callbacks and used after the
        // upload completes.
        UploadUtil.getInstance().upload(uri.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(List<UploadInfo> infos) {
                // infos must hold at least one entry; only the first item's key is used.
                String key = infos.get(0).key;
                builder(getApi().recognizeIdCard("front", key), new BaseSubscriber<Map<String, String>>(RealNameCertifyViewModel.this) {
                    @Override
                    public void onNext(Map<String, String> fields) {
                        // Copies into a new HashMap, so the server's map is never modified and a
                        // null body still yields a map holding the two added keys.
                        Map<String, String> result = fields == null ? new HashMap<>() : new HashMap<>(fields);
                        // Added after the copy, so these two keys overwrite any recognised fields
                        // of the same name.
                        result.put("uploadUrl", key);
                        result.put("localUri", uri.toString());
                        ocrResult.postValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Observers cannot tell a recognition failure from an upload failure: both
                        // post null.
                        ocrResult.postValue(null);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Only an upload failure shows a toast, and it uses the caller's message rather
                // than the one from UploadUtil.
                ToastUtils.showToast(context, failureMessage);
                ocrResult.postValue(null);
            }
        });
    }

    public void submitApply(UserApplyInfo info) {
        builder(getApi().submitRealNameAuth(info), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean success) {
                // A null or false body posts false, the same as the error path, so observers see a
                // plain pass or fail.
                submitResult.postValue(Boolean.TRUE.equals(success));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                submitResult.postValue(false);
            }
        });
    }

    public void loadUserCertify() {
        builder(getApi().getRealNameAuth(), new BaseSubscriber<UserCertify>(this) {
            @Override
            public void onNext(UserCertify certify) {
                userCertify.postValue(certify);
            }
        });
    }
}
