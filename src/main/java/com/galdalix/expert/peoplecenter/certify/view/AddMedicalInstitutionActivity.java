/*
 * Collects a hospital's area, address and name, posts them as a HospitalAddressEvent on the
 * default EventBus, and closes. When started with a "searchHospital" parcelable, initView prefills
 * the fields and the area names from it. A later city pick through the CityPicker callback
 * overwrites both the area text and the area codes. The tv_check click checks that area, address
 * and name are non-empty, in that order, then copies the last two into the same event object and
 * posts it. areaText and addressEvent are the state shared between the picker callback and the
 * click.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModel;
import com.common.base.event.CityEvent;
import com.common.base.event.HospitalAddressEvent;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPicker;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityAddMedicalInstitutionBinding;

import org.greenrobot.eventbus.EventBus;

@Route("addHospital")
public class AddMedicalInstitutionActivity extends BaseBindingActivity<PeopleCenterActivityAddMedicalInstitutionBinding, BaseViewModel>
        implements CityPicker.CitySelectListener, View.OnClickListener {
    /**
     * A single instance built in initView and filled in stages by the prefill, the picker callback
     * and the submit; this same object is the one posted.
     */
    private HospitalAddressEvent addressEvent;
    private CityPicker picker;
    /**
     * A non-empty value means an area was set, either by the prefill or by the picker; submit
     * refuses to continue while it is empty.
     */
    private String areaText;
    private SearchHospital searchHospital;

    @Override
    public void initView(Bundle savedInstanceState) {
        searchHospital = getIntent().getParcelableExtra("searchHospital");
        setHeadTitle(getString(R.string.people_center_add_hospital));
        binding.rlArea.setOnClickListener(this);
        binding.tvCheck.setOnClickListener(this);
        picker = new CityPicker(this, this);
        addressEvent = new HospitalAddressEvent();
        if(searchHospital != null){
            // The prefill sets area names only, so the area codes stay unset until a city is
            // picked. The three parts are joined with no separator.
            areaText = searchHospital.getProvince() + searchHospital.getCity() + searchHospital.getArea();
            addressEvent.cityName = searchHospital.getCity();
            addressEvent.princeCityName = searchHospital.getProvince();
            addressEvent.districtName = searchHospital.getArea();
            TextViewUtils.setText(binding.tvArea, areaText);
            TextViewUtils.setText(binding.tvAddress, searchHospital.getAddress());
            TextViewUtils.setText(binding.tvMedicalName, searchHospital.getHospitalName());
        }
    }

    @Override
    public void onCitySelected(CityEvent cityEvent) {
        // Example: province A, city B and district C give the area text "ABC".
        areaText = cityEvent.princeCityName + cityEvent.cityName + cityEvent.districtName;
        binding.tvArea.setText(areaText);
        // All three codes and all three names are replaced together, so the event's codes and
        // names describe the same pick.
        addressEvent.cityCode = cityEvent.cityCode;
        addressEvent.districtCode = cityEvent.districtCode;
        addressEvent.princeCityCode = cityEvent.princeCityCode;
        addressEvent.cityName = cityEvent.cityName;
        addressEvent.princeCityName = cityEvent.princeCityName;
        addressEvent.districtName = cityEvent.districtName;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_area) {
            picker.destroy();
        } else if (v.getId() == R.id.tv_check) {
            // Trimmed so that input made only of whitespace counts as empty in the checks below.
            String address = binding.tvAddress.getText().toString().trim();
            String hospitalName = binding.tvMedicalName.getText().toString().trim();
            // The checks stop at the first empty field, so each tap shows at most one toast.
            if (TextUtils.isEmpty(areaText)) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_select_area));
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_input_detail_address));
                return;
            }
            if (TextUtils.isEmpty(hospitalName)) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_input_hospital_name));
                return;
            }
            addressEvent.address = address;
            addressEvent.hospitalName = hospitalName;
            // The result is posted before finish and is not returned through setResult, so only
            // EventBus subscribers receive it.
            EventBus.getDefault().post(addressEvent);
            finish();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_add_medical_institution;
    }

    @Override
    protected PeopleCenterActivityAddMedicalInstitutionBinding createBinding() {
        return PeopleCenterActivityAddMedicalInstitutionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel createViewModel() {
        // This screen keeps its state in fields and does not use a view model.
        return null;
    }

}
