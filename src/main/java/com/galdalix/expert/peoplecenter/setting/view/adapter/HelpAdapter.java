/*
 * Shows help articles as rows with a title and a formatted creation time. Unlike the sibling
 * adapters, the item click is registered in getViewHolder, passing the holder rather than a bound
 * position. It is therefore set once for each holder instead of on every bind.
 */
package com.galdalix.expert.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.peopleCenter.Help;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.peoplecenter.R;

import java.util.List;

public class HelpAdapter extends BaseRecyclerViewAdapter<Help> {

    public HelpAdapter(Context context, @NonNull List<Help> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        HelpViewHolder helpViewHolder = new HelpViewHolder(view);
        setOnItemClick(helpViewHolder,helpViewHolder.itemView);
        return helpViewHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_help;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        HelpViewHolder helpViewHolder = (HelpViewHolder) holder;
        // A position at or past the list size leaves the row untouched.
        if (list.size() > position) {
            Help help = list.get(position);
            TextViewUtils.setText(helpViewHolder.question, help.getTitle());
            TextViewUtils.setText(helpViewHolder.time, DateUtils.convertDateFormat(help.getCreatedTime(), DateUtils.SOURCE_PATTERN, DateUtils.DISPLAY_PATTERN));
        }
    }

    static class HelpViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        TextView time;

        HelpViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once for each holder and reused on every bind.
            time = itemView.findViewById(R.id.tv_time);
            question = itemView.findViewById(R.id.tv_question);
        }
    }
}
