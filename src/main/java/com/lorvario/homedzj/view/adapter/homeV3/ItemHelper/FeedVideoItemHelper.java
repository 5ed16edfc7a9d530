/*
 * Binds item type 55 rows on the shared article/case layout. It creates the holder with true as
 * the second argument, where FeedCaseItemHelper passes false. Each bind lets the base pick
 * feedModel, passes the config's blank-instance request, listener and position, then binds CASE or
 * ARTICLE.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeFeedArticleCaseViewBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedArticleCaseViewHolder;

import java.util.List;

public class FeedVideoItemHelper extends BaseFeedItemHelper {
    public FeedVideoItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 55;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_feed_article_case_view;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeFeedArticleCaseViewHolder(HomeFeedArticleCaseViewBinding.bind(itemView), true);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This call sets feedModel and must run before the payload reads below.
        super.bindViewHolder(holder, position);
        HomeFeedArticleCaseViewHolder viewHolder = (HomeFeedArticleCaseViewHolder) holder;
        // config is read directly, so this helper must be built with a non-null config.
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        viewHolder.setPosition(position);

        // The holder's isCaseMode(), not this helper's item type, picks CASE over ARTICLE.
        if (viewHolder.isCaseMode()) {
            // Only the chosen payload getter is called, so the other payload is not read and may
            // be null.
            viewHolder.bind(feedModel.getCASE(), context);
        } else {
            viewHolder.bind(feedModel.getARTICLE(), context);
        }
    }
}
