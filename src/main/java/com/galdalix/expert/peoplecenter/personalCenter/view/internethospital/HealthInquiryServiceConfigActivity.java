/*
 * Configures three inquiry services: text, voice and video. Each is a row with an on/off switch
 * and a price, and the voice and video rows also show schedule state.
 * HealthInquiryServiceConfigModel holds this state in LiveData. Observers push switch state,
 * prices and their suggestions, and schedule flags into the rows, and tapping a row calls the
 * matching toggle. Prices edited on another screen come back through onActivityResult and are
 * written straight into the row. Leaving the screen hands a status summary back to the caller.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityHealthInquiryServerBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.HealthInquiryServiceConfigModel;

@Route(value = "internetHospital/server/healthInquiry")
public class HealthInquiryServiceConfigActivity extends BaseBindingActivity<PeopleCenterActivityHealthInquiryServerBinding, HealthInquiryServiceConfigModel> {

    private void updateVideoInquiryWorkforce(Boolean isScheduled) {
        binding.videoInquiry.setWorkforce(isScheduled);
    }

    private void updateTextInquiryOpen(Boolean isOpen) {
        // setSwitchState also receives the ViewModel's configLoaded flag as it stands when this
        // observer fires.
        binding.textInquiry.setSwitchState(isOpen, viewModel.configLoaded);
    }

    private void updateVoiceInquiryOpen(Boolean isOpen) {
        binding.voiceInquiry.setSwitchState(isOpen, viewModel.configLoaded);
    }

    private void updateVideoInquiryOpen(Boolean isOpen) {
        binding.videoInquiry.setSwitchState(isOpen, viewModel.configLoaded);
    }

    private void updateTextInquiryPrice(Double price) {
        // The suggestion is read from a plain ViewModel field when a price arrives, so it
        // refreshes only together with a price change.
        binding.textInquiry.setValue(price);
        binding.textInquiry.setPriceSuggest(viewModel.priceSuggestOne);
    }

    private void updateVoiceInquiryPrice(Double price) {
        binding.voiceInquiry.setValue(price);
        binding.voiceInquiry.setPriceSuggest(viewModel.priceSuggestTwo);
    }

    private void updateVideoInquiryPrice(Double price) {
        binding.videoInquiry.setValue(price);
        binding.videoInquiry.setPriceSuggest(viewModel.priceSuggestThree);
    }

    private void updateVoiceInquiryWorkforce(Boolean isScheduled) {
        binding.voiceInquiry.setWorkforce(isScheduled);
    }

    private void onTextInquiryServerOpen(View v) {
        // No local change is made here; the row updates only through the statusOne observer.
        viewModel.toggleStatusOne();
    }

    private void onVoiceInquiryServerOpen(View v) {
        viewModel.toggleStatusTwo();
    }

    private void onVideoInquiryServerOpen(View v) {
        viewModel.toggleStatusThree();
    }

    @Override
    public PeopleCenterActivityHealthInquiryServerBinding createBinding() {
        return PeopleCenterActivityHealthInquiryServerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.people_center_internet_hospital_health_inquiry));
        binding.textInquiry.setOnServerOpenListener(v -> onTextInquiryServerOpen(v));
        binding.voiceInquiry.setOnServerOpenListener(v -> onVoiceInquiryServerOpen(v));
        binding.videoInquiry.setOnServerOpenListener(v -> onVideoInquiryServerOpen(v));
    }

    @Override
    public HealthInquiryServiceConfigModel createViewModel() {
        return new ViewModelProvider(this).get(HealthInquiryServiceConfigModel.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. The "newPrice" and "serverType"
        // extras match the ones InternetHospitalAmountActivity sets after a successful save.
        if (resultCode == RESULT_OK && data != null) {
            String newPrice = data.getStringExtra("newPrice");
            // The -1 default matches none of the ServerType codes, so a result without a type
            // changes no row.
            int serverType = data.getIntExtra("serverType", -1);
            if (serverType == InternetHospitalConstants.ServerType.TEXT_INQUIRY_ONE) {
                // The new price goes straight into the row without reloading the config.
                binding.textInquiry.setValue(Double.parseDouble(newPrice));
            } else if (serverType == InternetHospitalConstants.ServerType.VOICE_INQUIRY_TWO) {
                binding.voiceInquiry.setValue(Double.parseDouble(newPrice));
            } else if (serverType == InternetHospitalConstants.ServerType.VIDEO_INQUIRY_THREE) {
                binding.videoInquiry.setValue(Double.parseDouble(newPrice));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; whether it actually reloads is decided by loadConfigIfNeeded.
        viewModel.loadConfigIfNeeded();
    }

    @Override
    public void goBack() {
        Intent intent = new Intent();
        // The caller receives the ViewModel's status text under "healthConsultationStatus" with
        // RESULT_OK before the base back handling runs.
        intent.putExtra("healthConsultationStatus", viewModel.getStatusText());
        setResult(RESULT_OK, intent);
        super.goBack();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.statusOne.observe(this, isOpen -> updateTextInquiryOpen(isOpen));
        viewModel.statusTwo.observe(this, isOpen -> updateVoiceInquiryOpen(isOpen));
        viewModel.statusThree.observe(this, isOpen -> updateVideoInquiryOpen(isOpen));
        viewModel.amountOne.observe(this, price -> updateTextInquiryPrice(price));
        viewModel.amountTwo.observe(this, price -> updateVoiceInquiryPrice(price));
        viewModel.amountThree.observe(this, price -> updateVideoInquiryPrice(price));
        // Only the voice and video rows get a schedule observer; the text row shows none.
        viewModel.scheduleStatusTwo.observe(this, isScheduled -> updateVoiceInquiryWorkforce(isScheduled));
        viewModel.scheduleStatusThree.observe(this, isScheduled -> updateVideoInquiryWorkforce(isScheduled));
    }
}
