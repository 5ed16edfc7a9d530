/*
 * Binds the case_pop_content layout, a LinearLayout root holding a Button, an EditText, an
 * ImageView, a RecyclerView and a SelectImageView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the five children by id in order and either returns an
 * instance with every field set or throws naming the first missing one.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

public final class CasePopContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddContent;

    @NonNull
    public final EditText etAddDiagnosis;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final RecyclerView rvAddRequest;

    @NonNull
    public final SelectImageView siv;

    /**
     * Private, so only bind creates instances, and only after all five lookups return non-null.
     */
    private CasePopContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddContent,
            @NonNull EditText etAddDiagnosis, @NonNull ImageView ivExit,
            @NonNull RecyclerView rvAddRequest, @NonNull SelectImageView siv) {
        this.rootView = rootView;
        this.btnAddContent = btnAddContent;
        this.etAddDiagnosis = etAddDiagnosis;
        this.ivExit = ivExit;
        this.rvAddRequest = rvAddRequest;
        this.siv = siv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasePopContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasePopContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attachment is done by the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.case_pop_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasePopContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            // The order is button, EditText, ImageView, RecyclerView, then siv. If iv_exit and siv
            // are both absent, iv_exit is reported.
            id = R.id.btn_add_content;
            Button btnAddContent = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAddContent == null) {
                break missingId;
            }

            id = R.id.et_add_diagnosis;
            EditText etAddDiagnosis = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAddDiagnosis == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.rv_add_request;
            RecyclerView rvAddRequest = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddRequest == null) {
                break missingId;
            }

            id = R.id.siv;
            // The cast requires the child with id siv to be a SelectImageView or a subclass; any
            // other class throws ClassCastException.
            SelectImageView siv = (SelectImageView) ViewBindings.findChildViewById(rootView, id);
            if (siv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once every child is found, so a wrong root
            // type is reported only when all five are present.
            return new CasePopContentBinding((LinearLayout) rootView, btnAddContent, etAddDiagnosis,
                    ivExit, rvAddRequest, siv);
        }
        // Reached only through a break, so id names the missing child, expanded to
        // package:type/entry form such as a name ending in id/siv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
