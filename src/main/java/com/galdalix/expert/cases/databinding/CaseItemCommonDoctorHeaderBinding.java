/*
 * Binds the case_item_common_doctor_header layout to typed fields: an image view and two text
 * views under a ConstraintLayout root. Both inflate overloads end in bind. bind also accepts a
 * root that was inflated elsewhere. bind looks up each child once, in a fixed order. It either
 * builds the binding with all three views or throws, naming the first id it could not find.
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

public final class CaseItemCommonDoctorHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDoctorHeader;

    @NonNull
    public final TextView tvDoctorNameHelp;

    @NonNull
    public final TextView tvInfoType;

    /**
     * Private, so every instance comes from bind after all three lookups succeed, which is what
     * makes the non-null fields hold.
     */
    private CaseItemCommonDoctorHeaderBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivDoctorHeader, @NonNull final TextView tvDoctorNameHelp, @NonNull final TextView tvInfoType) {
        this.rootView = rootView;
        this.ivDoctorHeader = ivDoctorHeader;
        this.tvDoctorNameHelp = tvDoctorNameHelp;
        this.tvInfoType = tvInfoType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemCommonDoctorHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the inflater creates no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemCommonDoctorHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is always false here, because with attach set to true the inflater returns the
        // parent instead of the new root, and bind would search the wrong tree. The parent is
        // still passed so its layout params are applied.
        final View root = inflater.inflate(R.layout.case_item_common_doctor_header, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemCommonDoctorHeaderBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the first view not
        // found, and later lookups are not tried. For example, if tv_doctor_name_help is absent,
        // id stays at that id and tv_info_type is never searched.
        missingId: {
            id = R.id.iv_doctor_header;
            final ImageView ivDoctorHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivDoctorHeader == null) {
                break missingId;
            }

            id = R.id.tv_doctor_name_help;
            final TextView tvDoctorNameHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorNameHelp == null) {
                break missingId;
            }

            id = R.id.tv_info_type;
            final TextView tvInfoType = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoType == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new CaseItemCommonDoctorHeaderBinding((ConstraintLayout) rootView, ivDoctorHeader, tvDoctorNameHelp, tvInfoType);
        }
        // getResourceName turns the numeric id into its package:id/entry form, which is appended
        // to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
