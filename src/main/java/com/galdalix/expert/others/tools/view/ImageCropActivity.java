/*
 * initView loads the given picture into the crop view and puts a save action in the header. Saving
 * shows progress and asks the crop view to write the crop to a new temporary uri. The completion
 * listener then either returns that uri with RESULT_OK and closes, or shows a failure toast and
 * stays.
 */
package com.galdalix.expert.others.tools.view;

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
import com.galdalix.expert.databinding.ActivityImageCropUtilBinding;
import com.galdalix.expert.others.R;

/**
 * Crops the picture given as the intent's data; the cropped picture's uri comes back as the
 * result's data.
 */
@Route("ImageCrop")
public class ImageCropActivity extends BaseBindingActivity<ActivityImageCropUtilBinding, BaseViewModel> {

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.crop_title));
        headLayout.setRightText(AppConfigStore.getInstance().getResString(R.string.common_save), this::onCropClick);
        // Lets the user draw a crop of any width-to-height ratio.
        binding.civCropImage.setFixedAspectRatio(false);
        binding.civCropImage.setImageUriAsync(getIntent().getData());
        binding.civCropImage.setOnCropImageCompleteListener((view, cropResult) -> {
            // Progress is hidden on success and failure alike, matching the showProgress in
            // onCropClick.
            hideProgress();
            if (cropResult.isSuccessful()) {
                setResult(RESULT_OK, new Intent().setData(cropResult.getUri()));
                finish();
            } else {
                // On failure the screen stays open with the picture, so the user can save again.
                ToastUtils.showToast(getContext(), AppConfigStore.getInstance().getResString(R.string.crop_failed));
            }
        });
    }

    private void onCropClick(View v) {
        showProgress();
        // The current time in milliseconds is prefixed, e.g. 1234crop_image at time 1234, so each
        // save asks for a different name.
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
