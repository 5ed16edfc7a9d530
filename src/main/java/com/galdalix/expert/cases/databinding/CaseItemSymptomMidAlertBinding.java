/*
 * Wraps the symptom mid-alert item layout. inflate creates the view tree; bind looks up an image
 * child and a text child under a ConstraintLayout root and stores them in final fields; getRoot
 * hands back the root. inflate always ends by calling bind, so both entry points share the same
 * checks and the same failure message.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemSymptomMidAlertBinding implements ViewBinding {

    @NonNull
    public final ImageView ivSymptom;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSymptom;

    private CaseItemSymptomMidAlertBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivSymptom = imageView;
        this.tvSymptom = textView;
    }

    @NonNull
    public static CaseItemSymptomMidAlertBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // the last ID tried, which is the first missing child. For example, if iv_symptom is found
        // but tv_symptom is not, the message names tv_symptom.
        int id = R.id.iv_symptom;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_symptom;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root is cast without a check, so a view whose root is not a ConstraintLayout
                // fails here with a ClassCastException rather than with the missing-view message.
                return new CaseItemSymptomMidAlertBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CaseItemSymptomMidAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemSymptomMidAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.case_item_symptom_mid_alert, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
