/*
 * Hosts a global search screen made of a search box with live hints, one tab and result fragment
 * per search type, and a note panel of history, hot and want-to-ask tags shown before a keyword is
 * entered. initView sets up the status bar, EventBus, the search box, the tabs and the first data
 * loads, in that order; observeViewModel routes the view model's LiveData into the tag lists.
 * Typing, hint taps and tag taps all end in performSearch, which stores the keyword and posts
 * SearchKeywordChangeEvent to its listeners. updateNoteVisibility is re-run after every change to
 * the keyword, the lists or the selected tab. The EventBus registration made in initView is undone
 * in onDestroy.
 */
package com.galdalix.expert.search.view;

import router.ModuleName;
import router.Route;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseFragment;
import com.common.base.event.SearchKeywordChangeEvent;
import com.common.base.event.SearchMoreEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.rest.ApiClient;
import com.common.base.util.TextViewUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.view.widget.SimpleFragmentPagerAdapter;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SystemUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.view.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.search.R;
import com.galdalix.expert.search.databinding.SearchActivitySearchBinding;
import com.galdalix.expert.search.view.fragment.SearchResultFragment;
import com.galdalix.expert.search.viewmodel.SearchViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import statusbar.StatusBarHelper;

import io.reactivex.rxjava3.core.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import search.SearchTypes;

/**
 * 描述：搜索界面Activity
 *
 */
@ModuleName("search")
@Route("search/global")
public class SearchActivity extends BaseBindingActivity<SearchActivitySearchBinding, SearchViewModel> {
    /**
     * Intent extra naming the search type whose tab opens first; readSearchType maps it to a tab
     * index.
     */
    public static final String SEARCH_TYPE_KEY = "searchType";
    public static final String HISTORY_SEARCH_TAG = "HISTORY_SEARCH";

    /**
     * Holds one result fragment per entry of tabTitles, in the same order, so a fragment's index
     * equals its tab and page index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * These three lists are handed to the tag adapters below when the adapters are built, so
     * updates refill them with clear and addAll rather than reassigning the fields.
     */
    private List<String> historyList = new ArrayList<>();
    private List<String> wantToAskList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Current search keyword; null or empty means no active search, which leaves the note panel
     * eligible to show.
     */
    private String keyword;
    private TabLayout.Tab selectedTab;
    /**
     * Index of the tab to open with, derived from SEARCH_TYPE_KEY; the first suggestions load and
     * the default tab selection both use it.
     */
    private int selectedIndex;

    /**
     * 供对话框回调访问历史记录适配器
     */
    static TagAdapter getHistoryAdapter(SearchActivity activity) {
        return activity.historyAdapter;
    }

    /**
     * 供对话框回调访问历史记录列表
     */
    static List getHistoryList(SearchActivity activity) {
        return activity.historyList;
    }

    /**
     * 供对话框回调刷新提示区域的显示状态
     */
    static void refreshNoteVisibility(SearchActivity activity) {
        activity.updateNoteVisibility();
    }

    @Override
    protected SearchActivitySearchBinding createBinding() {
        return SearchActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchViewModel createViewModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView(Bundle bundle) {
        if (SystemUtils.supportsImmersive()) {
            StatusBarUtil.setImmersive(this, binding.viewTop);
        } else {
            StatusBarUtils.setStatusBar(this, binding.viewTop, false, false);
        }
        StatusBarHelper.setLightMode(this, true);
        // Registration lets onMoreClick receive SearchMoreEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // This must run before setupTabs and loadDefaultData, because both of them read
        // selectedIndex.
        readSearchType();
        // 初始化本地搜索框

        binding.searchEditText.init();
        binding.searchEditText.bindHintList(binding.searchHintList);

        binding.searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.SearchActionListener() {

            @Override
            public void onBack() {
                SearchActivity.this.goBack();
            }

            @Override
            public void onTextChanged(CharSequence text) {
                // Deleting all the text ends the active search the same way the clear button does,
                // which restores the note panel.
                if (TextUtils.isEmpty(text)) {
                    resetKeyword();
                }
            }

            @Override
            public void onSearch(String text) {
                performSearch(text);
            }

            @Override
            public void onClear() {
                resetKeyword();
            }
        });
        // The hint list asks requestSearchHint for associations of the typed text, and a tap on a
        // hint runs onHintClick.
        binding.searchHintList.setObservable(SearchActivity::requestSearchHint);
        binding.searchHintList.setOnClickListener(this::onHintClick);
        // 获取可搜索项列表并初始化Tab相关数据
        tabTitles = SearchTypes.getSearchTypes();
        // tabTitles must be filled before setupTabs, which builds one fragment and one tab per
        // entry.
        setupTabs();
        // 加载初始数据
        loadDefaultData();
        // 设置提示区域的图标和标题
        setupNoteViews();
    }

    private void selectTab(TabLayout.Tab tab) {
        // The stored tab is what updateNoteVisibility checks to decide whether the panel may show.
        this.selectedTab = tab;
        LogUtils.log(tab.getText() + "");

    }

    private void updateNoteVisibility() {
        // Because && binds tighter than ||, the panel hides when all three lists are empty, when a
        // keyword is set, when no tab is selected, or when the selected tab's text is not the name
        // of type "0". For example, with history non-empty, keyword null and that type's tab
        // selected, the panel shows with only the history block visible.
        if (ListUtils.isEmpty(historyList)
                && ListUtils.isEmpty(hotList)
                && ListUtils.isEmpty(wantToAskList)
                || !TextUtils.isEmpty(keyword)
                || null == selectedTab
                || !SearchTypes.getTypeName("0").equals(selectedTab.getText())
        ) {
            binding.svAllSearchNote.setVisibility(View.GONE);
        } else {
            // Inside the shown panel, each block is visible only if its own list has items.
            binding.svAllSearchNote.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(binding.snbvHistorySearch, ListUtils.isEmpty(historyList) ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibility(binding.snbvHotSearch, ListUtils.isEmpty(hotList) ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibility(binding.snbvWantToAskSearch, ListUtils.isEmpty(wantToAskList) ? View.GONE : View.VISIBLE);
        }
    }

    private void loadDefaultData() {
        viewModel.loadRecommendations();
        viewModel.loadHotKeywords();

        // Suggestions depend on the current tab's type, so selectedIndex and tabTitles must
        // already be set; the results arrive through the suggestions LiveData into
        // updateHotSearch.
        viewModel.loadSuggestions(tabTitles.get(selectedIndex));
    }

    private void readSearchType() {
        String searchType = getIntent().getStringExtra(SEARCH_TYPE_KEY);
        binding.searchEditText.setTextSkipRequest(keyword);
        selectedIndex = SearchTypes.indexOfType(searchType);
    }


    /**
     * 请求搜索提示列表
     */
    private static Observable requestSearchHint(String key) {
        // Null or empty input becomes "" so that the encoder receives a non-null value.
        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        try {
            // URL-encodes the key as UTF-8, so "a b" becomes "a+b"; if encoding throws, the
            // unencoded key is sent instead.
            key = URLEncoder.encode(key, "utf-8");
        } catch (Exception e) {
        }
        // Returns the service's association observable for the hint list to subscribe to.
        return ApiClient.getInstance().getApiService().getSearchAssociations(key);

    }

    /**
     * 列表提示点击
     */
    private void onHintClick(int position, String key) {
        // Null or empty hints are ignored, so a hint tap never starts an empty search.
        if (key != null && !TextUtils.isEmpty(key)) {
            searchFromTag(key);
        }
    }

    /**
     * 历史记录 tag 点击事件
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        // Guards against a position beyond the current history list, for example after the list
        // was cleared.
        if (historyList.size() > position) {
            String key = historyList.get(position);
            searchFromTag(key);
        }
        return false;
    }

    /**
     * 热搜 tag 点击事件
     */
    private boolean onHotTagClick(List hotSearchPhrases, View view, int position, FlowLayout parent) {
        if (hotList.size() > position) {
            // The key comes from the list captured when updateHotSearch set this listener.
            String key = (String) hotSearchPhrases.get(position);
            searchFromTag(key);
        }
        return false;
    }

    /**
     * 相关联的 tag 点击事件
     */
    private boolean onWantToAskTagClick(List associationWords, View view, int position, FlowLayout parent) {
        // The list captured in showWantToAsk is used both for the bounds check and for reading the
        // key.
        if (associationWords.size() > position) {
            String key = (String) associationWords.get(position);
            searchFromTag(key);
        }
        return false;
    }

    /**
     * 清空搜索关键词
     */
    private void resetKeyword() {
        // A null keyword makes the note panel eligible again, and the event carrying null tells
        // listeners that the search was cleared.
        keyword = null;
        updateNoteVisibility();
        EventBus.getDefault().post(new SearchKeywordChangeEvent(this.keyword));
    }

    /**
     * 本地搜索框搜索关键词回调
     */
    private void performSearch(String text) {
        // Empty text only shows a toast; the keyword, the panel and the results are left
        // unchanged.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getContext(), getString(R.string.search_please_input_keywords));
        } else {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(this);
            // 设置搜索关键字
            this.keyword = text;
            // With a keyword set, updateNoteVisibility hides the note panel.
            updateNoteVisibility();
            // 隐藏搜索建议

            binding.searchHintList.hide();
            // 重新请求数据
            EventBus.getDefault().post(new SearchKeywordChangeEvent(this.keyword));

        }
    }

    private void searchFromTag(String key) {
        performSearch(key);
        // Puts the searched text into the box without firing a hint request; if the key was empty,
        // keyword keeps its previous value and that value is shown.
        binding.searchEditText.setTextSkipRequest(keyword);
    }

    private void updateHotSearch(List<String> hotSearchPhrases) {
        // A null or empty result keeps the previous hot tags, but visibility is still refreshed.
        if (!ListUtils.isEmpty(hotSearchPhrases)) {
            hotList.clear();
            hotList.addAll(hotSearchPhrases);
            binding.snbvHotSearch.setTagLayoutAdapter(hotAdapter);
            // The listener captures this call's list, and onHotTagClick reads keys from that list.
            binding.snbvHotSearch.setTagLayoutOnClickListener((view, position, parent) -> onHotTagClick(hotSearchPhrases, view, position, parent));
        }
        updateNoteVisibility();
    }

    /**
     * Builds each hot tag from search_item_hot_search and cuts text longer than 10 characters to
     * its first 10 plus "...". For example, "abcdefghijkl" shows as "abcdefghij...", while a
     * string of exactly 10 characters is shown whole.
     */
    private TagAdapter<String> hotAdapter = new TagAdapter<String>(hotList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.search_item_hot_search, parent, false);
            if (s != null && s.length() > 10) {
                TextViewUtils.setText(view, s.substring(0, 10) + "...");
            } else {
                TextViewUtils.setText(view, s);
            }
            return view;
        }
    };
    /**
     * Uses the same layout and the same 10-character cut as the hot tags, applied to want-to-ask
     * words.
     */
    private TagAdapter<String> wantToAskAdapter = new TagAdapter<String>(wantToAskList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.search_item_hot_search, parent, false);
            if (s != null && s.length() > 10) {
                TextViewUtils.setText(view, s.substring(0, 10) + "...");
            } else {
                TextViewUtils.setText(view, s);
            }
            return view;
        }
    };
    /**
     * Renders history entries the same way, so long entries are cut after 10 characters.
     */
    private TagAdapter<String> historyAdapter = new TagAdapter<String>(historyList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.search_item_hot_search, parent, false);
            if (s != null && s.length() > 10) {
                TextViewUtils.setText(view, s.substring(0, 10) + "...");
            } else {
                TextViewUtils.setText(view, s);
            }
            return view;
        }
    };

    private View createTabView(String type) {
        // 设置tab对应的view
        View tabView = LayoutInflater.from(this).inflate(R.layout.common_item_tab, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_title);
        tvTitle.setText(type);
        return tabView;
    }

    private void setupNoteViews() {
        binding.snbvWantToAskSearch.setmIvLeftIcon(R.drawable.search_icon_want_to_ask_search);
        binding.snbvWantToAskSearch.setNoteViewTitle(AppConfigStore.getInstance().getResString(R.string.search_want_to_ask));
        binding.snbvHotSearch.setmIvLeftIcon(R.drawable.common_search_icon_hot);
        binding.snbvHotSearch.setNoteViewTitle(AppConfigStore.getInstance().getResString(R.string.search_hot_search));
        binding.snbvHistorySearch.setmIvLeftIcon(R.drawable.common_search_icon_history);
        binding.snbvHistorySearch.setNoteViewTitle(AppConfigStore.getInstance().getResString(R.string.search_search_history));
        binding.snbvHotSearch.setOperateAction(false, null);
        // Only the history block gets an operate action, which opens the clear-history dialog; the
        // hot block's action is turned off.
        binding.snbvHistorySearch.setOperateAction(true, this::showClearHistoryDialog);
    }

    /**
     * 显示清空搜索记录对话框
     */
    private void showClearHistoryDialog(View view) {
        // Cancel runs the empty CancelCallback, while OK runs ClearHistoryCallback, which reaches
        // this activity's private state through the package-private static accessors.
        AlertDialogUtil.showDialog(getContext(),
                getString(R.string.search_confirm_clear_history),
                getString(R.string.search_cancel),
                new CancelCallback(this),
                getString(R.string.search_ok),
                new ClearHistoryCallback(this)
        );
    }

    private void setupTabs() {
        for (String type : tabTitles) {
            // keyword is still null during initial setup, so every fragment starts without a
            // search term.
            fragments.add(SearchResultFragment.newInstance(type, keyword));
        }
        binding.tabLayout.removeAllTabs();
        // Removes the built-in indicator; each custom tab's v_indicator, toggled in
        // updateTabStyle, marks the selection instead.
        binding.tabLayout.setSelectedTabIndicator(null);
        for (String type : tabTitles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(createTabView(SearchTypes.getTypeName(type)));
            // The tab text is set to the same display name as the custom view, and
            // updateNoteVisibility compares against this text.
            tab.setText(SearchTypes.getTypeName(type));
            binding.tabLayout.addTab(tab);
        }
        //默认选中
        updateTabStyle(binding.tabLayout.getTabAt(selectedIndex), true);
        binding.cvp.setPagingEnabled(true);
        // The listener is attached only after the tabs are added and the default tab is styled
        // directly above, because TabLayout selects the first added tab on its own. Re-selecting
        // an already selected tab reaches only the empty onTabReselected.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectListener(binding.cvp));
        // Keeps the tab selection in step with page swipes; a swipe then triggers onTabSelected
        // through the tab listener.
        binding.cvp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Keeps up to 10 pages on each side of the current page alive, so result fragments survive
        // tab switches.
        binding.cvp.setOffscreenPageLimit(10);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
        binding.cvp.setAdapter(adapter);
        selectedTab = binding.tabLayout.getTabAt(selectedIndex);
        if (null != selectedTab) {
            // For a nonzero index this fires onTabSelected, which syncs the pager and the note
            // panel.
            selectedTab.select();
        }
    }

    public void updateRecommendWords(List<String> recommendWords) {
        // A null or empty list leaves the box's recommend words as they were.
        if (!ListUtils.isEmpty(recommendWords)) {
            binding.searchEditText.setRecommendWords(recommendWords);
        }
    }

    public void updateHistoryList(List<String> historyList) {
        // Empty results keep the earlier history on screen; after ClearHistoryCallback runs, the
        // list is already empty.
        if (!ListUtils.isEmpty(historyList)) {
            this.historyList.clear();
            this.historyList.addAll(historyList);
            binding.snbvHistorySearch.setTagLayoutAdapter(historyAdapter);
            binding.snbvHistorySearch.setTagLayoutOnClickListener((view, position, parent) -> onHistoryTagClick(view, position, parent));
        }
        updateNoteVisibility();
    }

    public void updateWantToAskList(List<String> wantToAskList) {
        showWantToAsk(wantToAskList);
        // showWantToAsk sets the block's visibility from the new list, and then this call
        // recomputes it from wantToAskList whenever the panel is shown.
        updateNoteVisibility();
    }

    /**
     * 显示相关联的词
     *
     * @param associationWords 关联词
     */
    private void showWantToAsk(List<String> associationWords) {
        binding.snbvWantToAskSearch.setVisibility(ListUtils.isEmpty(associationWords) ? View.GONE : View.VISIBLE);
        if (!ListUtils.isEmpty(associationWords)) {
            wantToAskList.clear();
            wantToAskList.addAll(associationWords);
            binding.snbvWantToAskSearch.setTagLayoutAdapter(wantToAskAdapter);
            binding.snbvWantToAskSearch.setTagLayoutOnClickListener((view, position, parent) -> onWantToAskTagClick(associationWords, view, position, parent));
        }
    }

    @Override
    public void onDestroy() {
        StatusBarHelper.setLightMode(this, true);
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
        binding.searchEditText.release();
        fragments.clear();
        super.onDestroy();
    }

    @Subscribe
    public void onMoreClick(SearchMoreEvent event) {
        // Null events and indices with no matching tab are ignored; a valid index selects that
        // tab, which runs onTabSelected.
        if (null != event) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(event.getIndex());
            if (null != tab) {
                tab.select();
            }
        }
    }

    /**
     * 返回键点击事件
     */
    @Override
    protected void goBack() {
        //通知子fragment返回键点击事件
        for (Fragment fragment : fragments) {
            // Only BaseFragment children are notified, and they are notified before the activity's
            // own back handling.
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onBackPressed();
            }
        }
        super.goBack();
    }

    /**
     * 绑定观察者
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each LiveData feeds one update: history into the history tags, suggestions into the hot
        // tags, associations into the want-to-ask tags, and recommendations into the search box.
        viewModel.searchHistory.observe(this, this::updateHistoryList);
        viewModel.suggestions.observe(this, this::updateHotSearch);
        viewModel.associations.observe(this, this::updateWantToAskList);
        viewModel.recommendations.observe(this, this::updateRecommendWords);
    }

    /**
     * An inner, non-static class because it restyles tabs, reads keyword and triggers view model
     * loads on the enclosing activity.
     */
    public class TabSelectListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;

        public TabSelectListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabStyle(tab, true);
            viewPager.setCurrentItem(tab.getPosition());
            selectTab(tab);
            updateNoteVisibility();
            // With no keyword set, choosing the first tab reloads the hot keywords.
            if (TextUtils.isEmpty(keyword) && tab.getPosition() == 0) {
                viewModel.loadHotKeywords();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(tab, false);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean b) {
        // Tabs without a custom view are skipped, since the title and the indicator live inside
        // that view.
        if (tab.getCustomView() == null) {
            return;
        }
        // A selected tab gets black 16sp bold text with its indicator shown; any other tab gets
        // grey 14sp normal text with its indicator hidden.
        if (b) {
            TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
            View indicator = tab.getCustomView().findViewById(R.id.v_indicator);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            indicator.setVisibility(View.VISIBLE);
        } else {
            TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
            View indicator = tab.getCustomView().findViewById(R.id.v_indicator);
            tv.setTextColor(Color.parseColor("#66666E"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            indicator.setVisibility(View.GONE);
        }

    }


}
