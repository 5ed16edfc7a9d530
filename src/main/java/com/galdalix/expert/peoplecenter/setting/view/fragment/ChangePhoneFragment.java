/*
 * Lets the user bind a new phone number by requesting a verification code and then submitting the
 * number, code and password. Tapping the get-code button checks the number, calls
 * requestVerifyCode, starts a 60-second countdown on that button and disables it. verifyResult
 * then either stores the returned code in logoCode or, when the value is empty, resets the button.
 * Tapping complete requires a valid number, a non-empty code and password, and a stored logoCode
 * before calling saveChanges. A true changeSaved value shows a toast, posts a ChangeEvent carrying
 * the number and closes the screen.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.event.ChangeEvent;
import com.common.base.util.EditTextHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.CodeCountDownTimer;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentChangePhoneBinding;
import com.galdalix.expert.peoplecenter.setting.viewmodel.PersonalInfoChangeViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换新号码
 */
public class ChangePhoneFragment extends BaseBindingFragment<PeopleCenterFragmentChangePhoneBinding, PersonalInfoChangeViewModel> implements View.OnClickListener {

    /**
     * Countdown of 60,000 ms ticking every 1,000 ms, bound to the get-code button; it is created
     * in initView, so resetCodeButton and onDestroyView rely on initView having run.
     */
    private CodeCountDownTimer timer;
    /**
     * Code from the verification response, sent as logoCode on completion; submission is refused
     * while it is empty.
     */
    private String logoCode;

    /**
     * Number read from the input on the latest click of either button; a successful save posts
     * this value to other pages.
     */
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_change_phone;
    }

    @Override
    protected void initObserver() {
        viewModel.verifyResult.observe(getViewLifecycleOwner(), this::handleLogoCode);
        viewModel.changeSaved.observe(getViewLifecycleOwner(), this::onPhoneUpdated);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_bind_phone));
        EditTextHelper.showKeyboard(binding.etPwd, getContext());
        //初始化timer
        timer = new CodeCountDownTimer(60 * 1000, 1000, binding.btnGetCode);
        binding.btnGetCode.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
    }

    /**
     * Only Boolean.TRUE acts here; false or null leaves the screen open with no message.
     */
    public void onPhoneUpdated(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_update_success));
            //通知其他页面更新手机号
            ChangeEvent changeEvent = new ChangeEvent();
            changeEvent.phone = phone;
            EventBus.getDefault().post(changeEvent);
            finish();
        }
    }

    /**
     * 重置获取验证码按钮
     */
    public void resetCodeButton() {
        // cancel stops further ticks, and onFinish then runs the timer's finish handling at once
        // instead of waiting out the 60 seconds.
        timer.cancel();
        timer.onFinish();
        binding.btnGetCode.setEnabled(true);
    }

    private void handleLogoCode(String code) {
        // A null or empty code counts as a failed verification, so the countdown is stopped and
        // the user can ask for a new code.
        if (!StringUtils.isEmpty(code)) {
            setLogoCode(code);
        } else {
            //验证出错了
            resetCodeButton();
        }
    }

    public void setLogoCode(String logoCode) {
        this.logoCode = logoCode;
    }

    @Override
    public void onClick(View v) {
        // All three fields are read on every click, whichever button was pressed.
        phone = binding.etPhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (v.getId() == R.id.btn_get_code) {//获取验证码
            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtils.showWarning(getHostActivity(), getString(R.string.people_center_please_input_true_phone_number));
                return;
            }
            // The request goes out before the countdown starts; if it comes back empty,
            // handleLogoCode cancels that countdown.
            viewModel.requestVerifyCode(phone);
            timer.start();
            binding.btnGetCode.setEnabled(false);
        } else if (v.getId() == R.id.btn_complete) {
            //完成
            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtils.showWarning(getHostActivity(), getString(R.string.people_center_please_input_true_phone_number));
                return;
            }
            // Checks run in order (number format, empty code or password, missing logoCode), and
            // the first failure shows a warning and stops.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                ToastUtils.showWarning(getHostActivity(), getString(R.string.people_center_info_not_allow_empty));
                return;
            }
            if (StringUtils.isEmpty(logoCode)) {
                ToastUtils.showWarning(getHostActivity(), "请先获取验证码");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("cellphone", phone);
            params.put("password", pwd);
            params.put("validCode", code);
            params.put("logoCode", logoCode);
            viewModel.saveChanges(params);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
