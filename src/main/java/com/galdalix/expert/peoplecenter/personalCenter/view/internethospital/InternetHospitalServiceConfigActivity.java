/*
 * A screen showing the user's internet-hospital services and letting them be changed. initView
 * requests a refresh and wires the switch and row clicks, while observers paint the rows from the
 * view model's LiveData. Each serviceList result reveals rows for types 2 and 4 and then asks for
 * the treatment config. Toggling the switch sends the inverse of the current smoEnabled value for
 * service code 5. Results coming back from other screens update the price (request 100) or the
 * consult status text (request 101).
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.PatientServiceBean;
import com.common.base.view.widget.dialog.NotificationDialog;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityInternetHospitalServerBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalServiceConfigModel;

import java.util.List;

@Route(value = "internetHospital/service")
public class InternetHospitalServiceConfigActivity extends BaseBindingActivity<PeopleCenterActivityInternetHospitalServerBinding, InternetHospitalServiceConfigModel> {
    @Override
    public PeopleCenterActivityInternetHospitalServerBinding createBinding() {
        return PeopleCenterActivityInternetHospitalServerBinding.inflate(getLayoutInflater());
    }

    @Override
    public InternetHospitalServiceConfigModel createViewModel() {
        return new ViewModelProvider(this).get(InternetHospitalServiceConfigModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.people_center_internet_hospital));
        // Results arrive later through the LiveData observers registered in observeViewModel, not
        // as return values.
        viewModel.refresh();
        binding.secondaryTreatment.setOnServerOpenListener(this::toggleServerOpen);
        binding.serverNotification.setOnClickListener(this::openNotification);
        binding.practicingCertificate.setOnClickListener(this::openPracticingCertificate);
    }

    private void showNotification(PatientConsultInfo bean) {
        NotificationDialog.newInstance(bean)
                .setFlag(true)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 100) {
            // parseDouble throws when newPrice is missing or not numeric; for example, "199.5"
            // becomes 199.5. serverType falls back to -1 when absent, so only an explicit 5
            // updates the price.
            String newPrice = data.getStringExtra("newPrice");
            int serviceType = data.getIntExtra("serverType", -1);
            if (serviceType == 5) {
                binding.secondaryTreatment.setValue(Double.parseDouble(newPrice));
            }
        } else if (requestCode == 101) {
            // Passed through unchanged, so a missing extra reaches setNext as null.
            String healthConsultationStatus = data.getStringExtra("healthConsultationStatus");
            binding.healthIndustry.setNext(healthConsultationStatus);
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.smoEnabled.observe(this, this::onSecondaryTreatmentChanged);
        viewModel.consultationStatus.observe(this, this::onHealthIndustryChanged);
        viewModel.smoPrice.observe(this, this::onPriceChanged);
        viewModel.patientConsultInfoData.observe(this, this::showNotification);
        viewModel.serviceList.observe(this, this::onServicesLoaded);
    }

    private void onSecondaryTreatmentChanged(Boolean enable) {
        // Passes configLoaded along with the new state, so the row can tell a first load from a
        // later change.
        binding.secondaryTreatment.setSwitchState(enable, viewModel.configLoaded);
    }

    /**
     * The emitted status is not used; the text comes from getConsultationStatusText instead.
     */
    private void onHealthIndustryChanged(Integer status) {
        binding.healthIndustry.setNext(viewModel.getConsultationStatusText());
    }

    private void onPriceChanged(Double price) {
        binding.secondaryTreatment.setValue(price);
    }

    /**
     * Type 2 fills and shows the health-industry row and type 4 the secondary-treatment row; other
     * types are skipped, so rows with no match keep their layout visibility. A null list would
     * throw. loadTreatmentConfig runs after every emission, even an empty one.
     */
    private void onServicesLoaded(List<PatientServiceBean> serviceBeans) {
        for (int i = 0; i < serviceBeans.size(); i++) {
            switch (serviceBeans.get(i).getType()) {
                case 2:
                    binding.healthIndustry.setVisibility(View.VISIBLE);
                    binding.healthIndustry.setServerInfo(serviceBeans.get(i));
                    break;
                case 4:
                    binding.secondaryTreatment.setVisibility(View.VISIBLE);
                    binding.secondaryTreatment.setServerInfo(serviceBeans.get(i));
                    break;

            }
        }
        viewModel.loadTreatmentConfig();
    }

    private void toggleServerOpen(View v) {
        // A null LiveData or null value counts as off, so the first toggle asks to open the
        // service.
        boolean isOpen = viewModel.smoEnabled != null && viewModel.smoEnabled.getValue() != null && viewModel.smoEnabled.getValue();
        viewModel.updateStatus(!isOpen, 5);
    }

    private void openNotification(View v) {
        viewModel.loadConsultInfo();
    }

    private void openPracticingCertificate(View v) {
        // Opens the user's profile through the router rather than a certificate screen in this
        // activity.
        RouterHelper.getRouter().openMyProfile(getContext());
    }
}
