/*
 * Reads the album code and title from the arguments and shows the items through a HomeFeedAdapter
 * in a load-more list. AlbumModel is asked for page 1 at start and for the next page on each
 * load-more. Each page arrives through LiveData and is appended to the shared item list. Its size
 * decides whether further pages are requested.
 */
package com.lorvario.homedzj.view.fragment.album;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.rest.BaseSubscriber;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.lorvario.homedzj.databinding.HomeDzjFragmentDataHomeBinding;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.net.HomeDzjBaseViewModel;
import com.lorvario.homedzj.view.adapter.homeV3.HomeFeedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of an album or collection (argument "code"), page by page, under its title.
 */
public class HomeAlbumDataFragment extends BaseBindingFragment<HomeDzjFragmentDataHomeBinding, HomeAlbumDataFragment.AlbumModel> {
    private static final int PAGE_SIZE = 10;
    private final List<HomeFeedModel> items = new ArrayList<>();
    private HomeFeedAdapter adapter;
    private LoadMoreDelegateAdapter loadMore;

    /**
     * Loads the album page by page.
     */
    public static class AlbumModel extends HomeDzjBaseViewModel {
        public MutableLiveData<List<HomeFeedModel>> page = new MutableLiveData<>();
        /**
         * Next page to request, counted from 1. A refresh resets it, and it advances only after a
         * page arrives, so a failed request leaves the next load asking for the same page.
         */
        private int current = 1;

        public void load(String code, boolean refresh) {
            if (refresh) {
                current = 1;
            }
            builder(getApi().getAlbumList(code, current, PAGE_SIZE), new BaseSubscriber<List<HomeFeedModel>>(this, false) {
                @Override
                public void onNext(List<HomeFeedModel> list) {
                    current++;
                    page.postValue(list);
                }
            });
        }
    }

    private String code() {
        // Null when the fragment has no arguments or no code.
        return getArguments() == null ? null : getArguments().getString("code");
    }

    @Override
    protected void initView() {
        String title = getArguments() == null ? null : getArguments().getString("title");
        setTitle(title);
        binding.llyTitleTag.setVisibility(View.GONE);
        HomeFeedConfigBody config = new HomeFeedConfigBody();
        config.title = title;
        adapter = new HomeFeedAdapter(getContext(), items, config);
        loadMore = VLayoutHelper.Builder.with(binding.rv).addAdapter(adapter)
                .setOnLoadMore(getContext(), () -> viewModel.load(code(), false)).build();
        // The first load is a refresh, so it starts from page 1.
        viewModel.load(code(), true);
    }

    @Override
    protected void initObserver() {
        viewModel.page.observe(this, page -> {
            if (page != null) {
                items.addAll(page);
            }
            adapter.notifyDataSetChanged();
            // A page shorter than PAGE_SIZE is the last one. For example, 23 items arrive as 10,
            // 10 and 3, and the 3 ends load-more. A null page also ends it.
            if (page == null || page.size() < PAGE_SIZE) {
                loadMore.loadMoreEnd();
            } else {
                loadMore.loadMoreComplete();
            }
        });
    }
}
