/*
 * Binds the people_center_view_list layout, whose root is itself the RecyclerView. There is no
 * child lookup: bind only rejects a null view and casts it, so both fields refer to the one root
 * view.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterViewListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvList;

    private PeopleCenterViewListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PeopleCenterViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleCenterViewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.people_center_view_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleCenterViewListBinding bind(@NonNull View rootView) {
        // Casting null to RecyclerView would succeed, so without this check a null rootView would
        // give a binding whose fields are null; with no lookup to fail, this is the only guard.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rvList is the root itself, so rvList and getRoot() return the same RecyclerView; a root
        // of any other type throws ClassCastException here.
        RecyclerView rvList = (RecyclerView) rootView;

        return new PeopleCenterViewListBinding((RecyclerView) rootView, rvList);
    }
}
