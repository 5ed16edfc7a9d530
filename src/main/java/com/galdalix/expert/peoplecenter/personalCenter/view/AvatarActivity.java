/*
 * Lets the user replace their avatar by picking an image, cropping it, caching it, uploading it
 * and saving the uploaded URL on the account. A tap on the change button opens a multi-image
 * selector, and its result goes to a routed crop screen. The crop result is turned into a file
 * path and handed to the view model. The view model answers through three observed values that
 * drive the next steps. avatarPath carries the local file from the caching step to the final
 * preview.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.UploadInfo;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.upload.UploadUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityAvatarBinding;
import com.galdalix.expert.peoplecenter.personalCenter.viewmodel.PersonalInfoViewModel;

import java.io.File;
import java.util.List;

@Route("personalCenter/avatar")
public class AvatarActivity extends BaseBindingActivity<PeopleCenterActivityAvatarBinding, PersonalInfoViewModel> implements View.OnClickListener {
    /**
     * Request codes given to startActivityForResult so onActivityResult can tell the selector
     * result from the crop result; the two only need to differ from each other.
     */
    private final int REQUEST_CODE_PICK = 37;
    private final int REQUEST_CODE_CROP = 38;
    private AccountInfo accountInfo;
    /**
     * Local path of the cached image. It is set in onAvatarPathReady before the upload starts, so
     * onAvatarUpdated can show the new avatar from disk.
     */
    private String avatarPath;

    @Override
    protected int getThemeColor() {
        return getResources().getColor(R.color.common_black);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.people_center_personal_avatar));
        // The result arrives through accountInfo and reaches onAccountInfoLoaded, which fills the
        // avatar view with the current profile photo.
        viewModel.refreshAccountInfo();
        binding.tvChangeAvatar.setOnClickListener(this);
    }

    @Override
    protected PeopleCenterActivityAvatarBinding createBinding() {
        return PeopleCenterActivityAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PersonalInfoViewModel createViewModel() {
        return new ViewModelProvider(this).get(PersonalInfoViewModel.class);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK) {
                // The selector returns its choices under the select_result extra, and only the
                // first path is passed on to the crop screen.
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths.size() > 0) {
                    Uri sourceUri = FileUtils.getUri(paths.get(0), getContext());
                    Intent intent = RouterHelper.resolve(getContext(), "imageCropUtil");
                    intent.setData(sourceUri);
                    startActivityForResult(intent, REQUEST_CODE_CROP);
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                // The progress indicator stays visible until the view model publishes the cached
                // path, and onAvatarPathReady hides it there.
                showProgress();
                String croppedPath = data.getStringExtra("path");
                String targetPath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10
                    // The crop screen returns a URI string in the path extra, and it is converted
                    // to a file whose path is used.
                    targetPath = DirUtils.uriToFile(this, Uri.parse(croppedPath)).getPath();
                } else {
                    targetPath = DirUtils.getPathFromUri(AppConfigStore.getInstance().getContext(), Uri.parse(croppedPath));
                }
                viewModel.saveImageToCache(targetPath);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_change_avatar == v.getId()) {
            if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                // The selector opens only once the privacy agreement is signed; before that, a
                // broadcast asks for the permission dialog and nothing is picked.
                me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(true).showVideo(false).selectMode(0).start(this, REQUEST_CODE_PICK);
            } else {
                AppConfigStore.getInstance().sendPermissionDialogBroadcast(this);
            }
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The three observers form a chain: account info fills the view, the cached path starts
        // the upload, and the avatar URL confirms the change.
        viewModel.accountInfo.observe(this, this::onAccountInfoLoaded);
        viewModel.savedImagePath.observe(this, this::onAvatarPathReady);
        viewModel.avatarUrl.observe(this, this::onAvatarUpdated);
    }

    public void onAccountInfoLoaded(AccountInfo bean) {
        this.accountInfo = bean;
        CertifyBusiness.refresh();
        ImageLoader.loadImageDefault(getContext(), bean.profilePhoto, binding.ratioIvAvatar);
    }

    public void onAvatarPathReady(String path) {
        hideProgress();
        // A null or empty path ends the flow with a failure toast, and avatarPath keeps its
        // earlier value.
        if (!TextUtils.isEmpty(path)) {
            this.avatarPath = path;
            // Asks the media scanner to index the cached file so that media apps can find it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
            UploadUtil.getInstance().upload(path, new UploadUtil.DefaultOnResult(getContext()) {

                @Override
                public void onSuccess(final List<UploadInfo> images) {
                    // Only the first uploaded entry's URL is saved on the account; the view
                    // model's answer comes back through avatarUrl into onAvatarUpdated.
                    viewModel.updateAvatar(images.get(0).url);
                }
            });
        } else {
            ToastUtils.showFailure(getContext(), getString(R.string.people_center_handle_image_failure));
        }
    }

    public void onAvatarUpdated(String url) {
        // After a non-empty URL, the preview loads from the local avatarPath set before the
        // upload, not from the returned URL.
        if (!StringUtils.isEmpty(url)) {
            ToastUtils.showSuccess(this, getString(R.string.people_center_refresh_success));
            ImageLoader.loadImageFromFile(getContext(), new File(avatarPath), binding.ratioIvAvatar);
        }
    }
}
