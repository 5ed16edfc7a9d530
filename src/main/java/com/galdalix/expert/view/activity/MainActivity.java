package com.galdalix.expert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.TabRouteUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AppTabItem;
import com.common.base.model.UnReadCount;
import com.galbetra.android.lib.util.AppUtils;
import com.galdalix.expert.databinding.ActivityMainBinding;
import com.galdalix.expert.im.view.fragment.MessageCenterFragment;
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
    private final List<AppTabItem> tabs = new ArrayList<>();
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
            if (navigation.tabs == null || navigation.tabs.isEmpty()) {
                return;
            }
            int versionCode = AppUtils.getVersionCode(this);
            for (AppTabItem item : navigation.tabs) {
                item.appVersionCode = versionCode;
            }
            AppConfigStore.getInstance().saveTabItems(navigation.tabs);
            showTabs(navigation.tabs);
        });
        viewModel.unreadCount.observe(this, count -> {
            int unread = count == null ? 0 : count;
            int index = tabIndex(TabRouteUtil.IM_MESSAGE_CENTER);
            if (index >= 0) {
                tabViews.get(index).setBadgeCount(unread);
            }
            UnReadCount event = new UnReadCount();
            event.setUnReadCount(unread);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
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
        List<AppTabItem> cached = AppConfigStore.getInstance().getAppTabItems();
        if (cached != null) {
            showTabs(cached);
        }
        viewModel.loadBottomNavigation();
        viewModel.loadSettings();
        viewModel.loadUnreadCount();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
                binding.viewPager.setCurrentItem(index, false);
            }
        }
    }

    private void showTabs(List<AppTabItem> items) {
        tabs.clear();
        tabViews.clear();
        TabRouteUtil.TAB_INDEX_MAP.clear();
        List<Fragment> fragments = new ArrayList<>();
        for (AppTabItem item : items) {
            Fragment fragment = createTabFragment(item);
            if (fragment == null) {
                continue;
            }
            TabRouteUtil.TAB_INDEX_MAP.put(item.type, tabs.size());
            tabs.add(item);
            fragments.add(fragment);
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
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
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view), false);
        }
        if (!tabs.isEmpty()) {
            binding.tabLayout.getTabAt(0).select();
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelect(i == position);
        }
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
                if (HomeBottomTabItemView.doctorServiceType.equals(type)) {
                    return PatientServicesMainFragment.Companion.create();
                }
                if (!TextUtils.isEmpty(item.nativeJumpLink) && item.nativeJumpLink.startsWith("http")) {
                    return HomeWebFragment.newInstance(item.nativeJumpLink);
                }
                return null;
        }
    }

    @Override
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return viewPool;
    }

    /** A tab's page scrolls sideways itself: the pager leaves the touch to it. */
    @Override
    public void onInterceptTouch() {
        binding.viewPager.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onScrolled() {
        binding.viewPager.requestDisallowInterceptTouchEvent(true);
    }

    /** The main page's popup, which the server decides on. */
    @Override
    public void showDialog() {
        viewModel.loadDialogShow();
    }
}
