/*
 * Binds the case_item_doubt_and_question layout: under a ConstraintLayout root it exposes two
 * LinearLayouts, a plain View and two text views. The inflate overloads build the tree and pass
 * the root to bind. bind resolves the five children in the order append_ll, bottom_view,
 * container, tv_ask_time, tv_title. The binding exists only when all five are found; otherwise
 * bind throws with the name of the first one missing.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemDoubtAndQuestionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout appendLl;

    @NonNull
    public final View bottomView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvAskTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances come only from bind, so all six fields are non-null.
     */
    private CaseItemDoubtAndQuestionBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout appendLl, @NonNull final View bottomView, @NonNull final LinearLayout container, @NonNull final TextView tvAskTime, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.appendLl = appendLl;
        this.bottomView = bottomView;
        this.container = container;
        this.tvAskTime = tvAskTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemDoubtAndQuestionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDoubtAndQuestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The third argument stays false so the inflater returns this layout's root. With true it
        // would return parent, and bind would search the wrong tree.
        final View root = inflater.inflate(R.layout.case_item_doubt_and_question, parent, false);
        // A null parent here throws NullPointerException, so callers who attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDoubtAndQuestionBinding bind(@NonNull final View rootView) {
        int id;
        // Each step assigns id before searching, so breaking out reports the first failure. For
        // example, if container and tv_title are both absent, appendLl and bottomView are found,
        // the container check breaks, and the message names container; tv_ask_time and tv_title
        // are never searched.
        missingId: {
            id = R.id.append_ll;
            final LinearLayout appendLl = ViewBindings.findChildViewById(rootView, id);
            if (appendLl == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            final View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.container;
            final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_ask_time;
            final TextView tvAskTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAskTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new CaseItemDoubtAndQuestionBinding((ConstraintLayout) rootView, appendLl, bottomView, container, tvAskTime, tvTitle);
        }
        // Converts the numeric id into its package:id/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
