/*
 * Shows an endlessly scrolling list of lives, fetched page by page through LiveVideoViewModel and
 * drawn as LiveShowView rows. initView wires the list, its scroll listener and the observer, then
 * asks for the first page; each scroll to the last row asks for the next. The loading and hasMore
 * flags, shared by the listener and the observer, hold back a new scroll request while one is
 * pending and stop paging after a short page.
 */
package com.lorvario.medicalscience.view.fragment;

import app.router.RouterHelper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseFragment;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.view.base.BasePresenter;
import com.lorvario.medicalscience.view.widget.LiveShowView;
import com.lorvario.medicalscience.viewmodel.LiveVideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表: pages of lives, each opening its live room, or its recording once archived.
 */
public class LiveListFragment extends BaseFragment<BasePresenter> {
    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;
    private final List<LiveListItem> lives = new ArrayList<>();
    private LiveVideoViewModel viewModel;
    /**
     * Page numbers start at 1 and advance only when a page arrives.
     */
    private int pageIndex = 1;
    private boolean loading;
    private boolean hasMore = true;

    public static LiveListFragment newInstance() {
        return new LiveListFragment();
    }

    @Override
    protected void setLayout(LayoutInflater inflater, ViewGroup container) {
        // The list is built in code, which is why getLayout returns 0; an existing view is reused
        // rather than replaced.
        if (view == null) {
            view = new RecyclerView(inflater.getContext());
        }
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) view;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new LiveAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Loads the next page only while scrolling down with the last row in view. For
                // example, with 20 lives, last visible position 19 meets 20 - 1 and requests page
                // 2.
                if (dy > 0 && hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= lives.size() - 1) {
                    loadPage();
                }
            }
        });
        viewModel = new ViewModelProvider(this).get(LiveVideoViewModel.class);
        viewModel.setContext(getContext());
        viewModel.liveListLiveData.observe(this, list -> {
            loading = false;
            // A full page of 20 leaves paging on; 7 items, or a null list, ends it, and a null
            // list also keeps pageIndex as it was.
            hasMore = list != null && list.size() >= PAGE_SIZE;
            if (list != null) {
                lives.addAll(list);
                pageIndex++;
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        });
        loadPage();
    }

    private void loadPage() {
        loading = true;
        viewModel.loadLiveList(PAGE_SIZE, pageIndex);
    }

    private void openLive(LiveListItem item) {
        // Archived lives go to openDisease with their videoCode. Every other status, including
        // null, goes to openBrowser with liveVideoInfoCode.
        if (TextUtils.equals("ARCHIVED", item.status)) {
            RouterHelper.getRouter().openDisease(getContext(), item.videoCode);
        } else {
            RouterHelper.getRouter().openBrowser(getContext(), item.liveVideoInfoCode);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    private class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LiveShowView liveView = new LiveShowView(parent.getContext());
            liveView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(liveView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LiveListItem item = lives.get(position);
            ((LiveShowView) holder.itemView).setView(item);
            // The listener captures this position's item, so rebinding a recycled row replaces it
            // with the new item.
            holder.itemView.setOnClickListener(v -> openLive(item));
        }

        @Override
        public int getItemCount() {
            return lives.size();
        }
    }
}
