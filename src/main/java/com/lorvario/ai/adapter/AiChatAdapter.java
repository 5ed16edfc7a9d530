/*
 * Renders chat messages in a single-column linear layout. Each row inflates ai_adapter_item_chat,
 * and binding hands its AiChatView the owning fragment, the message at that position and the
 * shared action listener, so message-level actions reach the listener.
 */
package com.lorvario.ai.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.ai.AiChatMessageInfoBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.ai.R;
import com.lorvario.ai.fragment.AiConversationFragment;
import com.lorvario.ai.widget.AiChatView;
import com.galbetra.android.lib.util.ListUtils;

import listener.ChatActionListener;

import java.util.List;

public class AiChatAdapter extends BaseDelegateAdapter<AiChatMessageInfoBean> {
    private final ChatActionListener listener;
    private final AiConversationFragment conversationFragment;

    public AiChatAdapter(
            Context pContext,
            AiConversationFragment conversationFragment,
            List<AiChatMessageInfoBean> datas,
            ChatActionListener listener) {
        super(pContext, datas);
        this.conversationFragment = conversationFragment;

        this.listener = listener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai_adapter_item_chat;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Guards against a stale position. For example, with 3 messages a bind for position 3
        // returns early and leaves the row's previous content unchanged.
        if (ListUtils.isEmpty(list) || position >= list.size()) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        // The fragment and listener are the same instances for every row; only the message
        // differs.
        vh.chatView.bind(conversationFragment, list.get(position), listener);
    }


    @Override
    public int getItemViewType(int position) {
        // Every position uses view type 0, so any recycled holder can be rebound to any message.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AiChatView chatView;

        ViewHolder(View itemView) {
            super(itemView);
            // The chat view is looked up once per holder and reused on each rebind.
            chatView = itemView.findViewById(R.id.chat_view);
        }
    }

}
