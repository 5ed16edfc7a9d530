/*
 * Renders selectable models as grid tags from the item_case_tag layout, showing each model's
 * current selection state. A selected model gets the main colour, bold text and the selected
 * background; any other model gets grey normal text and the plain background. Clicks are passed on
 * through the base adapter's item-click wiring.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.IListSelectModel;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class SelectModleAdapter extends BaseRecyclerViewAdapter<IListSelectModel> {

    public SelectModleAdapter(Context context, @NonNull List<IListSelectModel> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_case_tag;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up after the
     * next notify.
     */
    public List<IListSelectModel> getModels() {
        return list;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        IListSelectModel model = list.get(position);
        // Both branches set colour, typeface and background, so a recycled view never keeps the
        // state of the model it showed before.
        if (model.isSelected()) {
            itemHolder.tagText.setTextColor(context.getResources().getColor(R.color.common_main_color));
            itemHolder.tagText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            itemHolder.tagLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_case_tag_selected));
        } else {
            itemHolder.tagText.setTextColor(context.getResources().getColor(R.color.common_aaa));
            itemHolder.tagText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            itemHolder.tagLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_case_tag_normal));
        }

        TextViewUtils.setText(itemHolder.tagText, model.getItemName());

        // Wired on every bind, so the click always reports the position currently bound to this
        // view.
        setOnItemClick(position, itemHolder.itemView);

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tagText;
        LinearLayout tagLayout;

        ItemViewHolder(View view) {
            super(view);
            tagText = view.findViewById(R.id.tv_tag);
            tagLayout = view.findViewById(R.id.ll_tag);
        }
    }
}
