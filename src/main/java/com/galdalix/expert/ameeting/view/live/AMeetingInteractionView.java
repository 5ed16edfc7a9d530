/*
 * Shows two stickers, flowers and applause, from cumulative counts that arrive through
 * setInteractionNumber. Each time a total changes, the sticker shows the fuzzy total and a "+N"
 * delta from the previous total, made visible and faded out over 2 seconds. playFadeAnimation
 * keeps the latest fade in the target view's tag, so only the newest fade hides the sticker when
 * it ends. A large enough applause delta also plays a sound effect through the shared AudioPlayer.
 */
package com.galdalix.expert.ameeting.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.init.ResourceHelper;
import com.common.base.model.InteractionStatus;
import com.galdalix.expert.ameeting.R;

import audio.AudioPlayer;

/**
 * 图文直播互动贴
 */
public class AMeetingInteractionView extends FrameLayout {
    // root view
    private View root;
    // 鲜花贴
    private ImageView flowersIcon;
    private TextView flowersText;
    private ImageView flowerCountIcon;
    private TextView flowerCountText;
    private ConstraintLayout flowerLayout;
    // 手掌贴
    private ImageView applaudsIcon;
    private TextView applaudsText;
    private ImageView applaudCountIcon;
    private TextView applaudCountText;
    private ConstraintLayout handLayout;

    private RelativeLayout flowerNumLayout;
    private RelativeLayout applaudNumLayout;

    /**
     * -1 means no count has arrived yet, so the first update shows the whole total as its delta.
     */
    private int lastFlowerNum = -1;
    private int lastApplaudNum = -1;


    public AMeetingInteractionView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingInteractionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingInteractionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * 淡入淡出动画
     */
    private void playFadeAnimation(View controlView, View targetView) {
        AnimatorSet set = new AnimatorSet();
        Object previous = targetView.getTag();
        // The new set is tagged before the old one is cancelled, because cancelling fires the old
        // set's end callback, and the tag check there then finds a newer set and leaves the
        // sticker visible.
        targetView.setTag(set);
        if (previous instanceof Animator) {
            ((Animator) previous).cancel();
        }
        // Alpha passes 0.1, 1.0, 0.8 and 0.0 at evenly spaced points over 2000 ms, ending fully
        // transparent.
        ObjectAnimator lAlpha = ObjectAnimator.ofFloat(targetView, "alpha", 0.1f, 1.0f, 0.8f, 0.0f);
        lAlpha.setDuration(2000);
        set.play(lAlpha);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                controlView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the set still held in the tag hides the whole sticker; a superseded set
                // ends without touching it.
                if (targetView.getTag() == animation) {
                    controlView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 初始化各view参数
     */

    public void bindViews() {
        flowersIcon = root.findViewById(R.id.iv_flowers);
        flowersText = root.findViewById(R.id.tv_flowers);
        flowerCountIcon = root.findViewById(R.id.iv_flower_count);
        flowerCountText = root.findViewById(R.id.tv_flower_count);
        flowerLayout = root.findViewById(R.id.cs_flower);

        applaudsIcon = root.findViewById(R.id.iv_applauds);
        applaudsText = root.findViewById(R.id.tv_applauds);
        applaudCountIcon = root.findViewById(R.id.iv_applaud_count);
        applaudCountText = root.findViewById(R.id.tv_applaud_count);
        handLayout = root.findViewById(R.id.cs_hand);

        flowerNumLayout = root.findViewById(R.id.rl_flower_num);
        applaudNumLayout = root.findViewById(R.id.rl_applaud_num);

    }

    public void inflateView() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_view_interaction, this);
        bindViews();
    }


    public void clear() {

    }

    /**
     * 实时设置收到的数据
     */
    public void setInteractionNumber(InteractionStatus status) {
        if (status == null) {
            return;
        }
        if (status.flowerNum != lastFlowerNum) {
            // For example, a first total of 5 shows "+5", and a next total of 8 shows "+3".
            int flowers = lastFlowerNum < 0 ? status.flowerNum : status.flowerNum - lastFlowerNum;
            lastFlowerNum = status.flowerNum;
            flowersText.setText(String.format(ResourceHelper.getInstance().getString(R.string.ameeting_flowers), status.fuzzyFlowerNum));
            flowerCountText.setText("+" + flowers);
            flowerLayout.setVisibility(VISIBLE);
            playFadeAnimation(flowerLayout, flowerNumLayout);
        }

        if (status.applaudNum != lastApplaudNum) {
            int applaudCount = lastApplaudNum < 0 ? status.applaudNum : status.applaudNum - lastApplaudNum;
            lastApplaudNum = status.applaudNum;
            applaudsText.setText(String.format( ResourceHelper.getInstance().getString(R.string.ameeting_applauds), status.fuzzyApplaudNum));
            applaudCountText.setText("+" + applaudCount);
            handLayout.setVisibility(VISIBLE);
            playFadeAnimation(handLayout, applaudNumLayout);
            // The sound plays only when this delta reaches the threshold, nothing is already
            // playing, and an effect is given; a first message counts its whole total, so a
            // threshold of 10 and a first total of 12 plays it.
            if (applaudCount >= status.applauseThreshold && !AudioPlayer.getInstance().isPlaying() && !TextUtils.isEmpty(status.applauseSoundEffect)) {
                AudioPlayer.getInstance().play(status.applauseSoundEffect);
            }
        }
    }
}
