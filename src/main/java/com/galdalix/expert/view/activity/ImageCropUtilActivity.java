/*
 * Crops an image passed as the intent's data Uri and returns the cropped file's Uri to the caller.
 * The boolean "modeFree" extra, false when absent, decides whether the crop frame keeps a fixed
 * aspect ratio. The header's save text shows progress and asks the CropImageView to write the crop
 * asynchronously to a new temp Uri. The completion listener registered in initView then hides
 * progress and either finishes with RESULT_OK or shows a failure toast and leaves the screen open.
 */
package com.galdalix.expert.view.activity;

import router.Route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.ActivityImageCropUtilBinding;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Description:裁剪工具类
 */
@Route("imageCropUtil")
public class ImageCropUtilActivity extends BaseBindingActivity<ActivityImageCropUtilBinding, BaseViewModel> {


    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.crop_title));
        headLayout.setRightText(AppConfigStore.getInstance().getResString(R.string.common_save), this::onCropClick);
        boolean modeFree = getIntent().getBooleanExtra("modeFree", false);
        // The ratio is inverted from the flag: when modeFree is missing or false the aspect ratio
        // is fixed, and only true lets the frame be resized freely.
        binding.civCropImage.setFixedAspectRatio(!modeFree);
        Uri cropUri = getIntent().getData();
        binding.civCropImage.setImageUriAsync(cropUri);
        // The listener is registered here, before any save, so every saveCroppedImageAsync started
        // by onCropClick reports back through it.
        binding.civCropImage.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult cropResult) {
                if (cropResult.isSuccessful()) {
                    hideProgress();
                    // The incoming intent is returned as the result with "path" added; when
                    // cropResult.getUri() is null, "path" is an empty string.
                    Intent intent = getIntent();
                    intent.putExtra("path", cropResult.getUri() != null ? cropResult.getUri().toString() : "");
                    ImageCropUtilActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    hideProgress();
                    // The activity does not finish on failure, so the user can adjust the frame
                    // and press save again.
                    ToastUtils.showToast(getContext(), AppConfigStore.getInstance().getResString(R.string.crop_failed));
                }
            }
        });
    }

    private void onCropClick(View v) {
        showProgress();
        // The current time in milliseconds is prefixed so each save gets its own name, for example
        // 12345 gives "12345crop_image".
        Uri destinationUri = DirUtils.getTempUri(this, System.currentTimeMillis() + "crop_image");
        binding.civCropImage.saveCroppedImageAsync(destinationUri);
    }


    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected ActivityImageCropUtilBinding createBinding() {
        return ActivityImageCropUtilBinding.inflate(getLayoutInflater());
    }
}
