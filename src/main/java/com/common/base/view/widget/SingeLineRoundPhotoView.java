/*
 * Shows up to four images from a list of URLs in a single row of rounded image views, inflated
 * from a layout and loaded through ImageLoader.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.ImageLoader;

import java.util.List;

public class SingeLineRoundPhotoView extends FrameLayout {
    RoundAngleImageView photoView1, photoView2, photoView3, photoView4;

    public SingeLineRoundPhotoView(@NonNull Context context) {
        this(context,null);
    }

    public SingeLineRoundPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingeLineRoundPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's views directly to this FrameLayout, so
     * the returned view is this layout and the four lookups search its children.
     */
    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_single_line_round_photo,this);
        photoView1 = (RoundAngleImageView) view.findViewById(R.id.ratio_image_view_1);
        photoView2 = (RoundAngleImageView) view.findViewById(R.id.ratio_image_view_2);
        photoView3 = (RoundAngleImageView) view.findViewById(R.id.ratio_image_view_3);
        photoView4 = (RoundAngleImageView) view.findViewById(R.id.ratio_image_view_4);
    }

    /**
     * All four views are hidden first, so a reused view never keeps images from an earlier list.
     * Then the first min(size, 4) entries are shown in order, and any further entries are ignored.
     * Example: two URLs make views 1 and 2 visible and leave views 3 and 4 gone.
     */
    public void setImageToView(List<String> urls) {
        photoView1.setVisibility(GONE);
        photoView2.setVisibility(GONE);
        photoView3.setVisibility(GONE);
        photoView4.setVisibility(GONE);
        // A null or empty list leaves all four views hidden.
        if (urls == null || urls.size() == 0)
            return;
        if (urls.size() > 0) {
            String path = urls.get(0);
            photoView1.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(), path, photoView1);
        }
        if (urls.size() > 1) {
            String path = urls.get(1);
            photoView2.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(), path, photoView2);
        }
        if (urls.size() > 2) {
            String path = urls.get(2);
            photoView3.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(), path, photoView3);
        }
        if (urls.size() > 3) {
            String path = urls.get(3);
            photoView4.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(), path, photoView4);
        }
    }
}
