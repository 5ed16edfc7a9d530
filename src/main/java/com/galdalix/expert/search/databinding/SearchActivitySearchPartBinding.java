/*
 * View binding for the search part layout, whose root is a LinearLayout and which keeps no child
 * views. Both inflate overloads inflate without attaching, add the root to the parent themselves
 * when asked, and then pass it to bind, which checks it for null and casts it.
 */
package com.galdalix.expert.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.search.R;

public final class SearchActivitySearchPartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SearchActivitySearchPartBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchActivitySearchPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchActivitySearchPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_activity_search_part, parent, false);
        // When attachToParent is true, parent must be non-null, because the root is added to it
        // directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchActivitySearchPartBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new SearchActivitySearchPartBinding((LinearLayout) rootView);
    }
}
