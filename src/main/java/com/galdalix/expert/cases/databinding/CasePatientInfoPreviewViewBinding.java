/*
 * Binds the case_patient_info_preview_view layout, a ConstraintLayout root with 21 required
 * children: four Groups, twelve TextViews in value and title pairs, and five plain Views. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the children in a
 * fixed order and either returns an instance with every field set or throws on the first missing
 * id. The class holds no behaviour beyond these references, so callers fill the text views and
 * toggle the groups directly.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CasePatientInfoPreviewViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Group fields are ConstraintLayout helpers. They are looked up like any other child, and the
     * root is later cast to ConstraintLayout.
     */
    @NonNull
    public final Group groupAddress;

    @NonNull
    public final Group groupBirthAddress;

    @NonNull
    public final Group groupJob;

    @NonNull
    public final Group groupNation;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAgeTitle;

    @NonNull
    public final TextView tvBirthAddress;

    @NonNull
    public final TextView tvBirthAddressTitle;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvGenderTitle;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvJobTitle;

    @NonNull
    public final TextView tvNation;

    @NonNull
    public final TextView tvNationTitle;

    /**
     * v1 to v5 are typed as plain View, so bind applies no cast to them, and a child of any view
     * class with these ids is accepted.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    /**
     * Twelve parameters share the type TextView and five share View. Swapping two of them in the
     * call inside bind would still compile but would wire a field to the wrong view, so the
     * argument order must match this list exactly.
     */
    private CasePatientInfoPreviewViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupAddress, @NonNull Group groupBirthAddress, @NonNull Group groupJob,
            @NonNull Group groupNation, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressTitle, @NonNull TextView tvAge,
            @NonNull TextView tvAgeTitle, @NonNull TextView tvBirthAddress,
            @NonNull TextView tvBirthAddressTitle, @NonNull TextView tvGender,
            @NonNull TextView tvGenderTitle, @NonNull TextView tvJob, @NonNull TextView tvJobTitle,
            @NonNull TextView tvNation, @NonNull TextView tvNationTitle, @NonNull View v1,
            @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5) {
        this.rootView = rootView;
        this.groupAddress = groupAddress;
        this.groupBirthAddress = groupBirthAddress;
        this.groupJob = groupJob;
        this.groupNation = groupNation;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvAge = tvAge;
        this.tvAgeTitle = tvAgeTitle;
        this.tvBirthAddress = tvBirthAddress;
        this.tvBirthAddressTitle = tvBirthAddressTitle;
        this.tvGender = tvGender;
        this.tvGenderTitle = tvGenderTitle;
        this.tvJob = tvJob;
        this.tvJobTitle = tvJobTitle;
        this.tvNation = tvNation;
        this.tvNationTitle = tvNationTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasePatientInfoPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasePatientInfoPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent. Attachment
        // happens only through addView below, which throws if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.case_patient_info_preview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasePatientInfoPreviewViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            // Groups are checked first, then the TextViews, then v_1 to v_5. This order decides
            // the reported id when several are absent: with tv_age and v_3 both missing, the
            // message names tv_age.
            id = R.id.group_address;
            Group groupAddress = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupAddress == null) {
                break missingId;
            }

            id = R.id.group_birth_address;
            Group groupBirthAddress = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupBirthAddress == null) {
                break missingId;
            }

            id = R.id.group_job;
            Group groupJob = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupJob == null) {
                break missingId;
            }

            id = R.id.group_nation;
            Group groupNation = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupNation == null) {
                break missingId;
            }

            id = R.id.tv_address;
            // Each cast assumes the view with this id has the declared type. A child with the
            // right id but a different class fails with ClassCastException rather than the
            // missing-view message.
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_age_title;
            TextView tvAgeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_birth_address;
            TextView tvBirthAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBirthAddress == null) {
                break missingId;
            }

            id = R.id.tv_birth_address_title;
            TextView tvBirthAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBirthAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_gender_title;
            TextView tvGenderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGenderTitle == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_job_title;
            TextView tvJobTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            id = R.id.tv_nation;
            TextView tvNation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNation == null) {
                break missingId;
            }

            id = R.id.tv_nation_title;
            TextView tvNationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNationTitle == null) {
                break missingId;
            }

            id = R.id.v_1;
            // No cast is needed because the field type is View.
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v_2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v_3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v_4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v_5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all 21 lookups succeed. A
            // wrong root type therefore surfaces as ClassCastException only when every child is
            // present; otherwise the missing-id exception comes first.
            return new CasePatientInfoPreviewViewBinding((ConstraintLayout) rootView, groupAddress,
                    groupBirthAddress, groupJob, groupNation, tvAddress, tvAddressTitle, tvAge,
                    tvAgeTitle, tvBirthAddress, tvBirthAddressTitle, tvGender, tvGenderTitle, tvJob,
                    tvJobTitle, tvNation, tvNationTitle, v1, v2, v3, v4,
                    v5);
        }
        // Reached only through a break, so id holds the lookup that returned null. getResourceName
        // expands it to package:type/entry, for example a name ending in id/group_job.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used as the failure type, so any caller catching it must expect
        // this message rather than a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
