/*
 * Lists the user's submitted help questions in pages of 20, with pull-to-refresh, load-more and
 * item clicks. loadHelpPage(offset, pageSize) feeds helpPage, whose map carries helpList, offset
 * and limit to showHelps. There the boolean from the adapter's updateList chooses between the list
 * and the no-question layout. Clicking an item opens a router destination for its code under
 * request code 18, and a returned close id marks that item CLOSED locally. A result under request
 * code 17 with the submit-success flag reloads the list from offset 0.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.peopleCenter.Help;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityHelpBinding;
import com.galdalix.expert.peoplecenter.setting.view.adapter.HelpAdapter;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我提交的问题
 */
public class HelpFragment extends BaseBindingFragment<PeopleCenterActivityHelpBinding, HelpAndFeedBackViewModel> {

    private HelpAdapter adapter;
    /**
     * 提交问题界面结束并返回回调码
     */
    private final int requestCodeSubmit = 17;
    /**
     * Passed when an item is opened, so its result can carry the code of the help to mark closed.
     */
    private final int requestCodeClose = 18;
    private List<Help> helps = new ArrayList<>();
    /**
     * Counts items: after 40 entries, load-more requests 20 starting at offset 40.
     */
    private int offset = 0;                         //起始位置
    private int pageSize = 20;                     //页面大小

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayout() {
        return R.layout.people_center_activity_help;
    }

    @Override
    protected void initObserver() {
        viewModel.helpPage.observe(getViewLifecycleOwner(), this::onHelpsLoaded);
    }

    @Override
    protected void initView() {
        adapter = new HelpAdapter(getContext(), helps);
        RecyclerHelper.getInstance().bind(getContext(), binding.includeList.rv, adapter)
                .setOnRefresh(binding.includeList.swipeLayout, this::onRefresh)
                .setOnLoadMore(this::onLoadMore)
                .setOnItemClick(this::onHelpClick);
        loadHelps();
    }

    /**
     * A null code is ignored. Only the first help whose code matches is set to CLOSED and the list
     * redrawn; if none matches, nothing changes.
     */
    private void markHelpClosed(String code) {
        if (code == null) {
            return;
        }
        for (Help help : helps) {
            if (TextUtils.equals(help.getCode(), code)) {
                help.setIssueStatus("CLOSED");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    private void loadHelps() {
        viewModel.loadHelpPage(offset, pageSize);
    }

    private void onHelpsLoaded(HashMap<String, Object> map) {
        // The map must hold a List under helpList and Integers under offset and limit, and the
        // casts are unchecked.
        showHelps((List<Help>) map.get("helpList"), (Integer) map.get("offset"), (Integer) map.get("limit"));
    }

    private void onRefresh() {
        refreshHelps();
    }

    private void onLoadMore() {
        offset = helps.size();
        loadHelps();
    }

    private void onHelpClick(int index, View view) {
        // Indexes past the list are ignored, so a stale click opens nothing.
        if (helps.size() > index) {
            Help help = helps.get(index);
            RouterHelper.getRouter().openVideoForFragment(this, help.getCode(), requestCodeClose);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled, and each request code has its own extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCodeSubmit == requestCode) {
                // 如果反馈成功，重新加载列表
                boolean isSubmitSuccess = intent.getBooleanExtra("RESULT_IS_SUBMIT_SUCCESS", false);
                if (isSubmitSuccess) {
                    // 刷新记录
                    refreshHelps();
                }
            } else if (requestCodeClose == requestCode) {
                String helpCode = intent.getStringExtra("RESULT_CLOSE_HELP_ID");
                markHelpClosed(helpCode);
            }
        }
    }

    private void refreshHelps() {
        offset = 0;
        loadHelps();
    }

    public void showHelps(List<Help> list, int offset, int limit) {
        // updateList's return value decides the layout: true shows the list and hides the
        // no-question view, false does the reverse.
        boolean result = adapter.updateList(offset, limit, list);
        if (result) {
            binding.llNoQuestion.setVisibility(View.GONE);
            binding.includeList.flFrgment.setVisibility(View.VISIBLE);
        } else {
            binding.llNoQuestion.setVisibility(View.VISIBLE);
            //空界面
            binding.includeList.flFrgment.setVisibility(View.GONE);
        }
    }
}
