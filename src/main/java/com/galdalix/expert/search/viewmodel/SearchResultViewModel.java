package com.galdalix.expert.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.search.SearchBody;
import com.common.base.rest.BaseSubscriber;

/**
 * Asks the server for one page of search results of a type ("0" for all types).
 */
public class SearchResultViewModel extends BaseViewModel {
    public MutableLiveData<SearchBody> searchResult = new MutableLiveData<>();

    /**
     * needCorrection lets the server search a corrected keyword instead of the one typed.
     */
    public void search(String type, String keyword, boolean needCorrection, int current, int size) {
        builder(getApi().searchResults(type, keyword, needCorrection, current, size), new BaseSubscriber<SearchBody>(this, false) {
            @Override
            public void onNext(SearchBody body) {
                searchResult.postValue(body);
            }
        });
    }
}
