/*
 * Screen for switching the psychological counseling and expert interview services on or off.
 * Tapping either row calls a toggle in InternetHospitalViewModel. The rows are redrawn only by the
 * observers set up in observeViewModel, so what is displayed follows the ViewModel's LiveData
 * rather than the tap itself. The header also offers an appointment calendar reached through a
 * deep link.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityExpertInterviewsServerBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalViewModel;

@Route(value = "expertInterviews/service")
public class ExpertInterviewsServiceConfigActivity extends BaseBindingActivity<PeopleCenterActivityExpertInterviewsServerBinding, InternetHospitalViewModel> {

    @Override
    public PeopleCenterActivityExpertInterviewsServerBinding createBinding() {
        return PeopleCenterActivityExpertInterviewsServerBinding.inflate(getLayoutInflater());
    }

    @Override
    public InternetHospitalViewModel createViewModel() {
        // The ViewModelProvider is scoped to this activity, so the same ViewModel survives
        // configuration changes.
        return new ViewModelProvider(this).get(InternetHospitalViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setHeadTitle(getString(R.string.people_center_internet_hospital));
        // The calendar button is added only when the base activity provides a header layout.
        if (null != this.headLayout) {
            this.headLayout.setRightText("预约日历", v -> onAppointmentCalendarClick(v));
        }
        binding.psychologicalCounseling.setOnServerOpenListener(v -> onPsychologicalServerOpen(v));
        binding.expertInterviews.setOnServerOpenListener(v -> onExpertInterviewServerOpen(v));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The config is reloaded on every resume, not just once, so coming back from another
        // screen shows the current server state.
        viewModel.loadCounselingConfig();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each service row is driven by two LiveData: one for the open switch and one for the
        // schedule (workforce) state.
        viewModel.interviewOpen.observe(this, isOpen -> updateExpertInterviewOpen(isOpen));
        viewModel.interviewScheduled.observe(this, isScheduled -> updateExpertInterviewWorkforce(isScheduled));
        viewModel.counselingOpen.observe(this, isOpen -> updatePsychologicalOpen(isOpen));
        viewModel.counselingScheduled.observe(this, isScheduled -> updatePsychologicalWorkforce(isScheduled));
    }

    private void updatePsychologicalWorkforce(Boolean isScheduled) {
        binding.psychologicalCounseling.setWorkforce(isScheduled);
    }

    private void updatePsychologicalOpen(Boolean isOpen) {
        binding.psychologicalCounseling.setOpen(isOpen);
    }

    private void updateExpertInterviewOpen(Boolean isOpen) {
        binding.expertInterviews.setOpen(isOpen);
    }

    private void updateExpertInterviewWorkforce(Boolean isScheduled) {
        binding.expertInterviews.setWorkforce(isScheduled);
    }

    private void onExpertInterviewServerOpen(View v) {
        // No local state changes here; the row updates only when interviewOpen posts a new value.
        viewModel.toggleInterview();
    }

    private void onPsychologicalServerOpen(View v) {
        viewModel.toggleCounseling();
    }

    private void onAppointmentCalendarClick(View v) {
        // Builds the deep link with the current user's ID as the userId parameter and hands it to
        // DeepLinkUtil.
        DeepLinkUtil.handleDeepLink(getContext(), String.format("exampleapp://app.example/flutter?url=/internet_hospital/appointment_calendar&userId=%s", UserInfoManager.getInstance().getUserId()));
    }
}
