/*
 * Binds item type 49 rows with the same layout, holder class and bind sequence as
 * FeedAlbumItemHelper. The differences are the type code and the true passed when creating the
 * holder. Every bind sets the config's blank-instance request, the listener and the position
 * before the payload.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeFeedNewsViewContentBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedNewsAndPopularScienceViewHolder;

import java.util.List;

/**
 * ---------------------------新闻 , 科普  ------------------------------
 */
public class FeedConferenceItemHelper extends BaseFeedItemHelper {
    public FeedConferenceItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 49;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_feed_news_view_content;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeFeedNewsAndPopularScienceViewHolder(HomeFeedNewsViewContentBinding.bind(itemView), true);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This call sets feedModel and must come before the payload reads below.
        super.bindViewHolder(holder, position);
        HomeFeedNewsAndPopularScienceViewHolder viewHolder = (HomeFeedNewsAndPopularScienceViewHolder) holder;
        // This line throws if config is null, so this helper needs a real config from its caller.
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);

        // The holder's isNews() picks the payload, so NEWS and POPULAR_SCIENCE rows can share this
        // item type, and the payload not chosen is never read.
        if (viewHolder.isNews()) {//新闻
            viewHolder.bind(feedModel.getNEWS(), context);
        } else {
            viewHolder.bind(feedModel.getPOPULAR_SCIENCE(), context);
        }
    }
}
