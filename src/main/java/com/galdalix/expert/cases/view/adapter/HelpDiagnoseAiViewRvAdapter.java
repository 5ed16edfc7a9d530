/*
 * Lists candidate diseases from HelpDiseaseFactor beans. Each row is numbered from 1 and shows the
 * disease name, the expert team it came from, and the sign expressions that joinSignExpressions
 * collects from the bean's hints. Keywords given through setKeywords are coloured inside that sign
 * text each time a row binds. Label strings come from AppConfigStore rather than from the
 * adapter's context.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

public class HelpDiagnoseAiViewRvAdapter extends BaseRecyclerViewAdapter<HelpDiseaseFactor> {

    /**
     * Starts empty, so nothing is highlighted until setKeywords is called; setKeywords may also
     * store null, which the bind loop skips.
     */
    private List<String> keywords = new ArrayList<>();

    public HelpDiagnoseAiViewRvAdapter(Context context, @NonNull List<HelpDiseaseFactor> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_maybe_disease;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new HelpDiagnoseAiViewRvAdapter.HelpDiagnoseViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // A position at or past the list size binds nothing.
        if (position < list.size()) {
            HelpDiagnoseViewHolder viewHolder = (HelpDiagnoseViewHolder) holder;
            HelpDiseaseFactor item = list.get(position);
            // Row numbers start at 1, so position 0 shows the label followed by 1.
            TextViewUtils.setText(viewHolder.maybeDiseaseText, AppConfigStore.getInstance().getResString(R.string.case_doubt_disease) + (position + 1));
            TextViewUtils.setText(viewHolder.diseaseNameText, item.diseaseName);
            // When StringUtils reports the team name empty, an empty string fills the format
            // placeholder instead.
            String fromWhoString = String.format(AppConfigStore.getInstance().getResString(R.string.this_factor_from_who), StringUtils.isEmpty(item.expertTeamName) ? "" : item.expertTeamName);
            TextViewUtils.setText(viewHolder.fromWhoText, fromWhoString);
            String signStr = joinSignExpressions(item.healthDailyHints);//体征
            // The span starts as plain text; each keyword call gets the span returned by the
            // previous one, so the highlights for all keywords build up.
            SpannableString signSpanStr = new SpannableString(signStr);
            if (keywords != null) {
                for (String key :keywords){
                    signSpanStr = TextSpanHelper.colorKeyword(context,signSpanStr,signStr,key, R.color.common_dd6a2d);
                }
            }
            viewHolder.symptomPreferenceText.setText(signSpanStr);
        }


    }

    static class HelpDiagnoseViewHolder extends RecyclerView.ViewHolder {

        TextView diseaseNameText;
        TextView symptomPreferenceText;
        TextView fromWhoText;
        TextView maybeDiseaseText;

        public HelpDiagnoseViewHolder(View itemView) {
            super(itemView);
            diseaseNameText = itemView.findViewById(R.id.tv_disease_name);
            symptomPreferenceText = itemView.findViewById(R.id.tv_symptom_body_preference);
            fromWhoText = itemView.findViewById(R.id.tv_from_who);
            maybeDiseaseText = itemView.findViewById(R.id.tv_maybe_disease);
        }
    }

    /**
     * Only hints whose dataKey equals SIGN_EXPRESSION, ignoring case, contribute, and their values
     * are joined with "、"; the values fever and rash give "fever、rash". An empty hint list gives
     * an empty string.
     */
    private String joinSignExpressions(List<HelpDiseaseFactor.HealthDailyHint> healthDailyHints) {
        if (ListUtils.isEmpty(healthDailyHints)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (HelpDiseaseFactor.HealthDailyHint item : healthDailyHints) {
            if ("SIGN_EXPRESSION".equalsIgnoreCase(item.dataKey)) {
                List<String> signExpressions = item.dataValue;
                for (int i = 0; i < signExpressions.size(); i++) {
                    // The separator goes before every value except the first, so the text never
                    // starts or ends with one.
                    if (i == 0) {
                        builder.append(signExpressions.get(i));
                    } else {
                        builder.append("、");
                        builder.append(signExpressions.get(i));
                    }
                }

            }
        }
        return builder.toString();
    }

    /**
     * Replaces the list reference without refreshing anything, so only rows bound after this call
     * pick up the new keywords.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
