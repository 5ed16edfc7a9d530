/*
 * Shows the page for applying to join and gates the apply button behind a chain of account checks.
 * A click first requires login, then real-name attestation, then passed qualification
 * certification, then the doctor role; the first check that fails shows its toast and stops, and
 * only when all pass does it open the certify center and call finish(). Two status lines are built
 * from coloured spans that reflect the current attestation and certification state. Each line
 * routes its click through LoginRequiredClickListener, which drops rapid repeat clicks and sends
 * logged-out users to login.
 */
package com.lorvario.medbrain.view.fragment.internethospital.join;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.TextSpanHelper;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.FragmentJoinInternetHospitalBinding;
import com.galbetra.android.lib.util.ToastUtils;

public class JoinInternetHospitalFragment extends BaseBindingFragment<FragmentJoinInternetHospitalBinding, BaseViewModel> {
    public static JoinInternetHospitalFragment newInstance() {
        return new JoinInternetHospitalFragment();
    }

    @Override
    protected void initView() {
        setTitle("互联网医院");
        bindJoinButton();
        bindStatusTexts();
    }

    @Override
    protected FragmentJoinInternetHospitalBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJoinInternetHospitalBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // initObserver observes nothing, so a plain BaseViewModel is returned.
        return new BaseViewModel();
    }

    @Override
    protected void initObserver() {

    }

    private void bindJoinButton() {
        binding.btJoinInternetHospital.setOnClickListener(this::onJoinButtonClick);
    }

    private void onJoinButtonClick(View v) {
        // A logged-out user goes straight to login without any toast; the checks below run only
        // once logged in.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (!UserInfoUtils.isRealAttested()) {
                ToastUtils.show("请先完成实名认证！");
            } else if (!(UserInfoUtils.getCertifyStatus() == UserInfoUtils.CertifyStatus.STATUS_PASSED)) {
                ToastUtils.show("请先完成资质认证！");
            }
            else if (!UserInfoUtils.isDoctorRole()) {
                ToastUtils.show("目前仅支持医师申请，感谢您的关注！");
            } else {
                // finish() is called only on this success path, never after one of the toasts.
                RouterHelper.getRouter().openCertifyCenter(requireContext());
                finish();
            }
        } else {
            LoginNavigator.toLogin(getHostActivity(), 0);
        }
    }

    private void bindStatusTexts() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Context context = getContext();
        // Passed certification gives the completed text with the view action; otherwise an
        // in-progress state gives the in-progress text, and any other state gives the
        // not-completed text, both with the certify action.
        String qualificationStatus = (UserInfoUtils.getCertifyStatus() == UserInfoUtils.CertifyStatus.STATUS_PASSED) ? "您已完成资质认证，" : UserInfoUtils.isCertifying() ? "您正在资质认证中，" : "您未完成资质认证，";
        String qualificationAction = (UserInfoUtils.getCertifyStatus() == UserInfoUtils.CertifyStatus.STATUS_PASSED) ? "去查看" : "去认证";
        builder.append(TextSpanHelper.colorSpan(context, qualificationStatus, R.color.common_font_third_class))
                .append(TextSpanHelper.colorSpan(getContext(), qualificationAction, R.color.common_main_color));
        TextViewUtils.setSpannableText(binding.tvDoctorCertification, builder);
        binding.tvDoctorCertification.setOnClickListener(new LoginRequiredClickListener(getHostActivity(), this::onDoctorCertClick));

        // The builder is cleared and refilled for the real-name line, which follows the same
        // three-state pattern using real-name attestation and its pending state.
        builder.clear();
        String realNameStatus = UserInfoUtils.isRealAttested() ? "您已完成实名，" : UserInfoUtils.isRealAttestationPending() ? "您正在名认证中，" : "您未完成实名，";
        String realNameAction = UserInfoUtils.isRealAttested() ? "去查看" : "去认证";
        builder.append(TextSpanHelper.colorSpan(getContext(), realNameStatus, R.color.common_font_third_class))
                .append(TextSpanHelper.colorSpan(getContext(), realNameAction, R.color.common_main_color));
        TextViewUtils.setSpannableText(binding.tvDoctorRealName, builder);
        binding.tvDoctorRealName.setOnClickListener(new LoginRequiredClickListener(getHostActivity(), this::onRealNameClick));
    }

    private void onDoctorCertClick(View v) {
        UserInfoUtils.jumpToCertify(getContext());
    }

    private void onRealNameClick(View v) {
        UserInfoUtils.jumpToRealNameAuth(getContext());
    }

    /**
     * 检查登录状态，防连点
     */
    static class LoginRequiredClickListener implements View.OnClickListener {
        /**
         * context is cast to Activity when a login is needed, so it must be an Activity; the
         * fragment passes getHostActivity().
         */
        private final Context context;
        private final View.OnClickListener delegate;

        public LoginRequiredClickListener(Context context, View.OnClickListener delegate) {
            this.context = context;
            this.delegate = delegate;
        }

        @Override
        public void onClick(View v) {
            // The throttle check comes before the login check, so a rapid second tap neither opens
            // login nor reaches the delegate.
            if (com.common.base.util.ClickThrottle.isRapidClick()) {
                return;
            }
            boolean loggedIn = AppConfigStore.getInstance().isLoggedIn();
            if (!loggedIn) {
                LoginNavigator.toLogin((Activity) context, 0);
            } else if (delegate != null) {
                this.delegate.onClick(v);
            }
        }
    }
}
