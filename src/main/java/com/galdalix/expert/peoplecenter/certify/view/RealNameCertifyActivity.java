/*
 * Runs real-name verification: the user types or scans a name and an ID number, the entries are
 * checked locally, the view model checks them remotely, and the returned status decides whether
 * face verification starts. initView registers with FaceManager under logTag and starts its SDK;
 * onDestroy releases the SDK and unregisters, so the two must stay paired. An ID card scan goes
 * from the camera screen to OcrCaptureHelper in onActivityResult, then to the view model's
 * recognizeIdCard, whose ocrResult fills the two text fields. userName and idNumber are set by
 * onClick and sent on by startFaceVerification.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.model.AccountInfo;
import com.common.base.model.peopleCenter.UserApplyInfo1;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.library.face.CameraExpActivity;
import com.galbetra.library.face.FaceDetectExpActivity;
import com.galbetra.library.face.FaceLivenessExpActivity;
import com.galbetra.library.face.manager.FaceManager;
import com.galbetra.library.face.manager.FaceSettingsManager;
import com.galbetra.library.face.utils.FaceFileUtils;
import com.galbetra.library.face.utils.IdCardValidator;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.viewmodel.RealNameCertifyViewModel;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentRealNameCertifyV2Binding;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.ParseException;
import java.util.Map;
import java.util.regex.Pattern;

import app.router.RouterHelper;

/**
 * 实名认证
 */
@Route("user/certify/realName")
public class RealNameCertifyActivity extends BaseBindingActivity<PeopleCenterFragmentRealNameCertifyV2Binding, RealNameCertifyViewModel>

        implements View.OnClickListener {

    /**
     * Extra keys under which startFaceVerification passes the status, the name and the ID number
     * to the face screen.
     */
    public static final String IS_ORIGINAL_ACCOUNT = "is_original_account";
    public static final String USERNAME_KEY = "username";
    public static final String ID_NUMBER_KEY = "idNumber";
    private static final String ID_CARD_PATTERN = "^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$";

    private String userName;
    private String idNumber;
    private File photoFile;
    private OcrCaptureHelper ocrHelper;
    /**
     * Final and set in the constructor; the same tag registers and unregisters this screen with
     * FaceManager.
     */
    private final String logTag;

    private static boolean isValidIdCard(String idCard) {
        return Pattern.compile(ID_CARD_PATTERN).matcher(idCard).matches();
    }

    @Override
    protected RealNameCertifyViewModel createViewModel() {
        return new ViewModelProvider(this).get(RealNameCertifyViewModel.class);
    }

    public RealNameCertifyActivity() {
        logTag = "RealNameCertifyActivity";
    }

    private void initOcrHelper() {
        ocrHelper = new OcrCaptureHelper(this);
        ocrHelper.setListener((extension, contentType, uri, nativeToken) -> {
            recognizeOcrImage(extension, contentType, uri, nativeToken);
        });
    }


    @Override
    protected PeopleCenterFragmentRealNameCertifyV2Binding createBinding() {
        return PeopleCenterFragmentRealNameCertifyV2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_real_name_certify_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.log("--------> initView");
        setHeadTitle(getString(R.string.common_fast_real_name_certification));
        FaceManager.getInstance(this).register(this, logTag);
        // Restores the trimmed values written by onSaveInstanceState under "name" and "idCard"; on
        // a fresh start both stay null.
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString("name");
            idNumber = savedInstanceState.getString("idCard");
        }
        TextViewUtils.setText(binding.etName, userName);
        TextViewUtils.setText(binding.etCardNo, idNumber);
        // Created here so that onActivityResult, which calls the helper without a null check,
        // finds it already set.
        initOcrHelper();
        binding.tvSubmit.setOnClickListener(this);
        binding.ivCardOcr.setOnClickListener(this);
        // The SDK starts here; onClick checks isSdkReady and calls initSdk again if it is not
        // ready yet.
        FaceManager.getInstance(this).initSdk();
        binding.protocol.setOnClickListener(this::openRealNameProtocol);
        binding.protocol1.setOnClickListener(this::openPrivacyPolicy);
    }

    private void startFaceVerification(int isOriginalAccount) {
        Intent intent = new Intent();
        // The liveness setting chooses which face screen opens; both screens receive the same
        // extras.
        boolean isFaceLiveness = FaceSettingsManager.getInstance(this).getConfig().isLivenessEnabled();
        if (isFaceLiveness) {
            intent.setClass(RealNameCertifyActivity.this, FaceLivenessExpActivity.class);
        } else {
            intent.setClass(RealNameCertifyActivity.this, FaceDetectExpActivity.class);
        }
        // Sends the values stored at the last submit, not the current contents of the text fields.
        intent.putExtra(USERNAME_KEY, userName);
        intent.putExtra(ID_NUMBER_KEY, idNumber);
        // The status from handleCertifyStatus is passed through unchanged, for example 0 on the
        // direct path.
        intent.putExtra(IS_ORIGINAL_ACCOUNT, isOriginalAccount);
        startActivity(intent);
    }

    public void fillOcrInfo(Map<String, String> map) {
        if (map != null) {
            // Only non-empty entries overwrite a field, so a partial OCR result keeps what the
            // user typed in the other field.
            if (!TextUtils.isEmpty(map.get("姓名"))) {
                TextViewUtils.setText(binding.etName, map.get("姓名"));
            }
            if (!TextUtils.isEmpty(map.get("公民身份号码"))) {
                TextViewUtils.setText(binding.etCardNo, map.get("公民身份号码"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoFile is the file chosen in startIdCardOcr; it is passed to the helper together with
        // the card image view and the name field.
        ocrHelper.onActivityResult(requestCode, resultCode, data, photoFile, binding.ivCardOcr, binding.etName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Stored in fields before validation so that startFaceVerification later sends exactly
            // the submitted values.
            userName = binding.etName.getText().toString().trim();
            idNumber = binding.etCardNo.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showMessage("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtils.showMessage("请输入身份证号码");
                return;
            }
            // Checks run in this order: name, ID number, agreement, ID format, SDK readiness. The
            // first failure shows a message and stops the submit.
            if (!binding.agreeCb.isChecked()) {
                ToastUtils.showMessage("请先同意实名认证协议和隐私政策");
                return;
            }
            // IdCardValidator can reject the number or throw ParseException; both cases show the
            // same format message.
            try {
                boolean b = IdCardValidator.validate(idNumber);
                if (!b) {
                    ToastUtils.showMessage("身份证格式有误，请重新输入！");
                    return;
                }
            } catch (ParseException e) {
                ToastUtils.showMessage("身份证格式有误，请重新输入！");
                return;
            }
            // If the SDK is not ready, the tap only restarts initialization, and the user must tap
            // submit again.
            if (!FaceManager.getInstance(this).isSdkReady()) {
                ToastUtils.showMessage("初始化中，请稍候再试...");
                FaceManager.getInstance(this).initSdk();
                return;
            }

            UserApplyInfo1 apply = new UserApplyInfo1(idNumber, userName);
            // The result comes back through certifyStatus into handleCertifyStatus.
            viewModel.checkRealName(apply);
        } else if (v.getId() == R.id.iv_card_ocr) {
            startIdCardOcr();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the SDK, then unregisters with the same tag used in initView.
        FaceManager.getInstance(this).release();
        FaceManager.getInstance(this).unregister(logTag);
        super.onDestroy();
    }

    private void recognizeOcrImage(String extension, String contentType, Uri uri, String nativeToken) {
        DialogProgress.showProgress(getContext(), R.drawable.common_check_report);
        // The progress dialog is shown here; the recognition result arrives through ocrResult.
        viewModel.recognizeIdCard(getContext(), uri, "未识别出内容，请重新上传");
    }

    /**
     * 实名认证协议
     */
    private void openRealNameProtocol(View view) {
        LoginNavigator.openWebPage(getContext(), "https://login.service.example/m/privacy?showHeader=false&type=REAL_NAME_AUTH_PROTOCOL&kind=new");
    }

    /**
     * 隐私政策
     */
    private void openPrivacyPolicy(View view) {
        LoginNavigator.openWebPage(getContext(), "https://login.service.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY");
    }

    /**
     * Started for a result under the OCR helper's camera request code, so onActivityResult
     * takes the picture in photoFile on to the crop and the recognition.
     */
    private void startIdCardOcr() {
        Intent intent = new Intent(this, CameraExpActivity.class);
        // The output file is chosen before the launch and kept in photoFile for onActivityResult.
        photoFile = FaceFileUtils.getSaveFile(getApplication());
        String outputFilePath = photoFile.getAbsolutePath();
        intent.putExtra("outputFilePath", outputFilePath);
        intent.putExtra("contentType", "IDCardFront");
        intent.putExtra("nativeToken", FaceManager.getInstance(this).getNativeToken());
        intent.putExtra("nativeEnable", true);
        startActivityForResult(intent, OcrCaptureHelper.REQUEST_CAMERA_LEGACY);
    }

    private void saveRealNameCertified() {
        AccountInfo user = UserInfoManager.getInstance().getAccountInfo();
        user.name = userName;
        user.realAttestation = 20;
        UserInfoManager.getInstance().updateAccountInfo(user);
        CertifyBusiness.onRealNameCertified();
        EventBus.getDefault().post(new RealNameCertifyEvent());
    }

    private void showCancelInReviewDialog() {
        AlertDialogUtil.showDialog(RealNameCertifyActivity.this, "提示", true, "注销原账号的申请正在审核中，请稍等，或到帮助反馈中咨询客服", "取消", null, "去反馈", new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                RouterHelper.getRouter().openGuide(getContext());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current field text rather than the last submitted values, so edits not yet
        // submitted survive recreation.
        outState.putString("name", binding.etName.getText().toString().trim());
        outState.putString("idCard", binding.etCardNo.getText().toString().trim());
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Both observers are tied to this activity's lifecycle.
        viewModel.certifyStatus.observe(this, this::handleCertifyStatus);
        viewModel.ocrResult.observe(this, this::fillOcrInfo);
    }


    public void handleCertifyStatus(int status) {
        // Status 0 opens face verification at once. Statuses 1 and 3 first show a dialog and open
        // face verification on confirm. Status 2 shows a message. Any other value does nothing.
        switch (status) {
            case 0:
                startFaceVerification(status);
                break;
            case 1:
            case 3:
                AlertDialogUtil.showDialog(RealNameCertifyActivity.this, "该身份证号已被实名", true, "想要找回您的已实名账号，请先通过人脸核验", "暂不处理", null, "去人脸核验", new AlertCallback() {
                    @Override
                    protected void callback(Object... object) {
                        // status is the captured switch value, so the face screen receives 1 or 3
                        // here.
                        startFaceVerification(status);
                    }
                });
                break;
            case 2:
                ToastUtils.showMessage("注销原账号的申请正在审核中，请稍等，或到帮助反馈中咨询");
                break;
        }
    }
}
