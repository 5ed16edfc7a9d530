/*
 * Renders channel tags as type-2 cells in a list assembled from BaseItemHelper pieces.
 * bindViewHolder colours each tag by its selected and editable flags, shows the type icon only
 * while an editable tag is being edited, and attaches a click handler. Each click is routed by the
 * tag's editing flag. While editing, editable tags go to the OnChannelClickListener; otherwise
 * selectAction receives the adapter position. Both callbacks are optional and are set through
 * setters.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.CaseChannel;
import com.common.base.view.base.recyclerview.BaseItemHelper;
import com.common.base.view.widget.FontFitTextView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

import java.util.List;

import callback.ResultCallback;

public class MyChannelItemHelper extends BaseItemHelper<CaseChannel> {
    /**
     * Receives the clicked cell's adapter position when the tag is not in editing mode.
     */
    private ResultCallback<Integer> selectAction;
    /**
     * Called only when the tag is both in editing mode and editable.
     */
    private OnChannelClickListener clickListener;

    public MyChannelItemHelper(List<CaseChannel> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_item_tag_channel;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public int getViewType() {
        return 2;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // list and context come from BaseItemHelper, and position indexes list directly, so it
        // must fall within this helper's own list.
        CaseChannel data = list.get(position);
        holder.tvTag.setText(data.tag);
        // Selection takes precedence: a selected tag uses the main colour even when it cannot be
        // edited.
        if (data.isSelected) {
            holder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.common_main_color));
        } else if (data.canEdit) {
            holder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.common_font_second_class));
        } else {
            holder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.common_font_third_class));
        }

        if (data.isEditing && data.canEdit) {
            holder.ivTagType.setVisibility(View.VISIBLE);
        } else {
            holder.ivTagType.setVisibility(View.GONE);
        }
        // The lambda captures data at bind time, but the position is read at click time through
        // getAdapterPosition. That position reflects any moves since binding and can be
        // NO_POSITION (-1) if the item was removed.
        holder.itemView.setOnClickListener(v -> onItemClicked(data, holder, v));
    }

    private void onItemClicked(CaseChannel data, ViewHolder holder, View v) {
        // A tag in editing mode that cannot be edited ignores clicks entirely.
        if (data.isEditing) {
            if (data.canEdit) {
                if (clickListener != null) {
                    clickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        } else {
            if (selectAction != null) {
                selectAction.call(holder.getAdapterPosition());
            }
        }
    }

    public void setSelectAction(ResultCallback<Integer> selectAction) {
        this.selectAction = selectAction;
    }

    public void setClickListener(OnChannelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnChannelClickListener {
        void onItemClick(int position, View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_tag_type)
        ImageView ivTagType;
        @BindView(R2.id.tv_tag)
        FontFitTextView tvTag;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
