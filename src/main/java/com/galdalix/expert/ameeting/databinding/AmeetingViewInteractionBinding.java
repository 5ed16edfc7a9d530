/*
 * Binds the ameeting_view_interaction layout, a LinearLayout root holding two parallel groups of
 * views, one named for flowers and one for applause, each with a ConstraintLayout, two ImageViews,
 * a RelativeLayout and two TextViews. inflate builds the layout and delegates to bind. bind
 * resolves all twelve children before constructing, so a binding either has every field set or is
 * never returned.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;

/**
 * Fields are final public references, so holding a binding keeps the whole view tree reachable for
 * as long as the binding is held.
 */
public final class AmeetingViewInteractionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout csFlower;
    @NonNull
    public final ConstraintLayout csHand;
    @NonNull
    public final ImageView ivApplaudCount;
    @NonNull
    public final ImageView ivApplauds;
    @NonNull
    public final ImageView ivFlowerCount;
    @NonNull
    public final ImageView ivFlowers;
    @NonNull
    public final RelativeLayout rlApplaudNum;
    @NonNull
    public final RelativeLayout rlFlowerNum;
    @NonNull
    public final TextView tvApplaudCount;
    @NonNull
    public final TextView tvApplauds;
    @NonNull
    public final TextView tvFlowerCount;
    @NonNull
    public final TextView tvFlowers;
    /**
     * Private; bind is its only caller and passes the root first, then the children in field
     * order.
     */
    private AmeetingViewInteractionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout csFlower, @NonNull ConstraintLayout csHand,
            @NonNull ImageView ivApplaudCount, @NonNull ImageView ivApplauds,
            @NonNull ImageView ivFlowerCount, @NonNull ImageView ivFlowers,
            @NonNull RelativeLayout rlApplaudNum, @NonNull RelativeLayout rlFlowerNum,
            @NonNull TextView tvApplaudCount, @NonNull TextView tvApplauds,
            @NonNull TextView tvFlowerCount, @NonNull TextView tvFlowers) {
        this.rootView = rootView;
        this.csFlower = csFlower;
        this.csHand = csHand;
        this.ivApplaudCount = ivApplaudCount;
        this.ivApplauds = ivApplauds;
        this.ivFlowerCount = ivFlowerCount;
        this.ivFlowers = ivFlowers;
        this.rlApplaudNum = rlApplaudNum;
        this.rlFlowerNum = rlFlowerNum;
        this.tvApplaudCount = tvApplaudCount;
        this.tvApplauds = tvApplauds;
        this.tvFlowerCount = tvFlowerCount;
        this.tvFlowers = tvFlowers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmeetingViewInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root are not turned into layout params,
        // and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmeetingViewInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the returned view the
        // layout root, which bind needs in order to search its children.
        View root = inflater.inflate(R.layout.ameeting_view_interaction, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmeetingViewInteractionBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Lookups run in field order: cs_flower, cs_hand, the four ImageViews, the two
            // RelativeLayouts, then the four TextViews, and the first null ends the search.
            id = R.id.cs_flower;
            ConstraintLayout csFlower = ViewBindings.findChildViewById(rootView, id);
            if (csFlower == null) {
                break missingId;
            }

            id = R.id.cs_hand;
            ConstraintLayout csHand = ViewBindings.findChildViewById(rootView, id);
            if (csHand == null) {
                break missingId;
            }

            id = R.id.iv_applaud_count;
            ImageView ivApplaudCount = ViewBindings.findChildViewById(rootView, id);
            if (ivApplaudCount == null) {
                break missingId;
            }

            id = R.id.iv_applauds;
            ImageView ivApplauds = ViewBindings.findChildViewById(rootView, id);
            if (ivApplauds == null) {
                break missingId;
            }

            id = R.id.iv_flower_count;
            ImageView ivFlowerCount = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowerCount == null) {
                break missingId;
            }

            id = R.id.iv_flowers;
            ImageView ivFlowers = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowers == null) {
                break missingId;
            }

            // The id is assigned before the search, so a break leaves the failing id; if
            // rl_applaud_num is absent, the six lookups above it have passed and the message names
            // rl_applaud_num.
            id = R.id.rl_applaud_num;
            RelativeLayout rlApplaudNum = ViewBindings.findChildViewById(rootView, id);
            if (rlApplaudNum == null) {
                break missingId;
            }

            id = R.id.rl_flower_num;
            RelativeLayout rlFlowerNum = ViewBindings.findChildViewById(rootView, id);
            if (rlFlowerNum == null) {
                break missingId;
            }

            id = R.id.tv_applaud_count;
            TextView tvApplaudCount = ViewBindings.findChildViewById(rootView, id);
            if (tvApplaudCount == null) {
                break missingId;
            }

            id = R.id.tv_applauds;
            TextView tvApplauds = ViewBindings.findChildViewById(rootView, id);
            if (tvApplauds == null) {
                break missingId;
            }

            id = R.id.tv_flower_count;
            TextView tvFlowerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowerCount == null) {
                break missingId;
            }

            id = R.id.tv_flowers;
            TextView tvFlowers = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowers == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; a root that is not a
            // LinearLayout throws ClassCastException at this cast, after the searches.
            return new AmeetingViewInteractionBinding((LinearLayout) rootView, csFlower, csHand,
                    ivApplaudCount, ivApplauds, ivFlowerCount, ivFlowers, rlApplaudNum, rlFlowerNum,
                    tvApplaudCount, tvApplauds, tvFlowerCount, tvFlowers);
        }
        // getResourceName gives a package:type/entry string, for example one ending in
        // id/tv_flowers when that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
