/*
 * Builds the help-and-feedback home page: a header with a search box and an all-questions link
 * above a list of common questions. Two buttons and an optional title-bar button open router
 * destinations. initView inflates and wires the header, binds the adapter, adds the header and
 * then requests the common questions. Each commonQuestions result reaches showQuestions, which
 * gives the adapter the whole list as one page. Tapping a question fills the QUESTION_DETAIL
 * template with the question's code and opens that URL.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.peopleCenter.Question;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.CommonSearchView;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityHelpAndFeedbackV2Binding;
import com.galdalix.expert.peoplecenter.setting.view.adapter.HelpAndFeedbackAdapter;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import java.util.ArrayList;
import java.util.List;

public class HelpAndFeedbackFragment extends BaseBindingFragment<PeopleCenterActivityHelpAndFeedbackV2Binding, HelpAndFeedBackViewModel> implements View.OnClickListener {

    private HelpAndFeedbackAdapter adapter;
    /**
     * Shared with the adapter; onQuestionClick reads entries from it by index.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * offset 0 and limit Integer.MAX_VALUE never change, so every result is passed to updateList
     * as one complete page with no paging.
     */
    int limit = Integer.MAX_VALUE;
    int offset = 0;

    @Override
    protected int getLayout() {
        return R.layout.people_center_activity_help_and_feedback_v2;
    }

    @Override
    protected void initObserver() {
        viewModel.commonQuestions.observe(getViewLifecycleOwner(), this::showQuestions);
    }

    @Override
    protected void initView() {
        setWhiteTitle();
        setTitle(getString(R.string.common_help_feedback));
        binding.llWantFeedback.setOnClickListener(this);
        binding.llOtherQuestion.setOnClickListener(this);
        // The right button is added only when a head layout exists, and it opens the router's
        // openWallet destination.
        if (headLayout != null){
            headLayout.setRightButton(getString(R.string.case_my_submit), view -> RouterHelper.getRouter().openWallet(getContext()));
        }
        // The header is inflated without a parent and attached with addHeaderView after the list
        // is bound.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.people_center_header_help_and_feedback, null);
        bindSearchView(headerView);
        bindAllQuestionView(headerView);
        adapter = new HelpAndFeedbackAdapter(getContext(), questions);
        RecyclerHelper.getInstance().bind(getContext(), binding.commonIncludeRecyclerViewNoBackground.rv, adapter)
                .setOnItemClick(this::onQuestionClick);
        adapter.addHeaderView(headerView);
        loadQuestions();
    }

    /**
     * 加载全部常见问题
     */
    private void loadQuestions() {
        viewModel.loadCommonQuestions();
    }

    private void bindAllQuestionView(View headerView) {
        TextView allQuestionText = headerView.findViewById(R.id.tv_all_question);
        allQuestionText.setOnClickListener(this::onAllQuestionClick);
    }

    private void bindSearchView(View headerView) {
        CommonSearchView searchView = headerView.findViewById(R.id.search_edit_text);
        searchView.setOnClickListener(this::onSearchClick);
        // The hint comes from AppConfigStore.getResString instead of the fragment's own getString.
        searchView.setSearchHint(AppConfigStore.getInstance().getResString(R.string.common_search_you_want_know_question));
    }

    /**
     * 打开所有问题查询
     */
    private void onAllQuestionClick(View view) {
        RouterHelper.getRouter().openRank(getContext());
    }

    /**
     * 打开搜索
     */
    private void onSearchClick(View view) {
        RouterHelper.getRouter().openNotice(getContext());
    }

    private void onQuestionClick(int index, View view) {
        // Indexes past the list are ignored, so a click on a stale position does nothing.
        if (index < questions.size()) {
            Question question = questions.get(index);
            // String.format puts the question code into the QUESTION_DETAIL template to build the
            // detail URL.
            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.PeopleCenter.QUESTION_DETAIL, question.code));
        }
    }

    public void showQuestions(List<Question> questions) {
        adapter.updateList(offset, limit, questions);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a click from any other view does nothing.
        if (v.getId() == R.id.ll_other_question) {
            // 其他问题咨询
            RouterHelper.getRouter().openVip(getContext());
        } else if (v.getId() == R.id.ll_want_feedback) {
            // 意见反馈
            RouterHelper.getRouter().openGuide(getContext());
        }
    }
}
