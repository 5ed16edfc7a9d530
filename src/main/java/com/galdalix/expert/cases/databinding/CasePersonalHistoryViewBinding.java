/*
 * Binds the case_personal_history_view layout, whose LinearLayout root must contain a
 * TagFlowLayout child with id tfL_personal_history. Both inflate overloads pass the inflated root
 * to bind, which returns a binding or throws naming the missing id. The root is exposed twice, as
 * getRoot() and as llPersonalHistory.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CasePersonalHistoryViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPersonalHistory;

    @NonNull
    public final TagFlowLayout tfLPersonalHistory;

    private CasePersonalHistoryViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPersonalHistory, @NonNull TagFlowLayout tfLPersonalHistory) {
        this.rootView = rootView;
        this.llPersonalHistory = llPersonalHistory;
        this.tfLPersonalHistory = tfLPersonalHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasePersonalHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasePersonalHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent shapes the layout params. The
        // addView call below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.case_personal_history_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasePersonalHistoryViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the labeled block knows which child was
        // missing.
        int id;
        missingId:
        {
            // The root is the field itself, taken by cast because findChildViewById searches only
            // below rootView. A non-LinearLayout root throws ClassCastException here.
            LinearLayout llPersonalHistory = (LinearLayout) rootView;
            id = R.id.tfL_personal_history;
            TagFlowLayout tfLPersonalHistory = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tfLPersonalHistory == null) {
                break missingId;
            }
            return new CasePersonalHistoryViewBinding((LinearLayout) rootView, llPersonalHistory,
                    tfLPersonalHistory);
        }
        // The only way here is the break above, so id is always tfL_personal_history and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
