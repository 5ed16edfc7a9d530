/*
 * Binds the case_item_qr_code_view layout, a RelativeLayout root holding a QR image view and a
 * progress bar. inflate builds the view tree and calls bind. bind looks up iv_qr and then
 * pb_qr_code. It exposes the root a second time as rlQrCode, so the layout's outer container is
 * reachable under both getRoot and that field. Either lookup failing ends in a
 * NullPointerException that names the missing id.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioImageView;
import com.galdalix.expert.cases.R;

public final class CaseItemQrCodeViewBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is the same object that rlQrCode refers to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * RatioImageView comes from the common base widgets; its lookup uses the same null-checked
     * path as the platform views.
     */
    @NonNull
    public final RatioImageView ivQr;

    @NonNull
    public final ProgressBar pbQrCode;

    /**
     * Not looked up by id, so it can never be the cause of the missing-view error.
     */
    @NonNull
    public final RelativeLayout rlQrCode;

    /**
     * Private; bind supplies every argument, passing rootView both as the root and as rlQrCode.
     */
    private CaseItemQrCodeViewBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView ivQr,
            @NonNull ProgressBar pbQrCode, @NonNull RelativeLayout rlQrCode) {
        this.rootView = rootView;
        this.ivQr = ivQr;
        this.pbQrCode = pbQrCode;
        this.rlQrCode = rlQrCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemQrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemQrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false during inflation; the parent only provides layout params, and
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.case_item_qr_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemQrCodeViewBinding bind(@NonNull View rootView) {
        // Only iv_qr and pb_qr_code are ever stored here, so those are the only ids the error
        // message can name.
        int id;
        missingId: {
            // Lookups run in the order iv_qr, then pb_qr_code; if both are missing, only iv_qr is
            // reported.
            id = R.id.iv_qr;
            RatioImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.pb_qr_code;
            ProgressBar pbQrCode = ViewBindings.findChildViewById(rootView, id);
            if (pbQrCode == null) {
                break missingId;
            }

            // The root layout itself is the rl_qr_code view
            RelativeLayout rlQrCode = (RelativeLayout) rootView;

            // Both the rootView argument and rlQrCode are cast from the same view, so a root that
            // is not a RelativeLayout fails with a ClassCastException at the earlier cast.
            return new CaseItemQrCodeViewBinding((RelativeLayout) rootView, ivQr, pbQrCode,
                    rlQrCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
