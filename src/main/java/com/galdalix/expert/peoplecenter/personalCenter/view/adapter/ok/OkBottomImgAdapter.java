/*
 * Single-row vlayout block that inflates a fixed bottom layout and binds no data to it.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkBottomBinding;

import java.util.List;

public class OkBottomImgAdapter extends BaseBindingDelegateAdapter{

    public OkBottomImgAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 32 for this block; the list passed in is never read.
        return 32;
    }

    @Override
    public int getItemCount() {
        // One row regardless of the list contents.
        return 1;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected BaseBindingViewHolder createViewHolder(LayoutInflater inflater, ViewGroup group) {
        return new BottomImgViewHolder(AdapterOkBottomBinding.inflate(inflater, group, false));
    }

    static class BottomImgViewHolder extends BaseBindingViewHolder<AdapterOkBottomBinding>{

        public BottomImgViewHolder(AdapterOkBottomBinding binding) {
            super(binding);
        }
    }
}
