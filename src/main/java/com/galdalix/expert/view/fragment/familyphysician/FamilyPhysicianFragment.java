/*
 * Shows a family-physician screen with a horizontal shortcut menu above a tab strip, and a
 * ViewPager2 whose pages are child fragments: one fixed first page plus one page per category name
 * from the view model. Login state and doctor tags decide whether the tabs and pager or a sign-in
 * prompt are shown. initView, onFragmentResume, pull-to-refresh and the LoginEvent subscriber
 * re-check that state and may ask the view model to reload. Each result from resultLiveData goes
 * through applyCategories, which refills titles and fragments together, rebuilds the tabs, and
 * then sizes the tabs and their container after layout. currentPosition is set by the tab listener
 * and indexes both lists.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.RouteUtils;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfig;
import com.common.base.util.SharedPreferencesUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.business.DoctorTagUtil;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.FragmentFamilyPhysicianLayoutBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.common.constants.ShareUrls;
import statusbar.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyPhysicianFragment extends BaseBindingFragment<FragmentFamilyPhysicianLayoutBinding, FamilyPhysicianModel> {

    /**
     * Kept index-aligned: titles.get(i) labels fragments.get(i), and applyCategories clears and
     * refills both together. fragments is the same list instance held by ViewPageAdapter, so
     * refilling it and calling notifyDataSetChanged is how the pager sees new pages.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<FamilyPhysicianChildFragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    /**
     * Index of the selected tab, reset to 0 each time tabs are rebuilt; it indexes titles and
     * fragments, so it must stay below their size.
     */
    private int currentPosition = 0;

    /**
     * Built on the first showPopupMenu call and reused for every later call.
     */
    private PopupWindow popupWindow;

    private PopupMenuAdapter popupAdapter;

    /**
     * Created once and reused on every rebuild, so the first page keeps its identity and its pager
     * item id; it is always element 0 of fragments.
     */
    private FamilyPhysicianChildFragment allFragment;

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Valid only after applyCategories has filled titles; before that the list is empty and get
     * throws IndexOutOfBoundsException.
     */
    public String getCurrentTitle() {
        return titles.get(currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the LoginEvent subscription lasts from view
        // setup to destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume() {
        StatusBarHelper.setLightMode(getHostActivity(), true);
        StatusBarUtil.fitStatusBar(getHostActivity(), binding.topView);
        super.onFragmentResume();
        // The flag is read, acted on and then cleared at the end, so a pending group refresh
        // causes one reload with refresh=true on the next resume; when logged out the flag is
        // still cleared without a reload.
        boolean imRefreshGroup = SharedPreferencesUtil.of(getContext()).isImRefreshGroup();
        Log.i("FamilyPhysicianFragment", String.valueOf(imRefreshGroup));
        if (AppConfig.getInstance().isLoggedIn()) {
            if (imRefreshGroup) {
                viewModel.loadPhysicianList(true);
            }
        } else {
            showLoginPrompt(true);
        }
        SharedPreferencesUtil.of(getContext()).setImRefreshGroup(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns tap interception off on each resume, whatever value initView chose from the doctor
        // tags.
        binding.canInterceptTouchCoordinatorLayout.setTapEnabled(false);
    }

    @Override
    protected FragmentFamilyPhysicianLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFamilyPhysicianLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected FamilyPhysicianModel getViewModel() {
        return new FamilyPhysicianModel();
    }

    @Override
    protected void initObserver() {
        // Every emitted ListResult, including null, is passed to applyCategories; null and empty
        // results still rebuild the single first page.
        viewModel.resultLiveData.observe(this, result -> applyCategories(result));
    }

    @Override
    protected void initView() {
        // Matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTopMenu();
        if (AppConfig.getInstance().isLoggedIn()) {
            // Only logged-in users tagged as family doctor or team member get the app bar, menus
            // and an initial load with refresh=false; other logged-in users get the prompt without
            // the sign-in tip, and logged-out users get it with the tip.
            if (DoctorTagUtil.isFamilyDoctor() || DoctorTagUtil.isFamilyDoctorTeamMember()) {
                binding.appBar.setVisibility(View.VISIBLE);
                binding.menuMore.setVisibility(View.VISIBLE);
                binding.menuSearch.setVisibility(View.VISIBLE);
                viewModel.loadPhysicianList(false);
            } else {
                binding.appBar.setVisibility(View.GONE);
                binding.menuMore.setVisibility(View.GONE);
                binding.menuSearch.setVisibility(View.GONE);
                showLoginPrompt(false);
            }
        } else {
            showLoginPrompt(true);
        }

        binding.appBar.addOnOffsetChangedListener((appBar, verticalOffset) -> {
            onAppBarOffsetChanged(appBar, verticalOffset);
        });
        binding.imgAdd.setOnClickListener(v -> onAddClick(v));
        binding.menuMore.setOnClickListener(v -> onMoreClick(v));
        binding.tipToLogin.setOnClickListener(v -> onTipLoginClick(v));

        //是否拦截触摸
        binding.canInterceptTouchCoordinatorLayout.setTapEnabled(!(DoctorTagUtil.isFamilyDoctor() || DoctorTagUtil.isFamilyDoctorTeamMember()));
        binding.canInterceptTouchCoordinatorLayout.setListener(() -> {
        });
        //点击搜索
        binding.menuSearch.setOnClickListener(v -> onSearchClick(v));
        //刷新
        binding.swipeLayout.setOnRefreshListener(() -> onRefreshData());
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Logged-in users reload with refresh=true, and the spinner is stopped later in
     * applyCategories; otherwise no load is requested, so the spinner is stopped here at once.
     */
    private void onRefreshData() {
        if (AppConfig.getInstance().isLoggedIn()) {
            viewModel.loadPhysicianList(true);
        } else {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the search page only when logged in; otherwise starts login from this fragment with
     * request code 0.
     */
    private void onSearchClick(View v) {
        if (AppConfig.getInstance().isLoggedIn()) {
            RouteUtils.openUrl(getContext(), StringUtils.getH5Url("/patient-management/import-log/list/search"));
        } else {
            NavigationUtil.startLoginFromFragment(this, 0);
        }
    }

    private void onTipLoginClick(View v) {
        NavigationUtil.toLogin(getHostActivity(), 0);
    }

    //更多
    private void onMoreClick(View v) {
        if (AppConfig.getInstance().isLoggedIn()) {
            showPopupMenu(getContext(), binding.menuMore);
        } else {
            NavigationUtil.startLoginFromFragment(this, 0);
        }

    }

    //添加
    private void onAddClick(View view) {
        // String.format is given no arguments, and the string holds no format specifiers, so the
        // route is passed unchanged.
        RouteUtils.openUrl(getContext(), String.format("lorvario://com.galbetra/flutter?url=/fm/group_edit_view"));
    }


    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports offset 0 when fully expanded and a negative value as it collapses,
        // so pull-to-refresh works only while the bar is fully open.
        binding.swipeLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * Callback for TabLayoutMediator that labels the tab at a position with the matching entry of
     * titles.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    /**
     * When ListUtil.isSame reports the fixed first title plus the new names equal to the current
     * titles, only the selected page is refreshed and the tabs, pages and currentPosition stay as
     * they are. For example, titles [first, A, B] with names [A, B] takes this path. Blank names
     * take part in this comparison but are dropped by the rebuild below.
     */
    private void applyCategories(FamilyPhysicianModel.ListResult categories) {
        //如果数据并没有发生变化，则不重新加载数据
        if (categories != null && categories.names.size() > 0) {
            List<String> newTitleList = new ArrayList<>();
            newTitleList.add("全部");
            newTitleList.addAll(categories.names);
            if (ListUtil.isSame(titles, newTitleList)) {
                fragments.get(currentPosition).refreshFragment();
                return;
            }
        }

        // index counts only the non-empty names, so child indices stay contiguous: names [A, "",
        // B] give titles [first, A, B] and children with indices 1 and 2.
        if (categories != null && categories.names.size() > 0) {
            titles.clear();
            fragments.clear();
            titles.add("全部");

            //全部
            if (allFragment == null) {
                // The index argument is 0 only for this page; later rebuilds skip construction and
                // reuse it.
                allFragment = new FamilyPhysicianChildFragment(binding.swipeLayout, "全部", this, 0);
            }
            fragments.add(allFragment);

            //其他
            int index = 1;
            for (String category : categories.names) {
                if (StringUtil.isEmpty(category)) continue;
                titles.add(category);
                fragments.add(new FamilyPhysicianChildFragment(binding.swipeLayout, category, this, index));
                index++;
            }
        } else {
            // A null or empty result leaves only the first title and allFragment.
            titles.clear();
            fragments.clear();
            titles.add("全部");
            //全部
            if (allFragment == null) {
                allFragment = new FamilyPhysicianChildFragment(binding.swipeLayout, "全部", this, 0);
            }
            fragments.add(allFragment);
        }
        // The adapter is built once around the shared fragments list, and later rebuilds only
        // notify it. The pager's offscreen limit of 99 keeps every page within 99 positions of the
        // current one alive, and save-enabled false stops the pager from saving and restoring its
        // own state.
        if (pageAdapter == null) {
            pageAdapter = new ViewPageAdapter(this, fragments);
            // 预加载全部页面
            binding.viewPager.setOffscreenPageLimit(99);
            binding.viewPager.setSaveEnabled(false);
            binding.viewPager.setAdapter(pageAdapter);
            binding.viewPager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
            // User input is enabled only while the mediator attaches and is then turned off, so
            // swiping between pages is disabled.
            binding.viewPager.setUserInputEnabled(false);
        } else {
            pageAdapter.notifyDataSetChanged();
        }

        //处理TAB
        binding.tabLayout.removeAllTabs();
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        currentPosition = 0;
        int position = 0;
        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_family_physician_label, null);
            TextView titleText = customView.findViewById(R.id.title);
            // Titles longer than five UTF-16 units are cut and marked: "ABCDEFG" becomes
            // "ABCDE...".
            int limitedCount = 5;
            if (title.length() > limitedCount) {
                String substring = title.substring(0, limitedCount);
                titleText.setText(substring + "...");
            } else {
                titleText.setText(title);
            }
            // The first tab is the selected one after a rebuild, so only it starts in the
            // highlight colour; the others keep the layout's colour until the listener recolours
            // them.
            if (position == 0) {
                titleText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_main_color, null));
            }
            tab.setCustomView(customView);
            // The tag records the tab's index among titles.
            tab.setTag(position);
            binding.tabLayout.addTab(tab);
            position++;
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Adds a 14dp margin on each side of every tab once layout has run.
        postTabPadding(binding.tabLayout, DensityUtils.dp2px(requireContext(), 14));

        binding.swipeLayout.setRefreshing(false);
        // WRAP_CONTENT lets the tab strip take the width of its tabs before the pre-draw check
        // below; the cast expects its parent to be a LinearLayout.
        LinearLayout.LayoutParams tab = (LinearLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        tab.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.tabLayout.setLayoutParams(tab);
        // The listener removes itself on its first call, so the width check runs once per rebuild,
        // after tab views have real widths.
        binding.tabLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.tabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // 可用宽度：屏幕宽度减去30dp
                int screenWidth = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(requireContext(), 30);
                // 计算tabs的总宽度
                int tabsTotalWidth = 0;
                // Each tab adds its custom view width plus 28dp for the two 14dp margins. With a
                // 1080px screen at density 3, the available width is 1080 - 90 = 990. Three 150px
                // tabs total 3 * (150 + 84) = 702, leaving a gap of 288, so the container wraps
                // its content. Six such tabs total 1404, a negative gap, so the container is
                // capped at 990.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                    if (tab != null) {
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            int width = tabView.getWidth();
                            tabsTotalWidth += width;
                            tabsTotalWidth += DensityUtils.dp2px(requireContext(), 14 * 2);
                        }
                    }
                }

                ViewGroup.LayoutParams layoutParams = binding.llyTabLayout.getLayoutParams();
                int gap = screenWidth - tabsTotalWidth;
                if (gap < 0) {
                    layoutParams.width = screenWidth;
                    binding.llyTabLayout.setLayoutParams(layoutParams);
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.llyTabLayout.setLayoutParams(layoutParams);
                }
                // Returning true lets this frame draw normally.
                return true;
            }
        });
    }


    /**
     * Hands the pager existing fragment instances instead of creating new ones. Item ids are each
     * fragment's hashCode, so a page kept across a rebuild, such as allFragment, keeps its id and
     * is not recreated. containsItem checks ids against the current list, so pages no longer in it
     * are dropped.
     */
    public static class ViewPageAdapter extends FragmentStateAdapter {

        private final List<FamilyPhysicianChildFragment> fragments;

        public ViewPageAdapter(Fragment fragment, List<FamilyPhysicianChildFragment> fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            return fragments.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            // Linear scan over the current pages, matching the ids produced by getItemId.
            for (FamilyPhysicianChildFragment fragment : fragments) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Scrolls the selected page to the top; it does nothing before the first applyCategories, when
     * fragments is empty.
     */
    public void refreshCurrentChild() {
        if (fragments.size() > 0) {
            fragments.get(currentPosition).scrollToTop();
        }
    }

    /**
     * 调整 Tab 的宽度为标题的宽度，并设置左右间距
     */
    public void postTabPadding(TabLayout tabLayout, float padding) {
        // 等待 TabLayout 布局完成后再调整
        tabLayout.post(() -> adjustTabWidths(tabLayout, padding));
    }

    /**
     * Reads the private customView field from each tab view by reflection, assuming the
     * TabLayout's first child is the LinearLayout that holds the tab views. Each tab loses its
     * padding, takes its title's width and gets the given side margins. Any exception is caught
     * and printed, which stops the loop and leaves the remaining tabs unchanged.
     */
    private static void adjustTabWidths(TabLayout tabLayout, float rightPadding) {

        try {
            // 获取 tabLayout 中的根 LinearLayout
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                // 获取根 LinearLayout 中每个 tab 的容器
                View tab = linearLayout.getChildAt(i);

                // 从 tab 容器中获取我们的 customView
                Field field = tab.getClass().getDeclaredField("customView");
                field.setAccessible(true);
                LinearLayout linearLayout1 = (LinearLayout) field.get(tab);
                TextView tabTextView = null;
                if (linearLayout1 != null) {
                    // 获取 customView 中的标题
                    tabTextView = linearLayout1.findViewById(R.id.title);
                }
                // 为每个 tab 的容器设置 padding 为0
                tab.setPadding(0, 0, 0, 0);

                // 获取到每个 tab 的标题的宽度
                int width = tabTextView.getWidth();
                // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the text's natural
                // width when layout has not yet set one.
                if (width == 0) {
                    // 如果获取的宽度是0，手动测量宽度
                    tabTextView.measure(0, 0);
                    width = tabTextView.getMeasuredWidth();
                }

                // 调整tab宽度
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                //宽度设置为标题的宽度
                params.width = width;
                // The float margin is truncated to whole pixels.
                params.leftMargin = (int) rightPadding;
                params.rightMargin = (int) rightPadding;
                tab.setLayoutParams(params);
                tab.invalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call inflates the menu, fills two entries, creates a 110dp-square popup and shows
     * it 46dp left of and 5dp below the anchor; later calls only re-show the same popup.
     * Focusable, outside-touchable and a set background let a touch outside close it. The item
     * listener captures titleList, which holds the two entries only when popupAdapter was null at
     * that moment.
     */
    public void showPopupMenu(Context mContext, View v) {
        if (popupWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View merchantOrderView = mLayoutInflater.inflate(R.layout.view_pop_family_physician_top_menu, null);

            ListView listView = merchantOrderView.findViewById(R.id.listView);
            List<String> titleList = new ArrayList<>();

            if (popupAdapter == null) {
                titleList.add("添加居民");
                titleList.add("发起群聊");
                popupAdapter = new PopupMenuAdapter(mContext, titleList);
            }
            listView.setAdapter(popupAdapter);
            popupWindow = new PopupWindow(merchantOrderView, DensityUtils.dp2px(mContext, 110), DensityUtils.dp2px(mContext, 110));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(v, DensityUtils.dp2px(mContext, -46), DensityUtils.dp2px(mContext, 5));
            listView.setOnItemClickListener((parent, view, position, id) -> onPopupItemClick(titleList, parent, view, position, id));
        } else {
            popupWindow.showAsDropDown(v, DensityUtils.dp2px(mContext, -46), DensityUtils.dp2px(mContext, 5));
        }
    }

    /**
     * Chooses the action by the clicked entry's text rather than its position, then closes the
     * popup in either case.
     */
    private void onPopupItemClick(List<String> titleList, AdapterView<?> parent, View view, int position, long id) {
        if ("发起群聊".equals(titleList.get(position))) {
            RouteUtils.openUrl(getContext(), String.format("lorvario://com.galbetra/flutter?url=/ih/im_choose_resident"));
        } else if ("添加居民".equals(titleList.get(position))) {
            NavigationUtil.navigate(getContext(), ShareUrls.FamilyDoctor.ADD_RESIDENT);
        }
        popupWindow.dismiss();
    }


    /**
     * 处理未登录逻辑
     */
    private void showLoginPrompt(boolean isTipToLogin) {
        // The placeholder image fills the screen width with a 750:662 aspect ratio: 1080px wide
        // gives 1080 * 662 / 750 = 953px high after integer division.
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int realHeight = screenWidth * 662 / 750;
        ViewGroup.LayoutParams layoutParams = binding.unLoginImg.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = realHeight;
        binding.viewPager.setVisibility(View.GONE);
        binding.rlyTabLayout.setVisibility(View.GONE);
        binding.unLoginView.setVisibility(View.VISIBLE);
        // The sign-in tip appears only for logged-out users; logged-in users without the doctor
        // tags see the image alone.
        binding.tipToLogin.setVisibility(isTipToLogin ? View.VISIBLE : View.GONE);
        //不可以滑动
        setAppBarScrollable(false);
    }

    /**
     * 处理登录逻辑
     */
    private void showContent() {
        // Called only from the LoginEvent handler, for users with a family-doctor tag, to undo
        // what showLoginPrompt hid.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.rlyTabLayout.setVisibility(View.VISIBLE);
        binding.unLoginView.setVisibility(View.GONE);
        binding.tipToLogin.setVisibility(View.GONE);
        //不可以滑动
        setAppBarScrollable(false);
    }

    /**
     * true sets the scroll and exit-until-collapsed flags on the app bar's first child; false sets
     * the flags to 0, and every call in this class passes false.
     */
    private void setAppBarScrollable(boolean scrollable) {
        View child = binding.appBar.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
        if (scrollable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            child.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
        }
    }

    /**
     * Keeps currentPosition in step with the selected tab, swaps the title colour between the
     * highlight colour and the normal colour, and stops any running refresh spinner when the tab
     * changes.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentPosition = tab.getPosition();
            View customView = tab.getCustomView();
            if (customView != null) {
                ((TextView) customView.findViewById(R.id.title)).setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_main_color, null));
            }
            binding.swipeLayout.setRefreshing(false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ((TextView) customView.findViewById(R.id.title)).setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_font_first_class, null));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Runs on the main thread for each LoginEvent. When logged in, it rebuilds the top menu so
     * routes carry the current user id and reloads with refresh=true before checking the doctor
     * tags; otherwise it shows the prompt with the sign-in tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent loginEvent) {

        if (AppConfig.getInstance().isLoggedIn()) {
            initTopMenu();
            viewModel.loadPhysicianList(true);

            if (DoctorTagUtil.isFamilyDoctor() || DoctorTagUtil.isFamilyDoctorTeamMember()) {
                binding.appBar.setVisibility(View.VISIBLE);
                binding.menuMore.setVisibility(View.VISIBLE);
                binding.menuSearch.setVisibility(View.VISIBLE);
                showContent();
            } else {
                binding.appBar.setVisibility(View.GONE);
                binding.menuMore.setVisibility(View.GONE);
                binding.menuSearch.setVisibility(View.GONE);
                showLoginPrompt(false);
            }
        } else {
            showLoginPrompt(true);
        }
    }

    /**
     * 初始化顶部菜单
     */
    private void initTopMenu() {
        // Builds five fixed entries in display order, four opened as H5 URLs from
        // StringUtils.getH5Url and one as an app route string.
        List<FamilyPhysicianTopMenuAdapter.TopMenuItem> mDatas = new ArrayList<>();

        FamilyPhysicianTopMenuAdapter.TopMenuItem temp1 = new FamilyPhysicianTopMenuAdapter.TopMenuItem();
        temp1.iconRes = R.drawable.icon_family_physician_user_manager;
        temp1.title = "居民管理";
        temp1.route = StringUtils.getH5Url("/patient-management/my-patient/list");
        mDatas.add(temp1);

        FamilyPhysicianTopMenuAdapter.TopMenuItem temp2 = new FamilyPhysicianTopMenuAdapter.TopMenuItem();
        temp2.iconRes = R.drawable.icon_family_physician_file_creation;
        temp2.title = "档案建设";
        // The doctor id is read when the menu is built in initView and again after login, so the
        // route keeps the id of the user logged in at that moment.
        temp2.route = StringUtils.getH5Url("/family_doctor/health/constructionArchives") + "?doctorId=" + UserInfoManager.getInstance().getUserId();
        mDatas.add(temp2);

        FamilyPhysicianTopMenuAdapter.TopMenuItem temp3 = new FamilyPhysicianTopMenuAdapter.TopMenuItem();
        temp3.iconRes = R.drawable.icon_family_physician_health_assessment;
        temp3.title = "健康评估";
        temp3.route = String.format("lorvario://com.galbetra/flutter?url=/fm/health_evaluate_info");
        mDatas.add(temp3);

        FamilyPhysicianTopMenuAdapter.TopMenuItem temp4 = new FamilyPhysicianTopMenuAdapter.TopMenuItem();
        temp4.iconRes = R.drawable.icon_family_physician_intervention_project;
        temp4.title = "干预方案";
        temp4.route = StringUtils.getH5Url("/family_doctor/health/interventions") + "?doctorId=" + UserInfoManager.getInstance().getUserId();
        mDatas.add(temp4);

        FamilyPhysicianTopMenuAdapter.TopMenuItem temp5 = new FamilyPhysicianTopMenuAdapter.TopMenuItem();
        temp5.iconRes = R.drawable.icon_family_physician_service_report;
        temp5.title = "服务报告";
        // Unlike the other H5 entries, this path is passed without a leading slash.
        temp5.route = StringUtils.getH5Url("family_doctor/service-report");
        mDatas.add(temp5);

        // Each call creates a new adapter and layout manager, replacing the previous ones on the
        // RecyclerView.
        FamilyPhysicianTopMenuAdapter adapter = new FamilyPhysicianTopMenuAdapter(getContext(), mDatas, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTopMenu.setLayoutManager(layoutManager);
        binding.recyclerViewTopMenu.setAdapter(adapter);
    }
}
