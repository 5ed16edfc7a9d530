/*
 * Wraps the case_item_consultation_case_show layout, whose root is itself a BaseDoctorView with no
 * child views bound. The binding only holds and returns that root, and the inflate overloads
 * create the view and hand it to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.view.widget.business.BaseDoctorView;
import com.galdalix.expert.cases.R;

public final class CaseItemConsultationCaseShowBinding implements ViewBinding {

    @NonNull
    private final BaseDoctorView rootView;

    private CaseItemConsultationCaseShowBinding(@NonNull final BaseDoctorView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BaseDoctorView getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemConsultationCaseShowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemConsultationCaseShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is left to addView below, because inflating with attach set would return the
        // parent rather than the new root.
        final View root = inflater.inflate(R.layout.case_item_consultation_case_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemConsultationCaseShowBinding bind(@NonNull final View rootView) {
        // The root is the only view needed, so a null root is the only check, and no id lookup can
        // fail here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A layout whose root is not a BaseDoctorView makes this cast throw ClassCastException.
        return new CaseItemConsultationCaseShowBinding((BaseDoctorView) rootView);
    }
}
