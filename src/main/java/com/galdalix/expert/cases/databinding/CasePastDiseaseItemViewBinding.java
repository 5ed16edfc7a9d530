/*
 * Binds the case_past_disease_item_view layout to typed fields. Both inflate overloads inflate the
 * layout and hand its root to bind, which looks up each required child by id and builds an
 * instance whose fields never change afterwards. bind either returns a fully populated binding or
 * throws, so every public field is non-null once a caller has one. The root ConstraintLayout is
 * held twice, as getRoot() and as clPastDisease.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CasePastDiseaseItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPastDisease;

    @NonNull
    public final ImageView ivPastHistory;

    @NonNull
    public final TextView tvDiseaseDescribe;

    @NonNull
    public final TextView tvDiseaseTime;

    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvTitlePastDisease;

    /**
     * Private, so instances come only from bind after every reference has been found.
     */
    private CasePastDiseaseItemViewBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clPastDisease, @NonNull ImageView ivPastHistory,
                                           @NonNull TextView tvDiseaseDescribe, @NonNull TextView tvDiseaseTime,
                                           @NonNull View tvLine, @NonNull TextView tvTitlePastDisease) {
        this.rootView = rootView;
        this.clPastDisease = clPastDisease;
        this.ivPastHistory = ivPastHistory;
        this.tvDiseaseDescribe = tvDiseaseDescribe;
        this.tvDiseaseTime = tvDiseaseTime;
        this.tvLine = tvLine;
        this.tvTitlePastDisease = tvTitlePastDisease;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasePastDiseaseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasePastDiseaseItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while leaving attachment to the addView below. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.case_past_disease_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasePastDiseaseItemViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId:
        {
            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // below rootView. A root that is not a ConstraintLayout fails here with
            // ClassCastException before any child is checked.
            ConstraintLayout clPastDisease = (ConstraintLayout) rootView;
            id = R.id.iv_past_history;
            ImageView ivPastHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPastHistory == null) {
                break missingId;
            }
            id = R.id.tv_disease_describe;
            TextView tvDiseaseDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseDescribe == null) {
                break missingId;
            }
            id = R.id.tv_disease_time;
            TextView tvDiseaseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseTime == null) {
                break missingId;
            }
            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }
            // Lookup order decides which id is reported. If both tv_line and tv_title_past_disease
            // are absent, tv_line is named because its break comes first.
            id = R.id.tv_title_past_disease;
            TextView tvTitlePastDisease = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePastDisease == null) {
                break missingId;
            }
            return new CasePastDiseaseItemViewBinding((ConstraintLayout) rootView, clPastDisease,
                    ivPastHistory, tvDiseaseDescribe, tvDiseaseTime, tvLine, tvTitlePastDisease);
        }
        // Reached only through a break, so id still holds the failed lookup. getResourceName
        // expands it to the package:type/entry form, giving a message ending in id/tv_line, for
        // example.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
