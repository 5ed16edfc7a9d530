/*
 * Binds the case_please_append_view layout, a LinearLayout root with eight required children: an
 * EditText, a NestedScrollView, a RecyclerView and five TextViews. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks the children up in a fixed order and returns an
 * instance whose public fields are all non-null, or throws naming the first absent id. Callers get
 * typed references only; how the list and buttons behave is set up elsewhere.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CasePleaseAppendViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAdditionalContent;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvAdditionalList;

    @NonNull
    public final TextView tvAdditionalListText;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvPleaseAppendIntroduce;

    @NonNull
    public final TextView tvPleaseAppendTitle;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so every instance comes from bind with all eight children already found. The five
     * TextView parameters share a type, so their order here and in the call inside bind must match
     * or fields would point at the wrong views.
     */
    private CasePleaseAppendViewBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etAdditionalContent, @NonNull NestedScrollView nsv,
            @NonNull RecyclerView rvAdditionalList, @NonNull TextView tvAdditionalListText,
            @NonNull TextView tvContinue, @NonNull TextView tvPleaseAppendIntroduce,
            @NonNull TextView tvPleaseAppendTitle, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etAdditionalContent = etAdditionalContent;
        this.nsv = nsv;
        this.rvAdditionalList = rvAdditionalList;
        this.tvAdditionalListText = tvAdditionalListText;
        this.tvContinue = tvContinue;
        this.tvPleaseAppendIntroduce = tvPleaseAppendIntroduce;
        this.tvPleaseAppendTitle = tvPleaseAppendTitle;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasePleaseAppendViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is detached and lacks container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasePleaseAppendViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. The parent only supplies layout params,
        // and the explicit addView runs when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.case_please_append_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasePleaseAppendViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            // The order is the editable field, the scroll container, the list, then the text
            // views. With both nsv and tv_submit missing, the message names nsv.
            id = R.id.et_additional_content;
            EditText etAdditionalContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAdditionalContent == null) {
                break missingId;
            }

            id = R.id.nsv;
            // Each cast assumes the declared class. A view with the right id but another type
            // throws ClassCastException instead of the missing-view error.
            NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rv_additional_list;
            RecyclerView rvAdditionalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAdditionalList == null) {
                break missingId;
            }

            id = R.id.tv_additional_list_text;
            TextView tvAdditionalListText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalListText == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_please_append_introduce;
            TextView tvPleaseAppendIntroduce = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPleaseAppendIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_please_append_title;
            TextView tvPleaseAppendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPleaseAppendTitle == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups succeed, so a non-LinearLayout
            // root with every child present fails here.
            return new CasePleaseAppendViewBinding((LinearLayout) rootView, etAdditionalContent, nsv,
                    rvAdditionalList, tvAdditionalListText, tvContinue, tvPleaseAppendIntroduce,
                    tvPleaseAppendTitle, tvSubmit);
        }
        // id still holds the lookup that found nothing. It becomes a full resource name such as
        // one ending in id/tv_continue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
