/*
 * Fetches doctor home-page detail and aggregation data for the user id held by UserInfoManager,
 * combines them into one HomeMineDoctorInfoBean and publishes it through LiveData. Observers read
 * doctorInfoBean, which stays empty until loadDoctorInfo is called and the combined result reaches
 * the BaseObserver.
 */
package com.galdalix.expert.peoplecenter.personalCenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.common.base.model.mine.HomeMineDoctorAggregationBean
import com.common.base.model.mine.HomeMineDoctorInfoBean
import com.common.base.model.mine.HomePageDoctorDetailBean
import com.common.base.rest.BaseObserver
import com.common.base.util.userInfo.UserInfoManager
import com.galdalix.expert.peoplecenter.rest.PeopleCenterBaseViewModel

class DoctorCardShareModel : PeopleCenterBaseViewModel() {
    /**
     * The getter below exposes this same MutableLiveData instance, so outside callers can also
     * post values into it.
     */
    private val _doctorInfoBean = MutableLiveData<HomeMineDoctorInfoBean>()

    val doctorInfoBean: MutableLiveData<HomeMineDoctorInfoBean>
        get() = _doctorInfoBean

    fun loadDoctorInfo() {
        // Load the doctor's detail and aggregation data together and merge them into one bean
        builderZip(
            api.getDoctorHomePage(UserInfoManager.getInstance().userId),
            api.getHomeMineDoctorAggregation(UserInfoManager.getInstance().userId),
            { detail: HomePageDoctorDetailBean?, aggregation: HomeMineDoctorAggregationBean? ->
                val infoBean = HomeMineDoctorInfoBean()
                // A null part leaves that field at the bean's default, so observers may receive a
                // bean with only one side filled.
                if (detail != null) {
                    infoBean.doctorDetailBean = detail
                }
                if (aggregation != null) {
                    infoBean.doctorAggregation = aggregation
                }
                infoBean
            },
            object : BaseObserver<HomeMineDoctorInfoBean>(
                this, true
            ) {
                // postValue works off the main thread; several posts before dispatch deliver only
                // the latest.
                override fun onNext(details: HomeMineDoctorInfoBean) {
                    _doctorInfoBean.postValue(details)
                }

                // Errors publish nothing, so doctorInfoBean keeps its previous value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
