/*
 * Binds the people_center_view_creation_tab_item layout, whose ConstraintLayout root holds a
 * single required tv_title text view. inflate builds the tree and hands its root to bind. bind
 * looks up tv_title and either returns a binding holding both views or throws a
 * NullPointerException naming the missing ID.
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

public final class PeopleCenterViewCreationTabItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private PeopleCenterViewCreationTabItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeopleCenterViewCreationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleCenterViewCreationTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.people_center_view_creation_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleCenterViewCreationTabItemBinding bind(@NonNull View rootView) {
        int id;
        // Same labelled-block pattern as the larger bindings, used here for a single lookup: the
        // break skips the return and falls through to the error lines.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after the child lookup, so a non-ConstraintLayout root that
            // still has tv_title fails here with ClassCastException.
            return new PeopleCenterViewCreationTabItemBinding((ConstraintLayout) rootView, tvTitle);
        }
        // The message holds the resource name in package:type/entry form, ending in id/tv_title,
        // rather than the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
