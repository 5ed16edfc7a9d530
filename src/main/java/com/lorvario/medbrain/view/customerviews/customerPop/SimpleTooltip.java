/*
 * Builds and shows a tooltip from Builder settings. show() inflates the content, stacks it with an
 * optional arrow in a vertical box, and can add an overlay to the anchor's root view. It then
 * places the popup centred on the anchor, above or below it, and can start a bouncing animation.
 * Whether dismissed by touch or by dismiss(), the popup's dismiss listener runs onDismissed, which
 * stops the animation, removes the overlay and calls the builder's listener.
 */
package com.lorvario.medbrain.view.customerviews.customerPop;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip shown in a PopupWindow above or below its anchor view, with an optional arrow pointing at
 * the anchor and, when modal, an overlay that dims the window around the anchor.
 */
public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    /**
     * Settings read on each call to show; the builder is never copied.
     */
    private final Builder builder;
    /**
     * Null until show runs, so dismiss before show does nothing.
     */
    private PopupWindow popupWindow;
    private View overlay;
    /**
     * Kept so that onDismissed can cancel the endless animation.
     */
    private ObjectAnimator animator;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        // Only Gravity.TOP places the tip above; any other value, including the default BOTTOM,
        // places it below.
        boolean above = builder.gravity == Gravity.TOP;
        // Inflated without a parent, so the content's own root layout params from XML are not
        // applied.
        View content = LayoutInflater.from(context).inflate(builder.contentViewId, null);
        // The text is set only when the content root is a TextView; other content shows the text
        // from its own layout.
        if (content instanceof TextView) {
            ((TextView) content).setText(builder.text);
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(content);
        if (builder.showArrow) {
            ImageView arrow = new ImageView(context);
            int size = (int) TooltipUtils.dp2px(10);
            arrow.setImageDrawable(new DirectionalTriangleDrawable(Color.WHITE, above ? DirectionalTriangleDrawable.DIRECTION_DOWN : DirectionalTriangleDrawable.DIRECTION_UP));
            // With a 10dp size the arrow is 20dp wide and 10dp tall; above, it goes after the
            // content and points down, and below, it goes first and points up, so it always faces
            // the anchor.
            box.addView(arrow, above ? 1 : 0, new LinearLayout.LayoutParams(size * 2, size));
        }
        if (builder.dismissOnInsideTouch) {
            // The click is set on the whole box, so a touch on the content or the arrow dismisses.
            box.setOnClickListener(v -> dismiss());
        }
        popupWindow = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setOnDismissListener(this::onDismissed);
        // An overlay is added only when modal is set and transparentOverlay has been turned off,
        // since transparentOverlay defaults to true.
        if (builder.modal && !builder.transparentOverlay && builder.anchorView.getRootView() instanceof ViewGroup) {
            overlay = new OverlayView(context, builder.anchorView, OverlayView.SHAPE_RECT, 0, Color.BLACK);
            ((ViewGroup) builder.anchorView.getRootView()).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Measured before showing because the offsets below need the box's size.
        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the box on the anchor: an anchor 300 px wide and a box 200 px wide give x = 50,
        // and a box wider than the anchor gives a negative x.
        int x = (builder.anchorView.getWidth() - box.getMeasuredWidth()) / 2;
        // showAsDropDown measures y from the anchor's bottom edge; for an anchor 100 px high, a
        // box 80 px high and a margin of 16, y is -196, putting the box's bottom 16 px above the
        // anchor's top.
        int y = above ? -(builder.anchorView.getHeight() + box.getMeasuredHeight() + (int) builder.margin) : (int) builder.margin;
        popupWindow.showAsDropDown(builder.anchorView, x, y);
        if (builder.animated) {
            // Moves the box away from the anchor by the margin and back, without end, until
            // onDismissed cancels it.
            animator = ObjectAnimator.ofFloat(box, View.TRANSLATION_Y, 0, above ? -builder.margin : builder.margin);
            animator.setDuration(builder.animationDuration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs from the popup's dismiss listener, so the cleanup below happens however the popup
     * closes.
     */
    private void onDismissed() {
        if (animator != null) {
            animator.cancel();
        }
        // The overlay is removed from whatever parent it has, which is the anchor's root view when
        // show added it.
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (builder.onDismissListener != null) {
            builder.onDismissListener.onDismiss(this);
        }
    }

    /**
     * Collects settings for SimpleTooltip; the defaults place the tip below the anchor with an
     * arrow, dismiss it on inside and outside touches, and show no overlay and no animation.
     */
    public static class Builder {
        private final Context context;
        private View anchorView;
        private OnDismissListener onDismissListener;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private boolean showArrow = true;
        private long animationDuration;
        private boolean animated;
        private float margin;
        private int contentViewId;
        private boolean transparentOverlay = true;
        private boolean focusable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder animationDuration(long animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder contentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * No setting is checked here; show dereferences anchorView, so it must be set before show
         * is called.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
