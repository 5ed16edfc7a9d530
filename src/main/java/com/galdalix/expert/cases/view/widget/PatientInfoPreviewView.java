/*
 * Read-only preview of a patient's age, gender, address, profession, birth address and nation,
 * bound from a case object plus two address strings. The three-argument constructor inflates the
 * layout and caches the views, and the shorter ones chain to it. Address, profession, birth
 * address and nation each toggle a constraint Group, so the label and value hide together. Age and
 * gender are only written and never hidden.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

/**
 * 患者信息预览
 */
public class PatientInfoPreviewView extends FrameLayout {

    private PatientInfoHolder2 views;

    public PatientInfoPreviewView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * caseInfo must be non-null. An age of 0 or an empty gender leaves the earlier text unchanged
     * instead of clearing it.
     */
    public void bind(WriteCaseV3 caseInfo, String address, String birthAddress) {
        if (caseInfo.patientAge != 0) {
            TextViewUtils.setText(views.ageText, StringUtils.formatAge(caseInfo.patientAge, caseInfo.ageUnit));
        }
        if (!StringUtils.isEmpty(caseInfo.patientGender)) {
            TextViewUtils.setText(views.genderText, StringUtils.formatGender(caseInfo.patientGender));
        }
        if (!StringUtils.isEmpty(address)) {
            views.addressGroup.setVisibility(VISIBLE);
            TextViewUtils.setText(views.addressText, address);
        } else {
            views.addressGroup.setVisibility(GONE);
        }
        // Uses fillText instead of setText; the other rows use setText.
        if (!StringUtils.isEmpty(caseInfo.profession)) {
            views.jobGroup.setVisibility(VISIBLE);
            TextViewUtils.fillText(views.jobText, caseInfo.profession);
        } else {
            views.jobGroup.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(birthAddress)) {
            views.birthAddressGroup.setVisibility(VISIBLE);
            TextViewUtils.setText(views.birthAddressText, birthAddress);
        } else {
            views.birthAddressGroup.setVisibility(GONE);
        }
        // Only nationBean's presence is checked; its name is shown as given.
        if (caseInfo.nationBean != null) {
            views.nationGroup.setVisibility(VISIBLE);
            TextViewUtils.setText(views.nationText, caseInfo.nationBean.name);
        } else {
            views.nationGroup.setVisibility(GONE);
        }
    }

    public PatientInfoPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatientInfoPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.case_patient_info_preview_view, this);
        views = new PatientInfoHolder2(view);
    }

    /**
     * Text views and the Groups that show or hide each optional row.
     */
    static class PatientInfoHolder2 {

        TextView ageText, genderText, addressText, jobText, nationText, birthAddressText;

        Group addressGroup, jobGroup, birthAddressGroup, nationGroup;

        PatientInfoHolder2(View view) {
            ageText = view.findViewById(R.id.tv_age);
            genderText = view.findViewById(R.id.tv_gender);

            addressGroup = view.findViewById(R.id.group_address);
            addressText = view.findViewById(R.id.tv_address);

            jobGroup = view.findViewById(R.id.group_job);
            jobText = view.findViewById(R.id.tv_job);

            birthAddressText = view.findViewById(R.id.tv_birth_address);
            birthAddressGroup = view.findViewById(R.id.group_birth_address);

            nationText = view.findViewById(R.id.tv_nation);
            nationGroup = view.findViewById(R.id.group_nation);

        }
    }
}
