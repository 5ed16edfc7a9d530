/*
 * Backs the case upload screen. It loads subjects, case templates, template fields and a user's
 * skill domains for the view, creates inquiries from uploaded case data, and turns an uploaded
 * file into an OCR-based inquiry. The OCR flow has two chained steps that share one progress
 * dialog: uploadForOcr uploads the file and passes the first returned key to recognizeOcr, which
 * creates the inquiry and shows the recognized text. Each failure path closes the dialog with a
 * retry toast, and success shows a completion icon for one second before closing it. Apart from
 * that dialog, no state is kept between calls.
 */
package com.galdalix.expert.cases.presenter;

import android.net.Uri;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedicalSubject;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.peopleCenter.OCRInquiryCreateResult;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.DialogProgress;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

import app.cases.contract.CaseUploadContract;

public class CaseOcrPresenter extends BasePresenter<CaseUploadContract.CaseUploadView> implements CaseUploadContract.CaseUploadPresenter {

    @Override
    public void uploadFile(String imgPath, String clinicSituation, Uri data, String subject) {
        // Starts the upload-then-OCR chain with the Uri and the subject.
        uploadForOcr(data, subject);
    }

    @Override
    public void loadDraft() {
        // Loads every medical subject and passes the list to the view unchanged.
        subscribeRequest(createApi().getAllSubjects(), new BaseSubscriber<List<MedicalSubject>>(this) {
            @Override
            public void onNext(List<MedicalSubject> medicalSubjectList) {
                view.showSubjects(medicalSubjectList);
            }
        });
    }


    @Override
    public void submitUpload(UploadCaseBean uploadBean) {
        // ignoreError, a no-op taking a String, is the extra handler for the mapper variant, so
        // any String given to it is dropped. The created inquiry's string goes to showTitle.
        subscribeRequestWithMapper(createApi().createInquiry(uploadBean), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String checkBean) {
                view.showTitle(checkBean);
            }
        }, CaseOcrPresenter::ignoreError);
    }

    @Override
    public void loadTemplates() {
        subscribeRequest(createApi().listCaseTemplates(), new BaseSubscriber<List<CaseTemplateBean>>(this, false) {
            @Override
            public void onNext(List<CaseTemplateBean> templateBeans) {
                view.showTemplates(templateBeans);
            }
        });
    }

    @Override
    public void requestSubject(String inquireId) {
        subscribeRequest(createApi().getCaseTemplate(inquireId), new BaseSubscriber<ExtensionGetFields>(this, false) {
            @Override
            public void onNext(ExtensionGetFields extensionGetFields) {
                view.showFields(extensionGetFields);
            }
        });
    }

    @Override
    public void requestSkills(String userId) {
        subscribeRequest(createApi().querySubjectDomains(userId), new BaseSubscriber<List<SkillField>>(this, false) {
            @Override
            public void onNext(List<SkillField> skills) {
                view.showSkills(skills);
            }
        });
    }


    /**
     * 上传指定文件
     */
    public void uploadForOcr(Uri data, String subject) {
        // data must be non-null because its path is read before the upload. onStart opens the
        // progress dialog. Upload errors close it with the retry toast, and onSuccess hands over
        // to recognizeOcr, which closes it later.
        UploadUtil.getInstance().upload(data.getPath(), new UploadUtil.UploadCallback() {

            @Override
            public void onProgress(long progress, long total, boolean isImage) {

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(List<UploadInfo> fileInfos) {
                // The first entry's key is the file id sent for OCR, so fileInfos must not be
                // empty; extra entries are ignored.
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
        // Each outcome closes the dialog opened in uploadForOcr. Errors and a null result close it
        // at once with the retry toast; a real result closes it only after its OCR text is shown.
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
                    // The completion icon stays visible for 1000 ms before dismissProgress closes
                    // the dialog. The Long passed to dismissProgress is not read.
                    RxTransformers.delayedCall(1000L, CaseOcrPresenter.this::dismissProgress);
                } else {
                    ToastUtils.showMessage("未识别出内容，请重新上传");
                    DialogProgress.dismiss();
                }
            }

        });
    }

    private void dismissProgress(Long mill) {
        DialogProgress.dismiss();
    }


}
