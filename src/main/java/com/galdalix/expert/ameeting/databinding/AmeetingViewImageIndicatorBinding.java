/*
 * Binds the ameeting_view_image_indicator layout: two arrow ImageViews, a RecyclerView and a count
 * TextView, with the LinearLayout root exposed twice, through getRoot and as llIndicator. inflate
 * builds the layout and delegates to bind, which checks four children in order and throws naming
 * the first one absent.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;

public final class AmeetingViewImageIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivArrowLeft;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvCount;
    private AmeetingViewImageIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
            @NonNull LinearLayout llIndicator, @NonNull RecyclerView rv, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.llIndicator = llIndicator;
        this.rv = rv;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewImageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewImageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below with addView, so
        // the view returned is the layout root and not the parent.
        View root = inflater.inflate(R.layout.ameeting_view_image_indicator, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewImageIndicatorBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.iv_arrow_left;
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLeft == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            // Not searched for: llIndicator is the root itself, cast, so it and rootView are the
            // same object and this step needs no null check or id update.
            LinearLayout llIndicator = (LinearLayout) rootView;

            // Checks run left arrow, right arrow, rv, then tv_count; if rv is missing, the
            // exception names id/rv and tv_count is never searched.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // A root that is not a LinearLayout has already failed at the llIndicator cast, after
            // the arrows were found but before rv was looked up.
            return new AmeetingViewImageIndicatorBinding((LinearLayout) rootView, ivArrowLeft,
                    ivArrowRight, llIndicator, rv, tvCount);
        }
        // The resource name, such as package:id/tv_count, is resolved only on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
