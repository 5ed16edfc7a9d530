/*
 * Fetches the data for one screen and publishes each result on its own MutableLiveData field:
 * banners, account info, doctor analytics, a single analytics column value and academic influence.
 * Every load method wraps a getApi() call with builder and a BaseObserver, and the observer's
 * onNext calls postValue. postValue hands the value to observers on the main thread, so the
 * callbacks can run on any thread. The methods share no state apart from these fields and can be
 * called in any order. A failed call leaves its field unchanged unless the method overrides
 * onError to post a fallback value.
 */
package com.lorvario.medbrain.view.fragment.medbrain.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AccountInfo;
import com.common.base.model.InfluenceBean;
import com.common.base.model.MedbrainBannerDataBean;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.doctor.DoctorAnalyticBody;
import com.common.base.model.doctor.DoctorAnalyticData;
import com.common.base.rest.BaseObserver;
import com.galbetra.android.lib.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class MedBrainViewModel extends BaseViewModel {

    //Banner
    public MutableLiveData<List<MedbrainBannerDataBean>> banners = new MutableLiveData<>();
    //用户信息
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();

    //学术影响力
    public MutableLiveData<InfluenceBean> influence = new MutableLiveData<>();
    public MutableLiveData<PatientConsultInfo> patientConsultInfo = new MutableLiveData<>();
    //Column
    public MutableLiveData<String> columnValue = new MutableLiveData<>();

    public MutableLiveData<DoctorAnalyticData> analyticData = new MutableLiveData<>();


    public void loadBanners() {
        // A failure posts null, so an observer of banners must read null as "no banners".
        builder(getApi().getMedbrainBanners(true, 20), new BaseObserver<List<MedbrainBannerDataBean>>(this, false) {
            @Override
            public void onError(Throwable e) {
                MedBrainViewModel.this.banners.postValue(null);
            }

            @Override
            public void onNext(@NonNull List<MedbrainBannerDataBean> medbrainBannerDataBeans) {
                MedBrainViewModel.this.banners.postValue(medbrainBannerDataBeans);
            }
        });
    }

    /**
     * Sends the user id in a DoctorAnalyticBody and posts the whole response to analyticData.
     */
    public void loadDoctorAnalytic(String userId) {

        DoctorAnalyticBody m = new DoctorAnalyticBody();
        m.userId = userId;
        builder(getApi().getDoctorAnalytic(m), new BaseObserver<DoctorAnalyticData>(this,false) {
            @Override
            public void onNext(DoctorAnalyticData medbrainBannerDataBeans) {
                analyticData.postValue(medbrainBannerDataBeans);
            }

            // This only delegates to super, so analyticData keeps its previous value when the
            // request fails.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * This uses the one-argument BaseObserver constructor, unlike the other calls here that pass
     * false.
     */
    public void loadAccountInfo() {
        builder(getApi().getAccountInfo(), new BaseObserver<AccountInfo>(this) {
            @Override
            public void onNext(AccountInfo accountInfo1) {
                accountInfo.postValue(accountInfo1);
            }
        });
    }

    /**
     * Posts one value from the response: the first column of the first row under the dataSets key
     * "1".
     */
    public void loadAnalyticColumn(String userId) {
        DoctorAnalyticBody m = new DoctorAnalyticBody();
        m.userId = userId;
        builder(getApi().getDoctorAnalyticDataSets(m), new BaseObserver<DoctorAnalyticData>(this,false) {
            @Override
            public void onNext(DoctorAnalyticData data) {
                if (data != null) {

                    try {
                        Gson gson0 = new Gson();
                        // Serializing dataSets and parsing it back turns whatever type it has into
                        // generic maps, so entries can be looked up by string key.
                        String s0 = new Gson().toJson(data.dataSets);
                        Map<String, Object> obj0 = gson0.fromJson(s0, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (obj0 != null) {
                            Object obj = obj0.get("1");
                            if (obj != null) {
                                String s = new Gson().toJson(obj);
                                Map<String, Object> obj1 = gson0.fromJson(s, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                if (obj1 != null) {

                                    Object object = obj1.get("rows");
                                    // If "rows" is missing, object is null and getAsJsonArray throws.
                                    // The catch below then posts "0".
                                    List<DoctorAnalyticData.Rows> rows = gson0.fromJson(gson0.toJsonTree(object).getAsJsonArray(), new TypeToken<List<DoctorAnalyticData.Rows>>() {
                                    }.getType());
                                    // An empty rows list, a null first row or no columns posts
                                    // nothing, so columnValue keeps its previous value. A null
                                    // response or a parse exception posts "0" instead.
                                    if (rows != null && rows.size() > 0) {
                                        DoctorAnalyticData.Rows rows1 = rows.get(0);
                                        if (rows1 != null) {
                                            if (rows1.columns != null && rows1.columns.size() > 0) {
                                                // Concatenating onto "" gives the column's string
                                                // form, so a null column element becomes the text
                                                // "null".
                                                String columnValue = "";
                                                columnValue += rows1.columns.get(0);
                                                LogUtil.d("DZJ", "rows------>" + rows1.columns.get(0));
                                                MedBrainViewModel.this.columnValue.postValue(columnValue);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        LogUtil.logError("格式化Json异常" + e);

                        MedBrainViewModel.this.columnValue.postValue("0");
                    }

                } else {
                    MedBrainViewModel.this.columnValue.postValue("0");
                }


            }

            // A failed network request posts nothing, unlike a parse failure, which posts "0".
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //学术影响力
    public void loadInfluence() {
        builder(getApi().getInfluence(), new BaseObserver<InfluenceBean>(this, false) {
            @Override
            public void onNext(InfluenceBean influenceBean) {
                influence.postValue(influenceBean);
            }
        });
    }

}
