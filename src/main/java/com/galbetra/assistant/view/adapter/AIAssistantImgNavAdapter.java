/*
 * Builds each shortcut floor as a vertical column holding a title and a horizontal row of
 * equal-width shortcuts. onCreateViewHolder makes only the empty column; onBindView clears it and
 * rebuilds the title and every cell from the floor at that position, so a reused holder never
 * keeps the views of an earlier floor.
 */
package com.galbetra.assistant.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.RouterUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galbetra.assistant.model.AIAssistantImgNavConfigModel;

import java.util.List;

/**
 * The assistant home's shortcut floors: each a title over a row of icons with names, each icon
 * opening its link.
 */
public class AIAssistantImgNavAdapter extends BaseDelegateAdapter<AIAssistantImgNavConfigModel> {
    /**
     * Given by the caller and returned for every position; it keeps this adapter's holders, which
     * onBindView casts to LinearLayout, in their own recycling pool apart from other adapters'
     * view types.
     */
    private final int viewType;

    public AIAssistantImgNavAdapter(Context context, List<AIAssistantImgNavConfigModel> list, int viewType) {
        super(context, list);
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout floor = new LinearLayout(context);
        floor.setOrientation(LinearLayout.VERTICAL);
        floor.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(floor) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        LinearLayout floor = (LinearLayout) holder.itemView;
        // Needed because holders are reused: without it a rebound floor would show a second title
        // and row under the first.
        floor.removeAllViews();
        AIAssistantImgNavConfigModel model = list.get(position);
        TextView title = new TextView(context);
        title.setText(model.title);
        floor.addView(title);
        LinearLayout row = new LinearLayout(context);
        floor.addView(row);
        // A floor with no shortcut list still shows its title over an empty row.
        if (model.list == null) {
            return;
        }
        for (AIAssistantImgNavConfigModel.Item item : model.list) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(context);
            ImageLoader.loadImageWithDefaultRes(context, item.imgUrl, icon);
            // Icons are 120 by 120 pixels, not scaled by screen density.
            cell.addView(icon, new LinearLayout.LayoutParams(120, 120));
            TextView name = new TextView(context);
            name.setText(item.title);
            cell.addView(name);
            cell.setOnClickListener(v -> RouterUtil.routeTo(context, item.linkUrl));
            // Zero width with weight 1 splits the row evenly: with four shortcuts each cell takes
            // a quarter of it.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
