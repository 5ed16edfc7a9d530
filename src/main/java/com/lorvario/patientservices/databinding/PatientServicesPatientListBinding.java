/*
 * Binds the patient list layout, whose root is a VpSwipeRefreshLayout, to typed references for its
 * search views, empty-state images, group list, scroller and action area. Both inflate methods end
 * in bind, and bind can also take a root that was inflated elsewhere. bind looks up each child by
 * id in a fixed order. It builds the immutable holder only when every lookup succeeds, and
 * otherwise throws naming the first id not found.
 */
package com.lorvario.patientservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.patientservices.R;
import com.lorvario.patientservices.widget.PatientServicesActionsAreaView;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;

public final class PatientServicesPatientListBinding implements ViewBinding {
    @NonNull
    private final VpSwipeRefreshLayout rootView;

    @NonNull
    public final PatientServicesActionsAreaView actionsView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivSearchEmpty;

    @NonNull
    public final ImageView ivUnbindEmpty;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSearchHint;

    @NonNull
    public final RecyclerView rvGroupList;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    /**
     * This field is not looked up by id. bind fills it by casting the root, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final VpSwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSearch;

    private PatientServicesPatientListBinding(@NonNull VpSwipeRefreshLayout rootView,
            @NonNull PatientServicesActionsAreaView actionsView, @NonNull EditText etInput,
            @NonNull ImageView ivSearchEmpty, @NonNull ImageView ivUnbindEmpty,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchHint,
            @NonNull RecyclerView rvGroupList, @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull TextView tvCancel,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.actionsView = actionsView;
        this.etInput = etInput;
        this.ivSearchEmpty = ivSearchEmpty;
        this.ivUnbindEmpty = ivUnbindEmpty;
        this.llSearch = llSearch;
        this.llSearchHint = llSearchHint;
        this.rvGroupList = rvGroupList;
        this.scrollerLayout = scrollerLayout;
        this.swipeLayout = swipeLayout;
        this.tvCancel = tvCancel;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public VpSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientServicesPatientListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientServicesPatientListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens below, and only on request.
        View root = inflater.inflate(R.layout.patient_services_patient_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    @NonNull
    public static PatientServicesPatientListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // This is a labeled block. Every failed lookup breaks out to the error path with id still
        // holding the id that was just tried.
        missingId: {
            id = R.id.actions_view;
            // ViewBindings.findChildViewById searches the root's descendants but not the root
            // itself. The result is cast to the declared type here, so a view of another type
            // under this id throws ClassCastException.
            PatientServicesActionsAreaView actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_search_empty;
            ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchEmpty == null) {
                break missingId;
            }

            id = R.id.iv_unbind_empty;
            ImageView ivUnbindEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivUnbindEmpty == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_search_hint;
            LinearLayout llSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHint == null) {
                break missingId;
            }

            id = R.id.rv_group_list;
            RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupList == null) {
                break missingId;
            }

            id = R.id.scrollerLayout;
            ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            // The root is the swipe layout itself, and findChildViewById skips the root, so it is
            // taken by a cast rather than by id. A root of another type fails here with
            // ClassCastException.
            VpSwipeRefreshLayout swipeLayout = (VpSwipeRefreshLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new PatientServicesPatientListBinding((VpSwipeRefreshLayout) rootView, actionsView,
                    etInput, ivSearchEmpty, ivUnbindEmpty, llSearch, llSearchHint, rvGroupList,
                    scrollerLayout, swipeLayout, tvCancel, tvSearch);
        }
        // This line is reached only through a break. For example, if every lookup before tv_cancel
        // succeeds and tv_cancel fails, id equals R.id.tv_cancel and the message ends with its
        // package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
