/*
 * Renders a sticky header row with two tabs, newest and hot, for the medical news section. Each
 * list entry is an Integer that selects the highlighted tab: 0 colours the newest tab with the
 * main font colour and greys the hot tab, and any other value reverses them. The sticky layout
 * helper keeps the row pinned while the list scrolls and logs the position when it sticks. Clicks
 * on both tabs are handed to the base class along with the bound position.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjInformationRankingItemBinding;
import com.galbetra.android.lib.util.LogUtils;

import java.util.List;

/**
 * 医学资讯的新鲜事 和 热门咨询
 */
public class HomeInformationNewestOrHotAdapter extends BaseBindingDelegateAdapter<Integer, HomeDzjInformationRankingItemBinding> {

    public HomeInformationNewestOrHotAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        final StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setStickyListener(new StickyLayoutHelper.StickyListener() {

            @Override
            public void onSticky(int pos, View view) {
                LogUtils.debug("ddd", "pos====" + pos);
            }

            @Override
            public void onUnSticky(int pos, View view) {

            }
        });
        return stickyLayoutHelper;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjInformationRankingItemBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RankingViewHolder(HomeDzjInformationRankingItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // This is the selected tab value stored in the list, not the adapter position.
        int position1 = mList.get(position);
        RankingViewHolder viewHolder = (RankingViewHolder) holder;
        if (position1 == 0) {
            viewHolder.binding.textNewest.setTextColor(mContext.getResources().getColor(R.color.common_font_main_class));
            viewHolder.binding.textHot.setTextColor(mContext.getResources().getColor(R.color.common_3D3D3D));
        } else {
            viewHolder.binding.textNewest.setTextColor(mContext.getResources().getColor(R.color.common_3D3D3D));
            viewHolder.binding.textHot.setTextColor(mContext.getResources().getColor(R.color.common_font_main_class));
        }

        // Passes the adapter position, not the tab value, together with both tab views to the base
        // class's click handling.
        setOnItemClick(position, viewHolder.binding.textNewest, viewHolder.binding.textHot);

    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, so every row of this adapter shares one holder pool.
        return 202;
    }

    static class RankingViewHolder extends BaseBindingViewHolder<HomeDzjInformationRankingItemBinding> {
        public RankingViewHolder(HomeDzjInformationRankingItemBinding binding) {
            super(binding);
        }
    }
}
