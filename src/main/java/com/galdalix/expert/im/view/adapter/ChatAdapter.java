/*
 * Renders each chat message through a ChatView in one shared row layout. The adapter keeps the
 * activity, the RecyclerView, an AudioPlayer and a canOperate flag, and passes them to every
 * ChatView bind. Actions raised by a row's ChatView (long press, click, resend, recall, QR decode,
 * forward, copy, delete) are each forwarded to the one MessageLongPressListener set on the
 * adapter, if there is one. Rows also get the base adapter's item click.
 */
package com.galdalix.expert.im.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galdalix.expert.im.R;
import com.galdalix.expert.im.util.AudioPlayer;
import com.galdalix.expert.im.view.widget.ChatView;

import listener.MessageLongPressListener;

import java.util.List;

public class ChatAdapter extends BaseDelegateAdapter<ChatMessageInfoBean> {
    /**
     * May stay null. Every forwarded action checks it first, so actions are dropped while no
     * listener is set.
     */
    MessageLongPressListener messageLongPressListener;
    private Activity activity;
    private RecyclerView recyclerView;
    private AudioPlayer chatHelper;
    /**
     * Only passed on to each ChatView bind.
     */
    private boolean canOperate;
    /**
     * One AudioPlayer instance is handed to all rows.
     */
    public ChatAdapter(Context context, List<ChatMessageInfoBean> data, Activity activity, RecyclerView recyclerView, AudioPlayer chatHelper, boolean canOperate) {
        super(context, data);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.chatHelper = chatHelper;
        this.canOperate = canOperate;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_item_chat;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every message uses view type 0, so all rows share one layout and one holder class.
        return 0;
    }
    public void setMessageLongPressListener(MessageLongPressListener messageLongPressListener) {
        this.messageLongPressListener = messageLongPressListener;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rebinds the recycled ChatView with the message at this position plus the shared
        // activity, list, player and canOperate flag.
        viewHolder.chatView.bind(data.get(position), this.activity, this.recyclerView, this.chatHelper, this.activity, canOperate);
        // A new relay is created on each bind. It reads the adapter's listener field when an
        // action fires, so a listener set after binding still receives actions from rows that are
        // already bound.
        viewHolder.chatView.setmMessageLongPressListener(new MessageLongPressListener() {

            @Override
            public void onLongPress(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onLongPress(chatMessageInfoBean);
                }
            }

            @Override
            public void onClick(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onClick(chatMessageInfoBean);
                }
            }

            @Override
            public void onResend(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onResend(chatMessageInfoBean);
                }
            }

            @Override
            public void onRecall(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onRecall(chatMessageInfoBean);
                }
            }

            @Override
            public void onDecodeQr(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onDecodeQr(chatMessageInfoBean);
                }
            }

            @Override
            public void onForward(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onForward(chatMessageInfoBean);
                }
            }

            @Override
            public void onCopy(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onCopy(chatMessageInfoBean);
                }
            }

            @Override
            public void onDelete(ChatMessageInfoBean chatMessageInfoBean) {
                if (messageLongPressListener != null) {
                    messageLongPressListener.onDelete(chatMessageInfoBean);
                }
            }
        });

        // Registers the base adapter's click handling on the whole row.
        setOnItemClick(position, viewHolder.itemView);
    }

    /**
     * Caches the ChatView found under R.id.chat_view in each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ChatView chatView;

        ViewHolder(View view) {
            super(view);
            chatView = (ChatView) view.findViewById(R.id.chat_view);
        }
    }
}
