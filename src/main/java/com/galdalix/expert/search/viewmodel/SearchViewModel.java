/*
 * Keeps the search screen's keyword lists in LiveData fields for the UI to observe. Local history
 * is read, updated and cleared on a new RxJava thread, written through FileUtils under a file name
 * the caller gives, and then posted to searchHistory. The caller's history list is changed in
 * place, so that same object is what gets posted. The other loaders call server endpoints through
 * builder and BaseSubscriber and post each response, or null on most errors, to their own field.
 */
package com.galdalix.expert.search.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.file.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends BaseViewModel {
    /**
     * Written by the local history methods and also by loadHotKeywords and resetSearchHistory, so
     * whichever finishes last decides what observers see.
     */
    public MutableLiveData<List<String>> searchHistory = new MutableLiveData<>();
    public MutableLiveData<List<String>> suggestions = new MutableLiveData<>();
    public MutableLiveData<List<String>> associations = new MutableLiveData<>();
    public MutableLiveData<List<String>> recommendations = new MutableLiveData<>();

    /**
     * Moves keyword to the front and trims the list to maxSize before saving. Example: history [a,
     * b, c], keyword b and maxSize 2 give [b, a, c], then [b, a].
     */
    public void addSearchKeyword(final Context context, final List<String> history, final String keyword, final int maxSize, final String fileName) {
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .map(number -> {
                    // A null or blank keyword skips both the list change and the file write.
                    if (keyword == null || keyword.trim().isEmpty())
                        return false;
                    // Removing first keeps a repeated keyword from appearing twice.
                    history.remove(keyword);
                    history.add(0, keyword);
                    // Drops the oldest entries from the end; a maxSize of 0 leaves an empty list.
                    while (history.size() > maxSize)
                        history.remove(history.size() - 1);
                    return FileUtils.saveObject(context, fileName, history);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean != null)
                        searchHistory.postValue(history);
                }, throwable -> {
                    // Failures are only logged, and searchHistory is not updated.
                    LogUtils.error(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public void clearSearchHistory(final Context context, final List<String> history, final String fileName) {
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .map(number -> {
                    // The list in memory is emptied before the file is deleted, and the emptied
                    // list is posted whatever deleteFile returns.
                    history.clear();
                    return FileUtils.deleteFile(context, fileName);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> searchHistory.postValue(history), throwable -> {
                    LogUtils.error(throwable.getMessage());
                });
    }

    public void loadSearchHistory(final Context context, final String fileName) {
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .map(integer -> {
                    // Anything stored that is not a List, including a null result, falls back to
                    // an empty list, so this path posts a list.
                    Object history = FileUtils.readObject(context, fileName);
                    if (history instanceof List)
                        return (List) history;
                    return new ArrayList<String>();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> searchHistory.postValue(strings), throwable -> {
                    LogUtils.error(throwable != null ? throwable.getMessage() : "throwable is null");
                });
    }

    public void resetSearchHistory() {
        // On success this posts null rather than an empty list, so observers must treat null as no
        // history.
        builder(getApi().removeSearchHistory(), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(List<String> strings) {
                searchHistory.postValue(null);
            }
        });
    }

    public void loadHotKeywords() {
        // Fills searchHistory rather than a separate field from the server list; an error posts
        // null and clears the shown history.
        builder(getApi().getSearchHistory(), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                searchHistory.postValue(null);
            }

            @Override
            public void onNext(List<String> response) {
                searchHistory.postValue(response);
            }
        });
    }

    public void loadSuggestions(String key) {
        builder(getApi().getHotSearches(key), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                suggestions.postValue(null);
            }

            @Override
            public void onNext(List<String> response) {
                suggestions.postValue(response);
            }
        });
    }

    public void loadRecommendations() {
        // Unlike the other loaders, this uses the one-argument subscriber and leaves onError to
        // BaseSubscriber, so a failure leaves recommendations at its last value.
        builder(getApi().getSearchCarousel(), new BaseSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> prescription) {
                recommendations.postValue(prescription);
            }
        });
    }

    public void loadAssociations(String key) {
        builder(getApi().getSearchAssociations(key), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                associations.postValue(null);
            }

            @Override
            public void onNext(List<String> response) {
                associations.postValue(response);
            }
        });
    }
}
