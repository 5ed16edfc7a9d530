/*
 * Binds the case_item_search_to_doctor layout, whose LinearLayout root is also exposed as
 * llSearchToDoctor. The remaining nine children are looked up by id: a hospital-name text, two
 * images, two RelativeLayout sections, a SwitchButton and three texts. inflate builds the layout
 * and passes its root to bind. bind casts the root first, then resolves each child in a fixed
 * order, jumping to a NullPointerException that names the first id it cannot find. The binding is
 * constructed only after all nine children are found.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.nuoxiang.iosswitchbutton.SwitchButton;

public final class CaseItemSearchToDoctorBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is the same object that llSearchToDoctor refers to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Its field name comes from the mixed-case id creator_hospitalName; id lookups are
     * case-sensitive, so the layout must use that exact spelling.
     */
    @NonNull
    public final TextView creatorHospitalName;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final ImageView ivToDoctor;

    /**
     * Not found through a lookup, so it can never trigger the missing-view error.
     */
    @NonNull
    public final LinearLayout llSearchToDoctor;

    @NonNull
    public final RelativeLayout rlDoctorData;

    @NonNull
    public final RelativeLayout rlSelectDoctor;

    /**
     * The type is the imported SwitchButton, and the cast happens at the assignment in bind; a
     * view with this id of another type fails with a ClassCastException.
     */
    @NonNull
    public final SwitchButton swChoseDate;

    @NonNull
    public final TextView tvSelectToDoctor;

    @NonNull
    public final TextView tvToDoctorName;

    /**
     * Backed by the mixed-case id tv_to_doctor_userType, which must match the layout exactly.
     */
    @NonNull
    public final TextView tvToDoctorUserType;

    /**
     * Private and reached only from bind, which passes the same root twice: once as rootView and
     * once as llSearchToDoctor.
     */
    private CaseItemSearchToDoctorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView creatorHospitalName, @NonNull ImageView ivRightArrow,
            @NonNull ImageView ivToDoctor, @NonNull LinearLayout llSearchToDoctor,
            @NonNull RelativeLayout rlDoctorData, @NonNull RelativeLayout rlSelectDoctor,
            @NonNull SwitchButton swChoseDate, @NonNull TextView tvSelectToDoctor,
            @NonNull TextView tvToDoctorName, @NonNull TextView tvToDoctorUserType) {
        this.rootView = rootView;
        this.creatorHospitalName = creatorHospitalName;
        this.ivRightArrow = ivRightArrow;
        this.ivToDoctor = ivToDoctor;
        this.llSearchToDoctor = llSearchToDoctor;
        this.rlDoctorData = rlDoctorData;
        this.rlSelectDoctor = rlSelectDoctor;
        this.swChoseDate = swChoseDate;
        this.tvSelectToDoctor = tvSelectToDoctor;
        this.tvToDoctorName = tvToDoctorName;
        this.tvToDoctorUserType = tvToDoctorUserType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemSearchToDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attach false, so the caller must add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemSearchToDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; the parent only supplies layout params, and the
        // attachToParent flag is handled by the addView below.
        View root = inflater.inflate(R.layout.case_item_search_to_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemSearchToDoctorBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup; because the root is taken by a cast without assigning
        // id, this variable only ever names one of the nine child ids.
        int id;
        // Every null lookup breaks out of this block; the code after it runs only when a child is
        // missing, and success returns from inside.
        missingId: {
            id = R.id.creator_hospitalName;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id.
            TextView creatorHospitalName = ViewBindings.findChildViewById(rootView, id);
            if (creatorHospitalName == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_to_doctor;
            ImageView ivToDoctor = ViewBindings.findChildViewById(rootView, id);
            if (ivToDoctor == null) {
                break missingId;
            }

            // The root layout itself is the ll_search_to_doctor view
            LinearLayout llSearchToDoctor = (LinearLayout) rootView;

            // The root cast above has already run, so a root that is not a LinearLayout throws a
            // ClassCastException before this or any later lookup.
            id = R.id.rl_doctor_data;
            RelativeLayout rlDoctorData = ViewBindings.findChildViewById(rootView, id);
            if (rlDoctorData == null) {
                break missingId;
            }

            id = R.id.rl_select_doctor;
            RelativeLayout rlSelectDoctor = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectDoctor == null) {
                break missingId;
            }

            id = R.id.sw_chose_date;
            // Worked case: if sw_chose_date is absent, the five earlier lookups succeed, id is
            // left at R.id.sw_chose_date, and the exception names that id even if later views are
            // also missing.
            SwitchButton swChoseDate = ViewBindings.findChildViewById(rootView, id);
            if (swChoseDate == null) {
                break missingId;
            }

            id = R.id.tv_select_to_doctor;
            TextView tvSelectToDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectToDoctor == null) {
                break missingId;
            }

            id = R.id.tv_to_doctor_name;
            TextView tvToDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (tvToDoctorName == null) {
                break missingId;
            }

            id = R.id.tv_to_doctor_userType;
            TextView tvToDoctorUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvToDoctorUserType == null) {
                break missingId;
            }

            // The second cast of rootView repeats the earlier one, so by this point both the root
            // argument and llSearchToDoctor refer to the same LinearLayout.
            return new CaseItemSearchToDoctorBinding((LinearLayout) rootView, creatorHospitalName,
                    ivRightArrow, ivToDoctor, llSearchToDoctor, rlDoctorData, rlSelectDoctor,
                    swChoseDate, tvSelectToDoctor, tvToDoctorName, tvToDoctorUserType);
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
