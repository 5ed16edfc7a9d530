package com.common.base.util.i18n;

import android.text.TextUtils;

import com.common.base.model.I18nData;
import com.common.base.rest.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The server's dictionaries (dict_item/dict_code/{code}): the items of a dictionary, by code and
 * display name, loaded once and kept for the run.
 */
public class I18nManager {
    private static final I18nManager INSTANCE = new I18nManager();
    private final Map<String, List<I18nData>> dictionaries = new HashMap<>();

    public static I18nManager getInstance() {
        return INSTANCE;
    }

    /** Hands the dictionary's items to onLoaded, from memory when it was loaded before; onFailed (may be null) hears a failure. */
    public void loadI18nData(String dictCode, ResultCallback<List<I18nData>> onLoaded, Runnable onFailed) {
        List<I18nData> items = dictionaries.get(dictCode);
        if (items != null) {
            if (onLoaded != null) {
                onLoaded.call(items);
            }
            return;
        }
        ApiClient.getInstance().getApiService().getDictItemsByCode(dictCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.data == null) {
                        if (onFailed != null) {
                            onFailed.run();
                        }
                        return;
                    }
                    dictionaries.put(dictCode, response.data);
                    if (onLoaded != null) {
                        onLoaded.call(response.data);
                    }
                }, error -> {
                    if (onFailed != null) {
                        onFailed.run();
                    }
                });
    }

    /**
     * The display name of an item of a dictionary; the item code itself while the dictionary is not
     * loaded (it is then asked for, so later calls can name it) or has no such item.
     */
    public static String translate(String dictCode, String itemCode) {
        List<I18nData> items = INSTANCE.dictionaries.get(dictCode);
        if (items == null) {
            INSTANCE.loadI18nData(dictCode, null, null);
            return itemCode;
        }
        for (I18nData item : items) {
            if (item != null && TextUtils.equals(item.code, itemCode)) {
                return item.name;
            }
        }
        return itemCode;
    }
}
