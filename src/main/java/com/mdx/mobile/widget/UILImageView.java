package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/** An image view that setUrlObj fills from a URL, scaled to a size when one is given. */
public class UILImageView extends ImageView {

    public UILImageView(Context context) {
        super(context);
    }

    public UILImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlObj(String url) {
        MImageView.loader(getContext()).displayImage(url, this);
    }

    public void setUrlObj(String url, ImageSize size) {
        MImageView.loader(getContext()).displayImage(url, new ImageViewAware(this), null, size, null, null);
    }
}
