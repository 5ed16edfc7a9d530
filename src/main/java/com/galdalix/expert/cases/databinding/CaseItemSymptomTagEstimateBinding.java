/*
 * Binds the symptom tag estimate item, which has a LinearLayout root and no child views with IDs,
 * so the binding holds nothing but that root. inflate builds the layout, and bind only checks for
 * null and casts, which gives getRoot its value.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

public final class CaseItemSymptomTagEstimateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private CaseItemSymptomTagEstimateBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static CaseItemSymptomTagEstimateBinding bind(@NonNull View view) {
        if (view != null) {
            // A root that is not a LinearLayout fails here with a ClassCastException. Nothing
            // below the root is checked, so changes inside the layout never make bind fail.
            return new CaseItemSymptomTagEstimateBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CaseItemSymptomTagEstimateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemSymptomTagEstimateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.case_item_symptom_tag_estimate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
