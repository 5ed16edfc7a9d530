/*
 * Lists the operations offered after a chat message is long-pressed, one row per
 * ChatLongPressOpeBean showing its name. Tapping a row runs the bean's function callback when it
 * has one. A separator line is drawn under every row except the last.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.im.ChatLongPressOpeBean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galdalix.expert.im.R;

import java.util.List;

/**
 * 单个item的长按操作  长按 item后 出现操作项
 */
public class ChatLongPressAdapter extends BaseDelegateAdapter<ChatLongPressOpeBean> {

    public ChatLongPressAdapter(Context context, List<ChatLongPressOpeBean> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_chat_long_press;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ChatLongPressViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {

        ChatLongPressViewHolder viewHolder = (ChatLongPressViewHolder) holder;
        //赋值

        TextViewUtils.setText(viewHolder.nameView, data.get(position).name);
        // With three operations, for example, positions 0 and 1 show the separator and position 2
        // hides it. Both branches set visibility because views are recycled.
        if (position == data.size()-1){
            viewHolder.spaceLine.setVisibility(View.GONE);
        }else {
            viewHolder.spaceLine.setVisibility(View.VISIBLE);
        }
        // The listener captures the position at bind time, and onOperationClick looks up data at
        // that index when the row is tapped.
        viewHolder.itemView.setOnClickListener(view -> onOperationClick(position, view));
    }

    private void onOperationClick(int position, View view) {
        // An operation without a function does nothing when tapped.
        if (data.get(position).function != null) {
            data.get(position).function.call();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 17 differs from the 16 returned by ChatTemplateAdapter, so RecyclerView will not hand
        // one adapter's holder to the other when they share a view pool.
        return 17;
    }

    class ChatLongPressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View spaceLine;

        ChatLongPressViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_ope_name);
            spaceLine = view.findViewById(R.id.v_space_line);
        }
    }
}
