/*
 * Wraps the single-row case_item_pop_search_disease layout, whose LinearLayout root holds one
 * disease-name text view. inflate builds the layout and passes it to bind. bind does a single
 * lookup and either constructs the binding or throws a NullPointerException that names the missing
 * id.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemPopSearchDiseaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child reference; non-null once bind returns.
     */
    @NonNull
    public final TextView tvInitinalDiseaseName;

    private CaseItemPopSearchDiseaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInitinalDiseaseName) {
        this.rootView = rootView;
        this.tvInitinalDiseaseName = tvInitinalDiseaseName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemPopSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller is responsible for adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemPopSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false at inflation; the flag is applied by addView so that bind sees
        // the same root either way.
        View root = inflater.inflate(R.layout.case_item_pop_search_disease, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemPopSearchDiseaseBinding bind(@NonNull View rootView) {
        // With only one view to check, bind skips the labeled block and id variable that the
        // multi-view bindings use, and tests the result directly.
        TextView tvInitinalDiseaseName = ViewBindings.findChildViewById(rootView, R.id.tv_initinal_disease_name);
        if (tvInitinalDiseaseName == null) {
            // getResourceName converts the id into its full resource name, so the message
            // identifies the view by name rather than by number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName( R.id.tv_initinal_disease_name)));
        }

        // Casting the root assumes the layout's top element is a LinearLayout; another type throws
        // a ClassCastException here.
        return new CaseItemPopSearchDiseaseBinding((LinearLayout) rootView, tvInitinalDiseaseName);
    }
}
