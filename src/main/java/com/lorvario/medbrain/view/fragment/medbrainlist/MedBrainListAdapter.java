/*
 * Binds medical-brain content cards in a vlayout linear section with 10 dp dividers. Each card
 * shows the doctor, the title and subtitle, the like and collect counts, a masking overlay, and a
 * horizontal strip of up to three cover images drawn by the nested ImageListAdapter. Logged-in
 * doctors see no overlay and sharp images, while other viewers see the overlay and blurred images.
 * A like or collect tap changes the icon at once, disables the button and sends a request; the
 * response or error handler then updates the bean and re-enables the button.
 */
package com.lorvario.medbrain.view.fragment.medbrainlist;

import app.common.constants.ShareUrls;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.medbrain.MedBrainListBean;
import com.common.base.model.medbrain.MedBrainToLikeOrCollectBody;
import com.common.base.rest.ApiClient;
import com.common.base.util.ClickThrottle;
import com.common.base.util.ImageLoader;
import com.common.base.util.RequestHelper;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.vlayout.BaseBindingLoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainAdapterItemSingleImgBinding;
import com.lorvario.medbrain.databinding.HomeMedbrainListItemBinding;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ViewAnimators;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 医学大脑列表
 */
public class MedBrainListAdapter extends BaseBindingLoadMoreDelegateAdapter<MedBrainListBean, HomeMedbrainListItemBinding> {

    /**
     * Holds the card binding made in createViewHolder; onBindView casts holders back to this type.
     */
    static class ItemViewHolder extends BaseBindingViewHolder<HomeMedbrainListItemBinding> {
        ItemViewHolder(HomeMedbrainListItemBinding binding) {
            super(binding);
        }
    }

    /**
     * Adapter for the image strip inside one card. list holds the URLs to show, at most three when
     * called from onBindView. imageCount picks the layout branch: onBindView passes 3 when a card
     * has one to three covers, and the full cover count when it has four or more.
     */
    private class ImageListAdapter extends BaseRecyclerViewAdapter<String> {
        private final static int ONE_IMAGE_COUNT = 1;
        private final static int TWO_IMAGE_COUNT = 2;
        private final static int THREE_IMAGE_COUNT = 3;
        private final static int FOUR_IMAGE_COUNT = 4;

        class ImageViewHolder extends RecyclerView.ViewHolder {

            HomeMedbrainAdapterItemSingleImgBinding binding;

            public ImageViewHolder(HomeMedbrainAdapterItemSingleImgBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * True when the card is shown to anyone other than a logged-in doctor. Images then load
         * blurred and the "+N" badge stays hidden.
         */
        private boolean cropped;
        private final int imageCount;
        /**
         * Substituted into the detail URL when a tile is tapped.
         */
        private String contentCode;

        public ImageListAdapter(Context context, @NonNull List<String> list, int imageCount, boolean cropped, String contentCode) {
            super(context, list);
            this.imageCount = imageCount;
            this.cropped = cropped;
            this.contentCode = contentCode;
        }

        /**
         * Opens the page built by formatting ShareUrls.MedBrain.CONTENT_DETAIL with contentCode;
         * the clicked view is not used.
         */
        private void openPreview(View view) {
            LoginNavigator.openUrl(context, String.format(ShareUrls.MedBrain.CONTENT_DETAIL, contentCode));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_medbrain_adapter_item_single_img;
        }

        @Override
        @NonNull
        protected RecyclerView.ViewHolder getViewHolder(View view) {
            // Ignores the view passed in and inflates a fresh binding with no parent.
            return new ImageViewHolder(HomeMedbrainAdapterItemSingleImgBinding.inflate(LayoutInflater.from(context)));
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder holder, int position) {
            //绑定布局
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            //加载网络图片
            if (imageCount >= THREE_IMAGE_COUNT) {
                // Branch for three or more: each tile takes a third of the available width, and a
                // tap opens the content detail.
                viewHolder.binding.imageView.setClickable(false);
                viewHolder.binding.imageView.setOnClickListener(this::openPreview);
                // The badge counts the covers that are not shown, and only the tile at the last
                // position displays it. Example: 7 covers give a list of 3 and an imageCount of 7,
                // so the badge reads "+4".
                if (imageCount > THREE_IMAGE_COUNT && !cropped) {
                    viewHolder.binding.imgNumber.setText("+" + (imageCount - THREE_IMAGE_COUNT));
                    if (position == list.size() - 1) {
                        viewHolder.binding.imgNumber.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.imgNumber.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.binding.imgNumber.setVisibility(View.GONE);
                }
                // Available width is the screen width minus both card margins minus four times 10
                // dp, split in three. Example in dp: a 360 dp screen leaves 360 - 12 - 12 - 40 =
                // 296, so each tile is about 98 dp wide.
                int imageWidth = ScreenUtil.getScreenWidth(context) - leftMargin - rightMargin - DensityUtil.dp2px(context, 10f) * 4;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.imageView.getLayoutParams();
                // Creates layout params when the view has none; otherwise it only resets the width
                // on the existing params.
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(imageWidth / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);

                } else {
                    layoutParams.width = imageWidth / 3;
                }
                // Outer edges get no margin and inner edges get 5 dp each, so neighbouring tiles
                // sit 10 dp apart. A one-element list takes this first branch.
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 0f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 5f);
                } else if (position == list.size() - 1) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 5f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 0f);
                } else {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 5f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 5f);
                }

                viewHolder.binding.imageView.setLayoutParams(layoutParams);
                viewHolder.binding.imageView.setRatio(1.04f, 0);
                // Cropped viewers get a blurred load with a placeholder drawable; everyone else
                // gets loadImageSafely.
                if (cropped) {
                    ImageLoader.loadBlurImage(context, list.get(position), viewHolder.binding.imageView, 20, R.drawable.common_ic_empty_four_three);
                } else {
                    ImageLoader.loadImageSafely(context, list.get(position), viewHolder.binding.imageView);
                }
            } else if (imageCount == TWO_IMAGE_COUNT) {
                // Two-image branch: reserves three times 10 dp besides the card margins and gives
                // each tile half of what is left.
                int imageWidth = ScreenUtil.getScreenWidth(context) - leftMargin - rightMargin - DensityUtil.dp2px(context, 10f) * TWO_IMAGE_COUNT - DensityUtil.dp2px(context, 10f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(imageWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);

                } else {
                    layoutParams.width = imageWidth / 2;
                }
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 0f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 5f);
                } else if (position == list.size() - 1) {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 5f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 0f);
                } else {
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 5f);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 5f);
                }

                viewHolder.binding.imageView.setLayoutParams(layoutParams);
                viewHolder.binding.imageView.setRatio(1.6f, 0);
                ImageLoader.loadImageSafely(context, list.get(position), viewHolder.binding.imageView);
            } else if (imageCount == ONE_IMAGE_COUNT) {
                // One-image branch: a single tile spans the width left after the card margins and
                // 20 dp.
                int imageWidth = ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 10f) * 2 - leftMargin - rightMargin;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(imageWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = imageWidth;
                }
                viewHolder.binding.imageView.setLayoutParams(layoutParams);
                viewHolder.binding.imageView.setRatio(3.336f, 0);
                ImageLoader.loadImageSafely(context, list.get(position), viewHolder.binding.imageView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // One view type for every image tile.
            return 1;
        }
    }

    /**
     * Card side margins, used in the width sums of both adapters. The initializer reads context,
     * so it relies on the super constructor having set it, because field initializers run only
     * after super(...) returns.
     */
    public int leftMargin = DensityUtil.dp2px(context, 12f);
    public int rightMargin = DensityUtil.dp2px(context, 12f);

    public MedBrainListAdapter(Context context, List<MedBrainListBean> datas) {
        super(context, datas);
    }

    @Override
    protected BaseBindingViewHolder<HomeMedbrainListItemBinding> createViewHolder(LayoutInflater inflater, ViewGroup vg) {
        // Inflates against the parent without attaching, so the card gets layout params suited to
        // the list.
        return new ItemViewHolder(HomeMedbrainListItemBinding.inflate(inflater, vg, false));
    }

    /**
     * 动态设置图片的宽度
     *
     * @param imageRatioImageView
     */
    private void resizeCoverImage(RoundAngleRatioImageView imageRatioImageView, int imageCount) {
        // 计算图像宽度
        int imageWidth = ScreenUtil.getScreenWidth(context) - leftMargin - rightMargin - DensityUtil.dp2px(context, 10f) * 4;
        // 获取相对布局参数
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageRatioImageView.getLayoutParams();

        // 如果布局参数为空，则创建新的相对布局参数
        if (layoutParams == null) {
            // With no layout params, the overlay gets a third of the strip width and its scale is
            // left unchanged.
            layoutParams = new RelativeLayout.LayoutParams(imageWidth / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // 根据图像数量进行宽度和缩放比例的调整
            if (imageCount == 1) {
                // One cover: the overlay width is one tile. Example: with the 296 dp tile above,
                // the width is 296 dp.
                layoutParams.width = (imageWidth / 3) * imageCount;
                imageRatioImageView.setScale(1.041f);
            } else if (imageCount == 2) {
                // Two covers: the overlay spans two tiles plus the 10 dp gap between them.
                // Example: 296 * 2 + 10 = 602 dp.
                layoutParams.width = (imageWidth / 3) * imageCount + DensityUtil.dp2px(context, 10f);
                imageRatioImageView.setScale(2.1f);
            } else {
                // Zero covers and three or more both land here, so the overlay fills the parent
                // width with scale 3.3.
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                imageRatioImageView.setScale(3.3f);
            }
        }
        // 设置布局参数
        imageRatioImageView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // The bean and position read here are captured by the like and collect listeners set
        // below, and stay in use until the next bind.
        MedBrainListBean medBrainListBean = list.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        //医生信息
        ImageLoader.loadCircleAvatar(context, medBrainListBean.getDoctorPortrait(), itemViewHolder.binding.doctorPortrait);
        TextViewUtils.setText(itemViewHolder.binding.name, medBrainListBean.getDoctorName());
        TextViewUtils.setText(itemViewHolder.binding.hospital, medBrainListBean.getHospitalName());
        // The department text and the view bound as view are shown only when a department is
        // present.
        if (!StringUtils.isEmpty(medBrainListBean.getDepartment())) {
            TextViewUtils.setText(itemViewHolder.binding.department, medBrainListBean.getDepartment());
            itemViewHolder.binding.view.setVisibility(View.VISIBLE);
            itemViewHolder.binding.department.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.view.setVisibility(View.GONE);
            itemViewHolder.binding.department.setVisibility(View.GONE);
        }

        //服务信息
        TextViewUtils.setText(itemViewHolder.binding.title, medBrainListBean.getTitle());
        TextViewUtils.setText(itemViewHolder.binding.subtitle, medBrainListBean.getSubtitle());
        // Empty counts fall back to the action labels, "点赞" and "收藏", in place of a number.
        if (StringUtils.isEmpty(medBrainListBean.getLikesCount())) {
            TextViewUtils.setText(itemViewHolder.binding.tvLike, "点赞");
        } else {
            TextViewUtils.setText(itemViewHolder.binding.tvLike, medBrainListBean.getLikesCount());
        }
        if (StringUtils.isEmpty(medBrainListBean.getCollectCount())) {
            TextViewUtils.setText(itemViewHolder.binding.tvCollect, "收藏");
        } else {
            TextViewUtils.setText(itemViewHolder.binding.tvCollect, medBrainListBean.getCollectCount());
        }

        List<String> mImgList;
        mImgList = medBrainListBean.getCoverImage();
        // A null cover list is treated as empty so the size checks below hold.
        if (mImgList == null) {
            mImgList = new ArrayList<>();
        }
        //图片最多支持3张
        boolean clickable = true;
        // The overlay is sized from the full cover count before its visibility is decided.
        resizeCoverImage(itemViewHolder.binding.masking, mImgList.size());
        // Logged-in doctors get no overlay and clickable false, which reaches ImageListAdapter as
        // cropped = false, so their images load sharp. Other viewers see the overlay whenever
        // there is at least one cover.
        if (AppConfigStore.getInstance().isLoggedIn() && UserInfoUtils.isDoctorRole()) {
            itemViewHolder.binding.masking.setVisibility(View.GONE);
            clickable = false;
        } else {
            if (mImgList.size() > 0){
                itemViewHolder.binding.masking.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.masking.setVisibility(View.GONE);
            }
        }
        // Any non-zero selected value shows the badge.
        if (medBrainListBean.getSelected() == 0) {
            itemViewHolder.binding.imgSelected.setVisibility(View.GONE);
        } else {
            itemViewHolder.binding.imgSelected.setVisibility(View.VISIBLE);
        }
        // Passes the share row, the overlay, the image strip and the whole card to the base
        // class's item click handling.
        setOnItemClick(itemViewHolder, itemViewHolder.binding.llyShare, itemViewHolder.binding.masking, itemViewHolder.binding.imgRecyclerView, itemViewHolder.itemView);
        if (!ListUtils.isEmpty(mImgList)) {
            // One to three covers are shown as they are, with imageCount 3. Four or more are cut
            // to the first three, copied out of the subList view, and the real total is passed so
            // the last tile can show "+N".
            if (mImgList.size() < 4) {
                setupImageList(itemViewHolder.binding.imgRecyclerView, mImgList, 3, clickable, medBrainListBean.getContentCode());
            } else {
                ArrayList<String> imgArrayList = new ArrayList<>(mImgList.subList(0, 3));
                setupImageList(itemViewHolder.binding.imgRecyclerView, imgArrayList, mImgList.size(), clickable, medBrainListBean.getContentCode());
            }
            itemViewHolder.binding.imgRecyclerView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.imgRecyclerView.setVisibility(View.GONE);
        }
        // Icons follow the bean flags at bind time, so a rebind replaces any icon set on tap with
        // the stored state.
        if (medBrainListBean.getLiked() == 0) {
            itemViewHolder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_like);
        } else {
            itemViewHolder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_liked);
        }
        if (medBrainListBean.getCollect() == 0) {
            itemViewHolder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collect);
        } else {
            itemViewHolder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collected);
        }
        itemViewHolder.binding.llyLike.setOnClickListener(v -> onLikeClicked(medBrainListBean, itemViewHolder, position, v));
        itemViewHolder.binding.llyCollect.setOnClickListener(v -> onCollectClicked(medBrainListBean, itemViewHolder, position, v));
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Puts a 10 dp gap between cards.
        linearLayoutHelper.setDividerHeight(DensityUtil.dp2px(context, 10f));
        return linearLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Cards use a single view type.
        return 0;
    }

    /**
     * Builds a new ImageListAdapter on every bind, then sets a horizontal, non-reversed
     * LinearLayoutManager after RecyclerHelper attaches the adapter.
     */
    private void setupImageList(final RecyclerView recyclerView, final List<String> imgFiles, final int imageCount, boolean cropped, final String contentCode) {
        final ImageListAdapter gridImageAdapter = new ImageListAdapter(context, imgFiles, imageCount, cropped, contentCode);
        RecyclerHelper.getInstance().attachAdapter(context, recyclerView, gridImageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    private void onLikeClicked(MedBrainListBean medBrainListBean, ItemViewHolder holder, int position, View view) {
        // Drops the tap when ClickThrottle reports another click within 1000 ms.
        if (ClickThrottle.isRapidClickWithin(1000)) {
            return;
        }
        // Only an item not yet liked gets the liked icon and the pop animation up front. An item
        // already liked keeps its icon until updateLikeState sets it.
        if (medBrainListBean.getLiked() == 0) {
            holder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_liked);
            playScaleAnimation(holder.binding.like);

        }
        sendLike(medBrainListBean.getContentCode(), holder, medBrainListBean, position);
        // Stays disabled until updateLikeState or restoreLikeState re-enables it, so taps in the
        // meantime do not reach the listener.
        holder.binding.llyLike.setEnabled(false);
    }

    private void onCollectClicked(MedBrainListBean medBrainListBean, ItemViewHolder holder, int position, View view) {
        if (ClickThrottle.isRapidClickWithin(1000)) {
            return;
        }
        // The collect icon flips both ways at once. restoreCollectState or an empty response later
        // sets it back from the bean.
        if (medBrainListBean.getCollect() == 0) {
            holder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collected);
            playScaleAnimation(holder.binding.collect);
        } else {
            holder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collect);
        }
        sendCollect(medBrainListBean.getContentCode(), holder, medBrainListBean, position);
        holder.binding.llyCollect.setEnabled(false);
    }

    /**
     * The delay value is unused. Rebinding the position redraws the card from the bean, including
     * any new collect count.
     */
    private void refreshItem(int position, Long aLong) {
        notifyItemChanged(position);
    }

    private void playScaleAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Scales both axes together from 1 to 1.3 and back to 1 over 1000 ms.
        animatorSet.play(ViewAnimators.scaleX(view, 1f, 1.3f, 1f)).with(ViewAnimators.scaleY(view, 1f, 1.3f, 1f));
        animatorSet.setDuration(1000L);
        animatorSet.start();
    }

    //点赞
    public void sendLike(String code, ItemViewHolder holder, MedBrainListBean medBrainListBean, int position) {
        MedBrainToLikeOrCollectBody body = new MedBrainToLikeOrCollectBody();
        body.setContentCode(code);
        // A normal response goes to updateLikeState and an error goes to restoreLikeState. Both
        // act on the holder captured at tap time.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getService().likeMedBrainContent(body), o -> updateLikeState(medBrainListBean, holder, o), e -> restoreLikeState(medBrainListBean, holder, e));
    }


    //点赞
    private static void updateLikeState(MedBrainListBean medBrainListBean, ItemViewHolder holder, Object o) {
        // A null response counts as failure, so the icon returns to the bean's state. Otherwise
        // the bean's liked flag flips, and the icon is set to match the new state.
        if (o == null) {
            if (medBrainListBean.getLiked() == 0) {
                holder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_like);
            } else {
                holder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_liked);
            }
        } else {
            if (medBrainListBean.getLiked() == 0) {
                medBrainListBean.setLiked(1);
            } else {
                medBrainListBean.setLiked(0);
                holder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_like);
            }
        }
        // Re-enables the like button disabled in onLikeClicked, whichever branch ran above.
        holder.binding.llyLike.setEnabled(true);
    }

    //点赞
    private static void restoreLikeState(MedBrainListBean medBrainListBean, ItemViewHolder holder, Throwable
            throwable) {
        // On error the bean is untouched, so the icon returns to what the flag says, undoing the
        // liked icon set on tap.
        if (medBrainListBean.getLiked() == 0) {
            holder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_like);
        } else {
            holder.binding.like.setImageResource(R.mipmap.home_medbrain_icon_liked);

        }
        holder.binding.llyLike.setEnabled(true);
    }

    //收藏
    private void sendCollect(String code, ItemViewHolder holder, MedBrainListBean medBrainListBean, int position) {
        MedBrainToLikeOrCollectBody body = new MedBrainToLikeOrCollectBody();
        body.setContentCode(code);
        // The response is a String that updateCollectState checks for emptiness and then stores as
        // the collect count.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getService().collectContentV2(body), o -> updateCollectState(medBrainListBean, holder, position, o), e -> restoreCollectState(medBrainListBean, holder, e));
    }

    /**
     * An empty response sets the icon back from the bean flag. Otherwise the flag flips and the
     * returned string becomes collectCount, so the number shown comes from the response. Example:
     * tapping an uncollected item that returns "5" sets collect to 1, and "5" appears in tvCollect
     * at the next rebind.
     */
    private void updateCollectState(MedBrainListBean medBrainListBean, ItemViewHolder holder, int position, String s) {
        if (StringUtils.isEmpty(s)) {
            if (medBrainListBean.getCollect() == 0) {
                holder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collect);
            } else {
                holder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collected);
            }
        } else {
            if (medBrainListBean.getCollect() == 0) {
                medBrainListBean.setCollect(1);
                medBrainListBean.setCollectCount(s);
            } else {
                medBrainListBean.setCollect(0);
                medBrainListBean.setCollectCount(s);
            }
        }
        // Rebinds the card after 1100 ms, which is longer than the 1000 ms scale animation. This
        // also runs when the response is empty.
        RxTransformers.delayedCall(1100L, aLong -> refreshItem(position, aLong));
        holder.binding.llyCollect.setEnabled(true);
    }

    private static void restoreCollectState(MedBrainListBean medBrainListBean, ItemViewHolder
            holder, Throwable throwable) {
        // On error the icon returns to the unchanged bean flag, and the button is enabled again.
        if (medBrainListBean.getCollect() == 0) {
            holder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collect);
        } else {
            holder.binding.collect.setImageResource(R.mipmap.home_medbrain_icon_collected);
        }
        holder.binding.llyCollect.setEnabled(true);
    }
}
