/*
 * A form widget that inflates a patient-info layout and copies age, age unit, gender, profession,
 * address, hospital, ID card and linked patient between its widgets and a WriteCaseV3 model. init
 * wires the click listeners. The city picker calls back into onCitySelected, which updates the
 * address field. setPatientInfoToView, fillFromModel and setSmoModel load values into the widgets,
 * and fillModel and getSmoModel read them back. The hospital, address and patient fields hold
 * state shared by both directions, and an optional CaseRepeatChecker is told about gender and
 * district changes once setCaseRepeatUtil has attached it.
 */
package com.galdalix.expert.cases.view.widget;

import app.common.constants.AppConstants;
import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import banner.BannerLiveItemHelper;

import com.common.base.base.util.LoginNavigator;
import com.common.base.event.CityEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.AreaLookup;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.CityPicker;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.CaseRepeatChecker;

/**
 * 患者信息表单，包含表单校验逻辑
 */
public class CasePatientInfoSubmitViewV3Clinical extends FrameLayout implements CityPicker.CitySelectListener {

    /**
     * Request code passed to startActivityForResult when opening hospital search; Android delivers
     * the result to the hosting Activity, so the handler there must match 146.
     */
    private final int hospitalRequestCode = 146;

    /**
     * Set by setPatientInfoToView or fillFromModel; its userId goes to the relation chooser and,
     * when non-empty, into the model built by fillModel.
     */
    public SignedMemberBean patient;

    /**
     * Upper bound for the age check in isAgeValid and checkAgeValid: "150" passes, "151" fails.
     */
    private int maxAge = 150;

    /**
     * Stays null until setHospital or setHospitalToView runs; while null, getHospitalId returns an
     * empty string, which validateForSubmit rejects.
     */
    private SearchHospital hospital;

    /**
     * Created lazily by onCitySelected or replaced on load; fillModel writes it only when
     * non-null, so a model's existing address survives otherwise.
     */
    private Address address;

    private CityPicker picker;

    /**
     * Optional; every use is null-checked, so gender and district updates are simply dropped until
     * setCaseRepeatUtil is called.
     */
    private CaseRepeatChecker repeatUtil;

    private final String defaultGender = "MALE";
    /**
     * Range check used only when loading an age from a SignedMemberBean; values outside 0..150
     * leave the age input untouched.
     */
    private int patientAgeLimit = 150;

    PatientInfoHolder2 views;

    /**
     * Every constructor calls init, so the views holder and listeners exist before any public
     * setter can run.
     */
    public CasePatientInfoSubmitViewV3Clinical(@NonNull Context context) {
        super(context);
        init();
    }

    public CasePatientInfoSubmitViewV3Clinical(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CasePatientInfoSubmitViewV3Clinical(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CasePatientInfoSubmitViewV3Clinical(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private String getHospitalId() {
        return hospital != null ? hospital.getCode() : "";
    }

    private String getHospitalName() {
        return hospital != null ? hospital.getHospitalName() : "";
    }

    /**
     * Unlike getJob, the ID card and medicare values are returned untrimmed.
     */
    private String getIdCardNumber() {
        return views.idCardInput.getText().toString();
    }

    private String getJob() {
        return views.jobInput.getText().toString().trim();
    }

    private String getMedicareCardNumber() {
        return views.socialSecurityInput.getText().toString();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this FrameLayout;
     * the holder must be built before any other method reads views.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.case_item_patient_info_submit_v2_clinical, this);
        views = new PatientInfoHolder2(view);

        // Age and gender labels get the required-field span, matching the fields that validation
        // and getGender always supply.
        TextViewUtils.setSpannedText(views.ageLabel, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_age)));
        TextViewUtils.setSpannedText(views.genderLabel, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_gender)));
        // This view is the picker's listener, so onCitySelected and onCancel receive its results.
        picker = new CityPicker(getContext(), this);

        views.addressLayout.setOnClickListener(this::onAddressClick);
        views.hospitalLayout.setOnClickListener(this::onHospitalClick);
        views.ageUnitView.setOnClickListener(this::onAgeUnitClick);
        views.relationLayout.setOnClickListener(this::onRelationClick);
        views.genderGroup.setOnCheckedChangeListener(this::onGenderChanged);
    }

    private void onAddressClick(View v) {
        KeyboardUtils.hideSoftInput(views.ageInput, getContext());
        picker.destroy();
        // A district code of 0 is treated as no saved selection, so the picker opens at its
        // default instead of the stored province, city and district.
        if (address != null && address.getDistrictCode() != 0)
            picker.setSelection(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
        else
            picker.selectDefault();
    }

    private void onHospitalClick(View view) {
        KeyboardUtils.hideSoftInput(views.ageInput, getContext());
        // The current hospital, possibly null, is passed along to the search screen; the cast
        // below requires this view's context to be an Activity.
        Intent intent = RouterHelper.resolve(getContext(), "healthyRecord/searchHospital");
        intent.putExtra("searchHospital", hospital);
        ((Activity) getContext()).startActivityForResult(intent, hospitalRequestCode);
    }

    private void onAgeUnitClick(View view) {
        new PickerHelper().showTimeUnitPicker(getContext(), views.ageUnitView, true);
    }

    /**
     * Logged-in users go to the chooser with the current patient's userId (null if none) and the
     * picker request code; otherwise the login screen opens.
     */
    private void onRelationClick(View view) {
        if (AppConfigStore.getInstance().isLoggedIn())
            RouterHelper.getRouter().openChat((Activity) getContext(), true, patient == null ? null : patient.userId, AppConstants.PickerParams.requestCode);
        else
            LoginNavigator.toLogin((Activity) getContext(), 0);
    }

    private void onGenderChanged(RadioGroup radioGroup, int checkedId) {
        // Any checked id other than the female button, including none, maps to MALE.
        setGender(checkedId == R.id.tv_patient_gender_female ? "FEMALE" : "MALE");
    }

    private void setAddress(String address, int patientDistrict) {
        TextViewUtils.showText(views.addressView, address);
        if (repeatUtil != null)
            repeatUtil.setPatientDistrict(patientDistrict);
    }

    private void setAgeUnit(String ageUnit) {
        TextViewUtils.fillText(views.ageUnitView, ageUnit);
    }

    /**
     * Any value other than "MALE", including null, checks the female button. When the button
     * changes, check fires onGenderChanged, which calls setGender once more; that second check
     * hits the already-checked button, so the round stops.
     */
    private void setGender(String gender) {
        if ("MALE".equals(gender))
            views.genderGroup.check(R.id.tv_patient_gender_male);
        else
            views.genderGroup.check(R.id.tv_patient_gender_female);
        if (repeatUtil != null)
            repeatUtil.setPatientGender(getGender());
    }

    @Override
    public void onCitySelected(CityEvent event) {
        if (event == null) return;
        // The label joins the province, city and district names with no separator; the district
        // code also goes to the repeat checker.
        setAddress(event.princeCityName + event.cityName + event.districtName, event.districtCode);
        if (address == null)
            address = new Address();
        address.setCityCode(event.cityCode);
        address.setDistrictCode(event.districtCode);
        address.setProvinceCode(event.princeCityCode);
    }

    @Override
    public void onCancel() {
    }

    /**
     * 年龄是否已填写且不超过上限
     */
    public boolean isAgeValid() {
        // An empty field fails. Text that is not an integer makes parseInt throw
        // NumberFormatException instead of returning false.
        String ageStr = views.ageInput.getText().toString();
        return !TextUtils.isEmpty(ageStr) && Integer.parseInt(ageStr) <= maxAge;
    }

    /**
     * Applies the same test as isAgeValid. On failure it opens a banner message built from the
     * entered text and the age-limit string, tagged with the caller's source.
     */
    public boolean checkAgeValid(String source) {
        String ageStr = views.ageInput.getText().toString();
        boolean valid = !TextUtils.isEmpty(ageStr) && Integer.parseInt(ageStr) <= maxAge;
        if (!valid) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), source,
                    BannerLiveItemHelper.format(ageStr, getContext().getString(R.string.case_limit_age_text)));
        }
        return valid;
    }

    public int getAge() {
        String ageStr = views.ageInput.getText().toString();
        // An empty field yields 0, which fillFromModel treats as unset, so an empty age survives a
        // save-and-reload round trip.
        return !TextUtils.isEmpty(ageStr) ? Integer.parseInt(ageStr) : 0;
    }

    public String getAgeString() {
        return views.ageInput.getText().toString().trim();
    }

    public String getAgeUnit() {
        return views.ageUnitView.getText().toString();
    }

    public String getGender() {
        return views.genderGroup.getCheckedRadioButtonId() == R.id.tv_patient_gender_female ? "FEMALE" : "MALE";
    }

    public String getName() {
        return views.nameView.getText().toString();
    }

    /**
     * Builds a new model with fillModel, then adds the ID card and hospital fields that fillModel
     * does not write; setSmoModel performs the reverse load.
     */
    public WriteCaseV3 getSmoModel() {
        WriteCaseV3 model = fillModel(null);
        model.idCardNo = getIdCardNumber();
        model.hospitalId = getHospitalId();
        model.hospitalName = getHospitalName();
        return model;
    }

    /**
     * Age is checked first and the hospital second, so only the first failure's message is shown;
     * the method returns true only when both pass.
     */
    public boolean validateForSubmit(String source) {
        if (!checkAgeValid(source))
            return false;
        if (StringUtils.isEmpty(getHospitalId())) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), source,
                    BannerLiveItemHelper.format(null, AppConfigStore.getInstance().getResString(R.string.case_please_select_first_hospital)));
            return false;
        }
        return true;
    }

    /**
     * Writes into the given model or a new one. Age, profession, age unit and gender are always
     * overwritten, while address and patient are only overwritten when present.
     */
    public WriteCaseV3 fillModel(WriteCaseV3 model) {
        if (model == null)
            model = new WriteCaseV3();
        model.patientAge = getAge();
        model.profession = getJob();
        model.ageUnit = getAgeUnit();
        model.patientGender = getGender();
        //可能为空
        if (address != null) {
            model.address = address;
            model.patientDistrict = address.getDistrictCode();
        }
        // A patient without a userId is not linked into the model.
        if (patient != null && !StringUtils.isEmpty(patient.userId)) {
            model.patientUserId = patient.userId;
            model.signedMemberBean = patient;
        }
        return model;
    }

    public void reset() {

    }

    public void focusAgeInput() {
        views.ageInput.setFocusable(true);
        views.ageInput.requestFocus();
    }

    public void setHospital(String id, String name) {
        // Even a null or empty id yields a non-null hospital; getHospitalId then returns that id
        // as given.
        SearchHospital hospital = new SearchHospital();
        hospital.setCode(id);
        hospital.setHospitalName(name);
        setHospitalToView(hospital);
    }

    /**
     * Switches between two modes: one shows the social-security and hospital rows and hides
     * address, the other does the reverse.
     */
    public void setCardAndHospitalVisible(boolean visible) {
        if (visible) {
            views.socialSecurityLayout.setVisibility(View.VISIBLE);
            views.hospitalLayout.setVisibility(View.VISIBLE);
            views.addressLayout.setVisibility(View.GONE);
        } else {
            views.socialSecurityLayout.setVisibility(View.GONE);
            views.hospitalLayout.setVisibility(View.GONE);
            views.addressLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setCaseRepeatUtil(@NonNull CaseRepeatChecker repeatUtil) {
        this.repeatUtil = repeatUtil;
        // Hands the age input and unit view to the checker; gender and district are pushed to it
        // later by setGender and setAddress.
        repeatUtil.bindViews(views.ageInput, views.ageUnitView);
    }

    public void setHospitalToView(SearchHospital hospital) {
        // A null hospital clears the stored value but leaves the previously shown name on screen.
        this.hospital = hospital;
        if (hospital != null)
            TextViewUtils.showText(views.hospitalAddressView, hospital.getHospitalName());
    }

    public void setPatientInfoToView(SignedMemberBean patient) {
        // A null patient is ignored, keeping all current state.
        if (patient == null) return;
        this.patient = patient;
        // A numeric age such as "200" falls outside the limit and is skipped, while non-numeric
        // text clears the age input.
        if (!StringUtils.isEmpty(patient.age))
            try {
                int age = Integer.parseInt(patient.age);
                if (age >= 0 && age <= patientAgeLimit)
                    TextViewUtils.fillText(views.ageInput, patient.age);
            } catch (Exception e) {
                views.ageInput.setText("");
            }
        setGender(patient.gender);
        if (!StringUtils.isEmpty(patient.profession)) {
            TextViewUtils.fillText(views.jobInput, patient.profession);
        }
        if (!StringUtils.isEmpty(patient.ageUnit)) {
            setAgeUnit(patient.ageUnit);
        }
        // District code 0 leaves any previous address untouched; otherwise the label comes from
        // AreaLookup and the three codes are copied.
        if (patient.districtCode != 0) {
            address = new Address();
            String addressStr = AreaLookup.getAreaName(patient.districtCode);
            address.setDistrictCode(patient.districtCode);
            address.setCityCode(patient.cityCode);
            address.setProvinceCode(patient.provinceCode);
            setAddress(addressStr, patient.districtCode);
        }

        if (!StringUtils.isEmpty(patient.name)) {
            TextViewUtils.showText(views.nameView, patient.name);
        } else {
            TextViewUtils.showText(views.nameView, getContext().getString(R.string.case_relation_patient_tip));
        }
    }

    public void setRelationPatientVisible(boolean visible) {
        if (visible)
            views.relationLayout.setVisibility(View.VISIBLE);
        else
            views.relationLayout.setVisibility(View.GONE);
    }

    public void setSmoModel(WriteCaseV3 model) {
        // The model must be non-null. The address label passed is empty, and the hospital is
        // always rebuilt from the model's id and name.
        fillFromModel(model, "");
        setHospital(model.hospitalId, model.hospitalName);
        String idCardNo = model.idCardNo;
        TextViewUtils.showText(views.idCardInput, idCardNo);
    }

    public void showIdCardMode() {
        views.socialSecurityLayout.setVisibility(View.GONE);
        views.idCardLayout.setVisibility(View.VISIBLE);
        views.hospitalLayout.setVisibility(View.VISIBLE);
        views.addressLayout.setVisibility(View.GONE);
    }

    /**
     * Gender is always applied, so a null value selects female. setAddress always runs with the
     * given label and the model's district, which also reaches the repeat checker; the patient is
     * replaced only when the model carries a named member.
     */
    public void fillFromModel(WriteCaseV3 model, String defAddress) {
        if (model.patientAge != 0)
            TextViewUtils.fillText(views.ageInput, model.patientAge);
        if (!StringUtils.isEmpty(model.ageUnit)) {
            setAgeUnit(model.ageUnit);
        }
        setGender(model.patientGender);
        if (model.address != null) {
            this.address = model.address;
        }
        setAddress(defAddress, model.patientDistrict);
        if (model.signedMemberBean == null || StringUtils.isEmpty(model.signedMemberBean.name))
            // 未添加患者
            TextViewUtils.showText(views.nameView, getContext().getString(R.string.case_relation_patient_tip));
        else {
            patient = model.signedMemberBean;
            TextViewUtils.showText(views.nameView, patient.name);
        }
        TextViewUtils.fillText(views.jobInput, model.profession);
    }

    /**
     * Looks up each child once from the inflated layout; any id absent from that layout leaves its
     * field null.
     */
    static class PatientInfoHolder2 {
        TextView ageLabel, ageUnitView, genderLabel, addressView, nameView, hospitalAddressView;
        EditText ageInput, jobInput, socialSecurityInput, idCardInput;
        RadioGroup genderGroup;
        RelativeLayout addressLayout, relationLayout, socialSecurityLayout, hospitalLayout, idCardLayout;

        PatientInfoHolder2(View itemView) {
            ageLabel = itemView.findViewById(R.id.tv_patient_age_text);
            ageUnitView = itemView.findViewById(R.id.tv_patient_age);
            ageInput = itemView.findViewById(R.id.et_age);

            genderLabel = itemView.findViewById(R.id.tv_patient_age_gender);
            genderGroup = itemView.findViewById(R.id.rg_gender);

            addressView = itemView.findViewById(R.id.tv_patient_address);
            addressLayout = itemView.findViewById(R.id.rl_address);
            jobInput = itemView.findViewById(R.id.et_patient_work);
            relationLayout = itemView.findViewById(R.id.rl_relation_patient);
            nameView = itemView.findViewById(R.id.tv_choose_patient);

            socialSecurityLayout = itemView.findViewById(R.id.rl_social_security_number);
            hospitalLayout = itemView.findViewById(R.id.rl_hospital);
            hospitalAddressView = itemView.findViewById(R.id.tv_hospital_address);
            socialSecurityInput = itemView.findViewById(R.id.et_social_security_number);

            idCardLayout = itemView.findViewById(R.id.rl_id_card_number);
            idCardInput = itemView.findViewById(R.id.et_id_card_number);

        }
    }
}
