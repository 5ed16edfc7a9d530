/*
 * Binds the role item layout, a ConstraintLayout root with an ImageView and a TextView, to typed
 * references. Both inflate methods end in bind, which returns a binding only when both children
 * are found and otherwise throws naming the missing id.
 */
package com.lorvario.patientservices.databinding;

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

import com.lorvario.patientservices.R;

public final class PatientServicesViewRoleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, so both fields are non-null in every instance.
     */
    private PatientServicesViewRoleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientServicesViewRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientServicesViewRoleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. A true attachToParent then adds the view and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.patient_services_view_role_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatientServicesViewRoleItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each id is assigned before its lookup so that a break leaves it naming the failed view.
        // For example, a layout lacking tv_title ends here with id equal to R.id.tv_title.
        missingId: {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PatientServicesViewRoleItemBinding((ConstraintLayout) rootView, ivSelected,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
