/*
 * Fills the case section of the search results. Each row shows a case title and its content in the
 * news item layout, with HTML turned into styled text. Clicks and exposures are reported through
 * the base class under type "CASE", keyed by the case's science code, and the view type, layout
 * and title key are fixed values returned by the overrides.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchCaseVo;
import com.common.base.util.HtmlUtils;
import com.galdalix.expert.search.R;

import java.util.List;

import search.SearchTypes;

/**
 * Case results: the title and the content of each row.
 */
public class CaseSearchResultAdapter extends BaseSearchResultAdapter<SearchCaseVo> {

    public CaseSearchResultAdapter(Context mContext, List<SearchCaseVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for every row, so one holder class serves the whole section.
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_news;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new ResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // The position is the one captured when the row was bound; if the list has shrunk since
        // then, nothing is reported.
        if (position < dataList.size()) {
            SearchCaseVo search = dataList.get(position);
            // The key is caseScienceCode, not a plain code field. The same call goes to the
            // exposure listener while the base reporter is exposing, and to analytics otherwise.
            reporter.reportSearchClick(search.caseScienceCode, "CASE", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return SearchTypes.getTypeName("100");
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // Rows at or past the end of dataList are left unbound.
        if (dataList.size() > position) {
            ResultHolder holder = (ResultHolder) noBindViewHolder;
            // The tag on the item view holds the data index of the case.
            holder.contentView.setTag(position);
            SearchCaseVo search = dataList.get(position);
            holder.firstText.setText(HtmlUtils.toSpanned(search.title));
            holder.secondText.setText(HtmlUtils.toSpanned(search.content));

            // Clicks report the case and then pass the clicked view's id and the row to the item
            // click listener.
            setItemClickListener(position, holder.itemView, holder.contentView);
            // Adds the title or more link for the all-type search and reports the row as shown.
            bindItemExtras(holder, position);
        }
    }

    static class ResultHolder extends SearchResultHolder {
        TextView firstText;
        TextView secondText;

        ResultHolder(View itemView) {
            super(itemView);
            // Both views must exist in the layout; a missing id leaves a null field and binding
            // would throw.
            firstText = itemView.findViewById(R.id.tv_news_title);
            secondText = itemView.findViewById(R.id.tv_content);
        }
    }
}
