/*
 * Binds the views of the ameeting_view_nine_palaces layout. inflate builds the view tree and
 * passes it to bind, which looks up the one required RecyclerView under the root and wraps it with
 * the root RelativeLayout. The constructor is private, so instances come only from these static
 * methods.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;

public final class AmeetingViewNinePalacesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView itemRv;

    @NonNull
    public final RelativeLayout rlNinePalaces;

    private AmeetingViewNinePalacesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView itemRv,
            @NonNull RelativeLayout rlNinePalaces) {
        this.rootView = rootView;
        this.itemRv = itemRv;
        this.rlNinePalaces = rlNinePalaces;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewNinePalacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewNinePalacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can supply layout parameters; attaching is
        // left to addView below, so the view is added to the parent at most once.
        View root = inflater.inflate(R.layout.ameeting_view_nine_palaces, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewNinePalacesBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block jumps to the throw below with id still holding the
        // id that was not found, which here can only be item_rv.
        missingId: {
            id = R.id.item_rv;
            RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
            if (itemRv == null) {
                break missingId;
            }

            // The root itself fills this field, so rlNinePalaces and getRoot return the same view.
            RelativeLayout rlNinePalaces = (RelativeLayout) rootView;

            return new AmeetingViewNinePalacesBinding((RelativeLayout) rootView, itemRv, rlNinePalaces);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
