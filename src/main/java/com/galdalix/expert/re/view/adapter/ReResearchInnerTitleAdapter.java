/*
 * Shows product categories as padded text rows and marks at most one as selected. Each row is
 * wired through the base adapter's setOnItemClick, and the host calls setSelectedPosition to mark
 * or unmark a row; every change rebinds all rows.
 */
package com.galdalix.expert.re.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ReResearchInnerTabBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.List;

/**
 * The product categories above the recommended projects; the selected one is marked.
 */
public class ReResearchInnerTitleAdapter extends BaseDelegateAdapter<ReResearchInnerTabBean> {
    /**
     * -1 matches no row index, so every row binds unselected.
     */
    private int selectedPosition = -1;

    public ReResearchInnerTitleAdapter(Context context, List<ReResearchInnerTabBean> list) {
        super(context, list);
    }

    /**
     * Selecting the selected category again clears the selection.
     */
    public void setSelectedPosition(int position) {
        // Example: with 2 selected, setSelectedPosition(2) gives -1 and setSelectedPosition(4)
        // gives 4.
        selectedPosition = position == selectedPosition ? -1 : position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // 8dp converted to pixels; horizontal padding is twice the vertical, 16dp by 8dp.
        int padding = DensityUtil.dip2px(parent.getContext(), 8);
        text.setPadding(padding * 2, padding, padding * 2, padding);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(list.get(position).pName);
        boolean selected = position == selectedPosition;
        // The selected state and text color are set on every bind because recycled views keep the
        // previous row's values.
        text.setSelected(selected);
        text.setTextColor(selected ? Color.parseColor("#00C2CC") : Color.parseColor("#333333"));
        setOnItemClick(position, text);
    }
}
