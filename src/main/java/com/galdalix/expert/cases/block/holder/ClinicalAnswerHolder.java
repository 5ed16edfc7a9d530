/*
 * Renders the answer part of a clinical case after the base answer holder has bound the shared
 * parts. The sections are doubts, disease tags split into a main disease and complications,
 * diagnosis advice, essential points and the first prescription's staged treatment. It reads the
 * inherited diagnosis and distributionDiaries fields after calling super.bindData, so that call
 * has to come first. Each section is shown only when its data is present and hidden otherwise.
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
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;

/**
 * 临床答案
 */
public class ClinicalAnswerHolder extends BaseAnswerHolder {

    public ClinicalAnswerHolder(Context context, ViewGroup parent) {
        super(context, R.layout.case_item_clinical_answer_refuse, parent);
    }

    @Override
    public void bindData(CaseDetail data) {
        super.bindData(data);

        // A null distributionDiaries stops the bind here, so every section below keeps whatever
        // state the layout or an earlier bind left it in.
        if (distributionDiaries == null) {
            return;
        }

        LinearLayout questionLayout = getView(R.id.question_answer_ll);
        //判断疑问 是否为空
        if (diagnosis != null && diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
            // Doubt views are added only while the layout is empty, so a rebind does not duplicate
            // them, but it also keeps the first bind's doubts.
            if (questionLayout.getChildCount() == 0) addDoubtViews(questionLayout, diagnosis.doubtPart.getDoubts());
            questionLayout.setVisibility(View.VISIBLE);
            setViewVisibility(R.id.bottom_view_question_answer, View.VISIBLE);
            setViewVisibility(R.id.tv_title_question_answer, View.VISIBLE);
        } else {
            setViewVisibility(R.id.bottom_view_question_answer, View.GONE);
            setViewVisibility(R.id.tv_title_question_answer, View.GONE);
            questionLayout.setVisibility(View.GONE);
        }

        if (diagnosis == null || ListUtils.isEmpty(diagnosis.diseasePartInfos)) {
            getView(R.id.disease_type_ll).setVisibility(View.GONE);
        } else {
            getView(R.id.disease_type_ll).setVisibility(View.VISIBLE);
            // The first entry is the main disease and the rest are complications; three entries
            // give one main tag and two complication tags, while a single entry hides the
            // complication headings.
            if (diagnosis.diseasePartInfos.size() == 1) {
                setViewVisibility(R.id.tv_sub_title_main, View.GONE);
                setViewVisibility(R.id.tv_sub_title_complications, View.GONE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.GONE);
            } else {
                setViewVisibility(R.id.tv_sub_title_main, View.VISIBLE);
                setViewVisibility(R.id.tv_sub_title_complications, View.VISIBLE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.VISIBLE);
                DiseaseTagHelper.showDiseaseTags(context, getView(R.id.tag_flow_complications_symptom), diagnosis.diseasePartInfos.subList(1, diagnosis.diseasePartInfos.size()));
            }
            // subList(0, 1) needs at least one entry, which the isEmpty check above guarantees in
            // this branch.
            DiseaseTagHelper.showDiseaseTags(context, getView(R.id.tag_flow_main_symptom), diagnosis.diseasePartInfos.subList(0, 1));
        }

        //判断诊断建议 是否为空
        if (diagnosis != null && !TextUtils.isEmpty(diagnosis.getDiagnosisAdvice())) {
            setViewVisibility(R.id.solve_idea_ll, View.VISIBLE);
            setViewText(R.id.tv_solve_idea_content, diagnosis.getDiagnosisAdvice());
        } else {
            setViewVisibility(R.id.solve_idea_ll, View.GONE);
        }

        //判断必备知识点 是否为空
        if (diagnosis != null && !TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
            setViewVisibility(R.id.medical_point_ll, View.VISIBLE);
            setViewText(R.id.medical_point_contents, diagnosis.getEssentialPoint());
        } else {
            setViewVisibility(R.id.medical_point_ll, View.GONE);
        }


        // Only the first prescription is used, and only when its stage has a non-empty stagesV2
        // list; otherwise the whole treatment section is hidden.
        if (diagnosis != null && !ListUtils.isEmpty(diagnosis.getPrescriptions()) && diagnosis.getPrescriptions().get(0).stage != null && !ListUtils.isEmpty(diagnosis.getPrescriptions().get(0).stage.stagesV2)) {
            CaseMedicationViewShowV4 caseMedicationViewShow = getView(R.id.case_medical_cmv);
            // Stage data is set once; hasData prevents loading it again on a rebind.
            if (!caseMedicationViewShow.hasData())
                caseMedicationViewShow.setData(diagnosis.getPrescriptions().get(0).stage, true);
            setViewVisibility(R.id.treatment_advice_ll, View.VISIBLE);
        } else {
            setViewVisibility(R.id.treatment_advice_ll, View.GONE);
        }
    }
}
