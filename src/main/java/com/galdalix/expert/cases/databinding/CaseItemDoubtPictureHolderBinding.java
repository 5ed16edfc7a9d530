/*
 * Binds the case_item_doubt_picture_holder layout: a LinearLayout root, a PhotoShowView and a text
 * view. The root doubles as the llView field, so bind casts it first and then looks up only the
 * two children. bind throws with the first missing id's name if either child is absent. Both
 * inflate overloads end in bind.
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

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

public final class CaseItemDoubtPictureHolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final PhotoShowView photoShowView;

    @NonNull
    public final TextView tvTitle;

    /**
     * When built by bind, rootView and llView hold the same object.
     */
    private CaseItemDoubtPictureHolderBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout llView, @NonNull final PhotoShowView photoShowView, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.llView = llView;
        this.photoShowView = photoShowView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemDoubtPictureHolderBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDoubtPictureHolderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching so the new root, not parent, is returned and bound.
        final View root = inflater.inflate(R.layout.case_item_doubt_picture_holder, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDoubtPictureHolderBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // The root layout itself is also exposed as llView.
            final LinearLayout llView = (LinearLayout) rootView;
            // llView needs no lookup, so it can never be the missing id. The cast above runs
            // before any id is assigned: on a non-LinearLayout root it throws ClassCastException
            // and never reaches the message below.
            id = R.id.photo_show_view;
            final PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
            if (photoShowView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast repeats the one made for llView, so it cannot fail once that one has
            // passed.
            return new CaseItemDoubtPictureHolderBinding((LinearLayout) rootView, llView, photoShowView, tvTitle);
        }
        // If photo_show_view is missing, id still holds its id, so the message names
        // photo_show_view and tv_title is never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
