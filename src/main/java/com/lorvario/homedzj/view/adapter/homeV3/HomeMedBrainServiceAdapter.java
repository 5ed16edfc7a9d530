/*
 * Shows one floor as a single vlayout block built from the first element of its list, with a
 * nested horizontal list of pictures. The host fills that picture list through setImages,
 * separately from floor binds. The last bound holder is kept so that setScrollOffset can shift the
 * background and release can detach the nested list. Both do nothing before the first bind or
 * after release. One ImagesAdapter instance and its picture list last as long as this adapter, so
 * pictures set before the first bind appear once the nested list is attached.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.galbetra.android.lib.util.DensityUtil;
import com.lorvario.homedzj.databinding.HomeItemMedBrainServiceBinding;
import com.lorvario.homedzj.model.HomeMedBrainServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The medical-brain service floor: a title with "more", and a row of pictures loaded apart from
 * the floor; the background follows the page's scroll.
 */
public class HomeMedBrainServiceAdapter extends BaseBindingDelegateAdapter<HomeMedBrainServiceBean, HomeItemMedBrainServiceBinding> {
    /**
     * setImages replaces this list's contents in place, so ImagesAdapter keeps reading the same
     * list.
     */
    private final List<HomeMedBrainServiceBean.ImgBean> images = new ArrayList<>();
    private final ImagesAdapter imagesAdapter = new ImagesAdapter();
    /**
     * Holder from the latest onBindView, read by setScrollOffset and release; null before the
     * first bind and after release.
     */
    private BaseBindingViewHolder<HomeItemMedBrainServiceBinding> holder;

    public HomeMedBrainServiceAdapter(Context context, List<HomeMedBrainServiceBean> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The floor has at most one row, and only when the list has an element, so position is
        // then 0.
        return list.isEmpty() ? 0 : 1;
    }

    @Override
    protected BaseBindingViewHolder<HomeItemMedBrainServiceBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseBindingViewHolder<>(HomeItemMedBrainServiceBinding.inflate(inflater, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder is stored before the null check, so scroll offset and release still reach it
        // when the bean is null.
        holder = (BaseBindingViewHolder<HomeItemMedBrainServiceBinding>) viewHolder;
        HomeMedBrainServiceBean bean = list.get(position);
        HomeItemMedBrainServiceBinding binding = holder.binding;
        if (bean == null) {
            return;
        }
        binding.title.setText(bean.title);
        ImageLoader.loadImageSafely(context, bean.backgroundImageUrl, binding.ivBackground);
        binding.more.setOnClickListener(v -> DeepLinkUtil.handleDeepLinkOrUrl(context, bean.nativeJumpLink, bean.h5JumpLink));
        // The layout manager and adapter are set only when the RecyclerView has no adapter: on its
        // first bind, or after release cleared it. Setting a new layout manager on every bind
        // would reset the nested scroll position.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(imagesAdapter);
        }
    }

    /**
     * A null list clears the pictures, and the nested list is redrawn in either case.
     */
    public void setImages(List<HomeMedBrainServiceBean.ImgBean> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        imagesAdapter.notifyDataSetChanged();
    }

    /**
     * The background moves at half the page's speed.
     */
    public void setScrollOffset(int offsetY) {
        if (holder != null) {
            // Example: an offset of 200 px moves the background down 100 px, so it seems to scroll
            // slower than the content.
            holder.binding.ivBackground.setTranslationY(offsetY / 2f);
        }
    }

    public void release() {
        if (holder != null) {
            // With the adapter cleared, the next bind attaches it again through the null-adapter
            // check in onBindView.
            holder.binding.recyclerView.setAdapter(null);
            holder = null;
        }
    }

    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            int size = DensityUtil.dip2px(parent.getContext(), 96);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            HomeMedBrainServiceBean.ImgBean image = images.get(position);
            ImageLoader.loadImageSafely(context, image.imgUrl, (ImageView) viewHolder.itemView);
            // Each tap passes the picture's two links, captured at bind time, to DeepLinkUtil.
            viewHolder.itemView.setOnClickListener(v -> DeepLinkUtil.handleDeepLinkOrUrl(context, image.nativeJumpLink, image.h5JumpLink));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
