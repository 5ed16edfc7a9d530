/*
 * Wraps the ameeting_web_fragment layout, whose root is itself a DZJWebNoTitleView, so no child
 * lookups are needed: inflate builds the tree and bind only casts the root. getRoot and
 * djzWebNoTitleView both return that same root view.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.galdalix.expert.ameeting.R;

public final class AmeetingWebFragmentBinding implements ViewBinding {
    @NonNull
    private final DZJWebNoTitleView rootView;

    @NonNull
    public final DZJWebNoTitleView djzWebNoTitleView;

    private AmeetingWebFragmentBinding(@NonNull DZJWebNoTitleView rootView,
            @NonNull DZJWebNoTitleView djzWebNoTitleView) {
        this.rootView = rootView;
        this.djzWebNoTitleView = djzWebNoTitleView;
    }

    @Override
    @NonNull
    public DZJWebNoTitleView getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingWebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below, so the view is added to the parent at most once.
        View root = inflater.inflate(R.layout.ameeting_web_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingWebFragmentBinding bind(@NonNull View rootView) {
        // There are no child views to look up, so this check is the only place a null root is
        // reported by name, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        DZJWebNoTitleView djzWebNoTitleView = (DZJWebNoTitleView) rootView;

        return new AmeetingWebFragmentBinding((DZJWebNoTitleView) rootView, djzWebNoTitleView);
    }
}
