/*
 * Wraps the inflated case_disease_help_info_show_view layout in typed references to its views, so
 * callers reach each child through a field instead of repeated lookups. Both inflate methods build
 * the tree and pass its root to bind. bind resolves every required child by id, stops at the first
 * one it cannot find, and otherwise hands them all to the private constructor in one call. A
 * binding therefore exists only once every looked-up view has been found, and its fields are final
 * references set once, with no other state.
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

/**
 * Every public field points into the one view tree whose top is returned by getRoot, and bind sets
 * them all before any caller sees the object.
 */
public final class CaseDiseaseHelpInfoShowViewBinding implements ViewBinding {
    /**
     * Top of the inflated tree; it is kept private and reached only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomView;

    /**
     * This is the same object as rootView, because bind takes it by casting the root rather than
     * by looking up an id.
     */
    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final LinearLayout groupMedicalImport;

    @NonNull
    public final LinearLayout groupSolveIdea;

    @NonNull
    public final LinearLayout groupTreatmentSolution;

    @NonNull
    public final LinearLayout groupUsualDoubtAnswer;

    @NonNull
    public final ImageView ivIndicator;

    /**
     * This view comes from the shared base module and is fetched with the generic lookup, so a
     * view of another type under this id fails with ClassCastException at assignment rather than
     * with the missing-view error.
     */
    @NonNull
    public final RoundAngleImageView ivSolveExpertHeader;

    @NonNull
    public final LinearLayout llMedicalImport;

    @NonNull
    public final LinearLayout llSolveIdea;

    @NonNull
    public final LinearLayout llTreatmentSolution;

    @NonNull
    public final LinearLayout llUsualDoubtAnswer;

    @NonNull
    public final TextView tvConsultTime;

    @NonNull
    public final TextView tvMedicalImportText;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvSolveIdeaText;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final TextView tvTreatmentSolutionText;

    @NonNull
    public final TextView tvUsualDoubtAnswerText;

    /**
     * Private so that instances come only from bind, after each argument has been null-checked; it
     * only stores references and validates nothing itself.
     */
    private CaseDiseaseHelpInfoShowViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
                                               @NonNull LinearLayout clContent, @NonNull LinearLayout groupMedicalImport,
                                               @NonNull LinearLayout groupSolveIdea,
                                               @NonNull LinearLayout groupTreatmentSolution,
                                               @NonNull LinearLayout groupUsualDoubtAnswer, @NonNull ImageView ivIndicator,
                                               @NonNull RoundAngleImageView ivSolveExpertHeader,
                                               @NonNull LinearLayout llMedicalImport, @NonNull LinearLayout llSolveIdea,
                                               @NonNull LinearLayout llTreatmentSolution,
                                               @NonNull LinearLayout llUsualDoubtAnswer, @NonNull TextView tvConsultTime,
                                               @NonNull TextView tvMedicalImportText, @NonNull TextView tvReadCount,
                                               @NonNull TextView tvSolveIdeaText, @NonNull TextView tvTotalTitle,
                                               @NonNull TextView tvTreatmentSolutionText,
                                               @NonNull TextView tvUsualDoubtAnswerText) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.clContent = clContent;
        this.groupMedicalImport = groupMedicalImport;
        this.groupSolveIdea = groupSolveIdea;
        this.groupTreatmentSolution = groupTreatmentSolution;
        this.groupUsualDoubtAnswer = groupUsualDoubtAnswer;
        this.ivIndicator = ivIndicator;
        this.ivSolveExpertHeader = ivSolveExpertHeader;
        this.llMedicalImport = llMedicalImport;
        this.llSolveIdea = llSolveIdea;
        this.llTreatmentSolution = llTreatmentSolution;
        this.llUsualDoubtAnswer = llUsualDoubtAnswer;
        this.tvConsultTime = tvConsultTime;
        this.tvMedicalImportText = tvMedicalImportText;
        this.tvReadCount = tvReadCount;
        this.tvSolveIdeaText = tvSolveIdeaText;
        this.tvTotalTitle = tvTotalTitle;
        this.tvTreatmentSolutionText = tvTreatmentSolutionText;
        this.tvUsualDoubtAnswerText = tvUsualDoubtAnswerText;
    }

    /**
     * Returns the LinearLayout that inflate produced or that was handed to bind; this is the view
     * a caller adds to a container, not the inner groups.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against any container, and the
     * caller must add the returned root somewhere itself.
     */
    @NonNull
    public static CaseDiseaseHelpInfoShowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, the parent must be non-null, because its addView is called
     * directly.
     */
    @NonNull
    public static CaseDiseaseHelpInfoShowViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the call returns the layout's own root,
        // which bind needs, while the parent still shapes the layout params; the attach is done by
        // hand just below.
        View root = inflater.inflate(R.layout.case_disease_help_info_show_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required id.
        return bind(root);
    }

    /**
     * Expects a LinearLayout root with each listed id somewhere below it. Each step writes its id
     * into id before searching, so whichever check fails leaves the missing id there for the error
     * after the block.
     */
    @NonNull
    public static CaseDiseaseHelpInfoShowViewBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block used as a jump: any break skips the return and falls through to the
        // throw, so none of the lookups raises an exception itself.
        missingId: {
            // bottom_view is checked before the root cast, so a root without this id fails with
            // the missing-view error even when it is not a LinearLayout.
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // The cast has no id check: a root of any other type throws ClassCastException here,
            // not the NullPointerException below.
            LinearLayout clContent = (LinearLayout) rootView;

            id = R.id.group_medical_import;
            LinearLayout groupMedicalImport = ViewBindings.findChildViewById(rootView, id);
            if (groupMedicalImport == null) {
                break missingId;
            }

            id = R.id.group_solve_idea;
            LinearLayout groupSolveIdea = ViewBindings.findChildViewById(rootView, id);
            if (groupSolveIdea == null) {
                break missingId;
            }

            id = R.id.group_treatment_solution;
            LinearLayout groupTreatmentSolution = ViewBindings.findChildViewById(rootView, id);
            if (groupTreatmentSolution == null) {
                break missingId;
            }

            id = R.id.group_usual_doubt_answer;
            LinearLayout groupUsualDoubtAnswer = ViewBindings.findChildViewById(rootView, id);
            if (groupUsualDoubtAnswer == null) {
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

            id = R.id.ll_medical_import;
            LinearLayout llMedicalImport = ViewBindings.findChildViewById(rootView, id);
            if (llMedicalImport == null) {
                break missingId;
            }

            id = R.id.ll_solve_idea;
            LinearLayout llSolveIdea = ViewBindings.findChildViewById(rootView, id);
            if (llSolveIdea == null) {
                break missingId;
            }

            id = R.id.ll_treatment_solution;
            LinearLayout llTreatmentSolution = ViewBindings.findChildViewById(rootView, id);
            if (llTreatmentSolution == null) {
                break missingId;
            }

            id = R.id.ll_usual_doubt_answer;
            LinearLayout llUsualDoubtAnswer = ViewBindings.findChildViewById(rootView, id);
            if (llUsualDoubtAnswer == null) {
                break missingId;
            }

            id = R.id.tv_consult_time;
            TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultTime == null) {
                break missingId;
            }

            id = R.id.tv_medical_import_text;
            TextView tvMedicalImportText = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalImportText == null) {
                break missingId;
            }

            id = R.id.tv_read_count;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) {
                break missingId;
            }

            id = R.id.tv_solve_idea_text;
            TextView tvSolveIdeaText = ViewBindings.findChildViewById(rootView, id);
            if (tvSolveIdeaText == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.tv_treatment_solution_text;
            TextView tvTreatmentSolutionText = ViewBindings.findChildViewById(rootView, id);
            if (tvTreatmentSolutionText == null) {
                break missingId;
            }

            id = R.id.tv_usual_doubt_answer_text;
            TextView tvUsualDoubtAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (tvUsualDoubtAnswerText == null) {
                break missingId;
            }

            // This is reached only when every lookup succeeded, and the root is passed twice, as
            // rootView and as clContent.
            return new CaseDiseaseHelpInfoShowViewBinding((LinearLayout) rootView, bottomView, clContent,
                    groupMedicalImport, groupSolveIdea, groupTreatmentSolution, groupUsualDoubtAnswer, ivIndicator,
                    ivSolveExpertHeader, llMedicalImport, llSolveIdea, llTreatmentSolution, llUsualDoubtAnswer,
                    tvConsultTime, tvMedicalImportText, tvReadCount, tvSolveIdeaText, tvTotalTitle,
                    tvTreatmentSolutionText, tvUsualDoubtAnswerText);
        }
        // Worked case: if group_solve_idea is absent, id still holds R.id.group_solve_idea, and
        // getResourceName yields its full package:id/group_solve_idea name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown rather than returned as null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
