/*
 * Shows the signed-in account's QR card and lets the user share it as an image. initView fills the
 * tip text and title from the arguments, then either draws the card at once or first launches
 * login through OkResultContract. It draws the card only when login returns RESULT_OK and finishes
 * the page otherwise. showQrCode fills the avatar, name, title and hospital, sets the QR content
 * and installs the share icon. Tapping that icon captures the rlQr container to a bitmap at its
 * measured size and hands it to ShareDialog.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment;

import app.common.constants.ShareUrls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ShareDialog;
import com.common.base.util.business.NativeHomeDoctorUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.BitmapUtil;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentMyQrCodeBinding;

public class MyQrCodeFragment extends BaseBindingFragment<PeopleCenterFragmentMyQrCodeBinding, BaseViewModel> {

    /**
     * Argument keys shared by newInstance and initView; changing the key on one side alone makes
     * initView read null.
     */
    private static final String TITLE_ARG_KEY = "ARGUMENT_TITLE";
    private static final String DESCRIBE_ARG_KEY = "CODE_DESCRIBE";

    public static MyQrCodeFragment newInstance(String title, String describe) {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_ARG_KEY, title);
        bundle.putString(DESCRIBE_ARG_KEY, describe);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_my_qr_code;
    }


    @Override
    protected void initView() {
        String title = getArguments() != null ? getArguments().getString(TITLE_ARG_KEY) : null;
        String describe = getArguments() != null ? getArguments().getString(DESCRIBE_ARG_KEY) : null;
        // A null or empty describe falls back to the common tip string from the app config.
        if (!StringUtils.isEmpty(describe)) {
            TextViewUtils.setText(binding.tvQrCodeTip, describe);
        } else {
            TextViewUtils.setText(binding.tvQrCodeTip, AppConfigStore.getInstance().getResString(R.string.common_qr_code_tips));
        }
        setTitle(StringUtils.orDefault(title));
        // Signed-in users see the code right away; others go through the login screen first, and
        // onLoginResult decides what happens next.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            // 已登录 显示二维码
            showQrCode();
        } else {
            // 未登录 进入登录页面 登录失败 finish
            registerForActivityResult(new OkResultContract(), this::onLoginResult).launch(null);
        }
    }

    /**
     * Receives the Boolean from OkResultContract.parseResult, which is true only for RESULT_OK, so
     * a cancelled login closes the page.
     */
    private void onLoginResult(Boolean ok) {
        if (ok) { // 登录成功 显示二维码
            showQrCode();
        } else { // 登录失败 直接退出页面
            finish();
        }
    }


    private void shareQrCode() {
        shareQrBitmap(binding.rlQr.getMeasuredWidth(), binding.rlQr.getMeasuredHeight());
    }

    /**
     * Sharing is skipped when accountCode is empty or the card is not shown. A measured height of
     * zero means layout hasn't run yet, so the capture is posted to run after layout, where
     * shareQrCode reads the sizes again.
     */
    private void onShareClick(String accountCode, View view) {
        if (!StringUtils.isEmpty(accountCode) && binding.rlQr.isShown()) {
            if (binding.rlQr.getMeasuredHeight() != 0) {
                shareQrBitmap(binding.rlQr.getMeasuredWidth(), binding.rlQr.getMeasuredHeight());
            } else { // 尚未完成测量，等布局完成后再截图分享
                binding.rlQr.post(this::shareQrCode);
            }
        }
    }

    /**
     * Returns without drawing anything when no account info is stored; accountCode read here is
     * also captured by the share icon's listener.
     */
    private void showQrCode() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return;
        }
        String accountCode = accountInfo.accountCode;
        String name = accountInfo.name;
        // The account code fills the placeholder of the share URL format; in native home doctor
        // mode a fixed query string is appended, ending with the account code again.
        String qrContentPrefix = String.format(ShareUrls.qrCode.qrCodeUrlFormat, accountCode);
        String qrContent = qrContentPrefix;
        if (NativeHomeDoctorUtils.getInstance().isNativeHomeDoctor()) {
            qrContent = qrContentPrefix + "?type=HC&signChannel=SCAN_CODE&isNativeHomeDoctor=" + accountCode;
        }
        ImageLoader.loadCircleAvatarByGender(getContext(), accountInfo.profilePhoto, binding.ivProfileImage, UserInfoUtils.getGenderNameOf(accountInfo));
        TextViewUtils.setText(binding.tvName, name);
        // A missing doctorInfoResVo leaves both the title and hospital texts empty.
        TextViewUtils.setText(binding.tvType, accountInfo.doctorInfoResVo != null ? accountInfo.doctorInfoResVo.positional : "");
        TextViewUtils.setText(binding.tvHospital, accountInfo.doctorInfoResVo != null ? accountInfo.doctorInfoResVo.hospitalName : "");
        binding.qrCodeView.setQrContent(qrContent);
        //设置右侧图标
        headLayout.setRightIcon(R.drawable.common_icon_share_black,
                v -> onShareClick(accountCode, v));
    }

    /**
     * Renders rlQr into a bitmap of the given width and height, so the shared image matches the
     * card's on-screen size.
     */
    private void shareQrBitmap(int width, int height) {
        Bitmap bitmap = BitmapUtil.viewToBitmap(binding.rlQr, width, height);
        ShareDialog.create(getHostActivity(), getPage()).setBitmap(bitmap);
    }

    @Override
    protected void initObserver() {

    }

    /**
     * Login contract that takes no input (launched with null), opens LoginNavigator's login intent
     * and reports only whether the result code was RESULT_OK; the returned Intent is ignored.
     */
    static class OkResultContract extends ActivityResultContract<Void, Boolean> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void s) {
            return LoginNavigator.loginIntent(context);
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode == Activity.RESULT_OK;
        }
    }

}
