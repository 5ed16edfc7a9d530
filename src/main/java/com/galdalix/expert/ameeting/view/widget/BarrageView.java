/*
 * Shows a list of name-and-message entries one at a time in a ViewFlipper, moving to the next
 * every flipInterval milliseconds with loaded in and out animations. setBarrages rebuilds every
 * child view from the list and starts flipping, or hides the view when the list is empty;
 * setBarrageTexts wraps plain strings and passes them to it. Each child is tagged with its index
 * in the list passed in, and getPosition reads that tag back. When the last child comes up, the
 * FlipListener is told after a delay. The context must be an Activity, because item views are
 * inflated through its LayoutInflater.
 */
package com.galdalix.expert.ameeting.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.ameeting.R;

import java.util.ArrayList;
import java.util.List;

import barrage.BarrageBean;

/**
 * 弹幕自定义view
 */
public class BarrageView extends ViewFlipper {
    /**
     * Every entry passed in, including skipped ones. showNext compares the displayed index against
     * the child count.
     */
    private List<BarrageBean> barrages = new ArrayList<>();
    private Context context;
    /**
     * Milliseconds each entry stays shown. animDuration is the length of the in and out
     * animations.
     */
    private int flipInterval = 2000;
    private int animDuration = 500;

    private FlipListener flipListener;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlipper(context, attrs, 0);
    }


    /**
     * 获取给定文字在textview中的水平长度
     */
    public static float measureTextWidth(TextView textView, String text) {
        // Uses the TextView's own Paint, so its text size and typeface are counted.
        Paint paint = textView.getPaint();
        float textWidth = paint.measureText(text);
        return textWidth;
    }

    private void initFlipper(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Lets ViewFlipper start flipping on its own once the view is attached to a window.
        setAutoStart(true);
    }

    private void notifyFlipListener() {
        if (flipListener != null) {
            flipListener.onFlip();
        }
    }

    private void setAnimations() {
        clearAnimation();
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.ameeting_anim_barrage_in);
        animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.ameeting_anim_barrage_out);
        animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * 设置动画时长和显示时长
     *
     * @param timeInterval     显示时长
     * @param animationLength  滚动动画时长
     */
    public void setTiming(int timeInterval, int animationLength) {
        // Values at or below 1000 and 500 are ignored and the current values kept. The new values
        // take effect only at the next setBarrages and startFlipping, so call this before them.
        if (timeInterval > 1000)
            this.flipInterval = timeInterval;
        if (animationLength > 500)
            this.animDuration = animationLength;
    }

    public void setBarrages(List<BarrageBean> barrages) {
        removeAllViews();
        setFlipInterval(flipInterval);
        this.barrages.clear();
        this.barrages.addAll(barrages);

        if (!ListUtils.isEmpty(barrages)) {
            setVisibility(VISIBLE);
            for (int i = 0; i < barrages.size(); ++i) {
                BarrageBean barrage = barrages.get(i);
                View barrageView = ((Activity) context).getLayoutInflater()
                        .inflate(R.layout.ameeting_item_barrage_view, null);
                TextView contentTV = barrageView.findViewById(R.id.tv_name);
                TextView desTV = barrageView.findViewById(R.id.tv_content);
                // Entries that are null or have empty content get no child view, so tags can
                // differ from child indices. For [A, null, B] the two children are tagged 0 and 2.
                if (barrage != null && !TextUtils.isEmpty(barrage.getContent())) {
                    if (TextUtils.isEmpty(barrage.getName())) {
                        contentTV.setVisibility(GONE);
                    } else {
                        contentTV.setText(barrage.getName());
                    }
                    desTV.setText(barrage.getContent());
                    // Width example: a 100 px name and 200 px of content give 1.6 × 300 = 480 px,
                    // capped at the screen width minus 20 dp. The height is a fixed 76 px.
                    int width = (int) (1.6 * (measureTextWidth(contentTV, barrage.getName() == null ? "" : barrage.getName()) +
                            measureTextWidth(desTV, barrage.getContent())));
                    int maxWidth = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 20.0F);
                    if (width > maxWidth) {
                        width = maxWidth;
                    }
                    barrageView.setTag(i);
                    addView(barrageView, width
                            ,76);
                }


            }

            startFlipping();
        } else {
            stopFlipping();
            setVisibility(GONE);
        }
    }

    public int getPosition() {
        // Needs a current child. Returns that child's index in the list given to setBarrages, not
        // its child index.
        return (int) getCurrentView().getTag();
    }

    public void setBarrageTexts(List<String> texts) {
        // A null or empty list does nothing here, and the entries already shown stay.
        if (!ListUtils.isEmpty(texts)) {
            List<BarrageBean> barrage = new ArrayList<>();
            for (String item : texts) {

                // The empty name makes setBarrages hide the name TextView.
                barrage.add(new BarrageBean("", item));
            }
            setBarrages(barrage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts flipping only when more than one entry is stored.
        if (barrages != null && barrages.size() > 1) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlipping();
    }

    public void setBarrageFlipListener(FlipListener flipListener) {
        this.flipListener = flipListener;
    }

    @Override
    public void showNext() {
        super.showNext();
        int current = getDisplayedChild();
        // The listener is called 1500 ms after a flip lands on the last child, once per pass
        // through the children.
        if (!ListUtils.isEmpty(barrages) && current == getChildCount() - 1) {
            //显示到最后一条时，延时通知监听
            postDelayed(() -> notifyFlipListener(), 1500);
        }
    }

    @Override
    public void startFlipping() {
        // Animations are reloaded on each start, so a duration changed by setTiming is used.
        setAnimations();
        super.startFlipping();

    }

    public interface FlipListener {
        void onFlip();
    }

}
