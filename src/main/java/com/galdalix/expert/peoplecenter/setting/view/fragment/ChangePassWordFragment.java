/*
 * Changes the password after the user verifies with an SMS code. Get Code asks the view model for
 * a code and starts a 60-second countdown on the button. The result arrives in onSendResult: a
 * non-empty response is kept as verifyCode, and an empty one resets the button. Complete validates
 * the inputs in order, then sends the new password, the typed code and the stored verifyCode
 * through updatePersonalInfo. A TRUE value from infoUpdated closes the screen.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.AccountInfo;
import com.common.base.util.EditTextHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.CountDownButton;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentChangePassWordBinding;
import com.galdalix.expert.peoplecenter.setting.viewmodel.PersonalInfoChangeViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePassWordFragment extends BaseBindingFragment<PeopleCenterFragmentChangePassWordBinding, PersonalInfoChangeViewModel> implements View.OnClickListener {
    /**
     * Cached phone number, used only in the code-sent message. It is read in onCreate, before the
     * view exists.
     */
    private String phone;
    private CountDownButton countDownTimer;
    /**
     * Value returned by the code request. It is sent as logoCode, and Complete will not submit
     * until it is set.
     */
    private String verifyCode;

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_change_pass_word;
    }

    @Override
    protected void initObserver() {
        viewModel.verifyResult.observe(getViewLifecycleOwner(), this::onSendResult);
        viewModel.infoUpdated.observe(getViewLifecycleOwner(), this::onUpdatePasswordResult);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_change_password));
        EditTextHelper.showSoftInput(binding.etCode, getContext());
        // Counts 60 seconds in one-second ticks on the Get Code button. When time runs out, the
        // listener restores the button's colours, text and enabled state.
        countDownTimer = new CountDownButton(60 * 1000L, 1000L, binding.btnGetCode);
        countDownTimer.setOnOutTimeListener(new CountDownButton.OnOutTimeListener() {
            @Override
            public void onOutTime() {
                binding.btnGetCode.setBackgroundColor(getResources().getColor(R.color.common_main_color));
                binding.btnGetCode.setTextColor(getResources().getColor(R.color.common_font_white));
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setText(R.string.people_center_resend);
            }
        });
        binding.btnGetCode.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All three inputs are read on every click, although only Complete uses them.
        String code = binding.etCode.getText().toString().trim();
        String password = binding.etNewPwd.getText().toString().trim();
        String confirmPassword = binding.etNewPwd2.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.btn_get_code) {
            countDownTimer.setStyle(getResources().getColor(R.color.common_bg_white), getResources().getColor(R.color.common_e8e8e8), "");
            viewModel.requestCellphoneCode();
            countDownTimer.start();
            // The button stays disabled until the countdown ends or the send fails, which blocks
            // repeat requests.
            binding.btnGetCode.setEnabled(false);
        } else if (id == R.id.btn_complete) {
            // Checks run in a fixed order, and the first failure shows its message and stops: code
            // present, length 8 to 24, character mix, confirmation match, and finally a code
            // actually requested.
            if (code.length() < 1) {
                ToastUtils.show(getHostActivity(), getString(R.string.people_center_input_verification_code));
                return;
            }
            if (password.length() < 8 || password.length() > 24) {
                ToastUtils.show(getHostActivity(), getString(R.string.people_center_password_too_short_hint));
                return;
            }
            // The length check above already enforces 8 to 24, so a failure here comes from the
            // character-mix or whitespace rule, and the tips dialog is shown.
            if (!isValidPassword(password)) {
                showPasswordTips();
                return;
            }
            if (!password.equals(confirmPassword)) {
                ToastUtils.show(getHostActivity(), getString(R.string.people_center_password_different_hint));
                return;
            }
            // An empty verifyCode means no code request has succeeded yet, even if the user typed
            // a code.
            if (StringUtils.isEmpty(verifyCode)) {
                ToastUtils.show(getHostActivity(), "请先获取验证码");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("newPassword", password);
            map.put("validCode", code);
            map.put("logoCode", verifyCode);
            viewModel.updatePersonalInfo(map);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null && accountInfo.userInfoResVo != null) {
            this.phone = accountInfo.cellphone;
        }
    }

    @Override
    public void onDestroyView() {
        // Exceptions from cancel are caught and printed so that super.onDestroyView still runs.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    public void onUpdatePasswordResult(Boolean updated) {
        if (Boolean.TRUE.equals(updated)) {
            ToastUtils.showMessage(getHostActivity(), getString(R.string.people_center_update_password_success));
            finish();
        }
    }

    public void onCodeSendFailed() {
        countDownTimer.cancel();
        countDownTimer.onFinish();
        // Re-enabling the button here lets the user retry at once.
        binding.btnGetCode.setEnabled(true);
        ToastUtils.showError(getContext(), getString(R.string.people_center_send_message_failure_hint));
    }

    public void onCodeSent(String result) {
        String phoneFormat = getString(R.string.people_center_send_message_hint);
        verifyCode = result;
        // Without a stored phone, the message uses fixed fallback text in place of the number.
        if (phone == null || phone.length() <= 0) {
            phone = "您的手机";
        }
        ToastUtils.showMessage(getContext(), String.format(phoneFormat, phone));
    }

    private void onSendResult(String response) {
        if (!StringUtils.isEmpty(response)) {
            onCodeSent(response);
        } else {
            onCodeSendFailed();
        }
    }

    /**
     * 密码的长度为8-24位，且由字母、数字、特殊字符两两组合而成
     */
    private boolean isValidPassword(String password) {
        // Accepts 8 to 24 non-whitespace characters that are not all letters, not all digits and
        // not all symbols or underscores. For example, abcdefgh and 12345678 fail, while abcd1234
        // and abc_defg pass.
        String pwdReg = "^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,24}$";
        return password.matches(pwdReg);
    }

    private void showPasswordTips() {
        // The dialog's callback does nothing, so closing the dialog just returns to the form.
        AlertDialogUtil.show(getContext(), getString(R.string.common_password_tips1), getString(R.string.common_resume_load), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
            }
        });
    }
}
