/*
 * Renders the clinical answer on the receiving side after the base receive holder has bound the
 * shared parts. The sections are doubts, main and complication disease tags, diagnosis advice,
 * essential points and the first prescription's staged medication. Every section reads the
 * inherited diagnosis field, so the early return on null covers each access below. Each section is
 * shown only when its data is present, and disease tags use DiseaseTagHelper's ellipsized variant.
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
public class ClinicalAnswerReceiveHolder extends BaseAnswerReceiveHolder {

    public ClinicalAnswerReceiveHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_clinical_answer_receive, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // Runs first. Without a diagnosis the base bind hides the item, and nothing below runs.
        super.bindData(data);
        // Past this check diagnosis is non-null, so the checks below test only its parts.
        if (diagnosis == null) {
            return;
        }

        LinearLayout questionLayout = getView(R.id.question_answer_ll);
        if (diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
            // Doubt views are built only into an empty layout, so a rebind keeps the existing
            // children instead of adding duplicates.
            if (questionLayout.getChildCount() == 0) {
                addDoubtViews(questionLayout, diagnosis.doubtPart.getDoubts());
            }
            questionLayout.setVisibility(View.VISIBLE);
            setViewVisibility(R.id.bottom_view_question_answer, View.VISIBLE);
            setViewVisibility(R.id.tv_title_question_answer, View.VISIBLE);
        } else {
            setViewVisibility(R.id.bottom_view_question_answer, View.GONE);
            setViewVisibility(R.id.tv_title_question_answer, View.GONE);
            questionLayout.setVisibility(View.GONE);
        }

        if (ListUtils.isEmpty(diagnosis.diseasePartInfos)) {
            getView(R.id.disease_type_ll).setVisibility(View.GONE);
        } else {
            getView(R.id.disease_type_ll).setVisibility(View.VISIBLE);
            // One entry hides the complication headings and tags; with more, entry 0 is the main
            // disease and entries 1 to n-1 are complications, so four entries give one main tag
            // and three complication tags.
            if (diagnosis.diseasePartInfos.size() == 1) {
                setViewVisibility(R.id.tv_sub_title_main, View.GONE);
                setViewVisibility(R.id.tv_sub_title_complications, View.GONE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.GONE);
            } else {
                setViewVisibility(R.id.tv_sub_title_main, View.VISIBLE);
                setViewVisibility(R.id.tv_sub_title_complications, View.VISIBLE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.VISIBLE);
                DiseaseTagHelper.showEllipsizedDiseaseTags(context, getView(R.id.tag_flow_complications_symptom), diagnosis.diseasePartInfos.subList(1, diagnosis.diseasePartInfos.size()));
            }
            // The main tag is entry 0; the list is non-empty in this branch, so subList(0, 1) has
            // an element to take.
            DiseaseTagHelper.showEllipsizedDiseaseTags(context, getView(R.id.tag_flow_main_symptom), diagnosis.diseasePartInfos.subList(0, 1));
        }


        if (!TextUtils.isEmpty(diagnosis.getDiagnosisAdvice())) {
            setViewVisibility(R.id.solve_idea_ll, View.VISIBLE);
            setViewText(R.id.tv_solve_idea_content, diagnosis.getDiagnosisAdvice());
        } else {
            setViewVisibility(R.id.solve_idea_ll, View.GONE);
        }

        if (!TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
            setViewVisibility(R.id.medical_point_ll, View.VISIBLE);
            setViewText(R.id.medical_point_contents, diagnosis.getEssentialPoint());
        } else {
            setViewVisibility(R.id.medical_point_ll, View.GONE);
        }

        // Only prescription 0 is read, and only when its stage holds a non-empty stagesV2 list;
        // hasData stops an already loaded widget from being set again, so it keeps its contents
        // from the first load.
        if (!ListUtils.isEmpty(diagnosis.getPrescriptions()) && diagnosis.getPrescriptions().get(0).stage != null && !ListUtils.isEmpty(diagnosis.getPrescriptions().get(0).stage.stagesV2)) {
            CaseMedicationViewShowV4 caseMedicationViewShow = getView(R.id.case_medical_cmv);
            if (!caseMedicationViewShow.hasData())
                caseMedicationViewShow.setData(diagnosis.getPrescriptions().get(0).stage, true);
            setViewVisibility(R.id.treatment_advice_ll, View.VISIBLE);
        } else {
            setViewVisibility(R.id.treatment_advice_ll, View.GONE);
        }
    }
}
