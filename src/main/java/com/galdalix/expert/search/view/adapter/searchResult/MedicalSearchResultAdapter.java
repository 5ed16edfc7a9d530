/*
 * Lists medicine search hits from SearchMedicinalVo in rows built from search_item_result_medical,
 * through the BaseSearchResultAdapter hooks. onBindView chooses the labels for the second and
 * third lines by medicineType. Traditional Chinese medicine shows nature and flavour plus main
 * function; any other value shows category plus indication. Clicks are reported as PRODUCT, and
 * the section title comes from SearchTypes rather than a string resource.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchMedicinalVo;
import com.common.base.util.HtmlUtils;
import com.common.base.util.StringUtils;
import com.galdalix.expert.search.R;

import search.SearchTypes;

import java.util.List;

/**
 * 药品搜索数据适配器
 */

public class MedicalSearchResultAdapter extends BaseSearchResultAdapter<SearchMedicinalVo> {

    public MedicalSearchResultAdapter(Context mContext, List<SearchMedicinalVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is the same view type for every row, and a value distinct from those of the sibling
        // adapters here.
        return 7;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_medical;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new MedicalResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        if (position < dataList.size()) {
            SearchMedicinalVo search = dataList.get(position);
            // Only positions inside dataList are reported, with the entry's code and score and the
            // caller's relativePosition.
            reporter.reportSearchClick(search.code, "PRODUCT", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        // The title is looked up in SearchTypes by the key string "10".
        return SearchTypes.getTypeName("10");
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // A position past the list binds nothing, so a recycled holder keeps its earlier content.
        if (dataList.size() > position) {
            MedicalResultHolder holder = (MedicalResultHolder) noBindViewHolder;
            holder.contentView.setTag(position);
            SearchMedicinalVo search = dataList.get(position);
            holder.nameText.setText(HtmlUtils.toSpanned(search.genericName));
            String type = "";
            String hint = "";
            // TextUtils.equals accepts null, so an entry with no medicineType takes the else
            // branch; for example, null gives the type label followed by categoryName.
            if(TextUtils.equals(search.medicineType,"TRADITIONAL_CHINESE_MEDICINE")){
                // Each field passes through StringUtils.nullToEmpty before concatenation, because
                // joining a null reference onto the label would append the text null.
                type = context.getString(R.string.search_sexual_taste_colon) + StringUtils.nullToEmpty(search.natureAndFlavour);
                hint = context.getString(R.string.search_major_function_colon) + StringUtils.nullToEmpty(search.mainTreatFunction);
            }else{
                type = context.getString(R.string.search_type_colon) + StringUtils.nullToEmpty(search.categoryName);
                // mainTreatFunction fills the hint in both branches; only the label in front of it
                // changes.
                hint = context.getString(R.string.search_indication_colon) + StringUtils.nullToEmpty(search.mainTreatFunction);
            }
            // The built strings, labels included, are parsed with HtmlUtils.toSpanned.
            holder.typeText.setText(HtmlUtils.toSpanned(type));
            holder.hintText.setText(HtmlUtils.toSpanned(hint));

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    static class MedicalResultHolder extends BaseSearchResultAdapter.SearchResultHolder {
        TextView nameText;
        TextView typeText;
        TextView hintText;

        MedicalResultHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_medical_name);
            typeText = itemView.findViewById(R.id.tv_medical_type);
            hintText = itemView.findViewById(R.id.tv_hint);
        }
    }
}
