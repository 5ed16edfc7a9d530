/*
 * Shows a received TCM diagnosis answer from the diagnosis field filled by
 * BaseAnswerReceiveHolder. The content is the doubt replies, main and complication disease tags,
 * the first prescription's comment, the advice, the key medical points and the staged medication
 * plan. bindData lets the base class bind first and returns when it leaves diagnosis null. Each
 * section is toggled on the emptiness of its data. Doubt rows and the medication view are created
 * only on the first bind and then kept. Disease tags go through showTcmDiseaseTags rather than the
 * symptom variant.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.inquiry.Medicine;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Description :中医诊断回答（接收）
 */
public class TcmAnswerReceiveHolder extends BaseAnswerReceiveHolder {

    public TcmAnswerReceiveHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_tcm_answer_receive, root, context);
    }

    /**
     * Without a diagnosis super.bindData hides the item, and nothing below runs.
     */
    @Override
    public void bindData(CaseDetail caseDetail) {
        super.bindData(caseDetail);
        if (diagnosis == null) {
            return;
        }
        final LinearLayout container = (LinearLayout) findView(R.id.question_answer_ll);
        // 疑问回复诊断信息
        if (diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
            // Doubt rows are built once; later binds only toggle the rows, their title and their
            // bottom view.
            if (container.getChildCount() == 0) {
                addDoubtViews(container, diagnosis.doubtPart.getDoubts());
            }
            container.setVisibility(View.VISIBLE);
            setViewVisibility(R.id.bottom_view_question_answer, View.VISIBLE);
            setViewVisibility(R.id.tv_title_question_answer, View.VISIBLE);
        } else {
            setViewVisibility(R.id.bottom_view_question_answer, View.GONE);
            setViewVisibility(R.id.tv_title_question_answer, View.GONE);
            container.setVisibility(View.GONE);
        }
        //病名类型
        if (ListUtils.isEmpty(diagnosis.tcmDiseaseAndSymptoms)) {
            findView(R.id.disease_type_ll).setVisibility(View.GONE);
        } else {
            // Index 0 of tcmDiseaseAndSymptoms feeds the main tag row, and indices 1 to size-1
            // feed the complication row. diseasePartInfos is cut at the same index, so it needs at
            // least one element here. With a single disease the main sub-title is hidden as well.
            findView(R.id.disease_type_ll).setVisibility(View.VISIBLE);
            // 只有主病时隐藏合并症
            if (diagnosis.tcmDiseaseAndSymptoms.size() == 1) {
                setViewVisibility(R.id.tv_sub_title_main, View.GONE);
                setViewVisibility(R.id.tv_sub_title_complications, View.GONE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.GONE);
            } else {
                setViewVisibility(R.id.tv_sub_title_main, View.VISIBLE);
                setViewVisibility(R.id.tv_sub_title_complications, View.VISIBLE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.VISIBLE);
                //设置合并症列表
                DiseaseTagHelper.showTcmDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_complications_symptom)
                        , diagnosis.tcmDiseaseAndSymptoms.subList(1, diagnosis.tcmDiseaseAndSymptoms.size())
                        , diagnosis.diseasePartInfos.subList(1, diagnosis.diseasePartInfos.size()));
            }
            //设置主病列表
            DiseaseTagHelper.showTcmDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_main_symptom)
                    , diagnosis.tcmDiseaseAndSymptoms.subList(0, 1), diagnosis.diseasePartInfos.subList(0, 1));
        }
        //显示用药意见
        if (diagnosis != null && !ListUtils.isEmpty(diagnosis.getPrescriptions())) {
            // Only the first prescription supplies the comment, and a null or empty comment hides
            // the block.
            Medicine medicine = diagnosis.getPrescriptions().get(0);
            if (!TextUtils.isEmpty(medicine.getPrescriptionComment())) {
                setViewText(R.id.tv_medicine_idea_content, medicine.getPrescriptionComment());
                setViewVisibility(R.id.medicine_idea_ll, View.VISIBLE);
            } else {
                setViewVisibility(R.id.medicine_idea_ll, View.GONE);
            }
        } else {
            setViewVisibility(R.id.medicine_idea_ll, View.GONE);
        }
        //显示解决方案意见
        if (!TextUtils.isEmpty(diagnosis.getDiagnosisAdvice())) {
            // Null and empty advice both hide the block, because TextUtils.isEmpty covers both
            // cases.
            setViewVisibility(R.id.solve_idea_ll, View.VISIBLE);
            setViewText(R.id.tv_solve_idea_content, diagnosis.getDiagnosisAdvice());
        } else {
            setViewVisibility(R.id.solve_idea_ll, View.GONE);
        }
        // 医学要点
        if (!TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
            setViewVisibility(R.id.medical_point_ll, View.VISIBLE);
            setViewText(R.id.medical_point_contents, diagnosis.getEssentialPoint());
        } else {
            setViewVisibility(R.id.medical_point_ll, View.GONE);
        }
        // 处方单阶段
        if (!ListUtils.isEmpty(diagnosis.getPrescriptions()) && diagnosis.getPrescriptions().get(0).stage != null && !ListUtils.isEmpty(diagnosis.getPrescriptions().get(0).stage.stagesV2)) {
            CaseMedicationViewShowV4 caseMedicationViewShow = (CaseMedicationViewShowV4) findView(R.id.case_medical_cmv);
            // setBackground(true) runs on every bind before the hasData check, while setData runs
            // only the first time the view is filled.
            caseMedicationViewShow.setBackground(true);
            if (!caseMedicationViewShow.hasData()) {
                caseMedicationViewShow.setData(diagnosis.getPrescriptions().get(0).stage, true);
            }
            setViewVisibility(R.id.treatment_advice_ll, View.VISIBLE);
        } else {
            // No prescriptions, a null stage or an empty stagesV2 hides the treatment block, and
            // the medication view keeps any data it already holds.
            setViewVisibility(R.id.treatment_advice_ll, View.GONE);
        }
    }
}
