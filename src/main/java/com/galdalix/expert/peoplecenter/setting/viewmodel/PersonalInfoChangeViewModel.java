/*
 * Backs the personal-info change page, where methods send requests through builder and post to
 * MutableLiveData fields. The two SMS-code requests share verifyResult, which gets the server
 * string on success and null on failure. saveChanges and updatePersonalInfo post TRUE on success
 * and nothing on error, since they override no onError.
 */
package com.galdalix.expert.peoplecenter.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.model.user.SkillDiseaseUpdateCondition;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.userInfo.UserInfoManager;

import java.util.List;
import java.util.Map;

/**
 * 个人信息变更页ViewModel。
 */
public class PersonalInfoChangeViewModel extends BaseViewModel {
    public MutableLiveData<List<SkillField>> skillFields = new MutableLiveData<>();

    public MutableLiveData<SkillDiseaseUpdateCondition> diseaseCondition = new MutableLiveData<>();

    public MutableLiveData<String> verifyResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> infoUpdated = new MutableLiveData<>();

    public MutableLiveData<Boolean> changeSaved = new MutableLiveData<>();


    public void saveSkillFields(PersonalBaseInfo personalBaseInfo,List<SkillField> list){
    }


    /**
     * 保存个人信息修改。
     */
    public void saveChanges(Map params) {
        // Sends params to updatePhoneNumber. changeSaved only ever receives TRUE from this method,
        // and the response body is not passed on.
        builder(getApi().updatePhoneNumber(params), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                changeSaved.postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * 请求验证结果，失败时回传null。
     */
    public void requestVerifyCode(String params) {
        // verifyResult is shared with requestCellphoneCode, so an observer cannot tell from the
        // value which of the two requests produced it.
        builder(getApi().sendSmsCode(params), new BaseSubscriber<String>(this, false) {
            @Override
            public void onNext(String data) {
                verifyResult.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                verifyResult.postValue(null);
            }
        });
    }

    /**
     * 按当前用户的手机号和账号请求验证结果，失败时回传null。
     */
    public void requestCellphoneCode() {
        // Reads cellphone and accountCode from UserInfoManager's user info when the call is made,
        // so later changes to that info do not affect this request.
        builder(getApi().sendSms(UserInfoManager.getInstance().getUserInfo().cellphone, UserInfoManager.getInstance().getUserInfo().accountCode), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String data) {
                verifyResult.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                verifyResult.postValue(null);
            }
        });
    }

    /**
     * 加载擅长病种编辑条件。
     */
    public void loadDiseaseCondition() {
        // Asks for the update condition keyed by the fixed string medical_fields and posts it
        // without filtering.
        builder(getApi().getSkilledDiseaseUpdateCondition("medical_fields"), new BaseSubscriber<SkillDiseaseUpdateCondition>(this, false) {
            @Override
            public void onNext(SkillDiseaseUpdateCondition data) {
                diseaseCondition.postValue(data);
            }
        });
    }

    /**
     * 更新个人信息。
     */
    public void updatePersonalInfo(Map params) {
        // The request sent here is updatePassword, and infoUpdated receives TRUE on success and
        // nothing on failure.
        builder(getApi().updatePassword(params), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                infoUpdated.postValue(Boolean.TRUE);
            }
        });
    }
}
