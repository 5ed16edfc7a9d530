/*
 * Sets the spacing around cells of a RecyclerView whose adapter must be a CaseMarketTagAdapter,
 * choosing offsets by item view type. Type 1 gets no offsets and type 3 gets a 60dp top gap. Type
 * 2 and every other type get an 8dp right gap and a 12dp bottom gap. The dp values are converted
 * to pixels once, in the constructor.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetra.android.lib.util.DensityUtils;

public class CaseMarketTagItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int rightGap;
    private int bottomGap;
    private int headerHeight;

    public CaseMarketTagItemDecoration(Context context) {
        this.context = context;
        rightGap = DensityUtils.dp2px(context, 8.0F);
        bottomGap = DensityUtils.dp2px(context, 12.0F);
        headerHeight = DensityUtils.dp2px(context, 60.0F);
    }

    /**
     * @param outRect 需要偏移的实际值（单位:px像素）
     * @param view    当前Item的视图View（整个Item项）
     * @param parent  RecyclerView本身
     * @param state   RecyclerView状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int topGap = 0, leftGap = 0, currentRightGap = 0, currentBottomGap = 0;
        CaseMarketTagAdapter adapter = (CaseMarketTagAdapter) parent.getAdapter();
        // The layout position is used to ask the adapter for the view type. The cast above throws
        // ClassCastException if the RecyclerView holds any other adapter type.
        int position = parent.getChildLayoutPosition(view);
        // Type 1 is the value MyChannelTipItemHelper reports and type 2 the value
        // MyChannelItemHelper reports.
        if (adapter.getItemViewType(position) == 1) {
            // no offsets for this type
        } else if (adapter.getItemViewType(position) == 2) {
            currentRightGap = rightGap;
            currentBottomGap = bottomGap;
        } else if (adapter.getItemViewType(position) == 3) {
            topGap = headerHeight;
        } else {
            adapter.getList().size();
            currentRightGap = rightGap;
            currentBottomGap = bottomGap;
        }
        // The left gap stays 0 for every type.
        outRect.set(leftGap, topGap, currentRightGap, currentBottomGap);

    }

}
