/*
 * Binds the case_item_doubt_question_answer_view layout: two LinearLayouts under a LinearLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * ll_add_edit_view and then ll_click_add_view. It returns a binding holding both, or throws naming
 * the first child not found.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemDoubtQuestionAnswerViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddEditView;

    @NonNull
    public final LinearLayout llClickAddView;

    /**
     * Private; all instances come from bind.
     */
    private CaseItemDoubtQuestionAnswerViewBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout llAddEditView, @NonNull final LinearLayout llClickAddView) {
        this.rootView = rootView;
        this.llAddEditView = llAddEditView;
        this.llClickAddView = llClickAddView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemDoubtQuestionAnswerViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDoubtQuestionAnswerViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the returned view the inflated root, so bind searches this layout's
        // tree; parent only supplies layout params.
        final View root = inflater.inflate(R.layout.case_item_doubt_question_answer_view, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDoubtQuestionAnswerViewBinding bind(@NonNull final View rootView) {
        int id;
        // The two ids are checked in turn. If both children are absent, the error names
        // ll_add_edit_view, because the first failed check breaks before id moves on.
        missingId: {
            id = R.id.ll_add_edit_view;
            final LinearLayout llAddEditView = ViewBindings.findChildViewById(rootView, id);
            if (llAddEditView == null) {
                break missingId;
            }

            id = R.id.ll_click_add_view;
            final LinearLayout llClickAddView = ViewBindings.findChildViewById(rootView, id);
            if (llClickAddView == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new CaseItemDoubtQuestionAnswerViewBinding((LinearLayout) rootView, llAddEditView, llClickAddView);
        }
        // Builds the message from the resource name, for example package:id/ll_click_add_view when
        // only the second child is missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
