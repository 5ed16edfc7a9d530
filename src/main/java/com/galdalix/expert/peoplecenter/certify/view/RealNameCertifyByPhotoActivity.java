/*
 * Collects real-name certification from three uploaded images (ID card front, ID card back and a
 * self photo) plus a name and ID number, then submits them in two server steps. Tapping a card
 * slot opens the image picker. Front and back images then go to a crop screen, and
 * onActivityResult routes each result by request code to an upload that stores a key in
 * frontImageKey, backImageKey or selfPhotoKey. The front upload goes through the view model, which
 * also reads the card text and fills idCardInfo via onOcrResult. Submitting validates locally and
 * asks the view model to check the ID number; only a zero result sends the application, whose
 * outcome updates the cached account and closes the screen.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.model.peopleCenter.UserApplyInfo1;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.ImageLoader;
import com.common.base.util.upload.UploadUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.DialogProgress;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ActivityInitializer;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.library.face.utils.IdCardValidator;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.viewmodel.RealNameCertifyViewModel;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityRealNameCertifyByPhotoBinding;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片实名认证
 */
@Route("certify/applyCertifyPhoto")
public class RealNameCertifyByPhotoActivity extends BaseBindingActivity<PeopleCenterActivityRealNameCertifyByPhotoBinding, RealNameCertifyViewModel> implements View.OnClickListener {
    //证件图片标识
    private String frontImageKey;
    /**
     * Set only from the first returned upload key when the self photo upload succeeds; while
     * empty, submission is refused.
     */
    private String selfPhotoKey;
    /**
     * Set in the REQUEST_ID_CARD_BACK_CAMERA upload callback from the first returned key, and
     * required before submission.
     */
    private String backImageKey;

    /**
     * 身份证信息
     */
    private IdCardInfo idCardInfo;
    /**
     * Built on the first tap of the example view and reused on every later tap.
     */
    private SmartPopupWindow samplePopup;
    /**
     * Matches exactly 18 characters: seventeen digits in groups of 6, 4, 2, 2 and 3, followed by
     * one digit or an uppercase X.
     */
    private static final String ID_CARD_PATTERN = "^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$";
    /**
     * Request codes pair up as pick then crop: 1 leads to 2 for the front and 4 leads to 5 for the
     * back, while 3 uploads the self photo straight after picking, with no crop.
     */
    private final int REQUEST_ID_CARD_FRONT = 1;
    private final int REQUEST_ID_CARD_FRONT_CAMERA = 2;
    private final int REQUEST_SELF_PHOTO = 3;
    private final int REQUEST_ID_CARD_BACK = 4;
    private final int REQUEST_ID_CARD_BACK_CAMERA = 5;

    @Override
    protected PeopleCenterActivityRealNameCertifyByPhotoBinding createBinding() {
        return PeopleCenterActivityRealNameCertifyByPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle bundle) {
        ActivityInitializer.init(this);
        setHeadTitle(getString(R.string.common_normal_real_name_certification));
        // Sizes the card slots before any listener is attached, so the layout is final before the
        // first tap.
        adjustCardViewSizes();
        bindTextWatchers();

        binding.rlIdCard.setOnClickListener(this);
        binding.rlSelfPhoto.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvExample.setOnClickListener(this);
        binding.rlIdCardBack.setOnClickListener(this);
        binding.protocol.setOnClickListener(this::openRealNameProtocol);
        binding.protocol1.setOnClickListener(this::openPrivacyPolicy);
    }

    @Override
    protected RealNameCertifyViewModel createViewModel() {
        return new ViewModelProvider(this).get(RealNameCertifyViewModel.class);
    }


    private void adjustCardViewSizes() {
        // Two cards share a row with 42dp of margins between them; for example, a 1080px screen at
        // density 3 gives (1080 - 126) / 2 = 477px per card.
        int itemWidth = (ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 42.0F)) / 2;
        applyCardSize(binding.rlIdCard, itemWidth);
        applyCardSize(binding.rlSelfPhoto, itemWidth);
        applyCardSize(binding.rlIdCardBack, itemWidth);
        applyCardSize(binding.empty, itemWidth);
    }

    private void applyCardSize(View view, int itemWidth) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = itemWidth;
        // Keeps a 33:20 width-to-height ratio using integer division; a 477px width gives 477 * 20
        // / 33 = 289px.
        lp.height = itemWidth * 20 / 33;
        view.setLayoutParams(lp);
    }

    /**
     * 绑定文本改变监听器
     */
    public void bindTextWatchers() {
        //姓名监听
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Creates the object on demand, so typing before any card is read still has
                // somewhere to store the value; a successful read later replaces it.
                if (idCardInfo == null) {
                    idCardInfo = new IdCardInfo();
                }
                // Trimmed so surrounding spaces never count as input; the submit checks test this
                // stored value, not the EditText.
                idCardInfo.name = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //身份证号监听
        binding.etPersonCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (idCardInfo == null) {
                    idCardInfo = new IdCardInfo();
                }
                // Also fires when onOcrResult calls setText, so the stored number always follows
                // the text shown on screen.
                idCardInfo.idNo = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 检查身份证实名回调
     *
     * @param result 返回码 0: 验证通过 非0：该身份证号已被实名
     */
    public void onCheckIdCardResult(Integer result) {
        // While an application is pending the button is disabled, so later check results are ignored.
        if (!binding.tvSubmit.isEnabled()) {
            return;
        }
        // Stops without building a request; the user can correct the input and tap submit again,
        // which repeats the check.
        if (result != 0) {
            ToastUtils.showToast(this, "该身份证号已被实名，请检查输入是否正确");
            return;
        }
        //请求列表，证件正面、手持照片、反面
        List<String> ids = new ArrayList<>();
        // onClick required all three keys to be non-empty before it started the check that leads
        // here.
        ids.add(0, frontImageKey);
        ids.add(1, selfPhotoKey);
        ids.add(2, backImageKey);
        //提交审核
        if (idCardInfo != null && !TextUtils.isEmpty(idCardInfo.name) && !TextUtils.isEmpty(idCardInfo.idNo)) {
            UserApplyInfo userApplyInfo = new UserApplyInfo(idCardInfo.name, idCardInfo.idNo, ids);
            viewModel.submitApply(userApplyInfo);
            // Stays disabled until onSubmitResult arrives, which blocks a second submission and
            // makes the guard above drop repeated check results.
            binding.tvSubmit.setEnabled(false);
        } else {
            //提醒用户，缺少用户信息
            ToastUtils.showWarning(this, getString(R.string.people_center_lack_of_user_info));
        }
    }

    /**
     * 提交审核结果
     *
     * @param isSuccess true 成功，false 失败
     */
    public void onSubmitResult(boolean isSuccess) {
        if (isSuccess) {
            AccountInfo mAccountInfo = UserInfoManager.getInstance().getAccountInfo();
            if (mAccountInfo != null) {
                // Writes status value 10 to the cached account and persists it, so other screens
                // read the new state without reloading; this is skipped when no account is cached.
                mAccountInfo.realAttestation = 10;
                UserInfoManager.getInstance().saveAccountInfo(mAccountInfo);
                CertifyBusiness.refreshCertifyStatus();
            }
            ToastUtils.showToast(this, getString(R.string.people_center_apply_real_name_certify_success));
            // RealNameCertifyEnterActivity subscribes to this event and finishes as well, so both
            // screens close together.
            EventBus.getDefault().post(new RealNameCertifyEvent());
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.certify_failure_and_retry));
        }
        // Re-enabled in both branches, which lets the user retry after a failure.
        binding.tvSubmit.setEnabled(true);
    }

    /**
     * 获取身份证信息结果回调
     */
    public void onOcrResult(Map<String, String> result) {
        // Closes the dialog that onActivityResult showed before calling uploadIdCardFront.
        DialogProgress.dismissDialog();
        String uploadUrl, localUri = "";
        if (result != null) {
            // Replaces idCardInfo only when both name and ID number were recognised; otherwise any
            // earlier typed or recognised values remain.
            if (!TextUtils.isEmpty(result.get("姓名")) && !TextUtils.isEmpty(result.get("公民身份号码"))) {
                idCardInfo = new IdCardInfo();
                idCardInfo.name = result.get("姓名");
                idCardInfo.idNo = result.get("公民身份号码");
                idCardInfo.gender = result.get("性别");
                idCardInfo.birthday = result.get("出生");
                idCardInfo.address = result.get("住址");
                idCardInfo.race = result.get("民族");
            } else {
                ToastUtils.show("身份证无法识别，请手动输入");
            }
            // Set even when recognition failed, so the uploaded front image still counts for
            // submission; when result is null, frontImageKey keeps its previous value.
            uploadUrl = result.get("uploadUrl");
            localUri = result.get("localUri");
            frontImageKey = uploadUrl;
        } else {
            ToastUtils.show("身份证无法识别，请手动输入");
        }
        // Guarantees a non-null object for the field updates below.
        if (idCardInfo == null) {
            idCardInfo = new IdCardInfo();
        }

        binding.roundIvIdCard.setVisibility(View.VISIBLE);
        // setText triggers the text watchers, which write the trimmed text back into idCardInfo.
        binding.etPersonCard.setText(TextUtils.isEmpty(idCardInfo.idNo) ? "" : idCardInfo.idNo);
        binding.etName.setText(!TextUtils.isEmpty(idCardInfo.name) ? idCardInfo.name : "");
        // The preview is loaded only when the result map gave a local URI.
        if (!TextUtils.isEmpty(localUri)) {
            ImageLoader.loadImageFromUri(getContext(), Uri.parse(localUri), binding.roundIvIdCard);
        }
        binding.llCardMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops fall through here, so existing keys and previews stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            //身份证图片的正面
            if (requestCode == REQUEST_ID_CARD_FRONT) {
                // Only the first selected path is used; an empty selection does nothing.
                List<String> imagePath = data.getStringArrayListExtra("select_result");
                if (imagePath.size() > 0) {
                    Uri uri = FileUtils.pathToUri(imagePath.get(0), getContext());
                    Intent intent = RouterHelper.resolve(getContext(), "imageCropUtil");
                    intent.setData(uri);
                    intent.putExtra("modeFree", true);
                    // The cropped image comes back under REQUEST_ID_CARD_FRONT_CAMERA, handled
                    // further down.
                    startActivityForResult(intent, REQUEST_ID_CARD_FRONT_CAMERA);
                }
            }
            //身份证图片的反面
            if (requestCode == REQUEST_ID_CARD_BACK) {
                List<String> imagePath = data.getStringArrayListExtra("select_result");
                if (imagePath.size() > 0) {
                    Uri uri = FileUtils.pathToUri(imagePath.get(0), getContext());
                    Intent intent = RouterHelper.resolve(getContext(), "imageCropUtil");
                    intent.setData(uri);
                    intent.putExtra("modeFree", true);
                    startActivityForResult(intent, REQUEST_ID_CARD_BACK_CAMERA);
                }
            } else if (requestCode == REQUEST_ID_CARD_FRONT_CAMERA) {
                // The crop screen returns its output as a URI string in the path extra.
                final String barCode = data.getStringExtra("path");
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtils.showError(this, getString(R.string.people_center_get_photo_failure));
                    return;
                }
                Uri uri;
                // On Android Q and later the URI is resolved straight to a File, while earlier
                // versions go through a path string; both end as a file URI.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    uri = Uri.fromFile(DirUtils.uriToFile(this, Uri.parse(barCode)));
                } else {
                    String imagePath = DirUtils.uriToPath(AppConfigStore.getInstance().getContext(), Uri.parse(barCode));
                    uri = Uri.fromFile(new File(imagePath));
                }
                // Skips the progress dialog and the upload when the activity has already been
                // destroyed.
                if (!AppUtils.isActivityDestroyed(this)) {
                    DialogProgress.showDialog(getContext());
                    // The outcome arrives later through ocrResult and onOcrResult, which dismisses
                    // the dialog.
                    viewModel.uploadIdCardFront(getContext(), uri, AppConfigStore.getInstance().getContext().getString(R.string.people_center_upload_image_failure));
                }
            } else if (requestCode == REQUEST_ID_CARD_BACK_CAMERA) {
                final String barCode = data.getStringExtra("path");
                if (TextUtils.isEmpty(barCode)) {
                    ToastUtils.showError(this, getString(R.string.people_center_get_photo_failure));
                    return;
                }
                Uri uri;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    uri = Uri.fromFile(DirUtils.uriToFile(this, Uri.parse(barCode)));
                } else {
                    String imagePath = DirUtils.uriToPath(AppConfigStore.getInstance().getContext(), Uri.parse(barCode));
                    uri = Uri.fromFile(new File(imagePath));
                }
                if (!AppUtils.isActivityDestroyed(this)) {
                    DialogProgress.showDialog(getContext());
                    // Copied into an effectively final local because uri is assigned in two
                    // branches and so cannot be captured by the anonymous callback.
                    Uri localUri = uri;
                    UploadUtil.getInstance().upload(uri.getPath(), new UploadUtil.DefaultOnResult(getContext()) {
                        @Override
                        public void onSuccess(List<UploadInfo> uploadInfo) {
                            super.onSuccess(uploadInfo);
                            // Only the first returned key is kept, and the preview appears only
                            // after the upload succeeds.
                            backImageKey = uploadInfo.get(0).key;
                            binding.roundIvIdCardBack.setVisibility(View.VISIBLE);
                            ImageLoader.loadImageFromUri(RealNameCertifyByPhotoActivity.this.getContext(), localUri, binding.roundIvIdCardBack);
                        }
                    });
                }
            } else if (requestCode == REQUEST_SELF_PHOTO) {
                List<String> imagePath = data.getStringArrayListExtra("select_result");
                if (imagePath.size() > 0) {
                    String localPath;
                    // The self photo skips the crop step; on Q and later the picker path is
                    // uploaded as is, while earlier versions parse it as a URI and resolve a file
                    // path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        localPath = imagePath.get(0);
                    } else {
                        localPath = DirUtils.uriToPath(this, Uri.parse(imagePath.get(0)));
                    }
                    // Unlike the card images, no progress dialog is shown here; success stores
                    // selfPhotoKey and shows the preview.
                    UploadUtil.getInstance().upload(localPath, new UploadUtil.DefaultOnResult(getContext()) {
                        @Override
                        public void onSuccess(List<UploadInfo> uploadInfo) {
                            super.onSuccess(uploadInfo);
                            selfPhotoKey = uploadInfo.get(0).key;
                            binding.roundIvSelfPhoto.setVisibility(View.VISIBLE);
                            ImageLoader.loadImageFromUri(RealNameCertifyByPhotoActivity.this.getContext(), FileUtils.pathToUri(localPath, RealNameCertifyByPhotoActivity.this.getContext()), binding.roundIvSelfPhoto);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each image slot opens the picker only once the privacy agreement is signed; otherwise a
        // broadcast asks for the permission dialog and nothing is picked.
        if (id == R.id.rl_id_card) {
            if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                MultiImageSelector.create()
                        .showCamera(true)
                        .showVideo(false)
                        .selectMode(0)
                        .start(this, REQUEST_ID_CARD_FRONT);
            } else {
                AppConfigStore.getInstance().sendPermissionDialogBroadcast(this);
            }
        }
        if (id == R.id.rl_id_card_back) {
            if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                MultiImageSelector.create()
                        .showCamera(true)
                        .showVideo(false)
                        .selectMode(0)
                        .start(this, REQUEST_ID_CARD_BACK);
            } else {
                AppConfigStore.getInstance().sendPermissionDialogBroadcast(this);
            }
        } else if (id == R.id.rl_self_photo) {
            if (AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                MultiImageSelector.create()
                        .showCamera(true)
                        .showVideo(false)
                        .selectMode(0)
                        .start(this, REQUEST_SELF_PHOTO);
            } else {
                AppConfigStore.getInstance().sendPermissionDialogBroadcast(this);
            }
        } else if (id == R.id.tv_submit) {
            try {
            // All conditions are tested together first; the chain below then reports only the
            // first missing item, in the order front image, back image, self photo, name, ID
            // number, ID validity, agreement.
            if (idCardInfo == null || TextUtils.isEmpty(idCardInfo.name)
                    || TextUtils.isEmpty(idCardInfo.idNo) || !IdCardValidator.isValid(idCardInfo.idNo)
                    || !binding.agreeCb.isChecked() || TextUtils.isEmpty(frontImageKey) || TextUtils.isEmpty(backImageKey) || TextUtils.isEmpty(selfPhotoKey)) {
                if (TextUtils.isEmpty(frontImageKey)) {
                    ToastUtils.show("请上传身份证头像面");
                } else if (TextUtils.isEmpty(backImageKey)) {
                    ToastUtils.show("请上传身份证国徽面");
                } else if (TextUtils.isEmpty(selfPhotoKey)) {
                    ToastUtils.show("请上传手持身份证头像面照片");
                } else if (TextUtils.isEmpty(idCardInfo.name)) {
                    ToastUtils.show("请输入姓名");
                } else if (TextUtils.isEmpty(idCardInfo.idNo)) {
                    ToastUtils.show("请输入身份证号");
                } else if (!IdCardValidator.isValid(idCardInfo.idNo)) {
                    ToastUtils.show("身份证号校验不通过");
                } else if (!binding.agreeCb.isChecked()) {
                    ToastUtils.show("请先同意实名认证协议和隐私协议");
                }
                // Returns without contacting the server whenever any check fails.
                return;
            }
            // Only the ID number and name go to the duplicate check; onCheckIdCardResult builds
            // the full application once the check returns zero.
            UserApplyInfo1 userApplyInfo1 = new UserApplyInfo1(idCardInfo.idNo, idCardInfo.name);
                viewModel.checkIdCard(userApplyInfo1);
            } catch (ParseException e) {
                ToastUtils.show("身份证号校验不通过");
            }
        } else if (id == R.id.tv_example) {
            showSamplePopup();
        } else if (id == R.id.bottom_tip) {
            String url = "https://login.app-host.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY";
            LoginNavigator.openWebPage(getContext(),url);
        }
    }

    private static boolean isValidIdCard(String text) {
        Pattern patternRule = Pattern.compile(ID_CARD_PATTERN);
        Matcher matcher = patternRule.matcher(text);
        return matcher.matches();
    }

    private void showSamplePopup() {
        // Inflated once, with outside touches set to dismiss the popup.
        if (samplePopup == null) {
            View view = getLayoutInflater().inflate(R.layout.people_center_popup_real_name_certify_sample, null);
            // Tapping anywhere on the sample content also closes the popup.
            view.setOnClickListener(this::dismissSamplePopup);
            samplePopup = SmartPopupWindow.Builder.build(this, view)
                    .setAlpha(0f)
                    .setSize(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ).setOutsideTouchDismiss(true).createPopupWindow();
        }
        // Centred in the window; rlIdCard serves only as the anchor that supplies that window.
        samplePopup.showAtLocation(binding.rlIdCard, Gravity.CENTER,0,0);
    }

    private void dismissSamplePopup(View view) {
        samplePopup.dismiss();
    }

    private void openRealNameProtocol(View view) {
        LoginNavigator.openWebPage(getContext(),"https://login.app-host.example/m/privacy?showHeader=false&type=REAL_NAME_AUTH_PROTOCOL&kind=new");
    }

    private void openPrivacyPolicy(View view) {
        LoginNavigator.openWebPage(getContext(), "https://login.app-host.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY");
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // These observers are bound to this activity's lifecycle, so the three callbacks run only
        // while it is active and are wired once per call.
        viewModel.checkIdCardResult.observe(this, this::onCheckIdCardResult);
        viewModel.ocrResult.observe(this, this::onOcrResult);
        viewModel.submitResult.observe(this, this::onSubmitResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_real_name_certify_by_photo;
    }

    /**
     * Left empty, so calls to showProgress on this activity display nothing.
     */
    @Override
    public void showProgress() {

    }
}
