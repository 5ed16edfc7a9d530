/*
 * Binds the abnormal standard tag item, whose ConstraintLayout root holds a selectable inner
 * ConstraintLayout, a remove icon, a LinearLayout for added content, and text views for cancel,
 * the tag standard, a standard value and confirm. bind resolves seven children in sequence and
 * returns a binding only if all of them exist; otherwise it throws a NullPointerException naming
 * the missing ID. inflate always routes through bind, so a layout change that drops or renames any
 * of these IDs surfaces at inflation time.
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

import com.galdalix.expert.cases.R;

public final class CaseItemTagAbnormalStandardBinding implements ViewBinding {

    /**
     * Distinct from rootView even though both are ConstraintLayouts: clSelect is the child found
     * by the cl_select ID, not the root.
     */
    @NonNull
    public final ConstraintLayout clSelect;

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

    /**
     * A plain TextView here, whereas the input variant of this item binds an EditText under a
     * different ID, et_standard_value.
     */
    @NonNull
    public final TextView tvStandardValue;

    @NonNull
    public final TextView tvSure;

    private CaseItemTagAbnormalStandardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.clSelect = constraintLayout2;
        this.ivRemove = imageView;
        this.llContentAdd = linearLayout;
        this.tvCancel = textView;
        this.tvContentTagStandard = textView2;
        this.tvStandardValue = textView3;
        this.tvSure = textView4;
    }

    @NonNull
    public static CaseItemTagAbnormalStandardBinding bind(@NonNull View view) {
        // Lookups follow alphabetical ID order: cl_select, iv_remove, ll_content_add, tv_cancel,
        // tv_content_tag_standard, tv_standard_value, tv_sure. id is updated before each lookup,
        // so the thrown message names whichever lookup failed first.
        int id = R.id.cl_select;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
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
                            id = R.id.tv_standard_value;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.tv_sure;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // The two ConstraintLayout arguments are easy to swap. The
                                    // first is the root, cast from the argument; the second is
                                    // cl_select. Passing them the other way round would make
                                    // getRoot return the inner layout.
                                    return new CaseItemTagAbnormalStandardBinding((ConstraintLayout) view, constraintLayout, imageView, linearLayout, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CaseItemTagAbnormalStandardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemTagAbnormalStandardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater uses the parent for layout params only, and attaching is done by hand, so
        // attachToParent true with a null viewGroup throws from addView.
        View viewInflate = layoutInflater.inflate(R.layout.case_item_tag_abnormal_standard, viewGroup, false);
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
