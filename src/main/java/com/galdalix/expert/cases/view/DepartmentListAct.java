/*
 * Shows a searchable, paged list of departments and returns the tapped one to the caller as the
 * "branch" extra. The search box feeds requestBranches, which asks BranchPresenter for a page. The
 * presenter calls showBranches, which either builds the adapter on the first response or appends
 * or replaces data after that. pageNumber, loadedCount and isRefreshing are shared between the
 * search callbacks, the load-more callback and showBranches. Each search callback sets them before
 * it requests.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.Branches;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.BranchPresenter;
import com.galdalix.expert.cases.view.adapter.CaseDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import app.cases.contract.BranchContract;

@Route("departmentList")
public class DepartmentListAct extends BaseActivity<BranchContract.BranchPresenter> implements BranchContract.BranchView {


    RecyclerView recyclerView;
    /**
     * 搜索框
     */
    CommonSearchEditTextView searchEditText;
    //刷新布局
    VpSwipeRefreshLayout swipeLayout;
    private CaseDetailAdapter departmentAdapter;
    /**
     * Next page to request, starting at 1; showBranches increments it after every response.
     */
    private int pageNumber = 1;
    private List<Branches> branches = new ArrayList<>();
    /**
     * Keyword of the last request; requestBranches compares new input against it.
     */
    private String keyword = "";
    /**
     * When true, the next response replaces the list instead of appending to it; showBranches
     * clears the flag.
     */
    private boolean isRefreshing = false;
    /**
     * Item count before the latest page, kept equal to branches.size() after each response and
     * passed to the adapter with later pages.
     */
    private int loadedCount = 0;
    private int pageSize = 20;
    //为空的布局
    LinearLayout emptyLayout;

    private void init() {
        bindViews();
        setHeadTitle(getString(R.string.select_department));
        swipeLayout.setEnabled(false);
        // The first load uses the empty keyword, which always passes the check in requestBranches.
        requestBranches(keyword);
        searchEditText.getEditText().setHint("搜索科室");
        initSearchView();
    }


    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        searchEditText = (CommonSearchEditTextView) findViewById(R.id.search_edit_text);
        swipeLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_layout);
        emptyLayout = findViewById(R.id.empty);
    }

    private void requestBranches(String keyword) {
        // A request is skipped only when the stored keyword is non-empty and equal to the new one.
        // Example: stored "骨科" with onSearch("骨科") sends nothing, while a stored "" always sends.
        if (TextUtils.isEmpty(this.keyword) || !TextUtils.equals(this.keyword, keyword)) {
            this.keyword = keyword;
            presenter.loadBranches(keyword, pageNumber, pageSize);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_activity_department_list;
    }

    @Override
    public BranchContract.BranchPresenter createPresenter() {
        return new BranchPresenter();
    }


    @Override
    public void showBranches(List<Branches> branches) {
        // A page shorter than pageSize ends paging. Example: with pageSize 20, a response of 12
        // sets noMoreData; a response of exactly 20 leaves load-more active.
        boolean noMoreData = branches.isEmpty() || branches.size() < pageSize;
        if (noMoreData && departmentAdapter != null) {
            departmentAdapter.loadMoreEnd();
        }
        if (isRefreshing) {
            // Clearing happens before the adapter branch below, so a refreshing response replaces
            // the old items.
            this.branches.clear();
        }
        pageNumber++;
        if (departmentAdapter == null) {
            // On the first response the list is filled and the adapter is built around this same
            // list. Click and load-more listeners are attached only once.
            this.branches.addAll(branches);
            departmentAdapter = new CaseDetailAdapter(this, this.branches);
            RecyclerHelper.create().bind(getContext(), recyclerView, departmentAdapter).setOnItemClickListener((position, view) -> {
                onBranchItemClick(position, view);
            }).setOnLoadMore(() -> {
                onLoadMore();
            });
            // 首次加载的数据不足一页时，适配器创建后再结束加载更多
            if (noMoreData) {
                departmentAdapter.loadMoreEnd();
            }
        } else {
            // Later responses go through the adapter with the previous item count.
            departmentAdapter.updateList(loadedCount, pageSize, branches);
        }
        loadedCount = this.branches.size();
        isRefreshing = false;
        // The empty view and the list swap visibility based on the accumulated list, not the
        // latest page.
        if (this.branches.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initSearchView() {
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setCancelVisible(View.GONE);
        searchEditText.setSearchVisible(View.GONE);
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.OnSearchEditTextListener() {
            @Override
            public void onClear() {

                // Clearing restarts paging from page 1 and replaces the list with the unfiltered
                // results.
                isRefreshing = true;
                pageNumber = 1;
                loadedCount = 0;
                requestBranches("");
            }

            @Override
            public void onSearch(String content) {

                isRefreshing = true;
                requestBranches(content);
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onInputChanged(CharSequence text) {
                // Only an emptied field triggers a reload here; the reset paging lets it start
                // again from page 1.
                if (TextUtils.isEmpty(text)) {
                    pageNumber = 1;
                    loadedCount = 0;
                    requestBranches("");
                }
            }
        });
        searchEditText.setOnTextWatcher(new CommonSearchEditTextView.OnTextWatcher() {
            @Override
            public void onTextChanged(String keyword) {
                // Each text change restarts paging and marks the response as a replacement.
                isRefreshing = true;
                pageNumber = 1;
                loadedCount = 0;
                requestBranches(keyword);
            }
        });
        searchEditText.focusInput();
    }

    /**
     * 科室选项点击事件
     *
     * @param position
     * @param view
     */
    private void onBranchItemClick(int position, View view) {
        // The bounds check ignores clicks on positions past the end of the list.
        if (branches.size() > position) {
            Branches item = branches.get(position);
            Intent intent = new Intent();
            intent.putExtra("branch", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onLoadMore() {
        // Calls the presenter directly, bypassing the keyword check in requestBranches, so the
        // same keyword can fetch the next pageNumber.
        presenter.loadBranches(keyword, pageNumber, pageSize);
    }
}
