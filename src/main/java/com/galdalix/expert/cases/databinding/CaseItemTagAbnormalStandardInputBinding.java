/*
 * Binds the editable variant of the abnormal standard tag item. It has the same ConstraintLayout
 * root, inner cl_select layout, remove icon, content LinearLayout, and cancel, tag standard and
 * confirm texts, plus an EditText for the standard value and a TextView for its unit. bind checks
 * eight children one after another, and a binding exists only when all are present, so code
 * holding one can read etStandardValue and tvUnit without null checks. Each entry point goes
 * through bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemTagAbnormalStandardInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clSelect;

    /**
     * Holds the same EditText object that lives in the inflated tree, so text read from it
     * reflects what is typed into the view.
     */
    @NonNull
    public final EditText etStandardValue;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final LinearLayout llContentAdd;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContentTagStandard;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvUnit;

    private CaseItemTagAbnormalStandardInputBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.clSelect = constraintLayout2;
        this.etStandardValue = editText;
        this.ivRemove = imageView;
        this.llContentAdd = linearLayout;
        this.tvCancel = textView;
        this.tvContentTagStandard = textView2;
        this.tvSure = textView3;
        this.tvUnit = textView4;
    }

    @NonNull
    public static CaseItemTagAbnormalStandardInputBinding bind(@NonNull View view) {
        // Lookups run in the order cl_select, et_standard_value, iv_remove, ll_content_add,
        // tv_cancel, tv_content_tag_standard, tv_sure, tv_unit. Each step nests inside the
        // previous null check, so later IDs are not searched once one is missing.
        int id = R.id.cl_select;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.et_standard_value;
            // The cast assumes the view under et_standard_value is an EditText. A different type
            // fails with a ClassCastException rather than with the missing-view message.
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.iv_remove;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ll_content_add;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.tv_cancel;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_content_tag_standard;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tv_sure;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tv_unit;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // Here textView3 is tv_sure and textView4 is tv_unit, so
                                        // the numbered locals do not line up with those of the
                                        // non-input binding, where textView3 is tv_standard_value.
                                        // The constructor assigns by position, and this order is
                                        // what keeps each field matched to its ID.
                                        return new CaseItemTagAbnormalStandardInputBinding((ConstraintLayout) view, constraintLayout, editText, imageView, linearLayout, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacked tv_unit, every earlier lookup succeeds, id ends as
        // R.id.tv_unit, and getResourceName turns it into the full package:type/name string in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CaseItemTagAbnormalStandardInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemTagAbnormalStandardInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.case_item_tag_abnormal_standard_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
