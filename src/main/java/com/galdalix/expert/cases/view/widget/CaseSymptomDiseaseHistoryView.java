/*
 * Shows one VitalSign as a block of up to three label-and-value rows, and hides the block until
 * usable data arrives. The layout is inflated into this view once, and its child views are cached
 * in a holder. Each setData call shows or hides every row by whether its source field is filled:
 * the name feeds the first row, the unit the second, and the value plus note the third. A null or
 * missing sign hides the whole block.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

import app.casemodel.VitalSign;

public class CaseSymptomDiseaseHistoryView extends LinearLayout {

    public CaseSymptomDiseaseHistoryView(Context context) {
        this(context, null);
    }

    public CaseSymptomDiseaseHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseSymptomDiseaseHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Looks up the inflated child views once, so that setData can toggle them on every call
     * without repeating findViewById.
     */
    static class HistoryHolder {

        TextView mainTitle;
        TextView mainDiseaseName;
        TextView secondTitle;
        TextView currentDisease;
        TextView timeTitle;
        TextView timeTotal;
        ConstraintLayout symptomLayout;

        HistoryHolder(View itemView) {
            mainTitle = itemView.findViewById(R.id.tv_main_title_history);
            mainDiseaseName = itemView.findViewById(R.id.tv_disease_name_main_history);
            secondTitle = itemView.findViewById(R.id.tv_second_title_history);
            currentDisease = itemView.findViewById(R.id.tv_disease_current_history);
            timeTitle = itemView.findViewById(R.id.tv_time_title_history);
            timeTotal = itemView.findViewById(R.id.tv_time_total);
            symptomLayout = itemView.findViewById(R.id.cl_symptom_history);
        }
    }

    private HistoryHolder holder;

    /**
     * Passing this as the root attaches the layout's children straight to this LinearLayout. The
     * block starts hidden, so a view that never gets data shows nothing.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_disease_symptom_history, this);
        holder = new HistoryHolder(view);
        holder.symptomLayout.setVisibility(View.GONE);
    }


    /**
     * 设置数据
     *
     * @param symptom
     */
    public void setData(VitalSign symptom) {
        // A null sign and a sign whose isMissing() is true both take the else branch. In those
        // cases only the outer block is hidden and the rows keep their last state.
        if (symptom != null && !symptom.isMissing()) {
            holder.symptomLayout.setVisibility(View.VISIBLE);
            // Each row's title and value are shown or hidden together, so a blank name removes the
            // label as well instead of leaving it above an empty value.
            if (!StringUtils.isEmpty(symptom.name)) {
                TextViewUtils.setText(holder.mainDiseaseName, symptom.name);
                holder.mainTitle.setVisibility(VISIBLE);
                holder.mainDiseaseName.setVisibility(VISIBLE);
            } else {
                holder.mainTitle.setVisibility(GONE);
                holder.mainDiseaseName.setVisibility(GONE);
            }
            // The unit field, not the name, fills the row labelled by secondTitle.
            if (!StringUtils.isEmpty(symptom.unit)) {
                TextViewUtils.setText(holder.currentDisease, symptom.unit);
                holder.secondTitle.setVisibility(VISIBLE);
                holder.currentDisease.setVisibility(VISIBLE);
            } else {
                holder.secondTitle.setVisibility(GONE);
                holder.currentDisease.setVisibility(GONE);
            }

            // The row shows only when both a value and a note are present.
            if (!(symptom.value == null || StringUtils.isEmpty(symptom.note))) {
                // The formatted value is followed directly by the note with no separator between
                // them, so any spacing or unit has to come from the note itself.
                String duration = StringUtils.formatValue(symptom.value) + symptom.note;
                TextViewUtils.setText(holder.timeTotal, duration);
                holder.timeTitle.setVisibility(VISIBLE);
                holder.timeTotal.setVisibility(VISIBLE);
            } else {
                holder.timeTitle.setVisibility(GONE);
                holder.timeTotal.setVisibility(GONE);
            }
        } else {
            // The rows are not reset here; the next call with valid data sets each of them again.
            holder.symptomLayout.setVisibility(View.GONE);
        }
    }
}
