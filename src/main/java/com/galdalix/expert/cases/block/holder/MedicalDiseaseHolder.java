/*
 * Shows the case's tags of kind "SYMPTOM" as a flow of text chips. Each chip reads the tag's
 * value, or the value plus its detail after a full-width colon. Nothing is bound when the list is
 * empty.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MedicalDiseaseHolder extends BaseViewHolder<CaseDetail> {
    public MedicalDiseaseHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_medical_disease, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        // Tags are fetched by the fixed kind key "SYMPTOM"; an empty or null result leaves the
        // layouts as they were.
        List<CaseTag> symptomNames = cases.getCaseTagList("SYMPTOM");
        if (!ListUtils.isEmpty(symptomNames)) {
            TagFlowLayout flowLayoutSymptomName = findView(R.id.tf_symptom_name);
            TagFlowLayout flowLayoutSymptomDescribe = findView(R.id.tf_symptom_describe);
            // A new adapter is set on every bind that has tags, so the chips always match the
            // current case.
            flowLayoutSymptomName.setAdapter(new TagAdapter<CaseTag>(symptomNames) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag caseTag) {
                    TextView tvSymptomName = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg, parent, false);
                    if (!TextUtils.isEmpty(caseTag.detail)) {
                        // With value "cough" and detail "mild" the chip reads "cough：mild"; an
                        // empty detail leaves just "cough".
                        tvSymptomName.setText(caseTag.value + "：" + caseTag.detail);
                    } else {
                        tvSymptomName.setText(caseTag.value);
                    }
                    return tvSymptomName;
                }
            });
        }
    }
}
