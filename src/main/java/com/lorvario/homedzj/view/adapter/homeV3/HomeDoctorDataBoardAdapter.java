/*
 * Shows an expert's data board: one card holding four counters (fans, comments, favorites, likes)
 * in a four-column grid. The outer adapter renders the card through a SingleLayoutHelper, and its
 * onBindView caches the holder and applies margins from the config. updateData rebuilds the shared
 * dataItems list, and only when a holder is already cached does it put a fresh
 * DataBoardItemAdapter on the card's inner RecyclerView. onBindView never attaches that grid
 * itself, so the counters appear only if updateData runs after the card has been bound at least
 * once.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.lorvario.ai.adapter.AbRecyclerViewAdapterWrapper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridSpaceItemDecoration;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemDoctorDataBoardBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemDoctorDataBoardItemBinding;
import com.lorvario.homedzj.model.HomeDoctorDataBoardBean;
import com.lorvario.homedzj.model.HomeDoctorDataBoardConfig;
import com.lorvario.homedzj.model.HomeDoctorDataBoardItemBean;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家数据看板
 */
public class HomeDoctorDataBoardAdapter extends BaseBindingDelegateAdapter<HomeDoctorDataBoardConfig, HomeDzjItemDoctorDataBoardBinding> {

    /**
     * Caller-supplied base; getItemViewType returns it plus a fixed constant as the view type of
     * the card's single row.
     */
    private int viewTypeBase;
    /**
     * Holder from the latest onBindView; it stays null until the card is first bound, and until
     * then updateData only refills dataItems.
     */
    private DataBoardViewHolder viewHolder;
    /**
     * One list reused across updates: updateData clears and refills it, and each inner adapter it
     * creates is handed this same instance.
     */
    private List<HomeDoctorDataBoardItemBean> dataItems = new ArrayList<>();


    public HomeDoctorDataBoardAdapter(Context mContext, List<HomeDoctorDataBoardConfig> itemList, int viewTypeBase) {
        super(mContext, itemList);
        this.viewTypeBase = viewTypeBase;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }


    @Override
    public int getItemCount() {
        // One row whenever the config list exists, even when it is empty; for an empty list
        // onBindView finds position 0 not below size 0 and hides the card.
        return mList == null ? 0 : 1;
    }


    @Override
    public int getItemViewType(int position) {
        return viewTypeBase + 0x210;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemDoctorDataBoardBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DataBoardViewHolder(HomeDzjItemDoctorDataBoardBinding.inflate(inflater, parent, false));
    }


    public void updateData(HomeDoctorDataBoardBean item) {
        dataItems.clear();
        // The four entries are always added in this order, so the grid shows fans, comments,
        // favorites and likes in that sequence, with each count taken from the bean unchanged.
        dataItems.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_fans,"粉丝",item.fansNum));
        dataItems.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_comment,"评论",item.commentNum));
        dataItems.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_collection,"收藏",item.collectNum));
        dataItems.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_likes,"点赞",item.likeNum));
        if (viewHolder != null && viewHolder.binding != null) {
            // The same inner RecyclerView survives repeated updates, so the spacing decoration is
            // added only while none is present; without this check every call would add another
            // decoration on top of the last.
            if(viewHolder.binding.recyclerView.getItemDecorationCount()<=0){
                viewHolder.binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtil.dp2px(mContext,18.0f),DensityUtil.dp2px(mContext,0.0f)));
            }
            DataBoardItemAdapter adapter = new DataBoardItemAdapter(mContext, dataItems);
            // A new wrapped adapter is set on every call with a span count of 4, one column per
            // entry, so all four counters sit on a single row.
            RecyclerHelper.getInstance().setGridAdapter(mContext, viewHolder.binding.recyclerView, new AbRecyclerViewAdapterWrapper<>(adapter), 4);
        }
    }
    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Kept so that a later updateData can reach the card's inner RecyclerView.
        viewHolder = (DataBoardViewHolder) holder;
        // Positions beyond the config list, which getItemCount allows, hide the card instead of
        // reading from mList.
        if(position<mList.size()){
            HomeDoctorDataBoardConfig bean = mList.get(position);
            if (bean != null) {
                // 设置边框
                RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams)
                        viewHolder.binding.relativeLayout.getLayoutParams();
                // Margins arrive in dp and are converted with DensityUtil.dp2px; without a blank
                // config the layout params keep the margins they already had.
                if (bean.getBlankInstanceReqDto() != null) {
                    marginLayoutParams.leftMargin = DensityUtil.dp2px(mContext, bean.getBlankInstanceReqDto().blankLeftMargin);
                    marginLayoutParams.topMargin = DensityUtil.dp2px(mContext, bean.getBlankInstanceReqDto().blankTopMargin);
                    marginLayoutParams.rightMargin = DensityUtil.dp2px(mContext, bean.getBlankInstanceReqDto().blankRightMargin);
                    marginLayoutParams.bottomMargin = DensityUtil.dp2px(mContext, bean.getBlankInstanceReqDto().blankBottomMargin);
                }
            }
            viewHolder.binding.relativeLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.relativeLayout.setVisibility(View.GONE);
        }
    }

    private static class DataBoardViewHolder extends BaseBindingViewHolder<HomeDzjItemDoctorDataBoardBinding> {
        DataBoardViewHolder(@NonNull HomeDzjItemDoctorDataBoardBinding itemView) {
            super(itemView);
        }

    }


    static class DataBoardItemAdapter extends BaseBindingDelegateAdapter<HomeDoctorDataBoardItemBean, HomeDzjItemDoctorDataBoardItemBinding>{
        public DataBoardItemAdapter(Context context, List<HomeDoctorDataBoardItemBean> itemList) {
            super(context, itemList);
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // Row count equals the entry count, which is 4 after updateData and 0 for a null or
            // empty list.
            return ListUtils.isEmpty(mList) ? 0 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every entry uses the same layout, so all rows share one fixed view type.
            return 16;
        }

        @Override
        protected BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new DataBoardItemViewHolder(HomeDzjItemDoctorDataBoardItemBinding.inflate(inflater, parent, false));
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            DataBoardItemViewHolder viewHolder = (DataBoardItemViewHolder) holder;
            final HomeDoctorDataBoardItemBean bean = mList.get(position);
            // The icon shown is the drawable id stored on the bean, passed as the default image.
            ImageLoader.loadImageWithDefault(mContext,"",viewHolder.binding.ivIcon,bean.iconResId);
            viewHolder.binding.tvTitle.setText(bean.title);
            // A null or empty count shows "-" instead of leaving the value blank.
            viewHolder.binding.tvContent.setText(TextUtils.isEmpty(bean.content)?"-":bean.content);
        }

        static class DataBoardItemViewHolder extends BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding> {

            public DataBoardItemViewHolder(HomeDzjItemDoctorDataBoardItemBinding viewBinding) {
                super(viewBinding);
            }

        }

    }

}
