/*
 * Binds item type 66 rows through a HomeFeedConferenceViewHolder on the knowledge live layout;
 * FeedLiveItemHelper uses the same layout with a different holder. Each bind lets the base select
 * feedModel, sets the holder's blank-instance request, listener and position, then passes it the
 * CONFERENCE payload.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeKnowledgeItemLiveBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedConferenceViewHolder;

import java.util.List;

/**
 * 看会议
 */
public class FeedDefaultItemHelper extends BaseFeedItemHelper {
    public FeedDefaultItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 66;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_knowledge_item_live;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeFeedConferenceViewHolder(HomeKnowledgeItemLiveBinding.bind(itemView));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        HomeFeedConferenceViewHolder viewHolder = (HomeFeedConferenceViewHolder) holder;
        // config is read directly, so a null config passed to the constructor makes this line
        // throw.
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);

        // feedModel comes from the super call; a position past the list end leaves it unchanged,
        // so the previously bound model's CONFERENCE is used.
        viewHolder.bind(feedModel.getCONFERENCE(), context);
    }
}
