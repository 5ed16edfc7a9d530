/*
 * Lists video search hits from SearchVideoVo in rows from search_item_result_video, through the
 * BaseSearchResultAdapter hooks. onBindView tags the content view and hands each entry to
 * BaseVideoShowView.setView, which draws the row. It then registers click and extras handling.
 * Clicks are reported under VIDEO with the entry's code and score.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchVideoVo;
import com.common.base.view.widget.business.BaseVideoShowView;
import com.galdalix.expert.search.R;

import java.util.List;

/**
 * 视频搜索数据适配器
 */

public class VideoSearchResultAdapter extends BaseSearchResultAdapter<SearchVideoVo> {

    public VideoSearchResultAdapter(Context mContext, List<SearchVideoVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is a constant view type for every row, distinct from the sibling adapters' values.
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_video;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new VideoResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // Positions past the list report nothing.
        if (position < dataList.size()) {
            SearchVideoVo search = dataList.get(position);
            reporter.reportSearchClick(search.code, "VIDEO", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_video);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // A position past the list binds nothing, so a recycled holder keeps its previous video.
        if (dataList.size() > position) {
            VideoResultHolder holder = (VideoResultHolder) noBindViewHolder;
            holder.contentView.setTag(position);
            SearchVideoVo search = dataList.get(position);
            // The adapter sets no fields itself; the whole entry goes to the video view.
            holder.videoShowView.setView(search);

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    static class VideoResultHolder extends BaseSearchResultAdapter.SearchResultHolder {
        TextView groupTitleText;
        LinearLayout titleLayout;
        BaseVideoShowView videoShowView;
        TextView moreText;

        VideoResultHolder(View itemView) {
            super(itemView);
            groupTitleText = itemView.findViewById(R.id.tv_group_title);
            titleLayout = itemView.findViewById(R.id.v_title);
            // videoShowView, found under base_video_show_view, is the view that onBindView fills.
            videoShowView = itemView.findViewById(R.id.base_video_show_view);
            moreText = itemView.findViewById(R.id.tv_more);
        }
    }
}
