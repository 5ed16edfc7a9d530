/*
 * Builds text and image decorations for list items from a tag name. The tag is matched against the
 * HomeDataBean.Tag names TOP, HOT_SPOT and ORIGINAL. A matching tag becomes a drawable, either as
 * an image span over the first character of a SpannableStringBuilder or set on an ImageView. Other
 * tags fall back to plain text or a hidden view. setTextOrHide shows or hides a TextView based on
 * its text and line limit, and an instance holds only a spacing value.
 */
package com.lorvario.homedzj.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.HomeDataBean;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.VerticalCenterImageSpan;
import com.galbetra.android.lib.util.DensityUtil;

public class TagSpanUtil {

    private int mSpacing;

    /**
     * Places topDrawable as a baseline-aligned image over index 0, drawn at the bounds the caller
     * has already set. With indent true the image covers the first of two leading spaces and the
     * second leaves a gap before text. With indent false it covers the first character of text, so
     * text must then be non-empty.
     */
    public static SpannableStringBuilder buildDrawableText(Context context, Drawable topDrawable, String text, boolean indent) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(indent ? "  " : "");
        builder.append(text);
        builder.setSpan(new ImageSpan(topDrawable,ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder buildTagText(Context context, String content, String tag, boolean indent) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Tags are compared against enum names, so a null or unknown tag falls through to the
        // plain branch.
        if (HomeDataBean.Tag.TOP.name().equals(tag)) {
            Drawable topDrawable = context.getResources().getDrawable(R.drawable.iv_sign_top);
            // Each tag icon is sized 26 by 16 dp and vertically centered on its line.
            topDrawable.setBounds(new Rect(DensityUtil.dp2px(context, 0.0f), DensityUtil.dp2px(context, 0.0f), DensityUtil.dp2px(context, 26.0f), DensityUtil.dp2px(context, 16.0f)));
            builder.append(indent ? "  " : "");
            builder.append(content);
            builder.setSpan(new VerticalCenterImageSpan(topDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (HomeDataBean.Tag.HOT_SPOT.name().equals(tag)) {
            Drawable hotDrawable = context.getResources().getDrawable(R.drawable.iv_sign_hot);
            hotDrawable.setBounds(new Rect(DensityUtil.dp2px(context, 0.0f), DensityUtil.dp2px(context, 0.0f), DensityUtil.dp2px(context, 26.0f), DensityUtil.dp2px(context, 16.0f)));
            builder.append(indent ? "  " : "");
            builder.append(content);
            builder.setSpan(new VerticalCenterImageSpan(hotDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (HomeDataBean.Tag.ORIGINAL.name().equals(tag)) {
            Drawable originalDrawable = context.getResources().getDrawable(R.drawable.iv_sign_original);
            originalDrawable.setBounds(new Rect(DensityUtil.dp2px(context, 0.0f), DensityUtil.dp2px(context, 0.0f), DensityUtil.dp2px(context, 26.0f), DensityUtil.dp2px(context, 16.0f)));
            builder.append(indent ? "  " : "");
            builder.append(content);
            builder.setSpan(new VerticalCenterImageSpan(originalDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Untagged content gets no indent and no span.
            builder.append(content);
        }
        return builder;
    }


    public static void setTextOrHide(TextView tv, String text, Integer customMaxLines, int defaultMaxLines) {
        if (tv == null) return;
        // customMaxLines wins when set. Null with a default of 2 gives 2 lines, while 0 hides the
        // view even when there is text.
        int maxLines = customMaxLines != null ? customMaxLines : defaultMaxLines;
        if (maxLines > 0 && !TextUtils.isEmpty(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setMaxLines(maxLines);
            tv.setText(text);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public static void setTagImage(Context context, ImageView imageView, String tag) {
        Drawable drawable = null;
        if (HomeDataBean.Tag.TOP.name().equals(tag)) {
            drawable = context.getResources().getDrawable(R.drawable.iv_sign_top);
        } else if (HomeDataBean.Tag.HOT_SPOT.name().equals(tag)) {
            drawable = context.getResources().getDrawable(R.drawable.iv_sign_hot);
        } else if (HomeDataBean.Tag.ORIGINAL.name().equals(tag)) {
            drawable = context.getResources().getDrawable(R.drawable.iv_sign_original);
        }
        // Unknown or null tags hide the image view.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    public int getSpacing() {
        return mSpacing;
    }

    public void setSpacing(int spacing) {
        this.mSpacing = spacing;
    }
}
