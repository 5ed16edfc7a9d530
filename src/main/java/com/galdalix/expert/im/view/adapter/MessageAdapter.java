/*
 * Supplies a single-column list of chat conversations to a load-more adapter, drawing avatar,
 * name, last-message summary or draft, time and unread badge per row. When the list is empty it
 * still reports one item, and that row shows an empty layout instead of conversation content. The
 * header with the add and search buttons is shown only on the first row. Clicks lead to the
 * add-chat page, chat search or the chat screen. Opening a conversation with unread messages also
 * notifies the optional ConversationRemoveListener unless mslMode is on. Global AppConfig flags
 * and the user's verified state are read at bind time.
 */
package com.galdalix.expert.im.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.ChatNavigator;
import com.common.base.base.util.RouterUtil;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.model.im.ImDraftBean;
import com.common.base.util.AppConfig;
import com.common.base.util.ImageUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.business.UserHelper;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.emoticon.util.EmoticonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.im.R;
import com.galdalix.expert.im.util.ChatManager;

import java.util.List;

import navigator.ImNavigator;

import app.common.constants.ShareUrls;

/**
 * 消息-消息
 *
 */
public class MessageAdapter extends BaseLoadMoreDelegateAdapter<ConversationInfo> {


    /**
     * Held alongside the base class's mContext; navigation from the add and search buttons uses
     * this one, and bindItemListeners does nothing when it is null.
     */
    private Context context;
    /**
     * Optional; set through setRemoveListener and consulted only when a conversation is clicked.
     */
    ConversationRemoveListener removeListener;

    public MessageAdapter(Context context, List<ConversationInfo> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_msg_message;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ConversationViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;

        // An empty list still yields one row from getItemCount, so this branch binds that
        // placeholder with the header and the empty layout visible, and mList.get is never
        // reached.
        if (ListUtil.isEmpty(mList)) {
            viewHolder.themeLayout.setVisibility(View.VISIBLE);
            viewHolder.emptyLayout.setVisibility(View.VISIBLE);
            viewHolder.conversationLayout.setVisibility(View.GONE);
        } else {
            viewHolder.emptyLayout.setVisibility(View.GONE);
            viewHolder.conversationLayout.setVisibility(View.VISIBLE);

            // Only the first conversation row shows the header, so it appears once at the top of
            // the list.
            if (position == 0) {
                viewHolder.themeLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.themeLayout.setVisibility(View.GONE);
            }

            ConversationInfo conversationInfo = mList.get(position);
            ImageUtil.loadImage(mContext, conversationInfo.avatarImg, R.drawable.iv_chat_team_group, viewHolder.avatarImage);
            TextViewUtil.setText(viewHolder.nameText, getConversationName(conversationInfo));
            bindConversation(conversationInfo, viewHolder);
        }

        // Same condition that onAddClick checks, here only deciding visibility; it is evaluated on
        // each bind, so a change in verification shows after the next rebind.
        if (UserHelper.getInstance().isVerified() || AppConfig.getInstance().addChatEnabled) {
            //发消息，加号
            viewHolder.addButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addButton.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind because holders are recycled; the conversation
        // click captures this bind's position.
        bindItemListeners(position, viewHolder);
    }

    /**
     * 绑定item点击
     */
    public void bindItemListeners(int position, ConversationViewHolder holder) {
        if (context == null || holder == null) {
            return;
        }

        holder.addButton.setOnClickListener(view -> onAddClick(view));

        holder.searchButton.setOnClickListener(view -> onSearchClick(view));


        // onConversationClick checks the captured position against the current list size before
        // reading, so a click after the list shrank does nothing.
        holder.conversationLayout.setOnClickListener(view -> onConversationClick(position, holder, view));

    }

    /**
     * 未读数设置
     */
    private void updateUnreadBadge(ConversationViewHolder holder, ConversationInfo param) {
        // Counts above 99 (e.g. 120) use text size 8, counts 1 to 99 use 10, and the text comes
        // from StringUtil.formatCount; zero or negative hides the badge.
        if (param.unreadNum > 0) {
            holder.unreadCountText.setVisibility(View.VISIBLE);
            holder.unreadCountText.setTextSize(param.unreadNum > 99 ? 8 : 10);
            holder.unreadCountText.setText(StringUtil.formatCount(param.unreadNum));
        } else {
            holder.unreadCountText.setVisibility(View.GONE);
        }
    }

    /**
     * 加号
     */
    private void onAddClick(View view) {
        // Rechecked at click time; if neither flag holds, a toast is shown instead of opening the
        // add page.
        if (UserHelper.getInstance().isVerified() || AppConfig.getInstance().addChatEnabled) {
            RouterUtil.open(context, ShareUrls.Chat.ADD);
        } else {
            ToastUtil.show(com.common.base.init.BaseApplication.getInstance().getResString(R.string.good_toast));
        }
    }

    /**
     * 搜索
     */
    private void onSearchClick(View view) {
        ImNavigator.getInstance().openSearch(context, "SEARCH_CHAT");
    }

    /**
     * 会话点击
     */
    private void onConversationClick(int position, ConversationViewHolder holder, View view) {
        // Guards against positions beyond the current list.
        if (mList.size() > position) {
            ConversationInfo conversationInfo = mList.get(position);
            if (conversationInfo == null) {
                return;
            }
            // Only the badge view is hidden; the unreadNum in the data is left as is.
            holder.unreadCountText.setVisibility(View.GONE);

            // Removal is asked for only when there are unread messages, a listener is set and
            // mslMode is off; the chat opens below in every case that gets past the null check.
            if (conversationInfo.unreadNum > 0 && removeListener != null && !AppConfig.getInstance().mslMode) {
                //移除会话
                removeListener.remove(conversationInfo.chatCode);
            }
            ChatNavigator.openChat(mContext, conversationInfo.chatCode, conversationInfo.chatType);
        }


    }


    private void bindConversation(ConversationInfo conversationBean, ConversationViewHolder viewHolder) {
        // The draft is looked up by chatCode on every bind, so a draft saved or cleared elsewhere
        // shows on the next rebind.
        ImDraftBean messageDraftBean = ChatManager.findDraft(conversationBean.chatCode);

        // The draft replaces the last message only in mslMode and only when it has both a
        // non-empty id and content; its text is put through the chat_title_name format with the
        // case_draft label, then emoticon codes are parsed.
        if (AppConfig.getInstance().mslMode && messageDraftBean != null
                && !TextUtils.isEmpty(messageDraftBean.id) && !TextUtils.isEmpty(messageDraftBean.content)) {
            //没发送草稿的显示草稿
            TextViewUtil.setCharSequence(
                    viewHolder.lastMessageText,
                    EmoticonUtil.parseEmoticon(
                            String.format(com.common.base.init.BaseApplication.getInstance().getResString(R.string.chat_title_name),
                                    com.common.base.init.BaseApplication.getInstance().getResString(R.string.case_draft), messageDraftBean.content)
                            , mContext
                    ));

            // The draft's own time string is parsed and formatted; an empty one hides the time
            // view, not the message.
            if (!StringUtil.isEmpty(messageDraftBean.time)) {
                String time = DateUtil.formatTime(DateUtil.parse(messageDraftBean.time));
                TextViewUtil.setText(viewHolder.lastTimeText, time);
                viewHolder.lastTimeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lastTimeText.setVisibility(View.GONE);
            }
        } else {
            TextViewUtil.setCharSequence(viewHolder.lastMessageText, EmoticonUtil.parseEmoticon(getLastMessageSummary(conversationBean), mContext));
            // Without a shown draft, the time comes from lastMsgTime and is hidden when that is
            // empty.
            if (!StringUtil.isEmpty(conversationBean.lastMsgTime)) {
                String time = DateUtil.formatTime(DateUtil.parse(conversationBean.lastMsgTime));
                TextViewUtil.setText(viewHolder.lastTimeText, time);
                viewHolder.lastTimeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lastTimeText.setVisibility(View.GONE);
            }
        }

        // The badge is refreshed in both branches, so a draft never hides the unread count.
        updateUnreadBadge(viewHolder, conversationBean);
    }

    /**
     * 清空会话显示
     */
    private void clearConversation(ConversationViewHolder viewHolder) {
        TextViewUtil.setText(viewHolder.lastMessageText, "");
        TextViewUtil.setText(viewHolder.lastTimeText, "");
        viewHolder.unreadCountText.setVisibility(View.GONE);
    }

    /**
     * Views are found once per holder with findViewById; unlike the binding classes, an absent ID
     * leaves the field null with no exception.
     */
    class ConversationViewHolder extends RecyclerView.ViewHolder {
        ImageView addButton;//发起聊天
        ImageView searchButton;//点击搜索
        RelativeLayout themeLayout;
        ImageView avatarImage;
        TextView unreadCountText;//未读数量
        TextView nameText;//会话名称
        TextView lastMessageText;//最后一条消息内容
        TextView lastTimeText;
        RelativeLayout conversationLayout;//会话点击
        LinearLayout emptyLayout;

        ConversationViewHolder(View v) {
            super(v);
            addButton = v.findViewById(R.id.iv_add);
            searchButton = v.findViewById(R.id.iv_search);
            themeLayout = v.findViewById(R.id.rl_theme);
            avatarImage = v.findViewById(R.id.iv_user_avatar);
            unreadCountText = v.findViewById(R.id.tv_unread_message_count);
            nameText = v.findViewById(R.id.tv_user_name);
            lastMessageText = v.findViewById(R.id.tv_last_Message);
            lastTimeText = v.findViewById(R.id.tv_last_time);
            conversationLayout = v.findViewById(R.id.rl_conversation);
            emptyLayout = v.findViewById(R.id.ll_empty);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type.
        return 18;
    }

    @Override
    public int getItemCount() {
        // One placeholder row when the list is empty, otherwise one row per conversation.
        return ListUtil.isEmpty(mList) ? 1 : mList.size();
    }

    /**
     * 获取会话名称
     */
    public String getConversationName(ConversationInfo conversationBean) {
        return conversationBean.chatName;
    }

    /**
     * Parses lastMsgContent as JSON into a ChatMessageInfoBean.Card and returns its name; any
     * exception during parsing or field access leaves the result as "".
     */
    public String parseCardName(String lastMsgContent) {
        String name = "";
        try {
            name = ((ChatMessageInfoBean.Card) new Gson().fromJson(lastMsgContent, new TypeToken<ChatMessageInfoBean.Card>() {
            }.getType())).name;
        } catch (Exception e) {
            // 解析失败时返回空名称
        }
        return name;
    }

    /**
     * 获取最后一条消息摘要
     */
    public String getLastMessageSummary(ConversationInfo conversationBean) {
        String result = "";

        // Raw content is the default, so a type code not matched below shows lastMsgContent
        // unchanged, or "" when it is empty.
        if (!TextUtils.isEmpty(conversationBean.lastMsgContent)) {
            result = conversationBean.lastMsgContent;
        }

        // Matched type codes swap in a fixed string resource, e.g. type 30 gives common_photo;
        // type 10 keeps the raw content, and type 90 gives "[链接]" plus the card name parsed from
        // the content.
        int msgType = conversationBean.lastMsgType;
        if (10 == msgType) {
            result = conversationBean.lastMsgContent;
        } else if (30 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_photo);
        } else if (80 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_live_video);
        } else if (40 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_videos);
        } else if (50 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_file);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_log);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_news);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_study);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_cases);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_science);
        } else if (100 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_notices);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_new_diseases_warning);
        } else if (0 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_new_diseases_warning);
        } else if (20 == msgType) {
            result = com.common.base.init.BaseApplication.getInstance().getResString(R.string.common_voice);
        } else if (90 == msgType) {
            result = "[链接]" + parseCardName(conversationBean.lastMsgContent);
        }

        // 显示发送人名称
        if (!"10".equals(conversationBean.chatType) && !StringUtil.isEmpty(conversationBean.lastMsgSenderName)) {
            result = String.format(com.common.base.init.BaseApplication.getInstance().getResString(R.string.message_with_user_name), conversationBean.lastMsgSenderName) + result;
        }


        return result;
    }


    /**
     * Receives the chatCode of a conversation opened while it still had unread messages.
     */
    public interface ConversationRemoveListener {
        void remove(String chatCode);
    }

    public void setRemoveListener(ConversationRemoveListener removeListener) {
        // Replaces any earlier listener; null turns removal off.
        this.removeListener = removeListener;

    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // Lays the rows out in a single linear column.
        return new LinearLayoutHelper();
    }
}
