/*
 * Fills the article section of the search results. Each row shows a title and content, with HTML
 * rendered as styled text, in the news item layout. Clicks and exposures go through the base
 * class's reporter under type "ARTICLE", and the view type, layout and title key are fixed values
 * returned by the overrides.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchActicleVo;
import com.common.base.util.HtmlUtils;
import com.galdalix.expert.search.R;

import java.util.List;

import search.SearchTypes;

/**
 * Article results: the title and the content of each row.
 */
public class ArticleSearchResultAdapter extends BaseSearchResultAdapter<SearchActicleVo> {

    public ArticleSearchResultAdapter(Context mContext, List<SearchActicleVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, so all rows share one holder kind.
        return 5;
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
        // The click listener captures the position at bind time, so a position that is no longer
        // in the list reports nothing.
        if (position < dataList.size()) {
            SearchActicleVo search = dataList.get(position);
            // The same call serves for exposure when the base reporter has its exposing flag set,
            // so the code and score go either to analytics or to the exposure listener.
            reporter.reportSearchClick(search.code, "ARTICLE", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return SearchTypes.getTypeName("80");
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // Positions at or beyond dataList.size() bind nothing and leave the holder as it was.
        if (dataList.size() > position) {
            ResultHolder holder = (ResultHolder) noBindViewHolder;
            // contentView is the item view itself, so the tag marks the row with its data index.
            holder.contentView.setTag(position);
            SearchActicleVo search = dataList.get(position);
            holder.firstText.setText(HtmlUtils.toSpanned(search.title));
            holder.secondText.setText(HtmlUtils.toSpanned(search.content));

            // A click first reports the row, then reaches the item click listener with the clicked
            // view's id.
            setItemClickListener(position, holder.itemView, holder.contentView);
            // Shows the section title on row 0 and the more link on the last row when the section
            // is in the all-type search, and reports this row's exposure if a listener is
            // attached.
            bindItemExtras(holder, position);
        }
    }

    static class ResultHolder extends SearchResultHolder {
        TextView firstText;
        TextView secondText;

        ResultHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the layout lacks the id, and setText in onBindView
            // would then throw.
            firstText = itemView.findViewById(R.id.tv_news_title);
            secondText = itemView.findViewById(R.id.tv_content);
        }
    }
}
