/*
 * Shows the case's symptom description, preferring the symptom part's sentence and falling back to
 * the plain symptoms string.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

/**
 * Description:症状描述
 */

public class DiseaseDescHolder extends BaseViewHolder<CaseDetail> {
    public DiseaseDescHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_disease_desc, parent, context);
    }

    /**
     * If both sources are empty the description text is not set, so it keeps whatever it held
     * before.
     */
    @Override
    public void bindData(CaseDetail caseDetail) {
        if (caseDetail.symptomPart != null && !TextUtils.isEmpty(caseDetail.symptomPart.symptomSentence)) {
            setText(R.id.tv_disease_desc, caseDetail.symptomPart.symptomSentence);
        } else if (!TextUtils.isEmpty(caseDetail.symptoms)) {
            setText(R.id.tv_disease_desc, caseDetail.symptoms);
        }
    }
}
