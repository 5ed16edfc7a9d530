/*
 * Hosts one AiConversationFragment as a child fragment and keeps the header title in step with it.
 * It also fills a drawer with past conversations from the shared view model. Opening the drawer
 * starts a reload of the history list, and choosing an entry switches the child fragment to that
 * conversation. Switching and starting a new conversation are both refused while the child is
 * awaiting an answer.
 */
package com.lorvario.ai.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.view.GravityCompat;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.ai.AiHistoriesOfDialogue;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.lorvario.ai.adapter.AiHistoriesOfDialogueItemAdapter;
import com.lorvario.ai.databinding.AiFragmentMainV3Binding;
import com.lorvario.ai.viewmodel.AiConversationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The GPT page: the current conversation, a button for a new one, and a drawer with the past
 * conversations, any of which can be opened again.
 */
public class AiMainFragmentV3 extends BaseBindingFragment<AiFragmentMainV3Binding, AiConversationViewModel> {
    /**
     * New instances are made through this holder, as in
     * AiMainFragmentV3.Companion.newInstance(from). Its private constructor means only this single
     * instance exists.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public AiMainFragmentV3 newInstance(String from) {
            Bundle args = new Bundle();
            args.putString("from", from);
            AiMainFragmentV3 fragment = new AiMainFragmentV3();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Shared with historiesAdapter, which reads entries by position from this same list.
     */
    private final List<AiHistoriesOfDialogue> histories = new ArrayList<>();
    private AiHistoriesOfDialogueItemAdapter historiesAdapter;
    private AiConversationFragment conversationFragment;

    @Override
    protected void initObserver() {
        viewModel.histories.observe(this, this::onHistories);
    }

    @Override
    protected void initView() {
        String from = getArguments() == null ? null : getArguments().getString("from");
        // The child starts with no conversation code, model type 0 and no model name. Only the
        // "from" value is passed on.
        conversationFragment = AiConversationFragment.newInstance(null, null, 0, null, null, false, from);
        // The child reports title changes here: the first question of a new conversation, or the
        // model name after a reset.
        conversationFragment.setOnTitleChangeListener(title -> binding.title.setText(title));
        // commitAllowingStateLoss lets the child be attached even after the host's state has been
        // saved. In that case the transaction may not survive a state restore.
        getChildFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), conversationFragment)
                .commitAllowingStateLoss();
        historiesAdapter = new AiHistoriesOfDialogueItemAdapter(getContext(), histories, false);
        historiesAdapter.setOnItemClickListener((viewType, position) -> openHistory(position));
        BaseFeedItemHelper.Builder.create(binding.historiesOfDialogue).setAdapter(historiesAdapter).build();
        binding.ivNewConversation.setOnClickListener(v -> {
            // A new conversation starts only when no answer is awaited and the current one already
            // has a code. A conversation without a code is already empty and new, so the tap does
            // nothing.
            if (!conversationFragment.isAnswering() && !TextUtils.isEmpty(conversationFragment.getConversationCode())) {
                conversationFragment.startNewConversation();
            }
        });
        binding.ivMore.setOnClickListener(v -> {
            // The drawer opens at once with the previous list. onHistories replaces the contents
            // when the reload arrives.
            viewModel.loadHistories();
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });
    }

    private void onHistories(List<AiHistoriesOfDialogue> loaded) {
        histories.clear();
        if (loaded != null) {
            histories.addAll(loaded);
        }
        historiesAdapter.notifyDataSetChanged();
    }

    private void openHistory(int position) {
        // A position past the end is ignored, since the list may have just been replaced.
        // Switching is also refused while an answer is awaited, so the pending question is not
        // lost.
        if (position >= histories.size() || conversationFragment.isAnswering()) {
            return;
        }
        AiHistoriesOfDialogue history = histories.get(position);
        conversationFragment.openConversation(history.conversationCode);
        // The title is set here directly, because opening an existing conversation does not call
        // the child's title listener.
        binding.title.setText(history.getConversationName());
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
