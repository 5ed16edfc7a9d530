/*
 * Shows paged data cells: a ViewPager2 in which each page is a four-column grid of
 * UserDataItemBean values, plus an indicator that follows the pager's scrolling. Each element of
 * the outer list holds one page's items, and the adapter itself always provides a single block.
 * Binding installs a pager adapter whose pages each get a new UserDataItemAdapter over their own
 * inner list. It then replaces the holder's previous page-change callback with one that forwards
 * events to the indicator, links viewPagerIndicator to the pager, and sets the indicator's colours
 * and page count. Tapping a cell hands its url to DeepLinkUtil.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkUserDataBinding;
import com.galdalix.expert.peoplecenter.databinding.ItemOkUserDataBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.AbRecyclerViewAdapterWrapper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.LoginCheckClickListener;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.UserDataItemBean;
import com.youth.banner.config.IndicatorConfig;

import java.util.List;

public class OKUserDataAdapter extends
        BaseBindingDelegateAdapter<List<UserDataItemBean>, AdapterOkUserDataBinding> {


    /**
     * Each inner list is one page. For example, two inner lists of eight items each give two pages
     * of eight cells.
     */
    public OKUserDataAdapter(Context context,
                             List<List<UserDataItemBean>> dzjNavigationInfos) {
        super(context, dzjNavigationInfos);
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkUserDataBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new UserDataViewHolder(AdapterOkUserDataBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        // All pages live inside one ViewPager2, so this adapter contributes exactly one row.
        return 1;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof UserDataViewHolder)) {
            return;
        }
        UserDataViewHolder userDataViewHolder = (UserDataViewHolder) holder;
        // A new pager adapter is installed on every bind. Its getItemCount reads list.size()
        // whenever it is called, so the page count follows the list's current contents.
        userDataViewHolder.binding.viewPager2.setAdapter(new RecyclerView.Adapter<PageViewHolder>() {

            @NonNull
            @Override
            public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return PageViewHolder.create(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
                // Page n gets a fresh inner adapter over list.get(n), shown as a four-span grid,
                // and the outer click listener is passed on to it.
                UserDataItemAdapter userDataItemAdapter = new UserDataItemAdapter(context, list.get(position));
                userDataItemAdapter.setOnItemClickListener(itemClickListener);
                RecyclerHelper.getInstance().setupGrid(context, holder.getRecyclerView(), new AbRecyclerViewAdapterWrapper<>(userDataItemAdapter), 4);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        // ViewPager2 keeps every registered callback until it is unregistered. Without this step,
        // each rebind of the same holder would add another callback, and the indicator would
        // receive every page event several times.
        if (userDataViewHolder.pageChangeCallback != null) {
            userDataViewHolder.binding.viewPager2.unregisterOnPageChangeCallback(userDataViewHolder.pageChangeCallback);
        }
        // Forwards the scroll state, the scroll offset and the selected page, so the indicator's
        // highlight moves with the pager.
        userDataViewHolder.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                userDataViewHolder.binding.indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                userDataViewHolder.binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                userDataViewHolder.binding.indicator.onPageSelected(position);
            }
        };
        // The callback is stored on the holder before it is registered, so the next bind can find
        // it and remove it.
        userDataViewHolder.binding.viewPager2.registerOnPageChangeCallback(userDataViewHolder.pageChangeCallback);
        // The second indicator view is tied directly to the pager, in addition to the
        // callback-driven one.
        userDataViewHolder.binding.viewPagerIndicator.setWithViewPager(userDataViewHolder.binding.viewPager2);
        bindIndicator(userDataViewHolder);
    }

    /**
     * Sets the selected and normal colours and a 12dp selected width. It then tells the indicator
     * there are list.size() pages with page 0 current; for example, three inner lists give three
     * positions with the first highlighted.
     */
    private void bindIndicator(UserDataViewHolder userDataViewHolder) {
        IndicatorConfig config = userDataViewHolder.binding.indicator.getIndicatorConfig();
        config.setSelectedColor(ContextCompat.getColor(context, R.color.common_main_color));
        config.setNormalColor(ContextCompat.getColor(context, R.color.gray_D8));
        config.setSelectedWidth(DensityUtil.dp2px(context, 12.0F));
        userDataViewHolder.binding.indicator.onPageChanged(this.list.size(), 0);
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * A page view built in code: a FrameLayout holding a RecyclerView that the page's grid is
     * installed into.
     */
    static class PageViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView recyclerView;

        private PageViewHolder(@NonNull FrameLayout itemView, RecyclerView recyclerView) {
            super(itemView);
            this.recyclerView = recyclerView;
        }

        @NonNull
        static PageViewHolder create(@NonNull ViewGroup parent) {
            FrameLayout container = new FrameLayout(parent.getContext());
            RecyclerView recyclerView = new RecyclerView(parent.getContext());
            // ViewPager2 requires its pages to fill the pager, so the container matches the parent
            // in both directions.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(recyclerView);
            return new PageViewHolder(container, recyclerView);
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    }


    static class UserDataViewHolder extends BaseBindingViewHolder<AdapterOkUserDataBinding> {

        /**
         * The callback currently registered on this holder's pager; the next bind removes it
         * before registering a new one.
         */
        ViewPager2.OnPageChangeCallback pageChangeCallback;

        public UserDataViewHolder(AdapterOkUserDataBinding binding) {
            super(binding);
        }

    }

    static class UserDataItemAdapter extends BaseBindingDelegateAdapter<UserDataItemBean, ItemOkUserDataBinding> {


        public UserDataItemAdapter(Context context, List<UserDataItemBean> list) {
            super(context, list);
        }

        @Override
        public LayoutHelper createLayoutHelper() {
            return new LinearLayoutHelper();
        }


        @Override
        public int getItemCount() {
            // A null or empty page list gives zero cells.
            return ListUtils.isEmpty(list) ? 0 : list.size();
        }

        @Override
        protected BaseBindingViewHolder<ItemOkUserDataBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new UserDataItemViewHolder(ItemOkUserDataBinding.inflate(inflater, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            // Unchecked cast; createViewHolder in this adapter returns only
            // UserDataItemViewHolder.
            UserDataItemViewHolder itemViewHolder = (UserDataItemViewHolder) holder;
            UserDataItemBean bean = list.get(position);
            TextViewUtils.setText(itemViewHolder.binding.value, bean.value);
            TextViewUtils.setText(itemViewHolder.binding.title, bean.title);
            // The red marker is visible only for items flagged abnormal, and is removed from
            // layout for the others.
            itemViewHolder.binding.redAbnormal.setVisibility(bean.abnormal ? View.VISIBLE : View.GONE);
            // Clicks are wrapped in LoginCheckClickListener and lead to onItemClick for this bean.
            itemViewHolder.binding.getRoot().setOnClickListener(new LoginCheckClickListener(context, v -> onItemClick(bean, v)));
            // Hides the divider under the last cell of a page; for a page of eight cells, that is
            // position 7.
            if (position == list.size() - 1) {
                itemViewHolder.binding.line.setVisibility(View.GONE);
            }
        }

        /**
         * Passes the bean's url to DeepLinkUtil to be handled; the clicked view is not used.
         */
        private void onItemClick(UserDataItemBean bean, View v) {
            if (bean.abnormal){

            }
            DeepLinkUtil.handleDeepLink(context, bean.url);
        }

        static class UserDataItemViewHolder extends BaseBindingViewHolder<ItemOkUserDataBinding> {

            public UserDataItemViewHolder(ItemOkUserDataBinding binding) {
                super(binding);
            }

        }
    }
}
