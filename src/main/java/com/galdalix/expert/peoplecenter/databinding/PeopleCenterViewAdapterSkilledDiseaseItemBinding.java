/*
 * Binds the people_center_view_adapter_skilled_disease_item layout: its root, exposed both by
 * getRoot and as clItem, and the tv_name text view inside it. inflate builds the tree and passes
 * the root to bind, which needs only one child lookup before calling the private constructor.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterViewAdapterSkilledDiseaseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final TextView tvName;

    private PeopleCenterViewAdapterSkilledDiseaseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItem, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeopleCenterViewAdapterSkilledDiseaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleCenterViewAdapterSkilledDiseaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the LayoutParams type while attachToRoot stays false, so the item's own
        // root is returned; it is added to parent only when attachToParent is true, and that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.people_center_view_adapter_skilled_disease_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleCenterViewAdapterSkilledDiseaseItemBinding bind(@NonNull View rootView) {
        // clItem is the root itself, not a child found by ID, so clItem and getRoot() return the
        // same object. This cast runs first, so a root that is not a ConstraintLayout throws
        // ClassCastException before tv_name is checked.
        ConstraintLayout clItem = (ConstraintLayout) rootView;

        int id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        // With only one lookup, the failure is reported inline, with the same message format as
        // the labelled-block bindings.
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PeopleCenterViewAdapterSkilledDiseaseItemBinding((ConstraintLayout) rootView, clItem, tvName);
    }
}
