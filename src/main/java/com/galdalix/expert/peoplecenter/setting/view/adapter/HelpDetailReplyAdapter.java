/*
 * Binds the replies under a help item, each row showing its text, a label and a time prefix chosen
 * by reply type, and an optional picture grid. The text is set as a spannable with
 * LinkMovementMethod so that link spans respond to taps. A long press copies the plain text to the
 * system clipboard and shows a toast. Reply type "ANSWER" picks the platform-answer labels, while
 * every other value, null included, picks the supplement labels.
 */
package com.galdalix.expert.peoplecenter.setting.view.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;

import java.util.ArrayList;
import java.util.List;

import imagegrid.ImageGridHelper;

public class HelpDetailReplyAdapter extends BaseRecyclerViewAdapter<HelpDetail.Reply> {


    public HelpDetailReplyAdapter(Context context, @NonNull List<HelpDetail.Reply> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new DetailReplyViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_help_reply;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DetailReplyViewHolder replyViewHolder = (DetailReplyViewHolder) holder;
        // A null list or an out-of-range position leaves the row unbound.
        if (list != null && list.size() > position) {
            HelpDetail.Reply reply = list.get(position);

            // Null or empty content becomes "", so the builder and the view always get a non-null
            // string.
            String content = TextUtils.isEmpty(reply.getContent()) ? "" : reply.getContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            replyViewHolder.content.setText(spannableStringBuilder);
            // 如果有网络电话号码或超链接，点击可跳转
            replyViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());

            replyViewHolder.content.setOnLongClickListener(v -> {
                // Copies the text as it is shown at press time; toString drops any spans.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(replyViewHolder.content.getText().toString());
                Toast.makeText(context, R.string.people_center_already_copy_to_board, Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other handlers for it can
                // still run.
                return false;
            });

            String title = "";
            String timeTitle = "";
            // The match is exact and case-sensitive, and calling equals on the literal keeps a
            // null type from throwing.
            if ("ANSWER".equals(reply.getType())) {
                title = AppConfigStore.getInstance().getResString(R.string.square_brackets_answer_ask_platform);
                timeTitle = AppConfigStore.getInstance().getResString(R.string.answer_time_colon);
            } else {
                title = AppConfigStore.getInstance().getResString(R.string.square_brackets_supplement_supplement_question);
                timeTitle = AppConfigStore.getInstance().getResString(R.string.supplement_time_colon);
            }
            TextViewUtils.setText(replyViewHolder.type, title);
            // The localized prefix is joined directly to the converted date with nothing in
            // between, so any separator must come from the prefix string itself.
            TextViewUtils.setText(replyViewHolder.date, timeTitle + DateUtils.convertDateFormat(reply.getCreatedTime(), DateUtils.SOURCE_PATTERN, DateUtils.DISPLAY_PATTERN));
            if (!ListUtils.isEmpty(reply.getAttachments())) {
                replyViewHolder.imageGroup.setVisibility(View.VISIBLE);
                // A new ArrayList of the attachment URLs goes to the grid helper, which fills
                // imageGroup.
                ArrayList<String> urlList = new ArrayList<>(reply.getAttachments());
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


    static class DetailReplyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView date;
        TextView type;
        LinearLayout imageGroup;

        DetailReplyViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_reply_content);
            date = itemView.findViewById(R.id.tv_reply_date);
            type = itemView.findViewById(R.id.tv_reply_type);
            imageGroup = itemView.findViewById(R.id.ll_image_group);
        }
    }
}
