/*
 * Generic adapter for any ISearchList item: each row shows the item's search name in one TextView,
 * and the horizontal alignment can be switched. Clicks are wired once per holder when it is
 * created, while text and gravity are bound again for each position.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.ISearchList;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class SearchListAdapter<T extends ISearchList> extends BaseRecyclerViewAdapter<T> {

    /**
     * Read on every bind, so a change only affects a row when it is bound again.
     */
    private boolean centerAlign = false;

    public SearchListAdapter(Context context, @NonNull List<T> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_simple_search;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        ContentHolder holder = new ContentHolder(view);
        // Passes the holder rather than a position, so the listener is set once per created holder
        // instead of on every bind.
        setOnItemClick(holder, holder.itemView);
        return holder;
    }

    public void setCenterAlign(boolean b) {
        this.centerAlign = b;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        // For a position outside the list, the recycled view keeps whatever text and gravity it
        // had before.
        if (this.list.size() > position) {
            ISearchList item = this.list.get(position);
            // Gravity is set in both branches because a recycled holder would otherwise keep the
            // alignment of the row it last showed.
            if (centerAlign) {
                contentHolder.contentView.setGravity(Gravity.RIGHT);
            } else {
                contentHolder.contentView.setGravity(Gravity.LEFT);
            }
            // A null name clears the text.
            if (null != item.getSearchName()) {
                TextViewUtils.setText(contentHolder.contentView, item.getSearchName());
            } else {
                contentHolder.contentView.setText("");
            }
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        ContentHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

}
