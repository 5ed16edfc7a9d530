/*
 * Shows the fixed header row above the other channels. It always has one row, takes no list and
 * binds no data, because the layout itself holds everything that is shown.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.view.base.recyclerview.MoreItemHelper;
import com.galdalix.expert.cases.R;

import java.util.List;

public class OtherChannelTipAdapter extends MoreItemHelper {
    public OtherChannelTipAdapter(List mList) {
        super(mList);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getViewType() {
        return CaseMarketTagAdapter.TYPE_OTHER_CHANNEL_TIP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_item_tag_other_channel_tip;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new OtherTipViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int i) {
    }

    public OtherChannelTipAdapter() {
        super(null);
    }

    static class OtherTipViewHolder extends RecyclerView.ViewHolder {
        public OtherTipViewHolder(View view) {
            super(view);
        }
    }
}
