/*
 * Shows one headline row that, on each bind, takes the head of a shared video list and slides it
 * in over the previous one. Two stacked containers swap roles. The first video fills the primary
 * container without animation, and later binds fill whichever container flipCount parity picks
 * while playFlipAnimation moves the other out. Placeholder, first-item and parity state live in
 * the adapter, not the holder. Every bind past the one-time placeholder ends with onFlip.
 */
package com.lorvario.homedzj.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.util.ImageUtil;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.ItemHomeAcademicHeadlinesBinding;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 首页头条：只展示一条，每次绑定时以翻转动画切换到队首视频
 */
public class HomeHeadlinesAdapter extends BaseDelegateAdapter<Object> {

    private final LinkedList<HomeImmersiveShortVideo> videoList;
    /**
     * True until the first bind with a video.
     */
    private boolean firstItemPending = true;
    /**
     * Counts binds that showed a video; its parity picks which container receives the next one.
     */
    private  int flipCount = 0;
    /**
     * Only the first bind that finds the list empty shows the placeholder.
     */
    private  boolean placeholderShown = true;
    private HomeImmersiveShortVideo currentVideo;

    public HomeHeadlinesAdapter(Context context, List<Object> datas, LinkedList<HomeImmersiveShortVideo> videoList) {
        super(context, datas);
        this.videoList = videoList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return  new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_academic_headlines;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        ItemHomeAcademicHeadlinesBinding vb = ItemHomeAcademicHeadlinesBinding.bind(view);
        return new HeadlinesViewHolder(vb);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_home_academic_headlines;
    }

    class HeadlinesViewHolder extends RecyclerView.ViewHolder {
        public final ItemHomeAcademicHeadlinesBinding binding;

        public HeadlinesViewHolder(ItemHomeAcademicHeadlinesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ItemHomeAcademicHeadlinesBinding binding = ((HeadlinesViewHolder) holder).binding;
        setOnItemClick(holder,binding.getRoot());
        // This early return skips onFlip, so the placeholder bind alone does not notify the
        // callback.
        if (videoList.size() == 0 && placeholderShown) {
            placeholderShown = false;
            binding.ivOccupying.setVisibility(View.VISIBLE);
            return;
        }
        // From here on the placeholder stays hidden even if the list is empty; such a bind changes
        // nothing but still reaches onFlip.
        binding.ivOccupying.setVisibility(View.INVISIBLE);
        // The adapter never removes from videoList, so the same video repeats unless the list
        // changes between binds.
        currentVideo = videoList.isEmpty() ? null : videoList.getFirst();
        if(currentVideo != null) {
            if (!firstItemPending) {
                binding.rlyHealthHeadlineContent1.setVisibility(View.VISIBLE);
                // Example: the second video bind sees flipCount 1, so the primary container slides
                // in with the new title and image while the secondary slides out. The third sees 2
                // and does the reverse.
                if (flipCount % 2 == 0) {
                    playFlipAnimation(binding.rlyHealthHeadlineContent, binding.rlyHealthHeadlineContent1);
                    binding.healthHeadlineTitle1.setText(currentVideo.name);
                    ImageUtil.loadImage(context, currentVideo.classificationCover, binding.healthHeadlineImg1);
                } else {
                    playFlipAnimation(binding.rlyHealthHeadlineContent1, binding.rlyHealthHeadlineContent);
                    binding.healthHeadlineTitle.setText(currentVideo.name);
                    ImageUtil.loadImage(context, currentVideo.classificationCover, binding.healthHeadlineImg);
                }
            } else {
                // Cleared so every later video bind animates.
                firstItemPending = false;
                binding.healthHeadlineTitle.setText(currentVideo.name);
                ImageUtil.loadImage(context, currentVideo.classificationCover, binding.healthHeadlineImg);
                binding.healthHeadlineImg.setVisibility(View.VISIBLE);
                binding.isVideoIcon.setVisibility(View.VISIBLE);
                binding.healthHeadlineTitle.setVisibility(View.VISIBLE);
            }
            // Incremented only when a video was shown, so empty binds don't shift parity.
            flipCount++;
        }
        // The callback is called without a null check, so setCallback must run before any bind
        // reaches this line.
        callback.onFlip();
    }

    private AnimatorSet animatorSet;

    private void playFlipAnimation(View frontView, View backView) {
        // Both animators use 75dp converted to pixels: the outgoing view goes from 0 to minus
        // that, the incoming one from that to 0.
        ObjectAnimator animatorFront = com.galbetra.android.lib.util.AnimatorUtil.translation(frontView, 0f, -DensityUtil.dpToPx(context, 75f));
        ObjectAnimator animatorBack = com.galbetra.android.lib.util.AnimatorUtil.translation(backView, DensityUtil.dpToPx(context, 75f), 0f);
        // Each flip uses a fresh AnimatorSet holding only the new pair; any earlier set is ended
        // first.
        if (animatorSet != null) {
            // Ending the previous set jumps its views to their final offsets, so a bind arriving
            // mid-flip starts from settled positions.
            animatorSet.end();
        }
        animatorSet = new AnimatorSet();
        animatorSet.play(animatorFront).with(animatorBack);
        animatorFront.addListener(new Animator.AnimatorListener() {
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
        // 设置动画时间
        animatorSet.setDuration(500);
        // The set's duration applies to both children, so they move in step.
        animatorSet.start();
    }

    @Override
    public int getItemCount() {
        // Always a single row whatever the datas list holds; rebinding is what advances the
        // headline.
        return 1;
    }

    private HeadlinesCallback callback;

    public interface HeadlinesCallback {
        void onFlip();
    }

    public HeadlinesCallback getCallback() {
        return callback;
    }

    public void setCallback(HeadlinesCallback callback) {
        this.callback = callback;
    }
}
