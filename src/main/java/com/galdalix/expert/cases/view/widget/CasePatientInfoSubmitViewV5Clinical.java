/*
 * Inflates a patient-info form (age number, age unit, gender radio group and a related-patient
 * row) into this FrameLayout and moves values between it and the case models. Data comes in
 * through the two setModelV3ToView overloads and setPatientInfoToView, and goes out through
 * fillCase and the getters, with checkAge and getAgeError as validators. Every gender change, from
 * a tap or from loading, runs through setGender, which pushes the gender to the optional
 * CaseRepeatChecker and notifies the GenderChangeListener. signedMember is shared state: the
 * loaders set it, the relation picker receives its userId, and fillCase copies it into the case.
 */
package com.galdalix.expert.cases.view.widget;

import app.common.constants.AppConstants;
import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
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
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.WmUploadCaseModel;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.analyse.AnalyseNavigator;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.CaseRepeatChecker;
import banner.BannerLiveItemHelper;

/**
 * 问诊患者信息
 */

public class CasePatientInfoSubmitViewV5Clinical extends FrameLayout {

    /**
     * Stays null until setCaseRepeatUtil is called; setGender skips the sync while it is null.
     */
    private CaseRepeatChecker caseRepeatUtil;
    private GenderChangeListener genderChangeListener;

    private ViewHolder2 views;
    /**
     * Upper bound for the age in checkAge and for the "岁" unit in getAgeError.
     */
    private int maxAge = 150;
    private final String defaultGender = "MALE";
    /**
     * Upper bound used only when loading an age from a SignedMemberBean.
     */
    private int ageLimit = 150;
    /**
     * Set by setModelV3ToView(WriteCaseV3) and setPatientInfoToView, and never cleared by them.
     */
    public SignedMemberBean signedMember;

    public interface GenderChangeListener {
        void onGenderChanged();
    }

    public CasePatientInfoSubmitViewV5Clinical(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CasePatientInfoSubmitViewV5Clinical(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CasePatientInfoSubmitViewV5Clinical(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors call this. It attaches the layout to this view, marks the age and
     * gender labels as required, and wires the three listeners.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_patient_info_submit_v5_clinical, this);
        views = new ViewHolder2(view);
        TextViewUtils.setSpannedText(views.ageLabel, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_age)));
        TextViewUtils.setSpannedText(views.genderLabel, TextSpanHelper.requiredLabel(getContext(), AppConfigStore.getInstance().getResString(R.string.case_gender)));
        views.genderGroup.setOnCheckedChangeListener(this::onGenderChecked);
        views.ageUnitText.setOnClickListener(this::onAgeUnitClick);
        views.relationLayout.setOnClickListener(this::onRelationClick);
    }

    /**
     * The cast needs the view to live in an Activity. When no member is chosen, a null userId is
     * sent, and the result comes back to that Activity under the picker request code.
     */
    private void onRelationClick(View v) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            RouterHelper.getRouter().openChat((Activity) getContext(), true, signedMember == null ? null : signedMember.userId, AppConstants.PickerParams.requestCode);
        } else {
            LoginNavigator.toLogin((Activity) getContext(), 0);
        }
    }

    /**
     * The picker writes the chosen unit straight into ageUnitText, which getAgeUnit and
     * getAgeError read later.
     */
    private void onAgeUnitClick(View view) {
        new PickerHelper().showTimeUnitPicker(getContext(), views.ageUnitText, true);
    }

    /**
     * Any id other than the female button maps to MALE, including -1 when the group is cleared.
     */
    private void onGenderChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tv_patient_gender_female) {
            setGender("FEMALE");
        } else {
            setGender("MALE");
        }
    }

    private void setAgeUnit(String value) {
        TextViewUtils.setTextValue(views.ageUnitText, value);
    }

    /**
     * Any value other than "MALE", null included, selects female. After the radio state is set,
     * the checker and the listener get the value read back through getGender.
     */
    private void setGender(String value) {
        if ("MALE".equals(value)) {
            views.genderGroup.check(R.id.tv_patient_gender_male);
        } else {
            views.genderGroup.check(R.id.tv_patient_gender_female);
        }
        if (caseRepeatUtil != null) {
            caseRepeatUtil.setPatientGender(getGender());
        }
        if (genderChangeListener != null) {
            genderChangeListener.onGenderChanged();
        }
    }

    /**
     * Fails on empty input or an age above maxAge. For example, "151" opens the banner link with
     * caseType and the formatted limit text and returns false. "0" passes.
     */
    public boolean checkAge(String caseType) {
        String ageStr = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageStr)) {
            int age = Integer.parseInt(ageStr);
            if (age <= maxAge) {
                return true;
            }
        }
        AnalyseNavigator.openBannerLinkWithSource(getContext(), caseType, BannerLiveItemHelper.format(ageStr, getContext().getString(R.string.case_limit_age_text)));
        return false;
    }

    /**
     * A null argument gets a fresh WriteCaseV3. Age, unit and gender are always overwritten. The
     * patient ids are written only when the member has a non-empty userId; otherwise the case
     * keeps its earlier values.
     */
    public WriteCaseV3 fillCase(WriteCaseV3 writeCase) {
        if (writeCase == null) {
            writeCase = new WriteCaseV3();
        }
        writeCase.patientAge = getAge();
        writeCase.ageUnit = getAgeUnit();
        writeCase.patientGender = getGender();

        if(signedMember != null && !StringUtils.isEmpty(signedMember.userId)){
            writeCase.patientUserId = signedMember.userId;
            writeCase.signedMemberBean = signedMember;
        }
        return writeCase;
    }

    /**
     * Empty input gives 0. Unlike getAgeString, the text is not trimmed here.
     */
    public int getAge() {
        String ageStr = views.ageInput.getText().toString();
        if (!TextUtils.isEmpty(ageStr)) {
            return Integer.parseInt(ageStr);
        }
        return 0;
    }

    public String getAgeString() {
        return views.ageInput.getText().toString().trim();
    }

    public String getAgeUnit() {
        return views.ageUnitText.getText().toString();
    }

    public String getGender() {
        int checkId = views.genderGroup.getCheckedRadioButtonId();
        if (checkId == R.id.tv_patient_gender_female) {
            return "FEMALE";
        }
        return "MALE";
    }

    /**
     * Returns whatever the label shows, which is the placeholder tip when no member is loaded.
     */
    public String getName() {
        return views.chooseLabel.getText().toString();
    }

    /**
     * Focusable is set first because requestFocus has no effect on a view that is not focusable.
     */
    public void requestAgeFocus() {
        views.ageInput.setFocusable(true);
        views.ageInput.requestFocus();
    }

    /**
     * The checker is bound to the age input and unit views so it can follow their values. It
     * receives gender separately through setGender.
     */
    public void setCaseRepeatUtil(@NonNull CaseRepeatChecker caseRepeatUtil) {
        this.caseRepeatUtil = caseRepeatUtil;
        this.caseRepeatUtil.bindViews(views.ageInput, views.ageUnitText);
    }

    public void setGenderChange(GenderChangeListener l) {
        this.genderChangeListener = l;
    }



    /**
     * An age of 0 and an empty unit leave the current fields alone, but gender is always applied,
     * so a null gender selects female. The label shows the member name only when the bean has one;
     * otherwise it shows the tip, and signedMember keeps its earlier value.
     */
    public void setModelV3ToView(WriteCaseV3 writeCase) {
        if (writeCase.patientAge != 0) {
            TextViewUtils.setTextValue(views.ageInput, writeCase.patientAge);
        }
        if (!StringUtils.isEmpty(writeCase.ageUnit)) {
            setAgeUnit(writeCase.ageUnit);
        }
        setGender(writeCase.patientGender);
        if(writeCase.signedMemberBean != null && !StringUtils.isEmpty(writeCase.signedMemberBean.name)){
            signedMember = writeCase.signedMemberBean;
            TextViewUtils.setText(views.chooseLabel,signedMember.name);
        }else {
            TextViewUtils.setText(views.chooseLabel,getContext().getString(R.string.case_relation_patient_tip));
        }
    }

    /**
     * Unit codes 10, 20 and 30 map to "岁", "月" and "天", and any other code leaves the unit
     * unchanged. Gender code 2 gives female and 1 gives male, and other codes leave the selection
     * as it is. The label is always reset to the tip, and signedMember is not touched.
     */
    public void setModelV3ToView(WmUploadCaseModel writeCase) {
        if (writeCase.getPatientAge() != 0) {
            TextViewUtils.setTextValue(views.ageInput, writeCase.getPatientAge());
        }
        if (writeCase.getAgeUnit() == 10) {
            setAgeUnit("岁");
        }else if(writeCase.getAgeUnit() == 20){
            setAgeUnit("月");
        }else if(writeCase.getAgeUnit() == 30){
            setAgeUnit("天");
        }
        if (writeCase.getPatientGender() == 2) {
            setGender("FEMALE");
        }else if(writeCase.getPatientGender() == 1){
            setGender("MALE");
        }
        TextViewUtils.setText(views.chooseLabel,getContext().getString(R.string.case_relation_patient_tip));
    }

    /**
     * A null member is ignored. The age is copied only when it parses and falls within
     * 0..ageLimit. For example, "200" leaves the field as it was, while "abc" clears it through
     * the catch.
     */
    public void setPatientInfoToView(SignedMemberBean writeCase) {
        if (writeCase != null) {
            this.signedMember = writeCase;
            if (!StringUtils.isEmpty(writeCase.age)) {
                try {
                    int age = Integer.parseInt(writeCase.age);
                    if (age >= 0 && age <= ageLimit) {
                        TextViewUtils.setTextValue(views.ageInput,writeCase.age);
                    }
                } catch (Exception e) {
                    views.ageInput.setText("");
                }
            }
            setGender(writeCase.gender);
            if (!StringUtils.isEmpty(writeCase.ageUnit)) {
                setAgeUnit(writeCase.ageUnit);
            }
            if(!StringUtils.isEmpty(writeCase.name)){
                TextViewUtils.setText(views.chooseLabel,writeCase.name);
            }else {
                TextViewUtils.setText(views.chooseLabel,getContext().getString(R.string.case_relation_patient_tip));
            }
        }
    }

    /**
     * GONE removes the row from layout entirely rather than only hiding it.
     */
    public void setRelationPatientVisible(boolean isVisible) {
        if(isVisible){
            views.relationLayout.setVisibility(View.VISIBLE);
        }else {
            views.relationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the age is valid, or a message otherwise. The bound depends on the unit
     * text: maxAge for "岁", 11 for "月", 30 for "天". An empty age always fails. For example, unit
     * "月" with "12" returns the 1-11 message. An unrecognised unit skips every check.
     */
    public String getAgeError() {
        String age = views.ageInput.getText().toString();
        if ("岁".equals(views.ageUnitText.getText().toString())) {
            if (TextUtils.isEmpty(age) || Integer.parseInt(age) > maxAge) {
                return "年龄为1-150的整数，请填写";
            }
        } else if ("月".equals(views.ageUnitText.getText().toString())) {
            if (TextUtils.isEmpty(age) || Integer.parseInt(age) > 11) {
                return "年龄为1-11的整数，请填写";
            }
        } else if ("天".equals(views.ageUnitText.getText().toString())) {
            if (TextUtils.isEmpty(age) || Integer.parseInt(age) > 30) {
                return "年龄为1-30的整数，请填写";
            }
        }
        return null;
    }

    /**
     * Holds the child views that initViews looks up once from the inflated layout.
     */
    static class ViewHolder2 {
        TextView ageLabel;
        EditText ageInput;
        TextView genderLabel;
        RadioGroup genderGroup;
        TextView ageUnitText;
        TextView chooseLabel;
        RelativeLayout relationLayout;

        ViewHolder2(View view) {
            chooseLabel = view.findViewById(R.id.tv_choose_patient);
            ageLabel = view.findViewById(R.id.tv_patient_age_text);
            ageUnitText = view.findViewById(R.id.tv_patient_age);
            ageInput = view.findViewById(R.id.et_age);
            genderLabel = view.findViewById(R.id.tv_patient_age_gender);
            genderGroup = view.findViewById(R.id.rg_gender);
            relationLayout = view.findViewById(R.id.rl_relation_patient);
        }
    }
}
