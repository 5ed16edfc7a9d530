/*
 * Shows one image full screen from the EXTRA_IMAGE_URL extra. It works as the target of a
 * shared-element transition named "picture". A tap on the background closes the keyboard and
 * finishes the screen with finishAfterTransition, so supported platforms play the transition in
 * reverse. No view model is created, and observeViewModel only defers to the base class.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModel;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityPictureBinding;

@Route("personalCenter/picture")
public class PictureActivity extends BaseBindingActivity<PeopleCenterActivityPictureBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    protected int getThemeColor() {
        return getResources().getColor(R.color.common_black);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The transition name has to match the shared element name used by the starting screen, or
        // the image animates without the shared transition.
        ViewCompat.setTransitionName(binding.ratioIvAvatar, "picture");
        Intent intent = getIntent();
        String url = intent.getStringExtra("EXTRA_IMAGE_URL");
        ImageLoader.loadImageDefault(getContext(), url, binding.ratioIvAvatar);
        binding.bg.setOnClickListener(this);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    protected PeopleCenterActivityPictureBinding createBinding() {
        return PeopleCenterActivityPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created, so nothing here may reference viewModel.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (R.id.bg == v.getId()) {
            goBack();
        }
    }

    @Override
    protected void goBack() {
        KeyboardUtils.closeKeyboard(this);
        // On platforms that support shared-element transitions, the image animates back to its
        // source; otherwise the activity simply finishes.
        ActivityCompat.finishAfterTransition(this);
    }
}
