/*
 * Lets the user draw a signature, saves it as a JPEG in the external cache and uploads it, then
 * returns the upload's key, URL and info object to the calling activity. The save button checks
 * that something was drawn, writes the file and starts the upload. The upload callback then
 * deletes the local file and finishes with RESULT_OK. Without a successful non-empty upload the
 * activity stays open and no result is set.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.base.base.BaseActivity;
import com.common.base.init.AppConfigStore;
import com.common.base.model.UploadInfo;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.base.BasePresenter;
import com.lorvario.signatureview.SignatureView;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

@Route("internetHospital/signature")
public class SignatureActivity extends BaseActivity {

    /**
     * Built once per activity instance from the external cache directory and the creation time in
     * milliseconds, so each instance saves to its own file and a repeated save overwrites it.
     */
    private final String imagePath = AppConfigStore.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/signature" + System.currentTimeMillis() + ".jpg";
    private SignatureView signatureView;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the work is done directly in the click handlers and the upload
        // callback.
        return null;
    }

    @Override
    public void initView(Bundle bundle) {
        setHeadTitle("数字签名");
        signatureView = findViewById(R.id.signatureview);
        findViewById(R.id.save).setOnClickListener(SignatureActivity.this::onSaveClick);
        findViewById(R.id.clear).setOnClickListener(this::onClearClick);
    }

    private void onSaveClick(View v) {
        // An empty pad never reaches saveToFile; the user gets a prompt instead.
        if (signatureView.isSigned()) {
            try {
                signatureView.saveToFile(imagePath);
                // The upload starts only if saveToFile did not throw. An IOException is
                // logged and a message is shown to the user.
                uploadSignature(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("签名保存失败");
            }

        } else {

                ToastUtils.show("请签名");


        }

    }


    private void onClearClick(View v){
        // Clearing an untouched pad does nothing.
        if (signatureView.isSigned()) {
            signatureView.clear();

        }
    }


    /**
     * 上传签名
     */
    private void uploadSignature(String imagePath) {
        UploadUtil.getInstance().uploadFile(imagePath, new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long total, long current, boolean isSingle) {

            }

            @Override
            public void onSuccess(List<UploadInfo> fileInfo) {
                // An empty upload result ends here without notice: the local file is kept and the
                // activity stays open.
                if (ListUtils.isEmpty(fileInfo)) {
                    return;
                }
                File file = new File(SignatureActivity.this.imagePath);
                if (file.exists()) {
                    file.delete();
                }
                Intent intent = new Intent();
                // Only the first upload entry is returned, since a single file was sent; callers
                // read these three extra names.
                intent.putExtra("SIGNATURE_IMAGE_KEY", fileInfo.get(0).key);
                intent.putExtra("SIGNATURE_IMAGE_URL", fileInfo.get(0).url);
                intent.putExtra("SIGNATURE_IMAGE_BEAN", fileInfo.get(0));
                setResult(Activity.RESULT_OK, intent);

                finish();





            }

            @Override
            public void onItemComplete(int index, boolean isEnd) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String error) {
                // The error text from UploadUtil is shown as is, and the local file is not
                // deleted.
                ToastUtils.show(error);
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_signature;
    }


    @Override
    public boolean isPortraitOnly() {
        return false;
    }
}
