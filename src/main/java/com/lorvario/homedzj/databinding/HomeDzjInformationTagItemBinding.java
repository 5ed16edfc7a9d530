/*
 * Binds the home_dzj_information_tag_item layout. Its ConstraintLayout root is exposed both
 * through getRoot and as the public linearLayout field, and its only looked-up child is the
 * HorizontalRecyclerView under R.id.recyclerView. inflate inflates the layout and passes the root
 * to bind, which throws with the child's resource name if that child is absent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.base.recyclerview.HorizontalRecyclerView;
import com.lorvario.homedzj.R;

/**
 * Typed references for R.layout.home_dzj_information_tag_item. The root must be a
 * ConstraintLayout, and recyclerView is the only required child.
 */
public final class HomeDzjInformationTagItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root ConstraintLayout itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final HorizontalRecyclerView recyclerView;

    private HomeDzjInformationTagItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout, @NonNull HorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDzjInformationTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDzjInformationTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it. With
        // false, the root is returned unattached.
        View root = inflater.inflate(R.layout.home_dzj_information_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDzjInformationTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before recyclerView is searched.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;
            id = R.id.recyclerView;
            // Searches only the root's descendants. A null result sends control to the throw with
            // id still equal to R.id.recyclerView.
            HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new HomeDzjInformationTagItemBinding((ConstraintLayout) rootView, linearLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
