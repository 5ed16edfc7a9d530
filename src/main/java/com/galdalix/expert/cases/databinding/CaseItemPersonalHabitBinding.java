/*
 * Binds the eight text views of the case_item_personal_habit layout to final fields: three info
 * texts, two "other" texts and three titles. inflate builds the layout and then delegates to bind.
 * bind looks up each id in declaration order, builds the binding only if every lookup succeeds,
 * and otherwise throws a NullPointerException carrying the name of the first id it could not find.
 * The root is cast to LinearLayout, which the layout file must provide.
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

import com.galdalix.expert.cases.R;

public final class CaseItemPersonalHabitBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the only view in this binding that bind obtains without a lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields are set once in the constructor and are never null, because bind refuses
     * to construct the object if any lookup fails.
     */
    @NonNull
    public final TextView tvInfoMental;

    @NonNull
    public final TextView tvInfoNurse;

    @NonNull
    public final TextView tvInfoPhysiological;

    @NonNull
    public final TextView tvOtherHabits;

    @NonNull
    public final TextView tvOtherNurse;

    @NonNull
    public final TextView tvTitleEat;

    @NonNull
    public final TextView tvTitleLive;

    @NonNull
    public final TextView tvTitleNurse;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private CaseItemPersonalHabitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInfoMental, @NonNull TextView tvInfoNurse,
            @NonNull TextView tvInfoPhysiological, @NonNull TextView tvOtherHabits,
            @NonNull TextView tvOtherNurse, @NonNull TextView tvTitleEat,
            @NonNull TextView tvTitleLive, @NonNull TextView tvTitleNurse) {
        this.rootView = rootView;
        this.tvInfoMental = tvInfoMental;
        this.tvInfoNurse = tvInfoNurse;
        this.tvInfoPhysiological = tvInfoPhysiological;
        this.tvOtherHabits = tvOtherHabits;
        this.tvOtherNurse = tvOtherNurse;
        this.tvTitleEat = tvTitleEat;
        this.tvTitleLive = tvTitleLive;
        this.tvTitleNurse = tvTitleNurse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemPersonalHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attach false; the caller must place the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemPersonalHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given, so the parent only supplies
        // layout params. The attachToParent flag is applied separately by the addView call.
        View root = inflater.inflate(R.layout.case_item_personal_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and the detached paths end in the same bind, so the checks there apply
        // to every inflate call.
        return bind(root);
    }

    @NonNull
    public static CaseItemPersonalHabitBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always identifies the lookup that broke out of the
        // block.
        int id;
        missingId: {
            id = R.id.tv_info_mental;
            // findChildViewById infers the TextView type from the assignment; a view with this id
            // of an unrelated type would fail the cast here instead of returning null.
            TextView tvInfoMental = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoMental == null) {
                break missingId;
            }

            id = R.id.tv_info_nurse;
            TextView tvInfoNurse = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoNurse == null) {
                break missingId;
            }

            id = R.id.tv_info_physiological;
            TextView tvInfoPhysiological = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoPhysiological == null) {
                break missingId;
            }

            // Lookup order follows the fields, not the screen layout; the first missing id in this
            // order is the one reported, even if several are absent.
            id = R.id.tv_other_habits;
            TextView tvOtherHabits = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherHabits == null) {
                break missingId;
            }

            id = R.id.tv_other_nurse;
            TextView tvOtherNurse = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherNurse == null) {
                break missingId;
            }

            id = R.id.tv_title_eat;
            TextView tvTitleEat = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEat == null) {
                break missingId;
            }

            id = R.id.tv_title_live;
            TextView tvTitleLive = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLive == null) {
                break missingId;
            }

            id = R.id.tv_title_nurse;
            TextView tvTitleNurse = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNurse == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after all child lookups, so a wrong root type
            // is detected only once every child has been found.
            return new CaseItemPersonalHabitBinding((LinearLayout) rootView, tvInfoMental,
                    tvInfoNurse, tvInfoPhysiological, tvOtherHabits, tvOtherNurse, tvTitleEat,
                    tvTitleLive, tvTitleNurse);
        }
        // Reached only through a break, when id holds the first absent id; the resource name makes
        // the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
