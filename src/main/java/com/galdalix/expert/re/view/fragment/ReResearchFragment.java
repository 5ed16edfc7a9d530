/*
 * Builds its own layout in code: a search box, a scrollable tab bar, and a ViewPager2 inside a
 * SwipeRefreshLayout. initView asks the view model for the tab types. When they arrive, showTabs
 * creates one ReResearchListFragment per type, hands each the refresh layout and a callback, and
 * links the tabs to the pager. A pull-down refresh goes to the page on screen and search text goes
 * to every page. When a page reports back, the spinner stops and the host listener is told.
 */
package com.galdalix.expert.re.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.base.base.BaseFragment;
import com.common.base.model.ReResearchTabBean;
import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.re.R;
import com.galdalix.expert.re.model.ReResearchListModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorvario.homedzj.view.adapter.homedata.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The research tab: a search box, and one page of projects for each type the server lists. Pulling
 * down reloads the page shown; the host hears when the page has its data.
 */
public class ReResearchFragment extends BaseFragment<BasePresenter> {
    /**
     * pages and titles are filled together in showTabs, so index i in each matches pager page i.
     */
    private final List<ReResearchListFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnRefreshFinishListener onRefreshFinishListener;
    private SwipeRefreshLayout refreshLayout;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private EditText searchBox;

    /**
     * A page of the tab got its data (or failed).
     */
    public interface ParentCallback {
        void onDataUpdated();
    }

    public interface OnRefreshFinishListener {
        void onRefreshFinish();
    }

    public void setOnRefreshFinishListener(OnRefreshFinishListener listener) {
        this.onRefreshFinishListener = listener;
    }

    @Override
    protected void setLayout(LayoutInflater inflater, ViewGroup container) {
        // A layout that is already built is reused, so the fields set below keep pointing at the
        // views on screen.
        if (view != null) {
            return;
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(inflater.getContext());
        searchBox.setHint(R.string.re_search_research_hint);
        searchBox.setSingleLine();
        int padding = DensityUtil.dip2px(inflater.getContext(), 12);
        searchBox.setPadding(padding, padding, padding, padding);
        root.addView(searchBox);
        tabLayout = new TabLayout(inflater.getContext());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        root.addView(tabLayout);
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        viewPager = new ViewPager2(inflater.getContext());
        // Views built in code have no id; the generated one is unique and lets the pager's state
        // be saved and restored.
        viewPager.setId(android.view.View.generateViewId());
        refreshLayout.addView(viewPager);
        // Height 0 with weight 1 gives the refresh area all the vertical space left under the
        // search box and the tabs.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        view = root;
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the same model and its last tabData value outlive a
        // recreated view.
        ReResearchListModel model = new ViewModelProvider(this).get(ReResearchListModel.class);
        model.tabData.observe(this, this::showTabs);
        refreshLayout.setOnRefreshListener(() -> {
            int current = viewPager.getCurrentItem();
            // Until the tabs arrive there are no pages: current 0 is not below size 0, so the
            // spinner is simply stopped.
            if (current < pages.size()) {
                pages.get(current).onRefresh();
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed keyword goes to every page, not only the one shown, so a page the
                // user switches to later already has it. With 3 tabs, each edit makes 3 calls.
                for (ReResearchListFragment page : pages) {
                    page.onSearchKeywordChanged(s.toString().trim());
                }
            }
        });
        // Tabs are requested only after the observer and listeners are in place.
        model.loadTabs();
    }

    private void showTabs(List<ReResearchTabBean> tabs) {
        // Pages are built once. A second non-empty tab list is ignored, and a null or empty one
        // leaves the pager without pages.
        if (tabs == null || tabs.isEmpty() || !pages.isEmpty()) {
            return;
        }
        for (ReResearchTabBean tab : tabs) {
            // Every page shares this fragment's refresh layout and reports back through
            // onDataUpdated.
            ReResearchListFragment page = ReResearchListFragment.newInstance(tab.type, refreshLayout);
            page.setParentCallback(this::onDataUpdated);
            pages.add(page);
            titles.add(tab.name);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(this, pages));
        // attach() creates one tab per pager page, titled from titles at the same index.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    private void onDataUpdated() {
        // Stops the spinner whichever page reported, even one not on screen, and only then tells
        // the host.
        refreshLayout.setRefreshing(false);
        if (onRefreshFinishListener != null) {
            onRefreshFinishListener.onRefreshFinish();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
