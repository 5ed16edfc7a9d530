/*
 * Binds the case_item_disease_desc layout: a LinearLayout root holding a plain View and two text
 * views. Both inflate overloads funnel into bind. bind looks up the three children in a fixed
 * order and either builds the binding with all of them or throws, naming the first absent id.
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

public final class CaseItemDiseaseDescBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView tvDiseaseDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all three children found.
     */
    private CaseItemDiseaseDescBinding(@NonNull final LinearLayout rootView, @NonNull final View bottomView, @NonNull final TextView tvDiseaseDesc, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.tvDiseaseDesc = tvDiseaseDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemDiseaseDescBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so no layout params from a parent are created
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDiseaseDescBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.case_item_disease_desc, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDiseaseDescBinding bind(@NonNull final View rootView) {
        int id;
        // The lookup order is bottom_view, tv_disease_desc, tv_title. If bottom_view and tv_title
        // were both absent, the error would name only bottom_view, because id is set just before
        // each search and the first failed check breaks out.
        missingId: {
            id = R.id.bottom_view;
            final View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.tv_disease_desc;
            final TextView tvDiseaseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new CaseItemDiseaseDescBinding((LinearLayout) rootView, bottomView, tvDiseaseDesc, tvTitle);
        }
        // Reached only through a break. The resource name turns the numeric id into a readable
        // package:id/entry string.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
