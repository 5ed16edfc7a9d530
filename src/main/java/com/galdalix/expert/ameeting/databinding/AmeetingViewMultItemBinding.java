/*
 * Binds the ameeting_view_mult_item layout, a RelativeLayout root with one required RecyclerView
 * child. With only one child to find, bind checks item_rv directly and throws if it is absent,
 * then builds the binding around the root.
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

public final class AmeetingViewMultItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView itemRv;
    @NonNull
    public final RelativeLayout rlItemChatParent;
    private AmeetingViewMultItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView itemRv, @NonNull RelativeLayout rlItemChatParent) {
        this.rootView = rootView;
        this.itemRv = itemRv;
        this.rlItemChatParent = rlItemChatParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewMultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewMultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView after inflation makes this return the layout root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ameeting_view_mult_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewMultItemBinding bind(@NonNull View rootView) {
        int id = R.id.item_rv;
        RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
        if (itemRv == null) {
            // The message names item_rv by its full resource name, in package:id/item_rv form.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rlItemChatParent is the root itself, cast, so it and rootView are the same object; a
        // root that is not a RelativeLayout throws ClassCastException here, after item_rv was
        // found.
        RelativeLayout rlItemChatParent = (RelativeLayout) rootView;

        return new AmeetingViewMultItemBinding((RelativeLayout) rootView, itemRv, rlItemChatParent);
    }
}
