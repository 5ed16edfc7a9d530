/*
 * Shows the case's TCM disease names and its western medicine diagnoses as two tag rows. The whole
 * item is hidden when both lists are empty, and each row is hidden with its title when only its
 * own list is empty.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Description :中医病名与西医诊断
 */
public class TcmDiseaseHolder extends BaseViewHolder<CaseDetail> {
    @Override
    public void bindData(CaseDetail caseInfo) {
        if (ListUtils.isEmpty(caseInfo.tcmDiseaseAndSymptoms) && ListUtils.isEmpty(caseInfo.westernMedicineDiagnosis)){
            itemView.setVisibility(View.GONE);
        }else {
            // Visibility is set in both directions on every bind, so an item hidden by an earlier
            // call shows again once either list has data.
            itemView.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(caseInfo.tcmDiseaseAndSymptoms)){
                findView(R.id.tv_main).setVisibility(View.GONE);
                findView(R.id.tag_flow_main).setVisibility(View.GONE);
            }else {
                findView(R.id.tv_main).setVisibility(View.VISIBLE);
                findView(R.id.tag_flow_main).setVisibility(View.VISIBLE);
                // TCM entries go through showTcmSymptomTags with null as the last argument, while
                // western diagnoses use showSymptomTags, which takes three arguments.
                DiseaseTagHelper.showTcmSymptomTags(context,
                        (TagFlowLayout) findView(R.id.tag_flow_main),
                        caseInfo.tcmDiseaseAndSymptoms,null);
            }
            if (ListUtils.isEmpty(caseInfo.westernMedicineDiagnosis)){
                findView(R.id.tv_other).setVisibility(View.GONE);
                findView(R.id.tag_flow_other).setVisibility(View.GONE);
            }else {
                findView(R.id.tv_other).setVisibility(View.VISIBLE);
                findView(R.id.tag_flow_other).setVisibility(View.VISIBLE);
                DiseaseTagHelper.showSymptomTags(context,
                        (TagFlowLayout) findView(R.id.tag_flow_other),
                        caseInfo.westernMedicineDiagnosis);
            }
        }

    }

    /**
     * Binds the case_item_tcm_disease layout through BaseViewHolder.
     */
    public TcmDiseaseHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_tcm_disease, root, context);
    }
}
