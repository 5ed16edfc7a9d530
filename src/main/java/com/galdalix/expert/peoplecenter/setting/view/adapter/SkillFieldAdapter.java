/*
 * Shows skill fields as rows holding each field's name in a single text view, and registers the
 * item click with the row position on every bind.
 */
package com.galdalix.expert.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.peopleCenter.SkillField;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.peoplecenter.R;

import java.util.List;

public class SkillFieldAdapter extends BaseRecyclerViewAdapter<SkillField> {

    public SkillFieldAdapter(Context context, @NonNull List<SkillField> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new SkillFieldViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_single_text;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        SkillFieldViewHolder skillFieldViewHolder = (SkillFieldViewHolder) holder;
        // There is no size check before list.get, so the position must lie inside the list;
        // otherwise List.get throws IndexOutOfBoundsException.
        TextViewUtils.setText(skillFieldViewHolder.name, list.get(position).name);
        setOnItemClick(position, skillFieldViewHolder.itemView);
    }

    static class SkillFieldViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        SkillFieldViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once for each holder and reused on every bind.
            name = itemView.findViewById(R.id.tv_name);
        }
    }

}
