/*
 * Drives the Western-medicine case screen: it loads case templates with a built-in fallback,
 * uploads a case and posts the parameter model the server returns, and turns a picked image into
 * an OCR-created inquiry. onImageSelected routes each image. When checkEnabled is true, the image
 * goes to the upload-and-OCR path; otherwise it goes to the edit view held in editTextView, which
 * is then cleared. On the OCR path, the upload's onStart opens a progress dialog, and recognizeOcr
 * or the upload error callback closes it.
 */
package com.lorvario.medbrain.view.model;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.cases.WmUploadCaseModel;
import com.common.base.model.cases.WmUploadCaseParamModel;
import com.common.base.model.peopleCenter.OCRInquiryCreateResult;
import com.common.base.rest.BaseObserver;
import com.common.base.util.DelayUtils;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.DialogProgress;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.view.fragment.medbrainwrite.MedBrainWriteEditTextView;
import com.galbetra.android.lib.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MedBrainWriteClinicalWmCaseModel extends BaseViewModel {
    public MutableLiveData<List<CaseTemplateBean>> caseTemplates = new MutableLiveData<>();
    /**
     * Holds the edit view that should receive the next picked image. onImageSelected clears it
     * after a single use.
     */
    public MutableLiveData<MedBrainWriteEditTextView> editTextView = new MutableLiveData<>();
    /**
     * A null value counts as false in onImageSelected.
     */
    public MutableLiveData<Boolean> checkEnabled = new MutableLiveData<>();

    /**
     * Set only with a non-null OCR result; a null result shows a toast instead.
     */
    public MutableLiveData<OCRInquiryCreateResult> ocrResult = new MutableLiveData<>();
    public MutableLiveData<WmUploadCaseParamModel> uploadParam = new MutableLiveData<>();


    public void loadCaseTemplates() {
        // Uses the same six-entry fallback as the base model when the template request fails.
        builder(getApi().listCaseTemplates(), new BaseObserver<List<CaseTemplateBean>>(this, false) {

            @Override
            public void onNext(List<CaseTemplateBean> bean) {
                caseTemplates.postValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Gson gson = new Gson();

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
                List<CaseTemplateBean> ss = gson.fromJson(s, new TypeToken<List<CaseTemplateBean>>() {
                }.getType());
                caseTemplates.postValue(ss);
            }
        });
    }

    public void uploadCase(WmUploadCaseModel model) {
        // A null reply is not posted, and errors post nothing, so observers see only successful
        // parameter models.
        builder(getApi().uploadWmCase(model), new BaseObserver<WmUploadCaseParamModel>(this, false) {
            @Override
            public void onNext(WmUploadCaseParamModel s) {
                if (s != null) uploadParam.postValue(s);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    //上传图片后进行OCR识别
    public void uploadImage(Uri path,String checkType) {
        // checkType is passed unchanged to recognizeOcr once the upload succeeds.
        UploadUtil.uploadFile(path.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                DialogProgress.show(MedBrainWriteClinicalWmCaseModel.this.context, R.drawable.common_check_report);
            }

            @Override
            public void onProgress(long progress, long total, boolean done) {

            }

            @Override
            public void onSuccess(List<UploadInfo> list) {
                // Assumes the success list is non-empty. Unlike the base model, the key is passed
                // on as is, even if it is null.
                String s = list.get(0).key;
                recognizeOcr(s,checkType);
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
     * Sends both the uploaded key and the check type to createInquiryFromOcr. The reply is a
     * single result, not a list.
     */
    public void recognizeOcr(String key, String checkType) {
        builder(getApi().createInquiryFromOcr(key, checkType), new BaseObserver<OCRInquiryCreateResult>(MedBrainWriteClinicalWmCaseModel.this, false) {
            // Takes a Long only so it fits the DelayUtils callback; the value is ignored.
            private void dismissProgress(Long t) {
                DialogProgress.dismiss();
            }

            @Override
            public void onNext(OCRInquiryCreateResult result) {
                if (result != null) {
                    ocrResult.postValue(result);
                    // Shows the done image, then closes the dialog after the 1000L delay given to
                    // DelayUtils.
                    DialogProgress.showDone(MedBrainWriteClinicalWmCaseModel.this.context, R.drawable.common_scan_report_done);
                    DelayUtils.delay(1000L, t -> dismissProgress(t));
                } else {
                    ToastUtil.show("未识别出内容，请重新上传");
                    DialogProgress.dismiss();
                }
            }

            // Does not call super.onError. It shows the retry toast and closes the dialog opened
            // during upload.
            @Override
            public void onError(Throwable e) {
                ToastUtil.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }
        });
    }

    public void onImageSelected(Uri data) {
        // Reading the value twice, with a null check first, avoids unboxing a null Boolean.
        boolean b = checkEnabled.getValue() != null && checkEnabled.getValue();
        if (b){
            // When the check mode is on, the image goes through upload and OCR with this fixed
            // check type.
            uploadImage(data,"体格检查");
        }else {
            // The image goes to the waiting edit view, if there is one. Posting null afterwards
            // clears it, so a later image is not sent to the same view unless it is set again.
            MedBrainWriteEditTextView editText = editTextView.getValue();
            if (editText != null) editText.uploadImage(data);
            editTextView.postValue(null);
        }
    }
}
