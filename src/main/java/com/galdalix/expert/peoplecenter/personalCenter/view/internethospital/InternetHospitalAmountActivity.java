/*
 * Edits the consultation price of one internet hospital service and returns the saved price to the
 * caller. The caller supplies the current value, the service type, a price suggestion and the
 * service name as intent extras. The confirm button either finishes without a request or asks
 * InternetHospitalViewModel to save. The save outcome arrives through amountUpdated, and only a
 * success sets RESULT_OK with the new price and type. consultationFee supplies a JSON string that
 * is turned into a tip listing price levels.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.peopleCenter.HospitalPriceTips;
import com.common.base.model.peopleCenter.ServerConfigBean;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterDialogInternetHospitalModifiAmountBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalViewModel;

/**
 * 修改互联网医院接诊金额
 */
@Route(value = "internetHospital/server/amount")
public class InternetHospitalAmountActivity extends BaseBindingActivity<PeopleCenterDialogInternetHospitalModifiAmountBinding, InternetHospitalViewModel> {

    /**
     * Holds the entered price from the confirm tap until the save result arrives, so onSaveResult
     * can return it.
     */
    private String newPrice;
    /**
     * Stays -1 when the extra is missing, and onConfirmClick then finishes without saving.
     */
    private int serverType;
    private String priceSuggest;

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setHeadTitle(getString(R.string.people_center_internet_hospital_amount));

        String value = "";
        if (getIntent() != null) {
            value = getIntent().getStringExtra("value");
            serverType = getIntent().getIntExtra("serverType", -1);
            priceSuggest = getIntent().getStringExtra("priceSuggest");
        }

        StringUtils.isEmpty(priceSuggest);
        if (!StringUtils.isEmpty(value)) {
            binding.inputEt.setText(value);
        }
        // The copy is needed because a lambda can only capture an effectively final local, and
        // value is reassigned above.
        String finalValue = value;
        binding.tvConfirm.setOnClickListener(v -> onConfirmClick(finalValue, v));
        binding.serverName.setText(getIntent().getStringExtra("serverName"));
        this.viewModel.reset();
        this.viewModel.loadConsultationFee();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // A save success or failure, the server config and the fee tips each arrive through their
        // own LiveData.
        viewModel.amountUpdated.observe(this, isSuccess -> onSaveResult(isSuccess));
        viewModel.serverConfig.observe(this, config -> onServerConfig(config));
        viewModel.consultationFee.observe(this,tips->showPriceTips(tips));
    }

    private void onSaveResult(Boolean isSuccess) {
        // A null value is ignored. true returns the result and finishes. false shows a toast and
        // keeps the screen open so the user can retry.
        if (isSuccess != null) {
            if (isSuccess) {
                Intent intent = new Intent();
                intent.putExtra("newPrice", newPrice);
                intent.putExtra("serverType", serverType);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                ToastUtils.show("收费设置失败");
            }
        }
    }

    private void onServerConfig(ServerConfigBean bean) {
        TextUtils.isEmpty(viewModel.getServerConfigValue(serverType));
    }

    private void showPriceTips(String jsonString){
        if (!StringUtils.isEmpty(jsonString)){
            // The JSON is parsed with Gson, and its five fields fill the format placeholders in
            // order, from deputy director to academician.
            HospitalPriceTips tips = new Gson().fromJson(jsonString, HospitalPriceTips.class);
            binding.serverTip.setText(String.format(getString(R.string.people_center_practicing_hospital_price_tip),tips.getDeputyDirector(),
                    tips.getDirector(),tips.getExpert(),tips.getBigExpert(),tips.getAcademician()));
        }

    }

    /**
     * 点击确定
     */
    private void onConfirmClick(String value, View v) {
        // The input is trimmed, so " 50 " against an original value of "50" counts as unchanged.
        newPrice = binding.inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(newPrice)) {
            ToastUtils.show("请输入正确的金额");
        } else {
            // Finishing here sets no result, so the caller receives RESULT_CANCELED and keeps its
            // current price.
            if (newPrice.equals(value) || serverType == -1) {
                finish();
            } else {
                // The request's outcome comes back through amountUpdated to onSaveResult.
                viewModel.modifyPatientAmount(serverType, newPrice);
            }
        }
    }

    @Override
    public PeopleCenterDialogInternetHospitalModifiAmountBinding createBinding() {
        return PeopleCenterDialogInternetHospitalModifiAmountBinding.inflate(getLayoutInflater());
    }

    @Override
    public InternetHospitalViewModel createViewModel() {
        return new ViewModelProvider(this).get(InternetHospitalViewModel.class);
    }
}
