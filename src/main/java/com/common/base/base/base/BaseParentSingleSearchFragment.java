/*
 * Builds a single-field search screen that pages results from a subclass-supplied request, with an
 * optional filter popup above the list. initView wires the views and then, in order, the filter,
 * the search box, subclass views, the page size and the extra setup. Each non-empty edit of the
 * search text runs search. search resets to page 0 and asks the presenter to load a page from
 * createRequest. onPageLoaded passes the page to the subclass and stops the refresh spinner.
 * Choosing a different filter reruns the search with the stored keyword.
 */
package com.common.base.base.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.base.base.simple.SimpleListContract;
import com.common.base.base.presenter.ResponsePresenter;
import com.common.base.util.view.TabFilterHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * E is the list element shown, V the response payload, T the selected item and Y extra data; the
 * subclass supplies each through the abstract methods.
 */
public abstract class BaseParentSingleSearchFragment<E, V, T, Y> extends BaseFragment<SimpleListContract.Presenter<V>> implements SimpleListContract.View<List<E>> {

    CommonSearchEditTextView searchView;
    RecyclerView resultList;
    /**
     * 下拉刷新
     */
    public VpSwipeRefreshLayout refreshLayout;
    View emptyView;
    TextView emptyTextView;
    protected String keyword;
    protected T selectedItem;

    public Y selectedExtra;

    /**
     * The current filter label; a popup choice replaces it and re-searches only when it differs
     * from this value.
     */
    protected String filterText = "全部";
    /**
     * Reset to 0 on every new keyword or filter, so each search starts from the first page.
     */
    protected int pageIndex = 0;
    protected int pageSize = 10;
    public List<E> dataList = new ArrayList<>();
    TextView filterTextView;
    LinearLayout filterLayout;
    LinearLayout headerLayout;

    @Override
    protected int getLayout() {
        return R.layout.search_base_single_search_fragment;
    }

    public void onSearchBack() {
        KeyboardUtils.hideSoftInput(this);
        finish();//退出当前界面
    }

    @Override
    protected void initView() {

        setWhiteTitle();
        ((LinearLayout) view.findViewById(R.id.ll_parent)).setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        searchView = view.findViewById(R.id.search_edit_text);
        emptyView = view.findViewById(R.id.empty_search);
        emptyTextView = view.findViewById(R.id.tv_empty_search);
        resultList = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipe_layout);
        filterTextView = view.findViewById(R.id.tv_filter_select);
        filterLayout = view.findViewById(R.id.ll_filter_select);
        headerLayout = view.findViewById(R.id.ll_header);

        setupFilter();

        setupSearchView();

        initSubViews();

        pageSize = getPageSize();
        onSetupExtra();

        // The header recolor depends only on hasFilter, so it applies even when setupFilter hid
        // the filter because the user is logged out or has no options.
        if (hasFilter()) {
            applyHeaderTheme();
        }
    }

    private void applyHeaderTheme() {
        headerLayout.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        searchView.setBackground(R.color.common_background);
        searchView.setEditBackground(R.color.white);
    }

    private void setupFilter() {
        // The filter row is shown only for logged-in users when hasFilter is true and
        // getFilterOptions returns a non-empty list; otherwise its views keep their layout
        // visibility.
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            return;
        }
        if (!hasFilter() || ListUtils.isEmpty(getFilterOptions())) {
            return;
        }
        filterTextView.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.VISIBLE);
        filterTextView.setText(getDefaultFilterText());
        filterTextView.setOnClickListener(this::onFilterClick);
        filterLayout.setOnClickListener(this::onFilterLayoutClick);
    }

    private void setupSearchView() {
        // set hint & visibility
        if (getHintRes() > 0) {
            searchView.getEditText().setHint(getHintRes());
        }
        searchView.setBackVisible(View.GONE);
        searchView.setCancelVisible(View.VISIBLE);
        searchView.setSearchVisible(View.GONE);
        // what to do when clicks
        searchView.setOnSearEditTextListener(new CommonSearchEditTextView.OnSearchEditTextListener() {
            @Override
            public void onClear() {
                clearSearch();
            }

            @Override
            public void onSearch(String name) {
                search(name);
            }

            @Override
            public void onTextChanged(CharSequence tag) {
                // Clearing the text hides both the list and the empty view; afterTextChanged
                // ignores empty text, so no search runs for it.
                if (TextUtils.isEmpty(tag)) {
                    keyword = "";
                    resultList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBack() {
                onSearchBack();
            }
        });

        // set text watcher
        searchView.setOnTextWatcher(new CommonSearchEditTextView.TextWatcherListener() {
            @Override
            public void afterTextChanged(String text) {
                if (!TextUtils.isEmpty(text)) {
                    search(text);
                }
            }
        });

        searchView.focusEditText();
    }

    protected List<String> getFilterOptions() {
        return null;
    }

    protected String getDefaultFilterText() {
        return "";
    }

    protected void onSetupExtra() {

    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    private void onFilterLayoutClick(View view) {
        showFilterDialog();
    }

    private void showFilterDialog() {
        TabFilterHelper.showFilterPopup(getContext(),
                filterText,
                getFilterOptions(),
                filterTextView, new ResultCallback<String>() {
                    @Override
                    public void call(String filter) {
                        // If no keyword has been entered yet, the rerun only shows the
                        // enter-keywords toast.
                        if (!TextUtils.equals(filterText, filter)) {
                            filterText = filter;
                            search(keyword);
                        }
                    }
                });
    }

    public void clearSearch() {
        keyword = "";
        resultList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public void search(String keyword) {
        resultList.scrollToPosition(0);
        // An empty keyword keeps the previous keyword and page, but the list has already been
        // scrolled to the top.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getContext(), getString(R.string.common_please_input_keywords));
        } else {
            this.keyword = keyword;//全局变量给上
            resultList.setVisibility(View.VISIBLE);
            pageIndex = 0;
            loadData();//加载数据
        }
    }

    protected void loadData() {
        // A null request from the subclass skips loading, so the presenter is never called and the
        // refresh spinner is left as it is.
        if (createRequest() != null) {
            presenter.loadPage(createRequest(), pageIndex, pageSize);
        }
    }

    @Override
    public void onPageLoaded(List<E> data, int page, int size) {
        onLoadResult(data, page, size);
        // Stops the pull-to-refresh spinner once a page arrives; the subclass has already received
        // the data.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    protected abstract void onLoadResult(List<E> data, int page, int size);

    protected abstract T getSelectedItem();

    protected abstract int getHintRes();

    protected abstract void initSubViews();

    protected abstract Y getExtraData();

    protected abstract int getPageSize();

    protected abstract Observable<BaseResponse<V>> createRequest();

    protected boolean hasFilter() {
        return false;
    }


    public void setSearchText(String name) {
        if (searchView != null) {
            searchView.getEditText().setText(name);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the search box before the base class tears down; this assumes initView ran,
        // because searchView is set there.
        searchView.release();
        super.onDestroy();
    }

    @Override
    protected SimpleListContract.Presenter<V> getPresenter() {
        return new ResponsePresenter<>(false);
    }

}
