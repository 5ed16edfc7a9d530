/*
 * View binding for the "more" row of search results, exposing its TextView and its root
 * LinearLayout. The inflate overloads inflate without attaching, add the root to the parent on
 * request, and hand it to bind. bind looks up the one required child by ID and builds the binding.
 * vMore and getRoot return the same root object.
 */
package com.galdalix.expert.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.search.R;

public final class SearchIncludeLayoutSearchResultMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final LinearLayout vMore;

    private SearchIncludeLayoutSearchResultMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore,
            @NonNull LinearLayout vMore) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.vMore = vMore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchIncludeLayoutSearchResultMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchIncludeLayoutSearchResultMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_include_layout_search_result_more, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchIncludeLayoutSearchResultMoreBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, the code breaks out of this labeled block with id still holding the
        // ID that was not found, so the single throw below can name it.
        missingId: {
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // vMore is the root view itself, cast to LinearLayout, and not a child lookup.
            LinearLayout vMore = (LinearLayout) rootView;

            return new SearchIncludeLayoutSearchResultMoreBinding((LinearLayout) rootView, tvMore, vMore);
        }
        // Reached only when tv_more is absent. The ID's resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
