/*
 * Shows hospital search hits as rows of the medical result layout, with the name on the first line
 * and the address on the second, each turned from HTML into styled text by HtmlUtils. The methods
 * below fill in the hooks of BaseSearchResultAdapter: the layout, the holder, the title, the
 * binding of a row and the report of a click.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchHospotalVo;
import com.common.base.util.HtmlUtils;
import com.galdalix.expert.search.R;

import java.util.List;

import search.SearchTypes;

/**
 * Hospital results: the name and the address of each row.
 */
public class HospitalSearchResultAdapter extends BaseSearchResultAdapter<SearchHospotalVo> {

    public HospitalSearchResultAdapter(Context mContext, List<SearchHospotalVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_medical;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new ResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // A position past the end of dataList reports nothing instead of throwing.
        if (position < dataList.size()) {
            SearchHospotalVo search = dataList.get(position);
            // Reports the hit's code and score under the type HOSPITAL, with the relative position
            // passed through as given.
            reporter.reportSearchClick(search.code, "HOSPITAL", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return SearchTypes.getTypeName("90");
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        if (dataList.size() > position) {
            ResultHolder holder = (ResultHolder) noBindViewHolder;
            // The row's position is stored as the tag of the content view before the click
            // listener is set.
            holder.contentView.setTag(position);
            SearchHospotalVo search = dataList.get(position);
            holder.firstText.setText(HtmlUtils.toSpanned(search.name));
            holder.secondText.setText(HtmlUtils.toSpanned(search.address));

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    static class ResultHolder extends SearchResultHolder {
        TextView firstText;
        TextView secondText;

        ResultHolder(View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.tv_medical_name);
            secondText = itemView.findViewById(R.id.tv_hint);
        }
    }
}
