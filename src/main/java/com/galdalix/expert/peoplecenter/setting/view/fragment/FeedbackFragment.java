/*
 * Shows the current account's feedback entries in pages of 10, with pull-to-refresh, load-more and
 * image preview. initView reads the account code, using an empty string when there is no account.
 * It adds a hidden empty-state header, binds the list and requests the page at offset 0. Each
 * feedbackPage result is unpacked from a map by the keys feedBackList, offset and limit and passed
 * to showFeedbacks, which hands it to the adapter's updateList. A feedback returned under request
 * code 1 is placed at the top of the list without reloading.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.AccountInfo;
import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentFeedbackBinding;
import com.galdalix.expert.peoplecenter.setting.view.adapter.FeedbackAdapter;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class FeedbackFragment extends BaseBindingFragment<PeopleCenterFragmentFeedbackBinding, HelpAndFeedBackViewModel> {

    private FeedbackAdapter adapter;
    /**
     * Page numbers start at 1, so refresh derives offset 1 - 1 = 0 from this value.
     */
    private final int firstPage = 1;                //第一页页码
    private String accountCode;                   //帐号编号
    private List<MyCenterFeedback> feedbackList = new ArrayList<>();
    /**
     * Counts items, not pages: after 20 entries are shown, load-more asks for 10 starting at
     * offset 20.
     */
    private int offset = 0;                         //起始位置
    private int pageSize = 10;                     //页面大小
    private View emptyView;

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_feedback;
    }

    @Override
    protected void initObserver() {
        viewModel.feedbackPage.observe(getViewLifecycleOwner(), this::onFeedbackLoaded);
    }


    @Override
    protected void initView() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        accountCode = accountInfo == null ? "" : accountInfo.accountCode;

        // The no-feedback layout is inflated without a parent and starts GONE, so it appears only
        // when a page comes back empty.
        emptyView = (getHostActivity().getLayoutInflater().inflate(R.layout.people_center_non_feedback, null));
        emptyView.setVisibility(View.GONE);

        adapter = new FeedbackAdapter(getContext(), feedbackList);
        adapter.addHeaderView(emptyView);

        RecyclerHelper.getInstance().bind(getContext(), binding.commonIncludeSwipeRecyclerView.rv, adapter)
                .setOnRefresh(binding.commonIncludeSwipeRecyclerView.swipeLayout, this::refreshFeedbacks)
                .setOnLoadMore(this::loadMoreFeedbacks);

        adapter.setOnImageListener(this::previewAttachments);

        viewModel.loadFeedbackPage(accountCode, offset, pageSize);
    }

    private void onFeedbackLoaded(HashMap<String, Object> map) {
        // The map must hold a List under feedBackList and Integers under offset and limit; the
        // casts are unchecked, and the Integers are unboxed to int.
        showFeedbacks((List<MyCenterFeedback>) map.get("feedBackList"), (Integer) map.get("offset"), (Integer) map.get("limit"));
    }

    private void refreshFeedbacks() {
        offset = firstPage - 1;
        viewModel.loadFeedbackPage(accountCode, offset, pageSize);
    }

    private void loadMoreFeedbacks() {
        // The next page starts right after the entries already held, e.g. 10 loaded gives offset
        // 10.
        offset = feedbackList.size();
        viewModel.loadFeedbackPage(accountCode, offset, pageSize);
    }

    private void previewAttachments(int position, int index) {
        // Positions past the list are ignored, and the attachments are copied into a new list so
        // the preview gets an empty list rather than null when there are none.
        if (position < feedbackList.size()) {
            MyCenterFeedback feedback = feedbackList.get(position);
            List<String> images = feedback.getAttachments();
            List<String> imageList = new ArrayList<>();
            if (!ListUtils.isEmpty(images)) {
                imageList.addAll(images);
            }
            ImagePreviewUtils.preview(getContext(), imageList, index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            MyCenterFeedback myFeedback = (MyCenterFeedback) data.getSerializableExtra("KEY_FEEDBACK");
            if (myFeedback == null) {
                return;
            }
            // With an empty list, the new entry goes through showFeedbacks so the empty header is
            // removed; otherwise it is inserted at index 0, the list is redrawn and scrolled to
            // the top.
            if (feedbackList.size() == 0) {
                List<MyCenterFeedback> myFeedbackList = new ArrayList<>();
                myFeedbackList.add(myFeedback);
                showFeedbacks(myFeedbackList, offset, pageSize);
            } else {
                feedbackList.add(0, myFeedback);
                //提交后通知刷新列表
                adapter.notifyDataSetChanged();
                binding.commonIncludeSwipeRecyclerView.rv.smoothScrollToPosition(0);
            }
        }
    }

    public void showFeedbacks(List<MyCenterFeedback> list, int offset, int limit) {
        if (list == null || list.size() <= 0) {
            //空界面
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // removeHeaderView drops the empty view on the first non-empty page, and nothing in
            // this class adds it back.
            adapter.removeHeaderView(emptyView);
        }
        adapter.updateList(offset, limit, list);
    }
}
