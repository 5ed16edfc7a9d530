/*
 * Drives the full case-writing screen: each method sends one backend request through
 * subscribeRequest and hands the decoded result to one method on the CaseWriteFullView, so the
 * presenter keeps no state between calls. A few flows chain steps. updateCaseById loads the
 * inquiry appends and merges them into the caller's case before showing it. uploadFile uploads a
 * file, then creates an OCR inquiry from the uploaded file key. One progress dialog spans that
 * chain: it opens on upload start and closes on each failure path, or one second after success.
 * Several handlers override onError to push a no-data state or an empty text to the view.
 */
package com.galdalix.expert.cases.presenter;

import android.net.Uri;

import com.common.base.base.base.BasePresenter;
import com.common.base.init.AppConfigStore;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedicineDescription;
import com.common.base.model.cases.SymptomExtractBody;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.peopleCenter.OCRInquiryCreateResult;
import com.common.base.model.transfrom.WriteCaseV3Transform;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.DialogProgress;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import app.cases.contract.CaseWriteFullContract;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CaseEditPresenter extends BasePresenter<CaseWriteFullContract.CaseWriteFullView> implements CaseWriteFullContract.CaseWriteFullPresenter {
    @Override
    public void updateAbnormal(AbnormalBody body) {
        // Gets inspection recommendations for the abnormal body. On failure the view gets the
        // no-data state, and because onError is overridden without a super call, the base error
        // handling does not run here.
        subscribeRequest(createApi().recommendInspectionElements(body), new BaseSubscriber<LinkedList<AbnormalStandardBean>>(this, false) {
            @Override
            public void onNext(LinkedList<AbnormalStandardBean> abnormalStandardBean) {
                view.showAbnormal(abnormalStandardBean);
            }

            @Override
            public void onError(Throwable e) {
                view.showNoData();
            }
        });
    }

    @Override
    public void requestCase(String caseId) {
        // The single integer returned for caseId goes to showCount unchanged. Failures go only
        // through the base subscriber's handling.
        subscribeRequest(createApi().getCaseState(caseId), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer o) {
                view.showCount(o);
            }
        });
    }

    @Override
    public void submitAbnormal(AbnormalBody body) {
        // Uses the same failure handling as updateAbnormal: any error switches the view to no-data
        // without calling the base onError.
        subscribeRequest(createApi().submitAbnormal(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                view.showResult(o);
            }

            @Override
            public void onError(Throwable e) {
                view.showNoData();
            }
        });
    }

    @Override
    public void updateCaseById(String caseId, WriteCaseV3 caseBean) {
        // The case is built in two steps: first the appends for caseId are loaded, then they are
        // merged into the caller's caseBean. showCase therefore receives the merged result, not
        // caseBean itself.
        subscribeRequest(createApi().listInquiryAppends(caseId), new BaseSubscriber<List<InquireAppendBean>>(this) {
            @Override
            public void onNext(List<InquireAppendBean> inquireDetail) {
                WriteCaseV3 caseV3 = WriteCaseV3Transform.transformAppend(caseBean, inquireDetail);
                view.showCase(caseV3);
            }
        });
    }

    @Override
    public void searchCaseTags(String title, String symptom) {
        subscribeRequest(createApi().searchCaseTags(true, title, symptom), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> stringList) {
                // Each returned string is wrapped as a CaseTag with an empty string as its first
                // argument. An empty response still reaches showTags, as an empty list.
                List<CaseTag> data = new ArrayList<>();
                for (String string : stringList) {
                    data.add(new CaseTag("", string));
                }
                view.showTags(data);
            }
        });
    }

    @Override
    public void requestSymptoms(String skillKeyword) {
        subscribeRequest(createApi().getMedBrainElementTypes(skillKeyword, 2), new BaseSubscriber<MedBrainElementBean>(this, false) {
            @Override
            public void onNext(MedBrainElementBean elementBean) {
                view.showElementBean(elementBean);
            }
        });
    }

    @Override
    public void loadAll() {
        subscribeRequest(createApi().listCaseTemplates(), new BaseSubscriber<List<CaseTemplateBean>>(this, false) {
            @Override
            public void onNext(List<CaseTemplateBean> templateBeans) {
                view.showTemplates(templateBeans);
            }
        });
    }

    @Override
    public void requestDraft(String symptoms) {
        // The symptoms string is the only argument to getCaseTemplate, and the field set that
        // comes back is shown unchanged.
        subscribeRequest(createApi().getCaseTemplate(symptoms), new BaseSubscriber<ExtensionGetFields>(this, false) {
            @Override
            public void onNext(ExtensionGetFields extensionGetFields) {
                view.showFields(extensionGetFields);
            }
        });
    }

    @Override
    public void requestMedicines(String inquireId) {
        subscribeRequest(createApi().getInquiryDetail(inquireId), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiriesShow) {
                // A null detail is not forwarded. The user gets the localized not-exist toast read
                // from app resources, and showInquiry is skipped.
                if (inquiriesShow == null) {
                    ToastUtils.show(AppConfigStore.getInstance().getContext(), AppConfigStore.getInstance().getResString(R.string.case_inquire_detail_not_exist));
                    return;
                }
                view.showInquiry(inquiriesShow);
            }
        });
    }

    @Override
    public void updateWrite(String inquireId, WriteCaseV3 caseBean) {
        // Sends caseBean to be converted against inquireId and shows the returned inquiry through
        // showInquiryList rather than showInquiry.
        subscribeRequest(createApi().transformInquiry(inquireId, caseBean), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiriesShow) {
                view.showInquiryList(inquiriesShow);
            }
        });
    }

    @Override
    public void requestAssistant(String inquireId) {
        subscribeRequest(createApi().getCaseDetail(inquireId), new BaseSubscriber<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail detail) {
                // Null details are dropped, which leaves the view unchanged when nothing comes
                // back.
                if (detail != null) {
                    view.showCaseDetail(detail);
                }
            }
        });
    }

    @Override
    public void requestRecommend(String caseId, String descContent) {
        subscribeRequest(createApi().getMedicineAnalytic(caseId, descContent), new BaseSubscriber<MedicineDescription>(this, false) {

            @Override
            public void onNext(MedicineDescription medicineDescription) {
                view.showMedicineDesc(medicineDescription);
            }

            @Override
            public void onError(Throwable e) {
                // Here the base error handling runs first, and the no-data state is shown after
                // it.
                super.onError(e);
                view.showNoData();
            }
        });
    }

    @Override
    public void extractSymptoms(List<String> content) {
        subscribeRequest(createApi().recommendCaseElements(content), new BaseSubscriber<MedBrainDiseaseRecommendAll>(this, false) {
            @Override
            public void onNext(MedBrainDiseaseRecommendAll recommendAll) {
                // content.get(0) is read when the response arrives, so content must hold at least
                // one element. Its first entry is passed to the view together with the
                // recommendations.
                view.showRecommend(recommendAll, content.get(0));
            }
        });
    }

    @Override
    public void searchMedicines(List<String> content, String searchContent, int pageIndex, int pageSize) {
        // Paging values go straight to the API; this method does no range check on pageIndex or
        // pageSize.
        subscribeRequest(createApi().listMedBrainElementsByTypes(content, searchContent, pageIndex, pageSize), new BaseSubscriber<MedBrainElementBean>(this, false) {
            @Override
            public void onNext(MedBrainElementBean medBrainElementBean) {
                view.showElement(medBrainElementBean);
            }
        });
    }

    @Override
    public void submitAssistant(AssistantCaseCommand assistant) {
        subscribeRequest(createApi().requestCaseAssistance(assistant), new BaseSubscriber<CaseAssistanceDTO>(this, false) {
            @Override
            public void onNext(CaseAssistanceDTO caseAssistance) {
                view.showAssistant(caseAssistance);
            }
        });
    }

    @Override
    public void submitSymptomExtract(SymptomExtractBody body) {
        subscribeRequest(createApi().extractSymptoms(body), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> recommendAll) {
                view.showStrings(recommendAll);
            }
        });
    }

    @Override
    public void submitUpload(UploadCaseBean uploadBean) {
        // Uses the mapper variant of subscribeRequest. Its third argument is ignoreError, a no-op
        // taking a String, so any String handed to it is dropped. The created inquiry's string
        // goes to showTitle.
        subscribeRequestWithMapper(createApi().createInquiry(uploadBean), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String checkBean) {
                view.showTitle(checkBean);
            }
        }, CaseEditPresenter::ignoreError);
    }

    @Override
    public void loadTags(List<String> content) {
        subscribeRequest(createApi().getTagSuggestions(content), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> stringList) {
                // As in extractSymptoms, content must not be empty, because its first element is
                // sent to the view with the suggestions.
                view.showSymptomNames(stringList, content.get(0));
            }
        });
    }

    @Override
    public void requestCaseTemplate(String templateId) {
        subscribeRequest(createApi().getAcademicDetails(templateId), new BaseSubscriber<AcademicDetailsBean>(this, false) {
            @Override
            public void onNext(AcademicDetailsBean academicDetailsBean) {
                // templateId is passed back to the view together with the details.
                view.showAcademic(academicDetailsBean, templateId);
            }
        });
    }

    @Override
    public void saveCase(WriteCaseV3 caseBean) {
        subscribeRequest(createApi().saveWriteCase(caseBean), new BaseSubscriber<String>(this, false) {
            @Override
            public void onNext(String s) {
                view.showText(s);
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, showText gets an empty string, so the view receives a
                // showText call on both success and failure.
                super.onError(e);
                view.showText("");
            }
        });
    }

    @Override
    public void loadDraft() {
        subscribeRequest(createApi().checkDraft(), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.showFlag(aBoolean);
            }
        });
    }

    @Override
    public void requestTemplate(String title, String symptomValue) {
        subscribeRequest(createApi().getTagsByTitle(title), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> stringList) {

                List<CaseTag> data = new ArrayList<>();
                for (String string : stringList) {
                    // Unlike searchCaseTags, tags built here get null rather than an empty string
                    // as the first CaseTag argument.
                    data.add(new CaseTag(null, string));
                }
                view.showTags(data);
            }
        });
    }

    @Override
    public void uploadFile(String imgPath, String clinicSituation, Uri data, String subject) {
        // Starts the upload-then-OCR chain with the Uri and the subject.
        uploadForOcr(data, subject);
    }

    @Override
    public void loadCaseById(String caseId) {
        subscribeRequest(createApi().getMedicineAdvertisement(caseId), new BaseSubscriber<List<MedicinePicBean>>(this, false) {
            @Override
            public void onNext(List<MedicinePicBean> medicinePicList) {
                // caseId is forwarded together with the picture list.
                view.showMedicinePics(medicinePicList, caseId);
            }
        });
    }

    /**
     * 上传指定文件
     */
    public void uploadForOcr(Uri data, String subject) {
        // data must be non-null because its path is read before the upload starts. onStart opens
        // the progress dialog. onError then closes it with the retry toast, while onSuccess hands
        // over to recognizeOcr, which closes it later.
        UploadUtil.getInstance().upload(data.getPath(), new UploadUtil.UploadCallback() {

            @Override
            public void onProgress(long progress, long total, boolean isImage) {

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(List<UploadInfo> fileInfos) {
                // Only the first uploaded file's key becomes the OCR file id, so fileInfos must
                // hold at least one entry; any further entries are ignored.
                String key = fileInfos.get(0).key;
                recognizeOcr(key, subject);

            }

            @Override
            public void onWait(int waitNum, boolean isImage) {

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showMessage("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onStart() {
                DialogProgress.showProgress(view.getContext(), R.drawable.common_check_report);
            }
        });
    }

    /**
     * No-op String handler passed to subscribeRequestWithMapper in submitUpload.
     */
    private static void ignoreError(String s) {
    }

    public void recognizeOcr(String fileId, String subject) {
        // Creates an inquiry from an uploaded file key and subject through OCR. Every outcome
        // closes the dialog opened in uploadForOcr: errors and a null result close it at once with
        // the retry toast, while success first shows the recognized text and a completion icon.
        subscribeRequest(createApi().createInquiryFromOcr(fileId, subject), new BaseSubscriber<OCRInquiryCreateResult>(this, false) {

            @Override
            public void onError(Throwable e) {
                ToastUtils.showMessage("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onNext(OCRInquiryCreateResult ocrInquiryCreateResult) {
                if (ocrInquiryCreateResult != null) {
                    view.showMessage(ocrInquiryCreateResult.getOcrStr());
                    DialogProgress.showComplete(view.getContext(), R.drawable.common_scan_report_done);
                    // The completion icon stays up for 1000 ms, then dismissProgress closes the
                    // dialog.
                    RxTransformers.delayedCall(1000L, CaseEditPresenter.this::dismissProgress);
                } else {
                    ToastUtils.showMessage("未识别出内容，请重新上传");
                    DialogProgress.dismiss();
                }
            }

        });
    }

    /**
     * Target for delayedCall; the Long argument is not read.
     */
    private void dismissProgress(Long mill) {
        DialogProgress.dismiss();
    }
}
