/*
 * Lists questions as single rows showing each question's title, and registers the item click with
 * that row's position on every bind.
 */
package com.galdalix.expert.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.peopleCenter.Question;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.peoplecenter.R;

import java.util.List;

public class HelpAndFeedbackAdapter extends BaseRecyclerViewAdapter<Question> {

    public HelpAndFeedbackAdapter(Context context, List<Question> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new QuestionViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_help_and_feedback;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // A position at or past the list size skips binding and leaves the recycled row as it was.
        if (position < list.size()) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            Question question = list.get(position);
            // The title is read straight from the Question's field rather than through a getter.
            TextViewUtils.setText(viewHolder.title, question.title);
            setOnItemClick(position, holder.itemView);
        }
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        QuestionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
