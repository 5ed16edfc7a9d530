/*
 * Binds the receive variant of the medical answer layout. After super.bindData, it reads the
 * inherited diagnosis field and shows the doubt list, the medicine experience and the essential
 * point from it. It does not load the diagnosis from a diary itself, so every check guards against
 * a null diagnosis. Each section shows or hides its container, title and divider together.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

public class MedicalAnswerReceiveHolder extends BaseAnswerReceiveHolder {
    public MedicalAnswerReceiveHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_medical_answer_receive, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        super.bindData(cases);
        LinearLayout questionAnswerLL = findView(R.id.question_answer_ll);
        if (diagnosis != null && diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
            // Rows are added only when the container is empty, so rebinding never duplicates them,
            // but it also keeps the rows from the first diagnosis shown.
            if (questionAnswerLL.getChildCount() == 0) {
                addDoubtViews(questionAnswerLL, diagnosis.doubtPart.getDoubts());
            }
            questionAnswerLL.setVisibility(View.VISIBLE);
            setVisibilityById(R.id.bottom_view_question_answer, View.VISIBLE);
            setVisibilityById(R.id.tv_title_question_answer, View.VISIBLE);
        } else {
            // A null diagnosis, a missing doubt part or an empty list hides the list together with
            // its title and divider view.
            setVisibilityById(R.id.bottom_view_question_answer, View.GONE);
            setVisibilityById(R.id.tv_title_question_answer, View.GONE);
            questionAnswerLL.setVisibility(View.GONE);
        }
        // The medicine experience and the essential point each need a non-null diagnosis and a
        // non-empty string; otherwise their container is hidden.
        if (diagnosis != null && !TextUtils.isEmpty(diagnosis.getMedicineExperience())) {
            setVisibilityById(R.id.medicine_idea_ll, View.VISIBLE);
            setTextById(R.id.tv_medicine_idea_content, diagnosis.getMedicineExperience());
        } else {
            setVisibilityById(R.id.medicine_idea_ll, View.GONE);
        }
        if (diagnosis != null && !TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
            setVisibilityById(R.id.medical_point_ll, View.VISIBLE);
            setTextById(R.id.medical_point_contents, diagnosis.getEssentialPoint());
        } else {
            setVisibilityById(R.id.medical_point_ll, View.GONE);
        }
    }
}
