/*
 * Builds the personal-center home page as one pull-to-refresh list of section adapters with a
 * spacer between each section. refreshData loads one set of data when the user is logged in and
 * another when logged out, and the view model's LiveData results reach the adapters through the
 * update methods registered in initObserver. A login event sets needRefresh, and the next resume
 * performs a full reload. Taps on menu items are routed by index or by item name, and some routes
 * depend on the account's attestation and certification status codes.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import listener.CoordinatorListener;

import statusbar.StatusBarHelper;

import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.RealNameAuthUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.DoctorDataBoardBean;
import com.common.base.model.UnReadCount;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.model.peopleCenter.DashBoardTotalBean;
import com.common.base.model.user.IntegralStaticsBody;
import com.common.base.util.AppConfig;
import com.common.base.util.RxTransformers;
import com.common.base.util.ImageLoader;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.lorvario.homedzj.model.HomeDoctorDataBoardItemBean;
import com.lorvario.homedzj.view.adapter.home.HomeSpaceAdapter;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.FragmentHomeNewOkBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OKHealthHouseAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OKMyDetailsAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OKMyInformationAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OKMyIntegralAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OKMyToolsAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OKUserDataAdapterV2;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.OkBottomImgAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.OkDoctorDataBoardAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.UserDataItemBean;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.OkItemBean;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.viewmodel.HomeOkWebViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class HomeOKWebFragment extends BaseBindingFragment<FragmentHomeNewOkBinding, HomeOkWebViewModel> {
    private OKMyIntegralAdapter integralAdapter;
    private OkDoctorDataBoardAdapter doctorBoardAdapter;  // 看板适配器
    private OKMyDetailsAdapter detailsAdapter;
    private OKMyInformationAdapter informationAdapter;
    private OKMyToolsAdapter toolsAdapter;
    /**
     * Built lazily on first use; onMineMenuClick reads URLs back from it by tap index.
     */
    private List<OkItemBean> mineMenuItems;  // 我的栏目数据
    /**
     * Starts as the built-in list, but updateTools can overwrite its contents, and onCertMenuClick
     * indexes into it, so it has to match what the tools adapter shows.
     */
    private List<OkItemBean> certMenuItems; // 认证工具栏目数据
    private OKHealthHouseAdapter healthHouseAdapter;
    private HomeSpaceAdapter spaceAdapter;
    private OKUserDataAdapterV2 userDataAdapter;
    private OkBottomImgAdapter bottomImgAdapter;
    /**
     * Set by a login event and cleared by onFragmentResume after it runs a full refreshData.
     */
    private boolean needRefresh = false;

    /**
     * Given to the board adapter when it is created; board data later arrives through bindBoard.
     */
    private List<HomeDoctorDataBoardItemBean> doctorBoardItems = new ArrayList<>();

    /**
     * Status 10, 20, 50 and 30 all open the result page. A null model or any other status falls
     * through to the qualification check.
     */
    private void handleInternetCheckStatus(ApplyInternetCheckStatusModel model) {
        if (model != null) {
            int status = model.getStatus();
            if (status == 10 || status == 20 || status == 50) {
                RouterHelper.getRouter().openInternetHospitalResult(getContext());
            } else if (status == 30) {
                RouterHelper.getRouter().openInternetHospitalResult(getContext());
            } else {
                checkReportQualification();
            }
        } else {
            checkReportQualification();
        }
    }


    // 数据看板列表
    private final List<UserDataItemBean> userDataItems = new ArrayList<>();

    /**
     * Always produces six tiles in a fixed order. Each count falls back to "-" when the bean or
     * that field is null, and each visibility flag is false when the bean is null. For example,
     * caseNumber "12" with a null sampleNumber gives tiles of "12" and "-".
     */
    private List<UserDataItemBean> buildDashBoardItems(DashBoardTotalBean bean) {
        List<UserDataItemBean> dashboardItems = new ArrayList<>();
        String caseNumber = "-";
        if (bean != null && bean.caseNumber != null) {
            caseNumber = bean.caseNumber;
        }
        dashboardItems.add(new UserDataItemBean("病例", "CASE", caseNumber,bean!=null&&bean.isShowCase, ShareUrls.CaseUrls.CASE_URL));
        String sampleNumber = "-";
        if (bean != null && bean.sampleNumber != null) {
            sampleNumber = bean.sampleNumber;
        }
        dashboardItems.add(new UserDataItemBean("样本", "SAMPLE", sampleNumber, bean!=null&&bean.isShowSample,ShareUrls.InfoUrls.SAMPLE_URL));
        String patientNumber = "-";
        if (bean != null && bean.patientNumber != null) {
            patientNumber = bean.patientNumber;
        }
        dashboardItems.add(new UserDataItemBean("患者", "PATIENT", patientNumber,bean!=null&&bean.isShowPatient, ShareUrls.InfoUrls.PATIENT_URL));
        String documentNumber = "-";
        if (bean != null && bean.documentNumber != null) {
            documentNumber = bean.documentNumber;
        }
        dashboardItems.add(new UserDataItemBean("文章", "ARTICLE", documentNumber,bean!=null&&bean.isShowArticle,ShareUrls.InfoUrls.ARTICLE_URL));
        String popularScienceNumber = "-";
        if (bean != null && bean.popularScienceNumber != null) {
            popularScienceNumber = bean.popularScienceNumber;
        }
        dashboardItems.add(new UserDataItemBean("科普", "SCIDOC",  popularScienceNumber,bean!=null&&bean.isShowSciDoc,ShareUrls.InfoUrls.SCIDOC_URL));
        String videoNumber = "-";
        if (bean != null && bean.videoNumber != null) {
            videoNumber = bean.videoNumber;
        }
        dashboardItems.add(new UserDataItemBean("视频", "VIDEO", videoNumber,bean!=null&&bean.isShowVideo, ShareUrls.InfoUrls.VIDEO_URL));
        return dashboardItems;
    }

    private List<UserDataItemBean> buildDefaultDashBoardItems() {
        // Placeholders: every count is "-" and every flag is false.
        return buildDashBoardItems(null);
    }

    private List<OkItemBean> buildMineMenuItems() {
        // Built only while the list is empty and reused after that, so the current user id is
        // fixed into the first URL when the list is first built.
        if (ListUtils.isEmpty(mineMenuItems)) {
            mineMenuItems = new ArrayList<>();
            mineMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_page, String.format(ShareUrls.MineUrls.MY_PAGE_FORMAT, UserInfoManager.getInstance().getUserId()), true, "我的主页"));
            mineMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_cards, ShareUrls.InfoUrls.MY_CARD_URL, true, "我的卡包"));
            mineMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_likes, "lorvario://com.galbetra/flutter?url=/my/attention", true, "我的关注"));
            mineMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_collections, "lorvario://com.galbetra/flutter?url=/my/favorite", true, "我的收藏"));
        }
        return mineMenuItems;
    }


    private List<OkItemBean> buildCertMenuItems() {
        if (ListUtils.isEmpty(certMenuItems)) {
            certMenuItems = new ArrayList<>();
            // The first two items have empty URLs because onCertMenuClick handles them by name
            // rather than by link.
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_real_name, "", true, "实名认证"));
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_doctor_certify, "", true, "资质认证"));
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_publish_content, ShareUrls.InfoUrls.PUBLISH_URL, false, "发布内容"));
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_location_address, "lorvario://com.galbetra/user/locationEdit", true, "现居地址"));
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_re_cert, "lorvario://com.galbetra/flutter?url=/my/certificate/list", true, "研究证书"));
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_liaison, ShareUrls.InfoUrls.CONTACT_URL, true, "联络员"));
            certMenuItems.add(new OkItemBean(R.drawable.people_center_icon_my_help, "lorvario://com.galbetra/user/helpAndFeedback", true, "帮助反馈"));

        }
        return certMenuItems;
    }

    /**
     * Must run before bindRecyclerView. Only the mine-menu adapter gets its data up front; most
     * others start with null and are filled by the update methods. userDataAdapter shares
     * userDataItems.
     */
    private void initAdapters() {
        integralAdapter = new OKMyIntegralAdapter(requireContext(), null);
        detailsAdapter = new OKMyDetailsAdapter(requireContext(), null);
        informationAdapter = new OKMyInformationAdapter(requireContext(), buildMineMenuItems(), "");
        toolsAdapter = new OKMyToolsAdapter(requireContext(), null, "服务与工具");
        healthHouseAdapter = new OKHealthHouseAdapter(requireContext(), null);
        userDataAdapter = new OKUserDataAdapterV2(getContext(), userDataItems);
        spaceAdapter = new HomeSpaceAdapter(getContext(), null);
        bottomImgAdapter = new OkBottomImgAdapter(getContext(), null);
        informationAdapter.setOnItemClickListener((s, i) -> onMineMenuClick(s, i));
        toolsAdapter.setOnItemClickListener((s, i) -> onCertMenuClick(s, i));

        // **** 初始化 OkDoctorDataBoardAdapter ****
        doctorBoardAdapter = new OkDoctorDataBoardAdapter(requireContext(),doctorBoardItems);
    }

    private void bindRecyclerView() {
        // The order of add calls is the top-to-bottom display order, and the single spaceAdapter
        // instance is reused as every spacer. Pulling down calls onRefresh.
        BaseFeedItemHelper.BannerLiveItemHelper.of(binding.rv)
                .add(detailsAdapter)
                .add(spaceAdapter)
                .add(integralAdapter)
                .add(spaceAdapter)
                .add(doctorBoardAdapter) // **** 添加 OkDoctorDataBoardAdapter ****
                .add(spaceAdapter)
                .add(userDataAdapter)
                .add(spaceAdapter)
                .add(informationAdapter)
                .add(spaceAdapter)
                .add(healthHouseAdapter)
                .add(spaceAdapter)
                .add(toolsAdapter)
                .add(spaceAdapter)
                .add(bottomImgAdapter)
                .add(spaceAdapter)
                .setOnRefresh(binding.refreshLayout, () -> onRefresh());
    }

    /**
     * 点击我的栏目
     */
    private void onMineMenuClick(int s, int i) {
        // Index 0 needs real-name attestation first and then the doctor role; each failure shows a
        // toast and stops.
        if (i == 0) {
            if (!UserInfoUtils.isRealAttested()) {
                ToastUtils.showToast(getContext(), getString(com.common.base.R.string.please_complete_identity));
                return;
            }

            if (!UserInfoUtils.isDoctorRole()) {
                ToastUtils.showToast(getContext(), "请先完成资质认证");
                return;
            }
            // Index 0 opens the link as a web URL, while the other items go through the deep-link
            // handler.
            DeepLinkUtil.openWebUrl(getContext(), buildMineMenuItems().get(i).url);
        } else if (i == 4) {
            RouterHelper.getRouter().openWebPage(getContext(), "我的二维码", "");
        } else {
            // Any other index uses the stored item URL as a deep link, so the index must exist in
            // the built list.
            DeepLinkUtil.handleDeepLink(getContext(), buildMineMenuItems().get(i).url);
        }
    }

    /**
     * 点击认证栏目
     */
    private void onCertMenuClick(int s, int i) {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        // Protects against a tap index that is out of range after updateTools replaced the list
        // with a shorter one.
        if (ListUtils.isEmpty(certMenuItems) || i >= certMenuItems.size()) {
            return;
        }
        OkItemBean menuItemBean = certMenuItems.get(i);
        // Matched by display name rather than position, so it still works when a server list puts
        // the item anywhere.
        if (menuItemBean != null && TextUtils.equals("实名认证", menuItemBean.name)) {
            if (accountInfo == null) {
                return;
            }
            // realAttestation values 0, 20 and 30 each have their own route; any other value only
            // shows the waiting toast.
            switch (accountInfo.realAttestation) {
                case 0:
                    RouterHelper.getRouter().openMain(getHostActivity());
                    break;
                case 20:
                    LoginNavigator.openUrl(getContext(), ShareUrls.BASE_URL + "user/cert/checkName/detailInfo");
                    break;
                case 30:
                    RouterHelper.getRouter().openBack(getContext());
                    break;
                default:
                    ToastUtils.showMessage("实名认证中，请耐心等待");
                    break;
            }
        } else if (menuItemBean != null && TextUtils.equals("资质认证", menuItemBean.name)) {
            if (accountInfo == null) {
                return;
            }
            // Real-name states 0, 10 and 30 stop here with the real-name dialog before the
            // certification status is looked at.
            if (0 == accountInfo.realAttestation || 30 == accountInfo.realAttestation
                    || 10 == accountInfo.realAttestation) {
                RealNameAuthUtil.showRealNameAuthDialog(getContext());
                return;
            }
            int latestCertifyStatus = UserInfoUtils.getLatestCertifyStatus();
            // Certification status 0 opens registration, 10, 20, 30 and 40 open the message
            // center, and any other value does nothing.
            switch (latestCertifyStatus) {
                case 0:
                    if (0 == accountInfo.realAttestation || 30 == accountInfo.realAttestation || 10 == accountInfo.realAttestation) {
                        RealNameAuthUtil.showRealNameAuthDialog(getContext());
                    } else {
                        RouterHelper.getRouter().openRegister(getContext());
                    }

                    break;
                case 10:
                case 20:
                case 40:
                    RouterHelper.getRouter().openMessageCenter(getContext());
                    break;
                case 30:
                    RouterHelper.getRouter().openMessageCenter(getContext());
                    break;
            }
        } else {
            if (menuItemBean != null)
                DeepLinkUtil.handleDeepLink(getContext(), menuItemBean.url);
        }
    }

    /**
     * 更新积分信息
     */
    private void updateIntegral(IntegralStaticsBody integralStaticsBody) {
        // Each update method sets the new value on its adapter and then calls refresh so the
        // section is redrawn.
        integralAdapter.setConsumePoint(integralStaticsBody);
        integralAdapter.refresh();
    }

    /**
     * 更新个人信息
     */
    private void updateDetails(AccountInfo accountInfo) {
        detailsAdapter.refresh();
    }

    /**
     * 更新健康小屋
     */
    private void updateHealthHouse(List itemBeanList) {
        healthHouseAdapter.replaceItems(itemBeanList);
    }

    /**
     * 更新工具信息
     */
    private void updateTools(List itemBeanListTmp) {
        // The incoming list's contents are copied into certMenuItems so taps index the same items
        // shown, and nothing changes when the lists already match. An empty incoming list leaves
        // certMenuItems empty.
        if (certMenuItems == null) {
            certMenuItems = new ArrayList<>();
        }
        if (!ListUtils.isSameList(certMenuItems, itemBeanListTmp)) {
            certMenuItems.clear();
            if (!ListUtils.isEmpty(itemBeanListTmp))
                certMenuItems.addAll(itemBeanListTmp);
            toolsAdapter.setItems(itemBeanListTmp);
        }
    }

    /**
     * 更新个人数据
     */
    private void updateDashBoard(DashBoardTotalBean dashBoardTotalBean) {
        // A null bean produces the "-" placeholders through buildDashBoardItems.
        setDashBoardItems(buildDashBoardItems(dashBoardTotalBean));
    }

    /**
     * 更新积分数量
     */
    private void updateIntegralCount(Integer integer) {
        integralAdapter.setIntegralCount(integer);
        integralAdapter.refresh();
    }

    /**
     * 更新是否展示健康币
     */
    private void updateDetailsVisible(Boolean visible) {
        detailsAdapter.setHealthCoinVisible(visible);
        detailsAdapter.refresh();
    }

    /**
     * 更新是否展示绿色通道
     */
    private void updateDetailsEnabled(Boolean visible) {
        detailsAdapter.setGreenwayVisible(visible);
        detailsAdapter.refresh();
    }

    // **** 更新医生看板数据 ****
    private void updateDoctorBoard(DoctorDataBoardBean doctorDataBoardBean) {
        // A null result is ignored, so the board keeps its previous data.
        if (doctorDataBoardBean != null) {
            doctorBoardAdapter.bindBoard(doctorDataBoardBean);
        }
    }

    private void stopRefreshing(Long aLong) {
        binding.refreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        refreshData(true);
        // The spinner is hidden after a fixed 1000 ms, whether or not the loads have finished.
        RxTransformers.delayedCall(1000L, this::stopRefreshing);
    }

    private void onCoordinatorScrolled() {
        if (!(getHostActivity() instanceof CoordinatorListener)) {
            return;
        }
        ((CoordinatorListener) getHostActivity()).onScrolled();
    }

    private void onLoginTipClick(View view) {
        LoginNavigator.openLogin(getHostActivity(), 0);
    }

    public static HomeOKWebFragment newInstance() {
        return new HomeOKWebFragment();
    }

    /**
     * 刷新数据
     */
    private void refreshData(boolean cached) {
        // 处理未登录逻辑
        if (AppConfigStore.getInstance().isLoggedIn()) {
            // Health houses are loaded after either branch, so they appear whether or not the user
            // is logged in.
            loadLoggedInData();
        } else {
            loadLoggedOutData();
        }

        viewModel.loadHealthHouses();
    }


    private void loadLoggedInData() {
        // Hides the login tip and starts eight loads; their results come back through the
        // observers in initObserver.
        binding.flyTipToLogin.setVisibility(View.GONE);

        viewModel.loadAccountInfo();
        viewModel.loadIntegralStatics();
        viewModel.loadIntegralCount();
        viewModel.loadHealthCoinSwitch();
        viewModel.loadServiceTools();
        viewModel.loadGreenwaySwitch();
        viewModel.loadDoctorDataBoard();
        viewModel.loadDashBoardTotal();
    }

    private void loadLoggedOutData() {

        // Resets the points and health-coin sections and shows placeholder tiles, yet still
        // requests the doctor board and dashboard totals.
        showLoginTip();
        setDashBoardItems(buildDefaultDashBoardItems());
        integralAdapter.setConsumePoint(null);
        integralAdapter.setIntegralCount(null);
        integralAdapter.refresh();
        detailsAdapter.setHealthCoinVisible(false);
        detailsAdapter.refresh();

        viewModel.loadDoctorDataBoard();
        viewModel.loadDashBoardTotal();
    }

    /**
     * 设置数据看板数据
     */
    private void setDashBoardItems(List<UserDataItemBean> list) {
        // Compares before changing anything, so the adapter refreshes only when the content is
        // different.
        if (!ListUtils.isSameList(userDataItems, list)) {
            userDataItems.clear();
            userDataItems.addAll(list);
            userDataAdapter.refresh();
        }
    }

    /**
     * 显示获取登录提示信息
     */
    private void showLoginTip() {
        binding.flyTipToLogin.setVisibility(View.VISIBLE);
        // The click listener is attached again each time the tip is shown, which replaces the
        // earlier one.
        binding.flyTipToLogin.setOnClickListener(this::onLoginTipClick);
    }

    /**
     * 判断报名权限
     */
    private void checkReportQualification() {
        // 判断权限
        if (!UserInfoUtils.isRealAttested() && !UserInfoUtils.isDoctorRole()) {
            ToastUtils.showMessage("必须完成实名认证、资质认证才可继续报名！");
        } else if (!UserInfoUtils.isDoctorRole()) {
            ToastUtils.showMessage("必须完成资质认证才可继续报名！");
        } else if (!UserInfoUtils.isRealAttested()) {
            ToastUtils.showMessage("必须完成实名认证才可继续报名！");
        } else {
            RouterHelper.getRouter().openAbout(getContext());
        }
    }


    @Override
    protected void initObserver() {

        // Observers are tied to the view lifecycle, so updates stop once the fragment's view is
        // destroyed.
        viewModel.integralStatics.observe(getViewLifecycleOwner(), this::updateIntegral);
        viewModel.accountInfo.observe(getViewLifecycleOwner(), this::updateDetails);
        viewModel.healthHouseList.observe(getViewLifecycleOwner(), this::updateHealthHouse);
        viewModel.serviceTools.observe(getViewLifecycleOwner(), this::updateTools);
        viewModel.applyCheckStatus.observe(getViewLifecycleOwner(), this::handleInternetCheckStatus);
        viewModel.getDashBoardTotal().observe(getViewLifecycleOwner(), this::updateDashBoard);
        viewModel.integralCount.observe(getViewLifecycleOwner(), this::updateIntegralCount);
        viewModel.healthCoinVisible.observe(getViewLifecycleOwner(), this::updateDetailsVisible);
        viewModel.greenwayVisible.observe(getViewLifecycleOwner(), this::updateDetailsEnabled);
        viewModel.doctorDataBoard.observe(getViewLifecycleOwner(), this::updateDoctorBoard); // **** 观察医生看板数据 ****
    }

    @Override
    protected void initView() {
        // Order matters here: adapters must exist before the recycler is bound, and placeholder
        // tiles are set before the first refresh so the data section is never empty.
        StatusBarUtils.setupStatusBar(getHostActivity(), binding.viewTop, false, false);
        StatusBarHelper.setLightMode(getHostActivity(), true);
        String topBgUrl = AppConfig.getInstance().topBgUrl;
        if (!TextUtils.isEmpty(topBgUrl)) {
            ImageLoader.loadImageWithPlaceholder(getContext(), topBgUrl, binding.ivTopBg, R.drawable.white_top_bg);
        }
        initAdapters();
        bindRecyclerView();
        binding.coordinatorLayout.setListener(this::onCoordinatorScrolled);
        setDashBoardItems(buildDefaultDashBoardItems());
        refreshData(true);
    }

    @Override
    protected boolean isEnableEventBus() {
        return true;
    }

    @Override
    protected boolean isTrackPage() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        // A logout clears the page at once, while a login waits for the next resume to run the
        // full reload.
        needRefresh = true;
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            loadLoggedOutData();
        }
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // On an ordinary resume while logged in, only account info and points are reloaded; after
        // a login event the full refresh runs instead.
        if (AppConfigStore.getInstance().isLoggedIn() && !needRefresh) {
            viewModel.loadAccountInfo();
            viewModel.loadIntegralStatics();
        }
        if (needRefresh) {
            refreshData(true);
            needRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshFragment() {
        // The binding check keeps this from touching views when the fragment's view is not
        // present.
        if (AppConfigStore.getInstance().isLoggedIn() && binding != null) {
            binding.coordinatorLayout.setTapEnabled(UserInfoManager.getInstance().getTapEnabled());
        }
    }

    /**
     * 监听未读数事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadCountEvent(UnReadCount unReadCount) {
        // The adapter is null until initView has run, so events that arrive earlier are dropped.
        if (detailsAdapter != null) {
            detailsAdapter.updateBadgeCount(unReadCount.getUnReadCount());
        }
    }
}
