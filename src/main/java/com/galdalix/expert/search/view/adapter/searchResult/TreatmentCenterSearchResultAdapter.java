/*
 * Lists centre search hits from SearchEducationCenterVo in rows from
 * search_item_result_treatment_center, through the BaseSearchResultAdapter hooks. onBindView loads
 * the logo with a fallback drawable and shows the highlighted centre name, a chief line, the
 * introduction and a member count. It shows or hides a type badge according to globleFlag. Clicks
 * are reported under BRANCH_CENTER, using orgCode rather than code.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchEducationCenterVo;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.search.R;

import java.util.List;

/**
 * 教育中心搜索数据适配器
 */

public class TreatmentCenterSearchResultAdapter extends BaseSearchResultAdapter<SearchEducationCenterVo> {

    public TreatmentCenterSearchResultAdapter(Context mContext, List<SearchEducationCenterVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is one constant view type for every row.
        return 12;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_treatment_center;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new TreatmentCenterResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // Positions past the list are ignored. Otherwise orgCode and score are reported with the
        // caller's relativePosition.
        if (position < dataList.size()) {
            SearchEducationCenterVo search = dataList.get(position);
            reporter.reportSearchClick(search.orgCode, "BRANCH_CENTER", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.treatment_center);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        if (dataList.size() > position) {
            SearchEducationCenterVo search = dataList.get(position);
            TreatmentCenterResultHolder holder = (TreatmentCenterResultHolder) noBindViewHolder;
            holder.contentView.setTag(position);
            // loadImageWithDefault is given search_education_center_default as the fallback image
            // for the logo.
            ImageLoader.loadImageWithDefault(context, search.logoUrl, holder.logoImage, R.drawable.search_education_center_default);

            holder.centerNameText.setText(HtmlUtils.toSpanned(search.centerNameHighLight));
            String director = search.directorHighLight;
            String chief = context.getString(R.string.common_center_chief_count);
            String member = context.getString(R.string.common_center_member_count);
            // The chief label is prefixed to directorHighLight, and nullToEmpty keeps a missing
            // director from printing as null, so only the label remains.
            holder.chiefText.setText(HtmlUtils.toSpanned(chief + StringUtils.nullToEmpty(director)));
            holder.descText.setText(HtmlUtils.toSpanned(search.introduce));
            // The member string resource is used as a String.format pattern, with
            // countCurrentMemberString as its argument; the result goes through setTextSafe.
            TextViewUtils.setTextSafe(holder.memberCountText, String.format(member, search.countCurrentMemberString));
            // Both branches set visibility, so a recycled holder never keeps the badge state of an
            // earlier row.
            if(search.globleFlag){
                holder.typeText.setVisibility(View.VISIBLE);
            }else{
                holder.typeText.setVisibility(View.GONE);
            }

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    static class TreatmentCenterResultHolder extends BaseSearchResultAdapter.SearchResultHolder {
        RoundAngleImageView logoImage;
        TextView centerNameText;
        TextView descText;
        TextView typeText;
        TextView chiefText;
        TextView memberCountText;

        public TreatmentCenterResultHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.round_angle_image);
            centerNameText = itemView.findViewById(R.id.tv_center_name);
            descText = itemView.findViewById(R.id.tv_doctor_group_des);
            typeText = itemView.findViewById(R.id.tv_center_type);
            chiefText = itemView.findViewById(R.id.tv_user_name);
            memberCountText = itemView.findViewById(R.id.tv_join_count);

        }
    }
}
