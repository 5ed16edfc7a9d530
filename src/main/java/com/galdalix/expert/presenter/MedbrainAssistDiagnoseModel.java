/*
 * Requests medical-brain data for case writing through the inherited getApi and builder, and each
 * result is posted to a public LiveData that the screen observes. loadElement and
 * loadElementsByList both feed elementLiveData, so an observer cannot tell which request produced
 * a value. Results arrive through postValue, which delivers them on the main thread. Only
 * fetchChineseRecommend posts a value on failure; the other requests post nothing when they fail.
 */
package com.galdalix.expert.presenter;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.MedBrainElementChineseBean;
import com.common.base.rest.BaseObserver;

import java.util.List;

/**
 * 医脑辅助诊断相关数据请求
 */
public class MedbrainAssistDiagnoseModel extends BaseViewModel {

    /**
     * Shared target of two loaders; the most recent response overwrites the earlier value.
     */
    public MutableLiveData<MedBrainElementBean> elementLiveData = new MutableLiveData<>();
    public MutableLiveData<MedBrainElementChineseBean> chineseElementLiveData = new MutableLiveData<>();
    public MutableLiveData<CaseDetail> caseDetailLiveData = new MutableLiveData<>();
    /**
     * Holds the status flag returned by loadData.
     */
    public MutableLiveData<Boolean> boolLiveData = new MutableLiveData<>();


    public void loadData() {
        builder(getApi().getMedBrainStatus(), new BaseObserver<Boolean>(this, false) {
            @Override
            public void onNext(Boolean bean) {
                boolLiveData.postValue(bean);
            }

        });

    }
    /**
     * Queries element types for free text content, with relatedNum passed to the API as a count.
     */
    public void loadElement(String content, int relatedNum, int type) {
        builder(getApi().getMedBrainElementTypes(content, relatedNum), new BaseObserver<MedBrainElementBean>(this, false) {
            @Override
            public void onNext(MedBrainElementBean bean) {
                elementLiveData.postValue(bean);
            }

        });

    }

    public void loadElementsByList(List<String> ids,String traceId, int type, int num) {
        builder(getApi().listMedBrainElementsByTypes(ids,traceId, type, num), new BaseObserver<MedBrainElementBean>(this, false) {
            @Override
            public void onNext(MedBrainElementBean bean) {
                elementLiveData.postValue(bean);
            }

        });

    }
    public void fetchChineseRecommend(String content) {
        builder(getApi().getMedBrainChineseElement(content), new BaseObserver<MedBrainElementChineseBean>(this, false) {
            @Override
            public void onNext(MedBrainElementChineseBean bean) {
                chineseElementLiveData.postValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Posting null on failure tells observers the request ended, so they must handle a
                // null recommendation.
                chineseElementLiveData.postValue(null);
            }
        });

    }
    public void submitCase(WriteCaseV3 caseV3, String caseId, String isUpdate) {
        // Strips spm and old drug and treatment data from the caller's object before upload, which
        // mutates the instance the caller passed in.
        caseV3.spm = null;
        caseV3.clearOldDrugAndTreatment();
        builder(getApi().writeCaseV3(caseV3, caseId), new BaseObserver<CaseDetail>(this, false) {
            @Override
            public void onNext(CaseDetail bean) {
                caseDetailLiveData.postValue(bean);
            }
        }, MedbrainAssistDiagnoseModel::ignore);

    }

    /**
     * Receives the message handed to builder's extra callback in submitCase and drops it.
     */
    private static void ignore(String msg) {

    }
}
