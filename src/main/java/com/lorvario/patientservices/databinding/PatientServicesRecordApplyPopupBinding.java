/*
 * Binds the record apply popup, a LinearLayout root, to typed references for a title, a close
 * image and two parallel sets of views. One set uses the edit prefix and the other the view
 * prefix, and each set has a ConstraintLayout, an ImageView and three TextViews. Callers use
 * either inflate method or pass an existing root to bind, and every path builds the binding
 * through bind. bind checks twelve ids in a fixed order and either returns a fully populated
 * holder or throws naming the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.patientservices.R;

public final class PatientServicesRecordApplyPopupBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, and it is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clRecordEditApply;

    @NonNull
    public final ConstraintLayout clRecordViewApply;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEditImage;

    @NonNull
    public final ImageView ivViewImage;

    @NonNull
    public final TextView tvEditApply;

    @NonNull
    public final TextView tvEditDes;

    @NonNull
    public final TextView tvEditTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewApply;

    @NonNull
    public final TextView tvViewDes;

    @NonNull
    public final TextView tvViewTitle;

    /**
     * Private, so every instance comes from bind after all twelve lookups have returned non-null.
     */
    private PatientServicesRecordApplyPopupBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clRecordEditApply,
            @NonNull ConstraintLayout clRecordViewApply, @NonNull ImageView ivClose,
            @NonNull ImageView ivEditImage, @NonNull ImageView ivViewImage,
            @NonNull TextView tvEditApply, @NonNull TextView tvEditDes,
            @NonNull TextView tvEditTitle, @NonNull TextView tvTitle, @NonNull TextView tvViewApply,
            @NonNull TextView tvViewDes, @NonNull TextView tvViewTitle) {
        this.rootView = rootView;
        this.clRecordEditApply = clRecordEditApply;
        this.clRecordViewApply = clRecordViewApply;
        this.ivClose = ivClose;
        this.ivEditImage = ivEditImage;
        this.ivViewImage = ivViewImage;
        this.tvEditApply = tvEditApply;
        this.tvEditDes = tvEditDes;
        this.tvEditTitle = tvEditTitle;
        this.tvTitle = tvTitle;
        this.tvViewApply = tvViewApply;
        this.tvViewDes = tvViewDes;
        this.tvViewTitle = tvViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientServicesRecordApplyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds getRoot() to a container itself
        // if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientServicesRecordApplyPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only lends layout params. The
        // explicit addView below does the attach.
        View root = inflater.inflate(R.layout.patient_services_record_apply_popup, parent, false);
        // A true attachToParent with a null parent fails at addView, so pass a parent whenever
        // attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened when bind runs, so a missing child throws with the view
        // still added to parent.
        return bind(root);
    }

    @NonNull
    public static PatientServicesRecordApplyPopupBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // This is a labeled block. Each lookup stores its id first, so a break leaves id pointing
        // at the view that failed.
        missingId: {
            id = R.id.cl_record_edit_apply;
            // ViewBindings.findChildViewById looks among the root's descendants, not the root
            // itself. The result is cast to ConstraintLayout here, so a view of another type under
            // this id throws ClassCastException.
            ConstraintLayout clRecordEditApply = ViewBindings.findChildViewById(rootView, id);
            if (clRecordEditApply == null) {
                break missingId;
            }

            id = R.id.cl_record_view_apply;
            ConstraintLayout clRecordViewApply = ViewBindings.findChildViewById(rootView, id);
            if (clRecordViewApply == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_edit_image;
            ImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
            if (ivEditImage == null) {
                break missingId;
            }

            id = R.id.iv_view_image;
            ImageView ivViewImage = ViewBindings.findChildViewById(rootView, id);
            if (ivViewImage == null) {
                break missingId;
            }

            id = R.id.tv_edit_apply;
            TextView tvEditApply = ViewBindings.findChildViewById(rootView, id);
            if (tvEditApply == null) {
                break missingId;
            }

            id = R.id.tv_edit_des;
            TextView tvEditDes = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDes == null) {
                break missingId;
            }

            id = R.id.tv_edit_title;
            TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEditTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_apply;
            TextView tvViewApply = ViewBindings.findChildViewById(rootView, id);
            if (tvViewApply == null) {
                break missingId;
            }

            id = R.id.tv_view_des;
            TextView tvViewDes = ViewBindings.findChildViewById(rootView, id);
            if (tvViewDes == null) {
                break missingId;
            }

            id = R.id.tv_view_title;
            TextView tvViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTitle == null) {
                break missingId;
            }

            // The root cast happens only after all twelve lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new PatientServicesRecordApplyPopupBinding((LinearLayout) rootView, clRecordEditApply,
                    clRecordViewApply, ivClose, ivEditImage, ivViewImage, tvEditApply, tvEditDes,
                    tvEditTitle, tvTitle, tvViewApply, tvViewDes, tvViewTitle);
        }
        // For example, if the first eight lookups succeed and tv_title is not found, id equals
        // R.id.tv_title and the message ends with its package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
