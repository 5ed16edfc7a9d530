/*
 * Holds the state shared by the home feed row helpers: the feed list handed to the base helper, a
 * feed config, plus a listener, margin config and index set after construction. Subclasses call
 * bindViewHolder here first, so feedModel points at the row being bound before they read it.
 */
package com.lorvario.homedzj.view.adapter.homeV3.ItemHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.HomeOperatorListener;
import com.common.base.view.base.recyclerview.BaseItemHelper;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.model.HomeFloorMarginConfig;

import java.util.List;

public abstract class BaseFeedItemHelper extends BaseItemHelper<HomeFeedModel> {
    /**
     * DefaultRecommendItemHelper passes null here, so subclasses that read
     * config.blankInstanceReqDto need a non-null config from their caller.
     */
    protected HomeFeedConfigBody config;
    protected boolean loaded = false;
    protected HomeFeedModel feedModel;
    protected int index;
    protected HomeOperatorListener operatorListener;
    protected HomeFloorMarginConfig marginConfig;

    public BaseFeedItemHelper(List<HomeFeedModel> datas, HomeFeedConfigBody config) {
        super(datas);
        this.config = config;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position at or past the list size leaves feedModel unchanged, so it still holds the
        // previous bind's model, or null before any bind.
        if (position < dataList.size()) {
            feedModel = dataList.get(position);
        }
    }

    public void setMarginConfig(HomeFloorMarginConfig marginConfig) {
        this.marginConfig = marginConfig;
    }

    public void setOperatorListener(HomeOperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
