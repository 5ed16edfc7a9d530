/*
 * Image view whose placeholder drawable follows the scale index returned by getScale() from
 * UnifiedView. Construction reads an optional src_image attribute, inflates a layout holding one
 * ImageView and shows that drawable with FIT_CENTER. All loads go through ImageLoader. loadImage
 * and loadScaledImage pick a placeholder per scale index, loadWithPlaceHold uses
 * getPlaceHoldImgId, and loadRounded ignores the scale and uses a fixed corner radius of 5.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.ImageLoader;

public class ScaleAndRoundImageView extends UnifiedView {

    private ImageView imageView;

    public ScaleAndRoundImageView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleAndRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleAndRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView(attrs);
    }

    /**
     * 初始化布局，获取默认属性，赋予初始值。
     */
    private void initImageView(@Nullable AttributeSet attrs) {

        // Uses the ScaleImageView attribute set, which both classes share. The array is recycled
        // right after the drawable is read, before the layout is inflated.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        Drawable src = typedArray.getDrawable(R.styleable.ScaleImageView_src_image);
        typedArray.recycle();

        // With this as root the layout is attached to this view and this is returned, so the
        // lookup below searches inside it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_scale_and_round_image, this);
        imageView = rootView.findViewById(R.id.iv_scale);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (null != src) {
            imageView.setImageDrawable(src);
        }
    }

    /**
     * 获取占位图 ID
     */
    private int getPlaceHoldImgId() {
        // Indices 0 to 3 each have their own placeholder, and every other index falls back to the
        // two-to-one drawable, so a resource id is returned in every case. Example: getScale() of
        // 7 gives common_ic_empty_two_one.
        int placeholderResId;
        switch (getScale()) {
            case 0:
                placeholderResId = R.drawable.common_ic_empty_sixteen_nine;
                break;
            case 1:
                placeholderResId = R.drawable.common_ic_empty_four_three;
                break;
            case 2:
                placeholderResId = R.drawable.common_ic_empty_five_two;
                break;
            case 3:
                placeholderResId = R.drawable.common_ic_empty_seven_two;
                break;
            default:
                placeholderResId = R.drawable.common_ic_empty_two_one;
                break;
        }
        return placeholderResId;
    }

    /**
     * 图片加载，宽高根据 scale 来定。
     */
    public void loadImage(String url) {
        loadScaledImage(url, false);
    }

    /**
     * 图片加载，宽高根据 scale 来定。
     */
    public void loadScaledImage(String url, boolean placehold) {
        // -1 means no placeholder. This switch has no default case, unlike getPlaceHoldImgId, so
        // an index outside 0 to 3 leaves -1, nothing is loaded, and the current drawable stays.
        int placeholder = -1;
        switch (getScale()) {
            case 0:
                placeholder = R.drawable.common_ic_empty_sixteen_nine;
                break;
            case 1:
                placeholder = R.drawable.common_ic_empty_four_three;
                break;
            case 2:
                placeholder = R.drawable.common_ic_empty_five_two;
                break;
            case 3:
                placeholder = R.drawable.common_ic_empty_seven_two;
                break;
        }
        if (placeholder != -1) {
            // placehold picks loadImageWithPlaceholder, otherwise loadImageSimple; both get the
            // same placeholder id.
            if (placehold) {
                ImageLoader.loadImageWithPlaceholder(getContext(), url, imageView, placeholder);
            } else {
                ImageLoader.loadImageSimple(getContext(), url, imageView, placeholder);
            }
        }
    }

    /**
     * 根据占位图补位
     */
    public void loadWithPlaceHold(String url) {
        // Uses the table that has a fallback, so unlike loadScaledImage this loads for any scale
        // index.
        int placeholder = getPlaceHoldImgId();
        ImageLoader.loadImageWithDiskStrategy(getContext(), url, imageView, placeholder);
    }

    public void loadRounded(String url) {
        ImageLoader.loadCornersImageWithRadius(getContext(), url, imageView, 5);
    }

    /**
     * 设置图片拉伸样式
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    @Override
    public void setScale(ScaleMode scale) {
        super.setScale(scale);
        // postInvalidate asks for a redraw after the new scale is stored and may be called off the
        // UI thread.
        postInvalidate();
    }

    /**
     * 设置图片填充方式
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Same effect as setImageScaleType; both change only the inner ImageView, not this view.
        imageView.setScaleType(scaleType);
    }
}
