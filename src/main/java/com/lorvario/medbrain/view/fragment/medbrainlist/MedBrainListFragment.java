/*
 * Shows a paged list of entries that is either browsed by the fragment's type or filtered by a
 * keyword, and is refreshed from the view model's LiveData. loadData asks the model for one page.
 * onListLoaded receives the reply and writes it into the shared items list at itemOffset through
 * the adapter. The page, itemOffset, keyword and isSearching fields must stay consistent, so
 * reload, search and loadNextPage each set them before requesting. Scrolling past a threshold
 * pauses an outside loader until the list settles, and item clicks share, run the sign-in and
 * verification flow, or open the entry's page.
 */
package com.lorvario.medbrain.view.fragment.medbrainlist;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.SelectUserRolePopup;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.ScrollViewScrollToTopEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.Share;
import com.common.base.model.ShareVideoBean;
import com.common.base.model.medbrain.MedBrainListBean;
import com.common.base.util.ShareDialog;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainListFragmentBinding;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MedBrainListFragment extends BaseBindingFragment<HomeMedbrainListFragmentBinding, MedBrainListModel> {
    /**
     * Backing list handed to MedBrainListAdapter, so the adapter and this fragment read the same
     * list; its size drives the empty view and the load-more offset.
     */
    private final List<MedBrainListBean> items = new ArrayList<>();

    private static final int PAGE_SIZE = 10;
    /**
     * Index in items where the next reply is written; loadNextPage sets it to the current size
     * before asking for the next page.
     */
    private int itemOffset = 0;
    private int page = 1;
    private String keyword = "";

    private MedBrainListAdapter adapter;
    private LoadMoreDelegateAdapter loadMoreAdapter;

    public int type;

    private boolean isSearching = false;

    private MedBrainListCallback stateListener;

    private boolean loadMorePending = false;

    /**
     * Pixels scrolled since the last resume, signed by direction; it resets only when a pending
     * pause is resumed.
     */
    int scrollDistance = 0;

    private final ScrollLoadListener scrollListener;


    public MedBrainListFragment() {
        // The framework re-creates fragments through this constructor, so a re-created instance
        // has a null scrollListener and skips all pause and resume calls.
        this(null);
    }

    public MedBrainListFragment(ScrollLoadListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static MedBrainListFragment newInstance(
            int type,
             ScrollLoadListener scrollListener
    ) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MedBrainListFragment fragment = new MedBrainListFragment(scrollListener);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Routes by the account's realAttestation code: 20 goes on to the certify status, 0 and 30
     * open different routes, and any other value only shows a toast. Nothing happens when no
     * account info is loaded.
     */
    private void checkVerification() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            switch (accountInfo.realAttestation) {
                case 20:
                    // Status 20 needs no action; statuses other than 0, 10, 30 and 40 also fall
                    // through silently.
                    if (20 != UserInfoUtils.getCertifyStatus()) {
                        switch (UserInfoUtils.getCertifyStatus()) {
                            case 0:
                                RouterHelper.getRouter().openFragmentTab(this, true, true, SelectUserRolePopup.defaultValue);
                                break;
                            case 30:
                            case 40:
                                RouterHelper.getRouter().openMessageCenter(getContext());
                                break;
                            case 10:
                                ToastUtils.show("资质认证中");
                                break;
                        }
                    }
                    break;
                case 0:
                    RouterHelper.getRouter().openMain(getHostActivity());
                    break;
                case 30:
                    RouterHelper.getRouter().openBack(getContext());
                    break;
                default:
                    ToastUtils.show("实名认证中");
                    break;
            }
        }
    }

    /**
     * A null item is shared with a placeholder title and an empty code and URL. The dialog's chat
     * option forwards code, cover and title to shareToChat.
     */
    private void shareItem(MedBrainListBean item) {
        String title;
        String subTitle;
        String coverUrl = null;
        String contentCode;
        String url;

        if (item != null) {
            title = item.getTitle() ;
            subTitle = item.getSubtitle();
            // Only the first cover image is used; a null or empty list leaves coverUrl null.
            if (item.getCoverImage() != null && item.getCoverImage().size() > 0) {
                coverUrl = item.getCoverImage().get(0);
            }

            contentCode = item.getContentCode();
            url = String.format(ShareUrls.Video.URL, item.getContentCode());
        } else {
            title = "标题";
            contentCode = "";
            subTitle = null;
            url = "";
        }
        // The lambda needs effectively final locals, and coverUrl is reassigned after its
        // declaration, so the values are copied first.
        String finalContentCode = contentCode;
        String finalCoverUrl = coverUrl;
        String finalTitle = title;
        Share share = new Share(contentCode, title, subTitle, url, "VIDEO", coverUrl);
        ShareDialog shareDialog = new ShareDialog(getHostActivity(), getPage());
        shareDialog.show(share, () -> {
            shareToChat(finalContentCode, finalCoverUrl, finalTitle);
        });
    }

    /**
     * Keyword mode ignores type. Browse mode passes 0 for type 70 and 1 for any other type as the
     * last argument.
     */
    private void loadData(boolean isKeyword) {
        if (isKeyword) {
            viewModel.fetchSearchResults(page, PAGE_SIZE, keyword);
        } else {
            viewModel.fetchListByType(type , page, PAGE_SIZE, type == 70 ? 0 : 1);
        }
    }

    /**
     * The listener pauses at most once per gesture: the first time the accumulated distance passes
     * 50 dp it calls pauseLoading. It resumes on the next idle state. For example, if dp2px
     * returns 150, scrolling 100 then 60 pixels reaches 160 and pauses.
     */
    private void addScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollListener != null) {
                        if (loadMorePending) {
                            scrollListener.resumeLoading();
                            scrollDistance = 0;
                            loadMorePending = false;
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollDistance += dy;
                if (Math.abs(scrollDistance) > DensityUtil.dp2px(requireContext(), 50.0F)) {
                    if (scrollListener != null) {
                        if (!loadMorePending) {
                            scrollListener.pauseLoading();
                            loadMorePending = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * The error value is not inspected; the call only refreshes the empty view and notifies the
     * listener.
     */
    private void handleError(Object error) {
        updateEmptyState();
    }

    /**
     * The offset is taken before page is incremented. With 20 items loaded after page 2, page 3 is
     * requested and its rows are written from index 20.
     */
    private void loadNextPage() {
        itemOffset = items.size();
        page++;
        loadData(isSearching);
    }

    /**
     * The position is checked only against the upper bound before indexing items.
     */
    private void onItemClick(int type, int position) {
        if (type == R.id.llyShare) {
            if (position < items.size()) {
                shareItem(items.get(position));
            }
        } else if (type == R.id.masking) {
            // 点击认证蒙层
            if (!AppConfigStore.getInstance().isLoggedIn()) {
                LoginNavigator.openLoginForResult(this, 0);
            } else {
                // Non-doctor accounts always run the check. Doctor accounts run it only when
                // debugEnabled is false.
                if (!UserInfoUtils.isDoctorRole()) {
                    checkVerification();
                } else {
                    if (!AppConfigStore.getInstance().debugEnabled) {
                        checkVerification();
                    }
                }
            }
        } else {
            if (position < items.size()) {
                LoginNavigator.openUrl(requireContext(), String.format(ShareUrls.Video.URL, items.get(position).getContentCode()));
            }
        }
    }

    /**
     * The chat payload is the ShareVideoBean as Gson JSON, tagged "CASE", while the share dialog
     * itself uses "VIDEO".
     */
    private void shareToChat(String contentCode, String image, String title) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            LoginNavigator.openLoginForResult(this, 0);
        } else {
            ShareVideoBean shareVideoBean = new ShareVideoBean(contentCode, image, title, "CASE");
            Gson gson = new Gson();
            RouterHelper.getRouter().openTopic(getContext(), "SHARE_CHAT", gson.toJson(shareVideoBean), "CASE");
        }
    }

    /**
     * Only page and itemOffset reset here. The page-1 reply clears items in onListLoaded.
     */
    public void reload() {
        page = 1;
        itemOffset = 0;
        loadData(isSearching);
    }

    /**
     * An empty or null keyword is normalised to "" and leaves search mode. State resets only when
     * the keyword actually changes. Before initView creates the adapter, nothing is requested;
     * initView's first load then uses the stored keyword.
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            isSearching = false;
            keyword = "";
        } else {
            isSearching = true;
        }
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            page = 1;
            itemOffset = 0;
            items.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                loadData(isSearching);
            }
        }
    }

    public void setStateListener(MedBrainListCallback stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Delivered on the main thread by EventBus, because the RecyclerView must be touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollViewScrollToTop(ScrollViewScrollToTopEvent event) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void initObserver() {
        viewModel.listLiveData.observe(this, this::onListLoaded);
        viewModel.errorLiveData.observe(this, this::handleError);
        viewModel.networkErrorLiveData.observe(this, this::onNetworkState);
    }

    @Override
    protected void initView() {
        registerLifecycleObserver = false;
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initView calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // A missing "type" argument defaults to 70, which loadData treats as the progress-0
            // case.
            type = getArguments().getInt("type", 70);
        }
        adapter = new MedBrainListAdapter(getContext(), items);

        loadMoreAdapter = BaseFeedItemHelper.Builder.create(binding.recyclerView)
                .setAdapter(adapter)
                .setLoadMore(getContext(), this::loadNextPage)
                .build();
        adapter.setLoadMoreAdapter(loadMoreAdapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadData(isSearching);
        addScrollListener();

    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every back press, whatever the list state.
        return true;
    }


    @Override
    public void onDestroy() {
        // Unregistering is paired with the registration in initView; an event posted after
        // destruction would otherwise reach a fragment whose binding is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void updateEmptyState() {
        if (items.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.ivEmptyView.setImageResource(R.drawable.common_bg_empty_box);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        if (stateListener != null) {
            stateListener.onDataUpdated();
        }
    }

    /**
     * A null or empty reply marks load-more as finished. The page field, not the reply, decides
     * whether existing items are cleared. So a page-1 reply with no data still clears the list and
     * shows the empty view.
     */
    public void onListLoaded(List<MedBrainListBean> data) {
        if (ListUtils.isEmpty(data)) {
            loadMoreAdapter.loadMoreEnd();
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        if (page == 1) {
            items.clear();
            adapter.notifyItemChanged(0, items.size());
        }
        adapter.updateList(itemOffset, PAGE_SIZE, data);

        // Unlike updateEmptyState, this path does not set ivEmptyView, so the empty view keeps
        // whichever image was set last.
        if (items.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        if (stateListener != null) {
            stateListener.onDataUpdated();
        }
    }

    /**
     * The network-error image shows only when nothing is loaded; with items present, or with error
     * false, the list stays visible, even if it is empty.
     */
    public void onNetworkState(boolean error) {
        if (items.size() == 0 && error) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.ivEmptyView.setImageResource(R.drawable.home_dzj_net_work_error);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        if (stateListener != null) {
            stateListener.onDataUpdated();
        }
    }


    /**
     * Called when the user scrolls the list beyond the threshold, and called again once scrolling
     * stops.
     */
    public interface ScrollLoadListener{
        void pauseLoading();

        void resumeLoading();
    }

}
