/*
 * Binds item type 52 rows through a HomeFeedLiveVideoViewHolder on the knowledge live layout,
 * which it shares with FeedDefaultItemHelper. After the base bind picks feedModel, the holder
 * receives the config's blank-instance request, the listener and the position, then the LIVE_VIDEO
 * payload.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeKnowledgeItemLiveBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedLiveVideoViewHolder;

import java.util.List;

/**
 * 直播视频样式
 */
public class FeedLiveItemHelper extends BaseFeedItemHelper {
    public FeedLiveItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 52;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_knowledge_item_live;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeFeedLiveVideoViewHolder(HomeKnowledgeItemLiveBinding.bind(itemView));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        // The cast works because this class's createViewHolder builds this holder; a
        // HomeFeedConferenceViewHolder on the same layout would throw ClassCastException here.
        HomeFeedLiveVideoViewHolder viewHolder = (HomeFeedLiveVideoViewHolder) holder;
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);
        // This reads the feedModel set by the super call, so that call must stay first.
        viewHolder.bind(feedModel.getLIVE_VIDEO(), context);
    }
}
