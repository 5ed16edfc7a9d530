package com.galdalix.expert.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.ChatNavigator;
import com.common.base.model.im.ConversationInfo;
import com.common.base.view.base.recyclerview.OnLoadMoreListener;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.WorkChatItemAdapter;
import com.galdalix.expert.databinding.FragmentSearchChatBinding;
import com.galdalix.expert.presenter.SearchChatViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list of chat conversations. Tapping a result opens that chat.
 */
public class SearchChatFragment extends BaseBindingFragment<FragmentSearchChatBinding, SearchChatViewModel> {


    List<ConversationInfo> conversations = new ArrayList<>();
    private WorkChatItemAdapter adapter;

    /**
     * An empty keyword lists conversations without a filter. resetSearch returns to this state.
     */
    String keyword = "";

    private int pageSize = 20;
    /**
     * Holds an item offset, not a page number. loadConversations converts it: 0 requests page 1,
     * and 40 loaded items request 40 / 20 + 1 = 3.
     */
    private int page = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_chat;
    }

    @Override
    protected FragmentSearchChatBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchChatBinding.inflate(inflater, container, false);
    }

    @Override
    protected SearchChatViewModel getViewModel() {
        return new SearchChatViewModel();
    }

    @Override
    protected void initObserver() {
        viewModel.conversationList.observe(this, this::showConversations);
    }

    @Override
    protected void initView() {
        binding.searchEditText.getEditText().setHint(R.string.search_chat_hint);
        initRecyclerView();
        bindSearchListeners();
        loadConversations();
    }

    public void bindSearchListeners() {
        binding.searchEditText.setOnTextWatcher(new CommonSearchEditTextView.SearchTextListener() {
            @Override
            public void onTextChanged(String keyword1) {
                keyword = keyword1;
                // A new keyword restarts from offset 0 so results from the old keyword are not
                // paged onto.
                page = 0;
                loadConversations();
            }
        });
        binding.searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.SearchActionListener() {
            @Override
            public void onClear() {
                resetSearch();
            }

            @Override
            public void onSearch(String query) {
                keyword = query;
                page = 0;
                loadConversations();
            }

            @Override
            public void onInputChanged(CharSequence text) {
                // Only clearing the field resets the search. Non-empty edits are handled by the
                // text watcher above.
                if (TextUtils.isEmpty(text)) {
                    resetSearch();
                }
            }

            @Override
            public void onBack() {
                back();
            }
        });
    }

    public void initRecyclerView() {
        adapter = new WorkChatItemAdapter(getContext(), conversations, "SEARCH_CHAT");
        RecyclerHelper.create().init(getContext(), binding.rv, adapter)
                .setLayoutManager(new LinearLayoutManager(getContext()))
                .setOnItemClickListener((position, view) -> onItemClick(position, view))
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // With nothing loaded there is no offset to continue from, so load-more
                        // does nothing.
                        if (ListUtils.isEmpty(conversations)) {
                            return;
                        }
                        page = conversations.size();
                        loadConversations();
                    }
                });

    }


    public void resetSearch() {
        page = 0;
        keyword = "";
        loadConversations();
    }

    public void loadConversations() {
        viewModel.searchConversations(keyword, pageSize, page / pageSize + 1);
    }

    public void showConversations(List<ConversationInfo> data) {
        adapter.updateList(page, pageSize, data);

    }


    /**
     * 会话条目点击
     */
    private void onItemClick(int position, View view) {
        // The position is checked against the current list because it may have changed since the
        // tap was delivered. Null entries are ignored.
        if (position < conversations.size()) {
            ConversationInfo chat = conversations.get(position);
            if (chat == null) {
                return;
            }
            ChatNavigator.openChat(getContext(), chat.chatCode, chat.chatType);
        }


    }
}
