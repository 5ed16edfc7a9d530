/*
 * Lists service organisation search hits from SearchServiceOrganizationVo in rows built from
 * search_item_result_company, through the BaseSearchResultAdapter hooks. onBindView loads the logo
 * and shows the highlighted name and the introduction. It then registers only the item view with
 * setItemClickListener and applies bindItemExtras.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchServiceOrganizationVo;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.search.R;

import java.util.List;

/**
 * 服务机构搜索数据适配器
 */

public class ServiceOranizationSearchResultAdapter extends BaseSearchResultAdapter<SearchServiceOrganizationVo> {

    public ServiceOranizationSearchResultAdapter(Context mContext, List<SearchServiceOrganizationVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is a constant view type for every row, distinct from the values of the sibling
        // adapters here.
        return 11;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_company;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new ServiceOrganizationResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {

    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_service_oranization);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // Positions past the list and null entries are both skipped. Each returns before the tag
        // is set, so a recycled holder keeps its previous tag and content.
        if (dataList.size() > position) {
            final SearchServiceOrganizationVo search = dataList.get(position);
            if (search == null) {
                return;
            }
            ServiceOrganizationResultHolder holder = (ServiceOrganizationResultHolder) noBindViewHolder;
            holder.contentView.setTag(position);
            // The logo goes through ImageLoader.loadImageResourceCache, a different loader from
            // those the other adapters here use.
            ImageLoader.loadImageResourceCache(context, search.logoUrl, holder.logoImage);
            // nameHighLight, rather than a plain name field, supplies the title, parsed with
            // HtmlUtils.toSpanned.
            holder.nameText.setText(HtmlUtils.toSpanned(search.nameHighLight));
            holder.introText.setText(HtmlUtils.toSpanned(search.introduce));

            // This is called with only itemView, while the other adapters here also pass
            // contentView.
            setItemClickListener(position, holder.itemView);
            bindItemExtras(holder, position);
        }
    }

    static class ServiceOrganizationResultHolder extends BaseSearchResultAdapter.SearchResultHolder {
        RoundAngleImageView logoImage;
        TextView nameText;
        TextView introText;

        public ServiceOrganizationResultHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_logo_image);
            nameText = itemView.findViewById(R.id.tv_name);
            introText = itemView.findViewById(R.id.tv_introduction);
        }
    }
}
