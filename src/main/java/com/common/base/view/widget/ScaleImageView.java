/*
 * Image view whose placeholder drawable follows the scale index returned by getScale() from
 * UnifiedView. Construction reads an optional src_image attribute, inflates a layout with one
 * ImageView and shows that drawable with FIT_CENTER. loadScaledImage and loadWithCrop share one
 * placeholder table for indices 0 to 4 and load nothing for other indices. loadWithCrop can also
 * switch to CENTER_CROP with rounded corners, and loadRounded ignores the scale and uses a fixed
 * radius of 5.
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

/**
 * 宽高直接图片
 */
public class ScaleImageView extends UnifiedView {

    private ImageView imageView;

    public ScaleImageView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView(attrs);
    }

    /**
     * 初始化布局，获取默认属性，赋予初始值。
     */
    private void initImageView(@Nullable AttributeSet attrs){

        // Reads the optional src_image drawable; the array is recycled before inflation because
        // only that one value is needed.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        Drawable src = typedArray.getDrawable(R.styleable.ScaleImageView_src_image);
        typedArray.recycle();

        // Inflating with this as root attaches the layout here, so findViewById searches inside
        // it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_scale_image, this);
        imageView = rootView.findViewById(R.id.iv_scale);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (null != src) {
            imageView.setImageDrawable(src);
        }
    }

    /**
     * 图片加载，宽高根据 scale 来定。
     */
    public void loadImage(String url){
        loadScaledImage(url, false);
    }

    /**
     * 图片加载，宽高根据 scale 来定。
     */
    public void loadScaledImage(String url, boolean placehold) {
        // Index 4 has its own placeholder here, so indices 0 to 4 load and any other value leaves
        // -1 and skips loading. Example: getScale() of 4 loads with common_ic_empty; a value of 5
        // loads nothing and keeps the current drawable.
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
            case 4:
                placeholder = R.drawable.common_ic_empty;
                break;
        }

        // placehold picks loadImageWithPlaceholder, otherwise loadImageSimple; both get the same
        // placeholder id.
        if (placeholder != -1) {
            if(placehold){
                ImageLoader.loadImageWithPlaceholder(getContext(),url, imageView, placeholder);
            } else {
                ImageLoader.loadImageSimple(getContext(),url, imageView, placeholder);
            }
        }
    }

    /**
     * 图片加载，可以设置是否边缘加圆角
     *
     * @param crop  是否加圆角
     */
    public void loadWithCrop(String url, boolean repeat, boolean crop) {
        // Uses the same placeholder table as loadScaledImage. With repeat false, crop is ignored
        // and loadImageSimple runs. With repeat true, crop chooses between rounded corners and
        // loadImageWithPlaceholder.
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
            case 4:
                placeholder = R.drawable.common_ic_empty;
                break;
        }
        if (placeholder != -1) {
            if(repeat){
                if (crop) {
                    // The scale type is set before the load and stays on the ImageView for later
                    // loads until setScaleType or setImageScaleType changes it.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadRoundedCornersImage(getContext(), url, imageView, placeholder);
                } else {
                    ImageLoader.loadImageWithPlaceholder(getContext(), url, imageView, placeholder);
                }
            } else {
                ImageLoader.loadImageSimple(getContext(),url, imageView, placeholder);
            }
        }
    }

    public void loadRounded(String url) {
        ImageLoader.loadCornersImageWithRadius(getContext(), url, imageView, 5);
    }

    /**
     * 设置图片拉伸样式
     */
    public void setImageScaleType(ImageView.ScaleType scaleType){
        imageView.setScaleType(scaleType);
    }

    @Override
    public void setScale(ScaleMode scale) {
        // Only forwards to UnifiedView; no redraw is requested here, unlike
        // ScaleAndRoundImageView.setScale.
        super.setScale(scale);
    }

    /**
     * 设置图片填充方式
     */
    public void setScaleType(ImageView.ScaleType scaleType){
        imageView.setScaleType(scaleType);
    }
}
