/*
 * Binds the case_item_disease_name layout, which needs only one child, a text view under a
 * LinearLayout root. inflate builds the view tree, and bind locates the child or fails.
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

public final class CaseItemDiseaseNameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, after tv_name has been found.
     */
    private CaseItemDiseaseNameBinding(@NonNull final LinearLayout rootView, @NonNull final TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemDiseaseNameBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDiseaseNameBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // false is passed here so the inflater returns the new root, not parent; attaching happens
        // through addView when requested.
        final View root = inflater.inflate(R.layout.case_item_disease_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDiseaseNameBinding bind(@NonNull final View rootView) {
        int id;
        // With a single lookup, the labeled block exits either by returning the binding or by
        // breaking with id set to tv_name, the only id that can be reported.
        missingId: {
            id = R.id.tv_name;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new CaseItemDiseaseNameBinding((LinearLayout) rootView, tvName);
        }
        // The message carries the resource name, for example package:id/tv_name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
