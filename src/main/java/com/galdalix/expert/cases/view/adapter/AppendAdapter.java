package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.BackLogs;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

/**
 * Lists BackLogs entries as rows that each hold a round avatar, loaded from the entry's url, and
 * its describeComment text. The base adapter inflates the row layout, creates an AppendViewHolder
 * and calls onBindView for each position.
 */
public class AppendAdapter extends BaseRecyclerViewAdapter<BackLogs> {


    public AppendAdapter(Context context, @NonNull List<BackLogs> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_add_requst;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AppendViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Unlike some sibling adapters, this method has no size check, so position must lie within
        // the list.
        AppendViewHolder viewHolder = (AppendViewHolder) holder;
        ImageLoader.loadCircleAvatar(context,list.get(position).url,viewHolder.avatarImage);
        TextViewUtils.setText(viewHolder.contentText,list.get(position).describeComment);
    }

    /**
     * Caches the avatar image view and the request text view, which are found once in each
     * inflated row.
     */
    static class AppendViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView contentText;

        AppendViewHolder(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.iv_request_avatar);
            contentText = view.findViewById(R.id.tv_request_content);
        }
    }
}
