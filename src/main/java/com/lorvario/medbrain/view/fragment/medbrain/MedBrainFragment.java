/*
 * Builds a home screen with a banner carousel, a user influence summary and a three-page
 * ViewPager2 with custom tab views and a floating inquire button. MedBrainViewModel loads banners,
 * account info, influence and consult data, and initObserver sends each LiveData to its render
 * method. initView must run first: it registers with EventBus, builds the page list and pager,
 * binds listeners and then loads data, and onDestroyView unregisters. Refreshes come from the
 * swipe gesture, login events, and a flag set by RefreshHealthPortrailEvent that is used on the
 * next resume. The inquire button is shown only on the first tab and is faded by pauseLoading and
 * resumeLoading.
 */
package com.lorvario.medbrain.view.fragment.medbrain;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseFragment;
import com.common.base.base.base.SelectUserRolePopup;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshHealthPortrailEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.InfluenceBean;
import com.common.base.model.MedbrainBannerDataBean;
import com.common.base.model.PatientConsultInfo;
import com.common.base.util.RxTransformers;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.business.UserStateChecker;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainFragmentBinding;
import com.lorvario.medbrain.view.dialog.AboutReDialog;
import com.lorvario.medbrain.view.fragment.medbrainlist.MedBrainBaseFragmentKt;
import com.lorvario.medbrain.view.fragment.medbrainlist.MedBrainListFragment;
import com.lorvario.medbrain.view.fragment.resident.ManagerResidentFragment;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.BannerLiveItemHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galdalix.expert.re.view.fragment.ReResearchFragment;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import statusbar.StatusBarHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import feed.BaseFeedItemHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页-问医智脑
 */
public class MedBrainFragment extends BaseBindingFragment<HomeMedbrainFragmentBinding, MedBrainViewModel> implements ReResearchFragment.OnRefreshFinishListener, MedBrainListFragment.ScrollLoadListener {
    /**
     * Created once in initFragments; this fragment registers as its refresh-finish listener so the
     * swipe spinner can be stopped when it finishes.
     */
    private ReResearchFragment researchFragment;
    /**
     * First pager page; its refresh-finish callback is also sent to onRefreshFinish.
     */
    private MedBrainBaseFragmentKt baseFragment;

    private ManagerResidentFragment residentFragment;
    /**
     * Shared by reference with ViewPageAdapter, so refilling it in refreshFragmentList changes
     * what the adapter serves. Its order (base, research, resident) must match tabTitles, and
     * refreshCurrentPage indexes it by the pager's current item.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled once in initFragments; createTabView indexes it by tab position, so it needs one
     * entry per page.
     */
    private final List<String> tabTitles = new ArrayList<>();

    /**
     * Set by RefreshHealthPortrailEvent and cleared in onFragmentResume, so the deferred refresh
     * runs once, when the page resumes.
     */
    private boolean needRefresh = false;

    /**
     * Null until the first setupViewPager call; the null check there chooses between the first
     * attach and notifyDataSetChanged.
     */
    private ViewPageAdapter pageAdapter;

    /**
     * Kept so each setupViewPager call can remove the previous listener before adding a new one;
     * without this, a rebuild after login would stack listeners and style each tab more than once.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(getHostActivity(), binding.view, null, 10);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The pages and pager are built here, and refreshCurrentPage later depends on the
        // fragments list being filled.
        initFragments();
        bindListeners();
        refreshUserData();
        // 拦截 Touch 事件 的判断
        binding.canInterceptTouchCoordinatorLayout.setListener(this::onTouchIntercepted);
        // appbar 滑动监听
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Only acts when logged in. The 200 ms delayed call runs onLoginDelayed later to rebuild
        // the page list and pager. loginEventBus also subscribes to LoginEvent, so both handlers
        // run for each posted event.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            // 延迟重建 Fragment 列表和 ViewPager
            RxTransformers.delayedCall(200L, this::onLoginDelayed);
        }
    }

    /**
     * 初始化所有相关Fragment
     */
    private void initFragments() {
        // Each page instance is created once and reused by every later refreshFragmentList call.
        researchFragment = new ReResearchFragment();
        researchFragment.setOnRefreshFinishListener(this);
        residentFragment = new ManagerResidentFragment();
        baseFragment = new MedBrainBaseFragmentKt(this);
        baseFragment.setOnRefreshFinish(this::onRefreshFinish);

        // tab 列表
        tabTitles.add("疑难问询");
        // Titles are added in the same order as the pages in refreshFragmentList.
        tabTitles.add("Re研究");
        tabTitles.add("居民服务");

        // Fragment 列表
        refreshFragmentList();
        // 初始化 tabLayout ViewPager
        setupViewPager();
    }

    /**
     * 刷新Fragment 列表
     */
    private void refreshFragmentList() {
        // Clearing before re-adding keeps exactly three entries on repeated calls. The same
        // instances are re-added, so their hashCode-based item ids in ViewPageAdapter do not
        // change.
        fragments.clear();
        fragments.add(baseFragment);
        fragments.add(researchFragment);
        fragments.add(residentFragment);
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // The first call creates and attaches the adapter and mediator; later calls, such as after
        // login, only notify the existing adapter.
        if (pageAdapter == null) {
            // 绑定数据
            pageAdapter = new ViewPageAdapter(this, fragments);
            // 预加载加载，保证 fragments 总量加载
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            // 关闭 状态保持
            binding.viewpager.setSaveEnabled(false);
            // 绑定适配器
            binding.viewpager.setAdapter(pageAdapter);
            // 设立Tab 和Viewpager 联动
            new TabLayoutMediator(binding.tabLayout, binding.viewpager, MedBrainFragment::configureTab).attach();
        } else {
            pageAdapter.notifyDataSetChanged();
        }

        // 配置个样式
        // 1. 移除所有 Tab
        binding.tabLayout.removeAllTabs();
        // 2. 重新添加所有 Tab
        int i = 0;
        for (String tabTitle : tabTitles) {
            TabLayout.Tab newTab = binding.tabLayout.newTab();
            newTab.setCustomView(createTabView(i, tabTitles));
            newTab.setText(tabTitle); // 设置文本（如果需要）
            binding.tabLayout.addTab(newTab);
            i++;
        }
        // 3. 设置当前选中 Tab 的样式
        int selectedPosition = binding.tabLayout.getSelectedTabPosition();
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(selectedPosition);
        if (selectedTab != null) {
            updateTabStyle(selectedTab, true);
        }

        // The old listener is removed first so that exactly one selection listener stays attached
        // after repeated setup calls.
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // The inquire button is visible only while the first page (index 0) is selected.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    binding.toInquire.setVisibility(View.VISIBLE);
                } else {
                    binding.toInquire.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * 配置指定tab 可以使用 此方法配置
     *
     * @param tab      tab
     * @param position tab position
     */
    private static void configureTab(TabLayout.Tab tab, int position) {
    }


    /**
     * 更新指定Tab 的属性
     *
     * @param tab      设置的tab
     * @param selected 是否选中状态
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view, such as those from the mediator, are left as they are.
        if (tab.getCustomView() == null) {
            return;
        }
        // Both branches copy tab.getText() into the custom TextView; only the typeface differs,
        // bold when selected and normal otherwise.
        if (selected) {
            // 选中状态
            Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.textValue);
            ((TextView) tab.getCustomView().findViewById(R.id.textValue)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((TextView) tab.getCustomView().findViewById(R.id.textValue)).setText(tab.getText());
        } else {
            Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.textValue);
            ((TextView) tab.getCustomView().findViewById(R.id.textValue)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView) tab.getCustomView().findViewById(R.id.textValue)).setText(tab.getText());
        }
    }

    private View createTabView(int position, List<String> tabTitles) {
        // Inflated with a null parent, so the root's layout params are not applied at inflation;
        // the tab applies its own when the view is added.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.home_medbrain_item_tab, null);
        ((TextView) tabView.findViewById(R.id.textValue)).setText(tabTitles.get(position));
        return tabView;
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        // A pull reloads the user data and the visible page.
        binding.swipeLayout.setOnRefreshListener(this::refreshAll);
        binding.toInquire.setOnClickListener(this::onInquireClick);
    }

    /**
     * 刷新所有数据
     */
    private void refreshAll() {
        refreshUserData();
        refreshCurrentPage();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Swipe refresh is enabled only when the app bar is fully expanded (offset 0), so a
        // downward drag while it is collapsed expands the bar instead of starting a refresh.
        binding.swipeLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * The Long emitted by the delayed call is ignored; only the timing matters.
     */
    private void onLoginDelayed(Long aLong) {
        refreshFragmentList();
        setupViewPager();
    }

    private void onTouchIntercepted() {
        // Touch interception is forwarded only when the host activity implements
        // BaseFeedItemHelper.
        if (!(getHostActivity() instanceof BaseFeedItemHelper)) {
            return;
        }
        ((BaseFeedItemHelper) getHostActivity()).onInterceptTouch();
    }


    private void onInquireClick(View view) {
        // The click is handled in three steps: logged out goes to login, logged in without
        // real-name attestation and certification shows the role popup, and otherwise the
        // case-upload deep link opens.
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            LoginNavigator.startLoginFromFragment(this, 0);
        } else if (!UserInfoUtils.isRealAttestedAndCertified()) {
            new SelectUserRolePopup(this, true, false)
                    .showAtCenter(getHostActivity());
        } else {
            DeepLinkUtil.handleDeepLink(getContext(), DeepLinkUtil.APP_SCHEME + "/flutter?url=/enquiry/upload/case");
        }

    }

    @Override
    protected boolean isTrackPage() {
        return true;
    }

    /**
     * 刷新数据
     */
    private void refreshUserData() {
        // Banners load whether or not the user is logged in.
        viewModel.loadBanners();
        if (isLoggedIn()) {
            binding.flyTipToLogin.setVisibility(View.GONE);
            viewModel.loadAccountInfo();
            viewModel.loadInfluence();
        } else {
            // When logged out, no account request is made, so the spinner is stopped here. The
            // avatar, influence ("0", unit hidden), rank ("-%") and progress (0) are reset to
            // logged-out defaults.
            showLoginTip();
            binding.swipeLayout.setRefreshing(false);
            binding.ivDoctorHead.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.my_center_profile_unlogin, null));
            binding.yingxiang.setText("0");
            binding.yingxiangUnit.setVisibility(View.GONE);
            binding.tvPaiMing.setText("-%");
            binding.progressBar.setProgress(0);
        }
    }

    private void onLoginTipClick(View view) {
        LoginNavigator.startLogin(getHostActivity(), 0);
    }

    private void onRefreshDelayed(Long aLong) {
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * 刷新当前展示Fragment
     */
    private void refreshCurrentPage() {
        // Casting assumes every page is a BaseFragment; the pager's current item picks the page
        // from fragments.
        BaseFragment pageFragment = (BaseFragment) fragments.get(binding.viewpager.getCurrentItem());
        pageFragment.refreshFragment();
        // 延迟关闭
        RxTransformers.delayedCall(500L, this::onRefreshDelayed);
    }

    /**
     * 显示banner
     *
     * @param bannerDataBeans banner 数据
     */
    private void showBanner(List<MedbrainBannerDataBean> bannerDataBeans) {
        // A null or empty list collapses the banner to zero height instead of hiding it, and
        // leaves the app bar's visibility as it is.
        if (bannerDataBeans != null && bannerDataBeans.size() > 0) {
            binding.appBar.setVisibility(View.VISIBLE);
            // The banner height is 29% of its width. For example, a 1080 px screen with 14 dp
            // equal to 42 px gives a width of 1080 - 84 = 996 and a height of (int)(996 * 0.29) =
            // 288.
            final float heightPercentage = 0.29f;
            initBanner(heightPercentage, bannerDataBeans);

        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
            if (params != null) {
                params.height = 0;
                binding.banner.setLayoutParams(params);
            }
        }
    }

    /**
     * Inner (non-static) class, so onBindView can use the fragment's requireContext.
     */
    public class MyBannerImageAdapter extends BannerAdapter<MedbrainBannerDataBean, BannerImageHolder> {
        public MyBannerImageAdapter(List<MedbrainBannerDataBean> mDatas) {
            //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
            super(mDatas);
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each banner page is a full-size ImageView, and FIT_XY stretches the image to the
            // banner's computed size.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerImageHolder(imageView);
        }

        @Override
        public void onBindView(BannerImageHolder holder, MedbrainBannerDataBean data, int position, int size) {
            ImageLoader.loadImageSafely(requireContext(), data.image, holder.imageView);
            // The click listener is set on every bind, so a recycled holder always opens the item
            // it currently shows.
            holder.imageView.setOnClickListener(v -> onBannerClick(data, v));

        }

        private void onBannerClick(MedbrainBannerDataBean data, View v) {
            // Both nativeUrl and h5Url are passed on, and DeepLinkUtil decides which one to open.
            DeepLinkUtil.handleDeepLinkOrUrl(requireContext(), data.nativeUrl, data.h5Url);
        }
    }

    private void initBanner(float heightPercentage, List<MedbrainBannerDataBean> bannerDataBeans) {
        int screenWidth = ScreenUtil.getScreenWidth(requireContext());// 获取屏幕宽度
        int bannerWidth = screenWidth - 2 * ScreenUtil.dp2px(requireContext(), 14.0F);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The cast assumes the banner's parent is a LinearLayout; the height is set before the
        // params are re-applied below.
        params.height = (int) (bannerWidth * heightPercentage);

        binding.banner.setAdapter(new MyBannerImageAdapter(bannerDataBeans));
        binding.banner.setLayoutParams(params);
        binding.banner.isAutoLoop(true);
        binding.banner.setIndicator(new CircleIndicator(requireContext()));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
    }

    /**
     * 通过反射把 ViewPager2 内部 RecyclerView 的 touchSlop 放大 1.1 倍
     */
    private void increaseViewPagerTouchSlop() {
        // Any reflection failure (a missing field, access denied, a wrong type) is caught, and the
        // default slop is kept.
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(binding.viewpager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            if (touchSlopField.get(recyclerView) != null) {
                // The slop is scaled and truncated; for example, 24 becomes (int)(24 * 1.1) = 26.
                touchSlopField.set(recyclerView, (int) (((Integer) touchSlopField.get(recyclerView)).intValue() * 1.1));
            }
        } catch (Exception e) {
            // 反射失败时保持默认值
        }
    }

    private void showLoginTip() {
        // The click listener is bound each time the tip is shown.
        binding.flyTipToLogin.setVisibility(View.VISIBLE);
        binding.flyTipToLogin.setOnClickListener(this::onLoginTipClick);
    }


    @Override
    protected void initObserver() {
        // Observers are tied to the view lifecycle, so they stop at onDestroyView and are re-added
        // for the next view.
        viewModel.accountInfo.observe(getViewLifecycleOwner(), this::updateUserInfo);
        viewModel.influenceInfo.observe(getViewLifecycleOwner(), this::updateInfluence);
        viewModel.consultInfo.observe(getViewLifecycleOwner(), this::showConsultDialog);
        viewModel.bannerList.observe(getViewLifecycleOwner(), this::showBanner);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Uses the user info cached in UserInfoManager instead of a new request. The binding check
        // covers calls made while no view exists.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (binding != null) {
                updateUserInfo(UserInfoManager.getInstance().getUserInfo());
            }
        }
    }

    public boolean isLoggedIn() {
        return AppConfigStore.getInstance().isLoggedIn();
    }

    public void showConsultDialog(PatientConsultInfo patientConsultInfo) {
        if (patientConsultInfo != null) {
            // A null value means there is no consult to show, so no dialog opens.
            AboutReDialog.newInstance(patientConsultInfo).show(getParentFragmentManager(), "DIALOG");
        }
    }

    @Override
    public void onRefreshFinish() {
        // Called by ReResearchFragment through its listener and by the base page through the
        // callback set in initFragments.
        binding.swipeLayout.setRefreshing(false);
    }

    public void updateUserInfo(com.common.base.model.AccountInfo info) {
        // A null account leaves the current avatar unchanged.
        if (info == null) return;
        String url = info.profilePhoto;
        ImageLoader.loadCircleAvatarByGender(getContext(), url, binding.ivDoctorHead, UserInfoUtils.getGenderNameOf(info));
    }

    /**
     * 更新影响力部分
     *
     * @param influenceBean 影响力部分
     */
    @SuppressLint("SetTextI18n")
    public void updateInfluence(InfluenceBean influenceBean) {
        if (influenceBean != null) {
            // An empty value or a negative value shows "-". Because of the negated comparison, NaN
            // also takes this branch.
            if (StringUtils.isEmpty(influenceBean.getPowerNum()) || !(Double.parseDouble(influenceBean.getPowerNum()) >= 0)) {
                TextViewUtils.setText(binding.yingxiang, "-");
            } else {
                try {
                    // For values of 10000 or more, the formatted string's last character is
                    // treated as the unit and the rest as the number, and the unit view is shown.
                    if (Double.parseDouble(influenceBean.getPowerNum()) >= 10000) {
                        String tempString = StringUtils.formatWithUnit(String.valueOf(Double.parseDouble(influenceBean.getPowerNum())));
                        String influenceNumber = tempString.substring(0, tempString.length() - 1);
                        String influenceUnit = tempString.substring(tempString.length() - 1);
                        TextViewUtils.setText(binding.yingxiang, influenceNumber);
                        TextViewUtils.setText(binding.yingxiangUnit, influenceUnit);
                        binding.yingxiangUnit.setVisibility(View.VISIBLE);
                    } else {
                        binding.yingxiangUnit.setVisibility(View.GONE);
                        // String.valueOf(double) always gives a decimal point or exponent form.
                        // The two regexes strip trailing zeros and then a trailing dot, so 45.0
                        // gives "45.0", then "45.", then "45", and 12.5 stays "12.5".
                        String influenceNumber = String.valueOf(Double.parseDouble(influenceBean.getPowerNum()));//要进行操作的字符串
                        if (influenceNumber.indexOf(".") > 0) { //判断是否有小数位
                            influenceNumber = influenceNumber.replaceAll("0+?$", "");//去掉多余的0
                            influenceNumber = influenceNumber.replaceAll("[.]$", "");//如最后一位是.则去掉
                        }
                        TextViewUtils.setText(binding.yingxiang, influenceNumber);
                    }
                } catch (Exception e) {
                    TextViewUtils.setText(binding.yingxiang, "-");
                }
            }
            if (!StringUtils.isEmpty(influenceBean.getPercentage())) {
                // The percentage must be an integer string; it sets both the rank text and the
                // progress bar.
                int percentage = Integer.parseInt(influenceBean.getPercentage());
                TextViewUtils.setText(binding.tvPaiMing, percentage + "%");
                binding.progressBar.setProgress(percentage);
            }
        } else {
            // With no data, a placeholder is shown; the rank text and progress bar keep their
            // previous values.
            TextViewUtils.setText(binding.yingxiang, "暂无");
        }

    }

    @Override
    public void pauseLoading() {
        // Fades the inquire button from alpha 1 to 0 over 300 ms without changing its visibility.
        ObjectAnimator objectAnimator = BannerLiveItemHelper.createAlphaAnimator(binding.toInquire, 1.0f, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.addListener(new BannerLiveItemHelper.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                binding.toInquire.clearAnimation();
            }
        });
        animSet.setDuration(300);
        animSet.play(objectAnimator);
        animSet.start();
    }

    @Override
    public void resumeLoading() {
        // Away from the first tab, the button is hidden and its alpha is reset to 1, so it is not
        // left transparent by pauseLoading's fade when it is shown again.
        if (binding.tabLayout.getSelectedTabPosition() != 0) {
            binding.toInquire.clearAnimation();
            binding.toInquire.setVisibility(View.GONE);
            binding.toInquire.setAlpha(1f);
        } else {
            binding.toInquire.setVisibility(View.VISIBLE);
            // On the first tab, the button is made visible and faded back in from 0 to 1 over 300
            // ms.
            ObjectAnimator objectAnimator = BannerLiveItemHelper.createAlphaAnimator(binding.toInquire, 0, 1.0f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.addListener(new BannerLiveItemHelper.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    binding.toInquire.clearAnimation();
                }
            });
            animSet.setDuration(300);
            animSet.play(objectAnimator);
            animSet.start();
        }
    }

    /**
     * ViewPage 的适配器
     */
    public static class ViewPageAdapter extends FragmentStateAdapter {
        /**
         * The same list instance as MedBrainFragment.fragments, so changes there show up here
         * after notifyDataSetChanged.
         */
        private List<Fragment> fragments;

        public ViewPageAdapter(
                @NonNull Fragment fragment,
                List<Fragment> fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the existing instance instead of building a new one, so each page keeps its
            // identity across rebuilds.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from the instance's hashCode. containsItem uses the same rule, so the
            // adapter can match surviving pages after notifyDataSetChanged.
            return fragments.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (Fragment fragment : fragments) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onFragmentResume() {
        // The light status-bar style and color are applied on every resume, before the base
        // class's resume handling.
        StatusBarHelper.setLightMode(getHostActivity(), true);
        StatusBarUtil.setStatusBarColor(getHostActivity(), null);
        super.onFragmentResume();
        if (isLoggedIn()) {
            // The user info refresh is skipped while the checker reports loading or disabled.
            if (!UserStateChecker.getInstance().isLoading() && !UserStateChecker.getInstance().isDisabled()) {
                UserInfoManager.getInstance().refreshUserInfo(null);
            }
        }
        if (needRefresh) {
            // The deferred refresh shows the spinner, clears the flag first, and then reloads the
            // user data and the visible page.
            binding.swipeLayout.setRefreshing(true);
            needRefresh = false;
            // 刷新用户信息
            refreshUserData();
            // 刷新现有列表
            refreshCurrentPage();
        }
    }

    /**
     * Unlike loginEvent, this handler has no login check; refreshUserData chooses between the
     * logged-in and logged-out views itself. Each page is cast to BaseFragment and refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        // 刷新用户数据
        refreshUserData();
        // 刷新现存列表
        for (Fragment fragment : fragments) {
            ((BaseFragment) fragment).refreshFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // 注销 活动绑定
        EventBus.getDefault().unregister(this);
        // Unregistering happens before the base teardown, so no event reaches handlers that use
        // the binding after the view is gone.
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHealthPortrailEventBus(RefreshHealthPortrailEvent event) {
        // Only sets the flag; the actual reload waits for onFragmentResume.
        needRefresh = true;
    }

    /**
     * 切换账号的时候
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchAccountEventBus() {
        // Reloads banners and account data; the pages themselves are not refreshed here.
        refreshUserData();
    }

}
