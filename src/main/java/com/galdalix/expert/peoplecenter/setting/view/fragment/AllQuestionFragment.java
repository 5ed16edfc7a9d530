/*
 * Lists help questions in a paged, pull-to-refresh list with a search header, and opens a
 * question's detail page when it is tapped. Refresh and load-more both set offset and then call
 * loadQuestions, which turns offset into a one-based page number. Results come back through the
 * view model's questionList into showQuestions, which passes the same offset to the adapter and
 * stops the refresh spinner. Tapping the search header opens the router's notice screen rather
 * than searching in place.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.peopleCenter.Question;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.CommonSearchView;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityAllQuestionBinding;
import com.galdalix.expert.peoplecenter.setting.view.adapter.HelpAndFeedbackAdapter;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有问题
 */
public class AllQuestionFragment extends BaseBindingFragment<PeopleCenterActivityAllQuestionBinding, HelpAndFeedBackViewModel> {
    private HelpAndFeedbackAdapter adapter;
    private List<Question> questions = new ArrayList<>();
    /**
     * Index of the first item of the page being requested. showQuestions reads it again, so it
     * must stay the same between a request and its result.
     */
    private int offset = 0;
    private int pageSize = 20;

    @Override
    protected int getLayout() {
        return R.layout.people_center_activity_all_question;
    }

    @Override
    protected void initObserver() {
        viewModel.questionList.observe(getViewLifecycleOwner(), this::showQuestions);
    }

    @Override
    protected void initView() {
        setWhiteTitle();
        setTitle(getString(R.string.all_question));
        CommonSearchView searchView = new CommonSearchView(requireContext());
        searchView.setSearchHint(AppConfigStore.getInstance().getResString(R.string.common_search_you_want_know_question));
        searchView.setOnClickListener(v -> RouterHelper.getRouter().openNotice(getContext()));


        adapter = new HelpAndFeedbackAdapter(getContext(), questions);
        RecyclerHelper.getInstance().bind(getContext(), binding.commonIncludeSwipeRecyclerViewNoBackground.rv, adapter)
                .setOnItemClickListener((position, view) -> openQuestion(position, view))
                .setOnRefreshListener(binding.commonIncludeSwipeRecyclerViewNoBackground.swipeLayout, () -> {
                    refresh();
                })
                .setOnLoadMoreListener(() -> {
                    loadMore();
                });
        adapter.addHeaderView(searchView);
        loadQuestions();
    }

    private void loadQuestions() {
        // The page number is offset / pageSize + 1. For example, offset 0 gives page 1, and after
        // 40 loaded items offset 40 gives page 3.
        viewModel.loadQuestions(offset / pageSize + 1, pageSize);
    }

    private void openQuestion(int position, View view) {
        // Positions past the end of the list are ignored, so a tap outside the loaded items opens
        // nothing.
        if (position < questions.size()) {
            Question question = questions.get(position);
            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.WebUrls.QUESTION_DETAIL_URL, question.code));
        }
    }

    private void refresh() {
        offset = 0;
        loadQuestions();
    }

    private void loadMore() {
        // The next page starts after the items already held in the list given to the adapter.
        offset = questions.size();
        loadQuestions();
    }

    public void showQuestions(List<Question> questions) {
        adapter.updateList(offset, pageSize, questions);
        if (binding.commonIncludeSwipeRecyclerViewNoBackground.swipeLayout.isRefreshing()) {
            binding.commonIncludeSwipeRecyclerViewNoBackground.swipeLayout.setRefreshing(false);
        }
    }

}
