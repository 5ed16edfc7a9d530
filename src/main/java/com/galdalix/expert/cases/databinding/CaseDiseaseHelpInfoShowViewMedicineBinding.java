/*
 * Gives typed access to the views of the case_disease_help_info_show_view_medicine layout, a
 * variant that reuses several ids of the help info layout but carries a single content text view
 * instead of the grouped sections. inflate builds the tree and passes its root to bind. bind looks
 * up each required id in turn and either returns a fully populated binding through the private
 * constructor or throws, naming the first id it could not find. The object holds only final view
 * references, set once.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.cases.R;

public final class CaseDiseaseHelpInfoShowViewMedicineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final LinearLayout clContent;

    /**
     * This view is looked up under R.id.content with the generic lookup, so a differently typed
     * view under that id fails with ClassCastException at assignment.
     */
    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final RoundAngleImageView ivSolveExpertHeader;

    @NonNull
    public final TextView tvConsultTime;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final TextView tvUsualDoubtAnswerText;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private CaseDiseaseHelpInfoShowViewMedicineBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
                                                       @NonNull LinearLayout clContent, @NonNull TextView content,
                                                       @NonNull ImageView ivIndicator,
                                                       @NonNull RoundAngleImageView ivSolveExpertHeader,
                                                       @NonNull TextView tvConsultTime, @NonNull TextView tvReadCount,
                                                       @NonNull TextView tvTotalTitle,
                                                       @NonNull TextView tvUsualDoubtAnswerText) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.clContent = clContent;
        this.content = content;
        this.ivIndicator = ivIndicator;
        this.ivSolveExpertHeader = ivSolveExpertHeader;
        this.tvConsultTime = tvConsultTime;
        this.tvReadCount = tvReadCount;
        this.tvTotalTitle = tvTotalTitle;
        this.tvUsualDoubtAnswerText = tvUsualDoubtAnswerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseDiseaseHelpInfoShowViewMedicineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseDiseaseHelpInfoShowViewMedicineBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, which bind needs.
        // When attachToParent is true, the parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.case_disease_help_info_show_view_medicine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView and the block is left at the first null. The id variable
     * still holds that id, so the message after the labeled block names it.
     */
    @NonNull
    public static CaseDiseaseHelpInfoShowViewMedicineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // clContent is the root itself, obtained by a cast; a root that is not a LinearLayout
            // throws ClassCastException here, after bottom_view has already been found.
            LinearLayout clContent = (LinearLayout) rootView;

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.iv_solve_expert_header;
            RoundAngleImageView ivSolveExpertHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivSolveExpertHeader == null) {
                break missingId;
            }

            id = R.id.tv_consult_time;
            TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultTime == null) {
                break missingId;
            }

            id = R.id.tv_read_count;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.tv_usual_doubt_answer_text;
            TextView tvUsualDoubtAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (tvUsualDoubtAnswerText == null) {
                break missingId;
            }

            // The root appears twice in the arguments, as rootView and as clContent, so both
            // fields refer to one object.
            return new CaseDiseaseHelpInfoShowViewMedicineBinding((LinearLayout) rootView, bottomView, clContent,
                    content, ivIndicator, ivSolveExpertHeader, tvConsultTime, tvReadCount, tvTotalTitle,
                    tvUsualDoubtAnswerText);
        }
        // Example: with content missing, id is R.id.content when the block is left, so the message
        // reads "Missing required view with ID: " followed by that resource's package:id/content
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
