/*
 * Shows a paged list of service records for one service type, with a tab header, an empty-state
 * panel and a share button. The service bean comes either from arguments or, failing that, from
 * the view model's first bean for the type; initContent runs once a bean is present, sets up the
 * adapters and starts the first fetch. Paging state lives in currentTab, pageIndex and
 * lastPageCount, which refresh and tab changes reset. Results flow back through LiveData into
 * showRecords. The fragment is registered with EventBus between initView and onDestroyView, and a
 * record opened from the list triggers a refetch on the next resume.
 */
package com.lorvario.medbrain.view.fragment.internethospital.serverlist;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.HealthInquiryEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.ServerType;
import com.common.base.model.Share;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ShareDialog;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutAdapters;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.FragmentServerRecordListBinding;
import com.lorvario.medbrain.view.adapter.internethospital.InternetHospitalServiceAdapter;
import com.lorvario.medbrain.view.adapter.internethospital.InternetHospitalServiceTabAdapter;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServerRecordListFragment extends BaseBindingFragment<FragmentServerRecordListBinding, ServerRecordListViewModel> {

    private InternetHospitalServiceAdapter serviceAdapter;
    /**
     * currentTab is the status filter sent with each request, starting at 1; pageIndex is 1-based,
     * and lastPageCount is the record count before the page being fetched, which is passed to
     * updateList.
     */
    private int currentTab = 1;
    private int pageIndex = 1;
    private int lastPageCount = 0;
    private final int pageSize = 10;
    private int serviceType;
    /**
     * Set when a record detail is opened, so the list refetches on the next resume.
     */
    private boolean shouldRefresh = false;
    /**
     * records is the list handed to serviceAdapter, and the empty state is judged from it.
     */
    private final List<InternetHospitalServiceBean> records = new ArrayList<>();
    private PatientServiceBean serviceBean;
    private final List<String> tabTitles = new ArrayList<>();

    @Override
    protected void initObserver() {
        viewModel.serviceList.observe(this, this::showRecords);
        // firstService is only requested when serviceBean is missing from arguments, and its
        // arrival triggers initContent.
        viewModel.firstService.observe(this, this::onServiceLoaded);
        viewModel.consultationEnabled.observe(this, this::updateShareButton);
    }

    @Override
    protected void initView() {
        setTitle("互联网医院");
        // Registration here is paired with the unregister in onDestroyView; HealthInquiryEvent is
        // the only event this class subscribes to.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            serviceBean = getArguments().getParcelable("service");
            // With a bean in arguments the content starts at once; otherwise the type alone is
            // used to load the first matching bean, and initContent waits for onServiceLoaded. If
            // that load returns an empty list nothing is posted, so no adapters or fetches are set
            // up.
            if (serviceBean != null) {
                serviceType = serviceBean.getType();
                initContent();
            } else {
                serviceType = getArguments().getInt("type");
                viewModel.loadServiceBean(serviceType);
            }
        }
        binding.swipeLayout.setOnRefreshListener(this::refreshFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(HealthInquiryEvent event) {
        // Any HealthInquiryEvent reloads the share-button state for the current serviceType.
        viewModel.loadConsultationStatus(serviceType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (shouldRefresh) {
            // The refetch uses the current tab and pageIndex, not page 1.
            fetchRecords();
            shouldRefresh = false;
        }
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        viewModel.loadConsultationStatus(serviceType);
        // Paging restarts at page 1 with no earlier records, and consultation status is reloaded
        // along with the list.
        pageIndex = 1;
        lastPageCount = 0;
        fetchRecords();
    }

    @Override
    protected FragmentServerRecordListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentServerRecordListBinding.inflate(inflater, container, false);
    }

    @Override
    protected ServerRecordListViewModel getViewModel() {
        return new ServerRecordListViewModel();
    }

    /**
     * Both arguments are always stored, so a null service still leaves "type" available to
     * initView.
     */
    public static ServerRecordListFragment newInstance(PatientServiceBean service, int serviceType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("service", service);
        bundle.putInt("type", serviceType);
        ServerRecordListFragment fragment = new ServerRecordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initContent() {
        setTitle(!TextUtils.isEmpty(serviceBean.getNameByType()) ? serviceBean.getNameByType() : "互联网医院");
        bindShareClick();
        setupAdapters();
        viewModel.loadConsultationStatus(serviceType);
        fetchRecords();
    }

    private void bindShareClick() {
        binding.tvShareButton.setOnClickListener(this::onShareClick);
    }

    private void setupAdapters() {
        tabTitles.add("**");
        // The tab adapter gets a single title and the serviceType; tab selections come back
        // through onTabSelected.
        InternetHospitalServiceTabAdapter tabAdapter = new InternetHospitalServiceTabAdapter(getContext(), tabTitles, serviceType);
        tabAdapter.setStatusListener(this::onTabSelected);
        serviceAdapter = new InternetHospitalServiceAdapter(getContext(), records);
        serviceAdapter.setPatientService(serviceBean);
        serviceAdapter.setOnItemClickListener(this::onRecordClick);
        // The tab header and the record list share binding.rvInternetHospitalQa, and reaching the
        // end calls loadNextPage; serviceAdapter keeps the resulting load-more adapter.
        LoadMoreDelegateAdapter loadMore = VLayoutAdapters.Builder
                .with(binding.rvInternetHospitalQa)
                .addAdapter(tabAdapter)
                .addAdapter(serviceAdapter)
                .setOnLoadMore(getContext(), this::loadNextPage)
                .build();
        serviceAdapter.setLoadMoreAdapter(loadMore);
    }

    private void fetchRecords() {
        // A serviceType of 0 or -1, as from an empty "type" extra, skips both the request and the
        // progress indicator.
        if (serviceType > 0) {
            showProgress();
            viewModel.loadServiceList(serviceType, currentTab, pageIndex, pageSize);
        }
    }

    private void loadNextPage() {
        // Example: after pages 1 and 2 of 10 records each, lastPageCount becomes 20 and page 3 is
        // requested.
        lastPageCount = records.size();
        pageIndex++;
        fetchRecords();
    }

    private void onTabSelected(int tab) {
        // Reselecting the current tab does nothing; a new tab restarts from page 1.
        if (currentTab != tab) {
            currentTab = tab;
            pageIndex = 1;
            lastPageCount = 0;
            fetchRecords();
        }
    }

    private void showRecords(List<InternetHospitalServiceBean> result) {
        hideProgress();
        // Results that arrive before initContent has run only stop the refresh spinner.
        if (serviceAdapter == null || serviceBean == null) {
            binding.swipeLayout.setRefreshing(false);
            return;
        }
        serviceAdapter.updateList(lastPageCount, pageSize, result);
        // Emptiness is decided from records after updateList, not from result.
        if (ListUtils.isEmpty(records)) {
            binding.llInternetHospitalNoQa.setVisibility(View.VISIBLE);
            ImageLoader.loadImageSafely(getContext(), serviceBean.getImageUrl(), binding.icon);
            TextViewUtils.setTextSafely(binding.tvHealthConsult, serviceBean.getNameByType());
            TextViewUtils.setTextSafely(binding.tvContent, serviceBean.getDescription());
            // Only non-apply service types force the button text to share here; apply types keep
            // the text chosen by updateShareButton.
            boolean isApplyType = ServerType.Companion.isApplyServer(serviceType);
            if (!isApplyType) {
                TextViewUtils.setText(binding.tvShareButton, "分享");
            }
        } else {
            binding.llInternetHospitalNoQa.setVisibility(View.GONE);
        }
        binding.swipeLayout.setRefreshing(false);
    }

    private void onRecordClick(int type, int position) {
        // Positions past the end of records are ignored.
        if (position < records.size()) {
            // Service type 4 opens the SMO record detail page; type 2 and every other type open
            // the general record detail page, each formatted with the record code.
            if (4 == records.get(position).getServiceType()) {
                LoginNavigator.openWebPage(getContext(), String.format(ShareUrls.InternetHospital.SMO_RECORD_DETAIL, records.get(position).getServiceRecordCode()));
            } else if (2 == records.get(position).getServiceType()) {
                LoginNavigator.openWebPage(getContext(), String.format(ShareUrls.ServiceRecord.DETAIL, records.get(position).getServiceRecordCode()));
            } else {
                LoginNavigator.openWebPage(getContext(), String.format(ShareUrls.ServiceRecord.DETAIL, records.get(position).getServiceRecordCode()));
            }
            shouldRefresh = true;
        }
    }

    private void onServiceLoaded(PatientServiceBean response) {
        hideProgress();
        this.serviceBean = response;
        initContent();
    }

    private void updateShareButton(Boolean enabled) {
        // true shows the share text and false the enable prompt; the view model's field starts at
        // false, so the prompt shows until the status loads.
        TextViewUtils.setText(binding.tvShareButton, enabled ? "分享" : "去开启");
    }

    private void onShareClick(View view) {
        boolean isApplyType = ServerType.Companion.isApplyServer(serviceType);
        if (!isApplyType) {
            // For non-apply types, 250 uses the special-service template and the others the
            // general one, both formatted with serviceType and "10" for type 30 or "20" otherwise;
            // for example, type 30 gives the general template with 30 and "10".
            String url = String.format(serviceType == 250 ? ShareUrls.InternetHospital.SPECIAL_SERVICE_SHARE : ShareUrls.InternetHospital.SERVICE_SHARE, serviceType, serviceType == 30 ? "10" : "20");
            shareContent(serviceBean.getNameByType(), serviceBean.getDescription(), url);
        } else if (Boolean.TRUE.equals(viewModel.consultationEnabled.getValue())) {
            String finalUrl = serviceType == 2 ? ShareUrls.InternetHospital.HEALTH_CONSULTATION_SHARE : (serviceType == 4 ? ShareUrls.InternetHospital.SMO_SERVICE_SHARE : "");
            shareContent(serviceBean.getNameByType(), serviceBean.getDescription(), finalUrl);
        } else {
            RouterHelper
                    .getRouter()
                    .openLogin(getContext());
        }
    }

    private void shareContent(String title, String desc, String shareUrl) {
        // Shares are tagged "INTERNET_HOSPITAL", and the dialog calls requestShare through its
        // callback.
        Share share = new Share(title, desc, shareUrl, "INTERNET_HOSPITAL");
        new ShareDialog(getHostActivity(), getPage())
                .showShare(share, this::requestShare);
    }

    private void requestShare() {
        // Logged-in users get a toast from can_not_share_to_work_team; others are sent to login
        // from this fragment.
        boolean loggedIn = AppConfigStore.getInstance().isLoggedIn();
        if (loggedIn) {
            ToastUtils.show(getString(R.string.can_not_share_to_work_team));
        } else {
            LoginNavigator.toLoginFromFragment(this, 0);
        }
    }
}
