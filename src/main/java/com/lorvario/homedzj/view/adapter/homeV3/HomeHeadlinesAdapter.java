/*
 * Renders a single headlines row from the short-video list of the bound entry, showing only that
 * list's first video. It uses two content panels that take turns: each bind after the first slides
 * one panel out and the other in, then loads the title and cover into the panel chosen by the
 * parity of a counter. The first-bind flag, the counter, the placeholder flag and the running
 * animation are adapter fields, so they carry over from one bind to the next. After every bind
 * that does not show the placeholder, the optional listener is notified.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.ItemHomeAcademicHeadlinesBinding;
import com.lorvario.homedzj.model.HomeHeadlinesBean;
import com.galbetra.android.lib.util.AnimatorUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 医学头条
 */
public class HomeHeadlinesAdapter extends BaseBindingDelegateAdapter<HomeHeadlinesBean, ItemHomeAcademicHeadlinesBinding> {
    /**
     * Stays true until the first bind that finds a video; that bind fills the primary panel with
     * no animation.
     */
    private boolean first = true;
    /**
     * Holds the set from the latest swap, so the next swap can cancel it.
     */
    private AnimatorSet animatorSet;
    /**
     * Counts the binds that showed a video, and its parity picks the target panel. The first bind
     * leaves it at 1, so the second bind (odd) slides the secondary panel out and refills the
     * primary one. The third bind (2, even) slides the primary panel out and fills the secondary
     * one.
     */
    private int swichCount = 0;
    /**
     * Lets the placeholder appear at most once, on the first bind that finds an empty list; later
     * empty binds take the content branch instead.
     */
    private boolean show_occupy = true;
    private HomeImmersiveShortVideo homeImmersiveShortVideo;
    /**
     * Taken from the latest bound entry and replaced on each bind; only its first element is read.
     */
    private LinkedList<HomeImmersiveShortVideo> homeImmersiveShortVideoList;
    private HomeHeadlinesAdapter.OnContentChangedListener listener;

    public HomeHeadlinesAdapter(Context context, List<HomeHeadlinesBean> dataList) {
        super(context, dataList);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is used as the view type.
        return R.layout.item_home_academic_headlines;
    }


    @Override
    protected BaseBindingViewHolder<ItemHomeAcademicHeadlinesBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new HeadlinesViewHolder(ItemHomeAcademicHeadlinesBinding.inflate(layoutInflater, parent, false));
    }

    public HomeHeadlinesAdapter.OnContentChangedListener getListener() {
        return listener;
    }

    public void setListener(HomeHeadlinesAdapter.OnContentChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // With one row only, position is 0 here. A missing list, entry or video list binds nothing
        // and skips the listener.
        if (!ListUtils.isEmpty(dataList) && dataList.get(position) != null && dataList.get(position).getShortVideo() != null) {
            homeImmersiveShortVideoList = dataList.get(position).getShortVideo();
            ItemHomeAcademicHeadlinesBinding binding = ((HeadlinesViewHolder) holder).binding;

            if (dataList.get(position).getBlankInstanceReqDto() != null) {
                // Expects RecyclerView.LayoutParams. When there are none yet, full-width,
                // wrap-content params are made, then the dp margins are converted to pixels.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) binding.relativeLayout.getLayoutParams();
                if (params == null) {
                    params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.leftMargin = DensityUtil.dpToPx(context, dataList.get(position).getBlankInstanceReqDto().blankLeftMargin);
                params.topMargin = DensityUtil.dpToPx(context, dataList.get(position).getBlankInstanceReqDto().blankTopMargin);
                params.rightMargin = DensityUtil.dpToPx(context, dataList.get(position).getBlankInstanceReqDto().blankRightMargin);
                params.bottomMargin = DensityUtil.dpToPx(context, dataList.get(position).getBlankInstanceReqDto().blankBottomMargin);
                binding.relativeLayout.setLayoutParams(params);
            }


            setOnItemClick(position, binding.getRoot());
            // The placeholder needs both an empty list and the one-time flag; clearing the flag
            // keeps later empty binds from showing it again.
            if (homeImmersiveShortVideoList.size() == 0 && show_occupy) {
                show_occupy = false;
                binding.ivOccupying.setVisibility(View.VISIBLE);
            } else {
                binding.ivOccupying.setVisibility(View.INVISIBLE);
                // LinkedList.getFirst throws on an empty list, which can be reached here once the
                // placeholder has already been used.
                homeImmersiveShortVideo = homeImmersiveShortVideoList.isEmpty() ? null : homeImmersiveShortVideoList.getFirst();
                if (homeImmersiveShortVideo != null) {
                    if (!first) {
                        // The secondary panel is made visible so that either panel can be the one
                        // sliding in.
                        binding.rlyHealthHeadlineContent1.setVisibility(View.VISIBLE);
                        if (swichCount % 2 == 0) {
                            animateSwap(binding.rlyHealthHeadlineContent, binding.rlyHealthHeadlineContent1);
                            binding.healthHeadlineTitle1.setText(homeImmersiveShortVideo.name);
                            ImageLoader.loadImageSafely(context, homeImmersiveShortVideo.classificationCover, binding.healthHeadlineImg1);
                        } else {
                            animateSwap(binding.rlyHealthHeadlineContent1, binding.rlyHealthHeadlineContent);
                            binding.healthHeadlineTitle.setText(homeImmersiveShortVideo.name);
                            ImageLoader.loadImageSafely(context, homeImmersiveShortVideo.classificationCover, binding.healthHeadlineImg);
                        }
                    } else {
                        //只执行一次
                        first = false;
                        binding.healthHeadlineTitle.setText(homeImmersiveShortVideo.name);
                        ImageLoader.loadImageSafely(context, homeImmersiveShortVideo.classificationCover, binding.healthHeadlineImg);
                        binding.healthHeadlineImg.setVisibility(View.VISIBLE);
                        binding.isVideoIcon.setVisibility(View.VISIBLE);
                        binding.healthHeadlineTitle.setVisibility(View.VISIBLE);
                    }
                    // Counts only binds that had a video, so empty binds leave the parity
                    // unchanged.
                    swichCount++;
                }
                // Also fires in this branch when the list is empty and nothing new was shown.
                if (listener != null) {
                    listener.onContentChanged();
                }
            }
        }

    }


    /**
     * Moves viewToHide from 0 to -75dp and viewToShow from +75dp to 0 together. The outgoing view
     * leaves where the incoming one arrives.
     */
    private void animateSwap(final View viewToHide, final View viewToShow) {
        Animator animator = AnimatorUtil.createTranslationAnimator(viewToHide, 0, -DensityUtil.dpToPx(context, 75));
        ObjectAnimator animator1 = AnimatorUtil.createTranslationAnimator(viewToShow, DensityUtil.dpToPx(context, 75), 0);
        // A fresh set is created for every swap; any swap still running is cancelled first.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator1);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Setting the duration on the set gives both child animators 500 ms.
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    private static class HeadlinesViewHolder extends BaseBindingViewHolder<ItemHomeAcademicHeadlinesBinding> {
        HeadlinesViewHolder(@NonNull ItemHomeAcademicHeadlinesBinding binding) {
            super(binding);
        }
    }

    /**
     * Called after every bind that does not show the placeholder.
     */
    public interface OnContentChangedListener {
        void onContentChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the list size, so only entry 0 is ever bound.
        return 1;
    }
}
