/*
 * Binds item type 51 rows through a HomeFeedVideoViewHolder on the video layout. After the base
 * bind selects feedModel, it passes the config's blank-instance request, the listener and the
 * position. It then binds the VIDEO payload with a flag taken from the row's resource type.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeFeedVideoViewContentBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedVideoViewHolder;

import java.util.List;

/**
 * ------------------------------视频样式-----------------------------------
 */
public class FeedCollectionItemHelper extends BaseFeedItemHelper {
    public FeedCollectionItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 51;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_feed_video_view_content;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeFeedVideoViewHolder(HomeFeedVideoViewContentBinding.bind(itemView));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        HomeFeedVideoViewHolder viewHolder = (HomeFeedVideoViewHolder) holder;
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);
        // isVideo is true only when resourceType is 51, the same code this helper returns from
        // getItemType. For example, a row with resourceType 85 binds its VIDEO payload with
        // isVideo false.
        boolean isVideo = feedModel.getResourceType() == 51; //是否是视频

        viewHolder.bind(feedModel.getVIDEO(), context, isVideo);

    }
}
