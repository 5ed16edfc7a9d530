/*
 * Holds the LiveData a case-writing screen observes and fills it from network calls: guide,
 * Chinese guide, element, disease and word recommendations, case submission, case upload, the
 * template list and image OCR. Each request hands an API observable to builder together with a
 * BaseObserver whose onNext posts the reply, either as is or wrapped with the request data.
 * Because values go through postValue, they can reach observers after the request method has
 * returned. The image uploads chain into recognizeReport, which closes the progress dialog that
 * the upload's onStart opened. The nested result classes pair a reply with what was asked, so one
 * observer can tell different replies apart.
 */
package com.lorvario.medbrain.view.model;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.UploadInfo;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.RecommenDationWord;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.MedBrainGuideBody;
import com.common.base.model.medbrain.MedBrainGuideModel;
import com.common.base.model.medbrain.MedBrainRecommendationElementBody;
import com.common.base.model.medbrain.MedChineseBrainGuideBody;
import com.common.base.model.medbrain.MedChineseBrainGuideModel;
import com.common.base.model.peopleCenter.OCRMedBrainImgResult;
import com.common.base.rest.BaseObserver;
import com.common.base.util.StringUtils;
import com.common.base.util.DelayUtils;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.DialogProgress;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MedBrainWriteClinicalCaseBaseModel extends BaseViewModel {
    /**
     * Filled either from the server or, when loading fails, from the built-in fallback list in
     * loadCaseTemplates.
     */
    public MutableLiveData<List<CaseTemplateBean>> caseTemplates = new MutableLiveData<>();
    public MutableLiveData<MedBrainDiseaseRecommendAll> recommendAll = new MutableLiveData<>();

    /**
     * Posted on both success and failure of submitCase. A failed submission is marked by an empty
     * caseId.
     */
    public MutableLiveData<CaseWriteResult> caseWriteResult = new MutableLiveData<>();
    /**
     * Shared by requestElementRecommend and requestDiseaseRecommend. Observers tell the two apart
     * by diseaseName, which is "ELEMENT" for element replies.
     */
    public MutableLiveData<DiseaseRecommendResult> diseaseRecommendResult = new MutableLiveData<>();
    /**
     * Posted after every guide request. guideModel is null when the request failed.
     */
    public MutableLiveData<GuideResult> guideResult = new MutableLiveData<>();
    /**
     * Receives null on error, so observers must handle a null value.
     */
    public MutableLiveData<MedChineseBrainGuideModel> chineseGuideModel = new MutableLiveData<>();

    public MutableLiveData<String> uploadedCase = new MutableLiveData<>();
    /**
     * Set only with a non-null, non-empty list; empty OCR replies are reported by a toast instead.
     */
    public MutableLiveData<List<OCRMedBrainImgResult>> ocrResults = new MutableLiveData<>();
    public MutableLiveData<String> textValue = new MutableLiveData<>();


    /**
     * Merges the physical signs into filledSymptoms before sending, which changes the caller's
     * body in place. Sending the same body object twice appends the signs to filledSymptoms a
     * second time.
     */
    public void requestGuide(MedBrainGuideBody body) {
        if ((body.filledPhysicalSigns != null) && (body.filledPhysicalSigns.size() > 0)) {
            if (body.filledSymptoms == null) body.filledSymptoms = new ArrayList<>();
            body.filledSymptoms.addAll(body.filledPhysicalSigns);
        }


        // Both callbacks post a GuideResult that carries the request body, so the observer can see
        // what was asked even when no model came back.
        builder(getApi().requestAuxiliaryDiagnosis(body), new BaseObserver<MedBrainGuideModel>(this, true) {
            @Override
            public void onNext(MedBrainGuideModel bean) {
                GuideResult guideResult = new GuideResult();
                guideResult.body = body;
                guideResult.guideModel = bean;
                MedBrainWriteClinicalCaseBaseModel.this.guideResult.postValue(guideResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Posting on failure too means the observer always gets a callback. With a null
                // guideModel, hasRecommendations returns false.
                GuideResult guideResult = new GuideResult();
                guideResult.body = body;
                guideResult.guideModel = null;
                MedBrainWriteClinicalCaseBaseModel.this.guideResult.postValue(guideResult);
            }
        });
    }

    /**
     * Posts the reply unwrapped. A failure posts null rather than skipping the post, so the
     * observer is told the request ended.
     */
    public void requestChineseGuide(MedChineseBrainGuideBody body) {
        builder(getApi().getMedChineseBrainGuide(body), new BaseObserver<MedChineseBrainGuideModel>(MedBrainWriteClinicalCaseBaseModel.this, true) {
            @Override
            public void onNext(MedChineseBrainGuideModel bean) {
                chineseGuideModel.postValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chineseGuideModel.postValue(null);
            }
        });
    }

    /**
     * Sets isElement on the request before sending. The onNext below copies the same flag onto the
     * reply.
     */
    public void requestElementRecommend(MedBrainRecommendationElementBody body) {
        body.isElement = true;

        builder(getApi().getRecommendationElement(body), new BaseObserver<MedBrainDiseaseRecommendAll>(this, false) {
            @Override
            public void onNext(MedBrainDiseaseRecommendAll bean) {
                LogUtil.d("DUDU", "推荐新元素------bean  " + bean);
                // A null reply posts nothing, so the observer keeps its last value.
                if (null != bean) {
                    DiseaseRecommendResult diseaseRecommendResult = new DiseaseRecommendResult();
                    bean.isElement = body.isElement;
                    // This fixed tag marks element replies on the LiveData they share with disease
                    // recommendations.
                    diseaseRecommendResult.diseaseName = "ELEMENT";
                    diseaseRecommendResult.recommend = bean;
                    MedBrainWriteClinicalCaseBaseModel.this.diseaseRecommendResult.postValue(diseaseRecommendResult);
                }
            }

            // Nothing is posted on failure; only the base observer's error handling runs.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * type is echoed back unchanged in CaseWriteResult, so the observer can match a result to the
     * kind of submission that caused it.
     */
    public void submitCase(WriteCaseV3 writeCase, int type) {
        builder(getApi().writeCase(writeCase), new BaseObserver<String>(this, false) {
            @Override
            public void onNext(String bean) {
                CaseWriteResult caseWriteResult = new CaseWriteResult();
                caseWriteResult.caseId = bean;
                caseWriteResult.type = type;
                MedBrainWriteClinicalCaseBaseModel.this.caseWriteResult.postValue(caseWriteResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CaseWriteResult caseWriteResult = new CaseWriteResult();
                // Empty caseId on failure, with the same type as the request, lets one observer
                // handle both outcomes.
                caseWriteResult.caseId = "";
                caseWriteResult.type = type;
                MedBrainWriteClinicalCaseBaseModel.this.caseWriteResult.postValue(caseWriteResult);
            }
        });
    }

    /**
     * diseaseNames must be non-empty: the whole list is sent, but onNext tags the reply with only
     * the first name, so get(0) throws on an empty list. With no onError override, failures post
     * nothing.
     */
    public void requestDiseaseRecommend(List<String> diseaseNames) {
        builder(getApi().recommendCaseElements(diseaseNames), new BaseObserver<MedBrainDiseaseRecommendAll>(this, false) {
            @Override
            public void onNext(MedBrainDiseaseRecommendAll bean) {
                DiseaseRecommendResult diseaseRecommendResult = new DiseaseRecommendResult();
                diseaseRecommendResult.diseaseName = diseaseNames.get(0);
                diseaseRecommendResult.recommend = bean;
                MedBrainWriteClinicalCaseBaseModel.this.diseaseRecommendResult.postValue(diseaseRecommendResult);
            }
        });
    }

    /**
     * The text is wrapped in a RecommenDationWord body. The reply goes to recommendAll, not
     * diseaseRecommendResult, and failures post nothing.
     */
    public void requestWordRecommend(String editStr) {
        RecommenDationWord recommenDationWord = new RecommenDationWord(editStr);
        builder(getApi().getWordRecommend(recommenDationWord), new BaseObserver<MedBrainDiseaseRecommendAll>(this, false) {
            @Override
            public void onNext(MedBrainDiseaseRecommendAll bean) {
                MedBrainWriteClinicalCaseBaseModel.this.recommendAll.postValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * On failure, falls back to a built-in template list so the observer still receives a list.
     */
    public void loadCaseTemplates() {
        builder(getApi().listCaseTemplates(), new BaseObserver<List<CaseTemplateBean>>(this, false) {

            @Override
            public void onNext(List<CaseTemplateBean> bean) {
                caseTemplates.postValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Gson gson = new Gson();

                // The fallback has six entries with codes 10 through 60 in steps of 10. Each entry
                // has exactly one non-empty link: code 40 sets h5link, and the rest set
                // nativeLink.
                String s = " [\n" +
                        "        {\n" +
                        "            \"code\": 10,\n" +
                        "            \"name\": \"西医临床\",\n" +
                        "            \"h5link\": \"\",\n" +
                        "            \"nativeLink\": \"/case/inquire/wm_clinical\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"code\": 20,\n" +
                        "            \"name\": \"中医临床\",\n" +
                        "            \"h5link\": \"\",\n" +
                        "            \"nativeLink\": \"/case/inquire/tmc_clinical\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"code\": 30,\n" +
                        "            \"name\": \"药学\",\n" +
                        "            \"h5link\": \"\",\n" +
                        "            \"nativeLink\": \"/case/inquire/medicine\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"code\": 40,\n" +
                        "            \"name\": \"健康管理\",\n" +
                        "            \"h5link\": \"/edu/case/health_management/add\",\n" +
                        "            \"nativeLink\": \"\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"code\": 50,\n" +
                        "            \"name\": \"医技\",\n" +
                        "            \"h5link\": \"\",\n" +
                        "            \"nativeLink\": \"/case/inquire/wm_technology\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"code\": 60,\n" +
                        "            \"name\": \"护理\",\n" +
                        "            \"h5link\": \"\",\n" +
                        "            \"nativeLink\": \"/case/inquire/tmc_nurse\"\n" +
                        "        }\n" +
                        "    ]";
                // The anonymous TypeToken keeps the generic list type, so Gson builds
                // CaseTemplateBean objects rather than plain maps.
                List<CaseTemplateBean> ss = gson.fromJson(s, new TypeToken<List<CaseTemplateBean>>() {
                }.getType());
                caseTemplates.postValue(ss);
            }
        });
    }

    public void uploadCase(UploadCaseBean bean) {
        // Unlike the other requests here, this uses the one-argument BaseObserver constructor. The
        // server's string reply is posted to uploadedCase.
        builder(getApi().createInquiry(bean), new BaseObserver<String>(this) {
            @Override
            public void onNext(String s) {
                uploadedCase.postValue(s);
            }
        }, MedBrainWriteClinicalCaseBaseModel::onCaseUploaded);
    }

    /**
     * Uploads the file at path.getPath(). The dialog opened in onStart stays up through
     * recognizeReport, which closes it; an upload error closes it here.
     */
    public void uploadImage(Uri path) {
        UploadUtil.uploadFile(path.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                DialogProgress.show(MedBrainWriteClinicalCaseBaseModel.this.context, R.drawable.common_check_report);
            }

            @Override
            public void onProgress(long progress, long total, boolean done) {

            }

            @Override
            public void onSuccess(List<UploadInfo> list) {
                // Assumes the success list has at least one entry. A null key becomes an empty
                // string before it is sent for recognition.
                String s = list.get(0).key;
                recognizeReport(StringUtils.valueOrDefault(s, ""));
            }

            @Override
            public void onError(String ex) {
                ToastUtil.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as uploadImage, but for several Uris. Only the key of the first uploaded entry is
     * sent for recognition.
     */
    public void uploadImages(List<Uri> path) {
        UploadUtil.uploadUris(path, new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                DialogProgress.show(MedBrainWriteClinicalCaseBaseModel.this.context, R.drawable.common_check_report);
            }

            @Override
            public void onProgress(long progress, long total, boolean done) {

            }

            @Override
            public void onSuccess(List<UploadInfo> list) {
                String s = list.get(0).key;
                recognizeReport(StringUtils.valueOrDefault(s, ""));
            }

            @Override
            public void onError(String ex) {
                ToastUtil.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Closes a progress dialog on every path, so it expects one of the upload methods to have
     * opened it first.
     */
    public void recognizeReport(String key) {
        builder(getApi().recognizeMedBrainImage(key), new BaseObserver<List<OCRMedBrainImgResult>>(MedBrainWriteClinicalCaseBaseModel.this, false) {
            // Takes a Long only so it fits the DelayUtils callback; the value is ignored.
            private void dismissProgress(Long t) {
                DialogProgress.dismiss();
            }

            @Override
            public void onNext(List<OCRMedBrainImgResult> result) {
                // A null reply and an empty list are both treated as a failed recognition.
                if (result != null && result.size() > 0) {
                    ocrResults.postValue(result);
                    // Switches the dialog to the done image, then closes it after the 1000L delay
                    // given to DelayUtils, so the done state stays visible for that time.
                    DialogProgress.showDone(MedBrainWriteClinicalCaseBaseModel.this.context, R.drawable.common_scan_report_done);
                    DelayUtils.delay(1000L, t -> dismissProgress(t));
                } else {
                    ToastUtil.show("未识别出内容，请重新上传");
                    DialogProgress.dismiss();
                }
            }

            // Unlike most observers here, this does not call super.onError. It shows the retry
            // toast and closes the dialog.
            @Override
            public void onError(Throwable e) {
                ToastUtil.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }
        });
    }

    private static void onCaseUploaded(String o) {

    }

    /**
     * caseId holds the server's reply string, or an empty string after a failed submission.
     */
    public static class CaseWriteResult {
        public String caseId;
        public int type;
        public String remark;
    }

    /**
     * diseaseName is either the first requested disease name or the "ELEMENT" tag.
     */
    public static class DiseaseRecommendResult {

        public String diseaseName;
        public MedBrainDiseaseRecommendAll recommend;

        @Override
        public String toString() {
            // recommend must be non-null here, or toString throws.
            return "InitialDiseaseRecommendAll{" +
                    "diseaseName='" + diseaseName + '\'' +
                    ", recommend=" + recommend.toString() +
                    '}';
        }
    }

    public static class GuideResult {
        public MedBrainGuideBody body;
        public MedBrainGuideModel guideModel;

        /**
         * Returns false when the model or CASE_INQUIRY is null. Otherwise the lists are checked in
         * order, and the first non-null, non-empty one returns true. For example, an empty
         * possibleDiseases followed by a one-item recommendSymptoms returns true at the second
         * check.
         */
        public boolean hasRecommendations() {
            MedBrainGuideModel model = this.guideModel;
            if (model == null) return false;
            MedBrainGuideModel.MedBrainGuideInnerModel inner = model.CASE_INQUIRY;
            if (inner == null) return false;
            List<String> diseases = inner.possibleDiseases;
            if (diseases != null && diseases.size() > 0) return true;
            List<String> temp = inner.recommendSymptoms;
            if (temp != null && temp.size() > 0) return true;
            List<AbnormalStandardBean> abnormalStandardBeans = inner.recommendInspectionElements;
            if (abnormalStandardBeans != null && abnormalStandardBeans.size() > 0) return true;
            List<String> histories = inner.recommendFamilyHistories;
            if (histories != null && histories.size() > 0) return true;
            List<String> histories1 = inner.recommendDiseaseHistories;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendPersonalDiseaseHistories;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendProductHistories;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendHistoryMenstruals;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendHistoryObstericals;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendHistoryChildbearings;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendSpecialStages;
            if (histories1 != null && histories1.size() > 0) return true;
            histories1 = inner.recommendOthers;
            if (histories1 != null && histories1.size() > 0) return true;
            // The last list decides the result: if it and every earlier list are null or empty,
            // the answer is false.
            histories1 = inner.recommendParts;
            return histories1 != null && histories1.size() > 0;
        }
    }

    /**
     * Immutable pair: both fields are final and set only by the constructor.
     */
    public static class TextFlag {
        public final String text;
        public final boolean flag;

        public TextFlag(String text, boolean flag) {
            this.text = text;
            this.flag = flag;
        }
    }
}
