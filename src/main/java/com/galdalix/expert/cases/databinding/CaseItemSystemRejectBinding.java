/*
 * Binds the system rejection item: a LinearLayout root with a bottom divider view, a rounded
 * image, and four text views for the reasons, time, title and title reason. bind looks up all six
 * children in a fixed order and builds the binding only when every one is present, and both
 * inflate overloads funnel into it. The fields are final and set once in the private constructor,
 * so a binding always points at the views of one inflated tree.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.cases.R;

public final class CaseItemSystemRejectBinding implements ViewBinding {

    /**
     * Held as a plain View, so any view type carrying the bottom_line ID satisfies bind.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final RoundAngleImageView ivReject;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRejectReasons;

    @NonNull
    public final TextView tvRejectTime;

    @NonNull
    public final TextView tvRejectTitle;

    @NonNull
    public final TextView tvRejectTitleReason;

    private CaseItemSystemRejectBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull RoundAngleImageView roundAngleImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.bottomLine = view;
        this.ivReject = roundAngleImageView;
        this.tvRejectReasons = textView;
        this.tvRejectTime = textView2;
        this.tvRejectTitle = textView3;
        this.tvRejectTitleReason = textView4;
    }

    @NonNull
    public static CaseItemSystemRejectBinding bind(@NonNull View view) {
        int id = R.id.bottom_line;
        // Lookups run in the order bottom_line, iv_reject, tv_reject_reasons, tv_reject_time,
        // tv_reject_title, tv_reject_title_reason. The nesting stops at the first null, and id
        // still holds that ID for the error message.
        View viewFindChildViewById = ViewBindings.findChildViewById(view, id);
        if (viewFindChildViewById != null) {
            id = R.id.iv_reject;
            RoundAngleImageView roundAngleImageView = (RoundAngleImageView) ViewBindings.findChildViewById(view, id);
            if (roundAngleImageView != null) {
                id = R.id.tv_reject_reasons;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_reject_time;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_reject_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.tv_reject_title_reason;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                // Constructor arguments are positional: textView through textView4
                                // map to reasons, time, title and title reason, in that order.
                                // Reordering the lookups without reordering this call would put
                                // views in the wrong fields.
                                return new CaseItemSystemRejectBinding((LinearLayout) view, viewFindChildViewById, roundAngleImageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. For example, with every view present except
        // tv_reject_time, id equals R.id.tv_reject_time here and its resource name is appended to
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CaseItemSystemRejectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemSystemRejectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.case_item_system_reject, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
