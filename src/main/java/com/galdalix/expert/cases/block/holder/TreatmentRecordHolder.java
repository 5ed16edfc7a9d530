/*
 * Shows a case's treatment stages through a CaseMedicationViewShowV4. The card is made visible
 * only when treatmentReport, its treatmentStages and a non-empty stagesV2 are all present;
 * otherwise bindData changes nothing. Stages are passed in only while the widget reports no data,
 * so a later bind keeps the first stages it was given.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;

/**
 * 治疗记录和基本用药
 *
 */

public class TreatmentRecordHolder extends BaseViewHolder<CaseDetail> {

    public TreatmentRecordHolder(Context context, ViewGroup viewGroup) {
        super(R.layout.case_item_treatment_history, viewGroup, context);
    }

    @Override
    public void bindData(final CaseDetail data) {
        if (data.treatmentReport != null && data.treatmentReport.treatmentStages != null
                && !ListUtils.isEmpty(data.treatmentReport.treatmentStages.stagesV2)) {
            itemView.setVisibility(View.VISIBLE);
            CaseMedicationViewShowV4 caseMedicationView = (CaseMedicationViewShowV4) findView(R.id.case_medical_cmv);
            if (!caseMedicationView.hasData()) {
                caseMedicationView.setStages(data.treatmentReport.treatmentStages.stagesV2);
            }

        }
    }
}
