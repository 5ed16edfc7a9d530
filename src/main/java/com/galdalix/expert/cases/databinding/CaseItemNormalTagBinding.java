/*
 * Wraps the case_item_normal_tag layout, whose root is a single TextView: callers either inflate
 * the layout or pass an existing view to bind, then set the tag text through tvSymptomTagContent.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

/**
 * 症状标签布局
 */
public final class CaseItemNormalTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSymptomTagContent;

    /**
     * Both fields end up referring to the same object, because bind passes the root view in for
     * both arguments.
     */
    private CaseItemNormalTagBinding(@NonNull TextView rootView,
            @NonNull TextView tvSymptomTagContent) {
        this.rootView = rootView;
        this.tvSymptomTagContent = tvSymptomTagContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemNormalTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemNormalTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent is only used for layout params.
        // The add happens below instead, and if attachToParent is true with a null parent, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.case_item_normal_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemNormalTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with a ClassCastException.
        TextView tvSymptomTagContent = (TextView) rootView;

        return new CaseItemNormalTagBinding((TextView) rootView, tvSymptomTagContent);
    }
}
