/*
 * Shows the essential point and the response time from the distribution diary whose item index
 * equals this holder's adapter position. findDiaryByIndex scans the case's diaries for that match.
 * When no match is found, or the match has no diagnosis, the row is hidden. DiagnosisTextViews
 * looks up the two text views used for the essential point on each bind.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class MedicineMedBrainHolder extends BaseViewHolder<CaseDetail> {


    public MedicineMedBrainHolder(Context context, ViewGroup parent) {
        super(com.galdalix.expert.cases.R.layout.case_disease_help_info_show_view_medicine, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        // The adapter position is used as the diary index, so the diary shown depends on where
        // this row sits in the list.
        DistributionDiaries distributionDiary = findDiaryByIndex(getAdapterPosition(), cases);
        if (distributionDiary == null || distributionDiary.getDiagnosis() == null) {
            itemView.setVisibility(View.GONE);
        } else {
            DiagnosisTextViews diagnosisTextViews = new DiagnosisTextViews(itemView);
            Diagnosis diagnosis = distributionDiary.getDiagnosis();
            itemView.setVisibility(View.VISIBLE);
            String medBrains = diagnosis.getEssentialPoint();
            // A null point leaves both views untouched. An empty point hides the caption, and
            // setTextOrHide receives the empty text for the content view.
            if (medBrains != null) {
                diagnosisTextViews.usualDoubtAnswerText.setVisibility(TextUtils.isEmpty(medBrains) ? View.GONE : View.VISIBLE);
                TextViewUtils.setTextOrHide(diagnosisTextViews.contentText, medBrains);
            }
            // The consult time is written only when a response time exists; otherwise
            // tv_consult_time keeps what the layout or an earlier bind put there.
            if (!TextUtils.isEmpty(distributionDiary.getResponseTime())) {
                setTextById(R.id.tv_consult_time, String.format(context.getString(R.string.solve_time_format), com.galbetra.android.lib.util.DateUtils.format(distributionDiary.getResponseTime(), com.galbetra.android.lib.util.DateUtils.DEFAULT_FORMAT)));
            }
        }
    }

    /**
     * Returns the last non-null diary whose item index matches, because the loop keeps overwriting
     * target: for diaries indexed 2, 3, 3 and index 3, the third diary is returned. Returns null
     * for an empty list or when nothing matches.
     */
    private DistributionDiaries findDiaryByIndex(int index, CaseDetail cases) {
        DistributionDiaries target = null;
        if (!ListUtils.isEmpty(cases.getDistributionDiaries())) {
            for (DistributionDiaries item : cases.getDistributionDiaries()) {
                if (item != null && item.getItemIndex() == index) {
                    target = item;
                }
            }
        }
        return target;
    }

    /**
     * Holds references found with findViewById on the given item view; bindData builds a new
     * instance on every bind.
     */
    public static class DiagnosisTextViews {
        TextView usualDoubtAnswerText;
        TextView contentText;

        public DiagnosisTextViews(View itemView) {
            usualDoubtAnswerText = itemView.findViewById(R.id.tv_usual_doubt_answer_text);
            contentText = itemView.findViewById(R.id.content);
        }

    }
}
