/*
 * Binds item type 57 rows on the shared article/case layout. It creates the holder with false as
 * the second argument, where FeedVideoItemHelper passes true. Each bind first lets the base pick
 * feedModel, then sets the holder's blank-instance request, listener and position, and finally
 * binds either the CASE or the ARTICLE payload.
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

public class FeedCaseItemHelper extends BaseFeedItemHelper {
    public FeedCaseItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas, config);
    }

    @Override
    public int getItemType() {
        return 57;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_feed_article_case_view;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new HomeFeedArticleCaseViewHolder(HomeFeedArticleCaseViewBinding.bind(itemView), false);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This call must stay first because it sets feedModel, which the CASE and ARTICLE reads
        // below depend on.
        super.bindViewHolder(holder, position);
        HomeFeedArticleCaseViewHolder viewHolder = (HomeFeedArticleCaseViewHolder) holder;
        viewHolder.setBlankInstanceReqDto(config.blankInstanceReqDto);
        viewHolder.setOperatorListener(operatorListener);
        // These setters run before bind, so whatever bind does with the request, listener and
        // position sees this row's values and not those left from a recycled row.
        viewHolder.setPosition(position);

        // The holder decides, not the item type. When isCaseMode() is true the CASE payload is bound,
        // otherwise the ARTICLE payload.
        if (viewHolder.isCaseMode()) {
            viewHolder.bind(feedModel.getCASE(), context);
        } else {
            viewHolder.bind(feedModel.getARTICLE(), context);
        }

    }
}
