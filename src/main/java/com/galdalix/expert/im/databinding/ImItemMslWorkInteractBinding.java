/*
 * Inflates or wraps the im_item_msl_work_interact layout and exposes its author, notice title and
 * time text views as typed fields. Both inflate overloads end in bind, which looks up each
 * required child by ID. It either builds the holder or throws naming the first ID it could not
 * find, so any instance that exists has all three view fields set.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImItemMslWorkInteractBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvNoticeTitle;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ImItemMslWorkInteractBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAuthor,
                                        @NonNull TextView tvNoticeTitle, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvAuthor = tvAuthor;
        this.tvNoticeTitle = tvNoticeTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemMslWorkInteractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemMslWorkInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The view is inflated with attachToRoot false so the parent's layout params still apply,
        // then added by hand only when attachToParent is true; in that case parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.im_item_msl_work_interact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemMslWorkInteractBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labelled block
        // leaves id holding the first view that was not found; for example, if only tv_time is
        // absent, the message names tv_time.
        missingId: {
            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root passed to bind must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new ImItemMslWorkInteractBinding((RelativeLayout) rootView, tvAuthor, tvNoticeTitle,
                    tvTime);
        }
        // Turns the numeric ID into its resource name for the message; a missing view surfaces as
        // a NullPointerException, not as a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
