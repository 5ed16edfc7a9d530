/*
 * Writes the case's symptom sentence into tv_info when one is present.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class MainSymptomsHolder extends BaseViewHolder<CaseDetail> {
    public MainSymptomsHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_main_symptoms, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        // When the part is missing or the sentence is empty, tv_info is left untouched, so a
        // reused holder keeps its earlier text; the case itself must not be null.
        if (cases.symptomPart != null && !TextUtils.isEmpty(cases.symptomPart.symptomSentence)) {
            setTextById(R.id.tv_info, cases.symptomPart.symptomSentence);
        }
    }
}
