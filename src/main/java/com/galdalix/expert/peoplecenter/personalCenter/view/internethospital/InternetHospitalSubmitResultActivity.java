/*
 * Shows the outcome of an internet hospital application: initView asks the view model to load the
 * result, and observeViewModel routes each emitted status model to showStatus, which picks one of
 * three layouts. Status 20 is treated as rejected, 30 as passed, and any other value as still
 * under review. showStatus also rebinds the confirm button so that onConfirmClick sees the same
 * status. The passed layout adds a clickable span that opens the profile screen.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import app.router.RouterHelper;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityInternetHospitalSubmitResultBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalSubmitResultModel;

/**
 * 描述：互联网医院申请提交结果
 */
@Deprecated
public class InternetHospitalSubmitResultActivity extends BaseBindingActivity<PeopleCenterActivityInternetHospitalSubmitResultBinding, InternetHospitalSubmitResultModel> {


    @Override
    public PeopleCenterActivityInternetHospitalSubmitResultBinding createBinding() {
        return PeopleCenterActivityInternetHospitalSubmitResultBinding.inflate(getLayoutInflater());
    }


    @Override
    public InternetHospitalSubmitResultModel createViewModel() {
        // A ViewModelProvider scoped to this activity returns the same model instance across
        // configuration changes, so a rotation does not lose a loaded result.
        return new ViewModelProvider(this).get(InternetHospitalSubmitResultModel.class);
    }


    @Override
    public void initView(Bundle bundle) {
        setHeadTitle("申请状态");
        // Loading starts here, and the result arrives through submitResult, which is observed in
        // observeViewModel.
        viewModel.loadSubmitResult();
    }


    private void openCertificate() {
        RouterHelper.getRouter().openMyProfile(getContext());
    }


    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.submitResult.observe(this, this::onApplyStatus);
    }


    private void onApplyStatus(ApplyInternetCheckStatusModel model) {
        showStatus(model.getStatus(), model.getReason());
    }



    /**
     * message is the reason from the model: it is shown in tvContent when rejected, in
     * confirmContent when passed, and ignored while pending.
     */
    private void showStatus(int status, String message) {
        if (20 == status) {
            // 驳回
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("去修改");

            binding.llyContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(message);
            binding.someId.setText("报名申请被驳回");

            binding.peopleCenterTextview3.setText("您可根据反馈修改报名表后重新提交");
            binding.peopleCenterImageview2.setImageResource(R.drawable.people_center_submit_result_reject);

        } else if (30 == status) {
            // 通过
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("进入互联网医院");
            binding.someId.setText("报名申请已通过");
            binding.someId.setTextColor(getResources().getColor(R.color.main_color));
            showPassedNotice();
            binding.peopleCenterImageview2.setImageResource(R.drawable.people_center_submit_result_confirm);
            // An empty reason hides confirmContent instead of leaving a blank line.
            if (StringUtils.isEmpty(message)) {
                binding.confirmContent.setVisibility(View.GONE);
            } else {
                binding.confirmContent.setText(message);
                binding.confirmContent.setVisibility(View.VISIBLE);
            }
        }else {
            // 审核中
            binding.tvConfirm.setVisibility(View.GONE);
            binding.llyContent.setVisibility(View.GONE);
            binding.someId.setText("报名申请已提交");
            binding.peopleCenterTextview3.setText("平台已收到您的报名申请，我们会尽快审核，请耐心等待");
            binding.peopleCenterImageview2.setImageResource(R.drawable.people_center_submit_result);

        }
        // The listener is set after every branch so the lambda captures the current status. In the
        // pending case the button is hidden, so clicks arrive only for 20 or 30.
        binding.tvConfirm.setOnClickListener(view -> onConfirmClick(status, view));
    }



    private void onConfirmClick(int status, View v) {
        if (20 == status) {
            // 重新编辑
            RouterHelper.getRouter().openHelp(this);
        } else if (30 == status) {
            // 进入
            RouterHelper.getRouter().openInternetHospitalHome(this);
        }
        // The screen finishes after either route is opened, so it is not on the back stack when
        // the user returns.
        finish();
    }


    private void showPassedNotice() {
        // 第 26 至 30 个字符（“点击查看”）可点击，打开执业证书
        String textP = "您的申请已通过审核，获得了云杏林互联网医院执业证书（点击查看）。期待您通过云杏林互联网医院，为患者提供优质服务。";
        // Replaces the text the other branches put in this view, and openCertificate runs when the
        // coloured range is tapped.
        binding.peopleCenterTextview3.setText(TextSpanHelper.colorRangeClickable(getContext(), textP, 26, 30, R.color.common_main_color, this::openCertificate, false));
    }
}
