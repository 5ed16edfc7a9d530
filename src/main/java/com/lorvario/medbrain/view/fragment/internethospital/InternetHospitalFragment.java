/*
 * Shows a paged list of service records for one internet hospital service type, and shows it only
 * once login and the doctor's application status allow. initView reads the type from the
 * arguments, sets the title, wires the buttons, builds the adapter chain and then asks the view
 * model for the application status. The view model observers switch between the join panel and the
 * list, reset paging and request pages. pageIndex, loadedCount and tabType are shared by the tab
 * listener, the load-more callback and the observers, and the serviceList observer merges each
 * page using loadedCount. EventBus events for login, scroll-to-top and consult status trigger a
 * refresh or relabel the share buttons.
 */
package com.lorvario.medbrain.view.fragment.internethospital;

import app.common.constants.ShareUrls;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.HealthInquiryEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.ScrollViewScrollToTopEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.Share;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.util.ClickThrottle;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ShareDialog;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.DelegateAdapterHelper;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.FragmentInternetHospitalBinding;
import com.lorvario.medbrain.view.adapter.internethospital.InternetHospitalServiceAdapter;
import com.lorvario.medbrain.view.adapter.internethospital.InternetHospitalServiceTabAdapter;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 互联网医院服务页面
 */
@Deprecated
public class InternetHospitalFragment extends BaseBindingFragment<FragmentInternetHospitalBinding, InternetHospitalViewModel> {
    /**
     * These codes are compared both with the fragment's serviceType and with each record's
     * getServiceType(); record types 1 and 3 are also handled as literals in the item click
     * listener.
     */
    public final static int SECOND_OPINION_TYPE = 4;
    public final static int HEALTH_CONSULT_TYPE = 2;
    public final static int MULTI_CANCER_CONSULT_TYPE = 5;
    private InternetHospitalServiceAdapter internetHospitalServiceAdapter;
    /**
     * Last status from applyStatus, or 0 when it is null; onJoinButtonClick switches on it, so 30
     * opens the home page, 10, 20 and 50 open the result page, and anything else opens the about
     * page.
     */
    private int certificationStatus;
    private final boolean awaitingResult = false;
    /**
     * Stays -1 until initView reads the "service_type" argument; loadServiceList sends no request
     * while it is not positive.
     */
    private int serviceType = -1;
    /**
     * Set by the tab adapter's status listener and sent with every page request.
     */
    private int tabType = 1;
    /**
     * 目前加载第几页
     */
    private int pageIndex = 1;

    /**
     * 加载pageIndex之前，有多少条数据
     */
    private int loadedCount = 0;
    /**
     * Used both as the request size and as an argument to updateList, so the adapter knows how
     * many rows a page holds after loadedCount.
     */
    private final int PAGE_SIZE = 10;
    /**
     * True only when the application status is 30; the share-entry buttons use it to pick
     * openLogin or openInternetHospitalHome.
     */
    private boolean isMemberJoined = false;
    private final List<InternetHospitalServiceBean> dataList = new ArrayList<>();
    private final List<String> tabDatas = new ArrayList<>();
    /**
     * Set when a record is tapped, so onFragmentResume reloads the current page once when the user
     * comes back.
     */
    private boolean needRefreshList = false;

    /**
     * Sends a request for the page in pageIndex with the current serviceType and tabType; the rows
     * come back through the serviceList observer, not as a return value.
     */
    private void loadServiceList() {
        if (serviceType > 0) {
            viewModel.loadServiceList(serviceType, tabType, pageIndex, PAGE_SIZE);
        }
    }

    /**
     * Stores the type under "service_type", the key that initView reads back.
     */
    public static InternetHospitalFragment newInstance(int serviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("service_type", serviceType);
        InternetHospitalFragment fragment = new InternetHospitalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On the first call this builds the tab header, the record adapter and the load-more chain.
     * Later calls, which come from refreshFragment, only empty dataList and notify the adapter, so
     * the listeners and adapters stay in place.
     */
    private void initServiceList() {
        if (internetHospitalServiceAdapter == null) {
            // tabDatas gets one entry before the tab adapter is built over it.
            tabDatas.add("**");
            InternetHospitalServiceTabAdapter tabDelegateAdapter = new InternetHospitalServiceTabAdapter(this.getContext(), tabDatas, serviceType);
            // Changing tabs resets paging to page 1 with zero loaded rows before it requests the
            // list again.
            tabDelegateAdapter.setStatusListener(tabType -> {
                this.tabType = tabType;
                pageIndex = 1;
                loadedCount = 0;
                loadServiceList();
            });

            internetHospitalServiceAdapter = new InternetHospitalServiceAdapter(this.getContext(), dataList);
            // Each click is dispatched by the record's type. Types 1, 4, 2 and 5 open a detail URL
            // formatted with the record code, and 2 and 5 share the consultation detail URL. Type
            // 3 asks for an inquiry result, and the inquiryResult observer opens that page. The
            // size check ignores positions past the current list.
            internetHospitalServiceAdapter.setOnItemClickListener((parentPosition, position) -> {
                if (position < dataList.size()) {
                    if (1 == dataList.get(position).getServiceType()) {
                        LoginNavigator.openUrl(getContext(), String.format(ShareUrls.InternetHospital.SERVICE_RECORD_DETAIL, dataList.get(position).getServiceRecordCode()));
                    } else if (SECOND_OPINION_TYPE == dataList.get(position).getServiceType()) {
                        LoginNavigator.openUrl(getContext(), String.format(ShareUrls.InternetHospital.SECOND_OPINION_RECORD_DETAIL, dataList.get(position).getServiceRecordCode()));
                    } else if (HEALTH_CONSULT_TYPE == dataList.get(position).getServiceType()) {
                        LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Consultation.RECORD_DETAIL, dataList.get(position).getServiceRecordCode()));
                    } else if (3 == dataList.get(position).getServiceType()) {
                        viewModel.loadInquiryResult(dataList.get(position).getPatientAccountCode(), dataList.get(position).getConsultationType());
                    } else if(MULTI_CANCER_CONSULT_TYPE == dataList.get(position).getServiceType()){
                        LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Consultation.RECORD_DETAIL, dataList.get(position).getServiceRecordCode()));
                    }
                    // This runs for every in-range click whatever the type: it posts the record's
                    // consultation type and code to the view model and marks the list for a reload
                    // on resume.
                    viewModel.tabIndex.postValue(dataList.get(position).getConsultationType());
                    viewModel.pendingText.postValue(dataList.get(position).getServiceRecordCode());
                    needRefreshList = true;
                }
            });
            // The tab adapter is added before the record adapter, so the header sits above the
            // records in the same RecyclerView.
            LoadMoreDelegateAdapter loadMoreDelegateAdapter = DelegateAdapterHelper.Builder.with(binding.rvInternetHospitalQa)
                    .add(tabDelegateAdapter)
                    .add(internetHospitalServiceAdapter)
                    .setLoadMore(this.getContext(), () -> {
                        // Load-more saves the current size as the offset before moving to the next
                        // page; for example, after one full page loadedCount becomes 10 and
                        // pageIndex becomes 2, so the next result is merged after row 10.
                        loadedCount = dataList.size();
                        pageIndex = pageIndex + 1;
                        loadServiceList();
                    }).build();
            internetHospitalServiceAdapter.setLoadMoreAdapter(loadMoreDelegateAdapter);
        } else {
            dataList.clear();
            internetHospitalServiceAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initObserver() {
        // Statuses 10, 20 and 50 show the join panel with the check-status label. Status 30 marks
        // the user as a member, shows the list, resets paging, posts true to the three share
        // flags, loads the first page and loads the treatment config. Any other status, or a null
        // result, shows the join panel.
        viewModel.applyStatus.observe(this, applyCheckStatusResult -> {
            isMemberJoined = 30 == (applyCheckStatusResult != null ? applyCheckStatusResult.getStatus() : 0);
            this.certificationStatus = applyCheckStatusResult != null ? applyCheckStatusResult.getStatus() : 0;
            if (applyCheckStatusResult != null && (10 == applyCheckStatusResult.getStatus() || 20 == applyCheckStatusResult.getStatus() || 50 == applyCheckStatusResult.getStatus()))
            {
                binding.btJoinInternetHospital.setText("查看申请状态");
                binding.joinInternetHospital.setVisibility(View.VISIBLE);
                binding.rvInternetHospitalQa.setVisibility(View.GONE);
                binding.llInternetHospitalNoQa.setVisibility(View.GONE);
            } else if (isMemberJoined) {
                binding.joinInternetHospital.setVisibility(View.GONE);
                binding.rvInternetHospitalQa.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadedCount = 0;
                viewModel.smoStatus.postValue(true);
                viewModel.businessCode.postValue(true);
                viewModel.healthConsultationOpen.postValue(true);
                loadServiceList();
                viewModel.loadTreatmentConfig();
                binding.btJoinInternetHospital.setText("立即加入");
            } else {
                binding.joinInternetHospital.setVisibility(View.VISIBLE);
                binding.rvInternetHospitalQa.setVisibility(View.GONE);
                binding.llInternetHospitalNoQa.setVisibility(View.GONE);
            }
        });
        // Branches the same way as the applyStatus observer, but a true verification result comes
        // first: the list is shown and loaded even when the status is not 30, though without
        // loadTreatmentConfig. The stored applyStatus value is read again to refresh
        // isMemberJoined and certificationStatus.
        viewModel.verifyResult.observe(this, isCounselingMdmMember -> {
            LogUtils.log("isCounselingMdmMemberLiveData---------->" + isCounselingMdmMember);
            ApplyInternetCheckStatusModel applyCheckStatusResult = viewModel.applyStatus.getValue();
            isMemberJoined = 30 == (applyCheckStatusResult != null ? applyCheckStatusResult.getStatus() : 0);
            this.certificationStatus = applyCheckStatusResult != null ? applyCheckStatusResult.getStatus() : 0;
            if (isCounselingMdmMember != null && isCounselingMdmMember)
            {
                binding.joinInternetHospital.setVisibility(View.GONE);
                binding.rvInternetHospitalQa.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadedCount = 0;
                viewModel.smoStatus.postValue(true);
                viewModel.businessCode.postValue(true);
                viewModel.healthConsultationOpen.postValue(true);
                loadServiceList();
                binding.btJoinInternetHospital.setText("立即加入");
            }
            else if (applyCheckStatusResult != null && (10 == applyCheckStatusResult.getStatus() || 20 == applyCheckStatusResult.getStatus() || 50 == applyCheckStatusResult.getStatus()))
            {
                binding.btJoinInternetHospital.setText("查看申请状态");
                binding.joinInternetHospital.setVisibility(View.VISIBLE);
                binding.rvInternetHospitalQa.setVisibility(View.GONE);
                binding.llInternetHospitalNoQa.setVisibility(View.GONE);
            } else if (isMemberJoined) {
                binding.joinInternetHospital.setVisibility(View.GONE);
                binding.rvInternetHospitalQa.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadedCount = 0;
                viewModel.smoStatus.postValue(true);
                viewModel.businessCode.postValue(true);
                viewModel.healthConsultationOpen.postValue(true);
                loadServiceList();
                viewModel.loadTreatmentConfig();
                binding.btJoinInternetHospital.setText("立即加入");
            } else {
                binding.joinInternetHospital.setVisibility(View.VISIBLE);
                binding.rvInternetHospitalQa.setVisibility(View.GONE);
                binding.llInternetHospitalNoQa.setVisibility(View.GONE);
            }
        });
        viewModel.serviceList.observe(this, r -> {
            // Passes the offset and the page size with the new rows; dataList, the list the
            // adapter was built with, is checked for emptiness only after this update.
            internetHospitalServiceAdapter.updateList(loadedCount, PAGE_SIZE, r);
            // With no records, the no-data panel is shown along with the entry card that matches
            // serviceType, if there is one.
            if (ListUtils.isEmpty(dataList)) {
                binding.llInternetHospitalNoQa.setVisibility(View.VISIBLE);
                if (serviceType == SECOND_OPINION_TYPE) {
                    binding.rlyMedicalRecordConsult.setVisibility(View.VISIBLE);
                } else if (serviceType == HEALTH_CONSULT_TYPE) {
                    binding.relHealthConsult.setVisibility(View.VISIBLE);
                } else if (serviceType == MULTI_CANCER_CONSULT_TYPE) {
                    binding.rlyOnlineSubsequentVisit.setVisibility(View.VISIBLE);
                }
            } else {
                binding.llInternetHospitalNoQa.setVisibility(View.GONE);
            }
            // The pull-to-refresh spinner stops whether or not any rows arrived.
            binding.swipeLayout.setRefreshing(false);
        });
        // Each flag labels its button: true gives "分享" and false gives "去开启". The click handlers
        // read the same LiveData values to choose between sharing and routing.
        viewModel.smoStatus.observe(this, r -> TextViewUtils.setText(binding.tvMedicalRecordConsultButton, r ? "分享" : "去开启"));
        viewModel.businessCode.observe(this, r -> TextViewUtils.setText(binding.tvOnlineSubsequentVisitButton, r ? "分享" : "去开启"));
        viewModel.healthConsultationOpen.observe(this, r -> TextViewUtils.setText(binding.tvHealthConsultButton, r ? "分享" : "去开启"));
        // The treatment config shows or hides each of the three entry cards; a null config changes
        // nothing.
        viewModel.treatmentConfig.observe(this, r -> {
            if (r != null) {
                binding.relHealthConsult.setVisibility(r.haveHealthConsultationStatus ? View.VISIBLE : View.GONE);
                binding.rlyOnlineSubsequentVisit.setVisibility(r.haveBusinessStatus ? View.VISIBLE : View.GONE);
                binding.rlyMedicalRecordConsult.setVisibility(r.haveSmoStatus ? View.VISIBLE : View.GONE);
            }
        });
        // An empty result opens nothing. maxYear is 10 by default, 70 when selectedType is 4 and
        // 40 when it is 5, and it is passed as the second format argument of the result URL.
        viewModel.inquiryResult.observe(this, r -> {
            if (!StringUtils.isEmpty(r)) {
                int maxYear = 10;
                if(viewModel.selectedType.getValue() != null ){
                    if (viewModel.selectedType.getValue() == SECOND_OPINION_TYPE) {//二次问诊
                        maxYear = 70;
                    } else if (viewModel.selectedType.getValue() == MULTI_CANCER_CONSULT_TYPE) {//多癌联筛咨询
                        maxYear = 40;
                    }
                }
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Inquiry.RESULT, r, maxYear, 10));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollViewScrollToTop(ScrollViewScrollToTopEvent event) {
        binding.rvInternetHospitalQa.smoothScrollToPosition(0);
    }

    /**
     * Only types 2 and 4 update a flag, and both read isHealthConsultationStatus from the event;
     * every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHealthInquiryEvent(HealthInquiryEvent event) {
        switch (event.getServerType()) {
            case HEALTH_CONSULT_TYPE:
                viewModel.healthConsultationOpen.postValue(event.isHealthConsultationStatus());
                break;
            case SECOND_OPINION_TYPE:
                viewModel.smoStatus.postValue(event.isHealthConsultationStatus());
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        // serviceType must be known before the title, the adapters and any page request use it.
        if (getArguments() != null) {
            serviceType = getArguments().getInt("service_type", -1);
        }
        // Keeps the default title unless the type is 4, 2 or 5.
        String mheadTitle = "互联网医院";
        if (serviceType == SECOND_OPINION_TYPE) {
            mheadTitle = "二次问诊";
        } else if (serviceType == HEALTH_CONSULT_TYPE) {
            mheadTitle = "健康咨询";
        }else if(serviceType == MULTI_CANCER_CONSULT_TYPE){
            mheadTitle = "多癌联筛咨询";
        }
        setTitle(mheadTitle);

        binding.btJoinInternetHospital.setOnClickListener(this::onJoinButtonClick);
        binding.tvHealthConsultButton.setOnClickListener(this::onHealthConsultClick);
        binding.tvOnlineSubsequentVisitButton.setOnClickListener(this::onSubsequentVisitClick);
        binding.tvMedicalRecordConsultButton.setOnClickListener(this::onMedicalRecordClick);

        // The adapters must exist before the status request, because the serviceList observer
        // calls updateList on internetHospitalServiceAdapter without a null check.
        initServiceList();
        refreshCertificationStatus();

        // Pull-to-refresh goes through refreshFragment, which clears the list and checks the
        // status again.
        binding.swipeLayout.setOnRefreshListener(this::refreshFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // A login or logout changes what this page may show, so the whole page is refreshed.
        refreshFragment();//登录切换时刷新
    }

    /**
     * Logged-out users are sent to login. Logged-in users are checked in order for real-name
     * status, qualification and doctor role, and the first failure stops with a toast; only then
     * does the status switch pick the page.
     */
    private void onJoinButtonClick(View v) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            if (!UserInfoUtils.isRealAttested()) {
                ToastUtils.show("请先完成实名认证！");
                return;
            }

            if (!(UserInfoUtils.getCertifyStatus() == UserInfoUtils.CertifyStatus.STATUS_PASSED)) {
                ToastUtils.show("请先完成资质认证！");
                return;
            }

            if (!UserInfoUtils.isDoctorRole()) {
                ToastUtils.show("目前仅支持医师申请，感谢您的关注！");
                return;
            }
            //按申请状态跳转
            switch (certificationStatus) {
                case 30:
                    RouterHelper.getRouter().openInternetHospitalHome(getContext());
                    break;
                case 10:
                case 20:
                case 50:
                    RouterHelper.getRouter().openInternetHospitalResult(this.getContext());
                    break;
                default:
                    RouterHelper.getRouter().openAbout(requireContext());
                    break;
            }
        } else {
            LoginNavigator.startLogin(getHostActivity(), 0);
        }
    }

    private void onHealthConsultClick(View v) {
        // Boolean.TRUE.equals treats a null flag the same as false.
        if (Boolean.TRUE.equals(viewModel.healthConsultationOpen.getValue())) {
            showShareDialog("健康咨询", "感觉不适？在这里免费咨询、预约挂号、线下就诊", ShareUrls.InternetHospital.HEALTH_CONSULT_SHARE);
        } else{
            if (isMemberJoined) {
                RouterHelper.getRouter().openLogin(getContext());
            } else {
                RouterHelper.getRouter().openInternetHospitalHome(this.getContext());
            }
        }
    }

    private void onSubsequentVisitClick(View view) {
        if (Boolean.TRUE.equals(viewModel.businessCode.getValue())) {
            showShareDialog("在线复诊", "为已在线下获得明确诊断的患者，提供续方开药服务", ShareUrls.InternetHospital.SUBSEQUENT_VISIT_SHARE);
        } else {
            if (isMemberJoined) {
                RouterHelper.getRouter().openLogin(getContext());
            } else {
                RouterHelper.getRouter().openInternetHospitalHome(this.getContext());
            }
        }
    }

    private void onMedicalRecordClick(View view) {
        if (Boolean.TRUE.equals(viewModel.smoStatus.getValue())) {
            showShareDialog("二次问诊", "为线下诊断不明或危重疾病的患者，提供权威专家的读片/咨询服务", ShareUrls.InternetHospital.SECOND_OPINION_SHARE);
        } else {
            if (isMemberJoined) {
                RouterHelper.getRouter().openLogin(getContext());
            } else {
                RouterHelper.getRouter().openInternetHospitalHome(this.getContext());
            }
        }
    }

    private void onCertificationClick(View v) {
        UserInfoUtils.jumpToCertify(this.getContext());
    }

    private void onRealNameClick(View v) {
        UserInfoUtils.jumpToRealNameAuth(this.getContext());
    }

    /**
     * Callback for sharing to a work team: a logged-in user only sees a toast, and a logged-out
     * user is sent to login from this fragment.
     */
    private void shareToWorkTeam() {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            ToastUtils.show(getString(R.string.can_not_share_to_work_team));
        } else {
            LoginNavigator.startLoginFromFragment(this, 0);
        }
    }

    /**
     * When logged in, the list is shown, the application status is requested and a refresh is
     * requested with the account code if user info exists. When logged out, only the join panel is
     * shown. After that, both status lines are rebuilt from the current login, certification and
     * real-name state.
     */
    private void refreshCertificationStatus() {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            binding.rvInternetHospitalQa.setVisibility(View.VISIBLE);
            viewModel.loadApplyStatus();
            if (UserInfoManager.getInstance().getUserInfo() != null) {
                viewModel.requestRefresh(UserInfoManager.getInstance().getUserInfo().accountCode);
            }
        } else {
            binding.rvInternetHospitalQa.setVisibility(View.GONE);
            binding.llInternetHospitalNoQa.setVisibility(View.GONE);
            binding.joinInternetHospital.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder mCertificationDoctorText = new SpannableStringBuilder();
        mCertificationDoctorText
                .append(TextSpanHelper.colorSpan(getContext(),
                        AppConfigStore.getInstance().isLoggedIn() && (UserInfoUtils.getCertifyStatus() == UserInfoUtils.CertifyStatus.STATUS_PASSED) ? "您已完成资质认证，" : "您未完成资质认证，", R.color.common_font_third_class))
                .append(TextSpanHelper.colorSpan(getContext(), AppConfigStore.getInstance().isLoggedIn() && (UserInfoUtils.getCertifyStatus() == UserInfoUtils.CertifyStatus.STATUS_PASSED) ? "去查看" : "去认证", R.color.common_EB9D00))
        ;
        TextViewUtils.setSpannableText(binding.tvDoctorCertification, mCertificationDoctorText);
        // The wrapper sends logged-out users to login instead of opening the certification page.
        binding.tvDoctorCertification.setOnClickListener(new LoginCheckClickListener(getHostActivity(), this::onCertificationClick));

        // The same builder is reused for the real-name line.
        mCertificationDoctorText.clear();
        mCertificationDoctorText
                .append(TextSpanHelper.colorSpan(getContext(),
                        AppConfigStore.getInstance().isLoggedIn() && UserInfoUtils.isRealAttested() ? "您已完成实名，" : "您未完成实名，", R.color.common_font_third_class))
                .append(TextSpanHelper.colorSpan(getContext(), AppConfigStore.getInstance().isLoggedIn() && UserInfoUtils.isRealAttested() ? "去查看" : "去认证", R.color.common_EB9D00));
        TextViewUtils.setSpannableText(binding.tvDoctorRealName, mCertificationDoctorText);
        binding.tvDoctorRealName.setOnClickListener(new LoginCheckClickListener(getHostActivity(), this::onRealNameClick));
    }

    private void showShareDialog(String title, String shareContent, String url) {
        // Every share from this page carries the fixed "INTERNET_HOSPITAL" tag.
        Share share = new Share(title, shareContent, url, "INTERNET_HOSPITAL");
        new ShareDialog(getHostActivity(), getPage())
                .showShare(share, () -> shareToWorkTeam());
    }

    @Override
    protected FragmentInternetHospitalBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInternetHospitalBinding.inflate(inflater, container, false);
    }

    @Override
    protected InternetHospitalViewModel getViewModel() {
        return new InternetHospitalViewModel();
    }

    /**
     * Uses the same routing as the share-entry buttons when their flag is off.
     */
    public void openServiceEntry() {
        if (isMemberJoined) {
            RouterHelper.getRouter().openLogin(getContext());
        } else {
            RouterHelper.getRouter().openInternetHospitalHome(this.getContext());
        }
    }

    /**
     * 未登录时跳转登录，已登录时才执行点击事件
     */
    static class LoginCheckClickListener implements View.OnClickListener {
        private final View.OnClickListener l;
        private final Context mContext;

        /**
         * The context is cast to Activity when a logged-out user clicks, so callers pass
         * getHostActivity().
         */
        public LoginCheckClickListener(Context context, View.OnClickListener l) {
            this.mContext = context;
            this.l = l;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat clicks are dropped before the login check.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (!AppConfigStore.getInstance().isLoggedIn()) {
                LoginNavigator.startLogin((Activity) mContext, 0);
            } else {
                // A null wrapped listener makes a logged-in click do nothing.
                if (l != null) {
                    l.onClick(v);
                }
            }
        }
    }

    @Override
    protected boolean isEnableEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the default EventBus before the base class tears down the view, since
        // the subscribers use binding.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The flag is cleared after one reload, so later resumes do not request again until
        // another record is tapped.
        if (needRefreshList) {
            loadServiceList();//从列表项返回时刷新
            needRefreshList = false;
        }
    }

    @Override
    public void refreshFragment() {
        // Clears the list through initServiceList. On the first load, initView does the full
        // setup; after that, only the status is checked again, and its observers reload page 1.
        super.refreshFragment();
        initServiceList();//初始化服务列表
        //只有第一次加载时才调用InitView
        if (getIsFirst()) {
            initView();
        } else {
            refreshCertificationStatus();
        }
    }
}
