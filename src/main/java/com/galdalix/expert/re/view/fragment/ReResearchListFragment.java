/*
 * Shows one tab of a paged research project list, selected by the "type" argument, and routes taps
 * on its rows to detail pages, sample submission or statistics. initView reads the type, builds
 * the inner tab strip and list adapters, and asks for page 1. Results come back through the view
 * model's LiveData into renderList or one of the empty and error handlers. Loading more raises
 * pageIndex, and failed loads step it back. Exposure tracking keeps the highest row seen and the
 * highest row already reported, and reports only the rows in between on pause, back, or refresh.
 */
package com.galdalix.expert.re.view.fragment;

import app.common.constants.ShareUrls;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.base.base.SelectUserRolePopup;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.base.util.RealNameAuthUtil;
import com.common.base.event.OnBackClickEvent;
import com.common.base.event.ScrollViewScrollToTopEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.HomeContentBean;
import com.common.base.model.ReResearchInnerTabBean;
import com.common.base.model.ReResearchListBean;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.re.R;
import com.galdalix.expert.re.databinding.ReFragmentReResearchListBinding;
import com.galdalix.expert.re.model.ReResearchListModel;
import com.galdalix.expert.re.view.adapter.ReResearchInnerTitleAdapter;
import com.galdalix.expert.re.view.adapter.ReResearchListAdapter;
import com.galdalix.expert.re.view.widget.ReResearchDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Research list fragment.
 * 调研-列表
 */
public class ReResearchListFragment extends BaseReResearchListFragment<ReFragmentReResearchListBinding, ReResearchListModel> implements ReResearchDialog.OnSubmitListener {

    /**
     * Told after every render and after every failed load, through rollbackPageOnFailure; it may
     * be null, so each use checks it first.
     */
    private ReResearchFragment.ParentCallback parentCallback;

    /**
     * Always kept non-null, because onSearchKeywordChanged turns a null or empty keyword into ""
     * before storing it.
     */
    private String searchKeyword = "";
    /**
     * True while a keyword is set; requestList then loads the recommend list instead of the type's
     * own list.
     */
    private boolean hasKeyword = false;

    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * The same list object is handed to ReResearchListAdapter, so clearing it here also empties
     * what the adapter holds.
     */
    private final List<ReResearchListBean> beans = new ArrayList<>();
    private ReResearchListAdapter adapter;
    private LoadMoreDelegateAdapter loadMoreAdapter;
    /**
     * Row count before a next-page request, passed to adapter.updateList as the append offset;
     * renderList resets it to 0 for page 1.
     */
    private int previousSize = 0;


    /**
     * Shared with ReResearchInnerTitleAdapter, so updateInnerTabs refills it in place.
     */
    private final List<ReResearchInnerTabBean> innerTabs = new ArrayList<>();

    private ReResearchInnerTitleAdapter innerTitleAdapter;
    /**
     * Index into innerTabs; -1 means no tab is selected and no project type filter is sent.
     */
    private int selectedInnerTab = -1;

    /**
     * True until the first render after creation or after a keyword change.
     */
    private boolean firstLoad = true;

    /**
     * 1-based page number; onRefresh and keyword changes reset it to 1.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Highest adapter position seen since the last refresh; updateMaxVisiblePosition only ever
     * raises it.
     */
    private int maxVisiblePosition = 0;
    /**
     * Highest position already sent to analytics; rows after it and up to maxVisiblePosition are
     * still pending.
     */
    private int lastReportedPosition = 0;
    /**
     * Set for the length of one report, so a report that starts during another returns at once.
     */
    private boolean isSubmitting;

    private ArrayList<Object> analyseHelpItems;
    /**
     * Held while the role popup is open, then opened by onActivityResult on RESULT_OK.
     */
    private String pendingJumpUrl = "";
    /**
     * Set on each row tap so onActivityResult can mark that project as passed.
     */
    private String pendingProjectCode;

    /**
     * The swipe layout comes from the host and is handed to the load-more adapter in initView.
     */
    public ReResearchListFragment(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }


    /**
     * Picks the endpoint. With reqRecommendList true it loads the recommend list for any type. For
     * PARTICIPATE it loads only when logged in, and otherwise renders an empty list with no
     * request. Every other type loads its own list, filtered by the selected inner tab.
     */
    private void requestList(boolean reqRecommendList) {
        if (viewModel == null) {
            return;
        }
        if (reqRecommendList) {
            viewModel.loadRecommend(pageIndex, PAGE_SIZE, searchKeyword);
        } else if ("PARTICIPATE".equals(type)) {//我参与的调研
            if (AppConfigStore.getInstance().isLoggedIn()) {
                viewModel.loadList(type, "DOCTOR", pageIndex, PAGE_SIZE, searchKeyword, "");
            } else {
                // renderList turns null into an empty list, so the empty views appear and the
                // parent is still notified.
                renderList(null);
            }
        } else {
            String projectType = "";
            // Both checks matter: an index of -1 would make innerTabs.get throw, and a hidden tab
            // strip means no filter is applied.
            if (binding.rvInnerTitle.getVisibility() != View.GONE && selectedInnerTab != -1) {
                ReResearchInnerTabBean selected = innerTabs.get(selectedInnerTab);
                projectType = selected.pName;
            }
            viewModel.loadList(type, "DOCTOR", pageIndex, PAGE_SIZE, searchKeyword, projectType);
        }
    }

    /**
     * Called when a load fails or comes back empty. It notifies the parent so it can stop its
     * refresh UI, and undoes a load-more.
     */
    private void rollbackPageOnFailure() {
        if (parentCallback != null) {
            parentCallback.onDataUpdated();
        }
        // Only acts while a load-more is in flight, so a failed first-page load leaves pageIndex
        // at 1. It steps back only when above 1.
        if (loadMoreAdapter != null && loadMoreAdapter.isLoadingMore()) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            loadMoreAdapter.loadMoreFail();
        }
    }

    /**
     * Returns the beans from position lastPos+1 to maxPos, and stamps each with its index. For
     * example, lastPos 4, maxPos 9 and 7 beans gives indices 5 and 6. Nothing is returned when the
     * list is empty or maxPos is not past lastPos.
     */
    private List<Object> collectAnalyseItems(int maxPos, int lastPos) {
        analyseHelpItems = new ArrayList<>();
        if (ListUtils.isEmpty(beans)) {
            return analyseHelpItems;
        }

        int size = beans.size();
        if (maxPos <= lastPos) {
            return analyseHelpItems;
        }

        // A lastPos of 0 means nothing has been reported yet, so the range starts at row 0 instead
        // of row 1.
        int start = lastPos > 0 ? lastPos + 1 : 0;
        for (int i = start; i <= maxPos; i++) {
            if (i >= size) {
                break;
            }
            beans.get(i).analyseHelpPosition = i;
            analyseHelpItems.add(beans.get(i));
        }

        return analyseHelpItems;
    }

    /**
     * Empty or null data keeps the current tabs. New data replaces them and clears the highlighted
     * tab in the adapter.
     */
    private void updateInnerTabs(List<ReResearchInnerTabBean> data) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        innerTabs.clear();
        innerTabs.addAll(data);
        innerTitleAdapter.notifyDataSetChanged();
        innerTitleAdapter.setSelectedPosition(-1);
    }

    /**
     * previousSize is saved before the page number goes up so renderList appends after the
     * existing rows.
     */
    private void loadNextPage() {
        previousSize = beans.size();
        pageIndex++;
        requestList(hasKeyword);
    }


    /**
     * Checks run in order: login, a valid position, the role popup, then the real-name check. The
     * tap is dispatched only when all of them pass.
     */
    private void onItemAction(int viewId, int position) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            LoginNavigator.openLogin(getHostActivity(), 0);
            return;
        }

        // The position can be out of date after the list was cleared, so out-of-range taps are
        // dropped.
        if (position < 0 || position >= beans.size())
            return;
        ReResearchListBean bean = beans.get(position);
        if (bean == null)
            return;
        pendingProjectCode = bean.projectCode;

        // Users who are not attested and certified get the role popup unless this projectCode was
        // saved to SpUtil by an earlier RESULT_OK. The target URL is kept for onActivityResult.
        if (!UserInfoUtils.isRealAttestedAndCertified() && !SpUtil.contains(bean.projectCode)) {
            SelectUserRolePopup popup = new SelectUserRolePopup(this, !bean.isSkipQualification, true);
            popup.showAtCenter(getHostActivity());
            pendingJumpUrl = bean.doctorUrl + "&lastPage=RESEARCH." + type;
            return;
        }

        // These three real-name attestation values stop the tap and show the real-name dialog
        // instead.
        if (UserInfoUtils.getRealAttestation() == 0 ||
                30 == UserInfoUtils.getRealAttestation() ||
                10 == UserInfoUtils.getRealAttestation()) {
            RealNameAuthUtil.showRealNameAuthDialog(getContext());
            return;
        }

        if (viewId == R.id.re_tv_show_stats) {
            // View statistics
            if (bean.doctorProjectNumber == 0) {
                AlertDialogUtil.showAlertDialog(getContext(), "提示", "您当前没有样本，请提交样本后查看",
                        "去提交", true, new SampleHintCallback(this, bean));
            } else {
                ReResearchDialog dialog = new ReResearchDialog(getContext(), getHostActivity(), bean, true);
                // The dialog calls back into onSubmit through OnSubmitListener.
                dialog.setOnClickListener(ReResearchListFragment.this);
                dialog.show();
            }
        } else if (viewId == R.id.re_tv_submit_sample) {
            onSubmit(bean);
        } else if (viewId == R.id.to_product_portrait) {
            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Product.PRODUCT_PORTRAIT, bean.projectCode, bean.getGeneralNameCode()));
        } else {
            // Any other view id, such as the row itself, opens doctorUrl. The lastPage suffix
            // depends on whether this is the main app.
            String lastPage;
            if (AppConfigStore.getInstance().isMainApp()) {
                lastPage = "RESEARCH." + type;
            } else {
                lastPage = "MAIN.INTERNET_HOSPITAL." + type;
            }
            DeepLinkUtil.handleDeepLinkOrUrl(getContext(), "", bean.doctorUrl + "&lastPage=" + lastPage);
        }
    }

    private void reportExposureOnBack() {
        reportExposure(maxVisiblePosition, lastReportedPosition);
    }

    private void reportExposureOnPause() {
        reportExposure(maxVisiblePosition, lastReportedPosition);
    }

    /**
     * The type goes into the arguments Bundle, and initView reads it back with RECOMMEND as the
     * default.
     */
    public static ReResearchListFragment newInstance(String type, SwipeRefreshLayout swipeRefreshLayout) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ReResearchListFragment fragment = new ReResearchListFragment(swipeRefreshLayout);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false for restricted roles and for beans with isSkipQualification, and true
     * otherwise. Along the way it shows a certifying toast or the role popup, except for doctor
     * roles, which get no UI. The popup's second argument is false when qualification is skipped
     * and true when it is not.
     */
    private boolean checkQualification(final ReResearchListBean bean) {
        // 受限角色，拦截
        if (isRestrictedUser()) {
            return false;
        }
        if (bean.isSkipQualification) {
            // 已跳过资质检查
            if (UserInfoUtils.isCertifying()) {
                ToastUtils.show(getContext(), getString(com.common.base.R.string.people_center_certifing_hint));
            } else if (UserInfoUtils.isDoctorRole()) {
                // 医生角色不弹选择框
                return false;
            } else {
                SelectUserRolePopup popup = new SelectUserRolePopup(this, false, true);
                popup.showAtCenter(getHostActivity());
            }
            return false;
        }

        // 非跳过资质检查
        if (UserInfoUtils.isCertifying()) {
            ToastUtils.show(getContext(), getString(com.common.base.R.string.people_center_certifing_hint));
        } else if (UserInfoUtils.isDoctorRole()) {
            // 医生角色不弹选择框
            return true;
        } else {
            SelectUserRolePopup popup = new SelectUserRolePopup(this, true, true);
            popup.showAtCenter(getHostActivity());
        }
        return true;
    }

    /**
     * Builds one map for each bean, holding the resource type, project code and stamped position,
     * and skips anything else. All items go in one trackExposure call with the current page.
     */
    private void reportAnalyseItems(List<Object> collectedItems) {
        List<HashMap<String, Object>> items = new ArrayList<>();

        // Iterate through all collected items
        for (Object item : collectedItems) {
            if (!(item instanceof ReResearchListBean))
                continue;

            // Create analysis data map for each item
            HashMap<String, Object> map = new HashMap<>();
            map.put("resourceType", HomeContentBean.resourceTypeStr.ONLINE_ACADEMIC.name());

            ReResearchListBean research = (ReResearchListBean) item;
            map.put("resourceCode", research.projectCode);
            map.put("position", research.analyseHelpPosition);

            items.add(map);
        }
        // Call trackExposure once with all collected items
        AnalyseUtil.getInstance().trackExposure(items, getPage());
    }

    /**
     * findLastVisibleItemPosition gives -1 when no row is visible, and Math.max then keeps the
     * earlier value. The cast assumes a LinearLayoutManager.
     */
    private void updateMaxVisiblePosition() {
        RecyclerView rv = binding.reRvlist;
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        if (lm == null) {
            return;
        }
        int currentLastVisible = lm.findLastVisibleItemPosition();
        maxVisiblePosition = Math.max(maxVisiblePosition, currentLastVisible);
    }

    /**
     * Setup inner title RecyclerView
     */
    private void setupInnerTitle() {
        // Only the RECOMMEND tab fetches and shows inner tabs. The others hide the strip, so
        // requestList sends no project type.
        if (type.equalsIgnoreCase("RECOMMEND")) {
            viewModel.loadInnerTabs();
            binding.rvInnerTitle.setVisibility(View.VISIBLE);

            // Initialize inner tab adapter
            innerTitleAdapter = new ReResearchInnerTitleAdapter(getContext(), innerTabs);
            binding.rvInnerTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvInnerTitle.setAdapter(innerTitleAdapter);
            innerTitleAdapter.setOnItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemClick(int viewType, int position) {
                    // Tapping the selected tab again clears the selection. In both cases the list
                    // reloads from page 1.
                    if (selectedInnerTab != position) {
                        selectedInnerTab = position;
                    } else {
                        selectedInnerTab = -1;
                    }
                    innerTitleAdapter.setSelectedPosition(selectedInnerTab);
                    onRefresh();
                }
            });
        } else {
            binding.rvInnerTitle.setVisibility(View.GONE);
        }
    }

    /**
     * emptyType is passed through to the empty view, whose retry runs onRefresh. Showing it also
     * rolls the page back. reEmptyView is hidden in both cases, so the two empty views never show
     * together.
     */
    private void showEmptyState(boolean show, int emptyType) {
        if (show) {
            binding.emptyView.setType(emptyType);
            binding.emptyView.setToRefresh(this::onRefresh);
            binding.emptyView.setVisibility(View.VISIBLE);
            rollbackPageOnFailure();
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }

        binding.reEmptyView.setVisibility(View.GONE);
    }

    /**
     * The full-screen empty view appears only when the adapter has no rows. If rows are already
     * shown, a no-data result just rolls back the page, so a load-more that comes back empty keeps
     * the list. The load-error and network-error handlers below follow the same pattern with types
     * 1 and 2.
     */
    private void showNoDataEmpty(boolean show) {
        boolean isShow = false;
        if (show) {
            BaseDelegateAdapter desearchAdapter = adapter;
            if (desearchAdapter == null || desearchAdapter.getItemCount() == 0) {
                isShow = true;
            } else {
                rollbackPageOnFailure();
            }
        }
        showEmptyState(isShow, 0);
    }

    private void showNetworkErrorEmpty(boolean show) {
        boolean isShow = false;
        if (show) {
            BaseDelegateAdapter desearchAdapter = adapter;
            if (desearchAdapter == null || desearchAdapter.getItemCount() == 0) {
                isShow = true;
            } else {
                rollbackPageOnFailure();
            }
        }
        showEmptyState(isShow, 2);
    }

    private void showLoadErrorEmpty(boolean show) {
        boolean isShow = false;
        if (show) {
            BaseDelegateAdapter desearchAdapter = adapter;
            if (desearchAdapter == null || desearchAdapter.getItemCount() == 0) {
                isShow = true;
            } else {
                rollbackPageOnFailure();
            }
        }
        showEmptyState(isShow, 1);
    }

    /**
     * Skips when a report is running, when maxPos is 0 or less, or when nothing is new. After
     * reporting, lastReportedPosition becomes maxPos. For example, maxPos 6 and lastPos 2 reports
     * rows 3 to 6 and stores 6.
     */
    private void reportExposure(int maxPos, int lastPos) {
        synchronized (this) {
            synchronized (this) {
                if (isSubmitting)
                    return;

                if (maxPos <= 0 || maxPos <= lastPos)
                    return;
                isSubmitting = true;

                List<Object> collectedItems = collectAnalyseItems(maxPos, lastPos);
                reportAnalyseItems(collectedItems);
                lastReportedPosition = maxPos;
                isSubmitting = false;
            }
        }
    }

    /**
     * Page 1 clears the rows and runs the no-data check. Each page is then appended at
     * previousSize.
     */
    public void renderList(List<ReResearchListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (pageIndex == 1) {
            previousSize = 0;
            beans.clear();
            adapter.notifyDataSetChanged();
            showNoDataEmpty(ListUtils.isEmpty(list));
        }
        adapter.updateList(previousSize, PAGE_SIZE, list);

        // Only the first render after creation or after a keyword change sets reEmptyView from the
        // raw result and hides reIvMightInterested when there are results.
        if (firstLoad) {
            if (list.isEmpty()) {
                binding.reEmptyView.setVisibility(View.VISIBLE);
            } else {
                binding.reIvMightInterested.setVisibility(View.GONE);
                binding.reEmptyView.setVisibility(View.GONE);
            }
            firstLoad = false;
        }

        // With no rows, the list is hidden and the scroller jumps to the top. With a keyword, the
        // image is hidden and search-empty text is shown.
        if (adapter != null && adapter.getItemCount() == 0) {
            binding.reEmptyView.setVisibility(View.VISIBLE);
            binding.reRvlist.setVisibility(View.GONE);
            binding.scrollerLayout.scrollTo(0, 0);

            if (!TextUtils.isEmpty(searchKeyword)) {
                binding.ivEmptyImg.setVisibility(View.GONE);
                binding.tvEmptyText.setText(getString(R.string.re_search_research_empty_hint));
            }
        } else {
            binding.reEmptyView.setVisibility(View.GONE);
            binding.reRvlist.setVisibility(View.VISIBLE);
        }

        // Notify parent
        if (parentCallback != null) {
            parentCallback.onDataUpdated();
        }
    }

    /**
     * Hiding the strip also turns off the project type filter, because requestList checks its
     * visibility.
     */
    public void setInnerTitleVisible(boolean isVisible) {
        if (isVisible) {
            binding.rvInnerTitle.setVisibility(View.VISIBLE);
        } else {
            binding.rvInnerTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 是否为受限角色
     */
    public boolean isRestrictedUser() {
        // The role codes are split on commas and each is compared exactly, so any one listed code
        // marks the user as restricted.
        String role = UserInfoManager.getInstance().getRoleCodes();
        String[] roles = role.split(",");
        boolean isRestrict = false;
        for (String r : roles) {
            if (r.equals("20") || r.equals("21") || r.equals("22") || r.equals("23") || r.equals("24")) {
                isRestrict = true;
            }
        }
        return isRestrict;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollViewScrollToTop(ScrollViewScrollToTopEvent event) {
        // Runs on the main thread because the subscription asks for ThreadMode.MAIN.
        binding.reRvlist.smoothScrollToPosition(0);
    }

    @Override
    public void onSubmit(ReResearchListBean bean) {
        // isSkipStep opens the sample edit page for projectCode and templateCode. Otherwise it
        // opens doctorUrl with the same lastPage rule as row taps.
        if (bean.isSkipStep) {
            // 跳过步骤
            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.Research.RESEARCH_SAMPLE_REAL_EDIT, bean.projectCode, bean.templateCode));
        } else {
            String lastPage;
            if (AppConfigStore.getInstance().isMainApp()) {
                lastPage = "RESEARCH." + type;
            } else {
                lastPage = "MAIN.INTERNET_HOSPITAL." + type;
            }
            DeepLinkUtil.handleDeepLinkOrUrl(getContext(), "", bean.doctorUrl + "&lastPage=" + lastPage);
        }
    }

    @Override
    protected void initObserver() {
        // The fragment is the lifecycle owner, so each handler runs only while the fragment is
        // active.
        viewModel.listData.observe(this, this::renderList);
        viewModel.innerTabData.observe(this, this::updateInnerTabs);
        viewModel.noDataState.observe(this, this::showNoDataEmpty);
        viewModel.loadErrorState.observe(this, this::showLoadErrorEmpty);
        viewModel.networkErrorState.observe(this, this::showNetworkErrorEmpty);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // The type must be set before setupInnerTitle and the adapter, because both read it.
            type = getArguments().getString("type", "RECOMMEND");
        }

        // Must run before requestList, which reads the strip's visibility.
        setupInnerTitle();

        adapter = new ReResearchListAdapter(getContext(), beans, type);
        loadMoreAdapter = BaseFeedItemHelper.Builder.create(binding.reRvlist)
                .addAdapter(adapter)
                .setLoadMoreListener(getContext(), this::loadNextPage)//加载下一页
                .build();
        loadMoreAdapter.setRefreshLayout(swipeRefreshLayout);
        adapter.setLoadMoreAdapter(loadMoreAdapter);

        adapter.setOnItemClickListener((viewId, position) -> {
            onItemAction(viewId, position);
        });
        adapter.setType(type);

        // Logged-out users get an initial load only on the RECOMMEND tab.
        if (AppConfigStore.getInstance().isLoggedIn() || "RECOMMEND".equals(type)) {
            requestList(hasKeyword);
        }
        // The list sits inside a scroll container, so the container's scrolls are passed on to
        // trigger load-more.
        binding.scrollerLayout.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollY) -> loadMoreAdapter.onVerticalScroll(oldScrollY, binding.reRvlist));

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Pending exposure is reported before the counters reset, so rows seen on the old list are
        // still counted.
        reportExposure(maxVisiblePosition, lastReportedPosition);
        maxVisiblePosition = 0;
        lastReportedPosition = 0;
        requestList(hasKeyword);
    }

    /**
     * Raises the sample count of every bean with a matching code, so viewing stats no longer shows
     * the no-sample alert.
     */
    @Override
    public void onSampleSubmitted(String projectCode) {
        if (!StringUtils.isEmpty(projectCode)) {
            for (ReResearchListBean bean : beans) {
                if (projectCode.equals(bean.projectCode)) {
                    bean.doctorProjectNumber += 1;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSearchKeywordChanged(String searchKeyword) {
        // Null or empty input becomes "", so clearing an already empty keyword does nothing.
        if (TextUtils.isEmpty(searchKeyword)) {
            this.hasKeyword = false;
            searchKeyword = "";
        } else {
            this.hasKeyword = true;
        }
        if (!this.searchKeyword.equals(searchKeyword)) {
            this.searchKeyword = searchKeyword;
            pageIndex = 1;
            beans.clear();
            firstLoad = true;
            // A request is sent only after initView has built the adapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                requestList(hasKeyword);
            }
        }
    }

    /**
     * Set the parent callback
     */
    @Override
    public void setParentCallback(ReResearchFragment.ParentCallback callback) {
        this.parentCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK follows the saved URL and stores the project flag that lets later taps
        // skip the role popup. Both values are cleared after use.
        if (resultCode == Activity.RESULT_OK) {
            if (!StringUtils.isEmpty(pendingJumpUrl)) {
                DeepLinkUtil.handleDeepLinkOrUrl(getContext(), "", pendingJumpUrl);
                pendingJumpUrl = "";
            }

            if (!StringUtils.isEmpty(pendingProjectCode)) {
                SpUtil.putBoolean(pendingProjectCode, true);
                pendingProjectCode = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackClick(OnBackClickEvent event) {
        // Reports only when rows past the last report were seen, and posts the report to the main
        // thread.
        updateMaxVisiblePosition();
        if (maxVisiblePosition > lastReportedPosition) {
            ThreadUtils.runOnMainThread(this::reportExposureOnBack);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Same check as onBackClick, run each time the fragment pauses.
        updateMaxVisiblePosition();
        if (maxVisiblePosition > lastReportedPosition) {
            ThreadUtils.runOnMainThread(this::reportExposureOnPause);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every call.
        return true;
    }
}
