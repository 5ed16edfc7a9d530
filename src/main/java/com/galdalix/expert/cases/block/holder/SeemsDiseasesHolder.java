/*
 * Shows the case's suspected diseases as two tag groups: the first entry of diseasePartInfos as
 * the main disease and any further entries as complications. The block title depends on
 * templateType, and the item's visibility and subtitles depend on how many diseaseNames there are.
 * DiseaseTagHelper draws the tags themselves.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SeemsDiseasesHolder extends BaseViewHolder<CaseDetail> {
    public SeemsDiseasesHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_suspected_diseases, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // Only PHARMACY and NURSING, compared case-insensitively, replace the title. Any other
        // template type keeps the title already in the view.
        if ("PHARMACY".equalsIgnoreCase(data.templateType)) {
            setText(R.id.tv_title, context.getString(R.string.disease_check));
        } else if ("NURSING".equalsIgnoreCase(data.templateType)) {
            setText(R.id.tv_title, context.getString(R.string.case_related_disease));
        }
        List<String> diseaseNames = data.diseaseNames;
        if (ListUtils.isEmpty(diseaseNames)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            // With exactly one disease name there are no complications, so both subtitles and the
            // complication tag group are hidden.
            if (diseaseNames.size() == 1) {
                setViewVisibility(R.id.tv_sub_title_main, View.GONE);
                setViewVisibility(R.id.tv_sub_title_complications, View.GONE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.GONE);
            } else {
                setViewVisibility(R.id.tv_sub_title_main, View.VISIBLE);
                setViewVisibility(R.id.tv_sub_title_complications, View.VISIBLE);
                setViewVisibility(R.id.tag_flow_complications_symptom, View.VISIBLE);
            }
        }


        // diseasePartInfos is handled separately from diseaseNames. With three entries, index 0
        // goes to the main group and indices 1 and 2 to the complication group; with one entry,
        // the complication group is hidden.
        if (!ListUtils.isEmpty(data.diseasePartInfos)) {
            if (data.diseasePartInfos.size() > 1) {
                DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_complications_symptom),
                        data.diseasePartInfos.subList(1, data.diseasePartInfos.size()));
            } else {
                setViewVisibility(R.id.tag_flow_complications_symptom, View.GONE);
            }
            setViewVisibility(R.id.tag_flow_main_symptom, View.VISIBLE);
            DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_main_symptom), data.diseasePartInfos.subList(0, 1));
        }else {
            setViewVisibility(R.id.tag_flow_complications_symptom, View.GONE);
            setViewVisibility(R.id.tag_flow_main_symptom, View.GONE);
        }
    }
}
