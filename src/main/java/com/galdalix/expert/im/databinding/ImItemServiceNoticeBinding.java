/*
 * Wraps the im_item_service_notice layout, whose ConstraintLayout root holds a title, an "all"
 * text with an arrow image, and a RecyclerView. inflate builds the view and passes it to bind,
 * which checks the four children one by one. bind throws with the name of the first missing ID, so
 * a returned binding always has non-null views.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImItemServiceNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGoAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor; bind is the single entry point and calls it only once all four views
     * exist.
     */
    private ImItemServiceNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoAll,
                                      @NonNull RecyclerView recyclerView, @NonNull TextView tvAll,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivGoAll = ivGoAll;
        this.recyclerView = recyclerView;
        this.tvAll = tvAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemServiceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so layout params come from the parent, and the view is added to it
        // by hand only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.im_item_service_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemServiceNoticeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so leaving the block early keeps the ID of the
        // view that failed, ready for the error message below.
        missingId: {
            id = R.id.iv_go_all;
            ImageView ivGoAll = ViewBindings.findChildViewById(rootView, id);
            if (ivGoAll == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The element type is inferred from this assignment, so a view with this ID that is
            // not a RecyclerView would fail with ClassCastException, not with the missing-view
            // error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new ImItemServiceNoticeBinding((ConstraintLayout) rootView, ivGoAll, recyclerView,
                    tvAll, tvTitle);
        }
        // The ID is resolved to its resource name through the root's Resources, and the failure is
        // raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
