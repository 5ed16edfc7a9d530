/*
 * Binds the actions area layout, a LinearLayout root, to typed references for a Guideline, four
 * LinearLayouts, two ImageViews and four TextViews. Both inflate methods delegate to bind, which
 * can also be used on a root inflated elsewhere. bind resolves eleven ids in a fixed order,
 * starting with the guideline. It creates the holder only when all eleven are found, and otherwise
 * throws with the name of the first missing id.
 */
package com.lorvario.patientservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.patientservices.R;

public final class PatientServicesViewActionsAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is required like every other field. If the layout drops this id, bind throws, even
     * though no other field here depends on the guideline.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivApplyProcess;

    @NonNull
    public final ImageView ivSecondConsultation;

    @NonNull
    public final LinearLayout llFollowUpManage;

    @NonNull
    public final LinearLayout llGroupManager;

    @NonNull
    public final LinearLayout llPopularizationPush;

    @NonNull
    public final LinearLayout llSpecializedService;

    @NonNull
    public final TextView tvApplyProcess;

    @NonNull
    public final TextView tvApplyProcessNum;

    @NonNull
    public final TextView tvSecondConsultation;

    @NonNull
    public final TextView tvSecondConsultationNum;

    /**
     * Private; bind is the sole caller, and only after every lookup is non-null.
     */
    private PatientServicesViewActionsAreaBinding(@NonNull LinearLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivApplyProcess,
            @NonNull ImageView ivSecondConsultation, @NonNull LinearLayout llFollowUpManage,
            @NonNull LinearLayout llGroupManager, @NonNull LinearLayout llPopularizationPush,
            @NonNull LinearLayout llSpecializedService, @NonNull TextView tvApplyProcess,
            @NonNull TextView tvApplyProcessNum, @NonNull TextView tvSecondConsultation,
            @NonNull TextView tvSecondConsultationNum) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivApplyProcess = ivApplyProcess;
        this.ivSecondConsultation = ivSecondConsultation;
        this.llFollowUpManage = llFollowUpManage;
        this.llGroupManager = llGroupManager;
        this.llPopularizationPush = llPopularizationPush;
        this.llSpecializedService = llSpecializedService;
        this.tvApplyProcess = tvApplyProcess;
        this.tvApplyProcessNum = tvApplyProcessNum;
        this.tvSecondConsultation = tvSecondConsultation;
        this.tvSecondConsultationNum = tvSecondConsultationNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientServicesViewActionsAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent there are no parent layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientServicesViewActionsAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params. attachToRoot false leaves
        // attaching to the code below.
        View root = inflater.inflate(R.layout.patient_services_view_actions_area, parent, false);
        // Requires a non-null parent when true, because addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind comes after the attach, so if bind throws, the inflated view stays inside parent.
        return bind(root);
    }

    @NonNull
    public static PatientServicesViewActionsAreaBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // This is a labeled block. Each lookup assigns id before searching, so a break exits with
        // id naming the view that failed and skips the constructor call.
        missingId: {
            id = R.id.guideline;
            // ViewBindings.findChildViewById searches below the root, not the root itself. The
            // cast to Guideline here throws ClassCastException if the id belongs to another view
            // type.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_apply_process;
            ImageView ivApplyProcess = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyProcess == null) {
                break missingId;
            }

            id = R.id.iv_second_consultation;
            ImageView ivSecondConsultation = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondConsultation == null) {
                break missingId;
            }

            id = R.id.ll_follow_up_manage;
            LinearLayout llFollowUpManage = ViewBindings.findChildViewById(rootView, id);
            if (llFollowUpManage == null) {
                break missingId;
            }

            id = R.id.ll_group_manager;
            LinearLayout llGroupManager = ViewBindings.findChildViewById(rootView, id);
            if (llGroupManager == null) {
                break missingId;
            }

            id = R.id.ll_popularization_push;
            LinearLayout llPopularizationPush = ViewBindings.findChildViewById(rootView, id);
            if (llPopularizationPush == null) {
                break missingId;
            }

            id = R.id.ll_specialized_service;
            LinearLayout llSpecializedService = ViewBindings.findChildViewById(rootView, id);
            if (llSpecializedService == null) {
                break missingId;
            }

            id = R.id.tv_apply_process;
            TextView tvApplyProcess = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyProcess == null) {
                break missingId;
            }

            id = R.id.tv_apply_process_num;
            TextView tvApplyProcessNum = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyProcessNum == null) {
                break missingId;
            }

            id = R.id.tv_second_consultation;
            TextView tvSecondConsultation = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondConsultation == null) {
                break missingId;
            }

            id = R.id.tv_second_consultation_num;
            TextView tvSecondConsultationNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondConsultationNum == null) {
                break missingId;
            }

            // The root is cast only once all eleven children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new PatientServicesViewActionsAreaBinding((LinearLayout) rootView, guideline,
                    ivApplyProcess, ivSecondConsultation, llFollowUpManage, llGroupManager,
                    llPopularizationPush, llSpecializedService, tvApplyProcess, tvApplyProcessNum,
                    tvSecondConsultation, tvSecondConsultationNum);
        }
        // For example, if every lookup through tv_apply_process succeeds and tv_apply_process_num
        // is absent, id is R.id.tv_apply_process_num. getResourceName then gives its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
