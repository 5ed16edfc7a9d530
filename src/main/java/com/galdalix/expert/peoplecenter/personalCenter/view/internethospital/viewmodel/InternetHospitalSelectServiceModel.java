/*
 * Supports the service selection step of the internet hospital application. It builds a category
 * list from a string-array resource, derives permission flags from the account and the doctor
 * role, and submits the chosen application. The flags are computed in loadAccountInfo and only
 * read by canOpenService and canUseInternetConsult, so they reflect the state at the last load.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AccountInfo;
import com.common.base.model.peopleCenter.ApplyInternetHospitalBody;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.business.PopularScienceItemHelper;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.setting.viewmodel.StringPair;

import java.util.ArrayList;
import java.util.List;

/**
 * 互联网医院选择服务页 ViewModel
 */
public class InternetHospitalSelectServiceModel extends BaseViewModel {

    private final MutableLiveData<Boolean> selectResult = new MutableLiveData<>();
    public LiveData<Boolean> selectResultData = selectResult;
    public MutableLiveData<List<StringPair>> serviceCategories = new MutableLiveData<>();
    public MutableLiveData<List<String>> categoryNames = new MutableLiveData<>();

    public AccountInfo accountInfo;
    /**
     * Both flags stay false until loadAccountInfo runs with a non-null account.
     */
    private boolean canOpenService;
    private boolean canUseInternetConsult;

    public InternetHospitalSelectServiceModel() {
        loadAccountInfo();
    }

    public void loadCategories() {
        String[] servicePrice = context.getResources().getStringArray(R.array.people_center_human_category);
        List<StringPair> stringPairs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String item : servicePrice) {
            // Each item must split on a slash into exactly two parts. 'A/B' becomes the pair (A,
            // B) and the name A, while 'A' or 'A/B/C' is skipped, which keeps names and pairs
            // index-aligned.
            String[] text = item.split("/");
            if (text.length != 2) continue;
            names.add(text[0]);
            stringPairs.add(new StringPair(text[0], text[1]));
        }
        serviceCategories.postValue(stringPairs);
        categoryNames.postValue(names);
    }

    public void loadAccountInfo() {
        accountInfo = UserInfoManager.getInstance().getAccountInfo();
        // With no account, the flags keep their previous values instead of being reset.
        if (accountInfo == null) return;
        canOpenService = UserInfoUtils.isMiddleDoctor();
        canUseInternetConsult = UserInfoUtils.isSeniorDoctor();
    }

    public boolean canUseInternetConsult() {
        return canUseInternetConsult;
    }

    public boolean isServiceAvailable() {
        // True only when the user is authenticated and also holds the doctor role.
        return isAuthenticated() && isPlatformEnabled();
    }

    public boolean isPlatformEnabled() {
        return UserInfoUtils.isDoctorRole();
    }

    public boolean isAuthenticated() {
        return PopularScienceItemHelper.getInstance().isAuthenticated();
    }

    public boolean canOpenService() {
        return canOpenService;
    }

    public void submitApplication(ApplyInternetHospitalBody body) {
        builder(getApi().submitInternetHospitalApply(body), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // Publishes true on any successful response, whatever Boolean the server returned.
                selectResult.setValue(true);
            }
        });
    }
}
