/*
 * Binds the case_item_product_used layout: a ConstraintLayout root with a bottom view, a title
 * text and a tag flow layout from the imported flow-layout library. inflate creates the view tree
 * and delegates to bind. bind checks the three ids in a fixed order, builds the binding only if
 * every one is found, and otherwise throws a NullPointerException naming the first missing id. The
 * cast of the root to ConstraintLayout is a precondition of the layout file.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemProductUsedBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, so callers get the concrete root type without
     * casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomView;

    /**
     * The tag container; it is resolved by id like the other children, and its cast to
     * TagFlowLayout happens at the assignment in bind.
     */
    @NonNull
    public final TagFlowLayout tagFlowSelfUsedProduct;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances exist only after bind has found all three children.
     */
    private CaseItemProductUsedBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomView, @NonNull TagFlowLayout tagFlowSelfUsedProduct,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.tagFlowSelfUsedProduct = tagFlowSelfUsedProduct;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemProductUsedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemProductUsedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent only shapes layout params, and the
        // attachToParent flag is honored by the addView call below.
        View root = inflater.inflate(R.layout.case_item_product_used, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemProductUsedBinding bind(@NonNull View rootView) {
        // Set before each lookup, so at a break it still holds the id that was not found.
        int id;
        // Every lookup that returns null breaks out of this block, so the code after the block
        // runs only on failure.
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.tag_flow_self_used_product;
            // findChildViewById returns its result with the type inferred from the assignment, so
            // a view with this id that is not a TagFlowLayout raises a ClassCastException instead
            // of taking the missing-view path.
            TagFlowLayout tagFlowSelfUsedProduct = ViewBindings.findChildViewById(rootView, id);
            if (tagFlowSelfUsedProduct == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs after all lookups, so a wrong root type is reported only when
            // every child is present.
            return new CaseItemProductUsedBinding((ConstraintLayout) rootView, bottomView,
                    tagFlowSelfUsedProduct, tvTitle);
        }
        // Example: with bottom_view present but tag_flow_self_used_product absent, id equals
        // R.id.tag_flow_self_used_product here, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
