/*
 * Renders one home-page block built from a single bean: four image lists, their titles and a base
 * name. onBindView applies the horizontal padding fields and calls bindInnerRecycler once per
 * list, each with its own display type. bindInnerRecycler sets up each nested recycler on its
 * first bind, and on later binds only swaps in a fresh InnerBeanAdapter. InnerBeanAdapter sizes
 * every image from the screen width, the outer padding fields and fixed spacings for its display
 * type, then loads the image URL. Because paddingLeft and paddingRight feed both the block padding
 * and the image-width arithmetic, changing them also changes the size of every image.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridSpaceItemDecoration;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.vlayout.BaseBindingLoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeAdapterItemReEducationBaseBinding;
import com.lorvario.homedzj.databinding.HomeAdapterItemSingleImgBinding;
import com.lorvario.homedzj.model.HomeReEducationBean;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class HomeReEducationBaseAdapter extends BaseBindingLoadMoreDelegateAdapter<HomeReEducationBean, HomeAdapterItemReEducationBaseBinding> {
    /**
     * Field initializers run after the superclass constructor, so the inherited context is already
     * set when these are computed. Both default to 0 px, and callers may overwrite them before
     * binding.
     */
    public int paddingLeft = DensityUtil.dp2px(context, 0);
    public int paddingRight = DensityUtil.dp2px(context, 0);
    public float itemWidthRatio;
    public float itemHeightRatio;
    /**
     * Each field is set when its display type is first bound on a given recycler view. Layout
     * manager and decoration are added only then, so repeated binds never stack decorations.
     */
    private RecyclerHelper.Holder specialtyAdapter;
    private RecyclerHelper.Holder specialistAdapter;
    private RecyclerHelper.Holder convenientServiceAdapter;
    private RecyclerHelper.Holder academicianAdapter;

    public HomeReEducationBaseAdapter(Context context, List<HomeReEducationBean> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A non-null list always yields one row, even when empty. In that case onBindView finds no
        // bean and leaves the row's views untouched.
        return list == null ? 0 : 1;
    }

    @Override
    protected BaseBindingViewHolder<HomeAdapterItemReEducationBaseBinding> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ReEducationViewHolder(HomeAdapterItemReEducationBaseBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ReEducationViewHolder innerHolder = (ReEducationViewHolder) holder;
        HomeReEducationBean homeReEducationBean = null;

        if (!ListUtils.isEmpty(list)) {
            // The adapter reports a single row, so position is 0 here and only the first bean is
            // shown.
            homeReEducationBean = list.get(position);
        }
        if (homeReEducationBean != null) {
            //间距
            innerHolder.binding.constraintLayout.setPadding(paddingLeft, 0, paddingRight, 0);
            final List<HomeReEducationBean.HomeReEducationInnerBean> invitedAcademicianExpertList = homeReEducationBean.invitedAcademicianExpert;
            final List<HomeReEducationBean.HomeReEducationInnerBean> popularExpertsList = homeReEducationBean.popularExpertsList;
            final List<HomeReEducationBean.HomeReEducationInnerBean> portableServiceList = homeReEducationBean.portableServiceList;
            final List<HomeReEducationBean.HomeReEducationInnerBean> specialtyDepartmentsList = homeReEducationBean.specialtyDepartmentsList;

            // Each list is paired with one display type: academician LARGE, specialty departments
            // MIDDLE, popular experts LONG, portable services SMALL. The type decides both the
            // layout set up here and the image sizing in InnerBeanAdapter.
            bindInnerRecycler(innerHolder.binding.recyclerViewAcademician, invitedAcademicianExpertList, InnerBeanAdapter.LARGE);
            bindInnerRecycler(innerHolder.binding.recyclerViewSpecialtySubject, specialtyDepartmentsList, InnerBeanAdapter.MIDDLE);
            bindInnerRecycler(innerHolder.binding.recyclerViewSpecialistSubject, popularExpertsList, InnerBeanAdapter.LONG);
            bindInnerRecycler(innerHolder.binding.recyclerViewConvenientService, portableServiceList, InnerBeanAdapter.SMALL);

            TextViewUtils.setText(innerHolder.binding.academicianTitle, homeReEducationBean.invitedAcademicianExpertTitle);
            TextViewUtils.setText(innerHolder.binding.specialtySubject, homeReEducationBean.specialtyDepartmentsTitle);
            TextViewUtils.setText(innerHolder.binding.specialistSubject, homeReEducationBean.popularExpertsTitle);
            TextViewUtils.setText(innerHolder.binding.convenientService, homeReEducationBean.portableServiceTitle);

            // When the bean has no base, the hospital name view keeps whatever text it already
            // had.
            if (homeReEducationBean.reEducationBase != null) {
                TextViewUtils.setText(innerHolder.binding.hospitalName, homeReEducationBean.reEducationBase.reEducationBaseName);
            }
        }
    }

    private void bindInnerRecycler(RecyclerView recyclerView, List<HomeReEducationBean.HomeReEducationInnerBean> list, int displayType) {
        // A new InnerBeanAdapter is built on every bind. A recycler that already has an adapter
        // just receives the new one through setAdapter, which keeps its existing layout manager
        // and decorations. On those binds the Holder fields are not reassigned.
        InnerBeanAdapter innerBeanAdapter = new InnerBeanAdapter(context, list, displayType);
        if (displayType == InnerBeanAdapter.LARGE) {
            if (recyclerView.getAdapter() == null) {
                academicianAdapter = RecyclerHelper.getInstance().createAdapter(context, recyclerView, innerBeanAdapter);
                // Set after createAdapter, so this horizontal linear layout is the one in effect
                // and the list scrolls sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                recyclerView.setAdapter(innerBeanAdapter);
            }
        } else if (displayType == InnerBeanAdapter.MIDDLE) {
            if (recyclerView.getAdapter() == null) {
                // Three-column grid with 4 dp spacing. It is added inside the first-setup check so
                // rebinding adds no extra decoration.
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(context, 4f), DensityUtil.dp2px(context, 4f)));
                // Three grid columns, matching the span count given to the spacing decoration
                // above.
                specialtyAdapter = RecyclerHelper.getInstance().createGridAdapter(context, recyclerView, innerBeanAdapter, 3);
            } else {
                recyclerView.setAdapter(innerBeanAdapter);
            }
        } else if (displayType == InnerBeanAdapter.SMALL) {
            if (recyclerView.getAdapter() == null) {
                convenientServiceAdapter = RecyclerHelper.getInstance().createAdapter(context, recyclerView, innerBeanAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                recyclerView.setAdapter(innerBeanAdapter);
            }
        } else if (displayType == InnerBeanAdapter.LONG) {
            if (recyclerView.getAdapter() == null) {
                specialistAdapter = RecyclerHelper.getInstance().createAdapter(context, recyclerView, innerBeanAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                recyclerView.setAdapter(innerBeanAdapter);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class ReEducationViewHolder extends BaseBindingViewHolder<HomeAdapterItemReEducationBaseBinding> {
        ReEducationViewHolder(HomeAdapterItemReEducationBaseBinding binding) {
            super(binding);
        }
    }

    /**
     * A non-static inner class, so onBindView reads the outer adapter's current paddingLeft and
     * paddingRight at each bind.
     */
    private class InnerBeanAdapter extends BaseRecyclerViewAdapter<HomeReEducationBean.HomeReEducationInnerBean> {

        /**
         * Fixed for the adapter's lifetime. It selects one of the four sizing branches in
         * onBindView.
         */
        private final int displayType;

        public InnerBeanAdapter(Context context, @NonNull List<HomeReEducationBean.HomeReEducationInnerBean> list, int displayType) {
            super(context, list);
            this.displayType = displayType;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_adapter_item_single_img;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder getViewHolder(View rootView) {
            // The supplied rootView is not used; a fresh binding is inflated without a parent.
            return new ImageViewHolder(HomeAdapterItemSingleImgBinding.inflate(LayoutInflater.from(context)));
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            if (displayType == LARGE) {
                // LARGE: three images fill the width left after the padding and 2 × 10 dp. For
                // example, on a 1080 px screen with zero padding and 10 dp = 30 px: 1080 − 60 =
                // 1020, so each image is 340 px wide.
                int itemWidth = ScreenUtil.getScreenWidth(context) - paddingLeft - paddingRight - DensityUtil.dp2px(context, 10) * 2;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageViewHolder.binding.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(itemWidth / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = itemWidth / 3;
                }
                // The first item gets no left margin and the last no right margin, so the row's
                // outer edges sit flush and neighbours end up 10 dp apart. A one-item list takes
                // the first branch.
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 0);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 5);
                } else if (position == list.size() - 1) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 5);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 0);
                } else {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 5);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 5);
                }
                imageViewHolder.binding.imageView.setLayoutParams(layoutParams);

                imageViewHolder.binding.imageView.setAspectRatio(0.89f, 0);
                ImageLoader.loadImageSafely(context, list.get(position).imageUrl, imageViewHolder.binding.imageView);
            } else if (displayType == MIDDLE) {
                // MIDDLE: subtracts 2 × 8 dp, then divides by three. With 8 dp = 24 px on a 1080
                // px screen: 1080 − 48 = 1032, so each image is 344 px. No margins are set here
                // because the grid decoration provides the 4 dp gaps.
                int itemWidth = ScreenUtil.getScreenWidth(context) - paddingLeft - paddingRight - DensityUtil.dp2px(context, 4 * 2) * 2;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageViewHolder.binding.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(itemWidth / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = itemWidth / 3;
                }
                imageViewHolder.binding.imageView.setLayoutParams(layoutParams);
                imageViewHolder.binding.imageView.setAspectRatio(1.478f, 0);
                ImageLoader.loadImageSafely(context, list.get(position).imageUrl, imageViewHolder.binding.imageView);
            } else if (displayType == LONG) {
                // LONG: two images share the width left after 2 × 12 dp and 2 × 3 dp. With 12 dp =
                // 36 px and 3 dp = 9 px on 1080 px: 1080 − 72 − 18 = 990, so each image is 495 px.
                // The 3 dp margins below give neighbours a 6 dp gap.
                int itemWidth = ScreenUtil.getScreenWidth(context) - paddingLeft - paddingRight - DensityUtil.dp2px(context, 12) * 2 - DensityUtil.dp2px(context, 3) * 2;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageViewHolder.binding.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(itemWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = itemWidth / 2;
                }
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 0f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 3f);
                } else if (position == list.size() - 1) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 3f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 0f);
                } else {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 3f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 3f);
                }
                imageViewHolder.binding.imageView.setLayoutParams(layoutParams);

                imageViewHolder.binding.imageView.setAspectRatio(2.7f, 0);
                ImageLoader.loadImageSafely(context, list.get(position).imageUrl, imageViewHolder.binding.imageView);
            } else if (displayType == SMALL) {
                // SMALL: subtracts 2 × 20 dp and 2 × 12 dp, then divides by three. With 20 dp = 60
                // px and 12 dp = 36 px on 1080 px: 1080 − 120 − 72 = 888, so each image is 296 px.
                // The 10 dp margins below give neighbours a 20 dp gap.
                int itemWidth = ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context,20)*2 - DensityUtil.dp2px(context, 12) * 2 - paddingLeft - paddingRight;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageViewHolder.binding.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(itemWidth / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = itemWidth / 3;
                }

                // Same edge rule as LARGE: the outer sides of the first and last items get no
                // margin, and a single item falls into the first branch.
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 0f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 10f);
                } else if (position == list.size() - 1) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 10f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 0f);
                } else {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 10f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 10f);
                }
                imageViewHolder.binding.imageView.setLayoutParams(layoutParams);

                imageViewHolder.binding.imageView.setAspectRatio(0.928f, 0);
                ImageLoader.loadImageSafely(context, list.get(position).imageUrl, imageViewHolder.binding.imageView);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Every nested item shares one view type, so all rows reuse the same single-image
            // holder.
            return 1;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            HomeAdapterItemSingleImgBinding binding;

            public ImageViewHolder(HomeAdapterItemSingleImgBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Display-type codes passed from bindInnerRecycler. A value matching none of them leaves
         * the image unsized and unloaded in onBindView, and the recycler gets no layout setup in
         * bindInnerRecycler.
         */
        private static final int LARGE = 0;
        private static final int MIDDLE = 1;
        private static final int LONG = 2;
        private static final int SMALL = 3;
    }
}
