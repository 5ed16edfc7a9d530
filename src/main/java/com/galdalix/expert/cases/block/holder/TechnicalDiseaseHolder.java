/*
 * Shows a case's diseases as one main tag and, when there are more, a flow of other tags. The
 * count of diseaseNames picks the layout, and the tags are drawn from diseasePartInfos. The first
 * entry is the main tag and entries from index 1 on are the others. Example: with 3 names, both
 * titles show, the other flow gets entries 1 to 2 and the main flow gets entry 0.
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

/**
 * 专科会诊疾病展示
 */
public class TechnicalDiseaseHolder extends BaseViewHolder<CaseDetail> {

    public TechnicalDiseaseHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_technical_disease, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        List<String> otherDiseases = data.diseaseNames;
        // No disease names hides the whole row and skips the tags.
        if (ListUtils.isEmpty(otherDiseases)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // With a single disease, the titles and the other-disease flow are hidden, leaving only
        // the main tag.
        if (otherDiseases.size() <= 1) { //主要疾病的显示样式
            findView(R.id.tv_main_title).setVisibility(View.GONE);
            findView(R.id.tv_other_title).setVisibility(View.GONE);
            findView(R.id.tag_flow_other_disease).setVisibility(View.GONE);
        } else {
            //大于1个疾病，显示主要疾病以及其他疾病的样式
            findView(R.id.tv_main_title).setVisibility(View.VISIBLE);
            findView(R.id.tv_other_title).setVisibility(View.VISIBLE);
            findView(R.id.tag_flow_other_disease).setVisibility(View.VISIBLE);
            DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_other_disease), data.diseasePartInfos.subList(1, data.diseasePartInfos.size()));
        }
        DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_main_disease), data.diseasePartInfos.subList(0, 1));
    }
}
