/*
 * Displays the doctor's practising certificate under the route
 * personalCenter/PracticingCertificate. initView starts loading through the view model.
 * observeViewModel then feeds certificateModel into showCertificate, which copies each field into
 * its text view, and feeds consultInfo into a notification dialog.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.peopleCenter.PracticingCertificateModel;
import com.common.base.view.widget.dialog.NotificationDialog;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.ActivityPracticingCertificateBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.PracticingCertificateViewModel;

/**
 * 描述：执业证书
 */
@Route("personalCenter/PracticingCertificate")
public class PracticingCertificateActivity extends BaseBindingActivity<ActivityPracticingCertificateBinding, PracticingCertificateViewModel> {
    @Override
    public void initView(Bundle bundle) {
        setHeadTitle(getString(R.string.people_center_practicing_certificate_title));
        viewModel.loadCertificate();
    }


    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Both observers use this activity as lifecycle owner, so each stream delivers on its own
        // and either may arrive first.
        viewModel.certificateModel.observe(this, this::showCertificate);
        viewModel.consultInfo.observe(this, this::onConsultInfo);
    }


    private void onConsultInfo(PatientConsultInfo info) {
        showConsultDialog(info);
    }



    private void showConsultDialog(PatientConsultInfo info) {
        // A new dialog is created for every consultInfo emission and shown through the support
        // fragment manager.
        NotificationDialog.newInstance(info).setDismissible(true).showDialog(getSupportFragmentManager());
    }


    private void showCertificate(PracticingCertificateModel model) {
        binding.tvPracticingCertificateDoctorName.setText(model.getName());
        binding.tvPracticingCertificateBodyText.setText(model.getComment());
        binding.tvPracticingCertificateHospital.setText(model.getOrganization());
        // The creation time is rendered with the DateUtils default pattern rather than shown raw.
        binding.tvPracticingCertificateTime.setText(DateUtils.formatDate(model.getCreateTime(), DateUtils.DEFAULT_PATTERN));
        binding.tvPracticingCertificateNumber.setText(model.getHospitalCertificateCode());
        binding.tvPracticingCertificateScope.setText(model.getScopeOfPractice());
        binding.tvPracticingCertificateJob.setText(model.getPositional());
        // Writes the same view as the comment set two lines up, so the prompt is the text that
        // stays visible.
        binding.tvPracticingCertificateBodyText.setText(model.getPrompt());
    }


    @Override
    protected ActivityPracticingCertificateBinding createBinding() {
        return ActivityPracticingCertificateBinding.inflate(getLayoutInflater());
    }


    @Override
    protected PracticingCertificateViewModel createViewModel() {
        // Scoped to this activity through ViewModelProvider, so the loaded certificate outlives a
        // configuration change.
        return new ViewModelProvider(this).get(PracticingCertificateViewModel.class);
    }


}
