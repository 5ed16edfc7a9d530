/*
 * Keeps the locally stored province and city list in step with the server. checkUpdate asks the
 * API for the current area version, downloads the full list only when it differs from the stored
 * version, and then saves the list as JSON under PROVINCES_CITIES_KEY followed by the version.
 * AreaLookup reads that stored JSON. Within one instance, the version field carries the fetched
 * version from the comparison step to the save step.
 */
package com.common.base.util.business;

import android.text.TextUtils;

import com.common.base.model.City;
import com.common.base.rest.BaseSubscriber;
import com.common.base.rest.ApiClient;
import com.common.base.util.RxTransformers;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

/**
 * Utility class for managing city/administrative division data
 */
public class CityManager {
    /**
     * Latest version seen by checkUpdate on this instance; it is written to storage only after a
     * non-empty city list has been saved.
     */
    private String version;
    public static final String PROVINCES_CITIES_KEY = "KEY_PROVINCES_CITIES_AREAS";
    private static final String VERSION_KEY = "KEY_VERSION";

    public static CityManager getInstance() {
        // Each call builds a new instance, so version is never shared between calls.
        return new CityManager();
    }

    private boolean saveCities(List<City> cityList) {
        try {
            if (!ListUtils.isEmpty(cityList)) {
                String json = new Gson().toJson(cityList);
                SpUtil.putString(PROVINCES_CITIES_KEY, json);
                // Because the version is saved only after the list, an empty or failed download
                // leaves the old version in place and the next check fetches again.
                saveVersion(version);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void saveVersion(String version) {
        SpUtil.putString(VERSION_KEY, version);
    }

    public void checkUpdate() {
        LogUtils.info("CityManager -----> check");
        ApiClient.getInstance().getApi().getAreaVersion()
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .flatMap(this::fetchCitiesIfVersionChanged)
                .compose(RxTransformers.transformResponse())
                .map(list -> saveCitiesAndCheck((List) list))
                .subscribe(saved -> onSaveSuccess((Boolean) saved), error -> onSaveError((Throwable) error));
    }

    private ObservableSource fetchCitiesIfVersionChanged(String latestVersion) throws Throwable {
        version = latestVersion;
        // Any difference from the stored version, which defaults to an empty string, triggers a
        // full download; an equal version yields an empty stream, so neither the save nor the
        // success log runs.
        if (!TextUtils.equals(latestVersion, getSavedVersion())) {
            return ApiClient.getInstance().getApi().getAllCities();
        }
        return Observable.empty();
    }

    private Boolean saveCitiesAndCheck(List cityList) throws Throwable {
        return saveCities(cityList);
    }

    private static void onSaveSuccess(Boolean success) throws Throwable {
        LogUtils.info("get city list success");
    }

    private static void onSaveError(Throwable throwable) throws Throwable {
        LogUtils.info("get city list failed");
    }


    private void fetchCityList() {
        // Downloads the full list without comparing versions and saves it with whatever version
        // this instance currently holds.
        ApiClient.getInstance().getApi()
                .getAllCities()
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<List<City>>(new BaseSubscriber.EmptySubscriberListener()) {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        saveCitiesFromCallback(CityManager.this, cities);
                    }
                });
    }

    static boolean saveCitiesFromCallback(CityManager instance, List cities) {
        return instance.saveCities(cities);
    }

    public String getSavedVersion() {
        return SpUtil.getStringWithDefault(VERSION_KEY, "");
    }
}
