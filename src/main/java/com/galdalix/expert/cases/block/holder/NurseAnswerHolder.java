/*
 * Binds the nurse reply layout on top of the answer holder's base binding, adding a
 * doubt-and-answer list and an essential point section. It has no medicine experience section.
 * After super.bindData, the inherited diagnosis field is refreshed from distributionDiaries, and
 * each section's visibility follows whether its data is present.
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

public class NurseAnswerHolder extends BaseAnswerHolder {
    public NurseAnswerHolder(Context context, ViewGroup parent) {
        super(context, R.layout.case_item_nurse_answer_refuse, parent);
    }

    @Override
    public void bindData(CaseDetail cases) {
        super.bindData(cases);
        // With no diary nothing below runs, so every section keeps its earlier visibility.
        if (distributionDiaries != null) {
            diagnosis = distributionDiaries.getDiagnosis();
            LinearLayout questionAnswerLL = findView(R.id.question_answer_ll);
            if (diagnosis != null && diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
                // Filling only an empty container keeps rebinds from appending a second copy of
                // the rows.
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
            // The essential point section needs both a diagnosis and a non-empty point; otherwise
            // the section is hidden.
            if (diagnosis != null && !TextUtils.isEmpty(diagnosis.getEssentialPoint())) {
                setVisibilityById(R.id.medical_point_ll, View.VISIBLE);
                setTextById(R.id.medical_point_contents, diagnosis.getEssentialPoint());
            } else {
                setVisibilityById(R.id.medical_point_ll, View.GONE);
            }
        }
    }
}
