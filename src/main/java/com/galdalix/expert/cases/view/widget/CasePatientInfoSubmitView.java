/*
 * A form widget that inflates a patient-info layout and moves its age, age unit, gender, address,
 * job and linked member between the views and case objects. fillFromCase and setPatientInfoToView
 * copy a WriteCaseV3 or SignedMemberBean into the views, and fillCase reads the views back into a
 * WriteCaseV3. The chosen address and member are kept in fields, because the views show only names
 * and not the codes or ids a case needs. An optional CaseRepeatChecker receives gender and
 * district from setGender and updateDistrict, so it must be set with setCaseRepeatUtil before
 * those calls for it to hear them.
 */
package com.galdalix.expert.cases.view.widget;

import app.common.constants.AppConstants;
import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import banner.BannerLiveItemHelper;

import com.common.base.event.CityEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.AreaLookup;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.CityPicker;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.CaseRepeatChecker;

/**
 * Implements CityPicker.CitySelectListener so that the picker built in initViews reports choices
 * back through onCitySelected and onCancel.
 */
public class CasePatientInfoSubmitView extends FrameLayout implements CityPicker.CitySelectListener {
    PatientInfoViews views;
    private CityPicker addressPicker;
    private boolean expanded;
    private Address address;
    private SignedMemberBean member;
    private CaseRepeatChecker caseRepeatChecker;
    private final String defaultGender = "MALE";
    /**
     * Upper bound, inclusive, used by checkAge, checkAgeWithPrefix and setPatientInfoToView.
     */
    private int maxAge = 150;

    public CasePatientInfoSubmitView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CasePatientInfoSubmitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CasePatientInfoSubmitView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CasePatientInfoSubmitView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    static class PatientInfoViews {
        TextView ageLabel;
        TextView tipText;
        TextView ageUnitText;
        EditText ageInput;
        TextView genderLabel;
        RadioGroup genderGroup;
        TextView addressText;
        RelativeLayout addressRow;
        EditText jobInput;
        RelativeLayout jobRow;
        TextView hideControlText;
        ImageView expandIcon;
        RelativeLayout hideControlRow;
        RelativeLayout relationRow;
        TextView patientChooseText;

        PatientInfoViews(View root) {
            ageLabel = root.findViewById(R.id.tv_patient_age_text);
            tipText = root.findViewById(R.id.tv_case_tip);
            ageUnitText = root.findViewById(R.id.tv_patient_age);
            ageInput = root.findViewById(R.id.et_age);
            genderLabel = root.findViewById(R.id.tv_patient_age_gender);
            genderGroup = root.findViewById(R.id.rg_gender);
            addressText = root.findViewById(R.id.tv_patient_address);
            addressRow = root.findViewById(R.id.rl_address);
            jobInput = root.findViewById(R.id.et_patient_work);
            jobRow = root.findViewById(R.id.rl_work);
            hideControlText = root.findViewById(R.id.tv_hide_control);
            expandIcon = root.findViewById(R.id.iv_hide_control);
            hideControlRow = root.findViewById(R.id.rl_hide_control);
            relationRow = root.findViewById(R.id.rl_relation_patient);
            patientChooseText = root.findViewById(R.id.tv_choose_patient);
        }
    }

    /**
     * Empty text gives 0. Text that is not an integer makes parseInt throw NumberFormatException,
     * since nothing here catches it.
     */
    private int getAge() {
        String ageStr = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageStr)) return Integer.parseInt(ageStr);
        return 0;
    }

    private String getAgeUnit() {
        return views.ageUnitText.getText().toString();
    }

    /**
     * Only the female button yields "FEMALE". Any other checked id, including -1 when nothing is
     * checked, yields "MALE".
     */
    private String getGender() {
        return views.genderGroup.getCheckedRadioButtonId() == R.id.tv_patient_gender_female ? "FEMALE" : "MALE";
    }

    private String getJob() {
        return views.jobInput.getText().toString().trim();
    }

    /**
     * All three click handlers and the picker are created here, so every constructor must call
     * this before any other method touches views.
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.case_item_patient_info_submit, this);
        views = new PatientInfoViews(root);

        addressPicker = new CityPicker(getContext(), this);

        // Hides the keyboard before the picker opens. destroy is called on the picker before each
        // new selection. A stored district code of 0 counts as no address, so the picker falls
        // back to selectDefault.
        views.addressRow.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(views.ageInput, getContext());
            addressPicker.destroy();
            if (address != null && address.getDistrictCode() != 0) {
                addressPicker.setSelection(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
            } else {
                addressPicker.selectDefault();
            }
        });

        // Shows or hides the optional address and job rows
        views.hideControlRow.setOnClickListener(v -> {
            // The flag starts false, so the first tap takes the else branch, which hides both rows
            // and sets the flag to true. The next tap shows them again, rotates the icon 180
            // degrees and sets the close text. The pivot is centred each time because the icon's
            // size is only known after layout.
            if (expanded) {
                expanded = false;
                views.expandIcon.setPivotX(views.expandIcon.getWidth() / 2);
                views.expandIcon.setPivotY(views.expandIcon.getHeight() / 2);
                views.addressRow.setVisibility(VISIBLE);
                views.expandIcon.setRotation(180);
                views.hideControlText.setText(R.string.case_close_text);
                views.jobRow.setVisibility(VISIBLE);
            } else {
                expanded = true;
                views.expandIcon.setPivotX(views.expandIcon.getWidth() / 2);
                views.expandIcon.setPivotY(views.expandIcon.getHeight() / 2);
                views.jobRow.setVisibility(GONE);
                views.addressRow.setVisibility(GONE);
                views.hideControlText.setText(getContext().getString(R.string.case_optional_information));
                views.expandIcon.setRotation(0);
            }
        });

        // The picker writes its choice straight into ageUnitText, so getAgeUnit reads it back from
        // that view.
        views.ageUnitText.setOnClickListener(v -> new PickerHelper().showTimeUnitPicker(getContext(), views.ageUnitText, true));

        views.relationRow.setOnClickListener(this::openMemberSelector);
    }

    private void openMemberSelector(View view) {
        // The cast needs the view's context to be an Activity. The current member's userId is
        // passed, or null when no member is set.
        RouterHelper.getRouter().openChat((Activity) getContext(), true, member == null ? null : member.userId, AppConstants.PickerParams.requestCode);
    }

    /**
     * Sets the address label and forwards the district code to the checker, when there is one.
     */
    private void updateDistrict(String text, int districtCode) {
        TextViewUtils.setText(views.addressText, text);
        if (caseRepeatChecker != null) caseRepeatChecker.setPatientDistrict(districtCode);
    }

    private void setAgeUnit(String text) {
        TextViewUtils.setTextValue(views.ageUnitText, text);
    }

    /**
     * Any value other than "MALE", including null, checks female, and the checker receives the
     * checked gender.
     */
    private void setGender(String gender) {
        if ("MALE".equals(gender)) {
            views.genderGroup.check(R.id.tv_patient_gender_male);
        } else {
            views.genderGroup.check(R.id.tv_patient_gender_female);
        }
        if (caseRepeatChecker != null) caseRepeatChecker.setPatientGender(getGender());
    }

    /**
     * Cancelling the city picker leaves the address and its label unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onCitySelected(CityEvent cityEvent) {
        // Writes the names joined with no separator. It creates the address lazily and overwrites
        // its three codes. Unlike updateDistrict, it does not pass the district to the repeat
        // checker.
        if (cityEvent == null) return;
        views.addressText.setText(cityEvent.princeCityName + cityEvent.cityName + cityEvent.districtName);
        if (address == null) address = new Address();
        address.setCityCode(cityEvent.cityCode);
        address.setDistrictCode(cityEvent.districtCode);
        address.setProvinceCode(cityEvent.princeCityCode);
    }

    /**
     * Passes only for non-empty text whose value is at most maxAge. For example, "150" passes,
     * while "151" or an empty field opens a banner link built from the entered text and the
     * age-limit string, and returns false.
     */
    public boolean checkAge() {
        String ageStr = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageStr) && Integer.parseInt(ageStr) <= maxAge) {
            return true;
        } else {
            AnalyseNavigator.openBannerLink(getContext(), BannerLiveItemHelper.format(ageStr, getContext().getString(R.string.case_limit_age_text)));
            return false;
        }
    }

    /**
     * Same check as checkAge, but value is handed to openBannerLinkWithSource as the link's
     * source.
     */
    public boolean checkAgeWithPrefix(String value) {
        String ageStr = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageStr) && Integer.parseInt(ageStr) <= maxAge) {
            return true;
        } else {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), value, BannerLiveItemHelper.format(ageStr, getContext().getString(R.string.case_limit_age_text)));
            return false;
        }
    }

    /**
     * A null argument gets a fresh case. Age, job, unit and gender are always overwritten. Address
     * and district are set only when an address exists, and patient id and member only when the
     * member has a non-empty userId, so older values in the passed case survive otherwise.
     */
    public WriteCaseV3 fillCase(WriteCaseV3 writeCase) {
        if (writeCase == null) {
            writeCase = new WriteCaseV3();
        }
        writeCase.patientAge = getAge();
        writeCase.profession = getJob();
        writeCase.ageUnit = getAgeUnit();
        writeCase.patientGender = getGender();
        if (null != address) {
            writeCase.address = address;
            writeCase.patientDistrict = address.getDistrictCode();
        }
        if (member != null && !StringUtils.isEmpty(member.userId)) {
            writeCase.patientUserId = member.userId;
            writeCase.signedMemberBean = member;
        }
        return writeCase;
    }

    public void onPageShown() {
    }

    public void focusAge() {
        // Makes the field focusable first, so that requestFocus can take effect.
        views.ageInput.setFocusable(true);
        views.ageInput.requestFocus();
    }

    public void refreshLabels() {
        // Guards against running before the views are bound. Both labels are rebuilt with
        // TextSpanHelper.requiredLabel from strings supplied by AppConfigStore.
        if (views != null && views.ageLabel != null && views.genderLabel != null) {
            views.ageLabel.setText(TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_age)));
            views.genderLabel.setText(TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_gender)));
        }
    }

    /**
     * writeCase must not be null. An age of 0 leaves the input as it is. A null or unknown gender
     * checks female through setGender. The district label and checker update run even when
     * districtName is null. A member without a name is not stored, so any earlier member stays
     * while the tip text is shown.
     */
    public void fillFromCase(WriteCaseV3 writeCase, String districtName) {
        if (writeCase.patientAge != 0) {
            TextViewUtils.setTextValue(views.ageInput, writeCase.patientAge);
        }
        if (!StringUtils.isEmpty(writeCase.ageUnit)) {
            setAgeUnit(writeCase.ageUnit);
        }
        setGender(writeCase.patientGender);
        if (null != writeCase.address) {
            this.address = writeCase.address;
        }
        updateDistrict(districtName, writeCase.patientDistrict);
        if (writeCase.signedMemberBean != null && !StringUtils.isEmpty(writeCase.signedMemberBean.name)) {
            this.member = writeCase.signedMemberBean;
            TextViewUtils.setText(views.patientChooseText, writeCase.signedMemberBean.name);
        } else {
            TextViewUtils.setText(views.patientChooseText, getContext().getString(R.string.case_relation_patient_tip));
        }
        TextViewUtils.setTextValue(views.jobInput, writeCase.profession);
    }

    /**
     * Binds the checker to the age input and unit views so it can read them itself. Gender and
     * district reach it only through setGender and updateDistrict calls made after this point.
     */
    public void setCaseRepeatUtil(@NonNull CaseRepeatChecker caseRepeatUtil) {
        this.caseRepeatChecker = caseRepeatUtil;
        caseRepeatUtil.bindViews(views.ageInput, views.ageUnitText);
    }

    /**
     * A null bean changes nothing. A non-null bean always replaces member, even when it has no
     * name.
     */
    public void setPatientInfoToView(SignedMemberBean memberBean) {
        if (memberBean != null) {
            member = memberBean;
            if (!StringUtils.isEmpty(memberBean.age)) {
                try {
                    int age = Integer.parseInt(memberBean.age);
                    // An age outside 0 to maxAge leaves the current input untouched. For example,
                    // "200" is ignored, while text such as "abc" fails parsing and clears the
                    // field instead.
                    if (age >= 0 && age <= maxAge) {
                        TextViewUtils.setTextValue(views.ageInput, memberBean.age);
                    }
                } catch (Exception e) {
                    views.ageInput.setText("");
                }
            }
            setGender(memberBean.gender);
            if (!StringUtils.isEmpty(memberBean.profession)) {
                TextViewUtils.setTextValue(views.jobInput, memberBean.profession);
            }
            if (!StringUtils.isEmpty(memberBean.ageUnit)) {
                setAgeUnit(memberBean.ageUnit);
            }
            // A district code of 0 keeps the existing address. Otherwise a new Address is built
            // from the bean's three codes, and the label comes from AreaLookup.
            if (memberBean.districtCode != 0) {
                address = new Address();
                String text = AreaLookup.getAreaName(memberBean.districtCode);
                address.setDistrictCode(memberBean.districtCode);
                address.setCityCode(memberBean.cityCode);
                address.setProvinceCode(memberBean.provinceCode);
                updateDistrict(text, memberBean.districtCode);
            }
            if (!StringUtils.isEmpty(memberBean.name)) {
                TextViewUtils.setText(views.patientChooseText, memberBean.name);
            } else {
                TextViewUtils.setText(views.patientChooseText, getContext().getString(R.string.case_relation_patient_tip));
            }
        }
    }

    public void setTip(String caseType) {
        // Matching ignores case, and any other case type leaves the current tip text as it is.
        if ("clinical_case".equalsIgnoreCase(caseType)) {
            views.tipText.setText(getContext().getString(R.string.case_clinical_case_tip));
        } else if ("technology_case".equalsIgnoreCase(caseType)) {
            views.tipText.setText(getContext().getString(R.string.case_technology_case_tip));
        }
    }
}
