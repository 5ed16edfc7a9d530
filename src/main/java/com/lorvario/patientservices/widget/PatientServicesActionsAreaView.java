package com.lorvario.patientservices.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorvario.patientservices.databinding.PatientServicesViewActionsAreaBinding;

/**
 * The row of service entries above the patient list (follow-up, groups, popular science,
 * specialised service, applications, second opinions).
 */
public class PatientServicesActionsAreaView extends LinearLayout {
    public final PatientServicesViewActionsAreaBinding binding;

    public PatientServicesActionsAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PatientServicesViewActionsAreaBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
