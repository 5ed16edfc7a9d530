/*
 * Shows the case's first diagnosis text in one block, and hides the whole item when that text is
 * null or empty.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class PossibleDiseaseHolder extends BaseViewHolder<CaseDetail> {
    public PossibleDiseaseHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_possible_etiology, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // Visibility is set in both branches, so a holder reused for a case without a diagnosis
        // collapses instead of showing old text.
        if (!TextUtils.isEmpty(data.firstDiagnosis)) {
            itemView.setVisibility(View.VISIBLE);
            setText(R.id.tv_info, data.firstDiagnosis);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
