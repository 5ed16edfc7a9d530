/*
 * Renders BackLogs entries as supplementary notes, and each row shows the entry's creation time
 * formatted as a date and minute plus its describeComment text. The base adapter handles inflation
 * and binding order, while this class only names the layout, builds an AdditionalViewHolder and
 * fills it.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.BackLogs;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * @description 补充摘要
 */
public class CaseAdditionalAdapter extends BaseRecyclerViewAdapter<BackLogs> {

    public CaseAdditionalAdapter(Context context, @NonNull List<BackLogs> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_additional;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AdditionalViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        AdditionalViewHolder viewHolder = (AdditionalViewHolder) holder;
        BackLogs item = list.get(position);
        // The pattern gives a 24-hour time down to the minute without seconds, written as
        // year-month-day followed by hour:minute, such as 09:05 for the time part.
        TextViewUtils.setText(viewHolder.createTimeText, DateUtils.formatDate(item.createTime, "yyyy-MM-dd HH:mm"));
        // Set directly rather than through TextViewUtils, so describeComment reaches the view
        // exactly as given.
        viewHolder.contentText.setText(item.describeComment);
    }

    static class AdditionalViewHolder extends RecyclerView.ViewHolder {

        TextView createTimeText;
        TextView contentText;

        AdditionalViewHolder(View view) {
            super(view);
            createTimeText = view.findViewById(R.id.tv_additional_create_time);
            contentText = view.findViewById(R.id.tv_additional_content);
        }
    }

}
