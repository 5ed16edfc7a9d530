/*
 * Binds the case_item_disease_name_tag layout: two text views inside a LinearLayout root. inflate
 * creates the tree and calls bind. bind finds tv_disease_tag_content and then tv_name_produce, and
 * builds the binding only if both exist.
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

public final class CaseItemDiseaseNameTagBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDiseaseTagContent;

    @NonNull
    public final TextView tvNameProduce;

    /**
     * Private; bind is the only way to create an instance.
     */
    private CaseItemDiseaseNameTagBinding(@NonNull final LinearLayout rootView, @NonNull final TextView tvDiseaseTagContent, @NonNull final TextView tvNameProduce) {
        this.rootView = rootView;
        this.tvDiseaseTagContent = tvDiseaseTagContent;
        this.tvNameProduce = tvNameProduce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseItemDiseaseNameTagBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseItemDiseaseNameTagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // At this step the parent is used only for layout params. The inflated root is attached by
        // addView afterwards if asked, because attaching during inflation would make the inflater
        // return the parent.
        final View root = inflater.inflate(R.layout.case_item_disease_name_tag, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseItemDiseaseNameTagBinding bind(@NonNull final View rootView) {
        int id;
        // id tracks the view being searched. When tv_disease_tag_content is found but
        // tv_name_produce is not, the break leaves id equal to tv_name_produce's id for the
        // message below.
        missingId: {
            id = R.id.tv_disease_tag_content;
            final TextView tvDiseaseTagContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseTagContent == null) {
                break missingId;
            }

            id = R.id.tv_name_produce;
            final TextView tvNameProduce = ViewBindings.findChildViewById(rootView, id);
            if (tvNameProduce == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CaseItemDiseaseNameTagBinding((LinearLayout) rootView, tvDiseaseTagContent, tvNameProduce);
        }
        // The message uses the package:id/entry name of whichever id broke out of the block.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
