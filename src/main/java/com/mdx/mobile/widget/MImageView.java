/*
 * Shows either a bundled drawable or a remote image in the same view, and setObj tells them apart
 * by type. Remote images go through the shared Universal Image Loader, which is started with
 * default settings on first use. The type field is only stored and returned.
 */
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.mobile.Frame;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** An image view that setObj fills from a URL, or from a drawable id. */
public class MImageView extends ImageView {
    private int type;

    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setObj(Object obj) {
        if (obj instanceof Integer) {
            setImageResource((Integer) obj);
        } else if (obj != null) {
            // Anything but an Integer is turned into a string and passed through Frame.url first;
            // null leaves the current image as it is.
            loader(getContext()).displayImage(Frame.url(obj.toString()), this);
        }
    }

    static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        return loader;
    }
}
