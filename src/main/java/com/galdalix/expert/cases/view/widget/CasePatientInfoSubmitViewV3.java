/*
 * A form panel that collects a patient's age, age unit, gender, region, job, linked member,
 * hospital and ID card number, and copies them to and from a WriteCaseV3 case model. initView
 * inflates the layout, looks up the widgets through FormViews and wires clicks to a city picker, a
 * hospital search screen, a time-unit picker and a member chooser. Picks are stored in the
 * address, hospital and signedMember fields, while age, unit, job and gender are read straight
 * from the widgets when fillCaseModel or getSmoModel builds a model. Once a CaseRepeatChecker is
 * set, gender and district changes are forwarded to it. The hospital search result goes to the
 * host Activity, so it reaches this view only when the caller passes it to setHospitalToView.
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

import com.common.base.event.CityEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.AreaLookup;
import banner.BannerLiveItemHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.CityPicker;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.CaseRepeatChecker;

/**
 * Registered as the CityPicker's listener in initView, so region picks arrive in onCitySelected;
 * onCancel leaves the stored address and label unchanged.
 */
public class CasePatientInfoSubmitViewV3 extends FrameLayout implements CityPicker.CitySelectListener {
    /**
     * Request code the hospital search is started with; the host Activity receives the search
     * result under this value.
     */
    private final int hospitalRequestCode = 146;
    /**
     * Widget references looked up once in initView; every getter and setter below reads them from
     * here.
     */
    FormViews views;
    private CityPicker picker;
    /**
     * Null until a city is picked, a member with a nonzero districtCode is applied, or a case
     * model carrying an address is loaded; while null, fillCaseModel leaves the model's address
     * and district untouched.
     */
    private Address address;
    /**
     * Upper bound used by both age checks: an entered "150" passes, "151" fails.
     */
    private int ageLimit = 150;
    /**
     * Null until set; getHospitalId and getHospitalName then return "", which isHospitalValid
     * treats as no hospital chosen.
     */
    private SearchHospital hospital;
    /**
     * Optional; every use is null-checked, so gender and district changes are simply not forwarded
     * before setCaseRepeatUtil is called.
     */
    private CaseRepeatChecker caseRepeatUtil;
    private final String defaultGender = "MALE";
    /**
     * The linked member; its userId preselects the chooser and is copied into the case model.
     */
    private SignedMemberBean signedMember;
    /**
     * Bound for ages taken from a SignedMemberBean: values outside 0..150 are not written into the
     * age field.
     */
    private int patientAgeLimit = 150;

    /**
     * Each constructor calls initView after super, so the layout is inflated and wired whichever
     * constructor is used.
     */
    public CasePatientInfoSubmitViewV3(@NonNull Context context) {
        super(context);
        initView();
    }

    public CasePatientInfoSubmitViewV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CasePatientInfoSubmitViewV3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CasePatientInfoSubmitViewV3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private String getHospitalId() {
        return hospital != null ? hospital.getCode() : "";
    }

    private String getHospitalName() {
        return hospital != null ? hospital.getHospitalName() : "";
    }

    private String getIdCardNumber() {
        return views.idCardInput.getText().toString();
    }

    /**
     * Trimmed, so a job typed as only spaces becomes an empty profession.
     */
    private String getJob() {
        return views.jobInput.getText().toString().trim();
    }

    private String getMedicareCardNumber() {
        return views.socialSecurityInput.getText().toString();
    }

    private void initView() {
        // Inflation must come first: FormViews looks every widget up in this view, and the lookups
        // would find nothing before the layout is attached.
        LayoutInflater.from(getContext()).inflate(R.layout.case_item_patient_info_submit_v2, this);
        views = new FormViews(this);
        // The age and gender labels are rebuilt as spannable text from their string resources via
        // TextSpanHelper.requiredLabel.
        TextViewUtils.setSpannableText(views.ageLabel, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_age)));
        TextViewUtils.setSpannableText(views.genderLabel, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_gender)));
        picker = new CityPicker(getContext(), this);
        views.addressLayout.setOnClickListener(clicked -> onAddressClick(clicked));
        views.hospitalLayout.setOnClickListener(clicked -> onHospitalClick(clicked));
        views.ageUnitText.setOnClickListener(clicked -> onAgeUnitClick(clicked));
        views.relationLayout.setOnClickListener(clicked -> onPatientClick(clicked));
        views.genderGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(group, checkedId));
    }

    private void onAddressClick(android.view.View view) {
        // The keyboard is hidden using the age input's window token before the picker opens over
        // the form.
        KeyboardUtils.hideKeyboard(views.ageInput, getContext());
        // The picker is destroyed and then reopened either at the stored province, city and
        // district or at its default; a districtCode of 0 counts as no previous pick.
        picker.destroy();
        if (address != null && address.getDistrictCode() != 0) {
            picker.setSelection(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
        } else {
            picker.selectDefault();
        }
    }

    private void onHospitalClick(android.view.View view) {
        KeyboardUtils.hideKeyboard(views.ageInput, getContext());
        // The current hospital, possibly null, travels as the "searchHospital" extra; the context
        // must be an Activity or the cast below throws ClassCastException.
        Intent intent = RouterHelper.resolve(getContext(), "healthyRecord/searchHospital");
        intent.putExtra("searchHospital", hospital);
        ((Activity) getContext()).startActivityForResult(intent, hospitalRequestCode);
    }

    private void onAgeUnitClick(android.view.View view) {
        // The picker is given ageUnitText as its target view.
        new PickerHelper().showTimeUnitPicker(getContext(), views.ageUnitText, true);
    }

    private void onPatientClick(android.view.View view) {
        // Passes the linked member's userId, or null when none is linked, with the shared picker
        // request code.
        RouterHelper.getRouter().openChat((Activity) getContext(), true, signedMember == null ? null : signedMember.userId, AppConstants.PickerParams.requestCode);
    }

    private void onGenderChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the female button, including -1 for nothing checked, maps to
        // "MALE".
        String gender = checkedId == R.id.tv_patient_gender_female ? "FEMALE" : "MALE";
        setGender(gender);
    }

    private void setAddress(String name, int districtCode) {
        TextViewUtils.setText(views.addressText, name);
        if (caseRepeatUtil != null) {
            caseRepeatUtil.setPatientDistrict(districtCode);
        }
    }

    private void setAgeUnit(String unit) {
        TextViewUtils.setInputText(views.ageUnitText, unit);
    }

    private void setGender(String gender) {
        // Only the exact string "MALE" checks the male button; null, "FEMALE" or any other value
        // checks female.
        if ("MALE".equals(gender)) {
            views.genderGroup.check(R.id.tv_patient_gender_male);
        } else {
            views.genderGroup.check(R.id.tv_patient_gender_female);
        }
        if (caseRepeatUtil != null) {
            // The checker gets the value read back from the group, so it always sees "MALE" or
            // "FEMALE".
            caseRepeatUtil.setPatientGender(getGender());
        }
    }

    @Override
    public void onCitySelected(CityEvent cityEvent) {
        if (cityEvent == null) {
            return;
        }
        // The label joins province, city and district names with no separator; the label is set
        // and the district forwarded before the codes are stored.
        setAddress(cityEvent.princeCityName + cityEvent.cityName + cityEvent.districtName, cityEvent.districtCode);
        // The Address is created lazily and then has all three codes overwritten, so a previous
        // pick never leaks through.
        if (address == null) {
            address = new Address();
        }
        address.setCityCode(cityEvent.cityCode);
        address.setDistrictCode(cityEvent.districtCode);
        address.setProvinceCode(cityEvent.princeCityCode);
    }

    @Override
    public void onCancel() {
    }

    public boolean checkAgeLimit() {
        String ageString = views.ageInput.getText().toString();
        // An empty field fails as well as one above ageLimit; on failure the entered text and the
        // limit message are formatted into a banner link and opened.
        if (!TextUtils.isEmpty(ageString) && Integer.parseInt(ageString) <= ageLimit) {
            return true;
        } else {
            AnalyseNavigator.openBannerLink(getContext(), BannerLiveItemHelper.format(ageString, getContext().getString(R.string.case_limit_age_text)));
            return false;
        }
    }

    public boolean checkAgeLimitWithTip(String tips) {
        String ageString = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageString) && Integer.parseInt(ageString) <= ageLimit) {
            return true;
        } else {
            // Same rule as checkAgeLimit, but the tips string is forwarded as the link's source.
            AnalyseNavigator.openBannerLinkWithSource(getContext(), tips, BannerLiveItemHelper.format(ageString, getContext().getString(R.string.case_limit_age_text)));
            return false;
        }
    }

    public int getAge() {
        String age = views.ageInput.getText().toString();
        // An empty field yields 0, which fillFromCaseModel in turn treats as no age.
        return !TextUtils.isEmpty(age) ? Integer.parseInt(age) : 0;
    }

    public String getAgeUnit() {
        return views.ageUnitText.getText().toString();
    }

    public String getGender() {
        // Nothing checked reads as "MALE".
        return views.genderGroup.getCheckedRadioButtonId() == R.id.tv_patient_gender_female ? "FEMALE" : "MALE";
    }

    public WriteCaseV3 getSmoModel() {
        // Built from a fresh model, then the ID card and hospital are added; with no hospital
        // chosen both hospital fields are "".
        WriteCaseV3 writeCaseV3 = fillCaseModel(null);
        writeCaseV3.idCardNo = getIdCardNumber();
        writeCaseV3.hospitalId = getHospitalId();
        writeCaseV3.hospitalName = getHospitalName();
        return writeCaseV3;
    }

    public boolean isHospitalValid(String tips) {
        // The age check runs first; when it fails only the age tip is shown and the hospital is
        // not checked.
        if (checkAgeLimitWithTip(tips)) {
            if (StringUtils.isEmpty(getHospitalId())) {
                AnalyseNavigator.openBannerLinkWithSource(getContext(), tips, BannerLiveItemHelper.format(null, AppConfigStore.getInstance().getResString(R.string.case_please_select_first_hospital)));
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void onReset() {
    }

    public void clearInputs() {
        // Only widgets are reset: age cleared, unit set to the year string, gender to MALE (which
        // also notifies the checker), address label and job cleared; the address, hospital and
        // signedMember fields keep their values.
        views.ageInput.setText("");
        views.ageUnitText.setText(getContext().getString(R.string.case_age_unit_year_2));
        setGender(defaultGender);
        views.addressText.setText("");
        views.jobInput.setText("");
    }

    public WriteCaseV3 fillCaseModel(WriteCaseV3 caseModel) {
        // A passed-in model is filled in place and returned; null gets a new one.
        WriteCaseV3 model = caseModel == null ? new WriteCaseV3() : caseModel;
        model.patientAge = getAge();
        model.profession = getJob();
        model.ageUnit = getAgeUnit();
        model.patientGender = getGender();
        // Address, district and member are written only when present, so values already in a
        // passed-in model survive otherwise.
        if (address != null) {
            model.address = address;
            model.patientDistrict = address.getDistrictCode();
        }
        if (signedMember != null && !StringUtils.isEmpty(signedMember.userId)) {
            model.patientUserId = signedMember.userId;
            model.signedMemberBean = signedMember;
        }
        return model;
    }

    public void focusAgeInput() {
        views.ageInput.setFocusable(true);
        views.ageInput.requestFocus();
    }

    public void setCardAndHospitalVisible(boolean visible) {
        // The card and hospital rows and the address row are toggled in opposite directions, so
        // this method never shows the address and hospital rows together.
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

    public void setCaseRepeatUtil(@NonNull CaseRepeatChecker caseRepeatChecker) {
        caseRepeatUtil = caseRepeatChecker;
        // From here on the checker also has the age input and unit view.
        caseRepeatUtil.bindViews(views.ageInput, views.ageUnitText);
    }

    public void setHospitalToView(SearchHospital searchHospital) {
        // Null clears the stored hospital, so getHospitalId returns "", but the hospital label
        // keeps its old text.
        hospital = searchHospital;
        if (hospital != null) {
            TextViewUtils.setText(views.hospitalAddressText, hospital.getHospitalName());
        }
    }

    public void setPatientInfoToView(SignedMemberBean signedMemberBean) {
        // A null member is ignored and changes nothing.
        if (signedMemberBean != null) {
            signedMember = signedMemberBean;
            if (!StringUtils.isEmpty(signedMemberBean.age)) {
                try {
                    int age = Integer.parseInt(signedMemberBean.age);
                    // An age like "200" leaves the field as it was; a non-numeric age such as
                    // "abc" throws inside parseInt and clears the field instead.
                    if (age >= 0 && age <= patientAgeLimit) {
                        TextViewUtils.setInputText(views.ageInput, signedMemberBean.age);
                    }
                } catch (Exception e) {
                    views.ageInput.setText("");
                }
            }
            // Always applied, so a member with a null gender selects female.
            setGender(signedMemberBean.gender);
            if (!StringUtils.isEmpty(signedMemberBean.profession)) {
                TextViewUtils.setInputText(views.jobInput, signedMemberBean.profession);
            }
            if (!StringUtils.isEmpty(signedMemberBean.ageUnit)) {
                setAgeUnit(signedMemberBean.ageUnit);
            }
            // A district code of 0 keeps the previous address and label; otherwise a new Address
            // is built and the label comes from AreaLookup.
            if (signedMemberBean.districtCode != 0) {
                address = new Address();
                String areaName = AreaLookup.getAreaName(signedMemberBean.districtCode);
                address.setDistrictCode(signedMemberBean.districtCode);
                address.setCityCode(signedMemberBean.cityCode);
                address.setProvinceCode(signedMemberBean.provinceCode);
                setAddress(areaName, signedMemberBean.districtCode);
            }
            // A member without a name shows the relation-patient prompt text.
            if (!StringUtils.isEmpty(signedMemberBean.name)) {
                TextViewUtils.setText(views.patientNameText, signedMemberBean.name);
            } else {
                TextViewUtils.setText(views.patientNameText, getContext().getString(R.string.case_relation_patient_tip));
            }
        }
    }

    public void setRelationPatientVisible(boolean visible) {
        if (visible) {
            views.relationLayout.setVisibility(View.VISIBLE);
        } else {
            views.relationLayout.setVisibility(View.GONE);
        }
    }

    public void setSmoModel(WriteCaseV3 smoModel) {
        // Loaded with an empty area name, so the address label becomes ""; the model must be
        // non-null.
        fillFromCaseModel(smoModel, "");
        setHospital(smoModel.hospitalId, smoModel.hospitalName);
        String idCardNo = smoModel.idCardNo;
        TextViewUtils.setText(views.idCardInput, idCardNo);
    }

    public void setHospital(String hospitalId, String hospitalName) {
        // A new SearchHospital is always built, so the label and getHospitalId/getHospitalName
        // echo exactly the passed id and name.
        SearchHospital hospital = new SearchHospital();
        hospital.setCode(hospitalId);
        hospital.setHospitalName(hospitalName);
        setHospitalToView(hospital);
    }

    public void setSocialSecurityVisible() {
        // Hides the social security and address rows while showing the ID card and hospital rows.
        views.socialSecurityLayout.setVisibility(View.GONE);
        views.idCardLayout.setVisibility(View.VISIBLE);
        views.hospitalLayout.setVisibility(View.VISIBLE);
        views.addressLayout.setVisibility(View.GONE);
    }

    public void fillFromCaseModel(WriteCaseV3 caseModel, String areaName) {
        // An age of 0 leaves the age field as it was, and an empty unit keeps the current unit.
        if (caseModel.patientAge != 0) {
            TextViewUtils.setInputText(views.ageInput, caseModel.patientAge);
        }
        if (!StringUtils.isEmpty(caseModel.ageUnit)) {
            setAgeUnit(caseModel.ageUnit);
        }
        setGender(caseModel.patientGender);
        if (caseModel.address != null) {
            address = caseModel.address;
        }

        // Runs even when caseModel.address is null: the label is set to areaName and the model's
        // district is forwarded to the checker.
        setAddress(areaName, caseModel.patientDistrict);
        // The member is adopted only when it has a name; otherwise the prompt text is shown and
        // any existing signedMember is kept.
        if (caseModel.signedMemberBean != null && !StringUtils.isEmpty(caseModel.signedMemberBean.name)) {
            signedMember = caseModel.signedMemberBean;
            TextViewUtils.setText(views.patientNameText, caseModel.signedMemberBean.name);
        } else {
            TextViewUtils.setText(views.patientNameText, getContext().getString(R.string.case_relation_patient_tip));
        }
        TextViewUtils.setInputText(views.jobInput, caseModel.profession);
    }

    /**
     * Holds each widget found once in the inflated root; every id must exist in the inflated
     * layout for the calls above to work.
     */
    static class FormViews {
        TextView ageLabel;
        TextView ageUnitText;
        EditText ageInput;
        TextView genderLabel;
        RadioGroup genderGroup;
        TextView addressText;
        RelativeLayout addressLayout;
        EditText jobInput;
        RelativeLayout relationLayout;
        TextView patientNameText;
        RelativeLayout socialSecurityLayout;
        RelativeLayout hospitalLayout;
        TextView hospitalAddressText;
        EditText socialSecurityInput;
        RelativeLayout idCardLayout;
        EditText idCardInput;

        FormViews(android.view.View rootView) {
            ageLabel = rootView.findViewById(R.id.tv_patient_age_text);
            ageUnitText = rootView.findViewById(R.id.tv_patient_age);
            ageInput = rootView.findViewById(R.id.et_age);
            genderLabel = rootView.findViewById(R.id.tv_patient_age_gender);
            genderGroup = rootView.findViewById(R.id.rg_gender);
            addressText = rootView.findViewById(R.id.tv_patient_address);
            addressLayout = rootView.findViewById(R.id.rl_address);
            jobInput = rootView.findViewById(R.id.et_patient_work);
            relationLayout = rootView.findViewById(R.id.rl_relation_patient);
            patientNameText = rootView.findViewById(R.id.tv_choose_patient);
            socialSecurityLayout = rootView.findViewById(R.id.rl_social_security_number);
            hospitalLayout = rootView.findViewById(R.id.rl_hospital);
            hospitalAddressText = rootView.findViewById(R.id.tv_hospital_address);
            socialSecurityInput = rootView.findViewById(R.id.et_social_security_number);
            idCardLayout = rootView.findViewById(R.id.rl_id_card_number);
            idCardInput = rootView.findViewById(R.id.et_id_card_number);
        }
    }
}
