/*
 * Binds the case_item_doubt_and_question_nurse layout, which exposes the same five children as the
 * non-nurse doubt-and-question binding: two LinearLayouts, a plain View and two text views under a
 * ConstraintLayout root. inflate creates the tree from this layout and hands the root to bind.
 * bind finds append_ll, bottom_view, container, tv_ask_time and tv_title in that order. It builds
 * the binding only when every one is present, and otherwise throws, naming the first missing id.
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

public final class CaseItemDoubtAndQuestionNurseBinding implements ViewBinding {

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
     * Reachable only from bind, once all five lookups have succeeded.
     */
    private CaseItemDoubtAndQuestionNurseBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout appendLl, @NonNull final View bottomView, @NonNull final LinearLayout container, @NonNull final TextView tvAskTime, @NonNull final TextView tvTitle) {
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
    public static CaseItemDoubtAndQuestionNurseBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience form: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDoubtAndQuestionNurseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, because with attach set to true it returns parent and bind
        // would look for children under the wrong root. The parent is still passed so its layout
        // params are applied.
        final View root = inflater.inflate(R.layout.case_item_doubt_and_question_nurse, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDoubtAndQuestionNurseBinding bind(@NonNull final View rootView) {
        int id;
        // id is overwritten before every lookup, so when a check breaks, id names the first child
        // not found. Example: if only tv_ask_time is absent, the first three lookups succeed, the
        // fourth breaks, and the error names tv_ask_time while tv_title is never searched.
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

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new CaseItemDoubtAndQuestionNurseBinding((ConstraintLayout) rootView, appendLl, bottomView, container, tvAskTime, tvTitle);
        }
        // getResourceName yields the package:id/entry form shown in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
