/*
 * Lists family-doctor conversations, binding each ConversationInfo to the conversation row layout.
 * A tap tells the action listener which row was chosen, tells the remove listener when that row
 * had unread messages, then navigates to the chat page for its chatCode. A long press opens a
 * popup menu whose first entry depends on pinned and whose second deletes; the choice goes to the
 * action listener with the chatCode and bound position. Rows leave the list only through
 * removeItem.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.NavigationUtil;
import com.common.base.model.im.ConversationInfo;
import com.common.base.util.ImageUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtils;
import com.galdalix.expert.R;

import java.util.ArrayList;
import java.util.List;

import app.common.constants.ShareUrls;

/**
 * 家庭医生会话列表: one row a conversation. A tap opens the chat (reporting the row and, when it
 * has unread messages, its chatCode to the remove listener); a long press offers pin or unpin
 * and delete.
 */
public class FamilyPhysicianMessageAdapter extends BaseRecyclerViewAdapter<ConversationInfo> {

    /**
     * Told the chatCode of a tapped row that had unread messages.
     */
    public interface OnRemoveListener {
        void onRemove(String chatCode);
    }

    /**
     * Receives the row actions; index and position are the adapter position at bind time.
     */
    public interface MessageActionListener {
        void onDelete(String chatCode, int index);

        void onItemSelect(String chatCode, int position);

        void onPin(String chatCode, int position);

        void onUnpin(String chatCode, int position);
    }

    private OnRemoveListener removeListener;
    private MessageActionListener actionListener;

    public FamilyPhysicianMessageAdapter(Context context, List<ConversationInfo> list) {
        super(context, list);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setActionListener(MessageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Ends the current page load; the status value is not kept.
     */
    public void setLoadMoreStatus(int status) {
        refreshComplete();
    }

    public void removeItem(int index) {
        // An out-of-range index is ignored; a valid one redraws the whole list.
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_conversation;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        ConversationInfo info = list.get(position);
        ImageUtil.loadImage(context, info.avatarImg, R.drawable.common_user_man, viewHolder.avatar);
        viewHolder.name.setText(info.chatName);
        viewHolder.content.setText(info.lastMsgContent);
        // A missing or empty time shows blank instead of being formatted.
        viewHolder.time.setText(TextUtils.isEmpty(info.lastMsgTime) ? "" : DateUtil.formatTime(info.lastMsgTime));
        viewHolder.unread.setVisibility(info.unreadNum > 0 ? View.VISIBLE : View.GONE);
        // Over 99 shows "99+": 150 gives "99+" and 3 gives "3"; at zero or below the badge is
        // hidden.
        viewHolder.unread.setText(info.unreadNum > 99 ? "99+" : String.valueOf(info.unreadNum));
        viewHolder.itemView.setOnClickListener(v -> onConversationClick(info, position));
        viewHolder.itemView.setOnLongClickListener(v -> {
            showActionMenu(v, info, position);
            // Returning true consumes the long press, so the click does not also fire.
            return true;
        });
    }

    private void onConversationClick(ConversationInfo info, int position) {
        if (actionListener != null) {
            // Selection is reported before navigation, even for rows without unread messages.
            actionListener.onItemSelect(info.chatCode, position);
        }
        if (info.unreadNum > 0 && removeListener != null) {
            removeListener.onRemove(info.chatCode);
        }
        // The chatCode fills the chat page route format.
        NavigationUtil.navigate(context, String.format(ShareUrls.Chat.CHAT_PAGE, info.chatCode));
    }

    private void showActionMenu(View anchor, ConversationInfo info, int position) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.view_pop_family_physician_message_menu, null);
        ListView listView = menuView.findViewById(R.id.listView);
        List<String> titles = new ArrayList<>();
        // A pinned value of 1 means pinned, and any other value offers to pin; this entry is index
        // 0 either way.
        titles.add(info.pinned == 1 ? "取消置顶" : "置顶");
        titles.add("删除");
        listView.setAdapter(new PopupMenuAdapter(context, titles));
        PopupWindow popupWindow = new PopupWindow(menuView, DensityUtils.dp2px(context, 110), RecyclerView.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener((parent, view, which, id) -> {
            popupWindow.dismiss();
            // Dismissed before the listener check, so with no listener the menu just closes.
            if (actionListener == null) {
                return;
            }
            // Index 1 is delete; index 0 is pin or unpin, picked by the same pinned value that set
            // its title.
            if (which == 1) {
                actionListener.onDelete(info.chatCode, position);
            } else if (info.pinned == 1) {
                actionListener.onUnpin(info.chatCode, position);
            } else {
                actionListener.onPin(info.chatCode, position);
            }
        });
        // Offset right by half the anchor's width and up by half its height: for a 1000 by 200 px
        // row, the menu starts 500 px in and 100 px above the row's bottom.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() / 2);
    }

    /**
     * Looks up the row views once per holder.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView time;
        TextView unread;

        MessageViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_avatar);
            name = v.findViewById(R.id.tv_name);
            content = v.findViewById(R.id.tv_content);
            time = v.findViewById(R.id.tv_time);
            unread = v.findViewById(R.id.tv_unread);
        }
    }
}
