/*
 * Turns a picked image into OCR text in two chained steps. UploadUtil uploads the file, and on
 * success the first returned key is used to create an OCR inquiry. The recognised string then goes
 * to the view. A progress dialog opens when the upload starts and is closed on every failure path,
 * or about one second after a success image is shown.
 */
package com.galdalix.expert.cases.presenter;

import android.net.Uri;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.OCRInquiryCreateResult;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.DialogProgress;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

import app.cases.contract.ImageUploadContract;

public class OcrPresenter extends BasePresenter<ImageUploadContract.ImageUploadView> implements ImageUploadContract.ImageUploadPresenter {

    @Override
    public void uploadImage(String content, String image, Uri path, String webUrl) {
        // Only the Uri is used, with an empty related type id. The upload runs asynchronously, so
        // hideProgress runs right after the upload starts, not after it ends.
        uploadImageForOcr(path, "");
        view.hideProgress();
    }

    public void uploadImageForOcr(Uri img, String mRelatedTypeId) {
        // The file is located by the Uri's path component via getPath.
        UploadUtil.getInstance().uploadFile(img.getPath(), new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                DialogProgress.showProgress(view.getContext(), R.drawable.common_check_report);
            }

            @Override
            public void onSuccess(List<UploadInfo> keys) {
                // Only the first upload key is used. An empty key list makes get(0) throw
                // IndexOutOfBoundsException.
                String downLoadUrl = keys.get(0).key;
                createOcrInquiry(downLoadUrl, mRelatedTypeId);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onProgress(long currentSize, long totalSize, boolean globalProgress) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStateChanged(int state, boolean globalProgress) {

            }
        });
    }

    public void createOcrInquiry(String path, String mRelatedTypeId) {
        // Overriding onError makes a failed request show the retry toast and close the dialog,
        // matching the null-result branch below.
        subscribeRequest(createApi().createInquiryFromOcr(path, mRelatedTypeId), new BaseSubscriber<OCRInquiryCreateResult>(this, false) {
            @Override
            public void onError(Throwable t) {
                ToastUtils.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onNext(OCRInquiryCreateResult res) {
                if (res != null) {
                    view.showImageUrl(res.getOcrStr());

                    DialogProgress.showResult(view.getContext(), R.drawable.common_scan_report_done);

                    // Dismissal is deferred by 1000 ms so the done image stays visible for about
                    // one second before the dialog closes.
                    RxTransformers.delayedCall(1000L, tick -> DialogProgress.dismiss());

                } else {
                    ToastUtils.show("未识别出内容，请重新上传");
                    DialogProgress.dismiss();
                }
            }
        });
    }
}
