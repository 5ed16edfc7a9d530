/*
 * Adds right-hand spacing to items at even layout positions and no other offsets.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetra.android.lib.util.DensityUtil;

public class CaseTagItemDecoration extends RecyclerView.ItemDecoration {
    private int evenItemSpacing;
    private int itemSpacing;
    private Context context;


    public CaseTagItemDecoration(Context context) {
        this.context = context;
        this.evenItemSpacing = DensityUtil.dip2px(context, 17);
        this.itemSpacing = DensityUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left = 0;
        int right = 0;
        int position = parent.getChildLayoutPosition(view);

        // 偶数位置的条目右侧留出间距
        if(position %2 == 0) {
            right = evenItemSpacing;
        }

        outRect.set(left, 0, right, 0);
    }
}
