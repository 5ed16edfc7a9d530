/*
 * Holds typed references to the views of the case_item_nurse_answer_receive layout, whose root is
 * an ObservableScrollView. An instance comes from inflate, which inflates the layout and can add
 * it to a parent, or from bind, which looks up each child by resource ID under a root the caller
 * already has. bind checks all 32 child IDs in a fixed order and stops at the first one it cannot
 * find. It then throws a NullPointerException that names that ID, so a binding is built only when
 * every lookup succeeds. The private constructor sets every field once, and each field refers to a
 * view found in the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.ObservableScrollView;
import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.cases.R;

/**
 * 护理接收布局
 */
public final class CaseItemNurseAnswerReceiveBinding implements ViewBinding {
    /**
     * Typed as ObservableScrollView because bind casts whatever root it receives to that class.
     */
    @NonNull
    private final ObservableScrollView rootView;

    /**
     * The three bottom views are declared as plain View, so a view of any class carrying these IDs
     * satisfies the lookup without a cast.
     */
    @NonNull
    public final View bottomViewMedicalPoint;

    @NonNull
    public final View bottomViewQuestionAnswer;

    @NonNull
    public final View bottomViewTime;

    @NonNull
    public final LinearLayout doctorLl;

    @NonNull
    public final LinearLayout expandContainerLl;

    @NonNull
    public final LinearLayout feedbackLl;

    @NonNull
    public final LinearLayout feedbackReceiveLl;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final RoundAngleImageView ivSolveExpertHeader;

    @NonNull
    public final TextView medicalPointContents;

    @NonNull
    public final LinearLayout medicalPointLl;

    @NonNull
    public final LinearLayout medicalReviewLl;

    /**
     * Filled from the ID medical_review__receive_ll, which has a double underscore that the field
     * name drops.
     */
    @NonNull
    public final LinearLayout medicalReviewReceiveLl;

    @NonNull
    public final ConstraintLayout questionAnswerCl;

    @NonNull
    public final LinearLayout questionAnswerLl;

    @NonNull
    public final TextView tvAdvice;

    @NonNull
    public final TextView tvAdviceReceive;

    @NonNull
    public final TextView tvConsultTime;

    @NonNull
    public final TextView tvFeedbackContent;

    @NonNull
    public final TextView tvFeedbackReceiveContent;

    @NonNull
    public final TextView tvFeedbackReceiveTitle;

    /**
     * The name follows the ID tv_feedbacl_title. Renaming only the field leaves the lookup in bind
     * unchanged.
     */
    @NonNull
    public final TextView tvFeedbaclTitle;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvMedicalReviewContent;

    @NonNull
    public final TextView tvMedicalReviewReceiveContent;

    /**
     * Filled from tv_medical_review__receive_title, which has a double underscore. Both the field
     * and the ID must stay in step with the layout file.
     */
    @NonNull
    public final TextView tvMedicalReviewReceiveTitle;

    @NonNull
    public final TextView tvMedicalReviewTitle;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvSolveExpertHospital;

    @NonNull
    public final TextView tvSolveExpertName;

    @NonNull
    public final TextView tvTitleMedicalPoint;

    @NonNull
    public final TextView tvTitleQuestionAnswer;

    /**
     * Callers never use this directly; only bind calls it, after every view has been found
     * non-null.
     */
    private CaseItemNurseAnswerReceiveBinding(@NonNull ObservableScrollView rootView,
            @NonNull View bottomViewMedicalPoint, @NonNull View bottomViewQuestionAnswer,
            @NonNull View bottomViewTime, @NonNull LinearLayout doctorLl,
            @NonNull LinearLayout expandContainerLl, @NonNull LinearLayout feedbackLl,
            @NonNull LinearLayout feedbackReceiveLl, @NonNull ImageView ivIndicator,
            @NonNull RoundAngleImageView ivSolveExpertHeader,
            @NonNull TextView medicalPointContents, @NonNull LinearLayout medicalPointLl,
            @NonNull LinearLayout medicalReviewLl, @NonNull LinearLayout medicalReviewReceiveLl,
            @NonNull ConstraintLayout questionAnswerCl, @NonNull LinearLayout questionAnswerLl,
            @NonNull TextView tvAdvice, @NonNull TextView tvAdviceReceive,
            @NonNull TextView tvConsultTime, @NonNull TextView tvFeedbackContent,
            @NonNull TextView tvFeedbackReceiveContent, @NonNull TextView tvFeedbackReceiveTitle,
            @NonNull TextView tvFeedbaclTitle, @NonNull TextView tvLevel,
            @NonNull TextView tvMedicalReviewContent,
            @NonNull TextView tvMedicalReviewReceiveContent,
            @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
            @NonNull TextView tvReadCount, @NonNull TextView tvSolveExpertHospital,
            @NonNull TextView tvSolveExpertName, @NonNull TextView tvTitleMedicalPoint,
            @NonNull TextView tvTitleQuestionAnswer) {
        // The parameter order must match the argument order in bind's final call. Most parameters
        // share the TextView or LinearLayout type, so two swapped arguments would still compile
        // but wire the wrong views to these fields.
        this.rootView = rootView;
        this.bottomViewMedicalPoint = bottomViewMedicalPoint;
        this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
        this.bottomViewTime = bottomViewTime;
        this.doctorLl = doctorLl;
        this.expandContainerLl = expandContainerLl;
        this.feedbackLl = feedbackLl;
        this.feedbackReceiveLl = feedbackReceiveLl;
        this.ivIndicator = ivIndicator;
        this.ivSolveExpertHeader = ivSolveExpertHeader;
        this.medicalPointContents = medicalPointContents;
        this.medicalPointLl = medicalPointLl;
        this.medicalReviewLl = medicalReviewLl;
        this.medicalReviewReceiveLl = medicalReviewReceiveLl;
        this.questionAnswerCl = questionAnswerCl;
        this.questionAnswerLl = questionAnswerLl;
        this.tvAdvice = tvAdvice;
        this.tvAdviceReceive = tvAdviceReceive;
        this.tvConsultTime = tvConsultTime;
        this.tvFeedbackContent = tvFeedbackContent;
        this.tvFeedbackReceiveContent = tvFeedbackReceiveContent;
        this.tvFeedbackReceiveTitle = tvFeedbackReceiveTitle;
        this.tvFeedbaclTitle = tvFeedbaclTitle;
        this.tvLevel = tvLevel;
        this.tvMedicalReviewContent = tvMedicalReviewContent;
        this.tvMedicalReviewReceiveContent = tvMedicalReviewReceiveContent;
        this.tvMedicalReviewReceiveTitle = tvMedicalReviewReceiveTitle;
        this.tvMedicalReviewTitle = tvMedicalReviewTitle;
        this.tvReadCount = tvReadCount;
        this.tvSolveExpertHospital = tvSolveExpertHospital;
        this.tvSolveExpertName = tvSolveExpertName;
        this.tvTitleMedicalPoint = tvTitleMedicalPoint;
        this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
    }

    @Override
    @NonNull
    public ObservableScrollView getRoot() {
        // Returns the scroll view itself; callers add or measure this object when placing the
        // layout.
        return rootView;
    }

    @NonNull
    public static CaseItemNurseAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout params are not resolved against any
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemNurseAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, even when attachToParent is true, so bind below always
        // receives the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.case_item_nurse_answer_receive, parent, false);
        if (attachToParent) {
            // parent is marked Nullable, but this line runs only when attachToParent is true.
            // Passing true with a null parent throws a NullPointerException here, before any
            // binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemNurseAnswerReceiveBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so that after a break the code below can name
        // exactly the view that was missing.
        int id;
        // Every failed lookup leaves this labeled block with a break, which skips the return and
        // lands on the throw below. The return inside is the only other way out.
        missingId: {
            id = R.id.bottom_view_medical_point;
            // findChildViewById searches under rootView for the ID and returns null when nothing
            // matches, which sends control straight to the error path.
            View bottomViewMedicalPoint = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewMedicalPoint == null) {
                break missingId;
            }

            id = R.id.bottom_view_question_answer;
            View bottomViewQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewQuestionAnswer == null) {
                break missingId;
            }

            id = R.id.bottom_view_time;
            View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewTime == null) {
                break missingId;
            }

            id = R.id.doctor_ll;
            // The lookup is generic, so the result is cast to LinearLayout on assignment. A view
            // with this ID of another class throws ClassCastException here instead of the
            // missing-view error.
            LinearLayout doctorLl = ViewBindings.findChildViewById(rootView, id);
            if (doctorLl == null) {
                break missingId;
            }

            id = R.id.expand_container_ll;
            LinearLayout expandContainerLl = ViewBindings.findChildViewById(rootView, id);
            if (expandContainerLl == null) {
                break missingId;
            }

            id = R.id.feedback_ll;
            LinearLayout feedbackLl = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLl == null) {
                break missingId;
            }

            id = R.id.feedback_receive_ll;
            LinearLayout feedbackReceiveLl = ViewBindings.findChildViewById(rootView, id);
            if (feedbackReceiveLl == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.iv_solve_expert_header;
            // The same implicit cast applies here, to RoundAngleImageView, a custom image view
            // class from com.common.base.
            RoundAngleImageView ivSolveExpertHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivSolveExpertHeader == null) {
                break missingId;
            }

            id = R.id.medical_point_contents;
            TextView medicalPointContents = ViewBindings.findChildViewById(rootView, id);
            if (medicalPointContents == null) {
                break missingId;
            }

            id = R.id.medical_point_ll;
            LinearLayout medicalPointLl = ViewBindings.findChildViewById(rootView, id);
            if (medicalPointLl == null) {
                break missingId;
            }

            id = R.id.medical_review_ll;
            LinearLayout medicalReviewLl = ViewBindings.findChildViewById(rootView, id);
            if (medicalReviewLl == null) {
                break missingId;
            }

            // The resource ID has a double underscore; it must match the layout exactly or this
            // lookup returns null.
            id = R.id.medical_review__receive_ll;
            LinearLayout medicalReviewReceiveLl = ViewBindings.findChildViewById(rootView, id);
            if (medicalReviewReceiveLl == null) {
                break missingId;
            }

            id = R.id.question_answer_cl;
            ConstraintLayout questionAnswerCl = ViewBindings.findChildViewById(rootView, id);
            if (questionAnswerCl == null) {
                break missingId;
            }

            id = R.id.question_answer_ll;
            LinearLayout questionAnswerLl = ViewBindings.findChildViewById(rootView, id);
            if (questionAnswerLl == null) {
                break missingId;
            }

            id = R.id.tv_advice;
            TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvice == null) {
                break missingId;
            }

            id = R.id.tv_advice_receive;
            TextView tvAdviceReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviceReceive == null) {
                break missingId;
            }

            id = R.id.tv_consult_time;
            TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultTime == null) {
                break missingId;
            }

            id = R.id.tv_feedback_content;
            TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackContent == null) {
                break missingId;
            }

            id = R.id.tv_feedback_receive_content;
            TextView tvFeedbackReceiveContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackReceiveContent == null) {
                break missingId;
            }

            id = R.id.tv_feedback_receive_title;
            TextView tvFeedbackReceiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackReceiveTitle == null) {
                break missingId;
            }

            // Uses the ID spelled tv_feedbacl_title; a layout that spells it differently makes
            // bind throw at this step.
            id = R.id.tv_feedbacl_title;
            TextView tvFeedbaclTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbaclTitle == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_medical_review_content;
            TextView tvMedicalReviewContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalReviewContent == null) {
                break missingId;
            }

            id = R.id.tv_medical_review_receive_content;
            TextView tvMedicalReviewReceiveContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalReviewReceiveContent == null) {
                break missingId;
            }

            // The double-underscore ID again; keep it in step with the layout file.
            id = R.id.tv_medical_review__receive_title;
            TextView tvMedicalReviewReceiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalReviewReceiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_medical_review_title;
            TextView tvMedicalReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicalReviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_read_count;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) {
                break missingId;
            }

            id = R.id.tv_solve_expert_hospital;
            TextView tvSolveExpertHospital = ViewBindings.findChildViewById(rootView, id);
            if (tvSolveExpertHospital == null) {
                break missingId;
            }

            id = R.id.tv_solve_expert_name;
            TextView tvSolveExpertName = ViewBindings.findChildViewById(rootView, id);
            if (tvSolveExpertName == null) {
                break missingId;
            }

            id = R.id.tv_title_medical_point;
            TextView tvTitleMedicalPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMedicalPoint == null) {
                break missingId;
            }

            // This is the last of the 32 checks. Reaching past it means every child was found, so
            // nothing passed to the constructor below is null.
            id = R.id.tv_title_question_answer;
            TextView tvTitleQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleQuestionAnswer == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of the wrong class
            // fails with ClassCastException, not with a missing-ID message.
            return new CaseItemNurseAnswerReceiveBinding((ObservableScrollView) rootView,
                    bottomViewMedicalPoint, bottomViewQuestionAnswer, bottomViewTime, doctorLl,
                    expandContainerLl, feedbackLl, feedbackReceiveLl, ivIndicator,
                    ivSolveExpertHeader, medicalPointContents, medicalPointLl, medicalReviewLl,
                    medicalReviewReceiveLl, questionAnswerCl, questionAnswerLl, tvAdvice,
                    tvAdviceReceive, tvConsultTime, tvFeedbackContent, tvFeedbackReceiveContent,
                    tvFeedbackReceiveTitle, tvFeedbaclTitle, tvLevel, tvMedicalReviewContent,
                    tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle,
                    tvMedicalReviewTitle, tvReadCount, tvSolveExpertHospital, tvSolveExpertName,
                    tvTitleMedicalPoint, tvTitleQuestionAnswer);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName turns the number into the package:type/entry form. For example, a
        // missing doctor_ll yields a name ending in id/doctor_ll.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // e.g. "Missing required view with ID: " followed by that name; callers wanting to recover
        // must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
