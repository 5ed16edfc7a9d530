/*
 * Backs the case-writing screen with one LiveData per request: a flag check, saving a draft,
 * merging inquiry appends into a case, fetching text for a file and report, converting an inquiry
 * into display data, and submitting a case. Each method starts its own request through builder and
 * posts the response in onNext. None of them depend on each other. Only saveCase posts a fallback
 * value when its request fails.
 */
package com.lorvario.medbrain.view.fragment.medbrainartificial;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.transfrom.WriteCaseV3Transform;
import com.common.base.rest.BaseObserver;

import java.util.List;

public class MedBrainWriteClinicalCaseArtificialModel extends BaseViewModel {

    public MutableLiveData<CaseDetail> caseDetail = new MutableLiveData<>();
    public MutableLiveData<InquiriesShow> inquiries = new MutableLiveData<>();
    public MutableLiveData<String> resultText = new MutableLiveData<>();
    public MutableLiveData<Boolean> booleanResult = new MutableLiveData<>();
    public MutableLiveData<WriteCaseV3> caseV3 = new MutableLiveData<>();
    public MutableLiveData<String> saveResult = new MutableLiveData<>();

    public  void checkFlag(){
        builder(getApi().getFlag(), new BaseObserver<Boolean>(this,false) {
            @Override
            public void onNext(Boolean aBoolean) {
                booleanResult.postValue(aBoolean);
            }
        });
    }

    /**
     * Posts the server's string on success and "" on failure, so an observer can tell the two
     * apart.
     */
    public void saveCase(WriteCaseV3 chosenWriteCaseV3) {
        builder(getApi().saveWriteCase(chosenWriteCaseV3), new BaseObserver<String>(this,false) {
            @Override
            public void onNext(String s) {
                saveResult.postValue(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                saveResult.postValue("");
            }
        });
    }

    /**
     * Merges the fetched append list into the caller's case with WriteCaseV3Transform and posts
     * the result through caseV3.
     */
    public void loadAppendCase(String id,WriteCaseV3 chosenWriteCaseV3) {
        builder(getApi().listInquiryAppends(id), new BaseObserver<List<InquireAppendBean>>(this) {
            @Override
            public void onNext(List<InquireAppendBean> inquireAppendBeanList) {
                WriteCaseV3 caseV31 = WriteCaseV3Transform.transformAppend(chosenWriteCaseV3,inquireAppendBeanList);
                caseV3.postValue(caseV31);
            }
        });
    }

    public void fetchText(String fileId, String reportId) {
        builder(getApi().getText(fileId, reportId), new BaseObserver<String>(this) {
            @Override
            public void onNext(String s) {
                resultText.postValue(s);
            }
        });
    }

    public void loadInquiries(String inquireId, WriteCaseV3 caseV3) {
        builder(getApi().transformInquiry(inquireId, caseV3), new BaseObserver<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiriesShow) {
                inquiries.postValue(inquiriesShow);
            }
        });
    }

    /**
     * Changes the caller's writeCase before sending it: spm is set to null and old drug and
     * treatment data is cleared. Those changes stay on the object even if the request fails.
     */
    public void submitCase(WriteCaseV3 writeCase, String doctorType, String mamgerId) {
        writeCase.spm = null;
        writeCase.clearOldDrugAndTreatment();
        // The third argument to builder is a message handler, and it sends failure messages to
        // ignoreError.
        builder(getApi().submitCase(writeCase, doctorType), new BaseObserver<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail caseDetail) {
                MedBrainWriteClinicalCaseArtificialModel.this.caseDetail.postValue(caseDetail);
            }
        }, message -> ignoreError(message));
    }


    /**
     * Left empty on purpose, so submit error messages are dropped.
     */
    private static void ignoreError(String message) {
        // 忽略错误
    }


}
