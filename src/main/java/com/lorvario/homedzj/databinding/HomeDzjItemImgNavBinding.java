/*
 * Binds the navigation image item layout: a RelativeLayout root holding one
 * ContentExtensionsForImageView child. inflate hands the new root to bind, which looks up that
 * child by ID. If the child is absent, bind throws NullPointerException naming its ID. The root
 * itself fills both rootView and relativeLayout.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemImgNavBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsForImageView homeExtensionView;

    @NonNull
    public final RelativeLayout relativeLayout;

    private HomeDzjItemImgNavBinding(@NonNull RelativeLayout rootView,
            @NonNull com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsForImageView homeExtensionView,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.homeExtensionView = homeExtensionView;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDzjItemImgNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDzjItemImgNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent as a source of layout params only; the later addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_dzj_item_img_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDzjItemImgNavBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only way out of this block by break is a missing
        // homeExtensionView, so the error message always names R.id.homeExtensionView.
        missingId: {
            id = R.id.homeExtensionView;
            com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsForImageView homeExtensionView = ViewBindings.findChildViewById(rootView, id);
            if (homeExtensionView == null) {
                break missingId;
            }

            // The root is cast, not searched, so a root of another class throws ClassCastException
            // instead of the missing-view error.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            return new HomeDzjItemImgNavBinding((RelativeLayout) rootView, homeExtensionView,
                    relativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
