/*
 * Shows and collects a patient's basic details for a case form: age with its unit, gender,
 * profession, residence area, birthplace, ethnicity, hospital, ID card or social security number,
 * and a linked patient member. Three pickers write their choices into the address, birthAddress
 * and nation fields and label texts. fillCaseModel and getSmoModel read the inputs and those
 * fields into a WriteCaseV3, and setPatientInfoToView and fillFromCase load saved data back in.
 * Gender and district changes are also pushed to an optional CaseRepeatChecker and gender changes
 * to a GenderChangeListener. Hospital and relation picks start other screens through the host
 * Activity, which receives their results; setHospitalToView or setHospitalInfo puts a returned
 * hospital into this view.
 */
package com.galdalix.expert.cases.view.widget;

import app.common.constants.AppConstants;
import app.router.RouterHelper;
import app.router.RouteNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.common.base.base.util.LoginNavigator;
import com.common.base.event.CityEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.Nation;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.AreaLookup;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.CityPicker;
import com.example.utils.NationPicker;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.CaseRepeatChecker;
import banner.BannerLiveItemHelper;

/**
 * 患者基本信息填写组件 V4
 * 临床科室版
 */
public class CasePatientInfoSubmitViewV4Clinical extends FrameLayout implements CityPicker.CitySelectListener, NationPicker.NationSelectListener {
    /**
     * Linked patient record, set by setPatientInfoToView or fillFromCase; its userId is sent to
     * the relation picker and copied into the case model only when it is non-empty.
     */
    public SignedMemberBean signedMember;
    /**
     * Holder of all child views, created once in initViews before any other method can touch the
     * layout.
     */
    private ViewHolder2 views;
    /**
     * Selected hospital; null until setHospitalToView or setHospitalInfo runs, and the hospital
     * getters return an empty string while it is null.
     */
    private SearchHospital hospital;
    /**
     * Residence area codes, created by onCitySelected, built from a member bean, or replaced by
     * fillFromCase; a district code of 0 counts as no selection when the picker reopens.
     */
    private Address address;
    private CityPicker addressPicker;
    /**
     * Birthplace area codes, filled only by the birthplace picker's listener and treated the same
     * way as address.
     */
    private Address birthAddress;
    private CityPicker birthplacePicker;
    /**
     * Chosen ethnicity; null until onNationChosen runs, so the picker then opens on its default
     * entry.
     */
    private Nation nation;
    private NationPicker nationPicker;
    /**
     * Optional duplicate-case checker; every use is null-checked, so the view works without one.
     */
    private CaseRepeatChecker caseRepeatUtil;
    private GenderChangeListener genderChangeListener;
    /**
     * Request code under which the hospital search result comes back to the host Activity.
     */
    private final int hospitalRequestCode = 0x92;
    /**
     * Upper bound for the years branch of getAgeErrorMessage and for checkAge.
     */
    private int maxAge = 150;
    private final String defaultGender = "MALE";
    /**
     * Upper bound used only when prefilling age from a member bean; values outside 0 to this bound
     * are not written.
     */
    private int maxPatientAge = 150;


    /**
     * Trimmed raw age text, unlike getAge, which parses the untrimmed text.
     */
    public String getAgeString() {
        return views.ageInput.getText().toString().trim();
    }

    /**
     * Returns the displayed unit label as is; getAgeErrorMessage compares this same text against
     * three fixed unit labels.
     */
    public String getAgeUnit() {
        return views.ageValue.getText().toString();
    }

    /**
     * Untrimmed ID card text, read only by getSmoModel.
     */
    private String getIdCardNumber() {
        return views.idCardInput.getText().toString();
    }

    private String getHospitalName() {
        if (hospital != null) {
            return hospital.getHospitalName();
        }
        return "";
    }

    private String getHospitalId() {
        if (hospital != null) {
            return hospital.getCode();
        }
        return "";
    }

    /**
     * Wraps a known id and name in a new SearchHospital so callers need not build one; it then
     * takes the same path as a search result.
     */
    public void setHospitalInfo(String hospitalId, String hospitalName) {
        SearchHospital hospital = new SearchHospital();
        hospital.setCode(hospitalId);
        hospital.setHospitalName(hospitalName);
        setHospitalToView(hospital);

    }

    /**
     * Swaps the social security row for the ID card row, shows the hospital row and hides the
     * residence address row.
     */
    public void showIdCardMode() {
        views.socialSecurityLayout.setVisibility(View.GONE);
        views.idCardLayout.setVisibility(View.VISIBLE);
        views.hospitalLayout.setVisibility(View.VISIBLE);
        views.addressLayout.setVisibility(View.GONE);
    }


    /**
     * Every constructor ends in initViews, so the layout and listeners exist however the view is
     * created.
     */
    public CasePatientInfoSubmitViewV4Clinical(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CasePatientInfoSubmitViewV4Clinical(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CasePatientInfoSubmitViewV4Clinical(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this FrameLayout, binds the holder, marks the age and gender labels
     * as required, and wires each row to its picker or handler.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_patient_info_submit_v4_clinical, this, true);
        views = new ViewHolder2(view);
        TextViewUtils.setCharSequence(views.ageLabel, TextSpanHelper.requiredLabel(this.getContext(), AppConfigStore.getInstance().getResString(R.string.case_age)));
        TextViewUtils.setCharSequence(views.ageGenderLabel, TextSpanHelper.requiredLabel(this.getContext(), AppConfigStore.getInstance().getResString(R.string.case_gender)));
        // The address picker reports back to this view's own onCitySelected and onCancel, so the
        // birthplace picker needs its own anonymous listener to keep the two selections apart.
        addressPicker = new CityPicker(this.getContext(), this);
        views.addressLayout.setOnClickListener(this::onAddressClick);
        birthplacePicker = new CityPicker(this.getContext(), new CityPicker.CitySelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onCitySelected(CityEvent value) {
                if (value == null) {
                    return;
                }
                // Display text joins the three names with no separator, for example province "P",
                // city "C" and district "D" give "PCD".
                String cityName = value.princeCityName + value.cityName + value.districtName;
                setBirthplace(cityName, value.districtCode);

                // Reuses an existing Address when there is one, but all three codes are
                // overwritten on each pick.
                if (birthAddress == null)
                    birthAddress = new Address();
                birthAddress.setCityCode(value.cityCode);
                birthAddress.setDistrictCode(value.districtCode);
                birthAddress.setProvinceCode(value.princeCityCode);
            }
        });
        views.birthplaceLayout.setOnClickListener(this::onBirthplaceClick);
        nationPicker = new NationPicker(this.getContext(), this);
        views.nationLayout.setOnClickListener(this::onNationClick);
        views.hospitalLayout.setOnClickListener(this::onHospitalClick);

        views.ageValue.setOnClickListener(this::onAgeUnitClick);
        views.relationLayout.setOnClickListener(this::onRelationClick);
        views.genderGroup.setOnCheckedChangeListener(this::onGenderChanged);
    }

    /**
     * Hides the keyboard, resets the picker with destroy, then reopens it at the saved province,
     * city and district when a district is stored, or at its default otherwise.
     */
    private void onAddressClick(View view) {
        KeyboardUtils.hideSoftInput(views.ageInput, this.getContext());
        addressPicker.destroy();
        if (address != null && address.getDistrictCode() != 0) {
            addressPicker.setSelection(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
        } else {
            addressPicker.selectDefault();
        }
    }

    /**
     * Same flow as onAddressClick, but driven by birthAddress and the birthplace picker.
     */
    private void onBirthplaceClick(View view) {
        KeyboardUtils.hideSoftInput(views.ageInput, this.getContext());
        birthplacePicker.destroy();
        if (birthAddress != null && birthAddress.getDistrictCode() != 0) {
            birthplacePicker.setSelection(birthAddress.getProvinceCode(),
                    birthAddress.getCityCode(), birthAddress.getDistrictCode());
        } else {
            birthplacePicker.selectDefault();
        }
    }

    /**
     * Resets the nation picker and opens it on the current ethnicity if one is stored, or on its
     * default entry otherwise.
     */
    private void onNationClick(View view) {
        KeyboardUtils.hideSoftInput(views.ageInput, this.getContext());
        nationPicker.destroy();
        KeyboardUtils.hideSoftInput(views.ageInput, this.getContext());
        if (nation != null) {
            nationPicker.selectNation(nation);
        } else {
            nationPicker.selectHan();
        }
    }

    /**
     * Only updates the label; the birthplace codes are stored by the birthplace listener, and
     * districtCode is not read here.
     */
    private void setBirthplace(String address, int districtCode) {
        TextViewUtils.setText(views.birthplaceText, address);
    }

    /**
     * Returns 0 for empty input, so a blank age and a typed 0 give the same model value.
     */
    public int getAge() {
        String ageText = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageText)) {
            int age = Integer.parseInt(ageText);
            return age;
        }
        return 0;
    }

    private String getJob() {
        return views.workInput.getText().toString().trim();
    }

    private void setAgeUnit(String ageUnit) {
        TextViewUtils.setValue(views.ageValue, ageUnit);
    }

    /**
     * Any checked id other than the female button, including -1 when nothing is checked, yields
     * "MALE".
     */
    public String getGender() {
        int currentGenderId = views.genderGroup.getCheckedRadioButtonId();
        String gender;
        if (currentGenderId == R.id.tv_patient_gender_female) {
            gender = "FEMALE";
        } else {
            gender = "MALE";
        }
        return gender;
    }

    /**
     * Any value other than exactly "MALE", including null, checks the female button. When the
     * checked button changes, RadioGroup fires onGenderChanged, which calls this method again; the
     * inner call checks the same id, and RadioGroup makes no further callback in that case, so
     * re-entry stops after one level.
     */
    private void setGender(String gender) {
        if ("MALE".equals(gender)) {
            views.genderGroup.check(R.id.tv_patient_gender_male);
        } else {
            views.genderGroup.check(R.id.tv_patient_gender_female);
        }
        if (caseRepeatUtil != null)
            this.caseRepeatUtil.setPatientGender(gender);
        if (genderChangeListener != null) {
            genderChangeListener.onGenderChanged();
        }
    }

    /**
     * A null hospital is stored but leaves the shown hospital name unchanged.
     */
    public void setHospitalToView(SearchHospital hospital) {
        this.hospital = hospital;
        if (this.hospital != null) {
            TextViewUtils.setText(views.hospitalAddressText, hospital.getHospitalName());
        }
    }

    /**
     * Passes the current hospital to the search screen and starts it for a result; the view's
     * context is cast to Activity, so the view must sit directly in an Activity.
     */
    private void onHospitalClick(View view) {
        KeyboardUtils.hideSoftInput(views.ageInput, this.getContext());
        Intent intent = RouterHelper.resolve(this.getContext(), "healthyRecord/searchHospital");
        intent.putExtra("searchHospital", hospital);
        ((Activity) this.getContext()).startActivityForResult(intent, hospitalRequestCode);

    }

    /**
     * The unit picker writes its choice straight into the unit label, which getAgeUnit later
     * reads.
     */
    private void onAgeUnitClick(View view) {
        new PickerHelper().showTimeUnitPicker(getContext(), views.ageValue, true);
    }

    /**
     * Logged-in users open the relation picker with the current member's id, or null if none;
     * others are sent to login first.
     */
    private void onRelationClick(View view) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            RouteNavigator navigator = RouterHelper.getRouter();
            navigator.openChat((Activity) getContext(), true, signedMember == null ? null : signedMember.userId, AppConstants.PickerParams.requestCode);
        } else {
            LoginNavigator.toLogin((Activity) this.getContext(), 0);
        }
    }

    /**
     * Maps the checked button to a gender string and routes it through setGender so the checker
     * and listener hear about user taps too.
     */
    private void onGenderChanged(RadioGroup genderGroup, int checkedId) {
        String gender;
        if (checkedId == R.id.tv_patient_gender_female) {
            gender = "FEMALE";
        } else {
            gender = "MALE";
        }
        setGender(gender);
    }

    /**
     * Updates the label and passes the district to the duplicate checker when one is attached.
     */
    private void setAddressText(String address, int districtCode) {
        TextViewUtils.setText(views.addressText, address);
        if (this.caseRepeatUtil != null)
            this.caseRepeatUtil.setPatientDistrict(districtCode);
    }

    /**
     * Residence picker result: a null event is ignored; otherwise the label is set and the three
     * codes are stored for fillCaseModel and for reopening the picker.
     */
    @Override
    public void onCitySelected(CityEvent value) {
        if (value == null) {
            return;
        }
        String cityName = value.princeCityName + value.cityName + value.districtName;
        setAddressText(cityName, value.districtCode);
        if (address == null)
            address = new Address();
        address.setCityCode(value.cityCode);
        address.setDistrictCode(value.districtCode);
        address.setProvinceCode(value.princeCityCode);
    }

    /**
     * Reads nation.name, so callers must pass a non-null Nation; fillFromCase checks for that
     * before calling.
     */
    @Override
    public void onNationChosen(Nation nation) {
        this.nation = nation;
        TextViewUtils.setText(views.nationText, nation.name);
    }

    public void onNationCancel() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Caches every child view found by id in the inflated layout so handlers need no repeated
     * lookups.
     */
    static class ViewHolder2 {
        TextView ageLabel;
        TextView ageValue;
        EditText ageInput;
        TextView ageGenderLabel;
        RadioGroup genderGroup;
        TextView addressText;
        RelativeLayout addressLayout;
        EditText workInput;
        RelativeLayout relationLayout;
        TextView patientChooseText;
        RelativeLayout socialSecurityLayout;
        RelativeLayout hospitalLayout;
        TextView hospitalAddressText;
        EditText socialSecurityInput;
        RelativeLayout idCardLayout;
        EditText idCardInput;
        RelativeLayout birthplaceLayout;
        TextView birthplaceText;
        RelativeLayout nationLayout;
        TextView nationText;

        ViewHolder2(View view) {
            ageLabel = view.findViewById(R.id.tv_patient_age_text);
            ageValue = view.findViewById(R.id.tv_patient_age);
            ageInput = view.findViewById(R.id.et_age);
            ageGenderLabel = view.findViewById(R.id.tv_patient_age_gender);
            genderGroup = view.findViewById(R.id.rg_gender);
            addressText = view.findViewById(R.id.tv_patient_address);
            addressLayout = view.findViewById(R.id.rl_address);
            workInput = view.findViewById(R.id.et_patient_work);
            relationLayout = view.findViewById(R.id.rl_relation_patient);
            patientChooseText = view.findViewById(R.id.tv_choose_patient);
            socialSecurityLayout = view.findViewById(R.id.rl_social_security_number);
            hospitalLayout = view.findViewById(R.id.rl_hospital);
            hospitalAddressText = view.findViewById(R.id.tv_hospital_address);
            socialSecurityInput = view.findViewById(R.id.et_social_security_number);
            idCardLayout = view.findViewById(R.id.rl_id_card_number);
            idCardInput = view.findViewById(R.id.et_id_card_number);
            birthplaceLayout = view.findViewById(R.id.rly_patient_birthplace);
            birthplaceText = view.findViewById(R.id.tv_birthplace);
            nationLayout = view.findViewById(R.id.rly_patient_nation);
            nationText = view.findViewById(R.id.tv_nation);


        }
    }

    private String getMedicareCardNumber() {
        return views.socialSecurityInput.getText().toString();
    }

    /**
     * Builds a fresh model through fillCaseModel, then adds the ID card number and hospital
     * fields, which fillCaseModel never sets.
     */
    public WriteCaseV3 getSmoModel() {
        WriteCaseV3 model = fillCaseModel(null);
        model.idCardNo = getIdCardNumber();
        model.hospitalId = getHospitalId();
        model.hospitalName = getHospitalName();
        return model;
    }

    /**
     * Returns the label text, which is the relation tip string rather than a name when no member
     * is linked.
     */
    public String getName() {
        return views.patientChooseText.getText().toString();
    }

    /**
     * Checks the age against the current unit and returns a message, or null when valid. For
     * example, with the months label and "12" typed, 12 > 11 gives a message; an empty field also
     * gives one. A unit label matching none of the three returns null.
     */
    public String getAgeErrorMessage() {
        String message = null;
        String ageText = views.ageInput.getText().toString();
        if ("岁".equals(views.ageValue.getText().toString())) {
            if (TextUtils.isEmpty(ageText) || Integer.parseInt(ageText) > maxAge)
                message = "年龄为1-150的整数，请填写";
        } else if ("月".equals(views.ageValue.getText().toString())) {
            if (TextUtils.isEmpty(ageText) || Integer.parseInt(ageText) > 11) {
                message = "年龄为1-11的整数，请填写";
            }
        } else if ("天".equals(views.ageValue.getText().toString())) {
            if (TextUtils.isEmpty(ageText) || Integer.parseInt(ageText) > 30) {
                message = "年龄为1-30的整数，请填写";
            }
        }
        return message;
    }


    /**
     * Checks against maxAge whatever the unit: with "200" typed and maxAge 150 it opens a banner
     * link tagged with the from source, with the typed text in its formatted value, and returns
     * false; "40" returns true.
     */
    public boolean checkAge(String from) {
        String ageText = views.ageInput.getText().toString();
        if (TextUtils.isEmpty(ageText) || Integer.parseInt(ageText) > maxAge) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(),
                    from,
                    BannerLiveItemHelper.format(ageText, getContext().getString(R.string.case_limit_age_text)));
            return false;
        }
        return true;
    }

    /**
     * Creates a model when given null. Age, profession, unit and gender are always overwritten,
     * while address, birthplace, member and ethnicity are written only when set, so a passed-in
     * model keeps its old values for those.
     */
    public WriteCaseV3 fillCaseModel(WriteCaseV3 model) {
        if (model == null)
            model = new WriteCaseV3();
        model.patientAge = getAge();
        model.profession = getJob();
        model.ageUnit = getAgeUnit();
        model.patientGender = getGender();
        if (address != null) {
            model.address = address;
            model.patientDistrict = address.getDistrictCode();
        }
        if (birthAddress != null) {
            model.birthAddress = birthAddress;
            model.patientBirthDistrict = birthAddress.getDistrictCode();
        }
        if (this.signedMember != null && !StringUtils.isEmpty(this.signedMember.userId)) {
            model.patientUserId = this.signedMember.userId;
            model.signedMemberBean = this.signedMember;
        }
        if (nation != null) {
            model.nation = nation.code;
            model.nationBean = nation;
        }

        return model;
    }

    /**
     * True shows the social security and hospital rows and hides the residence address row; false
     * does the reverse.
     */
    public void setCardAndHospitalVisible(boolean visible) {
        if (visible) {
            views.socialSecurityLayout.setVisibility(View.VISIBLE);
            views.hospitalLayout.setVisibility(View.VISIBLE);
            views.addressLayout.setVisibility(GONE);
        } else {
            views.socialSecurityLayout.setVisibility(GONE);
            views.hospitalLayout.setVisibility(GONE);
            views.addressLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the checker and lets it bind to the age input and unit label directly.
     */
    public void setCaseRepeatUtil(@NonNull CaseRepeatChecker caseRepeat) {
        this.caseRepeatUtil = caseRepeat;
        caseRepeat.bindViews(views.ageInput, views.ageValue);
    }

    public void setGenderChange(GenderChangeListener listener) {
        genderChangeListener = listener;
    }

    public interface GenderChangeListener {
        void onGenderChanged();
    }

    /**
     * Null is ignored. A non-numeric age clears the field, while a numeric age outside 0 to
     * maxPatientAge leaves the field unchanged. A non-zero district rebuilds address from the
     * bean's codes and looks up its display name. Birthplace and ethnicity are not touched here.
     */
    public void setPatientInfoToView(SignedMemberBean patientBean) {
        if (patientBean != null) {
            this.signedMember = patientBean;
            if (!StringUtils.isEmpty(patientBean.age)) {
                try {
                    int age = Integer.parseInt(patientBean.age);
                    if (age >= 0 && age <= maxPatientAge) {
                        TextViewUtils.setValue(views.ageInput, patientBean.age);
                    }
                } catch (Exception e) {
                    views.ageInput.setText("");
                }
            }
            setGender(patientBean.gender);
            if (!StringUtils.isEmpty(patientBean.profession)) {
                TextViewUtils.setValue(views.workInput, patientBean.profession);
            }
            if (!StringUtils.isEmpty(patientBean.ageUnit)) {
                setAgeUnit(patientBean.ageUnit);
            }

            if (patientBean.districtCode != 0) {
                String areaName = AreaLookup.getAreaName(patientBean.districtCode);
                this.address = new Address();
                this.address.setDistrictCode(patientBean.districtCode);
                this.address.setCityCode(patientBean.cityCode);
                this.address.setProvinceCode(patientBean.provinceCode);
                setAddressText(areaName, patientBean.districtCode);
            }
            if (!StringUtils.isEmpty(patientBean.name)) {
                TextViewUtils.setText(views.patientChooseText, patientBean.name);
            } else {
                TextViewUtils.setText(views.patientChooseText, getContext().getString(R.string.case_relation_patient_tip));
            }
        }

    }

    /**
     * Shows or hides the row that opens the relation picker.
     */
    public void setRelationPatientVisible(boolean visible) {
        if (visible) {
            views.relationLayout.setVisibility(VISIBLE);
        } else {
            views.relationLayout.setVisibility(GONE);
        }
    }

    public void onInfoCleared() {

    }

    /**
     * The case must be non-null. A zero age leaves the age field as it was, yet the address and
     * birthplace labels are always overwritten with the given names, and profession is always set.
     * A member without a name shows the tip text and keeps the previous signedMember.
     */
    public void fillFromCase(WriteCaseV3 value, String provinceName, String birthplaceName) {
        if (value.patientAge != 0) {
            TextViewUtils.setValue(views.ageInput, value.patientAge);
        }
        if (!StringUtils.isEmpty(value.ageUnit)) {
            setAgeUnit(value.ageUnit);
        }
        setGender(value.patientGender);

        if (value.address != null) {
            this.address = value.address;
        }
        setAddressText(provinceName, value.patientDistrict);
        setBirthplace(birthplaceName, value.patientBirthDistrict);
        if (value.signedMemberBean != null && !StringUtils.isEmpty(value.signedMemberBean.name)) {
            this.signedMember = value.signedMemberBean;
            TextViewUtils.setText(views.patientChooseText, this.signedMember.name);
        } else {
            TextViewUtils.setText(views.patientChooseText, getContext().getString(R.string.case_relation_patient_tip));
        }

        TextViewUtils.setValue(views.workInput, value.profession);
        if (value.nationBean != null) {
            onNationChosen(value.nationBean);
        }

    }

    /**
     * Makes the age input focusable before asking for focus, so the request can take effect.
     */
    public void focusAge() {
        views.ageInput.setFocusable(true);
        views.ageInput.requestFocus();
    }

}
