/*
 * Loads the home column configuration, the station letters and chat actions through the shared
 * api, and publishes results to the fragment through LiveData fields. A column config result is
 * compared against the JSON of the last list posted. An identical list only signals
 * refreshFragmentData, while a new list is posted to columnConfigData. Config load failures are
 * split into network or server errors for the view. Station letter and chat action failures are
 * silently ignored.
 */
package com.lorvario.home.view.fragment.home

import androidx.lifecycle.MutableLiveData
import com.common.base.rest.BaseObserver
import com.common.base.util.NetworkUtil
import com.common.base.util.StringUtils
import com.lorvario.home.model.HomeStationLetterModel
import com.lorvario.home.net.HomeBaseViewModel
import com.galbetra.android.lib.util.LogUtil
import com.google.gson.Gson

/**
 * 科普百科
 */
class HomePopularScienceEncyclopediaModel : HomeBaseViewModel() {
    var refreshFragmentData = MutableLiveData<Boolean>()
    var columnConfigData = MutableLiveData<List<String>>()
    var stationLetterArray = MutableLiveData<List<HomeStationLetterModel>>()
    var noData = MutableLiveData<Boolean>()
    var netWorkError = MutableLiveData<Boolean>()
    var serverWorkError = MutableLiveData<Boolean>()

    /**
     * Gson JSON of the last list posted to columnConfigData. It starts empty, so the first
     * successful load always posts the list.
     */
    private var columnConfigDataStr = ""

    fun loadColumnConfig() {
        val call = api.getColumnConfigList()
        builder(call, object :
            BaseObserver<List<String>>(this, false) {
            override fun onNext(data: List<String>?) {
                // A null body counts as both a server error and an empty state, and leaves
                // columnConfigDataStr unchanged.
                if (data == null) {
                    serverWorkError.postValue(true)
                    noData.postValue(true)
                    return
                }
                // Only refresh when the column config is unchanged since the last load
                if (StringUtils.isEmpty(columnConfigDataStr).not() && columnConfigDataStr == Gson().toJson(
                        data
                    )
                ) {
                    refreshFragmentData.postValue(true)
                } else {
                    // Example: the first load of ["a","b"] posts the list and stores its JSON. A
                    // repeat of ["a","b"] only posts refreshFragmentData. A reordered ["b","a"]
                    // gives different JSON, so it is posted and stored again.
                    columnConfigData.postValue(data)
                    columnConfigDataStr = Gson().toJson(data)
                }
                noData.postValue(false)
            }

            override fun onError(e: Throwable) {
                // If the device reports a usable, unblocked network, the failure is blamed on the
                // server; otherwise it is reported as a network error. The message is logged in
                // both cases.
                if (NetworkUtil.isNetworkAvailable(context) && NetworkUtil.isNetworkBlocked().not()) {
                    serverWorkError.postValue(true)
                } else {
                    netWorkError.postValue(true)
                }
                LogUtil.error(e.message)
            }
        })
    }


    fun loadStationLetters() {
        val call = api.getStationLetters()
        builder(call, object : BaseObserver<List<HomeStationLetterModel>>(this, false) {
            override fun onNext(data: List<HomeStationLetterModel>?) {
                // A null or empty list posts nothing, so observers keep the previous letters.
                if (data?.isNotEmpty() == true) {
                    stationLetterArray.postValue(data)
                }
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    fun handleChatAction(chatCode: String, type: Int) {
        // Only types 10 and 20 send a request, and their responses and errors are ignored. Any
        // other type does nothing.
        when (type) {
            10 -> {
                val call = api.postChatActionTen(chatCode)
                builder(call, object : BaseObserver<Any>(this, false) {
                    override fun onNext(data: Any?) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
            }
            20 -> {
                val call = api.postChatActionTwenty(chatCode)
                builder(call, object : BaseObserver<Any?>(this, false) {
                    override fun onNext(data: Any?) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
            }
        }
    }
}
