/*
 * Holds direct references to the views of the case_item_patient_status layout, so callers can
 * reach the assist section, the photo view and the mental, nursing and physiological title and
 * info texts without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind resolves each child id in a fixed order and creates the instance only when
 * all eight are found. The root must be a LinearLayout because bind casts it, and a missing child
 * ends in a NullPointerException that names the absent id.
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

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

public final class CaseItemPatientStatusBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns the top-level container that callers
     * add to a hierarchy or hand to an adapter.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here it is final and non-null, so it is fixed once bind succeeds and
     * never needs a null check.
     */
    @NonNull
    public final LinearLayout assistLl;

    @NonNull
    public final PhotoShowView psAssist;

    @NonNull
    public final TextView tvInfoMental;

    @NonNull
    public final TextView tvInfoNurse;

    @NonNull
    public final TextView tvInfoPhysiological;

    @NonNull
    public final TextView tvTitleMental;

    @NonNull
    public final TextView tvTitleNurse;

    @NonNull
    public final TextView tvTitlePhysiological;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * argument.
     */
    private CaseItemPatientStatusBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout assistLl, @NonNull PhotoShowView psAssist,
            @NonNull TextView tvInfoMental, @NonNull TextView tvInfoNurse,
            @NonNull TextView tvInfoPhysiological, @NonNull TextView tvTitleMental,
            @NonNull TextView tvTitleNurse, @NonNull TextView tvTitlePhysiological) {
        this.rootView = rootView;
        this.assistLl = assistLl;
        this.psAssist = psAssist;
        this.tvInfoMental = tvInfoMental;
        this.tvInfoNurse = tvInfoNurse;
        this.tvInfoPhysiological = tvInfoPhysiological;
        this.tvTitleMental = tvTitleMental;
        this.tvTitleNurse = tvTitleNurse;
        this.tvTitlePhysiological = tvTitlePhysiological;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemPatientStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemPatientStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attaching is always false here. Attaching happens through the explicit addView below,
        // and bind runs on the same root in both cases.
        View root = inflater.inflate(R.layout.case_item_patient_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemPatientStatusBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up, so after a break the error names exactly the
        // view that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block, so the code after it runs only
        // when a view is missing; the normal exit is the return inside.
        missingId: {
            id = R.id.assist_ll;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the id, which triggers the break.
            LinearLayout assistLl = ViewBindings.findChildViewById(rootView, id);
            if (assistLl == null) {
                break missingId;
            }

            id = R.id.ps_assist;
            PhotoShowView psAssist = ViewBindings.findChildViewById(rootView, id);
            if (psAssist == null) {
                break missingId;
            }

            id = R.id.tv_info_mental;
            TextView tvInfoMental = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoMental == null) {
                break missingId;
            }

            id = R.id.tv_info_nurse;
            TextView tvInfoNurse = ViewBindings.findChildViewById(rootView, id);
            // Worked case: if the layout lacked tv_info_nurse, the three earlier lookups succeed,
            // id is still R.id.tv_info_nurse at this break, and the thrown message names that
            // resource.
            if (tvInfoNurse == null) {
                break missingId;
            }

            id = R.id.tv_info_physiological;
            TextView tvInfoPhysiological = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoPhysiological == null) {
                break missingId;
            }

            id = R.id.tv_title_mental;
            TextView tvTitleMental = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMental == null) {
                break missingId;
            }

            id = R.id.tv_title_nurse;
            TextView tvTitleNurse = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNurse == null) {
                break missingId;
            }

            id = R.id.tv_title_physiological;
            TextView tvTitlePhysiological = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePhysiological == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new CaseItemPatientStatusBinding((LinearLayout) rootView, assistLl, psAssist,
                    tvInfoMental, tvInfoNurse, tvInfoPhysiological, tvTitleMental, tvTitleNurse,
                    tvTitlePhysiological);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows the layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
