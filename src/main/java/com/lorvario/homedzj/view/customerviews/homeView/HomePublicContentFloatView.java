/*
 * A floating button placed at a FrameLayout's bottom-right corner, made of a background, an icon
 * and a label. attachTo adds it to the parent, and setContent fills the three views.
 * startEntryAnimation plays once, sliding the icon's right margin from 78dp to 0 while fading the
 * label out. The animationStarted flag is set before the animation runs, so later calls are
 * ignored, and isAnimationStarted reports true as soon as the animation has been requested.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.common.base.util.TextViewUtil;
import com.common.base.util.ImageLoader;
import com.lorvario.homedzj.R;
import com.galbetra.android.lib.util.DensityUtils;

public class HomePublicContentFloatView extends FrameLayout {
    private View backgroundView;
    private ImageView foldIcon;
    private TextView inquireText;
    private boolean animationStarted;
    private int height;
    private int width;

    public HomePublicContentFloatView(Context context) {
        this(context, null);
    }

    public HomePublicContentFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true makes the views found below children of this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.home_dzj_view_home_send_content_float, this, true);
        this.backgroundView = findViewById(R.id.fl_background);
        this.foldIcon = findViewById(R.id.iv_case_inquire_fold);
        this.inquireText = findViewById(R.id.tv_case_inquire);
    }

    //附着到父布局
    public void attachTo(ViewGroup parent) {
        // Parents that are not FrameLayouts are ignored without notice, and the view stays
        // detached.
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 30);
            layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 30);
            // setElevation takes pixels, so the 5 here is not density-scaled, unlike the margins
            // above.
            setElevation(5);

            parent.addView(this, layoutParams);
        }
    }

    public void startEntryAnimation() {
        if (animationStarted) {
            return;
        }

        animationStarted = true;
        // Posting defers the animation until after the current message, once the view has had a
        // chance to be laid out.
        post(new Runnable() {
            @Override
            public void run() {
                // Alpha is the current margin divided by 78dp: 78/78 gives 1 at the start, about
                // 0.5 halfway, and 0/78 gives 0 at the end, so the label fades as the margin
                // shrinks.
                ValueAnimator animator = ValueAnimator.ofInt(DensityUtils.dp2px(getContext(), 78), 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        // This cast needs the icon's parent to give margin layout params; calling
                        // setLayoutParams again on each frame triggers the relayout.
                        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) foldIcon.getLayoutParams();
                        layoutParams.rightMargin = value;
                        inquireText.setAlpha((float) value / DensityUtils.dp2px(getContext(), 78));
                        foldIcon.setLayoutParams(layoutParams);
                    }
                });
                animator.setDuration(500);
                animator.start();
            }
        });
    }

    public boolean isAnimationStarted() {
        return animationStarted;
    }

    //设置背景、图标和文字
    public void setContent(@DrawableRes int backgroundRes, @DrawableRes int resId, String title) {
        // Returns quietly if inflation did not supply any one of the three views.
        if (backgroundView == null || inquireText == null || foldIcon == null) {
            return;
        }

        backgroundView.setBackgroundResource(backgroundRes);
        ImageLoader.loadImageFromResId(getContext(), resId, foldIcon);
        TextViewUtil.setText(inquireText, title);
    }

}
