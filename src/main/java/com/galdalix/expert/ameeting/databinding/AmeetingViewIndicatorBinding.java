/*
 * Binds the ameeting_view_indicator layout: an AMeetingIndicatorCircleView, left and right arrow
 * ImageViews and a count TextView, with the LinearLayout root also exposed as llIndicator. inflate
 * creates the layout and passes its root to bind, which looks the children up in order and throws
 * naming the first one absent, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingIndicatorCircleView;

public final class AmeetingViewIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AMeetingIndicatorCircleView circleView;
    @NonNull
    public final ImageView ivArrowLeft;
    @NonNull
    public final ImageView ivArrowRight;
    /**
     * Same object as rootView; callers may use either.
     */
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final TextView tvCount;
    private AmeetingViewIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull AMeetingIndicatorCircleView circleView, @NonNull ImageView ivArrowLeft,
            @NonNull ImageView ivArrowRight, @NonNull LinearLayout llIndicator,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.llIndicator = llIndicator;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done with addView, so this
        // call returns the layout root.
        View root = inflater.inflate(R.layout.ameeting_view_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewIndicatorBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Lookup order is circleView, left arrow, right arrow, tv_count; if both arrows are
            // missing, only iv_arrow_left is named.
            id = R.id.circleView;
            // The implicit cast on assignment checks the custom view type; a view of another class
            // under this id throws ClassCastException rather than reaching the null check.
            AMeetingIndicatorCircleView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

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

            // The root cast is reused for llIndicator instead of a search, so it needs no null
            // check; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llIndicator = (LinearLayout) rootView;

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new AmeetingViewIndicatorBinding((LinearLayout) rootView, circleView, ivArrowLeft,
                    ivArrowRight, llIndicator, tvCount);
        }
        // Reached only by break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
