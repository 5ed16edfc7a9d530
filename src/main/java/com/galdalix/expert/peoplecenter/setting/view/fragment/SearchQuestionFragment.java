/*
 * Supplies the pieces a BaseSingleSearchRecycleFragment needs to search frequently asked
 * questions. These are an adapter over the base's dataList, a click handler that opens a
 * question's detail URL, the hint text, a page size of 20 and the request. createRequest turns
 * pageIndex into a 1-based page number for listFaqs.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import com.common.base.rest.ApiClient;
import app.common.constants.ShareUrls;

import android.view.View;

import com.common.base.R;
import com.common.base.base.base.BaseSingleSearchRecycleFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.model.BaseResponse;
import com.common.base.model.peopleCenter.Question;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.galdalix.expert.peoplecenter.setting.view.adapter.HelpAndFeedbackAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 问题搜索类
 */
public class SearchQuestionFragment extends BaseSingleSearchRecycleFragment<Question, List<Question>> {

    private void onQuestionClick(int index, View view) {
        // Indexes past the loaded results are ignored.
        if (dataList.size() > index) {
            Question question = dataList.get(index);
            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.PeopleCenter.QUESTION_DETAIL, question.code));
        }
    }

    @Override
    protected BaseRecyclerViewAdapter<Question> getSelectedItem() {
        // The adapter wraps the base class's dataList, so it shows whatever results the base loads
        // into it.
        return new HelpAndFeedbackAdapter(getContext(), dataList);
    }

    @Override
    protected OnItemClickListener getExtraData() {
        return this::onQuestionClick;
    }

    @Override
    protected int getHintRes() {
        return R.string.common_search_you_want_know_question;
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected Observable<BaseResponse<List<Question>>> createRequest() {
        // The page is computed as pageIndex / pageSize + 1, so pageIndex 40 with pageSize 20
        // requests page 3, and pageIndex 0 requests page 1.
        return ApiClient.getInstance().getApiService().listFaqs(this.keyword, this.pageIndex / this.pageSize + 1, this.pageSize);
    }
}
