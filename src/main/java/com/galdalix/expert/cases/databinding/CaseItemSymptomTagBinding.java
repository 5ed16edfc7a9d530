/*
 * Binds the symptom tag item, a layout whose root is itself a single TextView with no children to
 * look up. bind casts the root and uses it for both getRoot and tvSymptomTagContent, so writing to
 * that field changes the root view directly.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

public final class CaseItemSymptomTagBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSymptomTagContent;

    private CaseItemSymptomTagBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvSymptomTagContent = textView2;
    }

    @NonNull
    public static CaseItemSymptomTagBinding bind(@NonNull View view) {
        // The null test guards against callers that ignore the NonNull annotation. A null view
        // ends in a NullPointerException with the message rootView rather than a missing-ID
        // message.
        if (view != null) {
            TextView textView = (TextView) view;
            return new CaseItemSymptomTagBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CaseItemSymptomTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaseItemSymptomTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.case_item_symptom_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
