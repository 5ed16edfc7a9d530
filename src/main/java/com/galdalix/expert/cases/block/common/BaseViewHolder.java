/*
 * Base for list item holders: each one inflates a layout, binds one item of type T through
 * bindData, and shares helpers with its subclasses. The helpers fade a child view in or out, dim
 * the host window and throttle repeated clicks. Constructors that take a parent keep it as a
 * RecyclerView reference. position, item, homeConfig and clickListener are stored for subclasses
 * to read when binding. setHomeConfig replaces null with a config that turns the date, view-count
 * and vote-count flags off.
 */
package com.galdalix.expert.cases.block.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.adapter.ViewHolder;
import com.common.base.model.HomeConfig;

import java.util.Calendar;

public abstract class BaseViewHolder<T> extends ViewHolder {
    protected int position;
    protected T item;
    protected HomeConfig homeConfig;
    protected CaseShowListener clickListener;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private boolean visibleFlag;
    /**
     * End value of both animators and the divisor for alpha, so values 0 to 100 map to alpha 0 to
     * 1.
     */
    private int maxHeight = 100;
    /**
     * Set only by constructors that take a parent, otherwise null.
     */
    public RecyclerView recyclerView;


    public BaseViewHolder(@LayoutRes int layoutId, Context context) {
        super(context, LayoutInflater.from(context).inflate(layoutId, null));
    }

    public BaseViewHolder(@LayoutRes int layoutId, Context context, Activity activity) {
        super(context, LayoutInflater.from(context).inflate(layoutId, null), activity);
    }

    /**
     * Inflating with the parent and attachToRoot false gives the item view the parent's layout
     * params without adding it. parent must be a RecyclerView or the cast throws
     * ClassCastException.
     */
    public BaseViewHolder(@LayoutRes int layoutId, ViewGroup parent, Context context) {
        super(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
        recyclerView = (RecyclerView) parent;
    }
    public BaseViewHolder(@LayoutRes int layoutId, ViewGroup parent, Context context, Activity activity) {
        super(context, LayoutInflater.from(context).inflate(layoutId, parent, false), activity);
        recyclerView = (RecyclerView) parent;
    }

    /**
     * Inflates with no parent, like the first constructor, but still stores parent as
     * recyclerView, so the same cast applies.
     */
    public BaseViewHolder(@LayoutRes int layoutId, Context context, ViewGroup parent) {
        super(context, LayoutInflater.from(context).inflate(layoutId, null));
        recyclerView = (RecyclerView) parent;
    }

    // Animates the view's alpha in proportion to the animated value
    private ValueAnimator createHeightAnimator(final View targetView, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // With maxHeight 100, an animated value of 40 gives alpha 0.4. The height is reset
                // to WRAP_CONTENT on each frame, so only the opacity changes.
                float alpha = (float) value / (float) maxHeight;
                targetView.setAlpha(alpha);
                targetView.setLayoutParams(layoutParams);
            }
        });

        return animator;
    }

    protected void hideView(final View targetView, BlockActionListener listener) {
        // Starts from full opacity so the fade runs from 1 to 0 even if a show animation left the
        // view part way.
        targetView.setAlpha(1f);

        // The animator is built on every call, so it uses the view and listener passed in.
        hideAnimator = createHeightAnimator(targetView, maxHeight, 0);
        hideAnimator.setDuration(100);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only after the fade ends, then the optional listener runs, so the
                // callback sees the view already out of layout.
                targetView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAction();
                }
            }
        });

        hideAnimator.start();
    }

    protected void showView(View targetView) {
        // Made visible but transparent first, so the view takes its place in layout before fading
        // in over 400 ms.
        targetView.setVisibility(View.VISIBLE);
        targetView.setAlpha(0f);
        // Built on every call like hideAnimator, so it animates the view passed in.
        showAnimator = createHeightAnimator(targetView, 0, maxHeight);
        showAnimator.setDuration(400);
        showAnimator.start();
    }

    public abstract void bindData(T data);

    public void onRecycled() {
    }

    /**
     * The holder's context must be an Activity or the cast throws. alpha is narrowed to float and
     * set on the window attributes, FLAG_DIM_BEHIND is added, and setAttributes applies both.
     */
    protected void setWindowAlpha(double alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = (float) alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(params);
    }

    // A click within 1500 ms of the previous one on the same view counts as fast
    protected boolean isFastClick(View v) {
        // With no stored tag this is a first click: lastClickTime stays 0, the difference equals
        // the current time, and the click is not fast.
        long lastClickTime = 0;
        Object tag = v.getTag(v.getId());
        if (tag != null) {
            lastClickTime = ((Long) tag).longValue();
        }
        long time = Calendar.getInstance().getTimeInMillis();
        // The new time is stored even for a fast click, so steady clicks 1000 ms apart all count
        // as fast. For example, 10000 then 11000 gives 1000 < 1500.
        v.setTag(v.getId(), time);
        return (time - lastClickTime) < 1500;
    }

    public void setHomeConfig(HomeConfig config) {
        if (config != null) {
            homeConfig = config;
        } else {
            homeConfig = new HomeConfig();
            homeConfig.date = false;
            homeConfig.viewCountOn = false;
            homeConfig.voteCountOn = false;
        }
    }


    public void setClickListener(CaseShowListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
