/*
 * Binds the replies to one feedback entry, each row showing linkable text, a formatted reply time
 * and an optional grid of reply pictures. FeedbackAdapter creates a new instance for each row that
 * has replies, so one instance holds only one entry's replies. A long press on the reply text
 * copies it through LiveVideoItemHelper. Pictures are handed to ImageGridHelper, and the grid is
 * hidden when a reply has none.
 */
package com.galdalix.expert.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.peopleCenter.MyCenterFeedbackReply;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LiveVideoItemHelper;
import com.galdalix.expert.peoplecenter.R;

import java.util.ArrayList;
import java.util.List;

import imagegrid.ImageGridHelper;

public class FeedbackReplyAdapter extends BaseRecyclerViewAdapter<MyCenterFeedbackReply> {


    public FeedbackReplyAdapter(Context context, @NonNull List<MyCenterFeedbackReply> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ReplyViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_feedback_reply;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;

        // A null list or an out-of-range position leaves the row unbound.
        if (list != null && list.size() > position) {
            MyCenterFeedbackReply reply = list.get(position);

            // LinkMovementMethod lets link spans in the reply text respond to taps.
            replyViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
            // The listener is replaced on every bind and reads the text at press time, so it
            // copies whatever the view shows at that moment.
            replyViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LiveVideoItemHelper.copyText(context, replyViewHolder.content.getText().toString());
                    // Returning false leaves the long press unconsumed, so other handlers for it
                    // can still run.
                    return false;
                }
            });
            replyViewHolder.content.setText(reply.getReplyContent());
            TextViewUtils.setText(replyViewHolder.date, DateUtils.convertDateFormat(reply.getReplyTime(), DateUtils.SOURCE_PATTERN, DateUtils.DISPLAY_PATTERN));
            if (!ListUtils.isEmpty(reply.getReplyPics())) {
                replyViewHolder.imageGroup.setVisibility(View.VISIBLE);
                // A new ArrayList of the picture URLs goes to the grid helper, which fills
                // imageGroup.
                ArrayList<String> urlList = new ArrayList<>(reply.getReplyPics());
                ImageGridHelper imageGridHelper = new ImageGridHelper();
                imageGridHelper.showImages(context, replyViewHolder.imageGroup, urlList);
            } else {
                // Hiding the group stops a recycled row from showing the picture grid of an
                // earlier reply.
                replyViewHolder.imageGroup.setVisibility(View.GONE);
            }
            setOnItemClick(position, replyViewHolder.itemView);
        }
    }


    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView date;
        LinearLayout imageGroup;

        ReplyViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_reply_content);
            date = itemView.findViewById(R.id.tv_reply_date);
            imageGroup = itemView.findViewById(R.id.ll_image_group);
        }
    }

}
