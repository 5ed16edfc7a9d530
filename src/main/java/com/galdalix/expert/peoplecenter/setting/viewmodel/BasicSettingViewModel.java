/*
 * Wraps the settings page's server calls. Each public method starts one request through builder
 * with a BaseSubscriber callback and publishes the outcome into its own MutableLiveData field,
 * which the page observes. The methods share no state besides these fields, so they can be called
 * in any order. postValue hands each value to the main thread, and if several values are posted
 * before it runs, observers see only the last one. Three methods send the same updateGlobalSetting
 * request and differ only in what they publish.
 */
package com.galdalix.expert.peoplecenter.setting.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AccountInfo;
import com.common.base.model.AppSettings;
import com.common.base.model.Update;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.util.SpUtil;

import java.util.List;

/**
 * 基础设置页ViewModel。
 */
public class BasicSettingViewModel extends BaseViewModel {
    public MutableLiveData<Update> updateData = new MutableLiveData<>();

    public MutableLiveData<Object> resultData = new MutableLiveData<>();

    public MutableLiveData<List<AppSettings>> settingsList = new MutableLiveData<>();

    public MutableLiveData<AppSettings> selectedSetting = new MutableLiveData<>();

    public MutableLiveData<Object> saveResult = new MutableLiveData<>();
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();

    public MutableLiveData<Boolean> settingSaved = new MutableLiveData<>();
    public MutableLiveData<AccountInfo> accountInfoRefresh = new MutableLiveData<>();
    public MutableLiveData<Boolean> bioIvSaved = new MutableLiveData<>();
    public MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();


    /**
     * Binds the fingerprint on the server with bioIv and writes bioIv to preferences under
     * KEY_BIO_IV only in onNext, so a failed request leaves any stored value as it was. onNext
     * posts TRUE whatever Boolean it receives, while an error runs the base onError first and then
     * posts FALSE.
     */
    public void saveBioIv(String bioIv) {
        builder(getApi().bindFingerprint(bioIv), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(@NonNull Boolean success) {
                SpUtil.putString("KEY_BIO_IV", bioIv);
                bioIvSaved.postValue(Boolean.TRUE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bioIvSaved.postValue(Boolean.FALSE);
            }
        });
    }

    /**
     * Sends the same getAccountInfo request as loadAccountInfo but publishes into
     * accountInfoRefresh, so observers of one field are not triggered by the other method.
     */
    public void loadAccount() {
        builder(getApi().getAccountInfo(), new BaseSubscriber<AccountInfo>(this, false) {
            @Override
            public void onNext(AccountInfo data) {
                accountInfoRefresh.postValue(data);
            }
        });
    }
    /**
     * 检查版本更新。
     */
    public void checkUpdate(String appId, String platform) {
        // The Update is forwarded unchanged to updateData, and a failed check posts nothing
        // because onError is not overridden.
        builder(getApi().checkAppUpdate(appId, 20, platform), new BaseSubscriber<Update>(this, false) {
            @Override
            public void onNext(Update update) {
                updateData.postValue(update);
            }
        });
    }

    /**
     * 加载账号信息。
     */
    public void loadAccountInfo() {
        builder(getApi().getAccountInfo(), new BaseSubscriber<AccountInfo>(this, false) {
            @Override
            public void onNext(AccountInfo accountLoginInfo) {
                accountInfo.postValue(accountLoginInfo);
            }
        });
    }

    /**
     * 加载应用配置列表。
     */
    public void loadSettings() {
        builder(getApi().getGlobalSettingsByCode("20"), new BaseSubscriber<List<AppSettings>>(this, false) {
            @Override
            public void onNext(List<AppSettings> list) {
                settingsList.postValue(list);
            }
        });
    }

    /**
     * 加载设置详情。
     */
    public void loadSettingsDetail() {
        builder(getApi().logout(), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                resultData.postValue(data);
            }
        });
    }

    /**
     * 保存设置，以布尔值回传是否成功。
     */
    public void saveSetting(AppSettings settings) {
        // Unlike saveBioIv, this onError does not call super.onError, so it only posts FALSE to
        // settingSaved and the base class's error handling does not run.
        builder(getApi().updateGlobalSetting(settings), new BaseSubscriber<Object>(this) {
            @Override
            public void onError(Throwable e) {
                settingSaved.postValue(Boolean.FALSE);
            }

            @Override
            public void onNext(Object resp) {
                settingSaved.postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * 保存设置，成功后回传所选设置。
     */
    public void selectSetting(AppSettings settings) {
        builder(getApi().updateGlobalSetting(settings), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object resp) {
                // Publishes the argument object rather than the response, so observers get the
                // settings that were sent once the server accepts them.
                selectedSetting.postValue(settings);
            }
        });
    }

    /**
     * 保存设置，回传接口结果。
     */
    public void saveSettingResult(AppSettings settings) {
        builder(getApi().updateGlobalSetting(settings), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                // saveResult carries the raw response object, whereas settingSaved gets a boolean
                // and selectedSetting gets the request object.
                saveResult.postValue(data);
            }
        });
    }

    public void unbindAccount(String cellphoneCode) {
        // Follows the same pattern as saveBioIv: onNext posts TRUE whatever the Boolean's value,
        // and an error runs the base onError before posting FALSE to unbindResult.
        builder(getApi().unbindFingerprint(cellphoneCode), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(@NonNull Boolean success) {
                unbindResult.postValue(Boolean.TRUE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                unbindResult.postValue(Boolean.FALSE);
            }
        });
    }
}
