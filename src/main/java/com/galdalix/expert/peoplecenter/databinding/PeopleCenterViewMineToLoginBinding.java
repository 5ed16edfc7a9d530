/*
 * Binds the people_center_view_mine_to_login layout: a LinearLayout root, exposed both by getRoot
 * and as scrollerLayout, and the required iv_to_login image view. inflate builds the tree and
 * hands its root to bind, which looks up iv_to_login, then casts the root. On a missing child it
 * throws a NullPointerException naming the resource.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterViewMineToLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivToLogin;

    @NonNull
    public final LinearLayout scrollerLayout;

    private PeopleCenterViewMineToLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivToLogin, @NonNull LinearLayout scrollerLayout) {
        this.rootView = rootView;
        this.ivToLogin = ivToLogin;
        this.scrollerLayout = scrollerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeopleCenterViewMineToLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleCenterViewMineToLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.people_center_view_mine_to_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleCenterViewMineToLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_to_login is searched in the root's children and their subtrees; a view of a class
            // other than ImageView under this ID throws ClassCastException at the assignment.
            id = R.id.iv_to_login;
            ImageView ivToLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivToLogin == null) {
                break missingId;
            }

            // scrollerLayout is the root itself rather than a child found by ID, so it and
            // getRoot() are the same LinearLayout. This cast runs only after the lookup succeeds.
            LinearLayout scrollerLayout = (LinearLayout) rootView;

            // Reached only when iv_to_login was found; the root is cast again for the rootView
            // argument, and that cast succeeds whenever the previous one did.
            return new PeopleCenterViewMineToLoginBinding((LinearLayout) rootView, ivToLogin, scrollerLayout);
        }
        // The message holds the full resource name of iv_to_login, since it is the only ID that
        // can be missing here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
