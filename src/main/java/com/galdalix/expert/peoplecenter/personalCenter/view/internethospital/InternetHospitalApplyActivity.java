/*
 * Collects an application to join the internet hospital: it shows the account portrait with a
 * photo guideline tip, loads the patient service types into a selectable list, and on confirm runs
 * a fixed chain of checks before sending the request. The service list is loaded through the view
 * model; `patientServiceList` feeds `showServices`, and `applyResultData` feeds
 * `onSubmitFinished`. `submit` checks the photo, then service selection, then certify status and
 * roles, then certification, and only then builds the body from the `services` list and submits
 * it. After a submit result the screen opens the result page, unless it was launched from there,
 * and finishes with `RESULT_OK`. A `RefreshBaseInfoEvent` reloads the account and redraws the
 * portrait.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.ApplyInternetHospitalBody;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.business.CertificationManager;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.LoadImageUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityJoinInternetHospitalBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalApplyModel;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.WithTitleEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route("internetHospital/form")
public class InternetHospitalApplyActivity extends BaseBindingActivity<PeopleCenterActivityJoinInternetHospitalBinding,InternetHospitalApplyModel> {

    /**
     * Holds the loaded service types; the same list instance is handed to `SelectServiceAdapter`,
     * and `hasCheckedService` and `buildApplyBody` read each item's `isChecked` from it at submit
     * time.
     */
    private final List<PatientServiceBean> services = new ArrayList<>();

    @Override
    public PeopleCenterActivityJoinInternetHospitalBinding createBinding() {
        return PeopleCenterActivityJoinInternetHospitalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected InternetHospitalApplyModel createViewModel() {
        return new ViewModelProvider(this).get(InternetHospitalApplyModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.people_center_join_internet_hospital));

        binding.tvConfirm.setOnClickListener(this::onConfirmClick);

        //头像信息
        if (viewModel.accountInfo != null) {
            // The portrait click is wired only when account info exists at init, which is what
            // lets `onPortraitClick` read `accountCode` without a null check.
            binding.rlBasicPortrait.setOnClickListener(this::onPortraitClick);
            LoadImageUtils.loadImageWithDefault(getContext(), viewModel.accountInfo.profilePhoto, binding.ivBasicPortrait,
                    UserInfoUtils.getDefaultAvatar(viewModel.accountInfo));
        }

        // The tip is built once and captured by the click lambda; each segment is colored on its
        // own (gray body, black emphasis, red prohibition), so reordering appends changes the
        // visible emphasis.
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(TextSpanHelper.colorSpan(getContext(), "该照片将面向平台所有用户展示，建议你的照片确保", R.color.common_gray))
                .append(TextSpanHelper.colorSpan(getContext(), "五官清晰，正面工作照最佳", R.color.common_black))
                .append(TextSpanHelper.colorSpan(getContext(), "", R.color.common_gray)
                ).append(TextSpanHelper.colorSpan(getContext(), "请勿上传裸露，模糊，多人照或带有联系方式及广告的照片", R.color.common_font_red))
                .append(TextSpanHelper.colorSpan(getContext(), "。审核过程中，我们会将您的照片与身份证正面照进行对比审核，请勿上传他人照片。", R.color.common_gray));
        binding.basicPortraitTip.setOnClickListener(view -> showPhotoTip(spb, view));

        // The progress indicator stays up until the service list arrives; `showServices` is the
        // only place in this screen that hides it.
        showProgress();
        viewModel.loadPatientServices();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        viewModel.applyResultData.observe(this, this::onSubmitFinished);
        viewModel.patientServiceList.observe(this, this::showServices);
    }

    /**
     * 加入互联网医院
     */
    private void submit() {

        //头像校验
        String uploadPicTip = validatePhoto();
        // An empty tip means the photo passed; any non-empty text is shown and stops the submit.
        if (!TextUtils.isEmpty(uploadPicTip)) {
            ToastUtils.show(uploadPicTip);
            return;
        }

        //是否选择了服务类型
        if (!hasCheckedService()) {
            // At least one service must be checked; an empty or fully unchecked list stops here
            // before any role or certification check runs.
            ToastUtils.show("请选择至少一个服务类型!");
            return;
        }

        //认证状态与角色校验
        if (viewModel.accountInfo != null && viewModel.accountInfo.userInfoResVo != null &&
                viewModel.accountInfo.userInfoResVo.certifyStatus != 0 &&
                !TextUtils.isEmpty(viewModel.accountInfo.userInfoResVo.roles) &&
                !viewModel.accountInfo.userInfoResVo.roles.contains("20")) {
            // Reached only when account and user info both exist, `certifyStatus` is non-zero and
            // `roles` is non-empty but does not contain "20". If any of these pieces is missing,
            // this check is skipped and submission continues.
            ToastUtils.show("");
            return;
        }

        //提交前先验证身份
        if (!isAuthenticated()) {
            // The dialog is not cancelable, so the user must act on it; `submit` returns without
            // sending anything.
            DialogFragment confirmDialog = InternetHospitalCertificationDialog.newInstance(true);
            confirmDialog.setCancelable(false);
            confirmDialog.show(getSupportFragmentManager(), "internetHospitalCertificationDialog");
            return;
        }

        // Sending happens only after every check above passes; the outcome comes back through
        // `applyResultData` to `onSubmitFinished`.
        ApplyInternetHospitalBody body = buildApplyBody();
        viewModel.submitApply(body);
    }

    /**
     * 构建请求入参
     * @return ApplyInternetHospitalBody
     */
    @NonNull
    private ApplyInternetHospitalBody buildApplyBody() {
        // Maps service types to body flags: type 2 sets the health consultation status and type 4
        // sets the SMO status, each to that item's checked state. Other types are ignored, and a
        // flag with no matching item is left unset. For example, [type 2 checked, type 4
        // unchecked] gives consultation true and SMO false.
        ApplyInternetHospitalBody body = new ApplyInternetHospitalBody();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getType() == 2) {
                body.setHealthConsultationStatus(services.get(i).isChecked());
            } else if (services.get(i).getType() == 4) {
                body.setSmoStatus(services.get(i).isChecked());
            }
        }
        return body;
    }

    /**
     * 是否已认证
     *
     * @return true-是，false-否
     */
    private boolean isAuthenticated() {
        // Both conditions must hold: certified according to `CertificationManager`, and the
        // current user has the doctor role.
        return CertificationManager.getInstance().isCertified() && UserInfoUtils.isDoctorRole();
    }

    /**
     * 是否已选择服务类型
     *
     * @return true-是，false-否
     */
    private boolean hasCheckedService() {
        // Returns on the first checked item; an empty list returns false.
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshBaseInfoEvent event) {
        // Reloads account info and then redraws the portrait from whatever `accountInfo` holds
        // after that call; if it is null, the image is left as it was.
        viewModel.loadAccountInfo();
        if (viewModel.accountInfo != null) {
            LoadImageUtils.loadImageWithDefault(getContext(), viewModel.accountInfo.profilePhoto, binding.ivBasicPortrait,
                    UserInfoUtils.getDefaultAvatar(viewModel.accountInfo));
        }
    }

    /**
     * 提交响应
     */
    private void onSubmitFinished(Boolean success) {
        // The Boolean is not read, so any emission closes the form. The extra is set to true when
        // the result screen relaunches this form, so in that case no second result screen is
        // opened and the caller only receives `RESULT_OK`.
        if (!getIntent().getBooleanExtra("is_from_apply_result", false)) {
            RouterHelper.getRouter().openInternetHospitalResult(this);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 服务类型响应
     *
     * @param data 服务类型
     */
    private void showServices(List<PatientServiceBean> data) {
        hideProgress();
        // Items are appended to `services`, and a new adapter is attached to that same list each
        // time data arrives.
        services.addAll(data);
        binding.serverRv.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectServiceAdapter adapter = new SelectServiceAdapter(getContext(), services);
        binding.serverRv.setAdapter(adapter);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true marks this screen as taking event bus events, which `refreshEventBus`
        // depends on.
        return true;
    }

    private void onConfirmClick(View view) {
        submit();
    }

    private void onPortraitClick(View view) {
        // Opens the scheme for the account's code; this is only reachable when `accountInfo` was
        // non-null at init.
        RouterHelper.getRouter().openScheme(this,  viewModel.accountInfo.accountCode);
    }

    /**
     * 头像提示
     * @param spb tip
     * @param v 触发控件
     */
    private void showPhotoTip(SpannableStringBuilder spb, View v) {
        // Shows the prebuilt tip text in a tip dialog; the clicked view is not used.
        AlertDialogUtil.showTipDialog(this, "", spb, "", null);
    }

    /**
     * 选择项点击响应
     *
     * @param popupWindow popupWindow
     * @param titles title
     * @param details details
     * @param parent adapterview
     * @param view view
     * @param position pos
     * @param id id
     */
    private static void onPopupItemClick(ListPopupWindow popupWindow, List<String> titles, List<String> details, AdapterView<?> parent, View view, int position, long id) {
        if (popupWindow.getAnchorView() instanceof WithTitleEditText) {
            WithTitleEditText edtService = ((WithTitleEditText) popupWindow.getAnchorView());
            edtService.setValue(titles.get(position));
            edtService.setTag(details.get(position));
        }
        popupWindow.dismiss();
    }

    private List<String> cleanItems(List<String> items) {
        List<String> items1 = new ArrayList<>();
        if (!ListUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).contains("")) {
                    items1.add(items.get(i).replace("", ""));
                } else {
                    items1.add(items.get(i));
                }
            }
        }
        return items1;
    }

    private List<String> padItems(List<String> items) {
        List<String> items1 = new ArrayList<>();
        if (!ListUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).contains("")) {
                    items1.add(items.get(i)+"");
                } else {
                    items1.add(items.get(i));
                }
            }
        }
        return items1;
    }

    /**
     * 显示选择页
     *
     * @param items 待选择项
     * @param v 触发view
     */
    private void showOptionPopup(String[] items, View v) {
        List<String> titles = new ArrayList<>();
        List<String> details = new ArrayList<>();
        for (String str : items) {
            String[] s = str.split("/");
            if (s.length == 2) {
                titles.add(s[0]);
                details.add(s[1]);
            }
        }

        ListPopupWindow popupWindow = new ListPopupWindow(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        popupWindow.setAdapter(adapter);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id)
                -> onPopupItemClick(popupWindow, titles, details, parent, view, position, id));
        popupWindow.setAnchorView(v);
        popupWindow.show();
    }

    /**
     * 头像校验
     *
     * @return 提示信息，为空表示通过
     */
    private String validatePhoto() {
        return viewModel.accountInfo != null && TextUtils.isEmpty(viewModel.accountInfo.profilePhoto) ? "" : "";
    }

    /**
     * 进入签名页并取回签名图片
     */
    static class SignatureContract extends ActivityResultContract<Void, UploadInfo> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void unused) {
            return RouterHelper.resolve(context, "internetHospital/signature");
        }

        @Override
        public UploadInfo parseResult(int resultCode, @Nullable Intent intent) {
            if (intent != null && resultCode == Activity.RESULT_OK) {
                return intent.getParcelableExtra("SIGNATURE_IMAGE_BEAN");
            }
            return null;
        }
    }

}
