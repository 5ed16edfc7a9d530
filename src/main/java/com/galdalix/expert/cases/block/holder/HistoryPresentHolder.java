/*
 * Shows symptomPart.hpi of the case in tv_info, and hides the whole row when there is no such
 * text.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class HistoryPresentHolder extends BaseViewHolder<CaseDetail> {
    public HistoryPresentHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_history_present, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        // A null case, a missing symptom part or an empty hpi all collapse the row with GONE. The
        // else branch sets VISIBLE again so a reused holder that was hidden reappears.
        if (cases == null || cases.symptomPart == null || TextUtils.isEmpty(cases.symptomPart.hpi)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            setTextById(R.id.tv_info, cases.symptomPart.hpi);
        }
    }
}
