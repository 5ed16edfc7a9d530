/*
 * Shows the feed's title as a single sticky header row laid out by vlayout's StickyLayoutHelper.
 * The row count is fixed at 1 whatever the string list holds, and the view type is a fixed
 * constant. onBindView fills the FeedHeadHolder's title and margins from feedConfig, and leaves
 * the row as it is when feedConfig is null.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeDzjItemHeadBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.view.adapter.homeV3.holder.FeedHeadHolder;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.List;

public class HomeFeedHeadAdapter extends BaseBindingDelegateAdapter<String, HomeDzjItemHeadBinding> {

    /**
     * Source of both the title and the margins; when it is null, binding is skipped.
     */
    protected HomeFeedConfigBody feedConfig;

    public HomeFeedHeadAdapter(Context mContext, List<String> itemList, HomeFeedConfigBody feedConfig) {
        super(mContext, itemList);
        this.feedConfig = feedConfig;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; the itemList passed to the constructor does not affect the
        // count.
        return 1;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemHeadBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new FeedHeadHolder(HomeDzjItemHeadBinding.inflate(inflater, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        return 0x314;
    }


    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (this.feedConfig == null) {
            // Without a config the holder keeps whatever title and margins it was inflated with or
            // last bound to.
            return;
        }
        // 信息流标题
        FeedHeadHolder feedHeadHolder = (FeedHeadHolder) holder;
        feedHeadHolder.setBlankInstanceReqDto(feedConfig.blankInstanceReqDto);
        // This header holder receives its margin config and position but no operator listener.
        feedHeadHolder.setPosition(position);
        feedHeadHolder.binding.title.setText(feedConfig.title);
        if (feedConfig.blankInstanceReqDto != null) {
            // 统一设置RecycleView的边框
            RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) feedHeadHolder.binding.constraintLayout.getLayoutParams();
            if (marginLayoutParams == null) {
                marginLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The left, top and right margins are converted from dp; the bottom margin keeps its
            // current value.
            marginLayoutParams.leftMargin = DensityUtil.dp2px(mContext, feedConfig.blankInstanceReqDto.blankLeftMargin);
            marginLayoutParams.topMargin = DensityUtil.dp2px(mContext, feedConfig.blankInstanceReqDto.blankTopMargin);
            marginLayoutParams.rightMargin = DensityUtil.dp2px(mContext, feedConfig.blankInstanceReqDto.blankRightMargin);
            // Setting the params back makes a newly created params object take effect and requests
            // a new layout pass.
            feedHeadHolder.binding.constraintLayout.setLayoutParams(marginLayoutParams);
        }
    }

}
