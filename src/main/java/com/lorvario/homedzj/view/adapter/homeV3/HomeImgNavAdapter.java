/*
 * Presents a list of nav configs as a single-row section of a vlayout-based list. getItemCount
 * reports one row whenever the list exists, and onCreateBindingViewHolder inflates the item
 * binding for that row. onBindView then passes the config at the bound position to the binding's
 * extension view, so one view receives the whole config rather than one view per entry.
 * getItemViewType derives the row's type from the constructor's viewType, so adapters built with
 * different values report different types.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeDzjItemImgNavBinding;
import com.lorvario.homedzj.model.HomeImgAndTextNavConfig;

import java.util.List;

/**
 * Shows a floor's nav config (the list holds one) as one row in a SingleLayoutHelper section. Every
 * image of it goes to a single extension view, not one view per image.
 */
public class HomeImgNavAdapter extends BaseBindingDelegateAdapter<HomeImgAndTextNavConfig, HomeDzjItemImgNavBinding> {

    /**
     * 区分多个快捷导航栏目使用
     */
    private final int viewType;

    /**
     * The viewType given here is stored unchanged and only offset later, in getItemViewType.
     */
    public HomeImgNavAdapter(Context context, List<HomeImgAndTextNavConfig> items, int viewType) {
        super(context, items);
        this.viewType = viewType;
    }


    @Override
    public LayoutHelper createLayoutHelper() {

        // A SingleLayoutHelper lays out exactly one item, which matches the fixed count of one
        // returned by getItemCount.
        return  new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The count is one for any non-null list, even an empty one; in that case onBindView's
        // guard skips binding, so the row is still laid out but is given no data.
        return list == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a constructor viewType of 2 yields 98, and 3 yields 99, so two such
        // adapters never report the same type.
        return this.viewType + 96;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemImgNavBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new HomeImgNavAdapter.HomeImgNavViewHolder(HomeDzjItemImgNavBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        HomeImgNavAdapter.HomeImgNavViewHolder viewHolder = (HomeImgNavAdapter.HomeImgNavViewHolder) holder;
        // With one row the position is always 0, so in practice this binds list.get(0) only when
        // the list is non-empty and its first entry is non-null; otherwise the extension view is
        // left as it was.
        if(!list.isEmpty() && position < list.size() && list.get(position) != null) {
            // The whole config object goes to the extension view in one call; the 0 is passed
            // as-is.
            viewHolder.binding.homeExtensionView.bindData(list.get(position), 0);
        }
    }

    /**
     * The holder adds nothing to the base binding holder; it exists so onBindView has a concrete
     * type to cast to.
     */
    private static class HomeImgNavViewHolder extends BaseBindingViewHolder<HomeDzjItemImgNavBinding> {
        HomeImgNavViewHolder(@NonNull HomeDzjItemImgNavBinding binding) {
            super(binding);
        }
    }
}
