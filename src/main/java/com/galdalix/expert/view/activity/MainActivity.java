/*
 * Builds the main screen's bottom tabs and their pages, and routes server data into them. initView
 * first shows the tab list cached in AppConfigStore, if there is one. It then asks the view model
 * for the live list, settings, unread count, update, popup and, when logged in, consult info; each
 * answer arrives through an observer set in observeViewModel. showTabs rebuilds the pager, the tab
 * strip and the static TabRouteUtil.TAB_INDEX_MAP together, so tabIndex can turn a tab type into a
 * position for the unread badge and for notification intents.
 */
package com.galdalix.expert.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.RouteUtils;
import com.common.base.base.util.TabRouteUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AppTabItem;
import com.common.base.model.MainDialogData;
import com.common.base.model.UnReadCount;
import com.common.base.model.Update;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.pop.VersionUpdatePopup;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.ActivityMainBinding;
import com.galdalix.expert.im.view.fragment.MessageCenterFragment;
import com.galdalix.expert.model.MainDialogShow;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.HomeOKWebFragment;
import com.galdalix.expert.re.view.fragment.ReResearchFragment;
import com.galdalix.expert.presenter.MainModel;
import com.galdalix.expert.view.fragment.HomeWebFragment;
import com.galdalix.expert.widget.HomeBottomTabItemView;
import com.google.android.material.tabs.TabLayout;
import com.lorvario.ai.fragment.AiMainFragmentV3;
import com.lorvario.homedzj.view.fragment.home.v1.HomeFragment;
import com.lorvario.homedzj.view.fragment.information.HomeInformationFragment;
import com.lorvario.medbrain.view.fragment.medbrain.MedBrainFragment;
import com.lorvario.patientservices.fragment.PatientServicesMainFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import feed.BaseFeedItemHelper;
import interfacers.ShowDialog;
import listener.CoordinatorListener;
import viewpool.RecycledViewPoolProvider;

/**
 * 首页: the bottom tabs from the tab list the server gives (cached in AppConfigStore per login
 * state), one fragment a tab in the view pager.
 */
public class MainActivity extends BaseBindingActivity<ActivityMainBinding, MainModel>
        implements RecycledViewPoolProvider, BaseFeedItemHelper, CoordinatorListener, ShowDialog {

    /** One pool for the feed lists of all tabs. */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * Kept tabs in pager order; an index here is the same index in tabViews and among the pages.
     */
    private final List<AppTabItem> tabs = new ArrayList<>();
    /**
     * The custom view of each kept tab, used for the selected state and the badge.
     */
    private final List<HomeBottomTabItemView> tabViews = new ArrayList<>();

    @Override
    protected ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MainModel createViewModel() {
        return new ViewModelProvider(this).get(MainModel.class);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.bottomNavigation.observe(this, navigation -> {
            // A missing or empty list keeps whatever tabs already show, cached or earlier.
            if (navigation.tabs == null || navigation.tabs.isEmpty()) {
                return;
            }
            // Each item is stamped with the running version code before it is cached.
            int versionCode = AppUtils.getVersionCode(this);
            for (AppTabItem item : navigation.tabs) {
                item.appVersionCode = versionCode;
            }
            // Saved before showing, so the next start shows this list straight from the cache.
            AppConfigStore.getInstance().saveTabItems(navigation.tabs);
            showTabs(navigation.tabs);
        });
        viewModel.unreadCount.observe(this, count -> {
            // A null count shows as zero, both on the badge and in the event.
            int unread = count == null ? 0 : count;
            int index = tabIndex(TabRouteUtil.IM_MESSAGE_CENTER);
            // With no message tab, or no tabs shown yet, there is no badge to set, but the event
            // is still posted.
            if (index >= 0) {
                tabViews.get(index).setBadgeCount(unread);
            }
            UnReadCount event = new UnReadCount();
            event.setUnReadCount(unread);
            EventBus.getDefault().post(event);
        });
        viewModel.settingsList.observe(this, AppConfigStore.getInstance()::saveAppSettings);
        viewModel.updateInfo.observe(this, this::showUpdate);
        viewModel.dialogShow.observe(this, this::showPopup);
        // the health-portrait notice, while the doctor has not signed it, shows on the MedBrain tab
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof MedBrainFragment) {
                    // Observed with the fragment's view lifecycle, so the observer ends with the
                    // view; a signed or null info is passed on as null, which clears the notice.
                    viewModel.consultInfo.observe(f.getViewLifecycleOwner(), info ->
                            ((MedBrainFragment) f).viewModel.consultInfo.setValue(info == null || info.isSign() ? null : info));
                }
            }
        }, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Added before any tabs exist, so the select at the end of showTabs already moves the
        // pager.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Cached tabs show at once, and the server's list replaces them when its observer fires.
        List<AppTabItem> cached = AppConfigStore.getInstance().getAppTabItems();
        if (cached != null) {
            showTabs(cached);
        }
        viewModel.loadBottomNavigation();
        viewModel.loadSettings();
        viewModel.loadUnreadCount();
        String version = AppUtils.getVersionName(this);
        viewModel.checkUpdate(version, AppConfigStore.getInstance().getChannel());
        viewModel.loadOnlineStatus(version);
        viewModel.loadDialogShow();
        // Consult info and the status refresh are asked for only when logged in.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.loadConsultInfo();
            viewModel.refreshStatus();
        }
        // Handled after the cached tabs are shown, so a notification intent can select the message
        // tab if the cache has one.
        handleIntent(getIntent());
    }

    /** A result for the page of a tab (which asked through this activity) is handed on to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment the manager holds gets the result whatever its request code, so each one
        // has to check the code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A newer version from the server, in the update popup the settings page shows; once "no more
     * reminders" is ticked for this version only a forced update shows.
     */
    private void showUpdate(Update update) {
        // A null update never shows. If the update is not forced and the stored remind value
        // equals the running version name, it is skipped: running 2.3.0 with remind 2.3.0 and
        // isUpdate false returns here, while isUpdate true shows.
        if (update == null || (!update.isUpdate()
                && AppUtils.getVersionName(this).equals(AppConfigStore.getInstance().getUpdateRemind()))) {
            return;
        }
        VersionUpdatePopup popup = new VersionUpdatePopup(this, update, this);
        popup.setOutsideTouchable(false);
        // Posted to the root view, so the popup is placed from a later pass of the main loop.
        binding.getRoot().post(() -> popup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0));
    }

    /** The server's popup: its picture, which opens its link. */
    private void showPopup(MainDialogShow show) {
        // A null or empty list shows nothing; only the first entry is used.
        if (show.tabList == null || show.tabList.isEmpty()) {
            return;
        }
        MainDialogData data = show.tabList.get(0);
        Dialog dialog = new Dialog(this);
        ImageView image = new ImageView(this);
        ImageLoader.loadImageWithDefault(this, data.popUpImageUrl, image, R.drawable.defaultlogo);
        image.setOnClickListener(v -> {
            dialog.dismiss();
            RouteUtils.route(this, data.nativeUrl, data.h5Url);
        });
        // A fixed 280 by 400 dp, converted to pixels for this screen.
        dialog.setContentView(image, new ViewGroup.LayoutParams(DensityUtil.dp2px(this, 280), DensityUtil.dp2px(this, 400)));
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so later getIntent calls see the new extras.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * A "link" extra opens that page over the tabs; a main opened back from a notification's
     * message centre shows the message tab.
     */
    private void handleIntent(Intent intent) {
        String link = intent.getStringExtra("link");
        if (!TextUtils.isEmpty(link)) {
            DeepLinkUtil.handleDeepLink(this, link);
        }
        if (intent.getBooleanExtra("OPEN_BY_NOTIFICATION", false)) {
            int index = tabIndex(TabRouteUtil.IM_MESSAGE_CENTER);
            if (index >= 0) {
                // Selecting the tab moves the pager through the tab listener.
                binding.tabLayout.getTabAt(index).select();
            }
        }
    }

    private void showTabs(List<AppTabItem> items) {
        // All three are cleared together so positions stay matched; the map is static and shared.
        tabs.clear();
        tabViews.clear();
        TabRouteUtil.TAB_INDEX_MAP.clear();
        List<Fragment> fragments = new ArrayList<>();
        for (AppTabItem item : items) {
            Fragment fragment = createTabFragment(item);
            // Types without a page are dropped, so positions count only kept tabs: for HOME_PAGE,
            // an unknown type, MED_BRAIN, the map gives MED_BRAIN position 1.
            if (fragment == null) {
                continue;
            }
            TabRouteUtil.TAB_INDEX_MAP.put(item.type, tabs.size());
            tabs.add(item);
            fragments.add(fragment);
        }
        // every tab's page stays; the pager tells each page when it is shown (setUserVisibleHint),
        // which BaseFragment's onFragmentResume and onFragmentPause follow
        binding.viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances made above by position; the adapter makes no new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.tabLayout.removeAllTabs();
        for (AppTabItem item : tabs) {
            HomeBottomTabItemView view = new HomeBottomTabItemView(this);
            view.setTabItem(item);
            tabViews.add(view);
            // Added unselected, so the selection below fires once, for position 0.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view), false);
        }
        if (!tabs.isEmpty()) {
            binding.tabLayout.getTabAt(0).select();
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            // Marks only the view at position as selected.
            tabViews.get(i).setSelect(i == position);
        }
        // false: the pager jumps without scrolling through the pages in between.
        binding.viewPager.setCurrentItem(position, false);
    }

    private int tabIndex(String type) {
        Integer index = TabRouteUtil.TAB_INDEX_MAP.get(type);
        // the map is static: until this page's tabs are shown it may hold an earlier page's
        return index == null || index >= tabViews.size() ? -1 : index;
    }

    /**
     * The page of a tab, by its type; a tab whose link is a web address shows that page.
     */
    private Fragment createTabFragment(AppTabItem item) {
        // A null type becomes empty, which no case matches, so it falls to default.
        String type = item.type == null ? "" : item.type;
        switch (type) {
            case TabRouteUtil.HOME_PAGE:
                return new HomeFragment();
            case TabRouteUtil.MED_BRAIN:
                return new MedBrainFragment();
            case TabRouteUtil.IM_MESSAGE_CENTER:
                return new MessageCenterFragment();
            case TabRouteUtil.OK:
                return HomeOKWebFragment.newInstance();
            case TabRouteUtil.GPT:
                return AiMainFragmentV3.Companion.newInstance("main");
            case TabRouteUtil.CONTENT_NEWS:
                return new HomeInformationFragment();
            case TabRouteUtil.HOME_RESEARCH:
                return new ReResearchFragment();
            default:
                // Checked with equals here, outside the switch cases.
                if (HomeBottomTabItemView.doctorServiceType.equals(type)) {
                    return PatientServicesMainFragment.Companion.create();
                }
                // Any other type whose link starts with "http" gets a web page; a link starting
                // "https" passes, while a native route path does not.
                if (!TextUtils.isEmpty(item.nativeJumpLink) && item.nativeJumpLink.startsWith("http")) {
                    return HomeWebFragment.newInstance(item.nativeJumpLink);
                }
                // null tells showTabs to drop the tab.
                return null;
        }
    }

    @Override
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        // The same pool for every caller, shared across the tab lists.
        return viewPool;
    }

    /** A tab's page scrolls sideways itself: the pager leaves the touch to it. */
    @Override
    public void onInterceptTouch() {
        binding.viewPager.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onScrolled() {
        // Scrolling inside a page does the same, so the pager does not take over a gesture already
        // moving there.
        binding.viewPager.requestDisallowInterceptTouchEvent(true);
    }

    /** The main page's popup, which the server decides on. */
    @Override
    public void showDialog() {
        // Asks the server again; the popup shows through the dialogShow observer once data comes
        // back.
        viewModel.loadDialogShow();
    }
}
