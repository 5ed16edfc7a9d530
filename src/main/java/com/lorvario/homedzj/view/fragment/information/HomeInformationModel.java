/*
 * Loads the news tab's column list and reports its outcome through separate LiveData flags, so the
 * page can switch between content, empty, error and network-error states. A successful response
 * clears both error flags and sets empty from the default column list. The response is serialized
 * to JSON and compared with the last posted one: the same columns only post refreshEvent, while
 * new columns are stored and posted as columnData. A failure posts networkError for IOException
 * and error for anything else.
 */
package com.lorvario.homedzj.view.fragment.information;

import androidx.lifecycle.MutableLiveData;

import com.common.base.rest.BaseSubscriber;
import com.google.gson.Gson;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.net.HomeDzjBaseViewModel;

import java.io.IOException;

/**
 * The news tab's columns. Columns the same as those last loaded only refresh the page shown;
 * no columns, a failure and a network failure are told apart.
 */
public class HomeInformationModel extends HomeDzjBaseViewModel {
    public MutableLiveData<HomeAllColumnData> columnData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    public MutableLiveData<Boolean> error = new MutableLiveData<>();
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    /**
     * JSON of the columns last posted to columnData; it is used only to spot an unchanged
     * response.
     */
    private String columnsJson = "";

    public void loadColumns() {
        builder(getApi().getAllColumns(), new BaseSubscriber<HomeAllColumnData>(this, false) {
            @Override
            public void onNext(HomeAllColumnData data) {
                // Both error flags are cleared on success so a page that showed an error can show
                // content again.
                networkError.postValue(false);
                error.postValue(false);
                // Empty is true when the response is null, has no default column list, or that
                // list has no items.
                empty.postValue(data == null || data.getDefaultColumn() == null || data.getDefaultColumn().isEmpty());
                String json = new Gson().toJson(data);
                // Columns are compared by their JSON text, so a response that is equal field for
                // field counts as unchanged and does not rebuild the tabs.
                if (json.equals(columnsJson)) {
                    refreshEvent.postValue(true);
                } else {
                    columnsJson = json;
                    columnData.postValue(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber handles the error first; only then is the kind of failure
                // flagged.
                super.onError(t);
                if (t instanceof IOException) {
                    networkError.postValue(true);
                } else {
                    error.postValue(true);
                }
            }
        });
    }
}
