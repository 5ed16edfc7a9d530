/*
 * Binds the receive-side nurse reply. After super.bindData, it reads the inherited diagnosis field
 * and shows the doubt list and the essential point. Each has its own container, and the list also
 * has a title and a divider that are toggled with it.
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

public class NurseAnswerReceiveHolder extends BaseAnswerReceiveHolder {
    public NurseAnswerReceiveHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_nurse_answer_receive, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        super.bindData(cases);
        // A null diagnosis returns early, so no section is hidden here and every view keeps its
        // earlier state.
        if (diagnosis == null) {
            return;
        }
        LinearLayout questionAnswerLL = findView(R.id.question_answer_ll);
        if (diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
            // Rows are built only into an empty container, so a rebind does not duplicate them.
            if (questionAnswerLL.getChildCount() == 0) {
                addDoubtViews(questionAnswerLL, diagnosis.doubtPart.getDoubts());
            }
            questionAnswerLL.setVisibility(View.VISIBLE);
            setVisibilityById(R.id.bottom_view_question_answer, View.VISIBLE);
            setVisibilityById(R.id.tv_title_question_answer, View.VISIBLE);
        } else {
            setVisibilityById(R.id.bottom_view_question_answer, View.GONE);
            setVisibilityById(R.id.tv_title_question_answer, View.GONE);
            questionAnswerLL.setVisibility(View.GONE);
        }
        // diagnosis is known to be non-null at this point, so only the text needs checking.
        if (!TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
            setVisibilityById(R.id.medical_point_ll, View.VISIBLE);
            setTextById(R.id.medical_point_contents, diagnosis.getEssentialPoint());
        } else {
            setVisibilityById(R.id.medical_point_ll, View.GONE);
        }
    }
}
