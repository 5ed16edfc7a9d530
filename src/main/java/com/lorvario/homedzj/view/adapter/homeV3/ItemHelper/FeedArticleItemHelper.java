/*
 * Binds item type 80 rows through a HomeCollectionViewHolder on the banner live-streaming layout.
 * After the base bind selects feedModel, it gives the holder the config's blank-instance request,
 * the listener and the position. It then passes the ALBUM payload's items, title, code, weight and
 * scale.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemBannerLiveStreamingBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeCollectionViewHolder;

import java.util.List;

public class FeedArticleItemHelper extends BaseFeedItemHelper {
    public FeedArticleItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 80;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dzj_item_banner_live_streaming;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeCollectionViewHolder(HomeDzjItemBannerLiveStreamingBinding.bind(itemView));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        // The cast relies on this holder having been created by this class's createViewHolder.
        HomeCollectionViewHolder viewHolder = (HomeCollectionViewHolder) holder;
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);
        // getALBUM() is called once for each argument, so feedModel must already be the current
        // row and its ALBUM must be non-null, otherwise this line throws a NullPointerException.
        viewHolder.bind(feedModel.getALBUM().getItems(), context, feedModel.getALBUM().getTitle(), feedModel.getALBUM().getCode(), feedModel.getALBUM().getWeight(), feedModel.getALBUM().getScale());
    }
}
