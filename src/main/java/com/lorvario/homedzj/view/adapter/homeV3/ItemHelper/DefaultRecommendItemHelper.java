/*
 * Renders the default recommend row under item type 200. It builds a FeedDefaultHolder over its
 * layout's binding and gives the base a null config.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemRecommendDefaultBinding;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.FeedDefaultHolder;

import java.util.List;

public class DefaultRecommendItemHelper extends BaseFeedItemHelper {
    public DefaultRecommendItemHelper(List<HomeFeedModel> datas) {
        super(datas, null);
    }

    @Override
    public int getItemType() {
        return 200;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dzj_item_recommend_default;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new FeedDefaultHolder(HomeDzjItemRecommendDefaultBinding.bind(itemView));
    }

    /**
     * The body is empty, so the base lookup of feedModel is skipped and the null config is never
     * read.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
