/*
 * Binds the case_item_possible_etiology layout, whose root is a ConstraintLayout holding a bottom
 * view plus a title text and an info text. inflate builds the layout and hands the root to bind.
 * bind looks up bottom_view, tv_info and tv_title in that order and builds the binding only when
 * all three are present. If any is missing, it throws a NullPointerException carrying that id's
 * resource name.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemPossibleEtiologyBinding implements ViewBinding {
    /**
     * getRoot returns this field with the ConstraintLayout type, so callers can use
     * ConstraintLayout methods without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so the lookup accepts any view class that carries bottom_view.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only path that creates a binding, and it passes only non-null views.
     */
    private CaseItemPossibleEtiologyBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomView, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemPossibleEtiologyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemPossibleEtiologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false during inflation even when a parent is supplied; the parent is used only
        // for layout params, and attaching is done by addView.
        View root = inflater.inflate(R.layout.case_item_possible_etiology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemPossibleEtiologyBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup so that, after a break, the thrown message names
        // the view that was absent.
        int id;
        // A failed lookup breaks out of this block and falls through to the throw; success leaves
        // through the return inside.
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the layout's root to be one; otherwise a
            // ClassCastException occurs after all three lookups have succeeded.
            return new CaseItemPossibleEtiologyBinding((ConstraintLayout) rootView, bottomView,
                    tvInfo, tvTitle);
        }
        // Example: if tv_info is missing, id was set to R.id.tv_info before the break, so the
        // message names tv_info and not tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
