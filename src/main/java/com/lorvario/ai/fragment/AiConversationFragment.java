/*
 * Keeps a local list of question/answer pairs in step with the view model's LiveData. Questions
 * come from the bottom view or from a default question. ask adds a pending entry and sends the
 * request, and onAnswer fills in that entry or removes it when the request fails. onMessages
 * replaces the list with a loaded conversation but keeps any question still awaiting an answer.
 * The answering flag allows only one request in flight at a time, and parent screens check it
 * before they switch conversations.
 */
package com.lorvario.ai.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.ai.AiChatMessageInfoBean;
import com.common.base.model.ai.AiCommonModelQuestionPostBean;
import com.lorvario.ai.activity.AiModelConversationActivity;
import com.lorvario.ai.adapter.AiChatAdapter;
import com.lorvario.ai.databinding.AiFragmentConversationBinding;
import com.lorvario.ai.viewmodel.AiConversationViewModel;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;

import java.util.ArrayList;
import java.util.List;

import listener.ChatActionListener;

/**
 * One conversation with an AI model: the exchanges so far and the question box. The first answer
 * of a new conversation gives it its code, and its question becomes the title.
 */
public class AiConversationFragment extends BaseBindingFragment<AiFragmentConversationBinding, AiConversationViewModel> implements ChatActionListener {
    /**
     * This same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private final List<AiChatMessageInfoBean> messages = new ArrayList<>();
    private AiChatAdapter adapter;
    private AiModelConversationActivity.ConversationTitleListener titleListener;
    /**
     * Null or empty until the first answer of a new conversation sets it. After that, it goes with
     * every question so the server adds to the same conversation.
     */
    private String conversationCode;
    private String modelName;
    private int modelType;
    /**
     * True from the moment a question is sent until onAnswer runs. openConversation also clears
     * it.
     */
    private boolean answering;

    /**
     * initView reads these arguments back by the same key strings, so renaming a key here means
     * renaming it there too.
     */
    public static AiConversationFragment newInstance(String accountCode, String conversationCode, int modelType, String modelName,
                                                     String defaultQuestion, boolean history, String from) {
        Bundle args = new Bundle();
        args.putString("accountCode", accountCode);
        args.putString("conversationCode", conversationCode);
        args.putInt("modelType", modelType);
        args.putString("modelName", modelName);
        args.putString("defaultQuestion", defaultQuestion);
        args.putBoolean("isHistory", history);
        args.putString("from", from);
        AiConversationFragment fragment = new AiConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initObserver() {
        // Answers and loaded conversations come back on separate LiveData, so a load and a
        // question can be in flight at the same time.
        viewModel.answer.observe(this, this::onAnswer);
        viewModel.messages.observe(this, this::onMessages);
    }

    @Override
    protected void initView() {
        // When there are no arguments, an empty Bundle is used, so modelType becomes 0 and the
        // strings become null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        conversationCode = args.getString("conversationCode");
        modelType = args.getInt("modelType");
        modelName = args.getString("modelName");
        adapter = new AiChatAdapter(getContext(), this, messages, this);
        BaseFeedItemHelper.Builder.create(binding.rvList).setAdapter(adapter).build();
        binding.bottomView.setOnSendListener(this::ask);
        // Loading is asynchronous, so a default question asked just below usually lands in the
        // list first. onMessages then keeps that question after the loaded history arrives.
        if (!TextUtils.isEmpty(conversationCode)) {
            viewModel.loadConversation(conversationCode);
        }
        String defaultQuestion = args.getString("defaultQuestion");
        if (!TextUtils.isEmpty(defaultQuestion)) {
            ask(defaultQuestion);
        }
        updateEmptyView();
    }

    /**
     * A question is sent only when no answer is awaited; it shows at once and its answer fills it.
     */
    public void ask(String question) {
        // A second question while one is awaited is dropped silently. The bottom view has already
        // cleared its field by then, so that text is lost.
        if (answering) {
            return;
        }
        AiChatMessageInfoBean message = new AiChatMessageInfoBean();
        message.question = question;
        // The question shows at once with no answer. The chat row hides the answer part while the
        // answer is empty.
        messages.add(message);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        AiCommonModelQuestionPostBean body = new AiCommonModelQuestionPostBean();
        // A null code tells the server to start a new conversation. Its first answer brings the
        // code back.
        body.conversationCode = conversationCode;
        body.question = question;
        body.modelType = modelType;
        body.modelName = modelName;
        // The flag stays set until onAnswer runs. The view model posts null on error, so both
        // success and failure clear it.
        answering = true;
        viewModel.ask(body);
    }

    private void onAnswer(AiChatMessageInfoBean answer) {
        answering = false;
        if (messages.isEmpty()) {
            return;
        }
        // The answer always belongs to the last entry, because ask appends and then blocks further
        // questions until this callback runs.
        AiChatMessageInfoBean last = messages.get(messages.size() - 1);
        if (answer == null) {
            // A failed question is taken back, so it can be asked again.
            messages.remove(last);
        } else {
            last.answer = answer.answer;
            // Only the first answer of a new conversation sets the code and the title. The title
            // is the question text, for example "How do magnets work?". Later answers leave both
            // alone.
            if (TextUtils.isEmpty(conversationCode)) {
                conversationCode = answer.conversationCode;
                if (titleListener != null) {
                    titleListener.onTitleChanged(last.question);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void onMessages(List<AiChatMessageInfoBean> loaded) {
        // Keeps the awaited question across a reload. For example, with answering true and the
        // list holding [q], a loaded list [a, b] becomes [a, b, q], so onAnswer still fills q.
        AiChatMessageInfoBean pending = answering && !messages.isEmpty() ? messages.get(messages.size() - 1) : null;
        messages.clear();
        if (loaded != null) {
            messages.addAll(loaded);
        }
        if (pending != null) {
            messages.add(pending);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * The empty view shows only while the list has no entries, so every change to the list calls
     * this method.
     */
    private void updateEmptyView() {
        binding.emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the conversation with the given code, or an empty new one for an empty code.
     */
    public void openConversation(String code) {
        // Clearing the flag first makes onMessages keep nothing pending, so the list is emptied.
        // It also lets a new question be asked at once.
        answering = false;
        conversationCode = code;
        onMessages(null);
        if (!TextUtils.isEmpty(code)) {
            viewModel.loadConversation(code);
        }
    }

    /**
     * The title goes back to the model name because a new conversation has no question to title it
     * yet.
     */
    public void startNewConversation() {
        openConversation(null);
        if (titleListener != null) {
            titleListener.onTitleChanged(modelName);
        }
    }

    public void setOnTitleChangeListener(AiModelConversationActivity.ConversationTitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public String getConversationCode() {
        return conversationCode;
    }

    public int getModelType() {
        return modelType;
    }

    /**
     * The main page checks this before it opens a past conversation or starts a new one.
     */
    public boolean isAnswering() {
        return answering;
    }
}
