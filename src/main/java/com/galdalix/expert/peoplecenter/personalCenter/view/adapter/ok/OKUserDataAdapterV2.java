/*
 * Shows a list of user data entries as one row of a vlayout page, with a nested RecyclerView and a
 * scroll indicator inside that row. onBindView keeps a reference to the bound holder and a copy of
 * the last shown list in fields. It builds a fresh UserDataItemAdapter only when the holder or the
 * data has changed. Each inner entry shows a value, a title and a red marker when abnormal.
 * Tapping an entry goes through LoginCheckClickListener and then opens the entry's url as a deep
 * link.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkUserDatav2Binding;
import com.galdalix.expert.peoplecenter.databinding.ItemOkUserDataBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.LoginCheckClickListener;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.UserDataItemBean;

import java.util.ArrayList;
import java.util.List;

public class OKUserDataAdapterV2 extends BaseBindingDelegateAdapter<UserDataItemBean, AdapterOkUserDatav2Binding> {
    /**
     * Copy of the entries last handed to the inner adapter. It is a separate list, not an alias of
     * list, so later changes to list can be compared against it.
     */
    List<UserDataItemBean> cachedItems = new ArrayList<>();
    /**
     * Holder from the previous onBindView call, compared by reference to tell whether the row now
     * sits in a new holder.
     */
    UserDataViewHolder holder;
    /**
     * Replaced by a new instance on every rebuild and never reused across rebuilds.
     */
    UserDataItemAdapter itemAdapter;

    public OKUserDataAdapterV2(Context context, List<UserDataItemBean> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type.
        return R.layout.adapter_ok_user_datav2;
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkUserDatav2Binding> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new UserDataViewHolder(AdapterOkUserDatav2Binding.inflate(layoutInflater, viewGroup, false));
    }

    /**
     * Re-runs onBindView. The inner list is rebuilt only if list no longer matches cachedItems
     * or the row is bound to a different holder.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof OKUserDataAdapterV2.UserDataViewHolder)){
            return;
        }
        // The comparison must run before the field is overwritten on the next line, or newHolder
        // would always be false.
        boolean newHolder = this.holder != holder;
        this.holder = ((OKUserDataAdapterV2.UserDataViewHolder) holder);
        // Rebuild the inner list only when the data differs from what was last shown or the holder is new
        if (newHolder || !ListUtils.isSame(cachedItems, list)){
            // The inner adapter gets the same list object, not cachedItems.
            itemAdapter = new OKUserDataAdapterV2.UserDataItemAdapter(context, list);
            // The adapter is still created and the snapshot still taken when there is no binding,
            // so a later bind with the same holder and data skips the rebuild.
            if (this.holder !=null && this.holder.binding != null){
                RecyclerHelper.getInstance().setAdapter(context, this.holder.binding.recyclerView, itemAdapter);
                // Bound after setAdapter so the indicator follows the newly attached inner
                // adapter.
                this.holder.binding.hIndicator.bindRecyclerView(this.holder.binding.recyclerView);
            }
            // The snapshot is refreshed only after a rebuild, so it always matches what the inner
            // list was built from.
            cachedItems.clear();
            cachedItems.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even for an empty list; the row then holds an empty inner list.
        return 1;
    }

    static class UserDataViewHolder extends BaseBindingViewHolder<AdapterOkUserDatav2Binding> {

        public UserDataViewHolder(AdapterOkUserDatav2Binding binding) {
            super(binding);
        }
    }

    static class UserDataItemAdapter extends BaseRecyclerViewAdapter<UserDataItemBean> {


        public UserDataItemAdapter(Context context, List<UserDataItemBean> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.item_ok_user_data;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_ok_user_data;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder getViewHolder(View view) {
            return new UserDataItemViewHolder(ItemOkUserDataBinding.bind(view));
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            // The cast relies on getViewHolder always creating UserDataItemViewHolder.
            UserDataItemViewHolder viewHolder = (UserDataItemViewHolder) holder;
            UserDataItemBean dataItemBean = list.get(position);
            TextViewUtils.setText(viewHolder.binding.value, dataItemBean.value);
            TextViewUtils.setText(viewHolder.binding.title, dataItemBean.title);
            viewHolder.binding.redAbnormal.setVisibility(dataItemBean.abnormal ? View.VISIBLE : View.GONE);
            // The click handler captures this position's bean, so each rebind replaces the
            // listener of a recycled view.
            viewHolder.binding.getRoot().setOnClickListener(new LoginCheckClickListener(context, v->onItemClick(dataItemBean, v)));
            // With 3 entries, position 2 hides the divider and positions 0 and 1 show it. The
            // explicit VISIBLE branch is needed because recycled views may carry a hidden divider.
            if (position == list.size() - 1){
                viewHolder.binding.line.setVisibility(View.GONE);
            } else {
                viewHolder.binding.line.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Only url drives the navigation; the abnormal flag read here does not change it.
         */
        private void onItemClick(UserDataItemBean dataItemBean, View v){
            boolean abnormal = dataItemBean.abnormal;
            DeepLinkUtil.handleDeepLink(context, dataItemBean.url);
        }

        static class UserDataItemViewHolder extends BaseBindingViewHolder<ItemOkUserDataBinding>{

            public UserDataItemViewHolder(ItemOkUserDataBinding binding) {
                super(binding);
            }
        }
    }
}
