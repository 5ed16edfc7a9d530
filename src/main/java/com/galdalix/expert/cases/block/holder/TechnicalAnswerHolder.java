/*
 * Fills a specialist answer card after the base binding in BaseAnswerHolder. The card's diagnosis
 * comes from the inherited distributionDiaries field. Four sections (doubt Q&A, disease tags,
 * diagnosis advice, essential point) are each shown only when their data is non-empty. A null
 * distributionDiaries leaves everything as the base binding set it.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TechnicalAnswerHolder extends BaseAnswerHolder {

    public TechnicalAnswerHolder(Context context, ViewGroup parent) {
        super(context, R.layout.case_item_technical_answer_refuse, parent);
    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        super.bindData(caseDetail);
        if (distributionDiaries != null) {
            // Overwrites the inherited diagnosis field on each bind, and the checks below read it.
            diagnosis = distributionDiaries.getDiagnosis();
            LinearLayout questionAnswerLayout = (LinearLayout) findView(R.id.question_answer_ll);
            if (diagnosis != null && diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
                // Q&A rows are built once per holder through the inherited addDoubtViews. Later
                // binds keep those rows and only toggle the section's visibility.
                if (questionAnswerLayout.getChildCount() == 0) {
                    addDoubtViews(questionAnswerLayout,diagnosis.doubtPart.getDoubts());
                }
                questionAnswerLayout.setVisibility(View.VISIBLE);
                setViewVisibility(R.id.bottom_view_question_answer, View.VISIBLE);
                setViewVisibility(R.id.tv_title_question_answer, View.VISIBLE);
            } else {
                setViewVisibility(R.id.bottom_view_question_answer, View.GONE);
                setViewVisibility(R.id.tv_title_question_answer, View.GONE);
                questionAnswerLayout.setVisibility(View.GONE);
            }
            // The disease tags need a diagnosis with a non-empty diseasePartInfos list. Both the
            // wrapper and the flow are made visible before the tags are drawn.
            if (diagnosis != null && !ListUtils.isEmpty(diagnosis.diseasePartInfos)) {
                setViewVisibility(R.id.disease_type_ll, View.VISIBLE);
                setViewVisibility(R.id.disease_type_tf, View.VISIBLE);
                DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.disease_type_tf), distributionDiaries.getDiagnosis().diseasePartInfos);
            } else {
                setViewVisibility(R.id.disease_type_tf, View.GONE);
            }
            if (diagnosis != null && !TextUtils.isEmpty(distributionDiaries.getDiagnosis().getDiagnosisAdvice())) {
                setViewVisibility(R.id.check_idea_ll, View.VISIBLE);
                setText(R.id.idea_check_contents, distributionDiaries.getDiagnosis().getDiagnosisAdvice());
            } else {
                setViewVisibility(R.id.check_idea_ll, View.GONE);
            }
            // The essential point section shows only when its text is non-empty.
            if (diagnosis != null && !TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
                setViewVisibility(R.id.medical_point_ll, View.VISIBLE);
                setText(R.id.medical_point_contents, diagnosis.getEssentialPoint());
            } else {
                setViewVisibility(R.id.medical_point_ll, View.GONE);
            }
        }
    }
}
