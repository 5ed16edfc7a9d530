/*
 * Shows a received specialist diagnosis after BaseAnswerReceiveHolder's binding, using the
 * inherited diagnosis field. A null diagnosis returns early and leaves every section below as it
 * was. Otherwise the doubt Q&A, disease tags and diagnosis text are each shown only when their
 * data is non-empty.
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

/**
 * 接收到的专科诊断信息
 */
public class TechnicalAnswerReceiveHolder extends BaseAnswerReceiveHolder {


    public TechnicalAnswerReceiveHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_technical_answer_receive, parent, context);
    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        super.bindData(caseDetail);
        if (diagnosis == null) {
            return;
        }
        final LinearLayout questionAnswerLayout = (LinearLayout) findView(R.id.question_answer_ll);
        // Q&A rows are built once per holder. Later binds keep them and only toggle the title,
        // divider and layout.
        if (diagnosis.doubtPart!=null&&!ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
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
        // 疾病
        if (!ListUtils.isEmpty(diagnosis.diseasePartInfos)) {
            setViewVisibility(R.id.disease_type_ll, View.VISIBLE);
            // Tags go into tag_flow_main_symptom, and the whole disease_type_ll wrapper is hidden
            // when there are no diseases.
            DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_main_symptom), diagnosis.diseasePartInfos);
        } else {
            setViewVisibility(R.id.disease_type_ll, View.GONE);
        }
        // 诊断意见
        if (diagnosis!=null&&!TextUtils.isEmpty(diagnosis.getDiagnosis())) {
            setViewVisibility(R.id.check_idea_ll, View.VISIBLE);
            setText(R.id.idea_check_contents, diagnosis.getDiagnosis());
        } else {
            setViewVisibility(R.id.check_idea_ll, View.GONE);
        }

    }

}
