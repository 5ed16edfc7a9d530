/*
 * Second version of the feed adapter, built on BaseBindingRecyclerViewAdapter, in which each feed
 * type is rendered by an item helper registered in the constructor instead of a switch inside the
 * adapter. Each helper receives the same itemList and feedConfig the adapter was given.
 * getMoreItemHelperViewType reports each row's resource type. The adapter's own onBindView and
 * onCreateBindingViewHolder do nothing, leaving creation and binding to the helpers, and
 * setOperatorListener pushes the listener into every BaseFeedItemHelper.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.base.model.HomeOperatorListener;
import com.common.base.view.base.recyclerview.BaseBindingRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.BaseItemHelper;
import com.common.base.view.base.recyclerview.EmptyMoreItemHelper;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.BaseFeedItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedArticleItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedAlbumItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedCaseItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedCollectionItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedConferenceItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedDefaultItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedLiveItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedNewsItemHelper;
import com.lorvario.homedzj.view.adapter.homeV3.ItemHelper.FeedVideoItemHelper;

import java.util.List;

public class HomeFeedAdapterV2 extends BaseBindingRecyclerViewAdapter<HomeFeedModel, ViewBinding> {

    /**
     * 信息流一级配置
     */
    protected HomeFeedConfigBody feedConfig;
    private HomeOperatorListener operatorListener;

    public HomeFeedAdapterV2(Context mContext, List<HomeFeedModel> itemList, HomeFeedConfigBody feedConfig, int initialCount) {
        super(mContext, itemList);
        mCalculatedSize += initialCount;
        this.feedConfig = feedConfig;

        // Each helper holds the itemList reference passed to this constructor along with the feed
        // config.
        addMoreItemHelper(new FeedArticleItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedCaseItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedVideoItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedLiveItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedConferenceItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedAlbumItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedNewsItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedCollectionItemHelper(itemList, feedConfig));
        addMoreItemHelper(new FeedDefaultItemHelper(itemList, feedConfig));
        // EmptyMoreItemHelper is registered last and receives only the list, not the feed config.
        addMoreItemHelper(new EmptyMoreItemHelper(itemList));
    }


    @Override
    protected int getRealPosition(int viewPosition, int itemPosition) {
        // The item position is returned unchanged and the view position is ignored.
        return itemPosition;
    }

    @Override
    public int getItemSize() {
        return mList.size();
    }

    @Override
    public int getMoreItemHelperViewType(int position) {
        // Positions inside the list report the model's resource type; any position at or beyond
        // mList.size(), for example position 5 with 5 items, reports 153 instead of indexing past
        // the end.
        if (mList.size() > position) {
            return mList.get(position).getResourceType();
        } else {
            return 153;
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    protected BaseBindingViewHolder onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The adapter builds no holder of its own here.
        return null;
    }

    public void setOperatorListener(HomeOperatorListener operatorListener) {
        // Forwarding happens only when this is called, so any helper added afterwards would not
        // receive the listener.
        this.operatorListener = operatorListener;
        // The feed helpers hand the listener on to the rows they bind.
        for (BaseItemHelper<?> helper : itemHelpers) {
            if (helper instanceof BaseFeedItemHelper) {
                ((BaseFeedItemHelper) helper).setOperatorListener(operatorListener);
            }
        }
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
    }

}
