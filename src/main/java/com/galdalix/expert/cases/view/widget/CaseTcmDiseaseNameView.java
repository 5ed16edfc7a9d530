/*
 * Displays a CaseTcmDisease read-only as two labelled tag rows: one for its TCM
 * disease-and-symptom list and one for its western diagnosis list. Each row's label and tags are
 * hidden when their list is empty. The whole view hides itself when the disease is null or
 * isEmpty() reports true. Drawing the tags is handed to DiseaseTagHelper, and the title is hidden
 * at creation and never shown again here.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseTcmDisease;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CaseTcmDiseaseNameView extends LinearLayout {

    public CaseTcmDiseaseNameView(Context context) {
        this(context, null);
    }

    public CaseTcmDiseaseNameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTcmDiseaseNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private DiseaseHolder holder;


    /**
     * Caches the title, the two labels and the two flow layouts found once after inflation.
     */
    static class DiseaseHolder {

        TextView titleView;
        TextView mainLabel;
        TagFlowLayout mainTagFlow;
        TextView otherLabel;
        TagFlowLayout otherTagFlow;

        /**
         * 构造器
         *
         * @param itemView
         */
        DiseaseHolder(View itemView) {
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.mainLabel = itemView.findViewById(R.id.tv_main);
            this.mainTagFlow = itemView.findViewById(R.id.tag_flow_main);
            this.otherLabel = itemView.findViewById(R.id.tv_other);
            this.otherTagFlow = itemView.findViewById(R.id.tag_flow_other);
        }
    }

    /**
     * Inflates with this as root so the layout's children attach directly to this LinearLayout.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tcm_disease, this);
        holder = new DiseaseHolder(view);
        holder.titleView.setVisibility(GONE);
    }

    public void setData(CaseTcmDisease caseTcmDisease) {
        // This view's own visibility is toggled, so a parent laying it out will also drop the
        // space it takes when there is no data.
        if (null != caseTcmDisease && !caseTcmDisease.isEmpty()) {
            setVisibility(View.VISIBLE);
            // Each label is shown or hidden together with its flow layout, so an empty list leaves
            // no orphan heading.
            if (ListUtils.isEmpty(caseTcmDisease.getTcmDiseaseAndSymptoms())) {
                holder.mainLabel.setVisibility(View.GONE);
                holder.mainTagFlow.setVisibility(View.GONE);
            } else {
                holder.mainLabel.setVisibility(View.VISIBLE);
                holder.mainTagFlow.setVisibility(View.VISIBLE);
                // The TCM list and the western list go through two different DiseaseTagHelper
                // methods, and only the TCM call takes an extra argument, passed here as null.
                DiseaseTagHelper.showTcmSymptomTags(getContext(), holder.mainTagFlow, caseTcmDisease.getTcmDiseaseAndSymptoms(), null);
            }
            // The western diagnosis list fills the second row, labelled by otherLabel.
            if (ListUtils.isEmpty(caseTcmDisease.getWesternMedicineDiagnosis())) {
                holder.otherLabel.setVisibility(View.GONE);
                holder.otherTagFlow.setVisibility(View.GONE);
            } else {
                holder.otherLabel.setVisibility(View.VISIBLE);
                holder.otherTagFlow.setVisibility(View.VISIBLE);
                DiseaseTagHelper.showSymptomTags(getContext(), holder.otherTagFlow, caseTcmDisease.getWesternMedicineDiagnosis());
            }
        } else {
            setVisibility(View.GONE);
        }
    }
}
