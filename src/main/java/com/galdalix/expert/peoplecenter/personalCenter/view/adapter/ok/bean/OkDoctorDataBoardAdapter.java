/*
 * Single-row vlayout block holding a data board: a nested four-column grid of icon, title and
 * count entries. onBindView only remembers the bound holder. The grid is filled later by
 * bindBoard, which turns a DoctorDataBoardBean into four HomeDoctorDataBoardItemBean entries. It
 * then installs a BoardItemAdapter wrapped in AbRecyclerViewAdapterWrapper into that holder's
 * RecyclerView. bindBoard therefore shows something only after onBindView has run at least once.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.AbRecyclerViewAdapterWrapper;
import com.common.base.model.DoctorDataBoardBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemDoctorDataBoardBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemDoctorDataBoardItemBinding;
import com.lorvario.homedzj.model.HomeDoctorDataBoardItemBean;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridSpaceItemDecoration;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OkDoctorDataBoardAdapter
        extends BaseBindingDelegateAdapter<HomeDoctorDataBoardItemBean, HomeDzjItemDoctorDataBoardBinding> {
    /**
     * Null until the first onBindView; bindBoard draws into this holder.
     */
    private BoardViewHolder viewHolder;

    /**
     * Reused across bindBoard calls, cleared and refilled each time; the inner adapter gets this
     * same list object.
     */
    private List<HomeDoctorDataBoardItemBean> items = new ArrayList<>();

    public OkDoctorDataBoardAdapter(Context context, List<HomeDoctorDataBoardItemBean> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 528;
    }

    @Override
    public int getItemCount() {
        // Zero rows when list is null, otherwise one row; the size of list does not matter.
        return list == null ? 0 : 1;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemDoctorDataBoardBinding> createViewHolder(
            LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new BoardViewHolder(HomeDzjItemDoctorDataBoardBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // Only stores the holder; the grid content comes from bindBoard.
        viewHolder = (BoardViewHolder) holder;

    }

    private static class BoardViewHolder extends BaseBindingViewHolder<HomeDzjItemDoctorDataBoardBinding> {

        BoardViewHolder(@NonNull HomeDzjItemDoctorDataBoardBinding binding) {
            super(binding);
        }

    }

    /**
     * Inner adapter with one grid cell per board entry.
     */
    static class BoardItemAdapter extends BaseBindingDelegateAdapter<HomeDoctorDataBoardItemBean, HomeDzjItemDoctorDataBoardItemBinding> {


        public BoardItemAdapter(Context context, List<HomeDoctorDataBoardItemBean> list) {
            super(context, list);
        }

        @Override
        public LayoutHelper createLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemViewType(int position) {
            return 16;
        }

        @Override
        public int getItemCount() {
            // Null and empty lists both give 0 cells.
            return ListUtils.isEmpty(list) ? 0 : list.size();
        }

        @Override
        protected BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding> createViewHolder(
                LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new BoardItemViewHolder(HomeDzjItemDoctorDataBoardItemBinding.inflate(layoutInflater, viewGroup, false));
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
            BoardItemViewHolder viewHolder = (BoardItemViewHolder) holder;
            HomeDoctorDataBoardItemBean data = list.get(position);
            // The URL is empty, so the icon is supplied only through iconResId.
            ImageLoader.loadImageWithPlaceholder(context, "", viewHolder.binding.ivIcon, data.iconResId);
            viewHolder.binding.tvTitle.setText(data.title);
            // A null or empty count shows "-" instead of blank text.
            viewHolder.binding.tvContent.setText(TextUtils.isEmpty(data.content) ? "-" : data.content);
        }

        static class BoardItemViewHolder extends BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding> {
            public BoardItemViewHolder(HomeDzjItemDoctorDataBoardItemBinding binding) {
                super(binding);
            }
        }
    }

    /**
     * data must be non-null, since its four count fields are read straight away.
     */
    public void bindBoard(DoctorDataBoardBean data) {
        items.clear();
        // Order here sets cell order: fansNum, commentNum, collectNum, likeNum.
        items.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_fans, "粉丝", data.fansNum));
        items.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_comment, "评论", data.commentNum));
        items.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_collection, "收藏",
                data.collectNum));
        items.add(new HomeDoctorDataBoardItemBean(R.drawable.home_dzj_icon_likes, "点赞", data.likeNum));
        // Before any onBindView the entries are built but nothing is displayed until bindBoard is
        // called again.
        if (viewHolder != null && viewHolder.binding != null) {
            // Add the grid spacing only once
            if (viewHolder.binding.recyclerView.getItemDecorationCount() <= 0) {
                // 0 dp gives 0 px. The decoration is given 4 columns, 18 dp and this zero value.
                int spaceSize = DensityUtil.dp2px(context, 0F);
                viewHolder.binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(4,
                        DensityUtil.dp2px(context, 18F), spaceSize));
            }
            // A new adapter is created per call; the span count 4 matches the four entries built
            // above.
            BoardItemAdapter adapter = new BoardItemAdapter(context, items);
            RecyclerHelper.getInstance().setGridAdapter(context,viewHolder.binding.recyclerView,
                    new AbRecyclerViewAdapterWrapper<>(adapter), 4);

        }
    }

}
