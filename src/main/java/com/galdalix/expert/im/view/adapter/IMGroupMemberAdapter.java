/*
 * Binds group members into rows that show a circular avatar, user name, hospital name and tags.
 * Each row also gets the base adapter's item click. The members come from the list held by
 * BaseRecyclerViewAdapter.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.im.IMGroupMember;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.im.R;

import java.util.List;

public class IMGroupMemberAdapter extends BaseRecyclerViewAdapter<IMGroupMember> {


    public IMGroupMemberAdapter(Context context, @NonNull List<IMGroupMember> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_group_member;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new IMGroupMemberViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        IMGroupMemberViewHolder memberViewHolder = (IMGroupMemberViewHolder) holder;
        // Positions past the end of the list are skipped and the row is left as it was. With 5
        // members, for example, a bind at position 5 does nothing.
        if (list.size() > position) {
            IMGroupMember item = list.get(position);

            ImageLoader.loadCircleAvatar(context, item.avatar, memberViewHolder.avatarView);
            TextViewUtils.setText(memberViewHolder.nameView, item.username);
            TextViewUtils.setText(memberViewHolder.hospitalView, item.hospitalName);
            // All of a member's tags are rendered into the single typeView by
            // TextViewUtils.setTags.
            TextViewUtils.setTags(context, memberViewHolder.typeView, item.tags);

            // Only rows that were bound with a member get the click handler.
            setOnItemClick(position, memberViewHolder.itemView);

        }
    }

    /**
     * Static holder that caches the four views filled by onBindView.
     */
    static class IMGroupMemberViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView typeView;
        TextView hospitalView;

        IMGroupMemberViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.iv_profile_image);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
        }
    }
}
