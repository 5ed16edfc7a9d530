/*
 * Loads one page of list entries from the API, for browsing or for a keyword search, and publishes
 * the outcome on three LiveData fields that the list fragment observes. Each fetch builds a
 * BaseSubscriber and hands it, with the API call, to the base class's builder. postValue lets the
 * callbacks run off the main thread. Response errors with codes 1000, 1002 or 408 raise the
 * network flag, other response errors publish nothing here, and any other throwable goes to
 * errorLiveData.
 */
package com.lorvario.medbrain.view.fragment.medbrainlist;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.medbrain.MedBrainListBean;
import com.common.base.rest.ExceptionHandle;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

public class MedBrainListModel extends BaseViewModel {
    /**
     * Carries each page reply; the browse path may post null, which the fragment treats as an
     * empty last page.
     */
    public MutableLiveData<List<MedBrainListBean>> listLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> errorLiveData = new MutableLiveData<>();

    /**
     * Only ever set to true here, so the fragment's list-restoring branch runs only if another
     * writer posts false.
     */
    public MutableLiveData<Boolean> networkErrorLiveData = new MutableLiveData<>();

    public void fetchListByType(int type, int page, int pageSize, int readProgress) {
        BaseSubscriber<List<MedBrainListBean>> subscriber = new BaseSubscriber<List<MedBrainListBean>>(this, false) {
            @Override
            public void onError(@NonNull Throwable it) {
                super.onError(it);
                if (it instanceof ExceptionHandle.ResponseThrowable) {
                    int errorCode = ((ExceptionHandle.ResponseThrowable)it).code;
                    // A ResponseThrowable with any other code is dropped after super.onError, so
                    // the fragment sees no change.
                    if (errorCode == 1000 || errorCode == 1002 || errorCode == 408) {
                        networkErrorLiveData.postValue(true);
                    }
                } else {
                    errorLiveData.postValue(it);
                }
            }

            @Override
            public void onNext(@NonNull List<MedBrainListBean> data) {
                if (data != null) {
                    listLiveData.postValue(data);
                } else {
                    listLiveData.postValue(null);
                }
            }
        };

        // The request sends an empty query with page and page size; type and readProgress are not
        // part of the call.
        builder(getApi().getMedBrainList(
                "",
                page,
                pageSize
        ), subscriber);
    }

    public void fetchSearchResults(int page, int pageSize, String query) {
        BaseSubscriber<List<MedBrainListBean>> subscriber = new BaseSubscriber<List<MedBrainListBean>>(this, false) {
            @Override
            public void onError(@NonNull Throwable it) {
                super.onError(it);
                if (it instanceof ExceptionHandle.ResponseThrowable) {
                    int errorCode = ((ExceptionHandle.ResponseThrowable)it).code;
                    if (errorCode == 1000 || errorCode == 1002 || errorCode == 408) {
                        networkErrorLiveData.postValue(true);
                    }
                } else {
                    errorLiveData.postValue(it);
                }
            }

            @Override
            public void onNext(@NonNull List<MedBrainListBean> data) {
                if (data != null) {
                    listLiveData.postValue(data);
                } else {
                    // Unlike the browse path, a null search reply goes to errorLiveData, so the
                    // fragment only refreshes its empty state and does not end load-more.
                    errorLiveData.postValue(null);
                }
            }
        };
        builder(getApi().getMedBrainList(
                query,
                page,
                pageSize
        ), subscriber);
    }
}
