/*
 * Loads the data for the medical-brain screen and publishes each result on its own MutableLiveData
 * field for observers to read. Each load method stands alone: it builds a request from getApi(),
 * passes it with a BaseSubscriber to builder from BaseViewModel, and posts the response in onNext.
 * Every field is updated through postValue, so observers are notified on the main thread whatever
 * thread the subscriber runs on. loadDoctorAnalytic and loadFirstColumnValue send the same
 * request: the first posts the whole response and the second extracts one cell as a string.
 */
package com.lorvario.medbrain.view.fragment.medbrain;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AccountInfo;
import com.common.base.model.InfluenceBean;
import com.common.base.model.MedbrainBannerDataBean;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.doctor.DoctorAnalyticBody;
import com.common.base.model.doctor.DoctorAnalyticData;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MedBrainViewModel extends BaseViewModel {

    /**
     * Latest banner list, or null after a failed load.
     */
    public MutableLiveData<List<MedbrainBannerDataBean>> bannerList = new MutableLiveData<>();
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();
    public MutableLiveData<InfluenceBean> influenceInfo = new MutableLiveData<>();
    public MutableLiveData<PatientConsultInfo> consultInfo = new MutableLiveData<>();
    /**
     * Text of the first column of the first row under data set "1", or "0" when the response is
     * null or cannot be parsed. It keeps its previous value when any level along the path is
     * missing or empty.
     */
    public MutableLiveData<String> rowValue = new MutableLiveData<>();
    public MutableLiveData<DoctorAnalyticData> doctorAnalytic = new MutableLiveData<>();

    public void loadBanners() {
        builder(getApi().getMedBrainBanners(true, 20), new BaseSubscriber<List<MedbrainBannerDataBean>>(this, false) {
            @Override
            public void onError(Throwable e) {
                // Posts null and does not call super.onError, so BaseSubscriber's own error
                // handling is skipped for banners.
                bannerList.postValue(null);
            }

            @Override
            public void onNext(@NonNull List<MedbrainBannerDataBean> medbrainBannerDataBeans) {
                bannerList.postValue(medbrainBannerDataBeans);
            }
        });

    }

    public void loadDoctorAnalytic(String userId) {
        DoctorAnalyticBody body = new DoctorAnalyticBody();
        body.userId = userId;
        // Same endpoint as loadFirstColumnValue, but the whole response is posted unchanged.
        builder(getApi().queryDoctorAnsweredQuestionCount(body), new BaseSubscriber<DoctorAnalyticData>(this, false) {
            @Override
            public void onNext(DoctorAnalyticData doctorAnalyticData) {
                doctorAnalytic.postValue(doctorAnalyticData);
            }

            @Override
            public void onError(Throwable e) {
                // Defers to BaseSubscriber's error handling, and doctorAnalytic keeps its previous
                // value.
                super.onError(e);
            }
        });
    }

    public void loadAccountInfo() {
        builder(getApi().getAccountInfo(), new BaseSubscriber<AccountInfo>(this) {
            @Override
            public void onNext(AccountInfo accountInfo) {
                // The qualified name is needed because the parameter accountInfo shadows the
                // field.
                MedBrainViewModel.this.accountInfo.postValue(accountInfo);
            }
        });
    }

    /**
     * Walks dataSets by round-tripping through Gson. dataSets becomes JSON and then a Map, entry
     * "1" becomes JSON and then a Map, and its "rows" becomes JSON and then a list of
     * DoctorAnalyticData.Rows. The first column of the first row is posted through "" +
     * concatenation, so a null cell posts the text "null".
     */
    public void loadFirstColumnValue(String userId) {
        DoctorAnalyticBody body = new DoctorAnalyticBody();
        body.userId = userId;
        builder(getApi().queryDoctorAnsweredQuestionCount(body), new BaseSubscriber<DoctorAnalyticData>(this, false) {
            @Override
            public void onNext(DoctorAnalyticData doctorAnalyticData) {
                try {
                    if (doctorAnalyticData != null) {
                        // The JSON round trip turns dataSets into a generic Map whatever its
                        // declared type. If the value is not a JSON object, fromJson throws and
                        // the catch below posts "0".
                        Gson gson1 = new Gson();
                        // 原始 JSON 数据
                        String jsonString = new Gson().toJson(doctorAnalyticData.dataSets);
                        // 使用 TypeToken 定义目标对象的类型
                        Type type = new TypeToken<Map<String, Object>>() {
                        }.getType();
                        // 通过 Gson 对象将 JSON 数据解析为对应的对象或集合
                        Map<String, Object> rowList = gson1.fromJson(jsonString, type);
                        // A null dataSets serializes to "null" and parses back to null, so this
                        // branch is skipped and nothing is posted.
                        if (rowList != null) {
                            Object data1 = rowList.get("1");
                            if (data1 != null) {
                                Gson gson2 = new Gson();
                                String dataJson1 = new Gson().toJson(data1);
                                Type dataType1 = new TypeToken<Map<String, Object>>() {
                                }.getType();
                                Map<String, Object> dataSet = gson1.fromJson(dataJson1, dataType1);
                                if (dataSet != null) {
                                    // If "rows" is absent, get returns null and requireNonNull throws,
                                    // which ends in the catch below and posts "0".
                                    String rowsData = gson1.toJson(Objects.requireNonNull(dataSet.get("rows")));
                                    Type rowType = new TypeToken<List<DoctorAnalyticData.Rows>>() {
                                    }.getType();
                                    // 通过 Gson 对象将 JSON 数据解析为对应的对象或集合
                                    List<DoctorAnalyticData.Rows> rowsList = gson2.fromJson(rowsData, rowType);
                                    // An empty rows list, or a first row with no columns, posts
                                    // nothing.
                                    if (rowsList != null && rowsList.size() > 0) {
                                        DoctorAnalyticData.Rows rows1 = rowsList.get(0);
                                        if (rows1 != null && rows1.columns != null && rows1.columns.size() > 0) {
                                            String firstColumn = "" + rows1.columns.get(0);
                                            LogUtils.debug("DZJ", "rows------>" + rows1.columns.get(0));
                                        rowValue.postValue(firstColumn);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A null response posts "0", the same as a parse failure.
                        rowValue.postValue("0");
                    }
                } catch (Exception e) {
                    // Any exception thrown while converting, such as a JSON value of the wrong
                    // shape, is logged here and mapped to "0".
                    LogUtils.error("格式化Json异常" + e);
                    rowValue.postValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadInfluence() {
        // onError is not overridden, so failures go to BaseSubscriber's own handling.
        builder(getApi().getInfluence(), new BaseSubscriber<InfluenceBean>(this, false) {
            @Override
            public void onNext(InfluenceBean influenceBean) {
                influenceInfo.postValue(influenceBean);
            }
        });
    }
}
