package com.galdalix.expert.view.fragment.familyphysician;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.rest.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The family doctor's resident groups, which become the tabs after "全部". A failed load posts
 * null, which leaves only "全部".
 */
public class FamilyPhysicianModel extends BaseViewModel {
    public MutableLiveData<ListResult> resultLiveData = new MutableLiveData<>();

    public static class ListResult {
        public List<String> names = new ArrayList<>();
    }

    /**
     * The first load shows the progress dialog; refreshes (pull, resume, login) use the spinner.
     */
    public void loadPhysicianList(boolean refresh) {
        builder(getApi().getHomeDoctorLabelGroups(), new BaseObserver<List<String>>(this, !refresh) {
            @Override
            public void onNext(List<String> names) {
                ListResult result = new ListResult();
                if (names != null) {
                    result.names.addAll(names);
                }
                resultLiveData.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resultLiveData.postValue(null);
            }
        });
    }
}
