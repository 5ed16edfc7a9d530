/*
 * Binds the symptom search result item, whose LinearLayout root holds one TextView for the symptom
 * name. inflate builds the tree and passes it to bind, which finds that child and throws a
 * NullPointerException naming its ID when the child is absent.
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

public final class CaseItemSymptomSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSearchSymptomName;

    private CaseItemSymptomSearchBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvSearchSymptomName = textView;
    }

    @NonNull
    public static CaseItemSymptomSearchBinding bind(@NonNull View view) {
        int id = R.id.tv_search_symptom_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new CaseItemSymptomSearchBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CaseItemSymptomSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemSymptomSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is handed to the inflater only so that the root gets layout params suited to
        // it, and attaching is done by hand afterward. As a result, attachToParent true needs a
        // non-null viewGroup, or addView throws.
        View viewInflate = layoutInflater.inflate(R.layout.case_item_symptom_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
