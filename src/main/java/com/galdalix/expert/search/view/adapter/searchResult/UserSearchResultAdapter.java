/*
 * Lists user search hits from SearchDoctorVo in rows from search_item_result_doctor, through the
 * BaseSearchResultAdapter hooks. A single BaseDoctorView draws the whole row. onBindView therefore
 * only tags the row, calls bindDoctor and registers click and extras handling. Clicks are reported
 * under USER with the entry's code and score.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchDoctorVo;
import com.common.base.view.widget.business.BaseDoctorView;
import com.galdalix.expert.search.R;

import java.util.List;

/**
 * 用户搜索数据适配器
 */

public class UserSearchResultAdapter extends BaseSearchResultAdapter<SearchDoctorVo> {

    public UserSearchResultAdapter(Context mContext, List<SearchDoctorVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is a constant view type for every row.
        return 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_doctor;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new UserResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // Nothing is reported for a position past the list.
        if (position < dataList.size()) {
            SearchDoctorVo search = dataList.get(position);
            reporter.reportSearchClick(search.code, "USER", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_doctor);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // A position past the list binds nothing, so a recycled holder keeps its old doctor view.
        if (dataList.size() > position) {
            UserResultHolder holder = (UserResultHolder) noBindViewHolder;
            holder.contentView.setTag(position);
            SearchDoctorVo search = dataList.get(position);
            // All doctor fields are rendered by BaseDoctorView.bindDoctor; this adapter passes the
            // entry and true and sets no text itself.
            holder.doctorView.bindDoctor(search, true);

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    static class UserResultHolder extends SearchResultHolder {
        BaseDoctorView doctorView;
        UserResultHolder(View itemView) {
            super(itemView);
            doctorView = itemView.findViewById(R.id.base_doctor_view);
        }
    }
}
