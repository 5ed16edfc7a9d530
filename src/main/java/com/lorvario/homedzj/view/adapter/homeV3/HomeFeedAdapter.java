/*
 * Renders the home information feed as one vertical list in which each HomeFeedModel's resource
 * type is used directly as its view type. createFeedViewHolder maps each known type to a holder
 * class and layout binding, and falls back to FeedDefaultHolder for any other number. onBindView
 * then picks a branch by holder class, gives each non-default holder the shared feedConfig
 * margins, the current operatorListener and its position, and binds the model payload that matches
 * the type. FeedDefaultHolder matches no branch, so those rows receive no data.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.HomeOperatorListener;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeDzjItemBannerLiveStreamingBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemHeadBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemRecommendDefaultBinding;
import com.lorvario.homedzj.databinding.HomeFeedArticleCaseViewBinding;
import com.lorvario.homedzj.databinding.HomeFeedNewsViewContentBinding;
import com.lorvario.homedzj.databinding.HomeFeedVideoViewContentBinding;
import com.lorvario.homedzj.databinding.HomeKnowledgeItemLiveBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.holder.FeedDefaultHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.FeedHeadHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeCollectionViewHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedArticleCaseViewHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedConferenceViewHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedLiveVideoViewHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedNewsAndPopularScienceViewHolder;
import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeFeedVideoViewHolder;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.List;


/**
 * @Description: 信息流项布局设置 适配器
 */
public class HomeFeedAdapter extends BaseBindingDelegateAdapter<HomeFeedModel, ViewBinding> {

    /**
     * 信息流一级配置
     */
    protected HomeFeedConfigBody feedConfig;
    /**
     * Given to each feed holder during binding; it stays null until setOperatorListener is called,
     * and rows bound earlier keep the value they were given.
     */
    private HomeOperatorListener operatorListener;

    public HomeFeedAdapter(Context mContext, List<HomeFeedModel> itemList, HomeFeedConfigBody feedConfig) {
        super(mContext, itemList);
        // Every bind branch reads feedConfig, so it must be non-null before any row is bound.
        this.feedConfig = feedConfig;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Row creation goes through the overridden onCreateViewHolder and createFeedViewHolder
        // instead of this method.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // 布局类型
        return mList.get(position).getResourceType();
    }

    public void setOperatorListener(HomeOperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // 信息流单条数据
        HomeFeedModel item = mList.get(position);
        // Dispatch is by holder class, not by view type, so types that share a holder class (49
        // and 50, 51 and 85, 55 and 57) land in the same branch and are told apart inside it.
        if (holder instanceof HomeFeedNewsAndPopularScienceViewHolder) {
            HomeFeedNewsAndPopularScienceViewHolder newsAndPopularScienceViewHolder = (HomeFeedNewsAndPopularScienceViewHolder) holder;
            newsAndPopularScienceViewHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            newsAndPopularScienceViewHolder.setOperatorListener(operatorListener);
            newsAndPopularScienceViewHolder.setPosition(position);
            // Types 49 and 50 share this holder; its isNews() answer decides whether the NEWS or
            // the POPULAR_SCIENCE payload is bound.
            if (newsAndPopularScienceViewHolder.isNews())
                newsAndPopularScienceViewHolder.bind(item.getNEWS(), mContext);
            else
                newsAndPopularScienceViewHolder.bind(item.getPOPULAR_SCIENCE(), mContext);
        } else if (holder instanceof HomeFeedVideoViewHolder) {
            HomeFeedVideoViewHolder feedVideoViewHolder = (HomeFeedVideoViewHolder) holder;
            feedVideoViewHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            feedVideoViewHolder.setOperatorListener(operatorListener);
            feedVideoViewHolder.setPosition(position);
            // Types 51 and 85 both reach this holder with the VIDEO payload; the boolean tells
            // bind which of the two it has, for example false for type 85.
            boolean isResourceType51 = item.getResourceType() == 51;
            feedVideoViewHolder.bind(item.getVIDEO(), mContext, isResourceType51);
        } else if (holder instanceof HomeFeedLiveVideoViewHolder) {
            HomeFeedLiveVideoViewHolder feedVideoLiveViewHolder = (HomeFeedLiveVideoViewHolder) holder;
            feedVideoLiveViewHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            feedVideoLiveViewHolder.setOperatorListener(operatorListener);
            feedVideoLiveViewHolder.setPosition(position);
            feedVideoLiveViewHolder.bind(item.getLIVE_VIDEO(), mContext);
        } else if (holder instanceof HomeFeedArticleCaseViewHolder) {
            HomeFeedArticleCaseViewHolder articleCaseViewHolder = (HomeFeedArticleCaseViewHolder) holder;
            articleCaseViewHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            articleCaseViewHolder.setOperatorListener(operatorListener);
            articleCaseViewHolder.setPosition(position);
            // Types 55 and 57 share this holder, created with true and false respectively;
            // isCaseMode() selects the CASE or the ARTICLE payload.
            if (articleCaseViewHolder.isCaseMode()) {
                articleCaseViewHolder.bind(item.getCASE(), mContext);
            } else {
                articleCaseViewHolder.bind(item.getARTICLE(), mContext);
            }
        } else if (holder instanceof HomeCollectionViewHolder) {
            HomeCollectionViewHolder collectionViewHolder = (HomeCollectionViewHolder) holder;
            collectionViewHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            collectionViewHolder.setOperatorListener(operatorListener);
            collectionViewHolder.setPosition(position);
            collectionViewHolder.bind(item.getALBUM().getItems(), mContext, item.getALBUM().getTitle(), item.getALBUM().getCode(), item.getALBUM().getWeight(), item.getALBUM().getScale());
        } else if (holder instanceof FeedHeadHolder) {
            // 信息流标题
            FeedHeadHolder feedHeadHolder = (FeedHeadHolder) holder;
            feedHeadHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            feedHeadHolder.setOperatorListener(operatorListener);
            feedHeadHolder.setPosition(position);
            // The head's title comes from the feed-level config, not from the row's own model.
            feedHeadHolder.binding.title.setText(feedConfig.title);
            if (feedConfig.blankInstanceReqDto != null) {
                // 统一设置RecycleView的边框
                RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) feedHeadHolder.binding.constraintLayout.getLayoutParams();
                // When the view has no params yet, a default MATCH_PARENT by WRAP_CONTENT set is
                // created to receive the margins.
                if (marginLayoutParams == null) {
                    marginLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Only the left, top and right margins are written, each converted from dp; the
                // bottom margin stays as it was.
                marginLayoutParams.leftMargin = DensityUtil.dp2px(mContext, feedConfig.blankInstanceReqDto.blankLeftMargin);
                marginLayoutParams.topMargin = DensityUtil.dp2px(mContext, feedConfig.blankInstanceReqDto.blankTopMargin);
                marginLayoutParams.rightMargin = DensityUtil.dp2px(mContext, feedConfig.blankInstanceReqDto.blankRightMargin);
            }
        } else if (holder instanceof HomeFeedConferenceViewHolder) {
            // 会议
            HomeFeedConferenceViewHolder feedConferenceViewHolder = (HomeFeedConferenceViewHolder) holder;
            feedConferenceViewHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
            feedConferenceViewHolder.setOperatorListener(operatorListener);
            feedConferenceViewHolder.setPosition(position);
            // Conference rows use the same layout binding as live rows (type 52) but a different
            // holder class.
            feedConferenceViewHolder.bind(item.getCONFERENCE(), mContext);
        }
    }

    /**
     * Overriding creation here means each holder is chosen from the model's resource type through
     * createFeedViewHolder.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeedViewHolder(parent, viewType);
    }

    @NonNull
    private RecyclerView.ViewHolder createFeedViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The case values are the resource types returned by getItemViewType; a new type needs
        // both a case here and a matching instanceof branch in onBindView, otherwise it gets the
        // default row or stays unbound.
        switch (viewType) {
            case 49:
                // 新闻
                holder = new HomeFeedNewsAndPopularScienceViewHolder(
                        HomeFeedNewsViewContentBinding.inflate(LayoutInflater.from(mContext), parent, false), true);
                break;
            case 50:
                // 科普
                holder = new HomeFeedNewsAndPopularScienceViewHolder(
                        HomeFeedNewsViewContentBinding.inflate(LayoutInflater.from(mContext), parent, false), false);
                break;
            // Two resource types build the same video holder; onBindView still tells them apart by
            // comparing the type with 51.
            case 51:
            case 85:
                // 视频
                holder = new HomeFeedVideoViewHolder(
                        HomeFeedVideoViewContentBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case 52:
                // 直播
                holder = new HomeFeedLiveVideoViewHolder(
                        HomeKnowledgeItemLiveBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            // Types 55 and 57 build the same holder and layout, and only the boolean differs: true
            // for 55, false for 57.
            case 55:
                holder = new HomeFeedArticleCaseViewHolder(
                        HomeFeedArticleCaseViewBinding.inflate(LayoutInflater.from(mContext), parent, false), true);
                break;
            case 57:
                holder = new HomeFeedArticleCaseViewHolder(
                        HomeFeedArticleCaseViewBinding.inflate(LayoutInflater.from(mContext), parent, false), false);
                break;
            case 56:
                // 信息流标题
                holder = new FeedHeadHolder(
                        HomeDzjItemHeadBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case 80:
                // 专辑
                holder = new HomeCollectionViewHolder(
                        HomeDzjItemBannerLiveStreamingBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case 66:
                // 会议
                holder = new HomeFeedConferenceViewHolder(
                        HomeKnowledgeItemLiveBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            // 默认处理
            default:
                // Any unlisted type gets the default row, so an unexpected number still produces a
                // holder.
                holder = new FeedDefaultHolder(
                        HomeDzjItemRecommendDefaultBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
        return holder;
    }

}
