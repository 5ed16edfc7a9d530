/*
 * Binds the add menu popup layout, a LinearLayout root holding three TextViews, to typed
 * references. Both inflate methods end in bind, which finds each TextView by id and throws naming
 * the first one that is absent, so a returned binding always has all three.
 */
package com.lorvario.patientservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.patientservices.R;

public final class PatientServicesPopupAddMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddPatient;

    @NonNull
    public final TextView tvCreatePatientGroup;

    @NonNull
    public final TextView tvCreateResidentGroup;

    /**
     * Reached only from bind, once all three lookups are non-null.
     */
    private PatientServicesPopupAddMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAddPatient, @NonNull TextView tvCreatePatientGroup,
            @NonNull TextView tvCreateResidentGroup) {
        this.rootView = rootView;
        this.tvAddPatient = tvAddPatient;
        this.tvCreatePatientGroup = tvCreatePatientGroup;
        this.tvCreateResidentGroup = tvCreateResidentGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientServicesPopupAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientServicesPopupAddMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching is done below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.patient_services_popup_add_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatientServicesPopupAddMenuBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Leaving the block by break skips the constructor. id then still holds the last id tried,
        // which the error path turns into a name.
        missingId: {
            id = R.id.tv_add_patient;
            TextView tvAddPatient = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPatient == null) {
                break missingId;
            }

            id = R.id.tv_create_patient_group;
            TextView tvCreatePatientGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePatientGroup == null) {
                break missingId;
            }

            id = R.id.tv_create_resident_group;
            TextView tvCreateResidentGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateResidentGroup == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException before the binding exists.
            return new PatientServicesPopupAddMenuBinding((LinearLayout) rootView, tvAddPatient,
                    tvCreatePatientGroup, tvCreateResidentGroup);
        }
        // For example, if tv_add_patient and tv_create_patient_group are found but
        // tv_create_resident_group is not, id is R.id.tv_create_resident_group and its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
