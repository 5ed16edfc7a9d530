/*
 * Lists MainSpeaker entries, each with its name and a square checkbox image drawn from the bean's
 * checked flag. The selection state lives only on the beans: the adapter redraws from isChecked on
 * every bind. Row clicks are registered through the base class's setOnItemClick with the bound
 * position. To change a tick, update the bean and rebind the row.
 */
package com.galdalix.expert.ameeting.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.ameeting.R;

import java.util.List;

/**
 * 会议设置弹窗adapter
 */
public class LiveSettingAdapter extends BaseRecyclerViewAdapter<AMeetingBean.MainSpeaker> {

    public LiveSettingAdapter(Context context, @NonNull List<AMeetingBean.MainSpeaker> speakers) {
        super(context, speakers);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ameeting_item_live_setting;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View v) {
        return new SettingViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, 20, so every holder is a SettingViewHolder and the
        // cast in onBindView holds.
        return 20;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder vh, int position) {
        // A position past the end of the list returns without binding, leaving the row's previous
        // content in place.
        if (position >= list.size()) return;
        SettingViewHolder holder = (SettingViewHolder)vh;
        AMeetingBean.MainSpeaker data = list.get(position);
        if (data == null) return;
        TextViewUtils.setText(holder.nameText, data.getName());
        // Both branches set an image, so a recycled row never keeps the tick state of the speaker
        // it showed before.
        if (data.isChecked()) {
            ImageLoader.loadImageFromResId(context, R.drawable.common_checkbox_square_select, holder.checkBox);
        } else {
            ImageLoader.loadImageFromResId(context, R.drawable.common_checkbox_square_unselect, holder.checkBox);
        }
        // The whole row view is the click target, and the position is captured at bind time.
        setOnItemClick(position, new View[]{holder.itemView});
    }



    class SettingViewHolder extends RecyclerView.ViewHolder {
        ImageView checkBox;
        TextView nameText;

        SettingViewHolder(View v) {
            super(v);
            checkBox = itemView.findViewById(R.id.iv_item_setting_check);
            nameText = itemView.findViewById(R.id.tv_item_setting_name);
        }
    }
}
