/*
 * Keeps the message tab's list in step with InteractionJavaModel. Each onResume asks the model to
 * reload, the conversationList observer copies the result into the list the adapter holds and
 * toggles the empty view, and the adapter's remove listener passes a chat code to markAsRead.
 */
package com.galdalix.expert.im.view.fragment;

import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.im.ConversationInfo;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ListUtil;
import com.galdalix.expert.im.databinding.FragmentInteractionMessageBinding;
import com.galdalix.expert.im.view.adapter.MessageAdapter;
import com.galdalix.expert.im.viewmodel.InteractionJavaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the doctor's conversations, newest first, each opening its chat. A conversation
 * opened with unread messages is marked read on the server.
 */
public class MessageCenterFragment extends BaseBindingFragment<FragmentInteractionMessageBinding, InteractionJavaModel> {
    /**
     * Shared by reference with MessageAdapter, so it is refilled in place rather than replaced; a
     * new list would leave the adapter drawing the old one.
     */
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void initObserver() {
        viewModel.conversationList.observe(this, this::onConversationsLoaded);
    }

    @Override
    protected void initView() {
        adapter = new MessageAdapter(getContext(), conversations);
        adapter.setRemoveListener(chatCode -> viewModel.markAsRead(chatCode));
        RecyclerHelper.getInstance().bind(getContext(), binding.rv, adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes unread state after the user comes back from a
        // chat.
        viewModel.loadConversations(false, null);
    }

    private void onConversationsLoaded(List<ConversationInfo> list) {
        // A null or empty result clears the rows and shows the empty view, so conversations from
        // an earlier load are not left on screen.
        conversations.clear();
        if (!ListUtil.isEmpty(list)) {
            conversations.addAll(list);
        }
        binding.emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
