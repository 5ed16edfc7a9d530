/*
 * Binds item type 85 rows the way FeedCollectionItemHelper binds type 51. It uses the same video
 * layout and holder and the same setter sequence, and binds the VIDEO payload with an isVideo
 * flag.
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

public class FeedNewsItemHelper extends BaseFeedItemHelper {
    public FeedNewsItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 85;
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
        // This call sets feedModel, which the resource type check and the VIDEO read below depend
        // on.
        super.bindViewHolder(holder, position);
        HomeFeedVideoViewHolder viewHolder = (HomeFeedVideoViewHolder) holder;
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);
        // The test compares against 51, not this helper's 85. So a row whose resourceType is 85
        // binds with isVideo false, and only a row reporting 51 gets true.
        boolean isVideo = feedModel.getResourceType() == 51; //是否是视频

        viewHolder.bind(feedModel.getVIDEO(), context, isVideo);

    }
}
