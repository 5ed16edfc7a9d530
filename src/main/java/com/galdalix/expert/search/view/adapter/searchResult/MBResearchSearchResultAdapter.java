/*
 * Shows MB research search hits in a RecyclerView list, one row per SearchMbResearchVo, by
 * implementing the hooks of BaseSearchResultAdapter: a layout id, a holder factory, a section
 * title, a view type and click reporting. onBindView fills an MBResearchResultHolder from the
 * dataList entry at the same position. It then hands the row to the inherited setItemClickListener
 * and bindItemExtras. reportItemClick reads the same dataList entry, so both methods depend on
 * adapter positions matching list indexes.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchMbResearchVo;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader;
import com.galdalix.expert.search.R;

import java.util.List;

/**
 * MB研究搜索数据适配器
 */

public class MBResearchSearchResultAdapter extends BaseSearchResultAdapter<SearchMbResearchVo> {

    public MBResearchSearchResultAdapter(Context mContext, List<SearchMbResearchVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_mb;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new MBResearchResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // Positions past the end of dataList are dropped silently. Otherwise the entry's code and
        // score go to the reporter under the fixed type string USER, with the caller's
        // relativePosition.
        if (position < dataList.size()) {
            SearchMbResearchVo search = dataList.get(position);
            reporter.reportSearchClick(search.code, "USER", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_mb_research_text);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // A position past the end of dataList binds nothing, so a recycled holder keeps whatever
        // it showed last.
        if (dataList.size() > position) {
            MBResearchResultHolder holder = (MBResearchResultHolder) noBindViewHolder;
            // The tag is rewritten on every bind, so a recycled content view always carries the
            // position it currently displays.
            holder.contentView.setTag(position);
            SearchMbResearchVo search = dataList.get(position);
            ImageLoader.loadCircleAvatar(context, search.profileImage, holder.profileImage);
            // Name, hospital and subject go through HtmlUtils.toSpanned rather than being set as
            // plain strings.
            holder.nameText.setText(HtmlUtils.toSpanned(search.name));
            holder.hospitalText.setText(HtmlUtils.toSpanned(search.hospitalName));
            holder.subjectText.setText(HtmlUtils.toSpanned(search.subject));

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This is constant for every position, so all rows share one view type; the value differs
        // from those the sibling adapters here return.
        return 9;
    }

    static class MBResearchResultHolder extends BaseSearchResultAdapter.SearchResultHolder {
        ImageView profileImage;
        TextView nameText;
        TextView subjectText;
        TextView hospitalText;

        MBResearchResultHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.iv_profile_image);
            nameText = itemView.findViewById(R.id.tv_name);
            subjectText = itemView.findViewById(R.id.tv_subject);
            hospitalText = itemView.findViewById(R.id.tv_hospital);
        }
    }
}
