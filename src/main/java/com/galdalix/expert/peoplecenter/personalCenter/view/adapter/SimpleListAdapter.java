/*
 * Shows a list of strings, one per row, in the people_center_item_simple_list layout. Each row's
 * tv_text gets the string at its position, and the row's root view is passed to the base class's
 * item-click wiring.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.peoplecenter.R;

import java.util.List;

public class SimpleListAdapter extends BaseRecyclerViewAdapter<String> {

    public SimpleListAdapter(Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_simple_list;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new TextItemViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int i) {
        TextItemViewHolder itemViewHolder = (TextItemViewHolder) viewHolder;
        // Binding is skipped when the index is beyond the list, leaving the recycled row's
        // previous text and click handler as they were.
        if (list.size() > i) {
            TextViewUtils.setText(itemViewHolder.textView, list.get(i));
            // Passes this row's index and root view to the base class's setOnItemClick.
            setOnItemClick(i, itemViewHolder.itemView);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        TextItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
        }
    }

}
