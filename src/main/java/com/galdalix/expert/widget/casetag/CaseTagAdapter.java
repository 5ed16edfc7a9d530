/*
 * Binds case tags into item_case_tag rows, styling each as selected or unselected from its
 * isSelected flag. getLayoutId and getViewHolder supply the row layout and holder to the base
 * adapter, and onBindView reads the tag at each position and registers the row for clicks.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class CaseTagAdapter extends BaseRecyclerViewAdapter<CaseTag> {
    public CaseTagAdapter(Context context, @NonNull List<CaseTag> tagList) {
        super(context, tagList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_case_tag;
    }

    @Override
    protected  @NonNull RecyclerView.ViewHolder getViewHolder(View v) {
        return new TagViewHolder(v);
    }

    /**
     * Returns the base adapter's list field directly, not a copy.
     */
    public List<CaseTag> getTags() {
        return this.list;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        CaseTagAdapter.TagViewHolder realHolder = (CaseTagAdapter.TagViewHolder) holder;
        final CaseTag tag = list.get(position);
        // Selected tags get the main colour, bold text and the selected background; others get
        // grey normal text and the normal background. Both branches set all three, so a recycled
        // holder never keeps the previous tag's look.
        if (tag.isSelected) {
            realHolder.tagText.setTextColor(context.getResources().getColor(R.color.common_main_color));
            realHolder.tagText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            realHolder.tagLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_case_tag_selected));
        } else {
            realHolder.tagText.setTextColor(context.getResources().getColor(R.color.common_aaa));
            realHolder.tagText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            realHolder.tagLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_case_tag_normal));
        }
        TextViewUtils.setText(realHolder.tagText, tag.value);
        // The click uses the same position the tag was read from.
        setOnItemClick(position, realHolder.itemView);
    }


    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        LinearLayout tagLayout;


        TagViewHolder(View itemView) {
            super(itemView);
             tagText = itemView.findViewById(R.id.tv_tag);
             tagLayout = itemView.findViewById(R.id.ll_tag);
        }
    }

}
